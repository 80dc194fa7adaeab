package com.fennenia.fennenia;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import org.json.JSONException;

import pl.droidsonroids.gif.GifImageView;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    //STATE VARIABLE
    int temp_int;
    int scan_counter=0;
    String scan_message="Connecting";
    boolean dev_status=false;
    boolean is_device_online=false;
    int progress_count=0;
    int i=0;
    String st_upload_code="";
    String value_out_1="0000";
    String value_out_2="0000";
    String row_count="";
    String st_code="";
    String first_row="";
    public static class Utils {
        /**
         * Returns 0 for null, empty or non-numeric input instead of throwing, so "12" gives 12 and
         * "abc" gives 0.
         */
        public static int convertInt(String input)
        {
            if (input == null || input.isEmpty())
            { return 0;}
            else
            {
                try
                { return Integer.parseInt(input);}
                catch (NumberFormatException e)
                { return 0;}
            }
        }
    }

    //RECYCLER VIEW
    RecyclerView rv_row;


    //DIALOG
    Handler scanHandler;
    ArrayList<String> list_input_combined=new ArrayList<>();

    //MENU OPTION
    LinearLayout ll_input_condition, out_1_menu,headlight_menu, indicator_menu, brakelight_menu, buz_menu, menu_input_condition, menu_bluetooth_input, menu_virtual_input, wireless_menu, quiz_menu, display_menu, custom_msg_menu,loop_menu, servo_1_menu,rgb_menu,delay_menu,robot_menu,c1_menu,iot_ch_1_menu,iot_ch_2_menu ;
    //ERROR LAYOUT
    LinearLayout ll_no_internet;
    Button bt_reload;
    //SCAN NETWORK
    ImageView scan_wifi_img,out_1_image;
    GifImageView scan_wifi_gif;
    TextView scan_wifi_text;

    FrameLayout scan_wifi_ll;
    Button scan_wifi_upload_bt;
    public void hide_menu(){
        ll_input_condition.setVisibility(View.GONE);
        headlight_menu.setVisibility(View.GONE);
        indicator_menu.setVisibility(View.GONE);
        brakelight_menu.setVisibility(View.GONE);
        buz_menu.setVisibility(View.GONE);
        menu_input_condition.setVisibility(View.GONE);
        menu_virtual_input.setVisibility(View.GONE);
        menu_bluetooth_input.setVisibility(View.GONE);
        wireless_menu.setVisibility(View.GONE);
        quiz_menu.setVisibility(View.GONE);
        display_menu.setVisibility(View.GONE);
        custom_msg_menu.setVisibility(View.GONE);
        loop_menu.setVisibility(View.GONE);
        out_1_menu.setVisibility(View.GONE);
        servo_1_menu.setVisibility(View.GONE);
        rgb_menu.setVisibility(View.GONE);
        delay_menu.setVisibility(View.GONE);
        robot_menu.setVisibility(View.GONE);
        c1_menu.setVisibility(View.GONE);
        iot_ch_1_menu.setVisibility(View.GONE);
        iot_ch_2_menu.setVisibility(View.GONE);
        rv_row.setVisibility(View.VISIBLE);
    }
    public void clear_array_output_value(){
        // Only slots 1 to 29 are reset. Slot 0 keeps its value, which matches the code builders
        // starting at row 1.
        for (int i=1;i<30;i++){
            array_output_value[i]="000000000000000000000000000000000000000                                                 0";
        }
    }
    public void generate_code()
    {
        row_count=String.valueOf(list_input_combined.size());
        st_code="";
        // Row 0 is skipped here. The upload code supplies it separately through first_row.
        for (int i = 1; i< Utils.convertInt(row_count); i++)
        {
            st_code =st_code+","+list_input_combined.get(i)+array_output_value[i];
        }
        try {volleyUpdateCode();} catch (JSONException e) {e.printStackTrace();}
    }
    public void generate_upload_code()
    {
        temp_int=list_input_combined.size();;
       // Pads the row count to two digits, so 7 becomes "07" and 12 stays "12". Counts of 100 or
       // more give three digits.
       if(temp_int<10){st_upload_code="0"+temp_int;}
       else{st_upload_code=temp_int+"";}
        st_upload_code =st_upload_code+first_row;
        // The bound comes from row_count, which only generate_code sets, so that method must have
        // run after the list last changed.
        for (int i = 1; i<Utils.convertInt(row_count); i++)
        {
            st_upload_code =st_upload_code+","+list_input_combined.get(i)+array_output_value[i];
        }
        if (internet_state()== false){

            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RETRY");

        }
        else {

            scan_wifi_ll.setVisibility(View.VISIBLE);
            scan_wifi_text.setVisibility(View.INVISIBLE);
            scan_wifi_gif.setVisibility(View.INVISIBLE);
            scan_wifi_img.setVisibility(View.GONE);
            scan_wifi_upload_bt.setEnabled(false);
            // Resetting these flags puts the polling runnable into its "Connecting" branch.
            // scan_counter is not reset here.
            is_device_online=false;
            dev_status=true;
        }
    }
    // Polls once per second until the device is online or two scan attempts have failed
    private final Runnable scan_Runnable= new Runnable() {
        @Override
        public void run() {
            // Stops reposting once the device is online or two scan requests have been sent.
            if( (is_device_online == true) || (scan_counter>=2))
            {
                if( is_device_online == true) {
                    scan_wifi_upload_bt.setEnabled(true);
                }
                else {

                    scan_wifi_gif.setVisibility(View.GONE);
                    scan_wifi_img.setVisibility(View.VISIBLE);
                    scan_wifi_img.setImageResource(R.drawable.icon_failed);
                    scan_wifi_text.setVisibility(View.VISIBLE);
                    scan_wifi_text.setText("Device Not Connected");
                    scan_wifi_upload_bt.setEnabled(false);

                }

            }
            else
            {


                scan_wifi_gif.setVisibility(View.VISIBLE);
                scan_wifi_img.setVisibility(View.GONE);
                scan_wifi_text.setVisibility(View.VISIBLE);

                if (dev_status==true )
                {
                    // Shows "Connecting." and then "Connecting..". On the third tick the text
                    // resets and a scan request is sent, so there is one request every three
                    // seconds.
                    if (progress_count<2) {
                        progress_count++;
                        scan_message = scan_message + ".";
                        scan_wifi_text.setText(scan_message);

                    }
                    else {
                        scan_message = "Connecting";
                        progress_count = 0;
                        scan_counter++;
                        try {volleyScanConnection();} catch (JSONException e) {e.printStackTrace();}
                    }
                    scanHandler.postDelayed(scan_Runnable,1000);
                }
                else
                {
                    // In offline mode a scan request goes out every 31 ticks. The label counts
                    // down, so progress_count 5 shows "offline (25)".
                    if (progress_count<30) {
                        progress_count++;
                    }
                    else
                    {
                        progress_count = 0;
                        scan_counter++;
                        try {volleyScanConnection();} catch (JSONException e) {e.printStackTrace();}
                    }
                    scan_wifi_text.setText("offline ("+ (30 - progress_count)+")");
                    scanHandler.postDelayed(scan_Runnable,1000);
                }
            }
        }
    };



    public void set_menu_image(int out){
        if (out==1) {
            // "0000" means no component is chosen. Any other value is used as an index into
            // array_comp_image, and non-numeric text maps to index 0.
            if (value_out_1.equals("0000") == false) {
                temp_int=Utils.convertInt(value_out_1);
                out_1_image.setImageResource(array_comp_image[temp_int]);
            }
        }
        else if (out==2) {
            if (value_out_2.equals("0000") == false) {
                temp_int=Utils.convertInt(value_out_2);
                out_1_image.setImageResource(array_comp_image[temp_int]);
            }

        }

    }
}
