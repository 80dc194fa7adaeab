package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Screen for editing the code rows of a project. It implements
 * UsbPermissionReceiver.UsbPermissionListener so that USB permission results are delivered to this
 * activity.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    ImageView iv_menu, iv_home, iv_refresh, usb_menu_close, iv_usb_scan, iv_success_usb, bt_input_menu_close, hw_input_menu_close;

    Button bt_save, bt_clear, bt_upload, bt_save_code, bt_add_clock, bt_reload, bt_upload_code_usb, bt_close_virtual_menu, bt_close_bt_menu
            , bt_bt_add, bt_c1_equal, bt_c1_less, bt_c1_greater, bt_c2_equal, bt_c2_less, bt_c2_greater, bt_design_space, bt_input_condition, bt_hw_input, bt_virtual_input, bt_bluetooth_input, bt_quiz_input;
    Button bt_upload_code_wifi;
    EditText et_device_id;
    FrameLayout ll_download_code_usb;
    int i = 0;
    /**
     * Picks the Wi-Fi upload path: 3 sends a mode upload, and every other value sends a code
     * upload.
     */
    int selected_device_id = 1;
    String st_uid = "", code_uid = "";
    CheckBox enable_start_up, enable_default_line;
    RadioGroup radio_wireless_in;
    TextView tv_bt_remote, tv_bt_capital, tv_bt_small, tv_bt_num, et_clock, tv_bt_data, et_c1, et_c2, tv_download_usb;
    LinearLayout ll_menu, ll_wireless_in_IR, ll_wireless_in_BT, ll_download_code, ll_upload_code, ll_input_condition, menu_input_condition, menu_virtual_input, menu_bluetooth_input, ll_no_internet, quiz_menu;

    Spinner display_spinner_1, display_spinner_2, display_spinner_3, bluetooth_spinner, iot_ch_1_spinner, iot_ch_2_spinner;
    Spinner c1_spinner, rgb_spinner;
    ArrayAdapter<String> arrayAdapter_iot_ch_1, arrayAdapter_iot_ch_2;

    CardView bt_usb_scan, bt_usb_upload;
    ImageView iv_success, iv_back;
    ArrayList<String> list_iot_display = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter_1, arrayAdapter_2, arrayAdapter_3, arrayAdapter_4, arrayAdapter_rgb;
    RecyclerView rv_row, rv_input_condition, rv_added_virtual_condition, rv_added_bt_condition;
    Animation slide_left, slide_right, slide_right_fast;
    /**
     * Set only by the wireless radio group, to "B", "I" or "R". The default "B" matches the
     * Bluetooth choice.
     */
    String st_wire_type = "B";
    boolean flag_start_up_line = false;
    boolean flag_default_line = false;
    ArrayList<String> list_display_value = new ArrayList<>();
    boolean upload_menu_flag = false;
    String st_device_id = "TINKERS123";
    MyAdapter myAdapter;
    /**
     * Index 0 is "OFF". Note that "Cyan " ends with a space, so any text compare against it must
     * include that space.
     */
    String[] array_color = {"OFF", "Red", "Orange", "Yellow", "Green", "Blue", "Purple", "Pink", "Cyan ", "Sky blue"};
    ArrayList<String> list_counter_value = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter_c1;
    boolean menu_status = false;
    String st_temp = "";

    AdapterInputCondition adapterInputCondition;
    AdapterVirtualCondition adapterVirtualCondition;
    AdapterBluetoothCondition adapterBluetoothCondition;

    ArrayList<String> list_virtual_input = new ArrayList<>();
    /**
     * Rebuilt from list_virtual_input every time the virtual menu opens, so only the forward list
     * holds data between opens.
     */
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();

    ArrayList<String> list_bluetooth_input = new ArrayList<>();
    ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();

    ArrayList<String> list_quiz_input = new ArrayList<>();

    /**
     * All listeners and adapters are wired here rather than in onCreate. This runs every time the
     * activity comes to the foreground, and each setOnClickListener call replaces the listener set
     * on the previous pass.
     */
    @Override
    protected void onStart() {
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit to home alert
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);

                //Setting message manually and performing action on button click
                builder.setCancelable(false);
                builder.setMessage("Do you want to exit {CodeSpace} and goto Home page ?");

                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Home page

                        Intent i = new Intent(getApplicationContext(), AppHome.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // Home cannot land on this screen again. finish() then ends this instance.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Cancel msg
                        dialog.cancel();
                    }
                });

                //Creating dialog box
                AlertDialog alert = builder.create();
                alert.show();

            }
        });

        bt_input_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit rule used here and by the clear and save buttons: st_uid "2" may always
                // edit. Anyone else may edit only when code_uid is not "1"; otherwise they get the
                // toast.
                if (st_uid.equals("2")) {
                    menu_input_condition.setVisibility(View.VISIBLE);
                } else if (!code_uid.equals("1")) {
                    menu_input_condition.setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // recreate() builds a new instance, so every field goes back to its initializer
                // value.
                recreate();
            }
        });

        ll_download_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay closes it only once iv_success is visible. Before that, taps
                // do nothing.
                if (iv_success.getVisibility() == View.VISIBLE) {
                    ll_download_code.setVisibility(View.GONE);
                    ll_upload_code.setVisibility(View.GONE);
                    upload_menu_flag = false;
                }
            }
        });

        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        slide_right_fast = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);

        // The field starts out filled with the default device id.
        et_device_id.setText("" + st_device_id);

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's current label decides the action. "RELOAD" hides the overlay and
                // rebuilds the screen, "RETRY" only hides the overlay, and any other label does
                // nothing. trim() lets surrounding spaces in the label still match.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        radio_wireless_in.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // RadioGroup reports -1 when the check is cleared. Skipping non-positive ids keeps
                // the current panel and wire type.
                if (checkedId > 0) {
                    RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                    // Matching is done on the button's visible text, so a changed label in the
                    // layout falls through every branch. In that case st_wire_type keeps its last
                    // value.
                    st_temp = radioButton.getText().toString().trim();

                    // Bluetooth and IoT share the BT panel and differ only in st_wire_type. Every
                    // branch blanks tv_bt_data to a single space.
                    if (st_temp.equals("Bluetooth")) {
                        tv_bt_data.setText(" ");
                        st_wire_type = "B";
                        ll_wireless_in_BT.setVisibility(View.VISIBLE);
                        ll_wireless_in_IR.setVisibility(View.GONE);

                    } else if (st_temp.equals("IoT")) {
                        tv_bt_data.setText(" ");
                        st_wire_type = "I";
                        ll_wireless_in_BT.setVisibility(View.VISIBLE);
                        ll_wireless_in_IR.setVisibility(View.GONE);

                    } else if (st_temp.equals("TV remote")) {
                        tv_bt_data.setText(" ");
                        st_wire_type = "R";
                        ll_wireless_in_BT.setVisibility(View.GONE);
                        ll_wireless_in_IR.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        enable_start_up.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fun_enable_start_up_line();

                } else {
                    // Unchecking overwrites slot 1 of array_output_value with the fixed literal.
                    // The default-line box does the same to slot 2.
                    array_output_value[1] = "000000000000000000000000000000000000000                                                 0";

                    flag_start_up_line = false;
                    // Any open input-condition menu is closed, and a fresh MyAdapter redraws the
                    // rows from the updated data.
                    menu_input_condition.setVisibility(View.GONE);
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);

                }
            }
        });

        enable_default_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    fun_enable_default_line();
                } else {
                    array_output_value[2] = "000000000000000000000000000000000000000                                                 0";
                    flag_default_line = false;
                    menu_input_condition.setVisibility(View.GONE);
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);
                }
            }
        });

        bt_close_virtual_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_virtual_input.setVisibility(View.GONE);
                // update_input() must run before the new MyAdapter is built, or the rows would
                // show the inputs as they were before the menu was edited.
                update_input();
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        bt_close_bt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_bluetooth_input.setVisibility(View.GONE);
                update_input();
                myAdapter = new MyAdapter();
                rv_row.setAdapter(myAdapter);
            }
        });

        bt_input_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the menu; no lists or adapters are touched.
                menu_input_condition.setVisibility(View.GONE);
            }
        });

        hw_input_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_input_condition.setVisibility(View.GONE);
            }
        });

        bt_hw_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new AdapterInputCondition is created on every open instead of reusing the old
                // one.
                menu_input_condition.setVisibility(View.GONE);
                ll_input_condition.setVisibility(View.VISIBLE);
                adapterInputCondition = new AdapterInputCondition();
                rv_input_condition.setAdapter(adapterInputCondition);
            }
        });

        bt_virtual_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_input_condition.setVisibility(View.GONE);
                menu_virtual_input.setVisibility(View.VISIBLE);

                // Clearing first stops repeated opens from appending duplicates. The copy shows
                // newest entries first, for example [a, b, c] becomes [c, b, a]. An empty source
                // leaves an empty list.
                list_virtual_input_reverse_order.clear();
                // This loop's i is a local that shadows the field i, so the field is not changed
                // here.
                for (int i = 0; i < list_virtual_input.size(); i++) {
                    list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size() - i - 1));
                }
                adapterVirtualCondition = new AdapterVirtualCondition();
                rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
            }
        });

        bt_bluetooth_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_input_condition.setVisibility(View.GONE);
                menu_bluetooth_input.setVisibility(View.VISIBLE);
                // Same newest-first copy as the virtual menu, for example [x, y] becomes [y, x].
                list_bluetooth_input_reverse_order.clear();
                for (int i = 0; i < list_bluetooth_input.size(); i++) {
                    list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size() - i - 1));
                }
                adapterBluetoothCondition = new AdapterBluetoothCondition();
                rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
            }
        });
        bt_quiz_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_input_condition.setVisibility(View.GONE);
                quiz_menu.setVisibility(View.VISIBLE);
                // Emptied before quiz_menu() runs, so each open starts from an empty list.
                list_quiz_input.clear();
                quiz_menu();
            }
        });

        et_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_clock_menu();
            }
        });

        tv_bt_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_tv_remote_menu();
            }
        });

        tv_bt_capital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_capital_letter_menu();
            }
        });

        tv_bt_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_small_letter_menu();
            }
        });

        tv_bt_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_number_menu();
            }
        });

        et_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_counter_1_menu();
            }
        });
        et_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_counter_2_menu();
            }
        });

        bt_bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_add_wireless_code();
            }
        });

        bt_add_clock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_add_clock_code();
            }
        });

        bt_c1_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c1_equal_condition();
            }
        });

        bt_c1_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c1_less_condition();
            }
        });

        bt_c1_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c1_greater_condition();
            }
        });

        bt_c2_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c2_equal_condition();
            }
        });

        bt_c2_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c2_less_condition();
            }
        });

        bt_c2_greater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_c2_greater_condition();
            }
        });

        bt_design_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_go_back_to_designspace();
            }
        });

        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_open_side_menu();
            }
        });

        bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fun_save_and_open_upload_menu();

            }
        });


        bt_upload_code_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any error left on the device-id field by an earlier attempt before the
                // new upload starts.
                et_device_id.setError(null);

                if (selected_device_id == 3) {
                    fun_upload_mode_to_db_wifi();
                } else {
                    fun_upload_code_to_db_wifi();
                }

            }
        });

        bt_upload_code_usb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The USB panel always opens in the failed state, with scan shown and upload
                // hidden.
                bt_usb_scan.setVisibility(View.VISIBLE);
                iv_usb_scan.setImageResource(R.drawable.usb_failed);
                ll_download_code_usb.setVisibility(View.VISIBLE);

                bt_usb_upload.setVisibility(View.INVISIBLE);
            }
        });

        bt_usb_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bt_usb_upload.setVisibility(View.INVISIBLE);
                // Field i starts again from 0 on every scan and every upload.
                i = 0;

                // checkUsbConnection() runs only on API 33 (TIRAMISU) and newer. On older devices
                // a scan only hides the upload button, and the panel stays in the failed state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkUsbConnection();
                }





            }
        });


        bt_usb_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are hidden and the success tick is removed before the code is
                // generated.
                bt_usb_scan.setVisibility(View.INVISIBLE);
                bt_usb_upload.setVisibility(View.INVISIBLE);
                i = 0;
                iv_success_usb.setVisibility(View.GONE);
                tv_download_usb.setText("Upload");
                generate_upload_code_usb();
            }
        });

        usb_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only hides the panel; the scan and upload button states stay as they
                // were.
                ll_download_code_usb.setVisibility(View.GONE);

            }
        });

        bt_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (st_uid.equals("2")) {
                    fun_clear_code();
                } else {
                    if (!code_uid.equals("1")) {
                        fun_clear_code();
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        bt_save_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (st_uid.equals("2")) {
                    fun_save_code();
                } else {
                    if (!code_uid.equals("1")) {
                        fun_save_code();
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (st_uid.equals("2")) {
                    fun_save_code();
                } else {
                    if (!code_uid.equals("1")) {
                        fun_save_code();
                    } else {
                        Toast.makeText(ActivityCodeSpace.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Tapping the open side menu closes it. menu_status is reset together with the icon so the
        // flag stays in step with what is shown.
        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.GONE);
                iv_menu.setImageResource(R.drawable.icon_menu);
                menu_status = false;
            }
        });


        // reload_listview() runs before the adapters below are created, so they start with the
        // refreshed data.
        reload_listview();
        // ArrayAdapter built from a List keeps that same list. Spinners 1 to 3 share
        // list_display_value, so a change to the list needs notifyDataSetChanged on each adapter
        // that shows it.
        arrayAdapter_1 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_display_value);
        display_spinner_1.setAdapter(arrayAdapter_1);

        arrayAdapter_2 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_display_value);
        display_spinner_2.setAdapter(arrayAdapter_2);

        arrayAdapter_3 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_display_value);
        display_spinner_3.setAdapter(arrayAdapter_3);

        // The Bluetooth spinner and both IoT channel spinners share list_iot_display in the same
        // way.
        arrayAdapter_4 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_iot_display);
        bluetooth_spinner.setAdapter(arrayAdapter_4);

        arrayAdapter_c1 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_counter_value);
        c1_spinner.setAdapter(arrayAdapter_c1);

        // An ArrayAdapter built from an array is backed by a fixed-size list, so add() or remove()
        // on it throws UnsupportedOperationException.
        arrayAdapter_rgb = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, array_color);
        rgb_spinner.setAdapter(arrayAdapter_rgb);


        arrayAdapter_iot_ch_1 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_iot_display);
        iot_ch_1_spinner.setAdapter(arrayAdapter_iot_ch_1);


        arrayAdapter_iot_ch_2 = new ArrayAdapter<String>(ActivityCodeSpace.this, R.layout.spinner_content, list_iot_display);
        iot_ch_2_spinner.setAdapter(arrayAdapter_iot_ch_2);


        // Vertical layout managers for the three condition lists, set once on each pass through
        // onStart.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(ActivityCodeSpace.this, LinearLayoutManager.VERTICAL, false);
        rv_input_condition.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(ActivityCodeSpace.this, LinearLayoutManager.VERTICAL, false);
        rv_added_virtual_condition.setLayoutManager(linearLayoutManager4);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(ActivityCodeSpace.this, LinearLayoutManager.VERTICAL, false);
        rv_added_bt_condition.setLayoutManager(linearLayoutManager5);


        // super.onStart() runs last, after every listener and adapter above is in place.
        super.onStart();
    }

}
