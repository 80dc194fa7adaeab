package com.fennenia.fennenia;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener{

    int i = 0;
    float temp_float;
    int temp_int;
    /**
     * list_iot_data and list_iot_display run in parallel: the same index gives a stored
     * character's entry and its shown text.
     */
    ArrayList<String> list_iot_data = new ArrayList<String>();
    ArrayList<String> list_iot_display = new ArrayList<String>();
    String st_display_msg_1 = "";
    String st_display_msg_2 = "";
    String st_display_msg_3 = "";

    TextView tv_counter_menu_title;
    LinearLayout rgb_menu;
    Spinner rgb_spinner;
    Switch rgb_enable;
    TextView rgb_value;
    Button rgb_save;
    ImageView rgb_close;
    String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};
    RecyclerView rv_row;
    MyAdapter myAdapter;

    LinearLayout delay_menu;
    SeekBar delay_seek;
    TextView delay_value;
    Button delay_save;
    ImageView delay_close;

    LinearLayout c1_menu;
    Spinner c1_spinner;
    TextView c1_value;
    Button c1_save;
    ImageView c1_close;

    LinearLayout wireless_menu;
    Spinner bluetooth_spinner;
    TextView wireless_value;
    Button wireless_save;
    ImageView wireless_close;

    LinearLayout iot_ch_1_menu;
    Spinner iot_ch_1_spinner;
    TextView iot_ch_1_value;
    Button iot_ch_1_save;
    ImageView iot_ch_1_close;

    LinearLayout iot_ch_2_menu;
    Spinner iot_ch_2_spinner;
    TextView iot_ch_2_value;
    Button iot_ch_2_save;
    ImageView iot_ch_2_close;

    String row = "";

    /**
     * Fixed character positions inside each row string of array_output_value.
     */
    int op_3 = 8;

    int iot_ch_1 = 15;
    int iot_ch_2 = 16;
    int delay = 32;
    int c1 = 19;
    int c2 = 20;

    int wire_out = 27;


    /**
     * list_counter_id and list_counter_value run in parallel: the same index gives a counter's id
     * and its shown text.
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_value = new ArrayList<>(); // se afiseaza in UI
    String secondary_value = ""; // DOAR OUTPUT (secondary)
    char primary_value = ' '; // DOAR OUTPUT (primary)


    boolean project_modified = false; //verific daca s-a modificat codul cand dau save

    boolean menu_active = false;

    String st_temp = "";

    /**
     * Shared parsing helper for the digit fields read out of row strings.
     */
    public static class Utils {
        /**
         * Null, empty or non-numeric text all give 0, so callers never see an exception. 0 is also
         * the OFF colour and a zero delay.
         */
        public static int convertInt(String v) {
            try {
                if (v == null || v.isEmpty())
                    return 0;
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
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
}
