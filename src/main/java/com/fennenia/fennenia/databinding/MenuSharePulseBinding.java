/*
 * Gives typed access to the share-pulse form: a close icon, share button, title, inner container
 * and six text inputs for name, phone, school, class, city and state. Callers inflate through
 * either inflate overload or pass an existing tree to bind; both routes end in bind, which
 * resolves the views in a fixed sequence. If any required view is absent, bind throws before an
 * object exists, so each constructed instance has every field set, and the fields never change
 * afterwards.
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

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class MenuSharePulseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseShare;

  @NonNull
  public final Button btShare;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etClass;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSchool;

  @NonNull
  public final TextInputEditText etState;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Same LinearLayout as rootView; it is the root cast, not a looked-up child.
   */
  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final TextView shareMenuTitle;

  private MenuSharePulseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseShare,
      @NonNull Button btShare, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etClass, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etSchool,
      @NonNull TextInputEditText etState, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareMenu, @NonNull TextView shareMenuTitle) {
    this.rootView = rootView;
    this.btCloseShare = btCloseShare;
    this.btShare = btShare;
    this.etCity = etCity;
    this.etClass = etClass;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSchool = etSchool;
    this.etState = etState;
    this.llShare = llShare;
    this.llShareMenu = llShareMenu;
    this.shareMenuTitle = shareMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSharePulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are left to whoever adds it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSharePulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching happens only in the next step; the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.menu_share_pulse, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first required view that is not found and throws NullPointerException naming it;
   * it does not collect all missing IDs.
   */
  @NonNull
  public static MenuSharePulseBinding bind(@NonNull View rootView) {
    // Updated before each search, so it names the failed lookup when the labeled block is left by
    // break. For example, a missing et_phone leaves R.id.et_phone here, and et_school onwards are
    // not searched.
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

      id = R.id.et_city;
      TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_class;
      TextInputEditText etClass = ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_school;
      TextInputEditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.et_state;
      TextInputEditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Cast without checking, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout llShareMenu = (LinearLayout) rootView;

      id = R.id.share_menu_title;
      TextView shareMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareMenuTitle == null) {
        break missingId;
      }

      return new MenuSharePulseBinding((LinearLayout) rootView, btCloseShare, btShare, etCity,
          etClass, etName, etPhone, etSchool, etState, llShare, llShareMenu, shareMenuTitle);
    }
    // getResourceName gives the ID's full resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
