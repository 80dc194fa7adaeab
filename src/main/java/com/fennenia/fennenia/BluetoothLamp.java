/*
 * Lets the user step a lamp through four modes and sends each mode as a digit over an RFCOMM
 * Bluetooth socket to a paired device, while showing text the device sends back in a sliding
 * message box. Connect runs connect_bluetooth, which reads the saved address from the "credential"
 * preferences and then, after a delay, runs BTinit to find the bonded device. BTconnect then opens
 * the socket on a worker thread, and back on the UI thread beginListenForData starts a reader
 * thread that posts each received chunk to the UI. The up, down and stop buttons change mode_count
 * and call send_data, which writes only while deviceConnected is true. Scan opens BluetoothList,
 * and the address it stores is read again in onResume. Disconnect, the back dialog and BTconnect
 * set stopThread, which ends the reader loop.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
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

public class BluetoothLamp extends AppCompatActivity {

    /**
     * Delay in ms, here 1000, between showing the progress dialog and running BTinit, so each
     * Connect press waits at least one second before any Bluetooth work starts.
     */
    private static int TIME_OUT = 1000;
    /**
     * Preferences named "credential"; the key "DEVICE_ADDRESS" holds the chosen device address.
     * onResume and connect_bluetooth read it, and Disconnect writes it empty through et.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    Vibrator v;
    private ProgressDialog pDialog;
    ImageView iv_icon, iv_menu, iv_up, iv_down, iv_stop, iv_clear, iv_close,iv_message;
    TextView tv_data_sent, tv_connection_message, tv_bt_id, tv_switch_title,
            tv_vibration, tv_switch_auto_clear, tv_receive;
    LinearLayout ll_menu, ll_logo;
    Button bt_connect, bt_scan, bt_disconnect;
    Animation slide_up, slide_left_fast, slide_right_fast;
    Switch swt_auto_open, swt_vibration, swt_auto_clear;
    /**
     * Current lamp mode, starting at 0. The up and down handlers keep it within 0..3, so it always
     * indexes device_on, and it is sent as its decimal digit.
     */
    int mode_count;
    /**
     * True while frame_message is visible. iv_message, iv_close and the receive handler all toggle
     * it, and iv_message is hidden exactly while it is true.
     */
    boolean message_status = false;
    /**
     * Tracks whether ll_menu is open. Connect, Scan and Disconnect all reset it to false, so the
     * next iv_menu tap opens the menu again.
     */
    boolean menu_status = false;
    /**
     * Compared with each bonded device's getAddress() in BTinit. An empty value, or one shorter
     * than 5 characters, counts as no device chosen.
     */
    String DEVICE_ADDRESS = "";
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord; the remote device must
     * offer a service under this UUID or connect() fails.
     */
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * Gates send_data. It is set true only on the UI thread after BTconnect succeeds, and set
     * false by Disconnect, the back dialog and the reader thread on a read failure.
     */
    boolean deviceConnected = false;
    /**
     * One drawable per mode, indexed by mode_count, so mode 0 shows bulb_1 and mode 3 shows
     * bulb_4.
     */
    int[] device_on = new int[]{R.drawable.bulb_1, R.drawable.bulb_2, R.drawable.bulb_3,
            R.drawable.bulb_4};
    int dev_id = 0;
    FrameLayout frame_message;
    ScrollView scroll_message;
    byte[] buffer;
    int bufferPosition;
    /**
     * Loop condition of the reader thread. beginListenForData sets it false before starting, and
     * closeSocket, Disconnect and a read failure set it true.
     */
    boolean stopThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_lamp);
        sp = getSharedPreferences("credential", 0);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        // slide_up plays the slide_left_fast animation; it is used to reveal the message box and
        // the message icon.
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo = findViewById(R.id.ll_logo);
        tv_data_sent = findViewById(R.id.tv_data_sent);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
        iv_icon = findViewById(R.id.iv_icon);
        iv_up = findViewById(R.id.iv_up);
        iv_down = findViewById(R.id.iv_down);
        iv_stop = findViewById(R.id.iv_stop);
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        ll_menu = findViewById(R.id.ll_menu);
        bt_connect = findViewById(R.id.bt_connect);
        bt_scan = findViewById(R.id.bt_scan);
        bt_disconnect = findViewById(R.id.bt_disconnect);
        // The menu starts hidden, matching menu_status false.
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
        // The message box starts hidden, matching message_status false, with iv_message left as
        // the way to open it.
        frame_message.setVisibility(View.GONE);

        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Up stops at 3: tapping at mode 3 keeps 3 and sends "3" again, because the send
                // happens whether or not the value changed.
                if (mode_count < 3) {
                    mode_count++;
                }
                iv_icon.setImageResource(device_on[mode_count]);
                // mode_count + "" turns the int into its decimal text, so mode 2 is sent as "2".
                send_data(mode_count + "");
            }
        });

        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Down stops at 0 in the same way, so tapping at 0 resends "0".
                if (mode_count > 0) {
                    mode_count--;
                }
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");
            }
        });

        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop jumps straight to mode 0 from any mode and sends "0".
                mode_count = 0;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same as the closing branch of iv_message, so both ways of closing leave
                // message_status false and the icon visible.
                frame_message.setVisibility(View.GONE);
                message_status = false;
                iv_message.setVisibility(View.VISIBLE);
            }
        });


        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the displayed text; nothing buffered elsewhere is affected.
                tv_receive.setText("");
            }
        });

        // These three listeners only update the labels. The checked states are read by the receive
        // handler each time data arrives, so a change applies to the next chunk.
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
                if (b){
                    tv_switch_auto_clear.setText("Auto clear : ON  ");
                }else{
                    tv_switch_auto_clear.setText("Auto clear : OFF ");
                }
            }
        });


        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the message box. Opening it hides the icon, and closing it shows the
                // icon again.
                if (message_status){
                    frame_message.setVisibility(View.GONE);
                    message_status = false;
                    iv_message.setVisibility(View.VISIBLE);
                }else{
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
                // Opening the menu swaps the icon to icon_clear and slides each button in on its
                // own; closing it swaps back and hides the row.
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
                // The menu is closed before the connect attempt starts, so its progress dialog is
                // the only thing on screen.
                connect_bluetooth();
            }
        });

        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens BluetoothList to pick a device. The chosen address comes back through the
                // "credential" preferences and is read in onResume when this screen returns.
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                Intent intent = new Intent(BluetoothLamp.this, BluetoothList.class);
                startActivity(intent);
            }
        });

        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                // stopThread is set before the streams close, so the IOException the reader thread
                // gets from the closed stream ends its loop without reporting "Connection
                // Failed!!".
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
                // The UI and the stored address are reset whether or not a device was connected.
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected = false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                DEVICE_ADDRESS = "";
                // Clearing the stored address means the next onResume shows it empty and the next
                // Connect stops with the no-bluetooth toast; commit writes it synchronously.
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", "");
                et.commit();
            }
        });
    }


    /**
     * Back asks before leaving. The dialog is not cancelable, so only Yes or No dismiss it; Yes
     * closes the socket, which also stops the reader loop, and then finishes the activity.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeSocket();
                deviceConnected = false;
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


    /**
     * The saved address is reloaded each time the screen comes to the front, such as after
     * BluetoothList, and shown as stored, which may be empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sp = getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    /**
     * Returns true only when an adapter exists, it is enabled, and a bonded device's address
     * equals DEVICE_ADDRESS; in that case device is set. Only paired devices are searched, and no
     * discovery runs. A toast is shown when nothing is bonded, but none when bonded devices exist
     * and none matches.
     */
    public boolean BTinit() {
        boolean found = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(),
                    "Device doesnt Support Bluetooth",
                    Toast.LENGTH_SHORT).show();
            return found;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // startActivityForResult returns at once, so this attempt ends here and Connect can be
            // pressed again once the adapter is on.
            startActivityForResult(enableAdapter, 0);
            return found;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        if (!bondedDevices.isEmpty()) {
            // The first match wins, and equals makes the comparison exact, including letter case.
            for (BluetoothDevice iterator : bondedDevices) {
                if (iterator.getAddress().equals(DEVICE_ADDRESS)) // Replace with iterator.getName() if comparing Device names.
                {
                    device = iterator;
                    found = true;
                    break;
                }
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Pair the Device first",
                    Toast.LENGTH_SHORT).show();
        }
        return found;
    }

    /**
     * Closes any earlier socket first, which also sets stopThread and ends an earlier reader loop,
     * then connects to the device from BTinit. It returns false only if creating or connecting the
     * socket throws; failures in getting the streams are logged, and it still returns true.
     */
    public boolean BTconnect() {
        boolean connected = true;
        closeSocket();
        try {
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            // connect() blocks until the link is up or fails, which is why connect_bluetooth calls
            // this off the UI thread.
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            closeSocket();
        }
        if (connected) {
            try {
                outputStream = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return connected;
    }

    /**
     * Sets stopThread before closing so the reader loop treats the resulting read error as a
     * requested stop. The socket field is kept and the streams are not closed here.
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
     * new Handler() binds to the calling thread's looper, so this must be called on the UI thread,
     * as connect_bluetooth does through runOnUiThread. The loop polls available() and does not
     * block, so it spins while no bytes arrive.
     */
    void beginListenForData() {
        final Handler handler = new Handler();
        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (!Thread.currentThread().isInterrupted() && !stopThread) {
                    try {
                        // Reads exactly the number of bytes already available and decodes that
                        // chunk on its own as UTF-8; for example, 5 waiting bytes become one
                        // 5-byte string posted to the UI.
                        final int byteCount = inputStream.available();
                        if (byteCount > 0){
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            final String string = new String(rawBytes, "UTF-8");
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // With auto clear on, the box shows only the latest chunk
                                    // instead of the full history.
                                    if (swt_auto_clear.isChecked()){
                                        tv_receive.setText("");
                                    }
                                    tv_receive.append(string);
                                    // The scroll runs 500 ms after the append and moves the view
                                    // to the bottom, so the newest text is visible.
                                    scroll_message.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            scroll_message.fullScroll(View.FOCUS_DOWN);
                                        }
                                    }, 500);
                                    // With auto open on, the box opens for new data unless it is
                                    // already open. With it off, a closed box is flagged by the
                                    // message icon instead; swt_vibration adds a vibration.
                                    if (swt_auto_open.isChecked()) {
                                        if (!message_status){
                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);
                                            message_status = true;
                                            iv_message.setVisibility(View.GONE);
                                        }
                                    }else{
                                        if (!message_status){
                                            if (swt_vibration.isChecked()) {
                                                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                            }
                                            iv_message.setVisibility(View.VISIBLE);
                                            iv_message.startAnimation(slide_up);
                                        }
                                    }
                                }
                            });
                        }
                    }
                    catch (IOException ex){
                        // A read failure ends the loop; nothing restarts it until the next
                        // successful connect. One while still connected shows the link as lost.
                        if (!stopThread) {
                            // deviceConnected is cleared here, so later presses of up, down or
                            // stop get the not-connected toast.
                            deviceConnected = false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    tv_connection_message.setText("Connection Failed!!");
                                    tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                }
                            });
                        }
                        // Set on every IOException, so the loop ends after the first read error.
                        stopThread = true;
                    }
                }
            }
        });
        // The thread is not kept in a field; only stopThread or interruption ends it.
        thread.start();
    }

    /**
     * Reads the saved address, shows a modal progress dialog, then after TIME_OUT ms runs lookup
     * on the main thread and connect on a thread of its own.
     */
    void connect_bluetooth() {
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
        // An address shorter than 5 characters, including the "" default, is treated as no device
        // chosen, and no dialog or connect attempt follows.
        if (DEVICE_ADDRESS == null) {
            Toast.makeText(BluetoothLamp.this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else if (DEVICE_ADDRESS.length() < 5) {
            Toast.makeText(BluetoothLamp.this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else {

            tv_connection_message.setText("Connecting... ");
            pDialog = new ProgressDialog(BluetoothLamp.this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // The delay lets the progress dialog appear before BTinit holds the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // BTinit runs here on the main thread inside the delayed runnable.
                        if (BTinit()) {
                            // The status is preset to failed. The UI-thread callback overwrites it
                            // only on success; on failure it stays and only the dialog is
                            // dismissed.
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
                                    // result starts false, so an exception thrown by BTconnect
                                    // counts as a failed connection.
                                    boolean result = false;
                                    try {
                                        result = BTconnect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    final boolean connected = result;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connected) {
                                                deviceConnected = true;
                                                // Started here, on the UI thread, so the reader's
                                                // Handler posts its updates to the main looper.
                                                beginListenForData();
                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));
                                                // The dialog is dismissed on every path, also when
                                                // BTinit or BTconnect throws.
                                                if (pDialog.isShowing()) {
                                                    pDialog.dismiss();
                                                }
                                            } else {
                                                if (pDialog.isShowing()) {
                                                    pDialog.dismiss();
                                                }
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // Reached when there is no adapter, the adapter is off, nothing is
                            // bonded, or no bonded address matches.
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                }
            }, TIME_OUT);
        }
    }

    /**
     * Writes the text's bytes to outputStream only while deviceConnected is true. A 100 ms
     * vibration confirms the write. A failed write or no connection gives a 700 ms vibration and a
     * toast. tv_data_sent shows the text in both cases and becomes "--" on a write error.
     */
    void send_data(String string) {
        if (deviceConnected) {
            tv_data_sent.setText(string);
            string.concat("\n");
            try {
                // getBytes uses the platform default charset; the mode digits "0" to "3" are one
                // byte each.
                outputStream.write(string.getBytes());
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

            } catch (IOException e) {
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                Toast.makeText(BluetoothLamp.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            tv_data_sent.setText(string);
            v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
            Toast.makeText(BluetoothLamp.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }
    }
}
