/*
 * Holds typed references to the views of the activity_learning_space layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller holding an already
 * inflated root can call bind directly. bind looks up seventeen ids beneath the root in a fixed
 * order and passes the results to the private constructor. An instance exists only when every
 * lookup succeeds; the first missing id stops construction with a NullPointerException naming it.
 * The fields are final and never change after construction.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fennenia.fennenia.R;

public final class ActivityLearningSpaceBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so a root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view found under the id of the matching name. Its declared class
   * must agree with the layout element, because bind assigns the lookup result straight into a
   * variable of that class and a mismatch throws ClassCastException at that assignment.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btReload;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView cvLevel1;

  @NonNull
  public final CardView cvLevel2;

  @NonNull
  public final CardView cvLevel3;

  @NonNull
  public final CollapsingToolbarLayout idCollapsingToolbarLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivYoutube;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llNoInternet;

  @NonNull
  public final NestedScrollView parentView;

  @NonNull
  public final LinearLayout progressGif;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null.
   */
  private ActivityLearningSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btReload,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CardView cvLevel1,
      @NonNull CardView cvLevel2, @NonNull CardView cvLevel3,
      @NonNull CollapsingToolbarLayout idCollapsingToolbarLayout, @NonNull ImageView ivImage,
      @NonNull ImageView ivLock, @NonNull ImageView ivMenu, @NonNull ImageView ivNote,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivYoutube, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llNoInternet, @NonNull NestedScrollView parentView,
      @NonNull LinearLayout progressGif) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btReload = btReload;
    this.coordinatorLayout = coordinatorLayout;
    this.cvLevel1 = cvLevel1;
    this.cvLevel2 = cvLevel2;
    this.cvLevel3 = cvLevel3;
    this.idCollapsingToolbarLayout = idCollapsingToolbarLayout;
    this.ivImage = ivImage;
    this.ivLock = ivLock;
    this.ivMenu = ivMenu;
    this.ivNote = ivNote;
    this.ivRefresh = ivRefresh;
    this.ivYoutube = ivYoutube;
    this.llLogo = llLogo;
    this.llNoInternet = llNoInternet;
    this.parentView = parentView;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view object that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityLearningSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout parameters. When attachToParent
    // is true the root is added afterwards with addView, so parent must be non-null in that case
    // or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_learning_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id
    // holding the view that was missing; the return inside the block is reached only when all
    // lookups succeed.
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported: if both bt_reload and
      // iv_lock are absent, the message names bt_reload.
      id = R.id.appBarLayout;
      // findChildViewById searches beneath the root and returns null, rather than throwing, when
      // no view has the id.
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

      id = R.id.cv_level_1;
      CardView cvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (cvLevel1 == null) {
        break missingId;
      }

      id = R.id.cv_level_2;
      CardView cvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (cvLevel2 == null) {
        break missingId;
      }

      id = R.id.cv_level_3;
      CardView cvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (cvLevel3 == null) {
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

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_youtube;
      ImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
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

      // The root is cast only after all children are found, so a root that is not a FrameLayout
      // fails only once every lookup has passed.
      return new ActivityLearningSpaceBinding((FrameLayout) rootView, appBarLayout, btReload,
          coordinatorLayout, cvLevel1, cvLevel2, cvLevel3, idCollapsingToolbarLayout, ivImage,
          ivLock, ivMenu, ivNote, ivRefresh, ivYoutube, llLogo, llNoInternet, parentView,
          progressGif);
    }
    // getResourceName returns the package:type/entry form, so a missing parent_view gives a
    // message ending in :id/parent_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
