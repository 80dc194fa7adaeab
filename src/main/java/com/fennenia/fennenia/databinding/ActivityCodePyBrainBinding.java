/*
 * Gives typed access to the views of the activity_code_py_brain layout: several action buttons,
 * header icons, a device spinner, a row list and a progress panel. Callers either use an inflate
 * overload, which creates the layout and forwards its root to bind, or call bind on a root they
 * already hold. bind checks the 17 required children in one fixed order and throws at the first
 * missing id. So no binding is ever built with a null field. The root is a LinearLayout and is
 * reachable only through getRoot, because this layout has no main field.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class ActivityCodePyBrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btClear;

  @NonNull
  public final Button btDesignSpace;

  @NonNull
  public final Button btExpand;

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

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvRow;

  @NonNull
  public final Spinner spinnerDevice;

  @NonNull
  public final TextView tvProTitle;

  /**
   * Private, so bind is the only caller. Every view has already passed its null check before
   * reaching this constructor.
   */
  private ActivityCodePyBrainBinding(@NonNull LinearLayout rootView, @NonNull Button btClear,
      @NonNull Button btDesignSpace, @NonNull Button btExpand, @NonNull Button btInputCondition,
      @NonNull Button btSave, @NonNull Button btSaveCode, @NonNull Button btUpload,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull ImageView ivMenu,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvRow,
      @NonNull Spinner spinnerDevice, @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btDesignSpace = btDesignSpace;
    this.btExpand = btExpand;
    this.btInputCondition = btInputCondition;
    this.btSave = btSave;
    this.btSaveCode = btSaveCode;
    this.btUpload = btUpload;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.ivMenu = ivMenu;
    this.ivRefresh = ivRefresh;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.progressGif = progressGif;
    this.rvRow = rvRow;
    this.spinnerDevice = spinnerDevice;
    this.tvProTitle = tvProTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodePyBrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodePyBrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below, so parent here only shapes layout params and
    // the binding still wraps the new root. If attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_code_py_brain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodePyBrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, which ties the thrown message to the exact failed view.
    // For example, with bt_save and rv_row both absent, the block breaks at the fifth check and
    // reports bt_save.
    missingId: {
      id = R.id.bt_clear;
      // The generic lookup is cast to Button at this assignment. A view of another class under
      // this id throws ClassCastException instead of following the missing-id path.
      Button btClear = ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_design_space;
      Button btDesignSpace = ViewBindings.findChildViewById(rootView, id);
      if (btDesignSpace == null) {
        break missingId;
      }

      id = R.id.bt_expand;
      Button btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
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

      id = R.id.spinner_device;
      Spinner spinnerDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      // This cast runs only after all 17 lookups have passed. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new ActivityCodePyBrainBinding((LinearLayout) rootView, btClear, btDesignSpace,
          btExpand, btInputCondition, btSave, btSaveCode, btUpload, ivBack, ivHome, ivMenu,
          ivRefresh, llLogo, llMenu, progressGif, rvRow, spinnerDevice, tvProTitle);
    }
    // Reached only through a break. getResourceName converts the integer id to its
    // package:type/name form for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
