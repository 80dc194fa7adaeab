/*
 * Binds the views of the activity_project_list_bot layout to typed final fields so callers reach
 * them without repeated findViewById calls. Callers either inflate the layout through one of the
 * inflate methods, or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up every required id in a fixed order and calls the private constructor only once all of them
 * are found. If any lookup fails, no binding object is created and the first missing id is
 * reported. After construction the object only hands out the stored references; the class itself
 * adds no state or listeners.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fennenia.fennenia.R;

/**
 * Each instance belongs to exactly one inflated view tree, and every field is final, so rebinding
 * a new tree means creating a new instance through bind.
 */
public final class ActivityProjectListBotBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed root to FrameLayout, so
   * the layout's top-level element has to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btCreate;

  @NonNull
  public final Button btReload;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final ImageView btSortDate;

  @NonNull
  public final ImageView btSortTitle;

  /**
   * The coordinator layout is a descendant found by id, not the root, which is the FrameLayout
   * held in rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final CardView cvSharedCount;

  @NonNull
  public final EditText etSearch;

  /**
   * The edit text and its TextInputLayout wrapper are bound as two separate fields, and bind
   * requires both ids to be present.
   */
  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputLayout etTitleLayout;

  @NonNull
  public final CollapsingToolbarLayout idCollapsingToolbarLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llFilterMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMyProject;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final LinearLayout llProjectList;

  @NonNull
  public final LinearLayout llSharedProject;

  /**
   * Despite its name, this field is a NestedScrollView found by id under the root; it is not
   * rootView.
   */
  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final LinearLayout progressGif;

  /**
   * Both lists are bound here, but no adapter or layout manager is set by this class; callers must
   * configure each RecyclerView themselves.
   */
  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final RecyclerView rvProjectListShared;

  @NonNull
  public final TextView tvClickMy;

  @NonNull
  public final TextView tvClickShare;

  @NonNull
  public final TextView tvSharedCount;

  @NonNull
  public final TextView tvSortBy;

  private ActivityProjectListBotBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btCreate, @NonNull Button btReload,
      @NonNull ImageView btSearch, @NonNull ImageView btSortDate, @NonNull ImageView btSortTitle,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CardView cvSearch,
      @NonNull CardView cvSharedCount, @NonNull EditText etSearch,
      @NonNull TextInputEditText etTitle, @NonNull TextInputLayout etTitleLayout,
      @NonNull CollapsingToolbarLayout idCollapsingToolbarLayout, @NonNull ImageView ivImage,
      @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh, @NonNull LinearLayout llFilterMenu,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llMyProject,
      @NonNull LinearLayout llNoInternet, @NonNull LinearLayout llProjectList,
      @NonNull LinearLayout llSharedProject, @NonNull NestedScrollView parentView,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvProjectList,
      @NonNull RecyclerView rvProjectListShared, @NonNull TextView tvClickMy,
      @NonNull TextView tvClickShare, @NonNull TextView tvSharedCount,
      @NonNull TextView tvSortBy) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btCreate = btCreate;
    this.btReload = btReload;
    this.btSearch = btSearch;
    this.btSortDate = btSortDate;
    this.btSortTitle = btSortTitle;
    this.coordinatorLayout = coordinatorLayout;
    this.cvSearch = cvSearch;
    this.cvSharedCount = cvSharedCount;
    this.etSearch = etSearch;
    this.etTitle = etTitle;
    this.etTitleLayout = etTitleLayout;
    this.idCollapsingToolbarLayout = idCollapsingToolbarLayout;
    this.ivImage = ivImage;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.llFilterMenu = llFilterMenu;
    this.llLogo = llLogo;
    this.llMyProject = llMyProject;
    this.llNoInternet = llNoInternet;
    this.llProjectList = llProjectList;
    this.llSharedProject = llSharedProject;
    this.parentView = parentView;
    this.progressGif = progressGif;
    this.rvProjectList = rvProjectList;
    this.rvProjectListShared = rvProjectListShared;
    this.tvClickMy = tvClickMy;
    this.tvClickShare = tvClickShare;
    this.tvSharedCount = tvSharedCount;
    this.tvSortBy = tvSortBy;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers can use it
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was given to bind, not a copy, so it can be passed straight
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so any
    // layout attributes on the root element are not applied; use the three-argument overload when
    // a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is then used only to build layout
    // params, and adding the view happens explicitly below, so the returned root is the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_project_list_bot, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added, so an id lookup failure throws even though the view
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required ids, such as one inflated by setContentView.
   * A root that is not a FrameLayout fails at the cast before the constructor, and a missing id
   * fails with the exception at the end.
   */
  @NonNull
  public static ActivityProjectListBotBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code,
    // with id still holding the id that was just tried. For example, if appBarLayout is found but
    // bt_create is not, id equals R.id.bt_create when the break happens, and that name goes into
    // the message.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the type check happens at this assignment; a view that
      // has this id but a different class makes bind throw ClassCastException instead of reporting
      // a missing id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Every later lookup follows the same three steps: set id, look the view up, and break on
      // null. Keeping id assigned before each lookup is what makes the error message name the
      // correct view.
      id = R.id.bt_create;
      Button btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
        break missingId;
      }

      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.bt_search;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_sort_date;
      ImageView btSortDate = ViewBindings.findChildViewById(rootView, id);
      if (btSortDate == null) {
        break missingId;
      }

      id = R.id.bt_sort_title;
      ImageView btSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (btSortTitle == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.cv_shared_count;
      CardView cvSharedCount = ViewBindings.findChildViewById(rootView, id);
      if (cvSharedCount == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_title_layout;
      TextInputLayout etTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (etTitleLayout == null) {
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

      id = R.id.ll_filter_menu;
      LinearLayout llFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (llFilterMenu == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_my_project;
      LinearLayout llMyProject = ViewBindings.findChildViewById(rootView, id);
      if (llMyProject == null) {
        break missingId;
      }

      id = R.id.ll_no_internet;
      LinearLayout llNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (llNoInternet == null) {
        break missingId;
      }

      id = R.id.ll_project_list;
      LinearLayout llProjectList = ViewBindings.findChildViewById(rootView, id);
      if (llProjectList == null) {
        break missingId;
      }

      id = R.id.ll_shared_project;
      LinearLayout llSharedProject = ViewBindings.findChildViewById(rootView, id);
      if (llSharedProject == null) {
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

      id = R.id.rv_project_list_shared;
      RecyclerView rvProjectListShared = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectListShared == null) {
        break missingId;
      }

      id = R.id.tv_click_my;
      TextView tvClickMy = ViewBindings.findChildViewById(rootView, id);
      if (tvClickMy == null) {
        break missingId;
      }

      id = R.id.tv_click_share;
      TextView tvClickShare = ViewBindings.findChildViewById(rootView, id);
      if (tvClickShare == null) {
        break missingId;
      }

      id = R.id.tv_shared_count;
      TextView tvSharedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the argument order must match the
      // constructor's parameter list, since several neighbours share a type and a swap would still
      // compile.
      return new ActivityProjectListBotBinding((FrameLayout) rootView, appBarLayout, btCreate,
          btReload, btSearch, btSortDate, btSortTitle, coordinatorLayout, cvSearch, cvSharedCount,
          etSearch, etTitle, etTitleLayout, idCollapsingToolbarLayout, ivImage, ivMenu, ivRefresh,
          llFilterMenu, llLogo, llMyProject, llNoInternet, llProjectList, llSharedProject,
          parentView, progressGif, rvProjectList, rvProjectListShared, tvClickMy, tvClickShare,
          tvSharedCount, tvSortBy);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g.
    // com.fennenia.fennenia:id/bt_create, which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a caller never holds an instance with a
    // null field; inflate lets this exception pass up to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
