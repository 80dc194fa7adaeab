/*
 * Landscape remote-control screen that sends one-character codes over a Bluetooth RFCOMM link and
 * shows any text the remote device sends back. The Connect menu item reads a stored device address
 * from the "credential" preferences. connect_bluetooth then finds that device among paired devices
 * through BTinit, opens the socket on a worker thread through BTconnect, and starts a polling
 * thread with beginListenForData that posts received text to the UI thread. Each grid button
 * either sends its code through send_data or, in edit mode, opens a panel that renames or hides
 * it. Labels are stored under the button's code in the same preferences, and update_title redraws
 * every button from them. stopThread and deviceConnected are shared between the UI thread and the
 * background threads and decide whether listening and sending go on.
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
import android.widget.EditText;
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

public class BluetoothRemote1 extends AppCompatActivity {
    /**
     * Editor reused by every handler that writes preferences; each write is followed by a
     * synchronous commit, so the value is on disk before update_title or a later read runs.
     */
    SharedPreferences.Editor et;
    private ProgressDialog pDialog;
    ScrollView scroll_message;
    Vibrator vibrator;
    Switch swt_auto_clear, swt_auto_open,sw_edit_menu,sw_show_title;
    Button bt_connect, bt_scan, bt_disconnect;
    TextView tv_bt_id, tv_connection_message, tv_data_sent, tv_receive, tv_switch_auto_clear, tv_switch_title;
    LinearLayout ll_edit_name,ll_menu;
    ImageView iv_menu, iv_message, iv_close, iv_clear;
    /**
     * The "credential" preferences hold the chosen device address under "DEVICE_ADDRESS" and each
     * button label under that button's code, such as "F" or "3". A label of exactly one space
     * marks the button as hidden.
     */
    SharedPreferences sp;
    Animation slide_left_fast, slide_right_fast, slide_up;
    /**
     * menu_status tracks whether the connect/scan/disconnect menu is open, and message_status
     * whether the received-message panel is showing. The click handlers flip each flag in step
     * with the matching view's visibility.
     */
    boolean menu_status = false, message_status = false;
    FrameLayout frame_message;
    /**
     * DEVICE_ADDRESS is the hardware address searched for among paired devices. onResume and
     * connect_bluetooth reload it from preferences, and Disconnect clears it. st_temp holds the
     * label last saved or hidden.
     */
    String DEVICE_ADDRESS = "", st_temp = "";
    /**
     * Standard Serial Port Profile service UUID; the remote device must offer this service for the
     * RFCOMM socket in BTconnect to connect.
     */
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * Set by BTinit when a paired device matches DEVICE_ADDRESS; BTconnect uses it, so BTinit must
     * have returned true first.
     */
    private BluetoothDevice device;
    /**
     * Socket and streams are replaced on each BTconnect; the listener thread reads inputStream and
     * send_data writes outputStream.
     */
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private InputStream inputStream;
    Button front, back, left, right, stop, bt_1, bt_2, bt_3, bt_4, bt_5, bt_6, bt_7, bt_8, bt_9,bt_close,bt_save_name,bt_hide;
    EditText et_edit_name;
    TextView tv_button_name;
    /**
     * deviceConnected becomes true only after BTconnect succeeds, and it decides whether send_data
     * writes. flag_button_edit mirrors the edit switch and decides whether a grid button sends its
     * code or opens the rename panel.
     */
    boolean deviceConnected = false, flag_button_edit = false;
    Thread thread;
    byte[] buffer;
    /**
     * Code of the button currently open in the rename panel. It is used as the preference key when
     * the name is saved or the button is hidden, and it stays empty until a grid button is tapped
     * in edit mode.
     */
    String bt_primary_name="";
    int bufferPosition;
    /**
     * Set to stop the listener loop. closeConnection and Disconnect set it before closing, so the
     * read error that follows ends the loop without reporting a lost link. beginListenForData
     * clears it when a new loop starts.
     */
    boolean stopThread;
    /**
     * Milliseconds between showing the progress dialog and starting the connect. The device lookup
     * then runs on the main thread, so this delay lets the dialog draw first.
     */
    private static int TIME_OUT = 1000;                                                            //Delay before connecting to the device

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);    //force screen orientation
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.bluetooth_remote1);

        // Preferences are loaded before update_title runs further down, because every button label
        // and hidden flag comes from them.
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);

        tv_bt_id = findViewById(R.id.tv_bt_id);
        bt_connect = findViewById(R.id.bt_connect);
        bt_scan = findViewById(R.id.bt_scan);
        bt_disconnect = findViewById(R.id.bt_disconnect);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        iv_menu = findViewById(R.id.iv_menu);
        tv_receive = findViewById(R.id.tv_receive);
        frame_message = findViewById(R.id.frame_message);
        iv_close = findViewById(R.id.iv_close);
        iv_clear = findViewById(R.id.iv_clear);
        iv_message = findViewById(R.id.iv_message);
        tv_data_sent = findViewById(R.id.tv_data_sent);
        swt_auto_open = findViewById(R.id.swt_auto_open);
        // The vibrator gives tap feedback in send_data and signals unread text in the listener;
        // the VibrationEffect calls used with it need API 26 or later.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        scroll_message = findViewById(R.id.scroll_message);
        tv_switch_title=findViewById(R.id.tv_switch_title);
        tv_switch_auto_clear = findViewById(R.id.tv_switch_auto_clear);
        swt_auto_clear = findViewById(R.id.swt_auto_clear);
        ll_edit_name = findViewById(R.id.ll_edit_name);
        et_edit_name = findViewById(R.id.et_edit_name);
        bt_save_name = findViewById(R.id.bt_save_name);
        bt_hide = findViewById(R.id.bt_hide);
        tv_button_name = findViewById(R.id.tv_button_name);
        sw_edit_menu = findViewById(R.id.sw_edit_menu);
        bt_close = findViewById(R.id.bt_close);
        sw_show_title = findViewById(R.id.sw_show_title);
        front = findViewById(R.id.front);
        back = findViewById(R.id.back);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        stop = findViewById(R.id.stop);
        ll_menu=findViewById(R.id.ll_menu);

        // Slide animations played when the menu opens and when the message panel or its icon
        // appears.
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);

        // Menu and message panel start hidden, so menu_status and message_status, both false,
        // match what is on screen.
        ll_menu.setVisibility(View.GONE);
        frame_message.setVisibility(View.GONE);

        bt_1 = findViewById(R.id.bt_1);
        bt_2 = findViewById(R.id.bt_2);
        bt_3 = findViewById(R.id.bt_3);
        bt_4 = findViewById(R.id.bt_4);
        bt_5 = findViewById(R.id.bt_5);
        bt_6 = findViewById(R.id.bt_6);
        bt_7 = findViewById(R.id.bt_7);
        bt_8 = findViewById(R.id.bt_8);
        bt_9 = findViewById(R.id.bt_9);

        // Edit mode starts from the switch's state as laid out, since the change listener set
        // below fires only on later changes.
        if(sw_edit_menu.isChecked())
        {
            flag_button_edit=true;
        }else
        {
            flag_button_edit=false;
        }

        update_title();     // set the title the the buttons

        // Toggling edit mode redraws the buttons, because their colours, their visibility and the
        // "Edit mode" marker all depend on flag_button_edit.
        sw_edit_menu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                flag_button_edit=isChecked;
                update_title();
            }
        });

        // Switching titles on or off adds or drops the code suffix, such as " (F)", on every
        // button label.
        sw_show_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                update_title();
            }
        });
        // Closes the rename panel without writing anything.
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_edit_name.setVisibility(View.GONE);
            }
        });
        // Saves the trimmed text as the label of the button in bt_primary_name. Because of the
        // trim, a name made only of spaces is stored as "". That is not the one-space hidden
        // marker, so the button stays visible with an empty label; only the Hide button stores the
        // single space that hides it.
        bt_save_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp= et_edit_name.getText().toString().trim();

                et=sp.edit();
                // The key is the code set by the grid button that opened the panel, so the label
                // lands on that button.
                et.putString(bt_primary_name,st_temp);
                et.commit();

                ll_edit_name.setVisibility(View.GONE);
                update_title();
            }
        });
        // Marks the button as hidden by storing exactly one space. update_title then tints it in
        // edit mode and makes it invisible in normal mode. Saving any name for it later makes it
        // count as shown again.
        bt_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_temp = " ";

                et=sp.edit();
                et.putString(bt_primary_name,st_temp);
                et.commit();

                ll_edit_name.setVisibility(View.GONE);
                update_title();
            }
        });

        // Closes the message panel and brings back its icon so the panel can be reopened.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frame_message.setVisibility(View.GONE);
                message_status = false;
                iv_message.setVisibility(View.VISIBLE);
            }
        });

        // Clears only the text on screen; chunks that arrive later are appended to the empty view.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_receive.setText("");
            }
        });

        // These two switches only relabel themselves here. The listener thread reads their checked
        // state for each received chunk, so a change applies to the next one.
        swt_auto_open.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_switch_title.setText("Auto open message box : ON  ");
                } else {
                    tv_switch_title.setText("Auto open message box : OFF ");
                }
            }
        });

        swt_auto_clear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_switch_auto_clear.setText("Auto clear : ON  ");
                } else {
                    tv_switch_auto_clear.setText("Auto clear : OFF ");
                }
            }
        });

        // Opens the panel with the slide animation and hides the icon while the panel is open; the
        // panel's close icon reverses this.
        iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Opens or closes the connection menu. The icon swaps between the menu and clear drawables
        // so it shows what the next tap does, and the three menu buttons slide in when it opens.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Closes the menu and resets its state before connecting, so the next menu tap opens it
        // again.
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status=false;
                connect_bluetooth();
            }
        });

        // Opens the BluetoothList screen. When this screen comes back, onResume reloads
        // DEVICE_ADDRESS from preferences, so an address stored in the meantime is shown.
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status=false;

                Intent intent = new Intent(BluetoothRemote1.this, BluetoothList.class);
                startActivity(intent);
            }
        });

        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status=false;
                // Streams and socket are closed only when a link was made; otherwise they may
                // never have been assigned.
                if (deviceConnected) {
                    // stopThread is set before closing, so the listener's error on the closed
                    // stream ends its loop without showing "Connection Failed!!".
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
                // The stored address is cleared as well. A later Connect is then refused by the
                // length check in connect_bluetooth until a new device is chosen.
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", "");
                et.commit();
            }
        });



        // Every grid button follows this pattern. In edit mode it records its code in
        // bt_primary_name, shows the code and its current label in the rename panel, and opens the
        // panel; otherwise it sends its code. The edit field's default differs from the title
        // default: with nothing stored, the button reads "Front" but the field opens with "F".
        front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="F";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"F"));
                }else
                {
                    send_data("F");
                }
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="R";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"R"));
                }else
                {
                    send_data("R");
                }
            }
        });

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="L";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"L"));
                }else
                {
                    send_data("L");
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="B";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"B"));
                }else
                {
                    send_data("B");
                }
            }
        });

        // Stop sends "S" like the others, but in normal mode update_title gives it a background
        // colour of its own.
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="S";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"S"));
                }else
                {
                    send_data("S");
                }
            }
        });

        // Numbered buttons use their digit as both the code sent and the preference key. With no
        // stored label, update_title treats them as hidden, because their hidden check defaults to
        // a single space.
        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="1";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"1"));
                }else
                {
                    send_data("1");
                }
            }
        });

        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="2";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"2"));
                }else
                {
                    send_data("2");
                }
            }
        });

        bt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="3";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"3"));
                }else
                {
                    send_data("3");
                }
            }
        });

        bt_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="4";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"4"));
                }else
                {
                    send_data("4");
                }
            }
        });

        bt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="5";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"5"));
                }else
                {
                    send_data("5");
                }
            }
        });

        bt_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="6";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"6"));
                }else
                {
                    send_data("6");
                }
            }
        });

        bt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="7";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"7"));
                }else
                {
                    send_data("7");
                }
            }
        });

        bt_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="8";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"8"));
                }else
                {
                    send_data("8");
                }
            }
        });

        bt_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(flag_button_edit)
                {
                    bt_primary_name="9";
                    tv_button_name.setText(bt_primary_name);
                    ll_edit_name.setVisibility(View.VISIBLE);
                    et_edit_name.setText(sp.getString(bt_primary_name,"9"));
                }else
                {
                    send_data("9");
                }
            }
        });
    }

    /**
     * Back first closes an open rename panel. Only when no panel is open does it ask, in a dialog
     * the user cannot cancel, whether to finish the activity; finishing leads to onDestroy, which
     * closes the connection.
     */
    @Override
    public void onBackPressed() {
        if(ll_edit_name.getVisibility()== View.VISIBLE)
        {
            ll_edit_name.setVisibility(View.GONE);
        }else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);                                  //Display a alert_dialog box
            builder.setCancelable(false);
            builder.setMessage("Do you want to close this Remote?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    BluetoothRemote1.this.finish();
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
    }

    /**
     * Rebuilds every button's label, colour and visibility from preferences; it must run after any
     * change to labels, edit mode or the title switch. Labels fall back to built-in names. With
     * titles shown, the code is appended: a stored "Forward" gives "Forward (F)", and a hidden
     * button gives "  (F)".
     */
    public void update_title()
    {
        if(flag_button_edit)
        {
            // tv_data_sent shows "Edit mode" while editing and is reset to "-" on leaving, so a
            // code sent before editing is not left on screen.
            tv_data_sent.setText("Edit mode");

            if(sw_show_title.isChecked())             //Display the key sent by each button
            {
                front.setText(sp.getString("F","Front")+" (F)");
                back.setText(sp.getString("B","Back")+" (B)");
                left.setText(sp.getString("L","Left")+" (L)");
                right.setText(sp.getString("R","Right")+" (R)");
                stop.setText(sp.getString("S","Stop")+" (S)");
                bt_1.setText(sp.getString("1","1")+" (1)");
                bt_2.setText(sp.getString("2","2")+" (2)");
                bt_3.setText(sp.getString("3","3")+" (3)");
                bt_4.setText(sp.getString("4","4")+" (4)");
                bt_5.setText(sp.getString("5","5")+" (5)");
                bt_6.setText(sp.getString("6","6")+" (6)");
                bt_7.setText(sp.getString("7","7")+" (7)");
                bt_8.setText(sp.getString("8","8")+" (8)");
                bt_9.setText(sp.getString("9","9")+" (9)");

            }else                   //Display only the button names
            {
                front.setText(sp.getString("F","Front"));
                back.setText(sp.getString("B","Back"));
                left.setText(sp.getString("L","Left"));
                right.setText(sp.getString("R","Right"));
                stop.setText(sp.getString("S","Stop"));
                bt_1.setText(sp.getString("1","1"));
                bt_2.setText(sp.getString("2","2"));
                bt_3.setText(sp.getString("3","3"));
                bt_4.setText(sp.getString("4","4"));
                bt_5.setText(sp.getString("5","5"));
                bt_6.setText(sp.getString("6","6"));
                bt_7.setText(sp.getString("7","7"));
                bt_8.setText(sp.getString("8","8"));
                bt_9.setText(sp.getString("9","9"));

            }

            //set default background color for all buttons
            front.setBackgroundColor(Color.parseColor("#578388"));
            // Colours and visibility are reset for every button before the hidden ones are marked,
            // since an earlier normal-mode pass may have made some invisible; in edit mode hidden
            // buttons must still be tappable so they can be renamed.
            back.setBackgroundColor(Color.parseColor("#578388"));
            left.setBackgroundColor(Color.parseColor("#578388"));
            right.setBackgroundColor(Color.parseColor("#578388"));
            stop.setBackgroundColor(Color.parseColor("#578388"));
            bt_1.setBackgroundColor(Color.parseColor("#578388"));
            bt_2.setBackgroundColor(Color.parseColor("#578388"));
            bt_3.setBackgroundColor(Color.parseColor("#578388"));
            bt_4.setBackgroundColor(Color.parseColor("#578388"));
            bt_5.setBackgroundColor(Color.parseColor("#578388"));
            bt_6.setBackgroundColor(Color.parseColor("#578388"));
            bt_7.setBackgroundColor(Color.parseColor("#578388"));
            bt_8.setBackgroundColor(Color.parseColor("#578388"));
            bt_9.setBackgroundColor(Color.parseColor("#578388"));

            //make all buttons visible
            front.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            stop.setVisibility(View.VISIBLE);
            bt_1.setVisibility(View.VISIBLE);
            bt_2.setVisibility(View.VISIBLE);
            bt_3.setVisibility(View.VISIBLE);
            bt_4.setVisibility(View.VISIBLE);
            bt_5.setVisibility(View.VISIBLE);
            bt_6.setVisibility(View.VISIBLE);
            bt_7.setVisibility(View.VISIBLE);
            bt_8.setVisibility(View.VISIBLE);
            bt_9.setVisibility(View.VISIBLE);

            //change background color of hidden buttons
            if (sp.getString("F","F").equals(" ")) {
                front.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            // Letter buttons check against a default of "F", so they count as hidden only when a
            // single space is stored. Digit buttons default to a single space, so an unset one is
            // tinted. Example: with no key "3" stored, bt_3 reads " " here and is tinted, though
            // its label above shows "3".
            if (sp.getString("B","F").equals(" ")) {
                back.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("L","F").equals(" ")) {
                left.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("R","F").equals(" ")) {
                right.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("S","F").equals(" ")) {
                stop.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("1"," ").equals(" ")) {
                bt_1.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("2"," ").equals(" ")) {
                bt_2.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("3"," ").equals(" ")) {
                bt_3.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("4"," ").equals(" ")) {
                bt_4.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("5"," ").equals(" ")) {
                bt_5.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("6"," ").equals(" ")) {
                bt_6.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("7"," ").equals(" ")) {
                bt_7.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("8"," ").equals(" ")) {
                bt_8.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }
            if (sp.getString("9"," ").equals(" ")) {
                bt_9.setBackgroundColor(Color.parseColor("#EFD1D1"));
            }

        }else
        {
            // Normal mode gives every button its normal colour, with Stop coloured apart from the
            // rest. This branch never sets any button VISIBLE; buttons become visible again only
            // through the edit-mode branch above.
            front.setBackgroundColor(Color.parseColor("#015D60"));
            back.setBackgroundColor(Color.parseColor("#015D60"));
            left.setBackgroundColor(Color.parseColor("#015D60"));
            right.setBackgroundColor(Color.parseColor("#015D60"));
            stop.setBackgroundColor(Color.parseColor("#D33C2F"));
            bt_1.setBackgroundColor(Color.parseColor("#015D60"));
            bt_2.setBackgroundColor(Color.parseColor("#015D60"));
            bt_3.setBackgroundColor(Color.parseColor("#015D60"));
            bt_4.setBackgroundColor(Color.parseColor("#015D60"));
            bt_5.setBackgroundColor(Color.parseColor("#015D60"));
            bt_6.setBackgroundColor(Color.parseColor("#015D60"));
            bt_7.setBackgroundColor(Color.parseColor("#015D60"));
            bt_8.setBackgroundColor(Color.parseColor("#015D60"));
            bt_9.setBackgroundColor(Color.parseColor("#015D60"));

            tv_data_sent.setText("-");

            if(sw_show_title.isChecked())             //Display the key sent by each button
            {
                front.setText(sp.getString("F","Front")+" (F)");
                back.setText(sp.getString("B","Back")+" (B)");
                left.setText(sp.getString("L","Left")+" (L)");
                right.setText(sp.getString("R","Right")+" (R)");
                stop.setText(sp.getString("S","Stop")+" (S)");
                bt_1.setText(sp.getString("1","1")+" (1)");
                bt_2.setText(sp.getString("2","2")+" (2)");
                bt_3.setText(sp.getString("3","3")+" (3)");
                bt_4.setText(sp.getString("4","4")+" (4)");
                bt_5.setText(sp.getString("5","5")+" (5)");
                bt_6.setText(sp.getString("6","6")+" (6)");
                bt_7.setText(sp.getString("7","7")+" (7)");
                bt_8.setText(sp.getString("8","8")+" (8)");
                bt_9.setText(sp.getString("9","9")+" (9)");

            }else                   //Display only the button names
            {
                front.setText(sp.getString("F","Front"));
                back.setText(sp.getString("B","Back"));
                left.setText(sp.getString("L","Left"));
                right.setText(sp.getString("R","Right"));
                stop.setText(sp.getString("S","Stop"));
                bt_1.setText(sp.getString("1","1"));
                bt_2.setText(sp.getString("2","2"));
                bt_3.setText(sp.getString("3","3"));
                bt_4.setText(sp.getString("4","4"));
                bt_5.setText(sp.getString("5","5"));
                bt_6.setText(sp.getString("6","6"));
                bt_7.setText(sp.getString("7","7"));
                bt_8.setText(sp.getString("8","8"));
                bt_9.setText(sp.getString("9","9"));

            }


            //hide the buttons that are out of action
            if (sp.getString("F","F").equals(" ")) {
                // INVISIBLE rather than GONE keeps the hidden button's space, so the other buttons
                // in the grid do not shift.
                front.setVisibility(View.INVISIBLE);

            }
            if (sp.getString("B","F").equals(" ")) {
                back.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("L","F").equals(" ")) {
                left.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("R","F").equals(" ")) {
                right.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("S","F").equals(" ")) {
                stop.setVisibility(View.INVISIBLE);
            }
            // As in edit mode, a digit button with no stored label is hidden, while a letter
            // button with no label stays visible under its built-in name.
            if (sp.getString("1"," ").equals(" ")) {
                bt_1.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("2"," ").equals(" ")) {
                bt_2.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("3"," ").equals(" ")) {
                bt_3.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("4"," ").equals(" ")) {
                bt_4.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("5"," ").equals(" ")) {
                bt_5.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("6"," ").equals(" ")) {
                bt_6.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("7"," ").equals(" ")) {
                bt_7.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("8"," ").equals(" ")) {
                bt_8.setVisibility(View.INVISIBLE);
            }
            if (sp.getString("9"," ").equals(" ")) {
                bt_9.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads and shows the stored address each time the screen returns to the foreground,
        // such as from the device list; it does not connect.
        super.onResume();
        sp = getSharedPreferences("credential",Context.MODE_PRIVATE);
        DEVICE_ADDRESS=sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    @Override
    protected void onDestroy() {
        // Closing here sets stopThread, so the listener thread ends instead of polling a closed
        // socket after the activity is gone.
        closeConnection();
        super.onDestroy();
    }

    /**
     * Sets stopThread and closes only the socket. After that the listener's next stream call
     * fails, and because stopThread is already set, the loop ends without reporting failure.
     * BTconnect also calls this before opening a new socket.
     */
    private void closeConnection() {
        stopThread = true;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //**************************************************** Bluetooth ***************************************************

    public boolean BTinit()                                                                   //Bluetooth Initialization function
    {
        // found stays false on every early exit, so callers get false when Bluetooth is absent or
        // off, when nothing is paired, or when DEVICE_ADDRESS matches no paired device.
        boolean found = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();              //Initializing Bluetooth adapter
        if (bluetoothAdapter == null) //Checks if the device supports bluetooth
        {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return found;
        }
        if (!bluetoothAdapter.isEnabled())                                                  //Check if bluetooth is enabled. If not,
        {
            // The enable request is only started here and its result is never awaited, so this
            // attempt ends; Connect can be pressed again once the adapter is on.
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);          //Turn on bluetooth using Intent
            startActivityForResult(enableAdapter, 0);
            return found;
        }
        // Only paired devices are searched, with no discovery.
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();               //Fecthes all the bonded (paired) devices
        // When devices are paired but none matches the address, no toast is shown here; the
        // caller's "Connection Failed!!" text is the only sign.
        if (!bondedDevices.isEmpty())                                                           //Paired device check
        {
            for (BluetoothDevice iterator : bondedDevices) {
                // The match is an exact string comparison against each paired device's address;
                // the first match is kept.
                if (iterator.getAddress().equals(DEVICE_ADDRESS)) {                                    //Searches for the device with the required address
                    device = iterator;
                    found = true;
                    break;
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Pair the Device first", Toast.LENGTH_SHORT).show();
        }
        return found;
    }

    public boolean BTconnect()                                                  //Bluetooth connection
    {
        // connected starts true and is cleared only if creating or connecting the socket throws an
        // IOException.
        boolean connected = true;
        // Any previous socket is closed and the old listener is told to stop before the field is
        // replaced.
        closeConnection();
        try {
            // Runs on a worker thread started by connect_bluetooth, because connect() blocks until
            // the link is made or fails.
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            socket.connect();                                                            //Connects to a device using service UUID
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            // A failed connect closes the half-made socket at once.
            closeConnection();
        }
        // Streams are fetched only for a connected socket; send_data and the listener use these
        // fields.
        if (connected) {
            try {
                outputStream = socket.getOutputStream();                             //If connection is successful the outputstream
            } catch (IOException e) {                                                         //and inputstream are obtained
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

    void beginListenForData()                                                       //To receive data from bluetooth
    {
        // A Handler built with no looper argument binds to the calling thread's looper. This
        // method must therefore run on the UI thread for the posted updates to touch views, and
        // connect_bluetooth calls it from runOnUiThread.
        final Handler handler = new Handler();
        // Cleared here, after BTconnect's closeConnection has set it, so the new loop runs.
        // Calling this before BTconnect would let that close stop the loop at once.
        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                // Polls available() in a loop without sleeping, and reads only when bytes are
                // waiting.
                while(!Thread.currentThread().isInterrupted() && !stopThread)
                {
                    try
                    {
                        // Only the bytes waiting at this moment are read and decoded as one chunk.
                        // Example: if 5 bytes are waiting, a 5-byte array is read and turned into
                        // a string, then posted to the UI.
                        int byteCount = inputStream.available();
                        if(byteCount > 0)
                        {
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            final String text = new String(rawBytes, "UTF-8");
                            handler.post(new Runnable()
                            {
                                public void run()
                                {
                                    // With auto clear on, each chunk replaces the text shown
                                    // before it instead of being added after it.
                                    if(swt_auto_clear.isChecked())
                                    {
                                        tv_receive.setText("");
                                    }
                                    tv_receive.append(text);
                                    // Scrolling is delayed 500 ms so the appended text has been
                                    // laid out before the view scrolls to the bottom.
                                    scroll_message.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            scroll_message.fullScroll(View.FOCUS_DOWN);
                                        }
                                    },500);

                                    // With auto open on, a closed panel slides open. Otherwise,
                                    // while the panel is closed, the phone vibrates for 500 ms and
                                    // the message icon is shown and animated to signal new text.
                                    if(swt_auto_open.isChecked())
                                    {
                                        if (!message_status) {
                                            frame_message.setVisibility(View.VISIBLE);
                                            frame_message.startAnimation(slide_up);
                                            message_status = true;
                                            iv_message.setVisibility(View.GONE);
                                        }
                                    }else
                                    {
                                        if(!message_status) {
                                            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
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
                        // Any read error ends the loop for good. One while still connected means
                        // the link was lost, so it is shown as failed.
                        if (!stopThread)
                        {
                            // Cleared from the listener thread, so send_data then stops writing
                            // and shows a toast instead.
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
     * Runs on the UI thread. It checks the stored address, shows a progress dialog, and after
     * TIME_OUT ms looks up the device; it then hands the blocking connect to a worker thread and
     * finishes on the UI thread.
     */
    void connect_bluetooth()
    {
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        DEVICE_ADDRESS=sp.getString("DEVICE_ADDRESS","");
        tv_bt_id.setText(DEVICE_ADDRESS);
        if(DEVICE_ADDRESS==null)
        {
            Toast.makeText(BluetoothRemote1.this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        }
        else
        if(DEVICE_ADDRESS.length()<5)
        {
            Toast.makeText(BluetoothRemote1.this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        }
        else
        {
            tv_connection_message.setText("Connecting... ");
            // The dialog cannot be cancelled by the user, so each path below that ends the attempt
            // dismisses it.
            pDialog = new ProgressDialog(BluetoothRemote1.this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // BTinit runs here on the UI thread after the delay. When it returns false it
                    // may already have shown a toast or started the enable-Bluetooth request.
                    try {
                        if (BTinit())                                                            //function call
                        {
                            // The failure text is set before BTconnect and replaced only on
                            // success. If BTinit fails, the else branch sets it.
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
                                    // result stays false if BTconnect throws an unchecked
                                    // exception, so the UI branch below still dismisses the
                                    // dialog.
                                    boolean result = false;
                                    try {
                                        result = BTconnect();                                              //function call
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Copied to a final local because the inner Runnable can
                                    // capture only effectively final values, and result is
                                    // reassigned above.
                                    final boolean connected = result;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (connected)
                                            {
                                                deviceConnected = true;
                                                // Listening starts only after deviceConnected is set
                                                // and BTconnect has fetched the streams. It runs on
                                                // the UI thread so its Handler posts there.
                                                beginListenForData();                                          //function call
                                                tv_bt_id.setText(DEVICE_ADDRESS);
                                                tv_connection_message.setText("Connection Success!!");
                                                tv_connection_message.setTextColor(Color.parseColor("#FFFFFF"));
                                                if (pDialog.isShowing())
                                                    pDialog.dismiss();
                                            } else {
                                                if (pDialog.isShowing())
                                                    pDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            // This text covers every false result from BTinit, including a paired
                            // list that lacks the chosen address.
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing())
                                pDialog.dismiss();
                        }
                    } catch (Exception e) {
                        // Any exception from BTinit or the setup above is printed and the dialog
                        // dismissed, leaving the status text as last set.
                        e.printStackTrace();
                        if (pDialog.isShowing())
                            pDialog.dismiss();
                    }
                }
            }, TIME_OUT);
        }
    }

    void send_data(String data)                                                           //after clicking the buttons, to send data
    {

        // Codes are written only while a link is up. Otherwise the code is still shown in
        // tv_data_sent, with a 700 ms vibration and a toast, so a tap gives feedback either way.
        if (deviceConnected)
        {
            tv_data_sent.setText(data);
            data.concat("\n");
            try {
                // getBytes uses the platform default charset, which on Android is UTF-8. The
                // button codes are ASCII characters, so each one encodes to a single byte.
                outputStream.write(data.getBytes());                                                                       //Transmitting the data to bluetooth.
                // A short 100 ms vibration confirms a write that did not throw.
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (IOException e) {
                // A write error shows "--", vibrates for 700 ms and reports no connection, but
                // deviceConnected keeps its value.
                tv_data_sent.setText("--");
                vibrator.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                Toast.makeText(BluetoothRemote1.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else
        {
            tv_data_sent.setText(data);
            vibrator.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
            Toast.makeText(BluetoothRemote1.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }
    }
}
