package com.fennenia.fennenia;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
 * Screen that uploads code or a mode for a device through the backend, polls the result, and
 * shares a project with a teacher. The value_* fields are slices of a project's first row, and the
 * list_* fields hold the input choices derived from it.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    String url_get_code_status = "https://backend.example/code_api/tcode/get_code_status.php?device_id=";
    String url_update_code = "https://backend.example/code_api/tcode/update_code.php";
    String url_upload_code = "https://backend.example/code_api/tcode/upload_code.php";
    String url_upload_mode = "https://backend.example/code_api/tcode/upload_mode.php";

    ProgressBar progress_bar;
    TextView tv_progress;
    ImageView iv_success;
    int i = 0;
    String jsonResponse = "";
    String test_code = "", test_mode = "";


    int selected_device_id = 1;
    LinearLayout ll_logo, progress_gif, ll_upload_code,ll_download_code, ll_share_menu;

    RequestQueue requestQueue;
    String st_uid = "", st_name = "", st_school = "", st_class = "", st_phone = "", st_city = "", st_state = "", code_mode = "";
    String url_assignment = "https://backend.example/code_api/assignment/create.php";
    Animation slide_left;

    String st_upload_code = "";
    String st_device_id = "TINKERS123";


    /**
     * convertInt returns 0 for null, empty, non-numeric or out-of-range text, and for text with
     * surrounding spaces, because parseInt rejects all of these.
     */
    public static class Utils {
        public static int convertInt(String value) {
            if (value != null && !value.isEmpty()) {
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }


    /**
     * Reads the status for st_device_id and shows success or failure with a sound and icon.
     * requestQueue must already be created before this is called.
     */
    public void volleyCodeStatus() throws JSONException {

        JsonArrayRequest req = new JsonArrayRequest(url_get_code_status + st_device_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_left);
                            // Parsing json array response
                            // loop through each json object
                            jsonResponse = "";
                            // Only the last object's code and mode are kept. An empty array leaves
                            // the values from the previous poll, and the initial empty strings
                            // lead to the failure branch.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                                test_code = jsonObject.getString("code").trim();
                                test_mode = jsonObject.getString("mode").trim();

                            }

                            // Device 3 is judged by its mode and every other device by its code,
                            // and "0" counts as success in both. Every outcome, including a JSON
                            // error, sets counter to 115. The network error path only shows a
                            // toast.
                            if (selected_device_id == 3 && test_mode.equals("0")) {
                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }

                                mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(100);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_success);
                                iv_success.setVisibility(View.VISIBLE);

                            } else if (selected_device_id != 3 && test_code.equals("0")) {
                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }

                                mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_success);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(100);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_success);
                                iv_success.setVisibility(View.VISIBLE);

                            } else {

                                if (mPlayer.isPlaying()) {
                                    mPlayer.stop();
                                }
                                mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
                                mPlayer.start();
                                counter = 115;
                                progress_bar.setProgress(0);
                                tv_progress.setVisibility(View.GONE);
                                iv_success.setImageResource(R.drawable.icon_failed);
                                iv_success.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();

                            if (mPlayer.isPlaying()) {
                                mPlayer.stop();
                            }
                            mPlayer = MediaPlayer.create(ActivityCodeSpace.this, R.raw.sound_failed);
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
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(req);

    }


    /**
     * Posts the student and project details. Only a reply whose "error" is an empty string hides
     * the share menu and opens the WhatsApp share. A reply without an "error" key throws, which
     * lands in the JSON error toast.
     */
    public void volleyAssignment() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_assignment,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_share_menu.setVisibility(View.GONE);
                                sendWhatsApp();
                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            // Volley asks for the params when it builds the request body, so the fields are read
            // at send time, not when this method is called.
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("u_id", st_uid);
                params.put("name", st_name);
                params.put("school", st_school);
                params.put("class", st_class);
                params.put("phone", st_phone);
                params.put("city", st_city);
                params.put("state", st_state);
                params.put("p_title", project_title);
                params.put("p_id", project_id);

                return params;
            }

        };

        //Creating RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(ActivityCodeSpace.this);

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    public void sendWhatsApp() {
        String mobileNumber = "+910000000000";

        String message;
        boolean installed;
        // The message is passed through Uri.encode so that its spaces and line breaks survive
        // inside the query string.
        message = "Hello Tinker Teacher, " + "\nI'am " + st_name + "\nSchool : " + st_school + "\nClass : " + st_class + "\n\nHere I'm sharing Project code done by Me.\nProject title : " + project_title + "\nProject ID : " + project_id + "\n";

        installed = true;
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(message)));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Whats app not installed on your device",
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Saves the project's code rows. in_12_code and distance_code go out as decimal text, which is
     * "-1" while they are unset.
     */
    public void volleyUpdateCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_update_code,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            // The success toast is skipped while the upload panel is on screen.
                            // project_modified is cleared only on a server success, so a failed
                            // save leaves it set.
                            if (res.getString("error").length() == 0) {
                                if(ll_upload_code.getVisibility()!=View.VISIBLE){
                                    Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                }
                                project_modified = false;
                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("pro_id", project_id);
                params.put("row_count", row_count);
                params.put("in_12_code", String.valueOf(in_12_code));
                params.put("distance_code", String.valueOf(distance_code));
                params.put("code", st_code);


                return params;
            }

        };

        //Creating RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(ActivityCodeSpace.this);

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Sends st_upload_code for st_device_id. On success it shows the download panel, hides the
     * Wi-Fi scan panel and starts the countdown.
     */
    public void volleyUploadCode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_upload_code,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_download_code.setVisibility(View.VISIBLE);
                                scan_wifi_ll.setVisibility(View.GONE);
                                start_count_down();

                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("device_id", st_device_id);
                params.put("code", st_upload_code);


                return params;
            }

        };

        //Creating RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(ActivityCodeSpace.this);

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Same flow as volleyUploadCode, but it sends code_mode and leaves the Wi-Fi scan panel as it
     * is.
     */
    public void volleyUploadMode() throws JSONException {

        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                url_upload_mode,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityCodeSpace.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_download_code.setVisibility(View.VISIBLE);
                                start_count_down();

                            } else {
                                Toast.makeText(ActivityCodeSpace.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityCodeSpace.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityCodeSpace.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();

                // Adding All values to Params.
                params.put("device_id", st_device_id);
                params.put("mode", code_mode);


                return params;
            }

        };

        //Creating RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(ActivityCodeSpace.this);

        //Adding the StringRequest object into requestQueue.
        requestQueue.add(stringRequest);
    }

    MediaPlayer mPlayer = new MediaPlayer();
    int counter = 0;

    /**
     * -1 means no input code has been chosen yet, and decode_input_conditions then leaves the
     * input lists unchanged.
     */
    int in_12_code = -1, distance_code = -1;

    /**
     * Each default has the width of the slice that decode_first_row writes, for example
     * value_clock has 5 characters, matching substring(31, 36).
     */
    String value_wire_in = "0", value_in_1 = "00", value_in_2 = "00", value_in_3 = "0000", value_out_1 = "0000", value_out_2 = "0000",
            value_out_3 = "000", value_bot = "00", value_bot_speed = "0", value_reserve_1 = "0000000", value_ip = "0",
            value_c1 = "0", value_c2 = "0", value_timer = "0", value_clock = "00000", value_wire_out = "00", value_audio = "00",
            value_disp = "00", value_reserve_2 = "00000";

    String row_count = "";


    FrameLayout scan_wifi_ll;


    String first_row = "";
    String project_title = "", project_id = "", st_code = "";
    boolean project_modified = false;

    /**
     * Splits a 98 character first row into fixed-width fields by position. Chars 20 to 26 are not
     * read and value_reserve_1 is reset to zeros instead, char 38 is skipped, and nothing after
     * index 42 is used here. Any other length keeps the previous values, and
     * decode_input_conditions runs in every case.
     */
    public void decode_first_row(){

        // A 48 character first row is the old code layout, 98 characters the current one
        if(first_row.length()==48){
            Toast.makeText(this, "Sorry!! This NEW APP, does not Support This OLD CODE", Toast.LENGTH_LONG).show();
        }else if(first_row.length() == 98){

            value_wire_in = first_row.charAt(0) + "";
            value_in_1 = first_row.charAt(1) + "" + first_row.charAt(2);
            value_in_2 = first_row.charAt(3) + "" + first_row.charAt(4);
            value_in_3 = first_row.substring(5, 9);
            value_out_1 = first_row.substring(9, 13);
            value_out_2 = first_row.substring(13, 17);
            value_out_3 = first_row.substring(17, 20);
            // value_bot is the first two characters of the same span as value_out_3, and
            // value_bot_speed is its third, so all three change together.
            value_bot = first_row.substring(17, 19);
            value_bot_speed = first_row.charAt(19) + "";
            value_reserve_1 = "0000000";
            value_ip = first_row.charAt(27) + "";
            value_c1 = first_row.charAt(28) + "";
            value_c2 = first_row.charAt(29) + "";
            value_timer = first_row.charAt(30) + "";
            value_clock = first_row.substring(31, 36);
            value_wire_out = first_row.charAt(36) + "" + first_row.charAt(37);
            value_audio = first_row.charAt(39) + "" + first_row.charAt(40);
            value_disp = first_row.charAt(41) + "" + first_row.charAt(42);
            value_reserve_2 = "00000";
        }else{
            Toast.makeText(this, "New project", Toast.LENGTH_SHORT).show();
        }

        decode_input_conditions();
    }


    /**
     * in_12_code and distance_code select a start index in list_input_value, and the entries after
     * it are copied. For example in_12_code 3 copies indexes 4 and 5, and distance_code 40 copies
     * 41 to 51, so list_input_value needs at least 52 entries then. Any other code, including the
     * default -1, leaves that pair of lists as it was rather than clearing it.
     */
    public void decode_input_conditions(){


        if(in_12_code == 0 || in_12_code == 3){

            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (int i = 0; i < 2; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        }else if(in_12_code == 6 || in_12_code == 11){

            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (int i = 0; i < 4; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        }

        if(distance_code == 16){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 3; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 20){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 4; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 25){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 5; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 31){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 8; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }else if(distance_code == 40){

            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (int i = 0; i < 11; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }

        // The loop runs row_count minus one times, and a missing or non-numeric row_count gives 0,
        // so it does not run. For example row_count "3" reads the type letter at indexes 1 and
        // 101. The three lists are only appended to, so a second call adds the same entries again.
        if(st_code.length() > 1){

            int index_code = 0;
            int code_loop = Utils.convertInt(row_count);
            // Code rows are 100 characters each; the letter after the first one tells the row type
            for (int a = 0; a < code_loop-1; a++) {

                char cc = st_code.charAt(index_code + 1);

                if (cc == 'C' || cc == '1' || cc == '2'  || cc == 'T') {

                    // Keeps five characters starting at the type letter for C, 1, 2 and T rows.
                    // The B, I, R and Q rows below keep two.
                    list_virtual_input.add(st_code.substring(index_code + 1, index_code + 6));
                }

                if (cc == 'B' || cc == 'I' || cc == 'R') {

                    list_bluetooth_input.add(st_code.substring(index_code + 1, index_code + 3));
                }

                if (cc == 'Q') {

                    list_quiz_input.add(st_code.substring(index_code + 1, index_code + 3));
                }

                index_code = index_code + 100;
            }

        }

        update_input();
    }

    ArrayList<String> list_virtual_input = new ArrayList<>(),list_bluetooth_input = new ArrayList<>(),list_quiz_input = new ArrayList<>();


    ArrayList<String> list_input_value = new ArrayList<>();
    ArrayList<String> list_input_display = new ArrayList<>();

    ArrayList<String> list_input_1_2_value = new ArrayList<>();
    ArrayList<String> list_input_1_2_display = new ArrayList<>();

    ArrayList<String> list_input_distance_value = new ArrayList<>();
    ArrayList<String> list_input_distance_display = new ArrayList<>();




}
