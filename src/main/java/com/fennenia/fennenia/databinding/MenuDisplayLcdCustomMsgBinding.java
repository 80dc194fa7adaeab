/*
 * Gives typed access to the views of the menu_display_lcd_custom_msg layout. It has the same
 * controls as MenuDisplayLcdBinding except the two etMsg text fields. An inflate overload builds
 * the tree and calls bind. bind checks thirteen ids in a fixed order and either throws for the
 * first one missing or passes all the views to the private constructor. The fields are final and
 * never change after construction.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuDisplayLcdCustomMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton display0;

  @NonNull
  public final RadioButton display1;

  @NonNull
  public final RadioButton display2;

  @NonNull
  public final RadioButton display3;

  @NonNull
  public final ImageView displayClose;

  @NonNull
  public final LinearLayout displayMenu;

  @NonNull
  public final RadioGroup displayRadio;

  @NonNull
  public final Button displaySave;

  @NonNull
  public final Spinner displaySpinner1;

  @NonNull
  public final Spinner displaySpinner2;

  @NonNull
  public final Spinner displaySpinner3;

  @NonNull
  public final TextView displayTv1;

  @NonNull
  public final TextView displayTv2;

  @NonNull
  public final TextView displayTv3;

  /**
   * Private, so the only path to an instance is bind, after every view has been found.
   */
  private MenuDisplayLcdCustomMsgBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton display0, @NonNull RadioButton display1, @NonNull RadioButton display2,
      @NonNull RadioButton display3, @NonNull ImageView displayClose,
      @NonNull LinearLayout displayMenu, @NonNull RadioGroup displayRadio,
      @NonNull Button displaySave, @NonNull Spinner displaySpinner1, @NonNull Spinner displaySpinner2,
      @NonNull Spinner displaySpinner3, @NonNull TextView displayTv1, @NonNull TextView displayTv2,
      @NonNull TextView displayTv3) {
    this.rootView = rootView;
    this.display0 = display0;
    this.display1 = display1;
    this.display2 = display2;
    this.display3 = display3;
    this.displayClose = displayClose;
    this.displayMenu = displayMenu;
    this.displayRadio = displayRadio;
    this.displaySave = displaySave;
    this.displaySpinner1 = displaySpinner1;
    this.displaySpinner2 = displaySpinner2;
    this.displaySpinner3 = displaySpinner3;
    this.displayTv1 = displayTv1;
    this.displayTv2 = displayTv2;
    this.displayTv3 = displayTv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDisplayLcdCustomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDisplayLcdCustomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but never attached here. Attaching happens only
    // through the explicit addView, which throws NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.menu_display_lcd_custom_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDisplayLcdCustomMsgBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the error after a break names the view that failed.
    int id;
    // A labeled block: a break skips straight to the throw, so the return runs only when none of
    // the thirteen lookups returned null. Order matters for reporting: if display_save and
    // display_tv_1 are both absent, only display_save is named.
    missingId: {
      id = R.id.display_0;
      // Only descendants of rootView are searched; a match on rootView itself is not returned.
      RadioButton display0 = ViewBindings.findChildViewById(rootView, id);
      if (display0 == null) {
        break missingId;
      }

      id = R.id.display_1;
      RadioButton display1 = ViewBindings.findChildViewById(rootView, id);
      if (display1 == null) {
        break missingId;
      }

      id = R.id.display_2;
      RadioButton display2 = ViewBindings.findChildViewById(rootView, id);
      if (display2 == null) {
        break missingId;
      }

      id = R.id.display_3;
      RadioButton display3 = ViewBindings.findChildViewById(rootView, id);
      if (display3 == null) {
        break missingId;
      }

      id = R.id.display_close;
      ImageView displayClose = ViewBindings.findChildViewById(rootView, id);
      if (displayClose == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, since the child search cannot return the root.
      // The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout displayMenu = (LinearLayout) rootView;

      id = R.id.display_radio;
      RadioGroup displayRadio = ViewBindings.findChildViewById(rootView, id);
      if (displayRadio == null) {
        break missingId;
      }

      id = R.id.display_save;
      Button displaySave = ViewBindings.findChildViewById(rootView, id);
      if (displaySave == null) {
        break missingId;
      }

      id = R.id.display_spinner_1;
      Spinner displaySpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (displaySpinner1 == null) {
        break missingId;
      }

      id = R.id.display_spinner_2;
      Spinner displaySpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (displaySpinner2 == null) {
        break missingId;
      }

      id = R.id.display_spinner_3;
      Spinner displaySpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (displaySpinner3 == null) {
        break missingId;
      }

      id = R.id.display_tv_1;
      TextView displayTv1 = ViewBindings.findChildViewById(rootView, id);
      if (displayTv1 == null) {
        break missingId;
      }

      id = R.id.display_tv_2;
      TextView displayTv2 = ViewBindings.findChildViewById(rootView, id);
      if (displayTv2 == null) {
        break missingId;
      }

      id = R.id.display_tv_3;
      TextView displayTv3 = ViewBindings.findChildViewById(rootView, id);
      if (displayTv3 == null) {
        break missingId;
      }

      // All required views exist at this point; the constructor only stores them.
      return new MenuDisplayLcdCustomMsgBinding((LinearLayout) rootView, display0, display1,
          display2, display3, displayClose, displayMenu, displayRadio, displaySave, displaySpinner1,
          displaySpinner2, displaySpinner3, displayTv1, displayTv2, displayTv3);
    }
    // id still holds the value set just before the failed lookup. Turning it into a resource name
    // needs the view's Resources, so the message names the exact view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
