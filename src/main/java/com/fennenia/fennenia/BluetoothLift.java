/*
 * Landscape remote-control screen that sends single-digit lift commands (up, down, stop) over a
 * Bluetooth RFCOMM socket and shows any text the connected device sends back. The target address
 * is read from the "credential" preferences under DEVICE_ADDRESS. Connect first checks that
 * address and waits TIME_OUT; then BTinit finds the matching bonded device, BTconnect opens the
 * socket on a worker thread, and on success beginListenForData starts a reader thread that posts
 * incoming text to the UI thread. The socket, its two streams, deviceConnected and stopThread are
 * shared between the UI thread and these worker threads. Disconnect and onDestroy close the link,
 * and stopThread tells the reader loop to quit.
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

public class BluetoothLift extends AppCompatActivity {

    ImageView iv_icon,iv_up,iv_down,iv_stop;
    Vibrator v;
    Animation slide_left_fast,slide_right_fast,slide_up;
    TextView tv_bt_id,tv_connection_message;
    LinearLayout ll_logo,ll_menu;
    Button bt_scan,bt_disconnect,bt_connect;
    TextView tv_data_sent;
    ImageView iv_menu;
    FrameLayout frame_message;
    ScrollView scroll_message;
    Switch swt_auto_open,swt_vibration,swt_auto_clear;
    TextView tv_switch_title,tv_switch_auto_clear,tv_vibration;
    TextView tv_receive;
    ImageView iv_close,iv_clear,iv_message;

    /**
     * Last command chosen: 2 for up, 1 for down, 0 for stop. It is sent as its decimal text, so up
     * goes out as the single character "2".
     */
    int mode_count;
    SharedPreferences sp;
    SharedPreferences.Editor et;

    /**
     * True while the received-message panel is open. The message icon is hidden in that state and
     * shown again when the panel closes. The reader thread checks this flag to decide whether to
     * open the panel or only flag the new text.
     */
    boolean message_status = false;
    /**
     * True while the Connect/Scan/Disconnect menu is open. Each of the three menu buttons resets
     * it to false when it hides the menu.
     */
    boolean menu_status = false;

    /**
     * Address of the chosen device, reloaded from preferences in onResume and connect_bluetooth.
     * Empty or very short values are treated as no device selected.
     */
    String DEVICE_ADDRESS = "";



    /**
     * Bonded device matched by BTinit. BTconnect builds its socket from this field, so BTinit must
     * return true before BTconnect is called.
     */
    private BluetoothDevice device;
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Set true only on the UI thread after BTconnect succeeds. It is reset by Disconnect and by
     * the reader thread on a read error, and send_data writes only while it is true.
     */
    boolean deviceConnected = false;


    byte[] buffer;
    /**
     * Loop flag for the reader thread. beginListenForData clears it; closeSocket, Disconnect and a
     * read error set it. Setting it before the socket is closed lets the reader treat the
     * resulting read error as a requested stop.
     */
    boolean stopThread;

    int dev_id = 0;
    int bufferPosition;
    private ProgressDialog pDialog;

    private static int TIME_OUT = 1000; //Delay in ms before the connection attempt starts

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_lift);

        // Same preference file and key as onResume, connect_bluetooth and Disconnect use, so a
        // saved address is kept between runs of the app.
        sp = getSharedPreferences("credential",MODE_PRIVATE);



        slide_left_fast = AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this,R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this,R.anim.slide_left_fast);

        ll_logo = (LinearLayout)findViewById(R.id.ll_logo);
        tv_data_sent = (TextView)findViewById(R.id.tv_data_sent);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);

        iv_icon =(ImageView)findViewById(R.id.iv_icon);
        iv_up =(ImageView)findViewById(R.id.iv_up);
        iv_down =(ImageView)findViewById(R.id.iv_down);
        iv_stop =(ImageView)findViewById(R.id.iv_stop);
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);



        tv_bt_id = (TextView)findViewById(R.id.tv_bt_id);
        tv_connection_message = (TextView)findViewById(R.id.tv_connection_message);
        ll_menu = (LinearLayout)findViewById(R.id.ll_menu);
        bt_connect = (Button)findViewById(R.id.bt_connect);
        bt_scan = (Button)findViewById(R.id.bt_scan);
        bt_disconnect = (Button)findViewById(R.id.bt_disconnect);
        ll_menu.setVisibility(View.GONE);

        iv_menu = (ImageView)findViewById(R.id.iv_menu);

        frame_message = (FrameLayout)findViewById(R.id.frame_message);
        scroll_message = (ScrollView)findViewById(R.id.scroll_message);

        tv_receive = (TextView)findViewById(R.id.tv_receive);
        swt_auto_open = (Switch)findViewById(R.id.swt_auto_open);
        swt_vibration = (Switch)findViewById(R.id.swt_vibration);
        swt_auto_clear = (Switch)findViewById(R.id.swt_auto_clear);

        tv_switch_title = (TextView)findViewById(R.id.tv_switch_title);
        tv_switch_auto_clear = (TextView)findViewById(R.id.tv_switch_auto_clear);
        tv_vibration = (TextView)findViewById(R.id.tv_vibration);

        iv_close =(ImageView)findViewById(R.id.iv_close);
        iv_clear =(ImageView)findViewById(R.id.iv_clear);
        iv_message =(ImageView)findViewById(R.id.iv_message);


        frame_message.setVisibility(View.GONE);

        // Each direction button sets the command code, swaps the large lift icon and sends the
        // code. The icon changes even with no device connected, because send_data only reports
        // that case.
        iv_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode_count = 2;
                iv_icon.setImageResource(R.drawable.lift_up);
                send_data(""+mode_count);
            }
        });

        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mode_count = 1;
                iv_icon.setImageResource(R.drawable.lift_down);
                send_data(""+mode_count);
            }
        });


        iv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mode_count = 0;
                iv_icon.setImageResource(R.drawable.lift_stop);
                send_data(""+mode_count);
            }
        });


        // Closing the panel brings back the message icon, so the panel can be reopened from it.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


                //----------------------------Switches----------------------------------
        swt_auto_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // The switches only update their own labels here. Their checked state is read
                // later by the reader's UI runnable, so a change takes effect from the next chunk
                // of data received.
                if (b == true)
                {
                    tv_switch_title.setText("Auto open message box : ON  ");
                }
                else
                {
                    tv_switch_title.setText("Auto open message box : OFF ");
                }

            }
        });
        swt_vibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b == true)
                {
                    tv_vibration.setText("Vibration : ON  ");
                }
                else
                {
                    tv_vibration.setText("Vibration : OFF ");
                }

            }
        });
        swt_auto_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b == true)
                {
                    tv_switch_auto_clear.setText("Auto clear : ON  ");
                }
                else
                {
                    tv_switch_auto_clear.setText("Auto clear : OFF ");
                }

            }
        });

        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the panel and keeps message_status and the icon's visibility in step:
                // the icon is hidden while the panel is open.
                if(message_status)
                {
                    frame_message.setVisibility(View.GONE);
                    message_status = false;
                    iv_message.setVisibility(View.VISIBLE);
                }
                else
                {

                    frame_message.setVisibility(View.VISIBLE);
                    frame_message.startAnimation(slide_up);
                    iv_message.setVisibility(View.GONE);
                    message_status = true;
                }

            }
        });




        //-----------------------------Menu-------------------------------------------
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening swaps the menu icon for the close image and slides the three buttons in.
                // Closing hides the menu and drops any running animation.
                if (!menu_status)
                {
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_connect.startAnimation(slide_right_fast);
                    bt_disconnect.startAnimation(slide_right_fast);
                    bt_scan.startAnimation(slide_right_fast);
                    menu_status = true;
                }
                else
                {
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    ll_menu.clearAnimation();
                    menu_status = false;
                }

            }
        });



        //----------------------------Bluetooth Connection----------------------------
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The menu is hidden before connecting, so that menu_status matches what is on
                // screen.
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                connect_bluetooth();

            }
        });

        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label stays "Searching.." until a later connect attempt changes it. An
                // address saved while the list screen is in front is shown by onResume on return.
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                Intent intent = new Intent(BluetoothLift.this,BluetoothList.class);
                startActivity(intent);
            }
        });

        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;

                // The streams and socket are closed only if a link was made. stopThread is set
                // first, so the read error the reader thread then gets is not reported as a lost
                // link.
                if(deviceConnected)
                {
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

                // The stored address is cleared with commit(), which writes synchronously. The
                // next Connect then finds an empty address and stops at the "No bluetooth
                // selected" toast.
                tv_bt_id.setText("00:00:00:00:00:00");
                deviceConnected = false;
                tv_connection_message.setText("No bluetooth selected");
                tv_connection_message.setTextColor(Color.parseColor("#B71C1C"));
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS",DEVICE_ADDRESS);
                et.commit();
            }
        });



    }


    @Override
    public void onBackPressed() {

        // The dialog cannot be dismissed without an answer. Yes finishes the activity, after which
        // onDestroy closes the socket.
        AlertDialog.Builder builder  = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");


        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //  Action for 'NO' Button

                dialog.cancel();
            }
        });


        AlertDialog alert = builder.create();
        alert.show();


    }


    @Override
    protected void onResume() {
        super.onResume();


        // Reloading here picks up any address written to the same preferences while another
        // screen, such as the list opened by Scan, was in front.
        sp = getSharedPreferences("credential",MODE_PRIVATE);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);


    }

    @Override
    protected void onDestroy() {
        // closeSocket also sets stopThread, so the reader thread ends along with the activity.
        closeSocket();
        super.onDestroy();
    }

    //-------------------------------------BLUETOOTH-----------------------------------------


    public boolean BTinit()
    {
        // Returns true only when Bluetooth exists, is switched on, and a bonded device's address
        // equals DEVICE_ADDRESS. In that case it leaves the device in the device field for
        // BTconnect.
        boolean found=false;
        BluetoothAdapter bluetoothAdapter= BluetoothAdapter.getDefaultAdapter();

        if(bluetoothAdapter==null)
        {
            Toast.makeText(getApplicationContext(),"Device doesnt Support Bluetooth",Toast.LENGTH_SHORT).show();
            return found;
        }
        // The enable request returns at once, so this attempt ends here and Connect can be
        // pressed again once the adapter is on.
        if(!bluetoothAdapter.isEnabled())
        {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter,0);
            return found;
        }

        // Only devices that are already bonded are searched; no discovery is started here.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();

        if(bondedDevices.isEmpty())
        {
            Toast.makeText(getApplicationContext(),"Please Pair the Device first",Toast.LENGTH_SHORT).show();
        }
        else
        {
            for (BluetoothDevice iterator : bondedDevices)
            {
                // String.equals is case-sensitive, so the saved address must match getAddress()
                // character for character.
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
        // Runs on the worker thread started by connect_bluetooth. Closing any earlier socket first
        // also sets stopThread, so a reader left from a previous link stops before the new one is
        // made.
        boolean connected=true;
        closeSocket();
        try {
            socket=device.createRfcommSocketToServiceRecord(PORT_UUID); //Creates a socket to handle the outgoing connection
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected=false;
            closeSocket();
        }

        // Errors while getting the streams are only logged and do not change the result.
        if(connected)
        {
            try {
                outputStream=socket.getOutputStream(); //gets the output stream of the socket
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                inputStream=socket.getInputStream(); //gets the input stream of the socket
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return connected;
    }

    /**
     * Sets stopThread even when there is no socket, so callers also use it to stop the reader.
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


    void beginListenForData()
    {
        // A Handler made with no arguments binds to the calling thread's looper. This method must
        // therefore run on the UI thread, as connect_bluetooth arranges through runOnUiThread, and
        // the reader's posts then run there.
        final Handler handler = new Handler();

        // Cleared after BTconnect's closeSocket has set it, so the order connect first, then
        // listen, matters.
        stopThread = false;
        buffer = new byte[1024];
        Thread thread  = new Thread(new Runnable()
        {
            public void run()
            {
                // Polls available() and reads exactly that many bytes. Each chunk is whatever has
                // arrived so far, not a whole line or message.
                while(!Thread.currentThread().isInterrupted() && !stopThread)
                {
                    try
                    {
                        int byteCount = inputStream.available();
                        if(byteCount > 0)
                        {
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            // Each chunk is decoded as UTF-8 on its own and passed to the UI
                            // thread as a final local.
                            final String string=new String(rawBytes,"UTF-8");
                            handler.post(new Runnable() {

                                public void run()
                                {
                                    // With auto clear on, each chunk replaces the panel text
                                    // instead of being added to it.
                                    if (swt_auto_clear.isChecked()==true)
                                    {
                                        tv_receive.setText("");
                                    }

                                    tv_receive.append(string);
                                    // The scroll is delayed 500 ms so that it runs after the
                                    // appended text has been laid out.
                                    scroll_message.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll_message.fullScroll(View.FOCUS_DOWN);
                                        }
                                    }, 500);

                                    // With auto open on, a closed panel is opened. With it off and
                                    // the panel closed, the message icon is shown and animated as
                                    // a new-message cue, with a 500 ms vibration only if the
                                    // vibration switch is on. If the panel is already open,
                                    // nothing more happens.
                                    if (swt_auto_open.isChecked()==true)
                                    {
                                        if (!message_status) {
                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);
                                            message_status = true;
                                            iv_message.setVisibility(View.GONE);
                                        }
                                    }
                                    else if (!message_status)
                                    {
                                        if (swt_vibration.isChecked()==true) {
                                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                        }
                                        iv_message.setVisibility(View.VISIBLE);
                                        iv_message.startAnimation(slide_up);
                                    }

                                }
                            });
                        }
                    }
                    catch (IOException ex)
                    {
                        // Any read error ends the loop. One while still connected means the link
                        // was lost, so it is shown as failed.
                        if (!stopThread)
                        {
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


    void connect_bluetooth()
    {

        // The address is read fresh from preferences rather than taken from the field.
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential",MODE_PRIVATE);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);

        if(DEVICE_ADDRESS == null)
        {
            Toast.makeText(BluetoothLift.this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        }
        else if(DEVICE_ADDRESS.length()<5)
        {
            // An address shorter than 5 characters counts as none selected; the empty default, for
            // example, has length 0 and stops here.
            Toast.makeText(BluetoothLift.this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        }
        else
        {

            tv_connection_message.setText("Connecting... ");

            // The dialog cannot be cancelled by the user, so each later path (success, failure,
            // BTinit false, exception) dismisses it.
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();


            // Waits TIME_OUT ms (1000) before the attempt starts on the main thread, so the
            // progress dialog gets a chance to be drawn first.
            new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //This method will be executed once the timer is over

                try
                {

                    // A false BTinit covers no adapter, a disabled adapter and no matching bonded
                    // device. Each case has already shown a toast or enable request, except when
                    // bonded devices exist but none of them matches.
                    if(BTinit())
                    {
                        // "Connection Failed!!" shows while the connect runs and stays there if
                        // BTconnect fails; only a success replaces it.
                        tv_connection_message.setText("Connection Failed!!");
                        deviceConnected = false;
                        tv_bt_id.setText(DEVICE_ADDRESS);
                        tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                        // connect() blocks until the link is up or fails, so BTconnect runs on a
                        // thread of its own. Its result is shown back on the UI thread, where
                        // beginListenForData must start.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // result stays false if BTconnect throws, so the UI treats that
                                // the same as a failed connect.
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
                                        if(connected)
                                        {
                                            // deviceConnected is set on the UI thread before the
                                            // reader starts, so send_data can write as soon as the
                                            // dialog closes.
                                            deviceConnected=true;
                                            beginListenForData();
                                            tv_bt_id.setText(DEVICE_ADDRESS);
                                            tv_connection_message.setText("Connection Success!!");
                                            tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));

                                            if(pDialog.isShowing())
                                                pDialog.dismiss();

                                        }
                                        else
                                        {
                                            // On failure only the dialog is dismissed; the failed
                                            // text set earlier stays on screen.
                                            if(pDialog.isShowing())
                                                pDialog.dismiss();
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
                        if(pDialog.isShowing())
                            pDialog.dismiss();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if(pDialog.isShowing())
                        pDialog.dismiss();
                }


            }
        }, TIME_OUT);

        }



    }


    void send_data(String data)
    {
        // Writes only while deviceConnected is true; the code is shown on screen in both branches.
        if(deviceConnected)
        {
            tv_data_sent.setText(data);
            data.concat("\n");
            try
            {
                // getBytes uses the platform default charset; for the digit codes 0 to 2 that is
                // one byte each.
                outputStream.write(data.getBytes());    //transfers the data to the controller
                // A 100 ms pulse confirms a write, and 700 ms marks a failed or skipped one. These
                // pulses ignore the vibration switch, which only affects incoming-data alerts.
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            catch (IOException e)
            {
                // A failed write leaves deviceConnected unchanged. "--" replaces the shown code so
                // the screen does not suggest it was sent.
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                Toast.makeText(this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        else
        {
            tv_data_sent.setText(data);
            v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
            Toast.makeText(this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }

    }




}
