/*
 * Wraps the inflated share-idea form so callers reach its close icon, share button, title, inner
 * container and seven text inputs through typed fields instead of repeated lookups. A caller
 * either inflates the layout through one of the two inflate methods or hands an already inflated
 * tree to bind. Both routes end in bind, which resolves every view and fails at once if one is
 * absent. The private constructor only stores what bind found, so each instance holds a complete,
 * non-null set of references that stay fixed for its lifetime.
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

public final class MenuShareIdeaBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the form; getRoot hands it out, and llShareIdea points to the
   * same object.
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
  public final TextInputEditText etDescription;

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
   * Same object as rootView, since bind takes it from the root cast rather than from an ID search.
   */
  @NonNull
  public final LinearLayout llShareIdea;

  @NonNull
  public final TextView shareMenuTitle;

  private MenuShareIdeaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseShare,
      @NonNull Button btShare, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etClass, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etSchool, @NonNull TextInputEditText etState,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShareIdea,
      @NonNull TextView shareMenuTitle) {
    this.rootView = rootView;
    this.btCloseShare = btCloseShare;
    this.btShare = btShare;
    this.etCity = etCity;
    this.etClass = etClass;
    this.etDescription = etDescription;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSchool = etSchool;
    this.etState = etState;
    this.llShare = llShare;
    this.llShareIdea = llShareIdea;
    this.shareMenuTitle = shareMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static MenuShareIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuShareIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // attaching; attaching happens in the next step instead, so a true flag with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.menu_share_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and builds the binding only when all are found; a
   * missing one ends the search at once.
   */
  @NonNull
  public static MenuShareIdeaBinding bind(@NonNull View rootView) {
    // Each lookup assigns its ID here first, so after a break this still holds the ID of the first
    // view not found. For example, if bt_close_share is found but bt_share is not, the message
    // names bt_share and the later IDs are never searched.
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

      id = R.id.et_description;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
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

      // Taken from the root itself with no search, so it cannot be reported missing, but a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llShareIdea = (LinearLayout) rootView;

      id = R.id.share_menu_title;
      TextView shareMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareMenuTitle == null) {
        break missingId;
      }

      return new MenuShareIdeaBinding((LinearLayout) rootView, btCloseShare, btShare, etCity,
          etClass, etDescription, etName, etPhone, etSchool, etState, llShare, llShareIdea,
          shareMenuTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
