/*
 * Wraps the inflated remote_message_box layout, giving typed access to its close and clear icons,
 * scroll area, three switches and four text views. The root is a FrameLayout, and the frameMessage
 * field is that same root. The inflate methods pass the inflated root to bind, which casts the
 * root first and then looks up each child by id in order. The binding is returned only when every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the first missing resource.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Every field is final and assigned once by the private constructor, so a binding never changes
 * which views it refers to.
 */
public final class RemoteMessageBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final FrameLayout frameMessage;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView scrollMessage;

  @NonNull
  public final Switch swtAutoClear;

  @NonNull
  public final Switch swtAutoOpen;

  @NonNull
  public final Switch swtVibration;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvSwitchAutoClear;

  @NonNull
  public final TextView tvSwitchTitle;

  @NonNull
  public final TextView tvVibration;

  /**
   * Private, so construction goes through bind, which has already ensured every argument is
   * non-null.
   */
  private RemoteMessageBoxBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameMessage,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ScrollView scrollMessage,
      @NonNull Switch swtAutoClear, @NonNull Switch swtAutoOpen, @NonNull Switch swtVibration,
      @NonNull TextView tvReceive, @NonNull TextView tvSwitchAutoClear,
      @NonNull TextView tvSwitchTitle, @NonNull TextView tvVibration) {
    this.rootView = rootView;
    this.frameMessage = frameMessage;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.scrollMessage = scrollMessage;
    this.swtAutoClear = swtAutoClear;
    this.swtAutoOpen = swtAutoOpen;
    this.swtVibration = swtVibration;
    this.tvReceive = tvReceive;
    this.tvSwitchAutoClear = tvSwitchAutoClear;
    this.tvSwitchTitle = tvSwitchTitle;
    this.tvVibration = tvVibration;
  }

  /**
   * Returns the FrameLayout root, which has the same identity as frameMessage.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and remains detached.
   */
  @NonNull
  public static RemoteMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and the root is attached separately
   * afterwards. With attachToParent true, a null parent throws at addView.
   */
  @NonNull
  public static RemoteMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remote_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout throws a ClassCastException. A missing child throws a
   * NullPointerException with the resource name of the first id that failed.
   */
  @NonNull
  public static RemoteMessageBoxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any id is assigned. A wrong root type therefore fails immediately,
      // before any child lookup, and no break can occur while id is still unset.
      FrameLayout frameMessage = (FrameLayout) rootView;

      // From here each lookup assigns id before searching, so a break always leaves id naming the
      // view that was not found.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scroll_message;
      ScrollView scrollMessage = ViewBindings.findChildViewById(rootView, id);
      if (scrollMessage == null) {
        break missingId;
      }

      id = R.id.swt_auto_clear;
      Switch swtAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (swtAutoClear == null) {
        break missingId;
      }

      id = R.id.swt_auto_open;
      Switch swtAutoOpen = ViewBindings.findChildViewById(rootView, id);
      if (swtAutoOpen == null) {
        break missingId;
      }

      id = R.id.swt_vibration;
      Switch swtVibration = ViewBindings.findChildViewById(rootView, id);
      if (swtVibration == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_switch_auto_clear;
      TextView tvSwitchAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAutoClear == null) {
        break missingId;
      }

      id = R.id.tv_switch_title;
      TextView tvSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      // Reached only after all nine child lookups return non-null; rootView and frameMessage are
      // passed as the same FrameLayout.
      return new RemoteMessageBoxBinding((FrameLayout) rootView, frameMessage, ivClear, ivClose,
          scrollMessage, swtAutoClear, swtAutoOpen, swtVibration, tvReceive, tvSwitchAutoClear,
          tvSwitchTitle, tvVibration);
    }
    // Turns the failed id into its resource name for the message, for example swt_vibration if the
    // first two switches were found and the third was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
