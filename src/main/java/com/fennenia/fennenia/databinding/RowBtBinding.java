/*
 * Binds the row_bt layout, a LinearLayout holding two text views. bind needs only two lookups
 * because the container field is the root itself, and inflate builds the tree and delegates to
 * bind.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowBtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final LinearLayout llBtParent;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvBtName;

  private RowBtBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtParent,
      @NonNull TextView tvBtId, @NonNull TextView tvBtName) {
    this.rootView = rootView;
    this.llBtParent = llBtParent;
    this.tvBtId = tvBtId;
    this.tvBtName = tvBtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the row itself; when attaching is requested, the
    // row is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.row_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBtBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The cast happens first, before any id is assigned, so a wrong root type fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout llBtParent = (LinearLayout) rootView;

      // If tv_bt_id is missing, id still holds R.id.tv_bt_id after the break, and that is the name
      // reported.
      id = R.id.tv_bt_id;
      TextView tvBtId = ViewBindings.findChildViewById(rootView, id);
      if (tvBtId == null) {
        break missingId;
      }

      id = R.id.tv_bt_name;
      TextView tvBtName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtName == null) {
        break missingId;
      }

      return new RowBtBinding((LinearLayout) rootView, llBtParent, tvBtId, tvBtName);
    }
    // Reachable only after a break, and every break follows an assignment to id, so id is defined
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
