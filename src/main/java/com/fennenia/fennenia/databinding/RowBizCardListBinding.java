/*
 * Holds typed references to the views of the row_biz_card_list layout, so callers can reach its
 * buttons, card, icons and text views without repeated lookups. Either inflate overload creates
 * the view tree and passes it to bind, which finds each required child by ID in a fixed order and
 * hands them all to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. The root must be a LinearLayout, and if any listed child is absent bind throws
 * instead of returning a partial binding.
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

/**
 * Every field is set once in the constructor and never changes, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class RowBizCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btActivity;

  @NonNull
  public final Button btBiz;

  @NonNull
  public final Button btBuy;

  @NonNull
  public final Button btCategory;

  @NonNull
  public final Button btProduct;

  /**
   * Unlike the other bt fields this one is an ImageView, so whatever view carries R.id.bt_share
   * must be an ImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btShare;

  @NonNull
  public final Button btView;

  @NonNull
  public final Button btViewExternal;

  @NonNull
  public final CardView cvTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvModified;

  @NonNull
  public final TextView tvTitle;

  private RowBizCardListBinding(@NonNull LinearLayout rootView, @NonNull Button btActivity,
      @NonNull Button btBiz, @NonNull Button btBuy, @NonNull Button btCategory,
      @NonNull Button btProduct, @NonNull ImageView btShare, @NonNull Button btView,
      @NonNull Button btViewExternal, @NonNull CardView cvTitle, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llProject, @NonNull LinearLayout llTitle,
      @NonNull TextView tvModified, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btActivity = btActivity;
    this.btBiz = btBiz;
    this.btBuy = btBuy;
    this.btCategory = btCategory;
    this.btProduct = btProduct;
    this.btShare = btShare;
    this.btView = btView;
    this.btViewExternal = btViewExternal;
    this.cvTitle = cvTitle;
    this.ivDelete = ivDelete;
    this.llMenu = llMenu;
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
  public static RowBizCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container; use the
    // three-argument form when the row will sit in a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBizCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters are built for it, and attaching is
    // done separately below so the value returned here is always the row, not the parent.
    View root = inflater.inflate(R.layout.row_biz_card_list, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBizCardListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Each step stores the ID in id before its lookup, so when a lookup returns null the break
      // leaves id holding exactly the missing view's ID; for example, if bt_activity and bt_biz
      // are found but bt_buy is not, id is R.id.bt_buy at the break and the exception names that
      // view.
      id = R.id.bt_activity;
      Button btActivity = ViewBindings.findChildViewById(rootView, id);
      if (btActivity == null) {
        break missingId;
      }

      id = R.id.bt_biz;
      Button btBiz = ViewBindings.findChildViewById(rootView, id);
      if (btBiz == null) {
        break missingId;
      }

      id = R.id.bt_buy;
      Button btBuy = ViewBindings.findChildViewById(rootView, id);
      if (btBuy == null) {
        break missingId;
      }

      id = R.id.bt_category;
      Button btCategory = ViewBindings.findChildViewById(rootView, id);
      if (btCategory == null) {
        break missingId;
      }

      id = R.id.bt_product;
      Button btProduct = ViewBindings.findChildViewById(rootView, id);
      if (btProduct == null) {
        break missingId;
      }

      id = R.id.bt_share;
      ImageView btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.bt_view;
      Button btView = ViewBindings.findChildViewById(rootView, id);
      if (btView == null) {
        break missingId;
      }

      id = R.id.bt_view_external;
      Button btViewExternal = ViewBindings.findChildViewById(rootView, id);
      if (btViewExternal == null) {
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

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself; the cast throws
      // ClassCastException if bind is given a root of another type.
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

      // Reached only when all fourteen lookups succeeded, so every field of the binding is
      // non-null as its annotations state.
      return new RowBizCardListBinding((LinearLayout) rootView, btActivity, btBiz, btBuy,
          btCategory, btProduct, btShare, btView, btViewExternal, cvTitle, ivDelete, llMenu,
          llProject, llTitle, tvModified, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry)
    // so the message identifies the view; this line runs only after a break, so id is always
    // assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
