/*
 * Drives a landscape remote-control screen that sends single-letter commands over a Bluetooth
 * RFCOMM serial link to switch eight devices on and off, and shows any text the remote end sends
 * back. The target address is read from the "credential" shared preferences under DEVICE_ADDRESS,
 * both on resume and when Connect is pressed. A connection attempt runs BTinit on the main thread
 * after a short delay, then BTconnect on a worker thread, then beginListenForData back on the UI
 * thread, which starts a polling reader thread. Tapping a device tile sets dev_id, and tapping the
 * large icon flips device_status[dev_id], swaps its image and sends the matching letter through
 * send_data. The stopThread flag, shared between the UI and the reader thread, ends the reader on
 * disconnect, reconnect and destroy.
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

public class BluetoothRemote extends AppCompatActivity {
    /**
     * Handle to the "credential" preferences file; onResume and connect_bluetooth fetch it again
     * before reading DEVICE_ADDRESS.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;

    /**
     * True while frame_message is shown. The iv_message and iv_close listeners and the receive
     * handler all keep it in step with the panel's visibility.
     */
    boolean message_status=false;
    /**
     * True while ll_menu is shown. iv_menu flips it, and each of the three menu buttons resets it
     * to false when it hides the menu.
     */
    boolean menu_status=false;
    ImageView iv_menu,iv_message,iv_clear,iv_close;
    Button bt_connect, bt_scan, bt_disconnect;
    LinearLayout ll_menu,ll_logo;
    TextView tv_bt_id,tv_connection_message;
    TextView tv_data_sent;
    ImageView iv_icon;
    ImageView iv_1_door, iv_2_gate, iv_3_bulb, iv_4_lock, iv_5_fan, iv_6_cooker, iv_7_hanger, iv_8_cradle;
    Vibrator v;
    FrameLayout frame_message;
    ScrollView scroll_message;
    TextView tv_receive;
    TextView tv_switch_title,tv_switch_auto_clear,tv_vibration;
    Switch swt_auto_open,swt_vibration,swt_auto_clear;

    Animation slide_up,slide_left_fast,slide_right_fast;

    /**
     * Mirrors the stored preference. BTinit compares bonded device addresses against it, and
     * connect_bluetooth treats anything shorter than five characters as no device selected.
     */
    String DEVICE_ADDRESS="";
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"); //Serial Port Service ID
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * Set true only on the UI thread after BTconnect succeeds. It is cleared by Disconnect, by
     * each new attempt that gets past BTinit, and by the reader thread on a read error; send_data
     * checks it before writing.
     */
    boolean deviceConnected = false;
    private ProgressDialog pDialog;


    /**
     * Delay in milliseconds between showing the progress dialog and running BTinit in
     * connect_bluetooth.
     */
    private static int TIME_OUT = 1000;

    byte[] buffer;
    int bufferPosition;
    /**
     * Loop condition for the reader thread. closeSocket sets it, and beginListenForData clears it
     * just before starting a new reader.
     */
    boolean stopThread;



    /**
     * Index into the four parallel per-device arrays below, from 0 to 7. It starts at 0, so
     * tapping the large icon before choosing a tile acts on index 0.
     */
    int dev_id=0;
    /**
     * Images indexed by dev_id. The index order is bulb, lock, fan, cooker, hanger, cradle, door,
     * gate, which is not the on-screen tile order: the door tile uses index 6 and the gate tile
     * uses index 7.
     */
    int[] device_off={R.drawable.remote_bulb_off,R.drawable.remote_lock_off,R.drawable.remote_fan_off,
            R.drawable.remote_coocker_off,R.drawable.remote_hanger_off,R.drawable.remote_cradle_off,
            R.drawable.remote_door_locked,R.drawable.remote_gate_locked};
    int[] device_on={R.drawable.remote_bulb_on,R.drawable.remote_lock_on,R.drawable.remote_fan_on,
            R.drawable.remote_coocker_on,R.drawable.remote_hanger_on,R.drawable.remote_cradle_on,
            R.drawable.remote_door_unlocked,R.drawable.remote_gate_unlocked};
    /**
     * Command letters indexed by dev_id: lowercase is sent when switching off and uppercase when
     * switching on. For example, index 2 (fan) sends "C" to turn it on and "c" to turn it off.
     */
    String[] device_off_data={"a","b","c","d","e","f","g","h"};
    String[] device_on_data={"A","B","C","D","E","F","G","H"};
    /**
     * Local on/off state per index, 0 for off and 1 for on. Only the iv_icon click changes it;
     * received text never updates it.
     */
    int[] device_status={0,0,0,0,0,0,0,0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is requested before setContentView, so the layout is inflated for that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_remote);
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        slide_left_fast=AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);
        slide_right_fast=AnimationUtils.loadAnimation(this,R.anim.slide_right_fast);
        slide_up=AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);

        ll_logo=(LinearLayout)findViewById(R.id.ll_logo);
        tv_data_sent=(TextView)findViewById(R.id.tv_data_sent);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
        iv_icon=(ImageView)findViewById(R.id.iv_icon);
        iv_1_door = (ImageView) findViewById(R.id.iv_1_door);
        iv_2_gate = (ImageView) findViewById(R.id.iv_2_gate);
        iv_3_bulb = (ImageView) findViewById(R.id.iv_3_bulb);
        iv_4_lock = (ImageView) findViewById(R.id.iv_4_lock);
        iv_5_fan = (ImageView) findViewById(R.id.iv_5_fan);
        iv_6_cooker = (ImageView) findViewById(R.id.iv_6_cooker);
        iv_7_hanger = (ImageView) findViewById(R.id.iv_7_hanger);
        iv_8_cradle = (ImageView) findViewById(R.id.iv_8_cradle);
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        tv_bt_id = (TextView) findViewById(R.id.tv_bt_id);
        tv_connection_message=(TextView)findViewById(R.id.tv_connection_message);



        ll_menu=(LinearLayout)findViewById(R.id.ll_menu);
        bt_connect=(Button)findViewById(R.id.bt_connect);
        bt_scan=(Button)findViewById(R.id.bt_scan);
        bt_disconnect=(Button)findViewById(R.id.bt_disconnect);
        // The menu starts hidden, which matches menu_status starting as false.
        ll_menu.setVisibility(View.GONE);

        iv_menu=(ImageView)findViewById(R.id.iv_menu);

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

        // The message panel starts hidden, which matches message_status starting as false.
        frame_message.setVisibility(View.GONE);
        // Each tile listener only selects a device and shows its current image, with no data sent.
        // For example, the door tile sets dev_id to 6 and shows device_off[6] while
        // device_status[6] is 0.
        iv_1_door.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=6;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_2_gate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=7;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_3_bulb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=0;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_4_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=1;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_5_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=2;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_6_cooker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=3;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_7_hanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=4;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });
        iv_8_cradle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dev_id=5;
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_off[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_on[dev_id]);
                }
            }
        });

        // Toggles the selected device. For example, with dev_id 2 and status 0, it shows the
        // fan-on image, sets status to 1 and sends "C". The image and status change before
        // send_data runs, so they flip even when nothing is connected.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (device_status[dev_id]==0){
                    iv_icon.setImageResource(device_on[dev_id]);
                    device_status[dev_id]=1;
                    send_data(device_on_data[dev_id]);
                }
                else {
                    iv_icon.setImageResource(device_off[dev_id]);
                    device_status[dev_id]=0;
                    send_data(device_off_data[dev_id]);
                }
            }
        });

        // Closes the panel and brings back the message icon so the panel can be opened again.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame_message.setVisibility(View.GONE);
                message_status=false;
                iv_message.setVisibility(View.VISIBLE);
            }
        });

        // Clears only the received-text view; message_status and the panel's visibility are left
        // unchanged.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_receive.setText("");
            }
        });

        // These three switch listeners only update their labels. The receive handler reads each
        // switch's checked state directly whenever data arrives.
        swt_auto_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tv_switch_title.setText("Auto open message box : ON  ");
                }
                else{
                    tv_switch_title.setText("Auto open message box : OFF ");
                }
            }
        });

        swt_vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tv_vibration.setText("Vibration : ON  ");
                }
                else{
                    tv_vibration.setText("Vibration : OFF ");
                }
            }
        });

        swt_auto_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    tv_switch_auto_clear.setText("Auto clear : ON  ");
                }
                else{
                    tv_switch_auto_clear.setText("Auto clear : OFF ");
                }
            }
        });


        // Opening the panel hides the icon and sets message_status, so the open and closed states
        // stay paired.
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message_status){
                    frame_message.setVisibility(View.GONE);
                    message_status=false;
                    iv_message.setVisibility(View.VISIBLE);
                }
                else {
                    frame_message.setVisibility(View.VISIBLE);
                    frame_message.startAnimation(slide_up);
                    iv_message.setVisibility(View.GONE);
                    message_status=true;
                }
            }
        });

        // The buttons slide in each time the menu opens, and closing the menu swaps the icon back
        // and clears any running animation.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menu_status==false){
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_connect.startAnimation(slide_right_fast);
                    bt_disconnect.startAnimation(slide_right_fast);
                    bt_scan.startAnimation(slide_right_fast);
                    menu_status=true;
                }
                else {
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    ll_menu.clearAnimation();
                    menu_status=false;
                }
            }
        });

        // Hides the menu first, so it is closed while the progress dialog is up.
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status=false;
                connect_bluetooth();
            }
        });

        // Opens the device list screen. onResume rereads DEVICE_ADDRESS when this screen comes
        // back to the foreground.
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status=false;
                Intent intent=new Intent(BluetoothRemote.this,BluetoothList.class);
                startActivity(intent);
            }
        });

        // stopThread is set before the streams and socket are closed, so the IOException this
        // causes in the reader thread is treated as deliberate and does not show "Connection
        // Failed!!".
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status=false;
                if(deviceConnected){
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

                // Resets the display and clears the stored address, so the next Connect is
                // rejected by the length check until a device is chosen again.
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected=false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                DEVICE_ADDRESS="";
                et=sp.edit();
                et.putString("DEVICE_ADDRESS","");
                // commit writes synchronously, so the cleared address is stored before this
                // handler returns.
                et.commit();
            }
        });
    }

    /**
     * Asks for confirmation before finishing. The dialog cannot be cancelled, so the user must
     * pick Yes or No.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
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

    /**
     * Rereads the stored address each time the screen resumes, so an address saved while another
     * screen was in front is shown here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        DEVICE_ADDRESS=sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    /**
     * Stops the reader loop and closes the socket before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        stopThread = true;
        closeSocket();
        super.onDestroy();
    }

    /**
     * Returns true only when a bonded device's address equals DEVICE_ADDRESS exactly
     * (String.equals), and stores that device for BTconnect. Returns false if there is no adapter,
     * the adapter is off, no bonded devices, or no match.
     */
    public boolean BTinit()
    {
        boolean found=false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter == null)
        {
            Toast.makeText(getApplicationContext(),"Device doesnt Support Bluetooth",Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!bluetoothAdapter.isEnabled())
        {
            // The enable request returns immediately, so this attempt ends here and Connect can be
            // pressed again once the adapter is on.
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 0 is used here, and this class has no onActivityResult handling for it.
            startActivityForResult(enableAdapter,0);
            return false;
        }

        // Only devices already paired with this phone are searched; no discovery is started.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if(bondedDevices.isEmpty())
        {
            Toast.makeText(getApplicationContext(),"Please Pair the Device first",Toast.LENGTH_SHORT).show();
        }
        else
        {
            for (BluetoothDevice iterator : bondedDevices)
            {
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

    public boolean BTconnect()
    {
        boolean connected=true;
        // Closes any earlier socket first, which also sets stopThread, so a reader from a previous
        // connection ends before the new socket replaces the field.
        closeSocket();
        try {
            // device is the one BTinit stored, so BTinit must have returned true first. connect()
            // blocks until the link is up or fails, which is why this method runs off the UI
            // thread.
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed connect leaves the socket half-open, so it is closed here and false is
            // returned.
            closeSocket();
            connected=false;
        }
        // Failures to get either stream are only logged; the return value reflects only whether
        // connect() succeeded.
        if(connected)
        {
            try {
                outputStream=socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                inputStream=socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return connected;
    }

    /**
     * Sets stopThread before closing, so a read error the reader hits as a result is not reported
     * as a lost connection.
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

    // Polls the socket input on a background thread and posts received text to the UI thread
    void beginListenForData()
    {
        // The Handler is tied to the thread that calls this method, the UI thread when called from
        // connect_bluetooth, so posted work can touch views.
        final Handler handler = new Handler();

        // Clears the flag set by closeSocket during BTconnect; without this the new reader would
        // exit on its first check.
        stopThread=false;
        // The field is filled with a fresh 1024-byte array each time a listener starts; the reader
        // loop below allocates its own arrays instead.
        buffer=new byte[1024];
        // The stream is captured in a local, so this thread keeps reading the same stream even if
        // a later connection replaces inputStream.
        final InputStream in = inputStream;
        Thread thread  = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The loop polls without sleeping, checking available() over and over until it is
                // stopped, interrupted or hits a read error.
                while(!Thread.currentThread().isInterrupted() && !stopThread)
                {
                    try
                    {
                        // available() reports how many bytes can be read without blocking. For
                        // example, if 5 bytes are waiting, a 5-byte array is filled and decoded as
                        // UTF-8, so nothing is read while the count is zero.
                        int byteCount = in.available();
                        if(byteCount > 0)
                        {
                            byte[] rawBytes = new byte[byteCount];
                            in.read(rawBytes);
                            final String string=new String(rawBytes,"UTF-8");
                            // The decoded text is posted to the UI thread, because views cannot be
                            // touched from this reader thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // With auto-clear on, each incoming chunk replaces the
                                    // previous text instead of adding to it.
                                    if (swt_auto_clear.isChecked()){
                                        tv_receive.setText("");
                                    }
                                    tv_receive.append(string);
                                    // Scrolling is delayed 500 ms so the appended text is laid out
                                    // before the view scrolls to the bottom.
                                    scroll_message.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll_message.fullScroll(View.FOCUS_DOWN);
                                        }
                                    }, 500);
                                    // With auto-open on, the panel opens only if it is closed, so
                                    // repeated messages do not restart the animation. With
                                    // auto-open off, the icon animation runs while the panel is
                                    // closed, with a vibration only when swt_vibration is checked.
                                    if (swt_auto_open.isChecked()){
                                        if (message_status==false){
                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);
                                            message_status=true;
                                            iv_message.setVisibility(View.GONE);
                                        }
                                    }
                                    else {
                                        if (message_status==false){
                                            if (swt_vibration.isChecked()==true){
                                                v.vibrate(VibrationEffect.createOneShot(500,VibrationEffect.DEFAULT_AMPLITUDE));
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
                        // Ends the listener on any read error. One while still connected means
                        // the link was lost, so it is shown as failed and send_data stops writing.
                        if (!stopThread)
                        {
                            deviceConnected=false;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    tv_connection_message.setText("Connection Failed!!");
                                    tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                }
                            });
                        }
                        break;
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Validates the stored address, shows a progress dialog, and then runs the connect sequence.
     * On every outcome after the dialog is shown, the code paths that follow dismiss it.
     */
    void connect_bluetooth(){
        tv_connection_message.setText("Bluetooth ID");
        // The address is read again from preferences here instead of relying on the field, so a
        // value saved by another screen is used.
        sp=getSharedPreferences("credential",MODE_PRIVATE);
        DEVICE_ADDRESS=sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);
        if (DEVICE_ADDRESS==null){
            Toast.makeText(BluetoothRemote.this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        }
        else if (DEVICE_ADDRESS.length()<5) {
            Toast.makeText(BluetoothRemote.this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        }
        else {
            tv_connection_message.setText("Connecting... ");
            pDialog = new ProgressDialog(BluetoothRemote.this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // Created on the main thread, so the delayed runnable below also runs there.
            Handler handler=new Handler();
            // The Handler was created on the main thread, so this runnable runs there. The
            // TIME_OUT delay lets the progress dialog appear before BTinit occupies the thread.
            handler.postDelayed(new Runnable(){
                public void run(){
                    try {
                        if (BTinit()){
                            // The status reads as failed and deviceConnected is false until the
                            // worker thread reports success, which also stops send_data while the
                            // attempt is in progress.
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
                                    // Starts as false, so any exception thrown by BTconnect counts
                                    // as a failed connection and the dialog is still dismissed.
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
                                            // The listener starts only after a successful connect,
                                            // so inputStream is the new socket's stream when
                                            // beginListenForData captures it.
                                            if (connected){
                                                deviceConnected=true;
                                                beginListenForData();
                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));
                                                if (pDialog.isShowing()){
                                                    pDialog.dismiss();
                                                }
                                            }
                                            else {
                                                if (pDialog.isShowing()){
                                                    pDialog.dismiss();
                                                }                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                        else {
                            // BTinit returned false: no adapter, the adapter was off, no paired
                            // devices, or no paired address matched.
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing()){
                                pDialog.dismiss();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (pDialog.isShowing()){
                            pDialog.dismiss();
                        }
                    }
                }
            },TIME_OUT);


        }
    }

    /**
     * Writes the command letter when connected; otherwise it only shows the letter and warns. In
     * both cases tv_data_sent shows what was attempted.
     */
    void send_data(String string){
        if(deviceConnected){
            tv_data_sent.setText(string);
            string.concat("\n");
            try{
                // getBytes uses the platform default charset; each command letter here is plain
                // ASCII, so it is one byte.
                outputStream.write(string.getBytes());
                // A short 100 ms vibration confirms the write, while the 700 ms vibrations below
                // signal failure.
                v.vibrate(VibrationEffect.createOneShot(100,VibrationEffect.DEFAULT_AMPLITUDE));
            }
            catch (IOException e) {
                // A write error replaces the shown letter with "--" to show that nothing was sent.
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                Toast.makeText(BluetoothRemote.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        else {
            // When not connected, the letter is still shown but nothing is written, and the long
            // vibration and toast signal the failure.
            tv_data_sent.setText(string);
            v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
            Toast.makeText(BluetoothRemote.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();

        }
    }
}
