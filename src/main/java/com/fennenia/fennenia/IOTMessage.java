/*
 * Shows the latest message sent by an IoT device by polling a server once a connect request sets
 * the device ID. Tapping connect stores a 10-character ID in preferences, builds the read URL and
 * starts m_Runnable on a Handler. The runnable ticks every second, adding a progress dot, and
 * every ninth tick issues a Volley JSON request. The response handler copies the last record into
 * fields and calls update_ui, which displays it, alerts on change and offers a map button.
 * progress_count and progress_message are shared by the runnable, update_ui and
 * volleyClearMessage, which posts an empty message to clear the server copy.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IOTMessage extends AppCompatActivity {

    ScrollView scroll_message;
    TextView tv_receive, tv_switch_auto_clear, tv_date;
    Switch swt_auto_open, swt_vibration, swt_auto_clear;
    Button bt_connect;
    ImageView iv_close, iv_clear, iv_message, iv_menu, iv_refresh, iv_map;
    FrameLayout frame_message;
    LinearLayout ll_connect;
    TextView tv_progress, tv_switch_title, tv_vibration;
    EditText et_dev_id;
    Vibrator v;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    /**
     * Coordinates of the last record, kept as the server's strings and only parsed in
     * isValidCoordinates.
     */
    String st_lat = "", st_lng = "";
    /**
     * The device ID is appended directly as the dev_id query value to form url_get_iot_data.
     */
    String st_device_id = "", url_base = "https://iot-service.example/code/iot/app_read_data.php?dev_id=";
    String url_iot_clear_message = "https://iot-service.example/code/iot/clear_message.php";
    /**
     * Stays empty until a valid ID is connected, which is also when polling starts, so no fetch
     * runs against it before then.
     */
    String url_get_iot_data = "";
    String jsonResponse = "";
    /**
     * old_message holds the message from the previous update, so update_ui can alert only when the
     * text changes.
     */
    String st_message="", old_message="";
    String progress_message = "", date="", time="";
    /**
     * Counts ticks from 0 to 8 between fetches and is written by the runnable, update_ui and
     * volleyClearMessage.
     */
    int progress_count = 0;
    boolean message_status=false;
    /**
     * mHandler stays null until the first connect, which is why onDestroy and the connect handler
     * check it.
     */
    Handler mHandler;
    RequestQueue requestQueue;
    Animation slide_left, slide_right, slide_up;

    //=======================ON CREATE ==========================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is forced, so the layout is only built for that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.iot_message);

        requestQueue = Volley.newRequestQueue(this);
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        // The saved ID only prefills the field below; polling does not begin until connect is
        // tapped.
        st_device_id = sp.getString("st_device_id", "");

        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        ll_connect = (LinearLayout) findViewById(R.id.ll_connect);
        et_dev_id = (EditText) findViewById(R.id.et_dev_id);
        bt_connect = (Button) findViewById(R.id.bt_connect);
        tv_date = (TextView) findViewById(R.id.tv_date);

        ll_connect.setVisibility(View.GONE);
        et_dev_id.setText(st_device_id);

        frame_message = (FrameLayout) findViewById(R.id.frame_message);
        scroll_message = (ScrollView) findViewById(R.id.scroll_message);

        tv_receive = (TextView) findViewById(R.id.tv_receive);
        swt_auto_open = (Switch) findViewById(R.id.swt_auto_open);
        swt_vibration = (Switch) findViewById(R.id.swt_vibration);
        swt_auto_clear = (Switch) findViewById(R.id.swt_auto_clear);
        tv_switch_title = (TextView) findViewById(R.id.tv_switch_title);
        tv_switch_auto_clear = (TextView) findViewById(R.id.tv_switch_auto_clear);
        tv_vibration = (TextView) findViewById(R.id.tv_vibration);


        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        iv_message = (ImageView) findViewById(R.id.iv_message);

        frame_message.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.GONE);
        tv_progress.setText("Device not connected");

        swt_auto_clear.setVisibility(View.GONE);
        swt_auto_open.setVisibility(View.GONE);
        // animations
        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right= AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up= AnimationUtils.loadAnimation(this, R.anim.slide_up);

        iv_map=(ImageView) findViewById(R.id.iv_map);
        // INVISIBLE rather than GONE keeps the icon's space so the layout does not shift when it
        // appears.
        iv_map.setVisibility(View.INVISIBLE);

        iv_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap(st_lat, st_lng);
            }
        });

        swt_vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tv_vibration.setText("Vibration : ON");
                }else{
                    tv_vibration.setText("Vibration : OFF");
                }
            }
        });


        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    volleyClearMessage();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ll_connect.getVisibility()==View.GONE){
                    ll_connect.setVisibility(View.VISIBLE);
                }else{
                    ll_connect.setVisibility(View.GONE);
                }

            }
        });

        // Tapping the panel background closes it, giving a second way to dismiss it besides the
        // menu icon.
        ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_connect.setVisibility(View.GONE);
            }
        });

        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed and upper-cased before the length check, e.g. " abc1234567 "
                // becomes "ABC1234567", exactly 10 characters, and is accepted.
                String new_id= et_dev_id.getText().toString().trim().toUpperCase();
                if(new_id.length()==10){
                    st_device_id = new_id;
                    url_get_iot_data = url_base + st_device_id;
                    // The callbacks queued on the old handler are removed first so that
                    // reconnecting does not leave two polling loops running.
                    if (mHandler != null) mHandler.removeCallbacks(m_Runnable);
                    mHandler= new Handler();
                    // Running the runnable directly gives an immediate first tick instead of
                    // waiting one second.
                    m_Runnable.run();
                    et = sp.edit();
                    et.putString("st_device_id", st_device_id);
                    // commit writes synchronously, so the ID is stored before the panel closes.
                    et.commit();
                    ll_connect.setVisibility(View.GONE);
                    Toast.makeText(IOTMessage.this, "Connecting to "+st_device_id, Toast.LENGTH_SHORT).show();
                }else{
                    et_dev_id.setError("Invalid Device ID");
                    Toast.makeText(IOTMessage.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }

            }
        });



    }

    public void volleyGetData() throws JSONException {
        Response.Listener<JSONArray> response_listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    jsonResponse = "";
                    // Each iteration overwrites the same fields, so only the last element of the
                    // array is kept; an empty array leaves the previous values and update_ui then
                    // sees no change.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        // A missing key makes getString throw, which skips update_ui and may leave
                        // fields partly updated from this record.
                        st_message = (jsonObject.getString("ch_1")+"\n"+ jsonObject.getString("ch_2")+ "\n" +jsonObject.getString("message"));
                        st_lat=(jsonObject.getString("lat"));
                        st_lng=(jsonObject.getString("lng"));
                        date=(jsonObject.getString("date"));
                        time=(jsonObject.getString("time"));
                    }
                    update_ui();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        };
        Response.ErrorListener error_listener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
        JsonArrayRequest req = new JsonArrayRequest(url_get_iot_data, response_listener, error_listener);
        requestQueue.add(req);
    }

    public void update_ui(){
        tv_date.setText("Message time : "+ date+"-"+time);
        // Resetting here clears the dots, so the progress text restarts only after a response was
        // parsed; a failed request leaves the dots growing from the old string.
        progress_count=0;
        progress_message="";
        // Each parsed record adds two newline characters, so length under 2 occurs only while
        // st_message is still empty from no record having been read.
        if(st_message.length()<2){
            tv_receive.setText("No Message Found");
            // Setting old_message here makes the change check below see equal strings, so the
            // empty state never alerts.
            old_message=st_message;
        }else{
            tv_receive.setText(st_message);
        }

        // The first message after launch always alerts because old_message starts empty.
        if(!st_message.equals(old_message)){
            if(swt_vibration.isChecked()){
                // A 300 ms one-shot vibration replaces the toast when the vibration switch is on.
                v.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE));
            }else{
                Toast.makeText(this, "New Message found", Toast.LENGTH_SHORT).show();
            }
        }

        // Once shown, the map icon is never hidden again, and slide_up replays on every update
        // with valid coordinates.
        if(isValidCoordinates(st_lat, st_lng)){
            iv_map.setVisibility(View.VISIBLE);
            iv_map.startAnimation(slide_up);
        }

        // important step to copy to old string
        old_message=st_message;
    }

    public void volleyClearMessage() throws JSONException {
        // Starting at 6 means two more dot ticks and then a fetch on the third tick, so the
        // cleared state shows sooner than the usual nine seconds.
        progress_count=6;
        tv_progress.setText("Deleting message...");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_iot_clear_message,
                new Response.Listener<String>() {
                    // The parsed reply is stored but not read; only a parse failure produces
                    // feedback.
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        try {
                            res = new JSONObject(ServerResponse);
                        } catch (JSONException e) {
                            Toast.makeText(IOTMessage.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(IOTMessage.this, "E: " + volleyError.toString(), Toast.LENGTH_LONG).show();
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // An empty message value for this device is what the server is asked to store,
                // which a later poll then reads as the cleared message.
                params.put("message", "");
                params.put("dev_id", st_device_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);

    }

// METHOD TO GET MY PRGRESSBAR RUNNABLE

    private final Runnable m_Runnable = new Runnable() {
        public void run()
        {
            // With the count reset to 0, ticks 1 through 8 each add a dot and the ninth tick
            // fetches, giving one request about every nine seconds.
            if(progress_count<8){
                progress_count++;
                progress_message=progress_message+".";
                tv_progress.setText(progress_message);
            }else{ // fetch data
                // Only the counter is reset here; the dots are cleared by update_ui when the
                // response arrives.
                progress_count=0;
                tv_progress.setText("reading DB");
                try {
                    volleyGetData(); // method that will callback to 'update_ui()' function
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The runnable always reposts itself, so it keeps running once started, whatever the
            // fetch result, until the screen is destroyed.
            IOTMessage.this.mHandler.postDelayed(m_Runnable,1000);
        }

    };

    @Override
    protected void onDestroy() {
        // Without removing the callbacks, the self-reposting runnable would keep the activity
        // referenced and keep sending requests after it closes.
        if (mHandler != null) mHandler.removeCallbacks(m_Runnable);
        super.onDestroy();
    }






    // METHOD TO CHECK COORDINATES VALIDATION
    private boolean isValidCoordinates(String st_lat, String st_lng) {
        try {
            // Both values must parse and fall within ±90 and ±180, e.g. "91" parses but fails the
            // range, while "abc" throws and shows a toast on every poll.
            double latitude = Double.parseDouble(st_lat);
            double longitude = Double.parseDouble(st_lng);
            return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid latitude or longitude format", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    private void openMap(String latitude, String longitude) {
        // The URL asks for directions from the current location to the stored coordinates, and
        // ACTION_VIEW lets the system choose the app that handles it.
        String url = "http://maps.google.com/maps?saddr=My Location&daddr=" + latitude + "," + longitude;

        // Create and start the intent to open the location in Google Maps
        Intent navIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(navIntent);

    }
    // Method to check if Google Maps app is installed on the device
    private boolean isGoogleMapsInstalled() {
        // The check works by asking for the package's info by name, where a NameNotFoundException
        // means the package is absent.
        PackageManager packageManager = getPackageManager();
        try {
            // Try to get the package info for the Google Maps app
            packageManager.getPackageInfo("com.google.android.apps.maps", PackageManager.GET_ACTIVITIES);
            return true; // Google Maps is installed
        } catch (PackageManager.NameNotFoundException e) {
            // Google Maps app is not installed
            return false;
        }
    }


}
