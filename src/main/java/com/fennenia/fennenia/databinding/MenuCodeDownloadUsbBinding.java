/*
 * Binds the menu_code_download_usb layout, whose root is a FrameLayout holding three CardView
 * controls, a progress bar, three TextViews and four ImageViews. The inflate overloads both end in
 * bind, which resolves every child id under the root in a fixed order and then calls the private
 * constructor; the first id not found stops the search and is reported in a NullPointerException.
 * The root FrameLayout is held as the private rootView returned by getRoot and again as the public
 * llDownloadCodeUsb field. Fields are final, so the references stay fixed for the life of the
 * binding.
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

/**
 * CardView comes from androidx.cardview, so the layout's cards must use that class for the
 * assignments in bind to succeed.
 */
public final class MenuCodeDownloadUsbBinding implements ViewBinding {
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
   * Typed FrameLayout because bind fills it with the root itself rather than a found child.
   */
  @NonNull
  public final FrameLayout llDownloadCodeUsb;

  @NonNull
  public final ProgressBar progressBarUsb;

  @NonNull
  public final TextView tvCodePrint;

  @NonNull
  public final TextView tvDownloadUsb;

  @NonNull
  public final TextView tvProgressUsb;

  @NonNull
  public final ImageView usbMenuClose;

  private MenuCodeDownloadUsbBinding(@NonNull FrameLayout rootView,
      @NonNull CardView btUsbDeviceScan, @NonNull CardView btUsbScan, @NonNull CardView btUsbUpload,
      @NonNull ImageView ivSuccessUsb, @NonNull ImageView ivUsbDevice, @NonNull ImageView ivUsbScan,
      @NonNull FrameLayout llDownloadCodeUsb, @NonNull ProgressBar progressBarUsb,
      @NonNull TextView tvCodePrint, @NonNull TextView tvDownloadUsb,
      @NonNull TextView tvProgressUsb, @NonNull ImageView usbMenuClose) {
    this.rootView = rootView;
    this.btUsbDeviceScan = btUsbDeviceScan;
    this.btUsbScan = btUsbScan;
    this.btUsbUpload = btUsbUpload;
    this.ivSuccessUsb = ivSuccessUsb;
    this.ivUsbDevice = ivUsbDevice;
    this.ivUsbScan = ivUsbScan;
    this.llDownloadCodeUsb = llDownloadCodeUsb;
    this.progressBarUsb = progressBarUsb;
    this.tvCodePrint = tvCodePrint;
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
  public static MenuCodeDownloadUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so bind always sees the FrameLayout root; parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static MenuCodeDownloadUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_code_download_usb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the id names, so with bt_usb_scan and usb_menu_close both
   * missing, the error names bt_usb_scan.
   */
  @NonNull
  public static MenuCodeDownloadUsbBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id so the error can name it.
    int id;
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

      // Cast without a lookup; a root that is not a FrameLayout throws ClassCastException here,
      // but only after the first six lookups have passed.
      FrameLayout llDownloadCodeUsb = (FrameLayout) rootView;

      id = R.id.progress_bar_usb;
      ProgressBar progressBarUsb = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUsb == null) {
        break missingId;
      }

      id = R.id.tv_code_print;
      TextView tvCodePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePrint == null) {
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

      // The root is cast a second time for rootView; both casts yield the same object.
      return new MenuCodeDownloadUsbBinding((FrameLayout) rootView, btUsbDeviceScan, btUsbScan,
          btUsbUpload, ivSuccessUsb, ivUsbDevice, ivUsbScan, llDownloadCodeUsb, progressBarUsb,
          tvCodePrint, tvDownloadUsb, tvProgressUsb, usbMenuClose);
    }
    // getResourceName turns the stored int id back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
