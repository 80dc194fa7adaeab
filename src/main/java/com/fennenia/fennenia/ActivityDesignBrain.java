/*
 * Lets the user place sensor and output components on the input and output ports of a design, and
 * keeps the whole design as one fixed-width digit string. On create it pads the stored user id,
 * checks connectivity and fetches the project. decode_first_row then splits the returned string
 * into the value_* fields, and update_circuit redraws every slot and indicator from those fields.
 * Tapping a port sets pressed_view and opens a MyAdapter list in which only components that fit
 * that port are enabled; picking one writes its zero-padded index into the matching field. Saving
 * joins the fields back into first_row and posts it, then reloads the activity and, in code mode,
 * opens ActivityCodeSpace.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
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
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All design state lives in String fields on the activity instance. Because of this, recreate()
 * drops any unsaved edits, and the design is loaded again from the server.
 */
public class ActivityDesignBrain extends AppCompatActivity {

    //Variables

    String temp_string = "",code_uid="";
    /**
     * Holds the component index parsed most recently inside update_circuit. Its value means
     * something only during one call.
     */
    int temp_int = 0;

    ImageView iv_delete, iv_clock, iv_close_wireless;
    ImageView iv_refresh, iv_iot_remote, iv_ir_remote, iv_bt_remote, iv_wireless_input, iv_audio, iv_display, iv_ip, iv_timer, iv_c2, iv_c1, iv_back;
    TextView tv_in_1, tv_in_2, tv_in_3, tv_out_5, tv_out_6, tv_out_7;
    ImageView iv_in_1, iv_in_2, iv_in_3, iv_out_5, iv_out_6, iv_out_7,iv_close;
    ImageView iv_delete_wireless, iv_sms, iv_menu;
    Button bt_reload, bt_clear, bt_save, bt_code;

    /**
     * ll_admin_freeze is an overlay that blocks editing of a locked project. progress_gif stays
     * visible while a project fetch or a save request is in flight.
     */
    LinearLayout ll_no_internet, ll_admin_freeze, ll_logo, progress_gif, ll_wireless_menu, ll_menu, ll_component_menu;
    RecyclerView rv_add_wireless, rv_add_components;
    MyAdapter myAdapter;
    Animation slide_left, slide_right, slide_left_fast, slide_right_fast;

    /**
     * One queue serves every request this activity makes, and onDestroy stops it.
     */
    RequestQueue requestQueue;
    SharedPreferences.Editor et;
    SharedPreferences sp;
    String url_update_project = "https://studio.example/app_code/tcode/update_project.php";
    String url_get_wireless_input = "https://studio.example/app_code/tcode/get_wireless_input.php";
    /**
     * volleyGetProjects appends project_id directly to this URL.
     */
    String url_get_project_detail = "https://studio.example/app_code/tcode/get_project_detail.php?id="; // + to project id

    TextView tv_pro_title;

    /**
     * The serialized form of the whole design. It is filled from the server response and rebuilt
     * from the value_* fields just before each save.
     */
    String first_row="";
    /**
     * Field widths in serialized order: wire_in 1, in_1 2, in_2 2, in_3 4, out_1 4, out_2 4, out_3
     * 3, reserve 7, ip, c1, c2 and timer 1 each, clock 5, wire_out 2, sms, audio and disp 1 each,
     * u_id 7. That totals 48 characters, and 50 zeros of padding bring it to 98. An all-zero field
     * means an empty slot or an option that is off.
     */
    String value_size = "00", value_wire_in =  "0", value_in_1 = "00", value_in_2 = "00", value_in_3 = "0000", value_out_1 = "0000", value_out_2 = "0000", value_out_3 = "000", value_reserve_1 = "0000000", value_ip = "0", value_c1 = "0", value_c2 = "0", value_timer = "0", value_clock = "00000", value_wire_out = "00", value_sms = "0", value_audio = "0", value_disp = "0",value_u_id = "0000000";//Full code = 98 digit
    /**
     * Read from the "credential" preferences. When it is "2", projects whose code_uid is "1" can
     * still be edited.
     */
    String st_uid = "";
    /**
     * The image, title and description arrays run in parallel, indexed by component number 0 to
     * 30. That number is what the slot fields store. Entry 0 is a placeholder whose list row stays
     * hidden.
     */
    int[] array_comp_image = {0, R.drawable.in_ir_remote, R.drawable.in_ultrasonic, R.drawable.in_light_sensor, R.drawable.in_temperature, R.drawable.in_fire_sensor, R.drawable.in_sound_sensor, R.drawable.in_ir_proximity, R.drawable.in_rain_sensor, R.drawable.in_soil_moisture, R.drawable.in_mq2, R.drawable.in_mq3, R.drawable.in_mq135, R.drawable.in_push_button, R.drawable.in_on_off_switch, R.drawable.out_buzzer, R.drawable.out_led_red, R.drawable.out_led_green, R.drawable.out_led_white, R.drawable.out_led_lamp, R.drawable.out_led_rgb, R.drawable.out_transistor, R.drawable.out_dc_motor, R.drawable.out_pump, R.drawable.out_servo, R.drawable.out_motor_driver, R.drawable.out_motor_right, R.drawable.out_motor_left, R.drawable.out_display,R.drawable.in_general_sensor,R.drawable.out_laser};

    // Port each component fits (matched against pressed_view), 0 = none
    int[] array_comp_id = {0, 3, 3, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 5,5,5,5,5, 7,5,5,5,5, 7,7,7,0,1,5};

    String[] array_comp_title = {"", "TV remote sensor", "Ultrasonic sensor", "Light sensor", "Temperature sensor", "Fire sensor", "Sound sensor", "IR proximity sensor", "Rain sensor", "Soil moisture sensor", "LPG sensor (MQ2/6)", "Alcohol sensor (MQ3)", "Air quality (MQ135)", "Push button", "ON/OFF switch", "Buzzer", "LED Red", "LED Green", "LED White", "LED lamp", "LED RGB", "Transistor switch", "Transistor + DC motor", "Transistor + Water pump", "Servo motor", "Motor driver", "BO motor right", "BO motor left","OLED display","General connector","LASER LED"};
    /**
     * Shown under the title in each list row. It must keep the same length and order as
     * array_comp_title, because getItemCount uses the title array's length.
     */
    String[] array_comp_description = {"", "To decode / read TV remote signal", "To sense object within 400 cm. (Also used to measure distance)", "To sense light (Sun light / Torch light / Laser light. etc)", "To sense temperature", "To sense fire/flame", "To sense Sound (Music / Loud noice / Clap / Cry. etc)", "To sense object within 20 cm. (Cannot detect black object)", "To sense Rain", "To sense soil moisture", "To sense LPG gas content in air", "To sense Alcohol content in air", "To sense Air quality", "Push button Turns ON when it is pressed, and \nTurns OFF when it is released", "Switch is used ON or OFF any device", "Buzzer is used to make Alert / Alarm / Sound", "Produces Red color light", "Produces Green color light", "Produces White color light","Produces White color bright light", "Produces Multi-color light with the combination of primary color Red-Green-Blue", "This electronic switch used to Turn ON/OFF pump/motors/valves etc", "Transistor switch with DC motor", "Transistor switch with Water pump", "Servomotor is a used to control with angular position", "Motor driver (with two Gear DC motor / BO motor) is used to drive/control gear DC motor (BO motor)", "Motor driver with Single (Right side) gear DC motor (BO motor)", "Motor driver with Single (Left side) gear DC motor (BO motor)", "OLED display is used to display information.\nThis display can be set into 3 modes (1 line / 2 line and 3 line mode)", "General input connector is used connect conductive wires or cables or resistive type sensors", "LASER LED produces High beam LASER Light"};

    String[] array_wireless_input = {"IR Remote", "Bluetooth Device control", "Bluetooth Style_1", "Bluetooth Style_2", "Bluetooth Style_3", "Bluetooth Style_4", "Bluetooth Style_5", "Bluetooth Gesture_1", "Bluetooth Gesture_2", "Bluetooth Gesture_3", "Bluetooth Gesture_4", "Bluetooth Gesture_5", "Bluetooth voice control", "Bluetooth Password Lock", "Servo motor", "DC motor", "Gear motor", "RGB LED","Robot driver","Display"};
    /**
     * Three lists kept parallel by index. volleyGetWirelessInput fills them from the id, image and
     * title keys of the server's objects.
     */
    ArrayList<String> list_wireless_title = new ArrayList<>();
    ArrayList<String> list_wireless_image = new ArrayList<>();
    ArrayList<String> list_wireless_id = new ArrayList<>();
    public static final int add_size = 0, add_wire_in = 2, add_in_1 = 3, add_in_2 = 5, add_in_3 = 7, add_out_1 = 11, add_out_2 = 15, add_out_3 = 19, add_ip = 29, add_c1 = 30, add_c2 = 31, add_timer = 32, add_clock = 33, add_wire_out = 38, add_sms = 40, add_audio = 41, add_disp = 43;//SERIAL VARIABLE PARAMETERS

    /**
     * Values 1, 2 and 3 mean iv_in_1 to iv_in_3; 5, 6 and 7 mean iv_out_5 to iv_out_7; 0 means no
     * port has been tapped yet. iv_delete, the adapter's enable rules and its click handler all
     * act on the port named here. The value stays set after the menu closes.
     */
    int pressed_view = 0;

    /**
     * project_id comes from the launching Intent. It is used in the fetch URL, sent as pro_id on
     * save, and passed on to ActivityCodeSpace.
     */
    String project_title = "", project_id = "";
    /**
     * True while ll_menu is shown. iv_menu swaps between its menu and clear icons to match.
     */
    boolean menu_status = false;
    String jsonResponse = "";
    /**
     * code_mode is chosen before a save and read when the save response arrives. project_modified
     * is set by every edit, cleared by a successful save, and decides whether leaving shows an
     * unsaved warning.
     */
    boolean code_mode = false,project_modified = false;
    /**
     * Passed as the "input_type" extra to ActivityCodeSpace. Nothing in this class changes it from
     * "2".
     */
    String input_type = "2";
    boolean output_type = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Locked to landscape before super.onCreate and before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_brain);

        sp = getSharedPreferences("credential",MODE_PRIVATE);
        st_uid = sp.getString("st_uid","");
        // Left-pads st_uid with zeros to the 7-character u_id width; for example, "45" becomes
        // "0000045". An empty id, or one of 7 or more characters, is used as is. first_row
        // therefore reaches the 98 characters decode_first_row expects only when st_uid has 1 to 7
        // characters.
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

        //Initialisations
        requestQueue = Volley.newRequestQueue(this);
        rv_add_components = findViewById(R.id.rv_add_components);
        Intent intent = getIntent();
        // Requires the launching Intent to carry extras. The id falls back to "0" when the extras
        // lack it.
        project_id = intent.getExtras().getString("id", "0");

    //Initialise Views


        ll_no_internet = (LinearLayout) findViewById(R.id.ll_no_internet);
        bt_reload = (Button) findViewById(R.id.bt_reload);


        iv_close = (ImageView) findViewById(R.id.iv_close);

        iv_in_1 = (ImageView) findViewById(R.id.iv_in_1);
        iv_in_2 = (ImageView) findViewById(R.id.iv_in_2);
        iv_in_3 = (ImageView) findViewById(R.id.iv_in_3);
        iv_out_5 = (ImageView) findViewById(R.id.iv_out_5);
        iv_out_6 = (ImageView) findViewById(R.id.iv_out_6);
        iv_out_7 = (ImageView) findViewById(R.id.iv_out_7);

        tv_in_1 = (TextView) findViewById(R.id.tv_in_1);
        tv_in_2 = (TextView) findViewById(R.id.tv_in_2);
        tv_in_3 = (TextView) findViewById(R.id.tv_in_3);
        tv_out_5 = (TextView) findViewById(R.id.tv_out_5);
        tv_out_6 = (TextView) findViewById(R.id.tv_out_6);
        tv_out_7 = (TextView) findViewById(R.id.tv_out_7);

        iv_delete = (ImageView) findViewById(R.id.iv_delete);

        iv_clock = (ImageView) findViewById(R.id.iv_clock);
        iv_c1 = (ImageView) findViewById(R.id.iv_c1);
        iv_c2 = (ImageView) findViewById(R.id.iv_c2);
        iv_timer = (ImageView) findViewById(R.id.iv_timer);
        iv_sms = (ImageView) findViewById(R.id.iv_sms);
        iv_ip = (ImageView) findViewById(R.id.iv_ip);
        iv_display = (ImageView) findViewById(R.id.iv_display);
        iv_audio = (ImageView) findViewById(R.id.iv_audio);


        iv_bt_remote = (ImageView) findViewById(R.id.iv_bt_remote);
        iv_ir_remote = (ImageView) findViewById(R.id.iv_ir_remote);
        iv_iot_remote = (ImageView) findViewById(R.id.iv_iot_remote);

        iv_back = (ImageView) findViewById(R.id.iv_back);


        ll_admin_freeze = (LinearLayout) findViewById(R.id.ll_admin_freeze);
        // Shown from the start so nothing can be edited until the fetch response decides whether
        // this project is locked.
        ll_admin_freeze.setVisibility(View.VISIBLE);

        progress_gif = (LinearLayout) findViewById(R.id.progress_gif);

        // The overlay takes taps meant for the design beneath it and explains why they do nothing.
        ll_admin_freeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityDesignBrain.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so open menus close first and leaving still asks for
                // confirmation.
                onBackPressed();
            }
        });

        ll_component_menu = (LinearLayout) findViewById(R.id.ll_component_menu);

        //Animations
        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);


        bt_clear = (Button) findViewById(R.id.bt_clear);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_code = (Button) findViewById(R.id.bt_code);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);


        iv_wireless_input = (ImageView) findViewById(R.id.iv_wireless_input);
        rv_add_wireless = (RecyclerView) findViewById(R.id.rv_add_wireless);
        iv_delete_wireless = (ImageView) findViewById(R.id.iv_delete_wireless);
        iv_close_wireless = (ImageView) findViewById(R.id.iv_close_wireless);

        ll_wireless_menu = (LinearLayout) findViewById(R.id.ll_wireless_menu);

        tv_pro_title = (TextView) findViewById(R.id.tv_pro_title);

        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);

        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);


        //Listeners
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate reruns onCreate, which fetches the project again and drops unsaved
                // edits.
                recreate();
            }
        });

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's text tells which check failed. RELOAD comes from the initial load,
                // so recreating restarts it. RETRY comes from a save or a save-and-code attempt.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    // RETRY only hides the overlay, so the unsaved edits survive and the user can
                    // save again.
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });
        //Check internet connection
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
                // A project is locked when its owner uid is "1" and the current user is not "2".
                // Clear and Save both check this.
                if(code_uid.equals("1") && !st_uid.equals("2")){
                    Toast.makeText(ActivityDesignBrain.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBrain.this);
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to CLEAR this project?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Resets every field to its all-zero default except value_u_id, so the
                            // cleared design is still saved under the current user. Setting
                            // project_modified makes Back and Code warn about the unsaved change.
                            project_modified = true;
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;
                            project_modified = true;
                            value_size = "00";
                            value_wire_in =  "0";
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
                            // Redraws every slot and indicator from the reset fields.
                            update_circuit();
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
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
                // The same icon opens and closes ll_menu, with menu_status recording which state
                // it is in.
                if (!menu_status) {
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    // Slides the three menu buttons in each time the menu opens.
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
                if(code_uid.equals("1") && !st_uid.equals("2")){
                    Toast.makeText(ActivityDesignBrain.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }else{
                    // Leaves code_mode false, so a successful save only reloads this screen.
                    code_mode = false;
                    // The concatenation order must match the offsets in decode_first_row. With
                    // every field at its default and st_uid "45", the result is 41 zeros, then
                    // "0000045", then 50 zeros: 98 characters.
                    first_row = value_wire_in + value_in_1 + value_in_2 + value_in_3 + value_out_1 + value_out_2 + value_out_3 + value_reserve_1 + value_ip + value_c1 + value_c2 + value_timer + value_clock + value_wire_out + value_sms + value_audio + value_disp + value_u_id+"00000000000000000000000000000000000000000000000000";
                    // The row is built before the connectivity check. On failure the overlay shows
                    // RETRY, so the edits are kept.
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
                if (project_modified) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBrain.this);
                    builder.setCancelable(false);
                    builder.setMessage("PROJECT NOT SAVED!!\nDo you want to Save ?");
                    builder.setPositiveButton("Save and Continue", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Setting code_mode makes the save response open ActivityCodeSpace
                            // once the server confirms the save.
                            code_mode = true;

                            first_row = value_wire_in + value_in_1 + value_in_2 + value_in_3 + value_out_1 + value_out_2 + value_out_3 + value_reserve_1 + value_ip + value_c1 + value_c2 + value_timer + value_clock + value_wire_out + value_sms + value_audio + value_disp + value_u_id+"00000000000000000000000000000000000000000000000000";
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
                    // Leaves without saving: ActivityCodeSpace opens with this project's id, and
                    // the unsaved edits are not sent.
                    builder.setNegativeButton("Donot save and Continue", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            Intent intent = new Intent(ActivityDesignBrain.this, ActivityCodeSpace.class);
                            intent.putExtra("id", project_id);
                            intent.putExtra("input_type", input_type);
                            startActivity(intent);
                            // Finishes only when this activity is the root of its task. Otherwise
                            // it stays on the back stack below ActivityCodeSpace.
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
                    // Nothing needs saving on this path, so the flag is simply cleared before
                    // switching screens.
                    project_modified = false;

                    Intent intent = new Intent(ActivityDesignBrain.this, ActivityCodeSpace.class);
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
                // Port 3 excludes ports 1 and 2. While in_3 holds a component, port 1 refuses to
                // open the list.
                if (value_in_3.equals("0000")){
                    pressed_view = 1;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    //recyclerview
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                }else{
                    Toast.makeText(ActivityDesignBrain.this, "Sorry! Kindly remove Ultrasonic sensor", Toast.LENGTH_SHORT).show();
                }

            }
        });

        iv_in_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exclusion as port 1: port 2 cannot take a component while port 3 is used.
                if (value_in_3.equals("0000")){
                    pressed_view = 2;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    //recyclerview
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                }else{
                    Toast.makeText(ActivityDesignBrain.this, "Sorry! Kindly remove Ultrasonic sensor", Toast.LENGTH_SHORT).show();
                }

            }
        });

        iv_in_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Tapping port 3 frees the other input ports first, one per tap: port 1, then port
               // 2. The list opens only once both are empty. For example, with in_1 "05" and in_2
               // "13", the first tap clears in_1, the second clears in_2, and the third opens the
               // menu.
               if(!value_in_1.equals("00")){
                   value_in_1 = "00";
                   project_modified = true;
                   update_circuit();
               } else if (!value_in_2.equals("00")){
                   value_in_2 = "00";
                   project_modified = true;
                   update_circuit();

               } else {
                   pressed_view = 3;
                   ll_component_menu.setVisibility(View.VISIBLE);
                   //recyclerview
                   myAdapter = new MyAdapter();
                   rv_add_components.setAdapter(myAdapter);
               }
            }
        });

        iv_out_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Output ports have no exclusion rule, so their list always opens.
                pressed_view = 5;
                ll_component_menu.setVisibility(View.VISIBLE);
                //recyclerview
                myAdapter = new MyAdapter();
                rv_add_components.setAdapter(myAdapter);
            }
        });

        iv_out_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressed_view = 6;
                ll_component_menu.setVisibility(View.VISIBLE);
                //recyclerview
                myAdapter = new MyAdapter();
                rv_add_components.setAdapter(myAdapter);
            }
        });

        iv_out_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressed_view = 7;
                ll_component_menu.setVisibility(View.VISIBLE);
                //recyclerview
                myAdapter = new MyAdapter();
                rv_add_components.setAdapter(myAdapter);
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the list without changing the design. pressed_view keeps the last port
                // tapped.
                ll_component_menu.setVisibility(View.GONE);
            }
        });


        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the project modified and redraws even when pressed_view is 0 and no field
                // is cleared.
                project_modified = true;
                // Only the field for the port last tapped is reset to its all-zero width, such as
                // "00" for port 1 and "000" for port 7.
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

                update_circuit();
            }
        });


        iv_close_wireless.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_wireless_menu.setVisibility(View.GONE);
            }
        });


        // recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_add_components.setLayoutManager(linearLayoutManager);


        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_add_wireless.setLayoutManager(linearLayoutManager);
    }


    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers, so requests still waiting in this activity's queue are
        // not run after it is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back closes the open overlay first, one overlay per press, before it offers to leave the
        // screen.
        if(ll_component_menu.getVisibility() == View.VISIBLE){
            ll_component_menu.setVisibility(View.GONE);
        }else if(ll_wireless_menu.getVisibility() == View.VISIBLE){
            ll_wireless_menu.setVisibility(View.GONE);
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBrain.this);
            builder.setCancelable(false);
            // The wording depends on project_modified, so the user is warned when edits are
            // unsaved.
            if (project_modified) {
                builder.setMessage("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?");
            } else {
                builder.setMessage("Do you want to close {DesignSpace}  ?");
            }
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Closes the screen without saving, whatever the state of project_modified.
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

    public void update_circuit() {

        // Each indicator shows its on icon for "V0000", "Y" or "1" and its off icon for "00000" or
        // "0". The two passes are separate if statements, so a value matching neither leaves that
        // icon as it was.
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

        // The off pass runs after the on pass. It covers the values that Clear and the defaults
        // produce.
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
        // Every edit ends here, so whichever list was open closes once a component is placed or
        // removed.
        ll_component_menu.setVisibility(View.GONE);
        ll_wireless_menu.setVisibility(View.GONE);

        // "I" switches on only the IoT icon and leaves the IR and Bluetooth icons untouched. Any
        // other value turns all three off.
        if (value_wire_in.equals("I")) {
            iv_iot_remote.setImageResource(R.drawable.icon_iot_on);
        } else {
            iv_ir_remote.setImageResource(R.drawable.icon_remote_off);
            iv_bt_remote.setImageResource(R.drawable.icon_bt_remote_off);
            iv_iot_remote.setImageResource(R.drawable.icon_iot_off);
        }



        // The two-digit field is parsed as a component index; for example, "07" gives 7, which
        // shows "IR proximity sensor" as "IR\nproximity\nsensor" under the proximity image.
        if (!value_in_1.equals("00")) {
            temp_int = Integer.parseInt(value_in_1);
            String title = array_comp_title[temp_int];
            iv_in_1.setImageResource(array_comp_image[temp_int]);
            tv_in_1.setText((title + "").replace(" ", "\n"));
        } else {
            iv_in_1.setImageResource(R.drawable.icon_add);
            tv_in_1.setText("--");
        }
        if (!value_in_2.equals("00")) {
            temp_int = Integer.parseInt(value_in_2);
            String title = array_comp_title[temp_int];
            iv_in_2.setImageResource(array_comp_image[temp_int]);
            tv_in_2.setText((title + "").replace(" ", "\n"));
        } else {
            iv_in_2.setImageResource(R.drawable.icon_add);
            tv_in_2.setText("--");
        }


        // in_3 has four digits; for example, "0002" parses to 2, the Ultrasonic sensor.
        if (!value_in_3.equals("0000")) {
            temp_int = Integer.parseInt(value_in_3);
            String title = array_comp_title[temp_int];
            iv_in_3.setImageResource(array_comp_image[temp_int]);
            tv_in_3.setText((title + "").replace(" ", "\n"));
        } else {
            iv_in_3.setImageResource(R.drawable.icon_add);
            tv_in_3.setText("--");
        }


        // out_1 has four digits; for example, "0016" parses to 16, LED Red.
        if (!value_out_1.equals("0000")) {
            temp_int = Integer.parseInt(value_out_1);
            String title = array_comp_title[temp_int];
            iv_out_5.setImageResource(array_comp_image[temp_int]);
            tv_out_5.setText((title + "").replace(" ", "\n"));
        } else {
            iv_out_5.setImageResource(R.drawable.icon_add);
            tv_out_5.setText("--");
        }

        if (!value_out_2.equals("0000")) {
            temp_int = Integer.parseInt(value_out_2);
            String title = array_comp_title[temp_int];
            iv_out_6.setImageResource(array_comp_image[temp_int]);
            tv_out_6.setText((title + "").replace(" ", "\n"));
        } else {
            iv_out_6.setImageResource(R.drawable.icon_add);
            tv_out_6.setText("--");
        }

        // out_3 has only three digits; for example, "020" parses to 20, LED RGB.
        if (!value_out_3.equals("000")) {
            temp_int = Integer.parseInt(value_out_3);
            String title = array_comp_title[temp_int];
            iv_out_7.setImageResource(array_comp_image[temp_int]);
            tv_out_7.setText((title + "").replace(" ", "\n"));
        } else {
            iv_out_7.setImageResource(R.drawable.icon_add);
            tv_out_7.setText("--");
        }

        // Animates only the slot just edited, and only when it now holds a component. Input slots
        // use slide_right and output slots use slide_left.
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
     * Linear search that returns the first index whose element equals t, or -1. A null array
     * returns -1. Elements must be non-null, but a null t just returns -1, because equals(null) is
     * false.
     */
    public static int findIndex(String arr[], String t) {
        // if array is Null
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
            } else {
                i = i + 1;
            }
        }
        return -1;
    }

    /**
     * Posts pro_id and first_row as form parameters to the update endpoint. first_row must already
     * be built, because getParams reads the field when the request is sent.
     */
    public void volleySaveData() throws JSONException {

        // Stays visible until one of the two callbacks hides it.
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_update_project,
                new Response.Listener<String>() {
                    private JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        // hide the progress indicator
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            // An empty "error" value counts as success. A response without the
                            // "error" or "success" key throws JSONException and ends in the "JSON
                            // Error" toast.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityDesignBrain.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                project_modified = false;
                                // recreate reloads the saved design from the server. The code_mode
                                // check and startActivity still run on this instance, using the
                                // fields as they were at save time.
                                recreate();
                                if (code_mode) {


                                    Intent intent = new Intent(ActivityDesignBrain.this, ActivityCodeSpace.class);
                                    intent.putExtra("id", project_id);
                                    intent.putExtra("input_type", input_type);
                                    startActivity(intent);
                                    if (isTaskRoot()) {
                                        finish();
                                    }
                                }
                            } else {
                                // The server's error text is shown, and project_modified stays
                                // true, so the edits are kept for another attempt.
                                Toast.makeText(ActivityDesignBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityDesignBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // hide the progress indicator
                        progress_gif.setVisibility(View.GONE);

                        // Network or HTTP failures land here. The edits and project_modified are
                        // left as they were.
                        Toast.makeText(ActivityDesignBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pro_id", project_id);
                params.put("first_row", first_row);
                return params;
            }
        };

        requestQueue.add(stringRequest);


    }


    /**
     * Fetches the project by appending project_id to the detail URL. The response array sets
     * first_row, code_uid and project_title, and then the design is decoded.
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
                            JSONObject jsonObject;
                            // Each element overwrites the three fields, so the last element wins.
                            // An empty array leaves first_row "", which decode_first_row reports
                            // as a new project, and leaves code_uid "", which leaves the project
                            // unlocked.
                            for (int i = 0; i < response.length(); i++) {
                                jsonObject = (JSONObject) response.get(i);
                                first_row = jsonObject.getString("first_row").trim();
                                code_uid = jsonObject.getString("uid").trim();
                                project_title = jsonObject.getString("title").trim();
                            }
                            // The lock rule from Clear and Save decides the overlay, which hides
                            // only for editable projects.
                            if(code_uid.equals("1") && !st_uid.equals("2")){
                                ll_admin_freeze.setVisibility(View.VISIBLE);
                            }else {
                                ll_admin_freeze.setVisibility(View.GONE);
                            }
                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);
                            // Decoding comes last, after the lock state and title are set.
                            decode_first_row();
                        } catch (JSONException e) {
                            // A missing key or a non-object element ends here. The overlay stays
                            // visible and the design stays at its defaults.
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
        requestQueue.add(req);

    }

    /**
     * Replaces the three wireless lists with the server's entries, then chains into
     * volleyGetProjects. A failure in this first request therefore means the project is never
     * fetched.
     */
    public void volleyGetWirelessInput() throws JSONException {

        JsonArrayRequest req = new JsonArrayRequest(url_get_wireless_input,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            jsonResponse = "";
                            // All three lists are cleared together, so they stay parallel and do
                            // not collect duplicates across calls.
                            list_wireless_id.clear();
                            list_wireless_image.clear();
                            list_wireless_title.clear();

                            JSONObject jsonObject;
                            for (int i = 0; i < response.length(); i++) {
                                jsonObject = (JSONObject) response.get(i);
                                list_wireless_id.add(jsonObject.getString("id").trim());
                                list_wireless_image.add(jsonObject.getString("image").trim());
                                list_wireless_title.add(jsonObject.getString("title").trim());

                            }
                            try {
                                volleyGetProjects();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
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
     * Splits first_row into the value_* fields by fixed offsets, then redraws the design.
     */
    public void decode_first_row() {

        // Only the length is checked. Length 48 shows the old-format message, length 98 is parsed,
        // and any other length, including "", counts as a new project with every field left as it
        // was.
        if (first_row.length() == 48) {
            Toast.makeText(this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        } else if (first_row.length() == 98 ) {

            //Split all Parameter
            value_wire_in = "" + first_row.charAt(0);
            value_in_1 = "" + first_row.charAt(1) + first_row.charAt(2);
            value_in_2 = "" + first_row.charAt(3) + first_row.charAt(4);
            value_in_3 = (first_row.substring(5, 9));
            value_out_1 = (first_row.substring(9, 13));
            value_out_2 = (first_row.substring(13, 17));
            value_out_3 = (first_row.substring(17, 20));
            // Characters 20–26 are not read. reserve goes back to zeros, so the next save writes
            // zeros there.
            value_reserve_1 = "0000000";
            value_ip = "" + first_row.charAt(27);
            value_c1 = "" + first_row.charAt(28);
            value_c2 = "" + first_row.charAt(29);
            value_timer = "" + first_row.charAt(30);
            value_clock = (first_row.substring(31, 36));
            value_wire_out = "" + first_row.charAt(36) + first_row.charAt(37);

            // Offsets 38–40 end the read. Characters 41 to 97 (u_id and padding) are ignored, so a
            // later save writes the current user's padded id.
            value_sms = "" + first_row.charAt(38);
            value_audio = "" + first_row.charAt(39);

            value_disp = "" + first_row.charAt(40);

            update_circuit();
        } else{
            Toast.makeText(this, "New project",Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * One row for each component index, 0 to 30. Which rows are shown and enabled depends on
     * pressed_view at bind time, and a click writes that row's index into the slot for
     * pressed_view.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_component, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            // Holders are recycled, so each bind first hides the card and parent. A row becomes
            // visible again only when it fits the port.
            holder.cv_menu.setVisibility(View.GONE);
            holder.ll_parent.setVisibility(View.GONE);

            // Row 0 is the placeholder entry and stays hidden. It is not given an image or text.
            if (position == 0) {
                holder.cv_menu.setVisibility(View.GONE);
                holder.ll_parent.setVisibility(View.GONE);
            } else {
                holder.iv_image.setImageResource(array_comp_image[position]);
                holder.tv_title.setText(array_comp_title[position]);
                holder.tv_description.setText(array_comp_description[position]);
            }


            // Only components that fit the selected port are selectable
            if (pressed_view == 1 || pressed_view == 2) { // PIN 1,2
                if (array_comp_id[position] == 1) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);

                }
            } else if (pressed_view == 5 || pressed_view == 6) { // PIN 5,6
                if (array_comp_id[position] == 5) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);

                }
            } else if (pressed_view == array_comp_id[position]) {
                holder.ll_freeze.setVisibility(View.GONE);
                holder.cv_menu.setVisibility(View.VISIBLE);
                holder.ll_parent.setVisibility(View.VISIBLE);
            } else {
                holder.ll_freeze.setVisibility(View.VISIBLE);

            }

            // The click pads the row position to the slot's width, so the serialized field widths
            // stay fixed.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pressed_view == 1) {
                        // For example, position 7 becomes "07" and position 13 stays "13". Placing
                        // a component on port 1 or 2 also frees port 3.
                        if (position < 10)
                            temp_string = "0" + position;
                        else
                            temp_string = "" + position;

                        value_in_1 = temp_string;
                        value_in_3 = "0000";
                        project_modified = true;
                    } else if (pressed_view == 2) {
                        if (position < 10)
                            temp_string = "0" + position;
                        else
                            temp_string = "" + position;
                        value_in_2 = temp_string;
                        value_in_3 = "0000";
                        project_modified = true;
                    } else if (pressed_view == 3) {
                        // Port 3 empties ports 1 and 2, keeping the two sets exclusive. Its
                        // enabled rows are 1 and 2, which give "0001" and "0002".
                        value_in_1 = "00";
                        value_in_2 = "00";
                        value_in_3 =  "000" + position;
                        project_modified = true;
                    } else if (pressed_view == 5) {
                        // For example, position 5 becomes "0005" and position 22 becomes "0022".
                        if (position < 10)
                            temp_string = "000" + position;
                        else
                            temp_string = "00" + position;
                        value_out_1 = temp_string;
                        project_modified = true;
                    } else if (pressed_view == 6) {
                        if (position < 10)
                            temp_string = "000" + position;
                        else
                            temp_string = "00" + position;
                        value_out_2 = temp_string;
                        project_modified = true;
                    } else if (pressed_view == 7) {
                        // Three digits for port 7; for example, position 20 becomes "020".
                        if (position < 10)
                            temp_string = "00" + position;
                        else
                            temp_string = "0" + position;
                        value_out_3 = temp_string;
                        project_modified = true;
                    } else
                        Toast.makeText(ActivityDesignBrain.this, "Sorry!! Device not supported for this port", Toast.LENGTH_SHORT).show();
                    // Always redraws, which also closes the list.
                    update_circuit();
                }
            });

            // Tapping a disabled row only explains why it cannot be picked.
            holder.ll_freeze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(ActivityDesignBrain.this, "Sorry!! Invalid selection for this port", Toast.LENGTH_SHORT).show();
                }
            });


        }

        @Override
        public int getItemCount() {
            // 31 rows, one per title. The image, description and port-id arrays are indexed by the
            // same position, so they need at least as many entries.
            return array_comp_title.length;
        }

        /**
         * Caches the row views once per inflated row_component layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_title, tv_description;
            public ImageView iv_image;
            CardView cv_menu;
            LinearLayout ll_freeze;
            public LinearLayout ll_parent;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_description = (TextView) itemView.findViewById(R.id.tv_description);
                ll_freeze = (LinearLayout) itemView.findViewById(R.id.ll_freeze);
                cv_menu = (CardView) itemView.findViewById(R.id.cv_menu);
                ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            }
        }
    }

    //method to check internet connection
    public boolean internet_state() {
        // Returns true when either the mobile or the Wi-Fi network reports CONNECTED.
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Network types 0 and 1 are the mobile and Wi-Fi types. A type the device lacks, for
            // which getNetworkInfo returns null, counts as not connected.
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
        } catch (NullPointerException e) {
            return true;
        }
    }


}
