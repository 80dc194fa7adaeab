/*
 * Drives a four-speed fan remote over a Bluetooth serial link. The up, down and stop icons move a
 * speed level between 0 and 3, swap the fan picture and send the level as text through send_data.
 * Connecting reads the saved device address from the credential preferences, BTinit finds that
 * paired device, and BTconnect opens the RFCOMM socket off the UI thread. beginListenForData then
 * polls the input stream on a background thread and posts received text into the message box. The
 * stopThread flag is shared between that loop and the disconnect, close and reconnect paths, which
 * set it to end the loop.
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
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class BluetoothFan extends AppCompatActivity {
    /**
     * message_status tracks whether the message box is open and menu_status whether the
     * connect/scan/disconnect menu is shown; each handler that shows or hides those views flips
     * the matching flag with it.
     */
    boolean message_status = false, menu_status = false;
    Button bt_connect, bt_scan, bt_disconnect;
    /**
     * Address of the chosen device, reloaded from preferences in onResume and connect_bluetooth
     * and cleared on disconnect; BTinit matches paired devices against it.
     */
    String DEVICE_ADDRESS = "";
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");//Serial Port Service ID
    boolean deviceConnected = false;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    byte[] buffer;
    /**
     * Written on the UI thread and read by the listener thread; once true, the listener loop ends
     * at its next check.
     */
    boolean stopThread=false;
    int bufferPosition;
    ImageView iv_up, iv_down, iv_stop, iv_menu, iv_clear, iv_close, iv_message, iv_icon;
    TextView tv_bt_id, tv_connection_message, tv_receive, tv_vibration, tv_switch_auto_clear, tv_data_sent, tv_switch_title;
    /**
     * Current speed level, kept between 0 and 3 by the icon handlers so it is always a valid index
     * into the four-entry device_on array; starts at 0.
     */
    int mode_count;
    Switch swt_auto_open, swt_vibration, swt_auto_clear;
    private ProgressDialog pDialog;
    FrameLayout frame_message;
    ScrollView scroll_message;
    Vibrator v;
    /**
     * One fan picture per speed level, indexed by mode_count.
     */
    int[] device_on = new int[]{R.drawable.fan_1, R.drawable.fan_2, R.drawable.fan_3, R.drawable.fan_4};
    LinearLayout ll_menu, ll_logo;
    /**
     * Delay in milliseconds between showing the progress dialog and starting the connection
     * attempt.
     */
    private static int TIME_OUT = 1000;
    Animation slide_left_fast, slide_right_fast, slide_up;
    int dev_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_fan);
        // Mode 0 is Context.MODE_PRIVATE; the same "credential" file is read again in onResume and
        // connect_bluetooth.
        sp = this.getSharedPreferences("credential", 0);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo = findViewById(R.id.ll_logo);
        tv_data_sent = findViewById(R.id.tv_data_sent);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
        iv_icon = findViewById(R.id.iv_icon);
        iv_up = findViewById(R.id.iv_up);
        iv_down = findViewById(R.id.iv_down);
        iv_stop = findViewById(R.id.iv_stop);
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        ll_menu = findViewById(R.id.ll_menu);
        bt_connect = findViewById(R.id.bt_connect);
        bt_scan = findViewById(R.id.bt_scan);
        bt_disconnect = findViewById(R.id.bt_disconnect);
        // The menu and the message box start hidden and are opened by iv_menu and iv_message.
        ll_menu.setVisibility(View.GONE);
        iv_menu = findViewById(R.id.iv_menu);
        frame_message = findViewById(R.id.frame_message);
        scroll_message = findViewById(R.id.scroll_message);
        tv_receive = findViewById(R.id.tv_receive);
        swt_auto_open = findViewById(R.id.swt_auto_open);
        swt_vibration = findViewById(R.id.swt_vibration);
        swt_auto_clear = findViewById(R.id.swt_auto_clear);
        tv_switch_title = findViewById(R.id.tv_switch_title);
        tv_switch_auto_clear = findViewById(R.id.tv_switch_auto_clear);
        tv_vibration = findViewById(R.id.tv_vibration);
        iv_close = findViewById(R.id.iv_close);
        iv_clear = findViewById(R.id.iv_clear);
        iv_message = findViewById(R.id.iv_message);
        frame_message.setVisibility(View.GONE);
        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up stops at level 3: at 3 a press keeps 3 and sends "3" again, so the device is
                // told the level on every press.
                if (mode_count < 3) {
                    mode_count++;
                }
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");
            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Down stops at level 0: at 0 a press keeps 0 and resends "0".
                if (mode_count > 0) {
                    mode_count--;
                }
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");
            }
        });
        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop jumps straight to level 0 whatever the current level, for example 3 to 0,
                // and sends "0".
                mode_count = 0;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the box shows the envelope icon again, which is then the only way to
                // reopen it by hand.
                frame_message.setVisibility(View.GONE);
                message_status = false;
                iv_message.setVisibility(View.VISIBLE);
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_receive.setText("");
            }
        });
        // These three switches only change their labels here; the listener's posted runnables read
        // their checked state directly each time data arrives.
        swt_auto_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv_switch_title.setText("Auto open message box : ON  ");
                } else {
                    tv_switch_title.setText("Auto open message box : OFF ");
                }


            }
        });
        swt_vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv_vibration.setText("Vibration : ON  ");
                } else {
                    tv_vibration.setText("Vibration : OFF ");
                }

            }
        });
        swt_auto_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv_switch_auto_clear.setText("Auto clear : ON  ");
                } else {
                    tv_switch_auto_clear.setText("Auto clear : OFF ");
                }

            }
        });
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the message box; opening it hides the envelope icon and plays the
                // slide_up animation.
                if (message_status) {
                    frame_message.setVisibility(View.GONE);
                    message_status = false;
                    iv_message.setVisibility(View.VISIBLE);
                } else {
                    frame_message.setVisibility(View.VISIBLE);
                    frame_message.startAnimation(slide_up);
                    iv_message.setVisibility(View.GONE);
                    message_status = true;
                }
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the menu, swapping the menu icon for a clear icon while the three
                // buttons slide in.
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
                // Each menu button first closes the menu and resets its icon and flag, so
                // menu_status stays in step with what is shown.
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
                // After the list screen closes, onResume reloads DEVICE_ADDRESS, so a newly stored
                // address is shown.
                Intent intent = new Intent(BluetoothFan.this, BluetoothList.class);
                startActivity(intent);

            }
        });
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                // Streams and socket are closed only while deviceConnected is true. stopThread is
                // set before closing so the listener's read error is treated as a requested stop,
                // not a lost link.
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
                // Whether connected or not, the shown id, status and saved address are all reset,
                // so the next Connect finds an empty address and stops at the length check in
                // connect_bluetooth.
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected = false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", "");
                et.commit();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled by tapping outside, so only Yes or No closes it. Yes
        // finishes the activity, which leads to onDestroy and closeSocket.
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
        // Reloads the address each time the screen comes to the front, so a value stored while
        // another screen was shown appears in tv_bt_id.
        sp = this.getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);

    }

    @Override
    protected void onDestroy() {
        // Closing the socket also sets stopThread, so a running listener loop ends.
        closeSocket();
        super.onDestroy();
    }

    /**
     * Returns true only when an adapter exists, it is enabled, and a paired device's address
     * equals DEVICE_ADDRESS exactly by String.equals. As a side effect it sets device, which
     * BTconnect needs before it runs.
     */
    public boolean BTinit() {
        boolean found = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return found;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The enable request is not awaited, so this attempt ends here and Connect can be
            // pressed again once the adapter is on.
            startActivityForResult(enableAdapter, 0);
            return found;
        }

        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices.isEmpty()) { //Checking for paired devices
            Toast.makeText(getApplicationContext(), "Please Pair the Device first", Toast.LENGTH_SHORT).show();
        } else {
            for (BluetoothDevice iterator : bondedDevices) {
                if (iterator.getAddress().equals(DEVICE_ADDRESS)) {
                    device = iterator;
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Runs on a worker thread and blocks in connect(). Returns false if creating or connecting the
     * socket throws; the streams are fetched only after a successful connect.
     */
    public boolean BTconnect() {
        boolean connected = true;
        // Any earlier socket is closed first, which also stops an earlier listener, so at most one
        // link stays open.
        closeSocket();
        try {
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID); //Creates a socket to handle the outgoing connection
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            // Closes the half-opened socket after a failed connect.
            closeSocket();
        }
        if (connected) {
            // A failure to get either stream is only logged and the method still returns true.
            try {
                outputStream = socket.getOutputStream(); //gets the output stream of the socket
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream = socket.getInputStream(); //gets the input stream of the socket
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return connected;
    }

    /**
     * Sets stopThread even when no socket exists yet, so calling it is harmless before any
     * connection.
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
     * Must be called on the UI thread: the Handler created here binds to the calling thread's
     * looper, and every UI update from the worker is posted through it.
     */
    void beginListenForData() {
        final Handler handler = new Handler();
        // Resets the flag set by closeSocket during BTconnect, otherwise the new loop would exit
        // at once.
        stopThread = false;
        buffer= new byte[1024];
        Thread thread  = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The loop runs until interrupted, stopped through stopThread, or ended by a read
                // error.
                while(!Thread.currentThread().isInterrupted() && !stopThread)
                {
                    try
                    {
                        // Polls available() and reads only when bytes are waiting, into an array
                        // sized to that count, e.g. 7 waiting bytes read into a 7-byte array.
                        int byteCount = inputStream.available();
                        if(byteCount > 0)
                        {
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            // Each chunk is decoded as UTF-8 on its own and appended as one piece
                            // of text.
                            final String string =new String(rawBytes,"UTF-8");
                            handler.post(new Runnable() {
                                public void run() {

                                    // With auto clear on, each new chunk replaces the earlier text
                                    // instead of adding to it.
                                    if(swt_auto_clear.isChecked()){
                                        tv_receive.setText("");
                                    }
                                    tv_receive.append(string);
                                    // The scroll runs 500 ms later, after the appended text has
                                    // had time to lay out, so the view lands on the newest text.
                                    scroll_message.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll_message.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    }, 500);
                                    // With auto open on, a closed box opens itself and hides the
                                    // envelope icon; an open box is left as is.
                                    if(swt_auto_open.isChecked()){
                                        if(!message_status){
                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);
                                            message_status = true;
                                            iv_message.setVisibility(View.GONE);

                                        }
                                    }
                                    else{
                                        // Reveals the envelope icon while the box is closed, and
                                        // vibrates too when the vibration switch is checked.
                                        if(!message_status){
                                            if(swt_vibration.isChecked()){
                                                // -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the
                                                // buzz uses the device's default strength for 500
                                                // ms.
                                                v.vibrate(VibrationEffect.createOneShot(500, -1));
                                            }
                                            iv_message.setVisibility(View.VISIBLE);
                                            iv_message.startAnimation(slide_up);
                                        }
                                    }

                                }
                            });
                        }
                    }
                    catch (IOException ex)
                    {
                        // Any read error ends the loop. This includes the error raised once
                        // disconnect closes the streams; one while still connected means the link
                        // was lost.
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

    void connect_bluetooth() {
        // Reloads the saved address rather than trusting the field, since another screen may have
        // changed the preference.
        tv_connection_message.setText("Bluetooth ID");
        sp = this.getSharedPreferences("credential", 0);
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
            // The dialog cannot be cancelled by the user, so each branch below must dismiss it
            // itself.
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // The attempt starts TIME_OUT ms later on the UI thread, so the progress dialog is
            // shown before the blocking connect starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {

                        // The failure text is set ahead of the attempt and stays unless the worker
                        // reports success.
                        if (BTinit()) {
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
                                        // Any exception from BTconnect counts as a failed attempt
                                        // rather than ending the worker thread.
                                        result = BTconnect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    final boolean connected = result;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connected) {
                                                // deviceConnected is set before the listener starts,
                                                // so send_data writes to the new stream from the
                                                // next tap on.
                                                deviceConnected = true;
                                                beginListenForData();
                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));
                                                if (pDialog.isShowing()) {
                                                    pDialog.dismiss();
                                                }
                                            } else {
                                                // On failure only the dialog is dismissed; the
                                                // failure text set before the attempt remains.
                                                if (pDialog.isShowing()) {
                                                    pDialog.dismiss();
                                                }
                                            }
                                        }
                                    });
                                }
                            }).start();

                        } else {
                            // BTinit returned false: no adapter, adapter off, no paired devices or
                            // no address match.
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception on this path only closes the dialog, so the screen is not
                        // left blocked.
                        e.printStackTrace();
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }

                }
            }, TIME_OUT);
        }
    }

    /**
     * Called by the up, down and stop icons with the level as text. Writes only while
     * deviceConnected is true; a 100 ms buzz marks a successful write and a 700 ms buzz marks
     * failure.
     */
    void send_data(String msg) {
        if (deviceConnected) {
            tv_data_sent.setText(msg);
            msg.concat("\n");
            try
            {
                // Sends the text of msg as bytes in the platform's default charset; the levels 0
                // to 3 are plain digits.
                outputStream.write(msg.getBytes());
                v.vibrate(VibrationEffect.createOneShot(100, -1));
            }
            catch (IOException ex)
            {

                // A write error, such as a link that has already dropped, resets the sent label to
                // "--" and shows the same toast as the not-connected case.
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, -1));
                Toast.makeText(this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }

        } else {
            // Not connected: the label still shows the chosen level, and the long buzz and toast
            // signal that nothing was sent.
            tv_data_sent.setText(msg);
            v.vibrate(VibrationEffect.createOneShot(700, -1));
            Toast.makeText(this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }
    }
}
