package com.fennenia.fennenia;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import org.json.JSONException;

public class BakActivityCodePy extends AppCompatActivity {
    SharedPreferences sp;
    SharedPreferences.Editor et;

    ImageView iv_refresh, iv_home, iv_success,  iv_success_up, iv_menu, iv_back, indicator_close,
            headlight_close, brakelight_close, loop_close, left_motor_close, right_motor_close, mode_close,
            wireless_close, quiz_close, bt_input_menu_close, out_1_close, servo_1_close, iot_ch_1_close,
            iot_ch_2_close, c1_close, rgb_close, display_close, robot_close, buz_close, hw_input_menu_close,
            out_1_image, quiz_delete, delay_close;
    LinearLayout ll_menu, ll_logo, ll_no_internet, ll_wireless_in_IR, ll_wireless_in_BT, quiz_menu,
            ll_upload_code, ll_download_code, ll_input_condition, menu_input_condition, menu_bluetooth_input,
            delay_menu, c1_menu, iot_ch_1_menu, iot_ch_2_menu, robot_menu, rgb_menu,
            display_menu, headlight_menu, indicator_menu, brakelight_menu, loop_menu, buz_menu, out_1_menu,
            servo_1_menu, left_motor_menu, right_motor_menu, mode_menu, wireless_menu, menu_virtual_input;
    RecyclerView rv_row, rv_input_condition, rv_added_bt_condition, rv_added_virtual_condition;
    MyAdapter myAdapter;
    AdapterInputCondition adapterInputCondition;
    AdapterVirtualCondition adapterVirtualCondition;
    AdapterBluetoothCondition adapterBluetoothCondition;
    ArrayAdapter<String> arrayAdapter_1, arrayAdapter_2, arrayAdapter_3, arrayAdapter_4, arrayAdapter_c1,
            arrayAdapter_device, arrayAdapter_iot_ch_1, arrayAdapter_iot_ch_2, arrayAdapter_rgb;
    EditText et_device_id, et_msg_1, et_msg_2;
    TextView tv_bt_num, tv_bt_data, tv_bt_remote, tv_bt_capital, tv_bt_small, tv_download, tv_upload, tv_progress,
            tv_pro_title, et_clock, et_c1, et_c2, et_timer;
    ProgressBar progress_bar, progress_bar_up;;
    Button bt_hw_input, bt_virtual_input, bt_design_space, bt_upload, bt_reload, bt_save, bt_clear, bt_upload_code;
    Spinner spinner_device, bluetooth_spinner, display_spinner_1, display_spinner_2, display_spinner_3, c1_spinner,
            iot_ch_1_spinner, iot_ch_2_spinner, rgb_spinner;
    CardView cv_upload;
    MediaPlayer mPlayer = new MediaPlayer();
    CountDownTimer c;
    int cur_pos, buz_pwm;

    //input menu
    Button bt_quiz_input, bt_bluetooth_input;
    LinearLayout progress_gif;

    /**
     * Parallel to array_comp_title. An index is a component code, and both arrays must keep the
     * same order and length (30, indices 0–29). Index 0 is a placeholder: resource 0 here and an
     * empty title there.
     */
    int[] array_comp_image = {0, R.drawable.in_ir_remote, R.drawable.in_ultrasonic,
            R.drawable.in_light_sensor, R.drawable.in_temperature, R.drawable.in_fire_sensor, R.drawable.in_sound_sensor,
            R.drawable.in_ir_proximity, R.drawable.in_rain_sensor, R.drawable.in_soil_moisture, R.drawable.in_mq2,
            R.drawable.in_mq3, R.drawable.in_mq135, R.drawable.in_push_button, R.drawable.in_on_off_switch,
            R.drawable.out_buzzer, R.drawable.out_led_red, R.drawable.out_led_green, R.drawable.out_led_white,
            R.drawable.out_led_lamp, R.drawable.out_led_rgb, R.drawable.out_transistor, R.drawable.out_dc_motor,
            R.drawable.out_pump, R.drawable.out_servo, R.drawable.out_motor_driver, R.drawable.out_motor_right, R.drawable.out_motor_left, R.drawable.out_display,  R.drawable.in_general_sensor};
    int in_12_code = -1, distance_code = -1;
    /**
     * Same indexing as array_comp_image; for example, 24 is "Servo motor" in both.
     */
    String[] array_comp_title = {"", "TV remote sensor", "Ultrasonic sensor", "Light sensor",
            "Temperature sensor", "Fire sensor", "Sound sensor", "IR proximity sensor",
            "Rain sensor", "Soil moisture sensor", "LPG sensor (MQ2/6)", "Alcohol sensor (MQ3)",
            "Air quality (MQ135)", "Push button", "ON/OFF switch", "Buzzer", "LED Red", "LED Green", "LED White",
            "LED lamp", "LED RGB",  "Transistor switch", "Transistor + DC motor", "Transistor + Water pump",
            "Servo motor", "Motor driver", "BO motor right", "BO motor left", "OLED display", "General connector"};
    String st_uid = "", st_wire_type = "B";

    String url_get_project_detail = "https://projects.example/app_code/tcode/get_project_detail.php?id=";
    String url_update_code = "https://projects.example/app_code/tcode/update_code.php";
    String url_upload_code = "https://projects.example/app_code/tcode/upload_code.php";
    String url_get_wireless_input = "https://projects.example/app_code/tcode/get_wireless_input_data.php?input_type=";
    String url_get_code_status = "https://projects.example/app_code/tcode/get_code_status.php?device_id=";
    RequestQueue requestQueue;

    Switch delay_enable, rgb_enable, robot_enable, servo_1_enable;
    CheckBox enable_default_line, enable_start_up;
    SeekBar delay_seek, loop_seek, out_1_seek, servo_1_seek, robot_seek, buz_seek;
    Button delay_save, loop_save, out_1_save, indicator_save, headlight_save, brakelight_save, left_motor_save,
            right_motor_save, mode_save, wireless_save, quiz_save, servo_1_save, iot_ch_1_save, iot_ch_2_save,
            c1_save, rgb_save, robot_save, display_save, buz_save, bt_bt_add, bt_add_clock, bt_c1_greater, bt_c1_less,
            bt_c1_equal, bt_c2_greater, bt_c2_less, bt_c2_equal, bt_t_greater, bt_t_less, bt_t_equal, bt_input_condition,
            bt_servo_1_inc, bt_servo_1_dec, bt_expand, bt_close_bt_menu, bt_close_virtual_menu;
    TextView delay_value, loop_value, out_1_type, out_1_value, indicator_value, headlight_value, brakelight_value,
            left_motor_value, right_motor_value, mode_value, wireless_value, rgb_value, robot_speed, robot_value,
            servo_1_value, iot_ch_1_value, iot_ch_2_value, c1_value, display_tv_1, display_tv_2, display_tv_3,
            buz_value;
    RadioGroup radio_wireless_in, out_1_radio, rg_indicator, rg_headlight, rg_brakelight, rg_left_motor, rg_right_motor,
            rg_mode, servo_1_radio, c1_radio, display_radio, buz_tone, robot_radio, quiz_radio;

    RadioButton display_0, display_2;




    //code related variables

    String[] device_list = {"Tinker-Brain Board", "Tinker-eV Engine"};
    /**
     * Starts as the first entry of device_list.
     */
    String selected_device = "Tinker-Brain Board";

    /**
     * One output string per row, indexed like list_input_combined. Index 0 is an empty placeholder
     * because row 0 is never written out.
     */
    String[] array_output_value = {"", "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000",
            "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"};

    /**
     * The counter lists are kept as parallel lists; the same index in the id, value and display
     * lists describes one counter.
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_value = new ArrayList<>();
    ArrayList<String> list_counter_display = new ArrayList<>();

    ArrayList<String> list_iot_data = new ArrayList<>();
    ArrayList<String> list_iot_display = new ArrayList<>();

    ArrayList<String> list_virtual_input = new ArrayList<>();
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();
    ArrayList<String> list_bluetooth_input = new ArrayList<>();
    ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();
    ArrayList<String> list_quiz_input = new ArrayList<>();

    /**
     * These lists come in value/display pairs that are meant to be kept the same length, so a
     * display string can be looked up by the index of its value.
     */
    ArrayList<String> list_input_value = new ArrayList<>();
    ArrayList<String> list_input_display = new ArrayList<>();
    ArrayList<String> list_input_combined = new ArrayList<>();
    ArrayList<String> list_input_combined_display = new ArrayList<>();
    ArrayList<String> list_input_1_2_value = new ArrayList<>();
    ArrayList<String> list_input_1_2_display = new ArrayList<>();
    ArrayList<String> list_input_distance_value = new ArrayList<>();
    ArrayList<String> list_input_distance_display = new ArrayList<>();

    /**
     * Each add_ constant is the start offset of the value_ field above it. Up to out_3 the fields
     * sit end to end, each offset being the previous offset plus the previous field's width: size
     * 0–1, wire_in 2, in_1 3–4, in_2 5–6, in_3 7–10, out_1 11–14, out_2 15–18, out_3 19–21.
     * Changing a width without moving the later offsets makes the fields overlap.
     */
    String value_size = "00";
    public static final int add_size = 0;
    String value_wire_in = "0";
    public static final int add_wire_in = 2;
    String value_in_1 = "00";
    public static final int add_in_1 = 3;
    String value_in_2 = "00";
    public static final int add_in_2 = 5;
    String value_in_3 = "0000";
    public static final int add_in_3 = 7;
    String value_out_1 = "0000";
    public static final int add_out_1 = 11;
    String value_out_2 = "0000";
    public static final int add_out_2 = 15;
    String value_out_3 = "000";
    public static final int add_out_3 = 19;
    String value_reserve_1 = "0000000";
    String value_iot_ch_1 = "0";
    public static final int add_iot_ch_1 = 26;
    String value_iot_ch_2 = "0";
    public static final int add_iot_ch_2 = 27;
    String value_ip = "0";
    public static final int add_ip = 29;
    String value_c1 = "0";
    public static final int add_c1 = 30;
    String value_c2 = "0";
    public static final int add_c2 = 31;
    String value_timer = "0";
    public static final int add_timer = 32;
    String value_clock = "00000";
    public static final int add_clock = 33;
    String value_wire_out = "00";
    public static final int add_wire_out = 38;
    String value_audio = "00";
    public static final int add_audio = 41;
    String value_disp = "00";
    public static final int add_disp = 43;
    String value_reserve_2 = "00000";

    /**
     * These positions are separate from the add_ offsets. clock and display both hold 22, and
     * delay and reserved both hold 32.
     */
    int wire_in = 0, in_1 = 2, in_2 = 3, in_3 = 6, op_1 = 0, op_2 = 4, op_3 = 8, op_l = 11, op_r = 13,
            iot_ch_1 = 15, iot_ch_2 = 16, delay = 32, c1 = 19, c2 = 20, t = 21, clock = 22, display = 22,
            wire_out = 27, audio = 30, reserved = 32, loop = 17;
    int ev_headlight = 34, ev_brakelight = 35, ev_indicator = 36, ev_tone = 37, ev_color = 38,
            ev_left_motor = 11, ev_right_motor = 12, ev_mode = 13;


    /**
     * Index 0 means the colour is switched off.
     */
    String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};
    char first, second, third, fourth;
    String secondary_value = "";
    char secondary_value_ch = ' ';
    char primary_value = ' ';
    String control_value = "";
    String speed_value = "";
    int temp_int;
    float temp_float;
    int counter = 0;
    boolean menu_status = false;
    boolean flag_start_up_line = false, flag_default_line = false;
    String jsonResponse = "", test_code = "";
    String row = "", project_title = "", project_id = "", st_code = "", row_count = "", row_input = "", first_row = "";
    boolean project_modified = false;
    Animation slide_left, slide_right, slide_right_fast;
    boolean menu_active = false;
    String st_temp = "", st_display_msg_1 = "", st_display_msg_2 = "", st_upload_code = "";
    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_value = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();

    boolean upload_menu_flag = false;
    String st_device_id = "DEMO123", wireless_data = "";

    /**
     * Closes every panel and shows only the row list. Any new menu layout must also be hidden
     * here, or it stays on screen over rv_row.
     */
    public void hide_menu() {
        ll_input_condition.setVisibility(View.GONE);
        buz_menu.setVisibility(View.GONE);
        headlight_menu.setVisibility(View.GONE);
        indicator_menu.setVisibility(View.GONE);
        brakelight_menu.setVisibility(View.GONE);
        left_motor_menu.setVisibility(View.GONE);
        right_motor_menu.setVisibility(View.GONE);
        mode_menu.setVisibility(View.GONE);
        loop_menu.setVisibility(View.GONE);
        out_1_menu.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.GONE);
        quiz_menu.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.GONE);
        wireless_menu.setVisibility(View.GONE);
        delay_menu.setVisibility(View.GONE);
        c1_menu.setVisibility(View.GONE);
        iot_ch_1_menu.setVisibility(View.GONE);
        iot_ch_2_menu.setVisibility(View.GONE);
        robot_menu.setVisibility(View.GONE);
        display_menu.setVisibility(View.GONE);
        menu_input_condition.setVisibility(View.GONE);
        menu_virtual_input.setVisibility(View.GONE);
        menu_bluetooth_input.setVisibility(View.GONE);
        rv_row.setVisibility(View.VISIBLE);
    }

    /**
     * Resets rows 1 to 29 to all zeros. Index 0 keeps its empty placeholder.
     */
    public void clear_array_output_value () {
        for(int i = 1; i < 30; i++ ) {
            array_output_value[i] = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
        }
    }


    /**
     * Rebuilds st_code from list_input_combined. Entry 0 of both lists is skipped, and each later
     * row becomes "," + input + output. For example, a size of 3 gives ",<in1><out1>,<in2><out2>".
     * Any row index at or beyond array_output_value's length would throw.
     */
    public void generate_code() {
        // row_count is kept as a field because generate_upload_code reuses it as its loop bound.
        row_count = String.valueOf(list_input_combined.size());
        st_code = "";
        for (int i = 1; i < Integer.parseInt(row_count); i++) {
            st_code += ","+list_input_combined.get(i) + "" + array_output_value[i];
        }
        try {
            volleyUpdateCode();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the upload string as a two-digit row count, then first_row with no comma, then the
     * same comma-separated rows as generate_code. The loop bound is row_count from the last
     * generate_code call, so rows added since then are dropped while the count prefix still
     * includes them.
     */
    public void generate_upload_code() {
        temp_int = list_input_combined.size();
        // Pads the count to two characters to fit the two-character size field: 7 becomes "07" and
        // 12 stays "12". Counts of 100 or more give three digits.
        if (temp_int < 10) {
            st_upload_code = "0" + temp_int;
        } else {
            st_upload_code = "" + temp_int;
        }
        st_upload_code += "" + first_row;
        for (int i = 1; i < Integer.parseInt(row_count); i++) {
            st_upload_code += "," + list_input_combined.get(i) + "" + array_output_value[i];
        }
        // When offline, no request is sent. The no-internet panel is shown and the reload button
        // is relabelled so the user can try again.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");
        } else {
            try {
                volleyUploadCode();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the component picked for output 1 or 2 by parsing its four-digit code as an index into
     * array_comp_image; for example, "0024" is 24, the servo image. "0000" means nothing is
     * selected, so the current image is left as it is. Any other value of out does nothing, and
     * codes above 29 are outside the array.
     */
    public void set_menu_image(int out) {
        if(out == 1) {
            if(!value_out_1.equals("0000")) {
                temp_int = Integer.parseInt(value_out_1);
                out_1_image.setImageResource(array_comp_image[temp_int]);
            }
        }
        else if(out == 2) {
            // Both branches draw into out_1_image.
            if(!value_out_2.equals("0000")) {
                temp_int = Integer.parseInt(value_out_2);
                out_1_image.setImageResource(array_comp_image[temp_int]);
            }
        }
    }

}
