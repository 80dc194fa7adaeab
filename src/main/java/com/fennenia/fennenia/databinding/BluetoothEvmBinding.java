/*
 * Gives typed access to the widgets of the bluetooth_evm layout through one public final field per
 * view. Both inflate overloads inflate the layout and pass its root to bind. bind looks up each
 * required child by id in a fixed order and stops at the first one that is absent. If all are
 * found, it hands them to the private constructor, which only stores them; otherwise it throws
 * NullPointerException naming the missing id. Every field is therefore set and non-null once an
 * instance exists, and getRoot returns the layout's root view.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Implementing ViewBinding obliges the class to expose getRoot, the single entry point through
 * which the whole inflated hierarchy is reached. Instances can only come from the static
 * factories, because the constructor is private.
 */
public final class BluetoothEvmBinding implements ViewBinding {
  /**
   * Holds the top of the inflated hierarchy. bind casts the view it is given to LinearLayout
   * before storing it, so the layout root must be a LinearLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and assigned once in the constructor. Callers can read them
   * directly but cannot swap one view for another. Each field's declared type must match the view
   * class in the layout, because bind assigns the lookup result to a variable of that type.
   */
  @NonNull
  public final Button btA;

  @NonNull
  public final Button btB;

  @NonNull
  public final Button btC;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCloseResult;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btD;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btE;

  /**
   * Despite the bt prefix this field is an ImageView, as is btRightC. Changing either to Button
   * here would also need a Button under the same id in the layout, or the assignment in bind fails
   * at runtime.
   */
  @NonNull
  public final ImageView btLeftC;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btNext10;

  @NonNull
  public final Button btNext5;

  @NonNull
  public final Button btNextSwt;

  /**
   * This field and btPostData and btStartVoting are CardView containers, not Buttons. Code that
   * treats them as buttons gets only what CardView and View provide, such as click listeners.
   */
  @NonNull
  public final CardView btPostCount;

  @NonNull
  public final CardView btPostData;

  @NonNull
  public final Button btPw;

  @NonNull
  public final Button btReset;

  @NonNull
  public final Button btResetVote;

  @NonNull
  public final Button btResult;

  @NonNull
  public final ImageView btRightC;

  @NonNull
  public final Button btScan;

  @NonNull
  public final CardView btStartVoting;

  @NonNull
  public final Button btVirtual;

  /**
   * The EditText fields give direct access to user-entered text. Reading it through getText
   * happens in calling code, not here.
   */
  @NonNull
  public final EditText etC1;

  @NonNull
  public final EditText etC2;

  @NonNull
  public final EditText etC3;

  @NonNull
  public final EditText etC4;

  @NonNull
  public final EditText etC5;

  @NonNull
  public final EditText etLoginPw;

  @NonNull
  public final EditText etPostCount;

  @NonNull
  public final EditText etPostTitle;

  @NonNull
  public final EditText etPw;

  /**
   * The iv fields pair a single-letter name with a doubled one, for example ivA and ivAa. Both are
   * required, and a missing one fails bind just like any other view.
   */
  @NonNull
  public final ImageView ivA;

  @NonNull
  public final ImageView ivAa;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final ImageView ivBb;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivD;

  @NonNull
  public final ImageView ivDd;

  @NonNull
  public final ImageView ivE;

  @NonNull
  public final ImageView ivEe;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMessage;

  /**
   * The ll fields are LinearLayout containers for groups of child views. They are found by their
   * own ids, independently of the children also bound here.
   */
  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final LinearLayout llD;

  @NonNull
  public final LinearLayout llE;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSetPw;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llStep1;

  /**
   * Although its name follows the ll pattern of its neighbours, llStep2 is a ScrollView. Calls
   * that need LinearLayout methods, such as setOrientation, are not available on it.
   */
  @NonNull
  public final ScrollView llStep2;

  @NonNull
  public final LinearLayout llStep3;

  /**
   * progressGif is typed LinearLayout, so it is handled as a container rather than as an ImageView
   * or ProgressBar.
   */
  @NonNull
  public final LinearLayout progressGif;

  /**
   * The TextView fields give callers views whose text they can set directly through setText.
   */
  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvCountA;

  @NonNull
  public final TextView tvCountB;

  @NonNull
  public final TextView tvCountC;

  @NonNull
  public final TextView tvCountD;

  @NonNull
  public final TextView tvCountE;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvDataSent;

  @NonNull
  public final TextView tvE;

  @NonNull
  public final TextView tvLetterA;

  @NonNull
  public final TextView tvLetterB;

  @NonNull
  public final TextView tvLetterC;

  @NonNull
  public final TextView tvLetterD;

  @NonNull
  public final TextView tvLetterE;

  @NonNull
  public final TextView tvPostId;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvVoteCount;

  /**
   * Parameters come in the same alphabetical order as the fields. Because many neighbours share a
   * type, swapping two Button arguments in the call from bind, for example btA and btB, would
   * still compile but would bind each field to the other view.
   */
  private BluetoothEvmBinding(@NonNull LinearLayout rootView, @NonNull Button btA, @NonNull Button btB,
      @NonNull Button btC, @NonNull Button btCancel, @NonNull Button btCloseResult,
      @NonNull Button btConnect, @NonNull Button btContinue, @NonNull Button btD,
      @NonNull Button btDisconnect, @NonNull Button btE, @NonNull ImageView btLeftC,
      @NonNull Button btLogin, @NonNull Button btNext, @NonNull Button btNext10,
      @NonNull Button btNext5, @NonNull Button btNextSwt, @NonNull CardView btPostCount,
      @NonNull CardView btPostData, @NonNull Button btPw, @NonNull Button btReset,
      @NonNull Button btResetVote, @NonNull Button btResult, @NonNull ImageView btRightC,
      @NonNull Button btScan, @NonNull CardView btStartVoting, @NonNull Button btVirtual,
      @NonNull EditText etC1, @NonNull EditText etC2, @NonNull EditText etC3, @NonNull EditText etC4,
      @NonNull EditText etC5, @NonNull EditText etLoginPw, @NonNull EditText etPostCount,
      @NonNull EditText etPostTitle, @NonNull EditText etPw, @NonNull ImageView ivA,
      @NonNull ImageView ivAa, @NonNull ImageView ivB, @NonNull ImageView ivBb,
      @NonNull ImageView ivC, @NonNull ImageView ivCc, @NonNull ImageView ivD,
      @NonNull ImageView ivDd, @NonNull ImageView ivE, @NonNull ImageView ivEe,
      @NonNull ImageView ivMenu, @NonNull ImageView ivMessage, @NonNull LinearLayout llA,
      @NonNull LinearLayout llB, @NonNull LinearLayout llC, @NonNull LinearLayout llD,
      @NonNull LinearLayout llE, @NonNull LinearLayout llLogin, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llSetPw, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llStep1, @NonNull ScrollView llStep2, @NonNull LinearLayout llStep3,
      @NonNull LinearLayout progressGif, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvBtId, @NonNull TextView tvC, @NonNull TextView tvConnectionMessage,
      @NonNull TextView tvCountA, @NonNull TextView tvCountB, @NonNull TextView tvCountC,
      @NonNull TextView tvCountD, @NonNull TextView tvCountE, @NonNull TextView tvD,
      @NonNull TextView tvDataSent, @NonNull TextView tvE, @NonNull TextView tvLetterA,
      @NonNull TextView tvLetterB, @NonNull TextView tvLetterC, @NonNull TextView tvLetterD,
      @NonNull TextView tvLetterE, @NonNull TextView tvPostId, @NonNull TextView tvPostTitle,
      @NonNull TextView tvVoteCount) {
    // Storing the references is the constructor's only work. No null check happens here, since
    // bind already rejected every null before calling.
    this.rootView = rootView;
    this.btA = btA;
    this.btB = btB;
    this.btC = btC;
    this.btCancel = btCancel;
    this.btCloseResult = btCloseResult;
    this.btConnect = btConnect;
    this.btContinue = btContinue;
    this.btD = btD;
    this.btDisconnect = btDisconnect;
    this.btE = btE;
    this.btLeftC = btLeftC;
    this.btLogin = btLogin;
    this.btNext = btNext;
    this.btNext10 = btNext10;
    this.btNext5 = btNext5;
    this.btNextSwt = btNextSwt;
    this.btPostCount = btPostCount;
    this.btPostData = btPostData;
    this.btPw = btPw;
    this.btReset = btReset;
    this.btResetVote = btResetVote;
    this.btResult = btResult;
    this.btRightC = btRightC;
    this.btScan = btScan;
    this.btStartVoting = btStartVoting;
    this.btVirtual = btVirtual;
    this.etC1 = etC1;
    this.etC2 = etC2;
    this.etC3 = etC3;
    this.etC4 = etC4;
    this.etC5 = etC5;
    this.etLoginPw = etLoginPw;
    this.etPostCount = etPostCount;
    this.etPostTitle = etPostTitle;
    this.etPw = etPw;
    this.ivA = ivA;
    this.ivAa = ivAa;
    this.ivB = ivB;
    this.ivBb = ivBb;
    this.ivC = ivC;
    this.ivCc = ivCc;
    this.ivD = ivD;
    this.ivDd = ivDd;
    this.ivE = ivE;
    this.ivEe = ivEe;
    this.ivMenu = ivMenu;
    this.ivMessage = ivMessage;
    this.llA = llA;
    this.llB = llB;
    this.llC = llC;
    this.llD = llD;
    this.llE = llE;
    this.llLogin = llLogin;
    this.llLogo = llLogo;
    this.llMenu = llMenu;
    this.llSetPw = llSetPw;
    this.llSettings = llSettings;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.progressGif = progressGif;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvBtId = tvBtId;
    this.tvC = tvC;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvCountA = tvCountA;
    this.tvCountB = tvCountB;
    this.tvCountC = tvCountC;
    this.tvCountD = tvCountD;
    this.tvCountE = tvCountE;
    this.tvD = tvD;
    this.tvDataSent = tvDataSent;
    this.tvE = tvE;
    this.tvLetterA = tvLetterA;
    this.tvLetterB = tvLetterB;
    this.tvLetterC = tvLetterC;
    this.tvLetterD = tvLetterD;
    this.tvLetterE = tvLetterE;
    this.tvPostId = tvPostId;
    this.tvPostTitle = tvPostTitle;
    this.tvVoteCount = tvVoteCount;
  }

  /**
   * Returns the same LinearLayout instance on every call. It is the root of the inflated layout,
   * not a copy, so changes made to it show in the bound hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent. It is equivalent to inflate(inflater, null, false), so
   * the root gets no layout parameters from a parent and is not attached anywhere.
   */
  @NonNull
  public static BluetoothEvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the later addView call throws
   * NullPointerException. With attachToParent false, parent may be null.
   */
  @NonNull
  public static BluetoothEvmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.bluetooth_evm, parent, false);
    // Attaching is done by hand after inflation, so bind always receives the layout root.
    // Inflating with attach set to true would instead return the parent and bind would look up ids
    // under the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure surfaces here as the NullPointerException thrown by bind. inflate itself
    // adds no further checks.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids. The given view itself becomes the
   * root and must be a LinearLayout. Lookups search its descendants through
   * ViewBindings.findChildViewById, which returns null when no such view is found.
   */
  @NonNull
  public static BluetoothEvmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump with a plain break to the code after it. The
    // return inside the block is reached only when no lookup came back null.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. The
      // error message depends on this order. Lookups follow alphabetical field order: if both bt_a
      // and tv_vote_count were missing, the message would name bt_a, because its break happens
      // first.
      id = R.id.bt_a;
      // The generic lookup takes its result type from the variable. A view of an incompatible
      // class under this id raises ClassCastException here instead of producing null.
      Button btA = ViewBindings.findChildViewById(rootView, id);
      if (btA == null) {
        break missingId;
      }

      id = R.id.bt_b;
      Button btB = ViewBindings.findChildViewById(rootView, id);
      if (btB == null) {
        break missingId;
      }

      id = R.id.bt_c;
      Button btC = ViewBindings.findChildViewById(rootView, id);
      if (btC == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_close_result;
      Button btCloseResult = ViewBindings.findChildViewById(rootView, id);
      if (btCloseResult == null) {
        break missingId;
      }

      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_d;
      Button btD = ViewBindings.findChildViewById(rootView, id);
      if (btD == null) {
        break missingId;
      }

      id = R.id.bt_disconnect;
      Button btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.bt_e;
      Button btE = ViewBindings.findChildViewById(rootView, id);
      if (btE == null) {
        break missingId;
      }

      // Typed ImageView to match the btLeftC field, so a Button placed at bt_left_c in the layout
      // would fail the assignment.
      id = R.id.bt_left_c;
      ImageView btLeftC = ViewBindings.findChildViewById(rootView, id);
      if (btLeftC == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_next_10;
      Button btNext10 = ViewBindings.findChildViewById(rootView, id);
      if (btNext10 == null) {
        break missingId;
      }

      id = R.id.bt_next_5;
      Button btNext5 = ViewBindings.findChildViewById(rootView, id);
      if (btNext5 == null) {
        break missingId;
      }

      id = R.id.bt_next_swt;
      Button btNextSwt = ViewBindings.findChildViewById(rootView, id);
      if (btNextSwt == null) {
        break missingId;
      }

      // Looked up as a CardView, so bt_post_count in the layout must be a CardView or a subclass
      // of it.
      id = R.id.bt_post_count;
      CardView btPostCount = ViewBindings.findChildViewById(rootView, id);
      if (btPostCount == null) {
        break missingId;
      }

      id = R.id.bt_post_data;
      CardView btPostData = ViewBindings.findChildViewById(rootView, id);
      if (btPostData == null) {
        break missingId;
      }

      id = R.id.bt_pw;
      Button btPw = ViewBindings.findChildViewById(rootView, id);
      if (btPw == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      Button btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.bt_reset_vote;
      Button btResetVote = ViewBindings.findChildViewById(rootView, id);
      if (btResetVote == null) {
        break missingId;
      }

      id = R.id.bt_result;
      Button btResult = ViewBindings.findChildViewById(rootView, id);
      if (btResult == null) {
        break missingId;
      }

      id = R.id.bt_right_c;
      ImageView btRightC = ViewBindings.findChildViewById(rootView, id);
      if (btRightC == null) {
        break missingId;
      }

      id = R.id.bt_scan;
      Button btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      id = R.id.bt_start_voting;
      CardView btStartVoting = ViewBindings.findChildViewById(rootView, id);
      if (btStartVoting == null) {
        break missingId;
      }

      id = R.id.bt_virtual;
      Button btVirtual = ViewBindings.findChildViewById(rootView, id);
      if (btVirtual == null) {
        break missingId;
      }

      // The EditText lookups behave like the others: a missing et_c1 through et_pw breaks out and
      // names that id.
      id = R.id.et_c1;
      EditText etC1 = ViewBindings.findChildViewById(rootView, id);
      if (etC1 == null) {
        break missingId;
      }

      id = R.id.et_c2;
      EditText etC2 = ViewBindings.findChildViewById(rootView, id);
      if (etC2 == null) {
        break missingId;
      }

      id = R.id.et_c3;
      EditText etC3 = ViewBindings.findChildViewById(rootView, id);
      if (etC3 == null) {
        break missingId;
      }

      id = R.id.et_c4;
      EditText etC4 = ViewBindings.findChildViewById(rootView, id);
      if (etC4 == null) {
        break missingId;
      }

      id = R.id.et_c5;
      EditText etC5 = ViewBindings.findChildViewById(rootView, id);
      if (etC5 == null) {
        break missingId;
      }

      id = R.id.et_login_pw;
      EditText etLoginPw = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPw == null) {
        break missingId;
      }

      id = R.id.et_post_count;
      EditText etPostCount = ViewBindings.findChildViewById(rootView, id);
      if (etPostCount == null) {
        break missingId;
      }

      id = R.id.et_post_title;
      EditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = ViewBindings.findChildViewById(rootView, id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.iv_a;
      ImageView ivA = ViewBindings.findChildViewById(rootView, id);
      if (ivA == null) {
        break missingId;
      }

      id = R.id.iv_aa;
      ImageView ivAa = ViewBindings.findChildViewById(rootView, id);
      if (ivAa == null) {
        break missingId;
      }

      id = R.id.iv_b;
      ImageView ivB = ViewBindings.findChildViewById(rootView, id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.iv_bb;
      ImageView ivBb = ViewBindings.findChildViewById(rootView, id);
      if (ivBb == null) {
        break missingId;
      }

      id = R.id.iv_c;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.iv_cc;
      ImageView ivCc = ViewBindings.findChildViewById(rootView, id);
      if (ivCc == null) {
        break missingId;
      }

      id = R.id.iv_d;
      ImageView ivD = ViewBindings.findChildViewById(rootView, id);
      if (ivD == null) {
        break missingId;
      }

      id = R.id.iv_dd;
      ImageView ivDd = ViewBindings.findChildViewById(rootView, id);
      if (ivDd == null) {
        break missingId;
      }

      id = R.id.iv_e;
      ImageView ivE = ViewBindings.findChildViewById(rootView, id);
      if (ivE == null) {
        break missingId;
      }

      id = R.id.iv_ee;
      ImageView ivEe = ViewBindings.findChildViewById(rootView, id);
      if (ivEe == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.ll_d;
      LinearLayout llD = ViewBindings.findChildViewById(rootView, id);
      if (llD == null) {
        break missingId;
      }

      id = R.id.ll_e;
      LinearLayout llE = ViewBindings.findChildViewById(rootView, id);
      if (llE == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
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

      id = R.id.ll_set_pw;
      LinearLayout llSetPw = ViewBindings.findChildViewById(rootView, id);
      if (llSetPw == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_step_1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      // Typed ScrollView to match the llStep2 field. A LinearLayout under ll_step_2 would raise
      // ClassCastException at this assignment.
      id = R.id.ll_step_2;
      ScrollView llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_step_3;
      LinearLayout llStep3 = ViewBindings.findChildViewById(rootView, id);
      if (llStep3 == null) {
        break missingId;
      }

      // Typed LinearLayout to match progressGif, so the view with this id must be a LinearLayout
      // or a subclass.
      id = R.id.progress_gif;
      LinearLayout progressGif = ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_b;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tv_bt_id;
      TextView tvBtId = ViewBindings.findChildViewById(rootView, id);
      if (tvBtId == null) {
        break missingId;
      }

      id = R.id.tv_c;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_connection_message;
      TextView tvConnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionMessage == null) {
        break missingId;
      }

      id = R.id.tv_count_a;
      TextView tvCountA = ViewBindings.findChildViewById(rootView, id);
      if (tvCountA == null) {
        break missingId;
      }

      id = R.id.tv_count_b;
      TextView tvCountB = ViewBindings.findChildViewById(rootView, id);
      if (tvCountB == null) {
        break missingId;
      }

      id = R.id.tv_count_c;
      TextView tvCountC = ViewBindings.findChildViewById(rootView, id);
      if (tvCountC == null) {
        break missingId;
      }

      id = R.id.tv_count_d;
      TextView tvCountD = ViewBindings.findChildViewById(rootView, id);
      if (tvCountD == null) {
        break missingId;
      }

      id = R.id.tv_count_e;
      TextView tvCountE = ViewBindings.findChildViewById(rootView, id);
      if (tvCountE == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = ViewBindings.findChildViewById(rootView, id);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_data_sent;
      TextView tvDataSent = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSent == null) {
        break missingId;
      }

      id = R.id.tv_e;
      TextView tvE = ViewBindings.findChildViewById(rootView, id);
      if (tvE == null) {
        break missingId;
      }

      id = R.id.tv_letter_a;
      TextView tvLetterA = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterA == null) {
        break missingId;
      }

      id = R.id.tv_letter_b;
      TextView tvLetterB = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterB == null) {
        break missingId;
      }

      id = R.id.tv_letter_c;
      TextView tvLetterC = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterC == null) {
        break missingId;
      }

      id = R.id.tv_letter_d;
      TextView tvLetterD = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterD == null) {
        break missingId;
      }

      id = R.id.tv_letter_e;
      TextView tvLetterE = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterE == null) {
        break missingId;
      }

      id = R.id.tv_post_id;
      TextView tvPostId = ViewBindings.findChildViewById(rootView, id);
      if (tvPostId == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every variable passed to the constructor below is non-null,
      // which is what the NonNull annotations on the fields rely on.
      id = R.id.tv_vote_count;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a LinearLayout,
      // even if every child was found.
      return new BluetoothEvmBinding((LinearLayout) rootView, btA, btB, btC, btCancel,
          btCloseResult, btConnect, btContinue, btD, btDisconnect, btE, btLeftC, btLogin, btNext,
          btNext10, btNext5, btNextSwt, btPostCount, btPostData, btPw, btReset, btResetVote,
          btResult, btRightC, btScan, btStartVoting, btVirtual, etC1, etC2, etC3, etC4, etC5,
          etLoginPw, etPostCount, etPostTitle, etPw, ivA, ivAa, ivB, ivBb, ivC, ivCc, ivD, ivDd,
          ivE, ivEe, ivMenu, ivMessage, llA, llB, llC, llD, llE, llLogin, llLogo, llMenu, llSetPw,
          llSettings, llStep1, llStep2, llStep3, progressGif, tvA, tvB, tvBtId, tvC,
          tvConnectionMessage, tvCountA, tvCountB, tvCountC, tvCountD, tvCountE, tvD, tvDataSent,
          tvE, tvLetterA, tvLetterB, tvLetterC, tvLetterD, tvLetterE, tvPostId, tvPostTitle,
          tvVoteCount);
    }
    // The id is resolved to a name only on failure, giving text such as
    // "com.fennenia.fennenia:id/bt_a" instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so every caller of bind or
    // inflate either receives a fully populated binding or gets an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
