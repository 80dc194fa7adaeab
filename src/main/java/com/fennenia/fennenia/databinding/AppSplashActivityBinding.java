/*
 * Wraps the app_splash_activity layout. inflate builds the tree, and bind collects an ImageView,
 * five LinearLayouts and a TextView from below the FrameLayout root. llParent is not looked up; it
 * is the root itself, so it and getRoot return the same view. bind throws for the first required
 * id it cannot find, so a returned binding has every field set.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class AppSplashActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llE;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llM;

  @NonNull
  public final FrameLayout llParent;

  @NonNull
  public final LinearLayout llS;

  @NonNull
  public final LinearLayout llT;

  @NonNull
  public final TextView tvKids;

  private AppSplashActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llE, @NonNull LinearLayout llLogo, @NonNull LinearLayout llM,
      @NonNull FrameLayout llParent, @NonNull LinearLayout llS, @NonNull LinearLayout llT,
      @NonNull TextView tvKids) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llE = llE;
    this.llLogo = llLogo;
    this.llM = llM;
    this.llParent = llParent;
    this.llS = llS;
    this.llT = llT;
    this.tvKids = tvKids;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides layout params. With attachToParent true, the
    // addView below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSplashActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is overwritten with the id being searched, so at a break it
    // identifies the first missing view. If ll_M and tv_kids are both absent, the message names
    // ll_M, since it is checked earlier.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_E;
      LinearLayout llE = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llE == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_M;
      LinearLayout llM = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llM == null) {
        break missingId;
      }

      // Taken from rootView without a search, so there is no id to check here. The cast requires
      // the root to be a FrameLayout.
      FrameLayout llParent = (FrameLayout) rootView;

      id = R.id.ll_S;
      LinearLayout llS = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llS == null) {
        break missingId;
      }

      id = R.id.ll_T;
      LinearLayout llT = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llT == null) {
        break missingId;
      }

      id = R.id.tv_kids;
      TextView tvKids = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKids == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the binding holds the same view in
      // both rootView and llParent.
      return new AppSplashActivityBinding((FrameLayout) rootView, ivIcon, llE, llLogo, llM, llParent,
          llS, llT, tvKids);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
