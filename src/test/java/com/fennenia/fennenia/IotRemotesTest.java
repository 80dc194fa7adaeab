/*
 * Robolectric tests for the IoT remote screens, each talking to the stub server's Store. Commands
 * the app sends land in the device's input field and are echoed in tv_data_sent. Rows placed with
 * Store.putIotData come back to the monitor and message screens after time passes. Before every
 * test, signedIn starts the server and stores uid 7 with an empty device id. open builds a screen
 * from a bare intent, setDeviceId registers the board and connects it through the menu panel, and
 * press taps a control and waits for the echo. Each test uses its own ten-character board id.
 */
package com.fennenia.fennenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IoT remotes send commands to a board and show what it reports, through the server. */
@RunWith(RobolectricTestRunner.class)
public class IotRemotesTest {
    /**
     * The application context, whose credential preferences the screens read and write st_uid and
     * st_device_id in.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("credential", Context.MODE_PRIVATE);

    @Before
    public void signedIn() {
        Host.server();
        // An empty device id makes every screen start unconnected, which
        // sendWithoutDeviceIdOpensTheConnectPanel relies on.
        prefs.edit().putString("st_uid", "7").putString("st_device_id", "").commit();
    }

    /** AppHome's IoT tiles start each screen with a bare intent. */
    private <T extends Activity> T open(Class<T> screen) {
        // The intent carries no extras, so a screen can learn its device id only from the
        // preferences.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /** Opens the connect panel from the menu, types the board's id in lower case and saves it. */
    private void setDeviceId(Activity a, String id) {
        // The board is registered with the server before the id is entered. The id is then typed
        // padded and lower-cased, so the save must trim and upper-case it: " iotbed0035 " is
        // stored as "IOTBED0035", uid 7 is left alone and the panel closes.
        Store.registerDevice(id, "");
        a.findViewById(R.id.iv_menu).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_connect).getVisibility());
        ((TextView) a.findViewById(R.id.et_dev_id)).setText(" " + id.toLowerCase() + " ");
        a.findViewById(R.id.bt_connect).performClick();
        assertEquals(id, prefs.getString("st_device_id", ""));
        assertEquals("7", prefs.getString("st_uid", ""));
        assertEquals(View.GONE, a.findViewById(R.id.ll_connect).getVisibility());
    }

    /** Taps the control and waits until the board's command is stored and shown as sent. */
    private void press(Activity a, int control, String id, String command) {
        a.findViewById(control).performClick();
        // The echo in tv_data_sent is awaited first. Only then is the Store checked, since the
        // command goes out to the server asynchronously.
        Host.waitFor(() -> command.equals(text(a, R.id.tv_data_sent)));
        assertEquals(command, Store.device(id).get("input"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int image(Activity a, int id) {
        // Reads the resource id the ImageView's drawable was created from, so the shown icon can
        // be compared with a drawable id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void upDownStop(Class<? extends Activity> screen, String id, String... commands) {
        Activity a = open(screen);
        setDeviceId(a, id);
        // A successful connect shows this toast and puts the id in tv_bt_id.
        assertEquals("New Device ID updated", ShadowToast.getTextOfLatestToast());
        assertEquals(id, text(a, R.id.tv_bt_id));
        ((TextView) a.findViewById(R.id.et_dev_id)).setText("ABCDE1234");
        a.findViewById(R.id.bt_connect).performClick();
        int[] controls = {R.id.iv_up, R.id.iv_up, R.id.iv_down, R.id.iv_stop};
        for (int i = 0; i < controls.length; i++) press(a, controls[i], id, commands[i]);
    }

    @Test
    public void bedHeight() {
        upDownStop(IOTBedHeight.class, "IOTBED0035", "1", "2", "1", "0");
    }

    @Test
    public void fanControl() {
        upDownStop(IOTFanControl.class, "IOTFAN0035", "1", "2", "1", "0");
    }

    @Test
    public void lampControl() {
        upDownStop(IOTLampControl.class, "IOTLAMP035", "1", "2", "1", "0");
    }

    @Test
    public void liftControl() {
        Activity a = open(IOTLiftControl.class);
        setDeviceId(a, "IOTLIFT035");
        // For the lift, up sends "2" with the lift_up icon, down sends "1" and stop sends "0" with
        // the lift_stop icon.
        press(a, R.id.iv_up, "IOTLIFT035", "2");
        assertEquals(R.drawable.lift_up, image(a, R.id.iv_icon));
        press(a, R.id.iv_down, "IOTLIFT035", "1");
        press(a, R.id.iv_stop, "IOTLIFT035", "0");
        assertEquals(R.drawable.lift_stop, image(a, R.id.iv_icon));
    }

    @Test
    public void remoteSwitchesTheSelectedAppliance() {
        IOTRemote a = open(IOTRemote.class);
        // The fan is selected and the icon tapped before any device id exists, which takes the
        // no-device path, so nothing reaches the Store until setDeviceId.
        a.findViewById(R.id.iv_5_fan).performClick();
        a.findViewById(R.id.iv_icon).performClick();
        a.findViewById(R.id.iv_menu).performClick();
        setDeviceId(a, "IOTREMO035");
        // With the fan selected, on is sent as "C" and off as "c". After the door is picked, "G"
        // unlocks it and shows the unlocked icon.
        press(a, R.id.iv_icon, "IOTREMO035", "C");
        assertEquals(R.drawable.remote_fan_on, image(a, R.id.iv_icon));
        press(a, R.id.iv_icon, "IOTREMO035", "c");
        a.findViewById(R.id.iv_1_door).performClick();
        press(a, R.id.iv_icon, "IOTREMO035", "G");
        assertEquals(R.drawable.remote_door_unlocked, image(a, R.id.iv_icon));
    }

    @Test
    public void fingerPrintLocksOnOpenAndUnlocksOnlyAfterTheFingerprint() {
        // The board is registered and stored before the screen opens, with the fingerprint feature
        // on, so opening alone sends "L" and shows the locked icon.
        Store.registerDevice("IOTFING035", "");
        prefs.edit().putString("st_device_id", "IOTFING035").commit();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        IOTFingerPrint a = open(IOTFingerPrint.class);
        Host.waitFor(() -> "L".equals(text(a, R.id.tv_data_sent)));
        assertEquals("L", Store.device("IOTFING035").get("input"));
        assertEquals(R.drawable.remote_lock_on, image(a, R.id.iv_icon));

        // Unlocking goes through the biometric prompt. A successful session sends "U" and switches
        // the icon to lock_off.
        a.findViewById(R.id.iv_icon).performClick();
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Host.waitFor(() -> "U".equals(text(a, R.id.tv_data_sent)));
        assertEquals("U", Store.device("IOTFING035").get("input"));
        assertEquals(R.drawable.remote_lock_off, image(a, R.id.iv_icon));

        // Once unlocked, a tap locks again with "L" and no prompt. A failed fingerprint then sends
        // "W", shows the toast and keeps the locked icon.
        press(a, R.id.iv_icon, "IOTFING035", "L");
        a.findViewById(R.id.iv_icon).performClick();
        ShadowBiometricPrompt.failCurrentSessionOnce();
        Host.waitFor(() -> "W".equals(text(a, R.id.tv_data_sent)));
        assertEquals("W", Store.device("IOTFING035").get("input"));
        assertTrue(ShadowToast.showedToast("Authentication failed"));
        assertEquals(R.drawable.remote_lock_on, image(a, R.id.iv_icon));
    }

    @Test
    public void monitorShowsEachChannelAsItsImageOrItsText() {
        // The data exists before the screen opens, and 8000 ms of app time lets the screen fetch
        // it.
        Store.putIotData("IOTMONI036", "IMG_FAN_ON", "27.5", "", "", "");
        IOTMonitor a = open(IOTMonitor.class);
        setDeviceId(a, "IOTMONI036");
        Host.pass(8000);
        Host.waitFor(() -> "27.5".equals(text(a, R.id.iv_value_2)));
        // Each channel shows either its image card or its text, never both. "27.5" is shown as
        // text, while "IMG_FAN_ON" is shown as the img_fan_on drawable.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_value_2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cv_image_2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_image_1).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_value_1).getVisibility());
        assertEquals(R.drawable.img_fan_on, image(a, R.id.iv_image_1));
        assertTrue(text(a, R.id.tv_date).startsWith("Time : "));
    }

    @Test
    public void messageBoxShowsTheMessageOpensTheMapAndClears() {
        Store.putIotData("IOTMESG036", "Door", "Open", "Parcel at gate", "12.97", "77.59");
        IOTMessage a = open(IOTMessage.class);
        setDeviceId(a, "IOTMESG036");
        Host.pass(8000);
        // The first three fields are joined with newlines. The position 12.97, 77.59 makes the map
        // icon visible.
        Host.waitFor(() -> "Door\nOpen\nParcel at gate".equals(text(a, R.id.tv_receive)));
        assertTrue(text(a, R.id.tv_date).startsWith("Message time : "));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_map).getVisibility());

        a.findViewById(R.id.iv_map).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map intent asks for directions from "My Location" to the stored latitude and
        // longitude.
        assertEquals(Uri.parse("http://maps.google.com/maps?saddr=My Location&daddr=12.97,77.59"), map.getData());

        a.findViewById(R.id.iv_clear).performClick();
        // Clearing blanks the message column of the board's iot row. The shown text keeps its
        // trailing newline for the empty third line.
        Host.waitFor(() -> "Door\nOpen\n".equals(text(a, R.id.tv_receive)));
        assertEquals("", Store.rows("iot").stream().filter(r -> r.get("device_id").equals("IOTMESG036"))
                .findFirst().get().get("message"));
    }

    @Test
    public void messageBoxConnectedTwicePollsOnce() {
        IOTMessage a = open(IOTMessage.class);
        setDeviceId(a, "IOTMESG037");
        // Connect is pressed a second time, and the dots must then grow by exactly one in 1000 ms,
        // from ".." to "...".
        a.findViewById(R.id.bt_connect).performClick();
        assertEquals("..", text(a, R.id.tv_progress));
        Host.pass(1000);
        assertEquals("...", text(a, R.id.tv_progress));
    }

    @Test
    public void messageBoxHidesTheMapForAnInvalidPosition() {
        IOTMessage a = open(IOTMessage.class);
        Store.putIotData("IOTMESG038", "A", "B", "Hi", "north", "77");
        setDeviceId(a, "IOTMESG038");
        Host.pass(8000);
        Host.waitFor(() -> "A\nB\nHi".equals(text(a, R.id.tv_receive)));
        // A latitude that is not a number shows a toast and makes the map icon INVISIBLE rather
        // than GONE.
        assertTrue(ShadowToast.showedToast("Invalid latitude or longitude format"));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_map).getVisibility());

        // 95.0 parses but lies outside -90..90, so the next fetch, after 9000 ms, must also leave
        // the map hidden.
        Store.putIotData("IOTMESG038", "A", "B", "Off the map", "95.0", "77");
        Host.pass(9000);
        Host.waitFor(() -> "A\nB\nOff the map".equals(text(a, R.id.tv_receive)));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_map).getVisibility());
    }

    @Test
    public void deviceIdMustBeTenCharacters() {
        Class<?>[] screens = {IOTBedHeight.class, IOTFanControl.class, IOTLampControl.class, IOTLiftControl.class,
                IOTRemote.class, IOTFingerPrint.class, IOTMonitor.class, IOTMessage.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) screen);
            // Ids of nine and eleven characters are each refused on every screen, with a toast and
            // a field error, and st_device_id stays empty.
            for (String id : new String[] {"ABCDE1234", "ABCDE123456"}) {
                ((TextView) a.findViewById(R.id.et_dev_id)).setText(id);
                a.findViewById(R.id.bt_connect).performClick();
                assertEquals(screen.getSimpleName(), "Invalid Device ID", ShadowToast.getTextOfLatestToast());
                assertEquals(screen.getSimpleName(), "Invalid Device ID", String.valueOf(((TextView) a.findViewById(R.id.et_dev_id)).getError()));
                assertEquals("", prefs.getString("st_device_id", ""));
            }
        }
    }

    @Test
    public void sendWithoutDeviceIdOpensTheConnectPanel() {
        Class<?>[] screens = {IOTBedHeight.class, IOTFanControl.class, IOTLampControl.class, IOTLiftControl.class,
                IOTRemote.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) screen);
            // IOTRemote sends from iv_icon, while the other screens send from iv_up. Without a
            // device id the tap only shows a toast and opens the connect panel, and tv_data_sent
            // stays empty.
            a.findViewById(screen == IOTRemote.class ? R.id.iv_icon : R.id.iv_up).performClick();
            assertEquals(screen.getSimpleName(), "Connect to your device", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, a.findViewById(R.id.ll_connect).getVisibility());
            assertEquals("", text(a, R.id.tv_data_sent));
        }
        IOTFingerPrint lock = open(IOTFingerPrint.class);
        // The fingerprint screen takes the same no-device path as soon as it opens, because it
        // tries to lock on start.
        assertEquals("Connect to your device", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.ll_connect).getVisibility());
        lock.findViewById(R.id.iv_menu).performClick();
        setDeviceId(lock, "IOTFING036");
    }
}
