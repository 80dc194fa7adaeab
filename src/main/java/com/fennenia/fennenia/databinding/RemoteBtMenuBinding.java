/*
 * Wraps the inflated remote_bt_menu layout, exposing its scan, connect and disconnect buttons plus
 * the root as llMenu. The inflate methods pass the inflated root to bind, which looks the three
 * buttons up in order. It returns a binding only when all three are found, and otherwise throws a
 * NullPointerException naming the missing one.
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

public final class RemoteBtMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btScan;

  @NonNull
  public final LinearLayout llMenu;

  private RemoteBtMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btScan, @NonNull LinearLayout llMenu) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btScan = btScan;
    this.llMenu = llMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static RemoteBtMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteBtMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_bt_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException for a missing button, or with a ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static RemoteBtMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.bt_disconnect;
      Button btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.bt_scan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      // The root is reused instead of being looked up, so llMenu and getRoot() are the same
      // LinearLayout.
      LinearLayout llMenu = (LinearLayout) rootView;

      return new RemoteBtMenuBinding((LinearLayout) rootView, btConnect, btDisconnect, btScan,
          llMenu);
    }
    // id holds the button that was not found; if bt_connect and bt_scan were both missing, only
    // bt_connect is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
