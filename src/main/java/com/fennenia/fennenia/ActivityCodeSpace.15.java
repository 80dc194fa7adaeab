package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Screen for editing T-Code lines for the Brain Board. It keeps several groups of parallel lists
 * (filled by reload_listview), can share a capture of rv_row through WhatsApp, and receives USB
 * permission results as a UsbPermissionListener.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    LinearLayout menu_input_condition;
    RecyclerView rv_row;
    MyAdapter myAdapter;
    CheckBox enable_start_up;

    String customMessage = ""; //Customize to share custom message. Must be an String.

    /**
     * list_iot_data and list_iot_display are parallel. Index i of one belongs to index i of the
     * other, and each holds 62 entries once loaded.
     */
    ArrayList<String> list_iot_data = new ArrayList<>();
    ArrayList<String> list_iot_display = new ArrayList<>();
    /**
     * Set only by the "Yes" button in fun_enable_start_up_line. No shown code clears it after a
     * "Yes".
     */
    boolean flag_start_up_line = false;

    /**
     * These three lists are parallel by index, with 18 entries each. Index 12, for example, pairs
     * id "A" with "Cmd : IOT data" and the demo text "IOT : A".
     */
    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_value = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();

    /**
     * These three lists are parallel by index, with 19 entries each. Index 17, for example, pairs
     * id "Y" with "Enable counter" and "Enable".
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_value = new ArrayList<>();
    ArrayList<String> list_counter_display = new ArrayList<>();

    /**
     * Set to true on every call to fun_enable_start_up_line, even if the user then answers "No" or
     * the line was already enabled.
     */
    boolean project_modified = false;

    /**
     * list_input_value and list_input_display are parallel by index, with 52 entries each.
     */
    ArrayList<String> list_input_value = new ArrayList<>();
    ArrayList<String> list_input_display = new ArrayList<>();

    /**
     * Asks for confirmation before turning a line into a start-up line. The project counts as
     * modified before any answer is given. If the flag is already set, no dialog appears and only
     * project_modified changes.
     */
    public void fun_enable_start_up_line() {
        project_modified = true;
        if (!flag_start_up_line) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Back and outside taps cannot close the dialog. One of the two buttons must run, so
            // enable_start_up and flag_start_up_line never stay out of step.
            builder.setCancelable(false);
            builder.setMessage("This task of T-Code will execute only once, during Start-up of Brain Board\n\nDou you want to enable it?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    flag_start_up_line = true;
                    dialog.cancel();
                    // Once the start-up line is enabled, the input-condition menu is hidden.
                    // Nothing in this method shows it again.
                    menu_input_condition.setVisibility(View.GONE);
                    // A new adapter is set instead of notifying the old one, so every row is bound
                    // again from scratch.
                    myAdapter = new MyAdapter();
                    rv_row.setAdapter(myAdapter);
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Clears the tick on the checkbox so it matches flag_start_up_line, which
                    // stays false after a "No".
                    enable_start_up.setChecked(false);
                    flag_start_up_line = false;
                    dialog.cancel();
                }
            });
            // show() returns right away. The button listeners run later on the UI thread, after
            // this method has finished.
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Appends every lookup list in a fixed order and never clears any of them first, so a second
     * call doubles each list. Each value/display or id/value/demo group has to keep the same
     * length and order, because entries are paired by index. A new entry must go at the same
     * position in every list of its group.
     */
    public void reload_listview() {
        list_input_value.add(getString(R.string.inp_value_1));
        list_input_value.add(getString(R.string.inp_value_2));
        list_input_value.add(getString(R.string.inp_value_3));
        list_input_value.add(getString(R.string.inp_value_4));
        list_input_value.add(getString(R.string.inp_value_5));
        list_input_value.add(getString(R.string.inp_value_6));
        list_input_value.add(getString(R.string.inp_value_7));
        list_input_value.add(getString(R.string.inp_value_8));
        list_input_value.add(getString(R.string.inp_value_9));
        list_input_value.add(getString(R.string.inp_value_10));
        list_input_value.add(getString(R.string.inp_value_11));
        list_input_value.add(getString(R.string.inp_value_12));
        list_input_value.add(getString(R.string.inp_value_13));
        list_input_value.add(getString(R.string.inp_value_14));
        list_input_value.add(getString(R.string.inp_value_15));
        list_input_value.add(getString(R.string.inp_value_16));
        list_input_value.add(getString(R.string.inp_value_17));
        list_input_value.add(getString(R.string.inp_value_18));
        list_input_value.add(getString(R.string.inp_value_19));
        list_input_value.add(getString(R.string.inp_value_20));
        list_input_value.add(getString(R.string.inp_value_21));
        list_input_value.add(getString(R.string.inp_value_22));
        list_input_value.add(getString(R.string.inp_value_23));
        list_input_value.add(getString(R.string.inp_value_24));
        list_input_value.add(getString(R.string.inp_value_25));
        list_input_value.add(getString(R.string.inp_value_26));
        list_input_value.add(getString(R.string.inp_value_27));
        list_input_value.add(getString(R.string.inp_value_28));
        list_input_value.add(getString(R.string.inp_value_29));
        list_input_value.add(getString(R.string.inp_value_30));
        list_input_value.add(getString(R.string.inp_value_31));
        list_input_value.add(getString(R.string.inp_value_32));
        list_input_value.add(getString(R.string.inp_value_33));
        list_input_value.add(getString(R.string.inp_value_34));
        list_input_value.add(getString(R.string.inp_value_35));
        list_input_value.add(getString(R.string.inp_value_36));
        list_input_value.add(getString(R.string.inp_value_37));
        list_input_value.add(getString(R.string.inp_value_38));
        list_input_value.add(getString(R.string.inp_value_39));
        list_input_value.add(getString(R.string.inp_value_40));
        list_input_value.add(getString(R.string.inp_value_41));
        list_input_value.add(getString(R.string.inp_value_42));
        list_input_value.add(getString(R.string.inp_value_43));
        list_input_value.add(getString(R.string.inp_value_44));
        list_input_value.add(getString(R.string.inp_value_45));
        list_input_value.add(getString(R.string.inp_value_46));
        list_input_value.add(getString(R.string.inp_value_47));
        list_input_value.add(getString(R.string.inp_value_48));
        list_input_value.add(getString(R.string.inp_value_49));
        list_input_value.add(getString(R.string.inp_value_50));
        list_input_value.add(getString(R.string.inp_value_51));
        list_input_value.add(getString(R.string.inp_value_52));

        // This list must stay at 52 entries, in the same order as list_input_value.
        list_input_display.add(getString(R.string.inp_display_1));
        list_input_display.add(getString(R.string.inp_display_2));
        list_input_display.add(getString(R.string.inp_display_3));
        list_input_display.add(getString(R.string.inp_display_4));
        list_input_display.add(getString(R.string.inp_display_5));
        list_input_display.add(getString(R.string.inp_display_6));
        list_input_display.add(getString(R.string.inp_display_7));
        list_input_display.add(getString(R.string.inp_display_8));
        list_input_display.add(getString(R.string.inp_display_9));
        list_input_display.add(getString(R.string.inp_display_10));
        list_input_display.add(getString(R.string.inp_display_11));
        list_input_display.add(getString(R.string.inp_display_12));
        list_input_display.add(getString(R.string.inp_display_13));
        list_input_display.add(getString(R.string.inp_display_14));
        list_input_display.add(getString(R.string.inp_display_15));
        list_input_display.add(getString(R.string.inp_display_16));
        list_input_display.add(getString(R.string.inp_display_17));
        list_input_display.add(getString(R.string.inp_display_18));
        list_input_display.add(getString(R.string.inp_display_19));
        list_input_display.add(getString(R.string.inp_display_20));
        list_input_display.add(getString(R.string.inp_display_21));
        list_input_display.add(getString(R.string.inp_display_22));
        list_input_display.add(getString(R.string.inp_display_23));
        list_input_display.add(getString(R.string.inp_display_24));
        list_input_display.add(getString(R.string.inp_display_25));
        list_input_display.add(getString(R.string.inp_display_26));
        list_input_display.add(getString(R.string.inp_display_27));
        list_input_display.add(getString(R.string.inp_display_28));
        list_input_display.add(getString(R.string.inp_display_29));
        list_input_display.add(getString(R.string.inp_display_30));
        list_input_display.add(getString(R.string.inp_display_31));
        list_input_display.add(getString(R.string.inp_display_32));
        list_input_display.add(getString(R.string.inp_display_33));
        list_input_display.add(getString(R.string.inp_display_34));
        list_input_display.add(getString(R.string.inp_display_35));
        list_input_display.add(getString(R.string.inp_display_36));
        list_input_display.add(getString(R.string.inp_display_37));
        list_input_display.add(getString(R.string.inp_display_38));
        list_input_display.add(getString(R.string.inp_display_39));
        list_input_display.add(getString(R.string.inp_display_40));
        list_input_display.add(getString(R.string.inp_display_41));
        list_input_display.add(getString(R.string.inp_display_42));
        list_input_display.add(getString(R.string.inp_display_43));
        list_input_display.add(getString(R.string.inp_display_44));
        list_input_display.add(getString(R.string.inp_display_45));
        list_input_display.add(getString(R.string.inp_display_46));
        list_input_display.add(getString(R.string.inp_display_47));
        list_input_display.add(getString(R.string.inp_display_48));
        list_input_display.add(getString(R.string.inp_display_49));
        list_input_display.add(getString(R.string.inp_display_50));
        list_input_display.add(getString(R.string.inp_display_51));
        list_input_display.add(getString(R.string.inp_display_52));

        // These 18 ids line up one-to-one with list_display_value and list_display_demo below. "-"
        // sits at index 1, between "0" and "1".
        list_display_id.add("0");
        list_display_id.add("-");
        list_display_id.add("1");
        list_display_id.add("2");
        list_display_id.add("3");
        list_display_id.add("4");
        list_display_id.add("5");
        list_display_id.add("6");
        list_display_id.add("7");
        list_display_id.add("8");
        list_display_id.add("9");
        list_display_id.add("A");
        list_display_id.add("B");
        list_display_id.add("C");
        list_display_id.add("D");
        list_display_id.add("M");
        list_display_id.add("m");
        list_display_id.add("*");

        list_display_value.add(getString(R.string.display_value_0));
        list_display_value.add(getString(R.string.display_value_1));
        list_display_value.add(getString(R.string.display_value_2));
        list_display_value.add(getString(R.string.display_value_3));
        list_display_value.add(getString(R.string.display_value_4));
        list_display_value.add(getString(R.string.display_value_5));
        list_display_value.add(getString(R.string.display_value_6));
        list_display_value.add(getString(R.string.display_value_7));
        list_display_value.add(getString(R.string.display_value_8));
        list_display_value.add(getString(R.string.display_value_9));
        list_display_value.add(getString(R.string.display_value_10));
        list_display_value.add(getString(R.string.display_value_11));
        // Entries 12 to 17 are literal text, not string resources. They pair with ids "A" to "D",
        // "M", "m" and "*".
        list_display_value.add("Cmd : IOT data");
        list_display_value.add("Cmd : IOT Message");
        list_display_value.add("Cmd : TV remote Data");
        list_display_value.add("Add Custom Message 1");
        list_display_value.add("Add Custom Message 2");
        list_display_value.add("Add Custom Message 3");

        list_display_demo.add(getString(R.string.display_demo_0));
        list_display_demo.add(getString(R.string.display_demo_1));
        list_display_demo.add(getString(R.string.display_demo_2));
        list_display_demo.add(getString(R.string.display_demo_3));
        list_display_demo.add(getString(R.string.display_demo_4));
        list_display_demo.add(getString(R.string.display_demo_5));
        list_display_demo.add(getString(R.string.display_demo_6));
        list_display_demo.add(getString(R.string.display_demo_7));
        list_display_demo.add(getString(R.string.display_demo_8));
        list_display_demo.add(getString(R.string.display_demo_9));
        list_display_demo.add(getString(R.string.display_demo_10));
        list_display_demo.add(getString(R.string.display_demo_11));

        // These six demo entries pair with the six literal entries in list_display_value at
        // indices 12 to 17.
        list_display_demo.add("IOT : A");
        list_display_demo.add("IOT msg : -------");
        list_display_demo.add("TV remote : 1");
        list_display_demo.add("Custom Msg 1");
        list_display_demo.add("Custom Msg 2");
        list_display_demo.add("Custom Msg 3");

        list_counter_value.add(getString(R.string.counter_value_1));
        list_counter_value.add(getString(R.string.counter_value_2));
        list_counter_value.add(getString(R.string.counter_value_3));
        list_counter_value.add(getString(R.string.counter_value_4));
        list_counter_value.add(getString(R.string.counter_value_5));
        list_counter_value.add(getString(R.string.counter_value_6));
        list_counter_value.add(getString(R.string.counter_value_7));
        list_counter_value.add(getString(R.string.counter_value_8));
        list_counter_value.add(getString(R.string.counter_value_9));
        list_counter_value.add(getString(R.string.counter_value_10));
        list_counter_value.add(getString(R.string.counter_value_11));
        list_counter_value.add(getString(R.string.counter_value_12));
        list_counter_value.add(getString(R.string.counter_value_13));
        list_counter_value.add(getString(R.string.counter_value_14));
        list_counter_value.add(getString(R.string.counter_value_15));
        list_counter_value.add(getString(R.string.counter_value_16));
        list_counter_value.add(getString(R.string.counter_value_17));
        // The last two entries, at indices 17 and 18, pair with counter ids "Y" and "Z" and with
        // "Enable" and "Disable".
        list_counter_value.add("Enable counter");
        list_counter_value.add("Disable counter");

        // Ids "0" and "A" to "P" fill indices 0 to 16. "Y" and "Z" follow directly at 17 and 18,
        // with no letters in between.
        list_counter_id.add("0");
        list_counter_id.add("A");
        list_counter_id.add("B");
        list_counter_id.add("C");
        list_counter_id.add("D");
        list_counter_id.add("E");
        list_counter_id.add("F");
        list_counter_id.add("G");
        list_counter_id.add("H");
        list_counter_id.add("I");
        list_counter_id.add("J");
        list_counter_id.add("K");
        list_counter_id.add("L");
        list_counter_id.add("M");
        list_counter_id.add("N");
        list_counter_id.add("O");
        list_counter_id.add("P");
        list_counter_id.add("Y");
        list_counter_id.add("Z");

        list_counter_display.add("Do Nothing");
        list_counter_display.add("Clear");
        list_counter_display.add("+Auto 1-sec");
        list_counter_display.add("-Auto 1-sec");
        list_counter_display.add("Auto stop");
        list_counter_display.add("+1");
        list_counter_display.add("+2");
        list_counter_display.add("+3");
        list_counter_display.add("+4");
        list_counter_display.add("+5");
        list_counter_display.add("+10");
        list_counter_display.add("-1");
        list_counter_display.add("-2");
        list_counter_display.add("-3");
        list_counter_display.add("-4");
        list_counter_display.add("-5");
        list_counter_display.add("-10");
        list_counter_display.add("Enable");
        list_counter_display.add("Disable");

        // There are 62 ids: "0" to "6", then letter pairs in upper and lower case that skip M,
        // then "7", "8", "M", "m" and "*". The order must match iot_display_1 to iot_display_62
        // one-to-one, so "A" at index 7 pairs with iot_display_8.
        list_iot_data.add("0");
        list_iot_data.add("1");
        list_iot_data.add("2");
        list_iot_data.add("3");
        list_iot_data.add("4");
        list_iot_data.add("5");
        list_iot_data.add("6");
        list_iot_data.add("A");
        list_iot_data.add("a");
        list_iot_data.add("B");
        list_iot_data.add("b");
        list_iot_data.add("C");
        list_iot_data.add("c");
        list_iot_data.add("D");
        list_iot_data.add("d");
        list_iot_data.add("E");
        list_iot_data.add("e");
        list_iot_data.add("F");
        list_iot_data.add("f");
        list_iot_data.add("G");
        list_iot_data.add("g");
        list_iot_data.add("H");
        list_iot_data.add("h");
        list_iot_data.add("I");
        list_iot_data.add("i");
        list_iot_data.add("J");
        list_iot_data.add("j");
        list_iot_data.add("K");
        list_iot_data.add("k");
        list_iot_data.add("L");
        list_iot_data.add("l");
        list_iot_data.add("N");
        list_iot_data.add("n");
        list_iot_data.add("O");
        list_iot_data.add("o");
        list_iot_data.add("P");
        list_iot_data.add("p");
        list_iot_data.add("Q");
        list_iot_data.add("q");
        list_iot_data.add("R");
        list_iot_data.add("r");
        list_iot_data.add("S");
        list_iot_data.add("s");
        list_iot_data.add("T");
        list_iot_data.add("t");
        list_iot_data.add("U");
        list_iot_data.add("u");
        list_iot_data.add("V");
        list_iot_data.add("v");
        list_iot_data.add("W");
        list_iot_data.add("w");
        list_iot_data.add("X");
        list_iot_data.add("x");
        list_iot_data.add("Y");
        list_iot_data.add("y");
        list_iot_data.add("Z");
        list_iot_data.add("z");
        list_iot_data.add("7");
        list_iot_data.add("8");
        list_iot_data.add("M");
        list_iot_data.add("m");
        list_iot_data.add("*");

        // Resource numbers start at 1, while list indices start at 0. So iot_display_n sits at
        // index n-1.
        list_iot_display.add(getString(R.string.iot_display_1));
        list_iot_display.add(getString(R.string.iot_display_2));
        list_iot_display.add(getString(R.string.iot_display_3));
        list_iot_display.add(getString(R.string.iot_display_4));
        list_iot_display.add(getString(R.string.iot_display_5));
        list_iot_display.add(getString(R.string.iot_display_6));
        list_iot_display.add(getString(R.string.iot_display_7));
        list_iot_display.add(getString(R.string.iot_display_8));
        list_iot_display.add(getString(R.string.iot_display_9));
        list_iot_display.add(getString(R.string.iot_display_10));
        list_iot_display.add(getString(R.string.iot_display_11));
        list_iot_display.add(getString(R.string.iot_display_12));
        list_iot_display.add(getString(R.string.iot_display_13));
        list_iot_display.add(getString(R.string.iot_display_14));
        list_iot_display.add(getString(R.string.iot_display_15));
        list_iot_display.add(getString(R.string.iot_display_16));
        list_iot_display.add(getString(R.string.iot_display_17));
        list_iot_display.add(getString(R.string.iot_display_18));
        list_iot_display.add(getString(R.string.iot_display_19));
        list_iot_display.add(getString(R.string.iot_display_20));
        list_iot_display.add(getString(R.string.iot_display_21));
        list_iot_display.add(getString(R.string.iot_display_22));
        list_iot_display.add(getString(R.string.iot_display_23));
        list_iot_display.add(getString(R.string.iot_display_24));
        list_iot_display.add(getString(R.string.iot_display_25));
        list_iot_display.add(getString(R.string.iot_display_26));
        list_iot_display.add(getString(R.string.iot_display_27));
        list_iot_display.add(getString(R.string.iot_display_28));
        list_iot_display.add(getString(R.string.iot_display_29));
        list_iot_display.add(getString(R.string.iot_display_30));
        list_iot_display.add(getString(R.string.iot_display_31));
        list_iot_display.add(getString(R.string.iot_display_32));
        list_iot_display.add(getString(R.string.iot_display_33));
        list_iot_display.add(getString(R.string.iot_display_34));
        list_iot_display.add(getString(R.string.iot_display_35));
        list_iot_display.add(getString(R.string.iot_display_36));
        list_iot_display.add(getString(R.string.iot_display_37));
        list_iot_display.add(getString(R.string.iot_display_38));
        list_iot_display.add(getString(R.string.iot_display_39));
        list_iot_display.add(getString(R.string.iot_display_40));
        list_iot_display.add(getString(R.string.iot_display_41));
        list_iot_display.add(getString(R.string.iot_display_42));
        list_iot_display.add(getString(R.string.iot_display_43));
        list_iot_display.add(getString(R.string.iot_display_44));
        list_iot_display.add(getString(R.string.iot_display_45));
        list_iot_display.add(getString(R.string.iot_display_46));
        list_iot_display.add(getString(R.string.iot_display_47));
        list_iot_display.add(getString(R.string.iot_display_48));
        list_iot_display.add(getString(R.string.iot_display_49));
        list_iot_display.add(getString(R.string.iot_display_50));
        list_iot_display.add(getString(R.string.iot_display_51));
        list_iot_display.add(getString(R.string.iot_display_52));
        list_iot_display.add(getString(R.string.iot_display_53));
        list_iot_display.add(getString(R.string.iot_display_54));
        list_iot_display.add(getString(R.string.iot_display_55));
        list_iot_display.add(getString(R.string.iot_display_56));
        list_iot_display.add(getString(R.string.iot_display_57));
        list_iot_display.add(getString(R.string.iot_display_58));
        list_iot_display.add(getString(R.string.iot_display_59));
        list_iot_display.add(getString(R.string.iot_display_60));
        list_iot_display.add(getString(R.string.iot_display_61));
        list_iot_display.add(getString(R.string.iot_display_62));
    }

    // Function to capture screenshot and send to WhatsApp
    private void takeScreenshotAndSend() {
        // Find the view to capture
        View rootView = findViewById(R.id.rv_row);
        // Capture full screenshot
        Bitmap screenshot = getFullScreenShot(rootView);

        // The failure toast shows only when the capture comes back null.
        if (screenshot != null) {
            // Send the screenshot to WhatsApp
            sendImageToWhatsApp(screenshot);
        } else {
            Toast.makeText(this, "Failed to capture screenshot", Toast.LENGTH_SHORT).show();
        }
    }

    // Function to capture visible screenshot
    private Bitmap getScreenShot(View view) {
        // Creating a Bitmap with the same size as the view
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the view on the Bitmap
        Canvas canvas = new Canvas(bitmap);
        // Draws only the view's current bounds. If the view has not been laid out yet, its width
        // or height is 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero size.
        view.draw(canvas);
        return bitmap;
    }

    // Function to capture full screenshot
    private Bitmap getFullScreenShot(View view) {
        // Ensure view is laid out to get full content
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The width is measured EXACTLY at its current value and the height UNSPECIFIED, so the
        // view reports its full content height instead of only the part on screen. The layout then
        // resizes the view to that height at (0,0), and it keeps that size until the next layout
        // pass.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // Create a Bitmap for the full content
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // The bitmap is ARGB_8888 at 4 bytes per pixel. A 1080 x 5000 capture, for example, needs
        // about 21.6 MB.
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);  // Draw the full view
        return bitmap;
    }

    // Function to send the image to WhatsApp
    private void sendImageToWhatsApp(Bitmap screenshot) {
        // Get a URI for the screenshot
        Uri imageUri = getImageUri(this, screenshot);

        // Create an Intent to share the image with WhatsApp
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The MIME type tells the receiving app how to read the EXTRA_STREAM content.
        shareIntent.setType("image/png");
        // The Uri from getImageUri is passed as-is. If it is null, the stream extra is null.
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, customMessage);  // Optional: Text to be shared

        // Target WhatsApp
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra("jid", "910000000000@s.whatsapp.net"); //Customize here for WhatsApp mobile number  "91XXXXXXXXXX@s.whatsapp.net". Comment this line if you don't want to prefill number.

        // setPackage limits the intent to that one package. If it is not installed, startActivity
        // throws ActivityNotFoundException. That exception and any other are caught here, so the
        // user sees a toast instead of a crash.
        try {
            startActivity(shareIntent);
        } catch (Exception e) {
            // Handle if WhatsApp isn't installed or other errors
            Toast.makeText(this, "WhatsApp not installed or error occurred", Toast.LENGTH_SHORT).show();
        }
    }


}
