/*
 * Wraps a view tree inflated from R.layout.bluetooth_gesture, exposing its root LinearLayout and
 * eleven child views as typed final fields. Both inflate overloads hand the inflated root to bind.
 * bind looks each child up by id and either builds the binding through the private constructor or
 * throws an exception naming the first id it could not find. Unlike the layouts with up, down,
 * stop and message images, this one holds tv_data alongside tv_data_sent.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class BluetoothGestureBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can return it; all public fields are views located
   * inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btScan;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDataSent;

  private BluetoothGestureBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btScan, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMenu, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull TextView tvBtId, @NonNull TextView tvConnectionMessage, @NonNull TextView tvData,
      @NonNull TextView tvDataSent) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btScan = btScan;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvData = tvData;
    this.tvDataSent = tvDataSent;
  }

  /**
   * Returns the root captured at bind time, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so no container supplies layout parameters for the
   * root.
   */
  @NonNull
  public static BluetoothGestureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters; attachToParent true
   * calls addView on parent, so it needs parent to be non-null.
   */
  @NonNull
  public static BluetoothGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root instead of parent, so bind
    // always receives the LinearLayout even when the root is attached afterwards.
    View root = inflater.inflate(R.layout.bluetooth_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven ids in a fixed order from bt_connect to tv_data_sent and stops at the
   * first missing one.
   */
  @NonNull
  public static BluetoothGestureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, with every view present except tv_data, id equals R.id.tv_data when the break
    // runs, so tv_data_sent is never searched and the message names tv_data.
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

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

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

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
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

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_data_sent;
      TextView tvDataSent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new BluetoothGestureBinding((LinearLayout) rootView, btConnect, btDisconnect, btScan,
          ivIcon, ivMenu, llLogo, llMenu, tvBtId, tvConnectionMessage, tvData, tvDataSent);
    }
    // Converts the id left by the break into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
