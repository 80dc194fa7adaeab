/*
 * Wraps the menu_ev_mode layout in an object whose public fields point at its six RadioButtons m0
 * to m5, a RadioGroup, a close ImageView, a save Button and a value TextView. Inflation goes
 * through inflate, which always delegates to bind. bind checks that each of the ten child views
 * exists before the private constructor runs, so no field is left null. Any absent child ends
 * binding with a NullPointerException carrying the resource name.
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

public final class MenuEvModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton m0;

  @NonNull
  public final RadioButton m1;

  @NonNull
  public final RadioButton m2;

  @NonNull
  public final RadioButton m3;

  @NonNull
  public final RadioButton m4;

  @NonNull
  public final RadioButton m5;

  @NonNull
  public final ImageView modeClose;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout modeMenu;

  @NonNull
  public final Button modeSave;

  @NonNull
  public final TextView modeValue;

  /**
   * Looked up independently of m0 to m5; bind does not check that the buttons sit inside this
   * group.
   */
  @NonNull
  public final RadioGroup rgMode;

  private MenuEvModeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton m0,
      @NonNull RadioButton m1, @NonNull RadioButton m2, @NonNull RadioButton m3,
      @NonNull RadioButton m4, @NonNull RadioButton m5, @NonNull ImageView modeClose,
      @NonNull LinearLayout modeMenu, @NonNull Button modeSave, @NonNull TextView modeValue,
      @NonNull RadioGroup rgMode) {
    this.rootView = rootView;
    this.m0 = m0;
    this.m1 = m1;
    this.m2 = m2;
    this.m3 = m3;
    this.m4 = m4;
    this.m5 = m5;
    this.modeClose = modeClose;
    this.modeMenu = modeMenu;
    this.modeSave = modeSave;
    this.modeValue = modeValue;
    this.rgMode = rgMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEvModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEvModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. With attachToParent true, the root is then appended with
    // addView, which places it last among the parent's children.
    View root = inflater.inflate(R.layout.menu_ev_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEvModeBinding bind(@NonNull View rootView) {
    int id;
    // Every failing check breaks out of this block. The block ends in a return, so the code after
    // it runs only when a view is missing.
    missingId: {
      id = R.id.m0;
      RadioButton m0 = ViewBindings.findChildViewById(rootView, id);
      if (m0 == null) {
        break missingId;
      }

      id = R.id.m1;
      RadioButton m1 = ViewBindings.findChildViewById(rootView, id);
      if (m1 == null) {
        break missingId;
      }

      id = R.id.m2;
      RadioButton m2 = ViewBindings.findChildViewById(rootView, id);
      if (m2 == null) {
        break missingId;
      }

      id = R.id.m3;
      RadioButton m3 = ViewBindings.findChildViewById(rootView, id);
      if (m3 == null) {
        break missingId;
      }

      id = R.id.m4;
      RadioButton m4 = ViewBindings.findChildViewById(rootView, id);
      if (m4 == null) {
        break missingId;
      }

      id = R.id.m5;
      RadioButton m5 = ViewBindings.findChildViewById(rootView, id);
      if (m5 == null) {
        break missingId;
      }

      id = R.id.mode_close;
      ImageView modeClose = ViewBindings.findChildViewById(rootView, id);
      if (modeClose == null) {
        break missingId;
      }

      // Cast without a lookup; bind requires the root to be a LinearLayout or it fails with
      // ClassCastException.
      LinearLayout modeMenu = (LinearLayout) rootView;

      id = R.id.mode_save;
      Button modeSave = ViewBindings.findChildViewById(rootView, id);
      if (modeSave == null) {
        break missingId;
      }

      id = R.id.mode_value;
      TextView modeValue = ViewBindings.findChildViewById(rootView, id);
      if (modeValue == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      // All ten lookups passed. The root is cast again for the constructor, giving the same object
      // as modeMenu.
      return new MenuEvModeBinding((LinearLayout) rootView, m0, m1, m2, m3, m4, m5, modeClose,
          modeMenu, modeSave, modeValue, rgMode);
    }
    // id still names the lookup that broke, for example mode_close if the six buttons were found
    // but the close icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
