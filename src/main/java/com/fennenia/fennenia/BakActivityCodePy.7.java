package com.fennenia.fennenia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Each menu below hides the row list, edits fixed character positions of one row string in
 * array_output_value, and on save writes the row back and calls refresh_code.
 */
public class BakActivityCodePy extends AppCompatActivity {

    RecyclerView rv_row;


    // instances : accessed from other methods
    float temp_float;
    int temp_int;


    // wireless menu variables
    Spinner bluetooth_spinner;
    TextView wireless_value;
    LinearLayout wireless_menu; ImageView wireless_close; Button wireless_save;

    /**
     * Parallel lists: the first character of a list_iot_data entry is what gets stored in a row,
     * and the entry at the same index in list_iot_display is the label shown.
     */
    ArrayList<String> list_iot_data = new ArrayList<>();
    ArrayList<String> list_iot_display = new ArrayList<>();

    TextView delay_value;
    SeekBar delay_seek; ImageView delay_close; Button delay_save;
    LinearLayout delay_menu;


    // counter menu variables
    Spinner c1_spinner;
    TextView c1_value;
    LinearLayout c1_menu; ImageView c1_close; Button c1_save;

    // IoT Channel variables
    Spinner iot_ch_1_spinner;
    TextView iot_ch_1_value;
    LinearLayout iot_ch_1_menu; ImageView iot_ch_1_close; Button iot_ch_1_save;

    Spinner iot_ch_2_spinner;
    TextView iot_ch_2_value;
    LinearLayout iot_ch_2_menu; ImageView iot_ch_2_close; Button iot_ch_2_save;

    ImageView rgb_close; Button rgb_save;
    Spinner rgb_spinner; TextView rgb_value;
    Switch rgb_enable; LinearLayout rgb_menu;
    /**
     * Indexed by the single digit stored at op_3+2, so the ten entries cover every value 0 to 9
     * that one character can hold.
     */
    String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};


    Switch robot_enable; LinearLayout robot_menu;

    // robot menu
    TextView robot_speed;
    SeekBar robot_seek;
    TextView robot_value;
    RadioGroup robot_radio; ImageView robot_close;
    Button robot_save;


    // Op_Codes
    int op_3  = 8;
    /**
     * These are character offsets into a row string, not values. Every row must be at least 34
     * characters long, up to delay+1 = 33, or charAt throws.
     */
    int iot_ch_1 = 15;
    int iot_ch_2 = 16;
    int delay = 32;
    int c1 = 19; int c2 = 20; int wire_out = 27;


    /**
     * Parallel lists: the first character of a list_counter_id entry is stored, and
     * list_counter_value at the same index is the label shown.
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_value = new ArrayList<>();

    // support code variables
    String row = "";
    String secondary_value = "";
    char primary_value = ' ';
    String control_value = "";
    String speed_value = "";
    boolean project_modified = false;
    boolean menu_active = false;


    String st_temp = "";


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

        // Nothing is read from the row here. The character saved is whatever primary_value last
        // held, normally the last spinner pick.
        rv_row.setVisibility(View.GONE);
        c1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];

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

        // Only the spinner sets primary_value, so saving without a pick writes whatever value it
        // last held.
        rv_row.setVisibility(View.GONE);
        iot_ch_1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];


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

}
