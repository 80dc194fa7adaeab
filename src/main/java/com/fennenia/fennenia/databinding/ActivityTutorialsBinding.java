/*
 * Binds the activity_tutorials layout, whose FrameLayout root holds twelve looked-up views. Both
 * inflate overloads end in bind. bind looks up each view by id in field order and passes them to
 * the private constructor only when all twelve are present; otherwise it throws, naming the first
 * id that was not found. Once construction succeeds, every field is final and non-null.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennenia.fennenia.R;

public final class ActivityTutorialsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btReload;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout idCollapsingToolbarLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llNoInternet;

  /**
   * A NestedScrollView found by id under the root, not the root itself.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final LinearLayout progressGif;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView; the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvProjectList;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing view.
   */
  private ActivityTutorialsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btReload,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout idCollapsingToolbarLayout, @NonNull ImageView ivImage,
      @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llNoInternet, @NonNull NestedScrollView parentView,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvProjectList) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btReload = btReload;
    this.coordinatorLayout = coordinatorLayout;
    this.idCollapsingToolbarLayout = idCollapsingToolbarLayout;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.llLogo = llLogo;
    this.llNoInternet = llNoInternet;
    this.parentView = parentView;
    this.progressGif = progressGif;
    this.rvProjectList = rvProjectList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes produce no LayoutParams at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build LayoutParams. Attaching is false because
    // inflate would otherwise return parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_tutorials, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this labelled block, skipping the return and leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.id_collapsingToolbarLayout;
      CollapsingToolbarLayout idCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.parent_view;
      NestedScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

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

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a FrameLayout.
      return new ActivityTutorialsBinding((FrameLayout) rootView, appBarLayout, btReload,
          coordinatorLayout, idCollapsingToolbarLayout, ivImage, ivMenu, ivRefresh, llLogo,
          llNoInternet, parentView, progressGif, rvProjectList);
    }
    // For example, if ll_logo is the first missing id, id is R.id.ll_logo here and the lookups for
    // ll_no_internet through rv_project_list never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
