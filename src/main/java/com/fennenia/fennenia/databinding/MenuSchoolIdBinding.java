/*
 * Inflates or binds the menu_school_id layout and exposes its close icon, button, text input,
 * inner layout and title as typed fields. inflate creates the view tree and passes it to bind.
 * bind looks up each child by id and throws naming the first absent one, or builds the instance
 * through the private constructor. llSchoolId is the root itself, while llShare is a separate
 * LinearLayout found inside it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class MenuSchoolIdBinding implements ViewBinding {
  /**
   * Set from the view given to bind; the same object is stored in llSchoolId.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseSchoolId;

  @NonNull
  public final Button btSchoolId;

  /**
   * A Material TextInputEditText, so the view found for et_school_id must be of that type or a
   * subclass.
   */
  @NonNull
  public final TextInputEditText etSchoolId;

  @NonNull
  public final LinearLayout llSchoolId;

  /**
   * Unlike llSchoolId, this is a descendant found by the ll_share id, not the root.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView shareMenuTitle;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private MenuSchoolIdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseSchoolId,
      @NonNull Button btSchoolId, @NonNull TextInputEditText etSchoolId,
      @NonNull LinearLayout llSchoolId, @NonNull LinearLayout llShare,
      @NonNull TextView shareMenuTitle) {
    this.rootView = rootView;
    this.btCloseSchoolId = btCloseSchoolId;
    this.btSchoolId = btSchoolId;
    this.etSchoolId = etSchoolId;
    this.llSchoolId = llSchoolId;
    this.llShare = llShare;
    this.shareMenuTitle = shareMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSchoolIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSchoolIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate itself and done by the explicit addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.menu_school_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSchoolIdBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // Checks go in field-name order, so if both et_school_id and share_menu_title are absent,
    // et_school_id is reported.
    missingId: {
      id = R.id.bt_close_school_id;
      ImageView btCloseSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (btCloseSchoolId == null) {
        break missingId;
      }

      id = R.id.bt_school_id;
      Button btSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (btSchoolId == null) {
        break missingId;
      }

      id = R.id.et_school_id;
      TextInputEditText etSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolId == null) {
        break missingId;
      }

      // Taken from the root by cast, because the root is not among its own descendants; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llSchoolId = (LinearLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.share_menu_title;
      TextView shareMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareMenuTitle == null) {
        break missingId;
      }

      return new MenuSchoolIdBinding((LinearLayout) rootView, btCloseSchoolId, btSchoolId,
          etSchoolId, llSchoolId, llShare, shareMenuTitle);
    }
    // id holds the lookup that broke out, and getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
