package com.fennenia.fennenia;

import android.media.MediaPlayer;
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
 * Screen that edits rows of array_output_value, one character per setting. buzzer_menu edits the
 * buzzer settings of one row in a panel that replaces the RecyclerView.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    MyAdapter myAdapter;
    RecyclerView rv_row;

    MediaPlayer mPlayer = new MediaPlayer();

    String row = "";

    /**
     * Character offsets into a row. An output keeps its primary code at its offset and its
     * secondary code three characters later: output 1 uses 0 and 3, output 2 uses 4 and 7. ev_tone
     * uses only index 37.
     */
    int op_1 = 0;
    int op_2 = 4;
    int ev_tone = 37;

    public static class Utils {
        /**
         * Returns 0 for null, empty or non-numeric input, so a result of 0 cannot be told apart
         * from the input "0".
         */
        public static int convertInt(String str){

            if(str == null || str.isEmpty())
                return 0;
            try{
                return Integer.parseInt(str);

            } catch (NumberFormatException e){

                return 0;
            }
        }
    }

    String secondary_value = "";
    char secondary_value_ch = ' ';
    char primary_value = ' ';
    String control_value = "";

    Button buz_save;
    ImageView buz_close, buz_pause;
    SeekBar buz_seek;
    RadioGroup buz_tone;
    TextView buz_value;
    int buz_pwm;

    boolean menu_active = false;
    LinearLayout buz_menu;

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
}
