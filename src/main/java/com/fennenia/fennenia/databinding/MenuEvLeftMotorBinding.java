/*
 * Holds typed references to the views of the menu_ev_left_motor layout: a LinearLayout root, a
 * close ImageView, a save Button, a value TextView, a RadioGroup and four RadioButtons. Both
 * inflate overloads end in bind, and bind can also be called on a view tree that already exists.
 * bind resolves every child once, so each public field is a final, non-null reference. A missing
 * child aborts binding with an exception naming its ID.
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

public final class MenuEvLeftMotorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftMotorClose;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for a child.
   */
  @NonNull
  public final LinearLayout leftMotorMenu;

  @NonNull
  public final Button leftMotorSave;

  @NonNull
  public final TextView leftMotorValue;

  @NonNull
  public final RadioButton r0;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioGroup rgLeftMotor;

  private MenuEvLeftMotorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftMotorClose, @NonNull LinearLayout leftMotorMenu,
      @NonNull Button leftMotorSave, @NonNull TextView leftMotorValue, @NonNull RadioButton r0,
      @NonNull RadioButton r1, @NonNull RadioButton r2, @NonNull RadioButton r3,
      @NonNull RadioGroup rgLeftMotor) {
    this.rootView = rootView;
    this.leftMotorClose = leftMotorClose;
    this.leftMotorMenu = leftMotorMenu;
    this.leftMotorSave = leftMotorSave;
    this.leftMotorValue = leftMotorValue;
    this.r0 = r0;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.rgLeftMotor = rgLeftMotor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static MenuEvLeftMotorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEvLeftMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.menu_ev_left_motor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEvLeftMotorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so the first null breaks out with id
    // naming the view that failed. If both r2 and rg_left_motor are absent, r2 is reported.
    missingId: {
      id = R.id.left_motor_close;
      ImageView leftMotorClose = ViewBindings.findChildViewById(rootView, id);
      if (leftMotorClose == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout leftMotorMenu = (LinearLayout) rootView;

      id = R.id.left_motor_save;
      Button leftMotorSave = ViewBindings.findChildViewById(rootView, id);
      if (leftMotorSave == null) {
        break missingId;
      }

      id = R.id.left_motor_value;
      TextView leftMotorValue = ViewBindings.findChildViewById(rootView, id);
      if (leftMotorValue == null) {
        break missingId;
      }

      id = R.id.r0;
      RadioButton r0 = ViewBindings.findChildViewById(rootView, id);
      if (r0 == null) {
        break missingId;
      }

      id = R.id.r1;
      RadioButton r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RadioButton r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RadioButton r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.rg_left_motor;
      RadioGroup rgLeftMotor = ViewBindings.findChildViewById(rootView, id);
      if (rgLeftMotor == null) {
        break missingId;
      }

      return new MenuEvLeftMotorBinding((LinearLayout) rootView, leftMotorClose, leftMotorMenu,
          leftMotorSave, leftMotorValue, r0, r1, r2, r3, rgLeftMotor);
    }
    // Reached only through a break; turns the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
