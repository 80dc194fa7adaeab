package com.fennenia.fennenia;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen whose pop-up menus each edit one character of a row string taken from array_output_value.
 * A menu hides the row list, and the row changes only when that menu's save button is pressed.
 */
public class BakActivityCodePy extends AppCompatActivity {
    LinearLayout headlight_menu, brakelight_menu, buz_menu, left_motor_menu, right_motor_menu, indicator_menu;
    ImageView headlight_close, brakelight_close, buz_close, left_motor_close, right_motor_close, indicator_close;
    Button headlight_save, brakelight_save, buz_save, left_motor_save, right_motor_save, indicator_save;
    RecyclerView rv_row;
    /**
     * Row being edited by whichever menu was opened last. Every save copies this string, so each
     * menu reloads it when it opens.
     */
    String row = "";
    // Character positions of each setting inside a row string
    int ev_headlight=34, ev_brakelight=35, ev_indicator=36, ev_tone=37, ev_left_motor=11, ev_right_motor=12;
    /**
     * Last seek bar level, kept between openings of the buzzer menu so picking the level option
     * again restores it.
     */
    int buz_pwm;
    /**
     * Pending code for the open menu; the save handler writes exactly this character into the row.
     */
    char primary_value = ' ';
    String control_value = "";
    TextView headlight_value, brakelight_value, buz_value, left_motor_value, right_motor_value, indicator_value;
    RadioGroup rg_headlight, rg_brakelight, buz_tone, rg_left_motor, rg_right_motor, rg_indicator;
    SeekBar buz_seek;
    boolean menu_active = false;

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
                        primary_value='1';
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
}
