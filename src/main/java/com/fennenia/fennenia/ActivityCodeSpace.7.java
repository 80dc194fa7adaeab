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

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    ImageView brakelight_close;
    LinearLayout brakelight_menu;
    Button brakelight_save;
    TextView brakelight_value;
    ImageView buz_close;
    LinearLayout buz_menu;
    int buz_pwm;
    Button buz_save;
    SeekBar buz_seek;
    RadioGroup buz_tone;
    TextView buz_value;
    ImageView headlight_close;
    LinearLayout headlight_menu;
    Button headlight_save;
    TextView headlight_value;
    ImageView indicator_close;
    LinearLayout indicator_menu;
    Button indicator_save;
    TextView indicator_value;
    ImageView left_motor_close;
    LinearLayout left_motor_menu;
    Button left_motor_save;
    TextView left_motor_value;
    MyAdapter myAdapter;
    RadioGroup rg_brakelight;
    RadioGroup rg_headlight;
    RadioGroup rg_indicator;
    RadioGroup rg_left_motor;
    RadioGroup rg_right_motor;
    ImageView right_motor_close;
    LinearLayout right_motor_menu;
    Button right_motor_save;
    TextView right_motor_value;
    RecyclerView rv_row;
    String row = "";
    // Character positions of each setting within a row string
    int ev_headlight = 34;
    int ev_brakelight = 35;
    int ev_indicator = 36;
    int ev_tone = 37;
    int ev_left_motor = 11;
    int ev_right_motor = 12;

    /**
     * primary_value and control_value are shared by every menu. Each open overwrites them, so only
     * one menu may be open at a time.
     */
    char primary_value = ' ';
    String control_value = "";
    boolean menu_active = false;

    public static class Utils {

        /**
         * Returns 0 for null, empty or non-numeric input, so a bad value cannot be told apart from
         * a real 0.
         */
        public static int convertInt(String number) {
            if (number == null || number.isEmpty())
                return 0;
            try {
                return Integer.parseInt(number);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    /**
     * Opens the buzzer editor for row position. The setting's character at ev_tone holds either a
     * PWM digit or a tone letter 'B' to 'K'. Save writes the chosen character back into
     * array_output_value[position].
     */
    public void buzzer_menu_ev(final int position, int out) {
        rv_row.setVisibility(View.GONE);
        buz_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];

        buz_seek.setVisibility(View.INVISIBLE);
        primary_value = row.charAt(ev_tone);

        // Characters '0' to '9' (48 to 57) mean a PWM level rather than a tone letter. Level v is
        // shown as (v + 1) * 10 percent, so '4' reads "50 %", but '0' reads "0 %" instead of 10 %.
        if (primary_value >= 48 && primary_value <= 57) {

            buz_seek.setVisibility(View.VISIBLE);

            // The radio selection is made before this call's listeners are attached. On a repeat
            // open, the listener left over from the previous open still reacts to it and can
            // change primary_value.
            RadioButton b = findViewById(R.id.t1);
            b.setChecked(true);

            int v = Utils.convertInt(primary_value+"");

            if(v==0)
                buz_value.setText("0 %");
            else
                buz_value.setText(((v + 1) * 10) + " %");

            buz_seek.setProgress(v);

        } else if (primary_value == 'B') {
            buz_value.setText("Tone B");
            RadioButton b = findViewById(R.id.t2);
            b.setChecked(true);
        } else if (primary_value == 'C') {
            buz_value.setText("Tone C");
            RadioButton b = findViewById(R.id.t3);
            b.setChecked(true);
        } else if (primary_value == 'D') {
            buz_value.setText("Tone D");
            RadioButton b = findViewById(R.id.t4);
            b.setChecked(true);
        } else if (primary_value == 'E') {
            buz_value.setText("Tone E");
            RadioButton b = findViewById(R.id.t5);
            b.setChecked(true);
        } else if (primary_value == 'F') {
            buz_value.setText("Tone F");
            RadioButton b = findViewById(R.id.t6);
            b.setChecked(true);
        } else if (primary_value == 'G') {
            buz_value.setText("Tone G");
            RadioButton b = findViewById(R.id.t7);
            b.setChecked(true);
        } else if (primary_value == 'H') {
            buz_value.setText("Tone H");
            RadioButton b = findViewById(R.id.t8);
            b.setChecked(true);
        } else if (primary_value == 'I') {
            buz_value.setText("Tone I");
            RadioButton b = findViewById(R.id.t9);
            b.setChecked(true);
        } else if (primary_value == 'J') {
            buz_value.setText("Tone J");
            RadioButton b = findViewById(R.id.t10);
            b.setChecked(true);
        } else if (primary_value == 'K') {
            buz_value.setText("Tone K");
            RadioButton b = findViewById(R.id.t11);
            b.setChecked(true);
        } else {
            // Any character not recognised here is rewritten to '0', so saving without touching
            // the menu replaces it with '0' in the row.
            primary_value='0';
            buz_value.setText("Do Nothing");
            RadioButton b = findViewById(R.id.t0);
            b.setChecked(true);
        }

        // Listeners are set again on every open so that save writes back to this call's position.
        // Each setter replaces the listener from the previous open, so they never stack.
        buz_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                buz_pwm = progress;

                // The seek bar edits the value only while a digit is stored; with a tone letter
                // selected, moving it only updates buz_pwm.
                if (primary_value >= 48 && primary_value <= 57) {

                    if (buz_pwm == 0) {
                        buz_value.setText("0 %");
                        primary_value='1';
                    } else {
                        buz_value.setText(((buz_pwm + 1) * 10) + " %");
                        // The first decimal digit of progress becomes the row character. For
                        // progress 7 that is '7', shown as 80 %.
                        primary_value = (buz_pwm+"").charAt(0);
                    }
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
                // A negative id is reported when the group's selection is cleared, and there is no
                // button to read then.
                if (checkedId > 0) {
                    RadioButton radioButton = group.findViewById(checkedId);

                    control_value = radioButton.getText().toString().trim();
                    // The first letter of the button's label is what gets stored, so renaming a
                    // label changes the encoded value.
                    primary_value = control_value.charAt(0);

                    // A label starting with 'A' switches to PWM mode. It restores the last seek
                    // bar level from buz_pwm, which keeps its value between opens.
                    if (primary_value == 'A') {
                        if (buz_pwm == 0)
                            buz_value.setText("0 %");
                        else
                            buz_value.setText(((buz_pwm + 1) * 10) + " %");

                        buz_seek.setProgress(buz_pwm);
                        primary_value = (buz_pwm+"").charAt(0);
                        buz_seek.setVisibility(View.VISIBLE);
                    }
                    else if (primary_value == 'O') {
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

        buz_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                // Only the one character at this setting's index changes; the rest of the row is
                // kept. The row must be longer than the index (at least 38 characters for the
                // indices 34 to 37), or charAt here and on load throws
                // StringIndexOutOfBoundsException.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_tone, primary_value);
                array_output_value[position] = String.valueOf(string);
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                // A fresh adapter is set so the list redraws with the edited row.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        // Closing discards the pending primary_value; array_output_value is left as it was.
        buz_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                buz_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the headlight editor for one row. The setting's character at ev_headlight is '0', 'L',
     * 'H' or 'O'.
     */
    public void headlight_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        headlight_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_headlight);

        // A character outside these cases leaves whichever button was checked before, so the shown
        // selection may not match the row.
        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.h0);
            b.setChecked(true);
        } else if (primary_value == 'H') {
            RadioButton b = findViewById(R.id.h2);
            b.setChecked(true);
        } else if (primary_value == 'L') {
            RadioButton b = findViewById(R.id.h1);
            b.setChecked(true);
        } else if (primary_value == 'O') {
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

                    // A label starting with 'D' is stored as '0', the row's code for no action.
                    // The same mapping is used by the indicator, brake light and motor menus.
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }

                    headlight_value.setText(control_value);
                }
            }
        });

        headlight_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_headlight, primary_value);
                array_output_value[position] = String.valueOf(string);
                headlight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        headlight_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                headlight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the indicator editor for one row; the setting's character is at ev_indicator.
     */
    public void indicator_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        indicator_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_indicator);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.i0);
            b.setChecked(true);
        } else if (primary_value == 'l') {
            RadioButton b = findViewById(R.id.i1);
            b.setChecked(true);
        } else if (primary_value == 'r') {
            RadioButton b = findViewById(R.id.i2);
            b.setChecked(true);
        } else if (primary_value == 'L') {
            RadioButton b = findViewById(R.id.i3);
            b.setChecked(true);
        } else if (primary_value == 'R') {
            RadioButton b = findViewById(R.id.i4);
            b.setChecked(true);
        } else if (primary_value == 'H') {
            RadioButton b = findViewById(R.id.i5);
            b.setChecked(true);
        } else if (primary_value == 'O') {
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

                    if (primary_value == 'D') {
                        primary_value = '0';
                    }

                    indicator_value.setText(control_value);
                }
            }
        });

        indicator_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_indicator, primary_value);
                array_output_value[position] = String.valueOf(string);
                indicator_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        indicator_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                indicator_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the brake light editor for one row. The setting's character at ev_brakelight is '0',
     * 'B' or 'O'.
     */
    public void brakelight_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        brakelight_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_brakelight);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.b0);
            b.setChecked(true);
        } else if (primary_value == 'B') {
            RadioButton b = findViewById(R.id.b1);
            b.setChecked(true);
        } else if (primary_value == 'O') {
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
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    brakelight_value.setText(control_value);
                }
            }
        });

        brakelight_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_brakelight, primary_value);
                array_output_value[position] = String.valueOf(string);
                brakelight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        brakelight_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                brakelight_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the left motor editor for one row. The setting's character at ev_left_motor is '0',
     * 'F', 'B' or 'S', the same codes the right motor uses.
     */
    public void left_motor_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        left_motor_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_left_motor);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.l0);
            b.setChecked(true);
        } else if (primary_value == 'F') {
            RadioButton b = findViewById(R.id.l1);
            b.setChecked(true);
        } else if (primary_value == 'B') {
            RadioButton b = findViewById(R.id.l2);
            b.setChecked(true);
        } else if (primary_value == 'S') {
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
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    left_motor_value.setText(control_value);
                }
            }
        });

        left_motor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_left_motor, primary_value);
                array_output_value[position] = String.valueOf(string);
                left_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        left_motor_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                left_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens the right motor editor for one row; the setting's character is at ev_right_motor, next
     * to the left motor's.
     */
    public void right_motor_menu(final int position) {
        rv_row.setVisibility(View.GONE);
        right_motor_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_right_motor);

        if (primary_value == '0') {
            RadioButton b = findViewById(R.id.r0);
            b.setChecked(true);
        } else if (primary_value == 'F') {
            RadioButton b = findViewById(R.id.r1);
            b.setChecked(true);
        } else if (primary_value == 'B') {
            RadioButton b = findViewById(R.id.r2);
            b.setChecked(true);
        } else if (primary_value == 'S') {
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
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    right_motor_value.setText(control_value);
                }
            }
        });

        right_motor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_right_motor, primary_value);
                array_output_value[position] = String.valueOf(string);
                right_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        right_motor_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                right_motor_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

}
