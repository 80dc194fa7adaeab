/*
 * Binds the design_book_1 layout to six typed fields: three image views and three text views.
 * inflate builds the layout and passes its root to bind. bind looks up each view by id in order
 * and constructs the binding only when all are present; otherwise it throws, naming the first one
 * missing.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class DesignBook1Binding implements ViewBinding {
  /**
   * The layout's root; bind casts it to LinearLayout, so a layout with another root type fails at
   * that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIn1;

  @NonNull
  public final ImageView ivOut5;

  @NonNull
  public final ImageView ivOut6;

  @NonNull
  public final TextView tvIn1;

  @NonNull
  public final TextView tvOut5;

  @NonNull
  public final TextView tvOut6;

  /**
   * Private, so instances come only from bind, which checks each view for null first.
   */
  private DesignBook1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivIn1,
      @NonNull ImageView ivOut5, @NonNull ImageView ivOut6, @NonNull TextView tvIn1,
      @NonNull TextView tvOut5, @NonNull TextView tvOut6) {
    this.rootView = rootView;
    this.ivIn1 = ivIn1;
    this.ivOut5 = ivOut5;
    this.ivOut6 = ivOut6;
    this.tvIn1 = tvIn1;
    this.tvOut5 = tvOut5;
    this.tvOut6 = tvOut6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignBook1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignBook1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is what bind expects;
    // attaching, when asked, happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.design_book_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignBook1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so at any break it holds the missing view's id; if tv_out_5 is
    // absent, id is R.id.tv_out_5 and tv_out_6 is never searched.
    missingId: {
      id = R.id.iv_in_1;
      ImageView ivIn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIn1 == null) {
        break missingId;
      }

      id = R.id.iv_out_5;
      ImageView ivOut5 = ViewBindings.findChildViewById(rootView, id);
      if (ivOut5 == null) {
        break missingId;
      }

      id = R.id.iv_out_6;
      ImageView ivOut6 = ViewBindings.findChildViewById(rootView, id);
      if (ivOut6 == null) {
        break missingId;
      }

      id = R.id.tv_in_1;
      TextView tvIn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIn1 == null) {
        break missingId;
      }

      id = R.id.tv_out_5;
      TextView tvOut5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut5 == null) {
        break missingId;
      }

      id = R.id.tv_out_6;
      TextView tvOut6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut6 == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new DesignBook1Binding((LinearLayout) rootView, ivIn1, ivOut5, ivOut6, tvIn1, tvOut5,
          tvOut6);
    }
    // Converts the id to its resource name so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
