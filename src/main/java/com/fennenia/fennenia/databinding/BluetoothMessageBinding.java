/*
 * Wraps the bluetooth_message layout so callers reach its four named children through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and bind is also the
 * entry point for a view that is already inflated. bind resolves every child by id and only then
 * builds the immutable holder. If any child is absent it throws a NullPointerException naming that
 * resource, so a half-filled binding is never returned.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class BluetoothMessageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows the ViewBinding
   * contract to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvConnectionMessage;

  private BluetoothMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout llLogo, @NonNull TextView tvBtId,
      @NonNull TextView tvConnectionMessage) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.llLogo = llLogo;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching, and attachment then
    // follows the flag; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bluetooth_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first absent
    // child; e.g. if ll_logo is missing, the message names ll_logo.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.tv_bt_id;
      TextView tvBtId = ViewBindings.findChildViewById(rootView, id);
      if (tvBtId == null) {
        break missingId;
      }

      id = R.id.tv_connection_message;
      TextView tvConnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BluetoothMessageBinding((LinearLayout) rootView, ivMenu, llLogo, tvBtId,
          tvConnectionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
