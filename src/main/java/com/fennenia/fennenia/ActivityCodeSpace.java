package com.fennenia.fennenia;

import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen whose fields hold the code being built, the USB serial link and the upload state. It
 * implements UsbPermissionReceiver.UsbPermissionListener so it can be handed the result of a USB
 * permission request.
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
    int selected_device_id = 1,counter = 0,tone_id;
    float temp_float;
    int temp_int;
    SharedPreferences sp;
    /**
     * Edits made through this editor reach the preferences only after apply() or commit().
     */
    SharedPreferences.Editor et;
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
    ArrayList<String> list_iot_data = new ArrayList<>();
    ArrayList<String> list_iot_display = new ArrayList<>();
    String test_code = "",test_mode ="";
    Handler scanHandler;
    String st_wire_type = "B";
    // urls
    String url_get_project_detail = "https://portal.example/code_api/tcode/get_project_detail.php?id=";
    String url_assignment = "https://portal.example/code_api/assignment/create.php";
    String url_update_code = "https://portal.example/code_api/tcode/update_code.php";
    String url_upload_code = "https://portal.example/code_api/tcode/upload_code.php";
    String url_upload_mode = "https://portal.example/code_api/tcode/upload_mode.php";
    String url_get_wireless_input = "https://portal.example/code_api/tcode/get_wireless_input_data.php?input_type=";
    String url_get_code_status = "https://portal.example/code_api/tcode/get_code_status.php?device_id=";

    boolean flag_start_up_line = false, flag_default_line = false;
    String st_display_msg_1 = "", st_display_msg_2 = "", st_display_msg_3 = "";
    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_value = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();
    boolean upload_menu_flag = false;
    String st_upload_code = "",st_device_id = "TINKERS123" ;
    int in_12_code = -1, distance_code = -1;
    ArrayList<String> list_virtual_input = new ArrayList<>();
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();
    ArrayList<String> list_bluetooth_input = new ArrayList<>();
    ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();
    ArrayList<String> list_quiz_input = new ArrayList<>();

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
     */
    String[] array_color = new String[]{"OFF","Red","Orange","Yellow",
            "Green","Blue","Purple","Pink",
            "Cyan ","Sky blue"
    };

    String row_count = "",row_input = "";
    String row = "";
    int wire_in = 0;
    int in_1 = 2,in_2 = 3,in_3 = 6;
    int op_1 = 0, op_2 = 4, op_3 = 8, op_l = 11, op_r = 13;
    int i = 0,j = 0;
    int iot_ch_1 = 15, iot_ch_2 = 16;
    int delay = 32,c1 = 19,c2 = 20, t = 21;
    int clock = 22, display = 22,
            wire_out = 27,
            audio = 30,  reserved = 32;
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

    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_value = new ArrayList<>();
    ArrayList<String> list_counter_display = new ArrayList<>();

    ArrayList<String> list_input_value = new ArrayList<>(),list_input_display = new ArrayList<>();

    String secondary_value = "";
    char secondary_value_ch = ' ';

    char first;
    char second;
    char third;
    char fourth;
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
    boolean project_modified = false;
    Animation slide_left,slide_right, slide_right_fast;

    boolean menu_active = false;
    String wireless_data = "";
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

}
