/*
 * Wraps the activity_wi_fi layout. inflate builds the view tree from that resource and hands it to
 * bind, which looks up the edit card, the two text fields and the progress container by id and
 * stores them in final fields with the root. bind stops at the first id it cannot find and throws,
 * so a returned binding holds every view. main and getRoot both refer to the root FrameLayout
 * itself.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class ActivityWiFiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btWifiEdit;

  @NonNull
  public final EditText etWifi;

  @NonNull
  public final EditText etWifiPw;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  private ActivityWiFiBinding(@NonNull FrameLayout rootView, @NonNull CardView btWifiEdit,
      @NonNull EditText etWifi, @NonNull EditText etWifiPw, @NonNull FrameLayout main,
      @NonNull LinearLayout progressGif) {
    this.rootView = rootView;
    this.btWifiEdit = btWifiEdit;
    this.etWifi = etWifi;
    this.etWifiPw = etWifiPw;
    this.main = main;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWiFiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params without attaching the view.
    // The addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wi_fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWiFiBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view.
    // For example, if et_wifi is absent while bt_wifi_edit is present, the message ends with
    // id/et_wifi.
    missingId: {
      id = R.id.bt_wifi_edit;
      CardView btWifiEdit = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btWifiEdit == null) {
        break missingId;
      }

      id = R.id.et_wifi;
      EditText etWifi = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etWifi == null) {
        break missingId;
      }

      id = R.id.et_wifi_pw;
      EditText etWifiPw = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etWifiPw == null) {
        break missingId;
      }

      // main is the root itself rather than a child lookup, so it needs no null check. The cast
      // throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      return new ActivityWiFiBinding((FrameLayout) rootView, btWifiEdit, etWifi, etWifiPw, main,
          progressGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
