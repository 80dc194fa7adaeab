/*
 * Inflates or wraps the iot_remote layout and keeps its root LinearLayout plus seventeen child
 * views in final typed fields, so callers reach them without repeated findViewById calls. Control
 * runs from either inflate overload into bind, which looks up each child by resource id and hands
 * them all to the private constructor in one call. An instance holds only the view references
 * fixed at construction and shares no state with other instances. bind either returns a binding
 * with every view present or throws a NullPointerException naming the first id it could not find.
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

public final class IotRemoteBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, as ViewBinding expects; bind sets it
   * by casting the view it was given, so it is that very object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final TextInputEditText etDevId;

  @NonNull
  public final ImageView iv1Door;

  @NonNull
  public final ImageView iv2Gate;

  @NonNull
  public final ImageView iv3Bulb;

  @NonNull
  public final ImageView iv4Lock;

  @NonNull
  public final ImageView iv5Fan;

  @NonNull
  public final ImageView iv6Cooker;

  @NonNull
  public final ImageView iv7Hanger;

  @NonNull
  public final ImageView iv8Cradle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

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

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor itself checks nothing and only stores references.
   */
  private IotRemoteBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull TextInputEditText etDevId, @NonNull ImageView iv1Door, @NonNull ImageView iv2Gate,
      @NonNull ImageView iv3Bulb, @NonNull ImageView iv4Lock, @NonNull ImageView iv5Fan,
      @NonNull ImageView iv6Cooker, @NonNull ImageView iv7Hanger, @NonNull ImageView iv8Cradle,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMenu, @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llLogo, @NonNull TextView tvBtId,
      @NonNull TextView tvConnectionMessage, @NonNull TextView tvDataSent) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.etDevId = etDevId;
    this.iv1Door = iv1Door;
    this.iv2Gate = iv2Gate;
    this.iv3Bulb = iv3Bulb;
    this.iv4Lock = iv4Lock;
    this.iv5Fan = iv5Fan;
    this.iv6Cooker = iv6Cooker;
    this.iv7Hanger = iv7Hanger;
    this.iv8Cradle = iv8Cradle;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.llConnect = llConnect;
    this.llLogo = llLogo;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received, so after inflate it is the freshly inflated layout
    // root whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static IotRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root and leaves it detached, so
    // the caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IotRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflating with attachToRoot true
    // returns parent instead of the layout's own root, which bind needs; passing parent still lets
    // the inflater build LayoutParams that suit it.
    View root = inflater.inflate(R.layout.iot_remote, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IotRemoteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Views are checked in field order, so when several are missing only the first is reported: if
    // both bt_connect and tv_data_sent are absent, the error names bt_connect.
    missingId: {
      id = R.id.bt_connect;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when rootView is not a ViewGroup, so such a root fails on this first id.
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.et_dev_id;
      TextInputEditText etDevId = ViewBindings.findChildViewById(rootView, id);
      if (etDevId == null) {
        break missingId;
      }

      id = R.id.iv_1_door;
      ImageView iv1Door = ViewBindings.findChildViewById(rootView, id);
      if (iv1Door == null) {
        break missingId;
      }

      id = R.id.iv_2_gate;
      ImageView iv2Gate = ViewBindings.findChildViewById(rootView, id);
      if (iv2Gate == null) {
        break missingId;
      }

      id = R.id.iv_3_bulb;
      ImageView iv3Bulb = ViewBindings.findChildViewById(rootView, id);
      if (iv3Bulb == null) {
        break missingId;
      }

      id = R.id.iv_4_lock;
      ImageView iv4Lock = ViewBindings.findChildViewById(rootView, id);
      if (iv4Lock == null) {
        break missingId;
      }

      id = R.id.iv_5_fan;
      ImageView iv5Fan = ViewBindings.findChildViewById(rootView, id);
      if (iv5Fan == null) {
        break missingId;
      }

      id = R.id.iv_6_cooker;
      ImageView iv6Cooker = ViewBindings.findChildViewById(rootView, id);
      if (iv6Cooker == null) {
        break missingId;
      }

      id = R.id.iv_7_hanger;
      ImageView iv7Hanger = ViewBindings.findChildViewById(rootView, id);
      if (iv7Hanger == null) {
        break missingId;
      }

      id = R.id.iv_8_cradle;
      ImageView iv8Cradle = ViewBindings.findChildViewById(rootView, id);
      if (iv8Cradle == null) {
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

      // Every lookup has passed its null check by here; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new IotRemoteBinding((LinearLayout) rootView, btConnect, etDevId, iv1Door, iv2Gate,
          iv3Bulb, iv4Lock, iv5Fan, iv6Cooker, iv7Hanger, iv8Cradle, ivIcon, ivMenu, llConnect,
          llLogo, tvBtId, tvConnectionMessage, tvDataSent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name ending in id/ and the entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
