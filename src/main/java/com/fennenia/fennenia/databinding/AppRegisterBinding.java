/*
 * Wraps the app_register layout. inflate creates the form from the resource, and bind locates the
 * register button and eight TextInputEditText fields under the LinearLayout root. The constructor
 * only stores references; all checking happens in bind. bind either returns a binding with every
 * field set or throws for the first id it did not find. getRoot returns the same LinearLayout that
 * bind received.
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

public final class AppRegisterBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AppRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btRegister,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etClass,
      @NonNull TextInputEditText etCountry, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etRef, @NonNull TextInputEditText etSchool) {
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
  public static AppRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, while a non-null parent still shapes the layout
    // params. The addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.app_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in the order written: the button first, then the fields in alphabetical id
    // order from et_city to et_school. id is updated before each search, so a break carries the
    // first missing one. If et_email and et_phone are both absent, the message names et_email.
    missingId: {
      id = R.id.bt_register;
      Button btRegister = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.et_city;
      // If a view has this id but is not a TextInputEditText, the cast throws ClassCastException
      // instead of taking the missing-view path.
      TextInputEditText etCity = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_class;
      TextInputEditText etClass = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etClass == null) {
        break missingId;
      }

      id = R.id.et_country;
      TextInputEditText etCountry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_ref;
      TextInputEditText etRef = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.et_school;
      TextInputEditText etSchool = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      return new AppRegisterBinding((LinearLayout) rootView, btRegister, etCity, etClass, etCountry,
          etEmail, etName, etPhone, etRef, etSchool);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
