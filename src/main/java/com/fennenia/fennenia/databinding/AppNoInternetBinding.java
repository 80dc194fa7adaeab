/*
 * Wraps the app_no_internet layout, whose LinearLayout root must contain a Button with id
 * bt_reload. inflate builds the tree, and bind checks for that button and stores it with the root.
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

public final class AppNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReload;

  private AppNoInternetBinding(@NonNull LinearLayout rootView, @NonNull Button btReload) {
    this.rootView = rootView;
    this.btReload = btReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. When attachToParent is true, addView attaches the
    // root, and parent must be non-null.
    View root = inflater.inflate(R.layout.app_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoInternetBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the only id that can reach the throw below is bt_reload, and
    // its resource name becomes the message.
    missingId: {
      id = R.id.bt_reload;
      Button btReload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AppNoInternetBinding((LinearLayout) rootView, btReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
