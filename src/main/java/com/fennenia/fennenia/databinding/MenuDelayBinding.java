/*
 * Gives typed access to the menu_delay layout, a LinearLayout root holding a close image, a
 * Switch, a save Button, a SeekBar and a TextView. inflate builds the view tree and hands it to
 * bind. bind resolves each child in a fixed order and throws on the first missing one, with its
 * resource name in the message. Only a complete set of views reaches the private constructor, so
 * every field of a built instance is non-null.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delayClose;

  /**
   * A framework android.widget.Switch; a view with this id of another class makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final Switch delayEnable;

  /**
   * The root itself, assigned in bind by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout delayMenu;

  @NonNull
  public final Button delaySave;

  @NonNull
  public final SeekBar delaySeek;

  @NonNull
  public final TextView delayValue;

  private MenuDelayBinding(@NonNull LinearLayout rootView, @NonNull ImageView delayClose,
      @NonNull Switch delayEnable, @NonNull LinearLayout delayMenu, @NonNull Button delaySave,
      @NonNull SeekBar delaySeek, @NonNull TextView delayValue) {
    this.rootView = rootView;
    this.delayClose = delayClose;
    this.delayEnable = delayEnable;
    this.delayMenu = delayMenu;
    this.delaySave = delaySave;
    this.delaySeek = delaySeek;
    this.delayValue = delayValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDelayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and receives no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent shapes LayoutParams only, and attaching happens
    // below through addView.
    View root = inflater.inflate(R.layout.menu_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDelayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.delay_close;
      ImageView delayClose = ViewBindings.findChildViewById(rootView, id);
      if (delayClose == null) {
        break missingId;
      }

      id = R.id.delay_enable;
      Switch delayEnable = ViewBindings.findChildViewById(rootView, id);
      if (delayEnable == null) {
        break missingId;
      }

      // The root's own id is not searched for; the cast leaves id as is and fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout delayMenu = (LinearLayout) rootView;

      id = R.id.delay_save;
      Button delaySave = ViewBindings.findChildViewById(rootView, id);
      if (delaySave == null) {
        break missingId;
      }

      id = R.id.delay_seek;
      SeekBar delaySeek = ViewBindings.findChildViewById(rootView, id);
      if (delaySeek == null) {
        break missingId;
      }

      id = R.id.delay_value;
      TextView delayValue = ViewBindings.findChildViewById(rootView, id);
      if (delayValue == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded.
      return new MenuDelayBinding((LinearLayout) rootView, delayClose, delayEnable, delayMenu,
          delaySave, delaySeek, delayValue);
    }
    // Example: with delay_close, delay_enable and delay_save found but delay_seek absent, id is
    // R.id.delay_seek. The message names that entry, and delay_value is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
