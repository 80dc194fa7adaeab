/*
 * Gives typed field access to the views of the activity_debug layout, so callers do not have to
 * look views up by id one at a time. An instance is created only through inflate or bind. inflate
 * builds the view tree from the layout and passes its root to bind. bind looks up each required id
 * under that root in a fixed order and hands the root and every found view to the private
 * constructor, which stores them in final fields. The first id that cannot be found stops
 * construction with a NullPointerException that names that id, so an instance either holds every
 * view or never exists.
 */
package com.fennenia.fennenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.fennenia.fennenia.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the supplied root to LinearLayout,
   * so the layout's top-level element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under bt_connect. Like every field here, it refers to the same view object that sits
   * inside rootView's tree, so changes made through it show on screen.
   */
  @NonNull
  public final Button btConnect;

  /**
   * The CardView fields from here down to cvWhiteLedOn each hold the card found under the id of
   * the matching lookup in bind, for example cv_ev_h_off for this field.
   */
  @NonNull
  public final CardView cvEvHOff;

  @NonNull
  public final CardView cvEvHOn;

  @NonNull
  public final CardView cvEvILeft;

  @NonNull
  public final CardView cvEvIOff;

  @NonNull
  public final CardView cvEvIRight;

  @NonNull
  public final CardView cvLcd1;

  @NonNull
  public final CardView cvLcd2;

  @NonNull
  public final CardView cvLcdC;

  @NonNull
  public final CardView cvOp10;

  @NonNull
  public final CardView cvOp190;

  @NonNull
  public final CardView cvOp1Off;

  @NonNull
  public final CardView cvOp1On;

  @NonNull
  public final CardView cvOp20;

  @NonNull
  public final CardView cvOp290;

  @NonNull
  public final CardView cvOp2Off;

  @NonNull
  public final CardView cvOp2On;

  @NonNull
  public final CardView cvRedLedOff;

  @NonNull
  public final CardView cvRedLedOn;

  @NonNull
  public final CardView cvRgb0;

  @NonNull
  public final CardView cvRgb1;

  @NonNull
  public final CardView cvRgb2;

  @NonNull
  public final CardView cvRgb3;

  @NonNull
  public final CardView cvRgb4;

  @NonNull
  public final CardView cvRgb5;

  @NonNull
  public final CardView cvRgb6;

  @NonNull
  public final CardView cvRgb7;

  @NonNull
  public final CardView cvRgb8;

  @NonNull
  public final CardView cvRgb9;

  @NonNull
  public final CardView cvRobotB;

  @NonNull
  public final CardView cvRobotF;

  @NonNull
  public final CardView cvRobotL;

  @NonNull
  public final CardView cvRobotR;

  @NonNull
  public final CardView cvRobotS;

  @NonNull
  public final CardView cvSensor;

  @NonNull
  public final CardView cvTsop;

  @NonNull
  public final CardView cvUltrasonic;

  @NonNull
  public final CardView cvWhiteLedOff;

  @NonNull
  public final CardView cvWhiteLedOn;

  /**
   * Declared as the Material TextInputEditText rather than a plain EditText. Callers can read the
   * entered text through getText without casting.
   */
  @NonNull
  public final TextInputEditText etDevId;

  /**
   * Found under iv_menu as an ImageView.
   */
  @NonNull
  public final ImageView ivMenu;

  /**
   * llConnect and llLogo are LinearLayouts nested somewhere inside rootView. They are distinct
   * from rootView itself, which is never matched by any of the ids below.
   */
  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llLogo;

  /**
   * The TextView fields from here down to tvWifiPw each hold the text view found under the id of
   * the matching lookup in bind, for example tv_bt for this one.
   */
  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvBtId;

  @NonNull
  public final TextView tvCodePrint;

  @NonNull
  public final TextView tvCodeSwt;

  @NonNull
  public final TextView tvConnectMode;

  @NonNull
  public final TextView tvConnectionMessage;

  @NonNull
  public final TextView tvDataSent;

  @NonNull
  public final TextView tvDevId;

  @NonNull
  public final TextView tvIn1;

  @NonNull
  public final TextView tvIn2;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSensorStatus;

  @NonNull
  public final TextView tvTsop;

  @NonNull
  public final TextView tvTsopStatus;

  @NonNull
  public final TextView tvUltrasonic;

  @NonNull
  public final TextView tvUltrasonicStatus;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final TextView tvWifiPw;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view. Many neighbouring parameters share a type, so the compiler cannot catch two swapped
   * CardView or TextView arguments. The order here must stay in step with the call at the end of
   * bind.
   */
  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull CardView cvEvHOff, @NonNull CardView cvEvHOn, @NonNull CardView cvEvILeft,
      @NonNull CardView cvEvIOff, @NonNull CardView cvEvIRight, @NonNull CardView cvLcd1,
      @NonNull CardView cvLcd2, @NonNull CardView cvLcdC, @NonNull CardView cvOp10,
      @NonNull CardView cvOp190, @NonNull CardView cvOp1Off, @NonNull CardView cvOp1On,
      @NonNull CardView cvOp20, @NonNull CardView cvOp290, @NonNull CardView cvOp2Off,
      @NonNull CardView cvOp2On, @NonNull CardView cvRedLedOff, @NonNull CardView cvRedLedOn,
      @NonNull CardView cvRgb0, @NonNull CardView cvRgb1, @NonNull CardView cvRgb2,
      @NonNull CardView cvRgb3, @NonNull CardView cvRgb4, @NonNull CardView cvRgb5,
      @NonNull CardView cvRgb6, @NonNull CardView cvRgb7, @NonNull CardView cvRgb8,
      @NonNull CardView cvRgb9, @NonNull CardView cvRobotB, @NonNull CardView cvRobotF,
      @NonNull CardView cvRobotL, @NonNull CardView cvRobotR, @NonNull CardView cvRobotS,
      @NonNull CardView cvSensor, @NonNull CardView cvTsop, @NonNull CardView cvUltrasonic,
      @NonNull CardView cvWhiteLedOff, @NonNull CardView cvWhiteLedOn,
      @NonNull TextInputEditText etDevId, @NonNull ImageView ivMenu, @NonNull LinearLayout llConnect,
      @NonNull LinearLayout llLogo, @NonNull TextView tvBt, @NonNull TextView tvBtId,
      @NonNull TextView tvCodePrint, @NonNull TextView tvCodeSwt, @NonNull TextView tvConnectMode,
      @NonNull TextView tvConnectionMessage, @NonNull TextView tvDataSent,
      @NonNull TextView tvDevId, @NonNull TextView tvIn1, @NonNull TextView tvIn2,
      @NonNull TextView tvIp, @NonNull TextView tvProgress, @NonNull TextView tvSensorStatus,
      @NonNull TextView tvTsop, @NonNull TextView tvTsopStatus, @NonNull TextView tvUltrasonic,
      @NonNull TextView tvUltrasonicStatus, @NonNull TextView tvWifi, @NonNull TextView tvWifiPw) {
    // Each assignment copies one reference. The views are not cloned, so the fields and the live
    // view tree always refer to the same objects.
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.cvEvHOff = cvEvHOff;
    this.cvEvHOn = cvEvHOn;
    this.cvEvILeft = cvEvILeft;
    this.cvEvIOff = cvEvIOff;
    this.cvEvIRight = cvEvIRight;
    this.cvLcd1 = cvLcd1;
    this.cvLcd2 = cvLcd2;
    this.cvLcdC = cvLcdC;
    this.cvOp10 = cvOp10;
    this.cvOp190 = cvOp190;
    this.cvOp1Off = cvOp1Off;
    this.cvOp1On = cvOp1On;
    this.cvOp20 = cvOp20;
    this.cvOp290 = cvOp290;
    this.cvOp2Off = cvOp2Off;
    this.cvOp2On = cvOp2On;
    this.cvRedLedOff = cvRedLedOff;
    this.cvRedLedOn = cvRedLedOn;
    this.cvRgb0 = cvRgb0;
    this.cvRgb1 = cvRgb1;
    this.cvRgb2 = cvRgb2;
    this.cvRgb3 = cvRgb3;
    this.cvRgb4 = cvRgb4;
    this.cvRgb5 = cvRgb5;
    this.cvRgb6 = cvRgb6;
    this.cvRgb7 = cvRgb7;
    this.cvRgb8 = cvRgb8;
    this.cvRgb9 = cvRgb9;
    this.cvRobotB = cvRobotB;
    this.cvRobotF = cvRobotF;
    this.cvRobotL = cvRobotL;
    this.cvRobotR = cvRobotR;
    this.cvRobotS = cvRobotS;
    this.cvSensor = cvSensor;
    this.cvTsop = cvTsop;
    this.cvUltrasonic = cvUltrasonic;
    this.cvWhiteLedOff = cvWhiteLedOff;
    this.cvWhiteLedOn = cvWhiteLedOn;
    this.etDevId = etDevId;
    this.ivMenu = ivMenu;
    this.llConnect = llConnect;
    this.llLogo = llLogo;
    this.tvBt = tvBt;
    this.tvBtId = tvBtId;
    this.tvCodePrint = tvCodePrint;
    this.tvCodeSwt = tvCodeSwt;
    this.tvConnectMode = tvConnectMode;
    this.tvConnectionMessage = tvConnectionMessage;
    this.tvDataSent = tvDataSent;
    this.tvDevId = tvDevId;
    this.tvIn1 = tvIn1;
    this.tvIn2 = tvIn2;
    this.tvIp = tvIp;
    this.tvProgress = tvProgress;
    this.tvSensorStatus = tvSensorStatus;
    this.tvTsop = tvTsop;
    this.tvTsopStatus = tvTsopStatus;
    this.tvUltrasonic = tvUltrasonic;
    this.tvUltrasonicStatus = tvUltrasonicStatus;
    this.tvWifi = tvWifi;
    this.tvWifiPw = tvWifiPw;
  }

  /**
   * Returns the same root that bind received. A caller usually passes this to setContentView or
   * adds it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. It passes a null parent and false for attaching,
   * so the layout is inflated without layout parameters from any container.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asks to attach. With true, LayoutInflater
    // would return the parent instead of the layout's own root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    // Attaching is done by hand after inflation, so the returned root stays the layout's top view
    // while the caller still gets the attached result.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, so both inflate forms go through the same lookups and
    // checks as a caller who inflated the layout separately.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing all the ids below. It can
   * therefore wrap a tree that was inflated elsewhere, as long as that tree came from the same
   * layout.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block reads it to build the error message.
    int id;
    // Every lookup that finds nothing breaks out of this labelled block. The construction at its
    // end is reached only when all lookups succeed, and the throw after it runs only on a break.
    missingId: {
      // Each step sets id first and then looks it up. The ordering matters: the break must leave
      // id pointing at the failing lookup, not the previous one.
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view. Later ids are not checked, so if both bt_connect and
      // tv_wifi are absent, the exception names only bt_connect.
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.cv_ev_h_off;
      CardView cvEvHOff = ViewBindings.findChildViewById(rootView, id);
      if (cvEvHOff == null) {
        break missingId;
      }

      id = R.id.cv_ev_h_on;
      CardView cvEvHOn = ViewBindings.findChildViewById(rootView, id);
      if (cvEvHOn == null) {
        break missingId;
      }

      id = R.id.cv_ev_i_left;
      CardView cvEvILeft = ViewBindings.findChildViewById(rootView, id);
      if (cvEvILeft == null) {
        break missingId;
      }

      id = R.id.cv_ev_i_off;
      CardView cvEvIOff = ViewBindings.findChildViewById(rootView, id);
      if (cvEvIOff == null) {
        break missingId;
      }

      id = R.id.cv_ev_i_right;
      CardView cvEvIRight = ViewBindings.findChildViewById(rootView, id);
      if (cvEvIRight == null) {
        break missingId;
      }

      id = R.id.cv_lcd_1;
      CardView cvLcd1 = ViewBindings.findChildViewById(rootView, id);
      if (cvLcd1 == null) {
        break missingId;
      }

      id = R.id.cv_lcd_2;
      CardView cvLcd2 = ViewBindings.findChildViewById(rootView, id);
      if (cvLcd2 == null) {
        break missingId;
      }

      id = R.id.cv_lcd_c;
      CardView cvLcdC = ViewBindings.findChildViewById(rootView, id);
      if (cvLcdC == null) {
        break missingId;
      }

      id = R.id.cv_op_1_0;
      CardView cvOp10 = ViewBindings.findChildViewById(rootView, id);
      if (cvOp10 == null) {
        break missingId;
      }

      id = R.id.cv_op_1_90;
      CardView cvOp190 = ViewBindings.findChildViewById(rootView, id);
      if (cvOp190 == null) {
        break missingId;
      }

      id = R.id.cv_op_1_off;
      CardView cvOp1Off = ViewBindings.findChildViewById(rootView, id);
      if (cvOp1Off == null) {
        break missingId;
      }

      id = R.id.cv_op_1_on;
      CardView cvOp1On = ViewBindings.findChildViewById(rootView, id);
      if (cvOp1On == null) {
        break missingId;
      }

      id = R.id.cv_op_2_0;
      CardView cvOp20 = ViewBindings.findChildViewById(rootView, id);
      if (cvOp20 == null) {
        break missingId;
      }

      id = R.id.cv_op_2_90;
      CardView cvOp290 = ViewBindings.findChildViewById(rootView, id);
      if (cvOp290 == null) {
        break missingId;
      }

      id = R.id.cv_op_2_off;
      CardView cvOp2Off = ViewBindings.findChildViewById(rootView, id);
      if (cvOp2Off == null) {
        break missingId;
      }

      id = R.id.cv_op_2_on;
      CardView cvOp2On = ViewBindings.findChildViewById(rootView, id);
      if (cvOp2On == null) {
        break missingId;
      }

      id = R.id.cv_red_led_off;
      CardView cvRedLedOff = ViewBindings.findChildViewById(rootView, id);
      if (cvRedLedOff == null) {
        break missingId;
      }

      id = R.id.cv_red_led_on;
      CardView cvRedLedOn = ViewBindings.findChildViewById(rootView, id);
      if (cvRedLedOn == null) {
        break missingId;
      }

      // The ten ids cv_rgb_0 through cv_rgb_9 follow the same pattern. If any one of them is
      // absent, the whole bind fails, even though the others were found.
      id = R.id.cv_rgb_0;
      CardView cvRgb0 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb0 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_1;
      CardView cvRgb1 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb1 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_2;
      CardView cvRgb2 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb2 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_3;
      CardView cvRgb3 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb3 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_4;
      CardView cvRgb4 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb4 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_5;
      CardView cvRgb5 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb5 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_6;
      CardView cvRgb6 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb6 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_7;
      CardView cvRgb7 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb7 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_8;
      CardView cvRgb8 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb8 == null) {
        break missingId;
      }

      id = R.id.cv_rgb_9;
      CardView cvRgb9 = ViewBindings.findChildViewById(rootView, id);
      if (cvRgb9 == null) {
        break missingId;
      }

      id = R.id.cv_robot_b;
      CardView cvRobotB = ViewBindings.findChildViewById(rootView, id);
      if (cvRobotB == null) {
        break missingId;
      }

      id = R.id.cv_robot_f;
      CardView cvRobotF = ViewBindings.findChildViewById(rootView, id);
      if (cvRobotF == null) {
        break missingId;
      }

      id = R.id.cv_robot_l;
      CardView cvRobotL = ViewBindings.findChildViewById(rootView, id);
      if (cvRobotL == null) {
        break missingId;
      }

      id = R.id.cv_robot_r;
      CardView cvRobotR = ViewBindings.findChildViewById(rootView, id);
      if (cvRobotR == null) {
        break missingId;
      }

      id = R.id.cv_robot_s;
      CardView cvRobotS = ViewBindings.findChildViewById(rootView, id);
      if (cvRobotS == null) {
        break missingId;
      }

      id = R.id.cv_sensor;
      CardView cvSensor = ViewBindings.findChildViewById(rootView, id);
      if (cvSensor == null) {
        break missingId;
      }

      id = R.id.cv_tsop;
      CardView cvTsop = ViewBindings.findChildViewById(rootView, id);
      if (cvTsop == null) {
        break missingId;
      }

      id = R.id.cv_ultrasonic;
      CardView cvUltrasonic = ViewBindings.findChildViewById(rootView, id);
      if (cvUltrasonic == null) {
        break missingId;
      }

      id = R.id.cv_white_led_off;
      CardView cvWhiteLedOff = ViewBindings.findChildViewById(rootView, id);
      if (cvWhiteLedOff == null) {
        break missingId;
      }

      id = R.id.cv_white_led_on;
      CardView cvWhiteLedOn = ViewBindings.findChildViewById(rootView, id);
      if (cvWhiteLedOn == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result is cast to the declared type on assignment.
      // If et_dev_id names a view of some other class, this line throws ClassCastException instead
      // of reaching the null check.
      id = R.id.et_dev_id;
      TextInputEditText etDevId = ViewBindings.findChildViewById(rootView, id);
      if (etDevId == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // A LinearLayout found by id is only checked for presence here. Its own children are reached
      // through the other lookups, not through this field.
      id = R.id.ll_connect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_bt_id;
      TextView tvBtId = ViewBindings.findChildViewById(rootView, id);
      if (tvBtId == null) {
        break missingId;
      }

      id = R.id.tv_code_print;
      TextView tvCodePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePrint == null) {
        break missingId;
      }

      id = R.id.tv_code_swt;
      TextView tvCodeSwt = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSwt == null) {
        break missingId;
      }

      id = R.id.tv_connect_mode;
      TextView tvConnectMode = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMode == null) {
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

      id = R.id.tv_dev_id;
      TextView tvDevId = ViewBindings.findChildViewById(rootView, id);
      if (tvDevId == null) {
        break missingId;
      }

      id = R.id.tv_in_1;
      TextView tvIn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIn1 == null) {
        break missingId;
      }

      id = R.id.tv_in_2;
      TextView tvIn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIn2 == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      TextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      id = R.id.tv_tsop;
      TextView tvTsop = ViewBindings.findChildViewById(rootView, id);
      if (tvTsop == null) {
        break missingId;
      }

      id = R.id.tv_tsop_status;
      TextView tvTsopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTsopStatus == null) {
        break missingId;
      }

      id = R.id.tv_ultrasonic;
      TextView tvUltrasonic = ViewBindings.findChildViewById(rootView, id);
      if (tvUltrasonic == null) {
        break missingId;
      }

      id = R.id.tv_ultrasonic_status;
      TextView tvUltrasonicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUltrasonicStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the construction below means all of the required ids
      // were present under rootView with the expected types.
      id = R.id.tv_wifi_pw;
      TextView tvWifiPw = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPw == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout to match the private field. If the inflated root is another
      // ViewGroup, this throws ClassCastException even though every child lookup succeeded.
      return new ActivityDebugBinding((LinearLayout) rootView, btConnect, cvEvHOff, cvEvHOn,
          cvEvILeft, cvEvIOff, cvEvIRight, cvLcd1, cvLcd2, cvLcdC, cvOp10, cvOp190, cvOp1Off,
          cvOp1On, cvOp20, cvOp290, cvOp2Off, cvOp2On, cvRedLedOff, cvRedLedOn, cvRgb0, cvRgb1,
          cvRgb2, cvRgb3, cvRgb4, cvRgb5, cvRgb6, cvRgb7, cvRgb8, cvRgb9, cvRobotB, cvRobotF,
          cvRobotL, cvRobotR, cvRobotS, cvSensor, cvTsop, cvUltrasonic, cvWhiteLedOff, cvWhiteLedOn,
          etDevId, ivMenu, llConnect, llLogo, tvBt, tvBtId, tvCodePrint, tvCodeSwt, tvConnectMode,
          tvConnectionMessage, tvDataSent, tvDevId, tvIn1, tvIn2, tvIp, tvProgress, tvSensorStatus,
          tvTsop, tvTsopStatus, tvUltrasonic, tvUltrasonicStatus, tvWifi, tvWifiPw);
    }
    // Runs only after a break. Resources.getResourceName turns the numeric id into its full name
    // in the form package:type/entry, so a failure at tv_bt gives a name ending in id/tv_bt.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException rather than returning null. Callers of
    // bind and inflate therefore never receive a partly filled binding, and a layout that lacks a
    // required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
