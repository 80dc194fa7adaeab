/*
 * Runs a landscape remote-control screen for eight switchable devices. Tapping a device thumbnail
 * selects it and shows its on or off picture in the large icon. Tapping that icon flips the
 * device's state and posts a one-letter code to a web endpoint. A ten-character device id, kept in
 * the private "credential" preferences and set through the connect panel, must exist before
 * anything is sent; without it send_data opens that panel instead. All listeners share state
 * through fields: selected_dev_id picks a slot in the parallel device arrays, and data carries the
 * code from send_data into volleySendData.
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class IOTRemote extends AppCompatActivity {

    /**
     * The number in each view name does not match the array slot it selects; for example iv_3_bulb
     * selects slot 0 and iv_1_door selects slot 6.
     */
    ImageView iv_1_door, iv_2_gate, iv_3_bulb, iv_4_lock, iv_5_fan, iv_6_cooker, iv_7_hanger, iv_8_cradle;
    ImageView iv_icon, iv_menu;
    LinearLayout ll_connect;
    EditText et_dev_id;
    Button bt_connect;

    LinearLayout ll_logo;
    TextView tv_bt_id, tv_connection_message, tv_receive, tv_data_sent;
    Vibrator v;

    SharedPreferences sp;
    SharedPreferences.Editor et;
    /**
     * Every send is gated on this being exactly 10 characters long, so the empty default blocks
     * sending until an id is saved.
     */
    String st_device_id = "";

    private ProgressDialog pDialog;
    RequestQueue requestQueue;

    Animation slide_left_fast, slide_right_fast, slide_up;

    //input,dev_id

    String url_iot_update = "https://iot-host.example/device_code/iot/app_write_data.php";
    /**
     * Holds the last code passed to send_data. volleySendData copies it when the request is
     * built, so getParams and onResponse see the code of their own request.
     */
    String data = "";

    /**
     * Starts at 0, so the large icon acts on the bulb slot until another thumbnail is tapped.
     */
    int selected_dev_id = 0;

    /**
     * Slot order is bulb, lock, fan, cooker, hanger, cradle, door, gate, and the other device
     * arrays below use the same index. A new device needs an entry at the same index in all five
     * arrays, or reading one of them throws ArrayIndexOutOfBoundsException.
     */
    int[] device_off = {
            R.drawable.remote_bulb_off,
            R.drawable.remote_lock_off,
            R.drawable.remote_fan_off,
            R.drawable.remote_coocker_off,
            R.drawable.remote_hanger_off,
            R.drawable.remote_cradle_off,
            R.drawable.remote_door_locked,
            R.drawable.remote_gate_locked,
    };
    int[] device_on = {
            R.drawable.remote_bulb_on,
            R.drawable.remote_lock_on,
            R.drawable.remote_fan_on,
            R.drawable.remote_coocker_on,
            R.drawable.remote_hanger_on,
            R.drawable.remote_cradle_on,
            R.drawable.remote_door_unlocked,
            R.drawable.remote_gate_unlocked,
    };
    /**
     * Each slot's off code is the lowercase form of its on code; for example the fan in slot 2
     * sends "C" when switched on and "c" when switched off.
     */
    String[] device_off_data = {"a", "b", "c", "d", "e", "f", "g", "h"};
    String[] device_on_data = {"A", "B", "C", "D", "E", "F", "G", "H"};
    /**
     * Holds 0 for off and 1 for on. It is set only by local taps, never read from the server, and
     * starts at all zeros each time the activity is created.
     */
    int[] device_status = {0, 0, 0, 0, 0, 0, 0, 0};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.iot_remote);

        // The single queue that every request from volleySendData goes through.
        requestQueue = Volley.newRequestQueue(this);

        sp = getSharedPreferences("credential",
                Context.MODE_PRIVATE);

        // Defaults to an empty string, so on first launch the first icon tap opens the connect
        // panel.
        st_device_id = sp.getString("st_device_id", "");

        iv_1_door = (ImageView) findViewById(R.id.iv_1_door);
        iv_2_gate = (ImageView) findViewById(R.id.iv_2_gate);
        iv_3_bulb = (ImageView) findViewById(R.id.iv_3_bulb);
        iv_4_lock = (ImageView) findViewById(R.id.iv_4_lock);
        iv_5_fan = (ImageView) findViewById(R.id.iv_5_fan);
        iv_6_cooker = (ImageView) findViewById(R.id.iv_6_cooker);
        iv_7_hanger = (ImageView) findViewById(R.id.iv_7_hanger);
        iv_8_cradle = (ImageView) findViewById(R.id.iv_8_cradle);

        ll_connect = (LinearLayout) findViewById(R.id.ll_connect);
        et_dev_id = (EditText) findViewById(R.id.et_dev_id);
        bt_connect = (Button) findViewById(R.id.bt_connect);
        tv_bt_id = (TextView) findViewById(R.id.tv_bt_id);

        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);
        tv_bt_id = (TextView) findViewById(R.id.tv_bt_id);
        tv_connection_message = (TextView) findViewById(R.id.tv_connection_message);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        tv_data_sent = (TextView) findViewById(R.id.tv_data_sent);

        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The panel starts hidden, and the stored id is prefilled both in the edit field and in
        // the connected-device label.
        ll_connect.setVisibility(View.GONE);
        et_dev_id.setText(st_device_id);
        tv_bt_id.setText(st_device_id);
        tv_connection_message.setText("Connected Device : ");

        // The menu icon toggles the connect panel between shown and hidden.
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

        // Tapping anywhere on the panel background also hides it.
        ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_connect.setVisibility(View.GONE);
            }
        });

        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the length is checked after trimming and uppercasing. For example, "
                // ab12cd34ef " becomes "AB12CD34EF" and is accepted, while a 9- or 11-character
                // entry is refused with an error on the field.
                String new_id = et_dev_id.getText().toString().trim().toUpperCase();
                if (new_id.length() == 10) {
                    st_device_id = new_id;
                    et = sp.edit();
                    et.putString("st_device_id", st_device_id);
                    tv_bt_id.setText(st_device_id);
                    // commit writes synchronously, so st_device_id is stored before the panel
                    // closes.
                    et.commit();
                    ll_connect.setVisibility(View.GONE);
                    Toast.makeText(IOTRemote.this, "New Device ID updated", Toast.LENGTH_SHORT).show();
                } else {
                    et_dev_id.setError("Invalid Device ID");
                    Toast.makeText(IOTRemote.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each thumbnail listener follows one pattern: it records its slot and shows the picture
        // matching that slot's stored status, without sending anything.
        iv_3_bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 0;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_4_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 1;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_5_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 2;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_6_cooker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 3;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_7_hanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 4;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_8_cradle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 5;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_1_door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 6;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });
        iv_2_gate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected_dev_id = 7;
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                }
            }
        });

        // Found only after the thumbnail listeners are registered. This still works because the
        // listeners read it only when clicked, which happens after onCreate returns.
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a valid device id send_data only opens the connect panel, so nothing
                // flips. Otherwise the icon and device_status flip before the request is sent and
                // stay flipped whether or not the server accepts it.
                if (st_device_id.length() != 10) {
                    send_data("");
                    return;
                }
                // Example: with the bulb selected and off (status 0), a tap shows the bulb-on
                // picture, sets status to 1 and sends "A".
                if (device_status[selected_dev_id] == 0) {
                    iv_icon.setImageResource(device_on[selected_dev_id]);
                    device_status[selected_dev_id] = 1;
                    send_data(device_on_data[selected_dev_id]);
                } else {
                    iv_icon.setImageResource(device_off[selected_dev_id]);
                    device_status[selected_dev_id] = 0;
                    send_data(device_off_data[selected_dev_id]);
                }
            }
        });

        // The logo panel slides in each time the activity is created.
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);

        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);

    }

    @Override
    public void onBackPressed() {
        // setCancelable(false) means only the Yes or No buttons close the dialog, and only Yes
        // finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Action for "Cancel".
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stores the code in the data field only when the device id is valid. Otherwise it shows a
     * toast and opens the connect panel, and the code is dropped.
     */
    void send_data(String data) {
        if (st_device_id.length() == 10) {
            this.data = data;
            try {
                volleySendData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(IOTRemote.this, "Connect to your device", Toast.LENGTH_SHORT).show();
            ll_connect.setVisibility(View.VISIBLE);
        }
    }

    public void volleySendData() throws JSONException {
        // Captured when the request is built, so two quick taps that send "A" and then "a" each
        // post and confirm their own code, even though data is overwritten.
        final String sent = data;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_iot_update, new com.android.volley.Response.Listener<String>() {

            // Reassigned on each response; it is read only inside onResponse.
            org.json.JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                try {
                    res = new org.json.JSONObject(ServerResponse);
                    // A missing "error" key makes getString throw JSONException, which ends in the
                    // toast below. A non-empty error leaves tv_data_sent unchanged and shows
                    // nothing.
                    if (res.getString("error").length() == 0) {
                        tv_data_sent.setText(sent);
                    }
                } catch (org.json.JSONException e) {
                    Toast.makeText(IOTRemote.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(com.android.volley.VolleyError volleyError) {
                // Network and HTTP failures end here. The icon and device_status were already
                // flipped before sending and stay as they are.
                Toast.makeText(IOTRemote.this, "E: " + volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as a form-encoded POST body. st_device_id is read when Volley builds the
                // body, not when the request is queued, unlike the captured code.
                Map<String, String> params = new HashMap<>();
                params.put("input", sent);
                params.put("dev_id", st_device_id);
                return params;
            }
        };
        // Queues the request asynchronously. Volley delivers the response and error callbacks on
        // the main thread, which lets them touch views and show toasts.
        requestQueue.add(stringRequest);
    }

}
