package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Code-editing screen for one project. It shows rows in rv_row and collects virtual inputs (clock,
 * counters, timer), wireless inputs and hardware inputs. From its menu it clears the project,
 * saves through generate_code, uploads to a device ID through generate_upload_code, or goes back
 * to ActivityDesignBrain.
 *
 * Screen whose pop-up menus each edit one character of a row string taken from array_output_value.
 * A menu hides the row list, and the row changes only when that menu's save button is pressed.
 *
 * Editor menus that each rewrite single characters of one fixed-width row string in
 * array_output_value. A row must be at least 39 characters long (ev_color is 38), or charAt and
 * setCharAt throw.
 *
 * Each menu below hides the row list, edits fixed character positions of one row string in
 * array_output_value, and on save writes the row back and calls refresh_code.
 *
 * This screen loads a project's rows from the backend, edits the display settings of one row, and
 * posts the code for update or upload to a device.
 *
 * Activity that shows a program as rows; the adapter binds each program row to its views,
 * including the click handlers that open the menus for each row.
 */
public class ActivityCodePyBrain extends AppCompatActivity {
    SharedPreferences sp;
    /**
     * Taken from sp only when a valid device ID is stored.
     */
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
    /**
     * The row position rv_row scrolls back to after the expand toggle rebuilds its adapter.
     *
     * Last seek bar level, kept between openings of the buzzer menu so picking the level option
     * again restores it.
     *
     * cur_pos is set by every click handler before it opens a menu.
     */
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
    /**
     * -1 means no in_12 header is chosen. Otherwise this holds the adapter position (0, 3, 6 or
     * 11) of the chosen header.
     *
     * -1 means no distance header is chosen. Otherwise this holds one of 16, 20, 25, 31 or 40.
     */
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
     *
     * Parallel lists: the first character of a list_counter_id entry is stored, and
     * list_counter_value at the same index is the label shown.
     *
     * list_counter_id and list_counter_display are parallel, and index 0 means no action.
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_value = new ArrayList<>();
    ArrayList<String> list_counter_display = new ArrayList<>();

    /**
     * Parallel lists: the first character of a list_iot_data entry is what gets stored in a row,
     * and the entry at the same index in list_iot_display is the label shown.
     *
     * list_iot_data and list_iot_display are parallel, so a character's index in the first picks
     * its label in the second. Index 0 stands for no action.
     */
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
    /**
     * These are the rows of the condition picker. Header rows are recognised only by their index,
     * so entries must keep a fixed order.
     */
    ArrayList<String> list_input_display = new ArrayList<>();
    ArrayList<String> list_input_combined = new ArrayList<>();
    ArrayList<String> list_input_combined_display = new ArrayList<>();
    /**
     * The in_12 value and display lists are cleared together with in_12_code when an in_12 header
     * is deleted.
     */
    ArrayList<String> list_input_1_2_value = new ArrayList<>();
    ArrayList<String> list_input_1_2_display = new ArrayList<>();
    /**
     * The distance value and display lists are cleared together with distance_code when a distance
     * header is deleted.
     */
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
    /**
     * value_in_1 and value_in_2 are compared against "00" when binding, to decide between freeze
     * and select on the in_12 headers.
     */
    String value_in_1 = "00";
    public static final int add_in_1 = 3;
    String value_in_2 = "00";
    public static final int add_in_2 = 5;
    /**
     * Only "0002" unlocks selection of the distance headers.
     */
    String value_in_3 = "0000";
    public static final int add_in_3 = 7;
    /**
     * These hold component codes for the three outputs. "0000" and "000" mean none; other codes
     * are decimal indices into array_comp_title. Output 3 uses three characters, so its empty
     * value differs.
     */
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
     *
     * Character offsets into a row. Each output takes four characters: its type at op_n, two '0'
     * fillers, then its one-digit level at op_n + 3 (op_1 uses 0..3, op_2 uses 4..7).
     *
     * Offsets into row of the two servo slots; each slot is four characters, a mode character
     * followed by three digits. For example, "S090O045" gives slot 1 = 'S' with 90 and slot 2 =
     * 'O' with 45.
     *
     * These are character offsets into a row string, not values. Every row must be at least 34
     * characters long, up to delay+1 = 33, or charAt throws.
     *
     * The display block of a row starts at offset 22. display_menu reads offsets 22-24 and save
     * writes 22-25.
     *
     * These are character offsets into one row string. op_1 covers 0-3 and op_2 covers 4-7, four
     * characters each, and op_3 covers 8-10. Single characters sit at 11-13 for the motors and
     * mode, 15-16 for the IoT channels, 17 for loop and 19-20 for the counters. display uses
     * 22-24: a flag and two line ids. wire_out uses 27-28 for type then value, and delay uses
     * 32-33. Changing an offset changes which character every bind reads and clears.
     */
    int wire_in = 0, in_1 = 2, in_2 = 3, in_3 = 6, op_1 = 0, op_2 = 4, op_3 = 8, op_l = 11, op_r = 13,
            iot_ch_1 = 15, iot_ch_2 = 16, delay = 32, c1 = 19, c2 = 20, t = 21, clock = 22, display = 22,
            wire_out = 27, audio = 30, reserved = 32, loop = 17;
    // Character positions of each setting inside a row string
    /**
     * Each event takes one character, in 34-38 for the lights, tone and colour and in 11-13 for
     * the motors and mode. The event offsets sit alongside the output offsets, so none may overlap
     * another field.
     */
    int ev_headlight = 34, ev_brakelight = 35, ev_indicator = 36, ev_tone = 37, ev_color = 38,
            ev_left_motor = 11, ev_right_motor = 12, ev_mode = 13;


    /**
     * Index 0 means the colour is switched off.
     *
     * Indexed by the digit stored at ev_color, so this needs exactly ten entries for digits 0-9.
     *
     * Indexed by the single digit stored at op_3+2, so the ten entries cover every value 0 to 9
     * that one character can hold.
     *
     * Index 0 is "OFF". A single stored digit reaches indices 0-9, which matches the ten entries.
     */
    String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};
    char first, second, third, fourth;
    /**
     * secondary_value holds the last character of a 'B' output field while it is decoded.
     */
    String secondary_value = "";
    char secondary_value_ch = ' ';
    /**
     * Pending code for the open menu; the save handler writes exactly this character into the row.
     */
    char primary_value = ' ';
    String control_value = "";
    String speed_value = "";
    /**
     * st_temp, temp_int and temp_float are scratch values shared across binds and are overwritten
     * by each field decoded.
     */
    int temp_int;
    float temp_float;
    int counter = 0;
    boolean menu_status = false;
    boolean flag_start_up_line = false, flag_default_line = false;
    String jsonResponse = "", test_code = "";
    /**
     * Row being edited by whichever menu was opened last. Every save copies this string, so each
     * menu reloads it when it opens.
     *
     * row holds the row string being decoded during a bind.
     */
    String row = "", project_title = "", project_id = "", st_code = "", row_count = "", row_input = "", first_row = "";
    boolean project_modified = false;
    Animation slide_left, slide_right, slide_right_fast;
    /**
     * menu_active is set true by every click handler in the adapter.
     */
    boolean menu_active = false;
    String st_temp = "", st_display_msg_1 = "", st_display_msg_2 = "", st_upload_code = "";
    /**
     * list_display_id and list_display_demo are parallel, and every line id stored in a row must
     * appear in list_display_id.
     */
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
     * Resets every row after index 0 to all zeros. Index 0 keeps its empty placeholder.
     */
    public void clear_array_output_value () {
        for(int i = 1; i < array_output_value.length; i++ ) {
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



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_py_brain);

        // One Volley queue is created per activity instance for the network calls made from this
        // screen.
        requestQueue = Volley.newRequestQueue(this);

        // The screen is fixed to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        cv_upload = findViewById(R.id.cv_upload);


        // The "credential" preferences hold the stored device ID and uid. Both are read with "" as
        // the default.
        sp = getSharedPreferences("credential",MODE_PRIVATE);

        st_device_id = sp.getString("st_device_id","");
        st_uid = sp.getString("st_uid","");


        bt_expand = findViewById(R.id.bt_expand);

        spinner_device = findViewById(R.id.spinner_device);


        progress_gif = findViewById(R.id.progress_gif);

        headlight_menu = findViewById(R.id.headlight_menu);
        headlight_value = findViewById(R.id.headlight_value);
        rg_headlight = findViewById(R.id.rg_headlight);
        headlight_save = findViewById(R.id.headlight_save);
        headlight_close = findViewById(R.id.headlight_close);
        // The overlay menus start hidden and are shown by their own triggers.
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
        mode_menu.setVisibility(View.GONE);



        ll_wireless_in_IR = findViewById(R.id.ll_wireless_in_IR);
        ll_wireless_in_IR.setVisibility(View.GONE);

        ll_wireless_in_BT = findViewById(R.id.ll_wireless_in_bt);
        enable_start_up = findViewById(R.id.enable_start_up);
        enable_default_line = findViewById(R.id.enable_default_line);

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
        // The two message fields start hidden.
        et_msg_1.setVisibility(View.GONE);
        et_msg_2.setVisibility(View.GONE);

        display_save = findViewById(R.id.display_save);
        display_close = findViewById(R.id.display_close);

        rgb_spinner = findViewById(R.id.rgb_spinner);

        out_1_image = findViewById(R.id.out_1_image);

        ll_upload_code = findViewById(R.id.ll_upload_code);

        et_device_id = findViewById(R.id.et_device_id);
        bt_upload_code = findViewById(R.id.bt_upload_code);
        ll_upload_code.setVisibility(View.GONE);

        ll_logo = findViewById(R.id.ll_logo);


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
        et_timer = findViewById(R.id.et_timer);


        bt_add_clock = findViewById(R.id.bt_add_clock);
        bt_c1_equal = findViewById(R.id.bt_c1_equal);
        bt_c1_less = findViewById(R.id.bt_c1_less);
        bt_c1_greater = findViewById(R.id.bt_c1_greater);
        bt_c2_equal = findViewById(R.id.bt_c2_equal);
        bt_c2_less = findViewById(R.id.bt_c2_less);
        bt_c2_greater = findViewById(R.id.bt_c2_greater);
        bt_t_equal = findViewById(R.id.bt_t_equal);
        bt_t_less = findViewById(R.id.bt_t_less);
        bt_t_greater = findViewById(R.id.bt_t_greater);


        bt_close_virtual_menu = findViewById(R.id.bt_close_virtual_menu);

        bt_clear = findViewById(R.id.bt_clear);
        bt_save = findViewById(R.id.bt_save);
        bt_upload = findViewById(R.id.bt_upload);

        iv_menu = findViewById(R.id.iv_menu);
        ll_menu = findViewById(R.id.ll_menu);

        rv_row = findViewById(R.id.rv_row);


        buz_menu = findViewById(R.id.buz_menu);
        buz_close = findViewById(R.id.buz_close);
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

        quiz_menu = findViewById(R.id.quiz_menu);

        quiz_radio = findViewById(R.id.quiz_radio);
        quiz_save = findViewById(R.id.quiz_save);
        quiz_close = findViewById(R.id.quiz_close);
        quiz_delete = findViewById(R.id.quiz_delete);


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

        iv_refresh = findViewById(R.id.iv_refresh);

        ll_download_code = findViewById(R.id.ll_download_code);

        progress_bar = findViewById(R.id.progress_bar);
        tv_progress = findViewById(R.id.tv_progress);
        // The download panel and both success icons start hidden. The success icon's visibility
        // later decides whether a tap on the panel may close it.
        ll_download_code.setVisibility(View.GONE);

        iv_success = findViewById(R.id.iv_success);
        iv_success.setVisibility(View.GONE);

        progress_bar_up = findViewById(R.id.progress_bar_up);
        iv_success_up = findViewById(R.id.iv_success_up);
        iv_success_up.setVisibility(View.GONE);

        tv_upload = findViewById(R.id.tv_upload);
        tv_download = findViewById(R.id.tv_download);


        quiz_menu.setVisibility(View.GONE);

        bt_input_condition = findViewById(R.id.bt_input_condition);

        bt_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text is the state. "MIN" switches to "MAX", and any other text
                // switches to "MIN", so the first tap depends on the text the layout starts with.
                if(bt_expand.getText().toString().trim().equals("MIN")){
                    bt_expand.setText("MAX");
                    Toast.makeText(ActivityCodePyBrain.this, "Minimising code view", Toast.LENGTH_LONG).show();
                }else{
                    bt_expand.setText("MIN");
                    Toast.makeText(ActivityCodePyBrain.this, "Maximising code view", Toast.LENGTH_LONG).show();
                }

                // The row adapter is recreated rather than notified, then the list scrolls back to
                // cur_pos so the view returns near the recorded row.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
                // rv_row's layout manager is attached at the end of onCreate. Clicks only arrive
                // after onCreate returns, so it is set by the time this runs.
                rv_row.getLayoutManager().scrollToPosition(cur_pos);

            }
        });

        bt_input_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_input_condition.setVisibility(View.VISIBLE);
            }
        });

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recreate();
            }
        });

        ll_download_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the download panel closes it only once the success icon is showing, so
                // taps during the transfer are ignored. Closing also hides the upload panel and
                // clears upload_menu_flag.
                if(iv_success.getVisibility()==View.VISIBLE){
                    ll_download_code.setVisibility(View.GONE);
                    ll_upload_code.setVisibility(View.GONE);
                    upload_menu_flag=false;
                }
            }
        });


        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);


        // The field is prefilled with the device ID last stored by bt_upload_code.
        et_device_id.setText(""+st_device_id);

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as its mode. RELOAD is set when the first load found no
                // network, and it recreates the activity to try the load again. RETRY is set by
                // save and upload, and it only hides the banner, so the current screen and its
                // edits stay as they are.
                if(bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                }else if(bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }

            }
        });


        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        Intent intent = getIntent();
        // Callers must start this activity with an extras bundle. When the bundle has no "id", the
        // project id falls back to "0".
        project_id = intent.getExtras().getString("id", "0");

        ll_input_condition = findViewById(R.id.ll_input_condition);
        rv_input_condition = findViewById(R.id.rv_input_condition);


        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
                builder.setCancelable(false);
                builder.setMessage("Do you want to exit {CodeSpace} and goto Home page ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent i =new Intent(getApplicationContext(),AppHome.class);
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from
                        // AppHome does not return here. finish() also ends this screen.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });


        // This list holds 52 entries. list_input_display below also holds 52 once its heading
        // lines are counted, so adding to or removing from one without the other breaks the count
        // match.
        list_input_value.add(getString(R.string.inp_value_1));
        list_input_value.add(getString(R.string.inp_value_2));
        list_input_value.add(getString(R.string.inp_value_3));
        list_input_value.add(getString(R.string.inp_value_4));
        list_input_value.add(getString(R.string.inp_value_5));
        list_input_value.add(getString(R.string.inp_value_6));
        list_input_value.add(getString(R.string.inp_value_7));
        list_input_value.add(getString(R.string.inp_value_8));
        list_input_value.add(getString(R.string.inp_value_9));
        list_input_value.add(getString(R.string.inp_value_10));
        list_input_value.add(getString(R.string.inp_value_11));
        list_input_value.add(getString(R.string.inp_value_12));
        list_input_value.add(getString(R.string.inp_value_13));
        list_input_value.add(getString(R.string.inp_value_14));
        list_input_value.add(getString(R.string.inp_value_15));
        list_input_value.add(getString(R.string.inp_value_16));
        list_input_value.add(getString(R.string.inp_value_17));
        list_input_value.add(getString(R.string.inp_value_18));
        list_input_value.add(getString(R.string.inp_value_19));
        list_input_value.add(getString(R.string.inp_value_20));
        list_input_value.add(getString(R.string.inp_value_21));
        list_input_value.add(getString(R.string.inp_value_22));
        list_input_value.add(getString(R.string.inp_value_23));
        list_input_value.add(getString(R.string.inp_value_24));
        list_input_value.add(getString(R.string.inp_value_25));
        list_input_value.add(getString(R.string.inp_value_26));
        list_input_value.add(getString(R.string.inp_value_27));
        list_input_value.add(getString(R.string.inp_value_28));
        list_input_value.add(getString(R.string.inp_value_29));
        list_input_value.add(getString(R.string.inp_value_30));
        list_input_value.add(getString(R.string.inp_value_31));
        list_input_value.add(getString(R.string.inp_value_32));
        list_input_value.add(getString(R.string.inp_value_33));
        list_input_value.add(getString(R.string.inp_value_34));
        list_input_value.add(getString(R.string.inp_value_35));
        list_input_value.add(getString(R.string.inp_value_36));
        list_input_value.add(getString(R.string.inp_value_37));
        list_input_value.add(getString(R.string.inp_value_38));
        list_input_value.add(getString(R.string.inp_value_39));
        list_input_value.add(getString(R.string.inp_value_40));
        list_input_value.add(getString(R.string.inp_value_41));
        list_input_value.add(getString(R.string.inp_value_42));
        list_input_value.add(getString(R.string.inp_value_43));
        list_input_value.add(getString(R.string.inp_value_44));
        list_input_value.add(getString(R.string.inp_value_45));
        list_input_value.add(getString(R.string.inp_value_46));
        list_input_value.add(getString(R.string.inp_value_47));
        list_input_value.add(getString(R.string.inp_value_48));
        list_input_value.add(getString(R.string.inp_value_49));
        list_input_value.add(getString(R.string.inp_value_50));
        list_input_value.add(getString(R.string.inp_value_51));
        list_input_value.add(getString(R.string.inp_value_52));


        // Headings such as "1st input only" are entries in their own right and take up a position.
        // For example, the first "input_1 == OFF" sits at index 1, not 0.
        list_input_display.add("1st input only");
        list_input_display.add("input_1 == OFF");

        list_input_display.add("input_1 == ON");
        list_input_display.add("2nd input only");
        list_input_display.add("input_2 == OFF");

        list_input_display.add("input_2 == ON");
        list_input_display.add("1st & 2nd input combined");
        list_input_display.add("input_1 == OFF     and    input_2 == OFF");

        list_input_display.add("input_1 == ON      and    input_2 == OFF");

        list_input_display.add("input_1 == OFF     and    input_2 == ON");

        list_input_display.add("input_1 == ON      and    input_2 == ON");
        list_input_display.add("1st & 2nd input separate");
        list_input_display.add("input_1 == OFF");

        list_input_display.add("input_1 == ON");

        list_input_display.add("input_2 == OFF");

        list_input_display.add("input_2 == ON");
        list_input_display.add("Distance with 3 condition");

        list_input_display.add("distance >= 1    and    distance <= 20");

        list_input_display.add("distance >= 21    and    distance <= 40");

        list_input_display.add("distance > 40");
        list_input_display.add("Distance with 4 condition");

        list_input_display.add("distance >= 1     and     distance <= 30");

        list_input_display.add("distance >= 30     and     distance <= 60");

        list_input_display.add("distance >= 60    and    distance <= 90");

        list_input_display.add("distance > 90");
        list_input_display.add("Distance with 5 condition");

        list_input_display.add("distance >= 1    and    distance <= 25");

        list_input_display.add("distance >= 25    and    distance <= 50");

        list_input_display.add("distance >= 50    and    distance <= 75");

        list_input_display.add("distance >= 75    and    distance <= 100");

        list_input_display.add("distance > 100");
        list_input_display.add("Distance with 8 condition");
        list_input_display.add("distance >= 1    and    distance <= 10");

        list_input_display.add("distance >= 11    and    distance <= 15");

        list_input_display.add("distance >= 16    and    distance <= 20");

        list_input_display.add("distance >= 21    and    distance <= 25");

        list_input_display.add("distance >= 26    and    distance <= 30");

        list_input_display.add("distance >= 31    and    distance <= 35");

        list_input_display.add("distance >= 36    and    distance <= 40");

        list_input_display.add("distance > 41");
        list_input_display.add("Distance with 10 condition");
        list_input_display.add("distance >= 1    and    distance <= 10");

        list_input_display.add("distance >= 11    and    distance <= 20");

        list_input_display.add("distance >= 21    and    distance <= 30");

        list_input_display.add("distance >= 31    and    distance <= 40");

        list_input_display.add("distance >= 41    and    distance <= 50");

        list_input_display.add("distance >= 51    and    distance <= 60");

        list_input_display.add("distance >= 61    and    distance <= 70");

        list_input_display.add("distance >= 71    and    distance <= 80");

        list_input_display.add("distance >= 81    and    distance <= 90");

        list_input_display.add("distance >= 91    and    distance <= 100");

        list_input_display.add("distance > 100");


        // This list holds 16 ids. list_display_value and list_display_demo also hold 16 each, with
        // their last four entries given as literals. Keep all three the same length and in the
        // same order.
        list_display_id.add("0");
        list_display_id.add("-");
        list_display_id.add("1");
        list_display_id.add("2");
        list_display_id.add("3");
        list_display_id.add("4");
        list_display_id.add("5");
        list_display_id.add("6");
        list_display_id.add("7");
        list_display_id.add("8");
        list_display_id.add("9");
        list_display_id.add("A");
        list_display_id.add("B");
        list_display_id.add("C");
        list_display_id.add("D");
        list_display_id.add("M");


        list_display_value.add(getString(R.string.display_value_0));
        list_display_value.add(getString(R.string.display_value_1));
        list_display_value.add(getString(R.string.display_value_2));
        list_display_value.add(getString(R.string.display_value_3));
        list_display_value.add(getString(R.string.display_value_4));
        list_display_value.add(getString(R.string.display_value_5));
        list_display_value.add(getString(R.string.display_value_6));
        list_display_value.add(getString(R.string.display_value_7));
        list_display_value.add(getString(R.string.display_value_8));
        list_display_value.add(getString(R.string.display_value_9));
        list_display_value.add(getString(R.string.display_value_10));
        list_display_value.add(getString(R.string.display_value_11));
        list_display_value.add("Cmd : IOT data");
        list_display_value.add("Cmd : IOT Message");
        list_display_value.add("Cmd : TV remote Data");
        list_display_value.add("Add Custom Data");


        list_display_demo.add(getString(R.string.display_demo_0));
        list_display_demo.add(getString(R.string.display_demo_1));
        list_display_demo.add(getString(R.string.display_demo_2));
        list_display_demo.add(getString(R.string.display_demo_3));
        list_display_demo.add(getString(R.string.display_demo_4));
        list_display_demo.add(getString(R.string.display_demo_5));
        list_display_demo.add(getString(R.string.display_demo_6));
        list_display_demo.add(getString(R.string.display_demo_7));
        list_display_demo.add(getString(R.string.display_demo_8));
        list_display_demo.add(getString(R.string.display_demo_9));
        list_display_demo.add(getString(R.string.display_demo_10));
        list_display_demo.add(getString(R.string.display_demo_11));
        list_display_demo.add("IOT : A");
        list_display_demo.add("IOT msg : -------");
        list_display_demo.add("TV remote : 1");
        list_display_demo.add("Custom Msg");


        // This list holds 17 entries. list_counter_id and list_counter_display below also hold 17
        // each.
        list_counter_value.add(getString(R.string.counter_value_1));
        list_counter_value.add(getString(R.string.counter_value_2));
        list_counter_value.add(getString(R.string.counter_value_3));
        list_counter_value.add(getString(R.string.counter_value_4));
        list_counter_value.add(getString(R.string.counter_value_5));
        list_counter_value.add(getString(R.string.counter_value_6));
        list_counter_value.add(getString(R.string.counter_value_7));
        list_counter_value.add(getString(R.string.counter_value_8));
        list_counter_value.add(getString(R.string.counter_value_9));
        list_counter_value.add(getString(R.string.counter_value_10));
        list_counter_value.add(getString(R.string.counter_value_11));
        list_counter_value.add(getString(R.string.counter_value_12));
        list_counter_value.add(getString(R.string.counter_value_13));
        list_counter_value.add(getString(R.string.counter_value_14));
        list_counter_value.add(getString(R.string.counter_value_15));
        list_counter_value.add(getString(R.string.counter_value_16));
        list_counter_value.add(getString(R.string.counter_value_17));

        list_counter_id.add("0");
        list_counter_id.add("A");
        list_counter_id.add("B");
        list_counter_id.add("C");
        list_counter_id.add("D");
        list_counter_id.add("E");
        list_counter_id.add("F");
        list_counter_id.add("G");
        list_counter_id.add("H");
        list_counter_id.add("I");
        list_counter_id.add("J");
        list_counter_id.add("K");
        list_counter_id.add("L");
        list_counter_id.add("M");
        list_counter_id.add("N");
        list_counter_id.add("O");
        list_counter_id.add("P");


        list_counter_display.add(".do_nothing( )");
        list_counter_display.add(".clear( )");
        list_counter_display.add(".auto_increment( )");
        list_counter_display.add(".auto_decrement( )");
        list_counter_display.add(".stop( )");
        list_counter_display.add(".increment( )");
        list_counter_display.add(".increment(2)");
        list_counter_display.add(".increment(3)");
        list_counter_display.add(".increment(4)");
        list_counter_display.add(".increment(5)");
        list_counter_display.add(".increment(10)");
        list_counter_display.add(".decrement( )");
        list_counter_display.add(".decrement(2)");
        list_counter_display.add(".decrement(3)");
        list_counter_display.add(".decrement(4)");
        list_counter_display.add(".decrement(5)");
        list_counter_display.add(".decrement(10)");


        // This list holds 60 entries, the same count as list_iot_display. The order is not
        // alphabetical: digits 0 to 6, then upper/lower pairs A to L and N to Z, then 7, 8 and M
        // last.
        list_iot_data.add("0");
        list_iot_data.add("1");
        list_iot_data.add("2");
        list_iot_data.add("3");
        list_iot_data.add("4");
        list_iot_data.add("5");
        list_iot_data.add("6");
        list_iot_data.add("A");
        list_iot_data.add("a");
        list_iot_data.add("B");
        list_iot_data.add("b");
        list_iot_data.add("C");
        list_iot_data.add("c");
        list_iot_data.add("D");
        list_iot_data.add("d");
        list_iot_data.add("E");
        list_iot_data.add("e");
        list_iot_data.add("F");
        list_iot_data.add("f");
        list_iot_data.add("G");
        list_iot_data.add("g");
        list_iot_data.add("H");
        list_iot_data.add("h");
        list_iot_data.add("I");
        list_iot_data.add("i");
        list_iot_data.add("J");
        list_iot_data.add("j");
        list_iot_data.add("K");
        list_iot_data.add("k");
        list_iot_data.add("L");
        list_iot_data.add("l");
        list_iot_data.add("N");
        list_iot_data.add("n");
        list_iot_data.add("O");
        list_iot_data.add("o");
        list_iot_data.add("P");
        list_iot_data.add("p");
        list_iot_data.add("Q");
        list_iot_data.add("q");
        list_iot_data.add("R");
        list_iot_data.add("r");
        list_iot_data.add("S");
        list_iot_data.add("s");
        list_iot_data.add("T");
        list_iot_data.add("t");
        list_iot_data.add("U");
        list_iot_data.add("u");
        list_iot_data.add("V");
        list_iot_data.add("v");
        list_iot_data.add("W");
        list_iot_data.add("w");
        list_iot_data.add("X");
        list_iot_data.add("x");
        list_iot_data.add("Y");
        list_iot_data.add("y");
        list_iot_data.add("Z");
        list_iot_data.add("z");
        list_iot_data.add("7");
        list_iot_data.add("8");
        list_iot_data.add("M");


        // iot_display_7 is placed fourth, after iot_display_3. Positions follow the order of these
        // calls, not the resource numbers.
        list_iot_display.add(getString(R.string.iot_display_1));
        list_iot_display.add(getString(R.string.iot_display_2));
        list_iot_display.add(getString(R.string.iot_display_3));
        list_iot_display.add(getString(R.string.iot_display_7));
        list_iot_display.add(getString(R.string.iot_display_4));
        list_iot_display.add(getString(R.string.iot_display_5));
        list_iot_display.add(getString(R.string.iot_display_6));
        list_iot_display.add(getString(R.string.iot_display_8));
        list_iot_display.add(getString(R.string.iot_display_9));
        list_iot_display.add(getString(R.string.iot_display_10));
        list_iot_display.add(getString(R.string.iot_display_11));
        list_iot_display.add(getString(R.string.iot_display_12));
        list_iot_display.add(getString(R.string.iot_display_13));
        list_iot_display.add(getString(R.string.iot_display_14));
        list_iot_display.add(getString(R.string.iot_display_15));
        list_iot_display.add(getString(R.string.iot_display_16));
        list_iot_display.add(getString(R.string.iot_display_17));
        list_iot_display.add(getString(R.string.iot_display_18));
        list_iot_display.add(getString(R.string.iot_display_19));
        list_iot_display.add(getString(R.string.iot_display_20));
        list_iot_display.add(getString(R.string.iot_display_21));
        list_iot_display.add(getString(R.string.iot_display_22));
        list_iot_display.add(getString(R.string.iot_display_23));
        list_iot_display.add(getString(R.string.iot_display_24));
        list_iot_display.add(getString(R.string.iot_display_25));
        list_iot_display.add(getString(R.string.iot_display_26));
        list_iot_display.add(getString(R.string.iot_display_27));
        list_iot_display.add(getString(R.string.iot_display_28));
        list_iot_display.add(getString(R.string.iot_display_29));
        list_iot_display.add(getString(R.string.iot_display_30));
        list_iot_display.add(getString(R.string.iot_display_31));
        list_iot_display.add(getString(R.string.iot_display_32));
        list_iot_display.add(getString(R.string.iot_display_33));
        list_iot_display.add(getString(R.string.iot_display_34));
        list_iot_display.add(getString(R.string.iot_display_35));
        list_iot_display.add(getString(R.string.iot_display_36));
        list_iot_display.add(getString(R.string.iot_display_37));
        list_iot_display.add(getString(R.string.iot_display_38));
        list_iot_display.add(getString(R.string.iot_display_39));
        list_iot_display.add(getString(R.string.iot_display_40));
        list_iot_display.add(getString(R.string.iot_display_41));
        list_iot_display.add(getString(R.string.iot_display_42));
        list_iot_display.add(getString(R.string.iot_display_43));
        list_iot_display.add(getString(R.string.iot_display_44));
        list_iot_display.add(getString(R.string.iot_display_45));
        list_iot_display.add(getString(R.string.iot_display_46));
        list_iot_display.add(getString(R.string.iot_display_47));
        list_iot_display.add(getString(R.string.iot_display_48));
        list_iot_display.add(getString(R.string.iot_display_49));
        list_iot_display.add(getString(R.string.iot_display_50));
        list_iot_display.add(getString(R.string.iot_display_51));
        list_iot_display.add(getString(R.string.iot_display_52));
        list_iot_display.add(getString(R.string.iot_display_53));
        list_iot_display.add(getString(R.string.iot_display_54));
        list_iot_display.add(getString(R.string.iot_display_55));
        list_iot_display.add(getString(R.string.iot_display_56));
        list_iot_display.add(getString(R.string.iot_display_57));
        list_iot_display.add(getString(R.string.iot_display_58));
        list_iot_display.add(getString(R.string.iot_display_59));
        list_iot_display.add(getString(R.string.iot_display_60));


        // The three display spinners each get their own adapter, but all read list_display_value,
        // so a change to that list shows in all three.
        arrayAdapter_1 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_display_value);
        display_spinner_1.setAdapter(arrayAdapter_1);

        arrayAdapter_2 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_display_value);
        display_spinner_2.setAdapter(arrayAdapter_2);

        arrayAdapter_3 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_display_value);
        display_spinner_3.setAdapter(arrayAdapter_3);

        // bluetooth_spinner and both IoT channel spinners below read the same list_iot_display.
        arrayAdapter_4 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_iot_display);
        bluetooth_spinner.setAdapter(arrayAdapter_4);

        arrayAdapter_c1 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_counter_value);
        c1_spinner.setAdapter(arrayAdapter_c1);

        arrayAdapter_rgb = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, array_color);
        rgb_spinner.setAdapter(arrayAdapter_rgb);

        arrayAdapter_iot_ch_1 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_iot_display);
        iot_ch_1_spinner.setAdapter(arrayAdapter_iot_ch_1);

        arrayAdapter_iot_ch_2 = new ArrayAdapter<>(ActivityCodePyBrain.this, R.layout.spinner_content, list_iot_display);
        iot_ch_2_spinner.setAdapter(arrayAdapter_iot_ch_2);

        // Projects load only when the network check passes at start-up. Otherwise the banner
        // appears in RELOAD mode. A JSONException from the request is only printed.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            // RELOAD tells bt_reload to recreate the activity instead of just hiding the banner.
            bt_reload.setText("RELOAD");

        }else {

            try {
                volleyGetProjects();

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        radio_wireless_in.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    st_temp = radioButton.getText().toString().trim();


                    // These branches compare against the radio buttons' visible labels. Renaming a
                    // label in the layout leaves st_wire_type unchanged for that button. Bluetooth
                    // and IoT share the character panel and differ only in the key's prefix
                    // letter. TV remote switches to the IR panel.
                    if (st_temp.equals("Bluetooth")) {

                        // Resetting to "-" stops a symbol picked under one type from being added
                        // under another type's prefix.
                        tv_bt_data.setText("-");

                        st_wire_type = "B";
                        ll_wireless_in_BT.setVisibility(View.VISIBLE);
                        ll_wireless_in_IR.setVisibility(View.GONE);

                    } else if (st_temp.equals("IoT")) {

                        tv_bt_data.setText("-");

                        st_wire_type = "I";
                        ll_wireless_in_BT.setVisibility(View.VISIBLE);
                        ll_wireless_in_IR.setVisibility(View.GONE);

                    } else if (st_temp.equals("TV remote")) {

                        tv_bt_data.setText("-");

                        st_wire_type = "R";
                        ll_wireless_in_BT.setVisibility(View.GONE);
                        ll_wireless_in_IR.setVisibility(View.VISIBLE);

                    }
                }

            }
        });

        enable_start_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    // The prompt shows only while the flag is still false. Checking the box when
                    // the flag is already true skips the dialog and leaves everything as it is.
                    if(!flag_start_up_line) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
                        builder.setCancelable(false);
                        builder.setMessage("This task of T-Code will execute only once, during Start-up of Brain Board\n\nDou you want to enable it?");
                        // The dialog is not cancelable, so one of its two buttons always runs.
                        // Only Yes sets the flag.
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                flag_start_up_line=true;
                                dialog.cancel();
                                menu_input_condition.setVisibility(View.GONE);
                                myAdapter = new MyAdapter();
                                rv_row.setAdapter(myAdapter);
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Unchecking here re-enters this listener with isChecked false.
                                // That runs the else branch, which overwrites entry 1 of
                                // array_output_value and rebuilds the rows even though the line
                                // was never enabled.
                                enable_start_up.setChecked(false);
                                flag_start_up_line=false;
                                dialog.cancel();
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                }else{

                    // Turning the start-up line off replaces entry 1 of array_output_value with a
                    // fixed run of '0' characters. The default-line box writes the same run into
                    // entry 2. The rows are then rebuilt so the list follows the new state.
                    array_output_value[1] = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
                    flag_start_up_line=false;
                    menu_input_condition.setVisibility(View.GONE);
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);
                }

            }
        });

        enable_default_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){

                    // Same guard as the start-up box: the prompt shows only while
                    // flag_default_line is false.
                    if(!flag_default_line) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
                        builder.setCancelable(false);
                        builder.setMessage("This task of T-Code will repeat every cycle without any condition\n\nDou you want to enable it?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                flag_default_line=true;
                                dialog.cancel();
                                menu_input_condition.setVisibility(View.GONE);
                                myAdapter = new MyAdapter();
                                rv_row.setAdapter(myAdapter);
                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                dialog.cancel();
                                // As with the start-up box, unchecking re-enters the listener's
                                // else branch, which resets entry 2 and rebuilds the rows.
                                enable_default_line.setChecked(false);
                                flag_default_line=false;
                            }
                        });

                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                }else{

                    // Turning the default line off resets entry 2 of array_output_value to the
                    // same '0' run used for entry 1.
                    array_output_value[2] = "00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000";
                    flag_default_line=false;
                    menu_input_condition.setVisibility(View.GONE);
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);
                }

            }
        });


        bt_close_virtual_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_virtual_input.setVisibility(View.GONE);
                // Closing the menu is where the added conditions are applied: update_input runs
                // first, then the rows are rebuilt with a fresh MyAdapter.
                update_input();
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        bt_close_bt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_bluetooth_input.setVisibility(View.GONE);
                update_input();
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        bt_input_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_input_condition.setVisibility(View.GONE);
            }
        });

        hw_input_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_input_condition.setVisibility(View.GONE);
            }
        });

        bt_hw_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                menu_input_condition.setVisibility(View.GONE);
                ll_input_condition.setVisibility(View.VISIBLE);

                // A fresh adapter is built on every open.
                adapterInputCondition = new AdapterInputCondition();
                rv_input_condition.setAdapter(adapterInputCondition);
            }
        });

        bt_virtual_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_input_condition.setVisibility(View.GONE);
                menu_virtual_input.setVisibility(View.VISIBLE);
                // The copy is cleared first so reopening the menu does not append a second set of
                // entries.
                list_virtual_input_reverse_order.clear();
                for(int i =0; i< list_virtual_input.size();i++){
                    // This builds a newest-first copy for display. Index size-i-1 walks from the
                    // end, so [a, b, c] becomes [c, b, a]. list_virtual_input itself keeps
                    // insertion order.
                    list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size()-i-1));
                }
                adapterVirtualCondition = new AdapterVirtualCondition();
                rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
            }
        });

        bt_bluetooth_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_input_condition.setVisibility(View.GONE);
                menu_bluetooth_input.setVisibility(View.VISIBLE);

                // This is the same newest-first copy as for virtual inputs, cleared first so
                // repeated opens do not duplicate rows.
                list_bluetooth_input_reverse_order.clear();
                for(int i =0; i< list_bluetooth_input.size();i++){
                    list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size()-i-1));
                }
                adapterBluetoothCondition = new AdapterBluetoothCondition();
                rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
            }
        });

        bt_quiz_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_input_condition.setVisibility(View.GONE);
                quiz_menu.setVisibility(View.VISIBLE);
                // The list is emptied before quiz_menu() runs, so each opening starts from an
                // empty list.
                list_quiz_input.clear();
                quiz_menu();
            }
        });


        et_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog opens at the current time in 24-hour mode, so hourOfDay runs from 0
                // to 23.
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(ActivityCodePyBrain.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Hours and minutes are zero-padded so the text is always five characters:
                        // 7 h 5 min shows "07:05". bt_add_clock checks for exactly that length.
                        String st_time = "";
                        if (hourOfDay < 10) {
                            st_time = "0";
                        }
                        st_time = st_time + hourOfDay;

                        st_time = st_time + ":";

                        if (minute < 10) {
                            st_time = st_time + "0";
                        }
                        st_time = st_time + minute;
                        et_clock.setText(st_time);
                    }
                }, hour, minute, true);// 24 hour time
                // Cancelling puts back the "HH:MM" placeholder instead of keeping the previous
                // time.
                timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        et_clock.setText("HH:MM");
                    }
                });
                timePickerDialog.show();

            }
        });

        tv_bt_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker dialog is built fresh on every tap. button1 writes the picked value
                // and button2 only dismisses.
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Select a Remote button title");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final TextView tv_title = (TextView) d.findViewById(R.id.tv_title);
                tv_title.setText("Select a Remote button title");

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);
                final String [] alphabet = new String[17];
                alphabet[0] = "A";
                alphabet[1] = "B";
                alphabet[2] = "C";
                alphabet[3] = "D";
                alphabet[4] = "E";
                alphabet[5] = "F";
                alphabet[6] = "G";

                alphabet[7] = "1";
                alphabet[8] = "2";
                alphabet[9] = "3";
                alphabet[10] = "4";
                alphabet[11] = "5";
                alphabet[12] = "6";
                alphabet[13] = "7";
                alphabet[14] = "8";
                alphabet[15] = "9";
                alphabet[16] = "0";


                // The range 0..16 gives 17 positions, one per alphabet entry. NumberPicker needs
                // the displayed array to cover max - min + 1 values. A picked index maps back
                // through alphabet: 7 gives "1", 16 gives "0".
                np.setMaxValue(16);
                np.setMinValue(0);
                np.setDisplayedValues(alphabet);
                // Wrapping is off, so scrolling stops at the first and last entries.
                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        tv_bt_data.setText(alphabet[n]);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });

        tv_bt_capital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Select a Capital letter");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final TextView tv_title = (TextView) d.findViewById(R.id.tv_title);
                tv_title.setText("Select a Capital letter");

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);
                final String [] alphabet = new String[26];
                alphabet[0] = "A";
                alphabet[1] = "B";
                alphabet[2] = "C";
                alphabet[3] = "D";
                alphabet[4] = "E";
                alphabet[5] = "F";
                alphabet[6] = "G";
                alphabet[7] = "H";
                alphabet[8] = "I";
                alphabet[9] = "J";
                alphabet[10] = "K";
                alphabet[11] = "L";
                alphabet[12] = "M";
                alphabet[13] = "N";
                alphabet[14] = "O";
                alphabet[15] = "P";
                alphabet[16] = "Q";
                alphabet[17] = "R";
                alphabet[18] = "S";
                alphabet[19] = "T";
                alphabet[20] = "U";
                alphabet[21] = "V";
                alphabet[22] = "W";
                alphabet[23] = "X";
                alphabet[24] = "Y";
                alphabet[25] = "Z";

                // The range 0..25 gives one position per letter, 26 in all, matching the array
                // length.
                np.setMaxValue(25);
                np.setMinValue(0);
                np.setDisplayedValues(alphabet);
                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        tv_bt_data.setText(alphabet[n]);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });

        tv_bt_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Select a Small letter");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final TextView tv_title = (TextView) d.findViewById(R.id.tv_title);
                tv_title.setText("Select a Small letter");

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);
                final String [] alphabet = new String[26];
                alphabet[0] = "a";
                alphabet[1] = "b";
                alphabet[2] = "c";
                alphabet[3] = "d";
                alphabet[4] = "e";
                alphabet[5] = "f";
                alphabet[6] = "g";
                alphabet[7] = "h";
                alphabet[8] = "i";
                alphabet[9] = "j";
                alphabet[10] = "k";
                alphabet[11] = "l";
                alphabet[12] = "m";
                alphabet[13] = "n";
                alphabet[14] = "o";
                alphabet[15] = "p";
                alphabet[16] = "q";
                alphabet[17] = "r";
                alphabet[18] = "s";
                alphabet[19] = "t";
                alphabet[20] = "u";
                alphabet[21] = "v";
                alphabet[22] = "w";
                alphabet[23] = "x";
                alphabet[24] = "y";
                alphabet[25] = "z";

                np.setMaxValue(25);
                np.setMinValue(0);
                np.setDisplayedValues(alphabet);
                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        tv_bt_data.setText(alphabet[n]);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });

        tv_bt_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Select a Number");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final TextView tv_title = (TextView) d.findViewById(R.id.tv_title);
                tv_title.setText("Select a Number");

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);

                // No displayed values are set here, so the raw value 0..9 is written as text.
                np.setMaxValue(9);
                np.setMinValue(0);

                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        tv_bt_data.setText("" + n);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });


        et_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Set COUNTER 1 value");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final TextView tv_title = (TextView) d.findViewById(R.id.tv_title);
                tv_title.setText("Set COUNTER 1 value");

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);

                // The counter value runs from 0 to 999, at most three digits, which is the width
                // the compare buttons pad to.
                np.setMaxValue(999);
                np.setMinValue(0);

                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        et_c1.setText("" + n);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });

        et_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Set COUNTER 2 value");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final TextView tv_title = (TextView) d.findViewById(R.id.tv_title);
                tv_title.setText("Set COUNTER 2 value");

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);

                np.setMaxValue(999);
                np.setMinValue(0);

                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        et_c2.setText("" + n);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });

        et_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog d = new Dialog(ActivityCodePyBrain.this);
                d.setTitle("Set TIMER value");
                d.setContentView(R.layout.number_picker);
                Button b1 = (Button) d.findViewById(R.id.button1);
                Button b2 = (Button) d.findViewById(R.id.button2);

                final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);

                // The timer uses the same 0..999 range as the counters, so the timer keys pad to
                // three digits the same way.
                np.setMaxValue(999);
                np.setMinValue(0);

                np.setWrapSelectorWheel(false);
                np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    }
                });
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int n = np.getValue();
                        et_timer.setText("" + n);
                        d.dismiss();
                    }
                });
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                d.show();
            }
        });


        bt_bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // st_temp is a shared field reused by most handlers here. Each handler assigns it
                // before reading, so nothing carries over between taps.
                st_temp = tv_bt_data.getText().toString().trim();

                // The key is st_wire_type followed by one character, e.g. "B" + "A" gives "BA".
                // Anything but exactly one character is rejected, and so is the "-" placeholder
                // that every path resets to, so this handler never builds a key from the
                // placeholder.
                if(st_temp.length()==1&&!st_temp.equals("-")){

                    // Duplicates are checked on the full key, so the same symbol can be added once
                    // per wireless type: "BA" and "IA" are separate entries.
                    if(list_bluetooth_input.indexOf(st_wire_type+st_temp)==-1){

                        // The field goes back to "-" on every path, whether the add succeeds or
                        // not, so each add needs a fresh pick.
                        tv_bt_data.setText("-");
                        add_bluetooth_input(st_wire_type+st_temp);

                    }else{

                        tv_bt_data.setText("-");
                        // setError on the TextView shows the error icon, and the Toast repeats the
                        // message.
                        tv_bt_data.setError("This Wireless condition already exist");
                        Toast.makeText(ActivityCodePyBrain.this, "This Wireless condition already exist", Toast.LENGTH_SHORT).show();
                    }

                }else{

                    tv_bt_data.setText("-");
                    tv_bt_data.setError("Invalid length");
                    Toast.makeText(ActivityCodePyBrain.this, "Invalid length", Toast.LENGTH_SHORT).show();
                }
            }
        });

        bt_add_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_clock.getText().toString().trim();

                // A time set through the picker is always "HH:MM", five characters. The colon is
                // stripped, so "07:05" becomes the key "C0705".
                if(st_temp.length()==5){
                    st_temp = st_temp.replace(":", "");
                    // An existing clock time is refused, the same as a duplicate counter or timer
                    // key.
                    if(list_virtual_input.indexOf("C"+st_temp)==-1){
                        add_virtual_input("C"+st_temp);
                    }else{
                        et_clock.setError("This clock condition already exist");
                        Toast.makeText(ActivityCodePyBrain.this, "This clock condition already exist", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    et_clock.setError("Invalid time");
                }
            }
        });

        bt_c1_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_c1.getText().toString().trim();

                // An empty field does nothing and shows no error.
                if(st_temp.length()>0){
                    // The value is left-padded to three digits so every key keeps the same
                    // five-character shape. 7 gives "1E007", 42 gives "1E042" and 999 gives
                    // "1E999". The first character names the source: 1 for counter 1, 2 for
                    // counter 2, T for the timer. The second names the comparison button pressed
                    // (E, L or G). The same padding repeats in the handlers below.
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("1E00"+st_temp)==-1){
                            add_virtual_input("1E00"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("1E0"+st_temp)==-1){
                            add_virtual_input("1E0"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("1E"+st_temp)==-1){
                            add_virtual_input("1E"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // The picker caps the value at 999, so more than three digits only happens
                        // if the text was set some other way.
                        et_c1.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        bt_c1_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_c1.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("1L00"+st_temp)==-1){
                            add_virtual_input("1L00"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("1L0"+st_temp)==-1){
                            add_virtual_input("1L0"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("1L"+st_temp)==-1){
                            add_virtual_input("1L"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c1.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_c1_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_c1.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("1G00"+st_temp)==-1){
                            add_virtual_input("1G00"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("1G0"+st_temp)==-1){
                            add_virtual_input("1G0"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("1G"+st_temp)==-1){
                            add_virtual_input("1G"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c1.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_c2_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_c2.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("2E00"+st_temp)==-1){
                            add_virtual_input("2E00"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("2E0"+st_temp)==-1){
                            add_virtual_input("2E0"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("2E"+st_temp)==-1){
                            add_virtual_input("2E"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c2.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        bt_c2_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_c2.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("2L00"+st_temp)==-1){
                            add_virtual_input("2L00"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("2L0"+st_temp)==-1){
                            add_virtual_input("2L0"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("2L"+st_temp)==-1){
                            add_virtual_input("2L"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c2.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_c2_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_c2.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("2G00"+st_temp)==-1){
                            add_virtual_input("2G00"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("2G0"+st_temp)==-1){
                            add_virtual_input("2G0"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("2G"+st_temp)==-1){
                            add_virtual_input("2G"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c2.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_t_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_timer.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("TE00"+st_temp)==-1){
                            add_virtual_input("TE00"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("TE0"+st_temp)==-1){
                            add_virtual_input("TE0"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("TE"+st_temp)==-1){
                            add_virtual_input("TE"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_timer.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        bt_t_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_timer.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("TL00"+st_temp)==-1){
                            add_virtual_input("TL00"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("TL0"+st_temp)==-1){
                            add_virtual_input("TL0"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("TL"+st_temp)==-1){
                            add_virtual_input("TL"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_timer.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_t_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = et_timer.getText().toString().trim();

                if(st_temp.length()>0){
                    if(st_temp.length()==1){
                        if(list_virtual_input.indexOf("TG00"+st_temp)==-1){
                            add_virtual_input("TG00"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("TG0"+st_temp)==-1){
                            add_virtual_input("TG0"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("TG"+st_temp)==-1){
                            add_virtual_input("TG"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(ActivityCodePyBrain.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_timer.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_design_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
                builder.setCancelable(false);

                // Both branches leave the same way. project_modified only changes the warning
                // text, and bt_clear sets it.
                if(project_modified) {

                    builder.setMessage("Code not saved!!\nDo you want to go back to {DesignSpace} ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            Intent intent = new Intent(ActivityCodePyBrain.this, ActivityDesignBrain.class);
                            // project_id is passed back so the design screen reopens the same
                            // project.
                            intent.putExtra("id",project_id);
                            startActivity(intent);
                            finish();

                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();

                }else{

                    builder.setMessage("Do you want to close {CodeSpace} ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            Intent intent = new Intent(ActivityCodePyBrain.this, ActivityDesignBrain.class);
                            intent.putExtra("id",project_id);
                            startActivity(intent);
                            finish();

                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        });


        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menu_status records whether ll_menu is open. Every path that hides the menu also
                // resets the icon and this flag, so the next tap opens it again.
                if(!menu_status) {
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_clear.startAnimation(slide_right_fast);
                    bt_save.startAnimation(slide_right_fast);
                    bt_upload.startAnimation(slide_right_fast);
                    bt_design_space.startAnimation(slide_right_fast);
                    menu_status = true;
                }else{
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    // clearAnimation stops any slide-in still running on ll_menu.
                    ll_menu.clearAnimation();
                    menu_status = false;
                }
            }
        });

        bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Upload needs network. The code is generated first, then the device ID panel
                // slides in. The transfer itself waits for bt_upload_code.
                if (!internet_state()) {
                    ll_no_internet.setVisibility(View.VISIBLE);
                    // RETRY makes bt_reload only hide the banner, so unsaved edits on screen are
                    // kept.
                    bt_reload.setText("RETRY");

                } else {

                    generate_code();

                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    ll_menu.clearAnimation();

                    ll_upload_code.setVisibility(View.VISIBLE);
                    // cv_upload slides in at the moment ll_upload_code becomes visible.
                    cv_upload.startAnimation(slide_left);

                    // Marks the upload panel as open. The download panel's close handler resets
                    // it.
                    upload_menu_flag = true;

                }
            }
        });

        bt_upload_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                st_device_id =  et_device_id.getText().toString().trim().toUpperCase();
                // The device ID is trimmed and upper-cased, then must be exactly 10 characters
                // long. Only then is it stored under "st_device_id" and the upload started.
                // commit() writes synchronously, so the stored value is in place before
                // generate_upload_code runs.
                if(st_device_id.length()==10){


                    et = sp.edit();
                    et.putString("st_device_id",st_device_id);
                    et.commit();

                    generate_upload_code();

                }else{
                    // With a wrong length nothing is stored and no upload starts.
                    et_device_id.setError("Enter valid device ID");
                }

            }
        });

        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
                builder.setCancelable(false);
                builder.setMessage("Do you want to CLEAR this project?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                        clear_array_output_value();
                        // Marks the project unsaved so leaving through bt_design_space shows the
                        // "Code not saved" warning.
                        project_modified=true;

                        myAdapter = new MyAdapter();
                        rv_row.setAdapter(myAdapter);

                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;

                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;

                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!internet_state()) {
                    ll_no_internet.setVisibility(View.VISIBLE);
                    bt_reload.setText("RETRY");

                } else {
                    ll_menu.setVisibility(View.GONE);
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    menu_status = false;

                    // Save also needs network but only runs generate_code. Unlike upload, it does
                    // not open the device ID panel.
                    generate_code();
                }
            }
        });

        // Tapping the menu backdrop closes the menu.
        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;

            }
        });

        // #######   RecyclerView   ##########

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // These layout managers are attached last in onCreate. Any listener above that uses them
        // runs only on a later click, after they exist.
        rv_row.setLayoutManager(linearLayoutManager);


        LinearLayoutManager linearLayoutManager_2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_input_condition.setLayoutManager(linearLayoutManager_2);

        LinearLayoutManager linearLayoutManager_v = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_added_virtual_condition.setLayoutManager(linearLayoutManager_v);

        LinearLayoutManager linearLayoutManager_bt = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_added_bt_condition.setLayoutManager(linearLayoutManager_bt);

    }


    /**
     * Returns true when any of the listed pop-up menus is visible. ll_menu and the upload and
     * download panels are not in this list; onBackPressed handles them separately.
     */
    public boolean check_menu_open(){
        if(ll_input_condition.getVisibility() == View.VISIBLE)
            return true;
        if(buz_menu.getVisibility() == View.VISIBLE)
            return true;
        if(menu_input_condition.getVisibility() == View.VISIBLE)
            return true;
        if(menu_virtual_input.getVisibility() == View.VISIBLE)
            return true;
        if(menu_bluetooth_input.getVisibility() == View.VISIBLE)
            return true;
        if(wireless_menu.getVisibility() == View.VISIBLE)
            return true;
        if(quiz_menu.getVisibility() == View.VISIBLE)
            return true;
        if(display_menu.getVisibility() == View.VISIBLE)
            return true;
        if(loop_menu.getVisibility() == View.VISIBLE)
            return true;
        if(out_1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(servo_1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(rgb_menu.getVisibility() == View.VISIBLE)
            return true;
        if(delay_menu.getVisibility() == View.VISIBLE)
            return true;
        if(robot_menu.getVisibility() == View.VISIBLE)
            return true;
        if(c1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(iot_ch_1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(iot_ch_2_menu.getVisibility() == View.VISIBLE)
            return true;
        if(headlight_menu.getVisibility() == View.VISIBLE || indicator_menu.getVisibility() == View.VISIBLE
                || brakelight_menu.getVisibility() == View.VISIBLE || left_motor_menu.getVisibility() == View.VISIBLE
                || right_motor_menu.getVisibility() == View.VISIBLE || mode_menu.getVisibility() == View.VISIBLE)
            return true;
        return false;
    }


    @Override
    public void onBackPressed()
    {
        // The order of these branches decides what one back press closes. An open menu is checked
        // first, then the upload and download panels, then ll_menu. Only when none applies does
        // the exit dialog appear.
        if (check_menu_open()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
            builder.setCancelable(false);
            builder.setMessage("Do you want to close menu ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming closes the open menu through hide_menu(). Declining leaves the
                    // current screen as it is.
                    hide_menu();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else if(upload_menu_flag){
            // The upload and download panels are always hidden together, and the flag is cleared
            // so the next back press moves on to the later branches.
            ll_upload_code.setVisibility(View.GONE);
            ll_download_code.setVisibility(View.GONE);
            upload_menu_flag= false;
        }
        else if(ll_download_code.getVisibility()==View.VISIBLE){
            ll_download_code.setVisibility(View.GONE);
            ll_upload_code.setVisibility(View.GONE);
            upload_menu_flag= false;
        }
        else if(ll_menu.getVisibility()==View.VISIBLE){
            ll_menu.setVisibility(View.GONE);
        }
        else if(ll_input_condition.getVisibility()==View.VISIBLE){
            ll_input_condition.setVisibility(View.GONE);
        }

        else if(menu_virtual_input.getVisibility()==View.VISIBLE){
            menu_virtual_input.setVisibility(View.GONE);
        }

        else if(menu_bluetooth_input.getVisibility()==View.VISIBLE){
            menu_bluetooth_input.setVisibility(View.GONE);
        }

        else if(menu_input_condition.getVisibility()==View.VISIBLE){
            menu_input_condition.setVisibility(View.GONE);
        }


        else {

            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodePyBrain.this);
            builder.setCancelable(false);
            // project_modified changes only the wording of the prompt. Confirming finishes the
            // activity either way.
            if(project_modified)
                builder.setMessage("CODE MODIFIED!!\nDo you want to close {CodeSpace} ?");
            else
                builder.setMessage("Do you want to close {CodeSpace} ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }


    @Override
    protected void onDestroy() {
        if (c != null) {
            c.cancel();
        }
        super.onDestroy();
    }


    private void release_when_done(MediaPlayer player) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }


    public void add_virtual_input(String st){
        // The list keeps entries in the order they were added. The reversed copy below is rebuilt
        // from scratch on every call, so the newest entry comes first. For example, adding "a",
        // "b", "c" gives "c", "b", "a".
        list_virtual_input.add(st);

        list_virtual_input_reverse_order.clear();
        for(int i=0;i<list_virtual_input.size();i++)
            list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size()-i-1));

        // A new adapter is created and attached on every call so the RecyclerView picks up the
        // rebuilt reversed list.
        adapterVirtualCondition = new AdapterVirtualCondition();
        rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
    }


    public void add_bluetooth_input(String st){
        // Same scheme as add_virtual_input: the list is kept in insertion order and the reversed
        // copy is rebuilt, newest first.
        list_bluetooth_input.add(st);

        list_bluetooth_input_reverse_order.clear();
        for(int i=0;i<list_bluetooth_input.size();i++)
            list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size()-i-1));

        adapterBluetoothCondition = new AdapterBluetoothCondition();
        rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
    }


    /**
     * Opens the buzzer editor for array_output_value[position]. out selects the field: 1 reads
     * primary and secondary from offsets op_1 and op_1+3 (0 and 3), 2 from op_2 and op_2+3 (4 and
     * 7), and 3 reads only the primary at ev_tone (37). The row must be long enough for the chosen
     * offsets, or charAt throws.
     */
    public void buzzer_menu(final int position, final int out){
        rv_row.setVisibility(View.GONE);
        buz_menu.setVisibility(View.VISIBLE);

        row=array_output_value[position];

        buz_seek.setVisibility(View.INVISIBLE);

        if(out == 1) {
            primary_value = row.charAt(op_1);
            secondary_value = ""+row.charAt(op_1+3);
            secondary_value_ch = secondary_value.charAt(0);
        }
        else if(out == 2) {
            primary_value = row.charAt(op_2);
            secondary_value = ""+row.charAt(op_2+3);
            secondary_value_ch = secondary_value.charAt(0);
        }
        else if(out == 3) {
            primary_value = row.charAt(ev_tone);
        }

        // A primary of 'B' means the buzzer is on. A digit in the secondary selects the level
        // mode, and a letter B to K selects a tone.
        if(primary_value == 'B') {
            if(secondary_value_ch >= '0' && secondary_value_ch <= '9'){
                buz_seek.setVisibility(View.VISIBLE);
                RadioButton b = (RadioButton)findViewById(R.id.t1);
                b.setChecked(true);
                // The digit is both the seek bar progress and the level shown. 0 is shown as "0
                // %", and any other v as (v+1)*10, so 4 shows "50 %" and 9 shows "100 %".
                int v = Integer.parseInt(""+secondary_value_ch);
                if(v == 0)
                    buz_value.setText("0 %");
                else
                    buz_value.setText((v+1)*10+" %");
                buz_seek.setProgress(v);
            }
            else {
                // Letters B to K map in order to radio buttons t2 to t11. Any other letter leaves
                // the radio selection unchanged.
                if (secondary_value.equals("B")) {
                    buz_value.setText("Tone B");
                    RadioButton b = (RadioButton)findViewById(R.id.t2);
                    b.setChecked(true);
                } else if (secondary_value.equals("C")) {
                    buz_value.setText("Tone C");
                    RadioButton b = (RadioButton)findViewById(R.id.t3);
                    b.setChecked(true);
                } else if (secondary_value.equals("D")) {
                    buz_value.setText("Tone D");
                    RadioButton b = (RadioButton)findViewById(R.id.t4);
                    b.setChecked(true);
                } else if (secondary_value.equals("E")) {
                    buz_value.setText("Tone E");
                    RadioButton b = (RadioButton)findViewById(R.id.t5);
                    b.setChecked(true);
                } else if (secondary_value.equals("F")) {
                    buz_value.setText("Tone F");
                    RadioButton b = (RadioButton)findViewById(R.id.t6);
                    b.setChecked(true);
                } else if (secondary_value.equals("G")) {
                    buz_value.setText("Tone G");
                    RadioButton b = (RadioButton)findViewById(R.id.t7);
                    b.setChecked(true);
                } else if (secondary_value.equals("H")) {
                    buz_value.setText("Tone H");
                    RadioButton b = (RadioButton)findViewById(R.id.t8);
                    b.setChecked(true);
                } else if (secondary_value.equals("I")) {
                    buz_value.setText("Tone I");
                    RadioButton b = (RadioButton)findViewById(R.id.t9);
                    b.setChecked(true);
                } else if (secondary_value.equals("J")) {
                    buz_value.setText("Tone J");
                    RadioButton b = (RadioButton)findViewById(R.id.t10);
                    b.setChecked(true);
                } else if (secondary_value.equals("K")) {
                    buz_value.setText("Tone K");
                    RadioButton b = (RadioButton)findViewById(R.id.t11);
                    b.setChecked(true);
                }
            }
        }
        else{
            // Any primary other than 'B' is treated as off. The working values are reset to '0'
            // and 'O' so that saving writes the off state.
            primary_value = '0';
            secondary_value = "O";
            secondary_value_ch = 'O';
            buz_value.setText("do_nothing");
            RadioButton b = (RadioButton)findViewById(R.id.t0);
            b.setChecked(true);
        }

        // The listeners are set again on every call, replacing the previous ones, so they capture
        // the current position and out.
        buz_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // buz_pwm is always tracked, even in tone mode, so that switching back to level
                // mode restores the last position.
                buz_pwm = i;
                // The level is written only while the secondary is a digit, so moving the bar in
                // tone or off mode does not overwrite the selected tone.
                if(secondary_value_ch >= '0' && secondary_value_ch <= '9'){

                    if(i == 0)
                        buz_value.setText("0 %");
                    else
                        buz_value.setText((i+1)*10+" %");
                    // Saving keeps only the first character, so this field holds a single digit. A
                    // progress of 10 would be stored as '1'.
                    secondary_value = ""+buz_pwm;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        buz_tone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A check cleared on the group reports -1, which is ignored here.
                if(checkedId > 0) {
                    RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
                    primary_value = 'B';
                    control_value = radioButton.getText().toString().trim();
                    // The first character of the button label selects the mode: "A" is the level
                    // mode, "O" is off, and B to K are tones.
                    secondary_value = ""+control_value.charAt(0);
                    if(secondary_value.equals("A")){
                        int v = buz_pwm;
                        if(v == 0)
                            buz_value.setText("0 %");
                        else
                            buz_value.setText((v+1)*10+" %");
                        buz_seek.setProgress(buz_pwm);
                        // Entering level mode stores the current seek value as the secondary, so
                        // saving without moving the bar keeps that level.
                        secondary_value = ""+buz_pwm;
                        buz_seek.setVisibility(View.VISIBLE);
                    }
                    else if(secondary_value.equals("O")){
                        buz_value.setText(control_value);
                        buz_seek.setVisibility(View.INVISIBLE);
                        // Off is stored with primary '0'. Every other branch leaves primary as 'B'
                        // from above.
                        primary_value = '0';
                    }
                    else if(secondary_value.equals("B")){
                        // A tone that is still playing is stopped before the next preview starts.
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.beep_1);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("C")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.beep_2);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    else if(secondary_value.equals("D")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.beep_3);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("E")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.beep_4);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("F")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.beep_5);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    else if(secondary_value.equals("G")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.tone_1);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    else if(secondary_value.equals("H")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.tone_2);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("I")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.tone_3);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("J")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.tone_4);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("K")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.sound_failed);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    // Kept in step with secondary_value, because the seek listener decides whether
                    // to write the level from this character.
                    secondary_value_ch = secondary_value.charAt(0);
                }
            }
        });


        buz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Edits are made on a copy of the row captured when the menu opened, and only one
                // or two characters change.
                StringBuilder string = new StringBuilder(row);
                if(out == 1) {
                    string.setCharAt(op_1, primary_value);
                    string.setCharAt(op_1+3, secondary_value.charAt(0));
                }
                else if(out == 2) {
                    string.setCharAt(op_2, primary_value);
                    string.setCharAt(op_2+3, secondary_value.charAt(0));
                }
                else if(out == 3) {
                    // For out 3 the secondary character goes into the single ev_tone slot, and
                    // primary_value is not written.
                    string.setCharAt(ev_tone, secondary_value.charAt(0));
                }
                // The edited row replaces the stored one before refresh_code() runs, so the
                // refreshed code includes the change.
                array_output_value[position] =  String.valueOf(string);
                refresh_code();
            }
        });

        buz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Closing writes nothing back, so any edits made in the menu are discarded.
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The tone character at ev_tone is read three ways: a digit is a level, B to K check tones t2
     * to t11, and any other character becomes '0' with t0 checked. The row must be at least
     * ev_tone + 1 characters long or charAt throws.
     */
    public void buzzer_menu_ev(int position, int out){
        rv_row.setVisibility(View.GONE);
        buz_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        buz_seek.setVisibility(View.INVISIBLE);
        primary_value = row.charAt(ev_tone);
        if(primary_value>='0'&&primary_value<='9'){
            buz_seek.setVisibility(View.VISIBLE);
            RadioButton b = findViewById(R.id.t1);
            b.setChecked(true);
            // parseInt cannot fail here because this branch only runs for '0' to '9'.
            int v = Integer.parseInt(primary_value+"");
            // Level v shows as 10*(v+1) percent, so 4 shows "50 %" and 9 shows "100 %"; 0 shows "0
            // %" rather than 10 %.
            if(v==0) buz_value.setText("0 %"); else buz_value.setText(10*(v+1)+" %");
            buz_seek.setProgress(v);
        }
        else if(primary_value=='B'){
            buz_value.setText("Tone B");
            RadioButton b = findViewById(R.id.t2);
            b.setChecked(true);
        }
        else if(primary_value=='C'){
            buz_value.setText("Tone C");
            RadioButton b = findViewById(R.id.t3);
            b.setChecked(true);
        }
        else if(primary_value=='D'){
            buz_value.setText("Tone D");
            RadioButton b = findViewById(R.id.t4);
            b.setChecked(true);
        }
        else if(primary_value=='E'){
            buz_value.setText("Tone E");
            RadioButton b = findViewById(R.id.t5);
            b.setChecked(true);
        }
        else if(primary_value=='F'){
            buz_value.setText("Tone F");
            RadioButton b = findViewById(R.id.t6);
            b.setChecked(true);
        }
        else if(primary_value=='G'){
            buz_value.setText("Tone G");
            RadioButton b = findViewById(R.id.t7);
            b.setChecked(true);
        }
        else if(primary_value=='H'){
            buz_value.setText("Tone H");
            RadioButton b = findViewById(R.id.t8);
            b.setChecked(true);
        }
        else if(primary_value=='I'){
            buz_value.setText("Tone I");
            RadioButton b = findViewById(R.id.t9);
            b.setChecked(true);
        }
        else if(primary_value=='J'){
            buz_value.setText("Tone J");
            RadioButton b = findViewById(R.id.t10);
            b.setChecked(true);
        }
        else if(primary_value=='K'){
            buz_value.setText("Tone K");
            RadioButton b = findViewById(R.id.t11);
            b.setChecked(true);
        }
        else {
            primary_value='0';
            buz_value.setText("do_nothing");
            RadioButton b = findViewById(R.id.t0);
            b.setChecked(true);
        }
        // Registering again replaces the listener from the previous opening, since a seek bar
        // holds one change listener at a time.
        buz_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                buz_pwm= progress;
                // Moves only count while a level code is pending; with a tone letter pending the
                // bar is hidden and the code is left alone.
                if(primary_value>='0'&&primary_value<='9'){
                    if(progress==0){
                        buz_value.setText("0 %");
                        primary_value='0';
                    }
                    else {
                        buz_value.setText(10*(progress+1)+" %");
                        // Only the first character of the decimal level is kept, because the row
                        // holds one character per setting.
                        primary_value = (buz_pwm+"").charAt(0);
                    }
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        buz_tone.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Skips the -1 id a radio group reports when no button is checked.
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    // The stored code is the first letter of the trimmed button label, so labels
                    // must start with the same letters the opening code checks for.
                    primary_value = control_value.charAt(0);
                    // A label starting with 'A' returns to level mode, restoring the bar from
                    // buz_pwm and storing its first digit.
                    if(primary_value=='A') {
                        int v = buz_pwm;
                        if(v==0) buz_value.setText("0 %");
                        else buz_value.setText(10*(v+1)+" %");
                        buz_seek.setProgress(buz_pwm);
                        primary_value = (buz_pwm+"").charAt(0);
                        buz_seek.setVisibility(View.VISIBLE);
                    }
                    else if(primary_value=='O'){
                        buz_value.setText(control_value);
                        buz_seek.setVisibility(View.INVISIBLE);
                        primary_value = '0';
                    }
                    else {
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                }
            }
        });
        // Each opening sets a new save listener holding that opening's position, so a save always
        // targets the row opened last.
        buz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Edits a copy and stores the new string back in the array; every other character
                // of the row is left unchanged.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_tone, primary_value);
                array_output_value[position] = String.valueOf(string);
                refresh_code();
            }
        });
        // Closing only brings back the list; the pending code is dropped and the array entry stays
        // as it was.
        buz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Headlight codes map to buttons as '0' to h0, 'L' to h1, 'H' to h2 and 'O' to h3. Any other
     * character checks nothing and is saved back unchanged unless a button is chosen.
     */
    public void headlight_menu(int position){
        rv_row.setVisibility(View.GONE);
        headlight_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(ev_headlight);
        if(primary_value=='0') {
            RadioButton b = findViewById(R.id.h0);
            b.setChecked(true);
        }
        else if(primary_value=='H') {
            RadioButton b = findViewById(R.id.h2);
            b.setChecked(true);
        }
        else if(primary_value=='L') {
            RadioButton b = findViewById(R.id.h1);
            b.setChecked(true);
        }
        else if(primary_value=='O') {
            RadioButton b = findViewById(R.id.h3);
            b.setChecked(true);
        }
        rg_headlight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    // A label beginning with 'D' is stored as '0', so this menu never writes 'D'
                    // into the row.
                    if(primary_value=='D') primary_value='0';
                    headlight_value.setText(control_value);
                }
            }
        });
        headlight_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_headlight, primary_value);
                array_output_value[position] = String.valueOf(string);
                refresh_code();
            }
        });
        headlight_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                headlight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Indicator codes are case-sensitive: 'l' and 'r' check i1 and i2, while 'L' and 'R' check i3
     * and i4. '0', 'H' and 'O' check i0, i5 and i6, and other characters check nothing.
     */
    public void indicator_menu(int position){
        rv_row.setVisibility(View.GONE);
        indicator_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(ev_indicator);
        if(primary_value=='0') {
            RadioButton b = findViewById(R.id.i0);
            b.setChecked(true);
        }
        else if(primary_value=='l') {
            RadioButton b = findViewById(R.id.i1);
            b.setChecked(true);
        }
        else if(primary_value=='r') {
            RadioButton b = findViewById(R.id.i2);
            b.setChecked(true);
        }
        else if(primary_value=='L') {
            RadioButton b = findViewById(R.id.i3);
            b.setChecked(true);
        }
        else if(primary_value=='R') {
            RadioButton b = findViewById(R.id.i4);
            b.setChecked(true);
        }
        else if(primary_value=='H') {
            RadioButton b = findViewById(R.id.i5);
            b.setChecked(true);
        }
        else if(primary_value=='O') {
            RadioButton b = findViewById(R.id.i6);
            b.setChecked(true);
        }
        rg_indicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    if(primary_value=='D') primary_value='0';
                    indicator_value.setText(control_value);
                }
            }
        });
        indicator_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_indicator, primary_value);
                array_output_value[position] = String.valueOf(string);
                refresh_code();
            }
        });
        indicator_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                indicator_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Brake light codes are '0' for b0, 'B' for b1 and 'O' for b2; other characters check nothing
     * and are kept on save.
     */
    public void brakelight_menu(int position){
        rv_row.setVisibility(View.GONE);
        brakelight_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(ev_brakelight);
        if(primary_value=='0') {
            RadioButton b = findViewById(R.id.b0);
            b.setChecked(true);
        }
        else if(primary_value=='B') {
            RadioButton b = findViewById(R.id.b1);
            b.setChecked(true);
        }
        else if(primary_value=='O') {
            RadioButton b = findViewById(R.id.b2);
            b.setChecked(true);
        }
        rg_brakelight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    if(primary_value=='D') primary_value='0';
                    brakelight_value.setText(control_value);
                }
            }
        });
        brakelight_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_brakelight, primary_value);
                array_output_value[position] = String.valueOf(string);
                refresh_code();
            }
        });
        brakelight_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                brakelight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Left motor codes at index 11 are '0' for l0, 'F' for l1, 'B' for l2 and 'S' for l3.
     */
    public void left_motor_menu(int position){
        rv_row.setVisibility(View.GONE);
        left_motor_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(ev_left_motor);
        if(primary_value=='0') {
            RadioButton b = findViewById(R.id.r0);
            b.setChecked(true);
        }
        else if(primary_value=='F') {
            RadioButton b = findViewById(R.id.r1);
            b.setChecked(true);
        }
        else if(primary_value=='B') {
            RadioButton b = findViewById(R.id.r2);
            b.setChecked(true);
        }
        else if(primary_value=='S') {
            RadioButton b = findViewById(R.id.r3);
            b.setChecked(true);
        }
        rg_left_motor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    if(primary_value=='D') primary_value='0';
                    left_motor_value.setText(control_value);
                }
            }
        });
        left_motor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_left_motor, primary_value);
                array_output_value[position] = String.valueOf(string);
                refresh_code();
            }
        });
        left_motor_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                left_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Uses the same code set as the left motor, read from and written to index 12.
     */
    public void right_motor_menu(int position){
        rv_row.setVisibility(View.GONE);
        right_motor_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(ev_right_motor);
        if(primary_value=='0') {
            RadioButton b = findViewById(R.id.l0);
            b.setChecked(true);
        }
        else if(primary_value=='F') {
            RadioButton b = findViewById(R.id.l1);
            b.setChecked(true);
        }
        else if(primary_value=='B') {
            RadioButton b = findViewById(R.id.l2);
            b.setChecked(true);
        }
        else if(primary_value=='S') {
            RadioButton b = findViewById(R.id.l3);
            b.setChecked(true);
        }
        rg_right_motor.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    if(primary_value=='D') primary_value='0';
                    right_motor_value.setText(control_value);
                }
            }
        });
        right_motor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_right_motor, primary_value);
                array_output_value[position] = String.valueOf(string);
                refresh_code();
            }
        });
        right_motor_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                right_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * The save and close listeners are re-registered on every open, replacing the previous ones,
     * so save writes to the position of the most recent open.
     */
    public void mode_menu(int position) {
        rv_row.setVisibility(View.GONE);
        mode_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_mode);

        // 'S', '+' and '-' all check m3, so saving after picking m3 writes m3's first letter
        // rather than the original '+' or '-'. Any other character checks nothing and is written
        // back unchanged.
        if (primary_value == '0') {
            final RadioButton b = (RadioButton) findViewById(R.id.m0);
            b.setChecked(true);
        } else if (primary_value == 'E') {
            final RadioButton b = (RadioButton) findViewById(R.id.m1);
            b.setChecked(true);
        } else if (primary_value == 'N') {
            final RadioButton b = (RadioButton) findViewById(R.id.m2);
            b.setChecked(true);
        } else if (primary_value == 'S') {
            final RadioButton b = (RadioButton) findViewById(R.id.m3);
            b.setChecked(true);
        } else if (primary_value == '+') {
            final RadioButton b = (RadioButton) findViewById(R.id.m4);
            b.setChecked(true);
        } else if (primary_value == '-') {
            final RadioButton b = (RadioButton) findViewById(R.id.m5);
            b.setChecked(true);
        }

        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports -1, which this guard ignores.
                if (checkedId > 0) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    // The stored mode is the first letter of the button label, except labels
                    // starting with 'D', which are stored as '0'.
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    mode_value.setText(control_value);
                }
            }
        });

        mode_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                // Only the one mode character changes; the rest of the row is copied as read at
                // open.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_mode, primary_value);
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        mode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                mode_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    public void rgb_menu_ev(int position) {
        rv_row.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // The row holds a one-digit color index at ev_color, with '0' meaning no color.
        if (row.charAt(ev_color) == '0') {
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        primary_value = row.charAt(ev_color);

        if (primary_value != '0') {
            // A non-digit character here throws NumberFormatException.
            int v = Integer.parseInt(primary_value + "");
            rgb_value.setText(array_color[v]);
            rgb_spinner.setSelection(v);
        }

        if (primary_value == '0') {
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        rgb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                rgb_enable.setChecked(true);
                // Only correct for positions 0-9; a tenth or later spinner item would store just
                // its first digit.
                primary_value = (i + "").charAt(0);
                rgb_value.setText(array_color[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Runs after the row is read, so a disabled switch forces '0' even if the spinner
        // selection changed.
        if (!rgb_enable.isChecked()) {
            primary_value = '0';
            rgb_value.setText("do_nothing");
        }

        // Turning the switch back on restores no color; primary_value stays '0' until a spinner
        // item is picked.
        rgb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    primary_value = '0';
                    rgb_value.setText("do_nothing");
                }
            }
        });

        rgb_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_color, primary_value);
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        rgb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                rgb_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loop_menu(int position) {

        rv_row.setVisibility(View.GONE);
        loop_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // The loop count is stored zero-based as one digit and shown one higher. For example, '3'
        // is shown as 4.
        secondary_value = row.charAt(loop) + "";
        temp_int = Integer.parseInt(secondary_value);
        loop_seek.setProgress(temp_int);

        loop_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                secondary_value = progress + "";

                temp_int = Integer.parseInt(secondary_value);
                loop_value.setText((temp_int + 1) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        loop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder string = new StringBuilder(row);
                // Works only while the seek bar max is 9 or less, since just the first digit is
                // kept.
                string.setCharAt(loop, secondary_value.charAt(0));
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        loop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                loop_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * out selects op_1 (1) or op_2 (2). Any other value leaves primary_value and secondary_value
     * from the previous menu, and save writes the row back unchanged.
     */
    public void out_1_menu(int position, int out) {
        set_menu_image(out);
        rv_row.setVisibility(View.GONE);
        out_1_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        if (out == 1) {
            primary_value = row.charAt(op_1);
            secondary_value = row.charAt(op_1 + 3) + "";
        } else if (out == 2) {
            primary_value = row.charAt(op_2);
            secondary_value = row.charAt(op_2 + 3) + "";
        }

        temp_int = Integer.parseInt(secondary_value);
        out_1_seek.setProgress(temp_int);

        if (temp_int == 0) {
            out_1_value.setText("0 %");
        } else {
            // Level to percent: 0 shows "0 %", otherwise (level + 1) * 10. For example, 1 shows 20
            // % and 9 shows 100 %.
            out_1_value.setText(((temp_int + 1) * 10) + " %");
        }

        // Checked after the percent is set, so a '0' type blanks the value text.
        if (primary_value == '0') {
            out_1_type.setText("do_nothing ");
            out_1_value.setText("");
        } else if (primary_value == 'P') {
            out_1_type.setText("ON / OFF");
        } else if (primary_value == 'T') {
            out_1_type.setText("Invert / Reverse");
        } else if (primary_value == 'i') {
            out_1_type.setText("Increment till ");
        } else if (primary_value == 'd') {
            out_1_type.setText("Decrement till ");
        }

        // Clears any radio selection left over from the previous output, so choosing the same type
        // again still fires the listener.
        out_1_radio.clearCheck();

        out_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (primary_value != '0') {
                    secondary_value = progress + "";

                    if (progress == 0) {
                        out_1_value.setText("0 %");
                    } else {
                        out_1_value.setText(((progress + 1) * 10) + " %");
                    }
                } else {
                    // A '0' type pins the level at 0. Re-setting 0 does not fire this listener
                    // again, so there is no loop.
                    out_1_seek.setProgress(0);
                    out_1_value.setText("");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        out_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    st_temp = radioButton.getText().toString().trim();

                    // Labels are matched by exact text. Only "do_nothing" resets the level; the
                    // other types keep the current secondary_value.
                    if (st_temp.equals("do_nothing")) {
                        out_1_type.setText("do_nothing ");
                        primary_value = '0';
                        out_1_seek.setMax(9);
                        out_1_seek.setProgress(0);
                        secondary_value = "0";
                        out_1_value.setText("");
                    } else if (st_temp.equals("ON / OFF")) {
                        out_1_type.setText("ON / OFF");
                        primary_value = 'P';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    } else if (st_temp.equals("Invert / Reverse")) {
                        out_1_type.setText("Invert ");
                        primary_value = 'T';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    } else if (st_temp.equals("Increment")) {
                        out_1_type.setText("Increment till ");
                        primary_value = 'i';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    } else if (st_temp.equals("Decrement")) {
                        out_1_type.setText("Decrement till ");
                        primary_value = 'd';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    }
                }
            }
        });

        out_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder string = new StringBuilder(row);

                if (out == 1) {
                    string.setCharAt(op_1, primary_value);
                    // The two filler characters are always rewritten as '0', whatever the row held
                    // there.
                    string.setCharAt(op_1 + 1, '0');
                    string.setCharAt(op_1 + 2, '0');
                    string.setCharAt(op_1 + 3, secondary_value.charAt(0));
                } else if (out == 2) {
                    string.setCharAt(op_2, primary_value);
                    string.setCharAt(op_2 + 1, '0');
                    string.setCharAt(op_2 + 2, '0');
                    string.setCharAt(op_2 + 3, secondary_value.charAt(0));
                }

                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        // Clearing the radio group on close means the next open starts with no type selected.
        out_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                out_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                out_1_radio.clearCheck();
            }
        });
    }


    /**
     * Opens the servo editor for array_output_value[position], where out 1 edits the slot at op_1
     * and out 2 the slot at op_2. Any other out reads no slot, so primary_value and
     * secondary_value keep what the previous call left.
     */
    public void servo_1_menu(final int position, final int out) {
        // clearCheck reports checkedId -1 to any radio listener still attached, which the
        // checkedId > 0 guard ignores.
        servo_1_radio.clearCheck();
        rv_row.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        if (out == 1) {
            if (row.charAt(op_1) == '0') {
                servo_1_enable.setChecked(false);
            } else {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_1);
            // Integer.parseInt accepts the leading zeros here ("090" parses to 90) but throws if
            // any of the three characters is not a digit.
            secondary_value = "" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3);
        } else if (out == 2) {
            if (row.charAt(op_2) == '0') {
                servo_1_enable.setChecked(false);
            } else {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_2);
            secondary_value = "" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3);
        }
        // Oscillate is limited to 90, and the other modes to 180. A stored Oscillate value above
        // 90 is shown as 90.
        if (primary_value == 'O') {
            servo_1_seek.setMax(90);
            int v = Integer.parseInt(secondary_value);
            if (v > 90) {
                v = 90;
            }
            servo_1_value.setText("Oscillate " + v);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'S') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Angle " + v);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'I') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Increment till " + v);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'D') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Decrement till " + v);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'W') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Scan ON - till " + v);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'w') {
            servo_1_seek.setMax(180);
            Integer.parseInt(secondary_value);
            servo_1_value.setText("Scan OFF");
            servo_1_seek.setProgress(0);
        } else {
            // An unrecognised mode character is treated as a disabled slot.
            primary_value = '0';
            secondary_value = "0";
        }
        bt_servo_1_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SeekBar clamps to 0..max, so repeated presses stop at the ends.
                temp_int = servo_1_seek.getProgress();
                servo_1_seek.setProgress(temp_int + 1);
            }
        });
        bt_servo_1_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                temp_int = servo_1_seek.getProgress();
                servo_1_seek.setProgress(temp_int - 1);
            }
        });

        // Listeners are attached below, so this call, and those above it, run only callbacks left
        // from an earlier opening of the menu.
        if (primary_value == '0') {
            servo_1_enable.setChecked(false);
        } else {
            servo_1_enable.setChecked(true);
        }

        servo_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                servo_1_enable.setChecked(true);
                if (primary_value == 'S') {
                    servo_1_value.setText("Angle " + progress * 1);
                } else if (primary_value == 'O') {
                    servo_1_value.setText("Oscillate " + progress * 1);
                } else if (primary_value == 'D') {
                    servo_1_value.setText("Decrement till " + progress * 1);
                } else if (primary_value == 'I') {
                    servo_1_value.setText("Increment till " + progress * 1);
                } else if (primary_value == 'W') {
                    servo_1_value.setText("Scan ON - till " + progress * 1);
                } else if (primary_value == 'w') {
                    servo_1_value.setText("Scan OFF");
                }
                // Progress stays within 0..max (at most 180), so it never has more than three
                // digits, and save depends on that.
                secondary_value = "" + progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A disabled slot carries value 0 and shows "do_nothing".
        if (!servo_1_enable.isChecked()) {
            secondary_value = "0";
            servo_1_value.setText("do_nothing");
        }
        servo_1_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // After unchecking, primary_value is '0', so re-checking matches none of the
                // branches below until a radio choice sets a mode again.
                if (!b) {
                    primary_value = '0';
                    servo_1_value.setText("do_nothing");
                } else {
                    if (primary_value == 'O') {
                        servo_1_seek.setMax(90);
                        int v = Integer.parseInt(secondary_value);
                        if (v > 90) {
                            v = 90;
                        }
                        servo_1_value.setText("Oscillate " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'S') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Angle " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'I') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Increment till " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'D') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Decrement till " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'W') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan ON - till " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'w') {
                        servo_1_seek.setMax(180);
                        Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        servo_1_seek.setProgress(0);
                    }
                }
            }
        });
        servo_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores the -1 that clearCheck reports.
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    st_temp = "";
                    // Reset so that a label matching none of the cases below leaves no earlier
                    // mode in place.
                    primary_value = ' ';
                    st_temp = radioButton.getText().toString().trim();
                    Toast.makeText(ActivityCodePyBrain.this, "" + st_temp, Toast.LENGTH_SHORT).show();
                    if (st_temp.equals("Angle")) {
                        primary_value = 'S';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Angle " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Oscillate")) {
                        primary_value = 'O';
                        servo_1_seek.setMax(90);
                        int v = Integer.parseInt(secondary_value);
                        if (v > 90) {
                            v = 90;
                        }
                        servo_1_value.setText("Oscillate " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Increment")) {
                        primary_value = 'I';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Increment till " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Decrement")) {
                        primary_value = 'D';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Decrement till " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Scan ON")) {
                        primary_value = 'W';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan ON - till " + v);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Scan OFF")) {
                        primary_value = 'w';
                        servo_1_seek.setMax(180);
                        Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        servo_1_seek.setProgress(0);
                    }
                    // Turning the switch on fires its listener, which applies the max and progress
                    // for the mode just chosen.
                    servo_1_enable.setChecked(true);
                }
            }
        });

        servo_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared on both save and close.
                menu_active = false;

                StringBuilder string = new StringBuilder(row);
                // A disabled slot is saved as '0' followed by "000".
                if (primary_value == '0') {
                    secondary_value = "0";
                }
                secondary_value = "" + Integer.parseInt(secondary_value);
                if (out == 1) {
                    string.setCharAt(op_1, primary_value);
                } else if (out == 2) {
                    string.setCharAt(op_2, primary_value);
                }
                project_modified = true;

                // the value follows the mode character as three zero-padded digits
                if (out == 1) {
                    if (Integer.parseInt(secondary_value) < 10) {
                        string.setCharAt(op_1 + 1, '0');
                        string.setCharAt(op_1 + 2, '0');
                        string.setCharAt(op_1 + 3, secondary_value.charAt(0));
                    } else if (Integer.parseInt(secondary_value) < 100) {
                        string.setCharAt(op_1 + 1, '0');
                        string.setCharAt(op_1 + 2, secondary_value.charAt(0));
                        string.setCharAt(op_1 + 3, secondary_value.charAt(1));
                    } else {
                        string.setCharAt(op_1 + 1, secondary_value.charAt(0));
                        string.setCharAt(op_1 + 2, secondary_value.charAt(1));
                        string.setCharAt(op_1 + 3, secondary_value.charAt(2));
                    }
                } else if (out == 2) {
                    if (Integer.parseInt(secondary_value) < 10) {
                        string.setCharAt(op_2 + 1, '0');
                        string.setCharAt(op_2 + 2, '0');
                        string.setCharAt(op_2 + 3, secondary_value.charAt(0));
                    } else if (Integer.parseInt(secondary_value) < 100) {
                        string.setCharAt(op_2 + 1, '0');
                        string.setCharAt(op_2 + 2, secondary_value.charAt(0));
                        string.setCharAt(op_2 + 3, secondary_value.charAt(1));
                    } else {
                        string.setCharAt(op_2 + 1, secondary_value.charAt(0));
                        string.setCharAt(op_2 + 2, secondary_value.charAt(1));
                        string.setCharAt(op_2 + 3, secondary_value.charAt(2));
                    }
                }
                // The edit reaches the shared array only here. Close skips this step, so it
                // discards changes.
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        servo_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                servo_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Maps the chosen quiz label to a code from "Q1" to "Q5". A label matching none of the cases
     * keeps its trimmed text as the code.
     */
    public void quiz_menu() {
        quiz_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    // st_temp is shared with the servo menu, so if nothing is picked here, save
                    // stores whatever it last held.
                    st_temp = radioButton.getText().toString().trim();
                    if (st_temp.equals("Maths ( + ) L1")) {
                        st_temp = "Q1";
                    } else if (st_temp.equals("Maths ( + ) L2")) {
                        st_temp = "Q2";
                    } else if (st_temp.equals("Maths ( - )")) {
                        st_temp = "Q3";
                    } else if (st_temp.equals("Maths ( x )")) {
                        st_temp = "Q4";
                    } else if (st_temp.equals("Maths ( Random )")) {
                        st_temp = "Q5";
                    }
                }
            }
        });
        quiz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quiz input list holds at most one entry, and each save replaces it.
                list_quiz_input.clear();
                list_quiz_input.add(st_temp);
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete empties the list and still calls update_input so the change is applied.
                list_quiz_input.clear();
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close leaves list_quiz_input as it was.
                quiz_menu.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Position op_3 holds '0' for off or 'L' for a colour, and op_3+2 holds the colour index
     * digit. Position op_3+1 is left unchanged.
     */
    public void rgb_menu(int position){

        rv_row.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // building the code value from OP-Code for display
        if(row.charAt(op_3) == '0'){
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        // Read from the row after the switch is set, so anything a listener from an earlier call
        // wrote into primary_value is overwritten here.
        primary_value = row.charAt(op_3);
        secondary_value = ""+row.charAt(op_3+2);
        if(primary_value == 'L'){
            int temp_int = Integer.parseInt(secondary_value);
            rgb_value.setText(array_color[Integer.parseInt(secondary_value)]);
            rgb_spinner.setSelection(Integer.parseInt(secondary_value)); // this will set already selected value
        }
        if(primary_value == '0'){
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        rgb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a colour turns the switch on, which sets primary_value to 'L' through
                // the switch listener.
                rgb_enable.setChecked(true);
                secondary_value = ""+position;
                rgb_value.setText(array_color[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // With the switch off, a save writes '0' at both op_3 and op_3+2. For example "L?3"
        // becomes "0?0".
        if(!rgb_enable.isChecked()){
            secondary_value = "0";
            rgb_value.setText("do_nothing");
        }

        rgb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    primary_value = '0';
                    rgb_value.setText("do_nothing");
                } else {
                    primary_value = 'L';
                    rgb_value.setText(array_color[Integer.parseInt(secondary_value)]);
                }
            }
        });

        // save the menu parameters to the op-codes
        rgb_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;

                StringBuilder replace_row = new StringBuilder(row);
                replace_row.setCharAt(op_3,primary_value);
                // Only the first character is kept, which is why colour indexes stay single
                // digits.
                replace_row.setCharAt(op_3+2,secondary_value.charAt(0));

                // position here is the menu's row index, not the spinner position shadowed inside
                // the selection listener.
                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();
            }
        });

        // close the setting menu
        rgb_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                rgb_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Position wire_out always gets 'B', and wire_out+1 gets the id character of the chosen entry
     * in list_iot_data.
     */
    public void wireless_menu(int position){

        rv_row.setVisibility(View.GONE);
        wireless_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // building the code_value from OP-Code for display
        primary_value = 'B';
        secondary_value = ""+row.charAt(wire_out+1);
        temp_int = list_iot_data.indexOf(""+row.charAt(wire_out+1));
        // indexOf gives -1 for an id not in the list, and the label is then left as it was.
        if(temp_int>=0){
            wireless_value.setText(list_iot_display.get(temp_int));
        }

        bluetooth_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_temp = list_iot_display.get(position);
                wireless_value.setText(st_temp);
                secondary_value = "" + list_iot_data.get(position).charAt(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // save the menu parameters to the op-codes
        wireless_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;

                StringBuilder replace_row = new StringBuilder(row);
                replace_row.setCharAt(wire_out,primary_value);
                replace_row.setCharAt(wire_out+1,secondary_value.charAt(0));

                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();
            }
        });

        // close the setting menu
        wireless_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                wireless_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Linear search returning the first matching index, or -1 when arr is null or nothing matches.
     * A null element throws, while a null t only fails to match.
     */
    public static int findIndex(String arr[], String t)
    {
        // if array Is null
        if (arr == null) {
            return -1;
        }

        // find length of array
        int len = arr.length;
        int i = 0;

        // traverse in the array
        while (i < len) {

            // if the i-th element is t
            // then return the index
            if (arr[i].equals(t)) {
                return i;
            }
            else {
                i = i + 1;
            }
        }
        return -1;
    }


    // menu option to update the delay parameters
    public void delay_menu(int position){

        rv_row.setVisibility(View.GONE);
        delay_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // building the code_value from OP-Code for display
        secondary_value = ""+row.charAt(delay)+row.charAt(delay+1);
        // Two digits in tenths. For example "25" is shown as 2.5, and the seek bar progress is the
        // raw tenths value 25.
        temp_float = Integer.parseInt(secondary_value)/10.0F;
        delay_value.setText("" + temp_float);
        delay_seek.setProgress(Integer.parseInt(secondary_value));

        delay_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                secondary_value = ""+progress;
                temp_float = Float.parseFloat(secondary_value)/10;
                delay_value.setText(""+temp_float);

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        delay_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;

                StringBuilder replace_row = new StringBuilder(row);
                temp_int = Integer.parseInt(secondary_value);
                // Below 10 the value may be "7" from the seek bar or "07" from the row. Writing
                // '0' plus the last digit gives "07" either way.
                if(temp_int<10){
                    // the value may still hold a leading zero from the op-code
                    replace_row.setCharAt(delay,'0');
                    replace_row.setCharAt(delay+1,secondary_value.charAt(secondary_value.length()-1));
                } else {
                    // Only two characters are stored, so progress must stay within 0..99 or extra
                    // digits are lost.
                    replace_row.setCharAt(delay,secondary_value.charAt(0));
                    replace_row.setCharAt(delay+1,secondary_value.charAt(1));
                }

                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();
            }
        });


        delay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                delay_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }
   // menu option to update the counter parameters
    public void c1_menu(int position, int out){

        // The current counter character is read from the row, and a spinner pick replaces it.
        rv_row.setVisibility(View.GONE);
        c1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(out == 2 ? c2 : c1);

        // no auto display based on op code

        c1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_temp = list_counter_value.get(position);
                c1_value.setText(st_temp);
                primary_value = list_counter_id.get(position).charAt(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // save the menu parameters to the op-codes
        c1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;
                StringBuilder replace_row = new StringBuilder(row);

                // out picks the slot, 1 for c1 and 2 for c2. Any other value saves the row
                // unchanged but still marks the project modified.
                if(out == 1){
                    replace_row.setCharAt(c1,primary_value);
                }else if(out == 2){
                    replace_row.setCharAt(c2,primary_value);
                }
                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();

            }
        });

        // close the setting menu
        c1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                c1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }
    // menu option to update the iot_channel_1 parameters
    public void iot_ch_1_menu(int position){

        // primary_value starts from the row, so saving without a pick keeps the stored value.
        rv_row.setVisibility(View.GONE);
        iot_ch_1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(iot_ch_1);


        iot_ch_1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_temp = list_iot_display.get(position);
                iot_ch_1_value.setText(st_temp);
                primary_value = list_iot_data.get(position).charAt(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // save the menu parameters to the op-codes
        iot_ch_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;

                StringBuilder replace_row = new StringBuilder(row);
                // Writes only position iot_ch_1. The rest of the row is copied as it was.
                replace_row.setCharAt(iot_ch_1,primary_value);
                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();
            }
        });

        // close the setting menu
        iot_ch_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                iot_ch_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }
    // menu option to update the iot_channel_2 parameters
    public void iot_ch_2_menu(int position){

        rv_row.setVisibility(View.GONE);
        iot_ch_2_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        primary_value = row.charAt(iot_ch_2);


        iot_ch_2_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_temp = list_iot_display.get(position);
                iot_ch_2_value.setText(st_temp);
                primary_value = list_iot_data.get(position).charAt(0);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // save the menu parameters to the op-codes
        iot_ch_2_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;
                StringBuilder replace_row = new StringBuilder(row);
                // Writes only position iot_ch_2. The rest of the row is copied as it was.
                replace_row.setCharAt(iot_ch_2,primary_value);
                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();
            }
        });

        // close the setting menu
        iot_ch_2_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                iot_ch_2_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }

    // Robot settings
    public void robot_menu(int position){

        // Position op_3 holds 'R' or '0', op_3+1 a speed digit, and op_3+2 the control letter.
        rv_row.setVisibility(View.GONE);
        robot_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];


        // building the code_value from OP-Code for display
        if(row.charAt(op_3) == '0'){
            robot_enable.setChecked(false);
        } else {
            robot_enable.setChecked(true);
        }

        primary_value = row.charAt(op_3);
        speed_value = ""+row.charAt(op_3+1);
        control_value = ""+row.charAt(op_3+2);
        robot_value.setText(control_value);

        // Clearing reports checkedId -1, which the radio listener ignores, so the control letter
        // read from the row is kept.
        robot_radio.clearCheck();

        if(primary_value == 'R'){
            int temp_int = Integer.parseInt(speed_value);
            // A stored speed of 0, as written for "S", is shown as 1. The seek bar is zero based,
            // so speed 5 gives progress 4.
            if(temp_int == 0)
                temp_int = 1;
            temp_int = temp_int - 1;
            robot_speed.setText(""+(temp_int+1));
            robot_seek.setProgress(temp_int);
        }
        if(primary_value == '0'){
            robot_enable.setChecked(false);
            robot_speed.setText("1");
            robot_seek.setProgress(1);
            speed_value = "1";
        } else {
            robot_enable.setChecked(true);
        }

        robot_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress p means speed p+1, and only the first character is saved, so the seek
                // bar maximum must keep p+1 at 9 or below.
                speed_value = "" + (progress+1);
                robot_enable.setChecked(true);
                robot_speed.setText(""+(progress+1));
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        if(!robot_enable.isChecked()){
            speed_value = "1";
            robot_speed.setText("1");
        }

        robot_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    primary_value = '0';
                    robot_speed.setText("1");
                } else {
                    primary_value = 'R';
                    int temp_int = Integer.parseInt(speed_value);
                    robot_speed.setText(""+temp_int);
                }
            }
        });

        // save the menu parameters to the op-codes
        robot_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;
                StringBuilder replace_row = new StringBuilder(row);

                // A stop command is always saved with speed 0, whatever the seek bar shows.
                if(control_value.equals("S")){
                    speed_value = "0";
                }


                replace_row.setCharAt(op_3,primary_value);
                // Only first characters are stored, so control_value must be a one-letter radio
                // label.
                replace_row.setCharAt(op_3+1,speed_value.charAt(0));
                replace_row.setCharAt(op_3+2,control_value.charAt(0));
                array_output_value[position] = String.valueOf(replace_row);
                refresh_code();
            }
        });

        // close the setting menu
        robot_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                robot_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

        robot_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId){
                // Guards against the -1 sent when the group is cleared.
                if(checkedId>0){
                    RadioButton radioButton = group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    robot_value.setText(control_value);
                    robot_enable.setChecked(true);
                }
            }
        });
    }


    /**
     * Opens the display editor for one row of array_output_value and fills the spinners and
     * message fields from that row.
     */
    public void display_menu(int position)
    {

        display_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];


        first = row.charAt(display);
        second = row.charAt(display+1);
        third = row.charAt(display+2);
        // Save always writes '0' at offset 25.
        fourth = '0';

        // The character read from offset 22 is replaced before use, so save always writes '2' at
        // that offset.
        first = '2';
        int z = list_display_id.indexOf(second+"");
        display_spinner_1.setSelection(z);
        z = list_display_id.indexOf(third+"");
        display_spinner_2.setSelection(z);

        st_display_msg_1 = row.substring(39, 56);
        st_display_msg_2 = row.substring(55, 72);

        // This limits typing to the 16 characters that save stores per message.
        et_msg_1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
        et_msg_2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});


        if (second == 'M'){ et_msg_1.setVisibility(View.VISIBLE); et_msg_1.setText(st_display_msg_1); }
        else { et_msg_1.setVisibility(View.GONE); et_msg_1.setText(""); }

        if (third == 'M'){ et_msg_2.setVisibility(View.VISIBLE); et_msg_2.setText(st_display_msg_2); }
        else { et_msg_2.setVisibility(View.GONE); et_msg_2.setText(""); }


        // Listeners are set again on every call and replace the previous ones. The save handler
        // therefore writes to the position of the latest call.
        display_spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                st_temp = list_display_demo.get(i);
                display_tv_1.setText(st_temp);
                // Only the first character of the chosen id is kept. It is what save writes at
                // offset 23, and 'M' alone enables message 1.
                second = list_display_id.get(i).charAt(0);

                if (second == 'M') et_msg_1.setVisibility(View.VISIBLE);
                else {
                    et_msg_1.setVisibility(View.GONE);
                    et_msg_1.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        display_spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                st_temp = list_display_demo.get(i);
                display_tv_2.setText(st_temp);
                // Same as spinner 1, but for offset 24 and message 2.
                third = list_display_id.get(i).charAt(0);

                if (third == 'M') et_msg_2.setVisibility(View.VISIBLE);
                else {
                    et_msg_2.setVisibility(View.GONE);
                    et_msg_2.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        display_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                st_display_msg_1 = "                  ";
                st_display_msg_2 = "                  ";

                if (second == 'M'){
                    st_display_msg_1 = et_msg_1.getText().toString();
                    st_display_msg_1 = st_display_msg_1+ "                  ";
                }

                if (third == 'M'){
                    st_display_msg_2 = et_msg_2.getText().toString();
                    st_display_msg_2 = st_display_msg_2+ "                  ";
                }


                // Padding with 18 spaces and then cutting to 16 makes each message exactly 16
                // characters. For example, "HELLO" becomes "HELLO" plus 11 spaces. A message that
                // is not 'M' type becomes 16 spaces.
                st_display_msg_1 = st_display_msg_1.substring(0, 16);
                st_display_msg_2 = st_display_msg_2.substring(0, 16);

                menu_active = false;
                project_modified = true;

                // The field row, which holds the text taken from array_output_value[position] when
                // the menu opened, is the base. Only the display characters and the two messages
                // are replaced.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(display, first);
                string.setCharAt(display + 1, second);
                string.setCharAt(display + 2, third);
                string.setCharAt(display + 3, fourth);

                // the two 16-character messages are stored from index 39 and 55 of the row
                for (int z = 0; z < 16; z++){
                    string.setCharAt(z+39, st_display_msg_1.charAt(z));
                    string.setCharAt(z+55, st_display_msg_2.charAt(z));
                }
                array_output_value[position] = String.valueOf(string);
                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);


                // A new adapter is set so the list shows the edited row.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        display_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });


    }


    /**
     * Fetches the project by project_id, fills the rows and flags, then decodes the first row.
     */
    public void volleyGetProjects() throws JSONException {


        progress_gif.setVisibility(View.VISIBLE);


        JsonArrayRequest req = new JsonArrayRequest(url_get_project_detail + project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            progress_gif.setVisibility(View.GONE);

                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);


                            jsonResponse = "";
                            JSONObject person;

                            // Each pass overwrites the same fields, so with several objects only
                            // the last one counts. An empty array leaves every field unchanged.
                            for (int i = 0; i < response.length(); i++) {
                                person = (JSONObject) response.get(i);
                                row_count = person.getString("row_count").trim();
                                first_row = person.getString("first_row").trim();
                                project_title = person.getString("title").trim();
                                in_12_code = Integer.parseInt(person.getString("in_12_code").trim());
                                distance_code = Integer.parseInt(person.getString("distance_code").trim());
                                st_code = person.getString("code");
                            }

                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);


                            // each stored row takes 100 characters; the first 11 are skipped
                            int index = 0, count;
                            // An empty or one-character code skips row loading and leaves
                            // array_output_value as it was.
                            if (st_code.length() > 1) {
                                count = Integer.parseInt(row_count);
                                for (int x = 0; x < count-1; x++) {
                                    array_output_value[x+1] = (st_code.substring(index + 11, index + 100));
                                    index = index + 100;
                                }
                            }

                            // Any content other than zeros in row 1 marks a start-up line, and in
                            // row 2 a default line. Both checkboxes are only ever switched on
                            // here, never off.
                            if (!(array_output_value[1].equals("00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"))) { flag_start_up_line = true; enable_start_up.setChecked(true); }

                            if (!(array_output_value[2].equals("00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"))) { flag_default_line = true; enable_default_line.setChecked(true); }


                            decode_first_row();


                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Adding request to request queue
        requestQueue.add(req);
    }


    /**
     * Queries the code status for st_device_id and shows a success or failure result.
     */
    public void volleyCodeStatus() throws JSONException {

        JsonArrayRequest req = new JsonArrayRequest(url_get_code_status + st_device_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);

                            jsonResponse = "";
                            JSONObject person;

                            for (int i = 0; i < response.length(); i++) {
                                person = (JSONObject) response.get(i);
                                test_code = person.getString("code").trim();

                            }


                            // Only the code "0" counts as success. Any other value, or one left
                            // over from an earlier call when the array is empty, shows failure.
                            if (test_code.equals("0")) {
                                MediaPlayer mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.sound_success);
                                mPlayer.start();
                                release_when_done(mPlayer);
                                // The success, failure and parse-error paths all end the same way:
                                // counter set to 115 and tv_progress hidden. They differ only in
                                // progress value, icon and sound.
                                counter = 115;
                                progress_bar.setProgress(100);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_success);
                                iv_success.setVisibility(View.VISIBLE);
                            } else {
                                MediaPlayer mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.sound_failed);
                                mPlayer.start();
                                release_when_done(mPlayer);
                                counter = 115;
                                progress_bar.setProgress(0);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_failed);
                                iv_success.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            MediaPlayer mPlayer = MediaPlayer.create(ActivityCodePyBrain.this, R.raw.sound_failed);
                            mPlayer.start();
                            release_when_done(mPlayer);
                            counter = 115;
                            progress_bar.setProgress(0);
                            tv_progress.setVisibility(View.GONE);
                            iv_success.setImageResource(R.drawable.icon_failed);
                            iv_success.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows a toast. Progress, icon and counter stay as they
                // were.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Adding request to request queue
        requestQueue.add(req);
    }


    /**
     * Posts the whole project code and its counts back to the server.
     */
    public void volleyUpdateCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_update_code, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try{
                    res = new JSONObject(ServerResponse);
                    // The server reports success with an empty "error" string. A response without
                    // "error" throws and ends in the "JSON Error" toast.
                    if (res.getString("error").length() == 0){
                        Toast.makeText(ActivityCodePyBrain.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                        // project_modified is cleared only after the server accepts the update.
                        project_modified = false;
                    }
                    else{
                        Toast.makeText(ActivityCodePyBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch(JSONException e){
                    Toast.makeText(ActivityCodePyBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodePyBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pro_id", project_id);
                params.put("row_count", row_count);
                params.put("in_12_code", String.valueOf(in_12_code));
                params.put("distance_code", String.valueOf(distance_code));
                params.put("code", st_code);
                return params;
            }
        };
        requestQueue.add(stringRequest);


    }


    /**
     * Sends st_upload_code to the device id given.
     */
    public void volleyUploadCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_upload_code, new Response.Listener<String>() {

            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try{
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0){
                        Toast.makeText(ActivityCodePyBrain.this, res.getString("success"), Toast.LENGTH_SHORT).show();


                        // The download panel and countdown start only after a successful upload
                        // response.
                        ll_download_code.setVisibility(View.VISIBLE);

                        start_count_down();
                    }
                    else{
                        Toast.makeText(ActivityCodePyBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch(JSONException e){
                    Toast.makeText(ActivityCodePyBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodePyBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("device_id", st_device_id);
                params.put("code", st_upload_code);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }


    /**
     * Splits first_row into the value_* fields according to its length.
     */
    public void decode_first_row()
    {

        // A 48-character first row is reported and not decoded. Any length other than 48 or 98
        // keeps the current field values. decode_input_conditions still runs in all three cases.
        if (first_row.length() == 48){
            Toast.makeText(ActivityCodePyBrain.this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        }

        else if (first_row.length() == 98){

            // A 98-character first row is read field by field. The 16 fields use offsets 0..42:
            // wire_in 0, in_1 1-2, in_2 3-4, in_3 5-8, out_1 9-12, out_2 13-16, out_3 17-19, a
            // skipped 7-character block 20-26, ip 27, c1 28, c2 29, timer 30, clock 31-35,
            // wire_out 36-37, audio 39-40, disp 41-42.
            int index = 0;
            value_wire_in = first_row.charAt(index) + "";     index++;
            value_in_1 = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";        index = index + 2;
            value_in_2 = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";        index = index + 2;
            value_in_3 = first_row.substring(index, index+4);               index = index + 4;
            value_out_1 = first_row.substring(index, index+4);               index = index + 4;
            value_out_2 = first_row.substring(index, index+4);               index = index + 4;
            value_out_3 = first_row.substring(index, index+3);               index = index + 3;
            // value_reserve_1 is always set to zeros. Its 7 characters in first_row are stepped
            // over unread.
            value_reserve_1 = "0000000" ;                                     index = index + 7;
            value_ip = first_row.charAt(index) + "";     index++;
            value_c1 = first_row.charAt(index) + "";    index++;
            value_c2 = first_row.charAt(index)  + "";   index++;
            value_timer = first_row.charAt(index)  + "";   index++;
            value_clock = first_row.substring(index, index+5);               index = index + 5;
            value_wire_out = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";       index = index + 2;
            // Audio skips the character at the current index and takes the next two. That is why
            // index moves by 3 here while it moves by 2 for the other pairs.
            value_audio = first_row.charAt(index+1) + "" + first_row.charAt(index+2) + "";  index = index + 3;
            value_disp = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";       index = index + 2;
            value_reserve_2 = "00000" ;

        }

        else { Toast.makeText(ActivityCodePyBrain.this, "New project", Toast.LENGTH_SHORT).show(); }

        decode_input_conditions();

    }


    public void decode_input_conditions() {
        int i;
        //in 1 2
        if (in_12_code == 0 || in_12_code == 3) {
            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (i = 0; i < 2; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        } else if (in_12_code == 6 || in_12_code == 11) {
            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (i = 0; i < 4; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        }
        //in distance
        if (distance_code == 16) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 3; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 20) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 4; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 25) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 5; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 31) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 8; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 40) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 11; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }
        //virtual, bluetooth and quiz conditions, one row every 100 characters of the code; read only
        //at load, before update_input first fills the combined list, so a later call keeps the edits
        if (st_code.length() > 1 && list_input_combined.isEmpty()) {
            int index = 0;
            // row_count must parse as an integer. count - 1 rows are read, each 100 characters
            // after the previous, with the condition letter at offset 1 of each row. For example,
            // count 3 reads letters at index 1 and 101.
            int count = Integer.parseInt(row_count);
            for (i = 0; i < count - 1; i++) {
                char first_letter = st_code.charAt(index + 1);
                if (first_letter == 'C' || first_letter == '1' || first_letter == '2' || first_letter == 'T') {
                    // Virtual conditions keep 5 characters: the type letter plus four more, e.g.
                    // "1G025". st_code must reach index + 6 or substring throws.
                    list_virtual_input.add((st_code).substring(index + 1, index + 6));
                }
                if (first_letter == 'B' || first_letter == 'I' || first_letter == 'R') {
                    // Bluetooth and quiz conditions keep 2 characters: the type letter plus one
                    // data character.
                    list_bluetooth_input.add((st_code).substring(index + 1, index + 3));
                }
                if (first_letter == 'Q') {
                    list_quiz_input.add((st_code).substring(index + 1, index + 3));
                }
                index = index + 100;
            }
        }

        //page refresh
        update_input();
    }


    /**
     * Rebuilds the combined lists from scratch. Index 0 is a blank entry, then two fixed all-zero
     * rows, then 1/2, distance, virtual and bluetooth entries in that order. Value and display
     * lists are paired by index.
     */
    public void update_input() {
        list_input_combined.clear();
        list_input_combined_display.clear();
        list_input_combined.add("");
        list_input_combined_display.add("");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Start-up condition");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Default condition");

        if (list_input_1_2_value.size() > 0) {
            for (int i = 0; i < list_input_1_2_value.size(); i++) {
                list_input_combined.add(list_input_1_2_value.get(i));
                list_input_combined_display.add(list_input_1_2_display.get(i));
            }
        }

        if (list_input_distance_value.size() > 0) {
            for (int i = 0; i < list_input_distance_value.size(); i++) {
                list_input_combined.add(list_input_distance_value.get(i));
                list_input_combined_display.add(list_input_distance_display.get(i));
            }
        }

        if (list_virtual_input.size() > 0) {
            for (int i = 0; i < list_virtual_input.size(); i++) {
                // 5-character virtual code plus "00000" gives 10 characters, the same width as the
                // fixed rows.
                list_input_combined.add(list_virtual_input.get(i) + "00000");

                //counter_1_val
                if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'G') {
                    // A second letter of G, L or E prints >, < or ==, and the last three
                    // characters are shown as the value.
                    list_input_combined_display.add("counter_1_val > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_1_val < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_1_val == " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                //counter_2_val
                if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("counter_2_val > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_2_val < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_2_val == " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                //timer_val
                if (list_virtual_input.get(i).charAt(0) == 'T' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("timer_val > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == 'T' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("timer_val < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == 'T' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("timer_val == " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                //time
                if (list_virtual_input.get(i).charAt(0) == 'C') {
                    // 'C' entries are two hour digits then two minute digits, so "C0730" shows
                    // time_HH == 07 and time_MM == 30.
                    list_input_combined_display.add("time_HH == " + (list_virtual_input.get(i).charAt(1)) + (list_virtual_input.get(i).charAt(2) + "  and  time_MM == " + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4)));
                }


            }

        }

        if (list_bluetooth_input.size() > 0) {
            for (int i = 0; i < list_bluetooth_input.size(); i++) {
                // 2-character bluetooth code plus 8 zeros gives 10 characters.
                list_input_combined.add(list_bluetooth_input.get(i) + "00000000");
                String data_prefix = "";
                if (list_bluetooth_input.get(i).charAt(0) == 'B') {
                    data_prefix = "bluetooth_data == ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'I') {
                    data_prefix = "iot_data == ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'R') {
                    data_prefix = "ir_remote_data == ";
                }

                list_input_combined_display.add(data_prefix + "\"" + list_bluetooth_input.get(i).charAt(1) + "\"");
            }

        }

        //quiz input
        Toast.makeText(this, ""+list_quiz_input, Toast.LENGTH_SHORT).show();
        // A quiz condition replaces everything else. The combined lists are rebuilt with only the
        // blank, start-up, default and quiz rows, and the other sources are cleared with both
        // codes reset to -1. Only the first quiz entry is used.
        if(list_quiz_input.size()>0){

            //clear list
            list_input_combined.clear();
            list_input_combined_display.clear();
            list_input_combined.add("");
            list_input_combined_display.add("");
            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            list_bluetooth_input.clear();
            in_12_code = -1;
            distance_code = -1;
            list_virtual_input.clear();
            list_virtual_input_reverse_order.clear();

            list_input_combined.add("0000000000");
            list_input_combined_display.add("Start-up condition");

            list_input_combined.add("0000000000");
            list_input_combined_display.add("Default condition");

            // The second character of the quiz code picks the label. Any other character keeps
            // whatever st_temp already held.
            if(list_quiz_input.get(0).charAt(1)=='1'){
                st_temp = "Quiz Add L1 : ";
            }else if(list_quiz_input.get(0).charAt(1)=='2'){
                st_temp = "Quiz Add L2 : ";
            }else if(list_quiz_input.get(0).charAt(1)=='3'){
                st_temp = "Quiz Sub : ";
            }else if(list_quiz_input.get(0).charAt(1)=='4'){
                st_temp = "Quiz Mul : ";
            }else if(list_quiz_input.get(0).charAt(1)=='5'){
                st_temp = "Quiz Random : ";
            }

            // 2-character quiz code, then T or F, then 7 zeros gives 10 characters.
            list_input_combined.add(list_quiz_input.get(0)+"T0000000");
            list_input_combined_display.add(st_temp + " true");
            list_input_combined.add(list_quiz_input.get(0)+"F0000000");
            list_input_combined_display.add(st_temp + " false");

        }

        // A new adapter is set so the rows are rebound from the rebuilt lists.
        myAdapter = new MyAdapter();
        rv_row.setAdapter(myAdapter);

    }


    /**
     * The adapter renders one program line per position. Position 0 is the column header, 1 is the
     * start-up function and 2 is the default function. Each later line decodes its string from
     * array_output_value.
     *
     * This adapter lists the entries of list_input_combined.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_code_py, parent, false);
            MyAdapter.MyViewHolder myViewHolder = new MyAdapter.MyViewHolder(v);
            return myViewHolder;
        }

        /**
         * Binding both sets visibility and text and rewrites array_output_value[position] when a
         * stored output no longer fits its component. It also attaches click handlers that record
         * the row in cur_pos before opening a menu.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Holders are reused across positions. Every layout block starts GONE and is switched
            // on per position; without this, a row would keep the layout of whatever position was
            // last bound to it.
            holder.ll_parent_c_pgm.setVisibility(View.GONE);

            holder.ll_expand.setVisibility(View.GONE);
            holder.ll_function.setVisibility(View.GONE);
            holder.ll_while.setVisibility(View.GONE);
            holder.ll_import.setVisibility(View.GONE);
            holder.ll_expand_bt.setVisibility(View.GONE);
            holder.ll_for_loop.setVisibility(View.GONE);
            holder.ll_read_input.setVisibility(View.VISIBLE);

            // Tapping a row's condition text only shows the shared input-condition menu; the toast
            // points to where editing happens.
            holder.tv_in_condition_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_input_condition.setVisibility(View.VISIBLE);
                    Toast.makeText(ActivityCodePyBrain.this, "Select MENU to Edit input condition", Toast.LENGTH_LONG).show();
                }
            });

            // Every row except the header at position 0 gets the expand, loop and parent blocks.
            if(position!=0){
                holder.ll_parent_c_pgm.setVisibility(View.VISIBLE);
                holder.ll_expand_bt.setVisibility(View.VISIBLE);
                holder.ll_expand.setVisibility(View.VISIBLE);
                holder.ll_for_loop.setVisibility(View.VISIBLE);
            }

            // The button label names the action it offers. While it reads "MIN", every section row
            // is forced visible here, except sms and display, which are set GONE. While it reads
            // "MAX", every section those checks may hide is first made visible again, and the
            // field checks below hide sections that hold no action. Those checks only ever hide,
            // so this block must come first.
            if(bt_expand.getText().toString().trim().equals("MIN")){
                holder.ll_ev_headlight.setVisibility(View.VISIBLE);
                holder.ll_ev_brake.setVisibility(View.VISIBLE);
                holder.ll_ev_indicator.setVisibility(View.VISIBLE);
                holder.ll_ev_tone.setVisibility(View.VISIBLE);
                holder.ll_ev_rgb.setVisibility(View.VISIBLE);
                holder.ll_ev_left_motor.setVisibility(View.VISIBLE);
                holder.ll_ev_right_motor.setVisibility(View.VISIBLE);
                holder.ll_ev_mode.setVisibility(View.VISIBLE);

                holder.ll_bt.setVisibility(View.VISIBLE);
                holder.ll_c1.setVisibility(View.VISIBLE);
                holder.ll_c2.setVisibility(View.VISIBLE);
                holder.ll_sms.setVisibility(View.GONE);
                holder.ll_iot_1.setVisibility(View.VISIBLE);
                holder.ll_iot_2.setVisibility(View.VISIBLE);
                holder.ll_display.setVisibility(View.GONE);
            }else{
                holder.ll_ev_headlight.setVisibility(View.VISIBLE);
                holder.ll_ev_brake.setVisibility(View.VISIBLE);
                holder.ll_ev_indicator.setVisibility(View.VISIBLE);
                holder.ll_ev_tone.setVisibility(View.VISIBLE);
                holder.ll_ev_rgb.setVisibility(View.VISIBLE);
                holder.ll_ev_left_motor.setVisibility(View.VISIBLE);
                holder.ll_ev_right_motor.setVisibility(View.VISIBLE);
                holder.ll_ev_mode.setVisibility(View.VISIBLE);
                holder.ll_bt.setVisibility(View.VISIBLE);
                holder.ll_c1.setVisibility(View.VISIBLE);
                holder.ll_c2.setVisibility(View.VISIBLE);
                holder.ll_iot_1.setVisibility(View.VISIBLE);
                holder.ll_iot_2.setVisibility(View.VISIBLE);
                holder.ll_display.setVisibility(View.VISIBLE);
            }

            // The header button opens the same shared input-condition menu.
            holder.bt_input_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_input_condition.setVisibility(View.VISIBLE);
                }
            });

            // "0000" or "000" means no component on that output, and the row keeps its layout
            // title. Any other code is parsed as a decimal index into array_comp_title, so "0024"
            // reads index 24. The title is lower-cased and its spaces become underscores. A code
            // outside the array throws ArrayIndexOutOfBoundsException.
            int default_status=View.VISIBLE;
            if(value_out_1.equals("0000")){
                holder.ll_out_1.setVisibility(default_status);
            }else{
                holder.tv_out_1.setText(array_comp_title[Integer.parseInt(value_out_1)].toLowerCase().replace(' ','_'));
            }

            if(value_out_2.equals("0000")){
                holder.ll_out_2.setVisibility(default_status);
            }else{
                holder.tv_out_2.setText(array_comp_title[Integer.parseInt(value_out_2)].toLowerCase().replace(' ','_'));
            }

            if(value_out_3.equals("000")){
                holder.ll_out_3.setVisibility(default_status);
            }else{
                holder.tv_out_3.setText(array_comp_title[Integer.parseInt(value_out_3)].toLowerCase().replace(' ','_'));
            }

            // The loop value is visible by default. The header hides it, and rows 1 and 2 set it
            // INVISIBLE, which keeps its space in the layout.
            holder.tv_loop_v.setVisibility(View.VISIBLE);
            // Position 0 is the header row. It shows the column titles and the input-condition
            // button, and hides every value view.
            if(position==0){

                holder.ll_parent.setVisibility(View.VISIBLE);

                holder.tv_input.setVisibility(View.VISIBLE);
                holder.tv_output.setVisibility(View.VISIBLE);
                holder.tv_ev_engine.setVisibility(View.VISIBLE);


                holder.bt_input_condition.setVisibility(View.VISIBLE);
                holder.tv_in_condition_v.setVisibility(View.GONE);

                holder.tv_loop.setVisibility(View.VISIBLE);
                holder.tv_out_1.setVisibility(View.VISIBLE);
                holder.tv_out_2.setVisibility(View.VISIBLE);
                holder.tv_out_3.setVisibility(View.VISIBLE);
                holder.tv_out_display.setVisibility(View.VISIBLE);
                holder.tv_out_wireless.setVisibility(View.VISIBLE);
                holder.tv_delay_title.setVisibility(View.VISIBLE);

                holder.tv_out_c1.setVisibility(View.VISIBLE);
                holder.tv_out_c2.setVisibility(View.VISIBLE);
                holder.tv_out_sms.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2.setVisibility(View.VISIBLE);

                holder.tv_loop_v.setVisibility(View.GONE);
                holder.tv_out_1v.setVisibility(View.GONE);
                holder.tv_out_2v.setVisibility(View.GONE);
                holder.tv_out_3v.setVisibility(View.GONE);
                holder.tv_out_display_v.setVisibility(View.GONE);
                holder.tv_display_enable.setVisibility(View.GONE);
                holder.tv_line_1.setVisibility(View.GONE);
                holder.tv_line_2.setVisibility(View.GONE);
                holder.tv_out_wireless_v.setVisibility(View.GONE);
                holder.tv_delay.setVisibility(View.GONE);

                holder.tv_out_c1_v.setVisibility(View.GONE);
                holder.tv_out_c2_v.setVisibility(View.GONE);
                holder.tv_out_sms_v.setVisibility(View.GONE);
                holder.tv_out_iot_1_v.setVisibility(View.GONE);
                holder.tv_out_iot_2_v.setVisibility(View.GONE);

                holder.tv_headlight.setVisibility(View.VISIBLE);
                holder.tv_brake.setVisibility(View.VISIBLE);
                holder.tv_indicator.setVisibility(View.VISIBLE);
                holder.tv_tone.setVisibility(View.VISIBLE);
                holder.tv_color.setVisibility(View.VISIBLE);

                holder.tv_headlight_v.setVisibility(View.GONE);
                holder.tv_brake_v.setVisibility(View.GONE);
                holder.tv_indicator_v.setVisibility(View.GONE);
                holder.tv_tone_v.setVisibility(View.GONE);
                holder.tv_color_v.setVisibility(View.GONE);

                holder.tv_left_motor_v.setVisibility(View.GONE);
                holder.tv_right_motor_v.setVisibility(View.GONE);
                holder.tv_mode_v.setVisibility(View.GONE);

            }

            // Parent is made visible for every position after the header block, so a holder hidden
            // as row 1 or 2 appears again when it is reused. Rows 1 and 2 hide it again below when
            // their flag is false.
            holder.ll_parent.setVisibility(View.VISIBLE);

            // Row 1 is start_up_function and is shown only when flag_start_up_line is set. It
            // still passes through the position>0 block below, so array_output_value[1] is decoded
            // too.
            if(position==1){

                holder.ll_while.setVisibility(View.GONE);
                holder.ll_function.setVisibility(View.VISIBLE);
                holder.ll_import.setVisibility(View.VISIBLE);

                holder.tv_function.setText("start_up_function");
                holder.tv_function_comment.setText("\t\t\t\t#  This code executes only once");

                holder.ll_expand_bt.setVisibility(View.GONE);
                holder.tv_loop_v.setVisibility(View.INVISIBLE);

                if(!flag_start_up_line){
                    holder.ll_parent.setVisibility(View.GONE);
                }

            }

            // Row 2 is default_function and also shows the while block. It is hidden unless
            // flag_default_line is set.
            if(position==2){
                holder.ll_while.setVisibility(View.VISIBLE);
                holder.ll_function.setVisibility(View.VISIBLE);
                holder.ll_import.setVisibility(View.GONE);

                holder.tv_function.setText("default_function");
                holder.tv_function_comment.setText("\t\t\t\t#  This code executes every cycle without any condition");

                holder.ll_expand_bt.setVisibility(View.GONE);
                holder.tv_loop_v.setVisibility(View.INVISIBLE);

                if(!flag_default_line){
                    holder.ll_parent.setVisibility(View.GONE);
                }

            }

            // This applies to every non-header row, rows 1 and 2 included.
            // list_input_combined_display and array_output_value must both have an entry at this
            // position, or get and the array access throw.
            if(position>0){
                holder.tv_input.setVisibility(View.GONE);
                holder.tv_output.setVisibility(View.GONE);
                holder.tv_ev_engine.setVisibility(View.GONE);

                holder.bt_input_condition.setVisibility(View.GONE);
                holder.tv_in_condition_v.setVisibility(View.VISIBLE);

                holder.tv_loop.setVisibility(View.GONE);
                holder.tv_out_display.setVisibility(View.GONE);
                holder.tv_out_wireless.setVisibility(View.GONE);
                holder.tv_delay_title.setVisibility(View.GONE);

                holder.tv_out_c1.setVisibility(View.GONE);
                holder.tv_out_c2.setVisibility(View.GONE);
                holder.tv_out_sms.setVisibility(View.GONE);
                holder.tv_out_iot_1.setVisibility(View.GONE);
                holder.tv_out_iot_2.setVisibility(View.GONE);

                holder.tv_out_1v.setVisibility(View.VISIBLE);
                holder.tv_out_2v.setVisibility(View.VISIBLE);
                holder.tv_out_3v.setVisibility(View.VISIBLE);
                holder.tv_out_display_v.setVisibility(View.VISIBLE);
                holder.tv_display_enable.setVisibility(View.VISIBLE);

                holder.tv_line_1.setVisibility(View.VISIBLE);
                holder.tv_line_2.setVisibility(View.VISIBLE);

                holder.tv_out_wireless_v.setVisibility(View.VISIBLE);
                holder.tv_delay.setVisibility(View.VISIBLE);

                holder.tv_out_c1_v.setVisibility(View.VISIBLE);
                holder.tv_out_c2_v.setVisibility(View.VISIBLE);
                holder.tv_out_sms_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2_v.setVisibility(View.VISIBLE);

                holder.tv_headlight.setVisibility(View.GONE);
                holder.tv_brake.setVisibility(View.GONE);
                holder.tv_indicator.setVisibility(View.GONE);
                holder.tv_tone.setVisibility(View.GONE);
                holder.tv_color.setVisibility(View.GONE);

                holder.tv_headlight_v.setVisibility(View.VISIBLE);
                holder.tv_brake_v.setVisibility(View.VISIBLE);
                holder.tv_indicator_v.setVisibility(View.VISIBLE);
                holder.tv_tone_v.setVisibility(View.VISIBLE);
                holder.tv_color_v.setVisibility(View.VISIBLE);

                holder.tv_left_motor_v.setVisibility(View.VISIBLE);
                holder.tv_right_motor_v.setVisibility(View.VISIBLE);
                holder.tv_mode_v.setVisibility(View.VISIBLE);


                holder.tv_in_condition_v.setText(list_input_combined_display.get(position));

                // row is read once per bind, and every field below decodes this copy. Each reset
                // branch builds a new string from row, not from array_output_value, and stores the
                // whole string back. When more than one output is reset in the same bind, the last
                // reset decides what array_output_value[position] holds. The row must be at least
                // 39 characters long, because ev_color reads index 38; a shorter row throws
                // StringIndexOutOfBoundsException.
                row=array_output_value[position];
                array_output_value[position]=row;

                // A counter character that is absent from list_counter_id (-1) and one that
                // matches its first entry (0) both count as no action.
                if(list_counter_id.indexOf(""+row.charAt(c1))==-1||list_counter_id.indexOf(""+row.charAt(c1))==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_c1.setVisibility(View.GONE);
                    }
                    holder.tv_out_c1_v.setText("do_nothing");
                    holder.tv_out_c1_v.setTextColor(Color.parseColor("#888888"));
                }else{
                    holder.tv_out_c1_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c1))));
                    holder.tv_out_c1_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                if(list_counter_id.indexOf(""+row.charAt(c2))==-1||list_counter_id.indexOf(""+row.charAt(c2))==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_c2.setVisibility(View.GONE);
                    }
                    holder.tv_out_c2_v.setText("do_nothing");
                    holder.tv_out_c2_v.setTextColor(Color.parseColor("#888888"));
                }else{
                    holder.tv_out_c2_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c2))));
                    holder.tv_out_c2_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // Index 0 of list_iot_data is the no-action entry. A character missing from the
                // list gives -1, which falls into the else branch and makes
                // list_iot_display.get(-1) throw.
                temp_int=list_iot_data.indexOf(""+row.charAt(iot_ch_1));
                if(temp_int==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_iot_1.setVisibility(View.GONE);
                    }
                    holder.tv_out_iot_1_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_iot_1_v.setText("do_nothing");
                }else{
                    holder.tv_out_iot_1_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                    holder.tv_out_iot_1_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                temp_int=list_iot_data.indexOf(""+row.charAt(iot_ch_2));
                if(temp_int==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_iot_2.setVisibility(View.GONE);
                    }
                    holder.tv_out_iot_2_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_iot_2_v.setText("do_nothing");
                }else{
                    holder.tv_out_iot_2_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                    holder.tv_out_iot_2_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // A '0' at wire_out+1 means no wireless output, whatever the type character says.
                // For type 'B', a value missing from list_iot_data leaves the text as it was. For
                // type 'I', the raw character is shown. Any other type sets only nothing.
                if(row.charAt(wire_out+1)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_bt.setVisibility(View.GONE);
                    }
                    holder.tv_out_wireless_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_wireless_v.setText("do_nothing");
                }else{
                    if(row.charAt(wire_out)=='B'){
                        holder.tv_out_wireless_v.setTextColor(Color.parseColor("#FFFFFF"));
                        temp_int=list_iot_data.indexOf(""+row.charAt(wire_out+1));
                        if(temp_int>=0){
                            holder.tv_out_wireless_v.setText(list_iot_display.get(temp_int));
                        }
                    }else if(row.charAt(wire_out)=='I'){
                        holder.tv_out_wireless_v.setText("IoT out "+row.charAt(wire_out+1));
                        holder.tv_out_wireless_v.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }

                if(row.charAt(display)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_display.setVisibility(View.GONE);
                    }
                    holder.tv_out_display_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_display_v.setText("do_nothing");
                    holder.tv_display_enable.setText("false");
                }else{
                    holder.tv_out_display_v.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_out_display_v.setText("");
                    holder.tv_display_enable.setText("true");
                }
                // Both line ids are looked up even when the display flag is '0'. Each character
                // must be in list_display_id, because indexOf returns -1 and get(-1) throws
                // IndexOutOfBoundsException.
                temp_int=list_display_id.indexOf(""+row.charAt(display+1));
                st_temp=list_display_demo.get(temp_int);
                holder.tv_line_1.setText(st_temp);
                holder.tv_line_1.setTextColor(Color.parseColor("#FFFFFF"));

                temp_int=list_display_id.indexOf(""+row.charAt(display+2));
                st_temp=list_display_demo.get(temp_int);
                holder.tv_line_2.setText(st_temp);
                holder.tv_line_2.setTextColor(Color.parseColor("#FFFFFF"));

                // The loop digit is stored from zero and shown plus one, so '0' shows "1" and '9'
                // shows "10". A non-digit throws NumberFormatException.
                temp_int=Integer.parseInt(""+row.charAt(loop));
                holder.tv_loop_v.setText(""+(temp_int+1));


                //output
                if(row.charAt(op_1)!='0'){
                    holder.tv_out_1v.setTextColor(Color.parseColor("#FFFFFF"));
                    // "0000" means no component is on output 1. Any stored action is wiped to
                    // "0000" in array_output_value[position] instead of being shown.
                    if(value_out_1.equals("0000")){
                        StringBuilder  update_value=new StringBuilder(row);
                        update_value.setCharAt(op_1,'0');
                        update_value.setCharAt(op_1+1,'0');
                        update_value.setCharAt(op_1+2,'0');
                        update_value.setCharAt(op_1+3,'0');
                        array_output_value[position]=String.valueOf(update_value);

                        holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                        holder.tv_out_1v.setText("do_nothing( )");
                    }else{
                        // With a servo code ("0024"), only O, S, I, D, W and w are shown. The same
                        // codes under any other component are cleared to "0000" in
                        // array_output_value. T, P, d and i are the reverse: they are cleared
                        // under "0024" and shown under every other component.
                        if(row.charAt(op_1)=='O'){
                            if(value_out_1.equals("0024")) {
                                // 'O' reads only the last two characters: "O012" shows oscillate(
                                // 12 ), and the character at op_1+1 is ignored.
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("oscillate( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='S'){
                            if(value_out_1.equals("0024")){
                                // S, I, D and W read three digits after the letter, so "S090"
                                // shows angle( 90 ). A non-digit in those places throws
                                // NumberFormatException.
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("angle( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        } else if(row.charAt(op_1)=='I'){
                            if(value_out_1.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("increment( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='D'){
                            if(value_out_1.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("decrement( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='W'){
                            if(value_out_1.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("scan( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='w'){
                            if(value_out_1.equals("0024")){
                                holder.tv_out_1v.setText("scan( off )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='T'){
                            if(value_out_1.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else{
                                // A single stored digit n maps to (n+1)*10 unless it is 0. So '1'
                                // gives 20, '4' gives 50 and '9' gives 100, while '0' stays 0 and
                                // 10 can never be shown. A non-digit here throws
                                // NumberFormatException.
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("invert( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_1)=='P'){
                            if(value_out_1.equals("0024")){
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("pwm( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_1)=='B'){
                            // 'B' is kept only when output 1 holds "0015". Its option is the last
                            // character: 'O' means no action, a digit is a scaled level, and any
                            // other character is a tone name shown as stored.
                            if(value_out_1.equals("0015")){
                                secondary_value=""+row.charAt(op_1+3);
                                secondary_value_ch=secondary_value.charAt(0);
                                if(secondary_value_ch=='O'){
                                    holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                    holder.tv_out_1v.setText("do_nothing( )");
                                }else if(secondary_value_ch>='0'&&secondary_value_ch<='9'){
                                    int enter_value=Integer.parseInt(""+secondary_value_ch);
                                    if(enter_value!=0){
                                        enter_value=(enter_value+1)*10;
                                    }
                                    holder.tv_out_1v.setText("pwm( "+enter_value+" )");
                                }else{
                                    holder.tv_out_1v.setText("play_tone( "+secondary_value+" )");
                                }
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='d'){
                            if(value_out_1.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("decrement( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_1)=='i'){
                            if(value_out_1.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("increment( "+enter_value+" )");
                            }
                        }else{
                            holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                            holder.tv_out_1v.setText("do_nothing( )");
                        }
                    }
                }else{
                    holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_1v.setText("do_nothing( )");
                }

                if(row.charAt(op_2)!='0'){
                    holder.tv_out_2v.setTextColor(Color.parseColor("#FFFFFF"));
                    if(value_out_2.equals("0000")){
                        StringBuilder  update_value=new StringBuilder(row);
                        update_value.setCharAt(op_2,'0');
                        update_value.setCharAt(op_2+1,'0');
                        update_value.setCharAt(op_2+2,'0');
                        update_value.setCharAt(op_2+3,'0');
                        array_output_value[position]=String.valueOf(update_value);

                        holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                        holder.tv_out_2v.setText("do_nothing( )");
                    }else{

                        if(row.charAt(op_2)=='O'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("oscillate( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='S'){
                            if(value_out_2.equals("0024")){
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("angle( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='T'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("invert( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='I'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("increment( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='D'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("decrement( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='W'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("scan( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='w'){
                            if(value_out_2.equals("0024")){
                                holder.tv_out_2v.setText("scan( off )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='P'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("pwm( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='i'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("increment( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='d'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("decrement( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='B'){
                            if(value_out_2.equals("0015")){
                                secondary_value=""+row.charAt(op_2+3);
                                secondary_value_ch=secondary_value.charAt(0);
                                if(secondary_value_ch=='O'){
                                    holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                    holder.tv_out_2v.setText("do_nothing( )");
                                }else if(secondary_value_ch>='0'&&secondary_value_ch<='9'){
                                    int enter_value=Integer.parseInt(""+secondary_value_ch);
                                    if(enter_value!=0){
                                        enter_value=(enter_value+1)*10;
                                    }
                                    // On output 2, a 'B' digit is shown as "% n" rather than pwm(
                                    // n ). It uses the same (n+1)*10 scaling, so '4' shows "% 50".
                                    holder.tv_out_2v.setText("% "+enter_value);
                                }else{
                                    holder.tv_out_2v.setText("play_tone( "+secondary_value+" )");
                                }
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else{
                            holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                            holder.tv_out_2v.setText("do_nothing( )");
                        }
                    }
                }else{
                    holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_2v.setText("do_nothing( )");
                }

                // Output 3 is three characters wide, so "000" means no component and only three
                // characters are cleared.
                if(row.charAt(op_3)!='0'){
                    holder.tv_out_3v.setTextColor(Color.parseColor("#FFFFFF"));
                    if(value_out_3.equals("000")){
                        StringBuilder  update_value=new StringBuilder(row);
                        update_value.setCharAt(op_3,'0');
                        update_value.setCharAt(op_3+1,'0');
                        update_value.setCharAt(op_3+2,'0');
                        array_output_value[position]=String.valueOf(update_value);

                        holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                        holder.tv_out_3v.setText("do_nothing( )");
                    }else{

                        // 'L' counts only with "020", and its last character indexes array_color:
                        // "L03" shows set_color( Yellow ). The middle character is not read. Any
                        // other first character leaves the text of tv_out_3v as it was, but still
                        // sets the white colour.
                        if(row.charAt(op_3)=='L'){
                            if(value_out_3.equals("020")){
                                int enter_value=Integer.parseInt(""+row.charAt(op_3+2));
                                holder.tv_out_3v.setText("set_color( "+array_color[enter_value]+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_3,'0');
                                update_value.setCharAt(op_3+1,'0');
                                update_value.setCharAt(op_3+2,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_3v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_3)=='R'){
                            // The speed character at op_3+2 is printed before the direction
                            // character at op_3+1. So "R52" shows direction_speed( 2 , 5 ).
                            if(value_out_3.equals("025")){
                                holder.tv_out_3v.setText("direction_speed( "+
                                        row.charAt(op_3+2)+" , "+row.charAt(op_3+1)+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_3,'0');
                                update_value.setCharAt(op_3+1,'0');
                                update_value.setCharAt(op_3+2,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_3v.setText("do_nothing( )");
                            }
                        }
                    }
                }else{
                    holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_3v.setText("do_nothing( )");
                }


                //event
                holder.tv_headlight_v.setTextColor(Color.parseColor("#FFFFFF"));
                // Event characters are case-sensitive. Any character that is not listed shows
                // do_nothing and, in the collapsed "MAX" view, hides that event's row.
                if(row.charAt(ev_headlight)=='H'){
                    holder.tv_headlight_v.setText("High");
                }else if(row.charAt(ev_headlight)=='L'){
                    holder.tv_headlight_v.setText("Low");
                }else if(row.charAt(ev_headlight)=='O'){
                    holder.tv_headlight_v.setText("Off");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_headlight.setVisibility(View.GONE);
                    }
                    holder.tv_headlight_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_headlight_v.setText("do_nothing");
                }

                holder.tv_brake_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_brakelight)=='B'){
                    holder.tv_brake_v.setText("on");
                }else if(row.charAt(ev_brakelight)=='O'){
                    holder.tv_brake_v.setText("off");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_brake.setVisibility(View.GONE);
                    }
                    holder.tv_brake_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_brake_v.setText("do_nothing");
                }

                holder.tv_indicator_v.setTextColor(Color.parseColor("#FFFFFF"));
                // Lower-case 'l' and 'r' are the silent indicator variants, upper-case 'L' and 'R'
                // are the ones with sound, and 'H' is hazard.
                if(row.charAt(ev_indicator)=='l'){
                    holder.tv_indicator_v.setText("left_no_sound");
                }else if(row.charAt(ev_indicator)=='r'){
                    holder.tv_indicator_v.setText("right_no_sound");
                }else if(row.charAt(ev_indicator)=='L'){
                    holder.tv_indicator_v.setText("left_with_sound");
                }else if(row.charAt(ev_indicator)=='R'){
                    holder.tv_indicator_v.setText("right_with_sound");
                }else if(row.charAt(ev_indicator)=='H'){
                    holder.tv_indicator_v.setText("hazard");
                }else if(row.charAt(ev_indicator)=='O'){
                    holder.tv_indicator_v.setText("off");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_indicator.setVisibility(View.GONE);
                    }
                    holder.tv_indicator_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_indicator_v.setText("do_nothing");
                }

                holder.tv_tone_v.setTextColor(Color.parseColor("#FFFFFF"));
                // 'O' and '0' show do_nothing rather than off. Any other digit shows its level, and
                // any other character, B included, its tone.
                if(row.charAt(ev_tone)=='O'||row.charAt(ev_tone)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_tone.setVisibility(View.GONE);
                    }
                    holder.tv_tone_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_tone_v.setText("do_nothing");
                }else if(Character.isDigit(row.charAt(ev_tone))){
                    holder.tv_tone_v.setText("pwm( "+(Integer.parseInt(""+row.charAt(ev_tone))+1)*10+" )");
                }else{
                    holder.tv_tone_v.setText("play_tone( "+row.charAt(ev_tone)+" )");
                }


                holder.tv_left_motor_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_left_motor)=='F'){
                    holder.tv_left_motor_v.setText("forward");
                }else if(row.charAt(ev_left_motor)=='B'){
                    holder.tv_left_motor_v.setText("backward");
                }else if(row.charAt(ev_left_motor)=='S'){
                    holder.tv_left_motor_v.setText("stop");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_left_motor.setVisibility(View.GONE);
                    }
                    holder.tv_left_motor_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_left_motor_v.setText("do_nothing");
                }

                holder.tv_right_motor_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_right_motor)=='F'){
                    holder.tv_right_motor_v.setText("forward");
                }else if(row.charAt(ev_right_motor)=='B'){
                    holder.tv_right_motor_v.setText("backward");
                }else if(row.charAt(ev_right_motor)=='S'){
                    holder.tv_right_motor_v.setText("stop");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_right_motor.setVisibility(View.GONE);
                    }
                    holder.tv_right_motor_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_right_motor_v.setText("do_nothing");
                }

                holder.tv_mode_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_mode)=='E'){
                    holder.tv_mode_v.setText("eco");
                }else if(row.charAt(ev_mode)=='N'){
                    holder.tv_mode_v.setText("normal");
                }else if(row.charAt(ev_mode)=='S'){
                    holder.tv_mode_v.setText("sport");
                }else if(row.charAt(ev_mode)=='+'){
                    holder.tv_mode_v.setText("mode_up");
                }else if(row.charAt(ev_mode)=='-'){
                    holder.tv_mode_v.setText("mode_down");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_mode.setVisibility(View.GONE);
                    }
                    holder.tv_mode_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_mode_v.setText("do_nothing");
                }


                holder.tv_color_v.setTextColor(Color.parseColor("#FFFFFF"));
                // '0' means no colour event. Digits 1-9 index array_color and are shown in lower
                // case. A non-digit throws NumberFormatException.
                if(row.charAt(ev_color)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_rgb.setVisibility(View.GONE);
                    }
                    holder.tv_color_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_color_v.setText("do_nothing");
                }else{
                    int enter_value=Integer.parseInt(""+row.charAt(ev_color));
                    holder.tv_color_v.setText(array_color[enter_value].toLowerCase());
                }

                // delay is two decimal digits counted in tenths. For example "25" shows 2.5, "05"
                // shows 0.5 and "00" shows 0.0. Characters that do not parse as a float throw
                // NumberFormatException.
                st_temp=""+row.charAt(delay)+ row.charAt(delay+1);

                temp_float=Float.parseFloat(st_temp) / 10;
                holder.tv_delay.setText(""+temp_float);


            }

            // Each listener captures the position of this bind. cur_pos and menu_active are set
            // before the menu method runs, so the shared state names the row being edited.
            holder.tv_loop_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    loop_menu(position);
                }
            });
            // c1_menu serves both counters: the second argument 1 selects c1 and 2 selects c2.
            holder.tv_out_c1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    c1_menu(position,1);
                }
            });
            holder.tv_out_iot_1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    iot_ch_1_menu(position);

                }
            });
            holder.tv_out_iot_2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    iot_ch_2_menu(position);
                }
            });
            holder.tv_out_c2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    c1_menu(position,2);
                }
            });
            holder.tv_out_wireless_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    wireless_menu(position);
                }
            });

            // Codes are checked in order: "0024" opens the servo menu, "0015" the buzzer menu, and
            // any other code except "0000" the generic output menu. These match the codes the
            // decoding above accepts for output 1.
            holder.tv_out_1v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    if(value_out_1.equals("0024")){
                        cur_pos=position;
                        servo_1_menu(position,1);

                    }else if(value_out_1.equals("0015")){
                        cur_pos=position;
                        buzzer_menu(position,1);
                    }else if(!value_out_1.equals("0000")){
                        cur_pos=position;
                        out_1_menu(position,1);
                    }else{
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry! This component is not added", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.tv_headlight_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    headlight_menu(position);
                }
            });

            holder.tv_indicator_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    indicator_menu(position);
                }
            });

            holder.tv_brake_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    brakelight_menu(position);

                }
            });

            holder.tv_color_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    rgb_menu_ev(position);

                }
            });

            holder.tv_tone_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    // buzzer_menu_ev edits the tone event, which keeps one code at ev_tone.
                    buzzer_menu_ev(position,3);
                }
            });

            holder.tv_left_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    left_motor_menu(position);
                }
            });
            holder.tv_right_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    right_motor_menu(position);
                }
            });

            holder.tv_mode_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    mode_menu(position);
                }
            });

            // Output 2 uses the same code order as output 1, with 2 as the menu mode.
            holder.tv_out_2v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    if(value_out_2.equals("0024")) {
                        cur_pos=position;
                        menu_active=true;
                        servo_1_menu(position,2);

                    }else if(value_out_2.equals("0015")){
                        cur_pos=position;
                        menu_active=true;
                        buzzer_menu(position,2);

                    }else if(!value_out_2.equals("0000")){
                        cur_pos=position;
                        menu_active=true;
                        out_1_menu(position,2);

                    }else{
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry! This component is not added", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Output 3 has menus only for "025" and "020"; any other code shows the toast.
            holder.tv_out_3v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    if(value_out_3.equals("025")){
                        cur_pos=position;
                        menu_active=true;
                        robot_menu(position);

                    }else if(value_out_3.equals("020")){
                        cur_pos=position;
                        menu_active=true;
                        rgb_menu(position);
                    }else{
                        Toast.makeText(ActivityCodePyBrain.this, "Sorry! This component is not added", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.tv_delay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    delay_menu(position);
                }
            });

            // The display value, the enable flag and both line views all open the same
            // display_menu for this row.
            holder.tv_out_display_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

            holder.tv_display_enable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

            holder.tv_line_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

            holder.tv_line_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows list_input_combined, so that list must be changed before the
            // adapter is notified.
            return list_input_combined.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            LinearLayout ll_while, ll_import, ll_read_input, ll_function, ll_for_loop, ll_expand_bt;
            TextView tv_function, tv_function_comment, tv_expand;
            LinearLayout ll_expand, ll_parent_c_pgm;

            LinearLayout ll_loop;
            TextView tv_loop, tv_loop_v;

            LinearLayout ll_out_iot_1;
            TextView tv_out_iot_1, tv_out_iot_1_v;
            LinearLayout ll_out_iot_2;
            TextView tv_out_iot_2, tv_out_iot_2_v;

            LinearLayout ll_parent;

            TextView tv_input, tv_output, tv_ev_engine;
            LinearLayout ll_in_condition;
            LinearLayout ll_out_1, ll_out_2, ll_out_3, ll_out_display, ll_out_wireless, ll_out_c1, ll_out_c2, ll_out_sms;
            Button bt_input_condition;
            TextView tv_out_1, tv_out_2, tv_out_3, tv_out_display, tv_out_wireless, tv_delay_title, tv_out_c1, tv_out_c2, tv_out_sms;
            TextView tv_in_condition_v, tv_out_1v, tv_out_2v, tv_out_3v, tv_out_display_v, tv_display_enable, tv_line_1, tv_line_2, tv_out_wireless_v, tv_delay, tv_out_c1_v, tv_out_c2_v, tv_out_sms_v;
            TextView tv_headlight, tv_brake, tv_indicator, tv_tone, tv_color;
            TextView tv_headlight_v, tv_brake_v, tv_indicator_v, tv_tone_v, tv_color_v;
            LinearLayout ll_ev_headlight, ll_ev_brake, ll_ev_indicator, ll_ev_tone, ll_ev_rgb, ll_ev_left_motor, ll_ev_right_motor, ll_ev_mode;
            TextView tv_left_motor_v, tv_right_motor_v, tv_mode_v;
            LinearLayout ll_bt, ll_c1, ll_c2, ll_sms, ll_iot_1, ll_iot_2, ll_display;

            /**
             * Every id here must exist in the row layout this holder is built from. Otherwise the
             * field is null and the first use of it throws.
             */
            public MyViewHolder(View itemView) {
                super(itemView);

                ll_while = (LinearLayout) itemView.findViewById(R.id.ll_while);

                ll_import = (LinearLayout) itemView.findViewById(R.id.ll_import);

                ll_read_input = (LinearLayout) itemView.findViewById(R.id.ll_read_input);

                ll_function = (LinearLayout) itemView.findViewById(R.id.ll_function);
                tv_function = (TextView) itemView.findViewById(R.id.tv_function);
                tv_function_comment = (TextView) itemView.findViewById(R.id.tv_function_comment);

                ll_for_loop = (LinearLayout) itemView.findViewById(R.id.ll_for_loop);

                tv_expand = (TextView) itemView.findViewById(R.id.tv_expand);
                ll_expand = (LinearLayout) itemView.findViewById(R.id.ll_expand);
                ll_expand_bt = (LinearLayout) itemView.findViewById(R.id.ll_expand_bt);

                ll_parent_c_pgm = (LinearLayout) itemView.findViewById(R.id.ll_parent_c_pgm);

                ll_loop = (LinearLayout) itemView.findViewById(R.id.ll_loop);
                tv_loop = (TextView) itemView.findViewById(R.id.tv_loop);
                tv_loop_v = (TextView) itemView.findViewById(R.id.tv_loop_v);

                ll_out_iot_1 = (LinearLayout) itemView.findViewById(R.id.ll_out_iot_1);
                tv_out_iot_1 = (TextView) itemView.findViewById(R.id.tv_out_iot_1);
                tv_out_iot_1_v = (TextView) itemView.findViewById(R.id.tv_out_iot_1_v);

                ll_out_iot_2 = (LinearLayout) itemView.findViewById(R.id.ll_out_iot_2);
                tv_out_iot_2 = (TextView) itemView.findViewById(R.id.tv_out_iot_2);
                tv_out_iot_2_v = (TextView) itemView.findViewById(R.id.tv_out_iot_2_v);

                ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);

                tv_input = (TextView) itemView.findViewById(R.id.tv_input);
                tv_output = (TextView) itemView.findViewById(R.id.tv_output);
                tv_ev_engine = (TextView) itemView.findViewById(R.id.tv_ev_engine);

                ll_in_condition = (LinearLayout) itemView.findViewById(R.id.ll_in_condition);

                ll_out_1 = (LinearLayout) itemView.findViewById(R.id.ll_out_1);
                ll_out_2 = (LinearLayout) itemView.findViewById(R.id.ll_out_2);
                ll_out_3 = (LinearLayout) itemView.findViewById(R.id.ll_out_3);
                ll_out_display = (LinearLayout) itemView.findViewById(R.id.ll_out_display);
                ll_out_wireless = (LinearLayout) itemView.findViewById(R.id.ll_out_wireless);
                ll_out_c1 = (LinearLayout) itemView.findViewById(R.id.ll_out_c1);
                ll_out_c2 = (LinearLayout) itemView.findViewById(R.id.ll_out_c2);
                ll_out_sms = (LinearLayout) itemView.findViewById(R.id.ll_out_sms);

                bt_input_condition = (Button) itemView.findViewById(R.id.bt_input_condition);

                tv_out_1 = (TextView) itemView.findViewById(R.id.tv_out_1);
                tv_out_2 = (TextView) itemView.findViewById(R.id.tv_out_2);
                tv_out_3 = (TextView) itemView.findViewById(R.id.tv_out_3);
                tv_out_display = (TextView) itemView.findViewById(R.id.tv_out_display);
                tv_out_wireless = (TextView) itemView.findViewById(R.id.tv_out_wireless);
                tv_delay_title = (TextView) itemView.findViewById(R.id.tv_delay_title);
                tv_out_c1 = (TextView) itemView.findViewById(R.id.tv_out_c1);
                tv_out_c2 = (TextView) itemView.findViewById(R.id.tv_out_c2);
                tv_out_sms = (TextView) itemView.findViewById(R.id.tv_out_sms);

                tv_in_condition_v = (TextView) itemView.findViewById(R.id.tv_in_condition_v);
                tv_out_1v = (TextView) itemView.findViewById(R.id.tv_out_1v);
                tv_out_2v = (TextView) itemView.findViewById(R.id.tv_out_2v);
                tv_out_3v = (TextView) itemView.findViewById(R.id.tv_out_3v);
                tv_out_display_v = (TextView) itemView.findViewById(R.id.tv_out_display_v);
                tv_display_enable = (TextView) itemView.findViewById(R.id.tv_display_enable);
                tv_line_1 = (TextView) itemView.findViewById(R.id.tv_line_1);
                tv_line_2 = (TextView) itemView.findViewById(R.id.tv_line_2);
                tv_out_wireless_v = (TextView) itemView.findViewById(R.id.tv_out_wireless_v);
                tv_delay = (TextView) itemView.findViewById(R.id.tv_delay);
                tv_out_c1_v = (TextView) itemView.findViewById(R.id.tv_out_c1_v);
                tv_out_c2_v = (TextView) itemView.findViewById(R.id.tv_out_c2_v);
                tv_out_sms_v = (TextView) itemView.findViewById(R.id.tv_out_sms_v);

                tv_headlight = (TextView) itemView.findViewById(R.id.tv_headlight);
                tv_brake = (TextView) itemView.findViewById(R.id.tv_brake);
                tv_indicator = (TextView) itemView.findViewById(R.id.tv_indicator);
                tv_tone = (TextView) itemView.findViewById(R.id.tv_tone);
                tv_color = (TextView) itemView.findViewById(R.id.tv_color);

                tv_headlight_v = (TextView) itemView.findViewById(R.id.tv_headlight_v);
                tv_brake_v = (TextView) itemView.findViewById(R.id.tv_brake_v);
                tv_indicator_v = (TextView) itemView.findViewById(R.id.tv_indicator_v);
                tv_tone_v = (TextView) itemView.findViewById(R.id.tv_tone_v);
                tv_color_v = (TextView) itemView.findViewById(R.id.tv_color_v);

                ll_ev_headlight = (LinearLayout) itemView.findViewById(R.id.ll_ev_headlight);
                ll_ev_brake = (LinearLayout) itemView.findViewById(R.id.ll_ev_brake);
                ll_ev_indicator = (LinearLayout) itemView.findViewById(R.id.ll_ev_indicator);
                ll_ev_tone = (LinearLayout) itemView.findViewById(R.id.ll_ev_tone);
                ll_ev_rgb = (LinearLayout) itemView.findViewById(R.id.ll_ev_rgb);
                ll_ev_left_motor = (LinearLayout) itemView.findViewById(R.id.ll_ev_left_motor);
                ll_ev_right_motor = (LinearLayout) itemView.findViewById(R.id.ll_ev_right_motor);
                ll_ev_mode = (LinearLayout) itemView.findViewById(R.id.ll_ev_mode);

                tv_left_motor_v = (TextView) itemView.findViewById(R.id.tv_left_motor_v);
                tv_right_motor_v = (TextView) itemView.findViewById(R.id.tv_right_motor_v);
                tv_mode_v = (TextView) itemView.findViewById(R.id.tv_mode_v);

                ll_bt = (LinearLayout) itemView.findViewById(R.id.ll_bt);
                ll_c1 = (LinearLayout) itemView.findViewById(R.id.ll_c1);
                ll_c2 = (LinearLayout) itemView.findViewById(R.id.ll_c2);
                ll_sms = (LinearLayout) itemView.findViewById(R.id.ll_sms);
                ll_iot_1 = (LinearLayout) itemView.findViewById(R.id.ll_iot_1);
                ll_iot_2 = (LinearLayout) itemView.findViewById(R.id.ll_iot_2);
                ll_display = (LinearLayout) itemView.findViewById(R.id.ll_display);
            }
        }
    }


    public boolean internet_state() {
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            // Either mobile or Wi-Fi being connected counts. A type the device lacks, for which
            // getNetworkInfo returns null, counts as not connected.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            connected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
        } catch (NullPointerException e) {
            connected = true;
        }
        return connected;
    }


    public void start_count_down() {

        tv_upload.setTextColor(Color.parseColor("#FF4F33"));
        tv_download.setTextColor(Color.parseColor("#CCCCCC"));

        tv_progress.setVisibility(View.GONE);
        progress_bar.setVisibility(View.INVISIBLE);
        iv_success_up.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);

        progress_bar.setProgress(0);
        progress_bar_up.setProgress(0);
        counter = 0;


        // 2500 ms with 25 ms ticks gives about 100 ticks, stepping the upload bar toward 100.
        // onFinish sets 100 since ticks can be skipped.
        c = new CountDownTimer(2500, 25) {

            public void onTick(long millisUntilFinished) {
                counter++;
                progress_bar_up.setProgress(counter);
            }

            public void onFinish() {
                progress_bar_up.setProgress(100);
                iv_success_up.setVisibility(View.VISIBLE);
                // The download phase starts only once the upload phase finishes.
                start_count_down_2();
            }
        }.start();
    }


    public void start_count_down_2() {

        tv_download.setTextColor(Color.parseColor("#FF4F33"));
        tv_upload.setTextColor(Color.parseColor("#CCCCCC"));

        tv_progress.setVisibility(View.VISIBLE);
        progress_bar.setProgress(0);
        progress_bar.setVisibility(View.VISIBLE);
        counter = 0;

        // 300 ms ticks over 40 s. The bar and percent stop at counter 80 (about 24 s), the server
        // status is checked once at tick 81, and tick 130 (about 39 s) cancels the timer before
        // its own end, so onFinish does not run.
        c = new CountDownTimer(40000, 300) {
            public void onTick(long millisUntilFinished) {
                counter++;

                if (counter <= 80) {
                    progress_bar.setProgress(counter);
                    tv_progress.setText(String.valueOf(counter + "%"));
                }

                //checking response
                else if (counter == 81) {
                    //volley check server response
                    try {
                        volleyCodeStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                else if(counter == 130){
                    // c holds this timer, since start_count_down_2 assigned it before start.
                    c.cancel();
                }


            }

            public void onFinish() {

            }
        }.start();
    }


    public void refresh_code(){

        hide_menu();
        rv_row.setVisibility(View.VISIBLE);
        // Reuses myAdapter, so update_input must have run first.
        myAdapter.notifyDataSetChanged();

    }


    public class AdapterVirtualCondition extends RecyclerView.Adapter<AdapterVirtualCondition.MyViewHolder> {
        @NonNull
        @Override
        public AdapterVirtualCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterVirtualCondition.MyViewHolder holder, int position) {
            holder.tv_title.setText(list_virtual_input_reverse_order.get(position));

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //remove from both original and reverse list
                    st_temp = list_virtual_input_reverse_order.get(position);//reverse order in position
                    // indexOf returns the first equal entry, so with duplicates the first match is
                    // removed from the original list.
                    temp_int = list_virtual_input.indexOf(st_temp);//original order in index
                    list_virtual_input_reverse_order.remove(position);
                    list_virtual_input.remove(temp_int);
                    // A new adapter is set so the positions captured in click listeners are
                    // rebound after removal.
                    adapterVirtualCondition = new AdapterVirtualCondition();
                    rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
                }
            });

        }

        @Override
        public int getItemCount() { return list_virtual_input_reverse_order.size(); }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            Button bt_delete;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                bt_delete = itemView.findViewById(R.id.bt_delete);
            }
        }

    }


    public class AdapterBluetoothCondition extends RecyclerView.Adapter<AdapterBluetoothCondition.MyViewHolder> {
        @NonNull
        @Override
        public AdapterBluetoothCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterBluetoothCondition.MyViewHolder holder, int position) {
            holder.tv_title.setText(list_bluetooth_input_reverse_order.get(position));
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //remove from both original and reverse list
                    st_temp = list_bluetooth_input_reverse_order.get(position);//reverse order in position
                    // indexOf returns the first equal entry, so with duplicates the first match is
                    // removed from the original list.
                    temp_int = list_bluetooth_input.indexOf(st_temp);//original order in index
                    list_bluetooth_input_reverse_order.remove(position);
                    list_bluetooth_input.remove(temp_int);
                    // A new adapter is set so the positions captured in click listeners are
                    // rebound after removal.
                    adapterBluetoothCondition = new AdapterBluetoothCondition();
                    rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list_bluetooth_input_reverse_order.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            Button bt_delete;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                bt_delete = itemView.findViewById(R.id.bt_delete);
            }
        }
    }


    /**
     * This adapter shows list_input_display and lets the user pick or remove one in_12 header and
     * one distance header.
     */
    public class AdapterInputCondition extends RecyclerView.Adapter<AdapterInputCondition.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed so the row's layout params are resolved. attachToRoot is false
            // because RecyclerView adds the view itself.
            View view = getLayoutInflater().inflate(R.layout.row_input_condition, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // Both views get the same text. Header rows show it through ll_title and all other
            // rows through tv_value.
            holder.tv_title.setText(list_input_display.get(position));
            holder.tv_value.setText(list_input_display.get(position));

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows 0, 3, 6 and 11 are the headers of the in_12 group, so deleting any one
                    // of them drops the whole in_12 choice, not just that row. These indices must
                    // match the order in which list_input_display is filled.
                    if(position == 0 || position == 3 || position == 6 || position == 11) {
                        list_input_1_2_value.clear();
                        list_input_1_2_display.clear();

                        in_12_code = -1;
                    }

                    // Rows 16, 20, 25, 31 and 40 are the headers of the distance group. Deleting
                    // any of them clears both distance lists and returns distance_code to "none".
                    if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                        list_input_distance_display.clear();
                        list_input_distance_value.clear();

                        distance_code = -1;
                    }

                    // The panel is closed first, then decode_input_conditions runs with the
                    // cleared state.
                    ll_input_condition.setVisibility(View.GONE);

                    decode_input_conditions();
                }
            });

            // Delete is shown only on the header row whose position is stored in in_12_code or
            // distance_code. With both at -1, no row shows it.
            if(in_12_code == position || distance_code == position) {
                holder.bt_delete.setVisibility(View.VISIBLE);
            } else {
                holder.bt_delete.setVisibility(View.GONE);
            }

            // The in_12 headers stay frozen while both value_in_1 and value_in_2 are still "00".
            // Select becomes available once either one differs. Non-header rows are not touched
            // here.
            if (value_in_1.equals("00") && value_in_2.equals("00")) {
                if(position == 0 || position == 3 || position == 6 || position == 11) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else {
                if (position == 0 || position == 3 || position == 6 || position == 11) {
                    holder.bt_freeze.setVisibility(View.GONE);
                    holder.bt_select.setVisibility(View.VISIBLE);
                }
            }

            // The distance headers can be selected only when value_in_3 is exactly "0002". Any
            // other value, including the default "0000", shows freeze instead.
            if(!value_in_3.equals("0002")) {
                if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else {
                if (value_in_3.equals("0002")) {
                    if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                        holder.bt_freeze.setVisibility(View.GONE);
                        holder.bt_select.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Header rows show the title block with its buttons. Every other row shows only the
            // plain value text.
            if (position == 0 || position == 3 || position == 6 || position == 11) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.tv_value.setVisibility(View.GONE);
            } else {
                if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40){
                    holder.ll_title.setVisibility(View.VISIBLE);
                    holder.tv_value.setVisibility(View.GONE);
                } else {
                    holder.ll_title.setVisibility(View.GONE);
                    holder.tv_value.setVisibility(View.VISIBLE);
                }
            }

            // This handler keeps the position from bind time, so it records the row index as it
            // was when the row was last bound. Only the header indices change state; a click on
            // any other row still hides the panel and re-runs decode_input_conditions.
            holder.bt_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0 || position == 3) {
                        in_12_code = position;
                    } else {
                        if (position == 6 || position == 11) {
                            in_12_code = position;
                        } else {
                            if(position == 16) {
                                distance_code = position;
                            } else {
                                if(position == 20) {
                                    distance_code = position;
                                } else {
                                    if(position == 25) {
                                        distance_code = position;
                                    } else {
                                        if(position == 31) {
                                            distance_code = position;
                                        } else {
                                            if(position == 40) {
                                                distance_code = position;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ll_input_condition.setVisibility(View.GONE);

                    decode_input_conditions();
                }
            });
        }

        @Override
        public int getItemCount() {
            // There is one row per entry in list_input_display. An empty list shows nothing, and
            // no header logic runs.
            return list_input_display.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title, tv_value;
            LinearLayout ll_title;
            Button bt_select, bt_freeze, bt_delete;

            /**
             * The views are looked up once per holder so that binding does not search the layout
             * again. findViewById returns null for any id that is missing from the inflated row.
             */
            public MyViewHolder(View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_value = (TextView) itemView.findViewById(R.id.tv_value);
                ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
                bt_select = (Button) itemView.findViewById(R.id.bt_select);
                bt_freeze = (Button) itemView.findViewById(R.id.bt_freeze);
                bt_delete = (Button) itemView.findViewById(R.id.bt_delete);
            }
        }
    }
}
