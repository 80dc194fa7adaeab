package com.fennenia.fennenia;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Bluetooth module as the host gives it to the app: a bonded device (the user has granted
 * BLUETOOTH_CONNECT and Bluetooth is on) and the RFCOMM socket the app opens to it, whose streams
 * the test reads (what the app wrote) and feeds (what the module says).
 */
final class Module {
    static final String ADDRESS = "00:11:22:33:44:55";
    final BluetoothSocket socket;

    Module() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
        shadowOf(device).setName("HC-05");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        // The host hands every RFCOMM client the same socket for this device.
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805f9b34fb"));
    }

    /** The address BluetoothList stores when the user picks a device. */
    static void chosen(String address) {
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", 0).edit()
                .putString("DEVICE_ADDRESS", address).commit();
    }

    /** Presses Connect, lets the app's 1 s connect delay pass and waits (up to 5 s) until the Connecting dialog is gone. */
    static void connect(Activity a) {
        a.findViewById(R.id.bt_connect).performClick();
        Dialog connecting = ShadowDialog.getLatestDialog();
        Host.pass(1000);
        for (int i = 0; i < 100 && connecting != null && connecting.isShowing(); i++) {
            Host.pass(50);
        }
    }

    /** The bytes the app has written since the last call. */
    String written() throws IOException {
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        byte[] b = new byte[sink.available()];
        sink.read(b);
        return new String(b, StandardCharsets.US_ASCII);
    }

    /** The module sends text. */
    void says(String text) throws IOException {
        shadowOf(socket).getInputStreamFeeder().write(text.getBytes(StandardCharsets.UTF_8));
        shadowOf(socket).getInputStreamFeeder().flush();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
