/*
 * Runs a landscape design board for one project, where the user places components on three input
 * ports and three output ports and switches feature icons on or off. The whole board lives in a
 * set of fixed-width string fields. On start the project is fetched by id, decode_first_row splits
 * its 98-character configuration row into those fields, and update_circuit redraws every port and
 * icon from them. Clicking a port stores it in pressed_view and opens MyAdapter's component list,
 * and the row position picked there becomes the component code written into that port's field.
 * Saving joins the fields back into one row and posts it, and the code screen can be opened with
 * or without saving first.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A project whose owner uid is "2" is read-only for every other user: the freeze overlay, the
 * clear button and the save button all test the same pair, code_uid and st_uid.
 */
public class ActivityDesignEV extends AppCompatActivity {

    ImageView iv_bt_remote,iv_ir_remote,iv_iot_remote,iv_back,iv_menu,iv_close,iv_delete,iv_refresh;
    ImageView iv_clock,iv_c1,iv_c2,iv_timer,iv_sms,iv_audio,iv_wireless_input,iv_close_wireless,iv_delete_wireless;
    TextView  tv_out_5, tv_out_6, tv_out_7,tv_pro_title;
    TextView  tv_in_1, tv_in_2, tv_in_3;
    LinearLayout ll_menu, ll_component_menu, ll_admin_freeze,ll_no_internet;
    LinearLayout ll_wireless_menu,ll_logo;
    ImageView iv_in_1, iv_in_2, iv_in_3,iv_display;
    ImageView iv_out_5, iv_out_6, iv_out_7,iv_ip;

    RecyclerView rv_add_components,rv_add_wireless;
    Button bt_reload, bt_code, bt_save, bt_clear;
    MyAdapter myAdapter;
    /**
     * Shared by all request methods: each one creates a new dialog here, and the response and
     * error listeners dismiss whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * One Volley queue for the activity's lifetime; onDestroy stops it.
     */
    RequestQueue requestQueue;
    Animation slide_left, slide_right,slide_left_fast, slide_right_fast;

    SharedPreferences sp;
    SharedPreferences.Editor et;
    /**
     * code_uid is the project owner's uid from the server. temp_string and temp_int are scratch
     * values reused by update_circuit and the adapter's click handler.
     */
    String code_uid = "",temp_string="";
    int temp_int=0;

    /**
     * Save endpoint; volleySaveData sends pro_id and first_row to it as POST form fields.
     */
    String url_update_project = "https://api.example/tcode/update_project.php";
    String url_get_wireless_input = "https://api.example/tcode/get_wireless_input.php";
    /**
     * project_id is appended directly as the value of the query parameter.
     */
    String url_get_project_detail = "https://api.example/tcode/get_project_detail.php?id=";


    /**
     * Configuration row. It is filled from the server on load and rebuilt from the value_ fields
     * on save. decode_first_row accepts only a 98-character row.
     */
    String first_row="";


    /**
     * Each value_ field holds its slice of first_row as a fixed-width string, and all zeros means
     * an empty port. The widths are wire_in 1, in_1 2, in_2 2, in_3 4, out_1 4, out_2 4, out_3 3
     * and reserve_1 7, which together fill offsets 0 to 26 of the row.
     */
    String value_size="00";
    String value_wire_in="0";
    String value_in_1="00";
    String value_in_2="00";
    String value_in_3="0000";
    String value_out_1="0000";
    String value_out_2="0000";
    String value_out_3="000";
    String value_reserve_1="0000000";

    public static final int add_size = 0;
    public static final int add_wire_in = 2;
    public static final int add_in_1 = 3;
    public static final int add_in_2 = 5;
    public static final int add_in_3 = 7;
    public static final int add_out_1 = 11;
    public static final int add_out_2 = 15;
    public static final int add_out_3 = 19;

    /**
     * Feature flags at offsets 27 to 40, with "0" meaning off. ip, c1, c2, timer and sms use "Y"
     * for on, display and audio use "1", and clock switches between "00000" and "V0000". wire_out
     * takes the two characters at 36 and 37.
     */
    String value_ip="0";
    String value_c1="0";
    String value_c2="0";
    String value_timer="0";
    String value_clock="00000";
    String value_wire_out="00";
    String value_sms="0";
    String value_audio="0";
    String value_disp="0";
    /**
     * Current user's id, zero-padded to seven characters in onCreate; it fills offsets 41 to 47 of
     * a saved row.
     */
    String value_u_id="0000000";

    public static final int add_ip = 29;
    public static final int add_c1 = 30;
    public static final int add_c2 = 31;
    public static final int add_timer = 32;
    public static final int add_clock = 33;

    public static final int add_wire_out = 38;
    public static final int add_sms = 40;
    public static final int add_audio = 41;
    public static final int add_disp = 43;

    /**
     * The four comp arrays are parallel, and an index is the component code stored in the port
     * fields. For example, code 16 means LED Red in every array. Index 0 is a blank placeholder,
     * and the adapter never shows its row.
     */
    int[] array_comp_image = {0, R.drawable.in_ir_remote, R.drawable.in_ultrasonic,R.drawable.in_light_sensor,R.drawable.in_temperature,
            R.drawable.in_fire_sensor,R.drawable.in_sound_sensor,R.drawable.in_ir_proximity,R.drawable.in_rain_sensor,
            R.drawable.in_soil_moisture,R.drawable.in_mq2,R.drawable.in_mq3,R.drawable.in_mq135,
            R.drawable.in_push_button, R.drawable.in_on_off_switch,R.drawable.out_buzzer,
            R.drawable.out_led_red, R.drawable.out_led_green, R.drawable.out_led_white,
            R.drawable.out_led_lamp , R.drawable.out_led_rgb,R.drawable.out_transistor,R.drawable.out_dc_motor,
            R.drawable.out_pump,R.drawable.out_servo,R.drawable.out_motor_driver,R.drawable.out_motor_right,R.drawable.out_motor_left
            ,R.drawable.out_display,R.drawable.in_general_sensor,R.drawable.out_laser};

    /**
     * Port group of each component: 1 fits ports 1 and 2, 3 fits port 3, 5 fits ports 5 and 6, and
     * 7 fits port 7. Entries of 0, which are the placeholder and the OLED display at index 28,
     * match no port, so the adapter never enables them.
     */
    int[] array_comp_id = {0, 3, 3, 1,1,1, 1,1,1, 1,1,1,1, 1,1,5,5,5,5,5,7,5,5,5,5,7,7,7,0,1,5};

    /**
     * update_circuit shows these under the port icons with every space turned into a line break,
     * so "LED Red" shows as two lines.
     */
    String[] array_comp_title = {"", "TV remote sensor", "Ultrasonic sensor","Light sensor","Temperature sensor",
            "Fire sensor","Sound sensor","IR proximity sensor","Rain sensor",
            "Soil moisture sensor","LPG sensor (MQ2/6)","Alcohol sensor (MQ3)","Air quality (MQ135)",
            "Push button","ON/OFF switch","Buzzer",
            "LED Red", "LED Green", "LED White",
            "LED lamp", "LED RGB", "Transistor switch","Transistor + DC motor", "Transistor + Water pump"
            ,"Servo motor","Motor driver","BO motor right","BO motor left","OLED display","General connector","LASER LED"};


    String[] array_comp_description = {"", "To decode / read TV remote signal", "To sense object within 400 cm. (Also used to measure distance)",
            "To sense light (Sun light / Torch light / Laser light. etc)","To sense temperature","To sense fire/flame",
            "To sense Sound (Music / Loud noice / Clap / Cry. etc)","To sense object within 20 cm. (Cannot detect black object)",
            "To sense Rain",
            "To sense soil moisture","To sense LPG gas content in air", "To sense Alcohol content in air", "To sense Air quality",
            "Push button Turns ON when it is pressed, and \nTurns OFF when it is released", "Switch is used ON or OFF any device",
            "Buzzer is used to make Alert / Alarm / Sound","Produces Red color light", "Produces Green color light", "Produces White color light",
            "Produces White color bright light", "Produces Multi-color light with the combination of primary color Red-Green-Blue",
            "This electronic switch used to Turn ON/OFF pump/motors/valves etc",  "Transistor switch with DC motor",
            "Transistor switch with Water pump", "Servomotor is a used to control with angular position",
            "Motor driver (with two Gear DC motor / BO motor) is used to drive/control gear DC motor (BO motor)",
            "Motor driver with Single (Right side) gear DC motor (BO motor)"
            ,"Motor driver with Single (Left side) gear DC motor (BO motor)"
            ,"OLED display is used to display information.\nThis display can be set into 3 modes (1 line / 2 line and 3 line mode)"
            ,"General input connector is used connect conductive wires or cables or resistive type sensors",
            "LASER LED produces High beam LASER Light"};

    String[] array_wireless_input = {"IR Remote", "Bluetooth Device control", "Bluetooth Style_1","Bluetooth Style_2",
                                     "Bluetooth Style_3", "Bluetooth Style_4","Bluetooth Style_5", "Bluetooth Gesture_1",
                                     "Bluetooth Gesture_2", "Bluetooth Gesture_3","Bluetooth Gesture_4",
                                     "Bluetooth Gesture_5",
                                    "Bluetooth voice control","Bluetooth Password Lock", "Servo motor", "DC motor",
                                    "Gear motor", "RGB LED", "Robot driver", "Display"};

    /**
     * Parallel lists filled by volleyGetWirelessInput, where index i in all three lists describes
     * the same record. They are cleared before each refill.
     */
    ArrayList<String> list_wireless_title = new ArrayList<>();
    ArrayList<String> list_wireless_image = new ArrayList<>();
    ArrayList<String> list_wireless_id = new ArrayList<>();

    // selected port: 1-3 input ports, 5-7 output ports
    int pressed_view=0;

    String project_title="";
    String project_id = "";
    boolean menu_status = false;
    /**
     * Assigned an empty string by both fetch listeners; the code shown never reads it.
     */
    String jsonResponse = "";
    /**
     * Decides whether a successful save goes on to open the code screen: "Save and Continue" sets
     * it, and the plain save button clears it.
     */
    boolean code_mode =false;
    /**
     * Set by every edit and cleared only after a successful save. The back and code dialogs use it
     * to warn about unsaved changes.
     */
    boolean project_modified=false;
    /**
     * Passed unchanged as the "input_type" extra each time the code screen is launched.
     */
    String input_type="2";
    boolean output_type=false;

    /**
     * Current user's id from the "credential" preferences, compared against code_uid for the admin
     * lock.
     */
    String st_uid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locks the screen to landscape before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_ev);

        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_uid = sp.getString("st_uid","");



        // Left-pads the uid to seven digits, so "42" becomes "0000042". A uid of seven or more
        // characters is used as it is, so first_row reaches exactly 98 characters only when the
        // uid has seven or fewer.
        if (st_uid.length()==1){
            value_u_id = "000000"+st_uid;
        }else if (st_uid.length()==2){
            value_u_id = "00000"+st_uid;
        }
        else if (st_uid.length()==3){
            value_u_id = "0000"+st_uid;
        }
        else if (st_uid.length()==4){
            value_u_id = "000"+st_uid;
        }
        else if (st_uid.length()==5){
            value_u_id = "00"+st_uid;
        } else if (st_uid.length()==6){
            value_u_id = "0"+st_uid;
        }
        else {value_u_id = ""+st_uid;}



        requestQueue = Volley.newRequestQueue(ActivityDesignEV.this);
        rv_add_components = findViewById(R.id.rv_add_components);
        // receive intent data
        Intent intent = getIntent();
        // getExtras() must not be null, so the activity has to be launched with extras. "id" falls
        // back to "0" only when the bundle lacks it.
        project_id = intent.getExtras().getString("id", "0");

        ll_no_internet = findViewById(R.id.ll_no_internet);
        bt_reload = findViewById(R.id.bt_reload);
        iv_close = findViewById(R.id.iv_close);

        iv_in_1 = findViewById(R.id.iv_in_1);
        iv_in_2 = findViewById(R.id.iv_in_2);
        iv_in_3 = findViewById(R.id.iv_in_3);

        iv_out_5 = findViewById(R.id.iv_out_5);
        iv_out_6 = findViewById(R.id.iv_out_6);
        iv_out_7 = findViewById(R.id.iv_out_7);

        tv_in_1 = findViewById(R.id.tv_in_1);
        tv_in_2 = findViewById(R.id.tv_in_2);
        tv_in_3 = findViewById(R.id.tv_in_3);

        tv_out_5 = findViewById(R.id.tv_out_5);
        tv_out_6 = findViewById(R.id.tv_out_6);
        tv_out_7 = findViewById(R.id.tv_out_7);

        iv_delete = findViewById(R.id.iv_delete);

        iv_clock = findViewById(R.id.iv_clock);
        iv_c1 = findViewById(R.id.iv_c1);
        iv_c2 = findViewById(R.id.iv_c2);
        iv_timer = findViewById(R.id.iv_timer);
        iv_sms = findViewById(R.id.iv_sms);
        iv_ip = findViewById(R.id.iv_ip);
        iv_display = findViewById(R.id.iv_display);
        iv_audio = findViewById(R.id.iv_audio);

        iv_bt_remote = findViewById(R.id.iv_bt_remote);
        iv_ir_remote = findViewById(R.id.iv_ir_remote);
        iv_iot_remote = findViewById(R.id.iv_iot_remote);

        iv_back = findViewById(R.id.iv_back);
        ll_admin_freeze = findViewById(R.id.ll_admin_freeze);
        // The overlay starts visible so the board cannot be edited before the load response
        // decides on the admin lock. When the device is offline no load runs, so it stays up.
        ll_admin_freeze.setVisibility(View.VISIBLE);
        ll_admin_freeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityDesignEV.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        ll_component_menu = findViewById(R.id.ll_component_menu);
        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);

        bt_clear = findViewById(R.id.bt_clear);
        bt_save = findViewById(R.id.bt_save);
        bt_code = findViewById(R.id.bt_code);
        iv_menu = findViewById(R.id.iv_menu);
        ll_menu = findViewById(R.id.ll_menu);

        iv_wireless_input = findViewById(R.id.iv_wireless_input);
        rv_add_wireless = findViewById(R.id.rv_add_wireless);
        iv_delete_wireless = findViewById(R.id.iv_delete_wireless);
        iv_close_wireless = findViewById(R.id.iv_close_wireless);
        ll_wireless_menu = findViewById(R.id.ll_wireless_menu);

        tv_pro_title = findViewById(R.id.tv_pro_title);
        ll_logo = findViewById(R.id.ll_logo);
        iv_refresh = findViewById(R.id.iv_refresh);

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilding the activity drops unsaved edits and, when online, fetches the
                // project again.
                recreate();
            }
        });


        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label tells the two offline cases apart. "RELOAD" is set at startup and
                // rebuilds the activity to retry the load; "RETRY" is set by a failed save attempt
                // and only hides the overlay, so the user can press save again with the edits
                // still held.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        // The project is fetched only when a connection exists. Otherwise the overlay with RELOAD
        // is the only way forward.
        if (!internet_state()){
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        }else {
            ll_no_internet.setVisibility(View.GONE);
            try {  volleyGetProjects(); } catch (JSONException e) {  e.printStackTrace(); }
        }

        iv_bt_remote.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false changes nothing and leaves the long press unconsumed.
                return false;
            }
        });

        iv_ir_remote.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });


        // Cycles the wireless input mode. "A" becomes "I" and empties port 3. Any other value
        // except "I" becomes "I". "I" becomes "0". For example, "0" goes to "I" and then back to
        // "0" on the next press.
        iv_iot_remote.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_wire_in.equals("A"))
                {
                    // Port 3 is emptied only when leaving the "A" mode; the other branches keep
                    // its component.
                    value_in_3 = "0000";
                    value_wire_in = "I";
                    iv_iot_remote.setImageResource(R.drawable.icon_iot_on);
                    iv_ir_remote.setImageResource(R.drawable.icon_remote_off);
                    iv_bt_remote.setImageResource(R.drawable.icon_bt_remote_off);

                }
                else if(!value_wire_in.equals("I"))
                {
                    value_wire_in = "I";
                    iv_iot_remote.setImageResource(R.drawable.icon_iot_on);
                    iv_bt_remote.setImageResource(R.drawable.icon_bt_remote_off);
                }
                else
                {
                    value_wire_in = "0";
                    iv_iot_remote.setImageResource(R.drawable.icon_iot_off);
                }
                return false;
            }
        });


        // Two-state switch: "00000" turns on as "V0000", and any other value, including an
        // unexpected one decoded from the server, turns off as "00000". The icon is updated
        // directly instead of through update_circuit.
        iv_clock.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_clock.equals("00000"))
                {
                    iv_clock.setImageResource(R.drawable.icon_clock_on);
                    value_clock = "V0000";
                }
                else
                {
                    iv_clock.setImageResource(R.drawable.icon_clock_off);
                    value_clock = "00000";
                }
                return false;
            }
        });

        // Same two-state pattern with "1" for on. Any value other than "0" is treated as on and
        // switched off.
        iv_audio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_audio.equals("0"))
                {
                    iv_audio.setImageResource(R.drawable.icon_audio_on);
                    value_audio = "1";
                }
                else
                {
                    iv_audio.setImageResource(R.drawable.icon_audio_off);
                    value_audio = "0";
                }
                return false;
            }
        });


        // c1, c2, ip, sms and timer below all use "Y" for on. Any value other than "0" counts as
        // on, so the next press turns it off.
        iv_c1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_c1.equals("0"))
                {
                    iv_c1.setImageResource(R.drawable.icon_c1_on);
                    value_c1 = "Y";
                }
                else
                {
                    iv_c1.setImageResource(R.drawable.icon_c1_off);
                    value_c1 = "0";
                }
                return false;
            }
        });

        iv_c2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_c2.equals("0"))
                {
                    iv_c2.setImageResource(R.drawable.icon_c2_on);
                    value_c2 = "Y";
                }
                else
                {
                    iv_c2.setImageResource(R.drawable.icon_c2_off);
                    value_c2 = "0";
                }
                return false;
            }
        });

        iv_ip.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_ip.equals("0"))
                {
                    iv_ip.setImageResource(R.drawable.icon_ip_on);
                    value_ip = "Y";
                }
                else
                {
                    iv_ip.setImageResource(R.drawable.icon_ip_off);
                    value_ip = "0";
                }
                return false;
            }
        });


        iv_sms.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_sms.equals("0"))
                {
                    iv_sms.setImageResource(R.drawable.icon_sms_on);
                    value_sms = "Y";
                }
                else
                {
                    iv_sms.setImageResource(R.drawable.icon_sms_off);
                    value_sms = "0";
                }
                return false;
            }
        });

        iv_timer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_timer.equals("0"))
                {
                    iv_timer.setImageResource(R.drawable.icon_timer_on);
                    value_timer = "Y";
                }
                else
                {
                    iv_timer.setImageResource(R.drawable.icon_timer_off);
                    value_timer = "0";
                }
                return false;
            }
        });

        // Display flag uses "1" for on, like audio.
        iv_display.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                project_modified = true;
                if(value_disp.equals("0"))
                {
                    iv_display.setImageResource(R.drawable.icon_display_on);
                    value_disp = "1";
                }
                else
                {
                    iv_display.setImageResource(R.drawable.icon_display_off);
                    value_disp = "0";
                }
                return false;
            }
        });

        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same admin lock as the save button. When it applies, no dialog is shown and
                // nothing is reset.
                if (code_uid.equals("2") && !st_uid.equals("2")){
                    Toast.makeText(ActivityDesignEV.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignEV.this);

                    builder.setCancelable(false);
                    builder.setMessage("Do you want to CLEAR this project?");

                    builder.setPositiveButton(
                            "Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    project_modified = true;
                                    ll_menu.setVisibility(View.GONE);
                                    iv_menu.setImageResource(R.drawable.icon_menu);
                                    menu_status = false;
                                    project_modified = true;
                                    // Puts every configuration field back to its starting value
                                    // except value_u_id. The result stays local until the user
                                    // saves.
                                    value_size="00";
                                    value_wire_in="0";
                                    value_in_1="00";
                                    value_in_2="00";
                                    value_in_3="0000";
                                    value_out_1="0000";
                                    value_out_2="0000";
                                    value_out_3="000";
                                    value_reserve_1="0000000";

                                    value_ip="0";
                                    value_c1="0";
                                    value_c2="0";
                                    value_timer="0";
                                    value_clock="00000";
                                    value_wire_out="00";
                                    value_sms="0";
                                    value_audio="0";
                                    value_disp="0";

                                    // Redraws all ports as empty and all feature icons as off from
                                    // the fields just reset.
                                    update_circuit();
                                    ll_menu.setVisibility(View.GONE);
                                    iv_menu.setImageResource(R.drawable.icon_menu);
                                    menu_status = false;
                                }
                            });

                    builder.setNegativeButton(
                            "No",
                            new DialogInterface.OnClickListener() {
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
            public void onClick(View view) {
                // menu_status tracks whether the slide-out menu is open, and the same icon
                // switches between menu and close images to match.
                if (!menu_status) {
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_clear.startAnimation(slide_right_fast);
                    bt_save.startAnimation(slide_right_fast);
                    bt_code.startAnimation(slide_right_fast);
                    menu_status = true;
                } else {
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    ll_menu.clearAnimation();
                    menu_status = false;
                }
            }
        });

        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (code_uid.equals("2") && !st_uid.equals("2")){
                    Toast.makeText(ActivityDesignEV.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }else {
                    code_mode = false;
                    // Joins the fields in row order and appends 50 zeros, giving 48 + 50 = 98
                    // characters when the uid is seven long. For example, LED Red on port 5 puts
                    // "0016" at offsets 9 to 12. value_size is not part of the row.
                    first_row=value_wire_in+value_in_1+value_in_2+value_in_3+value_out_1+value_out_2+value_out_3+value_reserve_1
                            +value_ip+value_c1+value_c2+value_timer+value_clock+value_wire_out+ value_sms+value_audio+value_disp+value_u_id+"00000000000000000000000000000000000000000000000000";

                    // Offline: the RETRY overlay is shown and nothing is sent. The fields keep
                    // their edits.
                    if (!internet_state()) {
                        ll_no_internet.setVisibility(View.VISIBLE);
                        bt_reload.setText("RETRY");
                    } else {
                        ll_no_internet.setVisibility(View.GONE);
                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;
                        try { volleySaveData(); } catch (JSONException e) { e.printStackTrace(); }
                    }
                }
            }
        });

        bt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unsaved edits lead to a choice between saving first or discarding. Without edits
                // the code screen opens directly.
                if (project_modified){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignEV.this);

                    builder.setCancelable(false);
                    builder.setMessage("PROJECT NOT SAVED!!\nDo you want to Save ?");

                    builder.setPositiveButton(
                            "Save and Continue",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The code screen is then opened from the save response
                                    // listener, not here. If the device is offline, nothing is
                                    // sent and the code screen does not open.
                                    code_mode = true;
                                    first_row=value_wire_in+value_in_1+value_in_2+value_in_3+value_out_1+value_out_2+value_out_3+value_reserve_1
                                            +value_ip+value_c1+value_c2+value_timer+value_clock+value_wire_out+ value_sms+value_audio+value_disp+value_u_id+"00000000000000000000000000000000000000000000000000";

                                    if (!internet_state()) {
                                        ll_no_internet.setVisibility(View.VISIBLE);
                                        bt_reload.setText("RETRY");
                                    } else {
                                        ll_no_internet.setVisibility(View.GONE);
                                        ll_menu.setVisibility(View.GONE);
                                        iv_menu.setImageResource(R.drawable.icon_menu);
                                        menu_status = false;
                                        try { volleySaveData(); } catch (JSONException e) { e.printStackTrace(); }
                                    }
                                    dialog.cancel();
                                }
                            });

                    builder.setNegativeButton(
                            "Donot save and Continue",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    ll_menu.setVisibility(View.GONE);
                                    iv_menu.setImageResource(R.drawable.icon_menu);
                                    menu_status = false;

                                    // Opens the code screen without saving, so the board's edits
                                    // are lost if this activity is later finished or rebuilt.
                                    Intent intent = new Intent(ActivityDesignEV.this, ActivityCodeSpace.class);
                                    intent.putExtra("id", project_id);
                                    intent.putExtra("input_type", input_type);
                                    startActivity(intent);
                                    // The board is finished only when it is the task root.
                                    // Otherwise it stays on the back stack under the code screen.
                                    if (isTaskRoot()) {
                                        finish();
                                    }
                                    dialog.cancel();

                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else{
                    ll_menu.setVisibility(View.GONE);
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    menu_status = false;
                    // Clears the flag even though nothing was saved in this branch.
                    project_modified = false;

                    Intent intent = new Intent(ActivityDesignEV.this, ActivityCodeSpace.class);
                    intent.putExtra("id", project_id);
                    intent.putExtra("input_type", input_type);
                    startActivity(intent);
                    if (isTaskRoot()) {
                        finish();
                    }
                }
            }
        });

        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
            }
        });

        iv_in_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ports 1 and 2 are blocked while port 3 holds a component, because a port 3
                // component and ports 1 and 2 exclude each other.
                if (value_in_3.equals("0000")) {
                    pressed_view = 1;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                } else {
                    Toast.makeText(ActivityDesignEV.this, "Sorry! Kindly remove Ultrasonic sensor", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_in_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (value_in_3.equals("0000")) {
                    pressed_view = 2;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                } else {
                    Toast.makeText(ActivityDesignEV.this, "Sorry! Kindly remove Ultrasonic sensor", Toast.LENGTH_SHORT).show();
                }
            }
        });


        iv_in_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click while port 1 or 2 is occupied clears one of them per click, port 1
                // first, and redraws the board. The menu opens only once both are empty.
                if (!value_in_1.equals("00")) {
                    value_in_1 = "00";
                    project_modified = true;
                    update_circuit();
                } else if (!value_in_2.equals("00")) {
                    value_in_2 = "00";
                    project_modified = true;
                    update_circuit();
                }else {
                    // Reached only when ports 1 and 2 are both "00". pressed_view tells the
                    // adapter which component group to enable.
                    pressed_view = 3;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                }
            }
        });


        iv_out_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Output ports open the list with no precondition. The adapter filters by port
                // group.
                pressed_view = 5;
                ll_component_menu.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_add_components.setAdapter(myAdapter);

            }
        });

        iv_out_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pressed_view = 6;
                ll_component_menu.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_add_components.setAdapter(myAdapter);

            }
        });

        iv_out_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pressed_view = 7;
                ll_component_menu.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_add_components.setAdapter(myAdapter);

            }
        });



        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_component_menu.setVisibility(View.GONE);
            }
        });


        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marked modified even when pressed_view is 0 and no field matches, in which case
                // nothing is cleared.
                project_modified = true;

                // Clears the port whose menu was opened last, since pressed_view keeps that port.
                // Each port resets to its own all-zero width.
                if (pressed_view == 1) {
                    value_in_1="00";
                }

                if (pressed_view == 2) {
                    value_in_2="00";
                }
                if (pressed_view == 3) {
                    value_in_3="0000";
                }

                if (pressed_view == 5) {
                    value_out_1="0000";
                }

                if (pressed_view == 6) {
                    value_out_2="0000";
                }
                if (pressed_view == 7) {
                    value_out_3="000";
                }


                // Redraws the emptied port and closes the component menu.
                update_circuit();

            }
        });


        iv_close_wireless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_wireless_menu.setVisibility(View.GONE);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_add_components.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The wireless list gets its own manager, because a LayoutManager instance can be attached
        // to only one RecyclerView.
        rv_add_wireless.setLayoutManager(linearLayoutManager2);

    }  // end of OnCreate

    @Override
    protected void onDestroy() {
        // Stopping the queue stops its dispatchers, so pending responses are not delivered to a
        // destroyed activity.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever overlay is open, component list before wireless list, and
        // asks about leaving only when neither is open.
        if (ll_component_menu.getVisibility() == View.VISIBLE) {
            ll_component_menu.setVisibility(View.GONE);
        } else if (ll_wireless_menu.getVisibility() == View.VISIBLE) {
            ll_wireless_menu.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignEV.this);

            builder.setCancelable(false);
            if (project_modified){
                builder.setMessage("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?");
            }else {
                builder.setMessage("Do you want to close {DesignSpace}  ?");
            }

            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Closes the board, and unsaved edits are dropped.
                            finish();
                        }
                    });

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Turns the current field values into images and labels. It is called after load, clear, every
     * port change and delete.
     */
    public void update_circuit() {
        // The first block turns icons on and the second turns them off. A value that matches
        // neither form, such as a clock of "V1234", leaves that icon as it was.
        if(value_clock.equals("V0000")) {iv_clock.setImageResource(R.drawable.icon_clock_on);}
        if(value_c1.equals("Y")) {iv_c1.setImageResource(R.drawable.icon_c1_on);}
        if(value_c2.equals("Y")) {iv_c2.setImageResource(R.drawable.icon_c2_on);}
        if(value_timer.equals("Y")) {iv_timer.setImageResource(R.drawable.icon_timer_on);}
        if(value_sms.equals("Y")) {iv_sms.setImageResource(R.drawable.icon_sms_on);}
        if(value_ip.equals("Y")) {iv_ip.setImageResource(R.drawable.icon_ip_on);}
        if(value_disp.equals("1")) {iv_display.setImageResource(R.drawable.icon_display_on);}
        if(value_audio.equals("1")) {iv_audio.setImageResource(R.drawable.icon_audio_on);}

        if(value_clock.equals("00000")) {iv_clock.setImageResource(R.drawable.icon_clock_off);}
        if(value_c1.equals("0")) {iv_c1.setImageResource(R.drawable.icon_c1_off);}
        if(value_c2.equals("0")) {iv_c2.setImageResource(R.drawable.icon_c2_off);}
        if(value_timer.equals("0")) {iv_timer.setImageResource(R.drawable.icon_timer_off);}
        if(value_sms.equals("0")) {iv_sms.setImageResource(R.drawable.icon_sms_off);}
        if(value_ip.equals("0")) {iv_ip.setImageResource(R.drawable.icon_ip_off);}
        if(value_disp.equals("0")) {iv_display.setImageResource(R.drawable.icon_display_off);}
        if(value_audio.equals("0")) {iv_audio.setImageResource(R.drawable.icon_audio_off);}

        // Closes both lists, so every selection or delete also dismisses the menu.
        ll_component_menu.setVisibility(View.GONE);
        ll_wireless_menu.setVisibility(View.GONE);

        // In mode "I" only the IoT icon is set and the IR and Bluetooth icons are left unchanged.
        // Any other mode draws all three as off.
        if (value_wire_in.equals("I")) {
            iv_iot_remote.setImageResource(R.drawable.icon_iot_on);
        } else {
            iv_ir_remote.setImageResource(R.drawable.icon_remote_off);
            iv_bt_remote.setImageResource(R.drawable.icon_bt_remote_off);
            iv_iot_remote.setImageResource(R.drawable.icon_iot_off);
        }


        // A port code parsed back to an int indexes the comp arrays, so "05" gives 5, Fire sensor.
        // A non-digit code from the server throws NumberFormatException, and a code of 31 or more
        // throws ArrayIndexOutOfBoundsException.
        if (!value_in_1.equals("00")) {
            temp_int = Integer.parseInt(value_in_1);
            String title = array_comp_title[temp_int];
            iv_in_1.setImageResource(array_comp_image[temp_int]);
            tv_in_1.setText(("" + title).replace(" ", "\n"));
        } else {
            iv_in_1.setImageResource(R.drawable.icon_add);
            tv_in_1.setText("--");
        }

        if (!value_in_2.equals("00")) {
            temp_int = Integer.parseInt(value_in_2);
            String title = array_comp_title[temp_int];
            iv_in_2.setImageResource(array_comp_image[temp_int]);
            tv_in_2.setText(("" + title).replace(" ", "\n"));
        } else {
            iv_in_2.setImageResource(R.drawable.icon_add);
            tv_in_2.setText("--");
        }

        // Port 3 codes are four characters wide, for example "0002" gives 2, Ultrasonic sensor.
        if (!value_in_3.equals("0000")) {
            temp_int= Integer.parseInt(value_in_3);
            String title = array_comp_title[temp_int];
            iv_in_3.setImageResource(array_comp_image[temp_int]);
            tv_in_3.setText(("" + title).replace(" ", "\n"));
        } else {
            iv_in_3.setImageResource(R.drawable.icon_add);
            tv_in_3.setText("--");
        }

        if (!value_out_1.equals("0000")) {
            temp_int = Integer.parseInt(value_out_1);
            String title = array_comp_title[temp_int];
            iv_out_5.setImageResource(array_comp_image[temp_int]);
            tv_out_5.setText(("" + title).replace(" ", "\n"));

        } else {
            iv_out_5.setImageResource(R.drawable.icon_add);
            tv_out_5.setText("--");

        }

        if (!value_out_2.equals("0000")) {
            temp_int = Integer.parseInt(value_out_2);
            String title = array_comp_title[temp_int];
            iv_out_6.setImageResource(array_comp_image[temp_int]);
            tv_out_6.setText(("" + title).replace(" ", "\n"));
        } else {
            iv_out_6.setImageResource(R.drawable.icon_add);
            tv_out_6.setText("--");

        }

        // Port 7 codes are three characters wide, for example "020" gives 20, LED RGB.
        if (!value_out_3.equals("000")) {
            temp_int = Integer.parseInt(value_out_3);
            String title = array_comp_title[temp_int];
            iv_out_7.setImageResource(array_comp_image[temp_int]);
            tv_out_7.setText(("" + title).replace(" ", "\n"));

        } else {
            iv_out_7.setImageResource(R.drawable.icon_add);
            tv_out_7.setText("--");

        }


        // Only the port that was just edited animates, and only if it now holds a component.
        // Inputs slide right and outputs slide left.
        if ((pressed_view == 1) && (!value_in_1.equals("00"))) {iv_in_1.startAnimation(slide_right);}
        if ((pressed_view == 2) && (!value_in_2.equals("00"))) { iv_in_2.startAnimation(slide_right);}
        if ((pressed_view == 3) && (!value_in_3.equals("0000"))) {iv_in_3.startAnimation(slide_right);}


        if ((pressed_view == 5) && (!value_out_1.equals("0000"))) {
            iv_out_5.startAnimation(slide_left);
        }
        if ((pressed_view == 6) && (!value_out_2.equals("0000"))) {
            iv_out_6.startAnimation(slide_left);
        }
        if ((pressed_view == 7) && (!value_out_3.equals("000"))) {
            iv_out_7.startAnimation(slide_left);
        }

    }


    /**
     * Linear search returning the first index whose element equals t, or -1 when arr is null or
     * has no match. A null element throws NullPointerException.
     */
    public static int findIndex(String arr[], String t) {
        if (arr == null) {return -1;}
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            if (arr[i].equals(t)) {return i;}
        }
        return -1;
    }


    /**
     * Posts first_row, which the caller must assemble first, for project_id.
     */
    public void volleySaveData( ) throws JSONException {
        // show progress dialog
        pDialog = new ProgressDialog(ActivityDesignEV.this);
        pDialog.setMessage("Please Wait, We are Saving your project");
        pDialog.show();


        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_update_project, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                // disable progress dialog
                pDialog.dismiss();
                try {
                    res = new JSONObject(ServerResponse);
                    // An empty "error" string means success. A response missing "error" or
                    // "success" throws JSONException and shows the JSON Error toast.
                    if (res.getString("error").length() == 0) {
                        Toast.makeText(ActivityDesignEV.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                        // The flag is cleared before recreate so the rebuilt board starts without
                        // an unsaved warning. recreate then fetches the saved row from the server
                        // again.
                        project_modified = false;
                        recreate();
                        // code_mode was set by "Save and Continue", so the code screen opens right
                        // after the rebuild is requested.
                        if (code_mode){
                            Intent intent = new Intent(ActivityDesignEV.this, ActivityCodeSpace.class);
                            intent.putExtra("id",project_id);
                            intent.putExtra("input_type", input_type);
                            startActivity(intent);
                            if (isTaskRoot()){finish();}

                        }

                    } else {
                        Toast.makeText(ActivityDesignEV.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityDesignEV.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // disable progress dialog
                pDialog.dismiss();
                // On network or HTTP failure the edits stay in the fields, unsaved.
                Toast.makeText(ActivityDesignEV.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these form-encoded in the POST body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("pro_id", project_id);
                params.put("first_row", first_row);

                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the project and then hands off to decode_first_row, which is the only path that
     * fills the board from the server.
     */
    public void volleyGetProjects() throws JSONException {
        //showing progress dialog
        pDialog = new ProgressDialog(ActivityDesignEV.this);
        pDialog.setMessage("LOADING.....");
        pDialog.show();

        // Creating volley request obj
        JsonArrayRequest req = new JsonArrayRequest(url_get_project_detail+project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            //Disabling dialog when response are coming from server
                            pDialog.dismiss();

                            // slide in the logo
                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);



                            jsonResponse = "";
                            JSONObject jsonObject;
                            // Each element overwrites the same fields, so with several elements
                            // the last one wins. An empty array leaves first_row, code_uid and the
                            // title as they were.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = (JSONObject) jsonArray.get(i);
                                first_row= jsonObject.getString("first_row").trim();
                                code_uid= jsonObject.getString("uid").trim();
                                project_title = jsonObject.getString("title").trim();
                            }

                            // Lifts the startup freeze only for the owner or when the owner is not
                            // uid "2".
                            if (code_uid.equals("2") && !st_uid.equals("2")){
                                ll_admin_freeze.setVisibility(View.VISIBLE);
                            }else {
                                ll_admin_freeze.setVisibility(View.GONE);
                            }

                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);
                            // Decoded last, after owner and title are known, so the board is
                            // filled only from a fully parsed response.
                            decode_first_row();

                        } catch (JSONException e) {
                            pDialog.dismiss();
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(req);
    }


    /**
     * Loads the wireless catalogue into the three lists and then chains into volleyGetProjects, so
     * the project loads only after the catalogue has arrived.
     */
    public void volleyGetWirelessInput() throws JSONException {
        //showing progress dialog
        pDialog = new ProgressDialog(ActivityDesignEV.this);
        pDialog.setMessage("LOADING.....");
        pDialog.show();

        // Creating volley request obj
        JsonArrayRequest req = new JsonArrayRequest(url_get_wireless_input,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            jsonResponse = "";
                            // All three lists are cleared together to keep their indexes aligned.
                            list_wireless_id.clear();
                            list_wireless_image.clear();
                            list_wireless_title.clear();

                            JSONObject jsonObject;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jsonObject = (JSONObject) jsonArray.get(i);

                                list_wireless_id.add(jsonObject.getString("id").trim());
                                list_wireless_image.add(jsonObject.getString("image").trim());
                                list_wireless_title.add(jsonObject.getString("title").trim());
                            }

                            try {
                                // Called only after the lists have been filled; if parsing fails
                                // earlier, the project is not loaded.
                                volleyGetProjects();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (JSONException e) {

                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(req);
    }

    /**
     * Dispatches on row length. 98 is the only layout that is decoded; 48 gets a toast, and any
     * other length, such as a project that was never saved, is reported as new. Outside the 98
     * path the fields keep their current values.
     */
    public void decode_first_row(){

        if(first_row.length()==48)
        {
            Toast.makeText(this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        }
        else if(first_row.length()==98)     // New / latest setup
        {
            // Offsets match the save layout: wire_in 0, in_1 1 and 2, in_2 3 and 4, in_3 5 to 8,
            // out_1 9 to 12, out_2 13 to 16, out_3 17 to 19.
            value_wire_in = ""+first_row.charAt(0);
            value_in_1 = ""+ first_row.charAt(1)+first_row.charAt(2);
            value_in_2 = ""+first_row.charAt(3)+first_row.charAt(4);
            value_in_3 = first_row.substring(5,9);
            value_out_1 =  first_row.substring(9,13);
            value_out_2 =  first_row.substring(13,17);
            value_out_3 =first_row.substring(17,20);


            // Offsets 20 to 26 are not read and reserve is reset to zeros. The uid at 41 to 47 and
            // the 50 trailing zeros are also ignored, so the next save writes the current user's
            // value_u_id.
            value_reserve_1 = "0000000";
            // ip 27, c1 28, c2 29, timer 30, clock 31 to 35, wire_out 36 and 37, sms 38, audio 39,
            // display 40.
            value_ip = ""+first_row.charAt(27);
            value_c1 = ""+first_row.charAt(28);
            value_c2 = ""+first_row.charAt(29);
            value_timer = ""+first_row.charAt(30);
            value_clock = first_row.substring(31,36);

            value_wire_out =""+first_row.charAt(36)+first_row.charAt(37);
            value_sms = ""+first_row.charAt(38);
            value_audio =""+first_row.charAt(39);
            value_disp =""+first_row.charAt(40);

            // The board is redrawn only for a decoded row. The other branches leave the initial
            // empty board in place.
            update_circuit();

        }

        else{
            Toast.makeText(this, "New project", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reports offline only when neither of the two queried network types is CONNECTED. A type the
     * device lacks, for which getNetworkInfo returns null, counts as not connected.
     */
    public boolean internet_state() {
        boolean connected = true;
        try {
            ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED)
                    && (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
                connected = false;
            }
            return connected;
        } catch (NullPointerException e) {
            return true;
        }
    }

    /**
     * Lists every component with one row per array index, so a row position equals its component
     * code.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_component, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Rows start hidden on every bind because holders are recycled and could otherwise
            // keep a previous row's visibility. Position 0, the placeholder, is never shown.
            holder.cv_menu.setVisibility(View.GONE);
            holder.ll_parent.setVisibility(View.GONE);
            if (position == 0) {
                holder.cv_menu.setVisibility(View.GONE);
                holder.ll_parent.setVisibility(View.GONE);
            } else{
                holder.iv_image.setImageResource(array_comp_image[position]);
                holder.tv_title.setText(array_comp_title[position]);
                holder.tv_description.setText(array_comp_description[position]);
            }


            // Ports 1 and 2 share group 1 and ports 5 and 6 share group 5. Ports 3 and 7 match
            // their own number directly, so port 3 shows only the TV remote and ultrasonic rows.
            if ((pressed_view == 1) || (pressed_view == 2)) {
                if (array_comp_id[position] == 1) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);

                } else {
                    // Rows of another group get the freeze overlay and keep cv_menu and ll_parent
                    // hidden.
                    holder.ll_freeze.setVisibility(View.VISIBLE);
                }
            } else if ((pressed_view == 5) || (pressed_view == 6)) {
                if (array_comp_id[position] == 5) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);

                }
            } else {
                if (pressed_view == array_comp_id[position]) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);
                }
            }


            // The tapped row's position becomes the component code, padded to the width of the
            // port's field.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (pressed_view == 1) {
                        // Two wide: 5 becomes "05" and 13 stays "13". Choosing port 1 or 2 empties
                        // port 3, since the two kinds exclude each other.
                        if (position<10){temp_string = "0"+position;}
                        else temp_string = ""+position;
                        value_in_1=temp_string;
                        value_in_3="0000";
                        project_modified = true;
                    } else if (pressed_view == 2) {
                        if (position<10){temp_string = "0"+position;}
                        else temp_string = ""+position;
                        value_in_2=temp_string;
                        value_in_3="0000";
                        project_modified = true;
                    } else if (pressed_view == 3) {
                        value_in_1="00";
                        value_in_2="00";
                        // Empties ports 1 and 2 and pads to four: 1 becomes "0001" and 2 becomes
                        // "0002". The filter enables only positions 1 and 2 for this port.
                        value_in_3="000"+position;
                        project_modified = true;
                    }
                    else if (pressed_view == 5) {
                        // Four wide: 16 becomes "0016" and 21 becomes "0021".
                        if (position<10){temp_string = "000"+position;}
                        else temp_string = "00"+position;
                        value_out_1=temp_string;
                        project_modified = true;
                    }
                    else if (pressed_view == 6) {
                        if (position<10){temp_string = "000"+position;}
                        else temp_string = "00"+position;
                        value_out_2=temp_string;
                        project_modified = true;
                    }
                    else if (pressed_view == 7) {
                        // Three wide: 20 becomes "020" and 25 becomes "025".
                        if (position<10){temp_string = "00"+position;}
                        else temp_string = "0"+position;
                        value_out_3=temp_string;
                        project_modified = true;
                    }

                    else {
                        // Reached only when pressed_view is none of 1, 2, 3, 5, 6 or 7. The board
                        // is still redrawn below.
                        Toast.makeText(ActivityDesignEV.this, "Sorry!! Device not supported for this port", Toast.LENGTH_SHORT).show();

                    }
                    // Redrawing also closes the component list, so one tap both selects and
                    // dismisses.
                    update_circuit();
                }
            });

            holder.ll_freeze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shown for taps on rows outside the open port's group.
                    Toast.makeText(ActivityDesignEV.this, "Sorry!! Invalid selection for this port", Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public int getItemCount() {
            // 31 rows, which is the shared length of the title, image, id and description arrays.
            return array_comp_title.length;
        }

        /**
         * Holds the row views that onBindViewHolder shows, hides or fills for each position.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView tv_title, tv_description;
            public ImageView iv_image;
            CardView cv_menu;
            LinearLayout ll_freeze;
            public LinearLayout ll_parent;

            public MyViewHolder(View itemView) {
                super(itemView);


                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_description = itemView.findViewById(R.id.tv_description);
                ll_freeze = itemView.findViewById(R.id.ll_freeze);
                cv_menu = itemView.findViewById(R.id.cv_menu);
                ll_parent = itemView.findViewById(R.id.ll_parent);

            }
        }

    }


}
