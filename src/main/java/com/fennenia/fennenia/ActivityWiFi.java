/*
 * Runs a two-phase Wi-Fi setup screen for a device: it sends the device ID, network name and
 * password to a backend, then shows timed progress until it asks the backend whether the device
 * reported in. An upload-button click calls volleyUploadCode, and an empty "error" in the reply
 * swaps the upload panel for the download panel and starts start_count_down. That timer chains
 * into start_count_down_2, which calls volleyCodeStatus once at tick 81 and hides the download
 * panel at tick 130. The shared counter links the timers, the status callback and the
 * download-panel click, and the status callback sets it to 115 to mark the result as shown.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityWiFi extends AppCompatActivity {

    TextView tv_upload,tv_download,tv_data_sent,tv_progress;
    LinearLayout ll_download_code,progress_gif,ll_upload_code;
    Button bt_upload_code;
    ProgressBar progress_bar,progress_bar_up;
    CardView bt_wifi_edit;
    EditText et_wifi,et_wifi_pw,et_device_id;
    CountDownTimer countDownTimer;

    SharedPreferences sp;
    SharedPreferences.Editor et;
    ImageView iv_menu;
    RequestQueue requestQueue;

    ImageView iv_success,iv_success_up;
    MediaPlayer mPlayer = new MediaPlayer();
    Vibrator vibrator;
    Animation slide_left_fast, slide_right_fast, slide_up;
    private ProgressDialog pDialog;
    /**
     * st_response receives the "action" value from the status reply and is compared against "0";
     * jsonResponse is only ever cleared.
     */
    String st_response ="", jsonResponse="";

    /**
     * Tick counter shared by both timers; volleyCodeStatus also writes it, and the download-panel
     * click reads it.
     */
    int counter = 0;
    /**
     * st_wifi and st_pw stay empty until the edit button is clicked, so an upload before that
     * click sends empty credentials.
     */
    String st_wifi ="", st_pw = "", st_device_id="";

    String url_upload_code = "https://backend.example/tinker_code/wifi_setup/upload_wifi.php";
    String url_get_code_status = "https://backend.example/tinker_code/wifi_setup/get_wifi_status.php?device_id=";


    int selected_dev_id=0,mode_count = 0;
    int[] device_on = {R.drawable.bulb_1,R.drawable.bulb_2,R.drawable.bulb_3,R.drawable.bulb_4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_wi_fi);

        requestQueue = Volley.newRequestQueue(this);

        // The device ID is read from the private "credential" preferences file and used only to
        // prefill the input field.
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);

        st_device_id = sp.getString("st_device_id", "");

        tv_upload = findViewById(R.id.tv_upload);
        tv_download = findViewById(R.id.tv_download);
        ll_download_code = findViewById(R.id.ll_download_code);
        progress_bar = findViewById(R.id.progress_bar);
        progress_bar_up = findViewById(R.id.progress_bar_up);
        tv_progress = findViewById(R.id.tv_progress);
        iv_success = findViewById(R.id.iv_success);
        iv_success_up = findViewById(R.id.iv_success_up);
        et_device_id = findViewById(R.id.et_device_id);
        bt_upload_code = findViewById(R.id.bt_upload_code);
        progress_gif =findViewById(R.id.progress_gif);
        et_wifi = findViewById(R.id.et_wifi);
        et_wifi_pw = findViewById(R.id.et_wifi_pw);
        bt_wifi_edit = findViewById(R.id.bt_wifi_edit);
        ll_upload_code = findViewById(R.id.ll_upload_code);

        et_device_id.setText(""+st_device_id);


        bt_wifi_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credentials are captured here, at edit time, not at upload time, so later edits
                // to these fields are not sent unless the edit button is clicked again.
                st_wifi = et_wifi.getText().toString().trim();
                st_pw = et_wifi_pw.getText().toString().trim();

                ll_upload_code.setVisibility(View.VISIBLE);
            }
        });

        bt_upload_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device ID is re-read on every upload click, so the prefilled value can be
                // overridden. The same value is later appended to the status URL.
                st_device_id = et_device_id.getText().toString().trim();

                try {
                    volleyUploadCode();
                } catch (JSONException e) {
                    // The checked exception is rethrown unchecked, so it would crash the activity
                    // instead of being shown to the user.
                    throw new RuntimeException(e);
                }
            }
        });

        ll_download_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download panel can be dismissed only once counter reaches 115. That happens
                // when the status result arrives or after about 115 ticks of the second timer.
                if(counter >=115){
                    ll_download_code.setVisibility(View.GONE);
                }
            }
        });

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        //animation
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);

    }
    @Override
    public void onBackPressed() {
        // Back closes the top panel first, download and then upload, and asks for confirmation
        // only when neither is visible.
        if(ll_download_code.getVisibility()==View.VISIBLE){
            ll_download_code.setVisibility(View.GONE);
        }else if(ll_upload_code.getVisibility()==View.VISIBLE){
            ll_upload_code.setVisibility(View.GONE);
        }else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Do you want to close this Remote?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cancelling every queued request stops Volley from delivering responses whose listeners
        // would touch this activity's views after it is destroyed.
        requestQueue.cancelAll(request -> true);
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    /**
     * Upload phase: resets both progress bars and success icons, and marks the upload label as the
     * active step by swapping the two label colors.
     */
    public void start_count_down(){
        tv_upload.setTextColor(Color.parseColor("#FF4F33"));
        tv_download.setTextColor(Color.parseColor("#CCCCCC"));
        tv_progress.setVisibility(View.GONE);
        progress_bar.setVisibility(View.INVISIBLE);
        iv_success_up.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);
        progress_bar.setProgress(0);
        progress_bar_up.setProgress(0);

        // Cancelling first keeps a repeated upload from leaving two timers writing the shared
        // counter.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        counter =0;
        // 2500 ms at 25 ms intervals gives roughly 100 ticks, so counter climbs to about 100 and
        // drives progress_bar_up.
        countDownTimer = new CountDownTimer(2500, 25) {

            public void onTick(long millisUntilFinished) {
                counter ++;
                progress_bar_up.setProgress(counter);
            }
            public void onFinish() {
                // The bar is set to 100 here because the tick count can fall a little short of
                // 100.
                progress_bar_up.setProgress(100);
                iv_success_up.setVisibility(View.VISIBLE);
                // The download phase starts only when the upload animation finishes, and the
                // second timer replaces the first in countDownTimer.
                start_count_down_2();
            }
        }.start();
    }
    public void start_count_down_2(){
        tv_download.setTextColor(Color.parseColor("#FF4F33"));
        tv_upload.setTextColor(Color.parseColor("#CCCCCC"));
        tv_progress.setVisibility(View.VISIBLE);
        progress_bar.setProgress(0);
        progress_bar.setVisibility(View.VISIBLE);
        counter =0;
        // 40000 ms at 300 ms intervals gives about 133 ticks. Ticks 1–80 (about 24 s) fill the bar
        // to 80%, tick 81 queries the status, and tick 130 ends the screen.
        countDownTimer = new CountDownTimer(40000, 300) {

            public void onTick(long millisUntilFinished) {

                counter ++;
                if(counter <=80){
                    progress_bar.setProgress(counter);
                    tv_progress.setText(String.valueOf(counter +"%"));
                }else if(counter == 81){
                    try {
                        volleyCodeStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if(counter == 130){
                    ll_download_code.setVisibility(View.GONE);
                    cancel();
                }
            }
            public void onFinish() {

            }
        }.start();

    }

    public void volleyUploadCode() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Sends device_id, wifi and pw as form fields. progress_gif stays visible until either
        // listener runs.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,url_upload_code,
                new com.android.volley.Response.Listener<String>() {
                    JSONObject res = null;
                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            // A reply counts as success only when "error" is an empty string. A
                            // reply missing "error" or "success" lands in the JSONException
                            // branch.
                            if (res.getString("error").length() == 0){
                                Toast.makeText(ActivityWiFi.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_upload_code.setVisibility(View.GONE);
                                ll_download_code.setVisibility(View.VISIBLE);
                                start_count_down();
                            }else {
                                Toast.makeText(ActivityWiFi.this, "Error : "+res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException j) {
                            Toast.makeText(ActivityWiFi.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError){
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityWiFi.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("device_id", st_device_id);
                params.put("wifi", st_wifi);
                params.put("pw", st_pw);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    public void volleyCodeStatus() throws JSONException {
        // The device ID is appended to the query string as entered, without encoding.
        JsonArrayRequest req = new JsonArrayRequest(url_get_code_status +st_device_id, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    jsonResponse = "";
                    st_response = "";
                    // Only the last element's action is kept. An empty array leaves the value
                    // as "", which counts as failure.
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject person = (JSONObject) response.get(i);

                        st_response = person.getString("action").trim();
                    }

                    // Only an action of exactly "0" counts as success. Any other value, including
                    // "" from an empty array, plays the failure sound and shows the failed icon.
                    if (st_response.equals("0")){
                        if(mPlayer.isPlaying()){
                            mPlayer.stop();
                        }
                        // Each result releases the current player and creates a new one for the
                        // matching sound. onDestroy releases whichever player is current.
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityWiFi.this, R.raw.sound_success);
                        mPlayer.start();

                        // Setting counter to 115 unlocks manual dismissal of the download panel
                        // and starts the 15-tick run to tick 130.
                        counter = 115;
                        // On success the bar jumps to 100; on failure it drops to 0, even though
                        // the timer had filled it to 80.
                        progress_bar.setProgress(100);
                        tv_progress.setVisibility(View.GONE);
                        iv_success.setImageResource(R.drawable.icon_success);
                        iv_success.setVisibility(View.VISIBLE);
                    }else {
                        if(mPlayer.isPlaying()){
                            mPlayer.stop();
                        }
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityWiFi.this, R.raw.sound_failed);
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

                    if(mPlayer.isPlaying()){
                        mPlayer.stop();
                    }
                    mPlayer.release();
                    mPlayer = MediaPlayer.create(ActivityWiFi.this, R.raw.sound_failed);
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
                // A network failure only shows a toast. The counter still advances without the 115
                // jump, so the panel hides at tick 130 and no result icon is shown.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        requestQueue.add(req);
    }
}
