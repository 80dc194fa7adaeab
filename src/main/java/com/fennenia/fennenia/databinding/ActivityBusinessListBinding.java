/*
 * Gives typed access to the views of the activity_business_list layout, so callers never look them
 * up by id themselves. A caller either inflates the layout through an inflate overload, which
 * passes the new root to bind, or hands an already inflated root straight to bind. bind finds each
 * required child by id and throws as soon as one is absent. Only then does it call the private
 * constructor, so every field of a returned binding is non-null. The layout root is a FrameLayout
 * that is exposed both through getRoot and as the main field.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class ActivityBusinessListBinding implements ViewBinding {
  /**
   * Holds the same object as main; getRoot returns it to meet the ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btCloseWebview;

  @NonNull
  public final TextView btCreateNew;

  @NonNull
  public final CardView cvShareToNew;

  @NonNull
  public final FrameLayout llWebview;

  @NonNull
  public final LinearLayout llWebviewClick;

  /**
   * This view is not looked up by id. bind fills it by casting the root itself, so it is always
   * the same reference as rootView.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final LinearLayout progressGif;

  @NonNull
  public final RecyclerView rvProjectList;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvWebMessage;

  @NonNull
  public final WebView webPreview;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked each view
   * argument for null.
   */
  private ActivityBusinessListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btCloseWebview, @NonNull TextView btCreateNew,
      @NonNull CardView cvShareToNew, @NonNull FrameLayout llWebview,
      @NonNull LinearLayout llWebviewClick, @NonNull FrameLayout main,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvProjectList,
      @NonNull TextView tvPageTitle, @NonNull TextView tvWebMessage, @NonNull WebView webPreview) {
    this.rootView = rootView;
    this.btCloseWebview = btCloseWebview;
    this.btCreateNew = btCreateNew;
    this.cvShareToNew = cvShareToNew;
    this.llWebview = llWebview;
    this.llWebviewClick = llWebviewClick;
    this.main = main;
    this.progressGif = progressGif;
    this.rvProjectList = rvProjectList;
    this.tvPageTitle = tvPageTitle;
    this.tvWebMessage = tvWebMessage;
    this.webPreview = webPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // by hand below lets this method return a binding for the new root rather than for the parent.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_business_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order. If both bt_create_new and web_preview are absent, the block is
    // left at the second check and the exception names bt_create_new; later views are never
    // searched.
    missingId: {
      id = R.id.bt_close_webview;
      // The generic lookup result is cast to the declared type at this assignment. A view with
      // this id but of another class throws ClassCastException instead of breaking out of the
      // block.
      ImageView btCloseWebview = ViewBindings.findChildViewById(rootView, id);
      if (btCloseWebview == null) {
        break missingId;
      }

      id = R.id.bt_create_new;
      TextView btCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (btCreateNew == null) {
        break missingId;
      }

      id = R.id.cv_share_to_new;
      CardView cvShareToNew = ViewBindings.findChildViewById(rootView, id);
      if (cvShareToNew == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      FrameLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.ll_webview_click;
      LinearLayout llWebviewClick = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewClick == null) {
        break missingId;
      }

      // This cast assumes the layout root is a FrameLayout. It throws ClassCastException, not the
      // missing-view exception, and only after the five lookups above have succeeded.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_project_list;
      RecyclerView rvProjectList = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectList == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_message;
      TextView tvWebMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWebMessage == null) {
        break missingId;
      }

      id = R.id.web_preview;
      WebView webPreview = ViewBindings.findChildViewById(rootView, id);
      if (webPreview == null) {
        break missingId;
      }

      return new ActivityBusinessListBinding((FrameLayout) rootView, btCloseWebview, btCreateNew,
          cvShareToNew, llWebview, llWebviewClick, main, progressGif, rvProjectList, tvPageTitle,
          tvWebMessage, webPreview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
