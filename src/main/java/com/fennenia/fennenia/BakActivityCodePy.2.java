package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.volley.toolbox.Volley;
import java.util.Calendar;
import org.json.JSONException;

/**
 * Code-editing screen for one project. It shows rows in rv_row and collects virtual inputs (clock,
 * counters, timer), wireless inputs and hardware inputs. From its menu it clears the project,
 * saves through generate_code, uploads to a device ID through generate_upload_code, or goes back
 * to ActivityDesignBrain.
 */
public class BakActivityCodePy extends AppCompatActivity {

    /**
     * Taken from sp only when a valid device ID is stored.
     */
    SharedPreferences.Editor et;

    LinearLayout headlight_menu;
    ImageView headlight_close;
    TextView headlight_value;
    Button headlight_save;

    LinearLayout indicator_menu;
    ImageView indicator_close;
    TextView indicator_value;
    Button indicator_save;

    LinearLayout brakelight_menu;
    ImageView brakelight_close;
    TextView brakelight_value;
    Button brakelight_save;

    LinearLayout left_motor_menu;
    ImageView left_motor_close;
    TextView left_motor_value;
    Button left_motor_save;

    LinearLayout mode_menu;
    ImageView mode_close;
    TextView mode_value;
    Button mode_save;

    LinearLayout ll_wireless_in_BT;
    LinearLayout ll_wireless_in_IR;

    CheckBox enable_start_up;
    CheckBox enable_default_line;

    LinearLayout ll_no_internet;
    Button bt_reload;

    Spinner bluetooth_spinner;

    ImageView iv_home;
    ImageView iv_back;

    LinearLayout iot_ch_1_menu;
    ImageView iot_ch_1_close;
    TextView iot_ch_1_value;
    Spinner iot_ch_1_spinner;
    Button iot_ch_1_save;

    LinearLayout iot_ch_2_menu;
    ImageView iot_ch_2_close;
    TextView iot_ch_2_value;
    Spinner iot_ch_2_spinner;
    Button iot_ch_2_save;

    LinearLayout display_menu;
    RadioGroup display_radio;
    RadioButton display_0, display_2;
    TextView display_tv_1, display_tv_2, display_tv_3;
    Spinner display_spinner_1, display_spinner_2, display_spinner_3;
    EditText et_msg_1, et_msg_2;

    Button display_save;
    ImageView display_close;

    ImageView out_1_image;

    CardView cv_upload;
    LinearLayout ll_upload_code;
    EditText et_device_id;
    Button bt_upload_code;

    LinearLayout ll_logo;

    LinearLayout menu_input_condition;
    Button bt_hw_input, bt_virtual_input, bt_bluetooth_input, bt_quiz_input;
    ImageView bt_input_menu_close, hw_input_menu_close;

    LinearLayout menu_virtual_input;
    RadioGroup out_1_radio;
    TextView out_1_type;
    TextView et_clock, et_c1, et_c2, et_timer;
    Button bt_add_clock;
    Button bt_c1_equal, bt_c1_less, bt_c1_greater;
    Button bt_c2_equal, bt_c2_less, bt_c2_greater;
    Button bt_t_equal, bt_t_less, bt_t_greater;

    Button bt_close_virtual_menu;
    Button bt_clear, bt_save, bt_upload;

    ImageView iv_menu;
    LinearLayout ll_menu;

    LinearLayout buz_menu;
    ImageView buz_close;
    TextView buz_value;
    SeekBar buz_seek;
    Button buz_save;
    RadioGroup buz_tone;

    LinearLayout loop_menu;
    TextView loop_value;
    SeekBar loop_seek;
    Button loop_save;
    ImageView loop_close;

    LinearLayout out_1_menu;
    ImageView out_1_close;
    TextView out_1_value;
    SeekBar out_1_seek;
    Button out_1_save;

    Button bt_servo_1_dec, bt_servo_1_inc;

    Button bt_design_space;

    LinearLayout delay_menu;
    Switch delay_enable;
    ImageView delay_close;
    TextView delay_value;
    SeekBar delay_seek;
    Button delay_save;

    LinearLayout c1_menu;
    Spinner c1_spinner;
    Button c1_save;
    ImageView c1_close;
    TextView c1_value;

    ArrayAdapter<String> arrayAdapter_rgb, arrayAdapter_1, arrayAdapter_2, arrayAdapter_3, arrayAdapter_4, arrayAdapter_c1, arrayAdapter_iot_ch_1, arrayAdapter_iot_ch_2;

    LinearLayout menu_bluetooth_input;
    Button bt_bt_add;
    Button bt_close_bt_menu;

    ImageView iv_refresh;

    LinearLayout ll_download_code;
    ProgressBar progress_bar;
    ImageView iv_success;

    ImageView iv_success_up;

    MyAdapter myAdapter;
    AdapterInputCondition adapterInputCondition;
    AdapterVirtualCondition adapterVirtualCondition;
    AdapterBluetoothCondition adapterBluetoothCondition;

    /**
     * The row position rv_row scrolls back to after the expand toggle rebuilds its adapter.
     */
    int cur_pos;

    CountDownTimer c;

    LinearLayout ll_input_condition;

    Button bt_expand;

    Button bt_input_condition;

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
        right_motor_menu.setVisibility(View.GONE);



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
                    Toast.makeText(BakActivityCodePy.this, "Minimising code view", Toast.LENGTH_LONG).show();
                }else{
                    bt_expand.setText("MIN");
                    Toast.makeText(BakActivityCodePy.this, "Maximising code view", Toast.LENGTH_LONG).show();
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

                AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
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
        arrayAdapter_1 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_display_value);
        display_spinner_1.setAdapter(arrayAdapter_1);

        arrayAdapter_2 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_display_value);
        display_spinner_2.setAdapter(arrayAdapter_2);

        arrayAdapter_3 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_display_value);
        display_spinner_3.setAdapter(arrayAdapter_3);

        // bluetooth_spinner and both IoT channel spinners below read the same list_iot_display.
        arrayAdapter_4 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_iot_display);
        bluetooth_spinner.setAdapter(arrayAdapter_4);

        arrayAdapter_c1 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_counter_value);
        c1_spinner.setAdapter(arrayAdapter_c1);

        arrayAdapter_rgb = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, array_color);
        rgb_spinner.setAdapter(arrayAdapter_rgb);

        arrayAdapter_iot_ch_1 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_iot_display);
        iot_ch_1_spinner.setAdapter(arrayAdapter_iot_ch_1);

        arrayAdapter_iot_ch_2 = new ArrayAdapter<>(BakActivityCodePy.this, R.layout.spinner_content, list_iot_display);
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

                        AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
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

                        AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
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

                TimePickerDialog timePickerDialog = new TimePickerDialog(BakActivityCodePy.this, new TimePickerDialog.OnTimeSetListener() {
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                final Dialog d = new Dialog(BakActivityCodePy.this);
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
                        Toast.makeText(BakActivityCodePy.this, "This Wireless condition already exist", Toast.LENGTH_SHORT).show();
                    }

                }else{

                    tv_bt_data.setText("-");
                    tv_bt_data.setError("Invalid length");
                    Toast.makeText(BakActivityCodePy.this, "Invalid length", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(BakActivityCodePy.this, "This clock condition already exist", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("1E0"+st_temp)==-1){
                            add_virtual_input("1E0"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("1E"+st_temp)==-1){
                            add_virtual_input("1E"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // The picker caps the value at 999, so more than three digits only happens
                        // if the text was set some other way.
                        et_c1.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("1L0"+st_temp)==-1){
                            add_virtual_input("1L0"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("1L"+st_temp)==-1){
                            add_virtual_input("1L"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c1.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("1G0"+st_temp)==-1){
                            add_virtual_input("1G0"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("1G"+st_temp)==-1){
                            add_virtual_input("1G"+st_temp);
                        }else{
                            et_c1.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c1.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("2E0"+st_temp)==-1){
                            add_virtual_input("2E0"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("2E"+st_temp)==-1){
                            add_virtual_input("2E"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c2.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("2L0"+st_temp)==-1){
                            add_virtual_input("2L0"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("2L"+st_temp)==-1){
                            add_virtual_input("2L"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c2.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("2G0"+st_temp)==-1){
                            add_virtual_input("2G0"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("2G"+st_temp)==-1){
                            add_virtual_input("2G"+st_temp);
                        }else{
                            et_c2.setError("This counter condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This counter condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_c2.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("TE0"+st_temp)==-1){
                            add_virtual_input("TE0"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("TE"+st_temp)==-1){
                            add_virtual_input("TE"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_timer.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("TL0"+st_temp)==-1){
                            add_virtual_input("TL0"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("TL"+st_temp)==-1){
                            add_virtual_input("TL"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_timer.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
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
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==2){
                        if(list_virtual_input.indexOf("TG0"+st_temp)==-1){
                            add_virtual_input("TG0"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else if(st_temp.length()==3){
                        if(list_virtual_input.indexOf("TG"+st_temp)==-1){
                            add_virtual_input("TG"+st_temp);
                        }else{
                            et_timer.setError("This timer condition already exist");
                            Toast.makeText(BakActivityCodePy.this, "This timer condition already exist", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        et_timer.setError("Sorry!! max allowed value is 999");
                        Toast.makeText(BakActivityCodePy.this, "Sorry!! max allowed value is 999", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        bt_design_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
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

                            Intent intent = new Intent(BakActivityCodePy.this, ActivityDesignBrain.class);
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

                            Intent intent = new Intent(BakActivityCodePy.this, ActivityDesignBrain.class);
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

                AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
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

}
