/*
 * Inflates or wraps the row_code layout and exposes its sixty-eight child views as typed final
 * fields, plus the root through getRoot. Both inflate overloads end in bind, and callers may also
 * call bind directly on a view already inflated from row_code. bind looks up every child in a
 * fixed order and stops at the first ID that finds nothing, throwing an exception that names that
 * ID, so a binding is either complete or never created. The private constructor only stores what
 * bind found, so the references stay fixed for the life of the binding.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennenia.fennenia.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated row through getRoot alone; every
 * other member here is specific to the row_code layout.
 */
public final class RowCodeBinding implements ViewBinding {
  /**
   * The layout's root view, kept apart from the public child fields because it is not found by ID:
   * bind receives it and casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button in the binding; every other child field is either a LinearLayout or a
   * TextView.
   */
  @NonNull
  public final Button btInputCondition;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final LinearLayout llBotSpeed;

  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llEvKit;

  @NonNull
  public final LinearLayout llEvMenu;

  @NonNull
  public final LinearLayout llInCondition;

  @NonNull
  public final LinearLayout llLoop;

  @NonNull
  public final LinearLayout llOut1;

  @NonNull
  public final LinearLayout llOut2;

  @NonNull
  public final LinearLayout llOut3;

  @NonNull
  public final LinearLayout llOutC1;

  @NonNull
  public final LinearLayout llOutC2;

  @NonNull
  public final LinearLayout llOutCustomMsg;

  @NonNull
  public final LinearLayout llOutDisplay;

  @NonNull
  public final LinearLayout llOutIot1;

  @NonNull
  public final LinearLayout llOutIot2;

  @NonNull
  public final LinearLayout llOutWireless;

  /**
   * Despite its name this is an ordinary child found by ID in bind, like the other fields, and is
   * not the same reference as rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvBot;

  @NonNull
  public final TextView tvBotSpeed;

  @NonNull
  public final TextView tvBotSpeedV;

  @NonNull
  public final TextView tvBotV;

  @NonNull
  public final TextView tvBrake;

  @NonNull
  public final TextView tvBrakeV;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorV;

  @NonNull
  public final TextView tvCustomMsg;

  @NonNull
  public final TextView tvCustomMsgV;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayTitle;

  @NonNull
  public final TextView tvEvEngine;

  @NonNull
  public final TextView tvHeadlight;

  @NonNull
  public final TextView tvHeadlightV;

  /**
   * Unlike most TextView fields this one has no unsuffixed partner: no tvInCondition field exists,
   * only this V-suffixed view.
   */
  @NonNull
  public final TextView tvInConditionV;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvIndicatorV;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLeftMotor;

  @NonNull
  public final TextView tvLeftMotorV;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvLoopV;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModeV;

  @NonNull
  public final TextView tvOut1;

  /**
   * Field names are derived from the layout IDs, so the ID tv_out_1v gives tvOut1v with a
   * lowercase v, while tv_out_c1_v gives tvOutC1V; renaming an ID in the layout renames the field.
   */
  @NonNull
  public final TextView tvOut1v;

  @NonNull
  public final TextView tvOut2;

  @NonNull
  public final TextView tvOut2v;

  @NonNull
  public final TextView tvOut3;

  @NonNull
  public final TextView tvOut3v;

  @NonNull
  public final TextView tvOutC1;

  @NonNull
  public final TextView tvOutC1V;

  @NonNull
  public final TextView tvOutC2;

  @NonNull
  public final TextView tvOutC2V;

  @NonNull
  public final TextView tvOutDisplay;

  @NonNull
  public final TextView tvOutDisplayV;

  @NonNull
  public final TextView tvOutIot1;

  @NonNull
  public final TextView tvOutIot1V;

  @NonNull
  public final TextView tvOutIot2;

  @NonNull
  public final TextView tvOutIot2V;

  @NonNull
  public final TextView tvOutWireless;

  @NonNull
  public final TextView tvOutWirelessV;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvProjectInfo;

  @NonNull
  public final TextView tvRightMotor;

  @NonNull
  public final TextView tvRightMotorV;

  @NonNull
  public final TextView tvTone;

  @NonNull
  public final TextView tvToneV;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow the field declaration
   * order, and because most share the type TextView, two swapped arguments would still compile and
   * silently bind the wrong view to a field; adding a view means adding the field, parameter,
   * assignment, lookup and argument in matching positions.
   */
  private RowCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btInputCondition,
      @NonNull LinearLayout llBot, @NonNull LinearLayout llBotSpeed, @NonNull LinearLayout llDelay,
      @NonNull LinearLayout llEvKit, @NonNull LinearLayout llEvMenu,
      @NonNull LinearLayout llInCondition, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llOut1, @NonNull LinearLayout llOut2, @NonNull LinearLayout llOut3,
      @NonNull LinearLayout llOutC1, @NonNull LinearLayout llOutC2,
      @NonNull LinearLayout llOutCustomMsg, @NonNull LinearLayout llOutDisplay,
      @NonNull LinearLayout llOutIot1, @NonNull LinearLayout llOutIot2,
      @NonNull LinearLayout llOutWireless, @NonNull LinearLayout llParent, @NonNull TextView tvBot,
      @NonNull TextView tvBotSpeed, @NonNull TextView tvBotSpeedV, @NonNull TextView tvBotV,
      @NonNull TextView tvBrake, @NonNull TextView tvBrakeV, @NonNull TextView tvColor,
      @NonNull TextView tvColorV, @NonNull TextView tvCustomMsg, @NonNull TextView tvCustomMsgV,
      @NonNull TextView tvDelay, @NonNull TextView tvDelayTitle, @NonNull TextView tvEvEngine,
      @NonNull TextView tvHeadlight, @NonNull TextView tvHeadlightV,
      @NonNull TextView tvInConditionV, @NonNull TextView tvIndicator,
      @NonNull TextView tvIndicatorV, @NonNull TextView tvInput, @NonNull TextView tvLeftMotor,
      @NonNull TextView tvLeftMotorV, @NonNull TextView tvLoop, @NonNull TextView tvLoopV,
      @NonNull TextView tvMode, @NonNull TextView tvModeV, @NonNull TextView tvOut1,
      @NonNull TextView tvOut1v, @NonNull TextView tvOut2, @NonNull TextView tvOut2v,
      @NonNull TextView tvOut3, @NonNull TextView tvOut3v, @NonNull TextView tvOutC1,
      @NonNull TextView tvOutC1V, @NonNull TextView tvOutC2, @NonNull TextView tvOutC2V,
      @NonNull TextView tvOutDisplay, @NonNull TextView tvOutDisplayV,
      @NonNull TextView tvOutIot1, @NonNull TextView tvOutIot1V, @NonNull TextView tvOutIot2,
      @NonNull TextView tvOutIot2V, @NonNull TextView tvOutWireless,
      @NonNull TextView tvOutWirelessV, @NonNull TextView tvOutput,
      @NonNull TextView tvProjectInfo, @NonNull TextView tvRightMotor,
      @NonNull TextView tvRightMotorV, @NonNull TextView tvTone, @NonNull TextView tvToneV) {
    // Plain stores with no checks: the @NonNull annotations are kept true only because bind has
    // already rejected every null before calling here.
    this.rootView = rootView;
    this.btInputCondition = btInputCondition;
    this.llBot = llBot;
    this.llBotSpeed = llBotSpeed;
    this.llDelay = llDelay;
    this.llEvKit = llEvKit;
    this.llEvMenu = llEvMenu;
    this.llInCondition = llInCondition;
    this.llLoop = llLoop;
    this.llOut1 = llOut1;
    this.llOut2 = llOut2;
    this.llOut3 = llOut3;
    this.llOutC1 = llOutC1;
    this.llOutC2 = llOutC2;
    this.llOutCustomMsg = llOutCustomMsg;
    this.llOutDisplay = llOutDisplay;
    this.llOutIot1 = llOutIot1;
    this.llOutIot2 = llOutIot2;
    this.llOutWireless = llOutWireless;
    this.llParent = llParent;
    this.tvBot = tvBot;
    this.tvBotSpeed = tvBotSpeed;
    this.tvBotSpeedV = tvBotSpeedV;
    this.tvBotV = tvBotV;
    this.tvBrake = tvBrake;
    this.tvBrakeV = tvBrakeV;
    this.tvColor = tvColor;
    this.tvColorV = tvColorV;
    this.tvCustomMsg = tvCustomMsg;
    this.tvCustomMsgV = tvCustomMsgV;
    this.tvDelay = tvDelay;
    this.tvDelayTitle = tvDelayTitle;
    this.tvEvEngine = tvEvEngine;
    this.tvHeadlight = tvHeadlight;
    this.tvHeadlightV = tvHeadlightV;
    this.tvInConditionV = tvInConditionV;
    this.tvIndicator = tvIndicator;
    this.tvIndicatorV = tvIndicatorV;
    this.tvInput = tvInput;
    this.tvLeftMotor = tvLeftMotor;
    this.tvLeftMotorV = tvLeftMotorV;
    this.tvLoop = tvLoop;
    this.tvLoopV = tvLoopV;
    this.tvMode = tvMode;
    this.tvModeV = tvModeV;
    this.tvOut1 = tvOut1;
    this.tvOut1v = tvOut1v;
    this.tvOut2 = tvOut2;
    this.tvOut2v = tvOut2v;
    this.tvOut3 = tvOut3;
    this.tvOut3v = tvOut3v;
    this.tvOutC1 = tvOutC1;
    this.tvOutC1V = tvOutC1V;
    this.tvOutC2 = tvOutC2;
    this.tvOutC2V = tvOutC2V;
    this.tvOutDisplay = tvOutDisplay;
    this.tvOutDisplayV = tvOutDisplayV;
    this.tvOutIot1 = tvOutIot1;
    this.tvOutIot1V = tvOutIot1V;
    this.tvOutIot2 = tvOutIot2;
    this.tvOutIot2V = tvOutIot2V;
    this.tvOutWireless = tvOutWireless;
    this.tvOutWirelessV = tvOutWirelessV;
    this.tvOutput = tvOutput;
    this.tvProjectInfo = tvProjectInfo;
    this.tvRightMotor = tvRightMotor;
    this.tvRightMotorV = tvRightMotorV;
    this.tvTone = tvTone;
    this.tvToneV = tvToneV;
  }

  /**
   * Returns LinearLayout rather than View, which the ViewBinding contract allows as a narrower
   * return type, so callers can use the root as a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row is inflated detached; with no container to build
   * layout params from, the root's layout_ attributes are not applied until the view is added to a
   * parent.
   */
  @NonNull
  public static RowCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null: parent.addView would otherwise throw
   * a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static RowCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return the parent
    // instead of the row root, and bind would then search and cast the wrong view; attaching is
    // done by hand below instead.
    View root = inflater.inflate(R.layout.row_code, parent, false);
    // The parent supplies layout params during inflation even when attachToParent is false, so the
    // detached row still gets layout params that fit its parent's type.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but the lookups search only below root, so the result is the
    // same whether or not the row was added to the parent.
    return bind(root);
  }

  /**
   * Expects a view inflated from row_code, or any view whose root is a LinearLayout and which
   * holds every ID below; the method never returns null, it either returns a full binding or
   * throws.
   */
  @NonNull
  public static RowCodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID kept for the error below.
    int id;
    // Lookups run in field order, which is alphabetical by ID, and the first null ends the block,
    // so only one missing view is ever reported: if both ll_loop and tv_tone were absent, the
    // search stops at ll_loop and never reaches tv_tone.
    missingId: {
      // Each step stores the ID in id before searching, so that when the break leaves the block
      // the value left behind is exactly the ID that was not found.
      id = R.id.bt_input_condition;
      // findChildViewById is generic and the result type is inferred from this assignment, so a
      // view that has the right ID but an incompatible class fails with a ClassCastException here
      // instead of reaching the missing-view message.
      Button btInputCondition = ViewBindings.findChildViewById(rootView, id);
      if (btInputCondition == null) {
        break missingId;
      }

      id = R.id.ll_bot;
      LinearLayout llBot = ViewBindings.findChildViewById(rootView, id);
      if (llBot == null) {
        break missingId;
      }

      id = R.id.ll_bot_speed;
      LinearLayout llBotSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llBotSpeed == null) {
        break missingId;
      }

      id = R.id.ll_delay;
      LinearLayout llDelay = ViewBindings.findChildViewById(rootView, id);
      if (llDelay == null) {
        break missingId;
      }

      id = R.id.ll_ev_kit;
      LinearLayout llEvKit = ViewBindings.findChildViewById(rootView, id);
      if (llEvKit == null) {
        break missingId;
      }

      id = R.id.ll_ev_menu;
      LinearLayout llEvMenu = ViewBindings.findChildViewById(rootView, id);
      if (llEvMenu == null) {
        break missingId;
      }

      id = R.id.ll_in_condition;
      LinearLayout llInCondition = ViewBindings.findChildViewById(rootView, id);
      if (llInCondition == null) {
        break missingId;
      }

      id = R.id.ll_loop;
      LinearLayout llLoop = ViewBindings.findChildViewById(rootView, id);
      if (llLoop == null) {
        break missingId;
      }

      id = R.id.ll_out_1;
      LinearLayout llOut1 = ViewBindings.findChildViewById(rootView, id);
      if (llOut1 == null) {
        break missingId;
      }

      id = R.id.ll_out_2;
      LinearLayout llOut2 = ViewBindings.findChildViewById(rootView, id);
      if (llOut2 == null) {
        break missingId;
      }

      id = R.id.ll_out_3;
      LinearLayout llOut3 = ViewBindings.findChildViewById(rootView, id);
      if (llOut3 == null) {
        break missingId;
      }

      id = R.id.ll_out_c1;
      LinearLayout llOutC1 = ViewBindings.findChildViewById(rootView, id);
      if (llOutC1 == null) {
        break missingId;
      }

      id = R.id.ll_out_c2;
      LinearLayout llOutC2 = ViewBindings.findChildViewById(rootView, id);
      if (llOutC2 == null) {
        break missingId;
      }

      id = R.id.ll_out_custom_msg;
      LinearLayout llOutCustomMsg = ViewBindings.findChildViewById(rootView, id);
      if (llOutCustomMsg == null) {
        break missingId;
      }

      id = R.id.ll_out_display;
      LinearLayout llOutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (llOutDisplay == null) {
        break missingId;
      }

      id = R.id.ll_out_iot_1;
      LinearLayout llOutIot1 = ViewBindings.findChildViewById(rootView, id);
      if (llOutIot1 == null) {
        break missingId;
      }

      id = R.id.ll_out_iot_2;
      LinearLayout llOutIot2 = ViewBindings.findChildViewById(rootView, id);
      if (llOutIot2 == null) {
        break missingId;
      }

      id = R.id.ll_out_wireless;
      LinearLayout llOutWireless = ViewBindings.findChildViewById(rootView, id);
      if (llOutWireless == null) {
        break missingId;
      }

      // Looked up among the root's children like any other ID, so this lookup succeeds only if
      // ll_parent sits inside the root and is not the root view itself.
      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_bot;
      TextView tvBot = ViewBindings.findChildViewById(rootView, id);
      if (tvBot == null) {
        break missingId;
      }

      id = R.id.tv_bot_speed;
      TextView tvBotSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvBotSpeed == null) {
        break missingId;
      }

      id = R.id.tv_bot_speed_v;
      TextView tvBotSpeedV = ViewBindings.findChildViewById(rootView, id);
      if (tvBotSpeedV == null) {
        break missingId;
      }

      id = R.id.tv_bot_v;
      TextView tvBotV = ViewBindings.findChildViewById(rootView, id);
      if (tvBotV == null) {
        break missingId;
      }

      id = R.id.tv_brake;
      TextView tvBrake = ViewBindings.findChildViewById(rootView, id);
      if (tvBrake == null) {
        break missingId;
      }

      id = R.id.tv_brake_v;
      TextView tvBrakeV = ViewBindings.findChildViewById(rootView, id);
      if (tvBrakeV == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_color_v;
      TextView tvColorV = ViewBindings.findChildViewById(rootView, id);
      if (tvColorV == null) {
        break missingId;
      }

      id = R.id.tv_custom_msg;
      TextView tvCustomMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMsg == null) {
        break missingId;
      }

      id = R.id.tv_custom_msg_v;
      TextView tvCustomMsgV = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMsgV == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_delay_title;
      TextView tvDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTitle == null) {
        break missingId;
      }

      id = R.id.tv_ev_engine;
      TextView tvEvEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvEvEngine == null) {
        break missingId;
      }

      id = R.id.tv_headlight;
      TextView tvHeadlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlight == null) {
        break missingId;
      }

      id = R.id.tv_headlight_v;
      TextView tvHeadlightV = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlightV == null) {
        break missingId;
      }

      id = R.id.tv_in_condition_v;
      TextView tvInConditionV = ViewBindings.findChildViewById(rootView, id);
      if (tvInConditionV == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_indicator_v;
      TextView tvIndicatorV = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorV == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_left_motor;
      TextView tvLeftMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMotor == null) {
        break missingId;
      }

      id = R.id.tv_left_motor_v;
      TextView tvLeftMotorV = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMotorV == null) {
        break missingId;
      }

      id = R.id.tv_loop;
      TextView tvLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvLoop == null) {
        break missingId;
      }

      id = R.id.tv_loop_v;
      TextView tvLoopV = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopV == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_mode_v;
      TextView tvModeV = ViewBindings.findChildViewById(rootView, id);
      if (tvModeV == null) {
        break missingId;
      }

      id = R.id.tv_out_1;
      TextView tvOut1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut1 == null) {
        break missingId;
      }

      // The ID ends in a bare v with no underscore before it, unlike tv_out_c1_v further down; an
      // underscore added to the layout ID would change the R constant this line uses.
      id = R.id.tv_out_1v;
      TextView tvOut1v = ViewBindings.findChildViewById(rootView, id);
      if (tvOut1v == null) {
        break missingId;
      }

      id = R.id.tv_out_2;
      TextView tvOut2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut2 == null) {
        break missingId;
      }

      id = R.id.tv_out_2v;
      TextView tvOut2v = ViewBindings.findChildViewById(rootView, id);
      if (tvOut2v == null) {
        break missingId;
      }

      id = R.id.tv_out_3;
      TextView tvOut3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut3 == null) {
        break missingId;
      }

      id = R.id.tv_out_3v;
      TextView tvOut3v = ViewBindings.findChildViewById(rootView, id);
      if (tvOut3v == null) {
        break missingId;
      }

      id = R.id.tv_out_c1;
      TextView tvOutC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutC1 == null) {
        break missingId;
      }

      id = R.id.tv_out_c1_v;
      TextView tvOutC1V = ViewBindings.findChildViewById(rootView, id);
      if (tvOutC1V == null) {
        break missingId;
      }

      id = R.id.tv_out_c2;
      TextView tvOutC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutC2 == null) {
        break missingId;
      }

      id = R.id.tv_out_c2_v;
      TextView tvOutC2V = ViewBindings.findChildViewById(rootView, id);
      if (tvOutC2V == null) {
        break missingId;
      }

      id = R.id.tv_out_display;
      TextView tvOutDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDisplay == null) {
        break missingId;
      }

      id = R.id.tv_out_display_v;
      TextView tvOutDisplayV = ViewBindings.findChildViewById(rootView, id);
      if (tvOutDisplayV == null) {
        break missingId;
      }

      id = R.id.tv_out_iot_1;
      TextView tvOutIot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutIot1 == null) {
        break missingId;
      }

      id = R.id.tv_out_iot_1_v;
      TextView tvOutIot1V = ViewBindings.findChildViewById(rootView, id);
      if (tvOutIot1V == null) {
        break missingId;
      }

      id = R.id.tv_out_iot_2;
      TextView tvOutIot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutIot2 == null) {
        break missingId;
      }

      id = R.id.tv_out_iot_2_v;
      TextView tvOutIot2V = ViewBindings.findChildViewById(rootView, id);
      if (tvOutIot2V == null) {
        break missingId;
      }

      id = R.id.tv_out_wireless;
      TextView tvOutWireless = ViewBindings.findChildViewById(rootView, id);
      if (tvOutWireless == null) {
        break missingId;
      }

      id = R.id.tv_out_wireless_v;
      TextView tvOutWirelessV = ViewBindings.findChildViewById(rootView, id);
      if (tvOutWirelessV == null) {
        break missingId;
      }

      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tv_project_info;
      TextView tvProjectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_right_motor;
      TextView tvRightMotor = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMotor == null) {
        break missingId;
      }

      id = R.id.tv_right_motor_v;
      TextView tvRightMotorV = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMotorV == null) {
        break missingId;
      }

      id = R.id.tv_tone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.tv_tone_v;
      TextView tvToneV = ViewBindings.findChildViewById(rootView, id);
      // Once this last check passes, all sixty-eight child references are non-null, which is what
      // the @NonNull parameters of the constructor require.
      if (tvToneV == null) {
        break missingId;
      }

      // The root's type is only checked by this cast, after every lookup has already succeeded, so
      // a root of any other class throws a ClassCastException rather than the missing-view error.
      // The argument list must stay in the constructor's parameter order.
      return new RowCodeBinding((LinearLayout) rootView, btInputCondition, llBot, llBotSpeed,
          llDelay, llEvKit, llEvMenu, llInCondition, llLoop, llOut1, llOut2, llOut3, llOutC1,
          llOutC2, llOutCustomMsg, llOutDisplay, llOutIot1, llOutIot2, llOutWireless, llParent,
          tvBot, tvBotSpeed, tvBotSpeedV, tvBotV, tvBrake, tvBrakeV, tvColor, tvColorV,
          tvCustomMsg, tvCustomMsgV, tvDelay, tvDelayTitle, tvEvEngine, tvHeadlight, tvHeadlightV,
          tvInConditionV, tvIndicator, tvIndicatorV, tvInput, tvLeftMotor, tvLeftMotorV, tvLoop,
          tvLoopV, tvMode, tvModeV, tvOut1, tvOut1v, tvOut2, tvOut2v, tvOut3, tvOut3v, tvOutC1,
          tvOutC1V, tvOutC2, tvOutC2V, tvOutDisplay, tvOutDisplayV, tvOutIot1, tvOutIot1V, tvOutIot2,
          tvOutIot2V, tvOutWireless, tvOutWirelessV, tvOutput, tvProjectInfo, tvRightMotor,
          tvRightMotorV, tvTone, tvToneV);
    }
    // Reached only through a break, so id holds the ID that returned null. getResourceName gives
    // the "package:type/entry" form, for example "com.fennenia.fennenia:id/tv_tone_v", which
    // can be matched against row_code.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a return of null, so
    // callers never receive a partly filled binding; the message joins the fixed prefix to the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
