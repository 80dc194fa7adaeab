package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.hoho.android.usbserial.driver.UsbSerialDriver;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen that checks a device's online status over HTTP, handles USB permission results and lists
 * the virtual and Bluetooth conditions that have been added.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {


    RequestQueue requestQueue;
    /**
     * The device ID is appended directly as the dev_id query value, so this string must end with
     * "dev_id=".
     */
    String url_scan_device = "https://devices.example/code/get_device_status.php?dev_id=";
    boolean is_device_online = false;
    ImageView scan_wifi_img;
    GifImageView scan_wifi_gif;
    TextView scan_wifi_text;
    FrameLayout scan_wifi_ll;
    Button scan_wifi_upload_bt;
    String st_time = "";

    /**
     * This default is 10 characters long, so the scan and validation code treat it as a Device-ID
     * rather than a nickname.
     */
    String st_device_id = "TINKERS123";
    String jsonResponse = "";
    String st_temp = "";

    EditText et_device_id;
    LinearLayout ll_upload_code;
    FrameLayout ll_download_code_usb;
    CardView bt_usb_scan;
    RecyclerView rv_added_virtual_condition;
    RecyclerView rv_added_bt_condition;
    AdapterVirtualCondition adapterVirtualCondition;
    AdapterBluetoothCondition adapterBluetoothCondition;
    // Number of denied USB permission requests
    int i = 0;

//    Adapter Arrays
ArrayList<String> list_virtual_input = new ArrayList<>();
ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();
ArrayList<String> list_bluetooth_input = new ArrayList<>();
ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();
int temp_int;
    int sys_hh, sys_mm;
    int c_hh, c_mm;

    /**
     * Reads the 8 characters as pair, operator digit, pair, operator digit, pair. An even operator
     * adds and an odd one multiplies. For example, "12345678" gives 12*45 = 540, then 540+78 =
     * 618. A non-digit in any slot makes Integer.parseInt throw NumberFormatException.
     */
    public String generate_signature(String eightDigitString) {
        if (eightDigitString.length() != 8) {
            return "00000000"; // Input must be an 8-digit string
        }

        // Extract two-digit pairs (characters at index 0-1, 3-4, 6-7)
        int firstPair = Integer.parseInt(eightDigitString.substring(0, 2));
        int secondPair = Integer.parseInt(eightDigitString.substring(3, 5));
        int thirdPair = Integer.parseInt(eightDigitString.substring(6, 8));

        // Extract single-digit operators at index 2 and 5
        int op_1 = Integer.parseInt(eightDigitString.substring(2, 3));
        int op_2 = Integer.parseInt(eightDigitString.substring(5, 6));

       int result;
        // Apply the operator between first and second pair
        if (op_1 % 2 == 0) { // Even operator
            result = firstPair + secondPair;
        } else { // Odd operator
            result = firstPair * secondPair;
        }

        // Apply the operator between the result and third pair
        int final_result;
        // The second operator applies to the first result, so evaluation is strictly left to right
        // with no precedence. "02205104" gives (2+20)*4 = 88, not 2+20*4.
        if (op_2 % 2 == 0) { // Even operator
            final_result = result + thirdPair;
        } else { // Odd operator
            final_result = result * thirdPair;
        }

        // Return the final result as a string
        String finalResultStr = String.valueOf(final_result);
        // The largest result is 99*99*99 = 970299, so int cannot overflow. The result is not
        // padded, so its length varies, unlike the fixed "00000000" returned for bad lengths.
        return finalResultStr;
    }

    int scan_counter = 0;

    /**
     * Sends the request asynchronously, and the result is handled only in the listeners below.
     * st_device_id is read at the moment the request is built.
     */
    public void volleyScanConnection() throws JSONException {
        JsonArrayRequest request = new JsonArrayRequest(url_scan_device + st_device_id,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            String temp_device_id = "";
                            // clear the previous response
                            jsonResponse = "";
                            // Loop through the array elements
                            for (int i = 0; i < response.length(); i++) {
                                // Each element overwrites st_time and temp_device_id, so only the
                                // last element counts. An empty array leaves temp_device_id as ""
                                // and st_time unchanged, which falls through to check_online.
                                JSONObject device_info = (JSONObject) response.get(i);

                                st_time = device_info.getString("time");
                                temp_device_id = device_info.getString("device_id");
                            }
                            // "TINKER_DEF" in the response means the server did not recognise the
                            // entered ID.
                            if (temp_device_id.equals("TINKER_DEF")) {

                                scan_counter = 3;
                                // A 10-character entry is treated as a Device-ID and anything
                                // shorter as a nickname, the same split validateString uses.
                                if (st_device_id.length() == 10) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
                                    builder.setTitle("ERROR : " + st_device_id)
                                            .setCancelable(false)
                                            .setMessage("\nSorry! You have entered Wrong Device-ID" +
                                                    "\n\nNote: If you Forgot Device Nick-Name, Try! Entering 10 Character Device-ID")
                                            .setPositiveButton("Close", (dialog, which) -> {

                                                scan_wifi_ll.setVisibility(View.GONE);
                                                ll_upload_code.setVisibility(View.VISIBLE);
                                                et_device_id.setError("INVALID : Device-ID");

                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                    // The dialog window and its buttons are styled only after
                                    // show(), because getButton is read from the shown dialog.
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FED460")));


                                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    positiveButton.setBackgroundColor(Color.parseColor("#333333"));
                                    positiveButton.setTextColor(Color.WHITE);


                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
                                    builder.setTitle("ERROR : " + st_device_id)
                                            .setCancelable(false)
                                            .setMessage("\nSorry! You have entered Wrong Device Nick-name" +
                                                    "\n\nNote: If you Forgot Device Nick-Name, Try! Entering 10 Character Device-ID")
                                            .setPositiveButton("Close", (dialog, which) -> {

                                                scan_wifi_ll.setVisibility(View.GONE);
                                                ll_upload_code.setVisibility(View.VISIBLE);
                                                et_device_id.setError("INVALID : Device Nick-Name");

                                            });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();

                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FED460")));


                                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    positiveButton.setBackgroundColor(Color.parseColor("#333333"));
                                    positiveButton.setTextColor(Color.WHITE);
                                }

                            } else {
                                // For a known ID, online status is decided by how close the
                                // reported time is to the phone's clock.
                                check_online();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Handle errors
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors only show a toast and leave the scan views as they are.
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
        requestQueue.add(request);

    }

    /**
     * Compares the hour and minute in st_time with the phone's current hour and minute and sets
     * is_device_online. Only the online case updates the UI.
     */
    public void check_online() {
        // check difference between the  recvd time and send time
        Date date_event = new Date();
        // "kk" is hour-in-day 1 to 24, so midnight reads as 24, not 0.
        String strDateFormat = "kk";
        DateFormat dateFormat = new SimpleDateFormat(strDateFormat);
        sys_hh = Integer.parseInt(dateFormat.format(date_event)); // get system hh in 24hour format

        strDateFormat = "mm";
        dateFormat = new SimpleDateFormat(strDateFormat);
        sys_mm = Integer.parseInt(dateFormat.format(date_event)); // get system mm

        int dif;

        // If st_time has 2 or fewer characters, c_hh and c_mm keep their previous values.
        if (st_time.length() > 2) {
            // Expects "HH:mm" in the first five characters. For example, "14:07:33" becomes
            // "14:07", giving c_hh 14 and c_mm 7.
            st_time = st_time.substring(0, 5);
            c_hh = Integer.parseInt(st_time.substring(0, st_time.indexOf(':')));
            c_mm = Integer.parseInt(st_time.substring(st_time.indexOf(':') + 1));
        }

        // dif is the absolute minute difference, ignoring the hour.
        if (c_mm > sys_mm) {
            dif = (c_mm - sys_mm);

        } else {
            dif = (sys_mm - c_mm);
        }

        // online if the received time is within about two minutes of the system time
        if ((sys_hh == c_hh) && (dif <= 2)) {
            is_device_online = true;

            device_connected_msg();

        } else {

            // Covers times across an hour boundary. For example, device 10:59 and phone 11:00 give
            // dif 59 and sys_hh - c_hh = 1, so the device counts as online.
            if (((c_hh - sys_hh) == 1) && (dif >= 58)) {

                is_device_online = true;
                device_connected_msg();
            } else if (((sys_hh - c_hh) == 1) && (dif >= 58)) {

                is_device_online = true;
                device_connected_msg();
            } else {

                // Offline only clears the flag. The scanning views are not changed here.
                is_device_online = false;
            }
        }
    }

    /**
     * Enabling the upload button here means uploading becomes possible only after a successful
     * online check.
     */
    public void device_connected_msg() {

        scan_wifi_gif.setVisibility(View.GONE);
        scan_wifi_img.setVisibility(View.VISIBLE);
        scan_wifi_img.setImageResource(R.drawable.icon_success);
        scan_wifi_text.setVisibility(View.VISIBLE);
        scan_wifi_text.setText("Device Connected");
        scan_wifi_upload_bt.setEnabled(true);
    }


    @Override
    public void onUsbPermissionGranted(UsbSerialDriver driver) {

        Toast.makeText(this, "USB Permission Granted", Toast.LENGTH_SHORT).show();
        openUsbConnection(driver); // Open the USB connection
    }

    @Override
    public void onUsbPermissionDenied() {


        // The count is not reset in this method, so every denial moves it toward the limit of 3.
        i++;
        if (i < 3) {
            // The permission request is retried only on API 33 and above. Below that, the first
            // two denials do nothing further.
            if (Build.VERSION.SDK_INT >= 33) {
                checkUsbConnection();
            }
        } else {
            // The third and every later denial show this dialog and bring back the USB scan views.
            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCodeSpace.this);
            builder.setTitle("USB Connection Failed")
                    .setCancelable(false)
                    .setMessage("\nPlease ensure the USB cable is securely connected between your smartphone and the TinkerBoard." +
                            "\n\nIf the issue persists, try using a different USB cable and reconnect.")
                    .setPositiveButton("Okay", (dialog, which) -> {

                        ll_download_code_usb.setVisibility(View.VISIBLE);
                        bt_usb_scan.setVisibility(View.VISIBLE);


                    });
            AlertDialog dialog = builder.create();
            dialog.show();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#" + "FFFFFF")));


            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setBackgroundColor(Color.parseColor("#EF5350"));
            positiveButton.setTextColor(Color.WHITE);
        }
    }

    /**
     * @param device_id 2 -> for ev device id ---> should be 10 char
     *                  any other value ---> 3 to 10 char
     * @return response as accepted or rejected based on the entered device id
     */
    public String validateString(String input, int device_id) {

        // Checks run in this order and the first failure's message is returned. Any result
        // starting with "Error:" means the input was rejected.
        if (input == null) {
            return "Error: Device-ID/Nickname should not be empty";
        }

        if (input.isEmpty()) {
            return "Error: Device-ID/Nickname should not be empty";
        }

        // Check the input string's length: exactly 10 for Ev Engine, otherwise 3 to 10 characters
        int length = input.length();
        // A device_id of 2 means Ev Engine, which accepts only a full 10-character ID and no
        // nickname.
        if (device_id == 2) {
            if (length != 10) {
                return "Error: Ev Engine Device-ID must be 10 characters; no Nick-Name is allowed for Ev Engine.";
            }
        } else {
            if (length < 3 || length > 10) {
                return "Error: Devcie-ID should be between 3 and 10 characters";
            }
        }
        // Check if the input string contains any blank spaces
        if (input.contains(" ")) {
            // Spaces are checked before the pattern so they get their own message rather than the
            // special-character one.
            return "Error: Devcie-ID should not contain blank spaces";
        }

        // Check if the input string contains only alphanumeric characters, _ and -
        if (!input.matches("[a-zA-Z0-9_-]+")) {
            // The hyphen is last in the class, so it is a literal. The + also requires at least
            // one character.
            return "Error: Devcie-ID should not contain special characters other than _ and -";
        }

        // If all requirements are met
        if (length == 10) {
            // A length of exactly 10 is treated as a Device-ID, and 3 to 9 characters as a
            // nickname.
            return "Thank you! Your Device-ID needs to be verified";
        } else {
            return "Thank you! Your Device 'Nick-Name' needs to be verified";
        }
    }


    /**
     * Displays list_virtual_input_reverse_order. Every entry shown must also exist in
     * list_virtual_input so that deletes stay in step.
     */
    public class AdapterVirtualCondition extends RecyclerView.Adapter<AdapterVirtualCondition.MyViewHolder> {

        @NonNull
        @Override
        public AdapterVirtualCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterVirtualCondition.MyViewHolder holder, int position) {

            // position indexes the reverse-order list, not list_virtual_input.
            holder.tv_title.setText(list_virtual_input_reverse_order.get(position));

            // control the button click for delete the row of view

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    Remove the row from the list view
                    st_temp = list_virtual_input_reverse_order.get(position);
//                    Find the string in the original arraylist
                    temp_int = list_virtual_input.indexOf(st_temp);
                    // The original list is searched by value, so when strings are duplicated, the
                    // first equal entry in list_virtual_input is the one removed.
                    list_virtual_input_reverse_order.remove(position);
                    list_virtual_input.remove(temp_int);

//                    Adapter Call
                    adapterVirtualCondition = new AdapterVirtualCondition();
                    // Setting a new adapter rebinds every row, so the positions captured in the
                    // click listeners match the list after the removal.
                    rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_virtual_input_reverse_order.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title;
            Button bt_delete;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                bt_delete = (Button) itemView.findViewById(R.id.bt_delete);
            }
        }
    }

    public class AdapterBluetoothCondition extends RecyclerView.Adapter<AdapterBluetoothCondition.MyViewHolder> {

        @NonNull
        @Override
        public AdapterBluetoothCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Bluetooth rows reuse the virtual-input row layout, so they need the same tv_title
            // and bt_delete IDs.
            View view = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterBluetoothCondition.MyViewHolder holder, int position) {

            holder.tv_title.setText(list_bluetooth_input_reverse_order.get(position));

            // control the button click for delete the row of view

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    Remove the row from the list view
                    st_temp = list_bluetooth_input_reverse_order.get(position);
//                    Find the string in the original arraylist
                    temp_int = list_bluetooth_input.indexOf(st_temp);
                    // Same rule as the virtual list: the string must be present in
                    // list_bluetooth_input, and the first equal entry is removed.
                    list_bluetooth_input_reverse_order.remove(position);
                    list_bluetooth_input.remove(temp_int);

//                    Adapter Call
                    adapterBluetoothCondition = new AdapterBluetoothCondition();
                    // Rebinding through a new adapter refreshes the positions captured in the
                    // delete listeners.
                    rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_bluetooth_input_reverse_order.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title;
            Button bt_delete;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                bt_delete = (Button) itemView.findViewById(R.id.bt_delete);
            }
        }
    }public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.row_code,parent,false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }
    }
    public static class Utils {
        // Convert a String to an int
        public static int convertInt(String str) {
            // Check if the string is null or empty
            if (str == null || str.isEmpty()) {
                // Null, empty and non-numeric input all return 0, so callers cannot tell an input
                // of "0" from an invalid one.
                return 0; // Return a default value (e.g., 0) if the string is invalid
            }

            try {
                return Integer.parseInt(str); // Parse the string into an int
            } catch (NumberFormatException e) {
                // Handle the case where the string is not a valid number
                return 0; // Return a default value (e.g., 0) if parsing fails
            }
        }
    }
}
