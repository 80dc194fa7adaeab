/*
 * Checks the device list screen. With the connect permission granted and the adapter enabled, it
 * shows one row per bonded device with name and address. Tapping a row stores that address under
 * DEVICE_ADDRESS in the credential preferences and finishes the screen. The adapter's bonded set
 * is faked through Robolectric shadows before the activity is built.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class BluetoothListTest {

    @Test
    public void listsBondedDevicesAndStoresTappedAddress() {
        // The permission is granted first, so listing bonded devices is not stopped by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice hc05 = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(hc05).setName("HC-05");
        BluetoothDevice robot = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
        shadowOf(robot).setName("Robot");
        // A HashSet has no order, so the test later finds the row by its address instead of by
        // position.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(hc05, robot)));

        BluetoothList activity = Robolectric.buildActivity(BluetoothList.class).setup().get();
        activity.findViewById(R.id.bt_get_list).performClick();
        // Idling the main looper runs any work the button posted before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = activity.findViewById(R.id.rv_bluetooth_list);
        // A RecyclerView creates no child views until it is measured and laid out. A 1000x1000 box
        // leaves room for both rows, so getChildCount returns 2.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        assertEquals(2, rv.getChildCount());

        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tv_bt_id)).getText().toString().equals("AA:BB:CC:DD:EE:FF")) {
                row = child;
                assertEquals("Robot", ((TextView) child.findViewById(R.id.tv_bt_name)).getText().toString());
            }
        }
        // row stays null if no row showed the address, and the test then fails here with a
        // NullPointerException.
        row.findViewById(R.id.ll_bt_parent).performClick();

        assertEquals("AA:BB:CC:DD:EE:FF",
                activity.getSharedPreferences("credential", 0).getString("DEVICE_ADDRESS", ""));
        assertTrue(activity.isFinishing());
    }
}
