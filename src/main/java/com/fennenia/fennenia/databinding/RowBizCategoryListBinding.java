/*
 * Binds the row_biz_category_list layout: an edit button, a delete icon, a title card and two text
 * views, plus the root LinearLayout. inflate builds the view tree and delegates to bind, which
 * looks up the six children by ID and fails fast with the first missing ID. The root serves both
 * as getRoot's result and as llProject.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowBizCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btEdit;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Same object as the root view; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvModified;

  @NonNull
  public final TextView tvTitle;

  private RowBizCategoryListBinding(@NonNull LinearLayout rootView, @NonNull Button btEdit,
      @NonNull CardView cvTitle, @NonNull ImageView ivDelete, @NonNull LinearLayout llProject,
      @NonNull LinearLayout llTitle, @NonNull TextView tvModified, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btEdit = btEdit;
    this.cvTitle = cvTitle;
    this.ivDelete = ivDelete;
    this.llProject = llProject;
    this.llTitle = llTitle;
    this.tvModified = tvModified;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBizCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container-specific layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBizCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself; a true attachToParent then adds it
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_biz_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBizCategoryListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The lookups run in this order, so if several views are missing, the exception reports the
      // first absent one among bt_edit, cv_title, iv_delete, ll_title, tv_modified and tv_title.
      id = R.id.bt_edit;
      Button btEdit = ViewBindings.findChildViewById(rootView, id);
      if (btEdit == null) {
        break missingId;
      }

      id = R.id.cv_title;
      CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, before the remaining
      // lookups run.
      LinearLayout llProject = (LinearLayout) rootView;

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_modified;
      TextView tvModified = ViewBindings.findChildViewById(rootView, id);
      if (tvModified == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowBizCategoryListBinding((LinearLayout) rootView, btEdit, cvTitle, ivDelete,
          llProject, llTitle, tvModified, tvTitle);
    }
    // Example: a layout lacking only tv_modified leaves id at R.id.tv_modified, and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
