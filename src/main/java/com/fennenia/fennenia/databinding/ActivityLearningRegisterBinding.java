/*
 * Binds the views of the activity_learning_register layout, whose bound views are one button and
 * eight text input fields, to typed final fields. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID in declaration order and builds the object
 * through the private constructor only when all of them are present. The first missing view aborts
 * binding with a NullPointerException naming its ID, so no field of an instance is ever null.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class ActivityLearningRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etClass;

  @NonNull
  public final TextInputEditText etCountry;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etRef;

  @NonNull
  public final TextInputEditText etSchool;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityLearningRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btRegister, @NonNull TextInputEditText etCity,
      @NonNull TextInputEditText etClass, @NonNull TextInputEditText etCountry,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etRef,
      @NonNull TextInputEditText etSchool) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.etCity = etCity;
    this.etClass = etClass;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRef = etRef;
    this.etSchool = etSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it. Otherwise
   * parent only supplies layout params, since inflate is passed false and returns the inflated
   * root rather than the parent.
   */
  @NonNull
  public static ActivityLearningRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learning_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the view just found missing.
      // For example, if et_email and et_ref are both absent, et_email is reported, because it is
      // checked first.
      id = R.id.bt_register;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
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

      id = R.id.et_country;
      TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.et_ref;
      TextInputEditText etRef = ViewBindings.findChildViewById(rootView, id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.et_school;
      TextInputEditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // lookup succeeded.
      return new ActivityLearningRegisterBinding((LinearLayout) rootView, btRegister, etCity,
          etClass, etCountry, etEmail, etName, etPhone, etRef, etSchool);
    }
    // Resolves id to its full package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
