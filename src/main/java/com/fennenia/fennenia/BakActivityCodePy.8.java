package com.fennenia.fennenia;

import android.media.MediaPlayer;
import android.text.InputFilter;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen loads a project's rows from the backend, edits the display settings of one row, and
 * posts the code for update or upload to a device.
 */
public class BakActivityCodePy extends AppCompatActivity {

    Animation slide_left, slide_right;

    Button display_save;

    LinearLayout display_menu;
    ImageView display_close;

    TextView display_tv_1, display_tv_2;
    EditText et_msg_1, et_msg_2;
    Spinner display_spinner_1, display_spinner_2;

    CheckBox enable_default_line, enable_start_up;

    ImageView iv_success;
    LinearLayout ll_download_code, ll_logo;
    ProgressBar progress_bar;
    RecyclerView rv_row;
    TextView tv_progress;

    String st_display_msg_1 = "", st_display_msg_2 = "";

    TextView tv_pro_title;

    RequestQueue requestQueue;

    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();


    char first, second, third, fourth;

    String value_wire_in = "0", value_in_1 = "00", value_in_2 = "00", value_in_3 = "0000", value_out_1 = "0000", value_out_2 = "0000", value_out_3 = "000", value_reserve_1 = "0000000",
            value_ip = "0", value_c1 = "0", value_c2 = "0", value_timer = "0", value_clock = "00000", value_wire_out = "00", value_audio = "00", value_disp = "00", value_reserve_2 = "00000";

    String st_code = "", first_row = "";

    String st_temp = "";

    String url_get_project_detail = "https://app-backend.example/project_code/tcode/get_project_detail.php?id=";

    String url_update_code = "https://app-backend.example/project_code/tcode/update_code.php" ;

    String url_upload_code = "https://app-backend.example/project_code/tcode/upload_code.php" ;

    String url_get_code_status = "https://app-backend.example/project_code/tcode/get_code_status.php?device_id=";

    String st_upload_code = "";

    boolean flag_start_up_line = false;
    boolean flag_default_line = false;

    String row_count = "";

    MyAdapter myAdapter;
    String project_id = "";


    /**
     * Opens the display editor for one row of array_output_value and fills the spinners and
     * message fields from that row.
     */
    public void display_menu(int position)
    {

        display_menu.setVisibility(View.VISIBLE);

        row = array_output_value[position];


        first = row.charAt(display);
        second = row.charAt(display+1);
        third = row.charAt(display+2);
        // Save always writes '0' at offset 25.
        fourth = '0';

        // The character read from offset 22 is replaced before use, so save always writes '2' at
        // that offset.
        first = '2';
        int z = list_display_id.indexOf(second+"");
        display_spinner_1.setSelection(z);
        z = list_display_id.indexOf(third+"");
        display_spinner_2.setSelection(z);

        st_display_msg_1 = row.substring(39, 56);
        st_display_msg_2 = row.substring(55, 72);

        // This limits typing to the 16 characters that save stores per message.
        et_msg_1.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
        et_msg_2.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});


        if (second == 'M'){ et_msg_1.setVisibility(View.VISIBLE); et_msg_1.setText(st_display_msg_1); }
        else { et_msg_1.setVisibility(View.GONE); et_msg_1.setText(""); }

        if (third == 'M'){ et_msg_2.setVisibility(View.VISIBLE); et_msg_2.setText(st_display_msg_2); }
        else { et_msg_2.setVisibility(View.GONE); et_msg_2.setText(""); }


        // Listeners are set again on every call and replace the previous ones. The save handler
        // therefore writes to the position of the latest call.
        display_spinner_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                st_temp = list_display_demo.get(i);
                display_tv_1.setText(st_temp);
                // Only the first character of the chosen id is kept. It is what save writes at
                // offset 23, and 'M' alone enables message 1.
                second = list_display_id.get(i).charAt(0);

                if (second == 'M') et_msg_1.setVisibility(View.VISIBLE);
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
                // Same as spinner 1, but for offset 24 and message 2.
                third = list_display_id.get(i).charAt(0);

                if (third == 'M') et_msg_2.setVisibility(View.VISIBLE);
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
            public void onClick(View view) {

                st_display_msg_1 = "                  ";
                st_display_msg_2 = "                  ";

                if (second == 'M'){
                    st_display_msg_1 = et_msg_1.getText().toString();
                    st_display_msg_1 = st_display_msg_1+ "                  ";
                }

                if (third == 'M'){
                    st_display_msg_2 = et_msg_2.getText().toString();
                    st_display_msg_2 = st_display_msg_2+ "                  ";
                }


                // Padding with 18 spaces and then cutting to 16 makes each message exactly 16
                // characters. For example, "HELLO" becomes "HELLO" plus 11 spaces. A message that
                // is not 'M' type becomes 16 spaces.
                st_display_msg_1 = st_display_msg_1.substring(0, 16);
                st_display_msg_2 = st_display_msg_2.substring(0, 16);

                menu_active = false;
                project_modified = true;

                // The field row, which holds the text taken from array_output_value[position] when
                // the menu opened, is the base. Only the display characters and the two messages
                // are replaced.
                StringBuilder string = new StringBuilder(row);
                string.setCharAt(display, first);
                string.setCharAt(display + 1, second);
                string.setCharAt(display + 2, third);
                string.setCharAt(display + 3, fourth);

                // the two 16-character messages are stored from index 39 and 55 of the row
                for (int z = 0; z < 16; z++){
                    string.setCharAt(z+39, st_display_msg_1.charAt(z));
                    string.setCharAt(z+55, st_display_msg_2.charAt(z));
                }
                array_output_value[position] = String.valueOf(string);
                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);


                // A new adapter is set so the list shows the edited row.
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);

            }
        });

        display_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_active = false;
                display_menu.setVisibility(View.GONE);
                rv_row.setVisibility(View.VISIBLE);
            }
        });


    }


    /**
     * Fetches the project by project_id, fills the rows and flags, then decodes the first row.
     */
    public void volleyGetProjects() throws JSONException {


        progress_gif.setVisibility(View.VISIBLE);


        JsonArrayRequest req = new JsonArrayRequest(url_get_project_detail + project_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            progress_gif.setVisibility(View.GONE);

                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);


                            jsonResponse = "";
                            JSONObject person;

                            // Each pass overwrites the same fields, so with several objects only
                            // the last one counts. An empty array leaves every field unchanged.
                            for (int i = 0; i < response.length(); i++) {
                                person = (JSONObject) response.get(i);
                                row_count = person.getString("row_count").trim();
                                first_row = person.getString("first_row").trim();
                                project_title = person.getString("title").trim();
                                in_12_code = Integer.parseInt(person.getString("in_12_code").trim());
                                distance_code = Integer.parseInt(person.getString("distance_code").trim());
                                st_code = person.getString("code");
                            }

                            tv_pro_title.setText(project_title);
                            tv_pro_title.startAnimation(slide_right);


                            // each stored row takes 100 characters; the first 11 are skipped
                            int index = 0, count;
                            // An empty or one-character code skips row loading and leaves
                            // array_output_value as it was.
                            if (st_code.length() > 1) {
                                count = Integer.parseInt(row_count);
                                for (int x = 0; x < count-1; x++) {
                                    array_output_value[x+1] = (st_code.substring(index + 11, index + 100));
                                    index = index + 100;
                                }
                            }

                            // Any content other than zeros in row 1 marks a start-up line, and in
                            // row 2 a default line. Both checkboxes are only ever switched on
                            // here, never off.
                            if (!(array_output_value[1].equals("00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"))) { flag_start_up_line = true; enable_start_up.setChecked(true); }

                            if (!(array_output_value[2].equals("00000000000000000000000000000000000000000000000000000000000000000000000000000000000000000"))) { flag_default_line = true; enable_default_line.setChecked(true); }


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
        // Adding request to request queue
        requestQueue.add(req);
    }



    /**
     * Queries the code status for st_device_id and shows a success or failure result.
     */
    public void volleyCodeStatus() throws JSONException {

        JsonArrayRequest req = new JsonArrayRequest(url_get_code_status + st_device_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {

                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);

                            jsonResponse = "";
                            JSONObject person;

                            for (int i = 0; i < response.length(); i++) {
                                person = (JSONObject) response.get(i);
                                test_code = person.getString("code").trim();

                            }


                            // Only the code "0" counts as success. Any other value, or one left
                            // over from an earlier call when the array is empty, shows failure.
                            if (test_code.equals("0")) {
                                MediaPlayer mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.sound_success);
                                mPlayer.start();
                                // The success, failure and parse-error paths all end the same way:
                                // counter set to 115 and tv_progress hidden. They differ only in
                                // progress value, icon and sound.
                                counter = 115;
                                progress_bar.setProgress(100);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_success);
                                iv_success.setVisibility(View.VISIBLE);
                            } else {
                                MediaPlayer mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.sound_failed);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(0);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_failed);
                                iv_success.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                            MediaPlayer mPlayer = MediaPlayer.create(BakActivityCodePy.this, R.raw.sound_failed);
                            mPlayer.start();
                            counter = 115;
                            progress_bar.setProgress(0);
                            tv_progress.setVisibility(View.GONE);
                            iv_success.setImageResource(R.drawable.icon_failed);
                            iv_success.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only shows a toast. Progress, icon and counter stay as they
                // were.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // Adding request to request queue
        requestQueue.add(req);
    }



    /**
     * Posts the whole project code and its counts back to the server.
     */
    public void volleyUpdateCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_update_code, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try{
                    res = new JSONObject(ServerResponse);
                    // The server reports success with an empty "error" string. A response without
                    // "error" throws and ends in the "JSON Error" toast.
                    if (res.getString("error").length() == 0){
                        Toast.makeText(BakActivityCodePy.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                        // project_modified is cleared only after the server accepts the update.
                        project_modified = false;
                    }
                    else{
                        Toast.makeText(BakActivityCodePy.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch(JSONException e){
                    Toast.makeText(BakActivityCodePy.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(BakActivityCodePy.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pro_id", project_id);
                params.put("row_count", row_count);
                params.put("in_12_code", String.valueOf(in_12_code));
                params.put("distance_code", String.valueOf(distance_code));
                params.put("code", st_code);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);


    }



    /**
     * Sends st_upload_code to the device id given.
     */
    public void volleyUploadCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_upload_code, new Response.Listener<String>() {

            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try{
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0){
                        Toast.makeText(BakActivityCodePy.this, res.getString("success"), Toast.LENGTH_SHORT).show();


                        // The download panel and countdown start only after a successful upload
                        // response.
                        ll_download_code.setVisibility(View.VISIBLE);

                        start_count_down();
                    }
                    else{
                        Toast.makeText(BakActivityCodePy.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch(JSONException e){
                    Toast.makeText(BakActivityCodePy.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(BakActivityCodePy.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("device_id", st_device_id);
                params.put("code", st_upload_code);
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }


    String row = "";


    /**
     * The display block of a row starts at offset 22. display_menu reads offsets 22-24 and save
     * writes 22-25.
     */
    int display = 22;
    int counter = 0;

    String jsonResponse = "";
    String project_title = "";

    String st_device_id = "DEMO123";



    int in_12_code = -1, distance_code = -1;

    boolean project_modified = false;

    MediaPlayer mPlayer = new MediaPlayer();
    boolean menu_active = false;

    String test_code = "";

    LinearLayout progress_gif;


    /**
     * Splits first_row into the value_* fields according to its length.
     */
    public void decode_first_row()
    {

        // A 48-character first row is reported and not decoded. Any length other than 48 or 98
        // keeps the current field values. decode_input_conditions still runs in all three cases.
        if (first_row.length() == 48){
            Toast.makeText(BakActivityCodePy.this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        }

        else if (first_row.length() == 98){

            // A 98-character first row is read field by field. The 16 fields use offsets 0..42:
            // wire_in 0, in_1 1-2, in_2 3-4, in_3 5-8, out_1 9-12, out_2 13-16, out_3 17-19, a
            // skipped 7-character block 20-26, ip 27, c1 28, c2 29, timer 30, clock 31-35,
            // wire_out 36-37, audio 39-40, disp 41-42.
            int index = 0;
            value_wire_in = first_row.charAt(index) + "";     index++;
            value_in_1 = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";        index = index + 2;
            value_in_2 = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";        index = index + 2;
            value_in_3 = first_row.substring(index, index+4);               index = index + 4;
            value_out_1 = first_row.substring(index, index+4);               index = index + 4;
            value_out_2 = first_row.substring(index, index+4);               index = index + 4;
            value_out_3 = first_row.substring(index, index+3);               index = index + 3;
            // value_reserve_1 is always set to zeros. Its 7 characters in first_row are stepped
            // over unread.
            value_reserve_1 = "0000000" ;                                     index = index + 7;
            value_ip = first_row.charAt(index) + "";     index++;
            value_c1 = first_row.charAt(index) + "";    index++;
            value_c2 = first_row.charAt(index)  + "";   index++;
            value_timer = first_row.charAt(index)  + "";   index++;
            value_clock = first_row.substring(index, index+5);               index = index + 5;
            value_wire_out = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";       index = index + 2;
            // Audio skips the character at the current index and takes the next two. That is why
            // index moves by 3 here while it moves by 2 for the other pairs.
            value_audio = first_row.charAt(index+1) + "" + first_row.charAt(index+2) + "";  index = index + 3;
            value_disp = first_row.charAt(index) + "" + first_row.charAt(index+1) + "";       index = index + 2;
            value_reserve_2 = "00000" ;

        }

        else { Toast.makeText(BakActivityCodePy.this, "New project", Toast.LENGTH_SHORT).show(); }

        decode_input_conditions();

    }


}
