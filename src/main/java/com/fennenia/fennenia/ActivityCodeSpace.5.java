package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener{
    /**
     * Returns true when any of the listed submenus is visible. The order of checks does not change
     * the result.
     */
    public boolean check_menu_open()
    {
        if(ll_input_condition.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(buz_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(menu_input_condition.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(menu_virtual_input.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(menu_bluetooth_input.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(wireless_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(quiz_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(display_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(custom_msg_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(loop_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(out_1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(servo_1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(rgb_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(delay_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(robot_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(c1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(iot_ch_1_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }
        else if(iot_ch_2_menu.getVisibility() == View.VISIBLE)
        {
            return true;
        }


        return false;
    }

    LinearLayout ll_menu,ll_input_condition,ll_upload_code,buz_menu,menu_input_condition,
            menu_virtual_input,menu_bluetooth_input,wireless_menu,quiz_menu,display_menu,
            custom_msg_menu,loop_menu,out_1_menu,ll_download_code,servo_1_menu,rgb_menu,delay_menu,
            robot_menu,c1_menu,iot_ch_1_menu,iot_ch_2_menu;
    boolean upload_menu_flag = false;
    boolean project_modified = false;
    /**
     * Back closes the innermost layer first. An open submenu asks before hiding, the upload and
     * download panels close without asking, then the main menu. Only when nothing is open does it
     * ask to leave.
     */
    @Override
    public void onBackPressed() {
        if(check_menu_open())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Not cancelable, so back or a touch outside cannot dismiss it. Only Yes or No closes
            // it.
            builder.setCancelable(false);
            builder.setMessage("Do you want to close menu ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    hide_menu();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();

            alert.show();
        }
        else if(upload_menu_flag) {
            // Both panels are hidden and the flag is reset together, so the next back press moves
            // on to the next layer.
            ll_upload_code.setVisibility(View.GONE);
            ll_download_code.setVisibility(View.GONE);
            upload_menu_flag = false;
        }
        else if(ll_download_code.getVisibility() == View.VISIBLE)
        {
            ll_download_code.setVisibility(View.GONE);
            ll_upload_code.setVisibility(View.GONE);
            upload_menu_flag = false;
        }
        else if(ll_menu.getVisibility() == View.VISIBLE)
        {
            ll_menu.setVisibility(View.GONE);
        }
        else if(ll_input_condition.getVisibility() == View.VISIBLE)
        {
            ll_input_condition.setVisibility(View.GONE);
        }
        else if(menu_virtual_input.getVisibility() == View.VISIBLE) {
            menu_virtual_input.setVisibility(View.GONE);
        }
        else if(menu_bluetooth_input.getVisibility() == View.VISIBLE)
        {
            menu_bluetooth_input.setVisibility(View.GONE);
        }
        else if(menu_input_condition.getVisibility() == View.VISIBLE)
        {
            menu_input_condition.setVisibility(View.GONE);
        }
        else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            // The exit prompt warns when the project has unsaved changes, but Yes closes the
            // activity either way.
            if(project_modified)
                builder.setMessage("CODE MODIFIED!!\nDo you want to close {CodeSpace} ?");
            else
                builder.setMessage("Do you want to close {CodeSpace} ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();

            alert.show();
        }
    }

    int i=0;
    RecyclerView rv_added_virtual_condition;
    AdapterVirtualCondition adapterVirtualCondition;
    ArrayList<String> list_virtual_input = new ArrayList<>();
    ArrayList<String> list_virtual_input_reverse_order = new ArrayList<>();

    /**
     * Appends one virtual input and rebuilds the newest-first copy in full, so the two lists
     * always hold the same entries. Duplicates are kept.
     */
    public void add_virtual_input(String st)
    {
        list_virtual_input.add(st);
        list_virtual_input_reverse_order.clear();
        for (int i = 0; i <list_virtual_input.size();i++)
        {
            // Index size-i-1 walks from the end, so for [a, b, c] the reverse list becomes [c, b,
            // a] and the newest entry shows first.
            list_virtual_input_reverse_order.add(list_virtual_input.get(list_virtual_input.size()-i-1));
        }
        // A new adapter is set on every call, so the list view redraws in full rather than
        // inserting one row.
        adapterVirtualCondition = new AdapterVirtualCondition();
        rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
    }

    RecyclerView rv_added_bt_condition;
    AdapterBluetoothCondition adapterBluetoothCondition;
    ArrayList<String> list_bluetooth_input = new ArrayList<>();
    ArrayList<String> list_bluetooth_input_reverse_order = new ArrayList<>();

    /**
     * Appends one Bluetooth input and rebuilds its newest-first copy the same way as the virtual
     * inputs. Duplicates are kept.
     */
    public void add_bluetooth_input(String st)
    {
        list_bluetooth_input.add(st);
        list_bluetooth_input_reverse_order.clear();
        for (int i =0; i<list_bluetooth_input.size();i++)
        {
            // For three entries, i = 0 reads index 2, so the last added comes first.
            list_bluetooth_input_reverse_order.add(list_bluetooth_input.get(list_bluetooth_input.size()-i-1));
        }
        adapterBluetoothCondition = new AdapterBluetoothCondition();
        rv_added_bt_condition.setAdapter(adapterBluetoothCondition);
    }
}
