/*
 * Gives typed access to the views of the menu_ev_indicator layout: seven RadioButtons, the
 * RadioGroup rg_indicator, a value TextView, a save Button and a close ImageView under a
 * LinearLayout root. Either inflate overload builds the tree and calls bind. bind checks eleven
 * ids in a fixed order and throws for the first one missing, or passes every view to the private
 * constructor. The fields are final, so the binding is fixed once built.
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

public final class MenuEvIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton i0;

  @NonNull
  public final RadioButton i1;

  @NonNull
  public final RadioButton i2;

  @NonNull
  public final RadioButton i3;

  @NonNull
  public final RadioButton i4;

  @NonNull
  public final RadioButton i5;

  @NonNull
  public final RadioButton i6;

  @NonNull
  public final ImageView indicatorClose;

  @NonNull
  public final LinearLayout indicatorMenu;

  @NonNull
  public final Button indicatorSave;

  @NonNull
  public final TextView indicatorValue;

  @NonNull
  public final RadioGroup rgIndicator;

  /**
   * Private, so instances are created only by bind once all views are found.
   */
  private MenuEvIndicatorBinding(@NonNull LinearLayout rootView, @NonNull RadioButton i0,
      @NonNull RadioButton i1, @NonNull RadioButton i2, @NonNull RadioButton i3,
      @NonNull RadioButton i4, @NonNull RadioButton i5, @NonNull RadioButton i6,
      @NonNull ImageView indicatorClose, @NonNull LinearLayout indicatorMenu,
      @NonNull Button indicatorSave, @NonNull TextView indicatorValue,
      @NonNull RadioGroup rgIndicator) {
    this.rootView = rootView;
    this.i0 = i0;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.i5 = i5;
    this.i6 = i6;
    this.indicatorClose = indicatorClose;
    this.indicatorMenu = indicatorMenu;
    this.indicatorSave = indicatorSave;
    this.indicatorValue = indicatorValue;
    this.rgIndicator = rgIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuEvIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuEvIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. The addView below attaches
    // the root and throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.menu_ev_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuEvIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block goes to the throw, and id then names the view that was
    // missing. Lookups run i0 through i6 first, so if i3 and indicator_save are both absent, only
    // i3 is reported.
    missingId: {
      id = R.id.i0;
      RadioButton i0 = ViewBindings.findChildViewById(rootView, id);
      if (i0 == null) {
        break missingId;
      }

      id = R.id.i1;
      RadioButton i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      RadioButton i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      RadioButton i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.i4;
      RadioButton i4 = ViewBindings.findChildViewById(rootView, id);
      if (i4 == null) {
        break missingId;
      }

      id = R.id.i5;
      RadioButton i5 = ViewBindings.findChildViewById(rootView, id);
      if (i5 == null) {
        break missingId;
      }

      id = R.id.i6;
      RadioButton i6 = ViewBindings.findChildViewById(rootView, id);
      if (i6 == null) {
        break missingId;
      }

      id = R.id.indicator_close;
      ImageView indicatorClose = ViewBindings.findChildViewById(rootView, id);
      if (indicatorClose == null) {
        break missingId;
      }

      // The root is used directly, since the child search never matches rootView itself. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout indicatorMenu = (LinearLayout) rootView;

      id = R.id.indicator_save;
      Button indicatorSave = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSave == null) {
        break missingId;
      }

      id = R.id.indicator_value;
      TextView indicatorValue = ViewBindings.findChildViewById(rootView, id);
      if (indicatorValue == null) {
        break missingId;
      }

      id = R.id.rg_indicator;
      RadioGroup rgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rgIndicator == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the root is cast again to fill rootView.
      return new MenuEvIndicatorBinding((LinearLayout) rootView, i0, i1, i2, i3, i4, i5, i6,
          indicatorClose, indicatorMenu, indicatorSave, indicatorValue, rgIndicator);
    }
    // Resolves the numeric id to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
