/*
 * Binds one row_question row: a LinearLayout root holding an ImageView and four TextViews, one
 * named for the question and three for answers. inflate builds the tree from row_question and
 * passes it to bind. bind resolves the five children in order and creates the instance only when
 * none is missing.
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

public final class RowQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * tvAns1 to tvAns3 are fixed fields, so the layout must contain tv_ans_1, tv_ans_2 and tv_ans_3
   * for bind to succeed.
   */
  @NonNull
  public final TextView tvAns1;

  @NonNull
  public final TextView tvAns2;

  @NonNull
  public final TextView tvAns3;

  @NonNull
  public final TextView tvQuestion;

  private RowQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAns1, @NonNull TextView tvAns2, @NonNull TextView tvAns3,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAns1 = tvAns1;
    this.tvAns2 = tvAns2;
    this.tvAns3 = tvAns3;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root. Attaching happens below, so that the row
    // root is returned and bound.
    View root = inflater.inflate(R.layout.row_question, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id set to the ID of the view that was not found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_ans_1;
      TextView tvAns1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns1 == null) {
        break missingId;
      }

      id = R.id.tv_ans_2;
      TextView tvAns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns2 == null) {
        break missingId;
      }

      id = R.id.tv_ans_3;
      TextView tvAns3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAns3 == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of row_question is not a LinearLayout.
      return new RowQuestionBinding((LinearLayout) rootView, ivImage, tvAns1, tvAns2, tvAns3,
          tvQuestion);
    }
    // For a missing tv_ans_2, tv_ans_3 and tv_question are never looked up, and the message names
    // tv_ans_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
