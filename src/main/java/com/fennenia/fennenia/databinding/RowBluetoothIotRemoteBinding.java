/*
 * Binds the row_bluetooth_iot_remote layout, exposing an image, a card and a title text view under
 * a LinearLayout root. Callers either inflate the layout through this class or pass an already
 * inflated tree to bind. Both paths end in bind, which requires all three children to exist.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowBluetoothIotRemoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A CardView located by R.id.parentLayout inside the row; it is a different object from the root
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final TextView tvTitle;

  private RowBluetoothIotRemoteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull CardView parentLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.parentLayout = parentLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBluetoothIotRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBluetoothIotRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by an explicit addView after inflation, which needs a non-null
    // parent when it is true.
    View root = inflater.inflate(R.layout.row_bluetooth_iot_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBluetoothIotRemoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so a null result can be reported by name after the
      // break.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      CardView parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout raises ClassCastException only
      // after all three lookups have succeeded.
      return new RowBluetoothIotRemoteBinding((LinearLayout) rootView, ivImage, parentLayout,
          tvTitle);
    }
    // Converts the int ID held at the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
