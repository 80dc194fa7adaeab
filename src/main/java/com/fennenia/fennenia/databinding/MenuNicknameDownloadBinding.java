/*
 * Binds the menu_nickname_download layout: two success images, two progress bars and three text
 * views inside a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up
 * the seven children one after another and builds an instance only when every lookup succeeds. The
 * layout appears to show two parallel tracks, each with its own progress bar and success image,
 * but the class only hands out references and sets none of their values.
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

public final class MenuNicknameDownloadBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind and has passed all of its null checks. Each field
   * is therefore non-null from the start.
   */
  private MenuNicknameDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull ImageView ivSuccessUp,
      @NonNull LinearLayout llDownloadCode, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarUp, @NonNull TextView tvDownload,
      @NonNull TextView tvProgress, @NonNull TextView tvUpload) {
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

  @NonNull
  public static MenuNicknameDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNicknameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the root is added to parent. The inflater itself is always
    // told not to attach, so the root is added at most once.
    View root = inflater.inflate(R.layout.menu_nickname_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNicknameDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in this order, and the order only decides which id the error reports when
      // several are missing. For example, if both iv_success and tv_upload are absent, iv_success
      // is named.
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

      // The root itself serves as llDownloadCode. This cast assumes the layout's top element is a
      // LinearLayout.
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

      // The same root object is passed as rootView and as llDownloadCode.
      return new MenuNicknameDownloadBinding((LinearLayout) rootView, ivSuccess, ivSuccessUp,
          llDownloadCode, progressBar, progressBarUp, tvDownload, tvProgress, tvUpload);
    }
    // getResourceName turns the saved integer id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
