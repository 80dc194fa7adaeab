/*
 * Wraps a view tree inflated from R.layout.bluetooth_lamp, holding its root LinearLayout and
 * fourteen child views in final fields. Callers reach the views through the fields instead of
 * looking them up. Either inflate overload passes the inflated root to bind. bind finds each child
 * by id in a fixed sequence and either builds the binding through the private constructor or
 * throws an exception naming the first missing id. A binding keeps the same view references for
 * its whole life because nothing reassigns the fields.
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

public final class BluetoothLampBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; the public fields are views found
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
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvDataSent;

  private BluetoothLampBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btScan, @NonNull ImageView ivDown,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMenu, @NonNull ImageView ivMessage,
      @NonNull ImageView ivStop, @NonNull ImageView ivUp, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llMenu, @NonNull TextView tvBtId, @NonNull TextView tvConnectionMessage,
      @NonNull TextView tvDataSent) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btScan = btScan;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.ivMessage = ivMessage;
    this.ivStop = ivStop;
    this.ivUp = ivUp;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
  }

  /**
   * Returns the root captured at bind time, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with neither parent nor attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static BluetoothLampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the root during inflation, and attachToParent true then
   * adds the root to it; with a true flag, parent must not be null because addView is called on
   * it.
   */
  @NonNull
  public static BluetoothLampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than parent, so bind receives the
    // LinearLayout whether or not the root is attached afterwards.
    View root = inflater.inflate(R.layout.bluetooth_lamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from bt_connect through tv_data_sent in order and throws instead of returning a
   * binding with any null field.
   */
  @NonNull
  public static BluetoothLampBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if the first six views resolve but iv_message does not, id holds
    // R.id.iv_message at the break, so the exception names iv_message and the later ids are never
    // checked.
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

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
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

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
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

      id = R.id.tv_data_sent;
      TextView tvDataSent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSent == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BluetoothLampBinding((LinearLayout) rootView, btConnect, btDisconnect, btScan,
          ivDown, ivIcon, ivMenu, ivMessage, ivStop, ivUp, llLogo, llMenu, tvBtId,
          tvConnectionMessage, tvDataSent);
    }
    // Reached only through a break, so id is the missing view; getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
