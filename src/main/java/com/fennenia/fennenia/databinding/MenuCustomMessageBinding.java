/*
 * Binds the menu_custom_message layout, whose root is a LinearLayout, to typed fields: a close
 * image, a save Button, a Spinner and three EditTexts. Both inflate overloads create the views and
 * call bind. bind finds each child by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent. When all are found, it builds the instance through the private
 * constructor, and the instance then only returns those references.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuCustomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cMsgClose;

  /**
   * The root layout itself; bind fills it by casting rather than by searching.
   */
  @NonNull
  public final LinearLayout customMsgMenu;

  @NonNull
  public final Button customMsgSave;

  @NonNull
  public final Spinner displaySpinner3;

  /**
   * The three message fields are found independently. Each one is required, so an absent one fails
   * the whole bind even if the others exist.
   */
  @NonNull
  public final EditText etCMsg1;

  @NonNull
  public final EditText etCMsg2;

  @NonNull
  public final EditText etCMsg3;

  private MenuCustomMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView cMsgClose,
      @NonNull LinearLayout customMsgMenu, @NonNull Button customMsgSave,
      @NonNull Spinner displaySpinner3, @NonNull EditText etCMsg1, @NonNull EditText etCMsg2,
      @NonNull EditText etCMsg3) {
    this.rootView = rootView;
    this.cMsgClose = cMsgClose;
    this.customMsgMenu = customMsgMenu;
    this.customMsgSave = customMsgSave;
    this.displaySpinner3 = displaySpinner3;
    this.etCMsg1 = etCMsg1;
    this.etCMsg2 = etCMsg2;
    this.etCMsg3 = etCMsg3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching is a separate addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.menu_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCustomMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.c_msg_close;
      ImageView cMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (cMsgClose == null) {
        break missingId;
      }

      // No lookup here: the root carries this view. The cast leaves id unchanged and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout customMsgMenu = (LinearLayout) rootView;

      id = R.id.custom_msg_save;
      Button customMsgSave = ViewBindings.findChildViewById(rootView, id);
      if (customMsgSave == null) {
        break missingId;
      }

      id = R.id.display_spinner_3;
      // Found by its own id below this root, regardless of how it is named in other layouts.
      Spinner displaySpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (displaySpinner3 == null) {
        break missingId;
      }

      id = R.id.et_c_msg_1;
      EditText etCMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (etCMsg1 == null) {
        break missingId;
      }

      id = R.id.et_c_msg_2;
      EditText etCMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (etCMsg2 == null) {
        break missingId;
      }

      id = R.id.et_c_msg_3;
      EditText etCMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (etCMsg3 == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null.
      return new MenuCustomMessageBinding((LinearLayout) rootView, cMsgClose, customMsgMenu,
          customMsgSave, displaySpinner3, etCMsg1, etCMsg2, etCMsg3);
    }
    // Example: if et_c_msg_1 is found but et_c_msg_2 is not, id holds R.id.et_c_msg_2. The message
    // names that entry, and et_c_msg_3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
