/*
 * Binds the menu_ev_light layout, whose LinearLayout root contains four RadioButtons h0 to h3, a
 * RadioGroup, a close ImageView, a save Button and a value TextView. A caller gets an instance
 * from either inflate overload or straight from bind. Only bind builds one, through the private
 * constructor, and only after every lookup has succeeded. The fields are final, so the binding
 * describes one fixed view tree for its whole life.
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

public final class MenuEvLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton h0;

  @NonNull
  public final RadioButton h1;

  @NonNull
  public final RadioButton h2;

  @NonNull
  public final RadioButton h3;

  @NonNull
  public final ImageView headlightClose;

  /**
   * Aliases rootView: bind assigns the cast root here, so headlightMenu and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout headlightMenu;

  @NonNull
  public final Button headlightSave;

  @NonNull
  public final TextView headlightValue;

  @NonNull
  public final RadioGroup rgHeadlight;

  private MenuEvLightBinding(@NonNull LinearLayout rootView, @NonNull RadioButton h0,
      @NonNull RadioButton h1, @NonNull RadioButton h2, @NonNull RadioButton h3,
      @NonNull ImageView headlightClose, @NonNull LinearLayout headlightMenu,
      @NonNull Button headlightSave, @NonNull TextView headlightValue,
      @NonNull RadioGroup rgHeadlight) {
    this.rootView = rootView;
    this.h0 = h0;
    this.h1 = h1;
    this.h2 = h2;
    this.h3 = h3;
    this.headlightClose = headlightClose;
    this.headlightMenu = headlightMenu;
    this.headlightSave = headlightSave;
    this.headlightValue = headlightValue;
    this.rgHeadlight = rgHeadlight;
  }

  /**
   * Returns the root LinearLayout, which is the view to display when the binding came from inflate
   * without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEvLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEvLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is left to the
    // explicit addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.menu_ev_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEvLightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first absent view. id always holds the ID last
    // searched, which is the one reported.
    missingId: {
      id = R.id.h0;
      RadioButton h0 = ViewBindings.findChildViewById(rootView, id);
      if (h0 == null) {
        break missingId;
      }

      id = R.id.h1;
      RadioButton h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      RadioButton h2 = ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      id = R.id.h3;
      RadioButton h3 = ViewBindings.findChildViewById(rootView, id);
      if (h3 == null) {
        break missingId;
      }

      id = R.id.headlight_close;
      ImageView headlightClose = ViewBindings.findChildViewById(rootView, id);
      if (headlightClose == null) {
        break missingId;
      }

      // Not a lookup, so id is not updated. A failed cast here surfaces as ClassCastException, not
      // as the missing-view message.
      LinearLayout headlightMenu = (LinearLayout) rootView;

      id = R.id.headlight_save;
      Button headlightSave = ViewBindings.findChildViewById(rootView, id);
      if (headlightSave == null) {
        break missingId;
      }

      id = R.id.headlight_value;
      TextView headlightValue = ViewBindings.findChildViewById(rootView, id);
      if (headlightValue == null) {
        break missingId;
      }

      id = R.id.rg_headlight;
      RadioGroup rgHeadlight = ViewBindings.findChildViewById(rootView, id);
      if (rgHeadlight == null) {
        break missingId;
      }

      return new MenuEvLightBinding((LinearLayout) rootView, h0, h1, h2, h3, headlightClose,
          headlightMenu, headlightSave, headlightValue, rgHeadlight);
    }
    // Builds the message from the resource name of the failed ID, such as
    // com.fennenia.fennenia:id/headlight_save if that Button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
