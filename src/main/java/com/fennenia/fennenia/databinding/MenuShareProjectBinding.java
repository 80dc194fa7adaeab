/*
 * Holds typed references to the views of the share-project menu: a close icon, share and cancel
 * buttons, a spinner, an email field, an inner container and two title texts. The inflate methods
 * create the layout and pass it to bind, and bind can also take a tree inflated elsewhere. bind
 * finds each view and stops at the first absent one, reporting it by name. Otherwise it hands all
 * references to the private constructor, so a finished instance never has a null field.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuShareProjectBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; llShareMenu refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseShare;

  @NonNull
  public final Button btShare;

  @NonNull
  public final Button btShareCancel;

  @NonNull
  public final Spinner displaySpinner3;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final TextView shareMenuTitle;

  @NonNull
  public final TextView tvShareTitle;

  private MenuShareProjectBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseShare,
      @NonNull Button btShare, @NonNull Button btShareCancel, @NonNull Spinner displaySpinner3,
      @NonNull EditText etEmail, @NonNull LinearLayout llShare, @NonNull LinearLayout llShareMenu,
      @NonNull TextView shareMenuTitle, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.btCloseShare = btCloseShare;
    this.btShare = btShare;
    this.btShareCancel = btShareCancel;
    this.displaySpinner3 = displaySpinner3;
    this.etEmail = etEmail;
    this.llShare = llShare;
    this.llShareMenu = llShareMenu;
    this.shareMenuTitle = shareMenuTitle;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuShareProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuShareProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout params fit it; attaching waits for the explicit
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.menu_share_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuShareProjectBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; because it is set before each lookup, the error path after the
    // block knows which view was missing.
    int id;
    missingId: {
      id = R.id.bt_close_share;
      ImageView btCloseShare = ViewBindings.findChildViewById(rootView, id);
      if (btCloseShare == null) {
        break missingId;
      }

      id = R.id.bt_share;
      Button btShare = ViewBindings.findChildViewById(rootView, id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.bt_share_cancel;
      Button btShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (btShareCancel == null) {
        break missingId;
      }

      id = R.id.display_spinner_3;
      Spinner displaySpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (displaySpinner3 == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Not searched for: the root itself is cast, which throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      LinearLayout llShareMenu = (LinearLayout) rootView;

      id = R.id.share_menu_title;
      TextView shareMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only when all eight searches succeeded; the same root serves as both rootView and
      // llShareMenu.
      return new MenuShareProjectBinding((LinearLayout) rootView, btCloseShare, btShare,
          btShareCancel, displaySpinner3, etEmail, llShare, llShareMenu, shareMenuTitle,
          tvShareTitle);
    }
    // Turns the leftover ID into its resource name for the exception text; for example, when only
    // the tv_share_title search failed, that is the ID named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
