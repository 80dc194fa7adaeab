/*
 * Binds the row_chapter layout, giving typed access to a button, a frame, an image, a card and
 * four text views under a LinearLayout root. Both inflate overloads create the tree and delegate
 * to bind, which resolves eight children by ID in order and throws with the name of the first
 * missing ID. Nothing in the binding changes after construction, so it describes exactly one
 * inflated row.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btButton;

  /**
   * Typed as FrameLayout, so the view with ID fv_title_2 must be a FrameLayout, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fvTitle2;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RowChapterBinding(@NonNull LinearLayout rootView, @NonNull Button btButton,
      @NonNull FrameLayout fvTitle2, @NonNull ImageView ivImage, @NonNull CardView parentLayout,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btButton = btButton;
    this.fvTitle2 = fvTitle2;
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so inflate returns the row rather than the parent;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.row_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Eight lookups follow, each guarded by a break, and the first one that returns null decides
      // which ID the exception names.
      id = R.id.bt_button;
      Button btButton = ViewBindings.findChildViewById(rootView, id);
      if (btButton == null) {
        break missingId;
      }

      id = R.id.fv_title_2;
      FrameLayout fvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (fvTitle2 == null) {
        break missingId;
      }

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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title_2 is checked last, so a layout missing only this view fails after all seven
      // earlier lookups have succeeded.
      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root cast is checked here, after the lookups, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new RowChapterBinding((LinearLayout) rootView, btButton, fvTitle2, ivImage, parentLayout,
          tvCategory, tvContent, tvTitle, tvTitle2);
    }
    // Example: if tv_content is absent, id equals R.id.tv_content at the break, and the message
    // ends with its resource name, which includes the package, the type id and the entry
    // tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
