/*
 * Holds typed references to the views of the menu_iot_2 layout: a close image, a save button, a
 * spinner and a value text, all under a LinearLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind checks that each required child id is present and returns one
 * instance. You can also call bind alone on a tree that was inflated elsewhere. The root is held
 * twice, as the private rootView and as iotCh2Menu.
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

public final class MenuIot2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iotCh2Close;

  @NonNull
  public final LinearLayout iotCh2Menu;

  @NonNull
  public final Button iotCh2Save;

  @NonNull
  public final Spinner iotCh2Spinner;

  @NonNull
  public final TextView iotCh2Value;

  private MenuIot2Binding(@NonNull LinearLayout rootView, @NonNull ImageView iotCh2Close,
      @NonNull LinearLayout iotCh2Menu, @NonNull Button iotCh2Save, @NonNull Spinner iotCh2Spinner,
      @NonNull TextView iotCh2Value) {
    this.rootView = rootView;
    this.iotCh2Close = iotCh2Close;
    this.iotCh2Menu = iotCh2Menu;
    this.iotCh2Save = iotCh2Save;
    this.iotCh2Spinner = iotCh2Spinner;
    this.iotCh2Value = iotCh2Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuIot2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuIot2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the next step, so a null parent with attachToParent set to true fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_iot_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuIot2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iot_ch_2_close;
      ImageView iotCh2Close = ViewBindings.findChildViewById(rootView, id);
      if (iotCh2Close == null) {
        break missingId;
      }

      // The menu is not searched for. The layout's root is taken as that view, so a root that is
      // not a LinearLayout fails here with a ClassCastException rather than with the missing-id
      // message.
      LinearLayout iotCh2Menu = (LinearLayout) rootView;

      id = R.id.iot_ch_2_save;
      Button iotCh2Save = ViewBindings.findChildViewById(rootView, id);
      if (iotCh2Save == null) {
        break missingId;
      }

      id = R.id.iot_ch_2_spinner;
      Spinner iotCh2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (iotCh2Spinner == null) {
        break missingId;
      }

      id = R.id.iot_ch_2_value;
      TextView iotCh2Value = ViewBindings.findChildViewById(rootView, id);
      if (iotCh2Value == null) {
        break missingId;
      }

      return new MenuIot2Binding((LinearLayout) rootView, iotCh2Close, iotCh2Menu, iotCh2Save,
          iotCh2Spinner, iotCh2Value);
    }
    // id still holds the last id that was tried, so the message names the first missing view. For
    // example, if close is found but save is not, it reports the resource name of iot_ch_2_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
