/*
 * Gives typed access to the views of the menu_ev_brake layout: three RadioButtons, a RadioGroup, a
 * value TextView, a save Button and a close ImageView, all under a LinearLayout root. inflate
 * builds the tree and calls bind. bind checks seven ids in order and throws for the first one
 * missing, or else builds the binding through the private constructor.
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

public final class MenuEvBrakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton b0;

  @NonNull
  public final RadioButton b1;

  @NonNull
  public final RadioButton b2;

  @NonNull
  public final ImageView brakelightClose;

  @NonNull
  public final LinearLayout brakelightMenu;

  @NonNull
  public final Button brakelightSave;

  @NonNull
  public final TextView brakelightValue;

  @NonNull
  public final RadioGroup rgBrakelight;

  private MenuEvBrakeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton b0,
      @NonNull RadioButton b1, @NonNull RadioButton b2, @NonNull ImageView brakelightClose,
      @NonNull LinearLayout brakelightMenu, @NonNull Button brakelightSave,
      @NonNull TextView brakelightValue, @NonNull RadioGroup rgBrakelight) {
    this.rootView = rootView;
    this.b0 = b0;
    this.b1 = b1;
    this.b2 = b2;
    this.brakelightClose = brakelightClose;
    this.brakelightMenu = brakelightMenu;
    this.brakelightSave = brakelightSave;
    this.brakelightValue = brakelightValue;
    this.rgBrakelight = rgBrakelight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEvBrakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEvBrakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching happens only through the addView below.
    // That call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.menu_ev_brake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEvBrakeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw, so the return runs only when all seven views are found.
    // The first absent id in this order is the one reported; e.g. if b1 is missing, b2 and the
    // rest are never searched.
    missingId: {
      id = R.id.b0;
      RadioButton b0 = ViewBindings.findChildViewById(rootView, id);
      if (b0 == null) {
        break missingId;
      }

      id = R.id.b1;
      RadioButton b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.b2;
      RadioButton b2 = ViewBindings.findChildViewById(rootView, id);
      if (b2 == null) {
        break missingId;
      }

      id = R.id.brakelight_close;
      ImageView brakelightClose = ViewBindings.findChildViewById(rootView, id);
      if (brakelightClose == null) {
        break missingId;
      }

      // The root is taken as is, because findChildViewById only searches below rootView. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout brakelightMenu = (LinearLayout) rootView;

      id = R.id.brakelight_save;
      Button brakelightSave = ViewBindings.findChildViewById(rootView, id);
      if (brakelightSave == null) {
        break missingId;
      }

      id = R.id.brakelight_value;
      TextView brakelightValue = ViewBindings.findChildViewById(rootView, id);
      if (brakelightValue == null) {
        break missingId;
      }

      id = R.id.rg_brakelight;
      RadioGroup rgBrakelight = ViewBindings.findChildViewById(rootView, id);
      if (rgBrakelight == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new MenuEvBrakeBinding((LinearLayout) rootView, b0, b1, b2, brakelightClose,
          brakelightMenu, brakelightSave, brakelightValue, rgBrakelight);
    }
    // id holds the last value assigned, the one whose lookup returned null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
