/*
 * Gives typed access to the menu_create_card layout: a LinearLayout root holding an ImageView, two
 * Buttons, three Material TextInputEditText fields and a TextView. Every instance comes from bind,
 * reached directly or through either inflate overload. bind checks the children one after another
 * in a fixed order and reports the first absent one by resource name in a NullPointerException.
 * Otherwise it passes all of them to the private constructor. All references are final, so a
 * binding stays tied to the one view tree it was built from.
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

public final class MenuCreateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseCreate;

  @NonNull
  public final Button btnCreateBusiness;

  @NonNull
  public final Button btnVerifyUserName;

  @NonNull
  public final TextInputEditText editTextBusinessUserName;

  @NonNull
  public final TextInputEditText etBusinessPhone;

  @NonNull
  public final TextInputEditText etBusinessWhatsapp;

  /**
   * Refers to the root layout, not a nested child; bind sets it from the cast root.
   */
  @NonNull
  public final LinearLayout llCreateNew;

  @NonNull
  public final TextView shareWhatsapp;

  /**
   * Private, so no instance can exist with one of its views missing; bind is the only caller.
   */
  private MenuCreateCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCloseCreate,
      @NonNull Button btnCreateBusiness, @NonNull Button btnVerifyUserName,
      @NonNull TextInputEditText editTextBusinessUserName,
      @NonNull TextInputEditText etBusinessPhone, @NonNull TextInputEditText etBusinessWhatsapp,
      @NonNull LinearLayout llCreateNew, @NonNull TextView shareWhatsapp) {
    this.rootView = rootView;
    this.btCloseCreate = btCloseCreate;
    this.btnCreateBusiness = btnCreateBusiness;
    this.btnVerifyUserName = btnVerifyUserName;
    this.editTextBusinessUserName = editTextBusinessUserName;
    this.etBusinessPhone = etBusinessPhone;
    this.etBusinessWhatsapp = etBusinessWhatsapp;
    this.llCreateNew = llCreateNew;
    this.shareWhatsapp = shareWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCreateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root is detached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCreateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so one bind call serves both cases. A
    // non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.menu_create_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCreateCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed check jumps past the return to the code after this block, carrying the id that was
    // last assigned.
    missingId: {
      id = R.id.bt_close_create;
      ImageView btCloseCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCloseCreate == null) {
        break missingId;
      }

      id = R.id.btnCreateBusiness;
      Button btnCreateBusiness = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBusiness == null) {
        break missingId;
      }

      id = R.id.btnVerifyUserName;
      Button btnVerifyUserName = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyUserName == null) {
        break missingId;
      }

      id = R.id.editTextBusinessUserName;
      // The generic result is cast to TextInputEditText on assignment. A view with this id but of
      // another class therefore throws ClassCastException here instead of being reported as
      // missing.
      TextInputEditText editTextBusinessUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBusinessUserName == null) {
        break missingId;
      }

      id = R.id.et_business_phone;
      TextInputEditText etBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessPhone == null) {
        break missingId;
      }

      id = R.id.et_business_whatsapp;
      TextInputEditText etBusinessWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessWhatsapp == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so id is not reassigned for this step.
      LinearLayout llCreateNew = (LinearLayout) rootView;

      id = R.id.share_whatsapp;
      TextView shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      // The root effectively appears twice in the arguments, once as rootView and once as
      // llCreateNew.
      return new MenuCreateCardBinding((LinearLayout) rootView, btCloseCreate, btnCreateBusiness,
          btnVerifyUserName, editTextBusinessUserName, etBusinessPhone, etBusinessWhatsapp,
          llCreateNew, shareWhatsapp);
    }
    // Example: if every view is found except share_whatsapp, id was last set to
    // R.id.share_whatsapp. getResourceName then turns it into a package:id/share_whatsapp name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
