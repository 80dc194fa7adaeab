/*
 * Lets the user give a device a nickname and then follows a simulated upload and download until a
 * status check comes back. The nickname is upper-cased and checked for length, and only then does
 * the upload panel appear. That panel posts the device id and nickname with Volley, and a
 * successful reply opens the download panel and chains two countdown timers that drive the
 * progress bars. The second timer polls the status endpoint once, and the reply plays a sound and
 * shows a result icon. The `counter` field is shared by both timers, the status callback and the
 * panel's click handler, and onDestroy stops the timer, the pending requests and the player.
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
import android.net.Uri;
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

public class ActivityNickName extends AppCompatActivity {

    ImageView iv_menu, iv_success, iv_success_up;
    Vibrator v;

    LinearLayout ll_download_code, ll_upload_code, progress_gif;
    TextView tv_upload, tv_download, tv_progress;
    Button bt_upload_code;
    EditText et_device_id, et_nick_name;
    CardView bt_update_nickname;

    private ProgressDialog pDialog;
    ProgressBar progress_bar, progress_bar_up;
    CountDownTimer c;
    /**
     * Starts as an empty player so the first result can call isPlaying and release on it without a
     * null check; each status result then replaces it with a new sound.
     */
    MediaPlayer mPlayer = new MediaPlayer();
    String st_response = "", jsonResponse = "";
    /**
     * Tick count shared by both timers; the status callback sets it to 115 to mark a result, which
     * the panel click handler and the second timer both read.
     */
    int counter = 0;
    String st_device_id = "", st_nick_name = "";

    /**
     * The status URL ends with "device_id=" so that volleyCodeStatus can append the encoded id.
     */
    String url_upload_code = "https://api.example/app_code/nickname/upload_nickname.php",
            url_get_code_status = "https://api.example/app_code/nickname/get_nickname_status.php?device_id=";

    Animation slide_up, slide_left_fast, slide_right_fast;
    int selected_dev_id = 0, mode_count = 0;
    int[] device_on = {R.drawable.bulb_1, R.drawable.bulb_2, R.drawable.bulb_3, R.drawable.bulb_4};


    RequestQueue requestQueue;
    SharedPreferences.Editor et;
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_nick_name);

        requestQueue = Volley.newRequestQueue(ActivityNickName.this);
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        // Reads the saved id from the "credential" preferences, with an empty default, and fills
        // the device id field with it below.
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
        progress_gif = findViewById(R.id.progress_gif);
        et_nick_name = findViewById(R.id.et_nick_name);
        bt_update_nickname = findViewById(R.id.bt_update_nickname);
        ll_upload_code = findViewById(R.id.ll_upload_code);

        et_device_id.setText(st_device_id + "");

        bt_update_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed and upper-cased before the length check, so " abc " counts
                // as 3 characters; both bounds are inclusive.
                st_nick_name = et_nick_name.getText().toString().trim().toUpperCase();
                if (st_nick_name.length() >= 3 && st_nick_name.length() <= 9) {
                    ll_upload_code.setVisibility(View.VISIBLE);
                } else {
                    et_nick_name.setError("Nickname should be 3-9 Character");
                }
            }
        });

        bt_upload_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read again from the field at tap time, so any edit the user makes
                // replaces the stored value for this upload.
                st_device_id = et_device_id.getText().toString().trim();
                try {
                    volleyUploadCode();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        ll_download_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping only closes the panel once a status result has set counter to 115; while
                // the progress is running counter stays below that.
                if (counter >= 115) {
                    ll_download_code.setVisibility(View.GONE);
                }
            }
        });

        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        slide_left_fast = AnimationUtils.loadAnimation(ActivityNickName.this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(ActivityNickName.this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(ActivityNickName.this, R.anim.slide_left_fast);
    }

    /**
     * Back closes the download panel first, then the upload panel, and only asks to close the
     * screen when neither is visible.
     */
    public void onBackPressed() {
        if (ll_download_code.getVisibility() == View.VISIBLE) {
            ll_download_code.setVisibility(View.GONE);
        } else if (ll_upload_code.getVisibility() == View.VISIBLE) {
            ll_upload_code.setVisibility(View.GONE);
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityNickName.this);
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
        if (c != null) {
            c.cancel();
        }
        // The predicate matches every request, so no queued upload or status callback runs against
        // views after the activity is destroyed.
        requestQueue.cancelAll(request -> true);
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * First phase: the "upload" bar fills over 2500 ms with a tick every 25 ms, which gives
     * roughly 100 ticks. onFinish forces 100 because ticks can fall short, and then it starts the
     * second phase.
     */
    public void start_count_down() {
        tv_upload.setTextColor(Color.parseColor("#FF4F33"));
        tv_download.setTextColor(Color.parseColor("#CCCCCC"));
        tv_progress.setVisibility(View.GONE);
        progress_bar.setVisibility(View.INVISIBLE);
        iv_success_up.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);
        progress_bar.setProgress(0);
        progress_bar_up.setProgress(0);
        counter = 0;
        // Stops a timer left from an earlier upload so that two timers never advance counter at
        // once.
        if (c != null) {
            c.cancel();
        }
        c = new CountDownTimer(2500, 25) {
            public void onTick(long millisUntilFinished) {
                counter++;
                progress_bar_up.setProgress(counter);
            }

            public void onFinish() {
                progress_bar_up.setProgress(100);
                iv_success_up.setVisibility(View.VISIBLE);
                start_count_down_2();
            }
        }.start();
    }

    public void start_count_down_2() {
        tv_download.setTextColor(Color.parseColor("#FF4F33"));
        tv_upload.setTextColor(Color.parseColor("#CCCCCC"));
        tv_progress.setVisibility(View.VISIBLE);
        progress_bar.setProgress(0);
        progress_bar.setVisibility(View.VISIBLE);
        counter = 0;
        // Second phase of 40000 ms at 300 ms per tick, about 133 ticks. Ticks 1 to 80 raise the
        // bar to 80% at about 24 s, tick 81 sends the status request, and tick 130 hides the
        // panel. If a result sets counter to 115, the panel hides after 15 more ticks, about 4.5
        // s.
        c = new CountDownTimer(40000, 300) {
            public void onTick(long millisUntilFinished) {
                counter++;

                // Ticks 82 to 129 only advance counter, which leaves time for the status reply to
                // arrive.
                if (counter <= 80) {
                    progress_bar.setProgress(counter);
                    tv_progress.setText(String.valueOf(counter + "%"));
                } else if (counter == 81) {
                    try {
                        volleyCodeStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (counter == 130) {
                    ll_download_code.setVisibility(View.GONE);
                    // c already points at this timer because the field was reassigned when it was
                    // created.
                    c.cancel();
                }
            }

            // Nothing happens here, so the panel stays open if tick 130 is not reached before the
            // 40 s are up.
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Sends the nickname as a form POST. The reply must be JSON with an "error" key, and an empty
     * value means success, which shows the "success" text and starts the progress sequence.
     */
    public void volleyUploadCode() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        final StringRequest stringRequest = new StringRequest(Request.Method.POST, url_upload_code,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            // A missing "error" or "success" key throws JSONException and lands in
                            // the "JSON Error" toast.
                            if (res.getString("error").length() == 0){
                                Toast.makeText(ActivityNickName.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_upload_code.setVisibility(View.GONE);
                                ll_download_code.setVisibility(View.VISIBLE);
                                start_count_down();
                            } else {
                                Toast.makeText(ActivityNickName.this, "Error : " + res.getString("error") + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityNickName.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityNickName.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            // Volley calls this while it builds the body, so it sends the field values as they are
            // when the request runs.
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("device_id", st_device_id);
                params.put("nickname", st_nick_name);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    public void volleyCodeStatus() throws JSONException {
        // The id is URI-encoded before it is appended to the query string.
        JsonArrayRequest req = new JsonArrayRequest(url_get_code_status + Uri.encode(st_device_id), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    // Parsing json array response; the last object's action wins
                    jsonResponse = "";
                    st_response = "";
                    // Each element overwrites st_response, so only the last "action" counts. An
                    // empty array leaves it as "", which takes the failure branch.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        st_response = jsonObject.getString("action").trim();
                    }

                    // Only an exact "0", after trimming, counts as success; any other value,
                    // including "", is treated as a failure.
                    if (st_response.equals("0")) {
                        // Success
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        // The old player is released before a new one is made for the result
                        // sound, so only one player holds resources at a time.
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityNickName.this, R.raw.sound_success);
                        mPlayer.start();
                        // Setting 115 lets a tap dismiss the panel and makes the second timer
                        // reach 130, and so close the panel, 15 ticks later.
                        counter = 115;
                        progress_bar.setProgress(100);
                        tv_progress.setVisibility(View.GONE);
                        iv_success.setImageResource(R.drawable.icon_success);
                        iv_success.setVisibility(View.VISIBLE);
                    } else {
                        // Failed
                        if (mPlayer.isPlaying()) {
                            mPlayer.stop();
                        }
                        mPlayer.release();
                        mPlayer = MediaPlayer.create(ActivityNickName.this, R.raw.sound_failed);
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
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                    mPlayer.release();
                    mPlayer = MediaPlayer.create(ActivityNickName.this, R.raw.sound_failed);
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
                // A network error only shows a toast: no icon is shown, and the panel closes when
                // the timer reaches tick 130.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

// Adding request to request queue
        requestQueue.add(req);
    }
}
