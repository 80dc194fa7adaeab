/*
 * Gives typed access to the views of the menu_display_lcd layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id, stops at the first one that is absent and throws; when all
 * are present it hands every view to the private constructor. The result never changes after
 * construction, since every field is final and set once. getRoot returns the LinearLayout that
 * holds the other views.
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

public final class MenuDisplayLcdBinding implements ViewBinding {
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

  @NonNull
  public final TextView etMsg1;

  @NonNull
  public final TextView etMsg2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MenuDisplayLcdBinding(@NonNull LinearLayout rootView, @NonNull RadioButton display0,
      @NonNull RadioButton display1, @NonNull RadioButton display2, @NonNull RadioButton display3,
      @NonNull ImageView displayClose, @NonNull LinearLayout displayMenu,
      @NonNull RadioGroup displayRadio, @NonNull Button displaySave, @NonNull Spinner displaySpinner1,
      @NonNull Spinner displaySpinner2, @NonNull Spinner displaySpinner3,
      @NonNull TextView displayTv1, @NonNull TextView displayTv2, @NonNull TextView displayTv3,
      @NonNull TextView etMsg1, @NonNull TextView etMsg2) {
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
    this.etMsg1 = etMsg1;
    this.etMsg2 = etMsg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDisplayLcdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDisplayLcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params and inflate returns the root rather than the parent. The addView below then attaches
    // it by hand. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.menu_display_lcd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDisplayLcdBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and only a run that
    // finds every view reaches the return inside it. Lookups stop at the first null: if display_1
    // and display_tv_3 are both absent, only display_1 is reported.
    missingId: {
      id = R.id.display_0;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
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

      // The root is used directly because the child search would not find it. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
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

      id = R.id.et_msg_1;
      TextView etMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (etMsg1 == null) {
        break missingId;
      }

      id = R.id.et_msg_2;
      TextView etMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (etMsg2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again to fill the
      // rootView field.
      return new MenuDisplayLcdBinding((LinearLayout) rootView, display0, display1, display2,
          display3, displayClose, displayMenu, displayRadio, displaySave, displaySpinner1,
          displaySpinner2, displaySpinner3, displayTv1, displayTv2, displayTv3, etMsg1, etMsg2);
    }
    // Reached only through a break. getResourceName gives a name such as
    // "com.fennenia.fennenia:id/display_save", telling which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
