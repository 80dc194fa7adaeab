/*
 * Wraps the app_login layout. inflate turns the resource into views, and bind fetches three
 * CardViews and one ImageView under the FrameLayout root, storing them in final fields. Any
 * missing view makes bind throw instead of returning, so callers can use each field without null
 * checks.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class AppLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvGoogle;

  /**
   * Although its name starts with iv, this field holds a CardView, as does ivGuest. The cast in
   * bind requires that type.
   */
  @NonNull
  public final CardView ivGoogle;

  @NonNull
  public final CardView ivGuest;

  @NonNull
  public final ImageView ivIcon;

  private AppLoginBinding(@NonNull FrameLayout rootView, @NonNull CardView cvGoogle,
      @NonNull CardView ivGoogle, @NonNull CardView ivGuest, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.cvGoogle = cvGoogle;
    this.ivGoogle = ivGoogle;
    this.ivGuest = ivGuest;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. The explicit addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, cv_google first and iv_icon last. id holds the view being
    // searched, so the exception names the first absent one: for example iv_guest when both
    // iv_guest and iv_icon are missing.
    missingId: {
      id = R.id.cv_google;
      CardView cvGoogle = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvGoogle == null) {
        break missingId;
      }

      id = R.id.iv_google;
      CardView ivGoogle = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_guest;
      CardView ivGuest = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ivGuest == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new AppLoginBinding((FrameLayout) rootView, cvGoogle, ivGoogle, ivGuest, ivIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
