/*
 * Inflates or binds the menu_robot layout and exposes its views as typed fields: five radio
 * buttons with their radio group, a switch, a seek bar, two text views, a save button and a close
 * icon. inflate builds the view tree and hands it to bind. bind looks up each child by id in a
 * fixed order and either throws naming the first absent id or passes them all to the private
 * constructor. robotMenu is the root itself, so getRoot and robotMenu return the same
 * LinearLayout.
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

public final class MenuRobotBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbB;

  @NonNull
  public final RadioButton rbF;

  @NonNull
  public final RadioButton rbL;

  @NonNull
  public final RadioButton rbR;

  @NonNull
  public final RadioButton rbS;

  @NonNull
  public final ImageView robotClose;

  @NonNull
  public final Switch robotEnable;

  /**
   * Identical to rootView. No lookup is made for it, so no robot_menu id is checked in bind.
   */
  @NonNull
  public final LinearLayout robotMenu;

  /**
   * Held as a field of its own, separate from the five rb* buttons; this binding does not relate
   * them to the group.
   */
  @NonNull
  public final RadioGroup robotRadio;

  @NonNull
  public final Button robotSave;

  @NonNull
  public final SeekBar robotSeek;

  @NonNull
  public final TextView robotSpeed;

  @NonNull
  public final TextView robotValue;

  /**
   * Private, and the only caller is bind after thirteen non-null lookups plus the root cast, so
   * every field is set and non-null.
   */
  private MenuRobotBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbB,
      @NonNull RadioButton rbF, @NonNull RadioButton rbL, @NonNull RadioButton rbR,
      @NonNull RadioButton rbS, @NonNull ImageView robotClose, @NonNull Switch robotEnable,
      @NonNull LinearLayout robotMenu, @NonNull RadioGroup robotRadio, @NonNull Button robotSave,
      @NonNull SeekBar robotSeek, @NonNull TextView robotSpeed, @NonNull TextView robotValue) {
    this.rootView = rootView;
    this.rbB = rbB;
    this.rbF = rbF;
    this.rbL = rbL;
    this.rbR = rbR;
    this.rbS = rbS;
    this.robotClose = robotClose;
    this.robotEnable = robotEnable;
    this.robotMenu = robotMenu;
    this.robotRadio = robotRadio;
    this.robotSave = robotSave;
    this.robotSeek = robotSeek;
    this.robotSpeed = robotSpeed;
    this.robotValue = robotValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container, so the root has no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The false flag keeps inflate from attaching, so
    // attaching happens once, in the branch below.
    View root = inflater.inflate(R.layout.menu_robot, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so attachToParent true with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRobotBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups follow the fields' alphabetical order. If rb_b through rb_s are found but
    // robot_close is absent, id is R.id.robot_close at the break and the later lookups are
    // skipped.
    missingId: {
      id = R.id.rb_b;
      RadioButton rbB = ViewBindings.findChildViewById(rootView, id);
      if (rbB == null) {
        break missingId;
      }

      id = R.id.rb_f;
      RadioButton rbF = ViewBindings.findChildViewById(rootView, id);
      if (rbF == null) {
        break missingId;
      }

      id = R.id.rb_l;
      RadioButton rbL = ViewBindings.findChildViewById(rootView, id);
      if (rbL == null) {
        break missingId;
      }

      id = R.id.rb_r;
      RadioButton rbR = ViewBindings.findChildViewById(rootView, id);
      if (rbR == null) {
        break missingId;
      }

      id = R.id.rb_s;
      RadioButton rbS = ViewBindings.findChildViewById(rootView, id);
      if (rbS == null) {
        break missingId;
      }

      id = R.id.robot_close;
      ImageView robotClose = ViewBindings.findChildViewById(rootView, id);
      if (robotClose == null) {
        break missingId;
      }

      id = R.id.robot_enable;
      Switch robotEnable = ViewBindings.findChildViewById(rootView, id);
      if (robotEnable == null) {
        break missingId;
      }

      // Obtained by cast because findChildViewById searches only the root's descendants. A root
      // that is not a LinearLayout throws ClassCastException before robot_radio is checked.
      LinearLayout robotMenu = (LinearLayout) rootView;

      id = R.id.robot_radio;
      RadioGroup robotRadio = ViewBindings.findChildViewById(rootView, id);
      if (robotRadio == null) {
        break missingId;
      }

      id = R.id.robot_save;
      Button robotSave = ViewBindings.findChildViewById(rootView, id);
      if (robotSave == null) {
        break missingId;
      }

      id = R.id.robot_seek;
      SeekBar robotSeek = ViewBindings.findChildViewById(rootView, id);
      if (robotSeek == null) {
        break missingId;
      }

      id = R.id.robot_speed;
      TextView robotSpeed = ViewBindings.findChildViewById(rootView, id);
      if (robotSpeed == null) {
        break missingId;
      }

      id = R.id.robot_value;
      TextView robotValue = ViewBindings.findChildViewById(rootView, id);
      if (robotValue == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, giving the same object as robotMenu.
      return new MenuRobotBinding((LinearLayout) rootView, rbB, rbF, rbL, rbR, rbS, robotClose,
          robotEnable, robotMenu, robotRadio, robotSave, robotSeek, robotSpeed, robotValue);
    }
    // Reached only by a break, so id names the failed lookup; getResourceName makes it readable
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
