/*
 * Binds the share-teacher form: a close icon, share button, title, inner container and six text
 * inputs for name, phone, school, class, city and state, each exposed as a typed final field. Both
 * inflate overloads create the layout and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind searches for each required view in order and throws, naming the first one it
 * cannot find. Otherwise the private constructor stores the full set, so no field of a built
 * instance is null.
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

public final class MenuShareTeacherBinding implements ViewBinding {
  /**
   * Top-level LinearLayout returned by getRoot; llShareMenu is the same object.
   */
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

  @NonNull
  public final LinearLayout llShareMenu;

  @NonNull
  public final TextView shareMenuTitle;

  private MenuShareTeacherBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseShare,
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
  public static MenuShareTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuShareTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually below lets one code path handle both
    // choices; the parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.menu_share_teacher, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuShareTeacherBinding bind(@NonNull View rootView) {
    // Records the ID of the view being searched, so the code after the labeled block can report
    // which one was missing.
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

      // Searched just before the root is taken as llShareMenu; if only this view is missing, the
      // message names ll_share.
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Needs no search because the root itself is this container; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llShareMenu = (LinearLayout) rootView;

      id = R.id.share_menu_title;
      TextView shareMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareMenuTitle == null) {
        break missingId;
      }

      // Reached only when every search succeeded, which is why the constructor can take all of its
      // arguments as non-null.
      return new MenuShareTeacherBinding((LinearLayout) rootView, btCloseShare, btShare, etCity,
          etClass, etName, etPhone, etSchool, etState, llShare, llShareMenu, shareMenuTitle);
    }
    // Converts the numeric ID into its resource name, so the exception shows the view's ID name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
