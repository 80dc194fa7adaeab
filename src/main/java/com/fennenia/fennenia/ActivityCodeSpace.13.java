package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    TextView tv_progress, tv_upload, tv_download;
    ImageView iv_menu, iv_success, iv_success_up;
    Button bt_design_space, bt_reload, bt_upload, bt_save, bt_clear;
    RecyclerView rv_row;
    ProgressBar progress_bar, progress_bar_up;
    CountDownTimer c;
    LinearLayout ll_menu, ll_no_internet, ll_upload_code;
    CardView cv_upload, cv_upload_USB;

    MyAdapter myAdapter;
    Animation slide_left, slide_right_fast;
    SharedPreferences sp;
    SharedPreferences.Editor et;

    // Scan_wifi
    FrameLayout scan_wifi_ll;
    ImageView scan_wifi_img;
    TextView scan_wifi_text;
    Button scan_wifi_upload_bt;
    GifImageView scan_wifi_gif;
    EditText et_device_id;

    boolean dev_status = false;
    boolean is_device_online = false;
    int i = 0;
    /**
     * Device type: 1-4 select the design screen returned to, and the value is passed to
     * validateString. It defaults to 1.
     */
    int selected_device_id = 1;
    int counter = 0;

    boolean upload_menu_flag = false;
    /**
     * Replaced by the entered and validated id before any Wi-Fi upload.
     */
    String st_device_id = "TINKERS123";

    /**
     * -1 means unset. A quiz input resets both to -1.
     */
    int in_12_code = -1;
    int distance_code = -1;
    boolean menu_status = false;

    String project_id = "";
    boolean project_modified = false;

    String st_temp = "";

    ArrayList<String> list_virtual_input = new ArrayList<>();
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();

    // first char: B (bluetooth), I (iot) or R (ir remote); second char: received value
    ArrayList<String> list_bluetooth_input = new ArrayList<>();

    ArrayList<String> list_quiz_input = new ArrayList<>();

    /**
     * Parallel lists: the entry at each index in the code list is described by the same index in
     * the display list.
     */
    ArrayList<String> list_input_combined = new ArrayList<>();
    ArrayList<String> list_input_combined_display = new ArrayList<>();

    ArrayList<String> list_input_1_2_value = new ArrayList<>();
    ArrayList<String> list_input_1_2_display = new ArrayList<>();

    ArrayList<String> list_input_distance_value = new ArrayList<>();
    ArrayList<String> list_input_distance_display = new ArrayList<>();



    /**
     * Rebuilds the combined input lists from scratch on every call. Order is fixed: placeholder,
     * start-up, default, 1/2 inputs, distance, virtual, bluetooth. A quiz input then replaces the
     * whole set.
     */
    public void update_input() {


        list_input_combined.clear();
        list_input_combined_display.clear();

        // Index 0 is a blank placeholder, and indexes 1 and 2 are always start-up and default.
        // Code and display lists are filled in lockstep, so position i in one matches position i
        // in the other.
        list_input_combined.add("");
        list_input_combined_display.add("");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Start-up condition");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Default condition");



        if (list_input_1_2_value.size() > 0) {

            // The display list is read with the same index, so it must be at least as long as the
            // value list. The same holds for the distance lists below.
            for (int i = 0; i < list_input_1_2_value.size(); i++) {

                list_input_combined.add(list_input_1_2_value.get(i));
                list_input_combined_display.add(list_input_1_2_display.get(i));


            }
        }


        if (list_input_distance_value.size() > 0) {

            for (int i = 0; i < list_input_distance_value.size(); i++) {

                list_input_combined.add(list_input_distance_value.get(i));
                list_input_combined_display.add(list_input_distance_display.get(i));


            }
        }

        if (list_virtual_input.size() > 0) {

            for (int i = 0; i < list_virtual_input.size(); i++) {


                // Five-character virtual inputs plus "00000" give the same 10-character width as
                // the start-up and default codes.
                list_input_combined.add(list_virtual_input.get(i) + "00000");


                // Every virtual input must match one of the counter or time patterns here. An
                // entry that matches none adds a code but no display text, and the two combined
                // lists then drift out of step. Each entry needs at least five characters, or
                // charAt(4) throws.
                if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("counter_1 > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_1 < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_1 = " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("counter_2 > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_2 < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_2 = " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }


                // A 'C' entry is a time: characters 1-2 and 3-4 form the two halves. For example,
                // "C0930" shows as "time = 09 : 30".
                if (list_virtual_input.get(i).charAt(0) == 'C') {
                    list_input_combined_display.add("time = " + list_virtual_input.get(i).charAt(1) + list_virtual_input.get(i).charAt(2) + " : " + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }


            }
        }

        if (list_bluetooth_input.size() > 0) {

            for (int i = 0; i < list_bluetooth_input.size(); i++) {

                // Bluetooth entries are two characters (source letter plus value). Eight zeros pad
                // them to 10.
                list_input_combined.add(list_bluetooth_input.get(i) + "00000000");

                String w = "";

                if (list_bluetooth_input.get(i).charAt(0) == 'B') {
                    w = "bluetooth_data = ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'I') {
                    w = "iot_data = ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'R') {
                    w = "ir_remote_data = ";
                }

                list_input_combined_display.add(w + list_bluetooth_input.get(i).charAt(1));

            }
        }

        // quiz_input

        Toast.makeText(ActivityCodeSpace.this, "" + list_quiz_input, Toast.LENGTH_SHORT).show();

        // A quiz input overrides everything else. All other input lists are emptied and in_12_code
        // and distance_code go back to -1. Only the first quiz entry is used, and it yields
        // exactly two rows: true and false.
        if (list_quiz_input.size() > 0) {

            list_input_combined.clear();
            list_input_combined_display.clear();

            list_input_combined.add("");
            list_input_combined_display.add("");

            list_input_1_2_value.clear();
            list_input_1_2_display.clear();

            list_input_distance_value.clear();
            list_input_distance_display.clear();

            list_bluetooth_input.clear();
            in_12_code = -1;
            distance_code = -1;

            list_virtual_input.clear();
            list_virtual_input_reverse_order.clear();

            list_input_combined.add("0000000000");
            list_input_combined_display.add("Start-up condition");

            list_input_combined.add("0000000000");
            list_input_combined_display.add("Default condition");

            if (list_quiz_input.get(0).charAt(1) == '1') {
                st_temp = "Quiz Add L1 : ";
            } else if (list_quiz_input.get(0).charAt(1) == '2') {
                st_temp = "Quiz Add L2 : ";
            } else if (list_quiz_input.get(0).charAt(1) == '3') {
                st_temp = "Quiz Sub : ";

            } else if (list_quiz_input.get(0).charAt(1) == '4') {
                st_temp = "Quiz Mul : ";

            } else if (list_quiz_input.get(0).charAt(1) == '5') {
                st_temp = "Quiz Random : ";

            }


            // The second character of the quiz entry picks the label. An unmatched character keeps
            // whatever st_temp held before. Codes are padded to 10 characters, so a 2-character
            // entry plus "T0000000" makes 10.
            list_input_combined.add(list_quiz_input.get(0) + "T0000000");
            list_input_combined_display.add(st_temp + " true");

            list_input_combined.add(list_quiz_input.get(0) + "F0000000");
            list_input_combined_display.add(st_temp + " false");


        }


        myAdapter = new MyAdapter();
        rv_row.setAdapter(myAdapter);

    }

    // Offline only when neither mobile nor wifi is connected; a missing network type counts as online
    public boolean internet_state() {

        boolean haveConnected = true;

        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Offline only when both types are not CONNECTED. A CONNECTING network counts as
            // offline. If either network type is missing, getNetworkInfo yields null and the catch
            // reports online.
            if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTED
                    && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) {
                haveConnected = false;
            }

            return haveConnected;
        } catch (NullPointerException e) {
            return true;
        }
    }

    public void start_count_down() {


        tv_upload.setTextColor(Color.parseColor("#FF4F33"));
        tv_download.setTextColor(Color.parseColor("#CCCCCC"));


        tv_progress.setVisibility(View.GONE);
        progress_bar.setVisibility(View.INVISIBLE);

        iv_success_up.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);


        progress_bar.setProgress(0);

        progress_bar_up.setProgress(0);



        // counter is shared by both stages and must be reset before each timer starts.
        counter = 0;


        // 2500 ms at 25 ms per tick gives about 100 ticks, roughly one percent each. Ticks can be
        // dropped, so onFinish forces 100 before chaining to the second stage.
        c = new CountDownTimer(2500, 25) {
            @Override
            public void onTick(long millisUntilFinished) {


                counter++;
                progress_bar_up.setProgress(counter);

            }

            @Override
            public void onFinish() {

                progress_bar_up.setProgress(100);
                iv_success_up.setVisibility(View.VISIBLE);


                start_count_down_2();

            }
        }.start();
    }

    public void start_count_down_2() {


        tv_download.setTextColor(Color.parseColor("#FF4F33"));
        tv_upload.setTextColor(Color.parseColor("#CCCCCC"));


        tv_progress.setVisibility(View.VISIBLE);

        progress_bar.setProgress(0);
        progress_bar.setVisibility(View.VISIBLE);
        counter = 0;

        // 40000 ms at 300 ms per tick allows about 133 ticks. Ticks 1-80 show 1-80%, tick 81 makes
        // the status request once, and tick 130 cancels at about 39 s. That is before the timer
        // ends, so the empty onFinish does not run after a cancel.
        c = new CountDownTimer(40000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {


                counter++;


                // Progress stops at 80% here. Nothing in this timer moves it further.
                if (counter <= 80) {
                    progress_bar.setProgress(counter);
                    tv_progress.setText(String.valueOf(counter + "%"));
                } else if (counter == 81) {
                    try {
                        volleyCodeStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (counter == 130) {
                    c.cancel();


                }
            }


            @Override
            public void onFinish() {
            }
        }.start();

    }

    // Removes trailing spaces
    public String trimEnd(String str) {
        int len = str.length();
        int st = 0;


        // Only the space character is removed, not tabs or newlines. For example, "ab  " gives
        // "ab", and an all-space or empty string gives "".
        while ((st < len) && (str.charAt(len - 1) == ' ')) {
            len--;
        }

        return str.substring(0, len);
    }


    // FUN

    public void fun_clear_code() {


        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
        // The dialog cannot be dismissed by back or outside taps, so one of the two buttons must
        // be chosen.
        builder.setCancelable(false);
        builder
                .setMessage("Do you want to CLEAR this project?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        clear_array_output_value();
                        // Marks the project modified so that leaving afterwards warns that the
                        // code is not saved.
                        project_modified = true;

                        myAdapter = new MyAdapter();
                        rv_row.setAdapter(myAdapter);


                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                        ll_menu.setVisibility(View.GONE);
                        iv_menu.setImageResource(R.drawable.icon_menu);
                        menu_status = false;
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void fun_save_code() {


        // When offline, the menu stays open and nothing is generated. Only the no-internet panel
        // appears.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");

        } else {
            ll_menu.setVisibility(View.GONE);
            iv_menu.setImageResource(R.drawable.icon_menu);
            menu_status = false;

            generate_code();
        }
    }

    /**
     * Generates the code first, then swaps the side menu for the upload choices (Wi-Fi and USB).
     */
    public void fun_save_and_open_upload_menu() {

        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");

        } else {
            generate_code();
            iv_menu.setImageResource(R.drawable.icon_menu);
            ll_menu.setVisibility(View.GONE);
            ll_menu.clearAnimation();
            ll_upload_code.setVisibility(View.VISIBLE);
            cv_upload.startAnimation(slide_left);
            cv_upload_USB.startAnimation(slide_left);
            upload_menu_flag = true;
        }
    }

    public void fun_upload_code_to_db_wifi() {

        // The id is trimmed and upper-cased before validation, so stored ids are always upper
        // case.
        st_device_id = et_device_id.getText().toString().trim().toUpperCase();


        // validateString signals success by a message containing "Thank you!". Any other message
        // is shown as the field error.
        if (validateString(st_device_id, selected_device_id).contains("Thank you!")) {

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

            // The device id is saved before the connectivity check, so it is kept even when the
            // upload stops for lack of internet. commit() writes synchronously.
            et = sp.edit();
            et.putString("st_device_id", st_device_id);
            et.commit();



            if (!internet_state()) {
                ll_no_internet.setVisibility(View.VISIBLE);
                bt_reload.setText("RETRY");

            } else {


                et = sp.edit();
                et.putString("st_device_id", st_device_id);
                et.commit();


                generate_upload_code();
            }


        } else {
            et_device_id.setError(validateString(st_device_id, selected_device_id));

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

        }
    }

    public void fun_upload_mode_to_db_wifi() {

        st_device_id = et_device_id.getText().toString().trim().toUpperCase();

        if (validateString(st_device_id, selected_device_id).contains("Thank you!")) {

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

            et = sp.edit();
            et.putString("st_device_id", st_device_id);
            et.commit();

            if (!internet_state()) {
                ll_no_internet.setVisibility(View.VISIBLE);
                bt_reload.setText("RETRY");

            } else {

                // Opens the scan overlay with the upload button disabled. The device is marked
                // offline until dev_status drives a fresh check.
                scan_wifi_ll.setVisibility(View.VISIBLE);

                scan_wifi_text.setVisibility(View.INVISIBLE);
                scan_wifi_gif.setVisibility(View.INVISIBLE);
                scan_wifi_img.setVisibility(View.GONE);

                scan_wifi_upload_bt.setEnabled(false);

                is_device_online = false;

                dev_status = true;


            }


        } else {
            et_device_id.setError(validateString(st_device_id, selected_device_id));

            Toast.makeText(ActivityCodeSpace.this, validateString(st_device_id, selected_device_id), Toast.LENGTH_LONG).show();

        }

    }

    public void fun_open_side_menu() {



        // Toggles the side menu. menu_status must match ll_menu visibility, which is why every
        // dialog button resets all three together.
        if (menu_status == false) {
            iv_menu.setImageResource(R.drawable.icon_clear);
            ll_menu.setVisibility(View.VISIBLE);


            bt_clear.startAnimation(slide_right_fast);
            bt_save.startAnimation(slide_right_fast);
            bt_upload.startAnimation(slide_right_fast);
            bt_design_space.startAnimation(slide_right_fast);
            menu_status = true;


        } else {
            iv_menu.setImageResource(R.drawable.icon_menu);
            ll_menu.setVisibility(View.GONE);
            ll_menu.clearAnimation();
            menu_status = false;
        }
    }

    public void fun_go_back_to_designspace() {


        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
        builder.setCancelable(false);

        // The two branches differ only in the message. The navigation is the same.
        if (project_modified) {


            builder.setMessage("Code not saved!!\nDo you want to go back to {DesignSpace} ?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            // Device ids 1-4 choose the design screen and pass project_id as "id".
                            // Any other id opens nothing, but the activity still finishes.
                            if (selected_device_id == 1) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBrain.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 2) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignEV.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 3) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBook1.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 4) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBot.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            }

                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();


        } else {
            builder.setMessage("Do you want to close {CodeSpace} ?");

            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {


                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;

                            if (selected_device_id == 1) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBrain.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 2) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignEV.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 3) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBook1.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            } else if (selected_device_id == 4) {
                                Intent i = new Intent(ActivityCodeSpace.this, ActivityDesignBot.class);
                                i.putExtra("id", project_id);
                                startActivity(i);
                            }
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.cancel();
                            ll_menu.setVisibility(View.GONE);
                            iv_menu.setImageResource(R.drawable.icon_menu);
                            menu_status = false;
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }

    }


}
