/*
 * Gives typed access to the menu_display layout: a LinearLayout root with four RadioButtons, a
 * RadioGroup, a close image, a save Button, three Spinners and three TextViews. Both inflate
 * overloads create the view tree and pass it to bind. bind performs thirteen lookups by id in a
 * fixed order, takes the root itself by cast, and throws a NullPointerException naming the first
 * child it cannot find. Only when every lookup succeeds does it call the private constructor, so
 * each field of a built instance is non-null. The instance holds no other state and just returns
 * those references.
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

public final class MenuDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four radio buttons are looked up one by one from the root, not through displayRadio, so
   * bind finds them wherever they sit under the root.
   */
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

  /**
   * Same object as the root; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout displayMenu;

  /**
   * bind does not check which RadioButtons this group contains; it only requires that a RadioGroup
   * with this id exists.
   */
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
   * Private, with fifteen parameters matched by position. Any reordering here must match the call
   * at the end of bind.
   */
  private MenuDisplayBinding(@NonNull LinearLayout rootView, @NonNull RadioButton display0,
      @NonNull RadioButton display1, @NonNull RadioButton display2, @NonNull RadioButton display3,
      @NonNull ImageView displayClose, @NonNull LinearLayout displayMenu,
      @NonNull RadioGroup displayRadio, @NonNull Button displaySave,
      @NonNull Spinner displaySpinner1, @NonNull Spinner displaySpinner2,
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
  public static MenuDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false whatever the flag says. A non-null parent provides
    // LayoutParams, and the addView below attaches only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.display_0;
      // Typed as RadioButton on assignment, so a different view class under this id throws
      // ClassCastException rather than being reported as missing.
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

      // Not a lookup, so id keeps the previous value, display_close. A root of another type throws
      // ClassCastException here, before display_radio is checked.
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

      // Reached only after all thirteen lookups return non-null; the root is cast again for the
      // rootView field.
      return new MenuDisplayBinding((LinearLayout) rootView, display0, display1, display2, display3,
          displayClose, displayMenu, displayRadio, displaySave, displaySpinner1, displaySpinner2,
          displaySpinner3, displayTv1, displayTv2, displayTv3);
    }
    // Worked case: if display_0 through display_spinner_1 are found (eight lookups) but
    // display_spinner_2 is not, id is R.id.display_spinner_2. The message names that entry, and
    // display_spinner_3 and the three TextViews are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
