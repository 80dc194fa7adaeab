package com.fennenia.fennenia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ActivityCodeSpace extends AppCompatActivity implements UsbPermissionReceiver.UsbPermissionListener {
    LinearLayout ll_input_condition;
    /**
     * -1 means no input 1/2 condition is selected. Otherwise this holds the adapter position of
     * the chosen header row (0, 3, 6 or 11).
     */
    int in_12_code = -1;
    /**
     * -1 means no distance condition is selected. Otherwise this holds the position of the chosen
     * distance header (16, 20, 25, 31 or 40).
     */
    int distance_code = -1;
    /**
     * The "00" and "0000" defaults are compared as strings when binding to decide whether header
     * rows can be selected.
     */
    String value_in_1 = "00";
    String value_in_2 = "00";
    String value_in_3 = "0000";
    /**
     * Set on every select or delete click, even one that changes no code.
     */
    boolean project_modified = false;
    ArrayList<String> list_input_display = new ArrayList<>();
    ArrayList<String> list_input_combined = new ArrayList<>();
    ArrayList<String> list_input_1_2_value = new ArrayList<>();
    ArrayList<String> list_input_1_2_display = new ArrayList<>();
    ArrayList<String> list_input_distance_value = new ArrayList<>();
    ArrayList<String> list_input_distance_display = new ArrayList<>();
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public int getItemCount() {
            // This adapter's row count follows list_input_combined, not the condition lists.
            return list_input_combined.size();

        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            LinearLayout ll_out_sms;
            TextView tv_out_sms, tv_out_sms_v;
            TextView tv_input, tv_output, tv_project_info, tv_in_condition_v;
            LinearLayout ll_out_1, ll_out_2, ll_out_3, ll_out_display, ll_out_wireless, ll_out_c1, ll_out_c2, ll_out_custom_msg, ll_in_condition, ll_loop, ll_ev_menu;
            TextView tv_ev_engine, tv_loop, tv_loop_v, tv_out_iot_1, tv_out_iot_1_v, tv_out_iot_2, tv_out_iot_2_v, tv_left_motor, tv_left_motor_v, tv_right_motor, tv_right_motor_v, tv_mode, tv_mode_v;
            LinearLayout ll_parent, ll_bot, ll_bot_speed, ll_out_iot_1, ll_out_iot_2;
            TextView tv_out_1, tv_out_2, tv_out_3, tv_bot, tv_bot_speed, tv_out_display, tv_out_wireless, tv_out_c1, tv_out_c2, tv_custom_msg, tv_delay_title;
            TextView tv_out_1v, tv_out_2v, tv_out_3v, tv_bot_v, tv_bot_speed_v, tv_out_display_v, tv_out_wireless_v, tv_out_c1_v, tv_out_c2_v, tv_custom_msg_v, tv_delay;
            Button bt_input_condition;
            TextView tv_headlight, tv_brake, tv_indicator, tv_tone, tv_color, tv_headlight_v, tv_brake_v, tv_indicator_v, tv_tone_v, tv_color_v;

            /**
             * All child views are looked up once per holder, so binding a recycled row needs no
             * further findViewById calls.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                ll_loop = itemView.findViewById(R.id.ll_loop);
                tv_loop = itemView.findViewById(R.id.tv_loop);
                tv_loop_v = itemView.findViewById(R.id.tv_loop_v);
                ll_out_iot_1 = itemView.findViewById(R.id.ll_out_iot_1);
                tv_out_iot_1 = itemView.findViewById(R.id.tv_out_iot_1);
                tv_out_iot_1_v = itemView.findViewById(R.id.tv_out_iot_1_v);
                ll_out_iot_2 = itemView.findViewById(R.id.ll_out_iot_2);
                tv_out_iot_2 = itemView.findViewById(R.id.tv_out_iot_2);
                tv_out_iot_2_v = itemView.findViewById(R.id.tv_out_iot_2_v);
                tv_left_motor = itemView.findViewById(R.id.tv_left_motor);
                tv_left_motor_v = itemView.findViewById(R.id.tv_left_motor_v);
                tv_right_motor = itemView.findViewById(R.id.tv_right_motor);
                tv_right_motor_v = itemView.findViewById(R.id.tv_right_motor_v);
                tv_mode = itemView.findViewById(R.id.tv_mode);
                tv_mode_v = itemView.findViewById(R.id.tv_mode_v);

                ll_parent = itemView.findViewById(R.id.ll_parent);
                tv_input = itemView.findViewById(R.id.tv_input);
                tv_output = itemView.findViewById(R.id.tv_output);
                tv_ev_engine = itemView.findViewById(R.id.tv_ev_engine);
                ll_in_condition = itemView.findViewById(R.id.ll_in_condition);

                ll_out_1 = itemView.findViewById(R.id.ll_out_1);
                ll_out_2 = itemView.findViewById(R.id.ll_out_2);
                ll_out_3 = itemView.findViewById(R.id.ll_out_3);
                ll_bot = itemView.findViewById(R.id.ll_bot);
                ll_bot_speed = itemView.findViewById(R.id.ll_bot_speed);
                ll_out_display = itemView.findViewById(R.id.ll_out_display);
                ll_out_wireless = itemView.findViewById(R.id.ll_out_wireless);
                ll_out_c1 = itemView.findViewById(R.id.ll_out_c1);
                ll_out_c2 = itemView.findViewById(R.id.ll_out_c2);
                bt_input_condition = itemView.findViewById(R.id.bt_input_condition);

                tv_out_1 = itemView.findViewById(R.id.tv_out_1);
                tv_out_2 = itemView.findViewById(R.id.tv_out_2);
                tv_out_3 = itemView.findViewById(R.id.tv_out_3);

                tv_bot = itemView.findViewById(R.id.tv_bot);
                tv_bot_speed = itemView.findViewById(R.id.tv_bot_speed);
                tv_out_display = itemView.findViewById(R.id.tv_out_display);
                tv_out_wireless = itemView.findViewById(R.id.tv_out_wireless);

                tv_delay_title = itemView.findViewById(R.id.tv_delay_title);

                tv_out_c1 = itemView.findViewById(R.id.tv_out_c1);
                tv_out_c2 = itemView.findViewById(R.id.tv_out_c2);
                tv_custom_msg = itemView.findViewById(R.id.tv_custom_msg);

                tv_in_condition_v = itemView.findViewById(R.id.tv_in_condition_v);
                tv_out_1v = itemView.findViewById(R.id.tv_out_1v);
                tv_out_2v = itemView.findViewById(R.id.tv_out_2v);
                tv_out_3v = itemView.findViewById(R.id.tv_out_3v);

                tv_bot_v = itemView.findViewById(R.id.tv_bot_v);
                tv_bot_speed_v = itemView.findViewById(R.id.tv_bot_speed_v);
                tv_out_display_v = itemView.findViewById(R.id.tv_out_display_v);
                tv_out_wireless_v = itemView.findViewById(R.id.tv_out_wireless_v);
                tv_delay = itemView.findViewById(R.id.tv_delay);
                tv_out_c1_v = itemView.findViewById(R.id.tv_out_c1_v);
                tv_out_c2_v = itemView.findViewById(R.id.tv_out_c2_v);
                tv_custom_msg_v = itemView.findViewById(R.id.tv_custom_msg_v);

                tv_headlight = itemView.findViewById(R.id.tv_headlight);
                tv_brake = itemView.findViewById(R.id.tv_brake);
                tv_indicator = itemView.findViewById(R.id.tv_indicator);
                tv_tone = itemView.findViewById(R.id.tv_tone);
                tv_color = itemView.findViewById(R.id.tv_color);

                tv_headlight_v = itemView.findViewById(R.id.tv_headlight_v);
                tv_brake_v = itemView.findViewById(R.id.tv_brake_v);
                tv_indicator_v = itemView.findViewById(R.id.tv_indicator_v);
                tv_tone_v = itemView.findViewById(R.id.tv_tone_v);
                tv_color_v = itemView.findViewById(R.id.tv_color_v);

                ll_ev_menu = itemView.findViewById(R.id.ll_ev_menu);

                ll_out_custom_msg = itemView.findViewById(R.id.ll_out_custom_msg);
                tv_project_info = itemView.findViewById(R.id.tv_project_info);
            }
        }
    }

    public class AdapterInputCondition extends RecyclerView.Adapter<AdapterInputCondition.MyViewHolder> {

        @Override
        public int getItemCount() {
            // One row per entry in list_input_display, headers and values alike. The fixed header
            // positions depend on this list's layout.
            return list_input_display.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title, tv_value;
            LinearLayout ll_title;
            Button bt_select, bt_freeze, bt_delete;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                tv_value = itemView.findViewById(R.id.tv_value);
                ll_title = itemView.findViewById(R.id.ll_title);
                bt_select = itemView.findViewById(R.id.bt_select);
                bt_freeze = itemView.findViewById(R.id.bt_freeze);
                bt_delete = itemView.findViewById(R.id.bt_delete);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the row's layout params resolve against it.
            View view = getLayoutInflater().inflate(R.layout.row_input_condition, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        // Rows 0, 3, 6 and 11 head the input 1/2 conditions; rows 16, 20, 25, 31 and 40 head the distance conditions.
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.tv_title.setText(list_input_display.get(position));
            // Both views get the same text. The visibility block below decides whether a row shows
            // it as a title or as a value.
            holder.tv_value.setText(list_input_display.get(position));
            // The listener captures the position from bind time. The hard-coded header positions
            // assume the rows in list_input_display keep a fixed order. If the list changes, these
            // checks must change with them.
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    project_modified = true;
                    // Deleting a 1/2 header clears only the 1/2 lists and code, and leaves any
                    // distance selection in place. The reverse holds for the distance block below.
                    if (position == 0 || position == 3 || position == 6 || position == 11) {
                        list_input_1_2_value.clear();
                        list_input_1_2_display.clear();
                        in_12_code = -1;
                    }
                    if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                        list_input_distance_display.clear();
                        list_input_distance_value.clear();
                        distance_code = -1;

                    }
                    // The condition panel is hidden before decode_input_conditions runs. This
                    // happens after every delete click, header or not.
                    ll_input_condition.setVisibility(View.GONE);
                    decode_input_conditions();
                }
            });
            // Delete shows only on the row whose position matches a stored code. The select
            // handler only ever stores header positions, so in practice only a selected header row
            // can show its delete button.
            if (in_12_code == position || distance_code == position) {
                holder.bt_delete.setVisibility(View.VISIBLE);
            } else {
                holder.bt_delete.setVisibility(View.GONE);
            }
            // Input 1/2 headers stay frozen while both value_in_1 and value_in_2 are still "00".
            // Once either differs, they become selectable. Non-header rows are not touched here.
            if (value_in_1.equals("00") && value_in_2.equals("00")) {
                if (position == 0 || position == 3 || position == 6 || position == 11) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else if (position == 0 || position == 3 || position == 6 || position == 11) {
                holder.bt_freeze.setVisibility(View.GONE);
                holder.bt_select.setVisibility(View.VISIBLE);
            }

            // Distance headers are selectable only when value_in_3 is exactly "0002" and are
            // frozen for every other value, including the "0000" default.
            if (!value_in_3.equals("0002")) {
                if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else if (value_in_3.equals("0002")) {
                if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                    holder.bt_freeze.setVisibility(View.GONE);
                    holder.bt_select.setVisibility(View.VISIBLE);
                }
            }

            // Header rows show the title line with its buttons. All other rows show only the value
            // text, so their buttons are never visible.
            if (position == 0 || position == 3 || position == 6 || position == 11) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.tv_value.setVisibility(View.GONE);
            } else if (position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.tv_value.setVisibility(View.GONE);
            } else {
                holder.ll_title.setVisibility(View.GONE);
                holder.tv_value.setVisibility(View.VISIBLE);
            }

            // The 1/2 code and the distance code are stored separately, so one of each can be
            // active at once. Selecting another header in the same group replaces the earlier
            // choice.
            holder.bt_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    project_modified = true;
                    if (position == 0 || position == 3) {
                        in_12_code = position;
                    } else if (position == 6 || position == 11) {
                        in_12_code = position;
                    } else if (position == 16) {
                        distance_code = position;
                    } else if (position == 20) {
                        distance_code = position;
                    } else if (position == 25) {
                        distance_code = position;
                    } else if (position == 31) {
                        distance_code = position;
                    } else if (position == 40) {
                        distance_code = position;
                    }
                    // Same ordering as delete: hide the panel, then decode with the updated codes.
                    ll_input_condition.setVisibility(View.GONE);
                    decode_input_conditions();
                }
            });
        }
    }


}
