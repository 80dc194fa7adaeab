/*
 * Binds the menu_add_input layout: either inflate overload inflates it and passes the root to
 * bind, which resolves seven child views by id and stores them with the root in final fields. The
 * root LinearLayout is exposed twice, through getRoot and as the public menuInputCondition field,
 * both holding the same object. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that id, so a binding is only built when all seven are present.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuAddInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBluetoothInput;

  @NonNull
  public final Button btHwInput;

  @NonNull
  public final ImageView btInputMenuClose;

  @NonNull
  public final Button btQuizInput;

  @NonNull
  public final Button btVirtualInput;

  @NonNull
  public final CheckBox enableDefaultLine;

  @NonNull
  public final CheckBox enableStartUp;

  /**
   * Holds the same object as rootView, so it is reachable as a public field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout menuInputCondition;

  /**
   * Takes already-checked views from bind; menuInputCondition and rootView arrive as the same
   * reference.
   */
  private MenuAddInputBinding(@NonNull LinearLayout rootView, @NonNull Button btBluetoothInput,
      @NonNull Button btHwInput, @NonNull ImageView btInputMenuClose, @NonNull Button btQuizInput,
      @NonNull Button btVirtualInput, @NonNull CheckBox enableDefaultLine,
      @NonNull CheckBox enableStartUp, @NonNull LinearLayout menuInputCondition) {
    this.rootView = rootView;
    this.btBluetoothInput = btBluetoothInput;
    this.btHwInput = btHwInput;
    this.btInputMenuClose = btInputMenuClose;
    this.btQuizInput = btQuizInput;
    this.btVirtualInput = btVirtualInput;
    this.enableDefaultLine = enableDefaultLine;
    this.enableStartUp = enableStartUp;
    this.menuInputCondition = menuInputCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAddInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAddInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the call returns the inflated root rather than parent;
    // attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.menu_add_input, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAddInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.bt_bluetooth_input;
      Button btBluetoothInput = ViewBindings.findChildViewById(rootView, id);
      if (btBluetoothInput == null) {
        break missingId;
      }

      id = R.id.bt_hw_input;
      Button btHwInput = ViewBindings.findChildViewById(rootView, id);
      if (btHwInput == null) {
        break missingId;
      }

      id = R.id.bt_input_menu_close;
      // The lookup result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      ImageView btInputMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btInputMenuClose == null) {
        break missingId;
      }

      id = R.id.bt_quiz_input;
      Button btQuizInput = ViewBindings.findChildViewById(rootView, id);
      if (btQuizInput == null) {
        break missingId;
      }

      id = R.id.bt_virtual_input;
      Button btVirtualInput = ViewBindings.findChildViewById(rootView, id);
      if (btVirtualInput == null) {
        break missingId;
      }

      id = R.id.enable_default_line;
      CheckBox enableDefaultLine = ViewBindings.findChildViewById(rootView, id);
      if (enableDefaultLine == null) {
        break missingId;
      }

      id = R.id.enable_start_up;
      CheckBox enableStartUp = ViewBindings.findChildViewById(rootView, id);
      if (enableStartUp == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below rootView and would never find
      // the root's own id; the root is used directly, and the cast throws ClassCastException if it
      // is not a LinearLayout.
      LinearLayout menuInputCondition = (LinearLayout) rootView;

      return new MenuAddInputBinding((LinearLayout) rootView, btBluetoothInput, btHwInput,
          btInputMenuClose, btQuizInput, btVirtualInput, enableDefaultLine, enableStartUp,
          menuInputCondition);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
