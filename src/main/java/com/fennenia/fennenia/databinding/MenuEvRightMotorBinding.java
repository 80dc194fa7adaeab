/*
 * Provides checked, typed access to the menu_ev_right_motor layout: four RadioButtons l0 to l3,
 * the RadioGroup rg_right_motor, a close ImageView, a save Button and a value TextView, all under
 * a LinearLayout root. The two inflate methods create the view tree and hand it to bind, and bind
 * can also work on a tree inflated elsewhere. It resolves the views in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws, naming the first absent
 * ID.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuEvRightMotorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton l0;

  @NonNull
  public final RadioButton l1;

  @NonNull
  public final RadioButton l2;

  @NonNull
  public final RadioButton l3;

  @NonNull
  public final RadioGroup rgRightMotor;

  @NonNull
  public final ImageView rightMotorClose;

  /**
   * Holds the root, which bind casts rather than finds.
   */
  @NonNull
  public final LinearLayout rightMotorMenu;

  @NonNull
  public final Button rightMotorSave;

  @NonNull
  public final TextView rightMotorValue;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private MenuEvRightMotorBinding(@NonNull LinearLayout rootView, @NonNull RadioButton l0,
      @NonNull RadioButton l1, @NonNull RadioButton l2, @NonNull RadioButton l3,
      @NonNull RadioGroup rgRightMotor, @NonNull ImageView rightMotorClose,
      @NonNull LinearLayout rightMotorMenu, @NonNull Button rightMotorSave,
      @NonNull TextView rightMotorValue) {
    this.rootView = rootView;
    this.l0 = l0;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.rgRightMotor = rgRightMotor;
    this.rightMotorClose = rightMotorClose;
    this.rightMotorMenu = rightMotorMenu;
    this.rightMotorSave = rightMotorSave;
    this.rightMotorValue = rightMotorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEvRightMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With false, parent may be null and
   * only affects layout params.
   */
  @NonNull
  public static MenuEvRightMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_ev_right_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEvRightMotorBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any null lookup skip to the exception code while id keeps the failing ID.
    missingId: {
      id = R.id.l0;
      RadioButton l0 = ViewBindings.findChildViewById(rootView, id);
      if (l0 == null) {
        break missingId;
      }

      id = R.id.l1;
      RadioButton l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.l2;
      RadioButton l2 = ViewBindings.findChildViewById(rootView, id);
      if (l2 == null) {
        break missingId;
      }

      id = R.id.l3;
      RadioButton l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      // Looked up after the four buttons, so if a button and the group are both absent, the button
      // is reported.
      id = R.id.rg_right_motor;
      RadioGroup rgRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (rgRightMotor == null) {
        break missingId;
      }

      id = R.id.right_motor_close;
      ImageView rightMotorClose = ViewBindings.findChildViewById(rootView, id);
      if (rightMotorClose == null) {
        break missingId;
      }

      // Not checked for null, since rootView is a non-null parameter. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout rightMotorMenu = (LinearLayout) rootView;

      id = R.id.right_motor_save;
      Button rightMotorSave = ViewBindings.findChildViewById(rootView, id);
      if (rightMotorSave == null) {
        break missingId;
      }

      id = R.id.right_motor_value;
      TextView rightMotorValue = ViewBindings.findChildViewById(rootView, id);
      if (rightMotorValue == null) {
        break missingId;
      }

      return new MenuEvRightMotorBinding((LinearLayout) rootView, l0, l1, l2, l3, rgRightMotor,
          rightMotorClose, rightMotorMenu, rightMotorSave, rightMotorValue);
    }
    // Only reached by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
