/*
 * Binds the activity_business_category layout. The inflate methods create the view tree, and bind
 * looks up six child views in a fixed order inside a labeled block. The first missing view is
 * reported by resource name in a NullPointerException. The root must be a FrameLayout; it is
 * stored as rootView, which getRoot returns, and again as main.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class ActivityBusinessCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btCreateNew;

  @NonNull
  public final CardView cvShareToNew;

  @NonNull
  public final TextInputEditText editTextBusinessUserName;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Only bind calls this, after all six lookups have succeeded; the rootView and main arguments
   * are the same object.
   */
  private ActivityBusinessCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btCreateNew, @NonNull CardView cvShareToNew,
      @NonNull TextInputEditText editTextBusinessUserName, @NonNull FrameLayout main,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvProjectList,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btCreateNew = btCreateNew;
    this.cvShareToNew = cvShareToNew;
    this.editTextBusinessUserName = editTextBusinessUserName;
    this.main = main;
    this.progressGif = progressGif;
    this.rvProjectList = rvProjectList;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_business_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_create_new;
      TextView btCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btCreateNew == null) {
        break missingId;
      }

      id = R.id.cv_share_to_new;
      CardView cvShareToNew = ViewBindings.findChildViewById(rootView, id);
      if (cvShareToNew == null) {
        break missingId;
      }

      id = R.id.editTextBusinessUserName;
      TextInputEditText editTextBusinessUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBusinessUserName == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so id still holds
      // R.id.editTextBusinessUserName here. A root that is not a FrameLayout fails with
      // ClassCastException at this cast.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new ActivityBusinessCategoryBinding((FrameLayout) rootView, btCreateNew, cvShareToNew,
          editTextBusinessUserName, main, progressGif, rvProjectList, tvPageTitle);
    }
    // id holds the constant set just before the failing lookup; for example, it is
    // R.id.rv_project_list if that is the first missing view. getResourceName turns the id into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
