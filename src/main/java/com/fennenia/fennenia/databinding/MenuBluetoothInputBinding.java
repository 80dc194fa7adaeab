/*
 * Inflates or wraps the menu_bluetooth_input layout and keeps fourteen of its child views, among
 * them a RecyclerView and a RadioGroup with its buttons, in final public fields beside the root.
 * Both inflate overloads end in bind, which checks each child id in turn and either builds the
 * binding with every view present or throws a NullPointerException naming the first missing id.
 * The root LinearLayout is stored twice, as rootView and as menuBluetoothInput. Beyond these
 * references the binding holds no state.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuBluetoothInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBtAdd;

  @NonNull
  public final Button btCloseBtMenu;

  @NonNull
  public final LinearLayout llWirelessInBt;

  @NonNull
  public final LinearLayout llWirelessInIR;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout menuBluetoothInput;

  /**
   * rbInBt, rbInIot and rbInTv are looked up from rootView on their own, not through this group,
   * so bind does not check that they actually sit inside it.
   */
  @NonNull
  public final RadioGroup radioWirelessIn;

  @NonNull
  public final RadioButton rbInBt;

  @NonNull
  public final RadioButton rbInIot;

  @NonNull
  public final RadioButton rbInTv;

  /**
   * Only the view is bound; bind sets no adapter on it, so it shows no items until the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView rvAddedBtCondition;

  @NonNull
  public final TextView tvBtCapital;

  @NonNull
  public final TextView tvBtData;

  @NonNull
  public final TextView tvBtNum;

  @NonNull
  public final TextView tvBtRemote;

  @NonNull
  public final TextView tvBtSmall;

  /**
   * Stores the references bind has already checked; no null check or cast happens here.
   */
  private MenuBluetoothInputBinding(@NonNull LinearLayout rootView, @NonNull Button btBtAdd,
      @NonNull Button btCloseBtMenu, @NonNull LinearLayout llWirelessInBt,
      @NonNull LinearLayout llWirelessInIR, @NonNull LinearLayout menuBluetoothInput,
      @NonNull RadioGroup radioWirelessIn, @NonNull RadioButton rbInBt,
      @NonNull RadioButton rbInIot, @NonNull RadioButton rbInTv,
      @NonNull RecyclerView rvAddedBtCondition, @NonNull TextView tvBtCapital,
      @NonNull TextView tvBtData, @NonNull TextView tvBtNum, @NonNull TextView tvBtRemote,
      @NonNull TextView tvBtSmall) {
    this.rootView = rootView;
    this.btBtAdd = btBtAdd;
    this.btCloseBtMenu = btCloseBtMenu;
    this.llWirelessInBt = llWirelessInBt;
    this.llWirelessInIR = llWirelessInIR;
    this.menuBluetoothInput = menuBluetoothInput;
    this.radioWirelessIn = radioWirelessIn;
    this.rbInBt = rbInBt;
    this.rbInIot = rbInIot;
    this.rbInTv = rbInTv;
    this.rvAddedBtCondition = rvAddedBtCondition;
    this.tvBtCapital = tvBtCapital;
    this.tvBtData = tvBtData;
    this.tvBtNum = tvBtNum;
    this.tvBtRemote = tvBtRemote;
    this.tvBtSmall = tvBtSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBluetoothInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBluetoothInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root, not parent, while parent, when given,
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.menu_bluetooth_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBluetoothInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.bt_bt_add;
      // findChildViewById only searches rootView's descendants, so every id below must belong to a
      // child, never to the root itself.
      Button btBtAdd = ViewBindings.findChildViewById(rootView, id);
      if (btBtAdd == null) {
        break missingId;
      }

      id = R.id.bt_close_bt_menu;
      Button btCloseBtMenu = ViewBindings.findChildViewById(rootView, id);
      if (btCloseBtMenu == null) {
        break missingId;
      }

      id = R.id.ll_wireless_in_bt;
      LinearLayout llWirelessInBt = ViewBindings.findChildViewById(rootView, id);
      if (llWirelessInBt == null) {
        break missingId;
      }

      id = R.id.ll_wireless_in_IR;
      LinearLayout llWirelessInIR = ViewBindings.findChildViewById(rootView, id);
      if (llWirelessInIR == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than searched for; a root of another class
      // throws ClassCastException at this point even after earlier lookups succeeded.
      LinearLayout menuBluetoothInput = (LinearLayout) rootView;

      id = R.id.radio_wireless_in;
      // If this group is missing, the three radio buttons are never looked up, so the error names
      // radio_wireless_in even when the buttons are absent too.
      RadioGroup radioWirelessIn = ViewBindings.findChildViewById(rootView, id);
      if (radioWirelessIn == null) {
        break missingId;
      }

      id = R.id.rb_in_bt;
      RadioButton rbInBt = ViewBindings.findChildViewById(rootView, id);
      if (rbInBt == null) {
        break missingId;
      }

      id = R.id.rb_in_iot;
      RadioButton rbInIot = ViewBindings.findChildViewById(rootView, id);
      if (rbInIot == null) {
        break missingId;
      }

      id = R.id.rb_in_tv;
      RadioButton rbInTv = ViewBindings.findChildViewById(rootView, id);
      if (rbInTv == null) {
        break missingId;
      }

      id = R.id.rv_added_bt_condition;
      RecyclerView rvAddedBtCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvAddedBtCondition == null) {
        break missingId;
      }

      id = R.id.tv_bt_capital;
      TextView tvBtCapital = ViewBindings.findChildViewById(rootView, id);
      if (tvBtCapital == null) {
        break missingId;
      }

      id = R.id.tv_bt_data;
      TextView tvBtData = ViewBindings.findChildViewById(rootView, id);
      if (tvBtData == null) {
        break missingId;
      }

      id = R.id.tv_bt_num;
      TextView tvBtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBtNum == null) {
        break missingId;
      }

      id = R.id.tv_bt_remote;
      TextView tvBtRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvBtRemote == null) {
        break missingId;
      }

      id = R.id.tv_bt_small;
      TextView tvBtSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBtSmall == null) {
        break missingId;
      }

      // menuBluetoothInput and the first argument are the same root object, so the constructor
      // stores one view in two fields.
      return new MenuBluetoothInputBinding((LinearLayout) rootView, btBtAdd, btCloseBtMenu,
          llWirelessInBt, llWirelessInIR, menuBluetoothInput, radioWirelessIn, rbInBt, rbInIot,
          rbInTv, rvAddedBtCondition, tvBtCapital, tvBtData, tvBtNum, tvBtRemote, tvBtSmall);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly the view
    // that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
