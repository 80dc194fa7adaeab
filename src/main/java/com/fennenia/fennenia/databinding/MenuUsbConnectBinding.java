/*
 * Gives typed access to the views of the menu_usb_connect layout, whose root is a FrameLayout.
 * Either inflate overload builds the tree and passes the root to bind. bind looks up ten children
 * in order, casts the root, and builds the binding only if nothing is missing. Otherwise it throws
 * a NullPointerException naming the first absent id.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuUsbConnectBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot. The same object is also exposed as
   * llDownloadCodeUsb.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btUsbDeviceScan;

  @NonNull
  public final CardView btUsbScan;

  @NonNull
  public final CardView btUsbUpload;

  @NonNull
  public final ImageView ivSuccessUsb;

  @NonNull
  public final ImageView ivUsbDevice;

  @NonNull
  public final ImageView ivUsbScan;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same FrameLayout as
   * getRoot.
   */
  @NonNull
  public final FrameLayout llDownloadCodeUsb;

  @NonNull
  public final ProgressBar progressBarUsb;

  @NonNull
  public final TextView tvDownloadUsb;

  @NonNull
  public final TextView tvProgressUsb;

  @NonNull
  public final ImageView usbMenuClose;

  private MenuUsbConnectBinding(@NonNull FrameLayout rootView, @NonNull CardView btUsbDeviceScan,
      @NonNull CardView btUsbScan, @NonNull CardView btUsbUpload, @NonNull ImageView ivSuccessUsb,
      @NonNull ImageView ivUsbDevice, @NonNull ImageView ivUsbScan,
      @NonNull FrameLayout llDownloadCodeUsb, @NonNull ProgressBar progressBarUsb,
      @NonNull TextView tvDownloadUsb, @NonNull TextView tvProgressUsb,
      @NonNull ImageView usbMenuClose) {
    this.rootView = rootView;
    this.btUsbDeviceScan = btUsbDeviceScan;
    this.btUsbScan = btUsbScan;
    this.btUsbUpload = btUsbUpload;
    this.ivSuccessUsb = ivSuccessUsb;
    this.ivUsbDevice = ivUsbDevice;
    this.ivUsbScan = ivUsbScan;
    this.llDownloadCodeUsb = llDownloadCodeUsb;
    this.progressBarUsb = progressBarUsb;
    this.tvDownloadUsb = tvDownloadUsb;
    this.tvProgressUsb = tvProgressUsb;
    this.usbMenuClose = usbMenuClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuUsbConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuUsbConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies LayoutParams, and addView below does any attaching.
    // bind therefore always receives the layout's root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_usb_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuUsbConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break keeps the id of the first missing view.
    // Example: if iv_usb_scan is absent, the three card lookups and two image lookups succeed, and
    // iv_usb_scan is reported.
    missingId: {
      id = R.id.bt_usb_device_scan;
      CardView btUsbDeviceScan = ViewBindings.findChildViewById(rootView, id);
      if (btUsbDeviceScan == null) {
        break missingId;
      }

      id = R.id.bt_usb_scan;
      CardView btUsbScan = ViewBindings.findChildViewById(rootView, id);
      if (btUsbScan == null) {
        break missingId;
      }

      id = R.id.bt_usb_upload;
      CardView btUsbUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUsbUpload == null) {
        break missingId;
      }

      id = R.id.iv_success_usb;
      ImageView ivSuccessUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessUsb == null) {
        break missingId;
      }

      id = R.id.iv_usb_device;
      ImageView ivUsbDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivUsbDevice == null) {
        break missingId;
      }

      id = R.id.iv_usb_scan;
      ImageView ivUsbScan = ViewBindings.findChildViewById(rootView, id);
      if (ivUsbScan == null) {
        break missingId;
      }

      // The root carries this id, so it is cast here, between the sixth and seventh lookups. A
      // non-FrameLayout root throws ClassCastException at this point, before progress_bar_usb is
      // checked.
      FrameLayout llDownloadCodeUsb = (FrameLayout) rootView;

      id = R.id.progress_bar_usb;
      ProgressBar progressBarUsb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUsb == null) {
        break missingId;
      }

      id = R.id.tv_download_usb;
      TextView tvDownloadUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUsb == null) {
        break missingId;
      }

      id = R.id.tv_progress_usb;
      TextView tvProgressUsb = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressUsb == null) {
        break missingId;
      }

      id = R.id.usb_menu_close;
      ImageView usbMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (usbMenuClose == null) {
        break missingId;
      }

      return new MenuUsbConnectBinding((FrameLayout) rootView, btUsbDeviceScan, btUsbScan,
          btUsbUpload, ivSuccessUsb, ivUsbDevice, ivUsbScan, llDownloadCodeUsb, progressBarUsb,
          tvDownloadUsb, tvProgressUsb, usbMenuClose);
    }
    // Converts the id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
