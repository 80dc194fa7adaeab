/*
 * Binds the menu_no_internet layout. This is the smallest binding shown: one reload button under a
 * LinearLayout root. inflate creates the tree, and bind checks for the button before building the
 * instance.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReload;

  @NonNull
  public final LinearLayout llNoInternet;

  private MenuNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button btReload,
      @NonNull LinearLayout llNoInternet) {
    this.rootView = rootView;
    this.btReload = btReload;
    this.llNoInternet = llNoInternet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Whether the root is attached is decided by
    // attachToParent just after.
    View root = inflater.inflate(R.layout.menu_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports bt_reload.
    missingId: {
      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      // llNoInternet needs no lookup because it is the root view itself.
      LinearLayout llNoInternet = (LinearLayout) rootView;

      return new MenuNoInternetBinding((LinearLayout) rootView, btReload, llNoInternet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
