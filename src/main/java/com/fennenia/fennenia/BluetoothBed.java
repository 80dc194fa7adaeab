/*
 * Runs a four-level bed remote over a Bluetooth RFCOMM serial link. The up, down and stop buttons
 * move a level counter between 0 and 3, show the matching picture and send the level as text to
 * the connected device. The target address is kept in the "credential" shared preferences under
 * DEVICE_ADDRESS and reread on every resume. Connecting runs connect_bluetooth, which waits
 * TIME_OUT, finds a bonded device with BTinit, opens the socket with BTconnect on a worker thread,
 * then starts beginListenForData back on the UI thread. The reader thread posts received text into
 * a message panel governed by three switches, while deviceConnected and stopThread are the flags
 * shared by these paths and close_connection.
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

public class BluetoothBed extends AppCompatActivity {

    /**
     * Gives haptic feedback: 100 ms after a send succeeds, 700 ms when sending fails or no link is
     * up, and 500 ms for incoming data when the vibration switch is on and the panel is closed.
     */
    Vibrator v;
    /**
     * True while frame_message is shown; the close button, the message icon and the reader
     * callback all change it, and each must keep it in step with the panel's visibility.
     */
    boolean message_status = false;
    /**
     * True while ll_menu is open; iv_menu toggles it, and connect, scan and disconnect reset it to
     * false when they close the menu.
     */
    boolean menu_status = false;
    LinearLayout ll_logo, ll_menu;
    TextView tv_bt_id, tv_receive, tv_connection_message, tv_switch_title, tv_switch_auto_clear, tv_vibration;
    ImageView iv_clear, iv_close, iv_message, iv_icon, iv_menu, iv_up, iv_down, iv_stop;
    Animation slide_right_fast, slide_left_fast, slide_up;

    FrameLayout frame_message;
    ScrollView scroll_message;

    /**
     * mode_count is the current level, starting at 0; the button handlers keep it within 0..3 so
     * it always indexes device_on.
     */
    int mode_count, dev_id;
    Switch swt_auto_open, swt_vibration, swt_auto_clear;
    TextView tv_data_sent;
    Button bt_connect, bt_disconnect, bt_scan;

    /**
     * device is set by BTinit, and socket and the two streams by BTconnect; the streams are used
     * only while deviceConnected is true.
     */
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * Set true only on the UI thread after BTconnect succeeds; cleared by close_connection, the
     * disconnect button and the reader after a read error. send_data and close_connection check it
     * before touching the streams.
     */
    boolean deviceConnected = false;
    private ProgressDialog pDialog;
    SharedPreferences sp;
    SharedPreferences.Editor et;



    /**
     * An empty value means no device is selected; connect_bluetooth treats any value shorter than
     * 5 characters the same way.
     */
    String DEVICE_ADDRESS = "";
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");//Standard SerialPortService ID

    byte[] buffer;
    /**
     * Exit flag for the reader loop: cleared when a reader starts, set by close_connection or by
     * the reader itself after a read error.
     */
    boolean stopThread;
    int bufferPosition;


    private static int TIME_OUT = 1000; //Delay before connecting to the selected device
    /**
     * One picture per level, indexed by mode_count; adding a level needs a picture here and a
     * raised upper bound in the up handler.
     */
    int device_on[] = {
            R.drawable.bed_1, R.drawable.bed_2, R.drawable.bed_3,
            R.drawable.bed_4};


    /**
     * Binds the views, loads the animations, hides the menu and message panel and attaches every
     * listener; no link is opened here, only from the connect button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_bed);
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        slide_left_fast = AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this,R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);
        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);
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
        ll_menu.setVisibility(View.GONE);
        iv_menu = findViewById(R.id.iv_menu);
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
        frame_message.setVisibility(View.GONE);

        // Up saturates at 3: at level 3 a press leaves the count unchanged and sends "3" again.
        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode_count < 3) {
                    mode_count++;
                }
                iv_icon.setImageResource(device_on[mode_count]);
                // The level goes out as its decimal digit, for example level 2 sends "2";
                // send_data handles the case of no link.
                send_data(mode_count + "");


            }
        });

        // Down floors at 0: from level 2 it sends "1", and at 0 it resends "0".
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode_count > 0) {
                    mode_count--;
                }
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");

            }
        });

        // Stop jumps straight to level 0 from any level and sends "0".
        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode_count = 0;
                iv_icon.setImageResource(device_on[mode_count]);
                send_data(mode_count + "");

            }
        });


        // Leaves the same state as the closing branch of the message icon handler: panel hidden,
        // flag false, icon shown.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame_message.setVisibility(View.GONE);
                message_status = false;
                iv_message.setVisibility(View.VISIBLE);

            }
        });
        // Empties the received text only; the panel stays as it is.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_receive.setText("");

            }
        });


        // These three switches only update their labels here; the reader checks isChecked for each
        // chunk it posts, so a change applies from the next received data.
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
            public void onCheckedChanged(CompoundButton b, boolean c) {
                if (c) {
                    tv_vibration.setText("Vibration : ON  ");
                } else {
                    tv_vibration.setText("Vibration : OFF ");
                }
            }
        });

        swt_auto_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean c) {
                if (c) {
                    tv_switch_auto_clear.setText("Auto clear : ON  ");
                } else {
                    tv_switch_auto_clear.setText("Auto clear : OFF ");
                }


            }
        });
        // Toggles the panel by message_status; the icon is hidden while the panel is open, so this
        // branch's hide path is mostly reached via the close button instead.
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Opening swaps in the close icon and slides the three buttons in; closing hides the menu
        // and clears any running animation.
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
        // Closes any open link first, which stops the old reader and releases the old socket
        // before connect_bluetooth opens a new one to the stored address.
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                close_connection();
                connect_bluetooth();


            }
        });
        // Opens the BluetoothList screen; on return, onResume rereads the stored address and shows
        // it.
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                Intent i=new Intent(BluetoothBed.this,BluetoothList.class);
                startActivity(i);


            }
        });

        // Besides closing the link, clears the stored address, so a later connect sees "" (length
        // 0, under 5) and takes the "No bluetooth selected" path.
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                close_connection();
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected = false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                DEVICE_ADDRESS="";
                et=sp.edit();
                et.putString("DEVICE_ADDRESS","");
                et.commit();

            }
        });


    }

    /**
     * Asks before leaving; the dialog cannot be cancelled by outside taps or back. Yes closes the
     * link before finish so the reader stops and the socket is released; No just dismisses.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");


        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        close_connection();
                        finish();

                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Reread on every resume so an address stored while another screen was in front shows here on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        DEVICE_ADDRESS =sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    /**
     * Stops the reader loop and closes the streams and socket when connected. They are set only
     * after a successful connect, so they are closed only then. stopThread is set first so the
     * reader loop ends; closing the input stream also makes its next call throw, which stops the
     * loop too.
     */
    private void close_connection() {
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
            // Cleared last, after all three closes, so send_data stops writing once the link is
            // gone.
            deviceConnected = false;
        }
    }

    /**
     * Returns true only when a bonded device's address equals DEVICE_ADDRESS, and then sets
     * device. The compare is exact, so letter case must match what getAddress returns. Returns
     * false with no adapter, the adapter off, no bonded devices or no match.
     */
    public boolean BTinit() {
        boolean found = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) //Checks if the device supports bluetooth
        {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return found;
        }
        // With the adapter off, asks the user to enable it and returns false without waiting for
        // the answer, so this attempt fails and connect must be pressed again.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter, 0);
            return found;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        if (bondedDevices.isEmpty()) //Checks for paired bluetooth devices
        {
            Toast.makeText(getApplicationContext(), "Please Pair the Device first", Toast.LENGTH_SHORT).show();
        } else {
            // The first bonded device whose address matches wins.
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
     * Opens an RFCOMM socket to device on PORT_UUID and blocks in connect; BTinit must have
     * returned true first so device is set. Returns false only when creating or connecting throws,
     * closing the half-opened socket; failures while getting the streams are only logged.
     */
    public boolean BTconnect() {
        boolean connected = true;
        try {
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID); //Creates a socket to handle the outgoing connection
            socket.connect();

        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        if (connected) {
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
     * Starts a thread that polls available() and reads exactly that many bytes, decodes them as
     * UTF-8 and posts the text to the UI; it runs until interrupted or until stopThread is set.
     */
    void beginListenForData() {
        // Created on the thread that calls this method (the UI thread, via runOnUiThread in
        // connect_bluetooth), so posted work can touch views.
        final Handler handler = new Handler();

        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable() {
            public void run() {


                while ((!Thread.currentThread().isInterrupted()) && (!stopThread)) {
                    try {
                        int byteCount = inputStream.available();
                        if (byteCount > 0) {
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            // Chunks are shown as they arrive with no message framing, so one
                            // reply such as "OK" may show up as "O" and then "K".
                            final String received = new String(rawBytes, "UTF-8");
                            handler.post(new Runnable() {
                                public void run() {
                                    // With auto clear on, each chunk replaces the previous text
                                    // instead of being appended.
                                    if(swt_auto_clear.isChecked()) {
                                        tv_receive.setText("");
                                    }
                                    tv_receive.append(received);
                                    // The scroll is posted 500 ms later so it runs after the
                                    // appended text has been laid out, keeping the newest text in
                                    // view.
                                    scroll_message.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll_message.fullScroll(View.FOCUS_DOWN);
                                        }
                                    },500L);
                                    // Auto open on: opens the panel if it is closed, without
                                    // vibrating. Auto open off and panel closed: animates the
                                    // message icon and vibrates 500 ms if that switch is on. Panel
                                    // already open: only the text changes.
                                    if (swt_auto_open.isChecked()) {

                                        if (!message_status) {

                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);

                                            message_status = true;
                                            iv_message.setVisibility(View.GONE);
                                        }
                                    } else if (!message_status) {
                                        if (swt_vibration.isChecked()) {
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        }
                                        iv_message.setVisibility(View.VISIBLE);
                                        iv_message.startAnimation(slide_up);
                                    }

                                }
                            });

                        }
                    } catch (IOException ex) {
                        // An error after stopThread is already set comes from close_connection
                        // closing the stream, so no failure is shown; otherwise the link dropped,
                        // and deviceConnected is cleared and the failure is shown.
                        if (!stopThread) {
                            deviceConnected = false;
                            handler.post(new Runnable() {
                                public void run() {
                                    tv_connection_message.setText("Connection Failed!!");
                                    tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                }
                            });
                        }
                        // Set in both cases so the loop ends after the first read error.
                        stopThread = true;
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Reads and checks the stored address, shows a non-cancellable progress dialog and, after
     * TIME_OUT on a UI-thread handler, looks up the device and connects. Each outcome dismisses
     * the dialog.
     */
    void connect_bluetooth() {
        tv_connection_message.setText("Bluetooth ID");
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        DEVICE_ADDRESS =sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);

        if (DEVICE_ADDRESS == null) {
            Toast.makeText(this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");


        } else if (DEVICE_ADDRESS.length() < 5) {
            Toast.makeText(this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");

        } else {
            tv_connection_message.setText("Connecting... ");
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The failure text is set before the attempt and stays if BTconnect
                        // returns false; only the success branch replaces it.
                        if (BTinit()) {
                            tv_connection_message.setText("Connection Failed!!");
                            deviceConnected=false;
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
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connected) {
                                                // Set before the reader starts, so send_data can
                                                // write as soon as the streams exist.
                                                deviceConnected = true;

                                                beginListenForData();


                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));

                                                if (pDialog.isShowing())
                                                    pDialog.dismiss();

                                            } else if(pDialog.isShowing())
                                                pDialog.dismiss();
                                        }
                                    });
                                }
                            }).start();

                        } else {
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Any exception in the delayed task only logs it and dismisses the dialog,
                        // leaving the current status text.
                        e.printStackTrace();
                        if (pDialog.isShowing())
                            pDialog.dismiss();
                    }
                }
            }, TIME_OUT);

        }
    }
    /**
     * Shows str in tv_data_sent in every case. When connected, writes its bytes in the platform
     * default charset and buzzes 100 ms; a write error shows "--", buzzes 700 ms and shows a
     * toast. When not connected, it buzzes 700 ms and shows the same toast without writing.
     */
    void send_data(String str){
        if (deviceConnected){
            tv_data_sent.setText(str);
            str.concat("\n");

            try {
                outputStream.write(str.getBytes());
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));

            } catch (IOException e) {
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));

                Toast.makeText(this,"No bluetooth device connected",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }

        else {
            tv_data_sent.setText(str);

            v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));

            Toast.makeText(this,"No bluetooth device connected",Toast.LENGTH_SHORT).show();

        }



    }


}
