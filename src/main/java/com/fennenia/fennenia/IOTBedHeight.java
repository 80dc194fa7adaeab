/*
 * Acts as a landscape remote for a bed's height, posting a level from 0 to 3 to a web endpoint
 * together with a device id. The id is a 10-character code kept in the "credential" preferences
 * and edited in a panel opened from the menu icon. Up, down and stop change the shared counter
 * mode_count, swap the picture to the matching drawable and call send_data. send_data posts only
 * when a valid id is set and otherwise opens the connect panel. The last level the server accepts
 * is echoed on screen.
 */
package com.fennenia.fennenia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

public class IOTBedHeight extends AppCompatActivity {
    ImageView iv_up,iv_down,iv_icon,iv_stop,iv_menu;
    private ProgressDialog pDialog;
    Animation slide_up, slide_left_fast, slide_right_fast;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    EditText et_dev_id;
    String st_device_id="";
    Button bt_connect;
    TextView tv_bt_id, tv_connection_message,tv_data_sent;
    LinearLayout ll_connect,ll_logo;
    RequestQueue requestQueue;
    String url_iot_update="https://iot-backend.example/tinker_code/iot/app_write_data.php";
    String data="";
    int selected_dev_id =0;
    /**
     * The current level stays within 0 to 3, so it always indexes device_on, which holds one
     * picture per level.
     */
    int mode_count=0;
    Vibrator v;
    int [] device_on={R.drawable.bed_1,R.drawable.bed_2,R.drawable.bed_3,R.drawable.bed_4};

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.iot_bedheight);
        requestQueue= Volley.newRequestQueue(this);
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        st_device_id=sp.getString("st_device_id","");

        iv_up=(ImageView)findViewById(R.id.iv_up);
        iv_down=(ImageView)findViewById(R.id.iv_down);
        iv_icon =(ImageView)findViewById(R.id.iv_icon);
        iv_stop =(ImageView)findViewById(R.id.iv_stop);

        ll_connect =(LinearLayout)findViewById(R.id.ll_connect);
        et_dev_id =(EditText)findViewById(R.id.et_dev_id);
        bt_connect =(Button)findViewById(R.id.bt_connect);
        tv_bt_id =(TextView)findViewById(R.id.tv_bt_id);
        ll_logo =(LinearLayout) findViewById(R.id.ll_logo);
        tv_bt_id =(TextView) findViewById(R.id.tv_bt_id);
        tv_connection_message=(TextView) findViewById(R.id.tv_connection_message);
        iv_menu=(ImageView) findViewById(R.id.iv_menu);
        tv_data_sent=(TextView) findViewById(R.id.tv_data_sent);
        v=(Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The connect panel starts hidden. It appears from the menu icon, or from send_data when
        // no valid id is stored.
        ll_connect.setVisibility(View.GONE);
        et_dev_id.setText(st_device_id);
        tv_bt_id.setText(st_device_id);
        tv_connection_message.setText("Connected Device : ");

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ll_connect.getVisibility()==View.GONE){
                    ll_connect.setVisibility(View.VISIBLE);
                }
                else{
                    ll_connect.setVisibility(View.GONE);
                }
            }
        });
        ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the panel closes it, just as a successful connect does.
                ll_connect.setVisibility(View.GONE);
            }
        });
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The id is trimmed and upper-cased before the check, so " ab12cd34ef " is saved as
               // "AB12CD34EF". Only exactly ten characters are accepted, the same length send_data
               // checks.
               String new_id = et_dev_id.getText().toString().trim().toUpperCase();
                if (new_id.length() == 10) {
                    st_device_id = new_id;
                    et = sp.edit();
                    et.putString("st_device_id", st_device_id);
                    tv_bt_id.setText(st_device_id);
                    // commit writes synchronously, so the id is stored before the toast shows, and
                    // the in-memory st_device_id is already set for the next send.
                    et.commit();
                    ll_connect.setVisibility(View.GONE);
                    Toast.makeText(IOTBedHeight.this, "New Device ID updated", Toast.LENGTH_SHORT).show();
                } else {
                    et_dev_id.setError("Invalid Device ID");
                    Toast.makeText(IOTBedHeight.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }
            }
        });
        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a valid id the level is left unchanged, and send_data only prompts the
                // user to connect a device.
                if (st_device_id.length() != 10) { send_data(""); return; }
                // The level is capped at 3, so a press at level 3 still sends "3" again.
                if(mode_count<3)        mode_count++;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(""+mode_count);
            }
        });

        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (st_device_id.length() != 10) { send_data(""); return; }
                // The level is floored at 0, so repeated presses at the bottom resend "0".
                if(mode_count>0)       mode_count--;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(""+mode_count);
            }
        });

        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (st_device_id.length() != 10) { send_data(""); return; }
                // Stop drops straight to level 0 from any level.
                mode_count=0;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(""+mode_count);
            }
        });

        // Animation
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);

    }

    /**
     * Asks before leaving. setCancelable(false) means back or an outside tap cannot dismiss the
     * dialog, so one of the two buttons must be chosen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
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
     * Every command passes through this check. With a ten-character id the value is stored in data
     * and posted; otherwise a toast asks the user to connect and the connect panel opens.
     */
    void send_data(String string){
        if(st_device_id.length()==10) {
            data = string;
            try {
                volleySendData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else{
            Toast.makeText(IOTBedHeight.this, "Connect to your device", Toast.LENGTH_SHORT).show();
            ll_connect.setVisibility(View.VISIBLE);
        }
    }
    public void volleySendData() throws JSONException {
        // The level is copied into a final local, so the params and the success display use this
        // press's value even if a later press changes data before this request completes.
        final String sent_data = data;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_iot_update,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        try {
                            res = new JSONObject(ServerResponse);
                            // Only an empty "error" field updates the echoed level. A non-empty
                            // one is dropped without any message.
                            if (res.getString("error").length() == 0) {
                                tv_data_sent.setText(sent_data);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(IOTBedHeight.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(IOTBedHeight.this, "E: "+volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Both values are sent as form fields: input is the level digit and dev_id is the
                // stored device id.
                params.put("input", sent_data);
                params.put("dev_id", st_device_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
}
