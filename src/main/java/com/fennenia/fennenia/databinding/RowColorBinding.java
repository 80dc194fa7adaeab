/*
 * Wraps the row_color layout, whose root FrameLayout is also exposed as background, and binds its
 * one required Button, btnColor. inflate delegates to bind, which throws a NullPointerException
 * naming btnColor's resource if that button is absent.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class RowColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final Button btnColor;

  private RowColorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout background,
      @NonNull Button btnColor) {
    this.rootView = rootView;
    this.background = background;
    this.btnColor = btnColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is cast, not searched for, because findChildViewById never matches the
      // root; background and getRoot() therefore return the same FrameLayout.
      FrameLayout background = (FrameLayout) rootView;

      // The only lookup that can fail, so any error from this method names R.id.btnColor.
      id = R.id.btnColor;
      Button btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      return new RowColorBinding((FrameLayout) rootView, background, btnColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
