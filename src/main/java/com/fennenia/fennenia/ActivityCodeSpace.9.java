package com.fennenia.fennenia;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener{
    RecyclerView rv_row;
    int temp_int;
    MyAdapter myAdapter;
    /**
     * Start of each output's four-character segment in the row: output 1 uses indexes 0 to 3 and
     * output 2 uses 4 to 7. A row read with out 2 must therefore be at least 8 characters long.
     */
    int op_1 = 0,op_2 = 4;
    String row="";
    char primary_value = ' ';
    String secondary_value = "";
    boolean project_modified = false;
    boolean menu_active = false;
    String st_temp="";
    ArrayList<String> list_quiz_input = new ArrayList<>();
    public static class Utils {
        /**
         * Returns 0 for null, empty or non-numeric input. For example "045" gives 45 and "abc"
         * gives 0.
         */
        public static int convertInt(String inputValue) {
            int result = 0;
            if (inputValue != null && !inputValue.isEmpty()) {
                try {
                    result = Integer.parseInt(inputValue);
                } catch (NumberFormatException e) {
                    // Handle the exception if the string is not a valid integer
                    result = 0;
                }
            }
            return result;
        }
    }
    //region Variables
    LinearLayout servo_1_menu,quiz_menu;
    ImageView servo_1_close,quiz_close,quiz_delete;
    SeekBar servo_1_seek;
    Button servo_1_save, bt_servo_1_inc,bt_servo_1_dec,quiz_save;
    RadioGroup servo_1_radio,quiz_radio;
    TextView servo_1_value;
    Switch servo_1_enable;
    //endregion Variables
    public void servo_1_menu(int i,int out){
        servo_1_radio.clearCheck();
        rv_row.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[i];

        if(out == 1){
            if(row.charAt(op_1) =='0'){
                servo_1_enable.setChecked(false);
            }
            else
            {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_1);
            secondary_value =""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3);
        }

        else
        if(out == 2){
            if(row.charAt(op_2) =='0'){
                servo_1_enable.setChecked(false);
            }
            else
            {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_2);
            secondary_value =""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3);
        }

        if(primary_value == 'O'){
            servo_1_seek.setMax(90);
            int t=Utils.convertInt(secondary_value);
            if(t>90){t=90;}
            servo_1_value.setText("Oscillate "+(1*t));
            // setMax comes first because SeekBar clamps progress to the current max. The label
            // shows the value capped at 90, while the bar clamps the raw value itself.
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'Y'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Enable");
        }
        else if(primary_value == 'N'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Disable");
        }
        else if(primary_value == 'S'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Angle "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'I'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Increment till "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'D'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Decrement till "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'W'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Scan ON - till "+(1*t));
            servo_1_seek.setProgress(Utils.convertInt(secondary_value));
        }
        else if(primary_value == 'w'){
            servo_1_seek.setMax(180);
            int t=Utils.convertInt(secondary_value);
            servo_1_value.setText("Scan OFF");
            servo_1_seek.setProgress(0);
        }
        else{
            // An unrecognised mode letter is treated as disabled: the switch is unchecked below
            // and value 0 is used.
            primary_value = '0';
            secondary_value="0";
        }

        // Listeners are attached again on every open. Each one replaces the previous listener, so
        // the handlers use this call's i and out.
        bt_servo_1_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                temp_int = servo_1_seek.getProgress();
                // SeekBar keeps progress within 0 and max, so decrementing at 0 or incrementing at
                // max has no effect.
                servo_1_seek.setProgress(temp_int + 1);
            }
        });

        bt_servo_1_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                temp_int = servo_1_seek.getProgress();
                servo_1_seek.setProgress(temp_int - 1);
            }
        });

        if(primary_value == '0'){servo_1_enable.setChecked(false);}
        else{servo_1_enable.setChecked(true);}

        servo_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                servo_1_enable.setChecked(true);
                if(primary_value == 'S'){
                    servo_1_value.setText("Angle "+(1*progress));
                }
                else if(primary_value == 'Y'){
                    servo_1_value.setText("Enable");
                }
                else if(primary_value == 'N'){
                    servo_1_value.setText("Disable");
                }
                else if(primary_value == 'O'){
                    servo_1_value.setText("Oscillate "+(1*progress));
                }
                else if(primary_value == 'D'){
                    servo_1_value.setText("Decrement till "+(1*progress));
                }
                else if(primary_value == 'I'){
                    servo_1_value.setText("Increment till "+(1*progress));
                }
                else if(primary_value == 'W'){
                    servo_1_value.setText("Scan ON - till "+(1*progress));
                }
                else if(primary_value == 'w'){
                    servo_1_value.setText("Scan OFF");
                }

                // This runs for programmatic setProgress calls as well as for drags, and always
                // rechecks the enable switch. secondary_value follows the bar after it clamps, so
                // a stored 150 opened in Oscillate mode is saved as 90.
                secondary_value = ""+progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A disabled output always has value 0, whatever digits the row held.
        if(servo_1_enable.isChecked()==false){
            secondary_value="0";
            servo_1_value.setText("Do Nothing");
        }

        servo_1_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecking only changes the mode. The segment becomes "0000" when the user
                // saves.
                if(b==false){primary_value = '0';servo_1_value.setText("Do Nothing");}
                else{
                    if(primary_value == 'O'){
                        servo_1_seek.setMax(90);
                        int t=Utils.convertInt(secondary_value);
                        if(t>90){t=90;}
                        servo_1_value.setText("Oscillate "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'Y'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Enable");
                    }
                    else if(primary_value == 'N'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Disable");
                    }
                    else if(primary_value == 'S'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Angle "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'I'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Increment till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'D'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Decrement till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'W'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan ON - till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(primary_value == 'w'){
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        // Scan OFF carries no value, so the bar is reset to 0.
                        servo_1_seek.setProgress(0);
                    }
                }
            }
        });

        servo_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports a checkedId of -1 to this listener, so that callback is
                // skipped rather than treated as a choice.
                if (checkedId > 0) {

                    RadioButton r = (RadioButton) group.findViewById(checkedId);
                    st_temp = "";
                    primary_value = ' ';
                    st_temp =r.getText().toString().trim();
                    Toast.makeText(ActivityCodeSpace.this,""+st_temp,Toast.LENGTH_SHORT).show();
                    // Modes are picked by matching the button's visible text, so renaming a label
                    // in the layout stops that mode from being set.
                    if(st_temp.equals("Angle")){
                        primary_value = 'S';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Angle "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Enable")){
                        primary_value = 'Y';
                        servo_1_value.setText("Enable");
                    }
                    else if(st_temp.equals("Disable")){
                        primary_value = 'N';
                        servo_1_value.setText("Disable");
                    }
                    else if(st_temp.equals("Oscillate")){
                        primary_value = 'O';
                        servo_1_seek.setMax(90);
                        int t=Utils.convertInt(secondary_value);
                        if(t>90){t=90;}
                        servo_1_value.setText("Oscillate "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Increment")){
                        primary_value = 'I';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Increment till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Decrement")){
                        primary_value = 'D';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Decrement till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Scan ON")){
                        primary_value = 'W';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan ON - till "+(1*t));
                        servo_1_seek.setProgress(Utils.convertInt(secondary_value));
                    }
                    else if(st_temp.equals("Scan OFF")){
                        primary_value = 'w';
                        servo_1_seek.setMax(180);
                        int t=Utils.convertInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        servo_1_seek.setProgress(0);
                    }
                    servo_1_enable.setChecked(true);

                }

            }
        });

        servo_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                // Each output owns four characters of the row: a mode letter, then three digits.
                // Saving 'S' with 45 on output 1 turns "0000..." into "S045...", and a disabled
                // output is written as "0000".
                StringBuilder sb = new StringBuilder(row);
                // When disabled, the value is forced to 0 so that the three digits are written as
                // "000".
                if(primary_value == '0'){secondary_value="0";}
                // Drop leading zeros so the digits below line up with the numeric value
                secondary_value = ""+Utils.convertInt(secondary_value);

                // If out is neither 1 nor 2, nothing is written and the row keeps its characters.
                if(out == 1){ sb.setCharAt(op_1, primary_value); }
                else if(out == 2){ sb.setCharAt(op_2, primary_value); }
                project_modified = true;
                if(out == 1){
                    if(Utils.convertInt(secondary_value)<10){
                        sb.setCharAt(op_1+1,'0');
                        sb.setCharAt(op_1+2,'0');
                        sb.setCharAt(op_1+3,secondary_value.charAt(0));
                    }
                    else if(Utils.convertInt(secondary_value)<100){
                        sb.setCharAt(op_1+1,'0');
                        sb.setCharAt(op_1+2,secondary_value.charAt(0));
                        sb.setCharAt(op_1+3,secondary_value.charAt(1));
                    }
                    else{
                        sb.setCharAt(op_1+1,secondary_value.charAt(0));
                        sb.setCharAt(op_1+2,secondary_value.charAt(1));
                        sb.setCharAt(op_1+3,secondary_value.charAt(2));
                    }
                }
                else if(out == 2){
                    if(Utils.convertInt(secondary_value)<10){
                        sb.setCharAt(op_2+1,'0');
                        sb.setCharAt(op_2+2,'0');
                        sb.setCharAt(op_2+3, secondary_value.charAt(0));
                    }
                    else if(Utils.convertInt(secondary_value)<100){
                        sb.setCharAt(op_2+1,'0');
                        sb.setCharAt(op_2+2,secondary_value.charAt(0));
                        sb.setCharAt(op_2+3, secondary_value.charAt(1));
                    }
                    else{
                        sb.setCharAt(op_2+1,secondary_value.charAt(0));
                        sb.setCharAt(op_2+2,secondary_value.charAt(1));
                        sb.setCharAt(op_2+3, secondary_value.charAt(2));
                    }
                }
                // The adapter is rebuilt so the list shows the edited row.
                array_output_value[i] = String.valueOf(sb);
                servo_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        servo_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing throws the edit away because the row array is left unchanged.
                // primary_value and secondary_value keep the edit until the next open reads the
                // row again.
                menu_active = false;
                servo_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    public void quiz_menu(){

        quiz_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId>0 ){
                    RadioButton r=  (RadioButton) group.findViewById(checkedId);
                    st_temp = r.getText().toString().trim();
                    // The menu labels are mapped to codes Q1 to Q5. Any other label is kept as its
                    // trimmed text.
                    if(st_temp.equals("Maths ( + ) L1")){st_temp = "Q1";}
                    else if(st_temp.equals("Maths ( + ) L2")){st_temp = "Q2";}
                    else if(st_temp.equals("Maths ( - )")){st_temp = "Q3";}
                    else if(st_temp.equals("Maths ( x )")){st_temp = "Q4";}
                    else if(st_temp.equals("Maths ( Random )")){st_temp = "Q5";}
                }
            }
        });

        quiz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list_quiz_input.clear();
                // The list is replaced by a single entry. st_temp is also written by the servo
                // mode radio, so this saves whichever value was stored last.
                list_quiz_input.add(st_temp);
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete empties the list, while close below only hides the menu and leaves the
                // list as it was.
                list_quiz_input.clear();
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quiz_menu.setVisibility(View.GONE);
            }
        });
    }
}
