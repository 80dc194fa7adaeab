/*
 * Binds the views of the activity_code_space layout to typed fields, so callers can reach the
 * eighteen views without calling findViewById. Callers use one of the inflate methods, which
 * inflates the layout and passes the root to bind, or call bind directly on a root that is already
 * inflated. bind looks up each child by its resource ID and builds the binding only when every one
 * is found; otherwise it throws with the name of the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Holds the layout root and seventeen child views, all final and non-null once built, so a binding
 * never changes which views it points to.
 */
public final class ActivityCodeSpaceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btDesignSpace;

  @NonNull
  public final Button btInputCondition;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btSaveCode;

  @NonNull
  public final Button btUpload;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Declared as a CardView, so bind fails with a ClassCastException if the view with this ID is
   * another type.
   */
  @NonNull
  public final CardView ivShare;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvRow;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvSelectedDevice;

  /**
   * Private, so bind is the only way to get an instance; it passes each view it has already
   * checked for null.
   */
  private ActivityCodeSpaceBinding(@NonNull LinearLayout rootView, @NonNull Button btClear,
      @NonNull Button btDesignSpace, @NonNull Button btInputCondition, @NonNull Button btSave,
      @NonNull Button btSaveCode, @NonNull Button btUpload, @NonNull ImageView ivBack,
      @NonNull ImageView ivHome, @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh,
      @NonNull CardView ivShare, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvRow, @NonNull TextView tvProTitle,
      @NonNull TextView tvSelectedDevice) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btDesignSpace = btDesignSpace;
    this.btInputCondition = btInputCondition;
    this.btSave = btSave;
    this.btSaveCode = btSaveCode;
    this.btUpload = btUpload;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.ivShare = ivShare;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.progressGif = progressGif;
    this.rvRow = rvRow;
    this.tvProTitle = tvProTitle;
    this.tvSelectedDevice = tvSelectedDevice;
  }

  /**
   * Gives the view to hand to setContentView or to add to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; this suits an
   * activity's content view.
   */
  @NonNull
  public static ActivityCodeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; parent is used only to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_code_space, parent, false);
    // Attaching is done here by hand instead, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces from here as an exception, after the view may already have
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCodeSpaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call, and id is declared
    // outside it so it still holds the ID that failed.
    missingId: {
      // id is set before each lookup; for example, if bt_save is absent, the break leaves id as
      // R.id.bt_save.
      id = R.id.bt_clear;
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_design_space;
      Button btDesignSpace = ViewBindings.findChildViewById(rootView, id);
      if (btDesignSpace == null) {
        break missingId;
      }

      id = R.id.bt_input_condition;
      Button btInputCondition = ViewBindings.findChildViewById(rootView, id);
      if (btInputCondition == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_save_code;
      Button btSaveCode = ViewBindings.findChildViewById(rootView, id);
      if (btSaveCode == null) {
        break missingId;
      }

      id = R.id.bt_upload;
      Button btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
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

      id = R.id.iv_share;
      CardView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_row;
      RecyclerView rvRow = ViewBindings.findChildViewById(rootView, id);
      if (rvRow == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_device;
      TextView tvSelectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDevice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; bind called on any other view type
      // throws ClassCastException here.
      return new ActivityCodeSpaceBinding((LinearLayout) rootView, btClear, btDesignSpace,
          btInputCondition, btSave, btSaveCode, btUpload, ivBack, ivHome, ivMenu, ivRefresh, ivShare,
          llLogo, llMenu, progressGif, rvRow, tvProTitle, tvSelectedDevice);
    }
    // Turns the numeric ID back into its full resource name, in package:type/entry form, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers see it as an unchecked
    // error rather than a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
