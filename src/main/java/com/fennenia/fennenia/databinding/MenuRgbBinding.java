/*
 * Inflates or binds the menu_rgb layout and exposes its close icon, switch, save button, spinner
 * and value text as fields. inflate produces the view tree and delegates to bind. bind looks up
 * each child by id and either throws naming the first absent id or builds the instance. rgbMenu
 * and getRoot return the same root LinearLayout.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuRgbBinding implements ViewBinding {
  /**
   * Set by bind from the view it was given, so it is also the object held in rgbMenu.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rgbClose;

  @NonNull
  public final Switch rgbEnable;

  @NonNull
  public final LinearLayout rgbMenu;

  @NonNull
  public final Button rgbSave;

  @NonNull
  public final Spinner rgbSpinner;

  @NonNull
  public final TextView rgbValue;

  private MenuRgbBinding(@NonNull LinearLayout rootView, @NonNull ImageView rgbClose,
      @NonNull Switch rgbEnable, @NonNull LinearLayout rgbMenu, @NonNull Button rgbSave,
      @NonNull Spinner rgbSpinner, @NonNull TextView rgbValue) {
    this.rootView = rootView;
    this.rgbClose = rgbClose;
    this.rgbEnable = rgbEnable;
    this.rgbMenu = rgbMenu;
    this.rgbSave = rgbSave;
    this.rgbSpinner = rgbSpinner;
    this.rgbValue = rgbValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuRgbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuRgbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the parent only shapes the root's layout params, and
    // attaching happens explicitly below.
    View root = inflater.inflate(R.layout.menu_rgb, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRgbBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Checks run in field-name order, so with both rgb_save and rgb_value absent, the message
    // names rgb_save.
    missingId: {
      id = R.id.rgb_close;
      ImageView rgbClose = ViewBindings.findChildViewById(rootView, id);
      if (rgbClose == null) {
        break missingId;
      }

      id = R.id.rgb_enable;
      Switch rgbEnable = ViewBindings.findChildViewById(rootView, id);
      if (rgbEnable == null) {
        break missingId;
      }

      // Taken by cast because the root is not one of its own children for findChildViewById; a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout rgbMenu = (LinearLayout) rootView;

      id = R.id.rgb_save;
      Button rgbSave = ViewBindings.findChildViewById(rootView, id);
      if (rgbSave == null) {
        break missingId;
      }

      id = R.id.rgb_spinner;
      Spinner rgbSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rgbSpinner == null) {
        break missingId;
      }

      id = R.id.rgb_value;
      TextView rgbValue = ViewBindings.findChildViewById(rootView, id);
      if (rgbValue == null) {
        break missingId;
      }

      return new MenuRgbBinding((LinearLayout) rootView, rgbClose, rgbEnable, rgbMenu, rgbSave,
          rgbSpinner, rgbValue);
    }
    // id still holds the lookup that broke out, and getResourceName maps it to its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
