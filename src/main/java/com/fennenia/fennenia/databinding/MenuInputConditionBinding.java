/*
 * Binds the menu_input_condition layout, a LinearLayout root holding a close ImageView and a
 * RecyclerView. inflate creates the tree and delegates to bind. bind finds both children, aliases
 * the root as llInputCondition and throws if either child is missing.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuInputConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hwInputMenuClose;

  /**
   * Same object as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout llInputCondition;

  /**
   * Only the view reference is bound; this class does not set its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvInputCondition;

  private MenuInputConditionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hwInputMenuClose, @NonNull LinearLayout llInputCondition,
      @NonNull RecyclerView rvInputCondition) {
    this.rootView = rootView;
    this.hwInputMenuClose = hwInputMenuClose;
    this.llInputCondition = llInputCondition;
    this.rvInputCondition = rvInputCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuInputConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuInputConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields layout params from it, while attaching stays under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.menu_input_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuInputConditionBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, close icon first; if both are missing, the message names hw_input_menu_close.
    missingId: {
      id = R.id.hw_input_menu_close;
      ImageView hwInputMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (hwInputMenuClose == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message when the root is not a
      // LinearLayout.
      LinearLayout llInputCondition = (LinearLayout) rootView;

      id = R.id.rv_input_condition;
      RecyclerView rvInputCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvInputCondition == null) {
        break missingId;
      }

      return new MenuInputConditionBinding((LinearLayout) rootView, hwInputMenuClose,
          llInputCondition, rvInputCondition);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
