/*
 * Binds the row_bt_remote layout: an image, a card and two text views for title and category under
 * a LinearLayout root. inflate creates the tree and passes it to bind, which looks up the four
 * children by ID in a fixed order. bind either returns a complete binding or throws naming the
 * first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowBtRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A CardView found by ID within the row; getRoot returns the outer LinearLayout instead.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private RowBtRemoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull CardView parentLayout, @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBtRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes of the root that depend on a container are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBtRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_bt_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBtRemoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order matters only for error reporting: with both iv_image and tv_title missing, the break
      // happens at iv_image, and that ID is reported.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the cast of the root to LinearLayout is the
      // last check that can fail.
      return new RowBtRemoteBinding((LinearLayout) rootView, ivImage, parentLayout, tvCategory,
          tvTitle);
    }
    // A missing view raises NullPointerException here at bind time, so no binding with a null
    // field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
