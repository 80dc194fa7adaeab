/*
 * Binds the R.layout.iot_finger_print layout to a set of typed, final view references. Inflation
 * goes through inflate, which always ends in bind. bind fetches twelve children by ID in
 * declaration order and stops at the first that cannot be found. Success yields one immutable
 * holder for the layout, and failure throws a NullPointerException naming the missing view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class IotFingerPrintBinding implements ViewBinding {
  /**
   * The root that was passed to bind. Callers obtain it through getRoot, for example to add it to
   * a hierarchy after the no-parent inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final TextInputEditText etDevId;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvDataSent;

  private IotFingerPrintBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull TextInputEditText etDevId, @NonNull ImageView ivDown, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMenu, @NonNull ImageView ivStop, @NonNull ImageView ivUp,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llLogo, @NonNull TextView tvBtId,
      @NonNull TextView tvConnectionMessage, @NonNull TextView tvDataSent) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.etDevId = etDevId;
    this.ivDown = ivDown;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.ivStop = ivStop;
    this.ivUp = ivUp;
    this.llConnect = llConnect;
    this.llLogo = llLogo;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the layout's root is built without parent layout
   * parameters and left detached.
   */
  @NonNull
  public static IotFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself. That root is
    // what bind needs, whether or not it is attached afterwards.
    View root = inflater.inflate(R.layout.iot_finger_print, parent, false);
    // Attaching requires a non-null parent, since addView on a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only the ones inflate produced. The view must contain
   * all twelve IDs beneath it and itself be a LinearLayout.
   */
  @NonNull
  public static IotFingerPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step first records the ID in id and only then searches. That ordering lets the code
      // after the labeled block report exactly which lookup failed.
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.et_dev_id;
      TextInputEditText etDevId = ViewBindings.findChildViewById(rootView, id);
      if (etDevId == null) {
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

      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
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

      id = R.id.tv_data_sent;
      TextView tvDataSent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSent == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found, so a root of another
      // type throws a ClassCastException here.
      return new IotFingerPrintBinding((LinearLayout) rootView, btConnect, etDevId, ivDown, ivIcon,
          ivMenu, ivStop, ivUp, llConnect, llLogo, tvBtId, tvConnectionMessage, tvDataSent);
    }
    // Only reached by breaking out of the block. For example, if ll_connect is absent after seven
    // successful lookups, id is R.id.ll_connect and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
