/*
 * Binds the menu_counter layout, whose root is a LinearLayout, to typed public fields. Either
 * inflate overload creates the view tree and hands it to bind. bind resolves each child by id in a
 * fixed order, stops at the first one that is absent, and throws with that id's resource name.
 * Only a fully resolved tree reaches the private constructor, and the instance then just returns
 * those fixed references.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c1Close;

  /**
   * Same object as the root: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout c1Menu;

  @NonNull
  public final Button c1Save;

  @NonNull
  public final Spinner c1Spinner;

  @NonNull
  public final TextView c1Value;

  @NonNull
  public final TextView tvCounterMenuTitle;

  private MenuCounterBinding(@NonNull LinearLayout rootView, @NonNull ImageView c1Close,
      @NonNull LinearLayout c1Menu, @NonNull Button c1Save, @NonNull Spinner c1Spinner,
      @NonNull TextView c1Value, @NonNull TextView tvCounterMenuTitle) {
    this.rootView = rootView;
    this.c1Close = c1Close;
    this.c1Menu = c1Menu;
    this.c1Save = c1Save;
    this.c1Spinner = c1Spinner;
    this.c1Value = c1Value;
    this.tvCounterMenuTitle = tvCounterMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root is neither attached nor given container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only shapes the LayoutParams. The addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.menu_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.c1_close;
      ImageView c1Close = ViewBindings.findChildViewById(rootView, id);
      if (c1Close == null) {
        break missingId;
      }

      // The root's own id is not looked up. The cast leaves id unchanged, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout c1Menu = (LinearLayout) rootView;

      id = R.id.c1_save;
      Button c1Save = ViewBindings.findChildViewById(rootView, id);
      if (c1Save == null) {
        break missingId;
      }

      id = R.id.c1_spinner;
      Spinner c1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (c1Spinner == null) {
        break missingId;
      }

      id = R.id.c1_value;
      TextView c1Value = ViewBindings.findChildViewById(rootView, id);
      if (c1Value == null) {
        break missingId;
      }

      id = R.id.tv_counter_menu_title;
      TextView tvCounterMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterMenuTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast again for the rootView field.
      return new MenuCounterBinding((LinearLayout) rootView, c1Close, c1Menu, c1Save, c1Spinner,
          c1Value, tvCounterMenuTitle);
    }
    // Worked case: if c1_close and c1_save are present but c1_spinner is absent, id is
    // R.id.c1_spinner when the break runs. The message names that entry, and c1_value and
    // tv_counter_menu_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
