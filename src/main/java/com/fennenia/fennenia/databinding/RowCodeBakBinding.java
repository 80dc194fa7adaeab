/*
 * Wraps the row_code_bak layout so callers get typed references to its button, nested
 * LinearLayouts and TextViews instead of looking each one up by ID. Both inflate overloads end in
 * bind. bind resolves every required child in a fixed order and calls the private constructor only
 * after all of them are found, so a returned binding holds no null view. The first ID that cannot
 * be found stops the lookups and is reported by resource name in a NullPointerException. The outer
 * view must be a LinearLayout, because bind casts it for getRoot.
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
 * Implements ViewBinding so generic code can reach the inflated hierarchy through getRoot. Every
 * view field is final and set once, so a binding keeps pointing at the views present at bind time
 * even if the hierarchy is changed later.
 */
public final class RowCodeBakBinding implements ViewBinding {
  /**
   * The outermost view of the row, kept private and exposed only through getRoot, which narrows
   * the type to LinearLayout instead of the View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one Button in the row, found by R.id.bt_input_condition. Like every public view field
   * here, it is a descendant of rootView and never rootView itself, because bind searches only
   * below the root.
   */
  @NonNull
  public final Button btInputCondition;

  /**
   * The LinearLayout fields run from here through llParent. Each is a required child found by its
   * snake_case ID; for example, llOut1 is found by R.id.ll_out_1.
   */
  @NonNull
  public final LinearLayout llDelay;

  @NonNull
  public final LinearLayout llEvKit;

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
  public final LinearLayout llOutDisplay;

  @NonNull
  public final LinearLayout llOutIot1;

  @NonNull
  public final LinearLayout llOutIot2;

  @NonNull
  public final LinearLayout llOutSms;

  @NonNull
  public final LinearLayout llOutWireless;

  /**
   * Found under the root by R.id.ll_parent like any other child. It is not the root view, which is
   * held in rootView.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * The TextView fields from here on follow the same rule, but the ID spelling varies: tvOut1v
   * maps to R.id.tv_out_1v, while tvOutC1V maps to R.id.tv_out_c1_v. Renaming a field does not
   * change which ID bind looks up.
   */
  @NonNull
  public final TextView tvBrake;

  @NonNull
  public final TextView tvBrakeV;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorV;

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

  @NonNull
  public final TextView tvInConditionV;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvIndicatorV;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLoop;

  @NonNull
  public final TextView tvLoopV;

  @NonNull
  public final TextView tvOut1;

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
  public final TextView tvOutSms;

  @NonNull
  public final TextView tvOutSmsV;

  @NonNull
  public final TextView tvOutWireless;

  @NonNull
  public final TextView tvOutWirelessV;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvTone;

  @NonNull
  public final TextView tvToneV;

  /**
   * Private, so bind is the only way to build an instance, and bind passes views only after every
   * lookup has succeeded. The argument order must match the call in bind exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private RowCodeBakBinding(@NonNull LinearLayout rootView, @NonNull Button btInputCondition,
      @NonNull LinearLayout llDelay, @NonNull LinearLayout llEvKit,
      @NonNull LinearLayout llInCondition, @NonNull LinearLayout llLoop,
      @NonNull LinearLayout llOut1, @NonNull LinearLayout llOut2, @NonNull LinearLayout llOut3,
      @NonNull LinearLayout llOutC1, @NonNull LinearLayout llOutC2,
      @NonNull LinearLayout llOutDisplay, @NonNull LinearLayout llOutIot1,
      @NonNull LinearLayout llOutIot2, @NonNull LinearLayout llOutSms,
      @NonNull LinearLayout llOutWireless, @NonNull LinearLayout llParent, @NonNull TextView tvBrake,
      @NonNull TextView tvBrakeV, @NonNull TextView tvColor, @NonNull TextView tvColorV,
      @NonNull TextView tvDelay, @NonNull TextView tvDelayTitle, @NonNull TextView tvEvEngine,
      @NonNull TextView tvHeadlight, @NonNull TextView tvHeadlightV,
      @NonNull TextView tvInConditionV, @NonNull TextView tvIndicator,
      @NonNull TextView tvIndicatorV, @NonNull TextView tvInput, @NonNull TextView tvLoop,
      @NonNull TextView tvLoopV, @NonNull TextView tvOut1, @NonNull TextView tvOut1v,
      @NonNull TextView tvOut2, @NonNull TextView tvOut2v, @NonNull TextView tvOut3,
      @NonNull TextView tvOut3v, @NonNull TextView tvOutC1, @NonNull TextView tvOutC1V,
      @NonNull TextView tvOutC2, @NonNull TextView tvOutC2V, @NonNull TextView tvOutDisplay,
      @NonNull TextView tvOutDisplayV, @NonNull TextView tvOutIot1,
      @NonNull TextView tvOutIot1V, @NonNull TextView tvOutIot2, @NonNull TextView tvOutIot2V,
      @NonNull TextView tvOutSms, @NonNull TextView tvOutSmsV, @NonNull TextView tvOutWireless,
      @NonNull TextView tvOutWirelessV, @NonNull TextView tvOutput, @NonNull TextView tvTone,
      @NonNull TextView tvToneV) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.btInputCondition = btInputCondition;
    this.llDelay = llDelay;
    this.llEvKit = llEvKit;
    this.llInCondition = llInCondition;
    this.llLoop = llLoop;
    this.llOut1 = llOut1;
    this.llOut2 = llOut2;
    this.llOut3 = llOut3;
    this.llOutC1 = llOutC1;
    this.llOutC2 = llOutC2;
    this.llOutDisplay = llOutDisplay;
    this.llOutIot1 = llOutIot1;
    this.llOutIot2 = llOutIot2;
    this.llOutSms = llOutSms;
    this.llOutWireless = llOutWireless;
    this.llParent = llParent;
    this.tvBrake = tvBrake;
    this.tvBrakeV = tvBrakeV;
    this.tvColor = tvColor;
    this.tvColorV = tvColorV;
    this.tvDelay = tvDelay;
    this.tvDelayTitle = tvDelayTitle;
    this.tvEvEngine = tvEvEngine;
    this.tvHeadlight = tvHeadlight;
    this.tvHeadlightV = tvHeadlightV;
    this.tvInConditionV = tvInConditionV;
    this.tvIndicator = tvIndicator;
    this.tvIndicatorV = tvIndicatorV;
    this.tvInput = tvInput;
    this.tvLoop = tvLoop;
    this.tvLoopV = tvLoopV;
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
    this.tvOutSms = tvOutSms;
    this.tvOutSmsV = tvOutSmsV;
    this.tvOutWireless = tvOutWireless;
    this.tvOutWirelessV = tvOutWirelessV;
    this.tvOutput = tvOutput;
    this.tvTone = tvTone;
    this.tvToneV = tvToneV;
  }

  /**
   * Returns the object that was passed to the constructor, so repeated calls never inflate again.
   * This is the view to add to a parent or display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the layout_ attributes on the layout's root have no parent to resolve
   * against, so the inflated root gets no layout params from them until it is added somewhere.
   */
  @NonNull
  public static RowCodeBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCodeBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for the root from the
    // parent's type. Attaching is done separately below, so bind always receives the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.row_code_bak, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise parent.addView throws
    // NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required ID, and a view already added to parent
    // above stays attached in that case.
    return bind(root);
  }

  /**
   * Returns a binding or throws. rootView must carry all the IDs below and must be a LinearLayout;
   * otherwise the cast at the end throws ClassCastException, even after every lookup has passed.
   */
  @NonNull
  public static RowCodeBakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path, with
    // id still holding the failing ID. The block ends only by returning or by such a break.
    missingId: {
      // id is overwritten before each lookup, so at a break it names exactly the missing view.
      // Example: if only ll_delay is absent, the button lookup succeeds, id becomes R.id.ll_delay,
      // the null check breaks, and the exception reports that resource name.
      id = R.id.bt_input_condition;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns the first match it meets, so a duplicated ID binds the first occurrence. If
      // the match is not a Button, the assignment throws ClassCastException.
      Button btInputCondition = ViewBindings.findChildViewById(rootView, id);
      // A null result means the ID is absent below the root. Checks run in declaration order, so
      // only the first absent view is reported even when several are missing.
      if (btInputCondition == null) {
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

      id = R.id.ll_out_sms;
      LinearLayout llOutSms = ViewBindings.findChildViewById(rootView, id);
      if (llOutSms == null) {
        break missingId;
      }

      id = R.id.ll_out_wireless;
      LinearLayout llOutWireless = ViewBindings.findChildViewById(rootView, id);
      if (llOutWireless == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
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

      id = R.id.tv_out_1;
      TextView tvOut1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOut1 == null) {
        break missingId;
      }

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

      id = R.id.tv_out_sms;
      TextView tvOutSms = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSms == null) {
        break missingId;
      }

      id = R.id.tv_out_sms_v;
      TextView tvOutSmsV = ViewBindings.findChildViewById(rootView, id);
      if (tvOutSmsV == null) {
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

      id = R.id.tv_tone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.tv_tone_v;
      TextView tvToneV = ViewBindings.findChildViewById(rootView, id);
      if (tvToneV == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast of rootView is the last check
      // and does not go through the missing-ID path.
      return new RowCodeBakBinding((LinearLayout) rootView, btInputCondition, llDelay, llEvKit,
          llInCondition, llLoop, llOut1, llOut2, llOut3, llOutC1, llOutC2, llOutDisplay, llOutIot1,
          llOutIot2, llOutSms, llOutWireless, llParent, tvBrake, tvBrakeV, tvColor, tvColorV,
          tvDelay, tvDelayTitle, tvEvEngine, tvHeadlight, tvHeadlightV, tvInConditionV, tvIndicator,
          tvIndicatorV, tvInput, tvLoop, tvLoopV, tvOut1, tvOut1v, tvOut2, tvOut2v, tvOut3, tvOut3v,
          tvOutC1, tvOutC1V, tvOutC2, tvOutC2V, tvOutDisplay, tvOutDisplayV, tvOutIot1, tvOutIot1V,
          tvOutIot2, tvOutIot2V, tvOutSms, tvOutSmsV, tvOutWireless, tvOutWirelessV, tvOutput,
          tvTone, tvToneV);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message. It
    // throws Resources.NotFoundException instead if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers of inflate and
    // bind need no throws clause, and a layout mismatch surfaces as a runtime crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
