package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Dialog menus for picking clock, remote, letter, number and counter values, and the handlers
 * that validate and add wireless, clock and counter conditions.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    CheckBox enable_default_line;
    TextView et_c1;
    TextView et_c2;
    TextView et_clock;
    LinearLayout menu_input_condition;
    MyAdapter myAdapter;
    RecyclerView rv_row;
    TextView tv_bt_data;
    String st_time = "";
    /**
     * Prefix put in front of each wireless code, e.g. "B" and "5" give "B5".
     */
    String st_wire_type = "B";
    boolean flag_default_line = false;
    /**
     * Codes for the remote menu, indexed by picker position 0..20.
     */
    String[] tv_remote_id = {"P", "M", "T", "L", "B", "F", "Q", "-", "+", "R", "U", "0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9"};
    boolean project_modified = false;
    /**
     * Scratch text shared by all the add handlers; it holds only the most recent input.
     */
    String st_temp = "";
    /**
     * Clock codes ("C...") and counter codes ("1E...", "2G..." and so on) share this list, which
     * is checked for duplicates before each add.
     */
    ArrayList<String> list_virtual_input = new ArrayList<>();
    /**
     * Wireless codes built from st_wire_type and one character; an entry is added only if it is
     * not already present.
     */
    ArrayList<String> list_bluetooth_input = new ArrayList<>();

    /**
     * Opens a 24-hour time picker preset to the current time and writes the choice into et_clock
     * as "HH:MM", which fun_add_clock_code later reads.
     */
    public void fun_open_clock_menu(){

        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(ActivityCodeSpace.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Set on every confirmed pick, even when the same time is chosen again.
                project_modified = true;
                // This local shadows the field st_time, so picking a time never changes the field.
                String st_time = "";
                // Hours and minutes are zero-padded to two digits so the text is always five
                // characters, e.g. 7 and 5 give "07:05", which fun_add_clock_code's length check
                // needs.
                if(selectedHour<10)
                {
                    st_time = "0";
                }

                st_time = st_time + selectedHour;
                st_time = st_time + ":";

                if(selectedMinute<10)
                {
                    st_time = st_time + "0";
                }

                st_time = st_time + selectedMinute;

                et_clock.setText(st_time);

            }
        }, hour, minute, true);// 24 hour time
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling restores the placeholder, which fun_add_clock_code refuses as
                // "Invalid time", so a cancelled pick can never be added as a clock condition.
                et_clock.setText("HH:MM");
            }
        });
        mTimePicker.show();


    }

    /**
     * Lets the user pick a remote button; the picker position indexes tv_remote_id, and the single
     * code found there goes into tv_bt_data for fun_add_wireless_code.
     */
    public void fun_open_tv_remote_menu()
    {

        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Remote button title");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Remote button title");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // The range 0..20 must match the 21 entries of tv_remote_id, and tv_remote_title needs a
        // label for each of those positions.
        np.setMaxValue(20);
        np.setMinValue(0);
        np.setDisplayedValues(tv_remote_title);
        // Without wrapping, scrolling past the last entry cannot jump back to the first.
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                // Position n selects the code, e.g. position 11 gives "0".
                tv_bt_data.setText(tv_remote_id[n]);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing this way leaves tv_bt_data and project_modified unchanged.
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * Fills tv_bt_data with one upper-case letter for a wireless condition.
     */
    public void fun_open_capital_letter_menu()
    {
        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Capital letter");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Capital letter");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        final String[] alphabet = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        // The maximum must stay at alphabet.length - 1, since the chosen position indexes alphabet
        // directly.
        np.setMaxValue(25);
        np.setMinValue(0);
        np.setDisplayedValues(alphabet);
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                tv_bt_data.setText(alphabet[n]);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * Fills tv_bt_data with one lower-case letter for a wireless condition.
     */
    public void fun_open_small_letter_menu()
    {
        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Small letter");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Small letter");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        final String[] alphabet = new String[] {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z"};
        // Must stay at alphabet.length - 1 for the same indexing reason as the capital letter
        // menu.
        np.setMaxValue(25);
        np.setMinValue(0);
        np.setDisplayedValues(alphabet);
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                tv_bt_data.setText(alphabet[n]);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    /**
     * Digits stop at 9 so the result is always one character, the only length
     * fun_add_wireless_code accepts.
     */
    public void fun_open_number_menu()
    {
        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Select a Number");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Select a Number");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        np.setMaxValue(9);
        np.setMinValue(0);
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                tv_bt_data.setText(""+n);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    // ************************* counter 1 menu **************************************************//

    public void fun_counter_1_menu(){

        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Set COUNTER 1 value");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Set COUNTER 1 value");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // The upper bound of 999 keeps the text at most three digits, which the counter condition
        // handlers pad to three.
        np.setMaxValue(999);
        np.setMinValue(0);
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                et_c1.setText(""+ n);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    // ***********************************************************************************************//

    // ************************* counter 2 menu **************************************************//

    public void fun_counter_2_menu(){

        final Dialog d = new Dialog(ActivityCodeSpace.this);
        d.setTitle("Set COUNTER 2 value");
        d.setContentView(R.layout.number_picker);
        Button b1 = d.findViewById(R.id.button1);
        Button b2 = d.findViewById(R.id.button2);

        TextView tv_title = d.findViewById(R.id.tv_title);
        tv_title.setText("Set COUNTER 2 value");

        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // Same 0..999 bound as counter 1, for the same three-digit padding.
        np.setMaxValue(999);
        np.setMinValue(0);
        np.setWrapSelectorWheel(false);

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                project_modified = true;
                int n = np.getValue();
                et_c2.setText(""+ n);
                d.dismiss();
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    // ***********************************************************************************************//

    // ******************************************* Add wireless condition ****************************//
    public void fun_add_wireless_code(){
        // The trimmed text must be exactly one character, the letter, digit or remote code set by
        // one of the pickers.
        st_temp = tv_bt_data.getText().toString().trim();
        if(st_temp.length() == 1 && !st_temp.equals(" ")){
            // The stored code is st_wire_type followed by that character, e.g. "B" and "5" give
            // "B5"; a code already in the list is refused.
            if(list_bluetooth_input.indexOf(st_wire_type+ st_temp)==-1){
                project_modified = true;
                // Resetting to a single space makes the trimmed text empty, so repeating the add
                // without a new pick fails as "Invalid length".
                tv_bt_data.setText(" ");
                add_bluetooth_input(st_wire_type + st_temp);
            }
            else{
                tv_bt_data.setText(" ");
                tv_bt_data.setError("This Wireless condition already exist");
                Toast.makeText(ActivityCodeSpace.this,"This Wireless condition already exist",Toast.LENGTH_SHORT).show();
            }

        }
        else{
            tv_bt_data.setText(" ");
            tv_bt_data.setError("Invalid length");
            Toast.makeText(ActivityCodeSpace.this,"Invalid length",Toast.LENGTH_SHORT).show();
        }
    }

    // ***********************************************************************************************//

    // ******************************************* Add clock condition ****************************//
    public void fun_add_clock_code(){
        // Clock codes are "C" plus the time without its colon, e.g. "07:05" gives "C0705".
        st_temp = et_clock.getText().toString().trim();
        // "HH:MM" is the placeholder shown when no time was picked
        if(st_temp.length() == 5 && !st_temp.equals("HH:MM")){
            st_temp = st_temp.replace(":","");
            // Duplicates are checked against list_virtual_input, which also holds the counter
            // codes; the "C" prefix keeps them apart.
            if(list_virtual_input.indexOf("C"+st_temp)==-1){
                add_virtual_input("C" + st_temp);
                project_modified = true;
            }
            else{
                et_clock.setError("This clock condition already exist");
                Toast.makeText(ActivityCodeSpace.this,"This clock condition already exist",Toast.LENGTH_SHORT).show();
            }

        }
        else{
            // Unlike the other failures, this one sets only the field error and shows no toast.
            et_clock.setError("Invalid time");
        }
    }

    // *************************************************************************************//

    // ******************************************* C1 ==> Add Condition *************************//
    public void fun_c1_equal_condition(){
        // Counter 1 codes are "1", a comparison letter, then the value zero-padded to three
        // digits: "7" gives "1E007", "42" gives "1E042", "999" gives "1E999".
        st_temp = et_c1.getText().toString().trim();
        // An empty field does nothing at all, with no error or toast.
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                // Padding makes each value map to one code, so this duplicate check cannot be
                // bypassed by a shorter form of the same number.
                if(list_virtual_input.indexOf("1E00"+st_temp)==-1){
                    add_virtual_input("1E00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("1E0"+st_temp)==-1){
                    add_virtual_input("1E0" + st_temp);
                    project_modified = true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("1E"+st_temp)==-1){
                    project_modified = true;
                    add_virtual_input("1E" + st_temp);
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                // Reached only when the text is longer than three characters.
                et_c1.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same padding and checks as the equal condition, with "L" as the comparison letter, e.g. "5"
     * gives "1L005".
     */
    public void fun_c1_less_condition(){
        st_temp = et_c1.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("1L00"+st_temp)==-1){
                    add_virtual_input("1L00" + st_temp);
                    project_modified = true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("1L0"+st_temp)==-1){
                    add_virtual_input("1L0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("1L"+st_temp)==-1){
                    add_virtual_input("1L" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c1.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Same padding and checks as the equal condition, with "G" as the comparison letter, e.g. "12"
     * gives "1G012".
     */
    public void fun_c1_greater_condition(){
        st_temp = et_c1.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("1G00"+st_temp)==-1){
                    add_virtual_input("1G00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("1G0"+st_temp)==-1){
                    add_virtual_input("1G0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("1G"+st_temp)==-1){
                    add_virtual_input("1G" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c1.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c1.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    // **************************************************////////////////////////**************************//

    // ******************************************* C2 ==> Add Condition *************************//
    public void fun_c2_equal_condition(){
        // Counter 2 codes use a leading "2" in place of "1", so "7" gives "2E007"; an empty field
        // again does nothing.
        st_temp = et_c2.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("2E00"+st_temp)==-1){
                    add_virtual_input("2E00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("2E0"+st_temp)==-1){
                    add_virtual_input("2E0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("2E"+st_temp)==-1){
                    add_virtual_input("2E" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c2.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Counter 2 "less" codes, e.g. "30" gives "2L030".
     */
    public void fun_c2_less_condition(){
        st_temp = et_c2.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("2L00"+st_temp)==-1){
                    add_virtual_input("2L00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("2L0"+st_temp)==-1){
                    add_virtual_input("2L0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("2L"+st_temp)==-1){
                    add_virtual_input("2L" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c2.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Counter 2 "greater" codes, e.g. "250" gives "2G250".
     */
    public void fun_c2_greater_condition(){
        st_temp = et_c2.getText().toString().trim();
        if(st_temp.length()>0){
            if(st_temp.length() == 1){
                if(list_virtual_input.indexOf("2G00"+st_temp)==-1){
                    add_virtual_input("2G00" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 2){
                if(list_virtual_input.indexOf("2G0"+st_temp)==-1){
                    add_virtual_input("2G0" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else if(st_temp.length() == 3){
                if(list_virtual_input.indexOf("2G"+st_temp)==-1){
                    add_virtual_input("2G" + st_temp);
                    project_modified =  true;
                }
                else{
                    et_c2.setError("This counter condition already exist");
                    Toast.makeText(ActivityCodeSpace.this,"This counter condition already exist",Toast.LENGTH_SHORT).show();
                }
            }
            else{
                et_c2.setError("Sorry!! max allowed value is 999");
                Toast.makeText(ActivityCodeSpace.this,"Sorry!! max allowed value is 999",Toast.LENGTH_SHORT).show();
            }

        }
    }

    // *************************************************/////////////////////////////**********************//

    // ********************************** SHOW ALERT DIALOG WHEN ENABLE DEFAULT LINE ***********************//
    public void fun_enable_default_line(){
        // Set before the dialog, so the project counts as modified even if the user answers No or
        // the flag is already set.
        project_modified = true;
        // The dialog appears only while the default line is off; once on, calling this again
        // changes nothing else.
        if(flag_default_line == false){

            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            // Not cancellable, so the user must answer and the checkbox cannot stay checked
            // without a decision.
            builder.setCancelable(false);
            builder.setMessage("This task of T-Code will repeat every cycle without any condition\n\nDou you want to enable it?");

            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            flag_default_line = true;
                            dialog.cancel();
                            // Hiding the condition menu stops conditions from being added to a
                            // task that already repeats every cycle.
                            menu_input_condition.setVisibility(View.GONE);
                            // A fresh adapter is set so the row list is rebound after the flag
                            // changes.
                            myAdapter = new MyAdapter();
                            rv_row.setAdapter(myAdapter);
                        }
                    });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                    // Unchecking keeps the checkbox in step with flag_default_line after a
                    // refusal.
                    enable_default_line.setChecked(false);
                    flag_default_line = false;
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }


    }

    // *****************************************************************************************************//
}
