/*
 * Landscape remote screen for a lift that sends one of three commands to the same web endpoint as
 * IOTLampControl: 2 for up, 1 for down, 0 for stop. The target is a 10-character device ID kept in
 * the shared "credential" preferences and editable through a connect panel that the menu icon
 * toggles. Each button sets mode_count, shows the matching lift image, and calls send_data.
 * send_data checks the ID and then runs volleySendData, which posts the value asynchronously and
 * echoes it on screen when the server reports no error.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IOTLiftControl extends AppCompatActivity {

    private ProgressDialog pDialog;
    RequestQueue requestQueue;

    ImageView iv_up, iv_down, iv_stop, iv_menu, iv_icon;
    LinearLayout ll_connect, ll_logo;
    EditText et_dev_id;
    Button bt_connect;
    TextView tv_bt_id, tv_connection_message, tv_data_sent;

    /**
     * Loaded from preferences in onCreate; only a value of exactly 10 characters lets a command be
     * sent.
     */
    String st_device_id = "";

    SharedPreferences sp;
    SharedPreferences.Editor et;

    String url_iot_update = "https://device-hub.example/iot/app_write_data.php";

    /**
     * Written by send_data just before volleySendData copies it into the request.
     */
    String data = "";

    /**
     * Here mode_count holds the last command code rather than a level: 0 stop, 1 down, 2 up.
     */
    int selected_dev_id = 0, mode_count = 0;

    Vibrator v;

    Animation slide_left_fast, slide_right_fast, slide_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.iot_lift_control);
        requestQueue = Volley.newRequestQueue(this);

        // This is the same preference name and key as the lamp screen, so both screens share one
        // saved device ID.
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_device_id = sp.getString("st_device_id", "");

        iv_up = findViewById(R.id.iv_up);
        iv_down = findViewById(R.id.iv_down);
        iv_stop = findViewById(R.id.iv_stop);
        ll_connect = findViewById(R.id.ll_connect);
        et_dev_id = findViewById(R.id.et_dev_id);
        bt_connect = findViewById(R.id.bt_connect);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        ll_logo = findViewById(R.id.ll_logo);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        iv_menu = findViewById(R.id.iv_menu);
        tv_data_sent = findViewById(R.id.tv_data_sent);

        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The panel opens from the menu icon, or from send_data when the ID is not valid.
        ll_connect.setVisibility(View.GONE);

        et_dev_id.setText(st_device_id);
        tv_bt_id.setText(st_device_id);
        tv_connection_message.setText("Connected Device : ");

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_connect.getVisibility() == View.GONE) {
                    ll_connect.setVisibility(View.VISIBLE);
                } else {
                    ll_connect.setVisibility(View.GONE);
                }
            }
        });
        ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_connect.setVisibility(View.GONE);
            }
        });

        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is normalised by trimming and upper-casing, and it must then be exactly
                // 10 characters; a 9-character entry is rejected with an error on the field, and
                // the stored ID stays as it was.
                String new_device_id = et_dev_id.getText().toString().trim().toUpperCase();
                if (new_device_id.length() == 10) {
                    st_device_id = new_device_id;
                    et = sp.edit();
                    et.putString("st_device_id", st_device_id);
                    tv_bt_id.setText(st_device_id);
                    // commit() is synchronous, so the preference is saved before the panel hides.
                    et.commit();
                    ll_connect.setVisibility(View.GONE);
                    Toast.makeText(IOTLiftControl.this, "New Device ID updated", Toast.LENGTH_SHORT).show();
                } else {
                    et_dev_id.setError("Invalid Device ID");
                    Toast.makeText(IOTLiftControl.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the lamp screen, no ID check happens here. The image switches before
                // send_data validates the ID, so the icon changes even when no request is sent.
                mode_count = 2;

                iv_icon.setImageResource(R.drawable.lift_up);

                // Concatenation sends the code as text, here "2".
                send_data("" + mode_count);
            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Down is code 1, sent as "1".
                mode_count = 1;

                iv_icon.setImageResource(R.drawable.lift_down);

                send_data("" + mode_count);
            }
        });
        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop is code 0, sent as "0".
                mode_count = 0;

                iv_icon.setImageResource(R.drawable.lift_stop);

                send_data("" + mode_count);
            }
        });

        // This lookup runs after the listeners are set up, but it is safe because the handlers
        // only use iv_icon once the user taps.
        iv_icon = findViewById(R.id.iv_icon);

        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);

        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Non-cancelable, so only the Yes button, which finishes the activity, or the No button,
        // which closes the dialog, can dismiss it.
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

    @Override
    protected void onResume() {
        super.onResume();

    }

    void send_data(String value) {
        // An ID length other than 10 means no request is made; the user is prompted and the
        // connect panel is opened instead.
        if (st_device_id.length() == 10) {
            data = value;
            try {
                volleySendData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Connect to your device", Toast.LENGTH_SHORT).show();
            ll_connect.setVisibility(View.VISIBLE);
        }
    }

    public void volleySendData() throws JSONException {
        // These are snapshots taken per request, so the POST carries the command and ID as they
        // were at the moment of the tap.
        final String input = data;
        final String dev_id = st_device_id;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_iot_update,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        try {
                            res = new JSONObject(ServerResponse);
                            // Success requires a JSON reply whose "error" value is an empty
                            // string; only then is the sent code shown. Unparsable JSON or a
                            // missing key shows a toast.
                            if (res.getString("error").length() == 0) {
                                tv_data_sent.setText(input);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(IOTLiftControl.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // This reports transport or HTTP failures using Volley's error
                        // description.
                        Toast.makeText(IOTLiftControl.this, "E: " + volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("input", input);
                params.put("dev_id", dev_id);
                return params;
            }
        };

        // The request runs asynchronously on Volley's queue, which was created once in onCreate.
        requestQueue.add(stringRequest);
    }

}
