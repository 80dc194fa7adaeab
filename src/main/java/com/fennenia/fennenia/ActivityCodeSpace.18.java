package com.fennenia.fennenia;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Shows a project's code rows, one fixed-width string per position, and opens a menu to edit each
 * field when the project may be changed.
 */
public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {

    Button bt_input_condition;
    TextView tv_selected_device;

    /**
     * Scratch values shared by all binds. Each use assigns temp_int, temp_float and st_temp before
     * reading them, so no value carries over from one bind to the next.
     */
    int i=0,temp_int; float temp_float;
    int selected_device_id = 1;
    String st_uid = "", code_uid="";
    /**
     * list_iot_data holds one-character codes and list_iot_display the matching labels at the same
     * index. Index 0 is treated as the do-nothing entry.
     */
    ArrayList<String> list_iot_data = new ArrayList<>();
    ArrayList<String> list_iot_display = new ArrayList<>();
    /**
     * These flags decide whether positions 1 and 2 are shown.
     */
    boolean flag_start_up_line = false, flag_default_line=false;

    String st_display_msg_1 = "", st_display_msg_2 = "", st_display_msg_3 = "";
    /**
     * A display code in list_display_id and its text in list_display_demo share an index.
     */
    ArrayList<String> list_display_id = new ArrayList<>();
    ArrayList<String> list_display_demo = new ArrayList<>();

    /**
     * value_out_1 and value_out_2 are four-character component codes and value_out_3 is a
     * three-character one. All zeros means no component is added to that slot.
     */
    String value_out_1="0000", value_out_2="0000", value_out_3="000";
    /**
     * Indexed by a single digit, so 0–9 always fits, and index 0 is "OFF".
     */
    String[] array_color = {"OFF","Red","Orange","Yellow","Green","Blue","Purple","Pink","Cyan ","Sky blue"};
    String row="";

    //position of output data in code
    int op_1=0,op_2=4,op_3=8;
    /**
     * Code row layout by offset: 0–3 output 1, 4–7 output 2, 8–10 output 3, 11 left motor, 12
     * right motor, 13 mode, 15 and 16 IoT channels, 17 loop count, 19 and 20 counters, 22–24
     * display, 27–28 wireless, 32–33 delay, 34 headlight, 35 brake light, 36 indicator, 38 color,
     * then three 16-character messages at 39–54, 55–70 and 71–86. Changing an offset changes how
     * every stored row is read.
     */
    int iot_ch_1=15,iot_ch_2=16;
    int delay=32,c1=19,c2=20;
    int display=22,wire_out=27,loop=17;
    int ev_headlight=34,ev_brakelight=35,ev_indicator=36,ev_color=38,ev_left_motor=11,ev_right_motor=12,ev_mode=13;
    /**
     * Counter codes and their labels share an index, and index 0 is treated as do nothing when
     * binding.
     */
    ArrayList<String> list_counter_id = new ArrayList<>();
    ArrayList<String> list_counter_display = new ArrayList<>();
    String secondary_value = "";
    char secondary_value_ch = ' ';
    String project_title="", project_id="";
    /**
     * Set to true whenever a row tap opens an edit menu.
     */
    boolean menu_active = false;
    LinearLayout headlight_menu,brakelight_menu,indicator_menu,out_1_menu,servo_1_menu,rgb_menu,c1_menu,wireless_menu,iot_ch_1_menu,iot_ch_2_menu,display_menu,robot_menu,loop_menu,menu_input_condition,left_motor_menu,right_motor_menu,mode_menu,delay_menu;
    String st_temp = "";
    ArrayList<String>  list_input_combined_display = new ArrayList<>();

    /**
     * Binds one row per code line. Position 0 is a header with titles, and positions 1 and 2 are
     * shown only when their flags allow.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        /**
         * Holders are reused, so any view whose visibility or text one branch changes must also be
         * set by the other branches.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Views that only some device types use are hidden first and reopened below, so a
            // recycled holder never keeps the layout of its previous bind.
            holder.tv_project_info.setVisibility(View.GONE);
            holder.ll_bot.setVisibility(View.GONE);
            holder.ll_bot_speed.setVisibility(View.GONE);

            // Device ids 1 and 4 share the same layout.
            if(selected_device_id==1 || selected_device_id==4){
                holder.ll_ev_menu.setVisibility(View.GONE);
                holder.ll_out_3.setVisibility(View.GONE);
                holder.ll_bot.setVisibility(View.VISIBLE);
                holder.ll_bot_speed.setVisibility(View.VISIBLE);

            }else if(selected_device_id==2) {

                holder.ll_ev_menu.setVisibility(View.VISIBLE);
                holder.ll_out_3.setVisibility(View.GONE);

            }else if(selected_device_id==3){
                holder.ll_ev_menu.setVisibility(View.GONE);
                holder.ll_out_3.setVisibility(View.GONE);
                holder.ll_loop.setVisibility(View.GONE);
                holder.ll_out_custom_msg.setVisibility(View.GONE);
                holder.ll_out_display.setVisibility(View.GONE);
                holder.ll_out_wireless.setVisibility(View.GONE);
                holder.ll_out_iot_1.setVisibility(View.GONE);
                holder.ll_out_iot_2.setVisibility(View.GONE);
                holder.ll_out_wireless.setVisibility(View.GONE);
                holder.ll_out_wireless.setVisibility(View.GONE);
            }else{
                // Any other device id is written back to the activity field as 1, so later binds
                // and other reads of selected_device_id see device 1. This bind only hides
                // ll_ev_menu.
                selected_device_id=1;
                holder.ll_ev_menu.setVisibility(View.GONE);
            }

            // Editing is blocked only when code_uid is "1" and st_uid is not "2"; an st_uid of "2"
            // may edit every project. Every tap handler below uses the same test.
            holder.bt_input_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(st_uid.equals("2")){
                        menu_input_condition.setVisibility(View.VISIBLE);
                    }else if(!code_uid.equals("1")){
                        menu_input_condition.setVisibility(View.VISIBLE);
                    }else{
                        Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //default values
            if(value_out_1.equals("0000")){
                // A slot code of "0000" means no component is added, so its header stays visible
                // in red. Otherwise the title comes from array_comp_title at the code's numeric
                // value; for example, "0024" reads index 24.
                holder.ll_out_1.setVisibility(View.VISIBLE);
                holder.tv_out_1.setTextColor(Color.parseColor("#D33C2F"));
            }else { holder.tv_out_1.setText(array_comp_title[Utils.convertInt(value_out_1)]);}

            if(value_out_2.equals("0000")){
                holder.ll_out_2.setVisibility(View.VISIBLE);
                holder.tv_out_2.setTextColor(Color.parseColor("#D33C2F"));
            }else { holder.tv_out_2.setText(array_comp_title[Utils.convertInt(value_out_2)]);}
            holder.ll_out_3.setVisibility(View.GONE);

            // Visible by default; the header hides it and positions 1 and 2 make it INVISIBLE.
            holder.tv_loop_v.setVisibility(View.VISIBLE);

            //profile setup
            if(position==0){
                // Position 0 is the header row. The project summary appears only here, titles are
                // visible, and per-row value views are hidden.
                holder.tv_project_info.setVisibility(View.VISIBLE);
                holder.tv_project_info.setText("U_ID : "+st_uid+"    |    Device : "+tv_selected_device.getText().toString().trim()+"    |    P_ID : "+project_id+"    |    Title : "+project_title);

                holder.ll_parent.setVisibility(View.VISIBLE);

                holder.tv_input.setVisibility(View.VISIBLE);
                holder.tv_output.setVisibility(View.VISIBLE);
                holder.tv_ev_engine.setVisibility(View.VISIBLE);

                holder.bt_input_condition.setVisibility(View.VISIBLE);
                holder.tv_in_condition_v.setVisibility(View.GONE);
                holder.tv_loop.setVisibility(View.VISIBLE);
                holder.tv_out_1.setVisibility(View.VISIBLE);
                holder.tv_out_2.setVisibility(View.VISIBLE);
                holder.tv_out_3.setVisibility(View.VISIBLE);
                holder.tv_bot.setVisibility(View.VISIBLE);
                holder.tv_bot_speed.setVisibility(View.VISIBLE);

                holder.tv_out_display.setVisibility(View.VISIBLE);
                holder.tv_out_wireless.setVisibility(View.VISIBLE);
                holder.tv_delay_title.setVisibility(View.VISIBLE);
                holder.tv_out_c1.setVisibility(View.VISIBLE);
                holder.tv_out_c2.setVisibility(View.VISIBLE);
                holder.tv_custom_msg.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2.setVisibility(View.VISIBLE);

                // On the header, value views are hidden so only the column titles show.
                holder.tv_loop_v.setVisibility(View.GONE);
                holder.tv_out_1v.setVisibility(View.GONE);
                holder.tv_out_2v.setVisibility(View.GONE);
                holder.tv_out_3v.setVisibility(View.GONE);
                holder.tv_bot_v.setVisibility(View.GONE);
                holder.tv_bot_speed_v.setVisibility(View.GONE);
                holder.tv_out_display_v.setVisibility(View.GONE);
                holder.tv_out_wireless_v.setVisibility(View.GONE);
                holder.tv_delay.setVisibility(View.GONE);
                holder.tv_out_c1_v.setVisibility(View.GONE);
                holder.tv_out_c2_v.setVisibility(View.GONE);
                holder.tv_custom_msg_v.setVisibility(View.GONE);
                holder.tv_out_iot_1_v.setVisibility(View.GONE);
                holder.tv_out_iot_2_v.setVisibility(View.GONE);

                holder.tv_headlight.setVisibility(View.VISIBLE);
                holder.tv_brake.setVisibility(View.VISIBLE);
                holder.tv_indicator.setVisibility(View.VISIBLE);
                holder.tv_tone.setVisibility(View.VISIBLE);
                holder.tv_color.setVisibility(View.VISIBLE);

                holder.tv_left_motor.setVisibility(View.VISIBLE);
                holder.tv_right_motor.setVisibility(View.VISIBLE);
                holder.tv_mode.setVisibility(View.VISIBLE);

                holder.tv_headlight_v.setVisibility(View.GONE);
                holder.tv_brake_v.setVisibility(View.GONE);
                holder.tv_indicator_v.setVisibility(View.GONE);
                holder.tv_tone_v.setVisibility(View.GONE);
                holder.tv_color_v.setVisibility(View.GONE);

                holder.tv_left_motor_v.setVisibility(View.GONE);
                holder.tv_right_motor_v.setVisibility(View.GONE);
                holder.tv_mode_v.setVisibility(View.GONE);
            }

            // This is reset to visible on every bind because holders are recycled. Without it, a
            // holder hidden while showing position 1 or 2 would stay hidden at any other position.
            holder.ll_parent.setVisibility(View.VISIBLE);
            // Position 1 is shown only while flag_start_up_line is set. Its loop value is
            // INVISIBLE rather than GONE, so it keeps its layout space.
            if(position==1){
               holder.tv_loop_v.setVisibility(View.INVISIBLE);
                if(!flag_start_up_line){holder.ll_parent.setVisibility(View.GONE);}
            }

            // Position 2 is shown only while flag_default_line is set, with the same INVISIBLE
            // loop value as position 1.
            if(position==2){
                holder.tv_loop_v.setVisibility(View.INVISIBLE);
                if(!flag_default_line){holder.ll_parent.setVisibility(View.GONE);}
            }

            if(position>0){
                // Every row after the header shows value views instead of titles. Each of these
                // views is set both ways, because the holder that showed the header can be reused
                // for a data row.
                holder.tv_input.setVisibility(View.GONE);
                holder.tv_output.setVisibility(View.GONE);
                holder.tv_ev_engine.setVisibility(View.GONE);
                holder.bt_input_condition.setVisibility(View.GONE);
                holder.tv_in_condition_v.setVisibility(View.VISIBLE);
                holder.tv_loop.setVisibility(View.GONE);
                holder.tv_out_1.setVisibility(View.GONE);
                holder.tv_out_2.setVisibility(View.GONE);
                holder.tv_out_3.setVisibility(View.GONE);

                holder.tv_out_display.setVisibility(View.GONE);
                holder.tv_out_wireless.setVisibility(View.GONE);
                holder.tv_delay_title.setVisibility(View.GONE);
                holder.tv_out_c1.setVisibility(View.GONE);
                holder.tv_out_c2.setVisibility(View.GONE);
                holder.tv_custom_msg.setVisibility(View.GONE);
                holder.tv_out_iot_1.setVisibility(View.GONE);
                holder.tv_out_iot_2.setVisibility(View.GONE);

                holder.tv_out_1v.setVisibility(View.VISIBLE);
                holder.tv_out_2v.setVisibility(View.VISIBLE);
                holder.tv_out_3v.setVisibility(View.VISIBLE);
                holder.tv_out_display_v.setVisibility(View.VISIBLE);
                holder.tv_out_wireless_v.setVisibility(View.VISIBLE);
                holder.tv_delay.setVisibility(View.VISIBLE);
                holder.tv_out_c1_v.setVisibility(View.VISIBLE);
                holder.tv_out_c2_v.setVisibility(View.VISIBLE);
                holder.tv_custom_msg_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2_v.setVisibility(View.VISIBLE);

                holder.tv_headlight.setVisibility(View.GONE);
                holder.tv_brake.setVisibility(View.GONE);
                holder.tv_indicator.setVisibility(View.GONE);
                holder.tv_tone.setVisibility(View.GONE);
                holder.tv_color.setVisibility(View.GONE);

                holder.tv_left_motor.setVisibility(View.GONE);
                holder.tv_right_motor.setVisibility(View.GONE);
                holder.tv_mode.setVisibility(View.GONE);

                holder.tv_headlight_v.setVisibility(View.VISIBLE);
                holder.tv_brake_v.setVisibility(View.VISIBLE);
                holder.tv_indicator_v.setVisibility(View.VISIBLE);
                holder.tv_tone_v.setVisibility(View.VISIBLE);
                holder.tv_color_v.setVisibility(View.VISIBLE);

                holder.tv_left_motor_v.setVisibility(View.VISIBLE);
                holder.tv_right_motor_v.setVisibility(View.VISIBLE);
                holder.tv_mode_v.setVisibility(View.VISIBLE);

                // list_input_combined_display must hold an entry for every position above 0.
                holder.tv_in_condition_v.setText(list_input_combined_display.get(position));

                // Each row is a fixed-width code line for this position. It must be at least 87
                // characters long, because the three messages are read as substrings ending at 87
                // and substring throws StringIndexOutOfBoundsException on a shorter row. The
                // clearing steps below write a corrected copy into array_output_value[position].
                // Row itself keeps the string read here, so every later section of this bind
                // decodes the values as they were on entry.
                row = array_output_value[position];
                array_output_value[position] = row;

                //out-c1
                if(list_counter_id.indexOf(""+row.charAt(c1))!=-1 && list_counter_id.indexOf(""+row.charAt(c1))!=0){
                    // Index 0 of list_counter_id is treated the same as not found, so the first
                    // entry acts as the do-nothing choice and is never shown here. The label comes
                    // from list_counter_display at the same index.
                    holder.tv_out_c1_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c1))));
                }else{
                    holder.tv_out_c1_v.setText("Do\nNothing");
                    holder.tv_out_c1_v.setTextColor(Color.parseColor("#CCCCCC"));
                }

                //out-c2
                if(list_counter_id.indexOf(""+row.charAt(c2))!=-1 && list_counter_id.indexOf(""+row.charAt(c2))!=0){
                    holder.tv_out_c2_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c2))));
                }else{
                    holder.tv_out_c2_v.setText("Do\nNothing");
                    holder.tv_out_c2_v.setTextColor(Color.parseColor("#CCCCCC"));
                }

                //message-msg
                st_display_msg_1 = row.substring(39,55);
                // The message slices are read before the IoT, wireless and display sections
                // because 'M', 'm' and '*' in those fields select message 1, 2 and 3.
                st_display_msg_2 = row.substring(55,71);
                st_display_msg_3 = row.substring(71,87);
                holder.tv_custom_msg_v.setText("Msg_1: "+st_display_msg_1+"\nMsg_2: "+st_display_msg_2+"\nMsg_3: "+st_display_msg_3);

                //out-iot_ch_1
                temp_int = list_iot_data.indexOf(""+row.charAt(iot_ch_1));

                // Index 0 of list_iot_data is the do-nothing entry. 'M', 'm' and '*' are tested
                // before the label lookup and show message 1, 2 or 3. Any other character is shown
                // through its label in list_iot_display.
                if(temp_int==0)
                {
                    holder.tv_out_iot_1_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_iot_1_v.setText("Do\nNothing");
                }
                else if(row.charAt(iot_ch_1)=='M'){
                    holder.tv_out_iot_1_v.setText(st_display_msg_1);
                }else if(row.charAt(iot_ch_1)=='m'){
                    holder.tv_out_iot_1_v.setText(st_display_msg_2);
                }
                else if(row.charAt(iot_ch_1)=='*'){
                    holder.tv_out_iot_1_v.setText(st_display_msg_3);
                }
                else{
                    // Underscores in the stored label become spaces for display only.
                    holder.tv_out_iot_1_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                }

                //out-iot_ch_2
                temp_int = list_iot_data.indexOf(""+row.charAt(iot_ch_2));
                if(temp_int==0)
                {
                    holder.tv_out_iot_2_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_iot_2_v.setText("Do\nNothing");
                }
                else if(row.charAt(iot_ch_2)=='M'){
                    holder.tv_out_iot_2_v.setText(st_display_msg_1);
                }else if(row.charAt(iot_ch_2)=='m'){
                    holder.tv_out_iot_2_v.setText(st_display_msg_2);
                }
                else if(row.charAt(iot_ch_2)=='*'){
                    holder.tv_out_iot_2_v.setText(st_display_msg_3);
                }
                else{
                    holder.tv_out_iot_2_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                }

                //out-wireless
                if(row.charAt(wire_out+1)=='0'){
                    // A '0' in the second wireless character means Do Nothing, whatever the first
                    // character holds.
                    holder.tv_out_wireless_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_wireless_v.setText("Do\nNothing");

                }else{
                    if(row.charAt(wire_out)=='B'){
                        // With 'B', the second character is a message selector or an IoT data
                        // code. With 'I', it is shown as it is.
                        temp_int = list_iot_data.indexOf(""+row.charAt(wire_out+1));
                        if(row.charAt(wire_out+1)=='M'){
                            holder.tv_out_wireless_v.setText(st_display_msg_1);
                        }else if(row.charAt(wire_out+1)=='m'){
                            holder.tv_out_wireless_v.setText(st_display_msg_2);
                        }
                        else if(row.charAt(wire_out+1)=='*'){
                            holder.tv_out_wireless_v.setText(st_display_msg_3);
                        }
                        else if(temp_int>=0){
                            holder.tv_out_wireless_v.setText(list_iot_display.get(temp_int));
                        }

                    }else if(row.charAt(wire_out)=='I'){
                        holder.tv_out_wireless_v.setText("IoT out\n"+row.charAt(wire_out+1));
                    }
                }

                //out-display
                if(row.charAt(display)=='0'){
                    holder.tv_out_display_v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_display_v.setText("Do\nNothing");
                }
                else if(row.charAt(display)=='3' || row.charAt(display)=='2'){
                    // A first display character of '2' or '3' gives two lines, taken from
                    // display+1 and display+2. Each line is either a message selector or a code
                    // looked up in list_display_id, whose index is shared with list_display_demo.
                    if(row.charAt(display+1)=='M'){
                        st_temp = st_display_msg_1;
                    }else if(row.charAt(display+1)=='m'){
                        st_temp = st_display_msg_2;
                    }
                    else if(row.charAt(display+1)=='*'){
                        st_temp = st_display_msg_3;
                    }else{
                        temp_int = list_display_id.indexOf(""+row.charAt(display+1));
                        st_temp = list_display_demo.get(temp_int);
                    }

                    if(row.charAt(display+2)=='M'){
                        st_temp = st_temp+"\n"+st_display_msg_1;
                    }else if(row.charAt(display+2)=='m'){
                        st_temp = st_temp+"\n"+st_display_msg_2;
                    }
                    else if(row.charAt(display+2)=='*'){
                        st_temp = st_temp+"\n"+st_display_msg_3;
                    }else{
                        temp_int = list_display_id.indexOf(""+row.charAt(display+2));
                        st_temp = st_temp+"\n"+list_display_demo.get(temp_int);
                    }
                    holder.tv_out_display_v.setText(st_temp);

                }
                else if(row.charAt(display)=='1'){
                    // '1' gives a single line from display+1. The leading newline places it on the
                    // second line of the cell, where the lower line of the two-line form appears.
                    temp_int = list_display_id.indexOf(""+row.charAt(display+1));
                    st_temp = "\n"+list_display_demo.get(temp_int);
                    holder.tv_out_display_v.setText(st_temp);
                }

                //loop-value
                temp_int = Utils.convertInt(""+row.charAt(loop));
                // The stored loop digit is zero-based, so '0' shows 1 and '9' shows 10. A
                // non-digit also shows 1, because convertInt returns 0 for it.
                holder.tv_loop_v.setText(""+(temp_int+1));

                int value;

                //out-1
                if(row.charAt(op_1)!='0') {
                    // An action in a slot with no component ("0000") is wiped. All four characters
                    // are set to '0' in the stored row so the saved code no longer carries it, and
                    // the cell shows Do Nothing.
                    if (value_out_1.equals("0000")) {
                        StringBuilder temp = new StringBuilder(row);
                        temp.setCharAt(op_1, '0');
                        temp.setCharAt(op_1 + 1, '0');
                        temp.setCharAt(op_1 + 2, '0');
                        temp.setCharAt(op_1 + 3, '0');
                        array_output_value[position] = String.valueOf(temp);

                        holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_1v.setText("Do\nNothing");
                    } else if (row.charAt(op_1) == 'O') {
                        // Action letters are kept only for a matching component. O, S, I, D, W and
                        // w are kept only when value_out_1 is "0024". T, t, P, K, d and i are kept
                        // only when it is any other added code. B is kept only with "0015". A
                        // letter for the wrong component is zeroed in the stored row, the same as
                        // an action on an empty slot.
                        if (value_out_1.equals("0024")) {
                            // Oscillate takes its amount from the last two characters only; op_1+1
                            // is skipped. For "O045" the cell reads "+/- 45".
                            value = Utils.convertInt("" + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Oscillate\n+/- " + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'S') {
                        if (value_out_1.equals("0024")) {
                            // The three characters after the letter form the number, and leading
                            // zeros are accepted: "S090" gives an angle of 90.
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Angle\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'I') {
                        if (value_out_1.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Increment till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'D') {
                        if (value_out_1.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Decrement till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'W') {
                        if (value_out_1.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_1 + 1) + row.charAt(op_1 + 2) + row.charAt(op_1 + 3));
                            holder.tv_out_1v.setText("Scan ON - till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'w') {
                        if (value_out_1.equals("0024")) {
                            holder.tv_out_1v.setText("Scan OFF");
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_1) == 'T') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                // One digit encodes a percentage in steps of ten, and 10% cannot
                                // be stored. 0 stays 0, and any other digit d becomes (d+1)*10, so
                                // 1 gives 20 and 9 gives 100. A non-digit reaches convertInt as 0
                                // and shows 0.
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_1) == 't') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("~(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_1) == 'P') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("%\n" + value);
                        }
                    } else if (row.charAt(op_1) == 'K') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                // The blink count skips one the same way. 0 stays 0; otherwise the
                                // count is d+1, so '1' shows 2 times and '9' shows 10 times.
                                value++;
                            }
                            holder.tv_out_1v.setText("Blink\n" + value + " times");
                        }
                    } else if (row.charAt(op_1) == 'Y') {
                        // Y and N are shown for any added component and are never cleared.
                        holder.tv_out_1v.setText("Enable");
                    } else if (row.charAt(op_1) == 'N') {
                        holder.tv_out_1v.setText("Disable");
                    } else if (row.charAt(op_1) == 'B') {
                        // B is kept only with "0015", the code that opens buzzer_menu. Its fourth
                        // character holds the setting: 'O' shows Do Nothing, a digit is a
                        // percentage under the same (d+1)*10 rule, and any other character is
                        // shown as the tone name.
                        if (value_out_1.equals("0015")) {
                            secondary_value = "" + row.charAt(op_1 + 3);
                            secondary_value_ch = secondary_value.charAt(0);
                            if (secondary_value_ch == 'O') {
                                holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                                holder.tv_out_1v.setText("Do\nNothing");
                            } else if (secondary_value_ch >= '0' && secondary_value_ch <= '9') {
                                value = Utils.convertInt("" + secondary_value_ch);
                                if (value != 0) {
                                    value = (value + 1) * 10;
                                }
                                holder.tv_out_1v.setText("%\n" + value);
                            } else {
                                holder.tv_out_1v.setText("Tone - " + secondary_value);
                            }
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        }

                    } else if (row.charAt(op_1) == 'd') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("Decrement till\n% " + value);
                        }
                    } else if (row.charAt(op_1) == 'i') {
                        if (value_out_1.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_1, '0');
                            temp.setCharAt(op_1 + 1, '0');
                            temp.setCharAt(op_1 + 2, '0');
                            temp.setCharAt(op_1 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_1v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_1 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_1v.setText("Increment till\n% " + value);
                        }
                    } else {
                        // An unrecognised letter is displayed as Do Nothing. Unlike the mismatches
                        // above, it is left untouched in the stored row.
                        holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_1v.setText("Do\nNothing");
                    }
                }else{
                    holder.tv_out_1v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_1v.setText("Do\nNothing");
                }

                //out-2
                if(row.charAt(op_2)!='0') {
                    if (value_out_2.equals("0000")) {
                        StringBuilder temp = new StringBuilder(row);
                        temp.setCharAt(op_2, '0');
                        temp.setCharAt(op_2 + 1, '0');
                        temp.setCharAt(op_2 + 2, '0');
                        temp.setCharAt(op_2 + 3, '0');
                        array_output_value[position] = String.valueOf(temp);
                        holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_2v.setText("Do\nNothing");
                    } else if (row.charAt(op_2) == 'O') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Oscillate\n+/- " + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'S') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Angle\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'T') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_2) == 't') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("~(Invert) %\n" + value);
                        }
                    } else if (row.charAt(op_2) == 'I') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Increment till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'D') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Decrement till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'W') {
                        if (value_out_2.equals("0024")) {
                            value = Utils.convertInt("" + row.charAt(op_2 + 1) + row.charAt(op_2 + 2) + row.charAt(op_2 + 3));
                            holder.tv_out_2v.setText("Scan ON - till\n" + value);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'w') {
                        if (value_out_2.equals("0024")) {
                            holder.tv_out_2v.setText("Scan OFF");
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }
                    } else if (row.charAt(op_2) == 'K') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value++;
                            }
                            holder.tv_out_2v.setText("Blink\n" + value + " times");
                        }
                    } else if (row.charAt(op_2) == 'Y') {
                        holder.tv_out_2v.setText("Enable");
                    } else if (row.charAt(op_2) == 'N') {
                        holder.tv_out_2v.setText("Disable");
                    } else if (row.charAt(op_2) == 'P') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("%\n" + value);
                        }
                    } else if (row.charAt(op_2) == 'i') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("Increment till\n % " + value);
                        }
                    } else if (row.charAt(op_2) == 'd') {
                        if (value_out_2.equals("0024")) {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        } else {
                            value = Utils.convertInt("" + row.charAt(op_2 + 3));
                            if (value != 0) {
                                value = (value + 1) * 10;
                            }
                            holder.tv_out_2v.setText("Decrement till\n % " + value);
                        }
                    } else if (row.charAt(op_2) == 'B') {
                        if (value_out_2.equals("0015")) {
                            secondary_value = "" + row.charAt(op_2 + 3);
                            secondary_value_ch = secondary_value.charAt(0);
                            if (secondary_value_ch == 'O') {
                                holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                                holder.tv_out_2v.setText("Do\nNothing");
                            } else if (secondary_value_ch >= '0' && secondary_value_ch <= '9') {
                                value = Utils.convertInt("" + secondary_value_ch);
                                if (value != 0) {
                                    value = (value + 1) * 10;
                                }
                                holder.tv_out_2v.setText("%\n" + value);
                            } else {
                                holder.tv_out_2v.setText("Tone - " + secondary_value);
                            }
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_2, '0');
                            temp.setCharAt(op_2 + 1, '0');
                            temp.setCharAt(op_2 + 2, '0');
                            temp.setCharAt(op_2 + 3, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_2v.setText("Do\nNothing");
                        }

                    } else {
                        holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_2v.setText("Do\nNothing");
                    }
                }else{
                    holder.tv_out_2v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_2v.setText("Do\nNothing");
                }

                //out-3
                if(row.charAt(op_3)!='0') {
                    // Output 3 is three characters wide, so only op_3 to op_3+2 are zeroed. L is
                    // kept only with "020" and R only with "025", the two codes that open a menu
                    // on tap.
                    if (value_out_3.equals("000")) {
                        StringBuilder temp = new StringBuilder(row);
                        temp.setCharAt(op_3, '0');
                        temp.setCharAt(op_3 + 1, '0');
                        temp.setCharAt(op_3 + 2, '0');
                        array_output_value[position] = String.valueOf(temp);
                        holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                        holder.tv_out_3v.setText("Do\nNothing");


                    } else if (row.charAt(op_3) == 'L') {
                        if (value_out_3.equals("020")) {
                            value = Utils.convertInt("" + row.charAt(op_3 + 2));
                            // The third character picks a color name. A single digit always fits
                            // the ten entries of array_color: "L05" shows "Blue", and a non-digit
                            // becomes index 0, "OFF".
                            holder.tv_out_3v.setText("RGB\n" + array_color[value]);
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_3, '0');
                            temp.setCharAt(op_3 + 1, '0');
                            temp.setCharAt(op_3 + 2, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_3v.setText("Do\nNothing");
                        }

                    } else if (row.charAt(op_3) == 'R') {
                        if (value_out_3.equals("025")) {
                            // Shows the third character as the command and the second as the
                            // speed, raw. For example, "R37" reads "Robot 7 (Speed 3)".
                            holder.tv_out_3v.setText("Robot\n" + row.charAt(op_3 + 2) + " (Speed " + row.charAt(op_3 + 1) + ")");
                        } else {
                            StringBuilder temp = new StringBuilder(row);
                            temp.setCharAt(op_3, '0');
                            temp.setCharAt(op_3 + 1, '0');
                            temp.setCharAt(op_3 + 2, '0');
                            array_output_value[position] = String.valueOf(temp);
                            holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                            holder.tv_out_3v.setText("Do\nNothing");
                        }
                    }
                }else{
                    holder.tv_out_3v.setTextColor(Color.parseColor("#CCCCCC"));
                    holder.tv_out_3v.setText("Do\nNothing");
                }

                //value-headlight-ev
                if (row.charAt(ev_headlight) == 'H') {holder.tv_headlight_v.setText("High");
                }else if (row.charAt(ev_headlight) == 'L') {holder.tv_headlight_v.setText("Low");
                }else if (row.charAt(ev_headlight) == 'O') {holder.tv_headlight_v.setText("Off");
                } else {holder.tv_headlight_v.setTextColor(Color.parseColor("#999999"));
                        holder.tv_headlight_v.setText("Do\nNothing");
                }

                //value-brake-ev
                if (row.charAt(ev_brakelight) == 'B') {holder.tv_brake_v.setText("ON");
                }else if (row.charAt(ev_brakelight) == 'O') {holder.tv_brake_v.setText("Off");
                } else {holder.tv_brake_v.setTextColor(Color.parseColor("#999999"));
                        holder.tv_brake_v.setText("Do\nNothing");
                }

                //value-indicator-ev
                if (row.charAt(ev_indicator) == 'l') {holder.tv_indicator_v.setText("Left\nNo Sound");
                }else if (row.charAt(ev_indicator) == 'r') {holder.tv_indicator_v.setText("Right\nNo Sound");
                }else if (row.charAt(ev_indicator) == 'L') {holder.tv_indicator_v.setText("Left\nWith Sound");
                }else if (row.charAt(ev_indicator) == 'R') {holder.tv_indicator_v.setText("Right\nWith Sound");
                }else if (row.charAt(ev_indicator) == 'H') {holder.tv_indicator_v.setText("Hazard");
                }else if (row.charAt(ev_indicator) == 'O') {holder.tv_indicator_v.setText("Off");
                } else {holder.tv_indicator_v.setTextColor(Color.parseColor("#999999"));
                        holder.tv_indicator_v.setText("Do\nNothing");
                }

                //value-brake-ev
                if (row.charAt(ev_brakelight) == 'B') {holder.tv_brake_v.setText("ON");
                }else if (row.charAt(ev_brakelight) == 'O') {holder.tv_brake_v.setText("Off");
                } else {holder.tv_brake_v.setTextColor(Color.parseColor("#999999"));holder.tv_brake_v.setText("Do\nNothing");
                }

                //value-left-motor-ev
                if (row.charAt(ev_left_motor) == 'F') {holder.tv_left_motor_v.setText("Forward");
                }else if (row.charAt(ev_left_motor) == 'B') {holder.tv_left_motor_v.setText("Backward");
                }else if (row.charAt(ev_left_motor) == 'S') {holder.tv_left_motor_v.setText("Stop");
                } else {holder.tv_left_motor_v.setTextColor(Color.parseColor("#999999"));holder.tv_left_motor_v.setText("Do\nNothing");
                }

                //value-right-motor-ev
                if (row.charAt(ev_right_motor) == 'F') {holder.tv_right_motor_v.setText("Forward");
                }else if (row.charAt(ev_right_motor) == 'B') {holder.tv_right_motor_v.setText("Backward");
                }else if (row.charAt(ev_right_motor) == 'S') {holder.tv_right_motor_v.setText("Stop");
                } else {holder.tv_right_motor_v.setTextColor(Color.parseColor("#999999"));holder.tv_right_motor_v.setText("Do\nNothing");
                }

                //value-mode-ev
                if (row.charAt(ev_mode) == 'E') {holder.tv_mode_v.setText("Eco");
                }else if (row.charAt(ev_mode) == 'N') {holder.tv_mode_v.setText("Normal");
                }else if (row.charAt(ev_mode) == 'S') {holder.tv_mode_v.setText("Sport");
                }else if (row.charAt(ev_mode) == 'P') {holder.tv_mode_v.setText("Mode ++");
                }else if (row.charAt(ev_mode) == 'M') {holder.tv_mode_v.setText("Mode --");
                } else {holder.tv_mode_v.setTextColor(Color.parseColor("#999999"));holder.tv_mode_v.setText("Do\nNothing");
                }

                //value-color-ev
                if (row.charAt(ev_color) == '0')
                {
                    holder.tv_color_v.setTextColor(Color.parseColor("#999999"));holder.tv_color_v.setText("Do\nNothing");
                }
                else {
                    // A digit here indexes array_color directly. '0' is caught above, and any
                    // non-digit reaches convertInt as 0, which shows "OFF".
                    int color_index = Utils.convertInt(""+row.charAt(ev_color));
                    holder.tv_color_v.setText(array_color[color_index]);
                }

                //value-delay
                st_temp = ""+row.charAt(delay)+row.charAt(delay+1);
                // The two delay digits are tenths of a second: "15" shows "1.5 Sec" and "00" shows
                // "0.0 Sec". Both characters must be digits, or Float.parseFloat throws
                // NumberFormatException.
                temp_float  = Float.parseFloat(st_temp)/10;
                holder.tv_delay.setText(temp_float+" Sec");
            }

            // Each handler passes the position captured at this bind to its menu. menu_active is
            // set to true before any menu opens.
            holder.tv_loop_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;loop_menu(position);}
                }
            });

            holder.tv_out_c1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;c1_menu(position,1);}
                }
            });

            holder.tv_out_iot_1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;iot_ch_1_menu(position);}
                }
            });

            holder.tv_out_iot_2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;iot_ch_2_menu(position);}
                }
            });

            holder.tv_out_c2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;c1_menu(position,2);}
                }
            });

            holder.tv_custom_msg_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;custom_message_menu(position);}
                }
            });

            holder.tv_out_wireless_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;wireless_menu(position);}
                }
            });

            holder.tv_out_1v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{
                        menu_active=true;
                        // The two specific codes are tested before the general not-"0000" case.
                        // out_1_menu serves every other added component, and "0000" gets a toast
                        // instead of a menu.
                        if(value_out_1.equals("0024")){
                            servo_1_menu(position,1);
                        }else if(value_out_1.equals("0015")){
                            buzzer_menu(position,1);
                        }else if(!value_out_1.equals("0000")){
                            out_1_menu(position,1);
                        }else{Toast.makeText(ActivityCodeSpace.this,"Sorry! This component is not added", Toast.LENGTH_SHORT).show();}
                    }
                }
            });

            holder.tv_out_2v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{
                        menu_active=true;
                        if(value_out_2.equals("0024")){
                            servo_1_menu(position,2);
                        }else if(value_out_2.equals("0015")){
                            buzzer_menu(position,2);
                        }else if(!value_out_2.equals("0000")){
                            out_1_menu(position,2);
                        }else{Toast.makeText(ActivityCodeSpace.this,"Sorry! This component is not added", Toast.LENGTH_SHORT).show();}
                    }
                }
            });

            holder.tv_out_3v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{
                        menu_active=true;
                        // Only "025" and "020" have a menu for output 3. Any other value,
                        // including "000", shows a toast.
                        if(value_out_3.equals("025")){
                            robot_menu(position);
                        }else if(value_out_3.equals("020")){
                            rgb_menu(position);
                        }else{Toast.makeText(ActivityCodeSpace.this,"Sorry! This component is not added", Toast.LENGTH_SHORT).show();}
                    }
                }
            });

            holder.tv_delay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;delay_menu(position);}
                }
            });

            holder.tv_out_display_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;display_menu(position);}
                }
            });

            holder.tv_headlight_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;headlight_menu(position);}
                }
            });

            holder.tv_indicator_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;indicator_menu(position);}
                }
            });

            holder.tv_brake_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;brakelight_menu(position);}
                }
            });

            holder.tv_left_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;left_motor_menu(position);}
                }
            });

            holder.tv_right_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;right_motor_menu(position);}
                }
            });

            holder.tv_mode_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;mode_menu(position);}
                }
            });

            holder.tv_color_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;rgb_menu_ev(position);}
                }
            });

            // Tone taps open buzzer_menu with target 3, alongside targets 1 and 2 used by the two
            // outputs.
            holder.tv_tone_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(code_uid.equals("1") && !st_uid.equals("2")){Toast.makeText(ActivityCodeSpace.this,"Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();}
                    else{menu_active=true;buzzer_menu(position,3);}
                }
            });

        }

    }

    /**
     * Parsing helper used to read digits out of code rows and component codes.
     */
    public static class Utils {
        /**
         * Returns 0 for null, empty or non-numeric input, so a caller cannot tell a stored "0"
         * from an unreadable value. Integer.parseInt accepts leading zeros and a sign: "0024"
         * gives 24 and "-3" gives -3.
         */
        public static int convertInt(String value) {
            if (value != null && !value.isEmpty()) {
                try {
                    return Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    // Return 0 if the value is not a valid integer
                    return 0;
                }
            }
            return 0; // Return 0 if the string is null or empty
        }

    }
}
