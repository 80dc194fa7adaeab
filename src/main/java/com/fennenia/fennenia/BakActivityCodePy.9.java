package com.fennenia.fennenia;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import org.json.JSONException;

public class BakActivityCodePy extends AppCompatActivity {
    CountDownTimer c;
    TextView tv_upload, tv_progress, tv_download;
    int counter = 0;
    ProgressBar progress_bar, progress_bar_up;
    ImageView iv_success, iv_success_up;
    int temp_int;
    int in_12_code = -1, distance_code = -1;
    String row_count = "", st_code = "", st_temp = "";
    MyAdapter myAdapter;
    AdapterBluetoothCondition adapterBluetoothCondition;
    AdapterVirtualCondition adapterVirtualCondition;
    RecyclerView rv_row, rv_added_bt_condition, rv_added_virtual_condition;
    ArrayList<String> list_virtual_input = new ArrayList<String>(), list_virtual_input_reverse_order = new ArrayList<String>(), list_bluetooth_input = new ArrayList<String>(), list_bluetooth_input_reverse_order = new ArrayList<String>(), list_quiz_input = new ArrayList<String>();
    ArrayList<String> list_input_value = new ArrayList<String>(), list_input_display = new ArrayList<String>();
    ArrayList<String> list_input_combined = new ArrayList<String>(), list_input_combined_display = new ArrayList<String>();
    ArrayList<String> list_input_1_2_value = new ArrayList<String>(), list_input_1_2_display = new ArrayList<String>();
    ArrayList<String> list_input_distance_value = new ArrayList<String>(), list_input_distance_display = new ArrayList<String>();




    public void decode_input_conditions() {
        int i;
        //in 1 2
        if (in_12_code == 0 || in_12_code == 3) {
            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (i = 0; i < 2; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        } else if (in_12_code == 6 || in_12_code == 11) {
            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            for (i = 0; i < 4; i++) {
                list_input_1_2_value.add(list_input_value.get(in_12_code + 1 + i));
                list_input_1_2_display.add(list_input_display.get(in_12_code + 1 + i));
            }
        }
        //in distance
        if (distance_code == 16) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 3; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 20) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 4; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 25) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 5; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 31) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 8; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        } else if (distance_code == 40) {
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            for (i = 0; i < 11; i++) {
                list_input_distance_value.add(list_input_value.get(distance_code + 1 + i));
                list_input_distance_display.add(list_input_display.get(distance_code + 1 + i));
            }
        }
        //virtual, bluetooth and quiz conditions, one row every 100 characters of the code
        if (st_code.length() > 1) {
            int index = 0;
            // row_count must parse as an integer. count - 1 rows are read, each 100 characters
            // after the previous, with the condition letter at offset 1 of each row. For example,
            // count 3 reads letters at index 1 and 101.
            int count = Integer.parseInt(row_count);
            for (i = 0; i < count - 1; i++) {
                char first_letter = st_code.charAt(index + 1);
                if (first_letter == 'C' || first_letter == '1' || first_letter == '2' || first_letter == 'T') {
                    // Virtual conditions keep 5 characters: the type letter plus four more, e.g.
                    // "1G025". st_code must reach index + 6 or substring throws.
                    list_virtual_input.add((st_code).substring(index + 1, index + 6));
                }
                if (first_letter == 'B' || first_letter == 'I' || first_letter == 'R') {
                    // Bluetooth and quiz conditions keep 2 characters: the type letter plus one
                    // data character.
                    list_bluetooth_input.add((st_code).substring(index + 1, index + 3));
                }
                if (first_letter == 'Q') {
                    list_quiz_input.add((st_code).substring(index + 1, index + 3));
                }
                index = index + 100;
            }
        }

        //page refresh
        update_input();
    }



    /**
     * Rebuilds the combined lists from scratch. Index 0 is a blank entry, then two fixed all-zero
     * rows, then 1/2, distance, virtual and bluetooth entries in that order. Value and display
     * lists are paired by index.
     */
    public void update_input() {
        list_input_combined.clear();
        list_input_combined_display.clear();
        list_input_combined.add("");
        list_input_combined_display.add("");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Start-up condition");

        list_input_combined.add("0000000000");
        list_input_combined_display.add("Default condition");

        if (list_input_1_2_value.size() > 0) {
            for (int i = 0; i < list_input_1_2_value.size(); i++) {
                list_input_combined.add(list_input_1_2_value.get(i));
                list_input_combined_display.add(list_input_1_2_display.get(i));
            }
        }

        if (list_input_distance_value.size() > 0) {
            for (int i = 0; i < list_input_distance_value.size(); i++) {
                list_input_combined.add(list_input_distance_value.get(i));
                list_input_combined_display.add(list_input_distance_display.get(i));
            }
        }

        if (list_virtual_input.size() > 0) {
            for (int i = 0; i < list_virtual_input.size(); i++) {
                // 5-character virtual code plus "00000" gives 10 characters, the same width as the
                // fixed rows.
                list_input_combined.add(list_virtual_input.get(i) + "00000");

                //counter_1_val
                if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'G') {
                    // A second letter of G, L or E prints >, < or ==, and the last three
                    // characters are shown as the value.
                    list_input_combined_display.add("counter_1_val > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_1_val < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '1' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_1_val == " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                //counter_2_val
                if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'G') {
                    list_input_combined_display.add("counter_2_val > " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'L') {
                    list_input_combined_display.add("counter_2_val < " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                } else if (list_virtual_input.get(i).charAt(0) == '2' && list_virtual_input.get(i).charAt(1) == 'E') {
                    list_input_combined_display.add("counter_2_val == " + list_virtual_input.get(i).charAt(2) + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4));
                }

                //time
                if (list_virtual_input.get(i).charAt(0) == 'C') {
                    // 'C' entries are two hour digits then two minute digits, so "C0730" shows
                    // time_HH == 07 and time_MM == 30.
                    list_input_combined_display.add("time_HH == " + (list_virtual_input.get(i).charAt(1)) + (list_virtual_input.get(i).charAt(2) + "  and  time_MM == " + list_virtual_input.get(i).charAt(3) + list_virtual_input.get(i).charAt(4)));
                }


            }

        }

        if (list_bluetooth_input.size() > 0) {
            for (int i = 0; i < list_bluetooth_input.size(); i++) {
                // 2-character bluetooth code plus 8 zeros gives 10 characters.
                list_input_combined.add(list_bluetooth_input.get(i) + "00000000");
                String data_prefix = "";
                if (list_bluetooth_input.get(i).charAt(0) == 'B') {
                    data_prefix = "bluetooth_data == ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'I') {
                    data_prefix = "iot_data == ";
                } else if (list_bluetooth_input.get(i).charAt(0) == 'R') {
                    data_prefix = "ir_remote_data == ";
                }

                list_input_combined_display.add(data_prefix + "\"" + list_bluetooth_input.get(i).charAt(1) + "\"");
            }

        }

        //quiz input
        Toast.makeText(this, ""+list_quiz_input, Toast.LENGTH_SHORT).show();
        // A quiz condition replaces everything else. The combined lists are rebuilt with only the
        // blank, start-up, default and quiz rows, and the other sources are cleared with both
        // codes reset to -1. Only the first quiz entry is used.
        if(list_quiz_input.size()>0){

            //clear list
            list_input_combined.clear();
            list_input_combined_display.clear();
            list_input_combined.add("");
            list_input_combined_display.add("");
            list_input_1_2_value.clear();
            list_input_1_2_display.clear();
            list_input_distance_value.clear();
            list_input_distance_display.clear();
            list_bluetooth_input.clear();
            in_12_code = -1;
            distance_code = -1;
            list_virtual_input.clear();
            list_virtual_input_reverse_order.clear();

            list_input_combined.add("0000000000");
            list_input_combined_display.add("Start-up condition");

            list_input_combined.add("0000000000");
            list_input_combined_display.add("Default condition");

            // The second character of the quiz code picks the label. Any other character keeps
            // whatever st_temp already held.
            if(list_quiz_input.get(0).charAt(1)=='1'){
                st_temp = "Quiz Add L1 : ";
            }else if(list_quiz_input.get(0).charAt(1)=='2'){
                st_temp = "Quiz Add L2 : ";
            }else if(list_quiz_input.get(0).charAt(1)=='3'){
                st_temp = "Quiz Sub : ";
            }else if(list_quiz_input.get(0).charAt(1)=='4'){
                st_temp = "Quiz Mul : ";
            }else if(list_quiz_input.get(0).charAt(1)=='5'){
                st_temp = "Quiz Random : ";
            }

            // 2-character quiz code, then T or F, then 7 zeros gives 10 characters.
            list_input_combined.add(list_quiz_input.get(0)+"T0000000");
            list_input_combined_display.add(st_temp + " true");
            list_input_combined.add(list_quiz_input.get(0)+"F0000000");
            list_input_combined_display.add(st_temp + " false");

        }

        // A new adapter is set so the rows are rebound from the rebuilt lists.
        myAdapter = new MyAdapter();
        rv_row.setAdapter(myAdapter);

    }


    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_code_py, parent, false);
            MyAdapter.MyViewHolder myViewHolder = new MyAdapter.MyViewHolder(v);
            return myViewHolder;
        }
    }



    public boolean internet_state() {
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
            // Either mobile or Wi-Fi being connected counts. If getNetworkInfo returns null for a
            // type, the NullPointerException is caught and the check reports connected.
            connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
        } catch (NullPointerException e) {
            connected = true;
        }
        return connected;
    }




    public void start_count_down() {

        tv_upload.setTextColor(Color.parseColor("#FF4F33"));
        tv_download.setTextColor(Color.parseColor("#CCCCCC"));

        tv_progress.setVisibility(View.GONE);
        progress_bar.setVisibility(View.INVISIBLE);
        iv_success_up.setVisibility(View.GONE);
        iv_success.setVisibility(View.GONE);

        progress_bar.setProgress(0);
        progress_bar_up.setProgress(0);
        counter = 0;


        // 2500 ms with 25 ms ticks gives about 100 ticks, stepping the upload bar toward 100.
        // onFinish sets 100 since ticks can be skipped.
        c = new CountDownTimer(2500, 25) {

            public void onTick(long millisUntilFinished) {
                counter++;
                progress_bar_up.setProgress(counter);
            }

            public void onFinish() {
                progress_bar_up.setProgress(100);
                iv_success_up.setVisibility(View.VISIBLE);
                // The download phase starts only once the upload phase finishes.
                start_count_down_2();
            }
        }.start();
    }



    public void start_count_down_2() {

        tv_download.setTextColor(Color.parseColor("#FF4F33"));
        tv_upload.setTextColor(Color.parseColor("#CCCCCC"));

        tv_progress.setVisibility(View.VISIBLE);
        progress_bar.setProgress(0);
        progress_bar.setVisibility(View.VISIBLE);
        counter = 0;

        // 300 ms ticks over 40 s. The bar and percent stop at counter 80 (about 24 s), the server
        // status is checked once at tick 81, and tick 130 (about 39 s) cancels the timer before
        // its own end, so onFinish does not run.
        c = new CountDownTimer(40000, 300) {
            public void onTick(long millisUntilFinished) {
                counter++;

                if (counter <= 80) {
                    progress_bar.setProgress(counter);
                    tv_progress.setText(String.valueOf(counter + "%"));
                }

                //checking response
                else if (counter == 81) {
                    //volley check server response
                    try {
                        volleyCodeStatus();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                else if(counter == 130){
                    // c holds this timer, since start_count_down_2 assigned it before start.
                    c.cancel();
                }


            }

            public void onFinish() {

            }
        }.start();
    }



    public void refresh_code(){

        hide_menu();
        rv_row.setVisibility(View.VISIBLE);
        // Reuses myAdapter, so update_input must have run first.
        myAdapter.notifyDataSetChanged();

    }







    public class AdapterVirtualCondition extends RecyclerView.Adapter<AdapterVirtualCondition.MyViewHolder> {
        @NonNull
        @Override
        public AdapterVirtualCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterVirtualCondition.MyViewHolder holder, int position) {
            holder.tv_title.setText(list_virtual_input_reverse_order.get(position));

            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //remove from both original and reverse list
                    st_temp = list_virtual_input_reverse_order.get(position);//reverse order in position
                    // indexOf returns the first equal entry, so with duplicates the first match is
                    // removed from the original list.
                    temp_int = list_virtual_input.indexOf(st_temp);//original order in index
                    list_virtual_input_reverse_order.remove(position);
                    list_virtual_input.remove(temp_int);
                    // A new adapter is set so the positions captured in click listeners are
                    // rebound after removal.
                    adapterVirtualCondition = new AdapterVirtualCondition();
                    rv_added_virtual_condition.setAdapter(adapterVirtualCondition);
                }
            });

        }

        @Override
        public int getItemCount() { return list_virtual_input_reverse_order.size(); }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title;
            Button bt_delete;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_title = itemView.findViewById(R.id.tv_title);
                bt_delete = itemView.findViewById(R.id.bt_delete);
            }
        }

    }



    public class AdapterBluetoothCondition extends RecyclerView.Adapter<AdapterBluetoothCondition.MyViewHolder> {
        @NonNull
        @Override
        public AdapterBluetoothCondition.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_virtual_input, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterBluetoothCondition.MyViewHolder holder, int position) {
            holder.tv_title.setText(list_bluetooth_input_reverse_order.get(position));
            holder.bt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //remove from both original and reverse list
                    st_temp = list_bluetooth_input_reverse_order.get(position);//reverse order in position
                    // indexOf returns the first equal entry, so with duplicates the first match is
                    // removed from the original list.
                    temp_int = list_bluetooth_input.indexOf(st_temp);//original order in index
                    list_bluetooth_input_reverse_order.remove(position);
                    list_bluetooth_input.remove(temp_int);
                    // A new adapter is set so the positions captured in click listeners are
                    // rebound after removal.
                    adapterBluetoothCondition = new AdapterBluetoothCondition();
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
                tv_title = itemView.findViewById(R.id.tv_title);
                bt_delete = itemView.findViewById(R.id.bt_delete);
            }
        }
    }
















}
