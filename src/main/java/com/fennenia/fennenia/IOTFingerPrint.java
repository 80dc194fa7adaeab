/*
 * Shows a portrait lock remote that posts single-letter commands to the same endpoint and device
 * ID as the fan remote. Unlocking needs a fingerprint check through the platform BiometricPrompt.
 * The screen starts locked and sends "L" at once. Tapping the lock icon starts authentication when
 * locked and relocks when unlocked. A successful scan clears the lock flag and sends "U", and a
 * rejected finger sends "W" and cancels the prompt. The icon view is shared with the up, down and
 * stop buttons, which step a 0 to 3 level and send it. They change the image but never the lock
 * flag.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Bundle;
import android.os.CancellationSignal;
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

public class IOTFingerPrint extends AppCompatActivity {


    SharedPreferences sp ;
    SharedPreferences.Editor et;
    RequestQueue requestQueue;
    Animation slide_left_fast, slide_right_fast, slide_up;
    Vibrator v;
    String st_device_id = "";

    /**
     * Lock state that decides what a tap on iv_icon does. Only a successful authentication sets it
     * to false, and onCreate and the relock tap set it to true.
     */
    boolean lock = true;
    ImageView iv_up, iv_down, iv_stop, iv_icon, iv_menu;
    LinearLayout ll_connect,ll_logo;
    TextView tv_bt_id, tv_data_sent, tv_connection_message;
    Button bt_fp;
    EditText et_dev_id ;
    Button bt_connect;

    String url_iot_update = "https://iot-service.example/code/iot/app_write_data.php" ;

    String data = "";
    private ProgressDialog pDialog;

    int selected_dev_id = 0;
    int mode_count = 0;
    /**
     * Bulb images for levels 0 to 3, shown in the same view as the lock image.
     */
    int[] device_on = {R.drawable.bulb_1, R.drawable.bulb_2,R.drawable.bulb_3,R.drawable.bulb_4};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.iot_finger_print);

        requestQueue = Volley.newRequestQueue(this);
        //hold credential
        sp = getSharedPreferences("credential", 0);
        // Read from the same "credential" file and key that the fan remote writes, so a saved ID
        // is shared by both screens.
        st_device_id = sp.getString("st_device_id","");

        //relate variables to layout elements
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
        iv_icon = findViewById(R.id.iv_icon);
        tv_data_sent = findViewById(R.id.tv_data_sent);

        // create object of Vibrator class and initialising the Vibrator
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //do not show connection panel
        ll_connect.setVisibility(View.GONE);

        //put id in the edit box
        et_dev_id.setText(st_device_id);
        tv_bt_id.setText(st_device_id);
        tv_connection_message.setText("Connected Device : ");

        // Every creation starts locked: the image, the flag and an "L" command. send_data drops
        // the "L" and opens the connect panel if no valid ID is stored yet.
        iv_icon.setImageResource(R.drawable.remote_lock_on);
        lock = true;
        Toast.makeText(this, "Click on Locker to Unlock", Toast.LENGTH_SHORT).show();
        send_data("L");

        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a valid ID, send_data("") shows the connect toast and panel, and no
                // authentication starts.
                if (st_device_id.length() != 10) { send_data(""); return; }
                if (lock)
                {
                    // When locked, the prompt opens only if the device reports a fingerprint
                    // feature. Otherwise a toast appears and the screen stays locked.
                    if (checkBiometricSupport()) {
                        authenticateUser();
                    }
                }
                else
                {
                    // When unlocked, a tap relocks right away without authentication and sends
                    // "L".
                    lock = true;
                    iv_icon.setImageResource(R.drawable.remote_lock_on);
                    send_data("L");
                }
            }
        });


        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_connect.getVisibility()== View.GONE){
                    ll_connect.setVisibility(View.VISIBLE);
                }
                else
                {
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
        // Saves a new ID under the same rules as the fan remote: trimmed, uppercased and exactly
        // 10 characters, written with a synchronous commit.
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String new_id = et_dev_id.getText().toString().trim().toUpperCase();
                if (new_id.length()==10)
                {
                    st_device_id = new_id;
                    et = sp.edit();
                    et.putString("st_device_id", st_device_id);
                    tv_bt_id.setText(st_device_id);
                    et.commit();
                    ll_connect.setVisibility(View.GONE);
                    Toast.makeText(IOTFingerPrint.this, "New Device ID updated", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    et_dev_id.setError("Invalid Device ID");
                    Toast.makeText(IOTFingerPrint.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (st_device_id.length() != 10) { send_data(""); return; }
                // The level buttons work whatever the lock state is. For example, from level 3
                // "up" stays at 3 and resends "3".
                if (mode_count < 3)
                    mode_count++;
                // This replaces the lock image with a bulb image, but lock keeps its value, so the
                // next icon tap still follows it.
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(""+mode_count);

            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (st_device_id.length() != 10) { send_data(""); return; }
                if (mode_count > 0)
                    mode_count--;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(""+mode_count);

            }
        });
        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (st_device_id.length() != 10) { send_data(""); return; }
                // Stop resets the level to 0 and shows the first bulb image.
                mode_count = 0;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(""+mode_count);
            }
        });

        slide_left_fast = AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this,R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
    }


    @Override
    public void onBackPressed() {
        // Back asks for confirmation in a dialog that cannot be cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
    void send_data(String command)
    {
        // Commands reach the network only with a 10-character ID. Otherwise the command is dropped
        // and the connect panel is shown.
        if (st_device_id.length()==10) {
            data = command;
            try {
                volleySendData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(this, "Connect to your device", Toast.LENGTH_SHORT).show();
            ll_connect.setVisibility(View.VISIBLE);
        }
    }
    public void volleySendData() throws JSONException {
        // Captured so that the params and the echo label match this request's command ("L", "U",
        // "W" or a level).
        final String sent = data;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_iot_update,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        try {
                            res = new JSONObject(ServerResponse);
                            // An empty "error" string in the JSON reply counts as acceptance, and
                            // only then is the command shown as sent. Malformed or keyless replies
                            // show a toast.
                            if (res.getString("error").length() == 0)
                            {
                                tv_data_sent.setText(sent);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(IOTFingerPrint.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(IOTFingerPrint.this, "E: " + volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("input", sent);
                // dev_id is read from the field when Volley builds the body, not when the request
                // is queued.
                params.put("dev_id", st_device_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);

    }
    /**
     * Signal for the prompt that is currently running. It is replaced on each authenticate call,
     * so the callbacks and onDestroy cancel the latest one.
     */
    private CancellationSignal cancellationSignal;

    /**
     * Checks only for the fingerprint system feature, and returns false with a toast when it is
     * absent.
     */
    private boolean checkBiometricSupport() {
        // Check if the device has fingerprint sensor
        PackageManager packageManager = getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            Toast.makeText(this, "Fingerprint authentication not supported", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void authenticateUser() {
        // This platform BiometricPrompt builder and getMainExecutor need API level 28 or later.
        // The negative button is required by the builder and here only shows a toast, so the lock
        // stays on.
        BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(this)
                .setTitle("Fingerprint Authentication")
                .setSubtitle("Authenticate using your fingerprint")
                .setDescription("Place your finger on the fingerprint sensor")
                .setNegativeButton("Cancel", getMainExecutor(), (dialogInterface, which) -> {
                    Toast.makeText(IOTFingerPrint.this, "Authentication cancelled", Toast.LENGTH_SHORT).show();
                })
                .build();

        // Callbacks run on the main executor, so they can update views and show toasts directly.
        biometricPrompt.authenticate(getCancellationSignal(), getMainExecutor(), getAuthenticationCallback());
    }

    private CancellationSignal getCancellationSignal() {
        // A new signal is created per attempt, because a cancelled CancellationSignal cannot be
        // reused.
        cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(() -> {
            // Every cancel of this signal repeats the unlock hint, whether the cancel comes from
            // an error, a rejected finger or onDestroy.
            Toast.makeText(IOTFingerPrint.this, "Click on Locker to Unlock", Toast.LENGTH_SHORT).show();
        });
        return cancellationSignal;
    }

    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // The lock stays on after an error. Cancelling the current signal also triggers
                // the unlock hint.
                Toast.makeText(IOTFingerPrint.this, "Authentication failed:" + errString, Toast.LENGTH_SHORT).show();
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Toast.makeText(IOTFingerPrint.this, "Authentication succeeded!", Toast.LENGTH_SHORT).show();
                iv_icon.setImageResource(R.drawable.remote_lock_off);
                // Unlocking happens only here, after the system confirms the fingerprint. "U" is
                // sent so the device can unlock too.
                lock = false;
                send_data("U");

            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(IOTFingerPrint.this, "Authentication failed", Toast.LENGTH_SHORT).show();
                // Sends "W" for a rejected finger, then cancels the prompt, so the user has to tap
                // the lock again for another try.
                send_data("W");
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
            }
        };
    }

    // Cancel the cancellationSignal when the activity is destroyed
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any authentication still running when the activity goes away.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
