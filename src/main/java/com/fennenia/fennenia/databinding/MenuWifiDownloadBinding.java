/*
 * Wraps the inflated menu_wifi_download layout, giving callers typed references to its two image
 * views, two progress bars and three text views. The inflate methods inflate the layout and pass
 * its root to bind, which looks up the children in order and builds the binding only when all are
 * present. The llDownloadCode field is the root LinearLayout itself rather than a looked-up child.
 * A missing child ends in a NullPointerException that names the resource.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Every field is final and assigned once in the private constructor, so the references always
 * belong to the view tree passed to bind.
 */
public final class MenuWifiDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivSuccessUp;

  @NonNull
  public final LinearLayout llDownloadCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarUp;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpload;

  private MenuWifiDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuccess,
      @NonNull ImageView ivSuccessUp, @NonNull LinearLayout llDownloadCode,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarUp,
      @NonNull TextView tvDownload, @NonNull TextView tvProgress, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.ivSuccessUp = ivSuccessUp;
    this.llDownloadCode = llDownloadCode;
    this.progressBar = progressBar;
    this.progressBarUp = progressBarUp;
    this.tvDownload = tvDownload;
    this.tvProgress = tvProgress;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root receives no container layout params and stays
   * detached.
   */
  @NonNull
  public static MenuWifiDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done afterwards with
   * addView, which fails with a NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static MenuWifiDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_wifi_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a ClassCastException if rootView is not a LinearLayout, or a NullPointerException
   * naming the first required child that is missing.
   */
  @NonNull
  public static MenuWifiDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_success_up;
      ImageView ivSuccessUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessUp == null) {
        break missingId;
      }

      // The cast comes after the two image lookups, so a root of the wrong type is detected only
      // once those have succeeded. llDownloadCode and rootView end up as the same object.
      LinearLayout llDownloadCode = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_up;
      ProgressBar progressBarUp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUp == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which satisfies the constructor's
      // @NonNull parameters.
      return new MenuWifiDownloadBinding((LinearLayout) rootView, ivSuccess, ivSuccessUp,
          llDownloadCode, progressBar, progressBarUp, tvDownload, tvProgress, tvUpload);
    }
    // id still holds the last value assigned before the break, which is the id that was not found,
    // for example progress_bar_up if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
