package com.fennenia.fennenia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class BakActivityCodePy extends AppCompatActivity {

    /**
     * This is hidden after every select or delete click, before decode_input_conditions runs.
     */
    LinearLayout ll_input_condition;

    /**
     * -1 means no in_12 header is chosen. Otherwise this holds the adapter position (0, 3, 6 or
     * 11) of the chosen header.
     */
    int in_12_code = -1;
    /**
     * -1 means no distance header is chosen. Otherwise this holds one of 16, 20, 25, 31 or 40.
     */
    int distance_code = -1;

    /**
     * value_in_1 and value_in_2 are compared against "00" when binding, to decide between freeze
     * and select on the in_12 headers.
     */
    String value_in_1 = "00";
    String value_in_2 = "00";
    /**
     * Only "0002" unlocks selection of the distance headers.
     */
    String value_in_3 = "0000";

    /**
     * These are the rows of the condition picker. Header rows are recognised only by their index,
     * so entries must keep a fixed order.
     */
    ArrayList<String> list_input_display = new ArrayList<String>();

    ArrayList<String> list_input_combined = new ArrayList<String>();

    /**
     * The in_12 value and display lists are cleared together with in_12_code when an in_12 header
     * is deleted.
     */
    ArrayList<String> list_input_1_2_value = new ArrayList<String>();
    ArrayList<String> list_input_1_2_display = new ArrayList<String>();
    /**
     * The distance value and display lists are cleared together with distance_code when a distance
     * header is deleted.
     */
    ArrayList<String> list_input_distance_value = new ArrayList<String>();
    ArrayList<String> list_input_distance_display = new ArrayList<String>();

    /**
     * This adapter shows list_input_display and lets the user pick or remove one in_12 header and
     * one distance header.
     */
    public class AdapterInputCondition extends RecyclerView.Adapter<AdapterInputCondition.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed so the row's layout params are resolved. attachToRoot is false
            // because RecyclerView adds the view itself.
            View view = getLayoutInflater().inflate(R.layout.row_input_condition, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // Both views get the same text. Header rows show it through ll_title and all other
            // rows through tv_value.
            holder.tv_title.setText(list_input_display.get(position));
            holder.tv_value.setText(list_input_display.get(position));

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows 0, 3, 6 and 11 are the headers of the in_12 group, so deleting any one
                    // of them drops the whole in_12 choice, not just that row. These indices must
                    // match the order in which list_input_display is filled.
                    if(position == 0 || position == 3 || position == 6 || position == 11) {
                        list_input_1_2_value.clear();
                        list_input_1_2_display.clear();

                        in_12_code = -1;
                    }

                    // Rows 16, 20, 25, 31 and 40 are the headers of the distance group. Deleting
                    // any of them clears both distance lists and returns distance_code to "none".
                    if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                        list_input_distance_display.clear();
                        list_input_distance_value.clear();

                        distance_code = -1;
                    }

                    // The panel is closed first, then decode_input_conditions runs with the
                    // cleared state.
                    ll_input_condition.setVisibility(View.GONE);

                    decode_input_conditions();
                }
            });

            // Delete is shown only on the header row whose position is stored in in_12_code or
            // distance_code. With both at -1, no row shows it.
            if(in_12_code == position || distance_code == position) {
                holder.bt_delete.setVisibility(View.VISIBLE);
            } else {
                holder.bt_delete.setVisibility(View.GONE);
            }

            // The in_12 headers stay frozen while both value_in_1 and value_in_2 are still "00".
            // Select becomes available once either one differs. Non-header rows are not touched
            // here.
            if (value_in_1.equals("00") && value_in_2.equals("00")) {
                if(position == 0 || position == 3 || position == 6 || position == 11) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else {
                if (position == 0 || position == 3 || position == 6 || position == 11) {
                    holder.bt_freeze.setVisibility(View.GONE);
                    holder.bt_select.setVisibility(View.VISIBLE);
                }
            }

            // The distance headers can be selected only when value_in_3 is exactly "0002". Any
            // other value, including the default "0000", shows freeze instead.
            if(!value_in_3.equals("0002")) {
                if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                    holder.bt_freeze.setVisibility(View.VISIBLE);
                    holder.bt_select.setVisibility(View.GONE);
                }
            } else {
                if (value_in_3.equals("0002")) {
                    if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40) {
                        holder.bt_freeze.setVisibility(View.GONE);
                        holder.bt_select.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Header rows show the title block with its buttons. Every other row shows only the
            // plain value text.
            if (position == 0 || position == 3 || position == 6 || position == 11) {
                holder.ll_title.setVisibility(View.VISIBLE);
                holder.tv_value.setVisibility(View.GONE);
            } else {
                if(position == 16 || position == 20 || position == 25 || position == 31 || position == 40){
                    holder.ll_title.setVisibility(View.VISIBLE);
                    holder.tv_value.setVisibility(View.GONE);
                } else {
                    holder.ll_title.setVisibility(View.GONE);
                    holder.tv_value.setVisibility(View.VISIBLE);
                }
            }

            // This handler keeps the position from bind time, so it records the row index as it
            // was when the row was last bound. Only the header indices change state; a click on
            // any other row still hides the panel and re-runs decode_input_conditions.
            holder.bt_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position == 0 || position == 3) {
                        in_12_code = position;
                    } else {
                        if (position == 6 || position == 11) {
                            in_12_code = position;
                        } else {
                            if(position == 16) {
                                distance_code = position;
                            } else {
                                if(position == 20) {
                                    distance_code = position;
                                } else {
                                    if(position == 25) {
                                        distance_code = position;
                                    } else {
                                        if(position == 31) {
                                            distance_code = position;
                                        } else {
                                            if(position == 40) {
                                                distance_code = position;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ll_input_condition.setVisibility(View.GONE);

                    decode_input_conditions();
                }
            });
        }

        @Override
        public int getItemCount() {
            // There is one row per entry in list_input_display. An empty list shows nothing, and
            // no header logic runs.
            return list_input_display.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tv_title, tv_value;
            LinearLayout ll_title;
            Button bt_select, bt_freeze, bt_delete;

            /**
             * The views are looked up once per holder so that binding does not search the layout
             * again. findViewById returns null for any id that is missing from the inflated row.
             */
            public MyViewHolder(View itemView) {
                super(itemView);

                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_value = (TextView) itemView.findViewById(R.id.tv_value);
                ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
                bt_select = (Button) itemView.findViewById(R.id.bt_select);
                bt_freeze = (Button) itemView.findViewById(R.id.bt_freeze);
                bt_delete = (Button) itemView.findViewById(R.id.bt_delete);
            }
        }
    }

    /**
     * This adapter lists the entries of list_input_combined.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public int getItemCount() {
            // The row count follows list_input_combined, so that list must be changed before the
            // adapter is notified.
            return list_input_combined.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            LinearLayout ll_while, ll_import, ll_read_input, ll_function, ll_for_loop, ll_expand_bt;
            TextView tv_function, tv_function_comment, tv_expand;
            LinearLayout ll_expand, ll_parent_c_pgm;

            LinearLayout ll_loop;
            TextView tv_loop, tv_loop_v;

            LinearLayout ll_out_iot_1;
            TextView tv_out_iot_1, tv_out_iot_1_v;
            LinearLayout ll_out_iot_2;
            TextView tv_out_iot_2, tv_out_iot_2_v;

            LinearLayout ll_parent;

            TextView tv_input, tv_output, tv_ev_engine;
            LinearLayout ll_in_condition;
            LinearLayout ll_out_1, ll_out_2, ll_out_3, ll_out_display, ll_out_wireless, ll_out_c1, ll_out_c2, ll_out_sms;
            Button bt_input_condition;
            TextView tv_out_1, tv_out_2, tv_out_3, tv_out_display, tv_out_wireless, tv_delay_title, tv_out_c1, tv_out_c2, tv_out_sms;
            TextView tv_in_condition_v, tv_out_1v, tv_out_2v, tv_out_3v, tv_out_display_v, tv_display_enable, tv_line_1, tv_line_2, tv_out_wireless_v, tv_delay, tv_out_c1_v, tv_out_c2_v, tv_out_sms_v;
            TextView tv_headlight, tv_brake, tv_indicator, tv_tone, tv_color;
            TextView tv_headlight_v, tv_brake_v, tv_indicator_v, tv_tone_v, tv_color_v;
            LinearLayout ll_ev_headlight, ll_ev_brake, ll_ev_indicator, ll_ev_tone, ll_ev_rgb, ll_ev_left_motor, ll_ev_right_motor, ll_ev_mode;
            TextView tv_left_motor_v, tv_right_motor_v, tv_mode_v;
            LinearLayout ll_bt, ll_c1, ll_c2, ll_sms, ll_iot_1, ll_iot_2, ll_display;

            /**
             * Every id here must exist in the row layout this holder is built from. Otherwise the
             * field is null and the first use of it throws.
             */
            public MyViewHolder(View itemView) {
                super(itemView);

                ll_while = (LinearLayout) itemView.findViewById(R.id.ll_while);

                ll_import = (LinearLayout) itemView.findViewById(R.id.ll_import);

                ll_read_input = (LinearLayout) itemView.findViewById(R.id.ll_read_input);

                ll_function = (LinearLayout) itemView.findViewById(R.id.ll_function);
                tv_function = (TextView) itemView.findViewById(R.id.tv_function);
                tv_function_comment = (TextView) itemView.findViewById(R.id.tv_function_comment);

                ll_for_loop = (LinearLayout) itemView.findViewById(R.id.ll_for_loop);

                tv_expand = (TextView) itemView.findViewById(R.id.tv_expand);
                ll_expand = (LinearLayout) itemView.findViewById(R.id.ll_expand);
                ll_expand_bt = (LinearLayout) itemView.findViewById(R.id.ll_expand_bt);

                ll_parent_c_pgm = (LinearLayout) itemView.findViewById(R.id.ll_parent_c_pgm);

                ll_loop = (LinearLayout) itemView.findViewById(R.id.ll_loop);
                tv_loop = (TextView) itemView.findViewById(R.id.tv_loop);
                tv_loop_v = (TextView) itemView.findViewById(R.id.tv_loop_v);

                ll_out_iot_1 = (LinearLayout) itemView.findViewById(R.id.ll_out_iot_1);
                tv_out_iot_1 = (TextView) itemView.findViewById(R.id.tv_out_iot_1);
                tv_out_iot_1_v = (TextView) itemView.findViewById(R.id.tv_out_iot_1_v);

                ll_out_iot_2 = (LinearLayout) itemView.findViewById(R.id.ll_out_iot_2);
                tv_out_iot_2 = (TextView) itemView.findViewById(R.id.tv_out_iot_2);
                tv_out_iot_2_v = (TextView) itemView.findViewById(R.id.tv_out_iot_2_v);

                ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);

                tv_input = (TextView) itemView.findViewById(R.id.tv_input);
                tv_output = (TextView) itemView.findViewById(R.id.tv_output);
                tv_ev_engine = (TextView) itemView.findViewById(R.id.tv_ev_engine);

                ll_in_condition = (LinearLayout) itemView.findViewById(R.id.ll_in_condition);

                ll_out_1 = (LinearLayout) itemView.findViewById(R.id.ll_out_1);
                ll_out_2 = (LinearLayout) itemView.findViewById(R.id.ll_out_2);
                ll_out_3 = (LinearLayout) itemView.findViewById(R.id.ll_out_3);
                ll_out_display = (LinearLayout) itemView.findViewById(R.id.ll_out_display);
                ll_out_wireless = (LinearLayout) itemView.findViewById(R.id.ll_out_wireless);
                ll_out_c1 = (LinearLayout) itemView.findViewById(R.id.ll_out_c1);
                ll_out_c2 = (LinearLayout) itemView.findViewById(R.id.ll_out_c2);
                ll_out_sms = (LinearLayout) itemView.findViewById(R.id.ll_out_sms);

                bt_input_condition = (Button) itemView.findViewById(R.id.bt_input_condition);

                tv_out_1 = (TextView) itemView.findViewById(R.id.tv_out_1);
                tv_out_2 = (TextView) itemView.findViewById(R.id.tv_out_2);
                tv_out_3 = (TextView) itemView.findViewById(R.id.tv_out_3);
                tv_out_display = (TextView) itemView.findViewById(R.id.tv_out_display);
                tv_out_wireless = (TextView) itemView.findViewById(R.id.tv_out_wireless);
                tv_delay_title = (TextView) itemView.findViewById(R.id.tv_delay_title);
                tv_out_c1 = (TextView) itemView.findViewById(R.id.tv_out_c1);
                tv_out_c2 = (TextView) itemView.findViewById(R.id.tv_out_c2);
                tv_out_sms = (TextView) itemView.findViewById(R.id.tv_out_sms);

                tv_in_condition_v = (TextView) itemView.findViewById(R.id.tv_in_condition_v);
                tv_out_1v = (TextView) itemView.findViewById(R.id.tv_out_1v);
                tv_out_2v = (TextView) itemView.findViewById(R.id.tv_out_2v);
                tv_out_3v = (TextView) itemView.findViewById(R.id.tv_out_3v);
                tv_out_display_v = (TextView) itemView.findViewById(R.id.tv_out_display_v);
                tv_display_enable = (TextView) itemView.findViewById(R.id.tv_display_enable);
                tv_line_1 = (TextView) itemView.findViewById(R.id.tv_line_1);
                tv_line_2 = (TextView) itemView.findViewById(R.id.tv_line_2);
                tv_out_wireless_v = (TextView) itemView.findViewById(R.id.tv_out_wireless_v);
                tv_delay = (TextView) itemView.findViewById(R.id.tv_delay);
                tv_out_c1_v = (TextView) itemView.findViewById(R.id.tv_out_c1_v);
                tv_out_c2_v = (TextView) itemView.findViewById(R.id.tv_out_c2_v);
                tv_out_sms_v = (TextView) itemView.findViewById(R.id.tv_out_sms_v);

                tv_headlight = (TextView) itemView.findViewById(R.id.tv_headlight);
                tv_brake = (TextView) itemView.findViewById(R.id.tv_brake);
                tv_indicator = (TextView) itemView.findViewById(R.id.tv_indicator);
                tv_tone = (TextView) itemView.findViewById(R.id.tv_tone);
                tv_color = (TextView) itemView.findViewById(R.id.tv_color);

                tv_headlight_v = (TextView) itemView.findViewById(R.id.tv_headlight_v);
                tv_brake_v = (TextView) itemView.findViewById(R.id.tv_brake_v);
                tv_indicator_v = (TextView) itemView.findViewById(R.id.tv_indicator_v);
                tv_tone_v = (TextView) itemView.findViewById(R.id.tv_tone_v);
                tv_color_v = (TextView) itemView.findViewById(R.id.tv_color_v);

                ll_ev_headlight = (LinearLayout) itemView.findViewById(R.id.ll_ev_headlight);
                ll_ev_brake = (LinearLayout) itemView.findViewById(R.id.ll_ev_brake);
                ll_ev_indicator = (LinearLayout) itemView.findViewById(R.id.ll_ev_indicator);
                ll_ev_tone = (LinearLayout) itemView.findViewById(R.id.ll_ev_tone);
                ll_ev_rgb = (LinearLayout) itemView.findViewById(R.id.ll_ev_rgb);
                ll_ev_left_motor = (LinearLayout) itemView.findViewById(R.id.ll_ev_left_motor);
                ll_ev_right_motor = (LinearLayout) itemView.findViewById(R.id.ll_ev_right_motor);
                ll_ev_mode = (LinearLayout) itemView.findViewById(R.id.ll_ev_mode);

                tv_left_motor_v = (TextView) itemView.findViewById(R.id.tv_left_motor_v);
                tv_right_motor_v = (TextView) itemView.findViewById(R.id.tv_right_motor_v);
                tv_mode_v = (TextView) itemView.findViewById(R.id.tv_mode_v);

                ll_bt = (LinearLayout) itemView.findViewById(R.id.ll_bt);
                ll_c1 = (LinearLayout) itemView.findViewById(R.id.ll_c1);
                ll_c2 = (LinearLayout) itemView.findViewById(R.id.ll_c2);
                ll_sms = (LinearLayout) itemView.findViewById(R.id.ll_sms);
                ll_iot_1 = (LinearLayout) itemView.findViewById(R.id.ll_iot_1);
                ll_iot_2 = (LinearLayout) itemView.findViewById(R.id.ll_iot_2);
                ll_display = (LinearLayout) itemView.findViewById(R.id.ll_display);
            }
        }
    }
}
