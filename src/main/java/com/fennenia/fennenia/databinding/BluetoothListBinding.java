/*
 * Wraps a view tree inflated from R.layout.bluetooth_list, exposing its root LinearLayout, two
 * buttons and a RecyclerView as typed final fields. Both inflate overloads delegate to bind. bind
 * resolves each child by id and either builds the binding through the private constructor or
 * throws an exception naming the first missing id.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class BluetoothListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btGetList;

  @NonNull
  public final Button btSettings;

  @NonNull
  public final RecyclerView rvBluetoothList;

  private BluetoothListBinding(@NonNull LinearLayout rootView, @NonNull Button btGetList,
      @NonNull Button btSettings, @NonNull RecyclerView rvBluetoothList) {
    this.rootView = rootView;
    this.btGetList = btGetList;
    this.btSettings = btSettings;
    this.rvBluetoothList = rvBluetoothList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout parameters during inflation; attachToParent true calls
   * addView on parent, so it then needs a non-null parent.
   */
  @NonNull
  public static BluetoothListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, so bind always receives the
    // LinearLayout.
    View root = inflater.inflate(R.layout.bluetooth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bt_get_list, bt_settings and rv_bluetooth_list in that order and stops at the first
   * that is absent.
   */
  @NonNull
  public static BluetoothListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // For example, if bt_get_list is found but bt_settings is not, id holds R.id.bt_settings at
    // the break and the RecyclerView is never looked up.
    missingId: {
      id = R.id.bt_get_list;
      Button btGetList = ViewBindings.findChildViewById(rootView, id);
      if (btGetList == null) {
        break missingId;
      }

      id = R.id.bt_settings;
      Button btSettings = ViewBindings.findChildViewById(rootView, id);
      if (btSettings == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_list;
      RecyclerView rvBluetoothList = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BluetoothListBinding((LinearLayout) rootView, btGetList, btSettings,
          rvBluetoothList);
    }
    // Converts the missing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
