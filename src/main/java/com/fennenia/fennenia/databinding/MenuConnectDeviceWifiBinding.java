/*
 * Gives typed access to the views of the menu_connect_device_wifi layout, whose root is a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * child under the root in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Only a tree in which every child was found reaches the private constructor, so
 * each field of a finished instance is non-null. After that the object just hands out the same
 * final references and needs no further calls.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

import pl.droidsonroids.gif.GifImageView;

public final class MenuConnectDeviceWifiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView btCustomWifi;

  @NonNull
  public final CardView scanWifiBt;

  @NonNull
  public final ImageView scanWifiClose;

  @NonNull
  public final GifImageView scanWifiGif;

  @NonNull
  public final ImageView scanWifiImg;

  /**
   * Not a separate child: bind fills this with the root view itself, so it and getRoot() return
   * the same object.
   */
  @NonNull
  public final FrameLayout scanWifiLl;

  @NonNull
  public final TextView scanWifiText;

  @NonNull
  public final Button scanWifiUploadBt;

  /**
   * Private, so every instance comes from bind, after all eight views have been resolved.
   */
  private MenuConnectDeviceWifiBinding(@NonNull FrameLayout rootView, @NonNull CardView btCustomWifi,
      @NonNull CardView scanWifiBt, @NonNull ImageView scanWifiClose,
      @NonNull GifImageView scanWifiGif, @NonNull ImageView scanWifiImg,
      @NonNull FrameLayout scanWifiLl, @NonNull TextView scanWifiText,
      @NonNull Button scanWifiUploadBt) {
    this.rootView = rootView;
    this.btCustomWifi = btCustomWifi;
    this.scanWifiBt = scanWifiBt;
    this.scanWifiClose = scanWifiClose;
    this.scanWifiGif = scanWifiGif;
    this.scanWifiImg = scanWifiImg;
    this.scanWifiLl = scanWifiLl;
    this.scanWifiText = scanWifiText;
    this.scanWifiUploadBt = scanWifiUploadBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuConnectDeviceWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuConnectDeviceWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies LayoutParams;
    // attaching is done separately below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.menu_connect_device_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static MenuConnectDeviceWifiBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it; the return at
    // the end of the block is the only normal exit.
    missingId: {
      id = R.id.bt_custom_wifi;
      // findChildViewById searches below the root and returns null rather than throwing when
      // nothing has the id.
      CardView btCustomWifi = ViewBindings.findChildViewById(rootView, id);
      if (btCustomWifi == null) {
        break missingId;
      }

      id = R.id.scan_wifi_bt;
      CardView scanWifiBt = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiBt == null) {
        break missingId;
      }

      id = R.id.scan_wifi_close;
      ImageView scanWifiClose = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiClose == null) {
        break missingId;
      }

      id = R.id.scan_wifi_gif;
      GifImageView scanWifiGif = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiGif == null) {
        break missingId;
      }

      id = R.id.scan_wifi_img;
      ImageView scanWifiImg = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiImg == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of looked up and id is not reassigned.
      // A root of another type throws ClassCastException here, before scan_wifi_text is checked.
      FrameLayout scanWifiLl = (FrameLayout) rootView;

      id = R.id.scan_wifi_text;
      TextView scanWifiText = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiText == null) {
        break missingId;
      }

      id = R.id.scan_wifi_upload_bt;
      Button scanWifiUploadBt = ViewBindings.findChildViewById(rootView, id);
      if (scanWifiUploadBt == null) {
        break missingId;
      }

      return new MenuConnectDeviceWifiBinding((FrameLayout) rootView, btCustomWifi, scanWifiBt,
          scanWifiClose, scanWifiGif, scanWifiImg, scanWifiLl, scanWifiText, scanWifiUploadBt);
    }
    // id still holds the lookup that failed. For example, if bt_custom_wifi, scan_wifi_bt and
    // scan_wifi_close are found but scan_wifi_gif is not, id is R.id.scan_wifi_gif and the message
    // ends in a package:id/scan_wifi_gif name. Later views are never checked, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
