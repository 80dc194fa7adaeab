/*
 * Wraps a view tree inflated from R.layout.bluetooth_lift, giving typed final references to its
 * root LinearLayout and fourteen child views. The inflate overloads only inflate and optionally
 * attach, then delegate to bind. bind searches for each child by id in a fixed order and either
 * builds the binding through the private constructor or throws an exception naming the first id
 * not found. Once created, a binding always points at the same views, since every field is final.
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

public final class BluetoothLiftBinding implements ViewBinding {
  /**
   * The view given to bind, returned as-is by getRoot; each public field is a view located inside
   * it.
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

  private BluetoothLiftBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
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
   * Returns the root captured at bind time, typed as LinearLayout so no cast is needed by callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters come from no
   * container.
   */
  @NonNull
  public static BluetoothLiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying parent lets the inflater build the root's layout parameters; a true attachToParent
   * then calls addView on parent, which must therefore be non-null.
   */
  @NonNull
  public static BluetoothLiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind always gets the
    // LinearLayout; any attaching happens by hand just after.
    View root = inflater.inflate(R.layout.bluetooth_lift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in sequence from bt_connect to tv_data_sent and fails on the first missing
   * one rather than building a partial binding.
   */
  @NonNull
  public static BluetoothLiftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, when all views exist except ll_menu, id equals R.id.ll_menu at the break, and
    // the three text views after it are never looked up.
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

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BluetoothLiftBinding((LinearLayout) rootView, btConnect, btDisconnect, btScan,
          ivDown, ivIcon, ivMenu, ivMessage, ivStop, ivUp, llLogo, llMenu, tvBtId,
          tvConnectionMessage, tvDataSent);
    }
    // Turns the id left by the break into its package:type/entry name so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
