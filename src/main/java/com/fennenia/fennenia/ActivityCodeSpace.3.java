package com.fennenia.fennenia;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;

/**
 * The code editing screen. It binds every editor, menu, scan, upload and share panel, starts the
 * project fetch, and takes USB permission results through UsbPermissionReceiver.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    CardView cv_upload, cv_upload_USB;


    private ExecutorService executorService;


    /**
     * Reassigned on every share, so it holds no pending edits between shares.
     */
    SharedPreferences.Editor et;

    Button bt_upload, bt_save, bt_clear, bt_design_space, bt_save_code,bt_share;
    ImageView iv_menu;
    ImageView iv_home;
    LinearLayout ll_menu;
    LinearLayout buz_menu, loop_menu, out_1_menu, c1_menu;
    LinearLayout headlight_menu, indicator_menu, brakelight_menu, left_motor_menu, mode_menu;
    LinearLayout iot_ch_1_menu, iot_ch_2_menu, display_menu,custom_msg_menu;
    LinearLayout ll_download_code, ll_wireless_in_IR,ll_wireless_in_BT,ll_logo;
    FrameLayout ll_download_code_usb;
    ImageView iv_usb_scan,iv_usb_device;
    CardView bt_usb_scan,bt_usb_upload,bt_usb_device_scan;

    Button headlight_save, indicator_save, left_motor_save, brakelight_save, mode_save;
    Button loop_save, buz_save, out_1_save, c1_save, delay_save;
    Button iot_ch_1_save, iot_ch_2_save,display_save, quiz_save,custom_msg_save;
    Button bt_bluetooth_input, bt_virtual_input, bt_add_clock, bt_c1_equal, bt_c1_less, bt_c1_greater;
    Button bt_bt_add, bt_input_condition;
    Button bt_c2_equal, bt_c2_less, bt_c2_greater,bt_reload;
    Button bt_servo_1_dec, bt_servo_1_inc, bt_hw_input, bt_quiz_input, bt_close_bt_menu;
    CardView bt_custom_wifi;

    TextView display_tv_1, display_tv_2, display_tv_3;
    TextView et_msg_1, et_msg_2, et_clock, et_c1, et_c2;
    EditText et_c_msg_1, et_c_msg_2, et_c_msg_3;
    TextView headlight_value, indicator_value, brakelight_value, left_motor_value, mode_value, loop_value, buz_value, c1_value, delay_value;
    TextView iot_ch_1_value, iot_ch_2_value;
    Switch delay_enable;
    TextInputEditText et_name, et_school, et_class, et_phone,et_city,et_state;
    SeekBar loop_seek, out_1_seek, buz_seek, delay_seek;
    CheckBox enable_default_line, enable_start_up;
    LinearLayout menu_bluetooth_input, menu_input_condition, menu_virtual_input, delay_menu;
    LinearLayout ll_input_condition, ll_no_internet, ll_upload_code, ll_share_menu;
    EditText et_device_id;
    RadioGroup display_radio,buz_tone,out_1_radio;
    RadioButton display_0,display_2;
    ImageView headlight_close, indicator_close, brakelight_close, out_1_close, out_1_image;
    ImageView c1_close, delay_close, mode_close, loop_close, buz_close;
    ImageView left_motor_close, iot_ch_1_close, iot_ch_2_close ,display_close , c_msg_close;
    ImageView bt_input_menu_close, hw_input_menu_close,buz_pause, bt_close_share, iv_refresh;

    Spinner c1_spinner, bluetooth_spinner, display_spinner_1, display_spinner_2, display_spinner_3;
    Spinner iot_ch_1_spinner, iot_ch_2_spinner;
    Button bt_upload_code_wifi, bt_upload_code_usb, bt_close_virtual_menu;
    CardView iv_share;
    ImageView iv_success,iv_success_usb,iv_success_up;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_space);

        // The request queue has to exist before volleyGetProjects runs at the end of onCreate, and
        // before any upload or share button can fire.
        requestQueue = Volley.newRequestQueue(this);
        // Forcing landscape can make the system recreate the activity when the device is held in
        // portrait. Everything below must tolerate running twice.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        cv_upload = findViewById(R.id.cv_upload);
        cv_upload_USB = findViewById(R.id.cv_upload_USB);

        sp = getSharedPreferences("credential", MODE_PRIVATE);
        // Missing keys come back as empty strings, for example on first launch, so the id and uid
        // are never null here.
        st_device_id = sp.getString("st_device_id", "");
        st_uid = sp.getString("st_uid", "");

        iv_success_usb = findViewById(R.id.iv_success_usb);
        iv_success_usb.setVisibility(View.GONE);

        scan_wifi_ll = findViewById(R.id.scan_wifi_ll);
        scan_wifi_bt = findViewById(R.id.scan_wifi_bt);
        scan_wifi_gif = findViewById(R.id.scan_wifi_gif);
        scan_wifi_img = findViewById(R.id.scan_wifi_img);
        scan_wifi_text = findViewById(R.id.scan_wifi_text);
        bt_custom_wifi = findViewById(R.id.bt_custom_wifi);
        scan_wifi_close = findViewById(R.id.scan_wifi_close);
        // The scan panel starts hidden. The gif and text are INVISIBLE so they keep their layout
        // space, while the image is GONE and takes none.
        scan_wifi_ll.setVisibility(View.GONE);
        scan_wifi_gif.setVisibility(View.INVISIBLE);
        scan_wifi_text.setVisibility(View.INVISIBLE);
        scan_wifi_img.setVisibility(View.GONE);

        scan_wifi_close = findViewById(R.id.scan_wifi_close);
        scan_wifi_upload_bt = findViewById(R.id.scan_wifi_upload_bt);

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
        // The receiver is built with usbManager, so getSystemService must run first. It reports
        // back through this activity as its UsbPermissionListener.
        usbPermissionReceiver = new UsbPermissionReceiver(usbManager,
                ActivityCodeSpace.this);
        // A single-thread executor runs submitted tasks one at a time, in submission order.
        executorService = Executors.newSingleThreadExecutor();
        tv_code_print = findViewById(R.id.tv_code_print);
        tv_code_print.setVisibility(View.GONE);
        ll_download_code_usb = findViewById(R.id.ll_download_code_usb);
        ll_download_code_usb.setVisibility(View.GONE);

        iv_usb_scan = findViewById(R.id.iv_usb_scan);
        iv_usb_device = findViewById(R.id.iv_usb_device);
        progress_bar_usb = findViewById(R.id.progress_bar_usb);
        tv_progress_usb = findViewById(R.id.tv_progress_usb);
        tv_download_usb = findViewById(R.id.tv_download_usb);
        bt_usb_scan = findViewById(R.id.bt_usb_scan);
        bt_usb_upload = findViewById(R.id.bt_usb_upload);
        bt_usb_device_scan = findViewById(R.id.bt_usb_device_scan);
        usb_menu_close = findViewById(R.id.usb_menu_close);
        bt_usb_upload.setVisibility(View.VISIBLE);
        bt_usb_upload.setVisibility(View.INVISIBLE);
        bt_usb_device_scan.setVisibility(View.INVISIBLE);
        progress_gif = findViewById(R.id.progress_gif);
        progress_gif.setVisibility(View.VISIBLE);



        headlight_menu = findViewById(R.id.headlight_menu);
        headlight_value = findViewById(R.id.headlight_value);
        rg_headlight = findViewById(R.id.rg_headlight);
        headlight_save = findViewById(R.id.headlight_save);
        headlight_close = findViewById(R.id.headlight_close);
        headlight_menu.setVisibility(View.GONE);

        indicator_menu = findViewById(R.id.indicator_menu);
        indicator_value = findViewById(R.id.indicator_value);
        rg_indicator = findViewById(R.id.rg_indicator);
        indicator_save = findViewById(R.id.indicator_save);
        indicator_close = findViewById(R.id.indicator_close);
        indicator_menu.setVisibility(View.GONE);

        brakelight_menu = findViewById(R.id.brakelight_menu);
        brakelight_value = findViewById(R.id.brakelight_value);
        rg_brakelight = findViewById(R.id.rg_brakelight);
        brakelight_save = findViewById(R.id.brakelight_save);
        brakelight_close = findViewById(R.id.brakelight_close);
        brakelight_menu.setVisibility(View.GONE);

        left_motor_menu = findViewById(R.id.left_motor_menu);
        left_motor_value = findViewById(R.id.left_motor_value);
        rg_left_motor = findViewById(R.id.rg_left_motor);
        left_motor_save = findViewById(R.id.left_motor_save);
        left_motor_close = findViewById(R.id.left_motor_close);
        left_motor_menu.setVisibility(View.GONE);

        right_motor_menu = findViewById(R.id.right_motor_menu);
        right_motor_value = findViewById(R.id.right_motor_value);
        rg_right_motor = findViewById(R.id.rg_right_motor);
        right_motor_save = findViewById(R.id.right_motor_save);
        right_motor_close = findViewById(R.id.right_motor_close);
        right_motor_menu.setVisibility(View.GONE);


        mode_menu = findViewById(R.id.mode_menu);
        mode_value = findViewById(R.id.mode_value);
        rg_mode = findViewById(R.id.rg_mode);
        mode_save = findViewById(R.id.mode_save);
        mode_close = findViewById(R.id.mode_close);
        right_motor_menu.setVisibility(View.GONE);


        ll_wireless_in_IR = findViewById(R.id.ll_wireless_in_IR);
        ll_wireless_in_IR.setVisibility(View.GONE);
        ll_wireless_in_BT = findViewById(R.id.ll_wireless_in_bt);

        enable_start_up = findViewById(R.id.enable_start_up);
        enable_default_line = findViewById(R.id.enable_default_line);

        // UI

        ll_no_internet = findViewById(R.id.ll_no_internet);
        bt_reload = findViewById(R.id.bt_reload);

        bluetooth_spinner = findViewById(R.id.bluetooth_spinner);
        iv_home = findViewById(R.id.iv_home);

        iot_ch_1_menu = findViewById(R.id.iot_ch_1_menu);
        iot_ch_1_value = findViewById(R.id.iot_ch_1_value);
        iot_ch_1_spinner = findViewById(R.id.iot_ch_1_spinner);
        iot_ch_1_save = findViewById(R.id.iot_ch_1_save);
        iot_ch_1_close = findViewById(R.id.iot_ch_1_close);

        iot_ch_2_menu = findViewById(R.id.iot_ch_2_menu);
        iot_ch_2_value = findViewById(R.id.iot_ch_2_value);
        iot_ch_2_spinner = findViewById(R.id.iot_ch_2_spinner);
        iot_ch_2_save = findViewById(R.id.iot_ch_2_save);
        iot_ch_2_close = findViewById(R.id.iot_ch_2_close);

        display_menu = findViewById(R.id.display_menu);
        display_menu.setVisibility(View.GONE);
        display_radio = findViewById(R.id.display_radio);
        display_0 = findViewById(R.id.display_0);
        display_2 = findViewById(R.id.display_2);

        display_tv_1 = findViewById(R.id.display_tv_1);
        display_tv_2 = findViewById(R.id.display_tv_2);
        display_tv_3 = findViewById(R.id.display_tv_3);
        display_spinner_1 = findViewById(R.id.display_spinner_1);
        display_spinner_2 = findViewById(R.id.display_spinner_2);
        display_spinner_3 = findViewById(R.id.display_spinner_3);

        et_msg_1 = findViewById(R.id.et_msg_1);
        et_msg_2 = findViewById(R.id.et_msg_2);
        et_msg_1.setVisibility(View.GONE);
        et_msg_2.setVisibility(View.GONE);

        custom_msg_menu = findViewById(R.id.custom_msg_menu);
        custom_msg_menu.setVisibility(View.GONE);
        c_msg_close = findViewById(R.id.c_msg_close);
        et_c_msg_1 = findViewById(R.id.et_c_msg_1);
        et_c_msg_2 = findViewById(R.id.et_c_msg_2);
        et_c_msg_3 = findViewById(R.id.et_c_msg_3);
        custom_msg_save = findViewById(R.id.custom_msg_save);


        display_save = findViewById(R.id.display_save);
        display_close = findViewById(R.id.display_close);

        rgb_spinner = findViewById(R.id.rgb_spinner);


        out_1_image = findViewById(R.id.out_1_image);

        ll_upload_code = findViewById(R.id.ll_upload_code);
        et_device_id = findViewById(R.id.et_device_id);
        bt_upload_code_wifi = findViewById(R.id.bt_upload_code_wifi);
        bt_upload_code_usb = findViewById(R.id.bt_upload_code_usb);
        ll_upload_code.setVisibility(View.GONE);
        ll_logo = findViewById(R.id.ll_logo);

        // Input Code Space

        menu_input_condition = findViewById(R.id.menu_input_condition);
        bt_hw_input = findViewById(R.id.bt_hw_input);
        bt_virtual_input = findViewById(R.id.bt_virtual_input);
        bt_bluetooth_input = findViewById(R.id.bt_bluetooth_input);
        bt_quiz_input = findViewById(R.id.bt_quiz_input);
        menu_input_condition.setVisibility(View.GONE);
        bt_input_menu_close = findViewById(R.id.bt_input_menu_close);
        hw_input_menu_close = findViewById(R.id.hw_input_menu_close);

        menu_virtual_input = findViewById(R.id.menu_virtual_input);
        rv_added_virtual_condition = findViewById(R.id.rv_added_virtual_condition);
        out_1_radio = findViewById(R.id.out_1_radio);
        out_1_type = findViewById(R.id.out_1_type);
        et_clock = findViewById(R.id.et_clock);
        et_c1 = findViewById(R.id.et_c1);
        et_c2 = findViewById(R.id.et_c2);
        bt_add_clock = findViewById(R.id.bt_add_clock);
        bt_c1_equal = findViewById(R.id.bt_c1_equal);
        bt_c1_less = findViewById(R.id.bt_c1_less);
        bt_c1_greater = findViewById(R.id.bt_c1_greater);
        bt_c2_equal = findViewById(R.id.bt_c2_equal);
        bt_c2_less = findViewById(R.id.bt_c2_less);
        bt_c2_greater = findViewById(R.id.bt_c2_greater);
        bt_close_virtual_menu = findViewById(R.id.bt_close_virtual_menu);
        bt_clear = findViewById(R.id.bt_clear);

        bt_save = findViewById(R.id.bt_save);
        bt_save_code = findViewById(R.id.bt_save_code);
        bt_upload = findViewById(R.id.bt_upload);
        iv_menu = findViewById(R.id.iv_menu);


        ll_menu = findViewById(R.id.ll_menu);
        rv_row = findViewById(R.id.rv_row);

        // Sub Menu
        buz_menu = findViewById(R.id.buz_menu);
        buz_close = findViewById(R.id.buz_close);
        buz_pause = findViewById(R.id.buz_pause);
        buz_value = findViewById(R.id.buz_value);
        buz_seek = findViewById(R.id.buz_seek);
        buz_save = findViewById(R.id.buz_save);
        buz_menu.setVisibility(View.GONE);
        buz_tone = findViewById(R.id.buz_tone);


        loop_menu = findViewById(R.id.loop_menu);
        loop_value = findViewById(R.id.loop_value);
        loop_seek = findViewById(R.id.loop_seek);
        loop_save = findViewById(R.id.loop_save);
        loop_close = findViewById(R.id.loop_close);

        out_1_menu = findViewById(R.id.out_1_menu);
        out_1_close = findViewById(R.id.out_1_close);
        out_1_value = findViewById(R.id.out_1_value);
        out_1_seek = findViewById(R.id.out_1_seek);
        out_1_save = findViewById(R.id.out_1_save);
        out_1_menu.setVisibility(View.GONE);

        servo_1_menu = findViewById(R.id.servo_1_menu);
        servo_1_enable = findViewById(R.id.servo_1_enable);
        servo_1_close = findViewById(R.id.servo_1_close);
        servo_1_value = findViewById(R.id.servo_1_value);
        servo_1_seek = findViewById(R.id.servo_1_seek);
        servo_1_save = findViewById(R.id.servo_1_save);
        servo_1_menu.setVisibility(View.GONE);
        bt_servo_1_dec = findViewById(R.id.bt_servo_1_dec);
        bt_servo_1_inc = findViewById(R.id.bt_servo_1_inc);
        servo_1_radio = findViewById(R.id.servo_1_radio);

        bt_design_space = findViewById(R.id.bt_design_space);

        rgb_menu = findViewById(R.id.rgb_menu);
        rgb_enable = findViewById(R.id.rgb_enable);
        rgb_close = findViewById(R.id.rgb_close);
        rgb_value = findViewById(R.id.rgb_value);
        rgb_save = findViewById(R.id.rgb_save);
        rgb_menu.setVisibility(View.GONE);

        delay_menu = findViewById(R.id.delay_menu);
        delay_enable = findViewById(R.id.delay_enable);
        delay_close = findViewById(R.id.delay_close);
        delay_value = findViewById(R.id.delay_value);
        delay_seek = findViewById(R.id.delay_seek);
        delay_save = findViewById(R.id.delay_save);
        delay_menu.setVisibility(View.GONE);

        robot_menu = findViewById(R.id.robot_menu);
        robot_enable = findViewById(R.id.robot_enable);
        robot_close = findViewById(R.id.robot_close);
        robot_value = findViewById(R.id.robot_value);
        robot_seek = findViewById(R.id.robot_seek);
        robot_save = findViewById(R.id.robot_save);
        robot_speed = findViewById(R.id.robot_speed);
        robot_menu.setVisibility(View.GONE);
        robot_radio = findViewById(R.id.robot_radio);

        tv_pro_title = findViewById(R.id.tv_pro_title);

        c1_menu = findViewById(R.id.c1_menu);
        c1_spinner = findViewById(R.id.c1_spinner);
        c1_save = findViewById(R.id.c1_save);
        c1_close = findViewById(R.id.c1_close);
        c1_value = findViewById(R.id.c1_value);
        tv_counter_menu_title = findViewById(R.id.tv_counter_menu_title);
        quiz_menu = findViewById(R.id.quiz_menu);
        quiz_radio = findViewById(R.id.quiz_radio);
        quiz_save = findViewById(R.id.quiz_save);
        quiz_close = findViewById(R.id.quiz_close);
        quiz_delete = findViewById(R.id.quiz_delete);



        // Bluetooth Input
        menu_bluetooth_input = findViewById(R.id.menu_bluetooth_input);
        tv_bt_data = findViewById(R.id.tv_bt_data);
        bt_bt_add = findViewById(R.id.bt_bt_add);
        tv_bt_capital = findViewById(R.id.tv_bt_capital);
        tv_bt_remote = findViewById(R.id.tv_bt_remote);
        tv_bt_small = findViewById(R.id.tv_bt_small);
        tv_bt_num = findViewById(R.id.tv_bt_num);
        rv_added_bt_condition = findViewById(R.id.rv_added_bt_condition);
        bt_close_bt_menu = findViewById(R.id.bt_close_bt_menu);

        radio_wireless_in = findViewById(R.id.radio_wireless_in);
        wireless_menu = findViewById(R.id.wireless_menu);
        wireless_value = findViewById(R.id.wireless_value);
        wireless_close = findViewById(R.id.wireless_close);
        wireless_save = findViewById(R.id.wireless_save);

        // Download


        iv_refresh = findViewById(R.id.iv_refresh);
        ll_download_code = findViewById(R.id.ll_download_code);

        progress_bar = findViewById(R.id.progress_bar);
        tv_progress = findViewById(R.id.tv_progress);
        ll_download_code.setVisibility(View.GONE);
        iv_success = findViewById(R.id.iv_success);
        iv_success.setVisibility(View.GONE);
        progress_bar_up = findViewById(R.id.progress_bar_up);
        iv_success_up = findViewById(R.id.iv_success_up);
        iv_success_up.setVisibility(View.GONE);
        tv_upload = findViewById(R.id.tv_upload);
        tv_download = findViewById(R.id.tv_download);
        ll_input_condition = findViewById(R.id.ll_input_condition);
        rv_input_condition = findViewById(R.id.rv_input_condition);

        quiz_menu.setVisibility(View.GONE);

        bt_input_condition = findViewById(R.id.bt_input_condition);

        tv_selected_device = findViewById(R.id.tv_selected_device);

        // Share Menu

        ll_share_menu = findViewById(R.id.ll_share_menu);
        bt_close_share = findViewById(R.id.bt_close_share);
        et_name = findViewById(R.id.et_name);
        et_school = findViewById(R.id.et_school);
        et_class = findViewById(R.id.et_class);
        et_phone = findViewById(R.id.et_phone);
        bt_share = findViewById(R.id.bt_share);

        et_city = findViewById(R.id.et_city);
        et_state = findViewById(R.id.et_state);

        iv_share = findViewById(R.id.iv_share);

        // The share form is prefilled from the last saved values. It is empty until a share first
        // succeeds in saving them.
        et_name.setText(sp.getString("st_name", ""));
        et_school.setText(sp.getString("st_school", ""));
        et_class.setText(sp.getString("st_class", ""));
        et_phone.setText(sp.getString("st_phone", ""));
        et_city.setText(sp.getString("st_city", ""));
        et_state.setText(sp.getString("st_state", ""));


        // The action string must match the one carried by the USB permission broadcast, or the
        // receiver never hears the user's answer.
        IntentFilter filter = new IntentFilter("com.fennenia.fennenia.ACTION_USB_PERMISSION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. Registration comes
        // after every view lookup, so a callback into the listener finds its views already bound.
        registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        bt_custom_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(ActivityCodeSpace.this, "Turn ON Hotspot with Default wifi credential to set your WiFi", Toast.LENGTH_LONG).show();
                Toast.makeText(ActivityCodeSpace.this, "Turn ON Hotspot with Default wifi credential to set your WiFi", Toast.LENGTH_LONG).show();
                Intent i = new Intent(ActivityCodeSpace.this, ActivityWiFi.class);
                startActivity(i);
            }
        });
        scan_wifi_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the scan state. is_device_online is cleared and upload is
                // disabled, so a device found by a closed scan can't be uploaded to without a new
                // scan.
                scan_counter = 4;
                is_device_online = false;
                ll_upload_code.setVisibility(View.GONE);
                scan_wifi_ll.setVisibility(View.GONE);
                scan_wifi_upload_bt.setEnabled(false);
            }
        });
        scan_wifi_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan_wifi_upload_bt.setEnabled(false);

                // Each scan restarts from counter 0 with the device marked offline. Only a fresh
                // result from scan_Runnable can bring it back online.
                scan_counter = 0;
                dev_status = true;
                is_device_online = false;

                // The no-argument Handler binds to the looper of the calling thread. This click
                // runs on the main thread, so later posts from scan_Runnable land on the UI
                // thread.
                scanHandler = new Handler();
                // run() is called directly rather than posted, so the first scan step happens at
                // once inside this click.
                scan_Runnable.run();
                // The second disable runs after the first pass of scan_Runnable, which runs
                // synchronously on the UI thread here, so the upload button always ends this click
                // disabled, even if that pass enabled it.
                scan_wifi_upload_bt.setEnabled(false);
            }
        });

        scan_wifi_upload_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only selected_device_id 3 takes the mode upload. Every other value, including an
                // unset one, sends the code upload.
                if (selected_device_id == 3) {
                    try {
                        volleyUploadMode();
                    } catch (JSONException e) {
                        // A JSON build failure is rethrown unchecked, which ends the app instead
                        // of showing an error.
                        throw new RuntimeException(e);
                    }
                } else {
                    try {
                        volleyUploadCode();
                    } catch (JSONException e) {
                        // Same as above: a JSONException during the code upload is rethrown and
                        // ends the app.
                        throw new RuntimeException(e);
                    }
                }
            }
        });



        tv_code_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping only shows a hint. Closing this window takes a long press.
                Toast.makeText(ActivityCodeSpace.this, "Long Press to close this Window", Toast.LENGTH_SHORT).show();

            }
        });
        tv_code_print.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tv_code_print.setVisibility(View.GONE);

                // Returning false leaves the long press unconsumed, so the click listener above
                // can still fire when the finger lifts and show its toast right after the window
                // closes.
                return false;
            }
        });

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inputs are trimmed and upper-cased before saving, so the form comes back
                // upper-cased the next time it opens.
                st_name = et_name.getText().toString().trim().toUpperCase();
                st_school = et_school.getText().toString().trim().toUpperCase();
                st_class = et_class.getText().toString().trim().toUpperCase();
                st_phone = et_phone.getText().toString().trim().toUpperCase();
                st_city = et_city.getText().toString().trim().toUpperCase();
                st_state = et_state.getText().toString().trim().toUpperCase();

                // project_title must be set before sharing, since calling toUpperCase on null
                // throws. Phone, city and state are saved but left out of this message.
                customMessage = "Hello Tinker Teacher,\nHere I'm sharing Project code done by Me.\n\n" +
                        "Name: " + st_name + "\n" +
                        "School: " + st_school + "\n" +
                        "Class: " + st_class + "\n" +
                        "Project ID: " + project_id + "\n" +
                        "Project: " + project_title.toUpperCase() + "\n\n(Project Shared from FenneNia App)";


                et = sp.edit();
                et.putString("st_name", st_name);
                et.putString("st_school", st_school);
                et.putString("st_class", st_class);
                et.putString("st_phone", st_phone);
                et.putString("st_city", st_city);
                et.putString("st_state", st_state);
                // commit() writes synchronously, so the details are on disk before
                // volleyAssignment starts, even if that call throws.
                et.commit();

                try {
                    // A JSON build failure is rethrown unchecked and ends the app. The details are
                    // already saved by that point.
                    volleyAssignment();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share form. Nothing is sent until bt_share is pressed.
                ll_share_menu.setVisibility(View.VISIBLE);

            }
        });
        bt_close_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_menu.setVisibility(View.GONE);

            }
        });
        ll_share_menu.setVisibility(View.GONE);
        Intent intent = getIntent();
        // getExtras() returns null when the launching intent carries no extras, and this line then
        // throws. Callers must always pass a bundle. A bundle without "id" yields "0".
        project_id = intent.getExtras().getString("id", "0");


        // With no connection, the reload panel is shown and no fetch is queued. The list then
        // stays empty until a reload succeeds.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        } else {
            try {
                volleyGetProjects();
            } catch (JSONException e) {
                // Unlike the upload and share paths, a JSON failure here is only logged. The
                // screen stays open with no project loaded.
                e.printStackTrace();
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout manager is attached only after the fetch is queued. Volley delivers responses
        // on the main thread after onCreate returns, so none can reach rv_row before this line
        // runs.
        rv_row.setLayoutManager(linearLayoutManager);

    }
}
