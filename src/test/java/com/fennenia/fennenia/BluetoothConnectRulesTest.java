package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectRulesTest {

    /** With no device chosen, Connect refuses and a control says nothing was sent. */
    @Test
    public void noDeviceChosen() throws Exception {
        Module module = new Module();
        Module.chosen("");
        BluetoothLamp a = Robolectric.buildActivity(BluetoothLamp.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothLamp.class)).setup().get();
        Module.connect(a);
        assertEquals("Sorry!! No bluetooth selected..", ShadowToast.getTextOfLatestToast());
        assertEquals("00:00:00:00:00:00", Module.text(a, R.id.tv_bt_id));
        assertNull(ShadowDialog.getLatestDialog());

        a.findViewById(R.id.iv_up).performClick();
        assertEquals("No bluetooth device connected", ShadowToast.getTextOfLatestToast());
        assertEquals("", module.written());
        assertEquals(700, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /** A chosen address that no bonded device has: the Connecting dialog goes away, the status shows the failure and no socket opens. */
    @Test
    public void chosenDeviceNotBonded() throws Exception {
        Host.server();
        Module module = new Module();
        Module.chosen("AA:BB:CC:DD:EE:FF");
        for (Class<? extends Activity> screen : java.util.Arrays.asList(BluetoothFan.class, BluetoothEVM.class, BluetoothVoice.class, BluetoothRemote.class)) {
            Activity a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            if (a instanceof BluetoothEVM) {
                a.findViewById(R.id.iv_menu).performClick();
                ((EditText) a.findViewById(R.id.et_login_pw)).setText("0000");
            }
            a.findViewById(R.id.bt_connect).performClick();
            Dialog connecting = ShadowDialog.getLatestDialog();
            Host.pass(1000);
            assertFalse(screen.getSimpleName(), connecting.isShowing());
            assertEquals("Connection Failed!!", Module.text(a, R.id.tv_connection_message));
            assertFalse(module.socket.isConnected());
        }
    }

    /** While the module is slow to answer the connect, the screen keeps running behind its Connecting dialog; then it shows the success. */
    @Test
    public void slowModuleLeavesScreenRunning() throws Exception {
        Host.server();
        Module.chosen(Module.ADDRESS);
        for (Class<? extends Activity> screen : java.util.Arrays.asList(BluetoothBed.class, BluetoothEVM.class,
                BluetoothEvConsole.class, BluetoothFan.class, BluetoothGesture.class, BluetoothLamp.class, BluetoothLift.class,
                BluetoothMessage.class, BluetoothRemote.class, BluetoothRemote1.class, BluetoothVoice.class)) {
            ShadowBluetoothDevice.reset(); // the host keeps one socket for all devices: a new one for each screen
            Module module = new Module();
            Activity a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            if (a instanceof BluetoothEVM) {
                a.findViewById(R.id.iv_menu).performClick();
                ((EditText) a.findViewById(R.id.et_login_pw)).setText("0000");
            }
            shadowOf(module.socket).blockConnect();
            // The module answers after 3 s in any case, so a connect that holds the main thread fails the test instead of hanging it.
            Timer answer = new Timer(true);
            answer.schedule(new TimerTask() {
                @Override
                public void run() {
                    shadowOf(module.socket).unblockConnect();
                }
            }, 3000);
            a.findViewById(R.id.bt_connect).performClick();
            Dialog connecting = ShadowDialog.getLatestDialog();
            Host.pass(1000);
            assertTrue(screen.getSimpleName(), connecting.isShowing());
            answer.cancel();
            shadowOf(module.socket).unblockConnect();
            Host.waitFor(() -> !connecting.isShowing());
            assertEquals(screen.getSimpleName(), "Connection Success!!", Module.text(a, R.id.tv_connection_message));
        }
    }
}
