/*
 * Lets the user place components on input 1 and outputs 1 and 2 of a board design, shows each
 * placed part in its slot, and builds a step-by-step wiring guide that can also be spoken by
 * text-to-speech. On start, volleyGetProjects fetches the project's stored row. decode_first_row
 * splits that fixed-width string into the value_* fields, and update_circuit redraws the slots and
 * guide steps from those fields. Tapping a port sets pressed_view and opens a list whose adapter
 * freezes components that do not fit that port; picking one rewrites the matching value_* field
 * and calls update_circuit again. Save joins the fields back into first_row and posts it with
 * volleySaveData, and the code button can save first and then open ActivityCodeSpace.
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
import android.speech.tts.TextToSpeech;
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
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The click handlers, the adapter and the Volley callbacks all share state through instance
 * fields. Volley delivers its responses on the main thread, so every one of them reads and writes
 * these fields on that one thread, with no locking.
 */
public class ActivityDesignBook1 extends AppCompatActivity {

    public static final int add_audio = 41;
    public static final int add_c1 = 30;
    public static final int add_c2 = 31;
    public static final int add_clock = 33;
    public static final int add_disp = 43;
    public static final int add_in_1 = 3;
    public static final int add_in_2 = 5;
    public static final int add_in_3 = 7;
    public static final int add_ip = 29;
    public static final int add_out_1 = 11;
    public static final int add_out_2 = 15;
    public static final int add_out_3 = 19;
    public static final int add_size = 0;
    public static final int add_sms = 40;
    public static final int add_timer = 32;
    public static final int add_wire_in = 2;
    public static final int add_wire_out = 38;

    RequestQueue requestQueue;
    /**
     * Opened in onCreate on the "credential" preferences, which are read once for st_uid.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    LinearLayout ll_component_menu, ll_guide, progress_gif, ll_menu, ll_no_internet, ll_admin_freeze, ll_logo;
    RecyclerView rv_add_components;
    MyAdapter myAdapter;
    ImageView iv_close, iv_in_1, iv_out_5, iv_out_6, iv_guide, iv_guide_p, iv_guide_n, iv_refresh,
            iv_delete, iv_menu, iv_back;
    Button bt_reload, bt_clear, bt_save;
    CardView bt_code;
    TextView tv_in_1, tv_out_5, tv_out_6, tv_guide, tv_guide_title, tv_pro_title;
    /**
     * Created in onCreate and shut down in onDestroy, which releases the speech engine.
     */
    TextToSpeech textToSpeech;
    Animation slide_left, slide_right, slide_up, slide_down, slide_left_fast, slide_right_fast;

    /**
     * step_count is the highest valid index into project_step after the last update_circuit call.
     * play_count is the guide step on screen, running from 0 (intro text) to step_count.
     */
    int step_count = 1, play_count = 0;
    /**
     * Index 0 is never filled in, and index 1 is the fixed first step. update_circuit writes
     * indices 2 to step_count, which reach at most 6 of the 16 slots. After a rebuild with fewer
     * parts, higher slots can keep old text, but the guide never reads past step_count.
     */
    String[] project_step = {"", "Connect USB power cable to TinkerBook.", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Spoken wording for the same steps, kept index for index with project_step, because the
     * next-step handler reads both at play_count.
     */
    String[] project_step_tts = {"", "Connect USB power cable to TinkerBook.", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * code_uid holds the project's "uid" from the server. Together with st_uid it decides whether
     * save and clear are allowed. temp_string and temp_int are scratch values reused by the
     * adapter and update_circuit.
     */
    String code_uid = "", temp_string = "";
    int temp_int = 0;
    /**
     * The update endpoint takes a POST. The detail endpoint gets the project id appended to its
     * query string in volleyGetProjects.
     */
    String url_update_project = "https://portal.example/tinker_code/tcode/update_project.php";
    String url_get_wireless_input = "https://portal.example/tinker_code/tcode/get_wireless_input.php";
    String url_get_project_detail = "https://portal.example/tinker_code/tcode/get_project_detail.php?id=";
    /**
     * Each value_* string is a fixed-width zero-padded field of the saved row, with these widths:
     * wire_in 1, in_1 2, in_2 2, in_3 4, out_1 4, out_2 4, out_3 3, reserve_1 7, ip, c1, c2 and
     * timer 1 each, clock 5, wire_out 2, sms, audio and disp 1 each, u_id 7. They add up to 48
     * characters, and 50 trailing zeros make the 98 that decode_first_row expects.
     */
    String first_row = "", value_size = "00", value_wire_in = "0",
            value_in_1 = "00", value_in_2 = "00", value_in_3 = "0000",
            value_out_1 = "0000", value_out_2 = "0000", value_out_3 = "000",
            value_reserve_1 = "0000000", value_ip = "0", value_c1 = "0", value_c2 = "0", value_timer = "0",
            value_clock = "00000", value_wire_out = "00", value_sms = "0", value_audio = "0", value_disp = "0",
            value_u_id = "0000000";


    /**
     * Indexed by component number. The image, id, title and description arrays each have 31
     * entries, and index 0 is an empty placeholder, so a slot value such as "04" maps straight to
     * entry 4 of each.
     */
    int[] array_comp_image = {0,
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
            R.drawable.out_laser,};

    /**
     * Port group of each component number. Ports 1 and 2 accept group 1, ports 5 and 6 accept
     * group 5, and any other pressed_view needs an exact match; for example, group 7 sits at
     * positions 20 and 25 to 27.
     */
    int[] array_comp_id = {0, 3, 3, 1, 1,
            1, 1, 1, 1, 1,
            1, 1, 1, 1, 1,
            5, 5, 5, 5, 5,
            7, 5, 5, 5, 5,
            7, 7, 7, 0, 1, 5};

    /**
     * Its length sets the adapter's item count, and update_circuit copies these titles into both
     * the slot labels and the guide step texts.
     */
    String[] array_comp_title = {"",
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
            "LASER LED",};

    String[] array_comp_description = {"",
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
            "Produces Multi-color light with the combination of primary color Red-Green-Blue",
            "This electronic switch used to Turn ON/OFF pump/motors/valves etc",
            "Transistor switch with DC motor",
            "Transistor switch with Water pump",
            "Servomotor is a used to control with angular position",
            "Motor driver (with two Gear DC motor / BO motor) is used to drive/control gear DC motor (BO motor)",
            "Motor driver with Single (Right side) gear DC motor (BO motor)",
            "Motor driver with Single (Left side) gear DC motor (BO motor)",
            "OLED display is used to display information.\nThis display can be set into 3 modes (1 line / 2 line and 3 line mode)",
            "General input connector is used connect conductive wires or cables or resistive type sensors",
            "LASER LED produces High beam LASER Light",};

    /**
     * Shows one row per component number, with the row position equal to that number. It reads
     * pressed_view at bind time, which is why each port tap installs a new instance.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives correct layout parameters while leaving
            // RecyclerView to attach the row itself.
            View view = getLayoutInflater().inflate(R.layout.row_component, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Recycled holders keep the visibility from their last bind, so every row starts
            // hidden and is shown below only when it matches the port.
            holder.cv_menu.setVisibility(View.GONE);
            holder.ll_parent.setVisibility(View.GONE);
            // Position 0 is the empty placeholder and never shows content.
            if (position == 0) {
                holder.cv_menu.setVisibility(View.GONE);
                holder.ll_parent.setVisibility(View.GONE);
            } else {
                holder.iv_image.setImageResource(array_comp_image[position]);
                holder.tv_title.setText(array_comp_title[position]);
                holder.tv_description.setText(array_comp_description[position]);
            }

            //only components that fit the selected port are shown, the rest are frozen
            if (pressed_view == 1 || pressed_view == 2) {
                // With port 1 or 2 open, rows 3 to 14 and row 29 (group 1) are shown. Rows that do
                // not match keep their content hidden and show only the ll_freeze overlay.
                if (array_comp_id[position] == 1) {
                    holder.ll_freeze.setVisibility(View.GONE);
                    holder.cv_menu.setVisibility(View.VISIBLE);
                    holder.ll_parent.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_freeze.setVisibility(View.VISIBLE);
                }
            } else if (pressed_view == 5 || pressed_view == 6) {
                // With port 5 or 6 open, rows 15 to 19, 21 to 24 and 30 (group 5) are shown.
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
                //disable corresspondingly
                holder.ll_freeze.setVisibility(View.VISIBLE);
            }

            // Only the image picks a component. It writes the row position, zero-padded to the
            // width of the slot for pressed_view, and marks the project modified.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pressed_view == 1) {
                        // Two-character input field: position 4 gives "04", and position 13 gives
                        // "13".
                        if (position < 10) {
                            temp_string = "0" + position;
                        } else {
                            temp_string = "" + position;
                        }
                        value_in_1 = temp_string;
                        // A pick for input 1 or 2 empties in_3, and a pick for in_3 empties in_1
                        // and in_2, so the two kinds of input never hold parts at the same time.
                        // This is the same rule the iv_in_1 tap checks.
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
                        value_in_1 = "00";
                        value_in_2 = "00";
                        // Padded with a fixed "000", so position 2 gives "0002".
                        value_in_3 = "000" + position;
                        project_modified = true;
                    } else if (pressed_view == 5) {
                        // Four-character output field: position 5 gives "0005", and position 16
                        // gives "0016".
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
                        // Three-character field: position 7 gives "007", and position 20 gives
                        // "020".
                        if (position < 10) {
                            temp_string = "00" + position;
                        } else {
                            temp_string = "0" + position;
                        }
                        value_out_3 = temp_string;
                        project_modified = true;
                    } else {
                        Toast.makeText(ActivityDesignBook1.this, "Sorry!! Device not supported for this port", Toast.LENGTH_SHORT).show();
                    }
                    // Runs even when the toast path was taken. update_circuit also hides the
                    // component list, so every tap on an image closes it.
                    update_circuit();
                }
            });

            // The overlay sits over rows that do not match and takes their taps, so those rows
            // can't be picked.
            holder.ll_freeze.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(ActivityDesignBook1.this, "Sorry!! Invalid selection for this port", Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public int getItemCount() {
            // 31 rows, one per component number, including the hidden row 0.
            return array_comp_title.length;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title, tv_description;
            LinearLayout ll_freeze;
            CardView cv_menu;
            public LinearLayout ll_parent;

            /**
             * Looks up the row views once per holder, so binding does not search the view tree
             * again.
             */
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

    /**
     * The port last tapped: 1 for input 1, 5 for output 1, 6 for output 2. It keeps its value
     * after the list closes, so later picks, deletes and the update_circuit animations act on that
     * port. It is 0 until the first tap.
     */
    int pressed_view = 0;
    String project_title = "", project_id = "";
    /**
     * Mirrors whether ll_menu is open, so the menu icon toggles correctly.
     */
    boolean menu_status = false;
    String jsonResponse = "";
    /**
     * code_mode tells the save success handler whether to open ActivityCodeSpace afterwards.
     * project_modified is set by every edit and cleared only by a successful save or the direct
     * code path, and it selects the unsaved-changes dialogs.
     */
    boolean code_mode = false, project_modified = false;
    /**
     * These three lists are filled together by volleyGetWirelessInput, so one index refers to the
     * same item in each.
     */
    ArrayList<String> list_wireless_title = new ArrayList<String>();
    ArrayList<String> list_wireless_image = new ArrayList<String>();
    ArrayList<String> list_wireless_id = new ArrayList<String>();
    /**
     * input_type is passed to ActivityCodeSpace as an extra. st_uid is the user id from
     * preferences, and only the value "2" unlocks editing.
     */
    String input_type = "2", st_uid="";
    boolean output_type = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Landscape is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_book1);

        // The queue must exist before the first request below; onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        st_uid = sp.getString("st_uid", "");
        // Left-pads st_uid to the 7-character u_id field: "25" becomes "0000025". Other lengths,
        // including an empty id, are used unchanged, so the saved row reaches 98 characters only
        // when st_uid has 1 to 7 characters.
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

        rv_add_components = (RecyclerView) findViewById(R.id.rv_add_components);
        final Intent intent = getIntent();
        final Bundle bundle = intent.getExtras();
        ll_guide = (LinearLayout) findViewById(R.id.ll_guide);
        tv_guide = (TextView) findViewById(R.id.tv_guide);
        iv_guide = (ImageView) findViewById(R.id.iv_guide);
        iv_guide_p = (ImageView) findViewById(R.id.iv_guide_p);
        iv_guide_n = (ImageView) findViewById(R.id.iv_guide_n);
        // getExtras returns null for an intent without extras, and getString would then throw. The
        // launching intent must carry extras; "0" is used only when the bundle lacks "id".
        project_id = bundle.getString("id", "0");
        ll_no_internet = (LinearLayout) findViewById(R.id.ll_no_internet);
        bt_reload = (Button) findViewById(R.id.bt_reload);
        iv_close = (ImageView) findViewById(R.id.iv_close);

        iv_in_1 = (ImageView) findViewById(R.id.iv_in_1);
        iv_out_5 = (ImageView) findViewById(R.id.iv_out_5);
        iv_out_6 = (ImageView) findViewById(R.id.iv_out_6);

        tv_in_1 = (TextView) findViewById(R.id.tv_in_1);
        tv_out_5 = (TextView) findViewById(R.id.tv_out_5);
        tv_out_6 = (TextView) findViewById(R.id.tv_out_6);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_guide_title = (TextView) findViewById(R.id.tv_guide_title);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ll_component_menu = (LinearLayout) findViewById(R.id.ll_component_menu);

        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        slide_left_fast = AnimationUtils.loadAnimation(ActivityDesignBook1.this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(ActivityDesignBook1.this, R.anim.slide_right_fast);

        bt_clear = (Button) findViewById(R.id.bt_clear);
        bt_save = (Button) findViewById(R.id.bt_save);
        bt_code = (CardView) findViewById(R.id.bt_code);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);

        tv_pro_title = (TextView) findViewById(R.id.tv_pro_title);
        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        ll_admin_freeze = (LinearLayout) findViewById(R.id.ll_admin_freeze);
        // The freeze overlay stays up from the start, so nothing is editable until the server
        // response decides.
        ll_admin_freeze.setVisibility(View.VISIBLE);
        progress_gif = (LinearLayout) findViewById(R.id.progress_gif);
        progress_gif.setVisibility(View.GONE);

        ll_guide.setVisibility(View.GONE);
        bt_code.startAnimation(slide_right_fast);

        // The overlay takes taps meant for the design area beneath it and explains why they do
        // nothing.
        ll_admin_freeze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ActivityDesignBook1.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
            }
        });

        // TTS
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // The UK locale is set only after the engine reports a successful start; on ERROR
                // the language is left untouched.
                if (i != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        iv_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the guide resets it to the intro, and the title reads, for example,
                // "Step 0 / 5" when 5 steps exist.
                if (ll_guide.getVisibility() == View.VISIBLE) {
                    ll_guide.setVisibility(View.GONE);
                }else {
                    ll_guide.setVisibility(View.VISIBLE);
                    ll_guide.startAnimation(slide_down);
                    play_count = 0;
                    tv_guide_title.setText("Step " + play_count + " / " + step_count);
                    tv_guide.setText("Click Next Button to Start Tutorial");
                }
            }
        });

        iv_guide_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward until play_count equals step_count, then shows the finished text
                // without speaking. QUEUE_FLUSH cuts off any step still being spoken.
                if (play_count < step_count) {
                    play_count++;
                    ll_guide.startAnimation(slide_down);
                    tv_guide_title.setText("Step " + play_count + " / " + step_count);
                    tv_guide.setText(project_step[play_count]);
                    textToSpeech.speak("Step " + play_count + ".\n" +
                            project_step_tts[play_count], TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    ll_guide.startAnimation(slide_down);
                    tv_guide_title.setText("Step " + play_count + " / " + step_count);
                    tv_guide.setText("All Steps Finished");
                }
            }
        });

        iv_guide_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back shows the earlier step text but does not speak it. At 0 it shows the
                // intro text again.
                if (play_count > 0) {
                    play_count--;
                    tv_guide_title.setText("Step " + play_count + " / " + step_count);
                    tv_guide.setText(project_step[play_count]);
                } else {
                    ll_guide.startAnimation(slide_down);
                    tv_guide_title.setText("Step " + play_count + " / " + step_count);
                    tv_guide.setText("Click Next Button to Start Tutorial");
                }
            }
        });

        //Refresh
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reruns onCreate, which checks the network again and fetches the project again.
                recreate();
            }
        });

        //Reload No Internet
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text sets its action. RELOAD, shown after a failed first load,
                // rebuilds the activity. RETRY, shown after an offline save, only hides the
                // overlay, and the user must tap save again.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();

                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        //Check internet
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
            public void onClick(final View view) {

                // Clearing is refused when the project's uid is "1" and the user's st_uid is not
                // "2".
                if (code_uid.equals("1") && !st_uid.equals("2")){
                    Toast.makeText(ActivityDesignBook1.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBook1.this);
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to CLEAR this project?");
                    // Puts every slot except value_u_id back to its default and redraws. The
                    // server copy changes only on a later Save.
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            project_modified = true;
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;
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
                            update_circuit();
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
            }
        });

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the action menu and swaps the icon between menu and close.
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
                if (code_uid.equals("1") && !st_uid.equals("2")){
                    Toast.makeText(ActivityDesignBook1.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();

                }else {
                    //wire_in, in_1, in_2, in_3, out_1, out_2, out_3, reserve_1 ..
                    code_mode = false;
                    // The order and widths must match the offsets in decode_first_row: 48 field
                    // characters plus 50 zeros give 98.
                    first_row = value_wire_in + value_in_1 + value_in_2 + value_in_3 + value_out_1 + value_out_2 +
                            value_out_3 + value_reserve_1 + value_ip + value_c1 + value_c2 + value_timer +
                            value_clock + value_wire_out + value_sms + value_audio + value_disp + value_u_id +
                            "00000000000000000000000000000000000000000000000000";
                    // When offline nothing is sent; the overlay offers RETRY and the changes stay
                    // unsaved.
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

                // Unsaved edits prompt a choice before moving to ActivityCodeSpace.
                if (project_modified) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBook1.this);
                    builder.setCancelable(false);
                    builder.setMessage("PROJECT NOT SAVED!!\nDo you want to Save ?");
                    builder.setPositiveButton("Save and Continue", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // With code_mode true, ActivityCodeSpace is opened only by
                            // volleySaveData's success handler. An offline or failed save leaves
                            // the user here.
                            code_mode = true;
                            first_row = value_wire_in + value_in_1 + value_in_2 + value_in_3 + value_out_1 + value_out_2 +
                                    value_out_3 + value_reserve_1 + value_ip + value_c1 + value_c2 + value_timer +
                                    value_clock + value_wire_out + value_sms + value_audio + value_disp + value_u_id +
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
                    builder.setNegativeButton("Donot save and Continue", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;
                            // Opens ActivityCodeSpace without saving, so unsaved edits are not
                            // stored.
                            final Intent intent = new Intent(ActivityDesignBook1.this, ActivityCodeSpace.class);
                            intent.putExtra("id", project_id);
                            intent.putExtra("input_type", input_type);
                            startActivity(intent);
                            // This screen is finished only when it is the task's root activity;
                            // otherwise it stays in the back stack.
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
                    final Intent intent = new Intent(ActivityDesignBook1.this, ActivityCodeSpace.class);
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
                // Input 1 can be chosen only while value_in_3 is empty, matching the mutual
                // clearing in the adapter.
                if (value_in_3.equals("0000")) {
                    pressed_view = 1;
                    ll_component_menu.setVisibility(View.VISIBLE);
                    // A new adapter rebinds every row against the new pressed_view, which
                    // refreshes the frozen rows.
                    myAdapter = new MyAdapter();
                    rv_add_components.setAdapter(myAdapter);
                } else {
                    Toast.makeText(ActivityDesignBook1.this, "Sorry! Kindly remove Ultrasonic sensor", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_out_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_component_menu.setVisibility(View.GONE);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the slot of the last tapped port. Before any port tap, pressed_view
                // is 0, so nothing is cleared but the project is still marked modified.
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
                update_circuit();
            }
        });


        // The component list scrolls vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_add_components.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine, then stops the queue's dispatchers so no further queued
        // requests are handled after the activity is gone.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * The back action first closes an open component list. Otherwise it asks for confirmation,
     * with a warning when edits are unsaved, and finishes only on Yes; the superclass handler is
     * not called.
     */
    public void onBackPressed() {
        if (ll_component_menu.getVisibility() == View.VISIBLE) {
            ll_component_menu.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDesignBook1.this);
            builder.setCancelable(false);
            if (project_modified) {
                builder.setMessage("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?");
            } else {
                builder.setMessage("Do you want to close {DesignSpace}  ?");
            }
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
     * Redraws the input 1, output 1 and output 2 slots from their value_* fields and rebuilds the
     * guide. For example, with in_1 "04" and out_1 "0016", step 2 connects the Temperature sensor
     * to the input, step 3 connects the LED Red to output 1, steps 4 and 5 are the fixed closing
     * steps, and step_count ends at 5.
     */
    public void update_circuit() {
        ll_component_menu.setVisibility(View.GONE);
        // steps are rebuilt after the fixed first step
        step_count = 1;

        if (!value_in_1.equals("00")) {
            // parseInt turns "04" into 4. Any value outside 1 to 30 would index past the component
            // arrays and throw.
            temp_int = Integer.parseInt(value_in_1);
            String title = array_comp_title[temp_int];
            iv_in_1.setImageResource(array_comp_image[temp_int]);
            tv_in_1.setText("" + title);
            step_count++;
            project_step[step_count] = "Connect " + title + " to the Input of TinkerBook.";
            project_step_tts[step_count] = "Connect " + title + ", to the, INPUT connector, of TinkerBook.";

        } else {
            iv_in_1.setImageResource(R.drawable.icon_add);
            tv_in_1.setText("--");
        }

        if (!value_out_1.equals("0000")) {
            temp_int = Integer.parseInt(value_out_1);
            String title = array_comp_title[temp_int];
            iv_out_5.setImageResource(array_comp_image[temp_int]);
            tv_out_5.setText("" + title);
            step_count++;
            project_step[step_count] = "Connect " + title + " to the Output-1 of TinkerBook.";
            project_step_tts[step_count] = "Connect " + title + ", to the, OUTPUT-1. of TinkerBook.";

        } else {
            iv_out_5.setImageResource(R.drawable.icon_add);
            tv_out_5.setText("--");
        }

        if (!value_out_2.equals("0000")) {
            temp_int = Integer.parseInt(value_out_2);
            String title = array_comp_title[temp_int];
            iv_out_6.setImageResource(array_comp_image[temp_int]);
            tv_out_6.setText("" + title);
            step_count++;
            project_step[step_count] = "Connect " + title + " to Output-2 of TinkerBook.";
            project_step_tts[step_count] = "Connect " + title + ", to the, OUTPUT-2. of TinkerBook.";

        } else {
            iv_out_6.setImageResource(R.drawable.icon_add);
            tv_out_6.setText("--");
        }

        // Only the slot just edited is animated, and only when it now holds a part.
        if (pressed_view == 1 && !value_in_1.equals("00")) {
            iv_in_1.startAnimation(slide_down);
        }
        if (pressed_view == 5 && !value_out_1.equals("0000")) {
            iv_out_5.startAnimation(slide_left);
        }
        if (pressed_view == 6 && !value_out_2.equals("0000")) {
            iv_out_6.startAnimation(slide_left);
        }

        // The two closing steps are always appended, so with no parts placed step_count is 3.
        step_count++;
        project_step[step_count] = "Select Mode Zero of TinkerBook";
        project_step_tts[step_count] = "Select Mode Zero of tinkerBook. That means, Turn OFF, all 4 buttons.";
        step_count++;
        project_step[step_count] = "Go to CodeSpace & Click Upload code, \nthen, Press Code Switch 4 seconds\nto download code to TinkerBook";
        project_step_tts[step_count] = "Go to Code-Space and Click Upload code. and. Press the, Code-Switch, for 4 seconds, to download the code to TinkerBook";

    }

    // Search To Find Position
    public static int findIndex(String arr[], String t) {
        // if array is Null
        if (arr == null) {
            return -1;
        }
        // find length of array
        int len = arr.length;
        // Each element must be non-null, because equals is called on it.
        int i = 0;
        // traverse in the array
        while (i < len) {
            // if the i-th element is t then return the index
            if (arr[i].equals(t)) {
                return i;
            } else {
                i = i + 1;

            }
        }
        // Reached when no element equals t: findIndex({"a","b"}, "c") returns -1, while
        // findIndex({"a","b","b"}, "b") returns 1 because the search stops at the first match.
        return -1;
    }

    /**
     * Posts pro_id and first_row as form fields. Volley calls getParams only when the request goes
     * out, so first_row must be built before this is called.
     */
    public void volleySaveData() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_update_project,
                new Response.Listener<String>() {
                    JSONObject res;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            // An empty "error" string means success. A missing key throws
                            // JSONException, which ends in the JSON error toast.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityDesignBook1.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                project_modified = false;
                                // recreate refetches the saved project. In code mode,
                                // ActivityCodeSpace is then started from the same callback.
                                recreate();
                                if (code_mode) {
                                    final Intent intent = new Intent(ActivityDesignBook1.this, ActivityCodeSpace.class);
                                    intent.putExtra("id", project_id);
                                    intent.putExtra("input_type", input_type);
                                    startActivity(intent);
                                    if (isTaskRoot()) {
                                        finish();
                                    }
                                }
                            } else {
                                Toast.makeText(ActivityDesignBook1.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityDesignBook1.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        // On a network or HTTP failure the Volley error text is shown and
                        // project_modified stays set.
                        Toast.makeText(ActivityDesignBook1.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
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
     * Fetches the project as a JSON array, using the detail endpoint with project_id appended.
     */
    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Creating volley request obj
        JsonArrayRequest req = new JsonArrayRequest(url_get_project_detail + project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);
                            jsonResponse = "";
                            // Each element overwrites the same fields, so the last one wins. An
                            // empty array leaves first_row unchanged, which is "" on a fresh
                            // start, and decode_first_row then reports a new project.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                first_row = jsonObject.getString("first_row").trim();
                                code_uid = jsonObject.getString("uid").trim();
                                project_title = jsonObject.getString("title").trim();
                            }

                                // Here only st_uid decides: unless it is "2", the freeze overlay
                                // stays and save and clear are hidden.
                                if (!st_uid.equals("2")) {
                                    Toast.makeText(ActivityDesignBook1.this, "Project editing is Disabled", Toast.LENGTH_SHORT).show();
                                    ll_admin_freeze.setVisibility(View.VISIBLE);
                                    bt_save.setVisibility(View.GONE);
                                    bt_clear.setVisibility(View.GONE);
                                } else {
                                    Toast.makeText(ActivityDesignBook1.this, "Project editing is Enabled for Admin", Toast.LENGTH_SHORT).show();
                                    ll_admin_freeze.setVisibility(View.GONE);
                                    bt_save.setVisibility(View.VISIBLE);
                                    bt_clear.setVisibility(View.VISIBLE);
                                }

                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);
                            // Runs after the title is set, so the slots and guide are drawn from
                            // the row just loaded.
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
                // On failure the freeze overlay from onCreate stays visible.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Adding request to volley request queue
        requestQueue.add(req);
    }

    /**
     * Clears and refills the three wireless lists in the same order, then starts
     * volleyGetProjects, so the project loads only after the lists are ready.
     */
    public void volleyGetWirelessInput() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Creating volley request obj
        JsonArrayRequest req = new JsonArrayRequest(url_get_wireless_input,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            jsonResponse = "";
                            list_wireless_id.clear();
                            list_wireless_image.clear();
                            list_wireless_title.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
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
        // Adding request to volley request queue
        requestQueue.add(req);
    }

    public void decode_first_row() {
        // A 48-character row is refused and the defaults are kept. Any length other than 48 or 98
        // is treated as a new project.
        if (first_row.length() == 48) {
            Toast.makeText(this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        } else if (first_row.length() == 98) {
            // Offsets mirror the save layout: in_3 is 5 to 8, out_1 is 9 to 12, out_2 is 13 to 16,
            // out_3 is 17 to 19, and the single-character fields start at 27. Characters 41 to 47
            // (u_id) are not read, so the id from preferences is used on the next save.
            value_wire_in = "" + first_row.charAt(0);
            value_in_1 = "" + first_row.charAt(1) + first_row.charAt(2);
            value_in_2 = "" + first_row.charAt(3) + first_row.charAt(4);
            value_in_3 = first_row.substring(5, 9);
            value_out_1 = first_row.substring(9, 13);
            value_out_2 = first_row.substring(13, 17);
            value_out_3 = first_row.substring(17, 20);
            // The stored reserve characters 20 to 26 are ignored and reset to zeros.
            value_reserve_1 = "0000000";
            value_ip = "" + first_row.charAt(27);
            value_c1 = "" + first_row.charAt(28);
            value_c2 = "" + first_row.charAt(29);
            value_timer = "" + first_row.charAt(30);
            value_clock = first_row.substring(31, 36);
            value_wire_out = "" + first_row.charAt(36) + first_row.charAt(37);
            value_sms = "" + first_row.charAt(38);
            value_audio = "" + first_row.charAt(39);
            value_disp = "" + first_row.charAt(40);
            // Redraws the slots and guide from the decoded fields.
            update_circuit();
        } else {
            Toast.makeText(this, "New project", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED.
     */
    public boolean internet_state() {
        boolean if_connected = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                if_connected = true;
            } else {
                if_connected = false;
            }
        } catch (NullPointerException e) {
            // If the connectivity lookup throws NullPointerException, this returns true, so the
            // request is still attempted and any failure shows up in the Volley error handler.
            if_connected = true;
        }
        return if_connected;
    }
}
