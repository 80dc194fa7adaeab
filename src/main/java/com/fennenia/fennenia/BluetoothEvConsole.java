/*
 * Turns a landscape control screen into a one-character command sender over a Bluetooth RFCOMM
 * socket. Each control updates its own images and the "0"/"1" tags that hold its state, then
 * passes a single letter or digit to send_data, which writes it only while deviceConnected is
 * true. Connect runs connect_bluetooth: after TIME_OUT it runs BTinit on the UI thread to find the
 * paired device whose address equals the stored DEVICE_ADDRESS, then runs BTconnect on a worker
 * thread and, on success, starts beginListenForData back on the UI thread. The address lives under
 * DEVICE_ADDRESS in the "credential" preferences, is re-read on each resume and is cleared by
 * Disconnect. The stopThread flag is shared by the listener thread, closeSocket and Disconnect,
 * and it ends the read loop.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class BluetoothEvConsole extends AppCompatActivity {
    /**
     * Toggle state for these views is kept in their tags as the strings "0" and "1" and read with
     * String.valueOf(getTag()). A view with no tag reads as "null", which is not "0", so its first
     * tap takes the "off" branch.
     */
    ImageView iv_up, iv_down, iv_stop, iv_menu,
            iv_steering, iv_brake, iv_reverse,
            iv_gear, iv_flash, iv_hazard,
            iv_low, iv_high,iv_left, iv_right,
            iv_horn, iv_horn_2, iv_swt_1, iv_swt_2;

    /**
     * Tap areas for gear, steering and the second brake target; only their click listeners and the
     * steering image they rotate carry state.
     */
    LinearLayout ll_front,
            ll_left_1, ll_left_2,
            ll_right_1, ll_right_2,
            ll_gear_eco, ll_gear_normal, ll_gear_sport,
            ll_menu, ll_logo, ll_brake_2;

    Button bt_connect, bt_scan, bt_disconnect;


    /**
     * Preferences named "credential" opened in private mode (0); the DEVICE_ADDRESS key written by
     * Disconnect and read by onResume and connect_bluetooth is the only key used here.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    TextView tv_bt_id, tv_connection_message, tv_data_sent;

    /**
     * Set only by BTinit when a bonded device's address matches DEVICE_ADDRESS; BTconnect relies
     * on it being non-null.
     */
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    Vibrator v;
    /**
     * Replaced with a new 1024-byte array each time beginListenForData starts.
     */
    byte[] buffer;

    int bufferPosition;
    /**
     * stopThread is written by the UI thread and by the listener thread. Only beginListenForData
     * sets it to false; closeSocket, Disconnect and the listener's own read-error path set it to
     * true. menu_status mirrors whether ll_menu is visible.
     */
    boolean stopThread, menu_status = false;
    /**
     * Empty after Disconnect and whenever nothing is stored; connect_bluetooth refuses any value
     * shorter than 5 characters, so the empty string never reaches BTinit.
     */
    String DEVICE_ADDRESS = "";
    /**
     * Service UUID passed to createRfcommSocketToServiceRecord; the remote device must offer a
     * service record with this UUID or connect() fails.
     */
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    Animation slide_left_fast, slide_right_fast, slide_up;
    /**
     * Gate for send_data. Set true only on the UI thread after BTconnect succeeds, and back to
     * false by Disconnect, by the start of a new attempt once BTinit succeeds, and by a read error
     * in the listener.
     */
    boolean deviceConnected = false;
    /**
     * Created fresh for each connection attempt and non-cancelable, so the user cannot tap
     * controls while BTinit and BTconnect run; every path out of the attempt dismisses it.
     */
    private ProgressDialog pDialog;

    private static int TIME_OUT = 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  set landscape
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_ev_console);
        // Mode 0 is MODE_PRIVATE.
        sp = getSharedPreferences("credential", 0);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo = findViewById(R.id.ll_logo);
        tv_data_sent = findViewById(R.id.tv_data_sent);
        // Only ll_logo is animated at start; the three menu buttons get slide_right_fast when the
        // menu opens.
        ll_logo.startAnimation(slide_left_fast);
        iv_up = findViewById(R.id.iv_up);
        iv_down = findViewById(R.id.iv_down);
        iv_stop = findViewById(R.id.iv_stop);
        iv_swt_1 = findViewById(R.id.iv_swt_1);
        iv_swt_2 = findViewById(R.id.iv_swt_2);
        iv_flash = findViewById(R.id.iv_flash);
        iv_hazard = findViewById(R.id.iv_hazard);
        iv_horn = findViewById(R.id.iv_horn);
        iv_horn_2 = findViewById(R.id.iv_horn_2);
        iv_steering = findViewById(R.id.iv_steering);
        iv_reverse = findViewById(R.id.iv_reverse);
        iv_brake = findViewById(R.id.iv_brake);
        ll_brake_2 = findViewById(R.id.ll_brake_2);
        iv_high = findViewById(R.id.iv_high);
        iv_low = findViewById(R.id.iv_low);
        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);
        iv_gear = findViewById(R.id.iv_gear);
        ll_left_1 = findViewById(R.id.ll_left_1);
        ll_left_2 = findViewById(R.id.ll_left_2);
        ll_right_1 = findViewById(R.id.ll_right_1);
        ll_right_2 = findViewById(R.id.ll_right_2);
        ll_front = findViewById(R.id.ll_front);

        ll_gear_eco = findViewById(R.id.ll_gear_eco);
        ll_gear_normal = findViewById(R.id.ll_gear_normal);
        ll_gear_sport = findViewById(R.id.ll_gear_sport);
        // Used by send_data for a 50 ms pulse on a successful write and a 200 ms pulse when
        // nothing was sent or the write failed; VibrationEffect needs API 26 or later.
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        ll_menu = findViewById(R.id.ll_menu);
        bt_connect = findViewById(R.id.bt_connect);
        bt_scan = findViewById(R.id.bt_scan);
        bt_disconnect = findViewById(R.id.bt_disconnect);
        // Hidden at start to match menu_status being false.
        ll_menu.setVisibility(View.GONE);
        iv_menu = findViewById(R.id.iv_menu);
        // Placeholder only: onResume runs after onCreate and replaces it with the stored address,
        // which may be empty.
        tv_bt_id.setText("00:00:00:00:00:00");


        // Gear selectors send "1" (eco), "2" (normal) and "3" (sport) and only change the gear
        // image; no tag is kept, so tapping the same gear again resends its digit.
        ll_gear_eco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gear.setImageResource(R.drawable.ev_gear_eco);
                send_data("1");
            }
        });
        ll_gear_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gear.setImageResource(R.drawable.ev_gear_normal);
                send_data("2");
            }
        });
        ll_gear_sport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_gear.setImageResource(R.drawable.ev_gear_sport);
                send_data("3");
            }
        });
        // Both left tap areas do the same thing: turn the wheel image to -40 degrees, release
        // brake and reverse through fun_steering_setup, and send "L". The right areas mirror this
        // with +40 degrees and "R", and ll_front centres the wheel and sends "F".
        ll_left_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_steering.setRotation(-40f);
                fun_steering_setup();
                send_data("L");
            }
        });
        ll_left_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_steering.setRotation(-40f);
                fun_steering_setup();
                send_data("L");
            }
        });
        ll_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_steering.setRotation(40f);
                fun_steering_setup();
                send_data("R");
            }
        });
        ll_right_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_steering.setRotation(40f);
                fun_steering_setup();
                send_data("R");
            }
        });
        ll_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_steering.setRotation(0f);
                fun_steering_setup();
                send_data("F");
            }
        });
        // High and low beam are exclusive and both cancel flash. Tapping high while off lights it,
        // darkens low and sends "U"; tapping it while lit turns both beams off and sends "W", the
        // same command low uses to turn off.
        iv_high.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_flash.setImageResource(R.drawable.ev_flash_off);
                iv_flash.setTag("0");
                if (String.valueOf(iv_high.getTag()).equals("0")) {
                    iv_high.setImageResource(R.drawable.ev_high_on);
                    iv_high.setTag("1");
                    iv_low.setImageResource(R.drawable.ev_low_off);
                    iv_low.setTag("0");
                    send_data("U");
                } else {
                    iv_high.setImageResource(R.drawable.ev_high_off);
                    iv_high.setTag("0");
                    iv_low.setImageResource(R.drawable.ev_low_off);
                    iv_low.setTag("0");
                    send_data("W");
                }
            }
        });
        // Mirror of the high-beam handler: off sends "V" and lights low only, lit sends "W" and
        // clears both beams. Either branch first clears flash, so flash never stays on alongside a
        // beam.
        iv_low.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_flash.setImageResource(R.drawable.ev_flash_off);
                iv_flash.setTag("0");
                if (String.valueOf(iv_low.getTag()).equals("0")) {
                    iv_high.setImageResource(R.drawable.ev_high_off);
                    iv_high.setTag("0");
                    iv_low.setImageResource(R.drawable.ev_low_on);
                    iv_low.setTag("1");
                    send_data("V");
                } else {
                    iv_high.setImageResource(R.drawable.ev_high_off);
                    iv_high.setTag("0");
                    iv_low.setImageResource(R.drawable.ev_low_off);
                    iv_low.setTag("0");
                    send_data("W");
                }
            }
        });
        // Indicators are exclusive and both cancel hazard: left off sends "X" and clears right,
        // left lit sends "Z" and clears both. The right handler uses "Y" for on and the same "Z"
        // for off.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_hazard.setImageResource(R.drawable.ev_hazard_off);
                iv_hazard.setTag("0");

                if (String.valueOf(iv_left.getTag()).equals("0")) {
                    iv_left.setImageResource(R.drawable.ev_left_on);
                    iv_left.setTag("1");
                    iv_right.setImageResource(R.drawable.ev_right_off);
                    iv_right.setTag("0");
                    send_data("X");
                } else {
                    iv_left.setImageResource(R.drawable.ev_left_off);
                    iv_left.setTag("0");
                    iv_right.setImageResource(R.drawable.ev_right_off);
                    iv_right.setTag("0");
                    send_data("Z");

                }
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_hazard.setImageResource(R.drawable.ev_hazard_off);
                iv_hazard.setTag("0");
                if (String.valueOf(iv_right.getTag()).equals("0")) {
                    iv_left.setImageResource(R.drawable.ev_left_off);
                    iv_left.setTag("0");
                    iv_right.setImageResource(R.drawable.ev_right_on);
                    iv_right.setTag("1");
                    send_data("Y");
                } else {
                    iv_left.setImageResource(R.drawable.ev_left_off);
                    iv_left.setTag("0");
                    iv_right.setImageResource(R.drawable.ev_right_off);
                    iv_right.setTag("0");
                    send_data("Z");
                }
            }
        });
        // Two independent switches: the first sends "D" when turned on and "d" when turned off,
        // the second "E" and "e".
        iv_swt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (String.valueOf(iv_swt_1.getTag()).equals("0")) {
                    iv_swt_1.setImageResource(R.drawable.ev_switch_on);
                    iv_swt_1.setTag("1");

                    send_data("D");
                } else {
                    iv_swt_1.setImageResource(R.drawable.ev_switch_off);
                    iv_swt_1.setTag("0");
                    send_data("d");
                }
            }
        });
        iv_swt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (String.valueOf(iv_swt_2.getTag()).equals("0")) {
                    iv_swt_2.setImageResource(R.drawable.ev_switch_on);
                    iv_swt_2.setTag("1");

                    send_data("E");
                } else {
                    iv_swt_2.setImageResource(R.drawable.ev_switch_off);
                    iv_swt_2.setTag("0");
                    send_data("e");
                }
            }
        });
        // Brake is not a toggle: every tap sends "S", sets the brake tag to "1", greys and centres
        // the wheel and clears reverse. ll_brake_2 repeats exactly this.
        iv_brake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_brake.setImageResource(R.drawable.ev_brake_on);
                iv_brake.setTag("1");
                iv_steering.setImageResource(R.drawable.ev_steering_off);
                iv_steering.setRotation(0f);
                iv_reverse.setImageResource(R.drawable.ev_rev_off);
                iv_reverse.setTag("0");
                send_data("S");
            }
        });
        ll_brake_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_brake.setImageResource(R.drawable.ev_brake_on);
                iv_brake.setTag("1");
                iv_steering.setImageResource(R.drawable.ev_steering_off);
                iv_steering.setRotation(0f);
                iv_reverse.setImageResource(R.drawable.ev_rev_off);
                iv_reverse.setTag("0");
                send_data("S");
            }
        });
        // Reverse toggles on its tag. Turning on sends "B", releases the brake and centres the
        // wheel; turning off sends "S", the brake command, and shows the brake engaged, so leaving
        // reverse always leaves the brake applied.
        iv_reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (String.valueOf(iv_reverse.getTag()).equals("0")) {
                    iv_reverse.setImageResource(R.drawable.ev_rev_on);
                    iv_reverse.setTag("1");
                    iv_steering.setImageResource(R.drawable.ev_steering_off);
                    iv_steering.setRotation(0f);
                    iv_brake.setImageResource(R.drawable.ev_brake_off);
                    iv_brake.setTag("0");
                    send_data("B");
                } else {
                    iv_reverse.setImageResource(R.drawable.ev_rev_off);
                    iv_reverse.setTag("0");
                    iv_brake.setImageResource(R.drawable.ev_brake_on);
                    iv_brake.setTag("1");
                    send_data("S");
                }
            }
        });
        // Hazard sends "I" to turn on and "i" to turn off, and both branches clear the left and
        // right indicators, so hazard and indicators are never shown lit together.
        iv_hazard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (String.valueOf(iv_hazard.getTag()).equals("0")) {
                    iv_hazard.setImageResource(R.drawable.ev_hazard_on);
                    iv_hazard.setTag("1");
                    iv_left.setImageResource(R.drawable.ev_left_off);
                    iv_left.setTag("0");
                    iv_right.setImageResource(R.drawable.ev_right_off);
                    iv_right.setTag("0");
                    send_data("I");
                } else {
                    iv_hazard.setImageResource(R.drawable.ev_hazard_off);
                    iv_hazard.setTag("0");
                    iv_left.setImageResource(R.drawable.ev_left_off);
                    iv_left.setTag("0");
                    iv_right.setImageResource(R.drawable.ev_right_off);
                    iv_right.setTag("0");
                    send_data("i");
                }
            }
        });
        // Flash sends "G" on and "g" off, and both branches clear high and low beam, keeping flash
        // exclusive with the beams the same way the beam handlers cancel flash.
        iv_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (String.valueOf(iv_flash.getTag()).equals("0")) {
                    iv_flash.setImageResource(R.drawable.ev_flash_on);
                    iv_flash.setTag("1");
                    iv_high.setImageResource(R.drawable.ev_high_off);
                    iv_high.setTag("0");
                    iv_low.setImageResource(R.drawable.ev_low_off);
                    iv_low.setTag("0");
                    send_data("G");
                } else {
                    iv_flash.setImageResource(R.drawable.ev_flash_off);
                    iv_flash.setTag("0");
                    iv_high.setImageResource(R.drawable.ev_high_off);
                    iv_high.setTag("0");
                    iv_low.setImageResource(R.drawable.ev_low_off);
                    iv_low.setTag("0");
                    send_data("g");
                }
            }
        });
        // Two horn buttons share the commands "H" and "h". Turning one on darkens the other and
        // resets its tag to "0", so at most one shows lit; tapping the second while the first is
        // lit sends "H" again without an "h" in between.
        iv_horn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (String.valueOf(iv_horn.getTag()).equals("0")) {
                    iv_horn.setImageResource(R.drawable.ev_horn_2_on);
                    iv_horn.setTag("1");
                    send_data("H");
                    iv_horn_2.setImageResource(R.drawable.ev_horn_off);
                    iv_horn_2.setTag("0");
                } else {
                    iv_horn.setImageResource(R.drawable.ev_horn_2_off);
                    iv_horn.setTag("0");
                    send_data("h");
                }
            }
        });
        iv_horn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (String.valueOf(iv_horn_2.getTag()).equals("0")) {
                    iv_horn_2.setImageResource(R.drawable.ev_horn_on);
                    iv_horn_2.setTag("1");
                    send_data("H");
                    iv_horn.setImageResource(R.drawable.ev_horn_2_off);
                    iv_horn.setTag("0");
                } else {
                    iv_horn_2.setImageResource(R.drawable.ev_horn_off);
                    iv_horn_2.setTag("0");
                    send_data("h");
                }
            }
        });
        // Up, down and stop send "4", "5" and "6"; each highlights its own icon and darkens the
        // other two, and no tag is kept, so repeated taps resend.
        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_up.setImageResource(R.drawable.icon_up);
                iv_down.setImageResource(R.drawable.icon_down_off);
                iv_stop.setImageResource(R.drawable.icon_pause_off);
                send_data("4");
            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_up.setImageResource(R.drawable.icon_up_off);
                iv_down.setImageResource(R.drawable.icon_down);
                iv_stop.setImageResource(R.drawable.icon_pause_off);
                send_data("5");
            }
        });
        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_up.setImageResource(R.drawable.icon_up_off);
                iv_down.setImageResource(R.drawable.icon_down_off);
                iv_stop.setImageResource(R.drawable.icon_pause_on);
                send_data("6");
            }
        });
        // Opens or closes the connection menu based on menu_status; the three menu buttons below
        // each close the menu themselves and reset menu_status before acting.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!menu_status) {
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_connect.startAnimation(slide_right_fast);
                    bt_disconnect.startAnimation(slide_right_fast);
                    bt_scan.startAnimation(slide_right_fast);
                    menu_status = true;
                } else {
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    ll_menu.clearAnimation();
                    menu_status = false;
                }
            }
        });
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                connect_bluetooth();
            }
        });
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                // Opens BluetoothList; when it finishes, onResume re-reads DEVICE_ADDRESS from
                // preferences and shows it.
                Intent i = new Intent(BluetoothEvConsole.this, BluetoothList.class);
                startActivity(i);
            }
        });
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                // stopThread is set before the streams and socket close so the listener's read
                // error on the closed socket is treated as a requested stop and does not report
                // "Connection Failed!!". When not connected the closes are skipped, but the stored
                // address is still cleared.
                if (deviceConnected) {
                    stopThread = true;
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        socket.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected = false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                // Writing an empty address makes the next Connect stop at the length check in
                // connect_bluetooth until a device is chosen again; commit writes synchronously.
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", DEVICE_ADDRESS);
                et.commit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Non-cancelable confirmation, so only Yes or No closes the dialog; Yes finishes the
        // activity, which leads to onDestroy closing the socket.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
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
        sp = getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }
    @Override
    protected void onDestroy() {
        closeSocket();
        super.onDestroy();
    }
    /**
     * Runs on the UI thread from connect_bluetooth. Returns true only when the adapter exists, is
     * enabled and a bonded device's address equals DEVICE_ADDRESS exactly, storing that device in
     * the device field for BTconnect.
     */
    public boolean BTinit()
    {
        boolean found=false;
        BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null)//Checks if the device supports bluetooth
        {
            Toast.makeText(getApplicationContext(),"Device doesnt Support Bluetooth",Toast.LENGTH_SHORT).show();
            return found;
        }
        if(!bluetoothAdapter.isEnabled())//Check if bluetooth is enabled. If not prompt user to enable it
        {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The enable prompt is started without waiting for the user's answer, so this
            // attempt ends here and Connect can be pressed again once the adapter is on.
            startActivityForResult(enableAdapter,0);
            return found;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        if(bondedDevices.isEmpty()) //Checks for paired bluetooth devices
        {
            Toast.makeText(getApplicationContext(),"Please Pair the Device first",Toast.LENGTH_SHORT).show();
        }
        else
        {
            for (BluetoothDevice iterator : bondedDevices)
            {
                // The match is an exact, case-sensitive string comparison, and the loop stops at
                // the first bonded device that matches.
                if(iterator.getAddress().equals(DEVICE_ADDRESS))
                {
                    device=iterator;
                    found=true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Runs on a worker thread and needs device to be set by a successful BTinit. Returns false if
     * socket creation or connect() throws an IOException; a null device throws a
     * NullPointerException instead, which the caller catches with its result still false.
     */
    public boolean BTconnect()
    {
        boolean connected=true;
        // Closing first ends any earlier listener loop (closeSocket sets stopThread) and releases
        // the previous socket before a new one is made.
        closeSocket();
        try {
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID); //Creates a socket to handle the outgoing connection
            socket.connect();
        } catch(IOException e) {
            e.printStackTrace();
            connected=false;
            // Releases the half-opened socket so a failed attempt leaves nothing open.
            closeSocket();
        }
        // A failure in either getter below is only logged and leaves connected true.
        if(connected)
        {
            try {
                outputStream=socket.getOutputStream(); //gets the output stream of the socket
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream=socket.getInputStream();//gets the input stream of the socket
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return connected;
    }

    /**
     * Sets stopThread and closes the socket, which makes pending stream calls on it fail; safe to
     * call before any socket exists because of the null check.
     */
    private void closeSocket() {
        stopThread = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be called on the UI thread, since new Handler() binds to the calling thread's looper
     * and the error message below is posted through it. Resets stopThread to false, then starts a
     * thread that polls available() and reads only what is already waiting.
     */
    void beginListenForData() {
        final Handler handler = new Handler();
        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (!Thread.currentThread().isInterrupted() && !stopThread) {
                    try {
                        // available() does not block, so the loop spins until bytes arrive,
                        // stopThread becomes true or the thread is interrupted.
                        int byteCount = inputStream.available();
                        if (byteCount > 0) {
                            byte[] rawBytes = new byte[byteCount];
                            // byteCount bytes are requested; read may return fewer, and the
                            // decoded string then covers the whole array including unread zero
                            // bytes.
                            inputStream.read(rawBytes);
                            final String string = new String(rawBytes, "UTF-8");
                            handler.post(new Runnable() {
                                public void run() {
                                }
                            });
                        }
                    } catch (IOException e) {
                        // A read error, for example after the socket is closed, ends the loop
                        // instead of repeating the failing read. One while still connected means
                        // the link was lost.
                        if (!stopThread) {
                            deviceConnected = false;
                            handler.post(new Runnable() {
                                public void run() {
                                    tv_connection_message.setText("Connection Failed!!");
                                    tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                }
                            });
                        }
                        stopThread = true;
                    }
                }
            }
        });
        thread.start();
    }


    /**
     * Starts a connection attempt for the stored address. Short addresses stop here with a toast;
     * otherwise the progress dialog is shown and the real work is posted to run after TIME_OUT.
     */
    void connect_bluetooth() {
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
        if (DEVICE_ADDRESS == null) {
            Toast.makeText(this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else if (DEVICE_ADDRESS.length() < 5) {
            Toast.makeText(this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else {
            tv_connection_message.setText("Connecting... ");
            pDialog = new ProgressDialog(BluetoothEvConsole.this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();

            Handler handler = new Handler();
            Runnable thread = new Runnable() {
                public void run() {
                    try {
                        // BTinit returns false when there is no adapter, the adapter is off, no
                        // paired device, or no paired address equal to DEVICE_ADDRESS. In each of
                        // those cases the failure text is shown and the dialog is dismissed.
                        if (BTinit()) {
                            // The failure text is written before connecting on purpose: the worker
                            // thread only replaces it when BTconnect succeeds, so a failed connect
                            // leaves "Connection Failed!!" in red with deviceConnected false.
                            tv_connection_message.setText("Connection Failed!!");
                            deviceConnected = false;
                            tv_bt_id.setText(DEVICE_ADDRESS);
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));

                            // connect() blocks until the link is up or fails, so BTconnect runs on
                            // a thread of its own. Its result is shown back on the UI thread, where
                            // beginListenForData must start.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean result = false;
                                    try {
                                        result = BTconnect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    final boolean connected = result;
                                    // UI views, deviceConnected and the listener's Handler must
                                    // all be touched on the UI thread, so the result is handed
                                    // back through runOnUiThread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connected) {
                                                deviceConnected = true;
                                                beginListenForData();
                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));

                                                // On both outcomes the dialog is dismissed only if
                                                // still showing, which ends the non-cancelable wait.
                                                if (pDialog.isShowing()) pDialog.dismiss();
                                            }
                                            else
                                            {
                                                if (pDialog.isShowing()) pDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }).start();

                        }
                        else
                        {
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing()) pDialog.dismiss();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pDialog.isShowing()) pDialog.dismiss();
                    }
                }
            };

            // Handler() binds to the main looper here, so this Runnable runs on the UI thread one
            // TIME_OUT (1000 ms) later. Returning from the click first lets the progress dialog be
            // drawn before BTinit holds this same thread.
            handler.postDelayed(thread, TIME_OUT);
        }
    }


    /**
     * Writes the command only while deviceConnected is true; otherwise it still shows the command,
     * vibrates 200 ms and puts "EV Engine Not connected" in the ID text. For example
     * send_data("L") writes the single byte for 'L' through getBytes(). A failed write leaves
     * deviceConnected true, so later taps try to write again.
     */
    void send_data(String s) {
        if (deviceConnected) {
            tv_data_sent.setText(s);
            // String.concat returns a new string and leaves s unchanged.
            s.concat("\n");
            try {
                outputStream.write(s.getBytes());
                v.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (IOException e) {
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                tv_bt_id.setText("EV Engine Not connected");
                e.printStackTrace();
            }
        } else {
            tv_data_sent.setText(s);
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
            tv_bt_id.setText("EV Engine Not connected");
        }
    }

    /**
     * Shared by every steering tap: lights the wheel image and clears the reverse and brake tags
     * to "0", so the next reverse tap takes its "turn on" branch.
     */
    public void fun_steering_setup() {
        iv_steering.setImageResource(R.drawable.ev_steering);
        iv_reverse.setImageResource(R.drawable.ev_rev_off);
        iv_reverse.setTag("0");
        iv_brake.setImageResource(R.drawable.ev_brake_off);
        iv_brake.setTag("0");
    }

}
