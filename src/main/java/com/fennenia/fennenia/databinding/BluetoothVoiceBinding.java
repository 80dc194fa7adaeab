/*
 * Binds the views of the bluetooth_voice layout, covering connection buttons, command entry
 * fields, a command list and status text, to typed final fields. inflate builds the layout and
 * calls bind on its root; bind can also be called alone on a tree that already exists. bind
 * searches for seventeen child views by id in a set order and builds the binding only if every
 * search succeeds. Otherwise it throws, naming the first view not found. The binding only holds
 * references; it sets no listener, text or adapter on any view.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class BluetoothVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btSaveCommand;

  @NonNull
  public final Button btScan;

  @NonNull
  public final EditText etCommandId;

  @NonNull
  public final EditText etCommandText;

  @NonNull
  public final ImageView ivCommands;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout llCommandMenu;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Typed as LinearLayout, so the view with id progress_gif must be a LinearLayout in the layout,
   * or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout progressGif;

  /**
   * Only the list view itself is held here; this class gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvVoiceCommands;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvDataSent;

  /**
   * Reachable only through bind, which passes a non-null view for every parameter.
   */
  private BluetoothVoiceBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btSaveCommand, @NonNull Button btScan,
      @NonNull EditText etCommandId, @NonNull EditText etCommandText, @NonNull ImageView ivCommands,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMenu, @NonNull LinearLayout llCommandMenu,
      @NonNull LinearLayout llLogo, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout progressGif, @NonNull RecyclerView rvVoiceCommands,
      @NonNull TextView tvBtId, @NonNull TextView tvConnectionMessage,
      @NonNull TextView tvDataSent) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btSaveCommand = btSaveCommand;
    this.btScan = btScan;
    this.etCommandId = etCommandId;
    this.etCommandText = etCommandText;
    this.ivCommands = ivCommands;
    this.ivIcon = ivIcon;
    this.ivMenu = ivMenu;
    this.llCommandMenu = llCommandMenu;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.progressGif = progressGif;
    this.rvVoiceCommands = rvVoiceCommands;
    this.tvBtId = tvBtId;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of parent, while parent still
    // supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.bluetooth_voice, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns each failed lookup into a jump to the error code after it. id is
    // updated before every search, so it always names the view being looked for. For example, if
    // et_command_text is missing, the five lookups before it succeed, id equals
    // R.id.et_command_text at the break, and the error names that entry.
    missingId: {
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.bt_disconnect;
      Button btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.bt_save_command;
      Button btSaveCommand = ViewBindings.findChildViewById(rootView, id);
      if (btSaveCommand == null) {
        break missingId;
      }

      id = R.id.bt_scan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.et_command_id;
      EditText etCommandId = ViewBindings.findChildViewById(rootView, id);
      if (etCommandId == null) {
        break missingId;
      }

      id = R.id.et_command_text;
      EditText etCommandText = ViewBindings.findChildViewById(rootView, id);
      if (etCommandText == null) {
        break missingId;
      }

      id = R.id.iv_commands;
      ImageView ivCommands = ViewBindings.findChildViewById(rootView, id);
      if (ivCommands == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ll_command_menu;
      LinearLayout llCommandMenu = ViewBindings.findChildViewById(rootView, id);
      if (llCommandMenu == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.rv_voice_commands;
      RecyclerView rvVoiceCommands = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceCommands == null) {
        break missingId;
      }

      id = R.id.tv_bt_id;
      TextView tvBtId = ViewBindings.findChildViewById(rootView, id);
      if (tvBtId == null) {
        break missingId;
      }

      id = R.id.tv_connection_message;
      TextView tvConnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionMessage == null) {
        break missingId;
      }

      id = R.id.tv_data_sent;
      TextView tvDataSent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSent == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups found a view.
      return new BluetoothVoiceBinding((LinearLayout) rootView, btConnect, btDisconnect,
          btSaveCommand, btScan, etCommandId, etCommandText, ivCommands, ivIcon, ivMenu,
          llCommandMenu, llLogo, llMenu, progressGif, rvVoiceCommands, tvBtId, tvConnectionMessage,
          tvDataSent);
    }
    // getResourceName turns the numeric id into its package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
