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

public class BakActivityCodePy extends AppCompatActivity {

    RecyclerView rv_row;

    //SERVO 1
    LinearLayout servo_1_menu;
    Switch servo_1_enable;
    SeekBar servo_1_seek;
    RadioGroup servo_1_radio;
    Button servo_1_save, bt_servo_1_inc, bt_servo_1_dec;
    ImageView servo_1_close;
    TextView servo_1_value;

    //QUIZ
    LinearLayout quiz_menu;
    RadioGroup quiz_radio;
    Button quiz_save, quiz_delete;
    ImageView quiz_close;

    String row = "";
    /**
     * Offsets into row of the two servo slots; each slot is four characters, a mode character
     * followed by three digits. For example, "S090O045" gives slot 1 = 'S' with 90 and slot 2 =
     * 'O' with 45.
     */
    int op_1 = 0, op_2 = 4, temp_int;
    String secondary_value = "";
    char primary_value = ' ';
    boolean project_modified = false, menu_active = false;
    String st_temp = "";

    //STORAGE OF QUIZ
    ArrayList<String> list_quiz_input = new ArrayList<>();

    /**
     * Opens the servo editor for array_output_value[position], where out 1 edits the slot at op_1
     * and out 2 the slot at op_2. Any other out reads no slot, so primary_value and
     * secondary_value keep what the previous call left.
     */
    public void servo_1_menu(final int position, final int out) {
        // clearCheck reports checkedId -1 to any radio listener still attached, which the
        // checkedId > 0 guard ignores.
        servo_1_radio.clearCheck();
        rv_row.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        if (out == 1) {
            if (row.charAt(op_1) == '0') {
                servo_1_enable.setChecked(false);
            } else {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_1);
            // Integer.parseInt accepts the leading zeros here ("090" parses to 90) but throws if
            // any of the three characters is not a digit.
            secondary_value = "" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3);
        } else if (out == 2) {
            if (row.charAt(op_2) == '0') {
                servo_1_enable.setChecked(false);
            } else {
                servo_1_enable.setChecked(true);
            }
            primary_value = row.charAt(op_2);
            secondary_value = "" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3);
        }
        // Oscillate is limited to 90, and the other modes to 180. A stored Oscillate value above
        // 90 is shown as 90.
        if (primary_value == 'O') {
            servo_1_seek.setMax(90);
            int v = Integer.parseInt(secondary_value);
            if (v > 90) {
                v = 90;
            }
            servo_1_value.setText("Oscillate " + (int) v * 1);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'S') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Angle " + (int) v * 1);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'I') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Increment till " + (int) v * 1);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'D') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Decrement till " + (int) v * 1);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'W') {
            servo_1_seek.setMax(180);
            int v = Integer.parseInt(secondary_value);
            servo_1_value.setText("Scan ON - till " + (int) v * 1);
            servo_1_seek.setProgress(Integer.parseInt(secondary_value));
        } else if (primary_value == 'w') {
            servo_1_seek.setMax(180);
            Integer.parseInt(secondary_value);
            servo_1_value.setText("Scan OFF");
            servo_1_seek.setProgress(0);
        } else {
            // An unrecognised mode character is treated as a disabled slot.
            primary_value = '0';
            secondary_value = "0";
        }
        bt_servo_1_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SeekBar clamps to 0..max, so repeated presses stop at the ends.
                temp_int = servo_1_seek.getProgress();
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

        // Listeners are attached below, so this call, and those above it, run only callbacks left
        // from an earlier opening of the menu.
        if (primary_value == '0') {
            servo_1_enable.setChecked(false);
        } else {
            servo_1_enable.setChecked(true);
        }

        servo_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                servo_1_enable.setChecked(true);
                if (primary_value == 'S') {
                    servo_1_value.setText("Angle " + progress * 1);
                } else if (primary_value == 'O') {
                    servo_1_value.setText("Oscillate " + progress * 1);
                } else if (primary_value == 'D') {
                    servo_1_value.setText("Decrement till " + progress * 1);
                } else if (primary_value == 'I') {
                    servo_1_value.setText("Increment till " + progress * 1);
                } else if (primary_value == 'W') {
                    servo_1_value.setText("Scan ON - till " + progress * 1);
                } else if (primary_value == 'w') {
                    servo_1_value.setText("Scan OFF");
                }
                // Progress stays within 0..max (at most 180), so it never has more than three
                // digits, and save depends on that.
                secondary_value = "" + progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A disabled slot carries value 0 and shows "do_nothing".
        if (!servo_1_enable.isChecked()) {
            secondary_value = "0";
            servo_1_value.setText("do_nothing");
        }
        servo_1_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // After unchecking, primary_value is '0', so re-checking matches none of the
                // branches below until a radio choice sets a mode again.
                if (!b) {
                    primary_value = '0';
                    servo_1_value.setText("do_nothing");
                } else {
                    if (primary_value == 'O') {
                        servo_1_seek.setMax(90);
                        int v = Integer.parseInt(secondary_value);
                        if (v > 90) {
                            v = 90;
                        }
                        servo_1_value.setText("Oscillate " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'S') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Angle " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'I') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Increment till " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'D') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Decrement till " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'W') {
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan ON - till " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (primary_value == 'w') {
                        servo_1_seek.setMax(180);
                        Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        servo_1_seek.setProgress(0);
                    }
                }
            }
        });
        servo_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignores the -1 that clearCheck reports.
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    st_temp = "";
                    // Reset so that a label matching none of the cases below leaves no earlier
                    // mode in place.
                    primary_value = ' ';
                    st_temp = radioButton.getText().toString().trim();
                    Toast.makeText(BakActivityCodePy.this, "" + st_temp, Toast.LENGTH_SHORT).show();
                    if (st_temp.equals("Angle")) {
                        primary_value = 'S';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Angle " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Oscillate")) {
                        primary_value = 'O';
                        servo_1_seek.setMax(90);
                        int v = Integer.parseInt(secondary_value);
                        if (v > 90) {
                            v = 90;
                        }
                        servo_1_value.setText("Oscillate " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Increment")) {
                        primary_value = 'I';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Increment till " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Decrement")) {
                        primary_value = 'D';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Decrement till " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Scan ON")) {
                        primary_value = 'W';
                        servo_1_seek.setMax(180);
                        int v = Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan ON - till " + (int) v * 1);
                        servo_1_seek.setProgress(Integer.parseInt(secondary_value));
                    } else if (st_temp.equals("Scan OFF")) {
                        primary_value = 'w';
                        servo_1_seek.setMax(180);
                        Integer.parseInt(secondary_value);
                        servo_1_value.setText("Scan OFF");
                        servo_1_seek.setProgress(0);
                    }
                    // Turning the switch on fires its listener, which applies the max and progress
                    // for the mode just chosen.
                    servo_1_enable.setChecked(true);
                }
            }
        });

        servo_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared on both save and close.
                menu_active = false;

                StringBuilder string = new StringBuilder(row);
                // A disabled slot is saved as '0' followed by "000".
                if (primary_value == '0') {
                    secondary_value = "0";
                }
                if (out == 1) {
                    string.setCharAt(op_1, primary_value);
                } else if (out == 2) {
                    string.setCharAt(op_2, primary_value);
                }
                project_modified = true;

                // the value follows the mode character as three zero-padded digits
                if (out == 1) {
                    if (Integer.parseInt(secondary_value) < 10) {
                        string.setCharAt(op_1 + 1, '0');
                        string.setCharAt(op_1 + 2, '0');
                        string.setCharAt(op_1 + 3, secondary_value.charAt(0));
                    } else if (Integer.parseInt(secondary_value) < 100) {
                        string.setCharAt(op_1 + 1, '0');
                        string.setCharAt(op_1 + 2, secondary_value.charAt(0));
                        string.setCharAt(op_1 + 3, secondary_value.charAt(1));
                    } else {
                        string.setCharAt(op_1 + 1, secondary_value.charAt(0));
                        string.setCharAt(op_1 + 2, secondary_value.charAt(1));
                        string.setCharAt(op_1 + 3, secondary_value.charAt(2));
                    }
                } else if (out == 2) {
                    if (Integer.parseInt(secondary_value) < 10) {
                        string.setCharAt(op_2 + 1, '0');
                        string.setCharAt(op_2 + 2, '0');
                        string.setCharAt(op_2 + 3, secondary_value.charAt(0));
                    } else if (Integer.parseInt(secondary_value) < 100) {
                        string.setCharAt(op_2 + 1, '0');
                        string.setCharAt(op_2 + 2, secondary_value.charAt(0));
                        string.setCharAt(op_2 + 3, secondary_value.charAt(1));
                    } else {
                        string.setCharAt(op_2 + 1, secondary_value.charAt(0));
                        string.setCharAt(op_2 + 2, secondary_value.charAt(1));
                        string.setCharAt(op_2 + 3, secondary_value.charAt(2));
                    }
                }
                // The edit reaches the shared array only here. Close skips this step, so it
                // discards changes.
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        servo_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                servo_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Maps the chosen quiz label to a code from "Q1" to "Q5". A label matching none of the cases
     * keeps its trimmed text as the code.
     */
    public void quiz_menu() {
        quiz_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    // st_temp is shared with the servo menu, so if nothing is picked here, save
                    // stores whatever it last held.
                    st_temp = radioButton.getText().toString().trim();
                    if (st_temp.equals("Maths ( + ) L1")) {
                        st_temp = "Q1";
                    } else if (st_temp.equals("Maths ( + ) L2")) {
                        st_temp = "Q2";
                    } else if (st_temp.equals("Maths ( - )")) {
                        st_temp = "Q3";
                    } else if (st_temp.equals("Maths ( x )")) {
                        st_temp = "Q4";
                    } else if (st_temp.equals("Maths ( Random )")) {
                        st_temp = "Q5";
                    }
                }
            }
        });
        quiz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quiz input list holds at most one entry, and each save replaces it.
                list_quiz_input.clear();
                list_quiz_input.add(st_temp);
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete empties the list and still calls update_input so the change is applied.
                list_quiz_input.clear();
                quiz_menu.setVisibility(View.GONE);
                update_input();
            }
        });
        quiz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close leaves list_quiz_input as it was.
                quiz_menu.setVisibility(View.GONE);
            }
        });
    }
}
