/*
 * Binds the menu_code_download layout: two progress bars, three text labels and two success images
 * under a root LinearLayout. Either inflate method leads to bind, which looks up each child under
 * the root and fails with a NullPointerException naming the first missing id. The root is stored
 * both as the private rootView behind getRoot and as the public llDownloadCode field. The binding
 * is immutable once built.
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

public final class MenuCodeDownloadBinding implements ViewBinding {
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

  private MenuCodeDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuccess,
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

  /**
   * Narrows the ViewBinding return type so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCodeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind always gets the layout root rather than the parent; parent
   * must be non-null if attachToParent is true.
   */
  @NonNull
  public static MenuCodeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_code_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, and a child of the wrong type raises ClassCastException at
   * its assignment instead of failing the null check.
   */
  @NonNull
  public static MenuCodeDownloadBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // leaves the block with its id so the error can name it.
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

      // No lookup and no null check: the root itself fills this field, so llDownloadCode and
      // getRoot return the same object.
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

      // Built only after all seven child lookups succeeded.
      return new MenuCodeDownloadBinding((LinearLayout) rootView, ivSuccess, ivSuccessUp,
          llDownloadCode, progressBar, progressBarUp, tvDownload, tvProgress, tvUpload);
    }
    // If progress_bar and tv_upload were both absent, the break at progress_bar fires first, so
    // the message names only progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
