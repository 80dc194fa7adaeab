package com.fennenia.fennenia;

import android.text.InputFilter;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    MyAdapter myAdapter;
    LinearLayout ll_logo, progress_gif, display_menu, custom_msg_menu, robot_menu;
    TextView robot_value, robot_speed, tv_pro_title, tv_selected_device, display_tv_1, display_tv_2, et_msg_1, et_msg_2;
    RecyclerView rv_row;
    CardView iv_share;
    Animation slide_right, slide_left;
    EditText et_c_msg_1, et_c_msg_2, et_c_msg_3;
    Button display_save, custom_msg_save, robot_save;
    ImageView display_close, c_msg_close, robot_close;
    SeekBar robot_seek;
    Switch robot_enable;
    RequestQueue requestQueue;
    int i = 0, selected_device_id = 1;
    String st_uid = "", code_uid = "", code_mode = "",
            url_get_project_detail = "https://codes.example/code/get_project_detail.php?id=";
    CheckBox enable_start_up, enable_default_line;
    boolean flag_start_up_line = false, flag_default_line = false;
    String st_display_msg_1 = "", st_display_msg_2 = "", st_display_msg_3 = "";
    RadioGroup robot_radio;
    Spinner display_spinner_1, display_spinner_2;
    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();

    //decode variables for firstRow
    int in_12_code = -1, distance_code = -1;
    String row_count = "", row = "";
    int op_3 = 8, display = 22;
    char primary_value = ' ', first, second, third, fourth;
    String control_value = "", speed_value = "";

    String jsonResponse = "", project_title = "", project_id = "", st_code = "", first_row = "";
    boolean project_modified = false, menu_active = false;
    String st_temp = "";
    public void robot_menu(final int position){
        rv_row.setVisibility(View.GONE);
        robot_menu.setVisibility(View.VISIBLE);

        //get row from array
        row = array_output_value[position];
        row = array_output_value[position];

        //get primary value at pos 8
        if(row.charAt(op_3) == '0')
            robot_enable.setChecked(false);
        else robot_enable.setChecked(true);
        // Chars 8, 9 and 10 of the row are the robot fields: primary flag ('0' off, 'R' on), speed
        // digit and control letter.
        primary_value = row.charAt(op_3);
        speed_value = ""+row.charAt(op_3+1);
        control_value = ""+row.charAt(op_3+2);
        robot_value.setText(control_value);

        //clear radio button selection
        robot_radio.clearCheck();

        // The seek bar is zero-based while the speed is one-based. Speed '5' gives progress 4 and
        // label "5". A '0' or non-digit speed parses to 0 and is treated as 1, giving progress 0.
        if(primary_value == 'R'){
            int v= Utils.convertInt(speed_value);
            if(v==0) v=1;
            --v;
            robot_speed.setText((v+1)+"");
            robot_seek.setProgress(v);
        }
        if(primary_value == '0'){
            robot_enable.setChecked(false);
            robot_speed.setText("1");
            robot_seek.setProgress(1);
            speed_value = "1";
        }
        else robot_enable.setChecked(true);

        // These listeners are attached only after the initial values are set. That keeps the setup
        // calls above from firing this call's handlers.
        robot_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speed_value = (progress+1)+"";
                robot_enable.setChecked(true);
                robot_speed.setText((progress+1)+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // A disabled robot row always opens with speed 1.
        if(!robot_enable.isChecked()) {
            speed_value = "1";
            robot_speed.setText("1");
        }

        robot_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!isChecked) {
                    primary_value = '0';
                    robot_speed.setText("1");
                }
                else {
                    primary_value = 'R';
                    robot_speed.setText(""+Utils.convertInt(speed_value));
                }
            }
        });

        robot_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                project_modified = true;
                StringBuilder temp = new StringBuilder(row);
                // Control "S" always saves speed '0', whatever the seek bar shows.
                if(control_value.equals("S")) speed_value = "0";
                temp.setCharAt(op_3, primary_value);
                // The speed field is one character wide, so only the first character of
                // speed_value is written.
                temp.setCharAt(op_3+1, speed_value.charAt(0));
                temp.setCharAt(op_3+2, control_value.charAt(0));
                array_output_value[position] = String.valueOf(temp);

                robot_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                // The adapter is rebuilt so the list redraws from the edited array.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        robot_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing drops the edit. The array row stays unchanged, and the next open
                // re-reads it.
                menu_active = false;
                robot_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

        robot_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // clearCheck() reports -1 through this listener, so only real ids change the
                // control value.
                if(checkedId > 0){
                    RadioButton radio = radioGroup.findViewById(checkedId);
                    control_value = radio.getText().toString().trim();
                    robot_value.setText(control_value);
                    robot_enable.setChecked(true);
                }
            }
        });
    }

    public void custom_message_menu(final int position)
    {
        custom_msg_menu.setVisibility(View.VISIBLE);
        row = array_output_value[position];
        // The three messages sit at chars 39-54, 55-70 and 71-86, 16 chars each. The row must be
        // at least 87 chars long.
        st_display_msg_1 = row.substring(39, 55).trim();
        st_display_msg_2 = row.substring(55, 71).trim();
        st_display_msg_3 = row.substring(71, 87).trim();

        // The 16-char limit matches the message slot width.
        et_c_msg_1.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        et_c_msg_2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        et_c_msg_3.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });

        et_c_msg_1.setText(st_display_msg_1);
        et_c_msg_2.setText(st_display_msg_2);
        et_c_msg_3.setText(st_display_msg_3);

        custom_msg_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_display_msg_1 = "                  ";
                st_display_msg_2 = "                  ";
                st_display_msg_3 = "                  ";

                // Padding with 18 spaces and then cutting to 16 makes every slot exactly 16 chars.
                // For example, "Hi" becomes "Hi" followed by 14 spaces, so the loop below never
                // runs past the text.
                st_display_msg_1 = et_c_msg_1.getText().toString()+"                  ";
                st_display_msg_2 = et_c_msg_2.getText().toString()+"                  ";
                st_display_msg_3 = et_c_msg_3.getText().toString()+"                  ";

                st_display_msg_1 = st_display_msg_1.substring(0, 16);
                st_display_msg_2 = st_display_msg_2.substring(0, 16);
                st_display_msg_3 = st_display_msg_3.substring(0, 16);

                menu_active = false;
                project_modified = true;
                StringBuilder temp = new StringBuilder(row);
                for (int i = 0; i < 16; i++) {
                    temp.setCharAt(i + 39, st_display_msg_1.charAt(i));
                    temp.setCharAt(i + 55, st_display_msg_2.charAt(i));
                    temp.setCharAt(i + 71, st_display_msg_3.charAt(i));
                }
                array_output_value[position] = String.valueOf(temp);

                custom_msg_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        c_msg_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                custom_msg_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }

    public void display_menu(final int position) {
        display_menu.setVisibility(View.VISIBLE);
        //get row from array
        row = array_output_value[position];

        first = row.charAt(display);
        second = row.charAt(display+1);
        third = row.charAt(display+2);
        // The fourth char is always saved as '0'. The flag is forced to '2' here and is only reset
        // to '0' on save when both lines are '0'.
        fourth = '0';
        first = '2';

        // The spinners are positioned by looking each stored code up in list_display_id. That list
        // must be index-aligned with list_display_demo.
        int z = list_display_id.indexOf(""+second);
        display_spinner_1.setSelection(z);
        z = list_display_id.indexOf(""+third);
        display_spinner_2.setSelection(z);

        // These are kept untrimmed, unlike in the custom message menu, so the preview shows the
        // full 16-char slot.
        st_display_msg_1 = row.substring(39, 55);
        st_display_msg_2 = row.substring(55, 71);
        st_display_msg_3 = row.substring(71, 87);

        // Codes 'M', 'm' and '*' select message slot 1, 2 or 3. Any other code hides the message
        // preview.
        if(second == 'M'){
            et_msg_1.setVisibility(View.VISIBLE);
            et_msg_1.setText(st_display_msg_1);
        }
        else if(second == 'm'){
            et_msg_1.setVisibility(View.VISIBLE);
            et_msg_1.setText(st_display_msg_2);
        }
        else if(second == '*'){
            et_msg_1.setVisibility(View.VISIBLE);
            et_msg_1.setText(st_display_msg_3);
        }
        else {
            et_msg_1.setVisibility(View.GONE);
            et_msg_1.setText("");
        }

        if(third == 'M'){
            et_msg_2.setVisibility(View.VISIBLE);
            et_msg_2.setText(st_display_msg_1);
        }
        else if(third == 'm'){
            et_msg_2.setVisibility(View.VISIBLE);
            et_msg_2.setText(st_display_msg_2);
        }
        else if(third == '*'){
            et_msg_2.setVisibility(View.VISIBLE);
            et_msg_2.setText(st_display_msg_3);
        }
        else {
            et_msg_2.setVisibility(View.GONE);
            et_msg_2.setText("");
        }

        display_spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                st_temp = list_display_demo.get(i);
                display_tv_1.setText(st_temp);
                // The chosen code is the first char of the id at the same index as the demo text.
                second = list_display_id.get(i).charAt(0);
                if(second == 'M'){
                    et_msg_1.setVisibility(View.VISIBLE);
                    et_msg_1.setText(st_display_msg_1);
                }
                else if(second == 'm'){
                    et_msg_1.setVisibility(View.VISIBLE);
                    et_msg_1.setText(st_display_msg_2);
                }
                else if(second == '*'){
                    et_msg_1.setVisibility(View.VISIBLE);
                    et_msg_1.setText(st_display_msg_3);
                }
                else {
                    et_msg_1.setVisibility(View.GONE);
                    et_msg_1.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        display_spinner_2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                st_temp = list_display_demo.get(i);
                display_tv_2.setText(st_temp);
                third = list_display_id.get(i).charAt(0);
                if(third == 'M'){
                    et_msg_2.setVisibility(View.VISIBLE);
                    et_msg_2.setText(st_display_msg_1);
                }
                else if(third == 'm'){
                    et_msg_2.setVisibility(View.VISIBLE);
                    et_msg_2.setText(st_display_msg_2);
                }
                else if(third == '*'){
                    et_msg_2.setVisibility(View.VISIBLE);
                    et_msg_2.setText(st_display_msg_3);
                }
                else {
                    et_msg_2.setVisibility(View.GONE);
                    et_msg_2.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        display_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no content on either line, the display flag is cleared.
                if(second == '0' && third == '0') first = '0';
                menu_active = false;
                project_modified = true;
                StringBuilder temp = new StringBuilder(row);
                temp.setCharAt(display, first);
                temp.setCharAt(display+1,second);
                temp.setCharAt(display+2, third);
                temp.setCharAt(display+3, fourth);
                array_output_value[position] = String.valueOf(temp);

                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);

                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        display_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_active = false;
                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });

    }

    public static class Utils
    {
        /**
         * Returns 0 for null, empty or non-numeric input (e.g. "12a"), so a 0 result cannot be
         * told apart from a real "0".
         */
        public static int convertInt(String value)
        {
            int x = 0;

            if(value==null || value.isEmpty()) return x;

            try
            {
                x = Integer.parseInt(value);
            }
            catch (NumberFormatException e)
            {

            }

            return x;
        }
    }

    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        JsonArrayRequest jsonArrayReq = new JsonArrayRequest(url_get_project_detail + project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            ll_logo.setVisibility(View.VISIBLE);
                            jsonResponse = "";
                            // If the array holds several objects, each overwrites the same fields,
                            // so the last object wins.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = (JSONObject) response.get(i);
                                row_count = jsonObject.getString("row_count").trim();
                                first_row = jsonObject.getString("first_row").trim();
                                project_title = jsonObject.getString("title").trim();

                                in_12_code = Utils.convertInt(jsonObject.getString("in_12_code").trim());
                                distance_code = Utils.convertInt(jsonObject.getString("distance_code").trim());

                                st_code = jsonObject.getString("code");
                                code_uid = jsonObject.getString("uid");
                                code_mode = jsonObject.getString("mode");
                                // An empty device_type keeps the current selected_device_id, which
                                // starts at 1.
                                if (!jsonObject.getString("device_type").isEmpty())
                                    selected_device_id = Utils.convertInt(jsonObject.getString("device_type"));
                            }

                            // The share button shows only when the project's uid matches the
                            // current user's uid.
                            if(!code_uid.equals(st_uid)){
                                iv_share.setVisibility(View.GONE);
                            }
                            else {
                                iv_share.setVisibility(View.VISIBLE);
                                iv_share.startAnimation(slide_left);
                            }

                            // Device ids outside 1 to 4 leave the label as it was.
                            if(selected_device_id == 1)
                                tv_selected_device.setText("TS-Brain Board");
                            else if(selected_device_id == 2)
                                tv_selected_device.setText("eV Engine");
                            else if(selected_device_id == 3)
                                tv_selected_device.setText("TinkerBook - V1");
                            else if(selected_device_id == 4)
                                tv_selected_device.setText("TinkerBot");

                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);

                            // each stored row takes 100 chars, of which the first 11 are skipped
                            if(st_code.length() > 1) {
                                int l = Utils.convertInt(row_count);

                                int c = 0;
                                // Copies at most row_count - 1 rows into slots 1 onward, and stops
                                // early when the array or the code string runs out. For example,
                                // row_count "3" with a 200-char code fills slots 1 and 2 from
                                // offsets 0 and 100, and each slot gets 89 chars.
                                for(int i = 0; i < l-1 && i+1 < array_output_value.length && c+100 <= st_code.length(); i++) {
                                    array_output_value[i+1] = st_code.substring(c+11, c+100);
                                    c += 100;
                                }
                            }

                            // Slot 1 holds the start-up line. Any content other than this
                            // all-default row turns the start-up option on.
                            if(!array_output_value[1].equals("000000000000000000000000000000000000000                                                 0")){
                                flag_start_up_line = true;
                                enable_start_up.setChecked(true);
                            }

                            // Slot 2 holds the default line, tested against the same all-default
                            // row.
                            if(!array_output_value[2].equals("000000000000000000000000000000000000000                                                 0")){
                                flag_default_line = true;
                                enable_default_line.setChecked(true);
                            }

                            decode_first_row();

                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(jsonArrayReq);
    }

}
