/*
 * Binds the menu_nickname_upload layout: an upload button, a CardView and an EditText inside a
 * LinearLayout root. The flow is inflate, then bind, then the private constructor. bind refuses to
 * build an instance unless all three children are found by id. llUploadCode is the root itself
 * rather than a child.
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

public final class MenuNicknameUploadBinding implements ViewBinding {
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

  private MenuNicknameUploadBinding(@NonNull LinearLayout rootView, @NonNull Button btUploadCode,
      @NonNull CardView cvUpload, @NonNull EditText etDeviceId,
      @NonNull LinearLayout llUploadCode) {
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
  public static MenuNicknameUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuNicknameUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached first and added to parent only when attachToParent is true,
    // and then it is bound. Binding after the add does not change what bind finds.
    View root = inflater.inflate(R.layout.menu_nickname_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuNicknameUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_upload_code;
      Button btUploadCode = ViewBindings.findChildViewById(rootView, id);
      if (btUploadCode == null) {
        break missingId;
      }

      id = R.id.cv_upload;
      // Looked up as the androidx CardView class, so the layout must use that widget for this id.
      CardView cvUpload = ViewBindings.findChildViewById(rootView, id);
      if (cvUpload == null) {
        break missingId;
      }

      id = R.id.et_device_id;
      EditText etDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceId == null) {
        break missingId;
      }

      // The root is cast here, after the three lookups, so a root that is not a LinearLayout is
      // caught only once all three children exist.
      LinearLayout llUploadCode = (LinearLayout) rootView;

      return new MenuNicknameUploadBinding((LinearLayout) rootView, btUploadCode, cvUpload,
          etDeviceId, llUploadCode);
    }
    // Reached only by a break from inside the block, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
