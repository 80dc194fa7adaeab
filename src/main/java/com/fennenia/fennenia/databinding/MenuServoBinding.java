/*
 * Inflates or binds the menu_servo layout and exposes its seventeen child views as typed fields:
 * buttons, radio buttons with a radio group, a switch, a seek bar, a text view and a close icon.
 * inflate builds the view tree and delegates to bind. bind checks each required id in field-name
 * order and throws naming the first one absent. When all are present, bind passes them and the
 * root to the private constructor. servo1Menu and getRoot both refer to the root LinearLayout.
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
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuServoBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain Buttons, distinct from the servo1Increment and servo1Decrement radio buttons; the two
   * pairs come from different ids.
   */
  @NonNull
  public final Button btServo1Dec;

  @NonNull
  public final Button btServo1Inc;

  @NonNull
  public final RadioButton servo1Angle;

  @NonNull
  public final ImageView servo1Close;

  @NonNull
  public final RadioButton servo1Decrement;

  @NonNull
  public final RadioButton servo1Ds;

  @NonNull
  public final RadioButton servo1En;

  @NonNull
  public final Switch servo1Enable;

  @NonNull
  public final RadioButton servo1Increment;

  /**
   * Same object as rootView, so no servo_1_menu lookup happens in bind.
   */
  @NonNull
  public final LinearLayout servo1Menu;

  @NonNull
  public final RadioButton servo1Oscillate;

  /**
   * Held alongside the eight RadioButton fields; this binding does not say which of them the group
   * contains.
   */
  @NonNull
  public final RadioGroup servo1Radio;

  @NonNull
  public final Button servo1Save;

  @NonNull
  public final RadioButton servo1ScanOff;

  @NonNull
  public final RadioButton servo1ScanOn;

  @NonNull
  public final SeekBar servo1Seek;

  @NonNull
  public final TextView servo1Value;

  /**
   * Private; bind calls it only after sixteen non-null lookups and the root cast, so every field
   * is non-null.
   */
  private MenuServoBinding(@NonNull LinearLayout rootView, @NonNull Button btServo1Dec,
      @NonNull Button btServo1Inc, @NonNull RadioButton servo1Angle,
      @NonNull ImageView servo1Close, @NonNull RadioButton servo1Decrement,
      @NonNull RadioButton servo1Ds, @NonNull RadioButton servo1En, @NonNull Switch servo1Enable,
      @NonNull RadioButton servo1Increment, @NonNull LinearLayout servo1Menu,
      @NonNull RadioButton servo1Oscillate, @NonNull RadioGroup servo1Radio,
      @NonNull Button servo1Save, @NonNull RadioButton servo1ScanOff,
      @NonNull RadioButton servo1ScanOn, @NonNull SeekBar servo1Seek, @NonNull TextView servo1Value) {
    this.rootView = rootView;
    this.btServo1Dec = btServo1Dec;
    this.btServo1Inc = btServo1Inc;
    this.servo1Angle = servo1Angle;
    this.servo1Close = servo1Close;
    this.servo1Decrement = servo1Decrement;
    this.servo1Ds = servo1Ds;
    this.servo1En = servo1En;
    this.servo1Enable = servo1Enable;
    this.servo1Increment = servo1Increment;
    this.servo1Menu = servo1Menu;
    this.servo1Oscillate = servo1Oscillate;
    this.servo1Radio = servo1Radio;
    this.servo1Save = servo1Save;
    this.servo1ScanOff = servo1ScanOff;
    this.servo1ScanOn = servo1ScanOn;
    this.servo1Seek = servo1Seek;
    this.servo1Value = servo1Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuServoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuServoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match it. The false flag prevents attaching here,
    // so the root is added exactly once, below.
    View root = inflater.inflate(R.layout.menu_servo, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuServoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Order matters for the message only. If servo_1_en is present but servo_1_enable is absent,
    // id is R.id.servo_1_enable at the break, and the remaining ids, such as servo_1_seek, are
    // never checked.
    missingId: {
      id = R.id.bt_servo_1_dec;
      Button btServo1Dec = ViewBindings.findChildViewById(rootView, id);
      if (btServo1Dec == null) {
        break missingId;
      }

      id = R.id.bt_servo_1_inc;
      Button btServo1Inc = ViewBindings.findChildViewById(rootView, id);
      if (btServo1Inc == null) {
        break missingId;
      }

      id = R.id.servo_1_angle;
      RadioButton servo1Angle = ViewBindings.findChildViewById(rootView, id);
      if (servo1Angle == null) {
        break missingId;
      }

      id = R.id.servo_1_close;
      ImageView servo1Close = ViewBindings.findChildViewById(rootView, id);
      if (servo1Close == null) {
        break missingId;
      }

      id = R.id.servo_1_decrement;
      RadioButton servo1Decrement = ViewBindings.findChildViewById(rootView, id);
      if (servo1Decrement == null) {
        break missingId;
      }

      id = R.id.servo_1_ds;
      RadioButton servo1Ds = ViewBindings.findChildViewById(rootView, id);
      if (servo1Ds == null) {
        break missingId;
      }

      id = R.id.servo_1_en;
      RadioButton servo1En = ViewBindings.findChildViewById(rootView, id);
      if (servo1En == null) {
        break missingId;
      }

      id = R.id.servo_1_enable;
      Switch servo1Enable = ViewBindings.findChildViewById(rootView, id);
      if (servo1Enable == null) {
        break missingId;
      }

      id = R.id.servo_1_increment;
      RadioButton servo1Increment = ViewBindings.findChildViewById(rootView, id);
      if (servo1Increment == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches the root's descendants and
      // never the root. A root of another type throws ClassCastException before servo_1_oscillate
      // is checked.
      LinearLayout servo1Menu = (LinearLayout) rootView;

      id = R.id.servo_1_oscillate;
      RadioButton servo1Oscillate = ViewBindings.findChildViewById(rootView, id);
      if (servo1Oscillate == null) {
        break missingId;
      }

      id = R.id.servo_1_radio;
      RadioGroup servo1Radio = ViewBindings.findChildViewById(rootView, id);
      if (servo1Radio == null) {
        break missingId;
      }

      id = R.id.servo_1_save;
      Button servo1Save = ViewBindings.findChildViewById(rootView, id);
      if (servo1Save == null) {
        break missingId;
      }

      id = R.id.servo_1_scan_off;
      RadioButton servo1ScanOff = ViewBindings.findChildViewById(rootView, id);
      if (servo1ScanOff == null) {
        break missingId;
      }

      id = R.id.servo_1_scan_on;
      RadioButton servo1ScanOn = ViewBindings.findChildViewById(rootView, id);
      if (servo1ScanOn == null) {
        break missingId;
      }

      id = R.id.servo_1_seek;
      SeekBar servo1Seek = ViewBindings.findChildViewById(rootView, id);
      if (servo1Seek == null) {
        break missingId;
      }

      id = R.id.servo_1_value;
      TextView servo1Value = ViewBindings.findChildViewById(rootView, id);
      if (servo1Value == null) {
        break missingId;
      }

      // The first argument is rootView cast again, giving the same LinearLayout that was stored as
      // servo1Menu.
      return new MenuServoBinding((LinearLayout) rootView, btServo1Dec, btServo1Inc, servo1Angle,
          servo1Close, servo1Decrement, servo1Ds, servo1En, servo1Enable, servo1Increment,
          servo1Menu, servo1Oscillate, servo1Radio, servo1Save, servo1ScanOff, servo1ScanOn,
          servo1Seek, servo1Value);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
