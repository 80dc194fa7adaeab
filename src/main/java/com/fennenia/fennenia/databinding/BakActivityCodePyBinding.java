/*
 * Wraps the bak_activity_code_py layout. inflate creates the view tree from that resource, and
 * bind finds sixteen child views under the LinearLayout root: six buttons, four ImageViews, three
 * LinearLayouts, a RecyclerView, a Spinner and a TextView. The constructor only copies references,
 * so every check lives in bind. bind returns only when all sixteen views were found and otherwise
 * throws, naming the first one missing. Callers go through inflate or bind, since the constructor
 * is private.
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

public final class BakActivityCodePyBinding implements ViewBinding {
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
   * Takes the root plus the sixteen views in field order. bind must pass them in exactly this
   * order: several parameters share a type, so a swap would still compile yet wire the wrong view
   * to a field.
   */
  private BakActivityCodePyBinding(@NonNull LinearLayout rootView, @NonNull Button btClear,
      @NonNull Button btDesignSpace, @NonNull Button btExpand, @NonNull Button btInputCondition,
      @NonNull Button btSave, @NonNull Button btUpload, @NonNull ImageView ivBack,
      @NonNull ImageView ivHome, @NonNull ImageView ivMenu, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu, @NonNull LinearLayout progressGif,
      @NonNull RecyclerView rvRow, @NonNull Spinner spinnerDevice, @NonNull TextView tvProTitle) {
    this.rootView = rootView;
    this.btClear = btClear;
    this.btDesignSpace = btDesignSpace;
    this.btExpand = btExpand;
    this.btInputCondition = btInputCondition;
    this.btSave = btSave;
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
  public static BakActivityCodePyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BakActivityCodePyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, while a non-null parent still sets the layout
    // params. The addView below attaches instead, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bak_activity_code_py, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BakActivityCodePyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw. Each step
    // assigns id before searching, so the id at a break is the first absent view in the order
    // listed. For example, if iv_menu and rv_row are both missing, the message names iv_menu.
    missingId: {
      id = R.id.bt_clear;
      // If a view has this id but a different type, the cast throws ClassCastException instead of
      // reaching the missing-view path.
      Button btClear = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btClear == null) {
        break missingId;
      }

      id = R.id.bt_design_space;
      Button btDesignSpace = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btDesignSpace == null) {
        break missingId;
      }

      id = R.id.bt_expand;
      Button btExpand = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.bt_input_condition;
      Button btInputCondition = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btInputCondition == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_upload;
      Button btUpload = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_row;
      // The RecyclerView is located like the other views, and nothing here sets an adapter or
      // layout manager on it.
      RecyclerView rvRow = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRow == null) {
        break missingId;
      }

      id = R.id.spinner_device;
      Spinner spinnerDevice = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. rootView is cast to
      // LinearLayout, which throws ClassCastException if the layout root is another type.
      return new BakActivityCodePyBinding((LinearLayout) rootView, btClear, btDesignSpace, btExpand,
          btInputCondition, btSave, btUpload, ivBack, ivHome, ivMenu, ivRefresh, llLogo, llMenu,
          progressGif, rvRow, spinnerDevice, tvProTitle);
    }
    // Reached only through a break. getResourceName maps the stored id to its package:type/entry
    // name, so in the case above the text ends with id/iv_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
