package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import java.util.ArrayList;

public class BakActivityCodePy extends AppCompatActivity {

    SeekBar buz_seek;
    RadioGroup buz_tone;
    TextView buz_value;
    ImageView buz_close;
    Button buz_save;

    MediaPlayer mPlayer = new MediaPlayer();

    RecyclerView rv_row;
    RecyclerView rv_added_virtual_condition, rv_added_bt_condition;

    AdapterVirtualCondition adapterVirtualCondition;
    AdapterBluetoothCondition adapterBluetoothCondition;

    LinearLayout ll_menu, ll_input_condition;
    LinearLayout buz_menu, menu_input_condition, menu_virtual_input, menu_bluetooth_input, wireless_menu, quiz_menu,
            display_menu, loop_menu, out_1_menu, servo_1_menu, rgb_menu, delay_menu;
    LinearLayout iot_ch_1_menu, iot_ch_2_menu, c1_menu, robot_menu;

    boolean menu_active = false;
    boolean project_modified = false;

    LinearLayout ll_upload_code, ll_download_code;
    boolean upload_menu_flag = false;

    String row = "";

    int buz_pwm;
    int op_1 = 0, op_2 = 4, ev_tone = 37;

    String secondary_value="";
    char secondary_value_ch = ' ';
    char primary_value = ' ';
    String control_value = "";





    /**
     * Returns true when any of the listed pop-up menus is visible. ll_menu and the upload and
     * download panels are not in this list; onBackPressed handles them separately.
     */
    public boolean check_menu_open(){
        if(ll_input_condition.getVisibility() == View.VISIBLE)
            return true;
        if(buz_menu.getVisibility() == View.VISIBLE)
            return true;
        if(menu_input_condition.getVisibility() == View.VISIBLE)
            return true;
        if(menu_virtual_input.getVisibility() == View.VISIBLE)
            return true;
        if(menu_bluetooth_input.getVisibility() == View.VISIBLE)
            return true;
        if(wireless_menu.getVisibility() == View.VISIBLE)
            return true;
        if(quiz_menu.getVisibility() == View.VISIBLE)
            return true;
        if(display_menu.getVisibility() == View.VISIBLE)
            return true;
        if(loop_menu.getVisibility() == View.VISIBLE)
            return true;
        if(out_1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(servo_1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(rgb_menu.getVisibility() == View.VISIBLE)
            return true;
        if(delay_menu.getVisibility() == View.VISIBLE)
            return true;
        if(robot_menu.getVisibility() == View.VISIBLE)
            return true;
        if(c1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(iot_ch_1_menu.getVisibility() == View.VISIBLE)
            return true;
        if(iot_ch_2_menu.getVisibility() == View.VISIBLE)
            return true;
        return false;
    }


    @Override
    public void onBackPressed()
    {
        // The order of these branches decides what one back press closes. An open menu is checked
        // first, then the upload and download panels, then ll_menu. Only when none applies does
        // the exit dialog appear.
        if (check_menu_open()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
            builder.setCancelable(false);
            builder.setMessage("Do you want to close menu ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming closes the open menu through hide_menu(). Declining leaves the
                    // current screen as it is.
                    hide_menu();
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
        else if(upload_menu_flag){
            // The upload and download panels are always hidden together, and the flag is cleared
            // so the next back press moves on to the later branches.
            ll_upload_code.setVisibility(View.GONE);
            ll_download_code.setVisibility(View.GONE);
            upload_menu_flag= false;
        }
        else if(ll_download_code.getVisibility()==View.VISIBLE){
            ll_download_code.setVisibility(View.GONE);
            ll_upload_code.setVisibility(View.GONE);
            upload_menu_flag= false;
        }
        else if(ll_menu.getVisibility()==View.VISIBLE){
            ll_menu.setVisibility(View.GONE);
        }
        else if(ll_input_condition.getVisibility()==View.VISIBLE){
            ll_input_condition.setVisibility(View.GONE);
        }

        else if(menu_virtual_input.getVisibility()==View.VISIBLE){
            menu_virtual_input.setVisibility(View.GONE);
        }

        else if(menu_bluetooth_input.getVisibility()==View.VISIBLE){
            menu_bluetooth_input.setVisibility(View.GONE);
        }

        else if(menu_input_condition.getVisibility()==View.VISIBLE){
            menu_input_condition.setVisibility(View.GONE);
        }


        else {

            AlertDialog.Builder builder = new AlertDialog.Builder(BakActivityCodePy.this);
            builder.setCancelable(false);
            // project_modified changes only the wording of the prompt. Confirming finishes the
            // activity either way.
            if(project_modified)
                builder.setMessage("CODE MODIFIED!!\nDo you want to close {CodeSpace} ?");
            else
                builder.setMessage("Do you want to close {CodeSpace} ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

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


    ArrayList<String> list_virtual_input = new ArrayList<>();
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();

    public void add_virtual_input(String st){
        // The list keeps entries in the order they were added. The reversed copy below is rebuilt
        // from scratch on every call, so the newest entry comes first. For example, adding "a",
        // "b", "c" gives "c", "b", "a".
        list_virtual_input.add(st);

        list_virtual_input_reverse_order.clear();
        for(int i=0;i<list_virtual_input.size();i++)
            list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size()-i-1));

        // A new adapter is created and attached on every call so the RecyclerView picks up the
        // rebuilt reversed list.
        adapterVirtualCondition = new AdapterVirtualCondition();
        rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
    }

    ArrayList<String> list_bluetooth_input = new ArrayList<>();
    ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();

    public void add_bluetooth_input(String st){
        // Same scheme as add_virtual_input: the list is kept in insertion order and the reversed
        // copy is rebuilt, newest first.
        list_bluetooth_input.add(st);

        list_bluetooth_input_reverse_order.clear();
        for(int i=0;i<list_bluetooth_input.size();i++)
            list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size()-i-1));

        adapterBluetoothCondition = new AdapterBluetoothCondition();
        rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
    }



    /**
     * Opens the buzzer editor for array_output_value[position]. out selects the field: 1 reads
     * primary and secondary from offsets op_1 and op_1+3 (0 and 3), 2 from op_2 and op_2+3 (4 and
     * 7), and 3 reads only the primary at ev_tone (37). The row must be long enough for the chosen
     * offsets, or charAt throws.
     */
    public void buzzer_menu(final int position, final int out){
        rv_row.setVisibility(View.GONE);
        buz_menu.setVisibility(View.VISIBLE);

        row=array_output_value[position];

        buz_seek.setVisibility(View.INVISIBLE);

        if(out == 1) {
            primary_value = row.charAt(op_1);
            secondary_value = ""+row.charAt(op_1+3);
            secondary_value_ch = secondary_value.charAt(0);
        }
        else if(out == 2) {
            primary_value = row.charAt(op_2);
            secondary_value = ""+row.charAt(op_2+3);
            secondary_value_ch = secondary_value.charAt(0);
        }
        else if(out == 3) {
            primary_value = row.charAt(ev_tone);
        }

        // A primary of 'B' means the buzzer is on. A digit in the secondary selects the level
        // mode, and a letter B to K selects a tone.
        if(primary_value == 'B') {
            if(secondary_value_ch >= '0' && secondary_value_ch <= '9'){
                buz_seek.setVisibility(View.VISIBLE);
                RadioButton b = (RadioButton)findViewById(R.id.t1);
                b.setChecked(true);
                // The digit is both the seek bar progress and the level shown. 0 is shown as "0
                // %", and any other v as (v+1)*10, so 4 shows "50 %" and 9 shows "100 %".
                int v = Integer.parseInt(""+secondary_value_ch);
                if(v == 0)
                    buz_value.setText("0 %");
                else
                    buz_value.setText((v+1)*10+" %");
                buz_seek.setProgress(v);
            }
            else {
                // Letters B to K map in order to radio buttons t2 to t11. Any other letter leaves
                // the radio selection unchanged.
                if (secondary_value.equals("B")) {
                    buz_value.setText("Tone B");
                    RadioButton b = (RadioButton)findViewById(R.id.t2);
                    b.setChecked(true);
                } else if (secondary_value.equals("C")) {
                    buz_value.setText("Tone C");
                    RadioButton b = (RadioButton)findViewById(R.id.t3);
                    b.setChecked(true);
                } else if (secondary_value.equals("D")) {
                    buz_value.setText("Tone D");
                    RadioButton b = (RadioButton)findViewById(R.id.t4);
                    b.setChecked(true);
                } else if (secondary_value.equals("E")) {
                    buz_value.setText("Tone E");
                    RadioButton b = (RadioButton)findViewById(R.id.t5);
                    b.setChecked(true);
                } else if (secondary_value.equals("F")) {
                    buz_value.setText("Tone F");
                    RadioButton b = (RadioButton)findViewById(R.id.t6);
                    b.setChecked(true);
                } else if (secondary_value.equals("G")) {
                    buz_value.setText("Tone G");
                    RadioButton b = (RadioButton)findViewById(R.id.t7);
                    b.setChecked(true);
                } else if (secondary_value.equals("H")) {
                    buz_value.setText("Tone H");
                    RadioButton b = (RadioButton)findViewById(R.id.t8);
                    b.setChecked(true);
                } else if (secondary_value.equals("I")) {
                    buz_value.setText("Tone I");
                    RadioButton b = (RadioButton)findViewById(R.id.t9);
                    b.setChecked(true);
                } else if (secondary_value.equals("J")) {
                    buz_value.setText("Tone J");
                    RadioButton b = (RadioButton)findViewById(R.id.t10);
                    b.setChecked(true);
                } else if (secondary_value.equals("K")) {
                    buz_value.setText("Tone K");
                    RadioButton b = (RadioButton)findViewById(R.id.t11);
                    b.setChecked(true);
                }
            }
        }
        else{
            // Any primary other than 'B' is treated as off. The working values are reset to '0'
            // and 'O' so that saving writes the off state.
            primary_value = '0';
            secondary_value = "O";
            secondary_value_ch = 'O';
            buz_value.setText("do_nothing");
            RadioButton b = (RadioButton)findViewById(R.id.t0);
            b.setChecked(true);
        }

        // The listeners are set again on every call, replacing the previous ones, so they capture
        // the current position and out.
        buz_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // buz_pwm is always tracked, even in tone mode, so that switching back to level
                // mode restores the last position.
                buz_pwm = i;
                // The level is written only while the secondary is a digit, so moving the bar in
                // tone or off mode does not overwrite the selected tone.
                if(secondary_value_ch >= '0' && secondary_value_ch <= '9'){

                    if(i == 0)
                        buz_value.setText("0 %");
                    else
                        buz_value.setText((i+1)*10+" %");
                    // Saving keeps only the first character, so this field holds a single digit. A
                    // progress of 10 would be stored as '1'.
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
                // A check cleared on the group reports -1, which is ignored here.
                if(checkedId > 0) {
                    RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
                    primary_value = 'B';
                    control_value = radioButton.getText().toString().trim();
                    // The first character of the button label selects the mode: "A" is the level
                    // mode, "O" is off, and B to K are tones.
                    secondary_value = ""+control_value.charAt(0);
                    if(secondary_value.equals("A")){
                        int v = buz_pwm;
                        if(v == 0)
                            buz_value.setText("0 %");
                        else
                            buz_value.setText((v+1)*10+" %");
                        buz_seek.setProgress(buz_pwm);
                        // Entering level mode stores the current seek value as the secondary, so
                        // saving without moving the bar keeps that level.
                        secondary_value = ""+buz_pwm;
                        buz_seek.setVisibility(View.VISIBLE);
                    }
                    else if(secondary_value.equals("O")){
                        buz_value.setText(control_value);
                        buz_seek.setVisibility(View.INVISIBLE);
                        // Off is stored with primary '0'. Every other branch leaves primary as 'B'
                        // from above.
                        primary_value = '0';
                    }
                    else if(secondary_value.equals("B")){
                        // A tone that is still playing is stopped before the next preview starts.
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.beep_1);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("C")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.beep_2);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    else if(secondary_value.equals("D")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.beep_3);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("E")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.beep_4);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("F")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.beep_5);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    else if(secondary_value.equals("G")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.tone_1);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    else if(secondary_value.equals("H")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.tone_2);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("I")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.tone_3);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("J")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.tone_4);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }
                    else if(secondary_value.equals("K")){
                        if(mPlayer.isPlaying())
                            mPlayer.stop();
                        mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.sound_failed);
                        mPlayer.start();
                        buz_seek.setVisibility(View.INVISIBLE);
                        buz_value.setText(control_value);
                    }

                    // Kept in step with secondary_value, because the seek listener decides whether
                    // to write the level from this character.
                    secondary_value_ch = secondary_value.charAt(0);
                }
            }
        });


        buz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Edits are made on a copy of the row captured when the menu opened, and only one
                // or two characters change.
                StringBuilder string = new StringBuilder(row);
                if(out == 1) {
                    string.setCharAt(op_1, primary_value);
                    string.setCharAt(op_1+3, secondary_value.charAt(0));
                }
                else if(out == 2) {
                    string.setCharAt(op_2, primary_value);
                    string.setCharAt(op_2+3, secondary_value.charAt(0));
                }
                else if(out == 3) {
                    // For out 3 the secondary character goes into the single ev_tone slot, and
                    // primary_value is not written.
                    string.setCharAt(ev_tone, secondary_value.charAt(0));
                }
                // The edited row replaces the stored one before refresh_code() runs, so the
                // refreshed code includes the change.
                array_output_value[position] =  String.valueOf(string);
                refresh_code();
            }
        });

        buz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Closing writes nothing back, so any edits made in the menu are discarded.
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }



}
