/*
 * Binds the menu_output_1 layout. It has the most views shown: eight radio buttons, a radio group,
 * two images, a save button, a seek bar and two text views under a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind resolves sixteen child ids in the order of their
 * names and returns one instance only when all are present. The radio buttons and the group are
 * exposed as separate fields, so callers read the choice either from the group or from each
 * button.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuOutput1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as out1Menu.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton out1Blink;

  @NonNull
  public final ImageView out1Close;

  @NonNull
  public final RadioButton out1Decrement;

  @NonNull
  public final RadioButton out1Disable;

  @NonNull
  public final RadioButton out1DoNothing;

  @NonNull
  public final RadioButton out1Enable;

  @NonNull
  public final ImageView out1Image;

  @NonNull
  public final RadioButton out1Increment;

  @NonNull
  public final LinearLayout out1Menu;

  @NonNull
  public final RadioButton out1Pwm;

  /**
   * The radio buttons are not reached through this group. bind finds each one directly under the
   * root and does not check that they sit inside it.
   */
  @NonNull
  public final RadioGroup out1Radio;

  @NonNull
  public final Button out1Save;

  @NonNull
  public final SeekBar out1Seek;

  @NonNull
  public final RadioButton out1Toggle;

  @NonNull
  public final RadioButton out1ToggleP;

  @NonNull
  public final TextView out1Type;

  @NonNull
  public final TextView out1Value;

  /**
   * Private, so only bind creates instances, after checking every one of the seventeen view
   * arguments.
   */
  private MenuOutput1Binding(@NonNull LinearLayout rootView, @NonNull RadioButton out1Blink,
      @NonNull ImageView out1Close, @NonNull RadioButton out1Decrement,
      @NonNull RadioButton out1Disable, @NonNull RadioButton out1DoNothing,
      @NonNull RadioButton out1Enable, @NonNull ImageView out1Image,
      @NonNull RadioButton out1Increment, @NonNull LinearLayout out1Menu,
      @NonNull RadioButton out1Pwm, @NonNull RadioGroup out1Radio, @NonNull Button out1Save,
      @NonNull SeekBar out1Seek, @NonNull RadioButton out1Toggle,
      @NonNull RadioButton out1ToggleP, @NonNull TextView out1Type,
      @NonNull TextView out1Value) {
    this.rootView = rootView;
    this.out1Blink = out1Blink;
    this.out1Close = out1Close;
    this.out1Decrement = out1Decrement;
    this.out1Disable = out1Disable;
    this.out1DoNothing = out1DoNothing;
    this.out1Enable = out1Enable;
    this.out1Image = out1Image;
    this.out1Increment = out1Increment;
    this.out1Menu = out1Menu;
    this.out1Pwm = out1Pwm;
    this.out1Radio = out1Radio;
    this.out1Save = out1Save;
    this.out1Seek = out1Seek;
    this.out1Toggle = out1Toggle;
    this.out1ToggleP = out1ToggleP;
    this.out1Type = out1Type;
    this.out1Value = out1Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOutput1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOutput1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built detached and added to parent only when attachToParent is true. A true flag
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_output_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOutput1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup. That saved value is what the error path names when a
      // lookup returns null.
      id = R.id.out_1_blink;
      RadioButton out1Blink = ViewBindings.findChildViewById(rootView, id);
      if (out1Blink == null) {
        break missingId;
      }

      id = R.id.out_1_close;
      ImageView out1Close = ViewBindings.findChildViewById(rootView, id);
      if (out1Close == null) {
        break missingId;
      }

      id = R.id.out_1_decrement;
      RadioButton out1Decrement = ViewBindings.findChildViewById(rootView, id);
      if (out1Decrement == null) {
        break missingId;
      }

      id = R.id.out_1_disable;
      RadioButton out1Disable = ViewBindings.findChildViewById(rootView, id);
      if (out1Disable == null) {
        break missingId;
      }

      id = R.id.out_1_do_nothing;
      RadioButton out1DoNothing = ViewBindings.findChildViewById(rootView, id);
      if (out1DoNothing == null) {
        break missingId;
      }

      id = R.id.out_1_enable;
      RadioButton out1Enable = ViewBindings.findChildViewById(rootView, id);
      if (out1Enable == null) {
        break missingId;
      }

      id = R.id.out_1_image;
      ImageView out1Image = ViewBindings.findChildViewById(rootView, id);
      if (out1Image == null) {
        break missingId;
      }

      id = R.id.out_1_increment;
      RadioButton out1Increment = ViewBindings.findChildViewById(rootView, id);
      if (out1Increment == null) {
        break missingId;
      }

      // The menu is the root view itself, cast rather than searched for. It sits in the sequence
      // between the increment and pwm lookups.
      LinearLayout out1Menu = (LinearLayout) rootView;

      id = R.id.out_1_pwm;
      RadioButton out1Pwm = ViewBindings.findChildViewById(rootView, id);
      if (out1Pwm == null) {
        break missingId;
      }

      id = R.id.out_1_radio;
      RadioGroup out1Radio = ViewBindings.findChildViewById(rootView, id);
      if (out1Radio == null) {
        break missingId;
      }

      id = R.id.out_1_save;
      Button out1Save = ViewBindings.findChildViewById(rootView, id);
      if (out1Save == null) {
        break missingId;
      }

      id = R.id.out_1_seek;
      SeekBar out1Seek = ViewBindings.findChildViewById(rootView, id);
      if (out1Seek == null) {
        break missingId;
      }

      id = R.id.out_1_toggle;
      RadioButton out1Toggle = ViewBindings.findChildViewById(rootView, id);
      if (out1Toggle == null) {
        break missingId;
      }

      id = R.id.out_1_toggle_p;
      RadioButton out1ToggleP = ViewBindings.findChildViewById(rootView, id);
      if (out1ToggleP == null) {
        break missingId;
      }

      id = R.id.out_1_type;
      TextView out1Type = ViewBindings.findChildViewById(rootView, id);
      if (out1Type == null) {
        break missingId;
      }

      id = R.id.out_1_value;
      TextView out1Value = ViewBindings.findChildViewById(rootView, id);
      if (out1Value == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several arguments share the RadioButton type,
      // so swapping two of them compiles but binds the wrong buttons to the fields.
      return new MenuOutput1Binding((LinearLayout) rootView, out1Blink, out1Close, out1Decrement,
          out1Disable, out1DoNothing, out1Enable, out1Image, out1Increment, out1Menu, out1Pwm,
          out1Radio, out1Save, out1Seek, out1Toggle, out1ToggleP, out1Type, out1Value);
    }
    // For example, if every view up to out_1_seek is found but out_1_toggle is missing, id holds
    // out_1_toggle. The message then carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
