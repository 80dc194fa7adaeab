/*
 * Wraps the bluetooth_remote1 layout, exposing its 41 named children as typed final fields, mostly
 * Buttons plus image views, text views, switches, an edit field and containers. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated view to
 * bind; every path ends in bind. bind looks up each child by id in a fixed order and calls the
 * private constructor only after all 41 are found. The first absent id aborts with a
 * NullPointerException carrying that id's resource name, so any binding object a caller holds has
 * every field set. Nothing is mutated after construction, and the fields keep references to the
 * live views of the one inflated tree.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class BluetoothRemote1Binding implements ViewBinding {
  /**
   * Private; getRoot is the only way out, typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field holds the view under the id of the same name in bluetooth_remote1, and bind
   * guarantees each is non-null, so callers can attach listeners without null checks.
   */
  @NonNull
  public final Button back;

  /**
   * bt1 through bt9 come from ids bt_1 through bt_9; the field drops the underscore, so a new id
   * bt_10 would become field bt10.
   */
  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btHide;

  @NonNull
  public final Button btSaveName;

  @NonNull
  public final Button btScan;

  /**
   * Typed as the Material TextInputEditText, so the view under et_edit_name must be that class or
   * a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etEditName;

  @NonNull
  public final FrameLayout frameMessage;

  @NonNull
  public final Button front;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final Button left;

  @NonNull
  public final LinearLayout llEditName;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final Button right;

  @NonNull
  public final ScrollView scrollMessage;

  @NonNull
  public final Button stop;

  /**
   * All four switches are declared as android.widget.Switch; the view under each id must be that
   * class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch swEditMenu;

  @NonNull
  public final Switch swShowTitle;

  @NonNull
  public final Switch swtAutoClear;

  @NonNull
  public final Switch swtAutoOpen;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvButtonName;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvDataSent;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSwitchAutoClear;

  @NonNull
  public final TextView tvSwitchTitle;

  /**
   * Only bind calls this, after every lookup succeeded. Many parameters share the Button or
   * TextView type, so swapping two arguments still compiles but wires the wrong view to a field;
   * keep the call in bind in the same order as this list.
   */
  private BluetoothRemote1Binding(@NonNull LinearLayout rootView, @NonNull Button back,
      @NonNull Button bt1, @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4,
      @NonNull Button bt5, @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8,
      @NonNull Button bt9, @NonNull Button btClose, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btHide, @NonNull Button btSaveName,
      @NonNull Button btScan, @NonNull TextInputEditText etEditName,
      @NonNull FrameLayout frameMessage, @NonNull Button front, @NonNull ImageView ivClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivMenu, @NonNull ImageView ivMessage,
      @NonNull Button left, @NonNull LinearLayout llEditName, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llMenu, @NonNull Button right, @NonNull ScrollView scrollMessage,
      @NonNull Button stop, @NonNull Switch swEditMenu, @NonNull Switch swShowTitle,
      @NonNull Switch swtAutoClear, @NonNull Switch swtAutoOpen, @NonNull TextView tvBtId,
      @NonNull TextView tvButtonName, @NonNull TextView tvConnectionMessage,
      @NonNull TextView tvDataSent, @NonNull TextView tvReceive,
      @NonNull TextView tvSwitchAutoClear, @NonNull TextView tvSwitchTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btClose = btClose;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btHide = btHide;
    this.btSaveName = btSaveName;
    this.btScan = btScan;
    this.etEditName = etEditName;
    this.frameMessage = frameMessage;
    this.front = front;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivMenu = ivMenu;
    this.ivMessage = ivMessage;
    this.left = left;
    this.llEditName = llEditName;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.right = right;
    this.scrollMessage = scrollMessage;
    this.stop = stop;
    this.swEditMenu = swEditMenu;
    this.swShowTitle = swShowTitle;
    this.swtAutoClear = swtAutoClear;
    this.swtAutoOpen = swtAutoOpen;
    this.tvBtId = tvBtId;
    this.tvButtonName = tvButtonName;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
    this.tvReceive = tvReceive;
    this.tvSwitchAutoClear = tvSwitchAutoClear;
    this.tvSwitchTitle = tvSwitchTitle;
  }

  /**
   * Satisfies ViewBinding; the return type is narrowed to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static BluetoothRemote1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothRemote1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, and attachment
    // then follows the flag. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bluetooth_remote1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, whether it came from inflate or from
   * elsewhere, such as a fragment's existing view; the root itself must be a LinearLayout.
   */
  @NonNull
  public static BluetoothRemote1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the throw below.
    // id always holds the id of the lookup that failed, because it is set before each lookup.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Lookups follow the ids in alphabetical order, so when several are absent only the earliest
      // is reported; e.g. with both bt_3 and tv_receive gone, the exception names bt_3, and
      // tv_receive shows up only after bt_3 is restored.
      id = R.id.bt_1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      Button bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      Button bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      Button bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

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

      id = R.id.bt_hide;
      Button btHide = ViewBindings.findChildViewById(rootView, id);
      if (btHide == null) {
        break missingId;
      }

      id = R.id.bt_save_name;
      Button btSaveName = ViewBindings.findChildViewById(rootView, id);
      if (btSaveName == null) {
        break missingId;
      }

      id = R.id.bt_scan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this id, and the cast to
      // TextInputEditText happens on this assignment, so a wrong widget type fails here rather
      // than at a later use.
      id = R.id.et_edit_name;
      TextInputEditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.frame_message;
      FrameLayout frameMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameMessage == null) {
        break missingId;
      }

      id = R.id.front;
      Button front = ViewBindings.findChildViewById(rootView, id);
      if (front == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_menu, ll_logo, tv_bt_id and tv_connection_message are also looked up by
      // BluetoothMessageBinding. The R.id constants are shared across layouts, so removing one of
      // these ids from this layout alone still compiles and fails only at run time here.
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

      id = R.id.left;
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_edit_name;
      LinearLayout llEditName = ViewBindings.findChildViewById(rootView, id);
      if (llEditName == null) {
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

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.scroll_message;
      ScrollView scrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (scrollMessage == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The four switch lookups come next: sw_edit_menu, sw_show_title, swt_auto_clear,
      // swt_auto_open, in that order. A mistyped id in the layout reports the first of these that
      // cannot be found.
      id = R.id.sw_edit_menu;
      Switch swEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (swEditMenu == null) {
        break missingId;
      }

      id = R.id.sw_show_title;
      Switch swShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (swShowTitle == null) {
        break missingId;
      }

      id = R.id.swt_auto_clear;
      Switch swtAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (swtAutoClear == null) {
        break missingId;
      }

      id = R.id.swt_auto_open;
      Switch swtAutoOpen = ViewBindings.findChildViewById(rootView, id);
      if (swtAutoOpen == null) {
        break missingId;
      }

      id = R.id.tv_bt_id;
      TextView tvBtId = ViewBindings.findChildViewById(rootView, id);
      if (tvBtId == null) {
        break missingId;
      }

      id = R.id.tv_button_name;
      TextView tvButtonName = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonName == null) {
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

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_switch_auto_clear;
      TextView tvSwitchAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAutoClear == null) {
        break missingId;
      }

      // Getting past this last check means all 41 lookups succeeded, so the constructor below
      // receives only non-null views.
      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast here throws
      // ClassCastException rather than the missing-view error if the root is not a LinearLayout.
      return new BluetoothRemote1Binding((LinearLayout) rootView, back, bt1, bt2, bt3, bt4, bt5,
          bt6, bt7, bt8, bt9, btClose, btConnect, btDisconnect, btHide, btSaveName, btScan,
          etEditName, frameMessage, front, ivClear, ivClose, ivMenu, ivMessage, left, llEditName,
          llLogo, llMenu, right, scrollMessage, stop, swEditMenu, swShowTitle, swtAutoClear,
          swtAutoOpen, tvBtId, tvButtonName, tvConnectionMessage, tvDataSent, tvReceive,
          tvSwitchAutoClear, tvSwitchTitle);
    }
    // Turns the numeric id into its full resource name, ending in id/ followed by the entry name,
    // e.g. id/bt_3, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout that lacks any required view fails at the
    // moment of binding rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
