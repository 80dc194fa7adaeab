package com.fennenia.fennenia;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Set;

/**
 * Device picker opened by the Scan button of every Bluetooth remote. A tapped row saves its address
 * under DEVICE_ADDRESS in the "credential" preferences, where the remote reads it in onResume and
 * again on connect.
 */
public class BluetoothList extends AppCompatActivity {

    SharedPreferences sp;
    SharedPreferences.Editor et;
    Button bt_get_list, bt_settings;
    RecyclerView rv_bluetooth_list;
    /**
     * Filled side by side from the bonded set, so index i of both lists is the same device.
     */
    ArrayList<String> list_bt_name = new ArrayList<>();
    ArrayList<String> list_bt_address = new ArrayList<>();
    MyAdapter myAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetooth_list);
        sp = getSharedPreferences("credential", 0);
        bt_get_list = findViewById(R.id.bt_get_list);
        bt_settings = findViewById(R.id.bt_settings);
        rv_bluetooth_list = findViewById(R.id.rv_bluetooth_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BluetoothList.this, LinearLayoutManager.VERTICAL, false);
        rv_bluetooth_list.setLayoutManager(linearLayoutManager);

        bt_get_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get_bt_list();
            }
        });

        // New devices are paired in the system settings; only bonded devices are listed here.
        bt_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        });
    }

    /**
     * Lists the bonded devices. The remotes connect only to a bonded device whose getAddress()
     * equals the saved address, so the address is kept exactly as the adapter reports it.
     */
    void get_bt_list() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getApplicationContext(), "Device doesnt Support Bluetooth", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            // The list is not read now; Get List has to be pressed again once Bluetooth is on.
            Intent enableAdapter = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableAdapter, 0);
            return;
        }
        list_bt_name.clear();
        list_bt_address.clear();
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        if (bondedDevices.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please Pair the Device first", Toast.LENGTH_SHORT).show();
        } else {
            for (BluetoothDevice iterator : bondedDevices) {
                list_bt_name.add(iterator.getName());
                list_bt_address.add(iterator.getAddress());
            }
        }
        myAdapter = new MyAdapter();
        rv_bluetooth_list.setAdapter(myAdapter);
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = getLayoutInflater().inflate(R.layout.row_bt, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv_bt_name.setText(list_bt_name.get(position));
            holder.tv_bt_id.setText(list_bt_address.get(position));
            // commit writes synchronously, so the address is stored before the remote's onResume
            // reads it.
            holder.ll_bt_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et = sp.edit();
                    et.putString("DEVICE_ADDRESS", list_bt_address.get(position));
                    et.commit();
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list_bt_address.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout ll_bt_parent;
            public TextView tv_bt_name, tv_bt_id;

            public MyViewHolder(View itemView) {
                super(itemView);
                ll_bt_parent = itemView.findViewById(R.id.ll_bt_parent);
                tv_bt_name = itemView.findViewById(R.id.tv_bt_name);
                tv_bt_id = itemView.findViewById(R.id.tv_bt_id);
            }
        }
    }
}
