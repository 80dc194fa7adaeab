/*
 * Drives a Bluetooth serial link from touch gestures. The address picked in BluetoothList is read
 * from the "credential" preferences, matched against bonded devices by BTinit on the main thread,
 * and opened as an RFCOMM socket by BTconnect on a worker thread. Once connected,
 * beginListenForData polls the input stream on its own thread and hands each chunk to the main
 * thread through a Handler, while flings and taps on iv_icon write single letters through
 * send_data. deviceConnected and stopThread are shared by the UI, connect and reader threads;
 * every deliberate close raises stopThread before closing, so the reader's resulting exception is
 * not reported as a failure.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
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

/**
 * Bluetooth gesture remote: a swipe on the big icon sends a direction letter, a tap sends stop. The
 * letters are the ones the robot remote uses (F, B, L, R, S). Whatever the device sends back is
 * shown in tv_data.
 */
public class BluetoothGesture extends AppCompatActivity {
    /**
     * menu_status tracks whether ll_menu is open.
     */
    boolean menu_status = false;
    /**
     * These buttons sit in ll_menu and can only be reached while the menu is open; each click
     * handler collapses the menu again before it acts.
     */
    Button bt_connect, bt_scan, bt_disconnect;
    /**
     * Address exactly as the adapter reported it in BluetoothList; reloaded from preferences in
     * onResume and in connect_bluetooth, then compared with equals in BTinit.
     */
    String DEVICE_ADDRESS = "";
    private BluetoothDevice device;
    /**
     * One socket at a time: BTconnect closes the previous one through closeSocket before opening a
     * new one.
     */
    private BluetoothSocket socket;
    /**
     * Both streams are taken from the socket only after connect() succeeds; send_data writes
     * through outputStream and disconnect closes both.
     */
    private OutputStream outputStream;
    private InputStream inputStream;
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");//Serial Port Service ID
    /**
     * Set true only on the UI thread after BTconnect succeeds; cleared by disconnect, by the start
     * of each new attempt, and by the reader on an unexpected I/O error. send_data writes only
     * while it is true.
     */
    boolean deviceConnected = false;
    /**
     * Mode 0 is MODE_PRIVATE; this is the same file BluetoothList writes DEVICE_ADDRESS into.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    byte[] buffer;
    /**
     * Loop flag for the reader thread. closeSocket and disconnect raise it before closing, so the
     * IOException the closed stream then throws in the reader counts as a deliberate stop;
     * beginListenForData lowers it again.
     */
    boolean stopThread = false;
    ImageView iv_menu, iv_icon;
    TextView tv_bt_id, tv_connection_message, tv_data, tv_data_sent;
    /**
     * A new dialog is made for each connect attempt and is dismissed on every path that attempt
     * can end on.
     */
    private ProgressDialog pDialog;
    Vibrator v;
    LinearLayout ll_menu, ll_logo;
    /**
     * Fed only by touches on iv_icon; each tap or fling it recognises becomes one sent letter.
     */
    GestureDetector gestureDetector;
    /**
     * Delay in milliseconds before a connection attempt starts.
     */
    private static int TIME_OUT = 1000;
    /**
     * slide_left_fast brings in the logo on entry; slide_right_fast slides in the three menu
     * buttons whenever the menu opens.
     */
    Animation slide_left_fast, slide_right_fast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the orientation fixed, turning the device does not recreate the activity, which
        // would run onDestroy and close the socket.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_gesture);
        sp = getSharedPreferences("credential", 0);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        ll_logo = findViewById(R.id.ll_logo);
        tv_data_sent = findViewById(R.id.tv_data_sent);
        tv_data = findViewById(R.id.tv_data);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
        iv_icon = findViewById(R.id.iv_icon);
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

        // The stronger axis of a fling picks the letter: up F, down B, left L, right R.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the down event; the touch listener passes this result on,
                // and without it the view would not receive the rest of the gesture, so no tap or
                // fling would be detected.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                send_data("S");
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling is measured from its down event; without one there is no displacement,
                // so the fling is left unhandled and nothing is sent.
                if (e1 == null) {
                    return false;
                }
                // Displacement in pixels from first touch to lift; screen y grows downward, so an
                // upward swipe has a negative dy.
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Worked cases: dx = -120, dy = 40 gives L; dx = 30, dy = -200 gives F. Equal
                // magnitudes fall to the vertical branch, so dx = 50, dy = 50 sends B, and no
                // movement at all sends F.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0) {
                        send_data("R");
                    } else {
                        send_data("L");
                    }
                } else {
                    if (dy > 0) {
                        send_data("B");
                    } else {
                        send_data("F");
                    }
                }
                return true;
            }
        });
        // Returning the detector's result lets the view consume exactly the events the detector
        // handled.
        iv_icon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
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
                // Each menu action collapses the menu and resets menu_status, so the next icon
                // click opens it again.
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                // No socket is closed here; BTconnect closes any previous socket itself before
                // opening a new one.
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
                Intent intent = new Intent(BluetoothGesture.this, BluetoothList.class);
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
                // while connected. stopThread goes up first so the reader, whose stream is about
                // to fail, ends without posting a failure.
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
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only Yes or No closes the dialog; Yes finishes the activity, and
        // onDestroy then closes the socket.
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

    @Override
    protected void onDestroy() {
        // Stops the reader and closes the socket before the activity goes away.
        closeSocket();
        super.onDestroy();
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
        // With Bluetooth off, the system enable request is launched and the attempt ends as not
        // found; Connect has to be pressed again once Bluetooth is on.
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
                // Exact, case-sensitive string match, which holds because BluetoothList stored the
                // value straight from getAddress().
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
        // Because closeSocket also raises stopThread, any reader from an earlier connection ends
        // before its socket is replaced.
        closeSocket();
        try {
            // A null device throws NullPointerException rather than IOException; that skips this
            // catch, reaches the worker thread's catch, and the attempt counts as failed.
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            // The failed socket is closed; socket keeps referring to it until the next attempt
            // replaces it.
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

    private void closeSocket() {
        // The flag is raised before the close so the reader treats the IOException it then gets as
        // a deliberate stop. socket is not cleared, so a later call closes the same socket again.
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
     * Starts a polling reader that shows each received chunk in tv_data. Call it on the main
     * thread, since the Handler binds to the calling thread's looper.
     */
    void beginListenForData() {
        // Created on the main thread, so runnables posted from the reader run where views may be
        // changed.
        final Handler handler = new Handler();
        // closeSocket in BTconnect left the flag true; without this reset the new reader would
        // exit on its first check.
        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // available() reports how many bytes can be read without blocking, so read() never
                // blocks and stopThread is rechecked on every pass; when nothing has arrived the
                // loop goes round again at once.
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
                                    // Only the latest chunk is shown; a message that arrives in
                                    // pieces shows its last piece.
                                    tv_data.setText(string);
                                }
                            });
                        }
                    } catch (IOException ex) {
                        // A raised flag means the close was deliberate (disconnect, a new connect,
                        // or onDestroy), so nothing is shown. Otherwise the link dropped:
                        // deviceConnected is cleared so send_data refuses further letters, and the
                        // red status is posted to the UI thread.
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
                            // returns false; only the success branch replaces it. deviceConnected
                            // is cleared so no letter is written while the new socket opens.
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

    /**
     * Sends the letter as its bare ASCII byte, with no terminator. A short buzz means it was
     * written; a long buzz and a toast mean there was no connection or the write failed.
     */
    void send_data(String msg) {
        // Called from the gesture callbacks, so the write runs on the UI thread.
        if (deviceConnected) {
            tv_data_sent.setText(msg);
            try {
                // An IOException here is reported but leaves deviceConnected true; only the reader
                // clears it when it sees the link fail.
                outputStream.write(msg.getBytes());
                // -1 is VibrationEffect.DEFAULT_AMPLITUDE; 100 ms marks a written letter, against
                // 700 ms for either failure below.
                v.vibrate(VibrationEffect.createOneShot(100, -1));
            } catch (IOException ex) {
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, -1));
                Toast.makeText(this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            }
        } else {
            // The letter is shown even with no link, so the label reflects the last gesture, not
            // the last byte written.
            tv_data_sent.setText(msg);
            v.vibrate(VibrationEffect.createOneShot(700, -1));
            Toast.makeText(this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }
    }
}
