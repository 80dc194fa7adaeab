/*
 * Gives typed access to the menu_iot_1 layout: a LinearLayout root with a close ImageView, a save
 * Button, a Spinner and a value TextView. Both inflate overloads build the tree and pass it to
 * bind. bind resolves the four children in order and builds the binding only if all exist;
 * otherwise it throws with the missing ID's name.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuIot1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iotCh1Close;

  /**
   * Not a child view: bind stores the root here as well.
   */
  @NonNull
  public final LinearLayout iotCh1Menu;

  @NonNull
  public final Button iotCh1Save;

  /**
   * Only the Spinner reference is bound; no adapter or selection is set here.
   */
  @NonNull
  public final Spinner iotCh1Spinner;

  @NonNull
  public final TextView iotCh1Value;

  private MenuIot1Binding(@NonNull LinearLayout rootView, @NonNull ImageView iotCh1Close,
      @NonNull LinearLayout iotCh1Menu, @NonNull Button iotCh1Save, @NonNull Spinner iotCh1Spinner,
      @NonNull TextView iotCh1Value) {
    this.rootView = rootView;
    this.iotCh1Close = iotCh1Close;
    this.iotCh1Menu = iotCh1Menu;
    this.iotCh1Save = iotCh1Save;
    this.iotCh1Spinner = iotCh1Spinner;
    this.iotCh1Value = iotCh1Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and has no layout params taken from a
   * parent.
   */
  @NonNull
  public static MenuIot1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIot1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_iot_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuIot1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go close, save, spinner, value. The first null ends the block with id set to that
    // view's ID.
    missingId: {
      id = R.id.iot_ch_1_close;
      ImageView iotCh1Close = ViewBindings.findChildViewById(rootView, id);
      if (iotCh1Close == null) {
        break missingId;
      }

      LinearLayout iotCh1Menu = (LinearLayout) rootView;

      id = R.id.iot_ch_1_save;
      Button iotCh1Save = ViewBindings.findChildViewById(rootView, id);
      if (iotCh1Save == null) {
        break missingId;
      }

      id = R.id.iot_ch_1_spinner;
      Spinner iotCh1Spinner = ViewBindings.findChildViewById(rootView, id);
      if (iotCh1Spinner == null) {
        break missingId;
      }

      id = R.id.iot_ch_1_value;
      TextView iotCh1Value = ViewBindings.findChildViewById(rootView, id);
      if (iotCh1Value == null) {
        break missingId;
      }

      return new MenuIot1Binding((LinearLayout) rootView, iotCh1Close, iotCh1Menu, iotCh1Save,
          iotCh1Spinner, iotCh1Value);
    }
    // Resolves the failing ID to its name, such as com.fennenia.fennenia:id/iot_ch_1_spinner if
    // only the Spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
