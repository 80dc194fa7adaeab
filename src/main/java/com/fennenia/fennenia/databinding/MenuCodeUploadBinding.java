/*
 * Binds the menu_code_upload layout: two Buttons, two CardViews and an EditText under a root
 * LinearLayout. Both inflate methods inflate the layout unattached, optionally add it to the
 * parent, and then call bind, which finds each child by id, stops at the first one absent and
 * throws a NullPointerException naming it. The root also fills the public llUploadCode field, so
 * that field and getRoot return the same LinearLayout.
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

public final class MenuCodeUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUploadCodeUsb;

  @NonNull
  public final Button btUploadCodeWifi;

  @NonNull
  public final CardView cvUpload;

  @NonNull
  public final CardView cvUploadUSB;

  @NonNull
  public final EditText etDeviceId;

  @NonNull
  public final LinearLayout llUploadCode;

  private MenuCodeUploadBinding(@NonNull LinearLayout rootView, @NonNull Button btUploadCodeUsb,
      @NonNull Button btUploadCodeWifi, @NonNull CardView cvUpload, @NonNull CardView cvUploadUSB,
      @NonNull EditText etDeviceId, @NonNull LinearLayout llUploadCode) {
    this.rootView = rootView;
    this.btUploadCodeUsb = btUploadCodeUsb;
    this.btUploadCodeWifi = btUploadCodeWifi;
    this.cvUpload = cvUpload;
    this.cvUploadUSB = cvUploadUSB;
    this.etDeviceId = etDeviceId;
    this.llUploadCode = llUploadCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCodeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static MenuCodeUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_code_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; each lookup result is cast to the declared type, so an id on a
   * view of another class throws ClassCastException rather than being treated as missing.
   */
  @NonNull
  public static MenuCodeUploadBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bt_upload_code_usb;
      Button btUploadCodeUsb = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCodeUsb == null) {
        break missingId;
      }

      id = R.id.bt_upload_code_wifi;
      Button btUploadCodeWifi = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCodeWifi == null) {
        break missingId;
      }

      id = R.id.cv_upload;
      CardView cvUpload = ViewBindings.findChildViewById(rootView, id);
      if (cvUpload == null) {
        break missingId;
      }

      // The id name keeps its upper-case USB suffix, so the layout must declare exactly
      // cv_upload_USB.
      id = R.id.cv_upload_USB;
      CardView cvUploadUSB = ViewBindings.findChildViewById(rootView, id);
      if (cvUploadUSB == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      // Taken from the root after all five lookups, so a missing child is reported before a wrong
      // root type is detected.
      LinearLayout llUploadCode = (LinearLayout) rootView;

      return new MenuCodeUploadBinding((LinearLayout) rootView, btUploadCodeUsb, btUploadCodeWifi,
          cvUpload, cvUploadUSB, etDeviceId, llUploadCode);
    }
    // id holds the value set just before the failing break, so the message always names the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
