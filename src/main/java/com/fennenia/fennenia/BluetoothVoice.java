/*
 * Turns spoken phrases into short strings written to a paired Bluetooth serial device, and keeps a
 * per-user list of phrase-to-string mappings on a web service. onCreate wires the views and starts
 * a fetch of the saved commands into three parallel lists. Connect reads the saved device address
 * from the "credential" preferences, finds it among bonded devices in BTinit, then opens an RFCOMM
 * socket in BTconnect on a worker thread. The recognizer result arrives in onActivityResult, which
 * looks the phrase up in the fetched lists or a few built-in phrases and hands the matching string
 * to send_data. send_data writes only while deviceConnected is true, and that flag is set true
 * only after BTconnect reports success.
 */
package com.fennenia.fennenia;

import android.annotation.SuppressLint;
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts every handler on one screen, so the fields below are shared between click listeners,
 * Volley callbacks, the connect worker thread's UI callback and the list adapter.
 */
public class BluetoothVoice extends AppCompatActivity {

    /**
     * onActivityResult acts only on this code, so the enable-Bluetooth request started with code 1
     * in BTinit falls straight through to super.
     */
    private static final int SPEECH_REQUEST_CODE = 0;
    ImageView iv_icon, iv_menu, iv_commands;
    TextView tv_connection_message, tv_data_sent, tv_bt_id;
    Vibrator v;
    boolean stopThread;
    byte[] buffer;
    private BluetoothDevice device;
    LinearLayout ll_logo, ll_menu;
    LinearLayout ll_command_menu, progress_gif;
    RecyclerView rv_voice_commands;
    EditText et_command_text, et_command_id;
    int bufferPosition;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    Button bt_scan, bt_connect, bt_disconnect, bt_save_command;
    /**
     * Milliseconds passed to postDelayed in connect_bluetooth; the socket connect itself is not
     * bounded by this value.
     */
    private static int TIME_OUT = 1000;
    private ProgressDialog pDialog;
    MyAdapter myAdapter;
    Animation slide_left_fast, slide_right_fast, slide_up;

    /**
     * The three lists are index-aligned: entry i of each describes one server row. list_c_id holds
     * the row id sent back as st_id on edit, list_command_text the lowercased phrase, and
     * list_command_id the string written to the device.
     */
    ArrayList<String> list_command_id = new ArrayList<>();
    ArrayList<String> list_command_text = new ArrayList<>();
    ArrayList<String> list_c_id = new ArrayList<>();

    /**
     * Form values for volleyCreateCommand. st_id is "new" for a fresh command or a row id from
     * list_c_id for an edit; st_uid comes from preferences in onCreate and is also used in the
     * fetch URL.
     */
    String st_command = "", st_command_id = "", st_id = "", st_uid = "";
    String url_create_command = "https://app.example/code/voice/create_command.php";
    /**
     * volleyGetProjects appends st_uid to this prefix as is.
     */
    String url_get_command = "https://app.example/code/voice/get_command.php?uid=";
    RequestQueue requestQueue;
    String jsonResponse = "";
    /**
     * True while ll_menu is open; iv_menu toggles it, and the connect, scan and disconnect buttons
     * reset it to false when they close the menu.
     */
    boolean menu_status = false;
    /**
     * Empty means no device chosen. It is reloaded from the "DEVICE_ADDRESS" preference in
     * onResume and connect_bluetooth, and compared with each bonded device's address in BTinit.
     */
    String DEVICE_ADDRESS = "";
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");//Serial Port Service ID
    /**
     * Owned by this activity: BTconnect replaces the socket and its streams, while the disconnect
     * button and onDestroy close them.
     */
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    /**
     * Guards send_data; cleared before each connection attempt and on disconnect.
     */
    boolean deviceConnected = false;


    /**
     * Builds the screen, registers every click handler and starts the first command fetch. The
     * layout manager is set after the fetch is queued, which is fine because Volley delivers the
     * response later on the main thread, and only then is an adapter attached.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_voice);

        requestQueue = Volley.newRequestQueue(this);
        // A missing uid reads as an empty string and is still sent in the fetch URL and in save
        // requests.
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        st_uid = sp.getString("st_uid", "");
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo = (LinearLayout) findViewById(R.id.ll_logo);
        tv_data_sent = (TextView) findViewById(R.id.tv_data_sent);
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);

        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        tv_bt_id = (TextView) findViewById(R.id.tv_bt_id);
        tv_connection_message = (TextView) findViewById(R.id.tv_connection_message);
        ll_menu = (LinearLayout) findViewById(R.id.ll_menu);
        bt_connect = (Button) findViewById(R.id.bt_connect);
        bt_scan = (Button) findViewById(R.id.bt_scan);
        bt_disconnect = (Button) findViewById(R.id.bt_disconnect);
        ll_menu.setVisibility(View.GONE);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        iv_commands = (ImageView) findViewById(R.id.iv_commands);
        ll_command_menu = (LinearLayout) findViewById(R.id.ll_command_menu);
        et_command_text = (EditText) findViewById(R.id.et_command_text);
        et_command_id = (EditText) findViewById(R.id.et_command_id);
        bt_save_command = (Button) findViewById(R.id.bt_save_command);
        rv_voice_commands = (RecyclerView) findViewById(R.id.rv_voice_commands);

        ll_command_menu.setVisibility(View.GONE);
        progress_gif = (LinearLayout) findViewById(R.id.progress_gif);

        iv_commands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_command_menu.getVisibility() == View.GONE) {
                    ll_command_menu.setVisibility(View.VISIBLE);
                } else {
                    ll_command_menu.setVisibility(View.GONE);

                }
            }
        });

        // Saves a new command. The sent string in et_command_id is checked: empty does nothing and
        // shows no message, an apostrophe is rejected, and more than 15 characters is rejected;
        // for example 15 characters pass while 16 fail. The phrase in et_command_text is not
        // checked here.
        bt_save_command.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_command = et_command_text.getText().toString().trim();
                st_command_id = et_command_id.getText().toString().trim();
                // Set before any check, so an attempt that is rejected still leaves st_id as "new"
                // for the next request.
                st_id = "new";
                // The connectivity check runs before validation, so offline users see only "No
                // internet" whatever they typed.
                if (!internet_state()) {
                    Toast.makeText(BluetoothVoice.this, "No internet", Toast.LENGTH_SHORT).show();
                } else {


                    if (!st_command_id.equals("")) {
                        if (st_command_id.contains("'")) {
                            et_command_id.setError(" '  This symbol is not accepted in project title");
                            Toast.makeText(BluetoothVoice.this, " '  This symbol is not accepted in project title", Toast.LENGTH_LONG).show();
                        } else if (st_command_id.length() > 15) {
                            et_command_id.setError("Error! Max allowed title length is 15 character");
                            Toast.makeText(BluetoothVoice.this, "Error! Max allowed title length is 15 character", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                volleyCreateCommand();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // Opens the system speech recognizer; its answer comes back through onActivityResult.
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displaySpeechRecognizer();
            }
        });

        // Opening animates the three buttons in; closing only hides the panel and swaps the icon
        // back.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menu_status == false) {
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

        // The device list opens as a separate screen; when this one comes back to the front,
        // onResume reloads DEVICE_ADDRESS from preferences.
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                Intent intent = new Intent(BluetoothVoice.this, BluetoothList.class);
                startActivity(intent);
            }
        });

        // Tears down the link and forgets the chosen device. The streams and socket are closed
        // only when deviceConnected is true; otherwise only the labels and preferences are reset.
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                if (deviceConnected) {
                    // Set here but not read anywhere in this class.
                    stopThread = true;
                    // Each close has its own try block, so a failure closing one stream does not
                    // skip closing the others.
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
                // Clearing both the field and the saved preference makes the next Connect press
                // hit the length check in connect_bluetooth, since "" has length 0, which is below
                // 5.
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", "");
                // commit writes synchronously, so the cleared address is stored before this
                // handler returns.
                et.commit();
            }
        });

        // JSONException is declared by volleyGetProjects, so it is rethrown unchecked here rather
        // than passed up from onCreate.
        try {
            volleyGetProjects();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BluetoothVoice.this, LinearLayoutManager.VERTICAL, false);
        rv_voice_commands.setLayoutManager(linearLayoutManager);
    }

    /**
     * Asks before leaving. setCancelable(false) keeps a tap outside the dialog from dismissing it;
     * only Yes calls finish.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to close this Remote?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Also runs right after onCreate on first start, so the label shows the saved address, or an
     * empty string when none is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    /**
     * Releases the Bluetooth link when the activity goes away; closeSocket handles the case where
     * no socket was ever opened.
     */
    @Override
    protected void onDestroy() {
        closeSocket();
        super.onDestroy();
    }

    /**
     * Returns true only when an adapter exists, it is enabled and a bonded device's address equals
     * DEVICE_ADDRESS exactly; in that case it stores that device in the device field for
     * BTconnect. Toasts here must run on the UI thread, which holds because connect_bluetooth
     * calls this from a main-thread Handler.
     */
    public boolean BTinit() {
        boolean found = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) //Checks if the device supports bluetooth
        {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return found;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // startActivityForResult returns at once, so this attempt ends here and Connect can be
            // pressed again once the adapter is on.
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter, 1);
            return found;
        }

        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        // With bonded devices but none matching, the loop ends with found still false and no
        // toast; the caller then shows "Connection Failed!!".
        if (bondedDevices.isEmpty()) //Checks for paired bluetooth devices
        {
            Toast.makeText(getApplicationContext(), "Please Pair the Device first", Toast.LENGTH_SHORT).show();
        } else {
            // String.equals is case-sensitive, so the stored address must match the case
            // getAddress returns.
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
     * Blocking; connect_bluetooth runs it on a worker thread. It needs device set by an earlier
     * successful BTinit and returns false only when creating or connecting the socket throws.
     */
    public boolean BTconnect() {
        boolean connected = true;
        // Closes any previous link first so pressing Connect twice does not leave the old socket
        // open.
        closeSocket();
        try {
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            // A socket whose connect failed is closed right away rather than left for the next
            // attempt.
            closeSocket();
        }
        // Stream lookup failures are only logged; connected stays true in that case.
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
     * The null check covers onDestroy and BTconnect running before any socket was created. The
     * socket reference is kept after closing.
     */
    private void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a connection to the saved device. It reloads the address, rejects anything shorter
     * than 5 characters as no device (an empty value after disconnect has length 0), then shows a
     * non-cancelable dialog and runs BTinit after TIME_OUT ms. Each branch below dismisses that
     * dialog.
     */
    void connect_bluetooth() {
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
        if (DEVICE_ADDRESS == null) {
            Toast.makeText(BluetoothVoice.this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else {
            if (DEVICE_ADDRESS.length() < 5) {
                Toast.makeText(BluetoothVoice.this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
                tv_bt_id.setText("00:00:00:00:00:00");
            } else {
                tv_connection_message.setText("Connecting... ");
                // A new dialog is created on each attempt and stored in pDialog, which the delayed
                // and worker callbacks dismiss.
                pDialog = new ProgressDialog(this);
                // Showing progress dialog while connecting
                pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
                pDialog.setCancelable(false);
                pDialog.show();
                // The runnable runs on this thread's looper, which is the UI thread here. It
                // starts TIME_OUT ms later, so the dialog is drawn before BTinit runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (BTinit()) {
                                tv_connection_message.setText("Connection Failed!!");
                                // deviceConnected is cleared before the worker thread starts, so
                                // send_data refuses to write while the new socket is being opened.
                                deviceConnected = false;
                                tv_bt_id.setText(DEVICE_ADDRESS);
                                tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                // connect() blocks until the link is up or fails, so BTconnect runs
                                // on a thread of its own. Its result is shown back on the UI
                                // thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stays false if BTconnect throws an unchecked exception,
                                        // so any such failure is shown the same way as a refused
                                        // connection.
                                        boolean result = false;
                                        try {
                                            result = BTconnect();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Copied into a final local so the UI-thread runnable can
                                        // read it.
                                        final boolean connected = result;
                                        // View changes and the deviceConnected flag are updated on
                                        // the UI thread, the same thread send_data runs on.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (connected) {
                                                    deviceConnected = true;
                                                    tv_bt_id.setText(DEVICE_ADDRESS);
                                                    tv_connection_message.setText("Connection Success!!");
                                                    tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));
                                                    if (pDialog.isShowing()) {
                                                        pDialog.dismiss();
                                                    }
                                                } else {
                                                    // On failure only the dialog is closed; the status
                                                    // text keeps the value set before the thread
                                                    // started.
                                                    if (pDialog.isShowing()) {
                                                        pDialog.dismiss();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            } else {
                                // Reached when there is no adapter, it is off, there are no bonded
                                // devices or none matches DEVICE_ADDRESS.
                                tv_connection_message.setText("Connection Failed!!");
                                tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                                if (pDialog.isShowing()) {
                                    pDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            // Catches unchecked exceptions from BTinit or from the status updates,
                            // so the dialog never stays on screen after an unexpected error.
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

    /**
     * Writes text to the device as bytes in the platform default charset, so a one-letter ASCII
     * command such as "A" is sent as a single byte. The label shows the text even when nothing is
     * connected.
     */
    void send_data(String text) {
        if (deviceConnected == true) {
            tv_data_sent.setText(text);
            text.concat("\n");
            try {
                outputStream.write(text.getBytes());
            } catch (IOException e) {
                // A failed write, for example after the remote side dropped the link, resets the
                // label to "--" and vibrates for 700 ms; deviceConnected stays true.
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                Toast.makeText(BluetoothVoice.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            tv_data_sent.setText(text);
            Toast.makeText(BluetoothVoice.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Kick off Android's displayed speech recognizer
     */
    private void displaySpeechRecognizer() {
        // Free-form model for everyday phrases rather than web-search style queries.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        startActivityForResult(intent, SPEECH_REQUEST_CODE);
    }

    /**
     * This is where we receive results from voice recognition
     *
     * @param requestCode The request code passed to startActivityForResult
     * @param resultCode
     * @param data
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Check that it is the SpeechRecognizer's result
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == RESULT_OK) {
            // The recognizer orders its guesses by confidence, so index 0 is the best guess and
            // the rest are ignored.
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String spokenText = results.get(0);
            // The fetched phrases are lowercased too, so "Light On" as heard becomes "light on"
            // and can match either source.
            spokenText = spokenText.toLowerCase();
            // Saved commands are checked before the built-in phrases, so a saved "light on"
            // overrides the built-in one. With duplicate phrases, indexOf picks the first row.
            if (list_command_text.contains(spokenText)) {
                int i = list_command_text.indexOf(spokenText);
                String cmd_data = list_command_id.get(i);
                send_data(cmd_data);
            } else {
                // Check for every of the valid command and see if it matches the recognized text.
                if (spokenText.equals("light on")) {
                    send_data("A");
                } else if (spokenText.equals("light of") || spokenText.equals("light off")) {
                    send_data("a");
                } else if (spokenText.equals("fan on")) {
                    send_data("B");
                } else if (spokenText.equals("fan of") || spokenText.equals("fan off")) {
                    send_data("b");
                } else {
                    // Shows the phrase as heard and vibrates for 500 ms, so the user can see why
                    // nothing was sent.
                    Toast.makeText(this, spokenText, Toast.LENGTH_SHORT).show();
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                }
            }
        }
        // Every result, including those with other request codes or a cancelled recognizer, is
        // also passed to super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads the command list for st_uid. The three parallel lists are cleared before the request
     * is sent, so until the response arrives the list shows no rows and voice input falls back to
     * the built-in phrases only.
     */
    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        list_c_id.clear();
        list_command_id.clear();
        list_command_text.clear();
        // getItemCount now returns 0, so the attached adapter must be told before the RecyclerView
        // binds again from the emptied lists.
        if (myAdapter != null) myAdapter.notifyDataSetChanged();
        JsonArrayRequest req = new JsonArrayRequest(url_get_command + st_uid,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            ll_logo.setVisibility(View.VISIBLE);
                            ll_logo.startAnimation(slide_up);
                            jsonResponse = "";

                            // Declared outside the loop so that after it ends i equals the number
                            // of rows; 0 means the server sent an empty array.
                            int i = 0;
                            for (i = 0; i < jsonArray.length(); i++) {
                                // Every element must be an object with "id", "command" and
                                // "command_id"; a missing key throws, and rows added before it
                                // stay in the lists while no new adapter is attached.
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                list_c_id.add(jsonObject.getString("id"));
                                // Lowercased here to line up with the lowercased speech in
                                // onActivityResult.
                                list_command_text.add(jsonObject.getString("command").toLowerCase());
                                list_command_id.add(jsonObject.getString("command_id"));
                            }
                            // On an empty result the old adapter is kept; it was already told its
                            // data changed and shows no rows.
                            if (i == 0) {
                                Toast.makeText(BluetoothVoice.this, "No Voice command found", Toast.LENGTH_SHORT).show();
                            } else {
                                // A fresh adapter is attached on each non-empty load; it reads the
                                // shared lists directly rather than keeping its own copy.
                                myAdapter = new MyAdapter();
                                rv_voice_commands.setAdapter(myAdapter);
                            }

                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors only hide the spinner, so the lists stay empty and
                // voice input uses the built-in phrases until the next successful reload.
                progress_gif.setVisibility(View.GONE);
            }
        });
        // A reload still in flight would add its rows to this one's
        requestQueue.cancelAll("get_commands");
        // The tag must be set before add so the cancelAll above can find this request on the next
        // reload.
        req.setTag("get_commands");
        requestQueue.add(req);
    }

    /**
     * Posts one command to the server, both for a new one (st_id "new") and for an edit (st_id a
     * server row id). The response must be a JSON object with an "error" string; an empty string
     * means success, which clears the form and reloads the list.
     */
    public void volleyCreateCommand() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_create_command,
                new Response.Listener<String>() {

                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);
                            // "success" is read only on this path, so a reply without that key
                            // fails only after a save that worked.
                            if (res.getString("error").length() == 0) {
                                et_command_text.setText("");
                                et_command_id.setText("");
                                Toast.makeText(BluetoothVoice.this, "Success : " + (res.getString("success")), Toast.LENGTH_SHORT).show();
                                try {
                                    // The reload replaces all three lists, so a row that was just
                                    // saved or edited shows the server's stored values.
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            } else {
                                Toast.makeText(BluetoothVoice.this, "Error : " + (res.getString("error")), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {

                            // Raised when the body is not a JSON object or lacks the keys read
                            // above.
                            Toast.makeText(BluetoothVoice.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        // The VolleyError text is shown as is, for example on a timeout or an HTTP
                        // error status.
                        Toast.makeText(BluetoothVoice.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("st_uid", st_uid);
                params.put("st_id", st_id);
                params.put("st_command", st_command);
                params.put("st_command_id", st_command_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Returns true when mobile (type 0) or Wi-Fi (type 1) is connected. getNetworkInfo returns
     * null for a type the device lacks; that type counts as not connected.
     */
    public boolean internet_state() {
        boolean connected = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                connected = true;
            } else {
                connected = false;
            }
            return connected;
        } catch (NullPointerException e) {
            return true;
        }
    }

    /**
     * Shows one row per saved command from the shared lists, with position indexing all three.
     * Each row switches between a read-only title and two edit fields, and saving reuses
     * volleyCreateCommand with that row's server id.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
            final View view = getLayoutInflater().inflate(R.layout.row_command_list, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @SuppressLint("RestrictedApi")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Rows are recycled, so every visibility is reset here; otherwise an open menu or edit
            // field from another row would carry over.
            holder.ll_menu.setVisibility(View.GONE);
            // Shows the phrase followed by the sent string in brackets, for example "fan on  [ B
            // ]".
            holder.tv_title.setText(list_command_text.get(position) + "  [ " + list_command_id.get(position) + " ]");
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_save.setVisibility(View.GONE);
            holder.bt_design.setVisibility(View.GONE);
            holder.bt_code.setVisibility(View.GONE);
            holder.bt_code_py.setVisibility(View.GONE);

            // Tapping the card toggles the row menu and always returns the row to its read-only
            // title, hiding any edit fields without saving.
            holder.cv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.iv_save.setVisibility(View.GONE);
                    holder.iv_edit.setVisibility(View.VISIBLE);
                    if (holder.ll_menu.getVisibility() == View.GONE) {
                        holder.ll_menu.setVisibility(View.VISIBLE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.et_title.setVisibility(View.GONE);
                        holder.et_id.setVisibility(View.GONE);

                    } else {
                        holder.ll_menu.setVisibility(View.GONE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.et_title.setVisibility(View.GONE);
                        holder.et_id.setVisibility(View.GONE);
                    }
                }
            });

            holder.iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For an edit, the phrase is checked instead of the sent string: an empty
                    // phrase does nothing and one over 15 characters is rejected.
                    st_command = holder.et_title.getText().toString().trim();
                    st_command_id = holder.et_id.getText().toString().trim();
                    // position is captured when the row is bound, so it indexes list_c_id as it
                    // was at that time.
                    st_id = list_c_id.get(position);
                    if (!st_command.equals("")) {
                        if (st_command.length() > 15) {
                            holder.et_title.setError("Error! Max allowed title length is 15 character");
                            Toast.makeText(BluetoothVoice.this, "Error! Max allowed title length is 15 character", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                volleyCreateCommand();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The row returns to read-only as soon as the request is queued,
                            // before the server answers; a successful save then reloads and
                            // redraws every row.
                            holder.tv_title.setVisibility(View.VISIBLE);
                            holder.et_title.setVisibility(View.GONE);
                            holder.et_id.setVisibility(View.GONE);
                            holder.ll_menu.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Fills the edit fields from the lists only when the read-only title is showing, so a
            // second tap does not overwrite text already being edited.
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.iv_edit.setVisibility(View.GONE);
                    holder.iv_save.setVisibility(View.VISIBLE);
                    if (holder.tv_title.getVisibility() == View.VISIBLE) {

                        holder.et_title.setText(list_command_text.get(position));
                        holder.et_id.setText(list_command_id.get(position));
                        holder.tv_title.setVisibility(View.GONE);
                        holder.et_title.setVisibility(View.VISIBLE);
                        holder.et_id.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the phrase list only, so the other two lists must hold at least as many
            // entries for binding to work.
            return list_command_text.size();
        }

        /**
         * Looks each child view up once per inflated row so binding does not repeat findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_edit, iv_delete, iv_save;
            public TextView tv_title, tv_modified;
            public EditText et_title, et_id;
            public LinearLayout ll_title;
            public CardView cv_title;
            public Button bt_design, bt_code, bt_code_py;
            public LinearLayout ll_menu;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_edit = itemView.findViewById(R.id.iv_edit);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                tv_title = itemView.findViewById(R.id.tv_title);
                et_title = itemView.findViewById(R.id.et_title);
                et_id = itemView.findViewById(R.id.et_id);
                ll_title = itemView.findViewById(R.id.ll_title);
                cv_title = itemView.findViewById(R.id.cv_title);
                iv_save = itemView.findViewById(R.id.iv_save);
                tv_modified = itemView.findViewById(R.id.tv_modified);
                bt_design = itemView.findViewById(R.id.bt_design);
                bt_code = itemView.findViewById(R.id.bt_code);
                bt_code_py = itemView.findViewById(R.id.bt_code_py);
                ll_menu = itemView.findViewById(R.id.ll_menu);

            }
        }
    }
}
