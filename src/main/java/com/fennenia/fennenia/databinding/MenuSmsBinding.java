/*
 * Gives typed access to the views of the menu_sms layout: five numbered button and row containers,
 * five pairs of numbered text fields, and close, edit and save buttons. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each of the 23 children in a
 * fixed order and constructs the binding only when every lookup succeeds. The first missing child
 * ends binding with a NullPointerException naming its resource id. All fields are final and set
 * once by the private constructor, so a binding always reflects the tree it was built from.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

public final class MenuSmsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value of getRoot. The same object is also exposed as smsMenu.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSms1;

  @NonNull
  public final Button btSms2;

  @NonNull
  public final Button btSms3;

  @NonNull
  public final Button btSms4;

  @NonNull
  public final Button btSms5;

  @NonNull
  public final Button btSmsClose;

  @NonNull
  public final Button btSmsEdit;

  @NonNull
  public final Button btSmsSave;

  /**
   * The five llSms fields, like the btSms, sms and smsNum groups, follow the numeric suffix of
   * their layout ids. Each numbered group is filled from ids ending in the same digit.
   */
  @NonNull
  public final LinearLayout llSms1;

  @NonNull
  public final LinearLayout llSms2;

  @NonNull
  public final LinearLayout llSms3;

  @NonNull
  public final LinearLayout llSms4;

  @NonNull
  public final LinearLayout llSms5;

  @NonNull
  public final EditText sms1;

  @NonNull
  public final EditText sms1Num;

  @NonNull
  public final EditText sms2;

  @NonNull
  public final EditText sms2Num;

  @NonNull
  public final EditText sms3;

  @NonNull
  public final EditText sms3Num;

  @NonNull
  public final EditText sms4;

  @NonNull
  public final EditText sms4Num;

  @NonNull
  public final EditText sms5;

  @NonNull
  public final EditText sms5Num;

  /**
   * Never looked up. bind fills it by casting the root, so it is the very object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout smsMenu;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so
   * swapping two would compile and silently cross-wire fields.
   */
  private MenuSmsBinding(@NonNull LinearLayout rootView, @NonNull Button btSms1,
      @NonNull Button btSms2, @NonNull Button btSms3, @NonNull Button btSms4, @NonNull Button btSms5,
      @NonNull Button btSmsClose, @NonNull Button btSmsEdit, @NonNull Button btSmsSave,
      @NonNull LinearLayout llSms1, @NonNull LinearLayout llSms2, @NonNull LinearLayout llSms3,
      @NonNull LinearLayout llSms4, @NonNull LinearLayout llSms5, @NonNull EditText sms1,
      @NonNull EditText sms1Num, @NonNull EditText sms2, @NonNull EditText sms2Num,
      @NonNull EditText sms3, @NonNull EditText sms3Num, @NonNull EditText sms4,
      @NonNull EditText sms4Num, @NonNull EditText sms5, @NonNull EditText sms5Num,
      @NonNull LinearLayout smsMenu) {
    this.rootView = rootView;
    this.btSms1 = btSms1;
    this.btSms2 = btSms2;
    this.btSms3 = btSms3;
    this.btSms4 = btSms4;
    this.btSms5 = btSms5;
    this.btSmsClose = btSmsClose;
    this.btSmsEdit = btSmsEdit;
    this.btSmsSave = btSmsSave;
    this.llSms1 = llSms1;
    this.llSms2 = llSms2;
    this.llSms3 = llSms3;
    this.llSms4 = llSms4;
    this.llSms5 = llSms5;
    this.sms1 = sms1;
    this.sms1Num = sms1Num;
    this.sms2 = sms2;
    this.sms2Num = sms2Num;
    this.sms3 = sms3;
    this.sms3Num = sms3Num;
    this.sms4 = sms4;
    this.sms4Num = sms4Num;
    this.sms5 = sms5;
    this.sms5Num = sms5Num;
    this.smsMenu = smsMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must place the returned root somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the parent only provides LayoutParams. The attach, if requested, happens
    // through addView below, and bind always gets the layout's own root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSmsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so leaving the labeled block by break keeps the id of the
    // first failed lookup. Example: if sms_3_num is missing, the first 19 lookups succeed, the
    // 20th fails, and that id is reported. Ids after it are never tried.
    missingId: {
      id = R.id.bt_sms_1;
      Button btSms1 = ViewBindings.findChildViewById(rootView, id);
      if (btSms1 == null) {
        break missingId;
      }

      id = R.id.bt_sms_2;
      Button btSms2 = ViewBindings.findChildViewById(rootView, id);
      if (btSms2 == null) {
        break missingId;
      }

      id = R.id.bt_sms_3;
      Button btSms3 = ViewBindings.findChildViewById(rootView, id);
      if (btSms3 == null) {
        break missingId;
      }

      id = R.id.bt_sms_4;
      Button btSms4 = ViewBindings.findChildViewById(rootView, id);
      if (btSms4 == null) {
        break missingId;
      }

      id = R.id.bt_sms_5;
      Button btSms5 = ViewBindings.findChildViewById(rootView, id);
      if (btSms5 == null) {
        break missingId;
      }

      id = R.id.bt_sms_close;
      Button btSmsClose = ViewBindings.findChildViewById(rootView, id);
      if (btSmsClose == null) {
        break missingId;
      }

      id = R.id.bt_sms_edit;
      Button btSmsEdit = ViewBindings.findChildViewById(rootView, id);
      if (btSmsEdit == null) {
        break missingId;
      }

      id = R.id.bt_sms_save;
      Button btSmsSave = ViewBindings.findChildViewById(rootView, id);
      if (btSmsSave == null) {
        break missingId;
      }

      id = R.id.ll_sms_1;
      LinearLayout llSms1 = ViewBindings.findChildViewById(rootView, id);
      if (llSms1 == null) {
        break missingId;
      }

      id = R.id.ll_sms_2;
      LinearLayout llSms2 = ViewBindings.findChildViewById(rootView, id);
      if (llSms2 == null) {
        break missingId;
      }

      id = R.id.ll_sms_3;
      LinearLayout llSms3 = ViewBindings.findChildViewById(rootView, id);
      if (llSms3 == null) {
        break missingId;
      }

      id = R.id.ll_sms_4;
      LinearLayout llSms4 = ViewBindings.findChildViewById(rootView, id);
      if (llSms4 == null) {
        break missingId;
      }

      id = R.id.ll_sms_5;
      LinearLayout llSms5 = ViewBindings.findChildViewById(rootView, id);
      if (llSms5 == null) {
        break missingId;
      }

      id = R.id.sms_1;
      EditText sms1 = ViewBindings.findChildViewById(rootView, id);
      if (sms1 == null) {
        break missingId;
      }

      id = R.id.sms_1_num;
      EditText sms1Num = ViewBindings.findChildViewById(rootView, id);
      if (sms1Num == null) {
        break missingId;
      }

      id = R.id.sms_2;
      EditText sms2 = ViewBindings.findChildViewById(rootView, id);
      if (sms2 == null) {
        break missingId;
      }

      id = R.id.sms_2_num;
      EditText sms2Num = ViewBindings.findChildViewById(rootView, id);
      if (sms2Num == null) {
        break missingId;
      }

      id = R.id.sms_3;
      EditText sms3 = ViewBindings.findChildViewById(rootView, id);
      if (sms3 == null) {
        break missingId;
      }

      id = R.id.sms_3_num;
      EditText sms3Num = ViewBindings.findChildViewById(rootView, id);
      if (sms3Num == null) {
        break missingId;
      }

      id = R.id.sms_4;
      EditText sms4 = ViewBindings.findChildViewById(rootView, id);
      if (sms4 == null) {
        break missingId;
      }

      id = R.id.sms_4_num;
      EditText sms4Num = ViewBindings.findChildViewById(rootView, id);
      if (sms4Num == null) {
        break missingId;
      }

      id = R.id.sms_5;
      EditText sms5 = ViewBindings.findChildViewById(rootView, id);
      if (sms5 == null) {
        break missingId;
      }

      id = R.id.sms_5_num;
      EditText sms5Num = ViewBindings.findChildViewById(rootView, id);
      if (sms5Num == null) {
        break missingId;
      }

      // The root carries the smsMenu id, so it is cast instead of searched for. A root that is not
      // a LinearLayout throws ClassCastException, and only after all 23 lookups have passed.
      LinearLayout smsMenu = (LinearLayout) rootView;

      // Reached only when every lookup returned a view, so each @NonNull field ends up non-null.
      // The root is passed twice, once as rootView and once as smsMenu.
      return new MenuSmsBinding((LinearLayout) rootView, btSms1, btSms2, btSms3, btSms4, btSms5,
          btSmsClose, btSmsEdit, btSmsSave, llSms1, llSms2, llSms3, llSms4, llSms5, sms1, sms1Num,
          sms2, sms2Num, sms3, sms3Num, sms4, sms4Num, sms5, sms5Num, smsMenu);
    }
    // Resolves the numeric id to its package:type/name form, so the message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
