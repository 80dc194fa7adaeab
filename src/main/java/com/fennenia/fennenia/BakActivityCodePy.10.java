package com.fennenia.fennenia;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Activity that shows a program as rows; the adapter binds each program row to its views,
 * including the click handlers that open the menus for each row.
 */
public class BakActivityCodePy extends AppCompatActivity {
    Button bt_expand,bt_input_condition;
    LinearLayout menu_input_condition;
    LinearLayout headlight_menu,brakelight_menu,indicator_menu,left_motor_menu,right_motor_menu,mode_menu,loop_menu,
            out_1_menu,servo_1_menu,rgb_menu,wireless_menu,delay_menu,c1_menu,iot_ch_1_menu,iot_ch_2_menu,robot_menu,display_menu;

    /**
     * list_iot_data and list_iot_display are parallel, so a character's index in the first picks
     * its label in the second. Index 0 stands for no action.
     */
    ArrayList<String> list_iot_data=new ArrayList<>();
    ArrayList<String> list_iot_display=new ArrayList<>();
    boolean flag_start_up_line=false;
    boolean flag_default_line=false;

    /**
     * list_display_id and list_display_demo are parallel, and every line id stored in a row must
     * appear in list_display_id.
     */
    ArrayList<String> list_display_id=new ArrayList<>();
    ArrayList<String> list_display_demo=new ArrayList<>();

    /**
     * These hold component codes for the three outputs. "0000" and "000" mean none; other codes
     * are decimal indices into array_comp_title. Output 3 uses three characters, so its empty
     * value differs.
     */
    String value_out_1="0000";
    String value_out_2="0000";
    String value_out_3="000";

    /**
     * Index 0 is "OFF". A single stored digit reaches indices 0-9, which matches the ten entries.
     */
    String[] array_color={"OFF","Red","Orange","Yellow","Green","Blue","Purple","Pink","Cyan ","Sky blue"};
    /**
     * row holds the row string being decoded during a bind.
     */
    String row="";

    /**
     * These are character offsets into one row string. op_1 covers 0-3 and op_2 covers 4-7, four
     * characters each, and op_3 covers 8-10. Single characters sit at 11-13 for the motors and
     * mode, 15-16 for the IoT channels, 17 for loop and 19-20 for the counters. display uses
     * 22-24: a flag and two line ids. wire_out uses 27-28 for type then value, and delay uses
     * 32-33. Changing an offset changes which character every bind reads and clears.
     */
    int op_1=0;
    int op_2=4;
    int op_3=8;
    int iot_ch_1=15;
    int iot_ch_2=16;
    int delay=32;
    int c1=19;
    int c2=20;
    int display=22;
    int wire_out=27;
    int loop=17;

    /**
     * Each event takes one character, in 34-38 for the lights, tone and colour and in 11-13 for
     * the motors and mode. The event offsets sit alongside the output offsets, so none may overlap
     * another field.
     */
    int ev_headlight=34;
    int ev_brakelight=35;
    int ev_indicator=36;
    int ev_tone=37;
    int ev_color=38;
    int ev_left_motor=11;
    int ev_right_motor=12;
    int ev_mode=13;

    /**
     * list_counter_id and list_counter_display are parallel, and index 0 means no action.
     */
    ArrayList<String> list_counter_id=new ArrayList<>();
    ArrayList<String> list_counter_display=new ArrayList<>();

    /**
     * cur_pos is set by every click handler before it opens a menu.
     */
    int cur_pos;

    /**
     * secondary_value holds the last character of a 'B' output field while it is decoded.
     */
    String secondary_value="";
    char secondary_value_ch=' ';

    /**
     * menu_active is set true by every click handler in the adapter.
     */
    boolean menu_active=false;

    /**
     * st_temp, temp_int and temp_float are scratch values shared across binds and are overwritten
     * by each field decoded.
     */
    String st_temp="";
    int temp_int;
    float temp_float;

    ArrayList<String> list_input_combined_display=new ArrayList<>();

    /**
     * The adapter renders one program line per position. Position 0 is the column header, 1 is the
     * start-up function and 2 is the default function. Each later line decodes its string from
     * array_output_value.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        /**
         * Binding both sets visibility and text and rewrites array_output_value[position] when a
         * stored output no longer fits its component. It also attaches click handlers that record
         * the row in cur_pos before opening a menu.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Holders are reused across positions. Every layout block starts GONE and is switched
            // on per position; without this, a row would keep the layout of whatever position was
            // last bound to it.
            holder.ll_parent_c_pgm.setVisibility(View.GONE);

            holder.ll_expand.setVisibility(View.GONE);
            holder.ll_function.setVisibility(View.GONE);
            holder.ll_while.setVisibility(View.GONE);
            holder.ll_import.setVisibility(View.GONE);
            holder.ll_expand_bt.setVisibility(View.GONE);
            holder.ll_for_loop.setVisibility(View.GONE);
            holder.ll_read_input.setVisibility(View.VISIBLE);

            // Tapping a row's condition text only shows the shared input-condition menu; the toast
            // points to where editing happens.
            holder.tv_in_condition_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_input_condition.setVisibility(View.VISIBLE);
                    Toast.makeText(BakActivityCodePy.this, "Select MENU to Edit input condition", Toast.LENGTH_LONG).show();
                }
            });

            // Every row except the header at position 0 gets the expand, loop and parent blocks.
            if(position!=0){
                holder.ll_parent_c_pgm.setVisibility(View.VISIBLE);
                holder.ll_expand_bt.setVisibility(View.VISIBLE);
                holder.ll_expand.setVisibility(View.VISIBLE);
                holder.ll_for_loop.setVisibility(View.VISIBLE);
            }

            // The button label names the action it offers. While it reads "MIN", every section row
            // is forced visible here, except sms and display, which are set GONE. While it reads
            // "MAX", the field checks below hide sections that hold no action. Those checks only
            // ever hide, so this block must come first.
            if(bt_expand.getText().toString().trim().equals("MIN")){
                holder.ll_ev_headlight.setVisibility(View.VISIBLE);
                holder.ll_ev_brake.setVisibility(View.VISIBLE);
                holder.ll_ev_indicator.setVisibility(View.VISIBLE);
                holder.ll_ev_tone.setVisibility(View.VISIBLE);
                holder.ll_ev_rgb.setVisibility(View.VISIBLE);
                holder.ll_ev_left_motor.setVisibility(View.VISIBLE);
                holder.ll_ev_right_motor.setVisibility(View.VISIBLE);
                holder.ll_ev_mode.setVisibility(View.VISIBLE);

                holder.ll_bt.setVisibility(View.VISIBLE);
                holder.ll_c1.setVisibility(View.VISIBLE);
                holder.ll_c2.setVisibility(View.VISIBLE);
                holder.ll_sms.setVisibility(View.GONE);
                holder.ll_iot_1.setVisibility(View.VISIBLE);
                holder.ll_iot_2.setVisibility(View.VISIBLE);
                holder.ll_display.setVisibility(View.GONE);
            }

            // The header button opens the same shared input-condition menu.
            holder.bt_input_condition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_input_condition.setVisibility(View.VISIBLE);
                }
            });

            // "0000" or "000" means no component on that output, and the row keeps its layout
            // title. Any other code is parsed as a decimal index into array_comp_title, so "0024"
            // reads index 24. The title is lower-cased and its spaces become underscores. A code
            // outside the array throws ArrayIndexOutOfBoundsException.
            int default_status=View.VISIBLE;
            if(value_out_1.equals("0000")){
                holder.ll_out_1.setVisibility(default_status);
            }else{
                holder.tv_out_1.setText(array_comp_title[Integer.parseInt(value_out_1)].toLowerCase().replace(' ','_'));
            }

            if(value_out_2.equals("0000")){
                holder.ll_out_2.setVisibility(default_status);
            }else{
                holder.tv_out_2.setText(array_comp_title[Integer.parseInt(value_out_2)].toLowerCase().replace(' ','_'));
            }

            if(value_out_3.equals("000")){
                holder.ll_out_3.setVisibility(default_status);
            }else{
                holder.tv_out_3.setText(array_comp_title[Integer.parseInt(value_out_3)].toLowerCase().replace(' ','_'));
            }

            // The loop value is visible by default. The header hides it, and rows 1 and 2 set it
            // INVISIBLE, which keeps its space in the layout.
            holder.tv_loop_v.setVisibility(View.VISIBLE);
            // Position 0 is the header row. It shows the column titles and the input-condition
            // button, and hides every value view.
            if(position==0){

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
                holder.tv_out_display.setVisibility(View.VISIBLE);
                holder.tv_out_wireless.setVisibility(View.VISIBLE);
                holder.tv_delay_title.setVisibility(View.VISIBLE);

                holder.tv_out_c1.setVisibility(View.VISIBLE);
                holder.tv_out_c2.setVisibility(View.VISIBLE);
                holder.tv_out_sms.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2.setVisibility(View.VISIBLE);

                holder.tv_loop_v.setVisibility(View.GONE);
                holder.tv_out_1v.setVisibility(View.GONE);
                holder.tv_out_2v.setVisibility(View.GONE);
                holder.tv_out_3v.setVisibility(View.GONE);
                holder.tv_out_display_v.setVisibility(View.GONE);
                holder.tv_display_enable.setVisibility(View.GONE);
                holder.tv_line_1.setVisibility(View.GONE);
                holder.tv_line_2.setVisibility(View.GONE);
                holder.tv_out_wireless_v.setVisibility(View.GONE);
                holder.tv_delay.setVisibility(View.GONE);

                holder.tv_out_c1_v.setVisibility(View.GONE);
                holder.tv_out_c2_v.setVisibility(View.GONE);
                holder.tv_out_sms_v.setVisibility(View.GONE);
                holder.tv_out_iot_1_v.setVisibility(View.GONE);
                holder.tv_out_iot_2_v.setVisibility(View.GONE);

                holder.tv_headlight.setVisibility(View.VISIBLE);
                holder.tv_brake.setVisibility(View.VISIBLE);
                holder.tv_indicator.setVisibility(View.VISIBLE);
                holder.tv_tone.setVisibility(View.VISIBLE);
                holder.tv_color.setVisibility(View.VISIBLE);

                holder.tv_headlight_v.setVisibility(View.GONE);
                holder.tv_brake_v.setVisibility(View.GONE);
                holder.tv_indicator_v.setVisibility(View.GONE);
                holder.tv_tone_v.setVisibility(View.GONE);
                holder.tv_color_v.setVisibility(View.GONE);

                holder.tv_left_motor_v.setVisibility(View.GONE);
                holder.tv_right_motor_v.setVisibility(View.GONE);
                holder.tv_mode_v.setVisibility(View.GONE);

            }

            // Parent is made visible for every position after the header block, so a holder hidden
            // as row 1 or 2 appears again when it is reused. Rows 1 and 2 hide it again below when
            // their flag is false.
            holder.ll_parent.setVisibility(View.VISIBLE);

            // Row 1 is start_up_function and is shown only when flag_start_up_line is set. It
            // still passes through the position>0 block below, so array_output_value[1] is decoded
            // too.
            if(position==1){

                holder.ll_while.setVisibility(View.GONE);
                holder.ll_function.setVisibility(View.VISIBLE);
                holder.ll_import.setVisibility(View.VISIBLE);

                holder.tv_function.setText("start_up_function");
                holder.tv_function_comment.setText("\t\t\t\t#  This code executes only once");

                holder.ll_expand_bt.setVisibility(View.GONE);
                holder.tv_loop_v.setVisibility(View.INVISIBLE);

                if(!flag_start_up_line){
                    holder.ll_parent.setVisibility(View.GONE);
                }

            }

            // Row 2 is default_function and also shows the while block. It is hidden unless
            // flag_default_line is set.
            if(position==2){
                holder.ll_while.setVisibility(View.VISIBLE);
                holder.ll_function.setVisibility(View.VISIBLE);
                holder.ll_import.setVisibility(View.GONE);

                holder.tv_function.setText("default_function");
                holder.tv_function_comment.setText("\t\t\t\t#  This code executes every cycle without any condition");

                holder.ll_expand_bt.setVisibility(View.GONE);
                holder.tv_loop_v.setVisibility(View.INVISIBLE);

                if(!flag_default_line){
                    holder.ll_parent.setVisibility(View.GONE);
                }

            }

            // This applies to every non-header row, rows 1 and 2 included.
            // list_input_combined_display and array_output_value must both have an entry at this
            // position, or get and the array access throw.
            if(position>0){
                holder.tv_input.setVisibility(View.GONE);
                holder.tv_output.setVisibility(View.GONE);
                holder.tv_ev_engine.setVisibility(View.GONE);

                holder.bt_input_condition.setVisibility(View.GONE);
                holder.tv_in_condition_v.setVisibility(View.VISIBLE);

                holder.tv_loop.setVisibility(View.GONE);
                holder.tv_out_display.setVisibility(View.GONE);
                holder.tv_out_wireless.setVisibility(View.GONE);
                holder.tv_delay_title.setVisibility(View.GONE);

                holder.tv_out_c1.setVisibility(View.GONE);
                holder.tv_out_c2.setVisibility(View.GONE);
                holder.tv_out_sms.setVisibility(View.GONE);
                holder.tv_out_iot_1.setVisibility(View.GONE);
                holder.tv_out_iot_2.setVisibility(View.GONE);

                holder.tv_out_1v.setVisibility(View.VISIBLE);
                holder.tv_out_2v.setVisibility(View.VISIBLE);
                holder.tv_out_3v.setVisibility(View.VISIBLE);
                holder.tv_out_display_v.setVisibility(View.VISIBLE);
                holder.tv_display_enable.setVisibility(View.VISIBLE);

                holder.tv_line_1.setVisibility(View.VISIBLE);
                holder.tv_line_2.setVisibility(View.VISIBLE);

                holder.tv_out_wireless_v.setVisibility(View.VISIBLE);
                holder.tv_delay.setVisibility(View.VISIBLE);

                holder.tv_out_c1_v.setVisibility(View.VISIBLE);
                holder.tv_out_c2_v.setVisibility(View.VISIBLE);
                holder.tv_out_sms_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_1_v.setVisibility(View.VISIBLE);
                holder.tv_out_iot_2_v.setVisibility(View.VISIBLE);

                holder.tv_headlight.setVisibility(View.GONE);
                holder.tv_brake.setVisibility(View.GONE);
                holder.tv_indicator.setVisibility(View.GONE);
                holder.tv_tone.setVisibility(View.GONE);
                holder.tv_color.setVisibility(View.GONE);

                holder.tv_headlight_v.setVisibility(View.VISIBLE);
                holder.tv_brake_v.setVisibility(View.VISIBLE);
                holder.tv_indicator_v.setVisibility(View.VISIBLE);
                holder.tv_tone_v.setVisibility(View.VISIBLE);
                holder.tv_color_v.setVisibility(View.VISIBLE);

                holder.tv_left_motor_v.setVisibility(View.VISIBLE);
                holder.tv_right_motor_v.setVisibility(View.VISIBLE);
                holder.tv_mode_v.setVisibility(View.VISIBLE);


                holder.tv_in_condition_v.setText(list_input_combined_display.get(position));

                // row is read once per bind, and every field below decodes this copy. Each reset
                // branch builds a new string from row, not from array_output_value, and stores the
                // whole string back. When more than one output is reset in the same bind, the last
                // reset decides what array_output_value[position] holds. The row must be at least
                // 39 characters long, because ev_color reads index 38; a shorter row throws
                // StringIndexOutOfBoundsException.
                row=array_output_value[position];
                array_output_value[position]=row;

                // A counter character that is absent from list_counter_id (-1) and one that
                // matches its first entry (0) both count as no action.
                if(list_counter_id.indexOf(""+row.charAt(c1))==-1||list_counter_id.indexOf(""+row.charAt(c1))==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_c1.setVisibility(View.GONE);
                    }
                    holder.tv_out_c1_v.setText("do_nothing");
                    holder.tv_out_c1_v.setTextColor(Color.parseColor("#888888"));
                }else{
                    holder.tv_out_c1_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c1))));
                }

                if(list_counter_id.indexOf(""+row.charAt(c2))==-1||list_counter_id.indexOf(""+row.charAt(c2))==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_c2.setVisibility(View.GONE);
                    }
                    holder.tv_out_c2_v.setText("do_nothing");
                    holder.tv_out_c2_v.setTextColor(Color.parseColor("#888888"));
                }else{
                    holder.tv_out_c2_v.setText(list_counter_display.get(list_counter_id.indexOf(""+row.charAt(c2))));
                    holder.tv_out_c2_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // Index 0 of list_iot_data is the no-action entry. A character missing from the
                // list gives -1, which falls into the else branch and makes
                // list_iot_display.get(-1) throw.
                temp_int=list_iot_data.indexOf(""+row.charAt(iot_ch_1));
                if(temp_int==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_iot_1.setVisibility(View.GONE);
                    }
                    holder.tv_out_iot_1_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_iot_1_v.setText("do_nothing");
                }else{
                    holder.tv_out_iot_1_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                    holder.tv_out_iot_1_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                temp_int=list_iot_data.indexOf(""+row.charAt(iot_ch_2));
                if(temp_int==0){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_iot_2.setVisibility(View.GONE);
                    }
                    holder.tv_out_iot_2_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_iot_2_v.setText("do_nothing");
                }else{
                    holder.tv_out_iot_2_v.setText(list_iot_display.get(temp_int).replace('_',' '));
                    holder.tv_out_iot_2_v.setTextColor(Color.parseColor("#FFFFFF"));
                }

                // A '0' at wire_out+1 means no wireless output, whatever the type character says.
                // For type 'B', a value missing from list_iot_data leaves the text as it was. For
                // type 'I', the raw character is shown. Any other type sets only nothing.
                if(row.charAt(wire_out+1)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_bt.setVisibility(View.GONE);
                    }
                    holder.tv_out_wireless_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_wireless_v.setText("do_nothing");
                }else{
                    if(row.charAt(wire_out)=='B'){
                        holder.tv_out_wireless_v.setTextColor(Color.parseColor("#FFFFFF"));
                        temp_int=list_iot_data.indexOf(""+row.charAt(wire_out+1));
                        if(temp_int>=0){
                            holder.tv_out_wireless_v.setText(list_iot_display.get(temp_int));
                        }
                    }else if(row.charAt(wire_out)=='I'){
                        holder.tv_out_wireless_v.setText("IoT out "+row.charAt(wire_out+1));
                        holder.tv_out_wireless_v.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }

                if(row.charAt(display)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_display.setVisibility(View.GONE);
                    }
                    holder.tv_out_display_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_display_v.setText("do_nothing");
                    holder.tv_display_enable.setText("false");
                }else{
                    holder.tv_display_enable.setText("true");
                }
                // Both line ids are looked up even when the display flag is '0'. Each character
                // must be in list_display_id, because indexOf returns -1 and get(-1) throws
                // IndexOutOfBoundsException.
                temp_int=list_display_id.indexOf(""+row.charAt(display+1));
                st_temp=list_display_demo.get(temp_int);
                holder.tv_line_1.setText(st_temp);
                holder.tv_line_1.setTextColor(Color.parseColor("#FFFFFF"));

                temp_int=list_display_id.indexOf(""+row.charAt(display+2));
                st_temp=list_display_demo.get(temp_int);
                holder.tv_line_2.setText(st_temp);
                holder.tv_line_2.setTextColor(Color.parseColor("#FFFFFF"));

                // The loop digit is stored from zero and shown plus one, so '0' shows "1" and '9'
                // shows "10". A non-digit throws NumberFormatException.
                temp_int=Integer.parseInt(""+row.charAt(loop));
                holder.tv_loop_v.setText(""+(temp_int+1));



                //output
                if(row.charAt(op_1)!='0'){
                    holder.tv_out_1v.setTextColor(Color.parseColor("#FFFFFF"));
                    // "0000" means no component is on output 1. Any stored action is wiped to
                    // "0000" in array_output_value[position] instead of being shown.
                    if(value_out_1.equals("0000")){
                        StringBuilder  update_value=new StringBuilder(row);
                        update_value.setCharAt(op_1,'0');
                        update_value.setCharAt(op_1+1,'0');
                        update_value.setCharAt(op_1+2,'0');
                        update_value.setCharAt(op_1+3,'0');
                        array_output_value[position]=String.valueOf(update_value);

                        holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                        holder.tv_out_1v.setText("do_nothing( )");
                    }else{
                        // With a servo code ("0024"), only O, S, I, D, W and w are shown. The same
                        // codes under any other component are cleared to "0000" in
                        // array_output_value. T, P, d and i are the reverse: they are cleared
                        // under "0024" and shown under every other component.
                        if(row.charAt(op_1)=='O'){
                            if(value_out_1.equals("0024")) {
                                // 'O' reads only the last two characters: "O012" shows oscillate(
                                // 12 ), and the character at op_1+1 is ignored.
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("oscillate( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='S'){
                            if(value_out_1.equals("0024")){
                                // S, I, D and W read three digits after the letter, so "S090"
                                // shows angle( 90 ). A non-digit in those places throws
                                // NumberFormatException.
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("angle( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        } else if(row.charAt(op_1)=='I'){
                            if(value_out_1.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("increment( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='D'){
                            if(value_out_1.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("decrement( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='W'){
                            if(value_out_1.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+1)+row.charAt(op_1+2)+row.charAt(op_1+3));
                                holder.tv_out_1v.setText("scan( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='w'){
                            if(value_out_1.equals("0024")){
                                holder.tv_out_1v.setText("scan( off )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='T'){
                            if(value_out_1.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else{
                                // A single stored digit n maps to (n+1)*10 unless it is 0. So '1'
                                // gives 20, '4' gives 50 and '9' gives 100, while '0' stays 0 and
                                // 10 can never be shown. A non-digit here throws
                                // NumberFormatException.
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("invert( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_1)=='P'){
                            if(value_out_1.equals("0024")){
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("pwm( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_1)=='B'){
                            // 'B' is kept only when output 1 holds "0015". Its option is the last
                            // character: 'O' means no action, a digit is a scaled level, and any
                            // other character is a tone name shown as stored.
                            if(value_out_1.equals("0015")){
                                secondary_value=""+row.charAt(op_1+3);
                                secondary_value_ch=secondary_value.charAt(0);
                                if(secondary_value_ch=='O'){
                                    holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                    holder.tv_out_1v.setText("do_nothing( )");
                                }else if(secondary_value_ch>='0'&&secondary_value_ch<='9'){
                                    int enter_value=Integer.parseInt(""+secondary_value_ch);
                                    if(enter_value!=0){
                                        enter_value=(enter_value+1)*10;
                                    }
                                    holder.tv_out_1v.setText("pwm( "+enter_value+" )");
                                }else{
                                    holder.tv_out_1v.setText("play_tone( "+secondary_value+" )");
                                }
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_1)=='d'){
                            if(value_out_1.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("decrement( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_1)=='i'){
                            if(value_out_1.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_1,'0');
                                update_value.setCharAt(op_1+1,'0');
                                update_value.setCharAt(op_1+2,'0');
                                update_value.setCharAt(op_1+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_1v.setText("do_nothing( )");
                            }else {
                                int enter_value=Integer.parseInt(""+row.charAt(op_1+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_1v.setText("increment( "+enter_value+" )");
                            }
                        }else{
                            holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                            holder.tv_out_1v.setText("do_nothing( )");
                        }
                    }
                }else{
                    holder.tv_out_1v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_1v.setText("do_nothing( )");
                }

                if(row.charAt(op_2)!='0'){
                    holder.tv_out_2v.setTextColor(Color.parseColor("#FFFFFF"));
                    if(value_out_2.equals("0000")){
                        StringBuilder  update_value=new StringBuilder(row);
                        update_value.setCharAt(op_2,'0');
                        update_value.setCharAt(op_2+1,'0');
                        update_value.setCharAt(op_2+2,'0');
                        update_value.setCharAt(op_2+3,'0');
                        array_output_value[position]=String.valueOf(update_value);

                        holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                        holder.tv_out_2v.setText("do_nothing( )");
                    }else{

                        if(row.charAt(op_2)=='O'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("oscillate( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='S'){
                            if(value_out_2.equals("0024")){
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("angle( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='T'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("invert( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='I'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("increment( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='D'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("decrement( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='W'){
                            if(value_out_2.equals("0024")) {
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+1)+row.charAt(op_2+2)+row.charAt(op_2+3));
                                holder.tv_out_2v.setText("scan( "+enter_value+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='w'){
                            if(value_out_2.equals("0024")){
                                holder.tv_out_2v.setText("scan( off )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_2)=='P'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("pwm( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='i'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("increment( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='d'){
                            if(value_out_2.equals("0024")) {
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }else{
                                int enter_value=Integer.parseInt(""+row.charAt(op_2+3));
                                if(enter_value!=0){
                                    enter_value=(enter_value+1)*10;
                                }
                                holder.tv_out_2v.setText("decrement( "+enter_value+" )");
                            }
                        }else if(row.charAt(op_2)=='B'){
                            if(value_out_2.equals("0015")){
                                secondary_value=""+row.charAt(op_2+3);
                                secondary_value_ch=secondary_value.charAt(0);
                                if(secondary_value_ch=='O'){
                                    holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                    holder.tv_out_2v.setText("do_nothing( )");
                                }else if(secondary_value_ch>='0'&&secondary_value_ch<='9'){
                                    int enter_value=Integer.parseInt(""+secondary_value_ch);
                                    if(enter_value!=0){
                                        enter_value=(enter_value+1)*10;
                                    }
                                    // On output 2, a 'B' digit is shown as "% n" rather than pwm(
                                    // n ). It uses the same (n+1)*10 scaling, so '4' shows "% 50".
                                    holder.tv_out_2v.setText("% "+enter_value);
                                }else{
                                    holder.tv_out_2v.setText("play_tone( "+secondary_value+" )");
                                }
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_2,'0');
                                update_value.setCharAt(op_2+1,'0');
                                update_value.setCharAt(op_2+2,'0');
                                update_value.setCharAt(op_2+3,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_2v.setText("do_nothing( )");
                            }
                        }else{
                            holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                            holder.tv_out_2v.setText("do_nothing( )");
                        }
                    }
                }else{
                    holder.tv_out_2v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_2v.setText("do_nothing( )");
                }

                // Output 3 is three characters wide, so "000" means no component and only three
                // characters are cleared.
                if(row.charAt(op_3)!='0'){
                    holder.tv_out_3v.setTextColor(Color.parseColor("#FFFFFF"));
                    if(value_out_3.equals("000")){
                        StringBuilder  update_value=new StringBuilder(row);
                        update_value.setCharAt(op_3,'0');
                        update_value.setCharAt(op_3+1,'0');
                        update_value.setCharAt(op_3+2,'0');
                        array_output_value[position]=String.valueOf(update_value);

                        holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                        holder.tv_out_3v.setText("do_nothing( )");
                    }else{

                        // 'L' counts only with "020", and its last character indexes array_color:
                        // "L03" shows set_color( Yellow ). The middle character is not read. Any
                        // other first character leaves the text of tv_out_3v as it was, but still
                        // sets the white colour.
                        if(row.charAt(op_3)=='L'){
                            if(value_out_3.equals("020")){
                                int enter_value=Integer.parseInt(""+row.charAt(op_3+2));
                                holder.tv_out_3v.setText("set_color( "+array_color[enter_value]+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_3,'0');
                                update_value.setCharAt(op_3+1,'0');
                                update_value.setCharAt(op_3+2,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_3v.setText("do_nothing( )");
                            }
                        }else if(row.charAt(op_3)=='R'){
                            // The speed character at op_3+2 is printed before the direction
                            // character at op_3+1. So "R52" shows direction_speed( 2 , 5 ).
                            if(value_out_3.equals("025")){
                                holder.tv_out_3v.setText("direction_speed( "+
                                        row.charAt(op_3+2)+" , "+row.charAt(op_3+1)+" )");
                            }else{
                                StringBuilder  update_value=new StringBuilder(row);
                                update_value.setCharAt(op_3,'0');
                                update_value.setCharAt(op_3+1,'0');
                                update_value.setCharAt(op_3+2,'0');
                                array_output_value[position]=String.valueOf(update_value);

                                holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                                holder.tv_out_3v.setText("do_nothing( )");
                            }
                        }
                    }
                }else{
                    holder.tv_out_3v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_out_3v.setText("do_nothing( )");
                }


                //event
                holder.tv_headlight_v.setTextColor(Color.parseColor("#FFFFFF"));
                // Event characters are case-sensitive. Any character that is not listed shows
                // do_nothing and, in the collapsed "MAX" view, hides that event's row.
                if(row.charAt(ev_headlight)=='H'){
                    holder.tv_headlight_v.setText("High");
                }else if(row.charAt(ev_headlight)=='L'){
                    holder.tv_headlight_v.setText("Low");
                }else if(row.charAt(ev_headlight)=='O'){
                    holder.tv_headlight_v.setText("Off");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_headlight.setVisibility(View.GONE);
                    }
                    holder.tv_headlight_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_headlight_v.setText("do_nothing");
                }

                holder.tv_brake_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_brakelight)=='B'){
                    holder.tv_brake_v.setText("on");
                }else if(row.charAt(ev_brakelight)=='O'){
                    holder.tv_brake_v.setText("off");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_brake.setVisibility(View.GONE);
                    }
                    holder.tv_brake_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_brake_v.setText("do_nothing");
                }

                holder.tv_indicator_v.setTextColor(Color.parseColor("#FFFFFF"));
                // Lower-case 'l' and 'r' are the silent indicator variants, upper-case 'L' and 'R'
                // are the ones with sound, and 'H' is hazard.
                if(row.charAt(ev_indicator)=='l'){
                    holder.tv_indicator_v.setText("left_no_sound");
                }else if(row.charAt(ev_indicator)=='r'){
                    holder.tv_indicator_v.setText("right_no_sound");
                }else if(row.charAt(ev_indicator)=='L'){
                    holder.tv_indicator_v.setText("left_with_sound");
                }else if(row.charAt(ev_indicator)=='R'){
                    holder.tv_indicator_v.setText("right_with_sound");
                }else if(row.charAt(ev_indicator)=='H'){
                    holder.tv_indicator_v.setText("hazard");
                }else if(row.charAt(ev_indicator)=='O'){
                    holder.tv_indicator_v.setText("off");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_indicator.setVisibility(View.GONE);
                    }
                    holder.tv_indicator_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_indicator_v.setText("do_nothing");
                }

                holder.tv_tone_v.setTextColor(Color.parseColor("#FFFFFF"));
                // Only 'B' and 'O' are handled for tone. 'O' shows do_nothing rather than off, and
                // any other character keeps the previous text in white.
                if(row.charAt(ev_tone)=='B'){
                    holder.tv_tone_v.setText("on");
                }else if(row.charAt(ev_tone)=='O'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_tone.setVisibility(View.GONE);
                    }
                    holder.tv_tone_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_tone_v.setText("do_nothing");
                }



                holder.tv_left_motor_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_left_motor)=='F'){
                    holder.tv_left_motor_v.setText("forward");
                }else if(row.charAt(ev_left_motor)=='B'){
                    holder.tv_left_motor_v.setText("backward");
                }else if(row.charAt(ev_left_motor)=='S'){
                    holder.tv_left_motor_v.setText("stop");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_left_motor.setVisibility(View.GONE);
                    }
                    holder.tv_left_motor_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_left_motor_v.setText("do_nothing");
                }

                holder.tv_right_motor_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_right_motor)=='F'){
                    holder.tv_right_motor_v.setText("forward");
                }else if(row.charAt(ev_right_motor)=='B'){
                    holder.tv_right_motor_v.setText("backward");
                }else if(row.charAt(ev_right_motor)=='S'){
                    holder.tv_right_motor_v.setText("stop");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_right_motor.setVisibility(View.GONE);
                    }
                    holder.tv_right_motor_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_right_motor_v.setText("do_nothing");
                }

                holder.tv_mode_v.setTextColor(Color.parseColor("#FFFFFF"));
                if(row.charAt(ev_mode)=='E'){
                    holder.tv_mode_v.setText("eco");
                }else if(row.charAt(ev_mode)=='N'){
                    holder.tv_mode_v.setText("normal");
                }else if(row.charAt(ev_mode)=='S'){
                    holder.tv_mode_v.setText("sport");
                }else if(row.charAt(ev_mode)=='+'){
                    holder.tv_mode_v.setText("mode_up");
                }else if(row.charAt(ev_mode)=='-'){
                    holder.tv_mode_v.setText("mode_down");
                }else{
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_mode.setVisibility(View.GONE);
                    }
                    holder.tv_mode_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_mode_v.setText("do_nothing");
                }


                holder.tv_color_v.setTextColor(Color.parseColor("#FFFFFF"));
                // '0' means no colour event. Digits 1-9 index array_color and are shown in lower
                // case. A non-digit throws NumberFormatException.
                if(row.charAt(ev_color)=='0'){
                    if(bt_expand.getText().toString().trim().equals("MAX")){
                        holder.ll_ev_rgb.setVisibility(View.GONE);
                    }
                    holder.tv_color_v.setTextColor(Color.parseColor("#888888"));
                    holder.tv_color_v.setText("do_nothing");
                }else{
                    int enter_value=Integer.parseInt(""+row.charAt(ev_color));
                    holder.tv_color_v.setText(array_color[enter_value].toLowerCase());
                }

                // delay is two decimal digits counted in tenths. For example "25" shows 2.5, "05"
                // shows 0.5 and "00" shows 0.0. Characters that do not parse as a float throw
                // NumberFormatException.
                st_temp=""+row.charAt(delay)+ row.charAt(delay+1);

                temp_float=Float.parseFloat(st_temp) / 10;
                holder.tv_delay.setText(""+temp_float);


            }

            // Each listener captures the position of this bind. cur_pos and menu_active are set
            // before the menu method runs, so the shared state names the row being edited.
            holder.tv_loop_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    loop_menu(position);
                }
            });
            // c1_menu serves both counters: the second argument 1 selects c1 and 2 selects c2.
            holder.tv_out_c1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    c1_menu(position,1);
                }
            });
            holder.tv_out_iot_1_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    iot_ch_1_menu(position);

                }
            });
            holder.tv_out_iot_2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    iot_ch_2_menu(position);
                }
            });
            holder.tv_out_c2_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    c1_menu(position,2);
                }
            });
            holder.tv_out_wireless_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    wireless_menu(position);
                }
            });

            // Codes are checked in order: "0024" opens the servo menu, "0015" the buzzer menu, and
            // any other code except "0000" the generic output menu. These match the codes the
            // decoding above accepts for output 1.
            holder.tv_out_1v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    if(value_out_1.equals("0024")){
                        cur_pos=position;
                        servo_1_menu(position,1);

                    }else if(value_out_1.equals("0015")){
                        cur_pos=position;
                        buzzer_menu(position,1);
                    }else if(!value_out_1.equals("0000")){
                        cur_pos=position;
                        out_1_menu(position,1);
                    }else{
                        Toast.makeText(BakActivityCodePy.this, "Sorry! This component is not added", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.tv_headlight_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    headlight_menu(position);
                }
            });

            holder.tv_indicator_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    indicator_menu(position);
                }
            });

            holder.tv_brake_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    brakelight_menu(position);

                }
            });

            holder.tv_color_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    rgb_menu_ev(position);

                }
            });

            holder.tv_tone_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    // buzzer_menu mode 3 is the tone event; modes 1 and 2 are outputs 1 and 2.
                    buzzer_menu(position,3);
                }
            });

            holder.tv_left_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    left_motor_menu(position);
                }
            });
            holder.tv_right_motor_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    right_motor_menu(position);
                }
            });

            holder.tv_mode_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cur_pos=position;
                    menu_active=true;
                    mode_menu(position);
                }
            });

            // Output 2 uses the same code order as output 1, with 2 as the menu mode.
            holder.tv_out_2v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    if(value_out_2.equals("0024")) {
                        cur_pos=position;
                        menu_active=true;
                        servo_1_menu(position,2);

                    }else if(value_out_2.equals("0015")){
                        cur_pos=position;
                        menu_active=true;
                        buzzer_menu(position,2);

                    }else if(!value_out_2.equals("0000")){
                        cur_pos=position;
                        menu_active=true;
                        out_1_menu(position,2);

                    }else{
                        Toast.makeText(BakActivityCodePy.this, "Sorry! This component is not added", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Output 3 has menus only for "025" and "020"; any other code shows the toast.
            holder.tv_out_3v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    if(value_out_3.equals("025")){
                        cur_pos=position;
                        menu_active=true;
                        robot_menu(position);

                    }else if(value_out_3.equals("020")){
                        cur_pos=position;
                        menu_active=true;
                        rgb_menu(position);
                    }else{
                        Toast.makeText(BakActivityCodePy.this, "Sorry! This component is not added", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.tv_delay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    delay_menu(position);
                }
            });

            // The display value, the enable flag and both line views all open the same
            // display_menu for this row.
            holder.tv_out_display_v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

            holder.tv_display_enable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

            holder.tv_line_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

            holder.tv_line_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menu_active=true;
                    cur_pos=position;
                    display_menu(position);
                }
            });

        }


    }


}
