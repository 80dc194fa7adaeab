/*
 * A landscape debug console that sends two-character command codes to a device, either as raw
 * bytes over a USB serial port or as form posts to an HTTP backend, and shows the sensor and
 * configuration values the device reports back. The field connection_mode picks the path: 0 means
 * no link, 1 means USB and 2 means WiFi. Once a link opens, m_Runnable reschedules itself every
 * second on mHandler. In USB mode it parses text that the serial reader thread appends to
 * tv_code_print. In WiFi mode it polls a JSON endpoint and uses check_online to choose a fast or
 * slow polling rate. USB permission requests go through UsbPermissionReceiver, which reports back
 * through the two listener methods at the end of the class.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UsbPermissionListener so the receiver built in onCreate can hand the permission
 * result back to this activity.
 */
public class ActivityDebug extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    /**
     * Preferences file "credential", read in onCreate for the saved device ID and user ID, and
     * written again after a successful WiFi connect.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    RequestQueue requestQueue;
    /**
     * Set once the USB handshake string has been written, so m_Runnable writes it at most once per
     * scan; the scan button clears it.
     */
    boolean is_signature_sent = false;
    /**
     * 0 = no link (send_data opens the chooser), 1 = USB serial, 2 = WiFi via HTTP; m_Runnable
     * stops rescheduling itself while it is 0.
     */
    int connection_mode = 0;
    /**
     * Text found between the first '<' and the first '>' of the USB receive buffer;
     * decode_usb_data reads its key=value pairs, and it keeps its old value when a poll finds no
     * complete frame.
     */
    String api_attachment = "";
    private SerialInputOutputManager serialIoManager;
    private UsbSerialPort serialPort;
    ImageView bt_connect_settings;
    EditText et_dev_id;
    Button bt_connect;
    LinearLayout ll_connect, ll_logo;
    TextView tv_bt_id, tv_connection_message;
    /**
     * Counts USB permission denials in a row; the scan button resets it to 0 and
     * onUsbPermissionDenied gives up when it reaches 3.
     */
    int i = 0;
    private UsbPermissionReceiver usbPermissionReceiver;
    private ExecutorService executorService;
    TextView tv_code_print;
    FrameLayout ll_download_code_usb;
    ImageView iv_usb_scan;
    TextView tv_download_usb;
    CardView bt_usb_scan;
    ImageView iv_usb_device, usb_menu_close;
    CardView bt_usb_upload;
    CardView bt_usb_device_scan;
    String st_read_signature = "";
    String st_usb_data = "";
    boolean usb_code_error = false;
    String st_uid = "";
    private UsbManager usbManager;
    String jsonResponse = "";
    private ProgressDialog pDialog;
    Handler mHandler;
    TextView tv_progress;
    /**
     * Tick counter shared by both modes of m_Runnable: it counts up to 3 while online or in USB
     * mode, and up to 30 while the WiFi device is offline.
     */
    int progress_count = 0;
    String progress_message = "";
    static final String ACTION_USB_PERMISSION = "com.fennenia.fennenia.ACTION_USB_PERMISSION";
    /**
     * Result of check_online for the WiFi device, which picks the fast (4 s) or slow (31 s)
     * polling cycle in m_Runnable.
     */
    boolean dev_status = true;
    CardView cv_sensor, cv_ultrasonic, cv_tsop;
    CardView cv_white_led_on, cv_white_led_off;
    CardView cv_red_led_on, cv_red_led_off;
    CardView cv_op_1_on, cv_op_1_off, cv_op_1_0, cv_op_1_90;
    CardView cv_op_2_on, cv_op_2_off, cv_op_2_0, cv_op_2_90;
    CardView cv_robot_f, cv_robot_b, cv_robot_l, cv_robot_r, cv_robot_s;
    CardView cv_lcd_c, cv_lcd_1, cv_lcd_2;
    CardView cv_rgb_1, cv_rgb_0, cv_rgb_2, cv_rgb_3, cv_rgb_4, cv_rgb_5, cv_rgb_6, cv_rgb_7, cv_rgb_8, cv_rgb_9;
    CardView cv_ev_h_off, cv_ev_h_on;
    CardView cv_ev_i_off, cv_ev_i_left, cv_ev_i_right;
    TextView tv_sensor_status, tv_ultrasonic_status, tv_tsop_status;
    TextView tv_in_1, tv_in_2, tv_ultrasonic, tv_tsop;
    Animation slide_up;
    TextView tv_dev_id, tv_code_swt, tv_ip, tv_bt, tv_wifi, tv_wifi_pw;
    /**
     * Hour and minute of the device's last report (c_) and of the phone clock (sys_); c_hh and
     * c_mm keep their previous values when a report has no usable time.
     */
    int c_hh, c_mm, sys_hh, sys_mm;
    Vibrator v;
    Animation slide_left_fast;
    Animation slide_right_fast;
    TextView tv_connect_mode;
    String st_in_1 = "", st_in_2 = "", st_ultrasonic = "", st_tsop = "";
    String st_dev_id = "", st_code_swt = "", st_ip = "", st_bt = "", st_wifi = "", st_wifi_pw = "";
    /**
     * st_last_message holds the last server message already shown, so the same message is toasted
     * only once.
     */
    String st_date = "", st_time = "", st_message = "", st_last_message = "", st_device_id = "";
    String url_iot_update = "https://api.example/code/iot/debug_write_data.php";
    String url_enable_debug = "https://api.example/code/iot/debug_enable.php";
    String url_iot_get = "https://api.example/code/iot/debug_read_data.php?dev_id=";
    TextView tv_data_sent;
    /**
     * Command waiting for volleySendData; getParams and the success echo read this shared field,
     * so a later send_data call replaces it.
     */
    String data = "";
    int selected_dev_id = 0, mode_count = 0;
    int[] device_on = {R.drawable.bulb_1, R.drawable.bulb_2, R.drawable.bulb_3, R.drawable.bulb_4};

    /**
     * One-second loop that drives both modes; each branch posts itself again, so it runs until
     * connection_mode becomes 0 or the callbacks are removed.
     */
    private final Runnable m_Runnable = new Runnable() {
        public void run() {
            if (connection_mode == 1) {
                // USB cycle from a fresh start: ticks 1–3 add dots, tick 4 writes the handshake,
                // tick 5 parses, then every fourth tick parses again (count returns to 0, three
                // dot ticks, parse).
                if (progress_count < 3) {
                    progress_count++;
                    progress_message = progress_message + ".";
                    tv_progress.setText(progress_message);
                } else {
                    // Right after the handshake is written progress_count stays at 3, so the very
                    // next tick comes back here and takes the parse branch.
                    if (!is_signature_sent) {
                        sendData("DBUG12345678");
                        is_signature_sent = true;
                    } else {
                        progress_message = "";
                        progress_count = 0;
                        // tv_code_print is the receive buffer, filled by startIoManager's
                        // listener. It is cleared only when a full <...> frame is found, so a
                        // frame split across reads keeps building until it is complete.
                        st_usb_data = tv_code_print.getText().toString().trim();
                        int startIndex = st_usb_data.indexOf('<');
                        int endIndex = st_usb_data.indexOf('>');
                        // Example: the buffer "xx<device_id=AB&debug_send_tsop=1>yy" gives
                        // api_attachment "device_id=AB&debug_send_tsop=1".
                        if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                            api_attachment = st_usb_data.substring(startIndex + 1, endIndex);
                            tv_code_print.setText("");
                        }
                        // Runs on every parse tick, even when no new frame arrived, so the views
                        // are refilled from the last api_attachment (or with empty strings before
                        // the first frame).
                        decode_usb_data();
                    }
                }
                mHandler.postDelayed(m_Runnable, 1000);
            } else if (connection_mode == 2) {
                // While the device is online, every fourth tick fetches fresh data; each fetch
                // runs check_online, which may switch to the slow branch below.
                if (dev_status) {
                    if (progress_count < 3) {
                        progress_count++;
                        progress_message = progress_message + ".";
                        tv_progress.setText(progress_message);
                    } else {
                        progress_message = "";
                        progress_count = 0;
                        try {
                            volleyGetData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    mHandler.postDelayed(m_Runnable, 1000);
                } else {
                    // Offline: one fetch every 31 ticks (count 0→30, then reset and fetch), so an
                    // idle device is polled less often until a report shows it is online again.
                    if (progress_count < 30) {
                        progress_count++;
                    } else {
                        progress_count = 0;
                        try {
                            volleyGetData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Shows the seconds left until the next fetch, e.g. progress_count 5 displays
                    // "offline (25)"; on the fetch tick it shows 30.
                    tv_progress.setText("offline (" + (30 - progress_count) + ")");
                    mHandler.postDelayed(m_Runnable, 1000);

                }
            }
        }
    };

    /**
     * Binds every view, reads the saved credentials, creates the request queue, USB manager,
     * permission receiver and a single-thread executor for the serial reader, then wires each
     * command card to send_data.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(R.layout.activity_debug);

        requestQueue = Volley.newRequestQueue(this);

        // Keys read: st_device_id pre-fills the WiFi device field; st_uid decides whether the raw
        // serial text is shown, and a missing value becomes "0".
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        st_device_id = sp.getString("st_device_id", "");
        st_uid = sp.getString("st_uid", "0");

        ll_connect = (LinearLayout) findViewById(R.id.ll_connect);
        et_dev_id = (EditText) findViewById(R.id.et_dev_id);
        bt_connect = (Button) findViewById(R.id.bt_connect);
        tv_bt_id = (TextView) findViewById(R.id.tv_bt_id);
        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);
        tv_bt_id = (TextView) findViewById(R.id.tv_bt_id);
        tv_connection_message = (TextView) findViewById(R.id.tv_connection_message);
        bt_connect_settings = (ImageView) findViewById(R.id.iv_menu);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        tv_sensor_status = (TextView) findViewById(R.id.tv_sensor_status);
        tv_ultrasonic_status = (TextView) findViewById(R.id.tv_ultrasonic_status);
        tv_tsop_status = (TextView) findViewById(R.id.tv_tsop_status);
        cv_sensor = (CardView) findViewById(R.id.cv_sensor);
        cv_ultrasonic = (CardView) findViewById(R.id.cv_ultrasonic);
        cv_tsop = (CardView) findViewById(R.id.cv_tsop);

        cv_white_led_on = (CardView) findViewById(R.id.cv_white_led_on);
        cv_white_led_off = (CardView) findViewById(R.id.cv_white_led_off);

        cv_red_led_on = (CardView) findViewById(R.id.cv_red_led_on);
        cv_red_led_off = (CardView) findViewById(R.id.cv_red_led_off);

        cv_op_1_on = (CardView) findViewById(R.id.cv_op_1_on);
        cv_op_1_off = (CardView) findViewById(R.id.cv_op_1_off);
        cv_op_1_0 = (CardView) findViewById(R.id.cv_op_1_0);
        cv_op_1_90 = (CardView) findViewById(R.id.cv_op_1_90);

        cv_op_2_on = (CardView) findViewById(R.id.cv_op_2_on);
        cv_op_2_off = (CardView) findViewById(R.id.cv_op_2_off);
        cv_op_2_0 = (CardView) findViewById(R.id.cv_op_2_0);
        cv_op_2_90 = (CardView) findViewById(R.id.cv_op_2_90);

        cv_robot_f = (CardView) findViewById(R.id.cv_robot_f);
        cv_robot_b = (CardView) findViewById(R.id.cv_robot_b);
        cv_robot_l = (CardView) findViewById(R.id.cv_robot_l);
        cv_robot_r = (CardView) findViewById(R.id.cv_robot_r);
        cv_robot_s = (CardView) findViewById(R.id.cv_robot_s);

        cv_lcd_c = (CardView) findViewById(R.id.cv_lcd_c);
        cv_lcd_1 = (CardView) findViewById(R.id.cv_lcd_1);
        cv_lcd_2 = (CardView) findViewById(R.id.cv_lcd_2);

        cv_rgb_0 = (CardView) findViewById(R.id.cv_rgb_0);
        cv_rgb_1 = (CardView) findViewById(R.id.cv_rgb_1);
        cv_rgb_2 = (CardView) findViewById(R.id.cv_rgb_2);
        cv_rgb_3 = (CardView) findViewById(R.id.cv_rgb_3);
        cv_rgb_4 = (CardView) findViewById(R.id.cv_rgb_4);
        cv_rgb_5 = (CardView) findViewById(R.id.cv_rgb_5);
        cv_rgb_6 = (CardView) findViewById(R.id.cv_rgb_6);
        cv_rgb_7 = (CardView) findViewById(R.id.cv_rgb_7);
        cv_rgb_8 = (CardView) findViewById(R.id.cv_rgb_8);
        cv_rgb_9 = (CardView) findViewById(R.id.cv_rgb_9);

        cv_ev_h_on = (CardView) findViewById(R.id.cv_ev_h_on);
        cv_ev_h_off = (CardView) findViewById(R.id.cv_ev_h_off);

        cv_ev_i_left = (CardView) findViewById(R.id.cv_ev_i_left);
        cv_ev_i_right = (CardView) findViewById(R.id.cv_ev_i_right);
        cv_ev_i_off = (CardView) findViewById(R.id.cv_ev_i_off);

        tv_in_1 = (TextView) findViewById(R.id.tv_in_1);
        tv_in_2 = (TextView) findViewById(R.id.tv_in_2);
        tv_ultrasonic = (TextView) findViewById(R.id.tv_ultrasonic);
        tv_tsop = (TextView) findViewById(R.id.tv_tsop);

        tv_dev_id = (TextView) findViewById(R.id.tv_dev_id);
        tv_code_swt = (TextView) findViewById(R.id.tv_code_swt);
        tv_ip = (TextView) findViewById(R.id.tv_ip);
        tv_bt = (TextView) findViewById(R.id.tv_bt);
        tv_wifi = (TextView) findViewById(R.id.tv_wifi);
        tv_wifi_pw = (TextView) findViewById(R.id.tv_wifi_pw);

        tv_connect_mode = (TextView) findViewById(R.id.tv_connect_mode);

        usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);

        // Gets this activity as listener; it is only registered for broadcasts later, in
        // checkUsbConnection.
        usbPermissionReceiver = new UsbPermissionReceiver(usbManager, this);
        // A single thread is enough because it runs only the SerialInputOutputManager read loop;
        // onDestroy shuts it down.
        executorService = Executors.newSingleThreadExecutor();

        ll_download_code_usb = (FrameLayout) findViewById(R.id.ll_download_code_usb);
        ll_download_code_usb.setVisibility(View.GONE);

        iv_usb_scan = (ImageView) findViewById(R.id.iv_usb_scan);
        iv_usb_device = (ImageView) findViewById(R.id.iv_usb_device);
        tv_download_usb = (TextView) findViewById(R.id.tv_download_usb);
        bt_usb_scan = (CardView) findViewById(R.id.bt_usb_scan);
        bt_usb_upload = (CardView) findViewById(R.id.bt_usb_upload);
        bt_usb_device_scan = (CardView) findViewById(R.id.bt_usb_device_scan);
        usb_menu_close = (ImageView) findViewById(R.id.usb_menu_close);
        tv_code_print = (TextView) findViewById(R.id.tv_code_print);

        tv_code_print.setVisibility(View.VISIBLE);
        bt_usb_upload.setVisibility(View.VISIBLE);
        bt_usb_upload.setVisibility(View.INVISIBLE);
        bt_usb_device_scan.setVisibility(View.INVISIBLE);

        // Only user ID "2" sees the raw serial buffer; the view still collects text while hidden,
        // because m_Runnable reads from it either way.
        if (st_uid.equals("2")) {
            tv_code_print.setVisibility(View.VISIBLE);
            Toast.makeText(this, "Admin Logged-in", Toast.LENGTH_SHORT).show();
        } else {
            tv_code_print.setVisibility(View.GONE);
        }

        // Long-press hides both the raw text and the USB panel; returning false lets any normal
        // long-click handling continue.
        tv_code_print.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                tv_code_print.setVisibility(View.GONE);
                ll_download_code_usb.setVisibility(View.GONE);
                return false;
            }
        });

        usb_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_download_code_usb.setVisibility(View.GONE);
            }
        });

        // A rescan stops the running loop and clears the handshake flag and retry counter, so the
        // new port gets a fresh handshake and three permission tries.
        bt_usb_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_signature_sent = false;
                if (mHandler != null) mHandler.removeCallbacks(m_Runnable);
                bt_usb_scan.setVisibility(View.VISIBLE);
                bt_usb_upload.setVisibility(View.INVISIBLE);
                i = 0;
                checkUsbConnection();
            }
        });

        bt_connect_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose_connection();
            }
        });

        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_connect_mode.setText("WiFi Mode");
                st_device_id = et_dev_id.getText().toString().trim().toUpperCase();
                // Only exactly 10 characters (after trimming and upper-casing) go to the server;
                // anything else drops back to mode 0.
                if (st_device_id.length() == 10) {
                    Toast.makeText(ActivityDebug.this, "Connecting to -> " + st_device_id, Toast.LENGTH_LONG).show();
                    try {
                        // Mode is set before the request; the polling loop starts only when
                        // volleyEnableDebug gets a success reply.
                        connection_mode = 2;
                        volleyEnableDebug();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    connection_mode = 0;
                    bt_connect.setError("Invalid Device ID");
                    Toast.makeText(ActivityDebug.this, "Invalid Device ID", Toast.LENGTH_SHORT).show();
                }


            }
        });

        ll_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_connect.setVisibility(View.GONE);
            }
        });

        // The three input cards are exclusive; the labels are set here locally and not confirmed
        // by the device.
        cv_sensor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("S1");
                tv_sensor_status.setText("ON");
                tv_ultrasonic_status.setText("OFF");
                tv_tsop_status.setText("OFF");
            }
        });

        cv_ultrasonic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("U1");
                tv_sensor_status.setText("OFF");
                tv_ultrasonic_status.setText("ON");
                tv_tsop_status.setText("OFF");
            }
        });

        cv_tsop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("T1");
                tv_sensor_status.setText("OFF");
                tv_ultrasonic_status.setText("OFF");
                tv_tsop_status.setText("ON");
            }
        });

        // Every card below only picks a command code; send_data routes it to USB or WiFi by
        // connection_mode.
        cv_white_led_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("W1");
            }
        });

        cv_white_led_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("W0");
            }
        });

        cv_red_led_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("B1");
            }
        });

        cv_red_led_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("B0");
            }
        });

        cv_op_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("11");
            }
        });
        cv_op_1_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("10");
            }
        });

        cv_op_1_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("1s");
            }
        });

        cv_op_1_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("1S");
            }
        });

        cv_op_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("21");
            }
        });
        cv_op_2_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("20");
            }
        });

        cv_op_2_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("2s");
            }
        });

        cv_op_2_90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("2S");
            }
        });

        cv_robot_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("RF");
            }
        });

        cv_robot_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("RB");
            }
        });

        cv_robot_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("RL");
            }
        });

        cv_robot_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("RR");
            }
        });

        cv_robot_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("RS");
            }
        });

        cv_lcd_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("L0");
            }
        });

        cv_lcd_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("L1");
            }
        });

        cv_lcd_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("L2");
            }
        });

        cv_rgb_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R0");
            }
        });

        cv_rgb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R1");
            }
        });

        cv_rgb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R2");
            }
        });

        cv_rgb_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R3");
            }
        });

        cv_rgb_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R4");
            }
        });

        cv_rgb_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R5");
            }
        });

        cv_rgb_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R6");
            }
        });

        cv_rgb_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R7");
            }
        });

        cv_rgb_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R8");
            }
        });

        cv_rgb_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("R9");
            }
        });

        cv_ev_h_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("H1");
            }
        });

        cv_ev_h_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("H0");
            }
        });

        cv_ev_i_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("IL");
            }
        });

        cv_ev_i_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("IR");
            }
        });

        cv_ev_i_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send_data("I0");
            }
        });

        tv_data_sent = (TextView) findViewById(R.id.tv_data_sent);
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // The WiFi panel starts hidden; choose_connection or a failed send_data makes it visible.
        ll_connect.setVisibility(View.GONE);
        et_dev_id.setText(st_device_id);
        tv_connection_message.setText("Connected Device : ");

        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);

        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
    }

    /**
     * Back asks for confirmation; only "Yes" finishes the activity, and the dialog cannot be
     * dismissed by touching outside it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityDebug.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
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

    /**
     * Teardown order: stop the loop, drop queued HTTP requests, close the port, then interrupt the
     * reader thread.
     */
    @Override
    protected void onDestroy() {
        if (mHandler != null) mHandler.removeCallbacks(m_Runnable);
        // The predicate accepts every request, so all pending Volley callbacks are dropped and
        // none runs after the activity is gone.
        requestQueue.cancelAll(request -> true);
        if (serialPort != null) {
            try {
                serialPort.close();
            } catch (IOException e) {
                Log.e("USB", "Error closing device", e);
            }
        }
        executorService.shutdownNow();
        super.onDestroy();
    }

    /**
     * Routes one command code by connection_mode; in USB mode the code is written as-is and
     * echoed, while in WiFi mode the echo waits for the server's reply.
     */
    void send_data(String string) {
        if (connection_mode == 0) {
            choose_connection();
            tv_connect_mode.setText("No Mode");
        } else if (connection_mode == 1) {
            sendData(string);
            tv_connect_mode.setText("USB Mode");
            tv_data_sent.setText(string);
        } else if (connection_mode == 2) {
            tv_connect_mode.setText("WiFi Mode");
            // tv_bt_id is set to the device ID only when volleyEnableDebug succeeds, so this
            // literal marks that no WiFi session has been enabled yet.
            if (tv_bt_id.getText().toString().trim().equals("XXXXXXXXXX")) {
                Toast.makeText(this, "Health Check-Up device not connected", Toast.LENGTH_SHORT).show();
            } else if (st_device_id.length() == 10) {
                data = string;
                try {
                    volleySendData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Enter valid Device ID", Toast.LENGTH_SHORT).show();
                ll_connect.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Posts the command held in data with the device ID; the echo into tv_data_sent happens only
     * when the server reply has an empty "error" string.
     */
    public void volleySendData() throws JSONException {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_iot_update, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                try {
                    res = new JSONObject(ServerResponse);
                    // A reply without an "error" key throws JSONException and shows the JSON error
                    // toast.
                    if (res.getString("error").length() == 0) {
                        tv_data_sent.setText(data);
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityDebug.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(ActivityDebug.this, "E: " + volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this to build the form body, and it reads the fields at that point.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("input", data);
                params.put("dev_id", st_device_id);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server to enable debug for st_device_id; on success it starts WiFi polling, saves
     * the ID and closes the connect panel.
     */
    public void volleyEnableDebug() throws JSONException {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_enable_debug, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                try {
                    res = new JSONObject(ServerResponse);
                    // Success means an empty "error" string; any other reply leaves the loop
                    // stopped, even though connection_mode was already set to 2 by the button.
                    if (res.getString("error").length() == 0) {
                        dev_status = true;
                        // Each success creates a new Handler, and run() is called directly so the
                        // first tick runs at once instead of after one second.
                        mHandler = new Handler();
                        m_Runnable.run();
                        // The ID is saved with commit(), a synchronous write, so the next onCreate
                        // pre-fills it.
                        et = sp.edit();
                        et.putString("st_device_id", st_device_id);
                        tv_bt_id.setText(st_device_id);
                        et.commit();
                        ll_connect.setVisibility(View.GONE);
                        connection_mode = 2;
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityDebug.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(ActivityDebug.this, "E: " + volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("dev_id", st_device_id);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * GETs the latest reports for the device as a JSON array, fills the status views, then updates
     * dev_status and shows any new server message.
     */
    public void volleyGetData() throws JSONException {
        // The device ID is encoded so it cannot inject further query parameters
        JsonArrayRequest req = new JsonArrayRequest(url_iot_get + Uri.encode(st_device_id),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            jsonResponse = "";
                            // Each element writes the same views, so with several rows the last
                            // one wins; an empty array changes nothing and check_online reuses the
                            // previous st_time.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                tv_in_1.setText("" + jsonObject.getString("ip_1"));
                                tv_in_2.setText("" + jsonObject.getString("ip_2"));
                                tv_ultrasonic.setText("" + jsonObject.getString("ultrasonic"));
                                tv_tsop.setText("" + jsonObject.getString("tsop"));
                                tv_dev_id.setText("" + jsonObject.getString("device_id"));
                                tv_code_swt.setText("" + jsonObject.getString("code_swt"));
                                tv_ip.setText("" + jsonObject.getString("ip_address"));
                                tv_bt.setText("" + jsonObject.getString("bt_address"));
                                tv_wifi.setText("" + jsonObject.getString("c_wifi"));
                                tv_wifi_pw.setText("" + jsonObject.getString("c_pw"));
                                st_date = jsonObject.getString("date");
                                st_time = jsonObject.getString("time");
                                st_message = jsonObject.getString("message");
                            }
                            // Runs after the loop so it sees the st_time from the last row.
                            check_online();
                            // Shows a toast only when the message text changes, e.g. "ok", "ok",
                            // "done" gives two toasts.
                            if (!st_message.equals(st_last_message)) {
                                st_last_message = st_message;
                                Toast.makeText(ActivityDebug.this, "" + st_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(req);
    }

    /**
     * Sets dev_status by comparing the device's report time with the phone clock to the minute,
     * without dates: the same hour within 2 minutes, or adjacent hours with a minute gap of 58 or
     * more, counts as online.
     */
    public void check_online() {
        Date date = new Date();
        // "kk" is the hour of day in 1–24 form and "mm" the minutes, both parsed to ints.
        String strDateFormat = "kk";
        String strDateFormat2 = "mm";
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
        sys_hh = Integer.parseInt(dateFormat.format(date));
        dateFormat = new SimpleDateFormat(strDateFormat2);
        sys_mm = Integer.parseInt(dateFormat.format(date));
        int diff = 0;
        // Keeps "HH:MM" from a longer time, e.g. "14:07:33" gives c_hh 14 and c_mm 7; a value of 2
        // or fewer characters leaves the old c_hh and c_mm in place.
        if (st_time.length() > 2) {
            st_time = st_time.substring(0, 5);
            c_hh = Integer.parseInt(st_time.substring(0, st_time.indexOf(':')));
            c_mm = Integer.parseInt(st_time.substring(st_time.indexOf(':') + 1));
        }
        // diff is the absolute minute gap, e.g. 7 vs 9 gives 2.
        if (c_mm > sys_mm) {
            diff = c_mm - sys_mm;
        } else {
            diff = sys_mm - c_mm;
        }
        // Examples: device 14:07 and phone 14:09 → online (diff 2). Device 13:59 and phone 14:00 →
        // sys_hh − c_hh = 1 and diff 59 → online. Device 14:00 and phone 14:05 → offline.
        if ((sys_hh == c_hh) && (diff <= 2)) {
            dev_status = true;
        } else if (((c_hh - sys_hh) == 1) && (diff >= 58)) {
            dev_status = true;
        } else if (((sys_hh - c_hh) == 1) && (diff >= 58)) {
            dev_status = true;
        } else {
            dev_status = false;
        }
    }

    /**
     * Probes for USB serial drivers. With none, it shows a failure dialog. Otherwise it takes the
     * first driver and either opens it at once or requests permission and waits for the listener
     * callback.
     */
    private void checkUsbConnection() {
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (availableDrivers.isEmpty()) {
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("USB Connection Failed").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.")
                    .setPositiveButton("Okay", (dialog, which) -> {
                        ll_download_code_usb.setVisibility(View.VISIBLE);
                        bt_usb_scan.setVisibility(View.VISIBLE);
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        } else {
            // Only the first detected driver is used, even when several devices are attached.
            UsbSerialDriver driver = availableDrivers.get(0);
            UsbDevice device = driver.getDevice();
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // A scan or retry before this one has registered the receiver already; that
            // registration is dropped first, so one answer reaches the receiver once.
            try {
                unregisterReceiver(usbPermissionReceiver);
            } catch (IllegalArgumentException e) {
                // the first request: nothing registered yet
            }
            // The flag overload of registerReceiver exists from API 33; there the receiver is
            // registered as not exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(usbPermissionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(usbPermissionReceiver, filter);
            }
            // The broadcast PendingIntent carries ACTION_USB_PERMISSION, which matches the filter
            // registered just above, so the system's answer reaches usbPermissionReceiver.
            PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
            // With permission already granted, no broadcast comes, so the port is opened directly
            // here.
            if (!usbManager.hasPermission(device)) {
                usbManager.requestPermission(device, permissionIntent);
            } else {
                openUsbConnection(driver);
            }
        }
    }

    /**
     * Opens the first port of the driver at 9600 baud, 8 data bits, 1 stop bit, no parity, starts
     * the reader, and starts m_Runnable in USB mode; an IOException rolls back to mode 0.
     */
    private void openUsbConnection(UsbSerialDriver driver) {
        iv_usb_scan.setImageResource(R.drawable.usb_success);
        // Mode is set before the open attempt; the catch block below resets it to 0 if opening
        // fails.
        connection_mode = 1;
        tv_connect_mode.setText("USB Mode");
        Toast.makeText(this, "USB Device Connected: " + driver.getDevice().getDeviceName(), Toast.LENGTH_SHORT).show();
        serialPort = driver.getPorts().get(0);
        try {
            serialPort.open(usbManager.openDevice(driver.getDevice()));
            serialPort.setParameters(9600, 8, 1, UsbSerialPort.PARITY_NONE);
            // The reader must be running before the loop starts, because the loop parses what the
            // reader appends.
            startIoManager();
            bt_usb_scan.setVisibility(View.INVISIBLE);
            // Each successful open creates a new Handler and runs the first tick at once.
            mHandler = new Handler();
            m_Runnable.run();
        } catch (IOException e) {
            connection_mode = 0;
            tv_connect_mode.setText("No Mode");
            Log.e("USB", "Error opening device", e);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            bt_usb_scan.setVisibility(View.VISIBLE);
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            Toast.makeText(this, "Error opening USB connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps serialPort in a SerialInputOutputManager that runs on executorService and appends each
     * received chunk to tv_code_print.
     */
    private void startIoManager() {
        serialIoManager = new SerialInputOutputManager(serialPort, new SerialInputOutputManager.Listener() {
            @Override
            public void onNewData(byte[] data) {
                // The listener runs on the executor thread, so the append is posted to the UI
                // thread; the bytes are decoded with the platform default charset.
                runOnUiThread(() -> tv_code_print.append(new String(data)));
            }

            @Override
            public void onRunError(Exception e) {
                Log.e("USB", "Error in IO Manager", e);
            }
        });
        executorService.submit(serialIoManager);
    }

    /**
     * Probes for drivers again before each write to detect a pulled cable; with none left it flags
     * usb_code_error and shows the reconnect dialog, otherwise it writes the string's bytes to the
     * open port.
     */
    private void sendData(String data) {
        List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(usbManager);
        if (availableDrivers.isEmpty()) {
            iv_usb_scan.setImageResource(R.drawable.usb_failed);
            bt_usb_scan.setVisibility(View.VISIBLE);
            bt_usb_upload.setVisibility(View.INVISIBLE);
            Toast.makeText(this, "Sorry! USB Disconnected", Toast.LENGTH_SHORT).show();
            usb_code_error = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("USB Connection Failed").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.")
                    .setPositiveButton("Okay", (dialog, which) -> {
                        ll_download_code_usb.setVisibility(View.VISIBLE);
                        bt_usb_scan.setVisibility(View.VISIBLE);
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        } else {
            tv_download_usb.setText("Uploading");
            try {
                // 1000 ms write timeout; an IOException is only logged, so the caller gets no
                // signal.
                serialPort.write(data.getBytes(), 1000);
            } catch (IOException e) {
                Log.e("USB", "Error sending data", e);
            }
        }
    }

    /**
     * Returns a random value from 10000000 to 99999999, always eight digits.
     */
    public String generateRandomEightDigitNumber() {
        Random random = new Random();
        // nextInt(90000000) gives 0–89999999, which added to 10000000 spans exactly the
        // eight-digit range.
        int randomNumber = 10000000 + random.nextInt(90000000);
        return "" + randomNumber;
    }

    /**
     * Reads the eight characters as two-digit operands at 0–1, 3–4 and 6–7 and single-digit
     * operators at 2 and 5; an even operator adds and an odd one multiplies, applied left to
     * right. Input of another length returns the fixed eight-character string, and a non-digit
     * makes parseInt throw NumberFormatException.
     */
    public String generate_signature(String eightDigitString) {
        if (eightDigitString.length() != 8) {
            return "00000000";
        }

        // Example "12345678": 12 and 45 with operator 3 (odd) gives 540; then operator 6 (even)
        // adds 78 for "618".
        int firstPart = Integer.parseInt(eightDigitString.substring(0, 2));
        int secondPart = Integer.parseInt(eightDigitString.substring(3, 5));
        int thirdPart = Integer.parseInt(eightDigitString.substring(6, 8));

        int op_1 = Integer.parseInt(eightDigitString.substring(2, 3));
        int op_2 = Integer.parseInt(eightDigitString.substring(5, 6));

        int result, final_result;
        if (op_1 % 2 == 0) {
            result = firstPart + secondPart;
        } else {
            result = firstPart * secondPart;
        }
        if (op_2 % 2 == 0) {
            final_result = result + thirdPart;
        } else {
            final_result = result * thirdPart;
        }

        String finalResultStr = String.valueOf(final_result);
        return finalResultStr;
    }


    /**
     * Called for a granted request; opens the port with the driver handed over by the receiver.
     */
    @Override
    public void onUsbPermissionGranted(UsbSerialDriver driver) {
        Toast.makeText(this, "USB Permission Granted", Toast.LENGTH_SHORT).show();
        openUsbConnection(driver);
    }

    /**
     * Retries the request after a denial: the first two denials (i = 1, 2) call checkUsbConnection
     * again, and the third shows the access-denied dialog.
     */
    @Override
    public void onUsbPermissionDenied() {
        i++;
        if (i < 3) {
            checkUsbConnection();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("USB Access Denied").setCancelable(false).setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard.\n\nIf the issue persists, try using a different USB cable and reconnect.")
                    .setPositiveButton("Okay", (dialog, which) -> {
                        ll_download_code_usb.setVisibility(View.VISIBLE);
                        bt_usb_scan.setVisibility(View.VISIBLE);
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * Checks a device ID or nickname and returns a message: empty, wrong length, spaces and
     * characters other than letters, digits, _ and - are rejected in that order. device_id is a
     * type selector here: type 2 requires exactly 10 characters, and any other type allows 3 to
     * 10.
     */
    public String validateString(String input, int device_id) {
        if (input == null || input.isEmpty()) {
            return "Error: Device-ID/Nickname should not be empty";
        }
        int length = input.length();
        if (device_id == 2) {
            if (length != 10) {
                return "Error: Ev Engine Device-ID must be 10 characters; no Nick-Name is allowed for Ev Engine.";
            }
        } else if (length < 3 || length > 10) {
            return "Error: Devcie-ID should be between 3 and 10 characters";
        }
        if (input.contains(" ")) {
            return "Error: Devcie-ID should not contain blank spaces";
        }
        if (!input.matches("[a-zA-Z0-9_-]+")) {
            return "Error: Devcie-ID should not contain special characters other than _ and -";
        }
        // After all checks pass, length 10 counts as a device ID and anything shorter as a
        // nickname, e.g. "ab_12" with type 1 gets the nickname message.
        if (length == 10) {
            return "Thank you! Your Device-ID needs to be verified";
        } else {
            return "Thank you! Your Device 'Nick-Name' needs to be verified";
        }
    }

    /**
     * The chooser opens the USB panel or the WiFi connect panel; Close only cancels. It does not
     * change connection_mode, which is set later when a link opens.
     */
    public void choose_connection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Debug Type").setCancelable(true).setMessage("\nUSB : Device Health-Checkup through USB\n\nWiFi : Device Health-Checkup through WiFi(Internet)")
                .setPositiveButton("USB Debug", (dialog, which) -> {
                    ll_download_code_usb.setVisibility(View.VISIBLE);
                    bt_usb_scan.setVisibility(View.VISIBLE);
                }).setNegativeButton("WiFi Debug", (dialog, which) -> ll_connect.setVisibility(View.VISIBLE)).setNeutralButton("Close", (dialog, which) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons are styled after show(), because AlertDialog.getButton returns null until the
        // dialog has been created.
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setBackgroundColor(Color.parseColor("#007CA2"));
        positiveButton.setTextColor(Color.WHITE);
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setBackgroundColor(Color.parseColor("#BD6937"));
        negativeButton.setTextColor(Color.WHITE);
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setBackgroundColor(Color.parseColor("#FF0000"));
        neutralButton.setTextColor(Color.WHITE);
    }

    /**
     * Returns the text after the first occurrence of key up to the next '&' or the end, or "" when
     * the key is absent. Example: data "device_id=AB12&debug_send_tsop=0" with key "device_id="
     * gives "AB12".
     */
    private String getValue(String data, String key) {
        int startIndex = data.indexOf(key);
        if (startIndex == -1) return "";
        startIndex += key.length();
        int endIndex = data.indexOf('&', startIndex);
        if (endIndex == -1) {
            endIndex = data.length();
        }
        return data.substring(startIndex, endIndex);
    }

    /**
     * Values taken from the last USB frame; only decode_usb_data writes them.
     */
    private String device_id, debug_send_ip_1, debug_send_ip_2, debug_replay_msg, debug_send_ultrasonic, debug_send_tsop, debug_send_code_swt, debug_send_wifi_name, debug_send_wifi_pw, debug_send_ip_address, debug_send_bt_address;

    /**
     * Fills the same status views that volleyGetData uses, but from the USB frame in
     * api_attachment; a missing key shows as an empty string.
     */
    public void decode_usb_data() {
        device_id = getValue(api_attachment, "device_id=");
        debug_send_ip_1 = getValue(api_attachment, "debug_send_ip_1=");
        debug_send_ip_2 = getValue(api_attachment, "debug_send_ip_2=");
        debug_replay_msg = getValue(api_attachment, "debug_replay_msg=");
        debug_send_ultrasonic = getValue(api_attachment, "debug_send_ultrasonic=");
        debug_send_tsop = getValue(api_attachment, "debug_send_tsop=");
        debug_send_code_swt = getValue(api_attachment, "debug_send_code_swt=");
        debug_send_wifi_name = getValue(api_attachment, "debug_send_wifi_name=");
        debug_send_wifi_pw = getValue(api_attachment, "debug_send_wifi_pw=");
        debug_send_ip_address = getValue(api_attachment, "debug_send_ip_address=");
        debug_send_bt_address = getValue(api_attachment, "debug_send_bt_address=");
        tv_dev_id.setText("" + device_id);
        tv_in_1.setText("" + debug_send_ip_1);
        tv_in_2.setText("" + debug_send_ip_2);
        // Toasts on every parse tick, about every four seconds, even when the message is empty or
        // unchanged.
        Toast.makeText(this, "" + debug_replay_msg, Toast.LENGTH_SHORT).show();
        tv_ultrasonic.setText("" + debug_send_ultrasonic);
        tv_tsop.setText("" + debug_send_tsop);
        tv_code_swt.setText("" + debug_send_code_swt);
        tv_wifi.setText("" + debug_send_wifi_name);
        tv_wifi_pw.setText("" + debug_send_wifi_pw);
        tv_ip.setText("" + debug_send_ip_address);
        tv_bt.setText("" + debug_send_bt_address);
    }

}
