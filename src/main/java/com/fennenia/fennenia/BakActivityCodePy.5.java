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

/**
 * Editor menus that each rewrite single characters of one fixed-width row string in
 * array_output_value. A row must be at least 39 characters long (ev_color is 38), or charAt and
 * setCharAt throw.
 */
public class BakActivityCodePy extends AppCompatActivity {

    SeekBar loop_seek, out_1_seek;
    Button loop_save, mode_save, rgb_save, out_1_save;
    ImageView loop_close, mode_close, rgb_close, out_1_close;
    LinearLayout loop_menu, mode_menu, rgb_menu, out_1_menu;
    TextView loop_value, mode_value, rgb_value, out_1_type, out_1_value;
    RadioGroup rg_mode, out_1_radio;
    Switch rgb_enable;
    /**
     * Indexed by the digit stored at ev_color, so this needs exactly ten entries for digits 0-9.
     */
    String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};
    String row="";
    Spinner rgb_spinner;
    /**
     * Character offsets into a row. Each output takes four characters: its type at op_n, two '0'
     * fillers, then its one-digit level at op_n + 3 (op_1 uses 0..3, op_2 uses 4..7).
     */
    int op_1 = 0, op_2 = 4, loop = 17, ev_color = 38, ev_mode = 13, temp_int;
    String secondary_value = "", control_value = "";
    char primary_value = ' ';
    boolean project_modified = false, menu_active = false;
    String st_temp = "";
    RecyclerView rv_row;

    /**
     * The save and close listeners are re-registered on every open, replacing the previous ones,
     * so save writes to the position of the most recent open.
     */
    public void mode_menu(int position) {
        rv_row.setVisibility(View.GONE);
        mode_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        primary_value = row.charAt(ev_mode);

        // 'S', '+' and '-' all check m3, so saving after picking m3 writes m3's first letter
        // rather than the original '+' or '-'. Any other character checks nothing and is written
        // back unchanged.
        if (primary_value == '0') {
            final RadioButton b = (RadioButton) findViewById(R.id.m0);
            b.setChecked(true);
        } else if (primary_value == 'E') {
            final RadioButton b = (RadioButton) findViewById(R.id.m1);
            b.setChecked(true);
        } else if (primary_value == 'N') {
            final RadioButton b = (RadioButton) findViewById(R.id.m2);
            b.setChecked(true);
        } else if (primary_value == 'S') {
            final RadioButton b = (RadioButton) findViewById(R.id.m3);
            b.setChecked(true);
        } else if (primary_value == '+') {
            final RadioButton b = (RadioButton) findViewById(R.id.m3);
            b.setChecked(true);
        } else if (primary_value == '-') {
            final RadioButton b = (RadioButton) findViewById(R.id.m3);
            b.setChecked(true);
        }

        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports -1, which this guard ignores.
                if (checkedId > 0) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    control_value = radioButton.getText().toString().trim();
                    primary_value = control_value.charAt(0);
                    // The stored mode is the first letter of the button label, except labels
                    // starting with 'D', which are stored as '0'.
                    if (primary_value == 'D') {
                        primary_value = '0';
                    }
                    mode_value.setText(control_value);
                }
            }
        });

        mode_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                // Only the one mode character changes; the rest of the row is copied as read at
                // open.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_mode, primary_value);
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        mode_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                mode_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    public void rgb_menu_ev(int position) {
        rv_row.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // The row holds a one-digit color index at ev_color, with '0' meaning no color.
        if (row.charAt(ev_color) == '0') {
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        primary_value = row.charAt(ev_color);

        if (primary_value != '0') {
            // A non-digit character here throws NumberFormatException.
            int v = Integer.parseInt(primary_value + "");
            rgb_value.setText(array_color[v]);
            rgb_spinner.setSelection(v);
        }

        if (primary_value == '0') {
            rgb_enable.setChecked(false);
        } else {
            rgb_enable.setChecked(true);
        }

        rgb_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                rgb_enable.setChecked(true);
                // Only correct for positions 0-9; a tenth or later spinner item would store just
                // its first digit.
                primary_value = (i + "").charAt(0);
                rgb_value.setText(array_color[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Runs after the row is read, so a disabled switch forces '0' even if the spinner
        // selection changed.
        if (!rgb_enable.isChecked()) {
            primary_value = '0';
            rgb_value.setText("do_nothing");
        }

        // Turning the switch back on restores no color; primary_value stays '0' until a spinner
        // item is picked.
        rgb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    primary_value = '0';
                    rgb_value.setText("do_nothing");
                }
            }
        });

        rgb_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                StringBuilder string = new StringBuilder(row);
                string.setCharAt(ev_color, primary_value);
                array_output_value[position] = String.valueOf(string);

                refresh_code();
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

    public void loop_menu(int position) {

        rv_row.setVisibility(View.GONE);
        loop_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        // The loop count is stored zero-based as one digit and shown one higher. For example, '3'
        // is shown as 4.
        secondary_value = row.charAt(loop) + "";
        temp_int = Integer.parseInt(secondary_value);
        loop_seek.setProgress(temp_int);

        loop_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                secondary_value = progress + "";

                temp_int = Integer.parseInt(secondary_value);
                loop_value.setText((temp_int + 1) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        loop_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder string = new StringBuilder(row);
                // Works only while the seek bar max is 9 or less, since just the first digit is
                // kept.
                string.setCharAt(loop, secondary_value.charAt(0));
                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        loop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                loop_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * out selects op_1 (1) or op_2 (2). Any other value leaves primary_value and secondary_value
     * from the previous menu, and save writes the row back unchanged.
     */
    public void out_1_menu(int position, int out) {
        set_menu_image(out);
        rv_row.setVisibility(View.GONE);
        out_1_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];

        if (out == 1) {
            primary_value = row.charAt(op_1);
            secondary_value = row.charAt(op_1 + 3) + "";
        } else if (out == 2) {
            primary_value = row.charAt(op_2);
            secondary_value = row.charAt(op_2 + 3) + "";
        }

        temp_int = Integer.parseInt(secondary_value);
        out_1_seek.setProgress(temp_int);

        if (temp_int == 0) {
            out_1_value.setText("0 %");
        } else {
            // Level to percent: 0 shows "0 %", otherwise (level + 1) * 10. For example, 1 shows 20
            // % and 9 shows 100 %.
            out_1_value.setText(((temp_int + 1) * 10) + " %");
        }

        // Checked after the percent is set, so a '0' type blanks the value text.
        if (primary_value == '0') {
            out_1_type.setText("do_nothing ");
            out_1_value.setText("");
        } else if (primary_value == 'P') {
            out_1_type.setText("ON / OFF");
        } else if (primary_value == 'T') {
            out_1_type.setText("Invert / Reverse");
        } else if (primary_value == 'i') {
            out_1_type.setText("Increment till ");
        } else if (primary_value == 'd') {
            out_1_type.setText("Decrement till ");
        }

        // Clears any radio selection left over from the previous output, so choosing the same type
        // again still fires the listener.
        out_1_radio.clearCheck();

        out_1_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (primary_value != '0') {
                    secondary_value = progress + "";

                    if (progress == 0) {
                        out_1_value.setText("0 %");
                    } else {
                        out_1_value.setText(((progress + 1) * 10) + " %");
                    }
                } else {
                    // A '0' type pins the level at 0. Re-setting 0 does not fire this listener
                    // again, so there is no loop.
                    out_1_seek.setProgress(0);
                    out_1_value.setText("");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        out_1_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId > 0) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    st_temp = radioButton.getText().toString().trim();

                    // Labels are matched by exact text. Only "do_nothing" resets the level; the
                    // other types keep the current secondary_value.
                    if (st_temp.equals("do_nothing")) {
                        out_1_type.setText("do_nothing ");
                        primary_value = '0';
                        out_1_seek.setMax(9);
                        out_1_seek.setProgress(0);
                        secondary_value = "0";
                        out_1_value.setText("");
                    } else if (st_temp.equals("ON / OFF")) {
                        out_1_type.setText("ON / OFF");
                        primary_value = 'P';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    } else if (st_temp.equals("Invert / Reverse")) {
                        out_1_type.setText("Invert ");
                        primary_value = 'T';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    } else if (st_temp.equals("Increment")) {
                        out_1_type.setText("Increment till ");
                        primary_value = 'i';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    } else if (st_temp.equals("Decrement")) {
                        out_1_type.setText("Decrement till ");
                        primary_value = 'd';
                        out_1_seek.setMax(9);
                        temp_int = Integer.parseInt(secondary_value);

                        if (temp_int == 0) {
                            out_1_value.setText("0 %");
                        } else {
                            out_1_value.setText(((temp_int + 1) * 10) + " %");
                        }
                    }
                }
            }
        });

        out_1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;

                project_modified = true;

                StringBuilder string = new StringBuilder(row);

                if (out == 1) {
                    string.setCharAt(op_1, primary_value);
                    // The two filler characters are always rewritten as '0', whatever the row held
                    // there.
                    string.setCharAt(op_1 + 1, '0');
                    string.setCharAt(op_1 + 2, '0');
                    string.setCharAt(op_1 + 3, secondary_value.charAt(0));
                } else if (out == 2) {
                    string.setCharAt(op_2, primary_value);
                    string.setCharAt(op_2 + 1, '0');
                    string.setCharAt(op_2 + 2, '0');
                    string.setCharAt(op_2 + 3, secondary_value.charAt(0));
                }

                array_output_value[position] = String.valueOf(string);

                refresh_code();
            }
        });

        // Clearing the radio group on close means the next open starts with no type selected.
        out_1_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menu_active = false;
                out_1_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
                out_1_radio.clearCheck();
            }
        });
    }
}
