/*
 * Receives text from a bonded Bluetooth device over RFCOMM and collects it in a scrolling message
 * box. connect_bluetooth checks the address stored by BluetoothList, BTinit finds the bonded
 * device on the main thread after a one-second delay, BTconnect opens the socket on a worker
 * thread, and beginListenForData then polls the input stream on a thread of its own. Each chunk is
 * posted to the main thread, where the three switches decide whether the box is cleared first,
 * reopened, or the phone buzzes. stopThread and deviceConnected are shared by the UI, connect and
 * reader threads.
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

/**
 * Bluetooth message box: shows whatever the connected device sends. Nothing is sent from this
 * screen.
 */
public class BluetoothMessage extends AppCompatActivity {
    /**
     * message_status tracks whether frame_message is open, and menu_status whether ll_menu is
     * open.
     */
    boolean message_status = false, menu_status = false;
    /**
     * These buttons sit in ll_menu and can only be reached while the menu is open; each click
     * handler collapses the menu again before it acts.
     */
    Button bt_connect, bt_scan, bt_disconnect;
    /**
     * Address exactly as the adapter reported it in BluetoothList; reloaded in onResume and
     * connect_bluetooth, and compared with equals in BTinit.
     */
    String DEVICE_ADDRESS = "";
    private BluetoothDevice device;
    private BluetoothSocket socket;
    /**
     * Taken from the socket after connect succeeds and closed on disconnect; nothing on this
     * screen writes through outputStream.
     */
    private OutputStream outputStream;
    private InputStream inputStream;
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");//Serial Port Service ID
    /**
     * Set true only on the UI thread after BTconnect succeeds; Connect checks it to decide whether
     * the old socket must be closed before a new attempt.
     */
    boolean deviceConnected = false;
    /**
     * Mode 0 is MODE_PRIVATE; this is the same file BluetoothList writes DEVICE_ADDRESS into.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    byte[] buffer;
    /**
     * Loop flag for the reader thread. Connect, disconnect and onDestroy raise it before closing,
     * so the IOException the reader then gets counts as a deliberate stop; beginListenForData
     * lowers it again.
     */
    boolean stopThread = false;
    ImageView iv_menu, iv_clear, iv_close;
    TextView tv_bt_id, tv_connection_message, tv_receive, tv_vibration, tv_switch_auto_clear, tv_switch_title;
    /**
     * Their checked state is read by the reader's UI-thread runnable at each chunk; their own
     * listeners only relabel them.
     */
    Switch swt_auto_open, swt_vibration, swt_auto_clear;
    /**
     * A new dialog is made for each connect attempt and dismissed on every path that attempt can
     * end on.
     */
    private ProgressDialog pDialog;
    /**
     * frame_message is the box that is shown or hidden; scroll_message scrolls tv_receive inside
     * it.
     */
    FrameLayout frame_message;
    ScrollView scroll_message;
    Vibrator v;
    LinearLayout ll_menu, ll_logo;
    /**
     * Delay in milliseconds before a connection attempt starts.
     */
    private static int TIME_OUT = 1000;
    Animation slide_left_fast, slide_right_fast, slide_up;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation fixed, turning the device does not recreate the activity, which
        // would run onDestroy and close the socket.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_message);
        sp = getSharedPreferences("credential", 0);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        // slide_up plays when auto open reopens the box; it is loaded from the slide_left_fast
        // resource, so it plays that same motion.
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo = findViewById(R.id.ll_logo);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        ll_menu = findViewById(R.id.ll_menu);
        bt_connect = findViewById(R.id.bt_connect);
        bt_scan = findViewById(R.id.bt_scan);
        bt_disconnect = findViewById(R.id.bt_disconnect);
        // Starts hidden to match menu_status being false.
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
        // The message box is this screen's content, so it starts open. There is no envelope icon
        // here: once closed, only auto open brings it back, when the next data arrives.
        frame_message.setVisibility(View.VISIBLE);
        message_status = true;

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the box; tv_receive keeps its text, and later chunks keep
                // appending while it is hidden.
                frame_message.setVisibility(View.GONE);
                message_status = false;
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the box at once, whatever the auto clear switch says.
                tv_receive.setText("");
            }
        });
        // Label updates only; because the reader checks isChecked() at each chunk, a change takes
        // effect on the next one.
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
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening swaps in the close icon, shows ll_menu and slides the three buttons in;
                // closing hides it at once with no animation.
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
                // Unlike disconnect, this keeps the stored address and only drops the current
                // link. BTconnect here does not close an old socket itself, so it is closed here,
                // with stopThread raised first so the old reader ends without posting a failure.
                if (deviceConnected) {
                    stopThread = true;
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    deviceConnected = false;
                }
                connect_bluetooth();
            }
        });
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker saves its choice and finishes; onResume then shows the new address
                // here.
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                Intent intent = new Intent(BluetoothMessage.this, BluetoothList.class);
                startActivity(intent);
            }
        });
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                // The streams exist only after a successful BTconnect, so they are closed only
                // while connected; stopThread goes up first so the reader ends quietly.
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
                // Whether or not a link was open, the label, status and stored address are all
                // reset.
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected = false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", "");
                // commit writes synchronously, so a Connect tapped right after reads the empty
                // string and stops at the length check.
                et.commit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Flag first, then socket, the same order as a deliberate close, so the reader ends
        // without posting a failure to a closing screen.
        stopThread = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only Yes or No closes the dialog; Yes finishes the activity and
        // onDestroy closes the socket.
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

    /**
     * Rereads the stored address on every return, so one picked in BluetoothList shows here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sp = getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        // An empty stored address shows as an empty label here, not as the placeholder that
        // disconnect and connect_bluetooth set.
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    /**
     * Returns true only if the adapter exists and a bonded device has exactly DEVICE_ADDRESS. On a
     * match it stores that device in device.
     */
    public boolean BTinit() {
        boolean found = false;
        // Called from the delayed connect runnable on the main thread, so its toasts and the
        // enable request can be shown directly.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return found;
        }
        // With Bluetooth off, the enable request is launched and the attempt ends as not found;
        // Connect has to be pressed again once it is on.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter, 0);
            return found;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        // An empty bonded set and a set without the address both return false; only the empty set
        // shows a toast.
        if (bondedDevices.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Pair the Device first", Toast.LENGTH_SHORT).show();
        } else {
            for (BluetoothDevice iterator : bondedDevices) {
                // Exact, case-sensitive match, which holds because BluetoothList stored the value
                // straight from getAddress().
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
     * Opens an RFCOMM socket to device, which BTinit must have set. Returns false only if creating
     * or connecting the socket throws.
     */
    public boolean BTconnect() {
        boolean connected = true;
        try {
            // A null device throws NullPointerException rather than IOException; that reaches the
            // worker thread's catch and the attempt counts as failed.
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            // socket is non-null whenever a socket exists from this or an earlier attempt, and
            // that socket is closed here.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        // Streams are fetched only once connect() has returned, so they belong to an open link.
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
     * Starts a polling reader that puts every received chunk into the message box. Call it on the
     * main thread, since the Handler binds to the calling thread's looper.
     */
    void beginListenForData() {
        // Created on the main thread, so runnables posted from the reader run where views may be
        // changed.
        final Handler handler = new Handler();
        // Connect and disconnect leave the flag raised; without this reset the new reader would
        // exit on its first check.
        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // available() reports how many bytes can be read without blocking, so read() never
                // blocks and stopThread is rechecked on every pass; with nothing pending the loop
                // goes round again at once.
                while (!Thread.currentThread().isInterrupted() && !stopThread) {
                    try {
                        int byteCount = inputStream.available();
                        if (byteCount > 0) {
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            // Each chunk is decoded on its own as UTF-8.
                            final String string = new String(rawBytes, "UTF-8");
                            handler.post(new Runnable() {
                                public void run() {
                                    // With auto clear on, the box holds only the most recent
                                    // chunk.
                                    if (swt_auto_clear.isChecked()) {
                                        tv_receive.setText("");
                                    }
                                    // Chunks are appended as received, with no separator added
                                    // between them.
                                    tv_receive.append(string);
                                    // fullScroll runs 500 ms after the append and takes the box to
                                    // its bottom so the newest text is in view.
                                    scroll_message.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll_message.fullScroll(ScrollView.FOCUS_DOWN);
                                        }
                                    }, 500);
                                    // Auto open takes priority: with it on, a closed box reopens
                                    // with slide_up and nothing buzzes. With it off and vibration
                                    // on, a closed box buzzes 500 ms per chunk and an open one
                                    // stays silent.
                                    if (swt_auto_open.isChecked()) {
                                        if (!message_status) {
                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);
                                            message_status = true;
                                        }
                                    } else {
                                        // Same test as the other remotes: a closed box buzzes
                                        // while the vibration switch is checked.
                                        if (!message_status && swt_vibration.isChecked()) {
                                            v.vibrate(VibrationEffect.createOneShot(500, -1));
                                        }
                                    }
                                }
                            });
                        }
                    } catch (IOException ex) {
                        // A raised flag means the close was deliberate, so nothing is shown.
                        // Otherwise the link dropped: deviceConnected is cleared, which makes the
                        // next Connect skip the close step, and the red status is posted to the UI
                        // thread.
                        if (!stopThread) {
                            deviceConnected = false;
                            handler.post(new Runnable() {
                                public void run() {
                                    tv_connection_message.setText("Connection Failed!!");
                                    tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                }
                            });
                        }
                        // In either case the loop ends after the first I/O error.
                        stopThread = true;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Reads the saved address again at connect time. An address shorter than 5 characters, such as
     * the empty string stored by disconnect, counts as no device selected.
     */
    void connect_bluetooth() {
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential", 0);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
        // getString falls back to "" when the key is missing. A colon-separated address of six
        // two-digit pairs is 17 characters and passes the length check.
        if (DEVICE_ADDRESS == null) {
            Toast.makeText(this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else if (DEVICE_ADDRESS.length() < 5) {
            Toast.makeText(this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else {
            tv_connection_message.setText("Connecting... ");
            // A fresh non-cancelable dialog blocks the screen, so no second attempt can start
            // until this one ends; every branch below dismisses it.
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // This Handler binds to the main looper, so the runnable, BTinit included, runs on the
            // UI thread TIME_OUT (1000 ms) later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (BTinit()) {
                            // The failure text is set before the attempt and stays if BTconnect
                            // returns false; only the success branch replaces it.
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
                                    // Copied into a final local so the UI-thread runnable can
                                    // capture it.
                                    final boolean connected = result;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connected) {
                                                deviceConnected = true;
                                                beginListenForData();
                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));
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
                            // BTinit returned false: no adapter, Bluetooth off, or no bonded
                            // device with this address.
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        // Any other exception during the attempt is only logged and the dialog
                        // closed; the status text stays as last set.
                        e.printStackTrace();
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                }
            }, TIME_OUT);
        }
    }
}
