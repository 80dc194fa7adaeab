package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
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
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen whose fields hold the code being built, the USB serial link and the upload state. It
 * implements UsbPermissionReceiver.UsbPermissionListener so it can be handed the result of a USB
 * permission request.
 *
 * The code editing screen. It binds every editor, menu, scan, upload and share panel, starts the
 * project fetch, and takes USB permission results through UsbPermissionReceiver.
 *
 * Screen for editing the code rows of a project. It implements
 * UsbPermissionReceiver.UsbPermissionListener so that USB permission results are delivered to this
 * activity.
 *
 * Screen that edits rows of array_output_value, one character per setting. buzzer_menu edits the
 * buzzer settings of one row in a panel that replaces the RecyclerView.
 *
 * Screen that uploads code or a mode for a device through the backend, polls the result, and
 * shares a project with a teacher. The value_* fields are slices of a project's first row, and the
 * list_* fields hold the input choices derived from it.
 *
 * Dialog menus for picking clock, remote, letter, number and counter values, and the handlers
 * that validate and add wireless, clock and counter conditions.
 *
 * Screen for editing T-Code lines for the Brain Board. It keeps several groups of parallel lists
 * (filled by reload_listview), can share a capture of rv_row through WhatsApp, and receives USB
 * permission results as a UsbPermissionListener.
 *
 * Drives a USB serial upload to the board: a random challenge is sent, the board's reply must
 * contain the expected signature, then the program rows and "TCODE_OK" go out on 500 ms ticks, and
 * the final reply must contain the sent character count.
 *
 * Screen that checks a device's online status over HTTP, handles USB permission results and lists
 * the virtual and Bluetooth conditions that have been added.
 *
 * Shows a project's code rows, one fixed-width string per position, and opens a menu to edit each
 * field when the project may be changed.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener
{
    /**
     * For the first fields, each constant equals the previous one plus the length of that field's
     * default value further down. For example, add_in_3 (7) plus the 4 characters of value_in_3
     * gives add_out_1 (11). Keep the two in step when changing either.
     */
    public static final int add_size = 0;
    public static final int add_wire_in = 2;
    public static final int add_in_1 = 3;
    public static final int add_in_2 = 5;
    public static final int add_in_3 = 7;
    public static final int add_out_1 = 11;
    public static final int add_out_2 = 15;
    public static final int add_out_3 = 19;
    public static final int add_bot = 19;
    public static final int add_bot_speed = 21;
    public static final int add_iot_ch_1 = 26;
    public static final int add_iot_ch_2 = 27;
    public static final int add_ip = 29;
    public static final int add_c1 = 30;
    public static final int add_c2 = 31;
    public static final int add_timer = 32;
    public static final int add_clock = 33;
    public static final int add_wire_out = 38;
    public static final int add_audio = 41;
    public static final int add_disp = 43;
    private static final String WHATSAPP_NUMBER = "910000000000";

    private UsbManager usbManager;
    private UsbSerialPort serialPort;
    private SerialInputOutputManager serialIoManager;
    private UsbPermissionReceiver usbPermissionReceiver;

    /**
     * The package-name prefix keeps this broadcast action apart from actions used by other apps.
     */
    static final String ACTION_USB_PERMISSION = "com.fennenia.fennenia.ACTION_USB_PERMISSION";
    private ExecutorService executorService;

    ProgressBar progress_bar, progress_bar_up,progress_bar_usb;
    TextView  tv_download,tv_download_usb,tv_upload,tv_code_print,tv_progress,tv_progress_usb,tv_counter_menu_title;
    LinearLayout ll_download_code;
    FrameLayout ll_download_code_usb;
    LinearLayout progress_gif;
    ImageView iv_back,iv_menu,iv_home, iv_usb_scan,iv_usb_device,iv_refresh,iv_success,iv_success_up,iv_success_usb;
    LinearLayout ll_upload_code,ll_wireless_in_BT,ll_wireless_in_IR,ll_no_internet,ll_menu,ll_input_condition;
    CardView cv_upload,cv_upload_USB;
    LinearLayout custom_msg_menu,ll_logo;
    Button custom_msg_save;

    ImageView c_msg_close,usb_menu_close;
    EditText et_c_msg_1,et_c_msg_2,et_c_msg_3,et_device_id;
    TextView tv_pro_title;
    RequestQueue requestQueue;
    TextInputEditText et_name,et_school,et_class,et_phone,et_city,et_state;
    /**
     * Picks the Wi-Fi upload path: 3 sends a mode upload, and every other value sends a code
     * upload.
     *
     * Device type: 1-4 select the design screen returned to, and the value is passed to
     * validateString. It defaults to 1.
     */
    int selected_device_id = 1,counter = 0,tone_id;
    float temp_float;
    /**
     * Scratch values shared by all binds. Each use assigns temp_int, temp_float and st_temp before
     * reading them, so no value carries over from one bind to the next.
     */
    int temp_int;
    SharedPreferences sp;
    /**
     * Edits made through this editor reach the preferences only after apply() or commit().
     *
     * Reassigned on every share, so it holds no pending edits between shares.
     */
    SharedPreferences.Editor et;
    //Customize to share custom message. Must be an String.
    String customMessage = "",st_uid = "",code_uid = "",code_mode = "",selected_device = "Tinker-Brain Board";
    String st_name = "",st_school = "",st_class = "",st_phone = "",st_city = "",st_state = "";
    LinearLayout menu_input_condition,menu_virtual_input,menu_bluetooth_input;
    Button  bt_design_space,bt_clear,bt_share,bt_save,bt_save_code,bt_upload_code_usb,bt_upload_code_wifi;
    LinearLayout ll_share_menu;
    ImageView bt_close_share,bt_input_menu_close,hw_input_menu_close;
    CardView iv_share;
    Button bt_input_condition,bt_c1_equal,bt_c1_greater,bt_c1_less,bt_c2_equal,bt_c2_greater,bt_c2_less;
    Button bt_virtual_input,bt_bluetooth_input,bt_add_clock,bt_quiz_input,bt_hw_input, bt_upload, bt_reload;
    Button bt_servo_1_inc,bt_servo_1_dec, bt_close_virtual_menu,bt_close_bt_menu,bt_bt_add;
    RecyclerView rv_added_virtual_condition,rv_added_bt_condition,rv_input_condition,rv_row;
    /**
     * list_iot_data and list_iot_display run in parallel: the same index gives a stored
     * character's entry and its shown text.
     *
     * list_iot_data and list_iot_display are parallel. Index i of one belongs to index i of the
     * other, and each holds 62 entries once loaded.
     *
     * list_iot_data holds one-character codes and list_iot_display the matching labels at the same
     * index. Index 0 is treated as the do-nothing entry.
     */
    ArrayList<String> list_iot_data = new ArrayList<>();
    ArrayList<String> list_iot_display = new ArrayList<>();
    String test_code = "",test_mode ="";
    Handler scanHandler;
    /**
     * Set only by the wireless radio group, to "B", "I" or "R". The default "B" matches the
     * Bluetooth choice.
     *
     * Prefix put in front of each wireless code, e.g. "B" and "5" give "B5".
     */
    String st_wire_type = "B";
    // urls
    String url_get_project_detail = "https://portal.example/code_api/tcode/get_project_detail.php?id=";
    String url_assignment = "https://portal.example/code_api/assignment/create.php";
    String url_update_code = "https://portal.example/code_api/tcode/update_code.php";
    String url_upload_code = "https://portal.example/code_api/tcode/upload_code.php";
    String url_upload_mode = "https://portal.example/code_api/tcode/upload_mode.php";
    String url_get_wireless_input = "https://portal.example/code_api/tcode/get_wireless_input_data.php?input_type=";
    String url_get_code_status = "https://portal.example/code_api/tcode/get_code_status.php?device_id=";

    /**
     * Set only by the "Yes" button in fun_enable_start_up_line. No shown code clears it after a
     * "Yes".
     *
     * These flags decide whether positions 1 and 2 are shown.
     */
    boolean flag_start_up_line = false, flag_default_line = false;
    String st_display_msg_1 = "", st_display_msg_2 = "", st_display_msg_3 = "";
    /**
     * These three lists are parallel by index, with 18 entries each. Index 12, for example, pairs
     * id "A" with "Cmd : IOT data" and the demo text "IOT : A".
     *
     * A display code in list_display_id and its text in list_display_demo share an index.
     */
    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_value = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();
    boolean upload_menu_flag = false;
    /**
     * Replaced by the entered and validated id before any Wi-Fi upload.
     *
     * This default is 10 characters long, so the scan and validation code treat it as a Device-ID
     * rather than a nickname.
     */
    String st_upload_code = "",st_device_id = "TINKERS123" ;
    /**
     * -1 means no input code has been chosen yet, and decode_input_conditions then leaves the
     * input lists unchanged.
     *
     * -1 means unset. A quiz input resets both to -1.
     *
     * -1 means no input 1/2 condition is selected. Otherwise this holds the adapter position of
     * the chosen header row (0, 3, 6 or 11).
     *
     * -1 means no distance condition is selected. Otherwise this holds the position of the chosen
     * distance header (16, 20, 25, 31 or 40).
     */
    //decode variables for firstRow
    int in_12_code = -1, distance_code = -1;
    /**
     * Clock codes ("C...") and counter codes ("1E...", "2G..." and so on) share this list, which
     * is checked for duplicates before each add.
     */
    ArrayList<String> list_virtual_input = new ArrayList<>();
    /**
     * Rebuilt from list_virtual_input every time the virtual menu opens, so only the forward list
     * holds data between opens.
     */
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();
    /**
     * Wireless codes built from st_wire_type and one character; an entry is added only if it is
     * not already present.
     */
    // first char: B (bluetooth), I (iot) or R (ir remote); second char: received value
    ArrayList<String> list_bluetooth_input = new ArrayList<>();
    ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();
    ArrayList<String> list_quiz_input = new ArrayList<>();

    /**
     * Parallel lists: the entry at each index in the code list is described by the same index in
     * the display list.
     */
    ArrayList<String> list_input_combined = new ArrayList<>(),list_input_combined_display = new ArrayList<>();
    ArrayList<String> list_input_1_2_value = new ArrayList<>(), list_input_1_2_display = new ArrayList<>();
    ArrayList<String> list_input_distance_value = new ArrayList<>(), list_input_distance_display = new ArrayList<>();
    AdapterInputCondition adapterInputCondition;
    AdapterVirtualCondition adapterVirtualCondition;
    AdapterBluetoothCondition adapterBluetoothCondition;
    MyAdapter myAdapter;
    /**
     * Created with the activity, so one player exists per activity instance.
     */
    MediaPlayer mPlayer = new MediaPlayer();

    /**
     * Parallel to array_comp_title: both have 31 entries and the same index must name the same
     * part. Index 0 is a blank slot (add_size, 0, paired with ""). Indices 1 to 14 are inputs, 15
     * to 28 are outputs, and 29 to 30 are the general connector and the LASER LED. Inserting an
     * entry in one array without the other shifts every later pairing.
     */
    int[] array_comp_image = new int[]{add_size,
            R.drawable.in_ir_remote,R.drawable.in_ultrasonic, R.drawable.in_light_sensor,
            R.drawable.in_temperature, R.drawable.in_fire_sensor, R.drawable.in_sound_sensor,
            R.drawable.in_ir_proximity,R.drawable.in_rain_sensor,R.drawable.in_soil_moisture,
            R.drawable.in_mq2, R.drawable.in_mq3, R.drawable.in_mq135,
            R.drawable.in_push_button,R.drawable.in_on_off_switch,

            R.drawable.out_buzzer, R.drawable.out_led_red,R.drawable.out_led_green,R.drawable.out_led_white,
            R.drawable.out_led_lamp,R.drawable.out_led_rgb, R.drawable.out_transistor, R.drawable.out_dc_motor,
            R.drawable.out_pump,R.drawable.out_servo, R.drawable.out_motor_driver, R.drawable.out_motor_right,
            R.drawable.out_motor_left,R.drawable.out_display,

            R.drawable.in_general_sensor,
            R.drawable.out_laser
    };

    /**
     * Titles for array_comp_image, in the same order. Entry 0 is empty to match the blank image
     * slot.
     */
    String[] array_comp_title = {"","TV remote sensor",
            "Ultrasonic sensor","Light sensor", "Temperature sensor","Fire sensor",
            "Sound sensor","IR proximity sensor", "Rain sensor", "Soil moisture sensor",
            "LPG sensor (MQ2/6)", "Alcohol sensor (MQ3)", "Air quality (MQ135)",
            "Push button","ON/OFF switch",

            "Buzzer","LED Red","LED Green","LED White",
            "LED lamp","LED RGB","Transistor switch","Transistor + DC motor",
            "Transistor + Water pump","Servo motor","Motor driver","BO motor right",
            "BO motor left","OLED display",

            "General connector",
            "LASER LED"
    };

    /**
     * Zero-filled default for every field. Their lengths differ (1 to 7 characters), and the
     * leading add_ constants depend on those lengths.
     *
     * Each default has the width of the slice that decode_first_row writes, for example
     * value_clock has 5 characters, matching substring(31, 36).
     *
     * value_out_1 and value_out_2 are four-character component codes and value_out_3 is a
     * three-character one. All zeros means no component is added to that slot.
     *
     * The "00" and "0000" defaults are compared as strings when binding to decide whether header
     * rows can be selected.
     */
    String value_size = "00",value_wire_in = "0",value_in_1 = "00",value_in_2 = "00",value_in_3 = "0000",
            value_out_1 = "0000",value_out_2 = "0000",value_out_3 = "000",value_bot = "00",value_bot_speed = "0",
            value_reserve_1 = "0000000",value_iot_ch_1 = "0",value_iot_ch_2 = "0",value_ip = "0",
            value_c1 = "0",value_c2 = "0",value_timer = "0",value_clock = "00000",value_wire_out = "00",
            value_audio = "00",value_disp = "00",value_reserve_2 = "00000";

    /**
     * Parallel to tv_remote_id: all 21 entries line up. Each title starts with its id in
     * parentheses, e.g. "(+)  VOL_+" pairs with "+".
     */
    String[] tv_remote_title = new String[]{"(P)  POWER","(M)  MODE","(T)  MUTE","(L)  PLAY",
            "(B)  BACKWARD","(F)  FORWARD","(Q)  EQ","(-)  VOL_-",
            "(+)  VOL_+","(R)  RPT","(U)  U/SD","(0)  ZERO",
            "(1)  ONE","(2)  TWO","(3)  THREE","(4)  FOUR",
            "(5)  FIVE","(6)  SIX","(7)  SEVEN","(8)  EIGHT",
            "(9)  NINE"
    };
    /**
     * One-character ids in the same order as tv_remote_title. Reordering either array mislabels
     * the keys.
     *
     * Codes for the remote menu, indexed by picker position 0..20.
     */
    String[] tv_remote_id = new String[]{"P","M","T","L",
            "B","F","Q","-",
            "+","R","U","0",
            "1","2","3","4",
            "5","6","7","8",
            "9"
    };

    /**
     * Entry 0 is "OFF", so colour choices start at index 1.
     *
     * Index 0 is "OFF". Note that "Cyan " ends with a space, so any text compare against it must
     * include that space.
     *
     * Indexed by a single digit, so 0–9 always fits, and index 0 is "OFF".
     */
    String[] array_color = new String[]{"OFF","Red","Orange","Yellow",
            "Green","Blue","Purple","Pink",
            "Cyan ","Sky blue"
    };

    String row_count = "",row_input = "";
    String row = "";
    int wire_in = 0;
    int in_1 = 2,in_2 = 3,in_3 = 6;
    /**
     * Character offsets into a row. An output keeps its primary code at its offset and its
     * secondary code three characters later: output 1 uses 0 and 3, output 2 uses 4 and 7. ev_tone
     * uses only index 37.
     *
     * Character offsets into each row string of array_output_value. Output 1 uses 0..3 and output
     * 2 uses 4..7 (type, two zeros, level digit), then the loop digit at 17, the mode at 13 and
     * the colour digit at 38, so a row must be at least 39 characters long.
     *
     * Start of each output's four-character segment in the row: output 1 uses indexes 0 to 3 and
     * output 2 uses 4 to 7. A row read with out 2 must therefore be at least 8 characters long.
     *
     * Fixed character positions inside each row string of array_output_value.
     */
    //position of output data in code
    int op_1 = 0, op_2 = 4, op_3 = 8, op_l = 11, op_r = 13;
    /**
     * i counts signature-poll ticks and j is the step index of the upload sequence; both are
     * shared across runnables, so only one sequence should run at a time.
     */
    // Number of denied USB permission requests
    int i = 0,j = 0;
    /**
     * Code row layout by offset: 0–3 output 1, 4–7 output 2, 8–10 output 3, 11 left motor, 12
     * right motor, 13 mode, 15 and 16 IoT channels, 17 loop count, 19 and 20 counters, 22–24
     * display, 27–28 wireless, 32–33 delay, 34 headlight, 35 brake light, 36 indicator, 38 color,
     * then three 16-character messages at 39–54, 55–70 and 71–86. Changing an offset changes how
     * every stored row is read.
     */
    int iot_ch_1 = 15, iot_ch_2 = 16;
    int delay = 32,c1 = 19,c2 = 20, t = 21;
    int clock = 22, display = 22,
            wire_out = 27,
            audio = 30,  reserved = 32;
    // Character positions of each setting within a row string
    int loop= 17,
            ev_headlight = 34, ev_brakelight = 35, ev_indicator = 36, ev_tone = 37, ev_color = 38,
            ev_left_motor = 11, ev_right_motor = 12, ev_mode = 13;

    /**
     * Entry 0 is empty, so entries are addressed from index 1, in the same way as the component
     * arrays.
     */
    String[] array_output_value = {"",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0",
            "000000000000000000000000000000000000000                                                 0"
    };

    /**
     * list_counter_id and list_counter_value run in parallel: the same index gives a counter's id
     * and its shown text.
     *
     * These three lists are parallel by index, with 19 entries each. Index 17, for example, pairs
     * id "Y" with "Enable counter" and "Enable".
     *
     * Counter codes and their labels share an index, and index 0 is treated as do nothing when
     * binding.
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    // se afiseaza in UI
    ArrayList<String> list_counter_value = new ArrayList<>();
    ArrayList<String> list_counter_display = new ArrayList<>();

    /**
     * list_input_value and list_input_display are parallel by index, with 52 entries each.
     */
    ArrayList<String> list_input_value = new ArrayList<>(),list_input_display = new ArrayList<>();

    // DOAR OUTPUT (secondary)
    String secondary_value = "";
    char secondary_value_ch = ' ';

    char first;
    char second;
    char third;
    char fourth;
    /**
     * primary_value and control_value are shared by every menu. Each open overwrites them, so only
     * one menu may be open at a time.
     */
    // DOAR OUTPUT (primary)
    char primary_value = ' ';
    String control_value = "";
    String speed_value = "";

    int sys_hh,sys_mm,c_hh,c_mm;
    TextView et_msg_1,et_msg_2,et_c1,et_c2,et_clock;
    boolean menu_status = false;
    String jsonResponse = "";
    String project_title= "";
    String project_id= "";
    String st_code = "";
    String first_row = "";
    /**
     * Set to true on every call to fun_enable_start_up_line, even if the user then answers "No" or
     * the line was already enabled.
     *
     * Set on every select or delete click, even one that changes no code.
     */
    //verific daca s-a modificat codul cand dau save
    boolean project_modified = false;
    Animation slide_left,slide_right, slide_right_fast;

    /**
     * Set to true whenever a row tap opens an edit menu.
     */
    boolean menu_active = false;
    String wireless_data = "";
    /**
     * Scratch text shared by all the add handlers; it holds only the most recent input.
     */
    String st_temp = "";
    ImageView out_1_image,out_1_close, headlight_close, brakelight_close, left_motor_close, right_motor_close;
    Switch servo_1_enable, rgb_enable,robot_enable, delay_enable;
    ImageView mode_close, rgb_close, robot_close, wireless_close, delay_close, buz_pause, quiz_delete;
    ImageView buz_close,c1_close, servo_1_close, indicator_close, loop_close, quiz_close;
    Button robot_save,rgb_save,left_motor_save,right_motor_save,indicator_save,loop_save,quiz_save,delay_save;
    Button servo_1_save,headlight_save,brakelight_save,out_1_save,c1_save,buz_save,wireless_save,mode_save;
    RadioGroup rg_mode,rg_headlight, rg_brakelight, out_1_radio, buz_tone, c1_radio, quiz_radio, servo_1_radio;
    RadioGroup rg_left_motor, rg_indicator, rg_right_motor, radio_wireless_in,robot_radio;
    RadioButton display_0,display_2;
    SeekBar buz_seek, delay_seek, loop_seek, out_1_seek, robot_seek, servo_1_seek;
    int buz_pwm;
    TextView headlight_value,brakelight_value,out_1_value,out_1_type, buz_value,rgb_value, mode_value, indicator_value;
    TextView right_motor_value, servo_1_value,left_motor_value,wireless_value,delay_value,loop_value,robot_value;
    TextView c1_value;
    TextView display_tv_1,display_tv_2,display_tv_3,robot_speed;
    Spinner rgb_spinner,display_spinner_1,display_spinner_2,display_spinner_3,bluetooth_spinner;
    CheckBox enable_default_line,enable_start_up;
    LinearLayout buz_menu,c1_menu,right_motor_menu,left_motor_menu, headlight_menu, brakelight_menu, out_1_menu;
    LinearLayout rgb_menu, robot_menu, servo_1_menu, indicator_menu, delay_menu, loop_menu, wireless_menu;
    LinearLayout display_menu, quiz_menu, mode_menu;
    CardView scan_wifi_bt;
    FrameLayout scan_wifi_ll;
    ImageView scan_wifi_img, scan_wifi_close;
    GifImageView scan_wifi_gif;
    TextView scan_wifi_text;
    Button scan_wifi_upload_bt;
    Spinner iot_ch_1_spinner, iot_ch_2_spinner, c1_spinner;
    ArrayAdapter<String> arrayAdapter_iot_ch_1,arrayAdapter_iot_ch_2,arrayAdapter_c1;
    LinearLayout iot_ch_1_menu, iot_ch_2_menu;
    ImageView iot_ch_1_close,iot_ch_2_close;
    Button iot_ch_1_save,iot_ch_2_save;
    TextView iot_ch_1_value,iot_ch_2_value;
    TextView tv_bt_remote,tv_bt_data,tv_bt_num,tv_bt_capital,tv_bt_small;
    /**
     * The device ID is appended directly as the dev_id query value, so this string must end with
     * "dev_id=".
     */
    String url_scan_device = "https://portal.example/code_api/tcode/get_device_status.php?dev_id=";
    int scan_counter = 0;
    String scan_message = "Connecting";
    boolean dev_status = false;
    boolean is_device_online = false;
    CardView bt_custom_wifi, bt_usb_device_scan, bt_usb_scan,bt_usb_upload;
    CountDownTimer c;
    int progress_count = 0;
    /**
     * Both handlers are built during construction with the no-argument constructor. They therefore
     * post to the looper of the thread that creates the activity, which is the main thread.
     */
    Handler handler = new Handler();
    Handler handlerSignature = new Handler();
    String st_read_signature = "", st_signature = "";
    boolean isSignatureVerified = false;
    TextView tv_selected_device;
    int progress_count_gap = 0;

    ArrayAdapter<String> arrayAdapter_1,arrayAdapter_2,arrayAdapter_3,arrayAdapter_4;
    ArrayAdapter<String> arrayAdapter_rgb;

    String st_time = "";
    boolean usb_code_error = false;
    boolean usb_code_sent = false;
    int code_count = 0;

    ImageView display_close;
    Button display_save;
    RadioGroup display_radio;

    /**
     * Shared parsing helper for the digit fields read out of row strings.
     *
     * convertInt returns 0 for null, empty, non-numeric or out-of-range text, and for text with
     * surrounding spaces, because parseInt rejects all of these.
     *
     * Parsing helper used to read digits out of code rows and component codes.
     */
    public static class Utils {
        /**
         * Returns 0 for null, empty or non-numeric input instead of throwing, so "12" gives 12 and
         * "abc" gives 0.
         */
        public static int convertInt(String input)
        {
            if (input == null || input.isEmpty())
            { return 0;}
            else
            {
                try
                { return Integer.parseInt(input);}
                catch (NumberFormatException e)
                { return 0;}
            }
        }
    }
    public void hide_menu(){
        ll_input_condition.setVisibility(View.GONE);
        headlight_menu.setVisibility(View.GONE);
        indicator_menu.setVisibility(View.GONE);
        brakelight_menu.setVisibility(View.GONE);
        buz_menu.setVisibility(View.GONE);
        menu_input_condition.setVisibility(View.GONE);
        menu_virtual_input.setVisibility(View.GONE);
        menu_bluetooth_input.setVisibility(View.GONE);
        wireless_menu.setVisibility(View.GONE);
        quiz_menu.setVisibility(View.GONE);
        display_menu.setVisibility(View.GONE);
        custom_msg_menu.setVisibility(View.GONE);
        loop_menu.setVisibility(View.GONE);
        out_1_menu.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.GONE);
        delay_menu.setVisibility(View.GONE);
        robot_menu.setVisibility(View.GONE);
        c1_menu.setVisibility(View.GONE);
        iot_ch_1_menu.setVisibility(View.GONE);
        iot_ch_2_menu.setVisibility(View.GONE);
        left_motor_menu.setVisibility(View.GONE);
        right_motor_menu.setVisibility(View.GONE);
        mode_menu.setVisibility(View.GONE);
        rv_row.setVisibility(View.VISIBLE);
    }
    public void clear_array_output_value(){
        // Every slot after 0 is reset. Slot 0 keeps its value, which matches the code builders
        // starting at row 1.
        for (int i=1;i<array_output_value.length;i++){
            array_output_value[i]="000000000000000000000000000000000000000                                                 0";
        }
    }
    public void generate_code()
    {
        row_count=String.valueOf(list_input_combined.size());
        st_code="";
        // Row 0 is skipped here. The upload code supplies it separately through first_row.
        for (int i = 1; i< Utils.convertInt(row_count); i++)
        {
            st_code =st_code+","+list_input_combined.get(i)+array_output_value[i];
        }
        try {volleyUpdateCode();} catch (JSONException e) {e.printStackTrace();}
    }
    public void generate_upload_code()
    {
        temp_int=list_input_combined.size();;
       // Pads the row count to two digits, so 7 becomes "07" and 12 stays "12". Counts of 100 or
       // more give three digits.
       if(temp_int<10){st_upload_code="0"+temp_int;}
       else{st_upload_code=temp_int+"";}
        st_upload_code =st_upload_code+first_row;
        // The bound comes from row_count, which only generate_code sets, so that method must have
        // run after the list last changed.
        for (int i = 1; i<Utils.convertInt(row_count); i++)
        {
            st_upload_code =st_upload_code+","+list_input_combined.get(i)+array_output_value[i];
        }
        if (internet_state()== false){

            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");

        }
        else {

            scan_wifi_ll.setVisibility(View.VISIBLE);
            scan_wifi_text.setVisibility(View.INVISIBLE);
            scan_wifi_gif.setVisibility(View.INVISIBLE);
            scan_wifi_img.setVisibility(View.GONE);
            scan_wifi_upload_bt.setEnabled(false);
            // Resetting these flags puts the polling runnable into its "Connecting" branch.
            // scan_counter is not reset here.
            is_device_online=false;
            dev_status=true;
        }
    }
    // Polls once per second until the device is online or two scan attempts have failed
    private final Runnable scan_Runnable= new Runnable() {
        @Override
        public void run() {
            // Stops reposting once the device is online or two scan requests have been sent.
            if( (is_device_online == true) || (scan_counter>=2))
            {
                if( is_device_online == true) {
                    scan_wifi_upload_bt.setEnabled(true);
                }
                else {

                    scan_wifi_gif.setVisibility(View.GONE);
                    scan_wifi_img.setVisibility(View.VISIBLE);
                    scan_wifi_img.setImageResource(R.drawable.icon_failed);
                    scan_wifi_text.setVisibility(View.VISIBLE);
                    scan_wifi_text.setText("Device Not Connected");
                    scan_wifi_upload_bt.setEnabled(false);

                }

            }
            else
            {


                scan_wifi_gif.setVisibility(View.VISIBLE);
                scan_wifi_img.setVisibility(View.GONE);
                scan_wifi_text.setVisibility(View.VISIBLE);

                if (dev_status==true )
                {
                    // Shows "Connecting." and then "Connecting..". On the third tick the text
                    // resets and a scan request is sent, so there is one request every three
                    // seconds.
                    if (progress_count<2) {
                        progress_count++;
                        scan_message = scan_message + ".";
                        scan_wifi_text.setText(scan_message);

                    }
                    else {
                        scan_message = "Connecting";
                        progress_count = 0;
                        scan_counter++;
                        try {volleyScanConnection();} catch (JSONException e) {e.printStackTrace();}
                    }
                    scanHandler.postDelayed(scan_Runnable,1000);
                }
                else
                {
                    // In offline mode a scan request goes out every 31 ticks. The label counts
                    // down, so progress_count 5 shows "offline (25)".
                    if (progress_count<30) {
                        progress_count++;
                    }
                    else
                    {
                        progress_count = 0;
                        scan_counter++;
                        try {volleyScanConnection();} catch (JSONException e) {e.printStackTrace();}
                    }
                    scan_wifi_text.setText("offline ("+ (30 - progress_count)+")");
                    scanHandler.postDelayed(scan_Runnable,1000);
                }
            }
        }
    };



    public void set_menu_image(int out){
        if (out==1) {
            // "0000" means no component is chosen. Any other value is used as an index into
            // array_comp_image, and non-numeric text maps to index 0.
            if (value_out_1.equals("0000") == false) {
                temp_int=Utils.convertInt(value_out_1);
                out_1_image.setImageResource(array_comp_image[temp_int]);
            }
        }
        else if (out==2) {
            if (value_out_2.equals("0000") == false) {
                temp_int=Utils.convertInt(value_out_2);
                out_1_image.setImageResource(array_comp_image[temp_int]);
            }

        }

    }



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
        mode_menu.setVisibility(View.GONE);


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
        // The lookup lists are filled once per activity, before onStart builds the adapters on them.
        reload_listview();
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

    /**
     * All listeners and adapters are wired here rather than in onCreate. This runs every time the
     * activity comes to the foreground, and each setOnClickListener call replaces the listener set
     * on the previous pass.
     */
    @Override
    protected void onStart() {
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit to home alert
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);

                //Setting message manually and performing action on button click
                builder.setCancelable(false);
                builder.setMessage("Do you want to exit {CodeSpace} and goto Home page ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Home page

                        Intent i = new Intent(getApplicationContext(), AppHome.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // Home cannot land on this screen again. finish() then ends this instance.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Cancel msg
                        dialog.cancel();
                    }
                });

                //Creating dialog box
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        bt_input_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit rule used here and by the clear and save buttons: st_uid "2" may always
                // edit. Anyone else may edit only when code_uid is not "1"; otherwise they get the
                // toast.
                if (st_uid.equals("2")) {
                    menu_input_condition.setVisibility(View.VISIBLE);
                } else if (!code_uid.equals("1")) {
                    menu_input_condition.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate() builds a new instance, so every field goes back to its initializer
                // value.
                recreate();
            }
        });

        ll_download_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay closes it only once iv_success is visible. Before that, taps
                // do nothing.
                if (iv_success.getVisibility() == View.VISIBLE) {
                    ll_download_code.setVisibility(View.GONE);
                    ll_upload_code.setVisibility(View.GONE);
                    upload_menu_flag = false;
                }
            }
        });

        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);

        // The field starts out filled with the default device id.
        et_device_id.setText("" + st_device_id);

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's current label decides the action. "RELOAD" hides the overlay and
                // rebuilds the screen, "RETRY" only hides the overlay, and any other label does
                // nothing. trim() lets surrounding spaces in the label still match.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        radio_wireless_in.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // RadioGroup reports -1 when the check is cleared. Skipping non-positive ids keeps
                // the current panel and wire type.
                if (checkedId > 0) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    // Matching is done on the button's visible text, so a changed label in the
                    // layout falls through every branch. In that case st_wire_type keeps its last
                    // value.
                    st_temp = radioButton.getText().toString().trim();

                    // Bluetooth and IoT share the BT panel and differ only in st_wire_type. Every
                    // branch blanks tv_bt_data to a single space.
                    if (st_temp.equals("Bluetooth")) {
                        tv_bt_data.setText(" ");
                        st_wire_type = "B";
                        ll_wireless_in_BT.setVisibility(View.VISIBLE);
                        ll_wireless_in_IR.setVisibility(View.GONE);

                    } else if (st_temp.equals("IoT")) {
                        tv_bt_data.setText(" ");
                        st_wire_type = "I";
                        ll_wireless_in_BT.setVisibility(View.VISIBLE);
                        ll_wireless_in_IR.setVisibility(View.GONE);

                    } else if (st_temp.equals("TV remote")) {
                        tv_bt_data.setText(" ");
                        st_wire_type = "R";
                        ll_wireless_in_BT.setVisibility(View.GONE);
                        ll_wireless_in_IR.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        enable_start_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fun_enable_start_up_line();

                } else {
                    // Unchecking overwrites slot 1 of array_output_value with the fixed literal.
                    // The default-line box does the same to slot 2.
                    array_output_value[1] = "000000000000000000000000000000000000000                                                 0";

                    flag_start_up_line = false;
                    // Any open input-condition menu is closed, and a fresh MyAdapter redraws the
                    // rows from the updated data.
                    menu_input_condition.setVisibility(View.GONE);
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);

                }
            }
        });

        enable_default_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fun_enable_default_line();
                } else {
                    array_output_value[2] = "000000000000000000000000000000000000000                                                 0";
                    flag_default_line = false;
                    menu_input_condition.setVisibility(View.GONE);
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);
                }
            }
        });

        bt_close_virtual_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_virtual_input.setVisibility(View.GONE);
                // update_input() must run before the new MyAdapter is built, or the rows would
                // show the inputs as they were before the menu was edited.
                update_input();
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        bt_close_bt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_bluetooth_input.setVisibility(View.GONE);
                update_input();
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        bt_input_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the menu; no lists or adapters are touched.
                menu_input_condition.setVisibility(View.GONE);
            }
        });

        hw_input_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_input_condition.setVisibility(View.GONE);
            }
        });

        bt_hw_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new AdapterInputCondition is created on every open instead of reusing the old
                // one.
                menu_input_condition.setVisibility(View.GONE);
                ll_input_condition.setVisibility(View.VISIBLE);
                adapterInputCondition = new AdapterInputCondition();
                rv_input_condition.setAdapter(adapterInputCondition);
            }
        });

        bt_virtual_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_input_condition.setVisibility(View.GONE);
                menu_virtual_input.setVisibility(View.VISIBLE);

                // Clearing first stops repeated opens from appending duplicates. The copy shows
                // newest entries first, for example [a, b, c] becomes [c, b, a]. An empty source
                // leaves an empty list.
                list_virtual_input_reverse_order.clear();
                // This loop's i is a local that shadows the field i, so the field is not changed
                // here.
                for (int i = 0; i < list_virtual_input.size(); i++) {
                    list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size() - i - 1));
                }
                adapterVirtualCondition = new AdapterVirtualCondition();
                rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
            }
        });

        bt_bluetooth_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_input_condition.setVisibility(View.GONE);
                menu_bluetooth_input.setVisibility(View.VISIBLE);
                // Same newest-first copy as the virtual menu, for example [x, y] becomes [y, x].
                list_bluetooth_input_reverse_order.clear();
                for (int i = 0; i < list_bluetooth_input.size(); i++) {
                    list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size() - i - 1));
                }
                adapterBluetoothCondition = new AdapterBluetoothCondition();
                rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
            }
        });
        bt_quiz_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_input_condition.setVisibility(View.GONE);
                quiz_menu.setVisibility(View.VISIBLE);
                // Emptied before quiz_menu() runs, so each open starts from an empty list.
                list_quiz_input.clear();
                quiz_menu();
            }
        });

        et_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_clock_menu();
            }
        });

        tv_bt_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_tv_remote_menu();
            }
        });

        tv_bt_capital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_capital_letter_menu();
            }
        });

        tv_bt_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_small_letter_menu();
            }
        });

        tv_bt_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_number_menu();
            }
        });

        et_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_counter_1_menu();
            }
        });
        et_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_counter_2_menu();
            }
        });

        bt_bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_add_wireless_code();
            }
        });

        bt_add_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_add_clock_code();
            }
        });

        bt_c1_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c1_equal_condition();
            }
        });

        bt_c1_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c1_less_condition();
            }
        });

        bt_c1_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c1_greater_condition();
            }
        });

        bt_c2_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c2_equal_condition();
            }
        });

        bt_c2_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c2_less_condition();
            }
        });

        bt_c2_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c2_greater_condition();
            }
        });

        bt_design_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_go_back_to_designspace();
            }
        });

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_side_menu();
            }
        });

        bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fun_save_and_open_upload_menu();

            }
        });


        bt_upload_code_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any error left on the device-id field by an earlier attempt before the
                // new upload starts.
                et_device_id.setError(null);

                if (selected_device_id == 3) {
                    fun_upload_mode_to_db_wifi();
                } else {
                    fun_upload_code_to_db_wifi();
                }

            }
        });

        bt_upload_code_usb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The USB panel always opens in the failed state, with scan shown and upload
                // hidden.
                bt_usb_scan.setVisibility(View.VISIBLE);
                iv_usb_scan.setImageResource(R.drawable.usb_failed);
                ll_download_code_usb.setVisibility(View.VISIBLE);

                bt_usb_upload.setVisibility(View.INVISIBLE);
            }
        });

        bt_usb_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_usb_upload.setVisibility(View.INVISIBLE);
                // Field i starts again from 0 on every scan and every upload.
                i = 0;

                checkUsbConnection();





            }
        });


        bt_usb_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are hidden and the success tick is removed before the code is
                // generated.
                bt_usb_scan.setVisibility(View.INVISIBLE);
                bt_usb_upload.setVisibility(View.INVISIBLE);
                i = 0;
                iv_success_usb.setVisibility(View.GONE);
                tv_download_usb.setText("Upload");
                generate_upload_code_usb();
            }
        });

        usb_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the panel; the scan and upload button states stay as they
                // were.
                ll_download_code_usb.setVisibility(View.GONE);

            }
        });

        bt_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (st_uid.equals("2")) {
                    fun_clear_code();
                } else {
                    if (!code_uid.equals("1")) {
                        fun_clear_code();
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        bt_save_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (st_uid.equals("2")) {
                    fun_save_code();
                } else {
                    if (!code_uid.equals("1")) {
                        fun_save_code();
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (st_uid.equals("2")) {
                    fun_save_code();
                } else {
                    if (!code_uid.equals("1")) {
                        fun_save_code();
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Tapping the open side menu closes it. menu_status is reset together with the icon so the
        // flag stays in step with what is shown.
        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
            }
        });


        // ArrayAdapter built from a List keeps that same list. Spinners 1 to 3 share
        // list_display_value, so a change to the list needs notifyDataSetChanged on each adapter
        // that shows it.
        arrayAdapter_1 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_display_value);
        display_spinner_1.setAdapter(arrayAdapter_1);

        arrayAdapter_2 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_display_value);
        display_spinner_2.setAdapter(arrayAdapter_2);

        arrayAdapter_3 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_display_value);
        display_spinner_3.setAdapter(arrayAdapter_3);

        // The Bluetooth spinner and both IoT channel spinners share list_iot_display in the same
        // way.
        arrayAdapter_4 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_iot_display);
        bluetooth_spinner.setAdapter(arrayAdapter_4);

        arrayAdapter_c1 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_counter_value);
        c1_spinner.setAdapter(arrayAdapter_c1);

        // An ArrayAdapter built from an array is backed by a fixed-size list, so add() or remove()
        // on it throws UnsupportedOperationException.
        arrayAdapter_rgb = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, array_color);
        rgb_spinner.setAdapter(arrayAdapter_rgb);


        arrayAdapter_iot_ch_1 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_iot_display);
        iot_ch_1_spinner.setAdapter(arrayAdapter_iot_ch_1);


        arrayAdapter_iot_ch_2 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_iot_display);
        iot_ch_2_spinner.setAdapter(arrayAdapter_iot_ch_2);


        // Vertical layout managers for the three condition lists, set once on each pass through
        // onStart.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(ActivityCodeSpace.this, LinearLayoutManager.VERTICAL, false);
        rv_input_condition.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(ActivityCodeSpace.this, LinearLayoutManager.VERTICAL, false);
        rv_added_virtual_condition.setLayoutManager(linearLayoutManager4);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(ActivityCodeSpace.this, LinearLayoutManager.VERTICAL, false);
        rv_added_bt_condition.setLayoutManager(linearLayoutManager5);


        // super.onStart() runs last, after every listener and adapter above is in place.
        super.onStart();
    }
    /**
     * Returns true when any of the listed submenus is visible. The order of checks does not change
     * the result.
     */
    public boolean check_menu_open()
    {
        if(ll_input_condition.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(buz_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(menu_input_condition.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(menu_virtual_input.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(menu_bluetooth_input.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(wireless_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(quiz_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(display_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(custom_msg_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(loop_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(out_1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(servo_1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(rgb_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(delay_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(robot_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(c1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(iot_ch_1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(iot_ch_2_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(headlight_menu.getVisibility() == View.VISIBLE || indicator_menu.getVisibility() == View.VISIBLE
                || brakelight_menu.getVisibility() == View.VISIBLE || left_motor_menu.getVisibility() == View.VISIBLE
                || right_motor_menu.getVisibility() == View.VISIBLE || mode_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }


        return false;
    }
    /**
     * Back closes the innermost layer first. An open submenu asks before hiding, the upload and
     * download panels close without asking, then the main menu. Only when nothing is open does it
     * ask to leave.
     */
    @Override
    public void onBackPressed() {
        if(check_menu_open())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so back or a touch outside cannot dismiss it. Only Yes or No closes
            // it.
            builder.setCancelable(false);
            builder.setMessage("Do you want to close menu ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    hide_menu();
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
        else if(upload_menu_flag) {
            // Both panels are hidden and the flag is reset together, so the next back press moves
            // on to the next layer.
            ll_upload_code.setVisibility(View.GONE);
            ll_download_code.setVisibility(View.GONE);
            upload_menu_flag = false;
        }
        else if(ll_download_code.getVisibility() == View.VISIBLE)
        {
            ll_download_code.setVisibility(View.GONE);
            ll_upload_code.setVisibility(View.GONE);
            upload_menu_flag = false;
        }
        else if(ll_menu.getVisibility() == View.VISIBLE)
        {
            ll_menu.setVisibility(View.GONE);
        }
        else if(ll_input_condition.getVisibility() == View.VISIBLE)
        {
            ll_input_condition.setVisibility(View.GONE);
        }
        else if(menu_virtual_input.getVisibility() == View.VISIBLE) {
            menu_virtual_input.setVisibility(View.GONE);
        }
        else if(menu_bluetooth_input.getVisibility() == View.VISIBLE)
        {
            menu_bluetooth_input.setVisibility(View.GONE);
        }
        else if(menu_input_condition.getVisibility() == View.VISIBLE)
        {
            menu_input_condition.setVisibility(View.GONE);
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            // The exit prompt warns when the project has unsaved changes, but Yes closes the
            // activity either way.
            if(project_modified)
                builder.setMessage("CODE MODIFIED!!\nDo you want to close {CodeSpace} ?");
            else
                builder.setMessage("Do you want to close {CodeSpace} ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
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
    }

    /**
     * Appends one virtual input and rebuilds the newest-first copy in full, so the two lists
     * always hold the same entries. Duplicates are kept.
     */
    public void add_virtual_input(String st)
    {
        list_virtual_input.add(st);
        list_virtual_input_reverse_order.clear();
        for (int i = 0; i <list_virtual_input.size();i++)
        {
            // Index size-i-1 walks from the end, so for [a, b, c] the reverse list becomes [c, b,
            // a] and the newest entry shows first.
            list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size()-i-1));
        }
        // A new adapter is set on every call, so the list view redraws in full rather than
        // inserting one row.
        adapterVirtualCondition = new AdapterVirtualCondition();
        rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
    }

    /**
     * Appends one Bluetooth input and rebuilds its newest-first copy the same way as the virtual
     * inputs. Duplicates are kept.
     */
    public void add_bluetooth_input(String st)
    {
        list_bluetooth_input.add(st);
        list_bluetooth_input_reverse_order.clear();
        for (int i =0; i<list_bluetooth_input.size();i++)
        {
            // For three entries, i = 0 reads index 2, so the last added comes first.
            list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size()-i-1));
        }
        adapterBluetoothCondition = new AdapterBluetoothCondition();
        rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
    }

    /**
     * position indexes array_output_value. out selects 1 or 2 (an output) or 3 (ev_tone). The row
     * must be long enough for the chosen offset: more than 7 characters for out 2 and more than 37
     * for out 3, or charAt throws. For any other out nothing is read, and the previous
     * primary_value stays.
     */
    public void buzzer_menu(int position, int out){

        buz_pause.setImageResource(R.drawable.icon_pause);

        rv_row.setVisibility(View.GONE);
        buz_menu.setVisibility(View.VISIBLE);

        // This is a snapshot of the row. Save writes its edited copy back over the array entry,
        // replacing any change made to that entry while the panel is open.
        row = array_output_value[position];

        // The seek bar is hidden by default. It is shown only when the secondary code is a digit,
        // meaning a level.
        buz_seek.setVisibility(View.INVISIBLE);

        if(out == 1){

            primary_value = row.charAt(op_1);
            secondary_value = ""+row.charAt(op_1+3);
            secondary_value_ch = secondary_value.charAt(0);

        } else if(out == 2){
            primary_value = row.charAt(op_2);
            secondary_value = ""+row.charAt(op_2+3);
            secondary_value_ch = secondary_value.charAt(0);

        } else if(out == 3){
            // For out 3 secondary_value is not read from the row. It keeps whatever the previous
            // call or the listeners left in it.
            primary_value = row.charAt(ev_tone);

        }

        if(primary_value == 'B'){
            buz_pause.setVisibility(View.VISIBLE);

            // A digit secondary code is a level from 0 to 9. Letters select a preset tone. A
            // letter not listed below (for example 'A' or 'O') leaves the radio group and label as
            // they were.
            if(secondary_value_ch >= '0' && secondary_value_ch <= '9'){
                buz_seek.setVisibility(View.VISIBLE);
                RadioButton b = findViewById(R.id.t1);
                b.setChecked(true);

                // A single digit character always parses, so the 0 fallback of convertInt is never
                // hit here.
                int v = Utils.convertInt(""+(secondary_value_ch));

                if(v == 0){
                    buz_value.setText("0 %");

                } else {
                    // Level 0 shows "0 %". Any other level v shows (v+1)*10, so 4 shows "50 %" and
                    // 9 shows "100 %". "10 %" is never shown.
                    buz_value.setText((v+1)*10+" %");

                }

                buz_seek.setProgress(v);

            }

            else if (secondary_value.equals("B")) {
                buz_value.setText("Tone B");
                RadioButton b = findViewById(R.id.t2);
                b.setChecked(true);

            }

            else if (secondary_value.equals("C")) {
                buz_value.setText("Tone C");
                RadioButton b = findViewById(R.id.t3);
                b.setChecked(true);

            }

            else if (secondary_value.equals("D")) {
                buz_value.setText("Tone D");
                RadioButton b = findViewById(R.id.t4);
                b.setChecked(true);

            }

            else if (secondary_value.equals("E")) {
                buz_value.setText("Tone E");
                RadioButton b = findViewById(R.id.t5);
                b.setChecked(true);

            }

            else if (secondary_value.equals("F")) {
                buz_value.setText("Tone F");
                RadioButton b = findViewById(R.id.t6);
                b.setChecked(true);

            }

            else if (secondary_value.equals("G")) {
                buz_value.setText("Tone G");
                RadioButton b = findViewById(R.id.t7);
                b.setChecked(true);

            }

            else if (secondary_value.equals("H")) {
                buz_value.setText("Tone H");
                RadioButton b = findViewById(R.id.t8);
                b.setChecked(true);

            }

            else if (secondary_value.equals("I")) {
                buz_value.setText("Tone I");
                RadioButton b = findViewById(R.id.t9);
                b.setChecked(true);

            }

            else if (secondary_value.equals("J")) {
                buz_value.setText("Tone J");
                RadioButton b = findViewById(R.id.t10);
                b.setChecked(true);

            }

            else if (secondary_value.equals("K")) {
                buz_value.setText("Tone K");
                RadioButton b = findViewById(R.id.t11);
                b.setChecked(true);

            }

            else if (secondary_value.equals("L")) {
                buz_value.setText("Tone L");
                RadioButton b = findViewById(R.id.t12);
                b.setChecked(true);

            }

            else if (secondary_value.equals("M")) {
                buz_value.setText("Tone M");
                RadioButton b = findViewById(R.id.t13);
                b.setChecked(true);

            }

            else if (secondary_value.equals("N")) {
                buz_value.setText("Tone N");
                RadioButton b = findViewById(R.id.t14);
                b.setChecked(true);

            }

            else if (secondary_value.equals("P")) {
                buz_value.setText("Tone P");
                RadioButton b = findViewById(R.id.t15);
                b.setChecked(true);

            }

            else if (secondary_value.equals("Q")) {
                buz_value.setText("Tone Q");
                RadioButton b = findViewById(R.id.t16);
                b.setChecked(true);

            }

            else if (secondary_value.equals("R")) {
                buz_value.setText("Tone R");
                RadioButton b = findViewById(R.id.t17);
                b.setChecked(true);

            }

            else if (secondary_value.equals("S")) {
                buz_value.setText("Tone S");
                RadioButton b = findViewById(R.id.t18);
                b.setChecked(true);

            }

        }

        else if(primary_value == 'Y'){
            buz_value.setText("Enable");
            RadioButton b = findViewById(R.id.t19);
            b.setChecked(true);

        }

        else if(primary_value == 'N'){
            buz_value.setText("Disable");
            RadioButton b = findViewById(R.id.t20);
            b.setChecked(true);

        }

        else {
            // Any unknown primary code is normalised to '0'/'O' ("Do Nothing"). If the user saves
            // without touching anything, these are the values written back.
            primary_value = '0';
            secondary_value = "O";
            secondary_value_ch = 'O';

            buz_value.setText("Do Nothing");
            RadioButton b = findViewById(R.id.t0);
            b.setChecked(true);

        }

        // The listeners are replaced on every call. They are attached only after the state above
        // is set, so the first call's setChecked/setProgress do not fire them. From the second
        // call on, the previous listeners are still attached during that setup.
        buz_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                buz_pwm = progress;
                // The level is copied into secondary_value only while in digit mode. Save keeps
                // only its first character, so one row character holds the level. A progress of 10
                // or more would be cut to its first digit.
                if(secondary_value_ch >= '0' && secondary_value_ch <= '9'){

                    if(progress == 0){
                        buz_value.setText("0 %");

                    } else {
                        buz_value.setText((progress+1)*10+" %");

                    }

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

                // A RadioGroup reports -1 when its check is cleared. That carries no button, so it
                // is ignored.
                if(checkedId > 0) {

                    RadioButton radioButton = group.findViewById(checkedId);

                    primary_value = 'B';
                    // The first character of the button's label is the code stored in the row.
                    // Labels must therefore start with the letters tested below: "A" level, "O"
                    // nothing, "e" enable, "d" disable, other letters a tone.
                    control_value = radioButton.getText().toString().trim();

                    secondary_value = control_value.charAt(0)+"";

                    buz_pause.setVisibility(View.VISIBLE);

                    if (secondary_value.equals("A")) {
                        buz_pause.setImageResource(R.drawable.icon_pause_2);

                        // Switching to level mode restores the last seek value, not the value in
                        // the row.
                        int v = buz_pwm;

                        if(v == 0){
                            buz_value.setText("0 %");

                        } else {
                            buz_value.setText((v+1)*10+" %");

                        }

                        buz_seek.setProgress(buz_pwm);
                        secondary_value = ""+buz_pwm;

                        buz_seek.setVisibility(View.VISIBLE);

                    } else if (secondary_value.equals("O")) {
                        buz_pause.setImageResource(R.drawable.icon_pause_2);

                        buz_value.setText(control_value);

                        buz_seek.setVisibility(View.INVISIBLE);

                        // "O" pairs with primary '0', the same pair buzzer_menu uses for an
                        // unknown code.
                        primary_value = '0';

                    } else if (secondary_value.equals("e")) {
                        buz_pause.setImageResource(R.drawable.icon_pause_2);

                        buz_value.setText(control_value);

                        buz_seek.setVisibility(View.INVISIBLE);

                        primary_value = 'Y';

                    } else if (secondary_value.equals("d")) {
                        buz_pause.setImageResource(R.drawable.icon_pause_2);

                        buz_value.setText(control_value);

                        buz_seek.setVisibility(View.INVISIBLE);

                        primary_value = 'N';

                    } else if (secondary_value.equals("B")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        // The running preview is stopped before a new player is created, so two
                        // tones never play over each other through mPlayer.
                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.beep_1);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("C")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.beep_2);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("D")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.beep_3);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("E")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.beep_4);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("F")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.beep_5);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("G")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_1);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("H")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_2);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("I")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_3);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("J")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_4);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("K")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("L")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_5_ambulence);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("M")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_6_door_bell);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("N")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_7_jingle_bell);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("P")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_8_warning_1);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("Q")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_9_warning_2);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("R")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_10_bell_1);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    } else if (secondary_value.equals("S")) {
                        buz_pause.setVisibility(View.VISIBLE);
                        buz_pause.setImageResource(R.drawable.icon_pause);

                        if(mPlayer.isPlaying()){
                            mPlayer.stop();

                        }

                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.tone_11_bell_2);
                        mPlayer.start();

                        buz_seek.setVisibility(View.INVISIBLE);

                        buz_value.setText(control_value);

                    }

                    // Keeps the char copy in step with the string. The seek listener checks it to
                    // decide whether it is in digit mode, so after "A" it becomes a digit.
                    secondary_value_ch = secondary_value.charAt(0);
                }
            }
        });

        // Stops any preview tone and shows the stopped icon. icon_pause is shown while a tone
        // plays and icon_pause_2 when nothing plays.
        buz_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mPlayer.isPlaying()){
                    mPlayer.stop();

                }

                buz_pause.setVisibility(View.VISIBLE);
                buz_pause.setImageResource(R.drawable.icon_pause_2);

            }
        });

        buz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //save and continue
                menu_active = false;

                // out and position are the values from the call that opened this panel.
                StringBuilder string = new StringBuilder(row);

                if(out == 1){

                    string.setCharAt(op_1, primary_value);

                    string.setCharAt(op_1+3, secondary_value.charAt(0));

                } else if(out == 2){
                    string.setCharAt(op_2, primary_value);

                    string.setCharAt(op_2+3, secondary_value.charAt(0));

                } else if (out == 3) {
                    // For ev_tone only the secondary code is written. primary_value is not stored
                    // for out 3.
                    string.setCharAt(ev_tone, secondary_value.charAt(0));

                }

                // For an out other than 1 to 3, the unchanged snapshot is written back.
                array_output_value[position] = String.valueOf(string);

                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                // A new adapter is set so the list redraws from the updated array.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        // Closing discards the edits. The array entry is left untouched, and any preview tone is
        // not stopped here.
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
     * Opens the buzzer editor for row position. The setting's character at ev_tone holds either a
     * PWM digit or a tone letter 'B' to 'K'. Save writes the chosen character back into
     * array_output_value[position].
     */
    public void buzzer_menu_ev(final int position, int out) {
        rv_row.setVisibility(View.GONE);
        buz_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];

        buz_seek.setVisibility(View.INVISIBLE);
        primary_value = row.charAt(ev_tone);

        // Characters '0' to '9' (48 to 57) mean a PWM level rather than a tone letter. Level v is
        // shown as (v + 1) * 10 percent, so '4' reads "50 %", but '0' reads "0 %" instead of 10 %.
        if (primary_value >= 48 && primary_value <= 57) {

            buz_seek.setVisibility(View.VISIBLE);

            // The radio selection is made before this call's listeners are attached. On a repeat
            // open, the listener left over from the previous open still reacts to it and can
            // change primary_value.
            RadioButton b = findViewById(R.id.t1);
            b.setChecked(true);

            int v = Utils.convertInt(primary_value+"");

            if(v==0)
                buz_value.setText("0 %");
            else
                buz_value.setText(((v + 1) * 10) + " %");

            buz_seek.setProgress(v);

        } else if (primary_value == 'B') {
            buz_value.setText("Tone B");
            RadioButton b = findViewById(R.id.t2);
            b.setChecked(true);
        } else if (primary_value == 'C') {
            buz_value.setText("Tone C");
            RadioButton b = findViewById(R.id.t3);
            b.setChecked(true);
        } else if (primary_value == 'D') {
            buz_value.setText("Tone D");
            RadioButton b = findViewById(R.id.t4);
            b.setChecked(true);
        } else if (primary_value == 'E') {
            buz_value.setText("Tone E");
            RadioButton b = findViewById(R.id.t5);
            b.setChecked(true);
        } else if (primary_value == 'F') {
            buz_value.setText("Tone F");
            RadioButton b = findViewById(R.id.t6);
            b.setChecked(true);
        } else if (primary_value == 'G') {
            buz_value.setText("Tone G");
            RadioButton b = findViewById(R.id.t7);
            b.setChecked(true);
        } else if (primary_value == 'H') {
            buz_value.setText("Tone H");
            RadioButton b = findViewById(R.id.t8);
            b.setChecked(true);
        } else if (primary_value == 'I') {
            buz_value.setText("Tone I");
            RadioButton b = findViewById(R.id.t9);
            b.setChecked(true);
        } else if (primary_value == 'J') {
            buz_value.setText("Tone J");
            RadioButton b = findViewById(R.id.t10);
            b.setChecked(true);
        } else if (primary_value == 'K') {
            buz_value.setText("Tone K");
            RadioButton b = findViewById(R.id.t11);
            b.setChecked(true);
        } else {
            // Any character not recognised here is rewritten to '0', so saving without touching
            // the menu replaces it with '0' in the row.
            primary_value='0';
            buz_value.setText("Do Nothing");
            RadioButton b = findViewById(R.id.t0);
            b.setChecked(true);
        }

        // Listeners are set again on every open so that save writes back to this call's position.
        // Each setter replaces the listener from the previous open, so they never stack.
        buz_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                buz_pwm = progress;

                // The seek bar edits the value only while a digit is stored; with a tone letter
                // selected, moving it only updates buz_pwm.
                if (primary_value >= 48 && primary_value <= 57) {

                    if (buz_pwm == 0) {
                        buz_value.setText("0 %");
                        primary_value='0';
                    } else {
                        buz_value.setText(((buz_pwm + 1) * 10) + " %");
                        // The first decimal digit of progress becomes the row character. For
                        // progress 7 that is '7', shown as 80 %.
                        primary_value = (buz_pwm+"").charAt(0);
                    }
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
                // A negative id is reported when the group's selection is cleared, and there is no
                // button to read then.
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);

                    control_value = radioButton.getText().toString().trim();
                    // The first letter of the button's label is what gets stored, so renaming a
                    // label changes the encoded value.
                    primary_value = control_value.charAt(0);

                    // A label starting with 'A' switches to PWM mode. It restores the last seek
                    // bar level from buz_pwm, which keeps its value between opens.
                    if (primary_value == 'A') {
                        if (buz_pwm == 0)
                            buz_value.setText("0 %");
                        else
                            buz_value.setText(((buz_pwm + 1) * 10) + " %");

                        buz_seek.setProgress(buz_pwm);
                        primary_value = (buz_pwm+"").charAt(0);
                        buz_seek.setVisibility(View.VISIBLE);
                    }
                    else if (primary_value == 'O') {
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

        buz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                // Only the one character at this setting's index changes; the rest of the row is
                // kept. The row must be longer than the index (at least 38 characters for the
                // indices 34 to 37), or charAt here and on load throws
                // StringIndexOutOfBoundsException.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_tone, primary_value);
                array_output_value[position] = String.valueOf(string);
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                // A fresh adapter is set so the list redraws with the edited row.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        // Closing discards the pending primary_value; array_output_value is left as it was.
        buz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the headlight editor for one row. The setting's character at ev_headlight is '0', 'L',
     * 'H' or 'O'.
     */
    public void headlight_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        headlight_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_headlight);

        // A character outside these cases leaves whichever button was checked before, so the shown
        // selection may not match the row.
        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.h0);
            b.setChecked(true);
        } else if (primary_value == 'H') {
            RadioButton b = findViewById(R.id.h2);
            b.setChecked(true);
        } else if (primary_value == 'L') {
            RadioButton b = findViewById(R.id.h1);
            b.setChecked(true);
        } else if (primary_value == 'O') {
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

                    // A label starting with 'D' is stored as '0', the row's code for no action.
                    // The same mapping is used by the indicator, brake light and motor menus.
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }

                    headlight_value.setText(control_value);
                }
            }
        });

        headlight_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_headlight, primary_value);
                array_output_value[position] = String.valueOf(string);
                headlight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        headlight_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                headlight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the indicator editor for one row; the setting's character is at ev_indicator.
     */
    public void indicator_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        indicator_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_indicator);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.i0);
            b.setChecked(true);
        } else if (primary_value == 'l') {
            RadioButton b = findViewById(R.id.i1);
            b.setChecked(true);
        } else if (primary_value == 'r') {
            RadioButton b = findViewById(R.id.i2);
            b.setChecked(true);
        } else if (primary_value == 'L') {
            RadioButton b = findViewById(R.id.i3);
            b.setChecked(true);
        } else if (primary_value == 'R') {
            RadioButton b = findViewById(R.id.i4);
            b.setChecked(true);
        } else if (primary_value == 'H') {
            RadioButton b = findViewById(R.id.i5);
            b.setChecked(true);
        } else if (primary_value == 'O') {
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

                    if (primary_value == 'D') {
                        primary_value = '0';
                    }

                    indicator_value.setText(control_value);
                }
            }
        });

        indicator_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_indicator, primary_value);
                array_output_value[position] = String.valueOf(string);
                indicator_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        indicator_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                indicator_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the brake light editor for one row. The setting's character at ev_brakelight is '0',
     * 'B' or 'O'.
     */
    public void brakelight_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        brakelight_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_brakelight);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.b0);
            b.setChecked(true);
        } else if (primary_value == 'B') {
            RadioButton b = findViewById(R.id.b1);
            b.setChecked(true);
        } else if (primary_value == 'O') {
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
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    brakelight_value.setText(control_value);
                }
            }
        });

        brakelight_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_brakelight, primary_value);
                array_output_value[position] = String.valueOf(string);
                brakelight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        brakelight_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                brakelight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the left motor editor for one row. The setting's character at ev_left_motor is '0',
     * 'F', 'B' or 'S', the same codes the right motor uses.
     */
    public void left_motor_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        left_motor_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_left_motor);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.r0);
            b.setChecked(true);
        } else if (primary_value == 'F') {
            RadioButton b = findViewById(R.id.r1);
            b.setChecked(true);
        } else if (primary_value == 'B') {
            RadioButton b = findViewById(R.id.r2);
            b.setChecked(true);
        } else if (primary_value == 'S') {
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
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    left_motor_value.setText(control_value);
                }
            }
        });

        left_motor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_left_motor, primary_value);
                array_output_value[position] = String.valueOf(string);
                left_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        left_motor_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                left_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the right motor editor for one row; the setting's character is at ev_right_motor, next
     * to the left motor's.
     */
    public void right_motor_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        right_motor_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_right_motor);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.l0);
            b.setChecked(true);
        } else if (primary_value == 'F') {
            RadioButton b = findViewById(R.id.l1);
            b.setChecked(true);
        } else if (primary_value == 'B') {
            RadioButton b = findViewById(R.id.l2);
            b.setChecked(true);
        } else if (primary_value == 'S') {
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
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    right_motor_value.setText(control_value);
                }
            }
        });

        right_motor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_right_motor, primary_value);
                array_output_value[position] = String.valueOf(string);
                right_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        right_motor_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                right_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }
	// mode menu
	public void mode_menu(final int position)
	{

		rv_row.setVisibility(View.GONE);
		mode_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		primary_value = row.charAt(ev_mode);
		if (primary_value == '0')
		{

			RadioButton radioButton = findViewById(R.id.m0);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'E')
		{
			RadioButton radioButton = findViewById(R.id.m1);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'N')
		{
			RadioButton radioButton = findViewById(R.id.m2);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'S')
		{
			RadioButton radioButton = findViewById(R.id.m3);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'P')
		{
			RadioButton radioButton = findViewById(R.id.m4);
			radioButton.setChecked(true);
		}
		else if (primary_value == 'M')
		{
			RadioButton radioButton = findViewById(R.id.m5);
			radioButton.setChecked(true);
		}
		
		// The listeners are re-registered on every open, which replaces the previous ones. Save
		// then writes to the row at this call's position and not to one opened earlier.
		rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// clearCheck() calls this with -1. The guard skips that call, so clearing the
				// group leaves the pending value alone.
				if (checkedId > 0)
				{
					RadioButton radioButton = group.findViewById(checkedId);
					control_value = radioButton.getText().toString().trim();
					// The first character of the button text becomes the stored mode code. '-' is
					// stored as 'M', '+' as 'P' and 'D' as '0'. Any other first character is
					// stored unchanged.
					primary_value = control_value.charAt(0);
					if (primary_value == '-')
					{
						primary_value = 'M';
					}
					if (primary_value == '+')
					{
						primary_value = 'P';
					}
					if (primary_value == 'D')
					{
						primary_value = '0';
					}
					mode_value.setText(control_value);
				}
			}
		});
		mode_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				// The edit is applied to a copy of the row and written back to the array only on
				// save. Close leaves the array unchanged.
				StringBuilder rowBuilder = new StringBuilder(row);
				rowBuilder.setCharAt(ev_mode, primary_value);
				array_output_value[position] = String.valueOf(rowBuilder);
				mode_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				// A new adapter is attached so the list redraws from the updated
				// array_output_value.
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		mode_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				mode_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
			}
		});
	}
	
	// rgb event
	public void rgb_menu_ev(final int position)
	{
		rv_row.setVisibility(View.GONE);
		rgb_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		if (row.charAt(ev_color) == '0')
		
		{
			rgb_enable.setChecked(false);
		}
		else
		{
			rgb_enable.setChecked(true);
		}
		primary_value = row.charAt(ev_color);
		if (primary_value != '0')
		{
			// The stored colour digit indexes array_color directly. A non-digit character converts
			// to 0, which is "OFF".
			int temp_int_rgb = Utils.convertInt("" + primary_value);
			rgb_value.setText(array_color[temp_int_rgb]);
			rgb_spinner.setSelection(temp_int_rgb);
		}
		
		if (primary_value == '0')
		{
			rgb_enable.setChecked(false);
		}
		else
		{
			rgb_enable.setChecked(true);
		}
		rgb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
			{
				rgb_enable.setChecked(true);
				// The spinner index is stored as one character. This holds because array_color has
				// ten entries, so indexes run 0..9.
				primary_value = ("" + i).charAt(0);
				rgb_value.setText(array_color[i]);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView)
			{

			}
		});
		// If the colour digit is '0', the pending value is kept at '0' and the label reads "Do
		// Nothing".
		if (!rgb_enable.isChecked())
		{
			primary_value = '0';
			rgb_value.setText("Do Nothing");
			
		}
		rgb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean b)
			{
				// Turning the switch off stores '0'. Turning it on again changes nothing until a
				// colour is picked.
				if (!b)
				{
					primary_value = '0';
					rgb_value.setText("Do Nothing");
				}
			}
		});
		rgb_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				StringBuilder rowBuilder = new StringBuilder(row);
				rowBuilder.setCharAt(ev_color, primary_value);
				array_output_value[position] = String.valueOf(rowBuilder);
				rgb_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		rgb_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				rgb_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
			}
		});
	}
	

	// loop count menu
	public void loop_menu(final int position)
	{
		rv_row.setVisibility(View.GONE);
		loop_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		
		secondary_value = row.charAt(loop) + "";
		temp_int = Utils.convertInt(secondary_value);
		loop_seek.setProgress(temp_int);
		
		loop_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b)
			{
				secondary_value = i + "";
				temp_int = Utils.convertInt(secondary_value);
				loop_value.setText("" + (temp_int + 1));
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			
			}
		});
		
		loop_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				project_modified = true;
				StringBuilder rowBuilder = new StringBuilder(row);
				// Only the first character is stored, so the loop count must stay a single digit
				// (0..9). The digit is the seek progress, and the display shows it plus one.
				rowBuilder.setCharAt(loop, secondary_value.charAt(0));
				array_output_value[position] = String.valueOf(rowBuilder);
				loop_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		
		loop_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				loop_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
			}
		});
	}
	
	// out 1 event
	public void out_1_menu(final int position, final int out)
	{
		set_menu_image(out);
		rv_row.setVisibility(View.GONE);
		out_1_menu.setVisibility(View.VISIBLE);
		row = array_output_value[position];
		// out selects the 4-character block: 1 reads from op_1 and 2 reads from op_2. The level
		// digit sits three characters after the type character.
		if (out == 1)
		{
			primary_value = row.charAt(op_1);
			secondary_value = row.charAt(op_1 + 3) + "";
		}
		else if (out == 2)
		{
			primary_value = row.charAt(op_2);
			secondary_value = row.charAt(op_2 + 3) + "";
		}
		temp_int = Utils.convertInt(secondary_value);
		out_1_seek.setProgress(temp_int);
		if (primary_value == 'K')
		{
			// For Blink the digit is a count shown plus one, so 0 shows "1 Times" and 9 shows "10
			// Times".
			out_1_value.setText(temp_int + 1 + " Times");
		}
		else
		{
			if (temp_int == 0)
			{
				out_1_value.setText("0 %");
			}
			else
			{
				// Level n is shown as (n + 1) * 10 percent, except 0, which shows 0 %. For
				// example, digit 4 shows 50 %, and digits 0 and 1 show 0 % and 20 %.
				out_1_value.setText(((temp_int + 1 )* 10) + " %");
			}
		}

		
		if (primary_value == '0')
		{
			out_1_type.setText("Do Nothing ");
			out_1_value.setText("");
		}
		else if (primary_value == 'P')
		{
			out_1_type.setText("ON / OFF");
		}
		else if (primary_value == 'T')
		{
			out_1_type.setText("Invert/Reverse");
		}
		else if (primary_value == 't')
		{
			out_1_type.setText("~(Invert/Reverse)");
		}
		else if (primary_value == 'i')
		{
			out_1_type.setText("Increment till ");
		}
		else if (primary_value == 'd')
		{
			out_1_type.setText("Decrement till ");
		}
		else if (primary_value == 'K')
		{
			out_1_type.setText("Blink");
		}
		else if (primary_value == 'Y')
		{
			out_1_type.setText("Enable");
			out_1_value.setText("");
		}
		else if (primary_value == 'N')
		{
			out_1_type.setText("Disable");
			out_1_value.setText("");
		}
		// Each open starts with no type button checked. The shown type and level come from the
		// row.
		out_1_radio.clearCheck();
		out_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int i, boolean b)
			{
				if (primary_value != '0')
				{
					secondary_value = i + "";
					if (primary_value == 'K')
					{
						out_1_value.setText(i + 1 + " Times");
					}
					else
					{
						if (primary_value == 'Y' || primary_value == 'N')
						{
							out_1_value.setText("");
						}
						else
						{
							if (i == 0)
							{
								out_1_value.setText("0 %");
							}
							else
							{
								out_1_value.setText(((i + 1 )* 10) + " %");
							}
						}
					}
					
				}
				else
				{
					// While the type is "Do nothing", the level is pinned at 0. Resetting to 0
					// calls back here with 0, so the state stays the same.
					out_1_seek.setProgress(0);
					out_1_value.setText("");
				}
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			
			}
		});
		
		out_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (checkedId > 0)
				{
					RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
					st_temp = radioButton.getText().toString().trim();
					// Only "Do nothing" resets the level to 0. Every other type keeps the current
					// secondary_value, so the level carries over when the type changes.
					if (st_temp.equals("Do nothing"))
					{
						out_1_type.setText("Do Nothing ");
						primary_value = '0';
						out_1_seek.setMax(9);
						out_1_seek.setProgress(0);
						secondary_value = "0";
						out_1_value.setText("");
					}
					
					else if (st_temp.equals("Blink"))
					{
						out_1_type.setText("Blink");
						primary_value = 'K';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						out_1_value.setText(temp_int + 1 + " Times");
					}
					else if (st_temp.equals("Enable"))
					{
						out_1_type.setText("Enable");
						primary_value = 'Y';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						out_1_value.setText("");
						
					}
					else if (st_temp.equals("Disable"))
					{
						out_1_type.setText("Disable");
						primary_value = 'N';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						out_1_value.setText("");
					}
					else if (st_temp.equals("ON / OFF"))
					{
						out_1_type.setText("ON / OFF");
						primary_value = 'P';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("Invert/Reverse"))
					{
						out_1_type.setText("Invert/Reverse");
						primary_value = 'T';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("~(Invert/Reverse)"))
					{
						out_1_type.setText("~(Invert/Reverse)");
						primary_value = 't';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("Increment"))
					{
						out_1_type.setText("Increment till ");
						primary_value = 'i';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						
						else
						{
							out_1_value.setText(((temp_int + 1 )* 10) + " %");
						}
					}
					else if (st_temp.equals("Decrement"))
					{
						out_1_type.setText("Decrement till ");
						primary_value = 'd';
						out_1_seek.setMax(9);
						temp_int = Utils.convertInt(secondary_value);
						if (temp_int == 0)
						{
							out_1_value.setText("0 %");
						}
						
						else
						{
							out_1_value.setText(((temp_int + 1)* 10) + " %");
						}
					}
				}
			}
		});
		
		out_1_save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				project_modified = true;
				StringBuilder rowBuilder = new StringBuilder(row);
				if (out == 1)
				{
					rowBuilder.setCharAt(op_1, primary_value);
					rowBuilder.setCharAt(op_1 + 1, '0');
					rowBuilder.setCharAt(op_1 + 2, '0');
					// The level is stored as one digit 0..9, which matches setMax(9) on the seek
					// bar. The two middle characters of the block are always reset to '0'.
					rowBuilder.setCharAt(op_1 + 3, secondary_value.charAt(0));
				}
				else if (out == 2)
				{
					rowBuilder.setCharAt(op_2, primary_value);
					rowBuilder.setCharAt(op_2 + 1, '0');
					rowBuilder.setCharAt(op_2 + 2, '0');
					rowBuilder.setCharAt(op_2 + 3, secondary_value.charAt(0));
				}
				array_output_value[position] = String.valueOf(rowBuilder);
				out_1_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				out_1_radio.clearCheck();
				myAdapter = new MyAdapter();
				rv_row.setAdapter(myAdapter);
			}
		});
		
		out_1_close.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				menu_active = false;
				out_1_menu.setVisibility(View.GONE);
				rv_row.setVisibility(View.VISIBLE);
				out_1_radio.clearCheck();
			}
		});
	}
    public void servo_1_menu(int i,int out){
        servo_1_radio.clearCheck();
        rv_row.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[i];

        if(out == 1){
            if(row.charAt(op_1) =='0'){
                servo_1_enable.setChecked(false);
            }
            else
            {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_1);
            secondary_value =""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3);
        }

        else
        if(out == 2){
            if(row.charAt(op_2) =='0'){
                servo_1_enable.setChecked(false);
            }
            else
            {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_2);
            secondary_value =""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3);
        }

        if(primary_value == 'O'){
            servo_1_seek.setMax(90);
            int t=Utils.convertInt(secondary_value);
            if(t>90){t=90;}
            servo_1_value.setText("Oscillate "+(1*t));
            // setMax comes first because SeekBar clamps progress to the current max. The label
            // shows the value capped at 90, while the bar clamps the raw value itself.
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'Y'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Enable");
        }
        else if(primary_value == 'N'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Disable");
        }
        else if(primary_value == 'S'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Angle "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'I'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Increment till "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'D'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Decrement till "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'W'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Scan ON - till "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'w'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Scan OFF");
            servo_1_seek.setProgress(0);
        }
        else{
            // An unrecognised mode letter is treated as disabled: the switch is unchecked below
            // and value 0 is used.
            primary_value = '0';
            secondary_value="0";
        }

        // Listeners are attached again on every open. Each one replaces the previous listener, so
        // the handlers use this call's i and out.
        bt_servo_1_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                temp_int = servo_1_seek.getProgress();
                // SeekBar keeps progress within 0 and max, so decrementing at 0 or incrementing at
                // max has no effect.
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

        if(primary_value == '0'){servo_1_enable.setChecked(false);}
        else{servo_1_enable.setChecked(true);}

        servo_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                servo_1_enable.setChecked(true);
                if(primary_value == 'S'){
                    servo_1_value.setText("Angle "+(1*progress));
                }
                else if(primary_value == 'Y'){
                    servo_1_value.setText("Enable");
                }
                else if(primary_value == 'N'){
                    servo_1_value.setText("Disable");
                }
                else if(primary_value == 'O'){
                    servo_1_value.setText("Oscillate "+(1*progress));
                }
                else if(primary_value == 'D'){
                    servo_1_value.setText("Decrement till "+(1*progress));
                }
                else if(primary_value == 'I'){
                    servo_1_value.setText("Increment till "+(1*progress));
                }
                else if(primary_value == 'W'){
                    servo_1_value.setText("Scan ON - till "+(1*progress));
                }
                else if(primary_value == 'w'){
                    servo_1_value.setText("Scan OFF");
                }

                // This runs for programmatic setProgress calls as well as for drags, and always
                // rechecks the enable switch. secondary_value follows the bar after it clamps, so
                // a stored 150 opened in Oscillate mode is saved as 90.
                secondary_value = ""+progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A disabled output always has value 0, whatever digits the row held.
        if(servo_1_enable.isChecked()==false){
            secondary_value="0";
            servo_1_value.setText("Do Nothing");
        }

        servo_1_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking only changes the mode. The segment becomes "0000" when the user
                // saves.
                if(b==false){primary_value = '0';servo_1_value.setText("Do Nothing");}
                else{
                    if(primary_value == 'O'){
                        servo_1_seek.setMax(90);
                        int t=Utils.convertInt(secondary_value);
                        if(t>90){t=90;}
                        servo_1_value.setText("Oscillate "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'Y'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Enable");
                    }
                    else if(primary_value == 'N'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Disable");
                    }
                    else if(primary_value == 'S'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Angle "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'I'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Increment till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'D'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Decrement till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'W'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan ON - till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'w'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        // Scan OFF carries no value, so the bar is reset to 0.
                        servo_1_seek.setProgress(0);
                    }
                }
            }
        });

        servo_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports a checkedId of -1 to this listener, so that callback is
                // skipped rather than treated as a choice.
                if (checkedId > 0) {

                    RadioButton r = (RadioButton) group.findViewById(checkedId);
                    st_temp = "";
                    primary_value = ' ';
                    st_temp =r.getText().toString().trim();
                    Toast.makeText(ActivityCodeSpace.this,""+st_temp,Toast.LENGTH_SHORT).show();
                    // Modes are picked by matching the button's visible text, so renaming a label
                    // in the layout stops that mode from being set.
                    if(st_temp.equals("Angle")){
                        primary_value = 'S';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Angle "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Enable")){
                        primary_value = 'Y';
                        servo_1_value.setText("Enable");
                    }
                    else if(st_temp.equals("Disable")){
                        primary_value = 'N';
                        servo_1_value.setText("Disable");
                    }
                    else if(st_temp.equals("Oscillate")){
                        primary_value = 'O';
                        servo_1_seek.setMax(90);
                        int t=Utils.convertInt(secondary_value);
                        if(t>90){t=90;}
                        servo_1_value.setText("Oscillate "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Increment")){
                        primary_value = 'I';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Increment till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Decrement")){
                        primary_value = 'D';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Decrement till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Scan ON")){
                        primary_value = 'W';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan ON - till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Scan OFF")){
                        primary_value = 'w';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        servo_1_seek.setProgress(0);
                    }
                    servo_1_enable.setChecked(true);

                }

            }
        });

        servo_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Each output owns four characters of the row: a mode letter, then three digits.
                // Saving 'S' with 45 on output 1 turns "0000..." into "S045...", and a disabled
                // output is written as "0000".
                StringBuilder sb = new StringBuilder(row);
                // When disabled, the value is forced to 0 so that the three digits are written as
                // "000".
                if(primary_value == '0'){secondary_value="0";}
                // Drop leading zeros so the digits below line up with the numeric value
                secondary_value = ""+Utils.convertInt(secondary_value);

                // If out is neither 1 nor 2, nothing is written and the row keeps its characters.
                if(out == 1){ sb.setCharAt(op_1, primary_value); }
                else if(out == 2){ sb.setCharAt(op_2, primary_value); }
                project_modified = true;
                if(out == 1){
                    if(Utils.convertInt(secondary_value)<10){
                        sb.setCharAt(op_1+1,'0');
                        sb.setCharAt(op_1+2,'0');
                        sb.setCharAt(op_1+3,secondary_value.charAt(0));
                    }
                    else if(Utils.convertInt(secondary_value)<100){
                        sb.setCharAt(op_1+1,'0');
                        sb.setCharAt(op_1+2,secondary_value.charAt(0));
                        sb.setCharAt(op_1+3,secondary_value.charAt(1));
                    }
                    else{
                        sb.setCharAt(op_1+1,secondary_value.charAt(0));
                        sb.setCharAt(op_1+2,secondary_value.charAt(1));
                        sb.setCharAt(op_1+3,secondary_value.charAt(2));
                    }
                }
                else if(out == 2){
                    if(Utils.convertInt(secondary_value)<10){
                        sb.setCharAt(op_2+1,'0');
                        sb.setCharAt(op_2+2,'0');
                        sb.setCharAt(op_2+3, secondary_value.charAt(0));
                    }
                    else if(Utils.convertInt(secondary_value)<100){
                        sb.setCharAt(op_2+1,'0');
                        sb.setCharAt(op_2+2,secondary_value.charAt(0));
                        sb.setCharAt(op_2+3, secondary_value.charAt(1));
                    }
                    else{
                        sb.setCharAt(op_2+1,secondary_value.charAt(0));
                        sb.setCharAt(op_2+2,secondary_value.charAt(1));
                        sb.setCharAt(op_2+3, secondary_value.charAt(2));
                    }
                }
                // The adapter is rebuilt so the list shows the edited row.
                array_output_value[i] = String.valueOf(sb);
                servo_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        servo_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing throws the edit away because the row array is left unchanged.
                // primary_value and secondary_value keep the edit until the next open reads the
                // row again.
                menu_active = false;
                servo_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    public void quiz_menu(){

        quiz_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId>0 ){
                    RadioButton r=  (RadioButton) group.findViewById(checkedId);
                    st_temp = r.getText().toString().trim();
                    // The menu labels are mapped to codes Q1 to Q5. Any other label is kept as its
                    // trimmed text.
                    if(st_temp.equals("Maths ( + ) L1")){st_temp = "Q1";}
                    else if(st_temp.equals("Maths ( + ) L2")){st_temp = "Q2";}
                    else if(st_temp.equals("Maths ( - )")){st_temp = "Q3";}
                    else if(st_temp.equals("Maths ( x )")){st_temp = "Q4";}
                    else if(st_temp.equals("Maths ( Random )")){st_temp = "Q5";}
                }
            }
        });

        quiz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_quiz_input.clear();
                // The list is replaced by a single entry. st_temp is also written by the servo
                // mode radio, so this saves whichever value was stored last.
                list_quiz_input.add(st_temp);
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete empties the list, while close below only hides the menu and leaves the
                // list as it was.
                list_quiz_input.clear();
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quiz_menu.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the RGB editor for one row and hides the list. The mode flag sits at op_3 and the
     * colour digit at op_3+2.
     */
    public void rgb_menu(int position){

        rv_row.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // '0' in the mode position means the RGB output is off; any other character counts as on.
        if (row.charAt(op_3) == '0'){
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }


        primary_value = row.charAt(op_3);
        // The colour is one digit two places after the mode flag, so it can only address indexes 0
        // to 9 of array_color.
        secondary_value = ""+row.charAt(op_3 + 2);


        // Only mode 'L' carries a colour index; for other modes the spinner keeps its earlier
        // selection.
        if (primary_value == 'L'){
            Utils.convertInt(secondary_value);
            rgb_value.setText(array_color[Utils.convertInt(secondary_value)]);
            rgb_spinner.setSelection(Utils.convertInt(secondary_value));
        }

        if (primary_value == '0'){
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        // These listeners are set again on every open and replace the earlier ones, so they always
        // act on the current position.
        rgb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                rgb_enable.setChecked(true);

                secondary_value = ""+i;
                rgb_value.setText(array_color[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With the output off, the pending colour becomes "0", so a save writes index 0 (OFF).
        if (rgb_enable.isChecked() == false){
            secondary_value = "0";
            rgb_value.setText("Do Nothing");
        }

        rgb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling changes only the mode flag and keeps secondary_value, so switching back
                // on restores the same colour.
                if (b == false){
                    primary_value = '0';
                    rgb_value.setText("Do Nothing");
                } else {
                    primary_value = 'L';
                    rgb_value.setText(array_color[Utils.convertInt(secondary_value)]);
                }
            }
        });

        rgb_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                // Set only on save, never on close.
                project_modified = true;

                // Edits go into a copy of the row taken when the menu opened and are stored back
                // only here; closing the menu drops them.
                StringBuilder new_row = new StringBuilder(row);
                new_row.setCharAt(op_3, primary_value);
                new_row.setCharAt(op_3+2, secondary_value.charAt(0));

                array_output_value[position] = String.valueOf(new_row);

                rgb_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                // A new adapter makes the list redraw from the updated array_output_value.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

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

    /**
     * Opens the delay editor for one row; the seek bar progress is the stored two-digit value.
     */
    public void delay_menu (int position){

        rv_row.setVisibility(View.GONE);
        delay_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // The delay is a two-digit field at positions 32 and 33, counted in tenths. For example
        // "25" shows as 2.5 and also sets the seek bar progress to 25. Digits that do not parse
        // read as 0.
        secondary_value = ""+row.charAt(delay)+row.charAt(delay+1);

        temp_float = Utils.convertInt(secondary_value) / 10.0F;

        delay_value.setText(""+temp_float);
        delay_seek.setProgress(Utils.convertInt(secondary_value));

        delay_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                secondary_value = ""+i;

                // Progress is shown in tenths, e.g. 13 shows as 1.3.
                temp_float = Float.parseFloat(secondary_value) / 10;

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
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder new_row = new StringBuilder(row);

                temp_int = Utils.convertInt(secondary_value);

                // One-digit values are zero-padded so the field always stays two characters wide.
                // For example progress 7 is written as "07", while 10 and up are copied digit by
                // digit.
                if (temp_int < 10){
                    new_row.setCharAt(delay, '0');
                    new_row.setCharAt(delay+1, secondary_value.charAt(0));
                }
                else {
                    new_row.setCharAt(delay, secondary_value.charAt(0));
                    new_row.setCharAt(delay+1, secondary_value.charAt(1));
                }

                array_output_value[position] = String.valueOf(new_row);

                delay_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        delay_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                delay_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * out picks the counter field. 1 reads and writes c1 (position 19); any other value shows and
     * reads c2 (position 20), but save writes c2 only when out is 2.
     */
    public void c1_menu(int position, int out){

        rv_row.setVisibility(View.GONE);
        c1_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        if (out == 1){
            tv_counter_menu_title.setText("Counter 1 Menu");
            primary_value = row.charAt(c1);
        } else {
            tv_counter_menu_title.setText("Counter 2 Menu");
            primary_value = row.charAt(c2);
        }


        // Counter ids are single characters looked up as one-character strings; when not found,
        // the spinner keeps its selection.
        temp_int = list_counter_id.indexOf(""+primary_value);

        if (temp_int >= 0)
        c1_spinner.setSelection(temp_int);

        c1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

               st_temp = list_counter_value.get(i);

               c1_value.setText(st_temp);

               // Only the first character of the id is kept, since the field is one character
               // wide.
               primary_value = list_counter_id.get(i).charAt(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        c1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder new_row = new StringBuilder(row);

                if (out == 1){
                    new_row.setCharAt(c1, primary_value);
                } else if (out == 2){
                    new_row.setCharAt(c2, primary_value);
                }

                array_output_value[position] = String.valueOf(new_row);

                c1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        c1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                c1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Opens the wireless editor. Position wire_out receives the mode flag, and the next position
     * holds the chosen data character.
     */
    public void wireless_menu(int position){

        rv_row.setVisibility(View.GONE);
        wireless_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // Always 'B', so saving writes this mode even if the row held another.
        primary_value = 'B';

        secondary_value = ""+row.charAt(wire_out+1);

        temp_int = list_iot_data.indexOf(secondary_value);

        bluetooth_spinner.setSelection(temp_int);

        // The row holds three 16-character message slots at 39–54, 55–70 and 71–86. The row must
        // be at least 87 characters long, or substring throws.
        st_display_msg_1 = row.substring(39, 39+16);
        st_display_msg_2 = row.substring(55, 55+16);
        st_display_msg_3 = row.substring(71, 71+16);

        // 'M', 'm' and '*' pick the row's own message slots 1, 2 and 3. Any other character is
        // shown through list_iot_display at the same index as in list_iot_data.
        if (secondary_value.equals("M")){
            wireless_value.setText(st_display_msg_1);
        } else if (secondary_value.equals("m")){
            wireless_value.setText(st_display_msg_2);
        } else if (secondary_value.equals("*")){
            wireless_value.setText(st_display_msg_3);
        } else {
            temp_int = list_iot_data.indexOf(secondary_value);
            if (temp_int >= 0)
                wireless_value.setText(list_iot_display.get(temp_int));
        }

        bluetooth_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Only the first character of the entry fits the one-character field.
                secondary_value = ""+list_iot_data.get(i).charAt(0);

                if (secondary_value.equals("M")){
                    wireless_value.setText(st_display_msg_1);
                } else if (secondary_value.equals("m")){
                    wireless_value.setText(st_display_msg_2);
                } else if (secondary_value.equals("*")){
                    wireless_value.setText(st_display_msg_3);
                } else {

                    st_temp = list_iot_display.get(i);

                    wireless_value.setText(st_temp);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        wireless_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder new_row = new StringBuilder(row);

                new_row.setCharAt(wire_out, primary_value);
                new_row.setCharAt(wire_out+1, secondary_value.charAt(0));

                array_output_value[position] = String.valueOf(new_row);

                wireless_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        wireless_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                wireless_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

            }
        });

    }


    /**
     * Opens the editor for IoT channel 1, a single character at position iot_ch_1.
     */
    public void iot_ch_1_menu(int position) {

        rv_row.setVisibility(View.GONE);
        iot_ch_1_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(iot_ch_1);

        st_display_msg_1 = row.substring(39, 39+16);
        st_display_msg_2 = row.substring(55, 55+16);
        st_display_msg_3 = row.substring(71, 71+16);

        // -1 when the stored character is not listed; the display lookup below is then skipped.
        temp_int = list_iot_data.indexOf(primary_value + "");

        iot_ch_1_spinner.setSelection(temp_int);

        if (primary_value == 'M'){
            iot_ch_1_value.setText(st_display_msg_1);
        } else if (primary_value  == 'm'){
            iot_ch_1_value.setText(st_display_msg_2);
        } else if (primary_value == '*'){
            iot_ch_1_value.setText(st_display_msg_3);
        } else {
            if (temp_int >= 0)
            iot_ch_1_value.setText(list_iot_display.get(temp_int));
        }

        iot_ch_1_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                primary_value = list_iot_data.get(i).charAt(0);

                if (primary_value == 'M'){
                    iot_ch_1_value.setText(st_display_msg_1);
                } else if (primary_value == 'm'){
                    iot_ch_1_value.setText(st_display_msg_2);
                } else if (primary_value == '*'){
                    iot_ch_1_value.setText(st_display_msg_3);
                } else {

                    st_temp = list_iot_display.get(i);

                    iot_ch_1_value.setText(st_temp);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        iot_ch_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder new_row = new StringBuilder(row);

                new_row.setCharAt(iot_ch_1, primary_value);

                array_output_value[position] = String.valueOf(new_row);

                iot_ch_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        iot_ch_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                iot_ch_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

            }
        });


    }

    /**
     * Opens the editor for IoT channel 2, a single character at position iot_ch_2, handled the
     * same way as channel 1.
     */
    public void iot_ch_2_menu(int position) {

        rv_row.setVisibility(View.GONE);
        iot_ch_2_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(iot_ch_2);

        st_display_msg_1 = row.substring(39, 39+16);
        st_display_msg_2 = row.substring(55, 55+16);
        st_display_msg_3 = row.substring(71, 71+16);

        temp_int = list_iot_data.indexOf(primary_value + "");

        iot_ch_2_spinner.setSelection(temp_int);

        if (primary_value == 'M'){
            iot_ch_2_value.setText(st_display_msg_1);
        } else if (primary_value == 'm'){
            iot_ch_2_value.setText(st_display_msg_2);
        } else if (primary_value == '*'){
            iot_ch_2_value.setText(st_display_msg_3);
        } else {
            if (temp_int >= 0)
            iot_ch_2_value.setText(list_iot_display.get(temp_int));
        }

        iot_ch_2_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                primary_value = list_iot_data.get(i).charAt(0);

                if (primary_value == 'M'){
                    iot_ch_2_value.setText(st_display_msg_1);
                } else if (primary_value == 'm'){
                    iot_ch_2_value.setText(st_display_msg_2);
                } else if (primary_value == '*'){
                    iot_ch_2_value.setText(st_display_msg_3);
                } else {

                    st_temp = list_iot_display.get(i);

                    iot_ch_2_value.setText(st_temp);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        iot_ch_2_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder new_row = new StringBuilder(row);

                new_row.setCharAt(iot_ch_2, primary_value);

                array_output_value[position] = String.valueOf(new_row);

                iot_ch_2_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        iot_ch_2_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                iot_ch_2_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

            }
        });


    }
    public void robot_menu(final int position){
        rv_row.setVisibility(View.GONE);
        robot_menu.setVisibility(View.VISIBLE);

        //get row from array
        row = array_output_value[position];
        row = array_output_value[position];

        //get primary value at pos 8
        if(row.charAt(op_3) == '0')
            robot_enable.setChecked(false);
        else robot_enable.setChecked(true);
        // Chars 8, 9 and 10 of the row are the robot fields: primary flag ('0' off, 'R' on), speed
        // digit and control letter.
        primary_value = row.charAt(op_3);
        speed_value = ""+row.charAt(op_3+1);
        control_value = ""+row.charAt(op_3+2);
        robot_value.setText(control_value);

        //clear radio button selection
        robot_radio.clearCheck();

        // The seek bar is zero-based while the speed is one-based. Speed '5' gives progress 4 and
        // label "5". A '0' or non-digit speed parses to 0 and is treated as 1, giving progress 0.
        if(primary_value == 'R'){
            int v= Utils.convertInt(speed_value);
            if(v==0) v=1;
            --v;
            robot_speed.setText((v+1)+"");
            robot_seek.setProgress(v);
        }
        if(primary_value == '0'){
            robot_enable.setChecked(false);
            robot_speed.setText("1");
            robot_seek.setProgress(1);
            speed_value = "1";
        }
        else robot_enable.setChecked(true);

        // These listeners are attached only after the initial values are set. That keeps the setup
        // calls above from firing this call's handlers.
        robot_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed_value = (progress+1)+"";
                robot_enable.setChecked(true);
                robot_speed.setText((progress+1)+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // A disabled robot row always opens with speed 1.
        if(!robot_enable.isChecked()) {
            speed_value = "1";
            robot_speed.setText("1");
        }

        robot_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    primary_value = '0';
                    robot_speed.setText("1");
                }
                else {
                    primary_value = 'R';
                    robot_speed.setText(""+Utils.convertInt(speed_value));
                }
            }
        });

        robot_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;
                StringBuilder temp = new StringBuilder(row);
                // Control "S" always saves speed '0', whatever the seek bar shows.
                if(control_value.equals("S")) speed_value = "0";
                temp.setCharAt(op_3, primary_value);
                // The speed field is one character wide, so only the first character of
                // speed_value is written.
                temp.setCharAt(op_3+1, speed_value.charAt(0));
                temp.setCharAt(op_3+2, control_value.charAt(0));
                array_output_value[position] = String.valueOf(temp);

                robot_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                // The adapter is rebuilt so the list redraws from the edited array.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        robot_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the edit. The array row stays unchanged, and the next open
                // re-reads it.
                menu_active = false;
                robot_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

        robot_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // clearCheck() reports -1 through this listener, so only real ids change the
                // control value.
                if(checkedId > 0){
                    RadioButton radio = radioGroup.findViewById(checkedId);
                    control_value = radio.getText().toString().trim();
                    robot_value.setText(control_value);
                    robot_enable.setChecked(true);
                }
            }
        });
    }

    public void custom_message_menu(final int position)
    {
        custom_msg_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        // The three messages sit at chars 39-54, 55-70 and 71-86, 16 chars each. The row must be
        // at least 87 chars long.
        st_display_msg_1 = row.substring(39, 55).trim();
        st_display_msg_2 = row.substring(55, 71).trim();
        st_display_msg_3 = row.substring(71, 87).trim();

        // The 16-char limit matches the message slot width.
        et_c_msg_1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        et_c_msg_2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        et_c_msg_3.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });

        et_c_msg_1.setText(st_display_msg_1);
        et_c_msg_2.setText(st_display_msg_2);
        et_c_msg_3.setText(st_display_msg_3);

        custom_msg_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_display_msg_1 = "                  ";
                st_display_msg_2 = "                  ";
                st_display_msg_3 = "                  ";

                // Padding with 18 spaces and then cutting to 16 makes every slot exactly 16 chars.
                // For example, "Hi" becomes "Hi" followed by 14 spaces, so the loop below never
                // runs past the text.
                st_display_msg_1 = et_c_msg_1.getText().toString()+"                  ";
                st_display_msg_2 = et_c_msg_2.getText().toString()+"                  ";
                st_display_msg_3 = et_c_msg_3.getText().toString()+"                  ";

                st_display_msg_1 = st_display_msg_1.substring(0, 16);
                st_display_msg_2 = st_display_msg_2.substring(0, 16);
                st_display_msg_3 = st_display_msg_3.substring(0, 16);

                menu_active = false;
                project_modified = true;
                StringBuilder temp = new StringBuilder(row);
                for (int i = 0; i < 16; i++) {
                    temp.setCharAt(i + 39, st_display_msg_1.charAt(i));
                    temp.setCharAt(i + 55, st_display_msg_2.charAt(i));
                    temp.setCharAt(i + 71, st_display_msg_3.charAt(i));
                }
                array_output_value[position] = String.valueOf(temp);

                custom_msg_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        c_msg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                custom_msg_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }

    public void display_menu(final int position) {
        display_menu.setVisibility(View.VISIBLE);
        //get row from array
        row = array_output_value[position];

        first = row.charAt(display);
        second = row.charAt(display+1);
        third = row.charAt(display+2);
        // The fourth char is always saved as '0'. The flag is forced to '2' here and is only reset
        // to '0' on save when both lines are '0'.
        fourth = '0';
        first = '2';

        // The spinners are positioned by looking each stored code up in list_display_id. That list
        // must be index-aligned with list_display_demo.
        int z = list_display_id.indexOf(""+second);
        display_spinner_1.setSelection(z);
        z = list_display_id.indexOf(""+third);
        display_spinner_2.setSelection(z);

        // These are kept untrimmed, unlike in the custom message menu, so the preview shows the
        // full 16-char slot.
        st_display_msg_1 = row.substring(39, 55);
        st_display_msg_2 = row.substring(55, 71);
        st_display_msg_3 = row.substring(71, 87);

        // Codes 'M', 'm' and '*' select message slot 1, 2 or 3. Any other code hides the message
        // preview.
        if(second == 'M'){
            et_msg_1.setVisibility(View.VISIBLE);
            et_msg_1.setText(st_display_msg_1);
        }
        else if(second == 'm'){
            et_msg_1.setVisibility(View.VISIBLE);
            et_msg_1.setText(st_display_msg_2);
        }
        else if(second == '*'){
            et_msg_1.setVisibility(View.VISIBLE);
            et_msg_1.setText(st_display_msg_3);
        }
        else {
            et_msg_1.setVisibility(View.GONE);
            et_msg_1.setText("");
        }

        if(third == 'M'){
            et_msg_2.setVisibility(View.VISIBLE);
            et_msg_2.setText(st_display_msg_1);
        }
        else if(third == 'm'){
            et_msg_2.setVisibility(View.VISIBLE);
            et_msg_2.setText(st_display_msg_2);
        }
        else if(third == '*'){
            et_msg_2.setVisibility(View.VISIBLE);
            et_msg_2.setText(st_display_msg_3);
        }
        else {
            et_msg_2.setVisibility(View.GONE);
            et_msg_2.setText("");
        }

        display_spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                st_temp = list_display_demo.get(i);
                display_tv_1.setText(st_temp);
                // The chosen code is the first char of the id at the same index as the demo text.
                second = list_display_id.get(i).charAt(0);
                if(second == 'M'){
                    et_msg_1.setVisibility(View.VISIBLE);
                    et_msg_1.setText(st_display_msg_1);
                }
                else if(second == 'm'){
                    et_msg_1.setVisibility(View.VISIBLE);
                    et_msg_1.setText(st_display_msg_2);
                }
                else if(second == '*'){
                    et_msg_1.setVisibility(View.VISIBLE);
                    et_msg_1.setText(st_display_msg_3);
                }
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
                third = list_display_id.get(i).charAt(0);
                if(third == 'M'){
                    et_msg_2.setVisibility(View.VISIBLE);
                    et_msg_2.setText(st_display_msg_1);
                }
                else if(third == 'm'){
                    et_msg_2.setVisibility(View.VISIBLE);
                    et_msg_2.setText(st_display_msg_2);
                }
                else if(third == '*'){
                    et_msg_2.setVisibility(View.VISIBLE);
                    et_msg_2.setText(st_display_msg_3);
                }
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
            public void onClick(View v) {
                // With no content on either line, the display flag is cleared.
                if(second == '0' && third == '0') first = '0';
                menu_active = false;
                project_modified = true;
                StringBuilder temp = new StringBuilder(row);
                temp.setCharAt(display, first);
                temp.setCharAt(display+1,second);
                temp.setCharAt(display+2, third);
                temp.setCharAt(display+3, fourth);
                array_output_value[position] = String.valueOf(temp);

                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        display_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }

    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        JsonArrayRequest jsonArrayReq = new JsonArrayRequest(url_get_project_detail + project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            ll_logo.setVisibility(View.VISIBLE);
                            jsonResponse = "";
                            // If the array holds several objects, each overwrites the same fields,
                            // so the last object wins.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = (JSONObject) response.get(i);
                                row_count = jsonObject.getString("row_count").trim();
                                first_row = jsonObject.getString("first_row").trim();
                                project_title = jsonObject.getString("title").trim();

                                in_12_code = Utils.convertInt(jsonObject.getString("in_12_code").trim());
                                distance_code = Utils.convertInt(jsonObject.getString("distance_code").trim());

                                st_code = jsonObject.getString("code");
                                code_uid = jsonObject.getString("uid");
                                code_mode = jsonObject.getString("mode");
                                // An empty device_type keeps the current selected_device_id, which
                                // starts at 1.
                                if (!jsonObject.getString("device_type").isEmpty())
                                    selected_device_id = Utils.convertInt(jsonObject.getString("device_type"));
                            }

                            // The share button shows only when the project's uid matches the
                            // current user's uid.
                            if(!code_uid.equals(st_uid)){
                                iv_share.setVisibility(View.GONE);
                            }
                            else {
                                iv_share.setVisibility(View.VISIBLE);
                                iv_share.startAnimation(slide_left);
                            }

                            // Device ids outside 1 to 4 leave the label as it was.
                            if(selected_device_id == 1)
                                tv_selected_device.setText("TS-Brain Board");
                            else if(selected_device_id == 2)
                                tv_selected_device.setText("eV Engine");
                            else if(selected_device_id == 3)
                                tv_selected_device.setText("TinkerBook - V1");
                            else if(selected_device_id == 4)
                                tv_selected_device.setText("TinkerBot");

                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);

                            // each stored row takes 100 chars, of which the first 11 are skipped
                            if(st_code.length() > 1) {
                                int l = Utils.convertInt(row_count);

                                int c = 0;
                                // Copies at most row_count - 1 rows into slots 1 onward, and stops
                                // early when the array or the code string runs out. For example,
                                // row_count "3" with a 200-char code fills slots 1 and 2 from
                                // offsets 0 and 100, and each slot gets 89 chars.
                                for(int i = 0; i < l-1 && i+1 < array_output_value.length && c+100 <= st_code.length(); i++) {
                                    array_output_value[i+1] = st_code.substring(c+11, c+100);
                                    c += 100;
                                }
                            }

                            // Slot 1 holds the start-up line. Any content other than this
                            // all-default row turns the start-up option on.
                            if(!array_output_value[1].equals("000000000000000000000000000000000000000                                                 0")){
                                flag_start_up_line = true;
                                enable_start_up.setChecked(true);
                            }

                            // Slot 2 holds the default line, tested against the same all-default
                            // row.
                            if(!array_output_value[2].equals("000000000000000000000000000000000000000                                                 0")){
                                flag_default_line = true;
                                enable_default_line.setChecked(true);
                            }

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

        requestQueue.add(jsonArrayReq);
    }


    /**
     * Reads the status for st_device_id and shows success or failure with a sound and icon.
     * requestQueue must already be created before this is called.
     */
    public void volleyCodeStatus() throws JSONException {

        JsonArrayRequest req = new JsonArrayRequest(url_get_code_status + st_device_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);
                            // Parsing json array response
                            // loop through each json object
                            jsonResponse = "";
                            // Only the last object's code and mode are kept. An empty array leaves
                            // the values from the previous poll, and the initial empty strings
                            // lead to the failure branch.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                                test_code = jsonObject.getString("code").trim();
                                test_mode = jsonObject.getString("mode").trim();

                            }

                            // Device 3 is judged by its mode and every other device by its code,
                            // and "0" counts as success in both. Every outcome, including a JSON
                            // error, sets counter to 115. The network error path only shows a
                            // toast.
                            if (selected_device_id == 3 && test_mode.equals("0")) {
                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }

                                mPlayer.release();
                                mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(100);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_success);
                                iv_success.setVisibility(View.VISIBLE);

                            } else if (selected_device_id != 3 && test_code.equals("0")) {
                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }

                                mPlayer.release();
                                mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(100);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_success);
                                iv_success.setVisibility(View.VISIBLE);

                            } else {

                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }
                                mPlayer.release();
                                mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(0);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_failed);
                                iv_success.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();

                            if (mPlayer.isPlaying()) {
                                mPlayer.stop();
                            }
                            mPlayer.release();
                            mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                            mPlayer.start();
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
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(req);

    }


    /**
     * Posts the student and project details. Only a reply whose "error" is an empty string hides
     * the share menu and opens the WhatsApp share. A reply without an "error" key throws, which
     * lands in the JSON error toast.
     */
    public void volleyAssignment() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_assignment,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_share_menu.setVisibility(View.GONE);
                                sendWhatsApp();
                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            // Volley asks for the params when it builds the request body, so the fields are read
            // at send time, not when this method is called.
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("u_id", st_uid);
                params.put("name", st_name);
                params.put("school", st_school);
                params.put("class", st_class);
                params.put("phone", st_phone);
                params.put("city", st_city);
                params.put("state", st_state);
                params.put("p_title", project_title);
                params.put("p_id", project_id);

                return params;
            }

        };

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    public void sendWhatsApp() {
        String mobileNumber = "+910000000000";

        String message;
        boolean installed;
        // The message is passed through Uri.encode so that its spaces and line breaks survive
        // inside the query string.
        message = "Hello Tinker Teacher, " + "\nI'am " + st_name + "\nSchool : " + st_school + "\nClass : " + st_class + "\n\nHere I'm sharing Project code done by Me.\nProject title : " + project_title + "\nProject ID : " + project_id + "\n";

        installed = true;
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(message)));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Whats app not installed on your device",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Saves the project's code rows. in_12_code and distance_code go out as decimal text, which is
     * "-1" while they are unset.
     */
    public void volleyUpdateCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_update_code,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            // The success toast is skipped while the upload panel is on screen.
                            // project_modified is cleared only on a server success, so a failed
                            // save leaves it set.
                            if (res.getString("error").length() == 0) {
                                if(ll_upload_code.getVisibility()!=View.VISIBLE){
                                    Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                }
                                project_modified = false;
                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("pro_id", project_id);
                params.put("row_count", row_count);
                params.put("in_12_code", String.valueOf(in_12_code));
                params.put("distance_code", String.valueOf(distance_code));
                params.put("code", st_code);


                return params;
            }

        };

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Sends st_upload_code for st_device_id. On success it shows the download panel, hides the
     * Wi-Fi scan panel and starts the countdown.
     */
    public void volleyUploadCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_upload_code,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_download_code.setVisibility(View.VISIBLE);
                                scan_wifi_ll.setVisibility(View.GONE);
                                start_count_down();

                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("device_id", st_device_id);
                params.put("code", st_upload_code);


                return params;
            }

        };

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as volleyUploadCode, but it sends code_mode and leaves the Wi-Fi scan panel as it
     * is.
     */
    public void volleyUploadMode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_upload_mode,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_download_code.setVisibility(View.VISIBLE);
                                start_count_down();

                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("device_id", st_device_id);
                params.put("mode", code_mode);


                return params;
            }

        };

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Splits a 98 character first row into fixed-width fields by position. Chars 20 to 26 are not
     * read and value_reserve_1 is reset to zeros instead, char 38 is skipped, and nothing after
     * index 42 is used here. Any other length keeps the previous values, and
     * decode_input_conditions runs in every case.
     */
    public void decode_first_row(){

        // A 48 character first row is the old code layout, 98 characters the current one
        if(first_row.length()==48){
            Toast.makeText(this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        }else if(first_row.length() == 98){

            value_wire_in = first_row.charAt(0) + "";
            value_in_1 = first_row.charAt(1) + "" + first_row.charAt(2);
            value_in_2 = first_row.charAt(3) + "" + first_row.charAt(4);
            value_in_3 = first_row.substring(5, 9);
            value_out_1 = first_row.substring(9, 13);
            value_out_2 = first_row.substring(13, 17);
            value_out_3 = first_row.substring(17, 20);
            // value_bot is the first two characters of the same span as value_out_3, and
            // value_bot_speed is its third, so all three change together.
            value_bot = first_row.substring(17, 19);
            value_bot_speed = first_row.charAt(19) + "";
            value_reserve_1 = "0000000";
            value_ip = first_row.charAt(27) + "";
            value_c1 = first_row.charAt(28) + "";
            value_c2 = first_row.charAt(29) + "";
            value_timer = first_row.charAt(30) + "";
            value_clock = first_row.substring(31, 36);
            value_wire_out = first_row.charAt(36) + "" + first_row.charAt(37);
            value_audio = first_row.charAt(39) + "" + first_row.charAt(40);
            value_disp = first_row.charAt(41) + "" + first_row.charAt(42);
            value_reserve_2 = "00000";
        }else{
            Toast.makeText(this, "New project", Toast.LENGTH_SHORT).show();
        }

        decode_input_conditions();
    }


    /**
     * in_12_code and distance_code select a start index in list_input_value, and the entries after
     * it are copied. For example in_12_code 3 copies indexes 4 and 5, and distance_code 40 copies
     * 41 to 51, so list_input_value needs at least 52 entries then. Any other code, including the
     * default -1, leaves that pair of lists as it was rather than clearing it.
     */
    public void decode_input_conditions(){


        if(in_12_code == 0 || in_12_code == 3){

            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (int i = 0; i < 2; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        }else if(in_12_code == 6 || in_12_code == 11){

            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (int i = 0; i < 4; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        }

        if(distance_code == 16){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 3; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 20){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 4; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 25){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 5; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 31){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 8; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 40){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 11; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }

        // The loop runs row_count minus one times, and a missing or non-numeric row_count gives 0,
        // so it does not run. For example row_count "3" reads the type letter at indexes 1 and
        // 101. The saved conditions are read only at load, before update_input first fills the
        // combined list; later calls (a hardware select or delete) keep the lists as edited.
        if(st_code.length() > 1 && list_input_combined.isEmpty()){

            int index_code = 0;
            int code_loop = Utils.convertInt(row_count);
            // Code rows are 100 characters each; the letter after the first one tells the row type
            for (int a = 0; a < code_loop-1; a++) {

                char cc = st_code.charAt(index_code + 1);

                if (cc == 'C' || cc == '1' || cc == '2'  || cc == 'T') {

                    // Keeps five characters starting at the type letter for C, 1, 2 and T rows.
                    // The B, I, R and Q rows below keep two.
                    list_virtual_input.add(st_code.substring(index_code + 1, index_code + 6));
                }

                if (cc == 'B' || cc == 'I' || cc == 'R') {

                    list_bluetooth_input.add(st_code.substring(index_code + 1, index_code + 3));
                }

                if (cc == 'Q') {

                    list_quiz_input.add(st_code.substring(index_code + 1, index_code + 3));
                }

                index_code = index_code + 100;
            }

        }

        update_input();
    }



    /**
     * Rebuilds the combined input lists from scratch on every call. Order is fixed: placeholder,
     * start-up, default, 1/2 inputs, distance, virtual, bluetooth. A quiz input then replaces the
     * whole set.
     */
    public void update_input() {


        list_input_combined.clear();
        list_input_combined_display.clear();

        // Index 0 is a blank placeholder, and indexes 1 and 2 are always start-up and default.
        // Code and display lists are filled in lockstep, so position i in one matches position i
        // in the other.
        list_input_combined.add("");
        list_input_combined_display.add("");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Start-up condition");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Default condition");



        if (list_input_1_2_value.size() > 0) {

            // The display list is read with the same index, so it must be at least as long as the
            // value list. The same holds for the distance lists below.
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


                // Five-character virtual inputs plus "00000" give the same 10-character width as
                // the start-up and default codes.
                list_input_combined.add(list_virtual_input.get(i) + "00000");


                // Every virtual input must match one of the counter, timer or time patterns here.
                // An entry that matches none adds a code but no display text, and the two combined
                // lists then drift out of step. Each entry needs at least five characters, or
                // charAt(4) throws.
                if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("counter_1 > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_1 < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_1 = " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("counter_2 > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_2 < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_2 = " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                // 'T' entries are the timer conditions that the Py code editor adds.
                if (list_virtual_input.get(i).charAt(0) == 'T' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("timer > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == 'T' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("timer < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == 'T' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("timer = " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }


                // A 'C' entry is a time: characters 1-2 and 3-4 form the two halves. For example,
                // "C0930" shows as "time = 09 : 30".
                if (list_virtual_input.get(i).charAt(0) == 'C') {
                    list_input_combined_display.add("time = " + list_virtual_input.get(i).charAt(1) + list_virtual_input.get(i).charAt(2) + " : " + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }


            }
        }

        if (list_bluetooth_input.size() > 0) {

            for (int i = 0; i < list_bluetooth_input.size(); i++) {

                // Bluetooth entries are two characters (source letter plus value). Eight zeros pad
                // them to 10.
                list_input_combined.add(list_bluetooth_input.get(i) + "00000000");

                String w = "";

                if (list_bluetooth_input.get(i).charAt(0) == 'B') {
                    w = "bluetooth_data = ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'I') {
                    w = "iot_data = ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'R') {
                    w = "ir_remote_data = ";
                }

                list_input_combined_display.add(w + list_bluetooth_input.get(i).charAt(1));

            }
        }

        // quiz_input

        Toast.makeText(ActivityCodeSpace.this, "" + list_quiz_input, Toast.LENGTH_SHORT).show();

        // A quiz input overrides everything else. All other input lists are emptied and in_12_code
        // and distance_code go back to -1. Only the first quiz entry is used, and it yields
        // exactly two rows: true and false.
        if (list_quiz_input.size() > 0) {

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

            if (list_quiz_input.get(0).charAt(1) == '1') {
                st_temp = "Quiz Add L1 : ";
            } else if (list_quiz_input.get(0).charAt(1) == '2') {
                st_temp = "Quiz Add L2 : ";
            } else if (list_quiz_input.get(0).charAt(1) == '3') {
                st_temp = "Quiz Sub : ";

            } else if (list_quiz_input.get(0).charAt(1) == '4') {
                st_temp = "Quiz Mul : ";

            } else if (list_quiz_input.get(0).charAt(1) == '5') {
                st_temp = "Quiz Random : ";

            }


            // The second character of the quiz entry picks the label. An unmatched character keeps
            // whatever st_temp held before. Codes are padded to 10 characters, so a 2-character
            // entry plus "T0000000" makes 10.
            list_input_combined.add(list_quiz_input.get(0) + "T0000000");
            list_input_combined_display.add(st_temp + " true");

            list_input_combined.add(list_quiz_input.get(0) + "F0000000");
            list_input_combined_display.add(st_temp + " false");


        }


        myAdapter = new MyAdapter();
        rv_row.setAdapter(myAdapter);

    }

    // Offline only when neither mobile nor wifi is connected; a missing network type counts as not connected
    public boolean internet_state() {

        boolean haveConnected = true;

        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Offline only when both types are not CONNECTED. A CONNECTING network counts as
            // offline. If a network type is missing, getNetworkInfo yields null and that type counts
            // as not connected.
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED)
                    && (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
                haveConnected = false;
            }

            return haveConnected;
        } catch (NullPointerException e) {
            return true;
        }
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



        // counter is shared by both stages and must be reset before each timer starts.
        counter = 0;


        // 2500 ms at 25 ms per tick gives about 100 ticks, roughly one percent each. Ticks can be
        // dropped, so onFinish forces 100 before chaining to the second stage.
        c = new CountDownTimer(2500, 25) {
            @Override
            public void onTick(long millisUntilFinished) {


                counter++;
                progress_bar_up.setProgress(counter);

            }

            @Override
            public void onFinish() {

                progress_bar_up.setProgress(100);
                iv_success_up.setVisibility(View.VISIBLE);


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

        // 40000 ms at 300 ms per tick allows about 133 ticks. Ticks 1-80 show 1-80%, tick 81 makes
        // the status request once, and tick 130 cancels at about 39 s. That is before the timer
        // ends, so the empty onFinish does not run after a cancel.
        c = new CountDownTimer(40000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {


                counter++;


                // Progress stops at 80% here. Nothing in this timer moves it further.
                if (counter <= 80) {
                    progress_bar.setProgress(counter);
                    tv_progress.setText(String.valueOf(counter + "%"));
                } else if (counter == 81) {
                    try {
                        volleyCodeStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (counter == 130) {
                    c.cancel();


                }
            }


            @Override
            public void onFinish() {
            }
        }.start();

    }

    // Removes trailing spaces
    public String trimEnd(String str) {
        int len = str.length();
        int st = 0;


        // Only the space character is removed, not tabs or newlines. For example, "ab  " gives
        // "ab", and an all-space or empty string gives "".
        while ((st < len) && (str.charAt(len - 1) == ' ')) {
            len--;
        }

        return str.substring(0, len);
    }


    // FUN

    public void fun_clear_code() {


        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
        // The dialog cannot be dismissed by back or outside taps, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false);
        builder
                .setMessage("Do you want to CLEAR this project?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        clear_array_output_value();
                        // Marks the project modified so that leaving afterwards warns that the
                        // code is not saved.
                        project_modified = true;

                        myAdapter = new MyAdapter();
                        rv_row.setAdapter(myAdapter);


                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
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

    public void fun_save_code() {


        // When offline, the menu stays open and nothing is generated. Only the no-internet panel
        // appears.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");

        } else {
            ll_menu.setVisibility(View.GONE);
            iv_menu.setImageResource(R.drawable.icon_menu);
            menu_status = false;

            generate_code();
        }
    }

    /**
     * Generates the code first, then swaps the side menu for the upload choices (Wi-Fi and USB).
     */
    public void fun_save_and_open_upload_menu() {

        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");

        } else {
            generate_code();
            iv_menu.setImageResource(R.drawable.icon_menu);
            ll_menu.setVisibility(View.GONE);
            ll_menu.clearAnimation();
            ll_upload_code.setVisibility(View.VISIBLE);
            cv_upload.startAnimation(slide_left);
            cv_upload_USB.startAnimation(slide_left);
            upload_menu_flag = true;
        }
    }

    public void fun_upload_code_to_db_wifi() {

        // The id is trimmed and upper-cased before validation, so stored ids are always upper
        // case.
        st_device_id = et_device_id.getText().toString().trim().toUpperCase();


        // validateString signals success by a message containing "Thank you!". Any other message
        // is shown as the field error.
        if (validateString(st_device_id, selected_device_id).contains("Thank you!")) {

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

            // The device id is saved before the connectivity check, so it is kept even when the
            // upload stops for lack of internet. commit() writes synchronously.
            et = sp.edit();
            et.putString("st_device_id", st_device_id);
            et.commit();



            if (!internet_state()) {
                ll_no_internet.setVisibility(View.VISIBLE);
                bt_reload.setText("RETRY");

            } else {


                et = sp.edit();
                et.putString("st_device_id", st_device_id);
                et.commit();


                generate_upload_code();
            }


        } else {
            et_device_id.setError(validateString(st_device_id, selected_device_id));

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

        }
    }

    public void fun_upload_mode_to_db_wifi() {

        st_device_id = et_device_id.getText().toString().trim().toUpperCase();

        if (validateString(st_device_id, selected_device_id).contains("Thank you!")) {

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

            et = sp.edit();
            et.putString("st_device_id", st_device_id);
            et.commit();

            if (!internet_state()) {
                ll_no_internet.setVisibility(View.VISIBLE);
                bt_reload.setText("RETRY");

            } else {

                // Opens the scan overlay with the upload button disabled. The device is marked
                // offline until dev_status drives a fresh check.
                scan_wifi_ll.setVisibility(View.VISIBLE);

                scan_wifi_text.setVisibility(View.INVISIBLE);
                scan_wifi_gif.setVisibility(View.INVISIBLE);
                scan_wifi_img.setVisibility(View.GONE);

                scan_wifi_upload_bt.setEnabled(false);

                is_device_online = false;

                dev_status = true;


            }


        } else {
            et_device_id.setError(validateString(st_device_id, selected_device_id));

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

        }

    }

    public void fun_open_side_menu() {



        // Toggles the side menu. menu_status must match ll_menu visibility, which is why every
        // dialog button resets all three together.
        if (menu_status == false) {
            iv_menu.setImageResource(R.drawable.icon_clear);
            ll_menu.setVisibility(View.VISIBLE);


            bt_clear.startAnimation(slide_right_fast);
            bt_save.startAnimation(slide_right_fast);
            bt_upload.startAnimation(slide_right_fast);
            bt_design_space.startAnimation(slide_right_fast);
            menu_status = true;


        } else {
            iv_menu.setImageResource(R.drawable.icon_menu);
            ll_menu.setVisibility(View.GONE);
            ll_menu.clearAnimation();
            menu_status = false;
        }
    }

    public void fun_go_back_to_designspace() {


        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
        builder.setCancelable(false);

        // The two branches differ only in the message. The navigation is the same.
        if (project_modified) {


            builder.setMessage("Code not saved!!\nDo you want to go back to {DesignSpace} ?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            // Device ids 1-4 choose the design screen and pass project_id as "id".
                            // Any other id opens nothing, but the activity still finishes.
                            if (selected_device_id == 1) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBrain.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 2) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignEV.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 3) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBook1.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 4) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBot.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            }

                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();


        } else {
            builder.setMessage("Do you want to close {CodeSpace} ?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            if (selected_device_id == 1) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBrain.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 2) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignEV.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 3) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBook1.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 4) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBot.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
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

    /**
     * Opens a 24-hour time picker preset to the current time and writes the choice into et_clock
     * as "HH:MM", which fun_add_clock_code later reads.
     */
    public void fun_open_clock_menu(){

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(ActivityCodeSpace.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Set on every confirmed pick, even when the same time is chosen again.
                project_modified = true;
                // This local shadows the field st_time, so picking a time never changes the field.
                String st_time = "";
                // Hours and minutes are zero-padded to two digits so the text is always five
                // characters, e.g. 7 and 5 give "07:05", which fun_add_clock_code's length check
                // needs.
                if(selectedHour<10)
                {
                    st_time = "0";
                }

                st_time = st_time + selectedHour;
                st_time = st_time + ":";

                if(selectedMinute<10)
                {
                    st_time = st_time + "0";
                }

                st_time = st_time + selectedMinute;

                et_clock.setText(st_time);

            }
        }, hour, minute, true);// 24 hour time
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling restores the placeholder, which fun_add_clock_code refuses as
                // "Invalid time", so a cancelled pick can never be added as a clock condition.
                et_clock.setText("HH:MM");
            }
        });
        mTimePicker.show();


    }

    /**
     * Lets the user pick a remote button; the picker position indexes tv_remote_id, and the single
     * code found there goes into tv_bt_data for fun_add_wireless_code.
     */
    public void fun_open_tv_remote_menu()
    {

        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Remote button title");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Remote button title");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // The range 0..20 must match the 21 entries of tv_remote_id, and tv_remote_title needs a
        // label for each of those positions.
        np.setMaxValue(20);
        np.setMinValue(0);
        np.setDisplayedValues(tv_remote_title);
        // Without wrapping, scrolling past the last entry cannot jump back to the first.
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                // Position n selects the code, e.g. position 11 gives "0".
                tv_bt_data.setText(tv_remote_id[n]);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing this way leaves tv_bt_data and project_modified unchanged.
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * Fills tv_bt_data with one upper-case letter for a wireless condition.
     */
    public void fun_open_capital_letter_menu()
    {
        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Capital letter");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Capital letter");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        final String[] alphabet = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // The maximum must stay at alphabet.length - 1, since the chosen position indexes alphabet
        // directly.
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

                project_modified = true;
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

    /**
     * Fills tv_bt_data with one lower-case letter for a wireless condition.
     */
    public void fun_open_small_letter_menu()
    {
        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Small letter");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Small letter");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        final String[] alphabet = new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        // Must stay at alphabet.length - 1 for the same indexing reason as the capital letter
        // menu.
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

                project_modified = true;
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

    /**
     * Digits stop at 9 so the result is always one character, the only length
     * fun_add_wireless_code accepts.
     */
    public void fun_open_number_menu()
    {
        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Number");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Number");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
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

                project_modified = true;
                int n = np.getValue();
                tv_bt_data.setText(""+n);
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

    // ************************* counter 1 menu **************************************************//

    public void fun_counter_1_menu(){

        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Set COUNTER 1 value");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Set COUNTER 1 value");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // The upper bound of 999 keeps the text at most three digits, which the counter condition
        // handlers pad to three.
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

                project_modified = true;
                int n = np.getValue();
                et_c1.setText(""+ n);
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

    // ***********************************************************************************************//

    // ************************* counter 2 menu **************************************************//

    public void fun_counter_2_menu(){

        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Set COUNTER 2 value");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Set COUNTER 2 value");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // Same 0..999 bound as counter 1, for the same three-digit padding.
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

                project_modified = true;
                int n = np.getValue();
                et_c2.setText(""+ n);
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

    // ***********************************************************************************************//

    // ******************************************* Add wireless condition ****************************//
    public void fun_add_wireless_code(){
        // The trimmed text must be exactly one character, the letter, digit or remote code set by
        // one of the pickers.
        st_temp = tv_bt_data.getText().toString().trim();
        if(st_temp.length() == 1 && !st_temp.equals(" ")){
            // The stored code is st_wire_type followed by that character, e.g. "B" and "5" give
            // "B5"; a code already in the list is refused.
            if(list_bluetooth_input.indexOf(st_wire_type+ st_temp)==-1){
                project_modified = true;
                // Resetting to a single space makes the trimmed text empty, so repeating the add
                // without a new pick fails as "Invalid length".
                tv_bt_data.setText(" ");
                add_bluetooth_input(st_wire_type + st_temp);
            }
            else{
                tv_bt_data.setText(" ");
                tv_bt_data.setError("This Wireless condition already exist");
                Toast.makeText(ActivityCodeSpace.this,"This Wireless condition already exist",Toast.LENGTH_SHORT).show();
            }

        }
        else{
            tv_bt_data.setText(" ");
            tv_bt_data.setError("Invalid length");
            Toast.makeText(ActivityCodeSpace.this,"Invalid length",Toast.LENGTH_SHORT).show();
        }
    }

    // ***********************************************************************************************//

    // ******************************************* Add clock condition ****************************//
    public void fun_add_clock_code(){
        // Clock codes are "C" plus the time without its colon, e.g. "07:05" gives "C0705".
        st_temp = et_clock.getText().toString().trim();
        // "HH:MM" is the placeholder shown when no time was picked
        if(st_temp.length() == 5 && !st_temp.equals("HH:MM")){
            st_temp = st_temp.replace(":","");
            // Duplicates are checked against list_virtual_input, which also holds the counter
            // codes; the "C" prefix keeps them apart.
            if(list_virtual_input.indexOf("C"+st_temp)==-1){
                add_virtual_input("C" + st_temp);
                project_modified = true;
            }
            else{
                et_clock.setError("This clock condition already exist");
                Toast.makeText(ActivityCodeSpace.this,"This clock condition already exist",Toast.LENGTH_SHORT).show();
            }

        }
        else{
            // Unlike the other failures, this one sets only the field error and shows no toast.
            et_clock.setError("Invalid time");
        }
    }

    // *************************************************************************************//

    // ******************************************* C1 ==> Add Condition *************************//
    public void fun_c1_equal_condition(){
        // Counter 1 codes are "1", a comparison letter, then the value zero-padded to three
        // digits: "7" gives "1E007", "42" gives "1E042", "999" gives "1E999".
        st_temp = et_c1.getText().toString().trim();
        // An empty field does nothing at all, with no error or toast.
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                // Padding makes each value map to one code, so this duplicate check cannot be
                // bypassed by a shorter form of the same number.
                if(list_virtual_input.indexOf("1E00"+st_temp)==-1){
                    add_virtual_input("1E00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("1E0"+st_temp)==-1){
                    add_virtual_input("1E0" + st_temp);
                    project_modified = true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("1E"+st_temp)==-1){
                    project_modified = true;
                    add_virtual_input("1E" + st_temp);
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                // Reached only when the text is longer than three characters.
                et_c1.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same padding and checks as the equal condition, with "L" as the comparison letter, e.g. "5"
     * gives "1L005".
     */
    public void fun_c1_less_condition(){
        st_temp = et_c1.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("1L00"+st_temp)==-1){
                    add_virtual_input("1L00" + st_temp);
                    project_modified = true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("1L0"+st_temp)==-1){
                    add_virtual_input("1L0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("1L"+st_temp)==-1){
                    add_virtual_input("1L" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c1.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same padding and checks as the equal condition, with "G" as the comparison letter, e.g. "12"
     * gives "1G012".
     */
    public void fun_c1_greater_condition(){
        st_temp = et_c1.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("1G00"+st_temp)==-1){
                    add_virtual_input("1G00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("1G0"+st_temp)==-1){
                    add_virtual_input("1G0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("1G"+st_temp)==-1){
                    add_virtual_input("1G" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c1.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    // **************************************************////////////////////////**************************//

    // ******************************************* C2 ==> Add Condition *************************//
    public void fun_c2_equal_condition(){
        // Counter 2 codes use a leading "2" in place of "1", so "7" gives "2E007"; an empty field
        // again does nothing.
        st_temp = et_c2.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("2E00"+st_temp)==-1){
                    add_virtual_input("2E00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("2E0"+st_temp)==-1){
                    add_virtual_input("2E0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("2E"+st_temp)==-1){
                    add_virtual_input("2E" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c2.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Counter 2 "less" codes, e.g. "30" gives "2L030".
     */
    public void fun_c2_less_condition(){
        st_temp = et_c2.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("2L00"+st_temp)==-1){
                    add_virtual_input("2L00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("2L0"+st_temp)==-1){
                    add_virtual_input("2L0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("2L"+st_temp)==-1){
                    add_virtual_input("2L" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c2.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Counter 2 "greater" codes, e.g. "250" gives "2G250".
     */
    public void fun_c2_greater_condition(){
        st_temp = et_c2.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("2G00"+st_temp)==-1){
                    add_virtual_input("2G00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("2G0"+st_temp)==-1){
                    add_virtual_input("2G0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("2G"+st_temp)==-1){
                    add_virtual_input("2G" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c2.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    // *************************************************/////////////////////////////**********************//

    // ********************************** SHOW ALERT DIALOG WHEN ENABLE DEFAULT LINE ***********************//
    public void fun_enable_default_line(){
        // Set before the dialog, so the project counts as modified even if the user answers No or
        // the flag is already set.
        project_modified = true;
        // The dialog appears only while the default line is off; once on, calling this again
        // changes nothing else.
        if(flag_default_line == false){

            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            // Not cancellable, so the user must answer and the checkbox cannot stay checked
            // without a decision.
            builder.setCancelable(false);
            builder.setMessage("This task of T-Code will repeat every cycle without any condition\n\nDou you want to enable it?");

            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            flag_default_line = true;
                            dialog.cancel();
                            // Hiding the condition menu stops conditions from being added to a
                            // task that already repeats every cycle.
                            menu_input_condition.setVisibility(View.GONE);
                            // A fresh adapter is set so the row list is rebound after the flag
                            // changes.
                            myAdapter = new MyAdapter();
                            rv_row.setAdapter(myAdapter);
                        }
                    });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    // Unchecking keeps the checkbox in step with flag_default_line after a
                    // refusal.
                    enable_default_line.setChecked(false);
                    flag_default_line = false;
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }


    }

    // *****************************************************************************************************//


    /**
     * Asks for confirmation before turning a line into a start-up line. The project counts as
     * modified before any answer is given. If the flag is already set, no dialog appears and only
     * project_modified changes.
     */
    public void fun_enable_start_up_line() {
        project_modified = true;
        if (!flag_start_up_line) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Back and outside taps cannot close the dialog. One of the two buttons must run, so
            // enable_start_up and flag_start_up_line never stay out of step.
            builder.setCancelable(false);
            builder.setMessage("This task of T-Code will execute only once, during Start-up of Brain Board\n\nDou you want to enable it?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    flag_start_up_line = true;
                    dialog.cancel();
                    // Once the start-up line is enabled, the input-condition menu is hidden.
                    // Nothing in this method shows it again.
                    menu_input_condition.setVisibility(View.GONE);
                    // A new adapter is set instead of notifying the old one, so every row is bound
                    // again from scratch.
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Clears the tick on the checkbox so it matches flag_start_up_line, which
                    // stays false after a "No".
                    enable_start_up.setChecked(false);
                    flag_start_up_line = false;
                    dialog.cancel();
                }
            });
            // show() returns right away. The button listeners run later on the UI thread, after
            // this method has finished.
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Appends every lookup list in a fixed order and never clears any of them first, so a second
     * call doubles each list. Each value/display or id/value/demo group has to keep the same
     * length and order, because entries are paired by index. A new entry must go at the same
     * position in every list of its group.
     */
    public void reload_listview() {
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

        // This list must stay at 52 entries, in the same order as list_input_value.
        list_input_display.add(getString(R.string.inp_display_1));
        list_input_display.add(getString(R.string.inp_display_2));
        list_input_display.add(getString(R.string.inp_display_3));
        list_input_display.add(getString(R.string.inp_display_4));
        list_input_display.add(getString(R.string.inp_display_5));
        list_input_display.add(getString(R.string.inp_display_6));
        list_input_display.add(getString(R.string.inp_display_7));
        list_input_display.add(getString(R.string.inp_display_8));
        list_input_display.add(getString(R.string.inp_display_9));
        list_input_display.add(getString(R.string.inp_display_10));
        list_input_display.add(getString(R.string.inp_display_11));
        list_input_display.add(getString(R.string.inp_display_12));
        list_input_display.add(getString(R.string.inp_display_13));
        list_input_display.add(getString(R.string.inp_display_14));
        list_input_display.add(getString(R.string.inp_display_15));
        list_input_display.add(getString(R.string.inp_display_16));
        list_input_display.add(getString(R.string.inp_display_17));
        list_input_display.add(getString(R.string.inp_display_18));
        list_input_display.add(getString(R.string.inp_display_19));
        list_input_display.add(getString(R.string.inp_display_20));
        list_input_display.add(getString(R.string.inp_display_21));
        list_input_display.add(getString(R.string.inp_display_22));
        list_input_display.add(getString(R.string.inp_display_23));
        list_input_display.add(getString(R.string.inp_display_24));
        list_input_display.add(getString(R.string.inp_display_25));
        list_input_display.add(getString(R.string.inp_display_26));
        list_input_display.add(getString(R.string.inp_display_27));
        list_input_display.add(getString(R.string.inp_display_28));
        list_input_display.add(getString(R.string.inp_display_29));
        list_input_display.add(getString(R.string.inp_display_30));
        list_input_display.add(getString(R.string.inp_display_31));
        list_input_display.add(getString(R.string.inp_display_32));
        list_input_display.add(getString(R.string.inp_display_33));
        list_input_display.add(getString(R.string.inp_display_34));
        list_input_display.add(getString(R.string.inp_display_35));
        list_input_display.add(getString(R.string.inp_display_36));
        list_input_display.add(getString(R.string.inp_display_37));
        list_input_display.add(getString(R.string.inp_display_38));
        list_input_display.add(getString(R.string.inp_display_39));
        list_input_display.add(getString(R.string.inp_display_40));
        list_input_display.add(getString(R.string.inp_display_41));
        list_input_display.add(getString(R.string.inp_display_42));
        list_input_display.add(getString(R.string.inp_display_43));
        list_input_display.add(getString(R.string.inp_display_44));
        list_input_display.add(getString(R.string.inp_display_45));
        list_input_display.add(getString(R.string.inp_display_46));
        list_input_display.add(getString(R.string.inp_display_47));
        list_input_display.add(getString(R.string.inp_display_48));
        list_input_display.add(getString(R.string.inp_display_49));
        list_input_display.add(getString(R.string.inp_display_50));
        list_input_display.add(getString(R.string.inp_display_51));
        list_input_display.add(getString(R.string.inp_display_52));

        // These 18 ids line up one-to-one with list_display_value and list_display_demo below. "-"
        // sits at index 1, between "0" and "1".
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
        list_display_id.add("m");
        list_display_id.add("*");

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
        // Entries 12 to 17 are literal text, not string resources. They pair with ids "A" to "D",
        // "M", "m" and "*".
        list_display_value.add("Cmd : IOT data");
        list_display_value.add("Cmd : IOT Message");
        list_display_value.add("Cmd : TV remote Data");
        list_display_value.add("Add Custom Message 1");
        list_display_value.add("Add Custom Message 2");
        list_display_value.add("Add Custom Message 3");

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

        // These six demo entries pair with the six literal entries in list_display_value at
        // indices 12 to 17.
        list_display_demo.add("IOT : A");
        list_display_demo.add("IOT msg : -------");
        list_display_demo.add("TV remote : 1");
        list_display_demo.add("Custom Msg 1");
        list_display_demo.add("Custom Msg 2");
        list_display_demo.add("Custom Msg 3");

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
        // The last two entries, at indices 17 and 18, pair with counter ids "Y" and "Z" and with
        // "Enable" and "Disable".
        list_counter_value.add("Enable counter");
        list_counter_value.add("Disable counter");

        // Ids "0" and "A" to "P" fill indices 0 to 16. "Y" and "Z" follow directly at 17 and 18,
        // with no letters in between.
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
        list_counter_id.add("Y");
        list_counter_id.add("Z");

        list_counter_display.add("Do Nothing");
        list_counter_display.add("Clear");
        list_counter_display.add("+Auto 1-sec");
        list_counter_display.add("-Auto 1-sec");
        list_counter_display.add("Auto stop");
        list_counter_display.add("+1");
        list_counter_display.add("+2");
        list_counter_display.add("+3");
        list_counter_display.add("+4");
        list_counter_display.add("+5");
        list_counter_display.add("+10");
        list_counter_display.add("-1");
        list_counter_display.add("-2");
        list_counter_display.add("-3");
        list_counter_display.add("-4");
        list_counter_display.add("-5");
        list_counter_display.add("-10");
        list_counter_display.add("Enable");
        list_counter_display.add("Disable");

        // There are 62 ids: "0" to "6", then letter pairs in upper and lower case that skip M,
        // then "7", "8", "M", "m" and "*". The order must match iot_display_1 to iot_display_62
        // one-to-one, so "A" at index 7 pairs with iot_display_8.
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
        list_iot_data.add("m");
        list_iot_data.add("*");

        // Resource numbers start at 1, while list indices start at 0. So iot_display_n sits at
        // index n-1.
        list_iot_display.add(getString(R.string.iot_display_1));
        list_iot_display.add(getString(R.string.iot_display_2));
        list_iot_display.add(getString(R.string.iot_display_3));
        list_iot_display.add(getString(R.string.iot_display_4));
        list_iot_display.add(getString(R.string.iot_display_5));
        list_iot_display.add(getString(R.string.iot_display_6));
        list_iot_display.add(getString(R.string.iot_display_7));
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
        list_iot_display.add(getString(R.string.iot_display_61));
        list_iot_display.add(getString(R.string.iot_display_62));
    }

    // Function to capture screenshot and send to WhatsApp
    private void takeScreenshotAndSend() {
        // Find the view to capture
        View rootView = findViewById(R.id.rv_row);
        // Capture full screenshot
        Bitmap screenshot = getFullScreenShot(rootView);

        // The failure toast shows only when the capture comes back null.
        if (screenshot != null) {
            // Send the screenshot to WhatsApp
            sendImageToWhatsApp(screenshot);
        } else {
            Toast.makeText(this, "Failed to capture screenshot", Toast.LENGTH_SHORT).show();
        }
    }

    // Function to capture visible screenshot
    private Bitmap getScreenShot(View view) {
        // Creating a Bitmap with the same size as the view
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view on the Bitmap
        Canvas canvas = new Canvas(bitmap);
        // Draws only the view's current bounds. If the view has not been laid out yet, its width
        // or height is 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero size.
        view.draw(canvas);
        return bitmap;
    }

    // Function to capture full screenshot
    private Bitmap getFullScreenShot(View view) {
        // Ensure view is laid out to get full content
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The width is measured EXACTLY at its current value and the height UNSPECIFIED, so the
        // view reports its full content height instead of only the part on screen. The layout then
        // resizes the view to that height at (0,0), and it keeps that size until the next layout
        // pass.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // Create a Bitmap for the full content
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is ARGB_8888 at 4 bytes per pixel. A 1080 x 5000 capture, for example, needs
        // about 21.6 MB.
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);  // Draw the full view
        return bitmap;
    }

    // Function to send the image to WhatsApp
    private void sendImageToWhatsApp(Bitmap screenshot) {
        // Get a URI for the screenshot
        Uri imageUri = getImageUri(this, screenshot);

        // Create an Intent to share the image with WhatsApp
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type tells the receiving app how to read the EXTRA_STREAM content.
        shareIntent.setType("image/png");
        // The Uri from getImageUri is passed as-is. If it is null, the stream extra is null.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, customMessage);  // Optional: Text to be shared

        // Target WhatsApp
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra("jid", "910000000000@s.whatsapp.net"); //Customize here for WhatsApp mobile number  "91XXXXXXXXXX@s.whatsapp.net". Comment this line if you don't want to prefill number.

        // setPackage limits the intent to that one package. If it is not installed, startActivity
        // throws ActivityNotFoundException. That exception and any other are caught here, so the
        // user sees a toast instead of a crash.
        try {
            startActivity(shareIntent);
        } catch (Exception e) {
            // Handle if WhatsApp isn't installed or other errors
            Toast.makeText(this, "WhatsApp not installed or error occurred", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Stores the bitmap in the shared image collection under the title "Screenshot" and returns
     * the content Uri for it.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Compress the screenshot as PNG
        inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Screenshot", null);
        return Uri.parse(path);
    }

    /**
     * Only the first detected driver is used; with none, the upload button is hidden and scanning
     * is offered again after the dialog.
     */
    private void checkUsbConnection() {
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);

        if (availableDrivers.isEmpty()) {
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            builder.setTitle("USB Access Denied").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.").setPositiveButton("Okay", (dialog1, which) -> {
                ll_download_code_usb.setVisibility(View.VISIBLE);
                bt_usb_scan.setVisibility(View.VISIBLE);
            });
            AlertDialog dialog = builder.create();
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
            return;
        }

        // Request permission for the first available device
        UsbSerialDriver driver = availableDrivers.get(0);
        UsbDevice device = driver.getDevice();
        IntentFilter filter = new IntentFilter("com.fennenia.fennenia.ACTION_USB_PERMISSION");

        // On API 33 and later the permission receiver is registered again here, not exported, so
        // only this app's own broadcast reaches it. onCreate's registration is dropped first, so
        // one answer reaches it once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            unregisterReceiver(usbPermissionReceiver);
            registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }

        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION"), PendingIntent.FLAG_IMMUTABLE);

        // With permission already granted the port opens at once; otherwise the result arrives
        // through the receiver's broadcast.
        if (!usbManager.hasPermission(device)) {
            usbManager.requestPermission(device, permissionIntent);
        } else {
            openUsbConnection(driver);
        }
    }

    private void openUsbConnection(UsbSerialDriver driver) {
        iv_usb_scan.setImageResource(R.drawable.usb_success);
        Toast.makeText(this, "USB Device Connected: " + driver.getDevice().getDeviceName(), Toast.LENGTH_SHORT).show();

        List<UsbSerialPort> ports = driver.getPorts();
        serialPort = ports.get(0);

        try {
            serialPort.open(usbManager.openDevice(driver.getDevice()));
            // 9600 baud, 8 data bits, 1 stop bit, no parity; the board side must use the same
            // settings or replies will not match.
            serialPort.setParameters(9600, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            startIoManager();
            bt_usb_upload.setVisibility(View.VISIBLE);
            bt_usb_scan.setVisibility(View.INVISIBLE);
        } catch (IOException e) {
            Log.e("USB", "Error opening device", e);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            bt_usb_scan.setVisibility(View.VISIBLE);
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            Toast.makeText(this, "Error opening USB connection", Toast.LENGTH_SHORT).show();
        }
    }


    private void startIoManager() {
        // The library runs this listener on the executor thread; every chunk replaces
        // st_read_signature, so a reply split across reads keeps only its last chunk.
        serialIoManager = new SerialInputOutputManager(serialPort, new SerialInputOutputManager.Listener() {
            @Override
            public void onNewData(byte[] data) {
                st_read_signature = new String(data);
            }

            @Override
            public void onRunError(Exception e) {
                Log.e("USB", "Error in IO Manager", e);
            }
        });
        executorService.submit(serialIoManager);
    }


    private void sendData(String data) {
        // The drivers are probed again before every write so an unplugged cable shows up as
        // usb_code_error, which the running upload runnable checks on its next tick.
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (availableDrivers.isEmpty()) {
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            bt_usb_scan.setVisibility(View.VISIBLE);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            Toast.makeText(ActivityCodeSpace.this, "Sorry! USB Disconnected", Toast.LENGTH_SHORT).show();
            usb_code_error = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            builder.setTitle("USB Connection Failed").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.").setPositiveButton("Okay", (dialog1, which) -> {
                ll_download_code_usb.setVisibility(View.VISIBLE);
                bt_usb_scan.setVisibility(View.VISIBLE);
            });
            AlertDialog dialog = builder.create();
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        } else {
            tv_download_usb.setText("Uploading");
            // With uid "2" each sent payload is also echoed on screen; the line break is added
            // only to the display, never to the data written to the port.
            if (st_uid.equals("2")) {
                tv_code_print.setVisibility(View.VISIBLE);
                tv_code_print.append(data);
                tv_code_print.append("\n");
            } else {
                tv_code_print.setVisibility(View.GONE);
            }
            try {
                // Write timeout is 1000 ms; an IOException is only logged and does not set
                // usb_code_error.
                serialPort.write(data.getBytes(), 1000);
            } catch (IOException e) {
                Log.e("USB", "Error sending data", e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (c != null) {
            c.cancel();
        }
        // Pending scan and upload steps, the receiver onCreate registered, and the board's port
        // with its reader end with the screen.
        handler.removeCallbacksAndMessages(null);
        handlerSignature.removeCallbacksAndMessages(null);
        if (scanHandler != null) {
            scanHandler.removeCallbacks(scan_Runnable);
        }
        unregisterReceiver(usbPermissionReceiver);
        if (serialIoManager != null) {
            serialIoManager.stop();
        }
        if (serialPort != null) {
            try {
                serialPort.close();
            } catch (IOException ignored) {
            }
        }
        executorService.shutdown();
        super.onDestroy();
    }

    public void generate_upload_code_usb() {
        i = 0;
        tv_code_print.setText("PROTOCOL OUTPUT\nNote: Only visible for Admin\n\n");

        // Get size of the array
        temp_int = list_input_combined.size();

        // Calculate the Progress bar GAP
        progress_count_gap = 100 / temp_int;
        code_count = 0;
        // On the first call only the challenge is sent; the upload itself runs from the recursive
        // call made once the reply matches, because the flag is still false when the check below
        // is reached.
        if (!isSignatureVerified) {
            // Signature Verification Process
            String signature_quest = generateRandomEightDigitNumber();
            // Cleared before sending so a reply left over from an earlier exchange cannot satisfy
            // this challenge.
            st_read_signature = "";
            sendData("CODE" + signature_quest);
            st_signature = generate_signature(signature_quest);

            handlerSignature.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Polls every 500 ms, at most 10 times (about 5 s), before reporting a
                    // time-out.
                    if (i < 10) {
                        if (st_read_signature.isEmpty()) {
                            // Repeat Again
                            handlerSignature.postDelayed(this, 500);
                        } else if (st_read_signature.length() < 6) {
                            // Repeat Again
                            handlerSignature.postDelayed(this, 500);
                        } else if (st_read_signature.contains(st_signature)) {
                            st_read_signature = "";

                            // Must be set before the recursive call, or the call would send a new
                            // challenge instead of the program.
                            isSignatureVerified = true;
                            usb_code_error = false;
                            i = 0;

                            // Send Code for Upload
                            generate_upload_code_usb();
                        } else {
                            // Verification Failed
                            isSignatureVerified = false;
                            // A non-matching reply stops polling; no further tick is posted.
                            Toast.makeText(ActivityCodeSpace.this, "Replay : " + st_read_signature + ":" + st_signature + "Signature Verification failed", Toast.LENGTH_SHORT).show();
                        }
                        i++;
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Signature Verification Timed-Out", Toast.LENGTH_SHORT).show();
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                        mPlayer.start();
                        tv_download_usb.setText("Timed-Out");
                    }
                }
            }, 500);
        }


        if (isSignatureVerified) {
            j = 0;
            // Device 3 sends code_mode as a single payload instead of row by row; progress goes
            // 25, then 50 plus the gap, then 75.
            if (selected_device_id == 3) {
                usb_code_error = false;
                // Steps run one per tick: j 0 and 1 post after 500 ms, and the step that sends
                // TCODE_OK posts after 3000 ms so the board can answer before its reply is read.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!usb_code_error) {
                            if (j == 0) {

                                progress_count = 25;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");

                                j++;
                                handler.postDelayed(this, 500);
                            } else if (j == 1) {
                                progress_count = 50;

                                progress_count = progress_count + progress_count_gap;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");

                                // Output the Program (Signature calculated before)
                                code_count = code_mode.length();
                                sendData(code_mode);

                                j++;
                                handler.postDelayed(this, 500);
                            } else if (j == 2) {
                                // Send TCODE_OK to Load (Final Step)
                                usb_code_sent = true;

                                progress_bar_usb.setProgress(75);
                                tv_progress_usb.setText("75%");

                                sendData("TCODE_OK");
                                j++;
                                handler.postDelayed(this, 3000);
                            } else if (usb_code_sent) {
                                usb_code_sent = false;
                                isSignatureVerified = false;

                                j = 0;
                                progress_count = 0;
                                // Line breaks are removed before the reply is searched for the
                                // decimal count.
                                st_read_signature = st_read_signature.replace("\n", "");
                                String st_temp_count = code_count + "";
                                // Compare the count reported by the board with the sent count
                                Toast.makeText(ActivityCodeSpace.this, st_temp_count + " : " + st_read_signature, Toast.LENGTH_SHORT).show();
                                if (st_read_signature.contains(st_temp_count)) {
                                    // Code Uploaded Successfully
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_success);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer.release();
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                    mPlayer.start();
                                    tv_download_usb.setText("Uploaded");
                                } else {
                                    // Verification Failed
                                    // Handle the Error
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_failed);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer.release();
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                                    mPlayer.start();
                                    tv_download_usb.setText("FAILED (1)");
                                }
                                progress_bar_usb.setProgress(0);
                                tv_progress_usb.setText("0%");

                            }
                        } else {
                            // Failed the Code Uploading
                            iv_success_usb.setVisibility(View.VISIBLE);
                            iv_success_usb.setImageResource(R.drawable.icon_failed);
                            if (mPlayer.isPlaying()) {
                                mPlayer.stop();
                            }
                            mPlayer.release();
                            mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                            mPlayer.start();
                            tv_download_usb.setText("FAILED (2)");
                            progress_bar_usb.setProgress(0);
                            tv_progress_usb.setText("0%");
                        }
                    }
                }, 500);
            } else {
                // Reset here so a disconnect from an earlier run does not abort this one at once.
                usb_code_error = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!usb_code_error) {
                            if (j == 0) {
                                // Output the First Row
                                // Progress Bar Update
                                progress_count = progress_count_gap;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");

                                // Count the Number of Button Pressed
                                // Generate First Row
                                if (temp_int < 10) {
                                    st_upload_code = "0" + temp_int;
                                } else {
                                    st_upload_code = temp_int + "";
                                }
                                st_upload_code = st_upload_code + first_row;
                                // Counting starts from the first row's length, for example "03"
                                // followed by a 5-character first_row gives 7.
                                code_count = st_upload_code.length();

                                // Send the First Row
                                sendData(st_upload_code);
                                j++;
                                handler.postDelayed(this, 500);
                            } else if (j < temp_int) {
                                // Output the Combined Rows
                                // Progress Bar Update
                                progress_count = progress_count + progress_count_gap;
                                progress_bar_usb.setProgress(progress_count);
                                tv_progress_usb.setText(progress_count + "%");


                                // Increase by the length of the first row
                                code_count = code_count + st_upload_code.length();
                                sendData("," + list_input_combined.get(j) + array_output_value[j]);
                                j++;
                                handler.postDelayed(this, 500);
                            } else if (!usb_code_sent) {
                                // Send TCODE_OK to Load (Final Step)
                                usb_code_sent = true;

                                progress_bar_usb.setProgress(100);
                                tv_progress_usb.setText("100%");

                                sendData("TCODE_OK");
                                handler.postDelayed(this, 3000);
                            } else if (usb_code_sent) {
                                usb_code_sent = false;
                                isSignatureVerified = false;

                                j = 0;
                                progress_count = 0;
                                st_read_signature = st_read_signature.replace("\n", "");
                                String st_temp_count = code_count + "";
                                // Compare the count reported by the board with the sent count
                                Toast.makeText(ActivityCodeSpace.this, st_temp_count + " : " + st_read_signature, Toast.LENGTH_SHORT).show();
                                if (st_read_signature.contains(st_temp_count)) {
                                    // Code Uploaded Successfully
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_success);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer.release();
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                    mPlayer.start();
                                    tv_download_usb.setText("Uploaded");
                                } else {
                                    // Verification Failed
                                    // Handle the Error
                                    iv_success_usb.setVisibility(View.VISIBLE);
                                    iv_success_usb.setImageResource(R.drawable.icon_failed);
                                    if (mPlayer.isPlaying()) {
                                        mPlayer.stop();
                                    }
                                    mPlayer.release();
                                    mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                                    mPlayer.start();
                                    tv_download_usb.setText("FAILED (1)");
                                }
                                progress_bar_usb.setProgress(0);
                                tv_progress_usb.setText("0%");

                            }
                        } else {
                            // Failed the Code Uploading
                            iv_success_usb.setVisibility(View.VISIBLE);
                            iv_success_usb.setImageResource(R.drawable.icon_failed);
                            if (mPlayer.isPlaying()) {
                                mPlayer.stop();
                            }
                            mPlayer.release();
                            mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                            mPlayer.start();
                            tv_download_usb.setText("FAILED (2)");
                            progress_bar_usb.setProgress(0);
                            tv_progress_usb.setText("0%");
                        }
                    }
                }, 500);
            }


        }
    }

    /**
     * The result is always an eight-digit decimal string, from 10000000 to 99999999.
     */
    public String generateRandomEightDigitNumber() {
        Random random = new Random();
        // Generate a number between 10000000 and 99999999
        int number = random.nextInt(90000000) + 10000000;  // 90000000 possible values
        return "" + number;
    }

    /**
     * Reads the 8 characters as pair, operator digit, pair, operator digit, pair. An even operator
     * adds and an odd one multiplies. For example, "12345678" gives 12*45 = 540, then 540+78 =
     * 618. A non-digit in any slot makes Integer.parseInt throw NumberFormatException.
     */
    public String generate_signature(String eightDigitString) {
        if (eightDigitString.length() != 8) {
            return "00000000"; // Input must be an 8-digit string
        }

        // Extract two-digit pairs (characters at index 0-1, 3-4, 6-7)
        int firstPair = Integer.parseInt(eightDigitString.substring(0, 2));
        int secondPair = Integer.parseInt(eightDigitString.substring(3, 5));
        int thirdPair = Integer.parseInt(eightDigitString.substring(6, 8));

        // Extract single-digit operators at index 2 and 5
        int op_1 = Integer.parseInt(eightDigitString.substring(2, 3));
        int op_2 = Integer.parseInt(eightDigitString.substring(5, 6));

       int result;
        // Apply the operator between first and second pair
        if (op_1 % 2 == 0) { // Even operator
            result = firstPair + secondPair;
        } else { // Odd operator
            result = firstPair * secondPair;
        }

        // Apply the operator between the result and third pair
        int final_result;
        // The second operator applies to the first result, so evaluation is strictly left to right
        // with no precedence. "02205104" gives (2+20)*4 = 88, not 2+20*4.
        if (op_2 % 2 == 0) { // Even operator
            final_result = result + thirdPair;
        } else { // Odd operator
            final_result = result * thirdPair;
        }

        // Return the final result as a string
        String finalResultStr = String.valueOf(final_result);
        // The largest result is 99*99*99 = 970299, so int cannot overflow. The result is not
        // padded, so its length varies, unlike the fixed "00000000" returned for bad lengths.
        return finalResultStr;
    }

    /**
     * Sends the request asynchronously, and the result is handled only in the listeners below.
     * st_device_id is read at the moment the request is built.
     */
    public void volleyScanConnection() throws JSONException {
        JsonArrayRequest request = new JsonArrayRequest(url_scan_device + st_device_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            String temp_device_id = "";
                            // clear the previous response
                            jsonResponse = "";
                            // Loop through the array elements
                            for (int i = 0; i < response.length(); i++) {
                                // Each element overwrites st_time and temp_device_id, so only the
                                // last element counts. An empty array leaves temp_device_id as ""
                                // and st_time unchanged, which falls through to check_online.
                                JSONObject device_info = (JSONObject) response.get(i);

                                st_time = device_info.getString("time");
                                temp_device_id = device_info.getString("device_id");
                            }
                            // "TINKER_DEF" in the response means the server did not recognise the
                            // entered ID.
                            if (temp_device_id.equals("TINKER_DEF")) {

                                scan_counter = 3;
                                // A 10-character entry is treated as a Device-ID and anything
                                // shorter as a nickname, the same split validateString uses.
                                if (st_device_id.length() == 10) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
                                    builder.setTitle("ERROR : " + st_device_id)
                                            .setCancelable(false)
                                            .setMessage("\nSorry! You have entered Wrong Device-ID" +
                                                    "\n\nNote: If you Forgot Device Nick-Name, Try! Entering 10 Character Device-ID")
                                            .setPositiveButton("Close", (dialog, which) -> {

                                                scan_wifi_ll.setVisibility(View.GONE);
                                                ll_upload_code.setVisibility(View.VISIBLE);
                                                et_device_id.setError("INVALID : Device-ID");

                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                    // The dialog window and its buttons are styled only after
                                    // show(), because getButton is read from the shown dialog.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FED460")));


                                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    positiveButton.setBackgroundColor(Color.parseColor("#333333"));
                                    positiveButton.setTextColor(Color.WHITE);


                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
                                    builder.setTitle("ERROR : " + st_device_id)
                                            .setCancelable(false)
                                            .setMessage("\nSorry! You have entered Wrong Device Nick-name" +
                                                    "\n\nNote: If you Forgot Device Nick-Name, Try! Entering 10 Character Device-ID")
                                            .setPositiveButton("Close", (dialog, which) -> {

                                                scan_wifi_ll.setVisibility(View.GONE);
                                                ll_upload_code.setVisibility(View.VISIBLE);
                                                et_device_id.setError("INVALID : Device Nick-Name");

                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FED460")));


                                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    positiveButton.setBackgroundColor(Color.parseColor("#333333"));
                                    positiveButton.setTextColor(Color.WHITE);
                                }

                            } else {
                                // For a known ID, online status is decided by how close the
                                // reported time is to the phone's clock.
                                check_online();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Handle errors
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors only show a toast and leave the scan views as they are.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
        requestQueue.add(request);

    }

    /**
     * Compares the hour and minute in st_time with the phone's current hour and minute and sets
     * is_device_online. Only the online case updates the UI.
     */
    public void check_online() {
        // check difference between the  recvd time and send time
        Date date_event = new Date();
        // "kk" is hour-in-day 1 to 24, so midnight reads as 24, not 0.
        String strDateFormat = "kk";
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
        sys_hh = Integer.parseInt(dateFormat.format(date_event)); // get system hh in 24hour format

        strDateFormat = "mm";
        dateFormat = new SimpleDateFormat(strDateFormat);
        sys_mm = Integer.parseInt(dateFormat.format(date_event)); // get system mm

        int dif;

        // If st_time has 2 or fewer characters, c_hh and c_mm keep their previous values.
        if (st_time.length() > 2) {
            // Expects "HH:mm" in the first five characters. For example, "14:07:33" becomes
            // "14:07", giving c_hh 14 and c_mm 7.
            st_time = st_time.substring(0, 5);
            c_hh = Integer.parseInt(st_time.substring(0, st_time.indexOf(':')));
            c_mm = Integer.parseInt(st_time.substring(st_time.indexOf(':') + 1));
        }

        // dif is the absolute minute difference, ignoring the hour.
        if (c_mm > sys_mm) {
            dif = (c_mm - sys_mm);

        } else {
            dif = (sys_mm - c_mm);
        }

        // online if the received time is within about two minutes of the system time
        if ((sys_hh == c_hh) && (dif <= 2)) {
            is_device_online = true;

            device_connected_msg();

        } else {

            // Covers times across an hour boundary. For example, device 10:59 and phone 11:00 give
            // dif 59 and sys_hh - c_hh = 1, so the device counts as online.
            if (((c_hh - sys_hh) == 1) && (dif >= 58)) {

                is_device_online = true;
                device_connected_msg();
            } else if (((sys_hh - c_hh) == 1) && (dif >= 58)) {

                is_device_online = true;
                device_connected_msg();
            } else {

                // Offline only clears the flag. The scanning views are not changed here.
                is_device_online = false;
            }
        }
    }

    /**
     * Enabling the upload button here means uploading becomes possible only after a successful
     * online check.
     */
    public void device_connected_msg() {

        scan_wifi_gif.setVisibility(View.GONE);
        scan_wifi_img.setVisibility(View.VISIBLE);
        scan_wifi_img.setImageResource(R.drawable.icon_success);
        scan_wifi_text.setVisibility(View.VISIBLE);
        scan_wifi_text.setText("Device Connected");
        scan_wifi_upload_bt.setEnabled(true);
    }


    @Override
    public void onUsbPermissionGranted(UsbSerialDriver driver) {

        Toast.makeText(this, "USB Permission Granted", Toast.LENGTH_SHORT).show();
        openUsbConnection(driver); // Open the USB connection
    }

    @Override
    public void onUsbPermissionDenied() {


        // The count is not reset in this method, so every denial moves it toward the limit of 3.
        i++;
        if (i < 3) {
            // The permission request is retried only on API 33 and above. Below that, the first
            // two denials do nothing further.
            if (Build.VERSION.SDK_INT >= 33) {
                checkUsbConnection();
            }
        } else {
            // The third and every later denial show this dialog and bring back the USB scan views.
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            builder.setTitle("USB Connection Failed")
                    .setCancelable(false)
                    .setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard." +
                            "\n\nIf the issue persists, try using a different USB cable and reconnect.")
                    .setPositiveButton("Okay", (dialog, which) -> {

                        ll_download_code_usb.setVisibility(View.VISIBLE);
                        bt_usb_scan.setVisibility(View.VISIBLE);


                    });
            AlertDialog dialog = builder.create();
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#" + "FFFFFF")));


            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * @param device_id 2 -> for ev device id ---> should be 10 char
     *                  any other value ---> 3 to 10 char
     * @return response as accepted or rejected based on the entered device id
     */
    public String validateString(String input, int device_id) {

        // Checks run in this order and the first failure's message is returned. Any result
        // starting with "Error:" means the input was rejected.
        if (input == null) {
            return "Error: Device-ID/Nickname should not be empty";
        }

        if (input.isEmpty()) {
            return "Error: Device-ID/Nickname should not be empty";
        }

        // Check the input string's length: exactly 10 for Ev Engine, otherwise 3 to 10 characters
        int length = input.length();
        // A device_id of 2 means Ev Engine, which accepts only a full 10-character ID and no
        // nickname.
        if (device_id == 2) {
            if (length != 10) {
                return "Error: Ev Engine Device-ID must be 10 characters; no Nick-Name is allowed for Ev Engine.";
            }
        } else {
            if (length < 3 || length > 10) {
                return "Error: Devcie-ID should be between 3 and 10 characters";
            }
        }
        // Check if the input string contains any blank spaces
        if (input.contains(" ")) {
            // Spaces are checked before the pattern so they get their own message rather than the
            // special-character one.
            return "Error: Devcie-ID should not contain blank spaces";
        }

        // Check if the input string contains only alphanumeric characters, _ and -
        if (!input.matches("[a-zA-Z0-9_-]+")) {
            // The hyphen is last in the class, so it is a literal. The + also requires at least
            // one character.
            return "Error: Devcie-ID should not contain special characters other than _ and -";
        }

        // If all requirements are met
        if (length == 10) {
            // A length of exactly 10 is treated as a Device-ID, and 3 to 9 characters as a
            // nickname.
            return "Thank you! Your Device-ID needs to be verified";
        } else {
            return "Thank you! Your Device 'Nick-Name' needs to be verified";
        }
    }


    /**
     * Displays list_virtual_input_reverse_order. Every entry shown must also exist in
     * list_virtual_input so that deletes stay in step.
     */
    public class AdapterVirtualCondition extends RecyclerView.Adapter<AdapterVirtualCondition.MyViewHolder> {

        @NonNull
        @Override
        public AdapterVirtualCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterVirtualCondition.MyViewHolder holder, int position) {

            // position indexes the reverse-order list, not list_virtual_input.
            holder.tv_title.setText(list_virtual_input_reverse_order.get(position));

            // control the button click for delete the row of view

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    Remove the row from the list view
                    st_temp = list_virtual_input_reverse_order.get(position);
//                    Find the string in the original arraylist
                    temp_int = list_virtual_input.indexOf(st_temp);
                    // The original list is searched by value, so when strings are duplicated, the
                    // first equal entry in list_virtual_input is the one removed.
                    list_virtual_input_reverse_order.remove(position);
                    list_virtual_input.remove(temp_int);

//                    Adapter Call
                    adapterVirtualCondition = new AdapterVirtualCondition();
                    // Setting a new adapter rebinds every row, so the positions captured in the
                    // click listeners match the list after the removal.
                    rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_virtual_input_reverse_order.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title;
            Button bt_delete;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                bt_delete = (Button) itemView.findViewById(R.id.bt_delete);
            }
        }
    }

    public class AdapterBluetoothCondition extends RecyclerView.Adapter<AdapterBluetoothCondition.MyViewHolder> {

        @NonNull
        @Override
        public AdapterBluetoothCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Bluetooth rows reuse the virtual-input row layout, so they need the same tv_title
            // and bt_delete IDs.
            View view = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterBluetoothCondition.MyViewHolder holder, int position) {

            holder.tv_title.setText(list_bluetooth_input_reverse_order.get(position));

            // control the button click for delete the row of view

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    Remove the row from the list view
                    st_temp = list_bluetooth_input_reverse_order.get(position);
//                    Find the string in the original arraylist
                    temp_int = list_bluetooth_input.indexOf(st_temp);
                    // Same rule as the virtual list: the string must be present in
                    // list_bluetooth_input, and the first equal entry is removed.
                    list_bluetooth_input_reverse_order.remove(position);
                    list_bluetooth_input.remove(temp_int);

//                    Adapter Call
                    adapterBluetoothCondition = new AdapterBluetoothCondition();
                    // Rebinding through a new adapter refreshes the positions captured in the
                    // delete listeners.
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

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                bt_delete = (Button) itemView.findViewById(R.id.bt_delete);
            }
        }
    }
    /**
     * Binds one row per code line. Position 0 is a header with titles, and positions 1 and 2 are
     * shown only when their flags allow.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.row_code,parent,false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        /**
         * Holders are reused, so any view whose visibility or text one branch changes must also be
         * set by the other branches.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Views that only some device types use are hidden first and reopened below, so a
            // recycled holder never keeps the layout of its previous bind.
            holder.tv_project_info.setVisibility(View.GONE);
            holder.ll_bot.setVisibility(View.GONE);
            holder.ll_bot_speed.setVisibility(View.GONE);

            // Device ids 1 and 4 share the same layout.
            if(selected_device_id==1 || selected_device_id==4){
                holder.ll_ev_menu.setVisibility(View.GONE);
                holder.ll_out_3.setVisibility(View.GONE);
                holder.ll_bot.setVisibility(View.VISIBLE);
                holder.ll_bot_speed.setVisibility(View.VISIBLE);

            }else if(selected_device_id==2) {

                holder.ll_ev_menu.setVisibility(View.VISIBLE);
                holder.ll_out_3.setVisibility(View.GONE);

            }else if(selected_device_id==3){
                holder.ll_ev_menu.setVisibility(View.GONE);
                holder.ll_out_3.setVisibility(View.GONE);
                holder.ll_loop.setVisibility(View.GONE);
                holder.ll_out_custom_msg.setVisibility(View.GONE);
                holder.ll_out_display.setVisibility(View.GONE);
                holder.ll_out_wireless.setVisibility(View.GONE);
                holder.ll_out_iot_1.setVisibility(View.GONE);
                holder.ll_out_iot_2.setVisibility(View.GONE);
                holder.ll_out_wireless.setVisibility(View.GONE);
                holder.ll_out_wireless.setVisibility(View.GONE);
            }else{
                // Any other device id is written back to the activity field as 1, so later binds
                // and other reads of selected_device_id see device 1. This bind only hides
                // ll_ev_menu.
                selected_device_id=1;
                holder.ll_ev_menu.setVisibility(View.GONE);
            }

            // Editing is blocked only when code_uid is "1" and st_uid is not "2"; an st_uid of "2"
            // may edit every project. Every tap handler below uses the same test.
            holder.bt_input_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(st_uid.equals("2")){
                        menu_input_condition.setVisibility(View.VISIBLE);
                    }else if(!code_uid.equals("1")){
                        menu_input_condition.setVisibility(View.VISIBLE);
                    }else{
                        Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //default values
            if(value_out_1.equals("0000")){
                // A slot code of "0000" means no component is added, so its header stays visible
                // in red. Otherwise the title comes from array_comp_title at the code's numeric
                // value; for example, "0024" reads index 24.
                holder.ll_out_1.setVisibility(View.VISIBLE);
                holder.tv_out_1.setTextColor(Color.parseColor("#D33C2F"));
            }else { holder.tv_out_1.setText(array_comp_title[Utils.convertInt(value_out_1)]);}

            if(value_out_2.equals("0000")){
                holder.ll_out_2.setVisibility(View.VISIBLE);
                holder.tv_out_2.setTextColor(Color.parseColor("#D33C2F"));
            }else { holder.tv_out_2.setText(array_comp_title[Utils.convertInt(value_out_2)]);}
            holder.ll_out_3.setVisibility(View.GONE);

            // Visible by default; the header hides it and positions 1 and 2 make it INVISIBLE.
            holder.tv_loop_v.setVisibility(View.VISIBLE);

            //profile setup
            if(position==0){
                // Position 0 is the header row. The project summary appears only here, titles are
                // visible, and per-row value views are hidden.
                holder.tv_project_info.setVisibility(View.VISIBLE);
                holder.tv_project_info.setText("U_ID : "+st_uid+"    |    Device : "+tv_selected_device.getText().toString().trim()+"    |    P_ID : "+project_id+"    |    Title : "+project_title);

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
                holder.tv_bot.setVisibility(View.VISIBLE);
                holder.tv_bot_speed.setVisibility(View.VISIBLE);

                holder.tv_out_display.setVisibility(View.VISIBLE);
                holder.tv_out_wireless.setVisibility(View.VISIBLE);
                holder.tv_delay_title.setVisibility(View.VISIBLE);
                holder.tv_out_c1.setVisibility(View.VISIBLE);
                holder.tv_out_c2.setVisibility(View.VISIBLE);
                holder.tv_custom_msg.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2.setVisibility(View.VISIBLE);

                // On the header, value views are hidden so only the column titles show.
                holder.tv_loop_v.setVisibility(View.GONE);
                holder.tv_out_1v.setVisibility(View.GONE);
                holder.tv_out_2v.setVisibility(View.GONE);
                holder.tv_out_3v.setVisibility(View.GONE);
                holder.tv_bot_v.setVisibility(View.GONE);
                holder.tv_bot_speed_v.setVisibility(View.GONE);
                holder.tv_out_display_v.setVisibility(View.GONE);
                holder.tv_out_wireless_v.setVisibility(View.GONE);
                holder.tv_delay.setVisibility(View.GONE);
                holder.tv_out_c1_v.setVisibility(View.GONE);
                holder.tv_out_c2_v.setVisibility(View.GONE);
                holder.tv_custom_msg_v.setVisibility(View.GONE);
                holder.tv_out_iot_1_v.setVisibility(View.GONE);
                holder.tv_out_iot_2_v.setVisibility(View.GONE);

                holder.tv_headlight.setVisibility(View.VISIBLE);
                holder.tv_brake.setVisibility(View.VISIBLE);
                holder.tv_indicator.setVisibility(View.VISIBLE);
                holder.tv_tone.setVisibility(View.VISIBLE);
                holder.tv_color.setVisibility(View.VISIBLE);

                holder.tv_left_motor.setVisibility(View.VISIBLE);
                holder.tv_right_motor.setVisibility(View.VISIBLE);
                holder.tv_mode.setVisibility(View.VISIBLE);

                holder.tv_headlight_v.setVisibility(View.GONE);
                holder.tv_brake_v.setVisibility(View.GONE);
                holder.tv_indicator_v.setVisibility(View.GONE);
                holder.tv_tone_v.setVisibility(View.GONE);
                holder.tv_color_v.setVisibility(View.GONE);

                holder.tv_left_motor_v.setVisibility(View.GONE);
                holder.tv_right_motor_v.setVisibility(View.GONE);
                holder.tv_mode_v.setVisibility(View.GONE);
            }

            // This is reset to visible on every bind because holders are recycled. Without it, a
            // holder hidden while showing position 1 or 2 would stay hidden at any other position.
            holder.ll_parent.setVisibility(View.VISIBLE);
            // Position 1 is shown only while flag_start_up_line is set. Its loop value is
            // INVISIBLE rather than GONE, so it keeps its layout space.
            if(position==1){
               holder.tv_loop_v.setVisibility(View.INVISIBLE);
                if(!flag_start_up_line){holder.ll_parent.setVisibility(View.GONE);}
            }

            // Position 2 is shown only while flag_default_line is set, with the same INVISIBLE
            // loop value as position 1.
            if(position==2){
                holder.tv_loop_v.setVisibility(View.INVISIBLE);
                if(!flag_default_line){holder.ll_parent.setVisibility(View.GONE);}
            }

            if(position>0){
                // Every row after the header shows value views instead of titles. Each of these
                // views is set both ways, because the holder that showed the header can be reused
                // for a data row.
                holder.tv_input.setVisibility(View.GONE);
                holder.tv_output.setVisibility(View.GONE);
                holder.tv_ev_engine.setVisibility(View.GONE);
                holder.bt_input_condition.setVisibility(View.GONE);
                holder.tv_in_condition_v.setVisibility(View.VISIBLE);
                holder.tv_loop.setVisibility(View.GONE);
                holder.tv_out_1.setVisibility(View.GONE);
                holder.tv_out_2.setVisibility(View.GONE);
                holder.tv_out_3.setVisibility(View.GONE);

                holder.tv_out_display.setVisibility(View.GONE);
                holder.tv_out_wireless.setVisibility(View.GONE);
                holder.tv_delay_title.setVisibility(View.GONE);
                holder.tv_out_c1.setVisibility(View.GONE);
                holder.tv_out_c2.setVisibility(View.GONE);
                holder.tv_custom_msg.setVisibility(View.GONE);
                holder.tv_out_iot_1.setVisibility(View.GONE);
                holder.tv_out_iot_2.setVisibility(View.GONE);

                holder.tv_out_1v.setVisibility(View.VISIBLE);
                holder.tv_out_2v.setVisibility(View.VISIBLE);
                holder.tv_out_3v.setVisibility(View.VISIBLE);
                holder.tv_out_display_v.setVisibility(View.VISIBLE);
                holder.tv_out_wireless_v.setVisibility(View.VISIBLE);
                holder.tv_delay.setVisibility(View.VISIBLE);
                holder.tv_out_c1_v.setVisibility(View.VISIBLE);
                holder.tv_out_c2_v.setVisibility(View.VISIBLE);
                holder.tv_custom_msg_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2_v.setVisibility(View.VISIBLE);

                holder.tv_headlight.setVisibility(View.GONE);
                holder.tv_brake.setVisibility(View.GONE);
                holder.tv_indicator.setVisibility(View.GONE);
                holder.tv_tone.setVisibility(View.GONE);
                holder.tv_color.setVisibility(View.GONE);

                holder.tv_left_motor.setVisibility(View.GONE);
                holder.tv_right_motor.setVisibility(View.GONE);
                holder.tv_mode.setVisibility(View.GONE);

                holder.tv_headlight_v.setVisibility(View.VISIBLE);
                holder.tv_brake_v.setVisibility(View.VISIBLE);
                holder.tv_indicator_v.setVisibility(View.VISIBLE);
                holder.tv_tone_v.setVisibility(View.VISIBLE);
                holder.tv_color_v.setVisibility(View.VISIBLE);

                holder.tv_left_motor_v.setVisibility(View.VISIBLE);
                holder.tv_right_motor_v.setVisibility(View.VISIBLE);
                holder.tv_mode_v.setVisibility(View.VISIBLE);

                // list_input_combined_display must hold an entry for every position above 0.
                holder.tv_in_condition_v.setText(list_input_combined_display.get(position));

                // Each row is a fixed-width code line for this position. It must be at least 87
                // characters long, because the three messages are read as substrings ending at 87
                // and substring throws StringIndexOutOfBoundsException on a shorter row. The
                // clearing steps below write a corrected copy into array_output_value[position].
                // Row itself keeps the string read here, so every later section of this bind
                // decodes the values as they were on entry.
                row = array_output_value[position];
                array_output_value[position] = row;

                //out-c1
                if(list_counter_id.indexOf(""+row.charAt(c1))!=-1 && list_counter_id.indexOf(""+row.charAt(c1))!=0){
                    // Index 0 of list_counter_id is treated the same as not found, so the first
                    // entry acts as the do-nothing choice and is never shown here. The label comes
                    // from list_counter_display at the same index.
                    holder.tv_out_c1_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c1))));
                }else{
                    holder.tv_out_c1_v.setText("Do\nNothing");
                    holder.tv_out_c1_v.setTextColor(Color.parseColor("#CCCCCC"));
                }

                //out-c2
                if(list_counter_id.indexOf(""+row.charAt(c2))!=-1 && list_counter_id.indexOf(""+row.charAt(c2))!=0){
                    holder.tv_out_c2_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c2))));
                }else{
                    holder.tv_out_c2_v.setText("Do\nNothing");
                    holder.tv_out_c2_v.setTextColor(Color.parseColor("#CCCCCC"));
                }

                //message-msg
                st_display_msg_1 = row.substring(39,55);
                // The message slices are read before the IoT, wireless and display sections
                // because 'M', 'm' and '*' in those fields select message 1, 2 and 3.
                st_display_msg_2 = row.substring(55,71);
                st_display_msg_3 = row.substring(71,87);
                holder.tv_custom_msg_v.setText("Msg_1: "+st_display_msg_1+"\nMsg_2: "+st_display_msg_2+"\nMsg_3: "+st_display_msg_3);

                //out-iot_ch_1
                temp_int = list_iot_data.indexOf(""+row.charAt(iot_ch_1));

                // Index 0 of list_iot_data is the do-nothing entry. 'M', 'm' and '*' are tested
                // before the label lookup and show message 1, 2 or 3. Any other character is shown
                // through its label in list_iot_display.
                if(temp_int==0)
                {
                    holder.tv_out_iot_1_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_iot_1_v.setText("Do\nNothing");
                }
                else if(row.charAt(iot_ch_1)=='M'){
                    holder.tv_out_iot_1_v.setText(st_display_msg_1);
                }else if(row.charAt(iot_ch_1)=='m'){
                    holder.tv_out_iot_1_v.setText(st_display_msg_2);
                }
                else if(row.charAt(iot_ch_1)=='*'){
                    holder.tv_out_iot_1_v.setText(st_display_msg_3);
                }
                else{
                    // Underscores in the stored label become spaces for display only.
                    holder.tv_out_iot_1_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                }

                //out-iot_ch_2
                temp_int = list_iot_data.indexOf(""+row.charAt(iot_ch_2));
                if(temp_int==0)
                {
                    holder.tv_out_iot_2_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_iot_2_v.setText("Do\nNothing");
                }
                else if(row.charAt(iot_ch_2)=='M'){
                    holder.tv_out_iot_2_v.setText(st_display_msg_1);
                }else if(row.charAt(iot_ch_2)=='m'){
                    holder.tv_out_iot_2_v.setText(st_display_msg_2);
                }
                else if(row.charAt(iot_ch_2)=='*'){
                    holder.tv_out_iot_2_v.setText(st_display_msg_3);
                }
                else{
                    holder.tv_out_iot_2_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                }

                //out-wireless
                if(row.charAt(wire_out+1)=='0'){
                    // A '0' in the second wireless character means Do Nothing, whatever the first
                    // character holds.
                    holder.tv_out_wireless_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_wireless_v.setText("Do\nNothing");

                }else{
                    if(row.charAt(wire_out)=='B'){
                        // With 'B', the second character is a message selector or an IoT data
                        // code. With 'I', it is shown as it is.
                        temp_int = list_iot_data.indexOf(""+row.charAt(wire_out+1));
                        if(row.charAt(wire_out+1)=='M'){
                            holder.tv_out_wireless_v.setText(st_display_msg_1);
                        }else if(row.charAt(wire_out+1)=='m'){
                            holder.tv_out_wireless_v.setText(st_display_msg_2);
                        }
                        else if(row.charAt(wire_out+1)=='*'){
                            holder.tv_out_wireless_v.setText(st_display_msg_3);
                        }
                        else if(temp_int>=0){
                            holder.tv_out_wireless_v.setText(list_iot_display.get(temp_int));
                        }

                    }else if(row.charAt(wire_out)=='I'){
                        holder.tv_out_wireless_v.setText("IoT out\n"+row.charAt(wire_out+1));
                    }
                }

                //out-display
                if(row.charAt(display)=='0'){
                    holder.tv_out_display_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_display_v.setText("Do\nNothing");
                }
                else if(row.charAt(display)=='3' || row.charAt(display)=='2'){
                    // A first display character of '2' or '3' gives two lines, taken from
                    // display+1 and display+2. Each line is either a message selector or a code
                    // looked up in list_display_id, whose index is shared with list_display_demo.
                    if(row.charAt(display+1)=='M'){
                        st_temp = st_display_msg_1;
                    }else if(row.charAt(display+1)=='m'){
                        st_temp = st_display_msg_2;
                    }
                    else if(row.charAt(display+1)=='*'){
                        st_temp = st_display_msg_3;
                    }else{
                        temp_int = list_display_id.indexOf(""+row.charAt(display+1));
                        st_temp = list_display_demo.get(temp_int);
                    }

                    if(row.charAt(display+2)=='M'){
                        st_temp = st_temp+"\n"+st_display_msg_1;
                    }else if(row.charAt(display+2)=='m'){
                        st_temp = st_temp+"\n"+st_display_msg_2;
                    }
                    else if(row.charAt(display+2)=='*'){
                        st_temp = st_temp+"\n"+st_display_msg_3;
                    }else{
                        temp_int = list_display_id.indexOf(""+row.charAt(display+2));
                        st_temp = st_temp+"\n"+list_display_demo.get(temp_int);
                    }
                    holder.tv_out_display_v.setText(st_temp);

                }
                else if(row.charAt(display)=='1'){
                    // '1' gives a single line from display+1. The leading newline places it on the
                    // second line of the cell, where the lower line of the two-line form appears.
                    temp_int = list_display_id.indexOf(""+row.charAt(display+1));
                    st_temp = "\n"+list_display_demo.get(temp_int);
                    holder.tv_out_display_v.setText(st_temp);
                }

                //loop-value
                temp_int = Utils.convertInt(""+row.charAt(loop));
                // The stored loop digit is zero-based, so '0' shows 1 and '9' shows 10. A
                // non-digit also shows 1, because convertInt returns 0 for it.
                holder.tv_loop_v.setText(""+(temp_int+1));

                int value;

                //out-1
                if(row.charAt(op_1)!='0') {
                    // An action in a slot with no component ("0000") is wiped. All four characters
                    // are set to '0' in the stored row so the saved code no longer carries it, and
                    // the cell shows Do Nothing.
                    if (value_out_1.equals("0000")) {
                        StringBuilder temp = new StringBuilder(row);
                        temp.setCharAt(op_1, '0');
                        temp.setCharAt(op_1 + 1, '0');
                        temp.setCharAt(op_1 + 2, '0');
                        temp.setCharAt(op_1 + 3, '0');
                        array_output_value[position] = String.valueOf(temp);

                        holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_1v.setText("Do\nNothing");
                    } else if (row.charAt(op_1) == 'O') {
                        // Action letters are kept only for a matching component. O, S, I, D, W and
                        // w are kept only when value_out_1 is "0024". T, t, P, K, d and i are kept
                        // only when it is any other added code. B is kept only with "0015". A
                        // letter for the wrong component is zeroed in the stored row, the same as
                        // an action on an empty slot.
                        if (value_out_1.equals("0024")) {
                            // Oscillate takes its amount from the last two characters only; op_1+1
                            // is skipped. For "O045" the cell reads "+/- 45".
                            value = Utils.convertInt("" + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Oscillate\n+/- " + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'S') {
                        if (value_out_1.equals("0024")) {
                            // The three characters after the letter form the number, and leading
                            // zeros are accepted: "S090" gives an angle of 90.
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Angle\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'I') {
                        if (value_out_1.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Increment till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'D') {
                        if (value_out_1.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Decrement till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'W') {
                        if (value_out_1.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Scan ON - till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'w') {
                        if (value_out_1.equals("0024")) {
                            holder.tv_out_1v.setText("Scan OFF");
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'T') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                // One digit encodes a percentage in steps of ten, and 10% cannot
                                // be stored. 0 stays 0, and any other digit d becomes (d+1)*10, so
                                // 1 gives 20 and 9 gives 100. A non-digit reaches convertInt as 0
                                // and shows 0.
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_1) == 't') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("~(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_1) == 'P') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("%\n" + value);
                        }
                    } else if (row.charAt(op_1) == 'K') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                // The blink count skips one the same way. 0 stays 0; otherwise the
                                // count is d+1, so '1' shows 2 times and '9' shows 10 times.
                                value++;
                            }
                            holder.tv_out_1v.setText("Blink\n" + value + " times");
                        }
                    } else if (row.charAt(op_1) == 'Y') {
                        // Y and N are shown for any added component and are never cleared.
                        holder.tv_out_1v.setText("Enable");
                    } else if (row.charAt(op_1) == 'N') {
                        holder.tv_out_1v.setText("Disable");
                    } else if (row.charAt(op_1) == 'B') {
                        // B is kept only with "0015", the code that opens buzzer_menu. Its fourth
                        // character holds the setting: 'O' shows Do Nothing, a digit is a
                        // percentage under the same (d+1)*10 rule, and any other character is
                        // shown as the tone name.
                        if (value_out_1.equals("0015")) {
                            secondary_value = "" + row.charAt(op_1 + 3);
                            secondary_value_ch = secondary_value.charAt(0);
                            if (secondary_value_ch == 'O') {
                                holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                                holder.tv_out_1v.setText("Do\nNothing");
                            } else if (secondary_value_ch >= '0' && secondary_value_ch <= '9') {
                                value = Utils.convertInt("" + secondary_value_ch);
                                if (value != 0) {
                                    value = (value + 1) * 10;
                                }
                                holder.tv_out_1v.setText("%\n" + value);
                            } else {
                                holder.tv_out_1v.setText("Tone - " + secondary_value);
                            }
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }

                    } else if (row.charAt(op_1) == 'd') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("Decrement till\n% " + value);
                        }
                    } else if (row.charAt(op_1) == 'i') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("Increment till\n% " + value);
                        }
                    } else {
                        // An unrecognised letter is displayed as Do Nothing. Unlike the mismatches
                        // above, it is left untouched in the stored row.
                        holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_1v.setText("Do\nNothing");
                    }
                }else{
                    holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_1v.setText("Do\nNothing");
                }

                //out-2
                if(row.charAt(op_2)!='0') {
                    if (value_out_2.equals("0000")) {
                        StringBuilder temp = new StringBuilder(row);
                        temp.setCharAt(op_2, '0');
                        temp.setCharAt(op_2 + 1, '0');
                        temp.setCharAt(op_2 + 2, '0');
                        temp.setCharAt(op_2 + 3, '0');
                        array_output_value[position] = String.valueOf(temp);
                        holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_2v.setText("Do\nNothing");
                    } else if (row.charAt(op_2) == 'O') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Oscillate\n+/- " + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'S') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Angle\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'T') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_2) == 't') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("~(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_2) == 'I') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Increment till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'D') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Decrement till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'W') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Scan ON - till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'w') {
                        if (value_out_2.equals("0024")) {
                            holder.tv_out_2v.setText("Scan OFF");
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'K') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value++;
                            }
                            holder.tv_out_2v.setText("Blink\n" + value + " times");
                        }
                    } else if (row.charAt(op_2) == 'Y') {
                        holder.tv_out_2v.setText("Enable");
                    } else if (row.charAt(op_2) == 'N') {
                        holder.tv_out_2v.setText("Disable");
                    } else if (row.charAt(op_2) == 'P') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("%\n" + value);
                        }
                    } else if (row.charAt(op_2) == 'i') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("Increment till\n % " + value);
                        }
                    } else if (row.charAt(op_2) == 'd') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("Decrement till\n % " + value);
                        }
                    } else if (row.charAt(op_2) == 'B') {
                        if (value_out_2.equals("0015")) {
                            secondary_value = "" + row.charAt(op_2 + 3);
                            secondary_value_ch = secondary_value.charAt(0);
                            if (secondary_value_ch == 'O') {
                                holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                                holder.tv_out_2v.setText("Do\nNothing");
                            } else if (secondary_value_ch >= '0' && secondary_value_ch <= '9') {
                                value = Utils.convertInt("" + secondary_value_ch);
                                if (value != 0) {
                                    value = (value + 1) * 10;
                                }
                                holder.tv_out_2v.setText("%\n" + value);
                            } else {
                                holder.tv_out_2v.setText("Tone - " + secondary_value);
                            }
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }

                    } else {
                        holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_2v.setText("Do\nNothing");
                    }
                }else{
                    holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_2v.setText("Do\nNothing");
                }

                //out-3
                if(row.charAt(op_3)!='0') {
                    // Output 3 is three characters wide, so only op_3 to op_3+2 are zeroed. L is
                    // kept only with "020" and R only with "025", the two codes that open a menu
                    // on tap.
                    if (value_out_3.equals("000")) {
                        StringBuilder temp = new StringBuilder(row);
                        temp.setCharAt(op_3, '0');
                        temp.setCharAt(op_3 + 1, '0');
                        temp.setCharAt(op_3 + 2, '0');
                        array_output_value[position] = String.valueOf(temp);
                        holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_3v.setText("Do\nNothing");


                    } else if (row.charAt(op_3) == 'L') {
                        if (value_out_3.equals("020")) {
                            value = Utils.convertInt("" + row.charAt(op_3 + 2));
                            // The third character picks a color name. A single digit always fits
                            // the ten entries of array_color: "L05" shows "Blue", and a non-digit
                            // becomes index 0, "OFF".
                            holder.tv_out_3v.setText("RGB\n" + array_color[value]);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_3, '0');
                            temp.setCharAt(op_3 + 1, '0');
                            temp.setCharAt(op_3 + 2, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_3v.setText("Do\nNothing");
                        }

                    } else if (row.charAt(op_3) == 'R') {
                        if (value_out_3.equals("025")) {
                            // Shows the third character as the command and the second as the
                            // speed, raw. For example, "R37" reads "Robot 7 (Speed 3)".
                            holder.tv_out_3v.setText("Robot\n" + row.charAt(op_3 + 2) + " (Speed " + row.charAt(op_3 + 1) + ")");
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_3, '0');
                            temp.setCharAt(op_3 + 1, '0');
                            temp.setCharAt(op_3 + 2, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_3v.setText("Do\nNothing");
                        }
                    }
                }else{
                    holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_3v.setText("Do\nNothing");
                }

                //value-headlight-ev
                if (row.charAt(ev_headlight) == 'H') {holder.tv_headlight_v.setText("High");
                }else if (row.charAt(ev_headlight) == 'L') {holder.tv_headlight_v.setText("Low");
                }else if (row.charAt(ev_headlight) == 'O') {holder.tv_headlight_v.setText("Off");
                } else {holder.tv_headlight_v.setTextColor(Color.parseColor("#999999"));
                        holder.tv_headlight_v.setText("Do\nNothing");
                }

                //value-brake-ev
                if (row.charAt(ev_brakelight) == 'B') {holder.tv_brake_v.setText("ON");
                }else if (row.charAt(ev_brakelight) == 'O') {holder.tv_brake_v.setText("Off");
                } else {holder.tv_brake_v.setTextColor(Color.parseColor("#999999"));
                        holder.tv_brake_v.setText("Do\nNothing");
                }

                //value-indicator-ev
                if (row.charAt(ev_indicator) == 'l') {holder.tv_indicator_v.setText("Left\nNo Sound");
                }else if (row.charAt(ev_indicator) == 'r') {holder.tv_indicator_v.setText("Right\nNo Sound");
                }else if (row.charAt(ev_indicator) == 'L') {holder.tv_indicator_v.setText("Left\nWith Sound");
                }else if (row.charAt(ev_indicator) == 'R') {holder.tv_indicator_v.setText("Right\nWith Sound");
                }else if (row.charAt(ev_indicator) == 'H') {holder.tv_indicator_v.setText("Hazard");
                }else if (row.charAt(ev_indicator) == 'O') {holder.tv_indicator_v.setText("Off");
                } else {holder.tv_indicator_v.setTextColor(Color.parseColor("#999999"));
                        holder.tv_indicator_v.setText("Do\nNothing");
                }

                //value-tone-ev
                if (Character.isDigit(row.charAt(ev_tone)) && row.charAt(ev_tone) != '0') {holder.tv_tone_v.setText("%\n" + (Utils.convertInt("" + row.charAt(ev_tone)) + 1) * 10);
                }else if (row.charAt(ev_tone) != '0') {holder.tv_tone_v.setText("Tone - " + row.charAt(ev_tone));
                } else {holder.tv_tone_v.setTextColor(Color.parseColor("#999999"));holder.tv_tone_v.setText("Do\nNothing");
                }

                //value-left-motor-ev
                if (row.charAt(ev_left_motor) == 'F') {holder.tv_left_motor_v.setText("Forward");
                }else if (row.charAt(ev_left_motor) == 'B') {holder.tv_left_motor_v.setText("Backward");
                }else if (row.charAt(ev_left_motor) == 'S') {holder.tv_left_motor_v.setText("Stop");
                } else {holder.tv_left_motor_v.setTextColor(Color.parseColor("#999999"));holder.tv_left_motor_v.setText("Do\nNothing");
                }

                //value-right-motor-ev
                if (row.charAt(ev_right_motor) == 'F') {holder.tv_right_motor_v.setText("Forward");
                }else if (row.charAt(ev_right_motor) == 'B') {holder.tv_right_motor_v.setText("Backward");
                }else if (row.charAt(ev_right_motor) == 'S') {holder.tv_right_motor_v.setText("Stop");
                } else {holder.tv_right_motor_v.setTextColor(Color.parseColor("#999999"));holder.tv_right_motor_v.setText("Do\nNothing");
                }

                //value-mode-ev
                if (row.charAt(ev_mode) == 'E') {holder.tv_mode_v.setText("Eco");
                }else if (row.charAt(ev_mode) == 'N') {holder.tv_mode_v.setText("Normal");
                }else if (row.charAt(ev_mode) == 'S') {holder.tv_mode_v.setText("Sport");
                }else if (row.charAt(ev_mode) == 'P') {holder.tv_mode_v.setText("Mode ++");
                }else if (row.charAt(ev_mode) == 'M') {holder.tv_mode_v.setText("Mode --");
                } else {holder.tv_mode_v.setTextColor(Color.parseColor("#999999"));holder.tv_mode_v.setText("Do\nNothing");
                }

                //value-color-ev
                if (row.charAt(ev_color) == '0')
                {
                    holder.tv_color_v.setTextColor(Color.parseColor("#999999"));holder.tv_color_v.setText("Do\nNothing");
                }
                else {
                    // A digit here indexes array_color directly. '0' is caught above, and any
                    // non-digit reaches convertInt as 0, which shows "OFF".
                    int color_index = Utils.convertInt(""+row.charAt(ev_color));
                    holder.tv_color_v.setText(array_color[color_index]);
                }

                //value-delay
                st_temp = ""+row.charAt(delay)+row.charAt(delay+1);
                // The two delay digits are tenths of a second: "15" shows "1.5 Sec" and "00" shows
                // "0.0 Sec". Both characters must be digits, or Float.parseFloat throws
                // NumberFormatException.
                temp_float  = Float.parseFloat(st_temp)/10;
                holder.tv_delay.setText(temp_float+" Sec");
            }

            // Each handler passes the position captured at this bind to its menu. menu_active is
            // set to true before any menu opens.
            holder.tv_loop_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;loop_menu(position);}
                }
            });

            holder.tv_out_c1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;c1_menu(position,1);}
                }
            });

            holder.tv_out_iot_1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;iot_ch_1_menu(position);}
                }
            });

            holder.tv_out_iot_2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;iot_ch_2_menu(position);}
                }
            });

            holder.tv_out_c2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;c1_menu(position,2);}
                }
            });

            holder.tv_custom_msg_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;custom_message_menu(position);}
                }
            });

            holder.tv_out_wireless_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;wireless_menu(position);}
                }
            });

            holder.tv_out_1v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{
                        menu_active=true;
                        // The two specific codes are tested before the general not-"0000" case.
                        // out_1_menu serves every other added component, and "0000" gets a toast
                        // instead of a menu.
                        if(value_out_1.equals("0024")){
                            servo_1_menu(position,1);
                        }else if(value_out_1.equals("0015")){
                            buzzer_menu(position,1);
                        }else if(!value_out_1.equals("0000")){
                            out_1_menu(position,1);
                        }else{Toast.makeText(ActivityCodeSpace.this,"Sorry! This component is not added", Toast.LENGTH_SHORT).show();}
                    }
                }
            });

            holder.tv_out_2v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{
                        menu_active=true;
                        if(value_out_2.equals("0024")){
                            servo_1_menu(position,2);
                        }else if(value_out_2.equals("0015")){
                            buzzer_menu(position,2);
                        }else if(!value_out_2.equals("0000")){
                            out_1_menu(position,2);
                        }else{Toast.makeText(ActivityCodeSpace.this,"Sorry! This component is not added", Toast.LENGTH_SHORT).show();}
                    }
                }
            });

            holder.tv_out_3v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{
                        menu_active=true;
                        // Only "025" and "020" have a menu for output 3. Any other value,
                        // including "000", shows a toast.
                        if(value_out_3.equals("025")){
                            robot_menu(position);
                        }else if(value_out_3.equals("020")){
                            rgb_menu(position);
                        }else{Toast.makeText(ActivityCodeSpace.this,"Sorry! This component is not added", Toast.LENGTH_SHORT).show();}
                    }
                }
            });

            holder.tv_delay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;delay_menu(position);}
                }
            });

            holder.tv_out_display_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;display_menu(position);}
                }
            });

            holder.tv_headlight_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;headlight_menu(position);}
                }
            });

            holder.tv_indicator_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;indicator_menu(position);}
                }
            });

            holder.tv_brake_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;brakelight_menu(position);}
                }
            });

            holder.tv_left_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;left_motor_menu(position);}
                }
            });

            holder.tv_right_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;right_motor_menu(position);}
                }
            });

            holder.tv_mode_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;mode_menu(position);}
                }
            });

            holder.tv_color_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;rgb_menu_ev(position);}
                }
            });

            // Tone taps open buzzer_menu with target 3, alongside targets 1 and 2 used by the two
            // outputs.
            holder.tv_tone_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;buzzer_menu_ev(position,3);}
                }
            });

        }

        @Override
        public int getItemCount() {
            // This adapter's row count follows list_input_combined, not the condition lists.
            return list_input_combined.size();

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_out_sms;
            TextView tv_out_sms, tv_out_sms_v;
            TextView tv_input, tv_output, tv_project_info, tv_in_condition_v;
            LinearLayout ll_out_1, ll_out_2, ll_out_3, ll_out_display, ll_out_wireless, ll_out_c1, ll_out_c2, ll_out_custom_msg, ll_in_condition, ll_loop, ll_ev_menu;
            TextView tv_ev_engine, tv_loop, tv_loop_v, tv_out_iot_1, tv_out_iot_1_v, tv_out_iot_2, tv_out_iot_2_v, tv_left_motor, tv_left_motor_v, tv_right_motor, tv_right_motor_v, tv_mode, tv_mode_v;
            LinearLayout ll_parent, ll_bot, ll_bot_speed, ll_out_iot_1, ll_out_iot_2;
            TextView tv_out_1, tv_out_2, tv_out_3, tv_bot, tv_bot_speed, tv_out_display, tv_out_wireless, tv_out_c1, tv_out_c2, tv_custom_msg, tv_delay_title;
            TextView tv_out_1v, tv_out_2v, tv_out_3v, tv_bot_v, tv_bot_speed_v, tv_out_display_v, tv_out_wireless_v, tv_out_c1_v, tv_out_c2_v, tv_custom_msg_v, tv_delay;
            Button bt_input_condition;
            TextView tv_headlight, tv_brake, tv_indicator, tv_tone, tv_color, tv_headlight_v, tv_brake_v, tv_indicator_v, tv_tone_v, tv_color_v;

            /**
             * All child views are looked up once per holder, so binding a recycled row needs no
             * further findViewById calls.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                ll_loop = itemView.findViewById(R.id.ll_loop);
                tv_loop = itemView.findViewById(R.id.tv_loop);
                tv_loop_v = itemView.findViewById(R.id.tv_loop_v);
                ll_out_iot_1 = itemView.findViewById(R.id.ll_out_iot_1);
                tv_out_iot_1 = itemView.findViewById(R.id.tv_out_iot_1);
                tv_out_iot_1_v = itemView.findViewById(R.id.tv_out_iot_1_v);
                ll_out_iot_2 = itemView.findViewById(R.id.ll_out_iot_2);
                tv_out_iot_2 = itemView.findViewById(R.id.tv_out_iot_2);
                tv_out_iot_2_v = itemView.findViewById(R.id.tv_out_iot_2_v);
                tv_left_motor = itemView.findViewById(R.id.tv_left_motor);
                tv_left_motor_v = itemView.findViewById(R.id.tv_left_motor_v);
                tv_right_motor = itemView.findViewById(R.id.tv_right_motor);
                tv_right_motor_v = itemView.findViewById(R.id.tv_right_motor_v);
                tv_mode = itemView.findViewById(R.id.tv_mode);
                tv_mode_v = itemView.findViewById(R.id.tv_mode_v);

                ll_parent = itemView.findViewById(R.id.ll_parent);
                tv_input = itemView.findViewById(R.id.tv_input);
                tv_output = itemView.findViewById(R.id.tv_output);
                tv_ev_engine = itemView.findViewById(R.id.tv_ev_engine);
                ll_in_condition = itemView.findViewById(R.id.ll_in_condition);

                ll_out_1 = itemView.findViewById(R.id.ll_out_1);
                ll_out_2 = itemView.findViewById(R.id.ll_out_2);
                ll_out_3 = itemView.findViewById(R.id.ll_out_3);
                ll_bot = itemView.findViewById(R.id.ll_bot);
                ll_bot_speed = itemView.findViewById(R.id.ll_bot_speed);
                ll_out_display = itemView.findViewById(R.id.ll_out_display);
                ll_out_wireless = itemView.findViewById(R.id.ll_out_wireless);
                ll_out_c1 = itemView.findViewById(R.id.ll_out_c1);
                ll_out_c2 = itemView.findViewById(R.id.ll_out_c2);
                bt_input_condition = itemView.findViewById(R.id.bt_input_condition);

                tv_out_1 = itemView.findViewById(R.id.tv_out_1);
                tv_out_2 = itemView.findViewById(R.id.tv_out_2);
                tv_out_3 = itemView.findViewById(R.id.tv_out_3);

                tv_bot = itemView.findViewById(R.id.tv_bot);
                tv_bot_speed = itemView.findViewById(R.id.tv_bot_speed);
                tv_out_display = itemView.findViewById(R.id.tv_out_display);
                tv_out_wireless = itemView.findViewById(R.id.tv_out_wireless);

                tv_delay_title = itemView.findViewById(R.id.tv_delay_title);

                tv_out_c1 = itemView.findViewById(R.id.tv_out_c1);
                tv_out_c2 = itemView.findViewById(R.id.tv_out_c2);
                tv_custom_msg = itemView.findViewById(R.id.tv_custom_msg);

                tv_in_condition_v = itemView.findViewById(R.id.tv_in_condition_v);
                tv_out_1v = itemView.findViewById(R.id.tv_out_1v);
                tv_out_2v = itemView.findViewById(R.id.tv_out_2v);
                tv_out_3v = itemView.findViewById(R.id.tv_out_3v);

                tv_bot_v = itemView.findViewById(R.id.tv_bot_v);
                tv_bot_speed_v = itemView.findViewById(R.id.tv_bot_speed_v);
                tv_out_display_v = itemView.findViewById(R.id.tv_out_display_v);
                tv_out_wireless_v = itemView.findViewById(R.id.tv_out_wireless_v);
                tv_delay = itemView.findViewById(R.id.tv_delay);
                tv_out_c1_v = itemView.findViewById(R.id.tv_out_c1_v);
                tv_out_c2_v = itemView.findViewById(R.id.tv_out_c2_v);
                tv_custom_msg_v = itemView.findViewById(R.id.tv_custom_msg_v);

                tv_headlight = itemView.findViewById(R.id.tv_headlight);
                tv_brake = itemView.findViewById(R.id.tv_brake);
                tv_indicator = itemView.findViewById(R.id.tv_indicator);
                tv_tone = itemView.findViewById(R.id.tv_tone);
                tv_color = itemView.findViewById(R.id.tv_color);

                tv_headlight_v = itemView.findViewById(R.id.tv_headlight_v);
                tv_brake_v = itemView.findViewById(R.id.tv_brake_v);
                tv_indicator_v = itemView.findViewById(R.id.tv_indicator_v);
                tv_tone_v = itemView.findViewById(R.id.tv_tone_v);
                tv_color_v = itemView.findViewById(R.id.tv_color_v);

                ll_ev_menu = itemView.findViewById(R.id.ll_ev_menu);

                ll_out_custom_msg = itemView.findViewById(R.id.ll_out_custom_msg);
                tv_project_info = itemView.findViewById(R.id.tv_project_info);
            }
        }
    }

    public class AdapterInputCondition extends RecyclerView.Adapter<AdapterInputCondition.MyViewHolder> {

        @Override
        public int getItemCount() {
            // One row per entry in list_input_display, headers and values alike. The fixed header
            // positions depend on this list's layout.
            return list_input_display.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title, tv_value;
            LinearLayout ll_title;
            Button bt_select, bt_freeze, bt_delete;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_value = itemView.findViewById(R.id.tv_value);
                ll_title = itemView.findViewById(R.id.ll_title);
                bt_select = itemView.findViewById(R.id.bt_select);
                bt_freeze = itemView.findViewById(R.id.bt_freeze);
                bt_delete = itemView.findViewById(R.id.bt_delete);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row's layout params resolve against it.
            View view = getLayoutInflater().inflate(R.layout.row_input_condition, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        // Rows 0, 3, 6 and 11 head the input 1/2 conditions; rows 16, 20, 25, 31 and 40 head the distance conditions.
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tv_title.setText(list_input_display.get(position));
            // Both views get the same text. The visibility block below decides whether a row shows
            // it as a title or as a value.
            holder.tv_value.setText(list_input_display.get(position));
            // The listener captures the position from bind time. The hard-coded header positions
            // assume the rows in list_input_display keep a fixed order. If the list changes, these
            // checks must change with them.
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    project_modified = true;
                    // Deleting a 1/2 header clears only the 1/2 lists and code, and leaves any
                    // distance selection in place. The reverse holds for the distance block below.
                    if (position == 0 || position == 3 || position == 6 || position == 11) {
                        list_input_1_2_value.clear();
                        list_input_1_2_display.clear();
                        in_12_code = -1;
                    }
                    if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                        list_input_distance_display.clear();
                        list_input_distance_value.clear();
                        distance_code = -1;

                    }
                    // The condition panel is hidden before decode_input_conditions runs. This
                    // happens after every delete click, header or not.
                    ll_input_condition.setVisibility(View.GONE);
                    decode_input_conditions();
                }
            });
            // Delete shows only on the row whose position matches a stored code. The select
            // handler only ever stores header positions, so in practice only a selected header row
            // can show its delete button.
            if (in_12_code == position || distance_code == position) {
                holder.bt_delete.setVisibility(View.VISIBLE);
            } else {
                holder.bt_delete.setVisibility(View.GONE);
            }
            // Input 1/2 headers stay frozen while both value_in_1 and value_in_2 are still "00".
            // Once either differs, they become selectable. Non-header rows are not touched here.
            if (value_in_1.equals("00") && value_in_2.equals("00")) {
                if (position == 0 || position == 3 || position == 6 || position == 11) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else if (position == 0 || position == 3 || position == 6 || position == 11) {
                holder.bt_freeze.setVisibility(View.GONE);
                holder.bt_select.setVisibility(View.VISIBLE);
            }

            // Distance headers are selectable only when value_in_3 is exactly "0002" and are
            // frozen for every other value, including the "0000" default.
            if (!value_in_3.equals("0002")) {
                if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else if (value_in_3.equals("0002")) {
                if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                    holder.bt_freeze.setVisibility(View.GONE);
                    holder.bt_select.setVisibility(View.VISIBLE);
                }
            }

            // Header rows show the title line with its buttons. All other rows show only the value
            // text, so their buttons are never visible.
            if (position == 0 || position == 3 || position == 6 || position == 11) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.tv_value.setVisibility(View.GONE);
            } else if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.tv_value.setVisibility(View.GONE);
            } else {
                holder.ll_title.setVisibility(View.GONE);
                holder.tv_value.setVisibility(View.VISIBLE);
            }

            // The 1/2 code and the distance code are stored separately, so one of each can be
            // active at once. Selecting another header in the same group replaces the earlier
            // choice.
            holder.bt_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    project_modified = true;
                    if (position == 0 || position == 3) {
                        in_12_code = position;
                    } else if (position == 6 || position == 11) {
                        in_12_code = position;
                    } else if (position == 16) {
                        distance_code = position;
                    } else if (position == 20) {
                        distance_code = position;
                    } else if (position == 25) {
                        distance_code = position;
                    } else if (position == 31) {
                        distance_code = position;
                    } else if (position == 40) {
                        distance_code = position;
                    }
                    // Same ordering as delete: hide the panel, then decode with the updated codes.
                    ll_input_condition.setVisibility(View.GONE);
                    decode_input_conditions();
                }
            });
        }
    }
}
