/*
 * Gives typed access to the views of the menu_share_whatsapp layout, so callers use fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child in a fixed order and calls the private constructor only when
 * all of them are found. A missing child ends binding with a NullPointerException naming its
 * resource id. The finished object holds only final references and keeps no other state.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fennenia.fennenia.R;

public final class MenuShareWhatsappBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot. The same object is also exposed as
   * llShareWhatsapp, because the layout's root carries that id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btCloseWhatsapp;

  @NonNull
  public final TextView btShareToContact;

  @NonNull
  public final TextView btShareToNew;

  @NonNull
  public final CardView cvShareToContact;

  @NonNull
  public final CardView cvShareToNew;

  @NonNull
  public final TextInputEditText etWhatsappMessage;

  @NonNull
  public final TextInputEditText etWhatsappPhone;

  @NonNull
  public final TextInputLayout etWhatsappPhoneHint;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView ivWhatsappBiz;

  /**
   * Never looked up by id. bind fills it by casting the root, so it is always the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout llShareWhatsapp;

  @NonNull
  public final TextView shareWhatsapp;

  private MenuShareWhatsappBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btCloseWhatsapp, @NonNull TextView btShareToContact,
      @NonNull TextView btShareToNew, @NonNull CardView cvShareToContact,
      @NonNull CardView cvShareToNew, @NonNull TextInputEditText etWhatsappMessage,
      @NonNull TextInputEditText etWhatsappPhone, @NonNull TextInputLayout etWhatsappPhoneHint,
      @NonNull ImageView ivWhatsapp, @NonNull ImageView ivWhatsappBiz,
      @NonNull LinearLayout llShareWhatsapp, @NonNull TextView shareWhatsapp) {
    this.rootView = rootView;
    this.btCloseWhatsapp = btCloseWhatsapp;
    this.btShareToContact = btShareToContact;
    this.btShareToNew = btShareToNew;
    this.cvShareToContact = cvShareToContact;
    this.cvShareToNew = cvShareToNew;
    this.etWhatsappMessage = etWhatsappMessage;
    this.etWhatsappPhone = etWhatsappPhone;
    this.etWhatsappPhoneHint = etWhatsappPhoneHint;
    this.ivWhatsapp = ivWhatsapp;
    this.ivWhatsappBiz = ivWhatsappBiz;
    this.llShareWhatsapp = llShareWhatsapp;
    this.shareWhatsapp = shareWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container or use it
   * directly.
   */
  @NonNull
  public static MenuShareWhatsappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuShareWhatsappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. The parent only supplies LayoutParams here,
    // and the explicit addView below does the attaching, so bind always receives the layout's own
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_share_whatsapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuShareWhatsappBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found, and later ids go unchecked. Example: if bt_share_to_new is absent, the first two
    // lookups pass and the exception names bt_share_to_new.
    missingId: {
      id = R.id.bt_close_whatsapp;
      ImageView btCloseWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btCloseWhatsapp == null) {
        break missingId;
      }

      id = R.id.bt_share_to_contact;
      TextView btShareToContact = ViewBindings.findChildViewById(rootView, id);
      if (btShareToContact == null) {
        break missingId;
      }

      id = R.id.bt_share_to_new;
      TextView btShareToNew = ViewBindings.findChildViewById(rootView, id);
      if (btShareToNew == null) {
        break missingId;
      }

      id = R.id.cv_share_to_contact;
      CardView cvShareToContact = ViewBindings.findChildViewById(rootView, id);
      if (cvShareToContact == null) {
        break missingId;
      }

      id = R.id.cv_share_to_new;
      CardView cvShareToNew = ViewBindings.findChildViewById(rootView, id);
      if (cvShareToNew == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_message;
      TextInputEditText etWhatsappMessage = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappMessage == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_phone;
      TextInputEditText etWhatsappPhone = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappPhone == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_phone_hint;
      TextInputLayout etWhatsappPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappPhoneHint == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp_biz;
      ImageView ivWhatsappBiz = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsappBiz == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast rather than searched for. A root that is
      // not a LinearLayout throws ClassCastException here, but only after the ten lookups above
      // have passed.
      LinearLayout llShareWhatsapp = (LinearLayout) rootView;

      id = R.id.share_whatsapp;
      TextView shareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      return new MenuShareWhatsappBinding((LinearLayout) rootView, btCloseWhatsapp,
          btShareToContact, btShareToNew, cvShareToContact, cvShareToNew, etWhatsappMessage,
          etWhatsappPhone, etWhatsappPhoneHint, ivWhatsapp, ivWhatsappBiz, llShareWhatsapp,
          shareWhatsapp);
    }
    // Turns the numeric id into its package:type/name form, so the message names the layout entry
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
