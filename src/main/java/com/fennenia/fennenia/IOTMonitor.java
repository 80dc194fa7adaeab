/*
 * Polls a web endpoint once the user enters a device ID, and shows that device's two channel
 * values, each as a matching picture or as plain text. onCreate loads the saved ID, finds the
 * views and fills two parallel lookup lists. Pressing Connect builds the request URL, saves the ID
 * and starts m_Runnable on a Handler. The runnable reposts itself every second, animating dots in
 * a progress label and firing volleyGetData on every ninth run. The response fills st_image_1 and
 * st_image_2 and calls update_ui, which maps each value to a drawable through the lists or falls
 * back to showing the raw text.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IOTMonitor extends AppCompatActivity {
    ImageView iv_menu, iv_refresh, iv_image_1, iv_image_2;
    LinearLayout ll_connect, ll_ch_1, ll_ch_2;
    EditText et_dev_id;
    TextView tv_date, tv_progress, iv_value_1, iv_value_2;
    CardView cv_image_1, cv_image_2;
    Button bt_connect;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    /**
     * Normalised device ID; it is appended to url_base and kept in the "credential" preferences
     * under the key "st_device_id".
     */
    String st_device_id = "";
    String url_base = "https://iot-service.example/iot/app_read_data.php?dev_id=";
    /**
     * Full request URL, built only when Connect accepts an ID; volleyGetData reads it on every
     * fetch.
     */
    String url_get_iot_data = "";
    RequestQueue requestQueue;
    String jsonResponse = "";
    /**
     * Raw channel values from the latest response; update_ui reads them, and they keep their old
     * values when a response carries no elements.
     */
    String st_image_1 = "";
    String st_image_2 = "";
    String st_data_1 = "";
    String st_data_2 = "";
    /**
     * Created anew on each accepted Connect and used to post m_Runnable; it stays null until then,
     * so onDestroy and reconnects check it first.
     */
    Handler mHandler;
    String progress_message = "";
    /**
     * Counts runs since the last fetch, 0 to 8; when the runnable sees 8 it resets this and
     * progress_message and fetches.
     */
    int progress_count = 0;
    /**
     * Parallel lists: the title at index i names the drawable whose ID is at index i of
     * list_image_id, so update_ui can turn a channel string into an image.
     */
    ArrayList<String> list_image_title = new ArrayList<>();
    ArrayList<Integer> list_image_id = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iot_monitor);

        // Instantiate the RequestQueue.
        requestQueue = Volley.newRequestQueue(this);

        // retrieve the device id stored previously
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        // Empty on first launch, which leaves the input field blank.
        st_device_id = sp.getString("st_device_id", "");

        //reference UI elements
        iv_menu = findViewById(R.id.iv_menu);
        iv_refresh = findViewById(R.id.iv_refresh);
        iv_image_1 = findViewById(R.id.iv_image_1);
        iv_image_2 = findViewById(R.id.iv_image_2);
        ll_connect = findViewById(R.id.ll_connect);
        et_dev_id = findViewById(R.id.et_dev_id);
        bt_connect = findViewById(R.id.bt_connect);
        tv_date = findViewById(R.id.tv_date);
        // The connect panel starts hidden and is shown by the menu icon.
        ll_connect.setVisibility(View.GONE);
        tv_progress = findViewById(R.id.tv_progress);
        tv_progress.setText("Device not connected");
        iv_value_1 = findViewById(R.id.iv_value_1);
        iv_value_2 = findViewById(R.id.iv_value_2);
        cv_image_1 = findViewById(R.id.cv_image_1);
        cv_image_2 = findViewById(R.id.cv_image_2);
        // The text fallbacks stay hidden until update_ui finds a value that matches no known image
        // title.
        iv_value_1.setVisibility(View.GONE);
        iv_value_2.setVisibility(View.GONE);
        ll_ch_1 = findViewById(R.id.ll_ch_1);
        ll_ch_2 = findViewById(R.id.ll_ch_2);

        et_dev_id.setText(st_device_id);
        // Fills the lookup lists once per activity instance, before any response can reach
        // update_ui.
        update_image_list();

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the connect panel, so each tap of the menu icon shows or hides it.
                if (ll_connect.getVisibility() == View.GONE)
                    ll_connect.setVisibility(View.VISIBLE);
                else
                    ll_connect.setVisibility(View.GONE);
            }
        });

        ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the panel outside its child views closes it without connecting.
                ll_connect.setVisibility(View.GONE);
            }
        });

        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed and upper-cased before checking, so " ab12cd34ef " becomes
                // "AB12CD34EF" and passes the length test.
                st_device_id = et_dev_id.getText().toString().trim().toUpperCase();
                // Only the length is checked; any 10 characters are accepted.
                if (st_device_id.length() == 10) {
                    url_get_iot_data = url_base + st_device_id;
                    // stop the polling loop of an earlier connection
                    if (mHandler != null)
                        mHandler.removeCallbacks(m_Runnable);
                    // The no-argument Handler binds to the looper of the thread running this click
                    // handler, the main thread, so the runnable may touch views.
                    mHandler = new Handler();
                    // The first tick runs at once, inside this click; later ticks come from the
                    // runnable's own postDelayed.
                    m_Runnable.run();

                    et = sp.edit();
                    et.putString("st_device_id", st_device_id);
                    // commit writes the ID synchronously, so the next launch prefills it.
                    et.commit();

                    ll_connect.setVisibility(View.GONE);
                    Toast.makeText(IOTMonitor.this, "Connecting to " + st_device_id, Toast.LENGTH_SHORT).show();
                } else {
                    et_dev_id.setError("Invalid Device ID");
                    Toast.makeText(IOTMonitor.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        // Removes pending ticks so the runnable does not touch the views of a destroyed activity.
        if (mHandler != null)
            mHandler.removeCallbacks(m_Runnable);
        super.onDestroy();
    }


    private final Runnable m_Runnable = new Runnable() {
        public void run() {
            // Trace from a fresh count of 0: runs 1 to 8 add a dot each (up to "........"), and
            // run 9 sees 8, shows "connected" and fetches, so a request goes out about every nine
            // seconds.
            if (progress_count < 8) {
                progress_count++;
                progress_message = progress_message + ".";
                tv_progress.setText(progress_message);
            } else {
                progress_count = 0;
                progress_message = "";
                tv_progress.setText("connected");
                try {
                    // Only queues the request; the result arrives later through the Volley
                    // listeners.
                    volleyGetData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Reposted on every path, including after a fetch. Within this class the loop is
            // cancelled when Connect is pressed again or the activity is destroyed.
            IOTMonitor.this.mHandler.postDelayed(IOTMonitor.this.m_Runnable, 1000);
        }
    };


    public void volleyGetData() throws JSONException {
        // The URL-only JsonArrayRequest constructor issues a GET and expects a JSON array; Volley
        // delivers both listeners on the main thread.
        final JsonArrayRequest req = new JsonArrayRequest(url_get_iot_data, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    jsonResponse = "";
                    // Each element overwrites the date label and both channel values, so only the
                    // last element is shown; an empty array leaves the previous values and still
                    // refreshes the UI.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        // getString throws JSONException when a key is missing, which skips
                        // update_ui and shows the error toast; values set before the failing key
                        // are kept.
                        tv_date.setText("Time : " + jsonObject.getString("date") + "   (" + jsonObject.getString("time") + ")");
                        st_image_1 = jsonObject.getString("ch_1");
                        st_image_2 = jsonObject.getString("ch_2");
                    }
                    update_ui();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Do something when error occurred
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Add JsonArrayRequest to the RequestQueue
        requestQueue.add(req);
    }


    public void update_ui() {
        // When both channels are empty, both image cards stay visible with whatever image they
        // last held.
        if (st_image_1.length() == 0 && st_image_2.length() == 0) {
            ll_ch_1.setVisibility(View.VISIBLE);
            cv_image_1.setVisibility(View.VISIBLE);
            iv_value_1.setVisibility(View.GONE);

            ll_ch_2.setVisibility(View.VISIBLE);
            cv_image_2.setVisibility(View.VISIBLE);
            iv_value_2.setVisibility(View.GONE);
        } else {
            // Matching is case-insensitive because the titles are stored in lower case:
            // "IMG_FIRE_YES" becomes "img_fire_yes", found at index 2, and shows
            // R.drawable.img_fire_yes.
            if (list_image_title.contains(st_image_1.toLowerCase())) {
                ll_ch_1.setVisibility(View.VISIBLE);
                cv_image_1.setVisibility(View.VISIBLE);
                iv_value_1.setVisibility(View.GONE);
                iv_image_1.setImageResource(list_image_id.get(list_image_title.indexOf(st_image_1.toLowerCase())));
            } else {
                ll_ch_1.setVisibility(View.VISIBLE);
                cv_image_1.setVisibility(View.GONE);
                iv_value_1.setVisibility(View.VISIBLE);
                iv_value_1.setText(st_image_1);
            }

            if (list_image_title.contains(st_image_2.toLowerCase())) {
                ll_ch_2.setVisibility(View.VISIBLE);
                cv_image_2.setVisibility(View.VISIBLE);
                iv_value_2.setVisibility(View.GONE);
                iv_image_2.setImageResource(list_image_id.get(list_image_title.indexOf(st_image_2.toLowerCase())));
            } else {
                ll_ch_2.setVisibility(View.VISIBLE);
                cv_image_2.setVisibility(View.GONE);
                iv_value_2.setVisibility(View.VISIBLE);
                iv_value_2.setText(st_image_2);
            }
        }
    }


    /**
     * Both lists must have the same length and order, since update_ui takes an index from
     * list_image_title and reads list_image_id at it; indexOf returns the first match, so an
     * accidental duplicate title still maps to its first ID.
     */
    public void update_image_list() {
        list_image_title.add("img_light_yes");
        list_image_title.add("img_light_no");
        list_image_title.add("img_fire_yes");
        list_image_title.add("img_fire_no");
        list_image_title.add("img_rain_yes");
        list_image_title.add("img_rain_no");
        list_image_title.add("img_sound_yes");
        list_image_title.add("img_sound_no");
        list_image_title.add("img_temperature_high");
        list_image_title.add("img_temperature_low");
        list_image_title.add("img_cry_yes");
        list_image_title.add("img_cry_no");
        list_image_title.add("img_smoke_yes");
        list_image_title.add("img_smoke_no");
        list_image_title.add("img_alcohol_yes");
        list_image_title.add("img_alcohol_no");
        list_image_title.add("img_pollution_yes");
        list_image_title.add("img_pollution_no");
        list_image_title.add("img_lpg_yes");
        list_image_title.add("img_lpg_no");

        list_image_title.add("img_pump_on");
        list_image_title.add("img_pump_off");
        list_image_title.add("img_light_on");
        list_image_title.add("img_light_off");
        list_image_title.add("img_fan_on");
        list_image_title.add("img_fan_off");

        list_image_title.add("img_won");
        list_image_title.add("img_post_yes");
        list_image_title.add("img_post_no");
        list_image_title.add("img_hanger_open");
        list_image_title.add("img_hanger_close");
        list_image_title.add("img_gate_open");
        list_image_title.add("img_gate_close");
        list_image_title.add("img_door_open");
        list_image_title.add("img_door_close");

        list_image_title.add("img_dustbin_yes");
        list_image_title.add("img_dustbin_no");
        list_image_title.add("img_alert");
        list_image_title.add("img_parking_yes");
        list_image_title.add("img_parking_no");


        // Drawable IDs, added in the same order as the titles above; a new image needs one entry
        // in each list at the same position.
        list_image_id.add(R.drawable.img_light_yes);
        list_image_id.add(R.drawable.img_light_no);
        list_image_id.add(R.drawable.img_fire_yes);
        list_image_id.add(R.drawable.img_fire_no);
        list_image_id.add(R.drawable.img_rain_yes);
        list_image_id.add(R.drawable.img_rain_no);
        list_image_id.add(R.drawable.img_sound_yes);
        list_image_id.add(R.drawable.img_sound_no);
        list_image_id.add(R.drawable.img_temperature_high);
        list_image_id.add(R.drawable.img_temperature_low);
        list_image_id.add(R.drawable.img_cry_yes);
        list_image_id.add(R.drawable.img_cry_no);
        list_image_id.add(R.drawable.img_smoke_yes);
        list_image_id.add(R.drawable.img_smoke_no);
        list_image_id.add(R.drawable.img_alcohol_yes);
        list_image_id.add(R.drawable.img_alcohol_no);
        list_image_id.add(R.drawable.img_pollution_yes);
        list_image_id.add(R.drawable.img_pollution_no);
        list_image_id.add(R.drawable.img_lpg_yes);
        list_image_id.add(R.drawable.img_lpg_no);

        list_image_id.add(R.drawable.img_pump_on);
        list_image_id.add(R.drawable.img_pump_off);
        list_image_id.add(R.drawable.img_light_on);
        list_image_id.add(R.drawable.img_light_off);
        list_image_id.add(R.drawable.img_fan_on);
        list_image_id.add(R.drawable.img_fan_off);

        list_image_id.add(R.drawable.img_won);
        list_image_id.add(R.drawable.img_post_yes);
        list_image_id.add(R.drawable.img_post_no);
        list_image_id.add(R.drawable.img_hanger_open);
        list_image_id.add(R.drawable.img_hanger_close);
        list_image_id.add(R.drawable.img_gate_open);
        list_image_id.add(R.drawable.img_gate_close);
        list_image_id.add(R.drawable.img_door_open);
        list_image_id.add(R.drawable.img_door_close);

        list_image_id.add(R.drawable.img_dustbin_yes);
        list_image_id.add(R.drawable.img_dustbin_no);
        list_image_id.add(R.drawable.img_alert);
        list_image_id.add(R.drawable.img_parking_yes);
        list_image_id.add(R.drawable.img_parking_no);
    }

}
