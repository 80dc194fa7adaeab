/*
 * Runs a landscape voting screen whose whole state lives in the "credential" SharedPreferences
 * file, with per-post keys built as "p" plus a 1-based post index, such as p2_candidate_a or
 * p2_count_a. An operator first sets the number of posts, then enters a title, two to five
 * candidate names and optional photos for each post, then sets a four-character password, which
 * puts the screen into voting mode. Each voter then votes once per post, in order from post 1 to
 * post_count. A vote arrives either from the on-screen letter keys or from a newline-ended line
 * read over a Bluetooth RFCOMM socket, and both go through the same vote_a to vote_e methods.
 * After the last post the voter total rises, and the next voter is let in by a "*" command, or by
 * a 5 or 10 second timer, depending on next_mode. The connect, scan and reset menu sits behind the
 * same password.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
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
import androidx.cardview.widget.CardView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

@SuppressWarnings("ALL")
public class BluetoothEVM extends AppCompatActivity {

    /**
     * On-screen vote keys A to E. They start hidden, bt_virtual toggles them, and each calls the
     * same vote method as the matching Bluetooth letter.
     */
    Button bt_a, bt_b, bt_c, bt_d, bt_e;
    TextView tv_letter_a, tv_letter_b, tv_letter_c, tv_letter_d, tv_letter_e;
    /**
     * Per-candidate totals. Their visibility also serves as the "results shown" state: bt_result
     * tests tv_count_a, and every vote method refuses to count while tv_count_a is visible.
     */
    TextView tv_count_a, tv_count_b, tv_count_c, tv_count_d, tv_count_e;
    TextView tv_a, tv_b, tv_c, tv_d, tv_e, tv_receive, tv_post_title;
    TextView tv_switch_title, tv_switch_auto_clear, tv_vibration;
    TextView tv_data_sent;
    //Device connection
    TextView tv_bt_id, tv_connection_message;
    Button bt_connect, bt_scan, bt_disconnect, bt_close_result;
    Button bt_continue, bt_cancel, bt_pw, bt_reset, bt_reset_vote, bt_login;
    Button bt_result, bt_virtual, bt_next, bt_next_swt, bt_next_5, bt_next_10;
    ImageView iv_close, iv_clear;
    ImageView bt_left, bt_right;
    /**
     * Photos on the voting panel, filled by set_voting_panel from the Base64 strings stored for
     * the current post.
     */
    ImageView iv_a, iv_b, iv_c, iv_d, iv_e;
    /**
     * Photo slots in the post-entry form, filled by load_post_data. A tap picks a new picture and
     * a long press clears the stored one.
     */
    ImageView iv_aa, iv_bb, iv_cc, iv_dd, iv_ee;
    Switch swt_auto_open, swt_auto_clear, swt_vibration;
    /**
     * Scratch holder for the Base64 photo string just read from preferences. It is reused for each
     * of the five slots in turn.
     */
    String temp_img;
    EditText et_pw, et_login_pw;
    EditText et_post_title, et_c1, et_c2, et_c3, et_c4, et_c5;
    LinearLayout ll_a, ll_b, ll_c, ll_d, ll_e;
    LinearLayout ll_menu, ll_logo, ll_login;
    /**
     * Screen sections: ll_step_1 asks for the post count, ll_step_2 (declared below as a
     * ScrollView) holds the per-post entry form, ll_step_3 is the voting panel, ll_set_pw asks for
     * the password before voting, and progress_gif is the waiting screen shown after a voter
     * finishes the last post.
     */
    LinearLayout ll_step_1, ll_step_3, ll_settings, progress_gif, ll_set_pw;
    ScrollView ll_step_2;
    ScrollView scroll_message;
    FrameLayout frame_message;
    ImageView iv_menu, iv_message;
    CardView bt_post_count, bt_post_data, bt_start_voting;
    Animation slide_left_fast, slide_right_fast, slide_up;
    EditText et_post_count;
    TextView tv_post_id;
    /**
     * sp is the single preference file for every setting, definition and count. et is reassigned
     * by each writer and saved with commit(), which writes synchronously before the next line
     * runs.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    TextToSpeech t1;
    Vibrator v;
    int mode_count;
    String st_login_pw;
    /**
     * Request code for the image picker. onActivityResult acts only on this code, so the Bluetooth
     * enable request sent with code 0 is passed to super and otherwise ignored.
     */
    int SELECT_PICTURE = 200;
    Bitmap img_bitmap;
    /**
     * Letter of the photo slot being edited, "a" to "e". It is set before the picker opens and
     * read back when the result arrives, where it forms the key suffix, such as "_img_c".
     */
    String st_image_address = "a";
    /**
     * Set when a vote is counted and cleared when the panel is reloaded. While it is true, a
     * second press on the same post only shows "X", so one voter cannot vote twice on a post
     * during the reload delay.
     */
    boolean vote = false;
    TextView tv_vote_count;
    /**
     * Delay in milliseconds before connect_bluetooth starts its work, giving the progress dialog
     * time to appear.
     */
    private static int TIME_OUT = 1000;
    /**
     * vote_count is the number of voters who completed every post, persisted as "vote_count".
     * next_mode picks how the next voter is let in: 5 or 10 start a timer of that many seconds,
     * and 0 waits for a "*" line over Bluetooth.
     */
    int vote_count = 0, next_mode = 0;
    /**
     * Each beep releases this player and creates a new one for the next sound resource, so only
     * one sound plays at a time.
     */
    MediaPlayer mPlayer = new MediaPlayer();
    private ProgressDialog pDialog;


    /**
     * Received Bluetooth text is gathered here across chunks until a newline arrives. It is read
     * and written only inside runnables posted to the UI thread.
     */
    String bluetooth_data = "";
    /**
     * post_count is how many posts are configured. cur_post_count is the 1-based post being edited
     * or voted on, and it forms the "p" key prefix. voting_started is 0 or 1 and is persisted, so
     * a restart goes back into voting mode.
     */
    int post_count = 0, cur_post_count = 0, voting_started = 0;
    /**
     * message_status tracks whether the received-message frame is open, and menu_status whether
     * the admin menu is open. Their click handlers toggle on these flags.
     */
    boolean message_status = false;
    boolean menu_status = false;
    /**
     * Address of the chosen paired device, reloaded from the "DEVICE_ADDRESS" preference.
     * connect_bluetooth treats anything shorter than five characters as no device.
     */
    String DEVICE_ADDRESS = "";
    /**
     * Service UUID used to open the RFCOMM socket. The remote device must offer a serial service
     * under this same UUID for connect() to succeed.
     */
    private final UUID PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    private BluetoothSocket socket;
    /**
     * Becomes true on the UI thread only after BTconnect succeeds. send_data tests it, and
     * disconnect closes the streams only when it is set. The listener thread clears it when a read
     * fails unexpectedly.
     */
    boolean deviceConnected = false;
    private BluetoothDevice device;
    int[] device_on = {R.drawable.bed_1, R.drawable.bed_2, R.drawable.bed_3, R.drawable.bed_4};
    int dev_id = 0;
    private OutputStream outputStream;
    private InputStream inputStream;
    byte buffer[];
    int bufferPosition;
    /**
     * Loop flag for the listener thread. close_socket and disconnect set it before closing
     * streams, so a read error caused by that close is not reported as a lost link.
     */
    boolean stopThread;

    /**
     * Builds the whole screen in one pass. Persisted counters are read first because the resume
     * branch and several handlers below depend on them. Every view is bound, the default hidden
     * states are set, and then every listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.bluetooth_evm);

        // Restores progress from the last run. The stored cur_post_count is the post on which the
        // last vote was counted, because the vote methods save it before moving on. The stored
        // password falls back to a fixed default when none has been set yet.
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        post_count = sp.getInt("post_count", 0);
        cur_post_count = sp.getInt("cur_post_count", 0);
        voting_started = sp.getInt("voting_started", 0);
        st_login_pw = sp.getString("password", "0000");
        next_mode = sp.getInt("next_mode", 0);
        vote_count = sp.getInt("vote_count", 0);
        slide_left_fast = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_left_fast);
        ll_logo = findViewById(R.id.ll_logo);
        tv_data_sent = findViewById(R.id.tv_data_sent);
        // Shows the logo with the fast slide-in animation on every start.
        ll_logo.setVisibility(View.VISIBLE);
        ll_logo.startAnimation(slide_left_fast);
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tv_bt_id = findViewById(R.id.tv_bt_id);
        tv_connection_message = findViewById(R.id.tv_connection_message);
        iv_a = findViewById(R.id.iv_a);
        iv_b = findViewById(R.id.iv_b);
        iv_c = findViewById(R.id.iv_c);
        iv_d = findViewById(R.id.iv_d);
        iv_e = findViewById(R.id.iv_e);
        iv_aa = findViewById(R.id.iv_aa);
        iv_bb = findViewById(R.id.iv_bb);
        iv_cc = findViewById(R.id.iv_cc);
        iv_dd = findViewById(R.id.iv_dd);
        iv_ee = findViewById(R.id.iv_ee);
        ll_a = findViewById(R.id.ll_a);
        ll_b = findViewById(R.id.ll_b);
        ll_c = findViewById(R.id.ll_c);
        ll_d = findViewById(R.id.ll_d);
        ll_e = findViewById(R.id.ll_e);
        tv_letter_a = findViewById(R.id.tv_letter_a);
        tv_letter_b = findViewById(R.id.tv_letter_b);
        tv_letter_c = findViewById(R.id.tv_letter_c);
        tv_letter_d = findViewById(R.id.tv_letter_d);
        tv_letter_e = findViewById(R.id.tv_letter_e);
        ll_step_1 = findViewById(R.id.ll_step_1);
        ll_step_2 = findViewById(R.id.ll_step_2);
        ll_step_3 = findViewById(R.id.ll_step_3);
        ll_settings = findViewById(R.id.ll_settings);
        bt_post_count = findViewById(R.id.bt_post_count);
        bt_post_data = findViewById(R.id.bt_post_data);
        bt_start_voting = findViewById(R.id.bt_start_voting);
        tv_post_id = findViewById(R.id.tv_post_id);
        progress_gif = findViewById(R.id.progress_gif);
        // Waiting screen, password step, close-result button and browse arrows start hidden. The
        // arrows appear only together with the results view.
        progress_gif.setVisibility(View.GONE);
        et_post_count = findViewById(R.id.et_post_count);
        bt_continue = findViewById(R.id.bt_continue);
        ll_set_pw = findViewById(R.id.ll_set_pw);
        ll_set_pw.setVisibility(View.GONE);
        et_pw = findViewById(R.id.et_pw);
        bt_pw = findViewById(R.id.bt_pw);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_close_result = findViewById(R.id.bt_close_result);
        bt_close_result.setVisibility(View.GONE);
        ll_login = findViewById(R.id.ll_login);
        bt_login = findViewById(R.id.bt_login);
        et_login_pw = findViewById(R.id.et_login_pw);
        bt_reset = findViewById(R.id.bt_reset);
        bt_reset_vote = findViewById(R.id.bt_reset_vote);
        bt_result = findViewById(R.id.bt_result);
        bt_next_swt = findViewById(R.id.bt_next_swt);
        bt_next_5 = findViewById(R.id.bt_next_5);
        bt_next_10 = findViewById(R.id.bt_next_10);
        bt_virtual = findViewById(R.id.bt_virtual);
        bt_right = findViewById(R.id.bt_right_c);
        bt_left = findViewById(R.id.bt_left_c);
        bt_right.setVisibility(View.GONE);
        bt_left.setVisibility(View.GONE);
        et_post_title = findViewById(R.id.et_post_title);
        et_c1 = findViewById(R.id.et_c1);
        et_c2 = findViewById(R.id.et_c2);
        et_c3 = findViewById(R.id.et_c3);
        et_c4 = findViewById(R.id.et_c4);
        et_c5 = findViewById(R.id.et_c5);
        bt_a = findViewById(R.id.bt_a);
        bt_b = findViewById(R.id.bt_b);
        bt_c = findViewById(R.id.bt_c);
        bt_d = findViewById(R.id.bt_d);
        bt_e = findViewById(R.id.bt_e);
        tv_vote_count = findViewById(R.id.tv_vote_count);
        tv_post_title = findViewById(R.id.tv_post_title);
        tv_a = findViewById(R.id.tv_a);
        tv_b = findViewById(R.id.tv_b);
        tv_c = findViewById(R.id.tv_c);
        tv_d = findViewById(R.id.tv_d);
        tv_e = findViewById(R.id.tv_e);
        tv_count_a = findViewById(R.id.tv_count_a);
        tv_count_b = findViewById(R.id.tv_count_b);
        tv_count_c = findViewById(R.id.tv_count_c);
        tv_count_d = findViewById(R.id.tv_count_d);
        tv_count_e = findViewById(R.id.tv_count_e);
        bt_next = findViewById(R.id.bt_next);
        ll_menu = findViewById(R.id.ll_menu);
        bt_connect = findViewById(R.id.bt_connect);
        bt_scan = findViewById(R.id.bt_scan);
        bt_disconnect = findViewById(R.id.bt_disconnect);
        // The admin menu starts closed and opens only after a correct password is entered in
        // ll_login.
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

        // Counts start hidden. This matters because every vote method rejects input while
        // tv_count_a is visible.
        frame_message.setVisibility(View.GONE);
        hide_vote_result();

        // Each tap records its slot letter before opening the picker, so onActivityResult knows
        // which slot and which pN_img_ key to update.
        iv_aa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_image_address = "a";
                imageChooser();
            }
        });
        iv_bb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_image_address = "b";
                imageChooser();
            }
        });
        iv_cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_image_address = "c";
                imageChooser();
            }
        });
        iv_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_image_address = "d";
                imageChooser();
            }
        });
        iv_ee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_image_address = "e";
                imageChooser();
            }
        });
        // Clears the photo of slot A for the post being edited by storing an empty string. The
        // panel and form both treat an empty string as "no photo" and show the placeholder icon.
        // Returning true consumes the press so no tap follows it.
        iv_aa.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String st_var = "p" + cur_post_count;
                et = sp.edit();
                et.putString(st_var + "_img_a", "");
                et.commit();
                iv_aa.setImageResource(R.drawable.icon_user);
                return true;
            }
        });
        // Same as slot A, for slot B of the current post.
        iv_bb.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String st_var = "p" + cur_post_count;
                et = sp.edit();
                et.putString(st_var + "_img_b", "");
                et.commit();
                iv_bb.setImageResource(R.drawable.icon_user);
                return true;
            }
        });
        // Same as slot A, for slot C of the current post.
        iv_cc.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String st_var = "p" + cur_post_count;
                et = sp.edit();
                et.putString(st_var + "_img_c", "");
                et.commit();
                iv_cc.setImageResource(R.drawable.icon_user);
                return true;
            }
        });
        // Same as slot A, for slot D of the current post.
        iv_dd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String st_var = "p" + cur_post_count;
                et = sp.edit();
                et.putString(st_var + "_img_d", "");
                et.commit();
                iv_dd.setImageResource(R.drawable.icon_user);
                return true;
            }
        });
        // Same as slot A, for slot E of the current post.
        iv_ee.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String st_var = "p" + cur_post_count;
                et = sp.edit();
                et.putString(st_var + "_img_e", "");
                et.commit();
                iv_ee.setImageResource(R.drawable.icon_user);
                return true;
            }
        });


        // Shows the persisted number of finished voters. The on-screen keys start hidden until
        // bt_virtual is pressed.
        tv_vote_count.setText("" + vote_count);
        hide_virtual_key();
        // Sets manual mode 0. In this mode the waiting screen is cleared in the shown code only by
        // a "*" line received over Bluetooth while it is visible.
        bt_next_swt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et = sp.edit();
                et.putInt("next_mode", 0);
                next_mode = 0;
                et.commit();
                Toast.makeText(BluetoothEVM.this, "Note: Press NEXT Button to give access to next VOTER.", Toast.LENGTH_LONG).show();
                ll_menu.setVisibility(View.GONE);
            }
        });
        // Sets 5-second auto mode. The timer is set up in voting_finished only when a voter
        // finishes, so a voter already waiting is let in here at once: the waiting screen is
        // hidden and the panel returns to post 1.
        bt_next_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progress_gif.getVisibility() == View.VISIBLE) {
                    progress_gif.setVisibility(View.GONE);
                    cur_post_count = 1;
                    set_voting_panel();
                }
                et = sp.edit();
                et.putInt("next_mode", 5);
                next_mode = 5;
                et.commit();
                Toast.makeText(BluetoothEVM.this, "Note: Auto access to next VOTER after 5 Sec.", Toast.LENGTH_LONG).show();
                ll_menu.setVisibility(View.GONE);
            }
        });
        // Same as the 5-second button, with 10 seconds. A waiting voter is again released at once.
        bt_next_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progress_gif.getVisibility() == View.VISIBLE) {
                    progress_gif.setVisibility(View.GONE);
                    cur_post_count = 1;
                    set_voting_panel();
                }
                et = sp.edit();
                et.putInt("next_mode", 10);
                next_mode = 10;
                et.commit();
                Toast.makeText(BluetoothEVM.this, "Note: Auto access to next VOTER after 10 Sec.", Toast.LENGTH_LONG).show();
                ll_menu.setVisibility(View.GONE);
            }
        });

        // Creates the speech engine asynchronously. The UK locale is set in the callback only when
        // initialisation did not report an error.
        t1 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                }
            }
        });
        // Toggles the on-screen vote keys, using the visibility of bt_a as the current state. The
        // menu closes either way.
        bt_virtual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt_a.getVisibility() == View.VISIBLE) {
                    hide_virtual_key();
                    ll_menu.setVisibility(View.GONE);
                } else {
                    show_virtual_key();
                    ll_menu.setVisibility(View.GONE);
                }
            }
        });
        // Toggles the results view, using tv_count_a visibility as the state. Opening it hides the
        // vote keys and shows the arrows for browsing posts. The arrows change cur_post_count
        // itself, the same index voting uses, so after closing, the panel stays on whichever post
        // was browsed last.
        bt_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_count_a.getVisibility() == View.GONE) {
                    hide_virtual_key();
                    bt_close_result.setVisibility(View.VISIBLE);
                    show_vote_result();
                    bt_right.setVisibility(View.VISIBLE);
                    bt_left.setVisibility(View.VISIBLE);
                    ll_menu.setVisibility(View.GONE);
                } else {
                    bt_close_result.setVisibility(View.GONE);
                    hide_vote_result();
                    bt_right.setVisibility(View.GONE);
                    bt_left.setVisibility(View.GONE);
                    ll_menu.setVisibility(View.GONE);
                }
            }
        });
        // Closes the results view the same way as the second branch of bt_result. Hiding the
        // counts lets the vote methods accept input again.
        bt_close_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_close_result.setVisibility(View.GONE);
                hide_vote_result();
                bt_right.setVisibility(View.GONE);
                bt_left.setVisibility(View.GONE);
                ll_menu.setVisibility(View.GONE);
            }
        });
        // Moves the browsed post back one, stopping at post 1.
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cur_post_count > 1) {
                    cur_post_count--;
                    set_voting_panel();
                }
            }
        });
        // Moves the browsed post forward one, stopping at post_count. For example, with 3 posts
        // and post 3 shown, a press does nothing.
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cur_post_count < post_count) {
                    cur_post_count += 1;
                    set_voting_panel();
                }
            }
        });
        // When voting was already started, the app resumes at the post after the last one counted
        // and wraps past the end. For example, with post_count 3, a stored 1 resumes at 2 and a
        // stored 3 gives 4, which wraps to 1. Otherwise the settings screen opens.
        if (voting_started > 0) {
            ll_step_1.setVisibility(View.GONE);
            ll_step_2.setVisibility(View.GONE);
            ll_step_3.setVisibility(View.VISIBLE);
            cur_post_count += 1;
            if (cur_post_count > post_count) {
                cur_post_count = 1;
            }
            set_voting_panel();
        } else {
            ll_settings.setVisibility(View.VISIBLE);
            ll_step_1.setVisibility(View.GONE);
            ll_step_2.setVisibility(View.GONE);
            ll_step_3.setVisibility(View.GONE);
        }
        // Opens the post-count step, pre-filled with the current count.
        bt_post_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_post_count.setText("" + post_count);
                ll_step_1.setVisibility(View.VISIBLE);
            }
        });
        // Opens the entry form at post 1 with its saved data. When no posts exist yet, it asks for
        // the count first.
        bt_post_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (post_count == 0) {
                    et_post_count.setText("" + post_count);
                    ll_step_1.setVisibility(View.VISIBLE);
                } else {
                    ll_step_2.setVisibility(View.VISIBLE);
                    cur_post_count = 1;
                    load_post_data();
                }
            }
        });
        // Voting needs at least one post. If there is one, every section is hidden and the
        // password step is shown, with results closed and arrows hidden so voting begins in a
        // state the vote methods accept.
        bt_start_voting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_left.setVisibility(View.GONE);
                bt_right.setVisibility(View.GONE);
                if (post_count == 0) {
                    et_post_count.setText("" + post_count);
                    ll_step_1.setVisibility(View.VISIBLE);
                } else {
                    ll_settings.setVisibility(View.GONE);
                    ll_step_1.setVisibility(View.GONE);
                    ll_step_2.setVisibility(View.GONE);
                    ll_step_3.setVisibility(View.GONE);
                    ll_set_pw.setVisibility(View.VISIBLE);
                    hide_vote_result();
                    bt_close_result.setVisibility(View.GONE);
                }
            }
        });
        // Accepts the password only when the trimmed text is exactly four characters. It then
        // saves the password, persists voting_started = 1 so a restart resumes voting, and opens
        // the voting panel at post 1. Any other length clears the field and stays on this step.
        bt_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st_pw = et_pw.getText().toString().trim();
                if (st_pw.length() == 4) {
                    st_login_pw = st_pw;
                    et = sp.edit();
                    et.putString("password", st_pw);
                    et.commit();
                    ll_step_3.setVisibility(View.VISIBLE);
                    et = sp.edit();
                    et.putInt("voting_started", 1);
                    voting_started = 1;
                    et.commit();
                    cur_post_count = 1;
                    set_voting_panel();
                    et_pw.setText("");
                    ll_set_pw.setVisibility(View.GONE);
                } else {
                    Toast.makeText(BluetoothEVM.this, "Set only 4 digit Password", Toast.LENGTH_SHORT).show();
                    et_pw.setText("");
                }
            }
        });
        // Leaves the password step without starting voting and returns to settings.
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_set_pw.setVisibility(View.GONE);
                ll_settings.setVisibility(View.VISIBLE);
            }
        });
        // Full reset: zeroes the voter total, then reset_voting wipes every post definition, count
        // and photo and stops voting. Afterwards the settings screen is the only section shown.
        bt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et = sp.edit();
                et.putInt("vote_count", 0);
                et.commit();
                vote_count = 0;
                tv_vote_count.setText("0");
                reset_voting();
                ll_settings.setVisibility(View.VISIBLE);
                ll_step_1.setVisibility(View.GONE);
                ll_step_2.setVisibility(View.GONE);
                ll_step_3.setVisibility(View.GONE);
                ll_menu.setVisibility(View.GONE);
            }
        });
        // Count-only reset: zeroes the voter total and every candidate count and stops voting, but
        // keeps post titles, candidate names and photos, so voting can restart with the same
        // ballot.
        bt_reset_vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et = sp.edit();
                et.putInt("vote_count", 0);
                et.commit();
                vote_count = 0;
                tv_vote_count.setText("0");
                reset_voting_count();
                ll_settings.setVisibility(View.VISIBLE);
                ll_step_1.setVisibility(View.GONE);
                ll_step_2.setVisibility(View.GONE);
                ll_step_3.setVisibility(View.GONE);
                ll_menu.setVisibility(View.GONE);
            }
        });

        // Reads the post count, using 1 when the field is empty, persists it and opens the entry
        // form at post 1. For example, "3" sets post_count to 3 and loads p1 data into the form.
        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st_post_count = et_post_count.getText().toString().trim();
                if (st_post_count.isEmpty()) {
                    st_post_count = "1";
                }
                post_count = Integer.parseInt(st_post_count);
                Toast.makeText(BluetoothEVM.this, "Post Count = " + post_count, Toast.LENGTH_SHORT).show();
                et = sp.edit();
                et.putInt("post_count", post_count);
                et.commit();
                ll_step_1.setVisibility(View.GONE);
                ll_step_2.setVisibility(View.VISIBLE);
                cur_post_count = 1;
                load_post_data();
            }
        });
        // Checks in order that the title, the first candidate and the second candidate are filled,
        // stopping at the first that is empty. Candidates three to five are optional and saved as
        // typed, possibly empty, which later hides their rows on the panel.
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_post_title.getText().toString().trim().isEmpty()) {
                    et_post_title.setError("Post title must not EMPTY");
                } else if (et_c1.getText().toString().trim().isEmpty()) {
                    et_c1.setError("Must not Empty");
                } else if (et_c2.getText().toString().trim().isEmpty()) {
                    et_c2.setError("Must not Empty");
                    Toast.makeText(BluetoothEVM.this, "There must be minimum 2 nominee", Toast.LENGTH_SHORT).show();
                } else if (cur_post_count <= post_count) {
                    String st_var = "p" + cur_post_count;
                    et = sp.edit();
                    et.putString(st_var + "_post_name", et_post_title.getText().toString().trim());
                    et.putString(st_var + "_candidate_a", et_c1.getText().toString().trim());
                    et.putString(st_var + "_candidate_b", et_c2.getText().toString().trim());
                    et.putString(st_var + "_candidate_c", et_c3.getText().toString().trim());
                    et.putString(st_var + "_candidate_d", et_c4.getText().toString().trim());
                    et.putString(st_var + "_candidate_e", et_c5.getText().toString().trim());
                    et.commit();
                    et_post_title.setText("");
                    et_c1.setText("");
                    et_c2.setText("");
                    et_c3.setText("");
                    et_c4.setText("");
                    et_c5.setText("");
                    cur_post_count += 1;
                    load_post_data();
                    if (cur_post_count > post_count) {
                        ll_step_1.setVisibility(View.GONE);
                        ll_step_2.setVisibility(View.GONE);
                        ll_step_3.setVisibility(View.GONE);
                        cur_post_count = 1;
                        Toast.makeText(BluetoothEVM.this, "All Post data Updated", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The on-screen keys share the vote path with Bluetooth letters, so all checks and
        // counting are the same for both.
        bt_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote_a();
            }
        });
        bt_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote_b();
            }
        });
        bt_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote_c();
            }
        });
        bt_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote_d();
            }
        });
        bt_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vote_e();
            }
        });
        // Closes the message frame and shows the icon that reopens it.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frame_message.setVisibility(View.GONE);
                message_status = false;
                iv_message.setVisibility(View.VISIBLE);
            }
        });
        // Clears only the displayed text. Any partial line still gathering in bluetooth_data is
        // kept.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_receive.setText("");
            }
        });
        // Only the switch label follows this switch in the shown code.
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
        // Only the switch label follows this switch in the shown code.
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
        // Only the switch label follows this switch in the shown code.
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

        // Toggles the message frame on message_status. The icon is hidden while the frame is open,
        // because the frame has its own close button.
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
        // With the menu closed, a tap opens the password prompt rather than the menu. With it
        // open, a tap closes it and restores the menu icon.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!menu_status) {
                    ll_login.setVisibility(View.VISIBLE);
                } else {
                    iv_menu.setImageResource(R.drawable.icon_menu);
                    ll_menu.setVisibility(View.GONE);
                    ll_menu.clearAnimation();
                    menu_status = false;
                }
            }
        });
        // The watcher checks the password as soon as four characters are typed, so the login
        // button is needed only for input of another length.
        et_login_pw.addTextChangedListener(mTextEditorWatcher);
        // Compares the trimmed entry with the saved password. On a match it opens the menu with
        // its slide-in and swaps the icon to the close icon. The field is cleared in both cases.
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st_pw = et_login_pw.getText().toString().trim();
                if (!st_pw.equals(st_login_pw)) {
                    Toast.makeText(BluetoothEVM.this, "Sorry! Invalid Password", Toast.LENGTH_SHORT).show();
                    et_login_pw.setText("");
                } else {
                    ll_login.setVisibility(View.GONE);
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_connect.startAnimation(slide_right_fast);
                    bt_disconnect.startAnimation(slide_right_fast);
                    bt_scan.startAnimation(slide_right_fast);
                    menu_status = true;
                    et_login_pw.setText("");
                }
            }
        });

        // Closes the menu before connecting, because connect_bluetooth shows a modal progress
        // dialog.
        bt_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                connect_bluetooth();
            }
        });

        // Opens the device list screen. onResume rereads DEVICE_ADDRESS from preferences, so an
        // address saved there while that screen was in front is shown on return.
        bt_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_connection_message.setText("Searching..");
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
                Intent intent = new Intent(BluetoothEVM.this, BluetoothList.class);
                startActivity(intent);
            }
        });

        // stopThread is set before the streams close, so the listener treats the resulting read
        // error as deliberate. Closing happens only while connected. The saved address is then
        // cleared, and the next connect refuses until a device is chosen again.
        bt_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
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
                DEVICE_ADDRESS = "";
                et = sp.edit();
                et.putString("DEVICE_ADDRESS", "");
                et.commit();
            }
        });

    }

    /**
     * Fires on every edit of the login field and acts only at exactly four characters. Clearing
     * the field after the check fires it again at length 0, which does nothing. The soft keyboard
     * is toggled after each four-character attempt.
     */
    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 4) {
                String st_pw = et_login_pw.getText().toString().trim();
                if (st_pw.equals(st_login_pw)) {
                    ll_login.setVisibility(View.GONE);
                    iv_menu.setImageResource(R.drawable.icon_clear);
                    ll_menu.setVisibility(View.VISIBLE);
                    bt_connect.startAnimation(slide_right_fast);
                    bt_disconnect.startAnimation(slide_right_fast);
                    bt_scan.startAnimation(slide_right_fast);
                    menu_status = true;
                    et_login_pw.setText("");
                } else {
                    Toast.makeText(BluetoothEVM.this, "Sorry! Invalid Password", Toast.LENGTH_SHORT).show();
                    et_login_pw.setText("");
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Back closes the first open section found, in this order: menu, count step, entry form,
     * password step (which returns to settings), login. The voting panel is not in the list, so
     * back while voting asks whether to close the app.
     */
    public void onBackPressed() {
        if (ll_menu.getVisibility() == View.VISIBLE) {
            ll_menu.setVisibility(View.GONE);
        } else if (ll_step_1.getVisibility() == View.VISIBLE) {
            ll_step_1.setVisibility(View.GONE);
        } else if (ll_step_2.getVisibility() == View.VISIBLE) {
            ll_step_2.setVisibility(View.GONE);
        } else if (ll_set_pw.getVisibility() == View.VISIBLE) {
            ll_set_pw.setVisibility(View.GONE);
            ll_settings.setVisibility(View.VISIBLE);
        } else if (ll_login.getVisibility() == View.VISIBLE) {
            ll_login.setVisibility(View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setMessage("Do you want to close EVM App?");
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
    }

    // Bluetooth Connection //////////////////////////////////////////////////
    @Override
    protected void onResume() {
        super.onResume();
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
    }

    /**
     * Must run on the UI thread because it shows toasts and may start an activity. It returns true
     * only when the adapter is on and a bonded device's address equals DEVICE_ADDRESS, in which
     * case device is set. A non-empty bonded list without a match returns false with no toast.
     */
    public boolean BTinit() {
        boolean found = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Asks the user to enable Bluetooth and ends this attempt; Connect can be pressed
            // again once the adapter is on.
            startActivityForResult(enableAdapter, 0);
            return false;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (!bondedDevices.isEmpty()) {
            for (BluetoothDevice iterator : bondedDevices) {
                if (iterator.getAddress().equals(DEVICE_ADDRESS)) {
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

    /**
     * Runs on a worker thread because connect() blocks. It needs device set by a successful
     * BTinit. On a connect failure the socket is closed and false is returned. The streams are
     * fetched only after a successful connect, and a failure there is printed but still reports
     * success.
     */
    public boolean BTconnect() {
        boolean connected = true;
        try {
            socket = device.createRfcommSocketToServiceRecord(PORT_UUID);
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            close_socket();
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
     * Sets both flags before closing, so any listener loop still running exits and send_data stops
     * writing. A null socket, before any connect, is skipped.
     */
    private void close_socket() {
        stopThread = true;
        deviceConnected = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the link so the listener thread stops when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        close_socket();
        super.onDestroy();
    }

    /**
     * Must be called on the UI thread: the Handler binds to the calling thread's looper, so every
     * posted runnable touches views there. The worker loop polls available() and reads exactly
     * that many bytes, decoding each chunk as UTF-8 on its own.
     */
    void beginListenForData() {
        final Handler handler = new Handler();
        stopThread = false;
        buffer = new byte[1024];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                while (!Thread.currentThread().isInterrupted() && !stopThread) {
                    try {
                        int byteCount = inputStream.available();
                        if (byteCount > 0) {
                            byte[] rawBytes = new byte[byteCount];
                            inputStream.read(rawBytes);
                            final String string = new String(rawBytes, "UTF-8");

                            // For example, chunks "A" and then "\n" gather into "A\n", which
                            // triggers vote_a once. A chunk with no newline is only appended and
                            // waits for the next one.
                            handler.post(new Runnable() {
                                public void run() {
                                    bluetooth_data += string;
                                    // Chunks are gathered until they hold a newline. Letters
                                    // are tested in order A to E, so a line holding several
                                    // letters counts only the first in that order.
                                    if (bluetooth_data.contains("\n")) {
                                        tv_receive.setText(bluetooth_data);
                                        if (voting_started > 0) {
                                            if (bluetooth_data.contains("A")) {
                                                vote_a();
                                            } else if (bluetooth_data.contains("B")) {
                                                vote_b();
                                            } else if (bluetooth_data.contains("C")) {
                                                vote_c();
                                            } else if (bluetooth_data.contains("D")) {
                                                vote_d();
                                            } else if (bluetooth_data.contains("E")) {
                                                vote_e();
                                            } else if (bluetooth_data.contains("*") && next_mode == 0) {
                                                if (progress_gif.getVisibility() == View.VISIBLE) {
                                                    tv_a.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    tv_b.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    tv_c.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    tv_d.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    tv_e.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                    progress_gif.setVisibility(View.GONE);
                                                    cur_post_count = 1;
                                                    vote = false;
                                                    set_voting_panel();
                                                }
                                            }
                                        } else {
                                            // Commands that arrive before voting has started are
                                            // refused with a toast. The buffer is still cleared
                                            // below.
                                            Toast.makeText(BluetoothEVM.this, "Sorry! Command not accepted\nVoting Not Started", Toast.LENGTH_LONG).show();
                                        }
                                        // Everything gathered, including any text after the
                                        // newline in the same chunk, is dropped once handled, so
                                        // the next command starts from an empty buffer.
                                        bluetooth_data = "";
                                    }
                                }
                            });

                        }
                    } catch (IOException ex) {
                        // Any read failure ends the loop, including the stream being closed by
                        // disconnect. A failure while still connected shows the link as lost.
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
     * Rereads the saved address first, so a device picked on the list screen is used even without
     * a resume. getString returns the "" default when nothing is stored, so an empty address falls
     * to the length check, for example length 0 below 5.
     */
    void connect_bluetooth() {
        tv_connection_message.setText("Bluetooth ID");
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        DEVICE_ADDRESS = sp.getString("DEVICE_ADDRESS", "");
        tv_bt_id.setText(DEVICE_ADDRESS);
        if (DEVICE_ADDRESS == null) {
            Toast.makeText(BluetoothEVM.this, "Sorry!! No bluetooth selected", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else if (DEVICE_ADDRESS.length() < 5) {
            Toast.makeText(BluetoothEVM.this, "Sorry!! No bluetooth selected..", Toast.LENGTH_SHORT).show();
            tv_bt_id.setText("00:00:00:00:00:00");
        } else {
            tv_connection_message.setText("Connecting... ");
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Connecting bluetooth..\nPlease wait...");
            pDialog.setCancelable(false);
            pDialog.show();
            // Delayed by TIME_OUT (1000 ms) so the progress dialog is drawn before the connect
            // work runs. BTinit runs on this same main thread, BTconnect on a thread of its own.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Before the new attempt, the status is set to failed and any earlier
                        // socket is closed, which also stops an old listener through stopThread.
                        // Only the success path below overwrites that status.
                        if (BTinit()) {
                            tv_connection_message.setText("Connection Failed!!");
                            deviceConnected = false;
                            tv_bt_id.setText(DEVICE_ADDRESS);
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            close_socket();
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
                            tv_connection_message.setText("Connection Failed!!");
                            tv_connection_message.setTextColor(Color.parseColor("#FF0000"));
                            if (pDialog.isShowing()) {
                                pDialog.dismiss();
                            }
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                        if (pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                }
            }, TIME_OUT);
        }
    }

    /**
     * Shows the text and, when connected, writes the string's bytes in the platform default
     * charset. A short 100 ms buzz marks success. A long 700 ms buzz and a toast mark a write
     * error or no connection.
     */
    void send_data(String string) {
        if (deviceConnected) {
            tv_data_sent.setText(string);
            string.concat("\n");
            try {
                outputStream.write(string.getBytes());
                v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
            } catch (IOException e) {
                tv_data_sent.setText("--");
                v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
                Toast.makeText(BluetoothEVM.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            tv_data_sent.setText(string);
            v.vibrate(VibrationEffect.createOneShot(700, VibrationEffect.DEFAULT_AMPLITUDE));
            Toast.makeText(BluetoothEVM.this, "No bluetooth device connected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops voting and clears the post count plus every per-post key for indices 1 to 10. Posts
     * above index 10 keep their stored data. All changes go into one editor and are committed
     * together.
     */
    void reset_voting() {
        et = sp.edit();
        et.putInt("voting_started", 0);
        voting_started = 0;
        et.putInt("post_count", 0);
        et.putInt("cur_post_count", 0);
        for (int i = 1; i <= 10; i++) {
            String st_var = "p" + i;
            et.putString(st_var + "_name", "");
            et.putString(st_var + "_count", "");
            et.putInt(st_var + "_count", 0);
            et.putString(st_var + "_post_name", "");
            et.putString(st_var + "_candidate_a", "");
            et.putString(st_var + "_candidate_b", "");
            et.putString(st_var + "_candidate_c", "");
            et.putString(st_var + "_candidate_d", "");
            et.putString(st_var + "_candidate_e", "");
            et.putInt(st_var + "_count_a", 0);
            et.putInt(st_var + "_count_b", 0);
            et.putInt(st_var + "_count_c", 0);
            et.putInt(st_var + "_count_d", 0);
            et.putInt(st_var + "_count_e", 0);
            et.putString(st_var + "_img_a", "");
            et.putString(st_var + "_img_b", "");
            et.putString(st_var + "_img_c", "");
            et.putString(st_var + "_img_d", "");
            et.putString(st_var + "_img_e", "");
        }
        et.commit();
    }

    /**
     * Stops voting and zeroes the candidate counts for indices 1 to 10, leaving names, titles and
     * photos in place. post_count stays, so the same ballot can be reused.
     */
    void reset_voting_count() {
        et = sp.edit();
        et.putInt("voting_started", 0);
        voting_started = 0;
        et.putInt("cur_post_count", 0);
        for (int i = 1; i <= 10; i++) {
            String st_var = "p" + i;
            et.putInt(st_var + "_count_a", 0);
            et.putInt(st_var + "_count_b", 0);
            et.putInt(st_var + "_count_c", 0);
            et.putInt(st_var + "_count_d", 0);
            et.putInt(st_var + "_count_e", 0);
        }
        et.commit();
    }

    /**
     * Loads the panel for cur_post_count from preferences and clears the vote lock, which makes it
     * the step that readies input for the next vote. Each stored photo is Base64-decoded into a
     * bitmap, and an empty string shows the placeholder.
     */
    void set_voting_panel() {
        vote = false;
        String st_var = "p" + cur_post_count;
        tv_post_title.setText(sp.getString(st_var + "_post_name", ""));
        tv_post_title.startAnimation(slide_up);
        tv_a.setText("" + sp.getString(st_var + "_candidate_a", ""));
        tv_count_a.setText("" + sp.getInt(st_var + "_count_a", 0));
        tv_b.setText("" + sp.getString(st_var + "_candidate_b", ""));
        tv_count_b.setText("" + sp.getInt(st_var + "_count_b", 0));
        tv_c.setText("" + sp.getString(st_var + "_candidate_c", ""));
        tv_count_c.setText("" + sp.getInt(st_var + "_count_c", 0));
        tv_d.setText("" + sp.getString(st_var + "_candidate_d", ""));
        tv_count_d.setText("" + sp.getInt(st_var + "_count_d", 0));
        tv_e.setText("" + sp.getString(st_var + "_candidate_e", ""));
        tv_count_e.setText("" + sp.getInt(st_var + "_count_e", 0));

        temp_img = sp.getString(st_var + "_img_a", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_a.setImageBitmap(bitmap);
        } else {
            iv_a.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_b", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_b.setImageBitmap(bitmap);
        } else {
            iv_b.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_c", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_c.setImageBitmap(bitmap);
        } else {
            iv_c.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_d", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_d.setImageBitmap(bitmap);
        } else {
            iv_d.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_e", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_e.setImageBitmap(bitmap);
        } else {
            iv_e.setImageResource(R.drawable.icon_user);
        }
        // Rows A and B are always shown. Rows C to E are hidden when the stored name is empty or a
        // single space. For example, a post saved with only two names shows two rows.
        if (sp.getString(st_var + "_candidate_c", "").isEmpty() || sp.getString(st_var + "_candidate_c", "").equals(" ")) {
            ll_c.setVisibility(View.GONE);
        } else {
            ll_c.setVisibility(View.VISIBLE);
        }
        if (sp.getString(st_var + "_candidate_d", "").isEmpty() || sp.getString(st_var + "_candidate_d", "").equals(" ")) {
            ll_d.setVisibility(View.GONE);
        } else {
            ll_d.setVisibility(View.VISIBLE);
        }
        if (sp.getString(st_var + "_candidate_e", "").isEmpty() || sp.getString(st_var + "_candidate_e", "").equals(" ")) {
            ll_e.setVisibility(View.GONE);
        } else {
            ll_e.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plays the next-post beep and, after 2 s, clears the highlights and loads the post the caller
     * already advanced to. During those 2 s the vote lock stays set, so extra presses only show
     * "X".
     */
    public void next_vote() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
        mPlayer = MediaPlayer.create(BluetoothEVM.this, R.raw.beep_next);
        mPlayer.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vote = false;
                tv_a.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_b.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_c.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_d.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_e.setBackgroundColor(Color.parseColor("#FFFFFF"));

                set_voting_panel();
            }
        }, 2000);
    }

    /**
     * Counts a finished voter and persists the total, then plays the success sound. In mode 5 or
     * 10 it schedules the unlock, which hides the waiting screen and returns to post 1. Any other
     * value is set to 0 in memory, leaving the unlock to a "*" command.
     */
    public void voting_finished() {
        vote_count += 1;
        tv_vote_count.setText("" + vote_count);
        tv_vote_count.setAnimation(slide_up);
        et = sp.edit();
        et.putInt("vote_count", vote_count);
        et.commit();
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
        mPlayer = MediaPlayer.create(BluetoothEVM.this, R.raw.beep_success);
        mPlayer.start();
        if (next_mode == 5) {
            Toast.makeText(BluetoothEVM.this, "Auto access to next VOTER after 5 Sec.", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vote = false;
                    tv_a.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_b.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_c.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_d.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_e.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    progress_gif.setVisibility(View.GONE);
                    cur_post_count = 1;
                    set_voting_panel();
                }
            }, 5000);
        } else if (next_mode == 10) {
            Toast.makeText(BluetoothEVM.this, "Auto access to next VOTER after 10 Sec.", Toast.LENGTH_LONG).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    vote = false;
                    tv_a.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_b.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_c.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_d.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    tv_e.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    progress_gif.setVisibility(View.GONE);
                    cur_post_count = 1;
                    set_voting_panel();
                }
            }, 10000);
        } else {
            next_mode = 0;
            Toast.makeText(BluetoothEVM.this, "Press NEXT Button to give access to next VOTER.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in order: vote lock, results view open, empty candidate name (which makes an
     * empty slot an invalid vote), and post index in range. The count is read from preferences and
     * written back one higher. cur_post_count is saved before it is advanced, which is what the
     * resume logic in onCreate expects.
     */
    void vote_a() {
        if (vote) {
            Toast.makeText(BluetoothEVM.this, "X", Toast.LENGTH_SHORT).show();
        } else if (tv_count_a.getVisibility() == View.VISIBLE) {
            Toast.makeText(BluetoothEVM.this, "Close Result view", Toast.LENGTH_SHORT).show();
        } else if (tv_a.getText().toString().trim().isEmpty()) {
            Toast.makeText(BluetoothEVM.this, "INVALID VOTE", Toast.LENGTH_SHORT).show();
        } else if (cur_post_count <= post_count) {
            vote = true;
            String st_var = "p" + cur_post_count;
            // For example, on post 2 with p2_count_a at 4, the count becomes 5, the saved
            // cur_post_count is 2 and the index moves to 3. If 3 is past post_count, the voter is
            // finished; otherwise next_vote loads post 3.
            int cur_count = sp.getInt(st_var + "_count_a", 0);
            cur_count += 1;
            tv_a.setText("" + sp.getString(st_var + "_candidate_a", ""));
            tv_count_a.setText("" + cur_count);
            et = sp.edit();
            et.putInt(st_var + "_count_a", cur_count);
            et.putInt("cur_post_count", cur_post_count);
            et.commit();
            tv_a.setBackgroundColor(Color.parseColor("#7FF3E8"));
            cur_post_count += 1;
            if (cur_post_count > post_count) {
                progress_gif.setVisibility(View.VISIBLE);
                progress_gif.startAnimation(slide_up);
                voting_finished();
            } else {
                next_vote();
            }
        }
    }

    /**
     * Same steps as vote_a, applied to candidate B and its count key.
     */
    void vote_b() {
        if (vote) {
            Toast.makeText(BluetoothEVM.this, "X", Toast.LENGTH_SHORT).show();
        } else if (tv_count_a.getVisibility() == View.VISIBLE) {
            Toast.makeText(BluetoothEVM.this, "Close Result view", Toast.LENGTH_SHORT).show();
        } else if (tv_b.getText().toString().trim().isEmpty()) {
            Toast.makeText(BluetoothEVM.this, "INVALID VOTE", Toast.LENGTH_SHORT).show();
        } else if (cur_post_count <= post_count) {
            vote = true;
            String st_var = "p" + cur_post_count;
            int cur_count = sp.getInt(st_var + "_count_b", 0);
            cur_count += 1;
            tv_b.setText("" + sp.getString(st_var + "_candidate_b", ""));
            tv_count_b.setText("" + cur_count);
            et = sp.edit();
            et.putInt(st_var + "_count_b", cur_count);
            et.putInt("cur_post_count", cur_post_count);
            et.commit();
            tv_b.setBackgroundColor(Color.parseColor("#7FF3E8"));
            cur_post_count += 1;
            if (cur_post_count > post_count) {
                progress_gif.setVisibility(View.VISIBLE);
                voting_finished();
            } else {
                next_vote();
            }
        }
    }

    /**
     * Same steps as vote_a, applied to candidate C and its count key.
     */
    void vote_c() {
        if (vote) {
            Toast.makeText(BluetoothEVM.this, "X", Toast.LENGTH_SHORT).show();
        } else if (tv_count_a.getVisibility() == View.VISIBLE) {
            Toast.makeText(BluetoothEVM.this, "Close Result view", Toast.LENGTH_SHORT).show();
        } else if (tv_c.getText().toString().trim().isEmpty()) {
            Toast.makeText(BluetoothEVM.this, "INVALID VOTE", Toast.LENGTH_SHORT).show();
        } else if (cur_post_count <= post_count) {
            vote = true;
            String st_var = "p" + cur_post_count;
            int cur_count = sp.getInt(st_var + "_count_c", 0);
            cur_count += 1;
            tv_c.setText("" + sp.getString(st_var + "_candidate_c", ""));
            tv_count_c.setText("" + cur_count);
            et = sp.edit();
            et.putInt(st_var + "_count_c", cur_count);
            et.putInt("cur_post_count", cur_post_count);
            et.commit();
            tv_c.setBackgroundColor(Color.parseColor("#7FF3E8"));
            cur_post_count += 1;
            if (cur_post_count > post_count) {
                progress_gif.setVisibility(View.VISIBLE);
                voting_finished();
            } else {
                next_vote();
            }
        }
    }

    /**
     * Same steps as vote_a, applied to candidate D and its count key.
     */
    void vote_d() {
        if (vote) {
            Toast.makeText(BluetoothEVM.this, "X", Toast.LENGTH_SHORT).show();
        } else if (tv_count_a.getVisibility() == View.VISIBLE) {
            Toast.makeText(BluetoothEVM.this, "Close Result view", Toast.LENGTH_SHORT).show();
        } else if (tv_d.getText().toString().trim().isEmpty()) {
            Toast.makeText(BluetoothEVM.this, "INVALID VOTE", Toast.LENGTH_SHORT).show();
        } else if (cur_post_count <= post_count) {
            vote = true;
            String st_var = "p" + cur_post_count;
            int cur_count = sp.getInt(st_var + "_count_d", 0);
            cur_count += 1;
            tv_d.setText("" + sp.getString(st_var + "_candidate_d", ""));
            tv_count_d.setText("" + cur_count);
            et = sp.edit();
            et.putInt(st_var + "_count_d", cur_count);
            et.putInt("cur_post_count", cur_post_count);
            et.commit();
            tv_d.setBackgroundColor(Color.parseColor("#7FF3E8"));
            cur_post_count += 1;
            if (cur_post_count > post_count) {
                progress_gif.setVisibility(View.VISIBLE);
                voting_finished();
            } else {
                next_vote();
            }
        }
    }

    /**
     * Same steps as vote_a, applied to candidate E and its count key.
     */
    void vote_e() {
        if (vote) {
            Toast.makeText(BluetoothEVM.this, "X", Toast.LENGTH_SHORT).show();
        } else if (tv_count_a.getVisibility() == View.VISIBLE) {
            Toast.makeText(BluetoothEVM.this, "Close Result view", Toast.LENGTH_SHORT).show();
        } else if (tv_e.getText().toString().trim().isEmpty()) {
            Toast.makeText(BluetoothEVM.this, "INVALID VOTE", Toast.LENGTH_SHORT).show();
        } else if (cur_post_count <= post_count) {
            vote = true;
            String st_var = "p" + cur_post_count;
            int cur_count = sp.getInt(st_var + "_count_e", 0);
            cur_count += 1;
            tv_e.setText("" + sp.getString(st_var + "_candidate_e", ""));
            tv_count_e.setText("" + cur_count);
            et = sp.edit();
            et.putInt(st_var + "_count_e", cur_count);
            et.putInt("cur_post_count", cur_post_count);
            et.commit();
            tv_e.setBackgroundColor(Color.parseColor("#7FF3E8"));
            cur_post_count += 1;
            if (cur_post_count > post_count) {
                progress_gif.setVisibility(View.VISIBLE);
                voting_finished();
            } else {
                next_vote();
            }
        }
    }

    /**
     * Fills the entry form for cur_post_count from preferences, showing empty fields for keys
     * never saved. Photos are decoded the same way as on the voting panel.
     */
    void load_post_data() {
        String st_var = "p" + cur_post_count;
        tv_post_id.setText("POST " + cur_post_count + " : ");
        et_post_title.setText("" + sp.getString(st_var + "_post_name", ""));
        et_c1.setText("" + sp.getString(st_var + "_candidate_a", ""));
        et_c2.setText("" + sp.getString(st_var + "_candidate_b", ""));
        et_c3.setText("" + sp.getString(st_var + "_candidate_c", ""));
        et_c4.setText("" + sp.getString(st_var + "_candidate_d", ""));
        et_c5.setText("" + sp.getString(st_var + "_candidate_e", ""));
        temp_img = sp.getString(st_var + "_img_a", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_aa.setImageBitmap(bitmap);
        } else {
            iv_aa.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_b", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_bb.setImageBitmap(bitmap);
        } else {
            iv_bb.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_c", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_cc.setImageBitmap(bitmap);
        } else {
            iv_cc.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_d", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_dd.setImageBitmap(bitmap);
        } else {
            iv_dd.setImageResource(R.drawable.icon_user);
        }
        temp_img = sp.getString(st_var + "_img_e", "");
        if (!temp_img.equalsIgnoreCase("")) {
            byte[] b = Base64.decode(temp_img, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
            iv_ee.setImageBitmap(bitmap);
        } else {
            iv_ee.setImageResource(R.drawable.icon_user);
        }
    }

    /**
     * Opens a picker for any image type. The answer comes back in onActivityResult under
     * SELECT_PICTURE.
     */
    void imageChooser() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(i, "Select Picture"), SELECT_PICTURE);
    }

    /**
     * Acts only on a successful picker result that has a URI. The picked bitmap is shown at once,
     * then compressed as JPEG at quality 10, Base64-encoded and saved under the current post's key
     * for the chosen slot. An IOException while loading the image is rethrown unchecked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_PICTURE) {
                Uri selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    try {
                        img_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        if (st_image_address.equals("a")) {
                            iv_aa.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("b")) {
                            iv_bb.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("c")) {
                            iv_cc.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("d")) {
                            iv_dd.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("e")) {
                            iv_ee.setImageBitmap(img_bitmap);
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        img_bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                        String encodedImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
                        String st_var = "p" + cur_post_count;
                        et = sp.edit();
                        et.putString(st_var + "_img_" + st_image_address, encodedImage);
                        et.commit();
                        // The saved string is decoded back and shown in place of the full bitmap,
                        // so the form preview matches what the voting panel will show.
                        byte[] b = Base64.decode(encodedImage, Base64.DEFAULT);
                        img_bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
                        if (st_image_address.equals("a")) {
                            iv_aa.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("b")) {
                            iv_bb.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("c")) {
                            iv_cc.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("d")) {
                            iv_dd.setImageBitmap(img_bitmap);
                        } else if (st_image_address.equals("e")) {
                            iv_ee.setImageBitmap(img_bitmap);
                        }
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /**
     * Hiding the counts also re-enables voting, because every vote method tests tv_count_a
     * visibility.
     */
    void hide_vote_result() {
        tv_count_a.setVisibility(View.GONE);
        tv_count_b.setVisibility(View.GONE);
        tv_count_c.setVisibility(View.GONE);
        tv_count_d.setVisibility(View.GONE);
        tv_count_e.setVisibility(View.GONE);
    }

    void show_vote_result() {
        tv_count_a.setVisibility(View.VISIBLE);
        tv_count_b.setVisibility(View.VISIBLE);
        tv_count_c.setVisibility(View.VISIBLE);
        tv_count_d.setVisibility(View.VISIBLE);
        tv_count_e.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the on-screen keys. bt_virtual reads bt_a visibility to decide whether to show or hide
     * them next.
     */
    void hide_virtual_key() {
        bt_a.setVisibility(View.GONE);
        bt_b.setVisibility(View.GONE);
        bt_c.setVisibility(View.GONE);
        bt_d.setVisibility(View.GONE);
        bt_e.setVisibility(View.GONE);
    }

    void show_virtual_key() {
        bt_a.setVisibility(View.VISIBLE);
        bt_b.setVisibility(View.VISIBLE);
        bt_c.setVisibility(View.VISIBLE);
        bt_d.setVisibility(View.VISIBLE);
        bt_e.setVisibility(View.VISIBLE);
    }
}
