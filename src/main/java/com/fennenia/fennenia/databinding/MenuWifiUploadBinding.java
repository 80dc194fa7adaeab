/*
 * Wraps the inflated menu_wifi_upload layout, exposing its upload button, card view and device-id
 * text field as typed fields. The inflate methods pass the inflated root to bind, which checks
 * each child in turn and returns a binding only if all three exist. The llUploadCode field is the
 * root LinearLayout itself.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuWifiUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUploadCode;

  @NonNull
  public final CardView cvUpload;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final LinearLayout llUploadCode;

  /**
   * Private, so instances come only from bind after all lookups have succeeded.
   */
  private MenuWifiUploadBinding(@NonNull LinearLayout rootView, @NonNull Button btUploadCode,
      @NonNull CardView cvUpload, @NonNull EditText etDeviceId, @NonNull LinearLayout llUploadCode) {
    this.rootView = rootView;
    this.btUploadCode = btUploadCode;
    this.cvUpload = cvUpload;
    this.etDeviceId = etDeviceId;
    this.llUploadCode = llUploadCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuWifiUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added afterwards when
   * attachToParent is true; a null parent in that case fails at addView.
   */
  @NonNull
  public static MenuWifiUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_wifi_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the missing id, or with a ClassCastException if the
   * root is not a LinearLayout.
   */
  @NonNull
  public static MenuWifiUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_upload_code;
      Button btUploadCode = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCode == null) {
        break missingId;
      }

      id = R.id.cv_upload;
      CardView cvUpload = ViewBindings.findChildViewById(rootView, id);
      if (cvUpload == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      // This view is not searched for by id. The root itself is reused, so llUploadCode and
      // getRoot() return the same view.
      LinearLayout llUploadCode = (LinearLayout) rootView;

      return new MenuWifiUploadBinding((LinearLayout) rootView, btUploadCode, cvUpload, etDeviceId,
          llUploadCode);
    }
    // Builds the error message from the resource name of the id that failed, for example cv_upload
    // when the card view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
