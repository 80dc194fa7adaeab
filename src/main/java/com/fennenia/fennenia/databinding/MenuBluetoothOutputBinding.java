/*
 * Binds the menu_bluetooth_output layout, keeping four child views and the root LinearLayout in
 * final fields, with the root stored twice, as rootView and as wirelessMenu. Both inflate
 * overloads end in bind, which looks up the four children in order and throws a
 * NullPointerException naming the first id it cannot find, so no partly filled binding is
 * returned.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuBluetoothOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner bluetoothSpinner;

  @NonNull
  public final ImageView wirelessClose;

  /**
   * Same object as rootView; bind sets it by cast, not lookup.
   */
  @NonNull
  public final LinearLayout wirelessMenu;

  @NonNull
  public final Button wirelessSave;

  @NonNull
  public final TextView wirelessValue;

  private MenuBluetoothOutputBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner bluetoothSpinner, @NonNull ImageView wirelessClose,
      @NonNull LinearLayout wirelessMenu, @NonNull Button wirelessSave,
      @NonNull TextView wirelessValue) {
    this.rootView = rootView;
    this.bluetoothSpinner = bluetoothSpinner;
    this.wirelessClose = wirelessClose;
    this.wirelessMenu = wirelessMenu;
    this.wirelessSave = wirelessSave;
    this.wirelessValue = wirelessValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBluetoothOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBluetoothOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching to parent, if requested, is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_bluetooth_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBluetoothOutputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.bluetooth_spinner;
      // The generic lookup result is cast to Spinner on assignment, so a different view class
      // under this id throws ClassCastException instead of reaching the null check.
      Spinner bluetoothSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSpinner == null) {
        break missingId;
      }

      id = R.id.wireless_close;
      ImageView wirelessClose = ViewBindings.findChildViewById(rootView, id);
      if (wirelessClose == null) {
        break missingId;
      }

      // Taken by casting the root because the child search never examines rootView itself; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout wirelessMenu = (LinearLayout) rootView;

      id = R.id.wireless_save;
      Button wirelessSave = ViewBindings.findChildViewById(rootView, id);
      if (wirelessSave == null) {
        break missingId;
      }

      id = R.id.wireless_value;
      TextView wirelessValue = ViewBindings.findChildViewById(rootView, id);
      if (wirelessValue == null) {
        break missingId;
      }

      return new MenuBluetoothOutputBinding((LinearLayout) rootView, bluetoothSpinner, wirelessClose,
          wirelessMenu, wirelessSave, wirelessValue);
    }
    // Reached only after a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
