/*
 * Gives typed access to the menu_loop layout: a close image, a save button, a seek bar and a value
 * text under a LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the
 * four children by id in a fixed order and stops at the first one that is absent. The instance
 * only holds references; it keeps no state of its own and listens to nothing.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuLoopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loopClose;

  @NonNull
  public final LinearLayout loopMenu;

  @NonNull
  public final Button loopSave;

  @NonNull
  public final SeekBar loopSeek;

  @NonNull
  public final TextView loopValue;

  private MenuLoopBinding(@NonNull LinearLayout rootView, @NonNull ImageView loopClose,
      @NonNull LinearLayout loopMenu, @NonNull Button loopSave, @NonNull SeekBar loopSeek,
      @NonNull TextView loopValue) {
    this.rootView = rootView;
    this.loopClose = loopClose;
    this.loopMenu = loopMenu;
    this.loopSave = loopSave;
    this.loopSeek = loopSeek;
    this.loopValue = loopValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLoopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLoopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loop_close;
      ImageView loopClose = ViewBindings.findChildViewById(rootView, id);
      if (loopClose == null) {
        break missingId;
      }

      // loopMenu and rootView end up as the same object, because loopMenu comes from the root
      // itself rather than from a lookup.
      LinearLayout loopMenu = (LinearLayout) rootView;

      id = R.id.loop_save;
      Button loopSave = ViewBindings.findChildViewById(rootView, id);
      if (loopSave == null) {
        break missingId;
      }

      id = R.id.loop_seek;
      // A view that has this id but is not a SeekBar fails the implicit cast with a
      // ClassCastException, not with the missing-id message below.
      SeekBar loopSeek = ViewBindings.findChildViewById(rootView, id);
      if (loopSeek == null) {
        break missingId;
      }

      id = R.id.loop_value;
      TextView loopValue = ViewBindings.findChildViewById(rootView, id);
      if (loopValue == null) {
        break missingId;
      }

      return new MenuLoopBinding((LinearLayout) rootView, loopClose, loopMenu, loopSave, loopSeek,
          loopValue);
    }
    // Only reached through a break, when id holds the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
