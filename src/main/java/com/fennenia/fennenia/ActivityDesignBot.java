/*
 * Lets the user lay out a circuit board of three input ports, three output ports and a row of
 * feature icons, and stores the whole layout on a server as one fixed-width string of characters.
 * onCreate wires every listener and, when a network is up, fetches the project with
 * volleyGetProjects; decode_first_row then slices the returned string into the value_* fields, and
 * update_circuit redraws each port and icon from those fields. Picking a row in the MyAdapter
 * list, deleting or clearing changes the fields and sets project_modified. Save rebuilds the
 * string from the same fields in the same order and posts it through volleySaveData. Every redraw
 * and every save reads the value_* fields, so each must keep the width it is built with.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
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

public class ActivityDesignBot extends AppCompatActivity {
    /**
     * Opened in onCreate on the "credential" preferences, which supply st_uid.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    Animation slide_left, slide_right, slide_left_fast, slide_right_fast;

    Button bt_reload, bt_clear, bt_save, bt_code;
    ImageView iv_close, iv_refresh;
    ImageView iv_in_1, iv_in_2, iv_in_3;
    ImageView iv_out_5, iv_out_6, iv_out_7;
    TextView tv_in_1, tv_in_2, tv_in_3;
    TextView tv_out_5, tv_out_6, tv_out_7;
    ImageView iv_ir_remote, iv_bt_remote, iv_iot_remote, iv_delete, iv_back, iv_close_wireless,iv_delete_wireless;
    ImageView iv_clock, iv_timer, iv_sms, iv_ip, iv_display, iv_audio, iv_c1, iv_c2,iv_wireless_input;
    LinearLayout ll_component_menu, ll_admin_freeze, ll_no_internet,ll_wireless_menu;
    LinearLayout progress_gif;
    RecyclerView rv_add_components, rv_add_wireless;
    MyAdapter myAdapter;
    ImageView iv_menu;
    LinearLayout ll_menu, ll_logo;
    TextView tv_pro_title;

    RequestQueue requestQueue; // This is our requests queue to process our HTTP requests.
    /**
     * Scratch values shared by the adapter's click handler, which builds temp_string, and
     * update_circuit, which parses into temp_int; each use overwrites them, so neither carries
     * meaning between calls.
     */
    String temp_string = "";
    int temp_int = 0;
    String url_update_project = "https://api.example/code/tcode/update_project.php";
    String url_get_wireless_input = "https://api.example/code/tcode/get_wireless_input.php";
    /**
     * project_id is appended to this URL as is, with no encoding, to form the GET request in
     * volleyGetProjects.
     */
    String url_get_project_detail = "https://api.example/code/tcode/get_project_detail.php?id=";

    /**
     * code_uid comes from the server's "uid" field and, with st_uid, decides whether editing is
     * locked; first_row holds the 98-character layout string that is both read and sent.
     */
    String code_uid = "", first_row = "";
    /**
     * Each port field is a zero-padded component index whose width is fixed by first_row: inputs 1
     * and 2 take two digits, input 3 four, outputs 5 and 6 four, output 7 three; an all-zero value
     * means the port is empty.
     */
    String value_size = "00",value_wire_in = "0",
            value_in_1 = "00", value_in_2 = "00", value_in_3 = "0000",
            value_out_1 = "0000", value_out_2 = "0000", value_out_3 = "000",
            value_reserve_1 = "0000000",
            value_ip = "0", value_c1 = "0", value_c2 = "0",
            value_timer = "0", value_clock = "00000",
            value_wire_out = "00",
            value_sms = "0", value_audio = "0", value_disp = "0",
            value_u_id = "0000000";

    public static final int add_size = 0;
    public static final int add_wire_in = 2;
    public static final int add_in_1 = 3;
    public static final int add_in_2 = 5;
    public static final int add_in_3 = 7;

    public static final int add_out_1 = 11;
    public static final int add_out_2 = 15;
    public static final int add_out_3 = 19;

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
     * Parallel to array_comp_id, array_comp_title and array_comp_description: one component number
     * indexes all four, and a port value such as "0016" is parsed back to 16 to find its image.
     * Index 0 is a placeholder row. Each array holds 31 entries, and a new component must go in at
     * the same index in all four, since getItemCount uses the title array's length.
     */
    int[] array_comp_image = {
            0,
            R.drawable.in_ir_remote,
            R.drawable.in_ultrasonic,
            R.drawable.in_light_sensor,
            R.drawable.in_temperature,
            R.drawable.in_fire_sensor,
            R.drawable.in_sound_sensor,
            R.drawable.in_ir_proximity,

            R.drawable.in_rain_sensor,
            R.drawable.in_soil_moisture,
            R.drawable.in_mq2,
            R.drawable.in_mq3,
            R.drawable.in_mq135,
            R.drawable.in_push_button,
            R.drawable.in_on_off_switch,

            R.drawable.out_buzzer,
            R.drawable.out_led_red,
            R.drawable.out_led_green,
            R.drawable.out_led_white,
            R.drawable.out_led_lamp,
            R.drawable.out_led_rgb,
            R.drawable.out_transistor,
            R.drawable.out_dc_motor,
            R.drawable.out_pump,

            R.drawable.out_servo,
            R.drawable.out_motor_driver,
            R.drawable.out_motor_right,
            R.drawable.out_motor_left,
            R.drawable.out_display,

            R.drawable.in_general_sensor,
            R.drawable.out_laser,
    };

    // Port group each component fits: 1 = inputs 1/2, 3 = input 3, 5 = outputs 5/6, 7 = output 7
    int[] array_comp_id = {
            0,
            3,
            3,
            1,
            1,
            1,
            1,
            1,

            1,
            1,
            1,
            1,
            1,
            1,
            1,

            5,
            5,
            5,
            5,
            5,
            7,
            5,
            5,
            5,

            5,
            5,
            5,
            5,
            5,

            7,
            7,
    };

    /**
     * update_circuit shows a title under its port with each space turned into a line break, so
     * "LED Red" appears on two lines.
     */
    String[] array_comp_title = {
            "",
            "TV remote sensor",
            "Ultrasonic sensor",
            "Light sensor",
            "Temperature sensor",
            "Fire sensor",
            "Sound sensor",
            "IR proximity sensor",

            "Rain sensor",
            "Soil moisture sensor",
            "LPG sensor (MQ2/6)",
            "Alcohol sensor (MQ3)",
            "Air quality (MQ135)",
            "Push button",
            "ON/OFF switch",

            "Buzzer",
            "LED Red",
            "LED Green",
            "LED White",
            "LED lamp",
            "LED RGB",
            "Transistor switch",
            "Transistor + DC motor",
            "Transistor + Water pump",

            "Servo motor",
            "Motor driver",
            "BO motor right",
            "BO motor left",
            "OLED display",

            "General connector",
            "LASER LED"
    };

    /**
     * Shown as the second line of each row in the component picker, by the same index as the
     * title.
     */
    String[] array_comp_description = {
            "",
            "To decode / read TV remote signal",
            "To sense object within 400 cm. (Also used to measure distance)",
            "To sense light (Sun light / Torch light / Laser light. etc)",
            "To sense temperature",
            "To sense fire/flame",
            "To sense Sound (Music / Loud noice / Clap / Cry. etc)",
            "To sense object within 20 cm. (Cannot detect black object)",
            "To sense Rain",
            "To sense soil moisture",
            "To sense LPG gas content in air",
            "To sense Alcohol content in air",
            "To sense Air quality",
    "Push button Turns ON when it is pressed, and \nTurns OFF when it is released",
            "Switch is used ON or OFF any device",
            "Buzzer is used to make Alert / Alarm / Sound",
            "Produces Red color light",
            "Produces Green color light",
            "Produces White color light",
            "Produces White color bright light",
            "Produces Multi-color light with the combination of primary color " +
                    "Red-Green-Blue",
            "This electronic switch used to Turn ON/OFF pump/motors/valves etc",
            "Transistor switch with DC motor",
            "Transistor switch with Water pump",
            "Servomotor is a used to control with angular position",
            "Motor driver (with two Gear DC motor / BO motor) is used to drive/control gear DC motor (BO motor)",
            "Motor driver with Single (Right side) gear DC motor (BO motor)",
            "Motor driver with Single (Left side) gear DC motor (BO motor)",
            "OLED display is used to display information." +
                    "\nThis display can be set into 3 modes (1 line / 2 line and 3 line mode)",
            "General input connector is used connect conductive wires or cables or resistive type sensors",
            "LASER LED produces High beam LASER Light"
    };

    String[] array_wireless_input = {
            "IR Remote",
            "Bluetooth Device control",
            "Bluetooth Style_1",
            "Bluetooth Style_2",
            "Bluetooth Style_3",
            "Bluetooth Style_4",
            "Bluetooth Style_5",
            "Bluetooth Gesture_1",
            "Bluetooth Gesture_2",
            "Bluetooth Gesture_3",
            "Bluetooth Gesture_4",
            "Bluetooth Gesture_5",
            "Bluetooth voice control",
            "Bluetooth Password Lock",
            "Servo motor",
            "DC motor",
            "Gear motor",
            "RGB LED",
            "Robot driver",
            "Display",
    };

    /**
     * Filled together by volleyGetWirelessInput, one entry per server row, so the same index in
     * each list refers to the same item.
     */
    ArrayList<String> list_wireless_title = new ArrayList<>();
    ArrayList<String> list_wireless_image = new ArrayList<>();
    ArrayList<String> list_wireless_id = new ArrayList<>();

    /**
     * Last port tapped: 1, 2 or 3 for inputs, 5, 6 or 7 for outputs, and 0 before any tap. It
     * decides which rows the picker enables, which field a pick or delete writes, and which port
     * animates in update_circuit. It is not reset when a menu closes.
     */
    int pressed_view = 0;
    String project_title = "", project_id = "";

    /**
     * True while the Clear/Save/Code menu is open; every path that hides ll_menu sets it back to
     * false so the next tap on iv_menu opens it again.
     */
    boolean menu_status = false;
    String jsonResponse = "";

    /**
     * Read by the save callback: true only when saving from the Code button, so a successful save
     * then opens the code screen.
     */
    boolean code_mode = false;
    /**
     * Set by every edit and cleared only after a successful save or on the not-modified Code path;
     * it decides whether Code and Back warn about unsaved work.
     */
    boolean project_modified = false;

    /**
     * Passed as the input_type extra to ActivityCodeSpace on every path to that screen.
     */
    String input_type = "2";
    boolean output_type = false;

    /**
     * Stored user id; compared with "2" to decide the edit lock and padded into value_u_id.
     */
    String st_uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate so the activity is laid out in landscape
        // from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_design_bot);

        sp = getSharedPreferences("credential", 0);
        st_uid = sp.getString("st_uid", "");
        // Left-pads the stored id with zeros to seven characters, so "42" becomes "0000042". An id
        // of seven or more characters, or an empty one, is used as is, and first_row reaches 98
        // characters only when value_u_id is exactly seven long.
        if (st_uid.length() == 1) {
            value_u_id = "000000" + st_uid;
        } else if (st_uid.length() == 2) {
            value_u_id = "00000" + st_uid;
        } else if (st_uid.length() == 3) {
            value_u_id = "0000" + st_uid;
        } else if (st_uid.length() == 4) {
            value_u_id = "000" + st_uid;
        } else if (st_uid.length() == 5) {
            value_u_id = "00" + st_uid;
        } else if (st_uid.length() == 6) {
            value_u_id = "0" + st_uid;
        } else {
            value_u_id = "" + st_uid;
        }

        requestQueue = Volley.newRequestQueue(this); // This sets up the queue
        rv_add_components = findViewById(R.id.rv_add_components);

        Intent intent = getIntent();
        // Falls back to "0" when the "id" extra is absent; the intent must still carry an extras
        // bundle.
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
        // The freeze overlay covers the board from the start and is hidden only by
        // volleyGetProjects when the loaded project is not locked, so no edits are possible while
        // offline or before the project arrives.
        ll_admin_freeze.setVisibility(View.VISIBLE);

        progress_gif = findViewById(R.id.progress_gif);

        ll_admin_freeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the overlay only explains the lock; the board beneath does not
                // receive it.
                Toast.makeText(ActivityDesignBot.this, "Sorry!! Admin Project cannot be modified",
                        Toast.LENGTH_SHORT).show();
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
                // recreate reruns onCreate, which fetches the project again and discards unsaved
                // edits.
                recreate();
            }
        });

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's text selects the action: "RELOAD" is set when startup found no
                // network and recreates the activity to fetch again; "RETRY" is set when a save
                // found no network and only hides the panel so Save can be pressed again.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        // The project is fetched only when a network is connected; otherwise the no-internet panel
        // asks to reload.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        } else {
            ll_no_internet.setVisibility(View.GONE);
            try {
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        bt_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lock rule as in volleyGetProjects: a project whose uid is "1" can be
                // changed only when st_uid is "2".
                if (code_uid.equals("1") && !st_uid.equals("2")) {
                    Toast.makeText(ActivityDesignBot.this, "Sorry!! Admin Project cannot be modified",
                            Toast.LENGTH_SHORT).show();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBot.this);
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to CLEAR this project?");
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();
                                    project_modified = true;
                                    ll_menu.setVisibility(View.GONE);
                                    iv_menu.setImageResource(R.drawable.icon_menu);
                                    menu_status = false;

                                    // Resets every layout field to its empty default except
                                    // value_u_id; nothing reaches the server until Save is
                                    // pressed.
                                    project_modified = true;
                                    value_size = "00";
                                    value_wire_in = "0";

                                    value_in_1 = "00";
                                    value_in_2 = "00";
                                    value_in_3 = "0000";

                                    value_out_1 = "0000";
                                    value_out_2 = "0000";
                                    value_out_3 = "000";

                                    value_reserve_1 = "0000000";

                                    value_ip = "0";
                                    value_c1 = "0";
                                    value_c2 = "0";
                                    value_timer = "0";
                                    value_clock = "00000";

                                    value_wire_out = "00";

                                    value_sms = "0";
                                    value_audio = "0";
                                    value_disp = "0";

                                    // Redraws all ports and icons as empty and also closes the
                                    // picker menus.
                                    update_circuit();

                                    ll_menu.setVisibility(View.GONE);
                                    iv_menu.setImageResource(R.drawable.icon_menu);
                                    menu_status = false;
                                }
                            });
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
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
                // Toggles the menu: opening swaps the icon to a close icon and slides the three
                // buttons in, closing hides the panel and drops any running animation.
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
                if (code_uid.equals("1") && !st_uid.equals("2")) {
                    Toast.makeText(ActivityDesignBot.this, "Sorry!! Admin Project cannot be modified",
                            Toast.LENGTH_SHORT).show();
                } else {
                    code_mode = false;
                    // Builds first_row field by field: widths 1+2+2+4 make 9, three outputs bring
                    // it to 20, the reserve to 27, the four flags and the five-character clock to
                    // 36, wire_out to 38, three more flags to 41, value_u_id to 48, and fifty
                    // zeros to 98. The order and widths must match the offsets decode_first_row
                    // reads.
                    first_row = value_wire_in + value_in_1 + value_in_2 + value_in_3 +
                            value_out_1 + value_out_2 + value_out_3 + value_reserve_1 +
                            value_ip + value_c1 + value_c2 + value_timer + value_clock +
                            value_wire_out + value_sms + value_audio + value_disp + value_u_id +
                            "00000000000000000000000000000000000000000000000000";

                    // With no network the save is not attempted; the panel shows with "RETRY",
                    // which only dismisses it.
                    if (!internet_state()) {
                        ll_no_internet.setVisibility(View.VISIBLE);
                        bt_reload.setText("RETRY");
                    } else {
                        ll_no_internet.setVisibility(View.GONE);
                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;

                        try {
                            volleySaveData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        bt_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unsaved edits trigger a choice between saving first and leaving them; without
                // edits the code screen opens at once.
                if (project_modified) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBot.this);
                    builder.setCancelable(false);
                    builder.setMessage("PROJECT NOT SAVED!!\nDo you want to Save ?");
                    builder.setPositiveButton("Save and Continue",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // code_mode is set before saving so the save callback, not
                                    // this handler, opens the code screen, and only after the
                                    // server confirms; when offline the dialog just closes with no
                                    // save and no navigation.
                                    code_mode = true;
                                    first_row = value_wire_in + value_in_1 + value_in_2 + value_in_3 +
                                            value_out_1 + value_out_2 + value_out_3 + value_reserve_1 +
                                            value_ip + value_c1 + value_c2 + value_timer + value_clock +
                                            value_wire_out + value_sms + value_audio + value_disp +
                                            value_u_id +
                                            "00000000000000000000000000000000000000000000000000";

                                    if (!internet_state()) {
                                        ll_no_internet.setVisibility(View.VISIBLE);
                                        bt_reload.setText("RETRY");
                                    } else {
                                        ll_no_internet.setVisibility(View.GONE);
                                        ll_menu.setVisibility(View.GONE);
                                        iv_menu.setImageResource(R.drawable.icon_menu);
                                        menu_status = false;

                                        try {
                                            volleySaveData();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    dialog.cancel();
                                }
                            });
                    builder.setNegativeButton("Donot save and Continue",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ll_menu.setVisibility(View.GONE);
                                    iv_menu.setImageResource(R.drawable.icon_menu);
                                    menu_status = false;

                                    // Leaves without saving; the server still holds the last saved
                                    // layout, which is what the code screen loads by project id.
                                    Intent intent = new Intent(ActivityDesignBot.this,
                                            ActivityCodeSpace.class);
                                    intent.putExtra("id", project_id);
                                    intent.putExtra("input_type", input_type);
                                    startActivity(intent);

                                    // This screen is finished only when it is the task's root, so
                                    // the code screen otherwise returns here on Back.
                                    if (isTaskRoot()) {
                                        finish();
                                    }
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    ll_menu.setVisibility(View.GONE);
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    menu_status = false;
                    project_modified = false;

                    Intent intent = new Intent(ActivityDesignBot.this, ActivityCodeSpace.class);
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
                // Port 3 and ports 1 and 2 are exclusive, so port 1's picker opens only while port
                // 3 is empty.
                if (value_in_3.equals("0000")) {
                    pressed_view = 1;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    // A new adapter per opening forces every row to be bound again against the
                    // pressed_view just set.
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                } else {
                    Toast.makeText(ActivityDesignBot.this, "Sorry! Kindly remove Ultrasonic sensor",
                            Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(ActivityDesignBot.this, "Sorry! Kindly remove Ultrasonic sensor",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_in_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping port 3 while port 1 or 2 is filled empties one of them per tap, port 1
                // first, and redraws the board. The picker opens only when both are empty.
                if (!value_in_1.equals("00")) {
                    value_in_1 = "00";
                    project_modified = true;
                    update_circuit();
                } else if (!value_in_2.equals("00")) {
                    value_in_2 = "00";
                    project_modified = true;
                    update_circuit();
                } else {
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
                // Output ports have no exclusion rule, so their picker always opens.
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
                // Empties whichever port was last tapped by writing its all-zero value;
                // project_modified is set even when pressed_view matches no port.
                project_modified = true;
                if (pressed_view == 1) {
                    value_in_1 = "00";
                }
                if (pressed_view == 2) {
                    value_in_2 = "00";
                }
                if (pressed_view == 3) {
                    value_in_3 = "0000";
                }
                if (pressed_view == 5) {
                    value_out_1 = "0000";
                }
                if (pressed_view == 6) {
                    value_out_2 = "0000";
                }
                if (pressed_view == 7) {
                    value_out_3 = "000";
                }

                // Redraws the emptied port and closes the picker.
                update_circuit();
            }
        });

        iv_close_wireless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_wireless_menu.setVisibility(View.GONE);
            }
        });

        // Each list needs its own layout manager, since a RecyclerView cannot share one with
        // another.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_add_components.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_add_wireless.setLayoutManager(linearLayoutManager2);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so requests still pending for this activity are not
        // processed after it is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes whichever overlay menu is open and only then asks whether to leave,
        // with a stronger message when edits are unsaved.
        if (ll_component_menu.getVisibility() == View.VISIBLE) {
            ll_component_menu.setVisibility(View.GONE);
        } else if (ll_wireless_menu.getVisibility() == View.VISIBLE) {
            ll_wireless_menu.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            if (project_modified) {
                builder.setMessage("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?");
            } else {
                builder.setMessage("Do you want to close {DesignSpace}  ?");
            }

            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Makes every view on the board match the value_* fields and closes both menus. It can be
     * called after any change, since it redraws each port and icon fully from the fields and keeps
     * no state of its own apart from temp_int.
     */
    public void update_circuit() {
        // Feature icons go in two passes, one for "on" values and one for "off" values; a value
        // that matches neither, such as a clock other than "V0000" or "00000", leaves its icon as
        // it was.
        if (value_clock.equals("V0000")) {
            iv_clock.setImageResource(R.drawable.icon_clock_on);
        }
        if (value_c1.equals("Y")) {
            iv_c1.setImageResource(R.drawable.icon_c1_on);
        }
        if (value_c2.equals("Y")) {
            iv_c2.setImageResource(R.drawable.icon_c2_on);
        }
        if (value_timer.equals("Y")) {
            iv_timer.setImageResource(R.drawable.icon_timer_on);
        }
        if (value_sms.equals("Y")) {
            iv_sms.setImageResource(R.drawable.icon_sms_on);
        }
        if (value_ip.equals("Y")) {
            iv_ip.setImageResource(R.drawable.icon_ip_on);
        }
        if (value_disp.equals("1")) {
            iv_display.setImageResource(R.drawable.icon_display_on);
        }
        if (value_audio.equals("1")) {
            iv_audio.setImageResource(R.drawable.icon_audio_on);
        }

        if (value_clock.equals("00000")) {
            iv_clock.setImageResource(R.drawable.icon_clock_off);
        }
        if (value_c1.equals("0")) {
            iv_c1.setImageResource(R.drawable.icon_c1_off);
        }
        if (value_c2.equals("0")) {
            iv_c2.setImageResource(R.drawable.icon_c2_off);
        }
        if (value_timer.equals("0")) {
            iv_timer.setImageResource(R.drawable.icon_timer_off);
        }
        if (value_sms.equals("0")) {
            iv_sms.setImageResource(R.drawable.icon_sms_off);
        }
        if (value_ip.equals("0")) {
            iv_ip.setImageResource(R.drawable.icon_ip_off);
        }
        if (value_disp.equals("0")) {
            iv_display.setImageResource(R.drawable.icon_display_off);
        }
        if (value_audio.equals("0")) {
            iv_audio.setImageResource(R.drawable.icon_audio_off);
        }

        // Closing both menus here is what makes a pick, a delete or a clear also dismiss the
        // picker.
        ll_component_menu.setVisibility(View.GONE);
        ll_wireless_menu.setVisibility(View.GONE);



        // Only value_wire_in "I" lights an icon, the IoT one; every other value turns all three
        // remote icons off, so the IR and Bluetooth icons are never switched on here.
        if (value_wire_in.equals("I")) {
            iv_iot_remote.setImageResource(R.drawable.icon_iot_on);
        } else {
            iv_ir_remote.setImageResource(R.drawable.icon_remote_off);
            iv_bt_remote.setImageResource(R.drawable.icon_bt_remote_off);
            iv_iot_remote.setImageResource(R.drawable.icon_iot_off);
        }

        // A filled port is parsed to its index and drawn from the parallel arrays: "0016" gives
        // 16, the red LED image, and the label "LED\nRed". An empty port shows the add icon and
        // "--".
        if (!value_in_1.equals("00")) {
            temp_int = Integer.parseInt(value_in_1);
            String title = array_comp_title[temp_int];
            iv_in_1.setImageResource(array_comp_image[temp_int]);
            tv_in_1.setText("" + title.replace(" ", "\n"));
        } else {
            iv_in_1.setImageResource(R.drawable.icon_add);
            tv_in_1.setText("--");
        }
        if (!value_in_2.equals("00")) {
            temp_int = Integer.parseInt(value_in_2);
            String title = array_comp_title[temp_int];
            iv_in_2.setImageResource(array_comp_image[temp_int]);
            tv_in_2.setText("" + title.replace(" ", "\n"));
        } else {
            iv_in_2.setImageResource(R.drawable.icon_add);
            tv_in_2.setText("--");
        }
        if (!value_in_3.equals("0000")) {
            temp_int = Integer.parseInt(value_in_3);
            String title = array_comp_title[temp_int];
            iv_in_3.setImageResource(array_comp_image[temp_int]);
            tv_in_3.setText("" + title.replace(" ", "\n"));
        } else {
            iv_in_3.setImageResource(R.drawable.icon_add);
            tv_in_3.setText("--");
        }

        if (!value_out_1.equals("0000")) {
            temp_int = Integer.parseInt(value_out_1);
            String title = array_comp_title[temp_int];
            iv_out_5.setImageResource(array_comp_image[temp_int]);
            tv_out_5.setText("" + title.replace(" ", "\n"));
        } else {
            iv_out_5.setImageResource(R.drawable.icon_add);
            tv_out_5.setText("--");
        }
        if (!value_out_2.equals("0000")) {
            temp_int = Integer.parseInt(value_out_2);
            String title = array_comp_title[temp_int];
            iv_out_6.setImageResource(array_comp_image[temp_int]);
            tv_out_6.setText("" + title.replace(" ", "\n"));
        } else {
            iv_out_6.setImageResource(R.drawable.icon_add);
            tv_out_6.setText("--");
        }
        if (!value_out_3.equals("000")) {
            temp_int = Integer.parseInt(value_out_3);
            String title = array_comp_title[temp_int];
            iv_out_7.setImageResource(array_comp_image[temp_int]);
            tv_out_7.setText("" + title.replace(" ", "\n"));
        } else {
            iv_out_7.setImageResource(R.drawable.icon_add);
            tv_out_7.setText("--");
        }

        // Only the port just tapped animates, and only when it now holds a component: inputs slide
        // in from one side and outputs from the other.
        if (pressed_view == 1 && !value_in_1.equals("00")) {
            iv_in_1.startAnimation(slide_right);
        }
        if (pressed_view == 2 && !value_in_2.equals("00")) {
            iv_in_2.startAnimation(slide_right);
        }
        if (pressed_view == 3 && !value_in_3.equals("0000")) {
            iv_in_3.startAnimation(slide_right);
        }

        if (pressed_view == 5 && !value_out_1.equals("0000")) {
            iv_out_5.startAnimation(slide_left);
        }
        if (pressed_view == 6 && !value_out_2.equals("0000")) {
            iv_out_6.startAnimation(slide_left);
        }
        if (pressed_view == 7 && !value_out_3.equals("000")) {
            iv_out_7.startAnimation(slide_left);
        }
    }

    /**
     * Linear search returning the first index whose element equals t, or -1 for a null array or no
     * match; each element is the receiver of equals, so the array must hold no nulls.
     */
    public static int findIndex(String arr[], String t) {
        // if t is not in given array.
        // it will return -1
        int i = -1;
        // if the array is null
        if (arr == null)
            return i;

        // length of the given array
        int len = arr.length;
        // traverse in the array

        for (i = 0; i < len; i++) {
            // if the i-th element of the array
            // is equal to the given element then
            // given element is found so return its
            // index
            if (arr[i].equals(t))
                return i;
        }
        return -1;
    }

    /**
     * Posts the current first_row for project_id and shows the progress view until a reply
     * arrives. first_row must be built before this call, since getParams reads the field only when
     * Volley sends the request.
     */
    public void volleySaveData() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_update_project,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            // An empty "error" value means success; a reply without "error" or
                            // "success", or one that is not JSON, lands in the catch and shows the
                            // JSON error toast.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityDesignBot.this, res.getString("success"), Toast.LENGTH_SHORT).show();

                                project_modified = false;
                                // recreate reloads the saved project into a fresh instance; the
                                // code-mode navigation below then runs from this callback.
                                recreate();

                                if (code_mode) {
                                    Intent intent = new Intent(ActivityDesignBot.this, ActivityCodeSpace.class);
                                    intent.putExtra("id", project_id);
                                    intent.putExtra("input_type", input_type);
                                    startActivity(intent);

                                    if (isTaskRoot()) {
                                        finish();
                                    }
                                }
                            } else {
                                // The server's own error text is shown, and project_modified stays
                                // set so Back and Code still warn.
                                Toast.makeText(ActivityDesignBot.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            Toast.makeText(ActivityDesignBot.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityDesignBot.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            // Sent as form fields in the POST body: the project id and the 98-character layout.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("pro_id", project_id);
                params.put("first_row", first_row);

                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the project row, shows its title, applies the edit lock and passes first_row to
     * decode_first_row, which fills the fields and redraws the board.
     */
    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        JsonArrayRequest req = new JsonArrayRequest(url_get_project_detail + project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);

                            jsonResponse = "";
                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                                // Each object overwrites the same fields, so with several rows the
                                // last one wins; an empty array leaves the previous values, and
                                // decode_first_row then sees whatever first_row held.
                                first_row = jsonObject.getString("first_row").trim();
                                code_uid = jsonObject.getString("uid").trim();
                                project_title = jsonObject.getString("title").trim();
                            }
                            // Hides the freeze overlay unless the project is locked for this user,
                            // which is what lets the board be edited.
                            if (code_uid.equals("1") && !st_uid.equals("2")) {
                                ll_admin_freeze.setVisibility(View.VISIBLE);
                            } else {
                                ll_admin_freeze.setVisibility(View.GONE);
                            }
                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);

                            decode_first_row();

                        } catch (JSONException e) {
                            // The logo and title may already be showing when parsing fails part
                            // way; only the progress view is hidden here.
                            progress_gif.setVisibility(View.GONE);

                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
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
     * Reloads the three wireless lists from the server and, once they are filled, fetches the
     * project, so the lists are ready before the board is drawn.
     */
    public void volleyGetWirelessInput() throws JSONException {
        JsonArrayRequest req = new JsonArrayRequest(url_get_wireless_input,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            jsonResponse = "";
                            // The lists are cleared first so a repeated call does not append
                            // duplicates.
                            list_wireless_id.clear();
                            list_wireless_image.clear();
                            list_wireless_title.clear();

                            // Parsing json array response
                            // loop through each json object
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                                list_wireless_id.add(jsonObject.getString("id").trim());
                                list_wireless_image.add(jsonObject.getString("image").trim());
                                list_wireless_title.add(jsonObject.getString("title").trim());

                            }

                            // Chained inside the success path, so a failed wireless request also
                            // skips the project fetch.
                            try {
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
        // Adding request to request queue
        requestQueue.add(req);
    }

    public void decode_first_row()
    {
        // Splits first_row by its length: 48 characters is refused with a message, 98 is decoded,
        // and any other length, including an empty new project, keeps the default empty board.
        if (first_row.length() == 48) {
            Toast.makeText(this, "Sorry!! This NEW APP, does not Support This OLD CODE",
                    Toast.LENGTH_LONG).show();
        }
        else if (first_row.length() == 98)
        {
            // Offsets mirror the Save layout: wire_in at 0, inputs in 1..8, outputs in 9..19, the
            // four flags at 27..30, the clock in 31..35, wire_out at 36..37 and three more flags
            // at 38..40.
            value_wire_in = first_row.charAt(0) + "";

            value_in_1 = first_row.charAt(1) + "" + first_row.charAt(2);
            value_in_2 = first_row.charAt(3) + "" + first_row.charAt(4);
            value_in_3 = first_row.substring(5, 9);

            value_out_1 = first_row.substring(9, 13);
            value_out_2 = first_row.substring(13, 17);
            value_out_3 = first_row.substring(17, 20);

            // Characters 20..26 are not read; the reserve is always reset, so whatever was stored
            // there becomes zeros on the next save.
            value_reserve_1 = "0000000";

            value_ip = first_row.charAt(27) + "";
            value_c1 = first_row.charAt(28) + "";
            value_c2 = first_row.charAt(29) + "";
            value_timer = first_row.charAt(30) + "";
            value_clock = first_row.substring(31, 36);

            value_wire_out = first_row.charAt(36) + "" + first_row.charAt(37);

            value_sms = first_row.charAt(38) + "";
            value_audio = first_row.charAt(39) + "";
            value_disp = first_row.charAt(40) + "";

            // Called only after all fields are set, so the redraw never shows a mix of old and new
            // values.
            update_circuit();
        }
        else
        {
            // The fields keep their defaults, and update_circuit is not called, so the board keeps
            // the look of its layout file.
            Toast.makeText(this, "New project", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports whether network type 0 (mobile) or type 1 (Wi-Fi) is connected. A type the device
     * lacks, for which getNetworkInfo returns null, counts as not connected.
     */
    public boolean internet_state() {
        // If the lookup throws a NullPointerException the method answers true, so loading and
        // saving go ahead and any failure surfaces through Volley's error listener.
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getSystemService(ActivityDesignBot.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException ex) {
            return true;
        }
    }

    /**
     * Lists every component in the picker and enables only those that fit the port in
     * pressed_view; tapping an enabled row's image writes that component's index into the matching
     * value_* field at the port's width.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_title, tv_description;
            public ImageView iv_image;
            public LinearLayout ll_parent;
            LinearLayout ll_freeze;
            CardView cv_menu;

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

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated from the row_component layout and its views are looked up once
            // in MyViewHolder.
            View view = getLayoutInflater().inflate(R.layout.row_component, parent, false);
            ActivityDesignBot.MyAdapter.MyViewHolder myViewHolder = new ActivityDesignBot.MyAdapter.MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Views are recycled, so each bind starts with the card and content hidden and then
            // shows them only for a component that fits.
            holder.cv_menu.setVisibility(View.GONE);
            holder.ll_parent.setVisibility(View.GONE);

            // Row 0 is the placeholder entry; it matches no port id and stays hidden.
            if(position == 0)
            {
                holder.cv_menu.setVisibility(View.GONE);
                holder.ll_parent.setVisibility(View.GONE);
            }
            else {
                holder.iv_image.setImageResource(array_comp_image[position]);
                holder.tv_title.setText(array_comp_title[position]);
                holder.tv_description.setText(array_comp_description[position]);
            }

            // Ports 1 and 2 accept group 1 and ports 5 and 6 group 5; a row outside the group
            // keeps its card hidden and shows only the freeze layer.
            if (pressed_view == 1 || pressed_view == 2) {
                if (array_comp_id[position] == 1) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);
                }
            } else if (pressed_view == 5 || pressed_view == 6) {
                if (array_comp_id[position] == 5) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);
                }
            } else {
                // Ports 3 and 7 accept only the group whose number equals the port, so port 3
                // offers components 1 and 2 and port 7 offers 20, 29 and 30.
                if (pressed_view == array_comp_id[position]) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);
                }
            }

            // The index is padded to the port's width: port 1 or 2 turns 4 into "04" and 13 into
            // "13", and also empties port 3 to keep the exclusion.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pressed_view == 1) {
                        if (position < 10) {
                            temp_string = "0" + position;
                        } else {
                            temp_string = "" + position;
                        }
                        value_in_1 = temp_string;
                        value_in_3 = "0000";
                        project_modified = true;
                    } else if (pressed_view == 2) {
                        if (position < 10) {
                            temp_string = "0" + position;
                        } else {
                            temp_string = "" + position;
                        }
                        value_in_2 = temp_string;
                        value_in_3 = "0000";
                        project_modified = true;
                    } else if (pressed_view == 3) {
                        // Choosing for port 3 empties ports 1 and 2; only positions 1 and 2 are
                        // enabled here, so "000" plus the position gives "0001" or "0002".
                        value_in_1 = "00";
                        value_in_2 = "00";
                        value_in_3 = "000" + position;
                        project_modified = true;
                    } else if (pressed_view == 5) {
                        // Outputs 5 and 6 take four digits: 9 gives "0009" and 16 gives "0016".
                        if (position < 10) {
                            temp_string = "000" + position;
                        } else {
                            temp_string = "00" + position;
                        }
                        value_out_1 = temp_string;
                        project_modified = true;
                    } else if (pressed_view == 6) {
                        if (position < 10) {
                            temp_string = "000" + position;
                        } else {
                            temp_string = "00" + position;
                        }
                        value_out_2 = temp_string;
                        project_modified = true;
                    } else if (pressed_view == 7) {
                        // Output 7 takes three digits: its enabled rows give "020", "029" and
                        // "030".
                        if (position < 10) {
                            temp_string = "00" + position;
                        } else {
                            temp_string = "0" + position;
                        }
                        value_out_3 = temp_string;
                        project_modified = true;
                    } else {
                        // Any other pressed_view value writes nothing; the board is still redrawn
                        // below, which also closes the picker.
                        Toast.makeText(ActivityDesignBot.this,
                                "Sorry!! Device not supported for this port",
                                Toast.LENGTH_SHORT).show();
                    }

                    // Redraws the board from the new field and closes the picker, which also
                    // animates the port just filled.
                    update_circuit();
                }
            });

            // A tap on a row that does not fit the port only explains why it cannot be chosen.
            holder.ll_freeze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(ActivityDesignBot.this, "Sorry!! Invalid selection for this port",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The list length comes from the title array, so all parallel arrays must be at least
            // as long.
            return array_comp_title.length;
        }
    }
}
