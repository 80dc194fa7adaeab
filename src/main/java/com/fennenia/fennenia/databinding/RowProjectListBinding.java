/*
 * Holds typed references to the views of one row_project_list row: three Buttons, four ImageViews,
 * a CardView, an EditText, three LinearLayouts and three TextViews. Both inflate overloads lead
 * into bind, which looks up fourteen IDs in a fixed order and builds the instance only when every
 * lookup succeeds. llProject is not searched for: it is the root itself. As a result, llProject
 * and getRoot() return the same LinearLayout object.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowProjectListBinding implements ViewBinding {
  /**
   * Same object as llProject; stored separately so getRoot can return it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCode;

  @NonNull
  public final Button btCodePy;

  @NonNull
  public final Button btDesign;

  /**
   * Typed as ImageView despite the bt prefix, so the bt_share view in the layout must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btShare;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Refers to the root view, not a descendant; bind assigns it by casting rather than by ID
   * lookup.
   */
  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvModified;

  @NonNull
  public final TextView tvShared;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is bind, after all lookups have returned non-null
   * views.
   */
  private RowProjectListBinding(@NonNull LinearLayout rootView, @NonNull Button btCode,
      @NonNull Button btCodePy, @NonNull Button btDesign, @NonNull ImageView btShare,
      @NonNull CardView cvTitle, @NonNull EditText etTitle, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull ImageView ivSave, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llTitle, @NonNull TextView tvModified,
      @NonNull TextView tvShared, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCode = btCode;
    this.btCodePy = btCodePy;
    this.btDesign = btDesign;
    this.btShare = btShare;
    this.cvTitle = cvTitle;
    this.etTitle = etTitle;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.llMenu = llMenu;
    this.llProject = llProject;
    this.llTitle = llTitle;
    this.tvModified = tvModified;
    this.tvShared = tvShared;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be built for the root. Attaching is kept false
    // so that the row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_project_list, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProjectListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block with id holding the ID that was not found.
    missingId: {
      id = R.id.bt_code;
      Button btCode = ViewBindings.findChildViewById(rootView, id);
      if (btCode == null) {
        break missingId;
      }

      id = R.id.bt_code_py;
      Button btCodePy = ViewBindings.findChildViewById(rootView, id);
      if (btCodePy == null) {
        break missingId;
      }

      id = R.id.bt_design;
      Button btDesign = ViewBindings.findChildViewById(rootView, id);
      if (btDesign == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.cv_title;
      CardView cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // findChildViewById searches only below the view it is given, so an ID on the root itself
      // would never match. The root is taken directly instead. The cast throws ClassCastException
      // if the root is not a LinearLayout.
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

      id = R.id.tv_shared;
      TextView tvShared = ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView is passed twice, once as the
      // root and once as llProject.
      return new RowProjectListBinding((LinearLayout) rootView, btCode, btCodePy, btDesign, btShare,
          cvTitle, etTitle, ivDelete, ivEdit, ivSave, llMenu, llProject, llTitle, tvModified,
          tvShared, tvTitle);
    }
    // If et_title is absent, for example, the lookups stop there with id holding et_title's ID,
    // and later views such as iv_delete are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
