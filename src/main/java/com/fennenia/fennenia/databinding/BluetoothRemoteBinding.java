/*
 * Holds typed references to the views of the bluetooth_remote layout, so callers reach each
 * button, image, layout and text view without looking them up themselves. An instance comes from
 * inflate, which builds the layout from resources and passes its root to bind, or from bind
 * directly when the view tree already exists. bind finds every required child by id in a fixed
 * order. It then either hands them all to the private constructor or fails, naming the first one
 * it could not find. All references sit in final fields, so one binding stays tied to one view
 * tree.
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

public final class BluetoothRemoteBinding implements ViewBinding {
  /**
   * Root of the bound tree, exactly as passed to bind; bind casts it to LinearLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is set once and is non-null, because bind throws
   * rather than building an instance when any lookup comes back empty.
   */
  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btScan;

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
  public final ImageView ivMessage;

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

  /**
   * Private, so the only route to an instance is bind, which has already rejected a null for every
   * argument.
   */
  private BluetoothRemoteBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btScan, @NonNull ImageView iv1Door,
      @NonNull ImageView iv2Gate, @NonNull ImageView iv3Bulb, @NonNull ImageView iv4Lock,
      @NonNull ImageView iv5Fan, @NonNull ImageView iv6Cooker, @NonNull ImageView iv7Hanger,
      @NonNull ImageView iv8Cradle, @NonNull ImageView ivIcon, @NonNull ImageView ivMenu,
      @NonNull ImageView ivMessage, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull TextView tvBtId, @NonNull TextView tvConnectionMessage,
      @NonNull TextView tvDataSent) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btScan = btScan;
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
    this.ivMessage = ivMessage;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, so adding it to a container places the whole bound tree
    // there.
    return rootView;
  }

  @NonNull
  public static BluetoothRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller places it, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent is still passed so the root's layout params are built for
    // that container.
    View root = inflater.inflate(R.layout.bluetooth_remote, parent, false);
    // Attaching by hand keeps root as the value given to bind; when attachToParent is true, parent
    // must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothRemoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id naming the
    // missing view. For example, if iv_5_fan is absent, the seven views before it are found, id
    // holds R.id.iv_5_fan, control jumps past the return, and no later view is searched.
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

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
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

      // Reached only when all nineteen lookups found a view, so every constructor argument is
      // non-null.
      return new BluetoothRemoteBinding((LinearLayout) rootView, btConnect, btDisconnect, btScan,
          iv1Door, iv2Gate, iv3Bulb, iv4Lock, iv5Fan, iv6Cooker, iv7Hanger, iv8Cradle, ivIcon,
          ivMenu, ivMessage, llLogo, llMenu, tvBtId, tvConnectionMessage, tvDataSent);
    }
    // Turns the numeric id into a readable name of the form "package:id/entry", e.g.
    // "com.fennenia.fennenia:id/bt_scan", so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a message naming the view stops a layout that lacks a required view at
    // bind time, instead of leaving a null field to fail at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
