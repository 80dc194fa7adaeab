/*
 * Robolectric tests drive ActivityDebug through its two health-check modes, USB serial and Wi-Fi
 * via the server. Each test first launches the screen with start or open, then uses choose to pick
 * a mode from the menu dialog. USB tests call plugIn to list a board that has no permission yet,
 * press scan, and let answer deliver the permission broadcast; they then check the greeting the
 * port received and feed it reply frames. Wi-Fi tests start the server with Host.server and seed
 * Store with a device and its report before launching, then check views and the stored device
 * fields. Two tests destroy the screen and show that later data no longer reaches its views.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The health check of a board through USB or through the server (Wi-Fi). */
@RunWith(RobolectricTestRunner.class)
public class ActivityDebugTest {
    /**
     * Robolectric shadows the UsbManager taken from this context, which lets plugIn and answer add
     * devices and grant permission.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);

    /** AppHome's health-check card starts the screen with a bare intent. */
    private ActivityController<ActivityDebug> start() {
        // The uid of 7 and the empty device id are read back by the Wi-Fi test. commit() writes
        // them synchronously, so they exist before the activity is created.
        app.getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_uid", "7").putString("st_device_id", "").commit();
        // setup() runs create, start and resume, so views and click listeners are ready when the
        // test acts.
        return Robolectric.buildActivity(ActivityDebug.class, new Intent(app, ActivityDebug.class)).setup();
    }

    private ActivityDebug open() {
        return start().get();
    }

    /**
     * The tests use BUTTON_POSITIVE for USB, which shows ll_download_code_usb, and BUTTON_NEGATIVE
     * for Wi-Fi, which shows ll_connect. Idling the main looper runs the work the click posted.
     */
    private void choose(ActivityDebug a, int button) {
        a.findViewById(R.id.iv_menu).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The title check makes sure the latest dialog is the mode chooser and not some other
        // dialog.
        assertEquals("Choose Debug Type", shadowOf(d).getTitle().toString());
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A board on the USB cable, listed by the UsbManager; the app has not been allowed to use it yet. */
    private UsbSerialProber.Port plugIn(String name) {
        // UsbDevice has no public constructor, so Shadow builds one. Setting mName gives each test
        // its own device path.
        UsbDevice board = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(board, "mName", name);
        // false lists the board without permission, so the activity has to request it.
        shadowOf(usb).addOrUpdateUsbDevice(board, false);
        // Each test plugs in a single board, so the first driver's first port is the one the
        // activity will open.
        return (UsbSerialProber.Port) UsbSerialProber.getDefaultProber().findAllDrivers(usb).get(0).getPorts().get(0);
    }

    /**
     * The user answers the system's permission dialog; the system then sends the app's broadcast. Recent
     * Android keeps one registration per receiver and filter, so each receiver gets it once; Robolectric
     * would deliver it once per registration.
     */
    private void answer(boolean allow) {
        // Permission is granted to the first listed device, which is the only board each test
        // plugs in.
        if (allow) shadowOf(usb).addOrUpdateUsbDevice(usb.getDeviceList().values().iterator().next(), true);
        Intent answer = new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION").setPackage(app.getPackageName());
        // The LinkedHashSet drops repeated registrations of the same receiver while keeping their
        // order, so each receiver handles the answer exactly once.
        for (BroadcastReceiver r : new LinkedHashSet<>(shadowOf((Application) app).getReceiversForIntent(answer))) {
            r.onReceive(app, answer);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(ActivityDebug a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void usbDebugGreetsTheBoardShowsItsReportAndSendsCommands() {
        ActivityDebug a = open();
        UsbSerialProber.Port port = plugIn("/dev/bus/usb/001/028");
        choose(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_download_code_usb).getVisibility());
        a.findViewById(R.id.bt_usb_scan).performClick();
        // Once permission is granted, the mode reads USB Mode and the port is set to 9600 baud, 8
        // data bits, 1 stop bit, parity 0.
        answer(true);

        assertEquals("USB Mode", text(a, R.id.tv_connect_mode));
        assertEquals("9600 8 1 0", port.getParameters());
        // After 4000 ms the port has received the greeting DBUG12345678 exactly once.
        Host.pass(4000);
        assertEquals("DBUG12345678", new String(port.getWritten()));

        // A report frame sits between < and >, with key=value pairs joined by &. Its
        // debug_replay_msg value is shown as a toast.
        port.answer(("<device_id=USBBOARD01&debug_send_ip_1=512&debug_send_ip_2=1&debug_replay_msg=Hello"
                + "&debug_send_ultrasonic=23&debug_send_tsop=7&debug_send_code_swt=ON&debug_send_wifi_name=Lab"
                + "&debug_send_wifi_pw=secret&debug_send_ip_address=10.0.0.9&debug_send_bt_address=BT-1>").getBytes());
        // The parsed report reaches the views asynchronously, so the test waits until the device
        // id appears.
        Host.waitFor(() -> text(a, R.id.tv_dev_id).equals("USBBOARD01"));
        assertEquals("512 1 23 7 ON Lab secret 10.0.0.9 BT-1", text(a, R.id.tv_in_1) + " " + text(a, R.id.tv_in_2) + " "
                + text(a, R.id.tv_ultrasonic) + " " + text(a, R.id.tv_tsop) + " " + text(a, R.id.tv_code_swt) + " "
                + text(a, R.id.tv_wifi) + " " + text(a, R.id.tv_wifi_pw) + " " + text(a, R.id.tv_ip) + " "
                + text(a, R.id.tv_bt));
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());

        // Each card click appends its code to what was written: RF from cv_robot_f, then R7 from
        // cv_rgb_7. tv_data_sent holds only the last code.
        a.findViewById(R.id.cv_robot_f).performClick();
        a.findViewById(R.id.cv_rgb_7).performClick();
        assertEquals("DBUG12345678RFR7", new String(port.getWritten()));
        assertEquals("R7", text(a, R.id.tv_data_sent));
    }

    @Test
    public void replyFrameIsReadOnlyWhenWhole() {
        ActivityDebug a = open();
        UsbSerialProber.Port port = plugIn("/dev/bus/usb/001/029");
        choose(a, DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.bt_usb_scan).performClick();
        answer(true);
        Host.pass(4000);

        // Bytes before < are ignored. With no closing >, nothing is parsed for 2000 ms and
        // tv_dev_id stays empty.
        port.answer("boot ok <device_id=HALFFRAME1&debug_send_ip_1=3".getBytes());
        Host.pass(2000);
        assertEquals("", text(a, R.id.tv_dev_id));
        // This chunk closes the frame started above, and the text after > is ignored. Keys absent
        // from the frame, such as ultrasonic, leave their views empty.
        port.answer("&debug_send_tsop=9> trailing".getBytes());
        Host.waitFor(() -> text(a, R.id.tv_dev_id).equals("HALFFRAME1"));
        assertEquals("3", text(a, R.id.tv_in_1));
        assertEquals("9", text(a, R.id.tv_tsop));
        assertEquals("", text(a, R.id.tv_ultrasonic));
    }

    @Test
    public void threeDenialsEndInUsbAccessDenied() {
        ActivityDebug a = open();
        plugIn("/dev/bus/usb/001/030");
        choose(a, DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.bt_usb_scan).performClick();
        // After the first two denials this dialog is still the latest one. The third denial
        // replaces it with USB Access Denied, and the mode stays No Mode.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        answer(false);
        answer(false);
        assertEquals(choice, ShadowAlertDialog.getLatestAlertDialog());
        answer(false);
        assertEquals("USB Access Denied", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("No Mode", text(a, R.id.tv_connect_mode));
        // each retry registered the receiver afresh, not once more
        assertEquals(1, shadowOf((Application) app).getReceiversForIntent(
                new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION")).size());
    }

    @Test
    public void wifiDebugEnablesPostsCommandsAndReadsTheReport() {
        // The server runs before Store is seeded and before the screen opens. The report uses the
        // server's field names, which differ from the USB frame keys.
        Host.server();
        Store.registerDevice("WIFIDBG029", "");
        Map<String, String> report = new HashMap<>();
        String[] keys = {"ip_1", "ip_2", "ultrasonic", "tsop", "code_swt", "c_wifi", "c_pw", "ip_address", "bt_address", "message"};
        String[] values = {"100", "0", "42", "5", "OFF", "Home", "pw123", "192.168.1.20", "AA:BB", "Board ready"};
        // keys and values are paired by index, so ip_1 gets 100 and message gets Board ready.
        for (int i = 0; i < keys.length; i++) report.put(keys[i], values[i]);
        Store.putDebugData("WIFIDBG029", report);

        ActivityDebug a = open();
        choose(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_connect).getVisibility());
        ((TextView) a.findViewById(R.id.et_dev_id)).setText(" wifidbg029 ");
        a.findViewById(R.id.bt_connect).performClick();
        Host.waitFor(() -> text(a, R.id.tv_bt_id).equals("WIFIDBG029"));
        // Connecting sets the stored device's debug field to 1 and saves the id as st_device_id,
        // while the seeded uid is left unchanged.
        assertEquals("1", Store.device("WIFIDBG029").get("debug"));
        assertEquals("7", app.getSharedPreferences("credential", 0).getString("st_uid", ""));
        assertEquals("WIFIDBG029", app.getSharedPreferences("credential", 0).getString("st_device_id", ""));

        Host.waitFor(() -> text(a, R.id.tv_in_1).equals("100"));
        assertEquals("WIFIDBG029 0 42 5 OFF Home pw123 192.168.1.20 AA:BB", text(a, R.id.tv_dev_id) + " "
                + text(a, R.id.tv_in_2) + " " + text(a, R.id.tv_ultrasonic) + " " + text(a, R.id.tv_tsop) + " "
                + text(a, R.id.tv_code_swt) + " " + text(a, R.id.tv_wifi) + " " + text(a, R.id.tv_wifi_pw) + " "
                + text(a, R.id.tv_ip) + " " + text(a, R.id.tv_bt));
        assertTrue(ShadowToast.showedToast("Board ready"));
        assertEquals("WIFIDBG029", text(a, R.id.tv_bt_id));

        // cv_op_2_90 sends 2S, which appears both on screen and as the device's stored
        // debug_input.
        a.findViewById(R.id.cv_op_2_90).performClick();
        Host.waitFor(() -> text(a, R.id.tv_data_sent).equals("2S"));
        assertEquals("2S", Store.device("WIFIDBG029").get("debug_input"));
    }

    @Test
    public void closingTheScreenStopsItsServerPolling() {
        Host.server();
        Store.registerDevice("WIFIDBG031", "");
        // Only ip_1 is seeded, and its later change from 11 to 12 is what shows whether polling
        // still runs.
        Store.putDebugData("WIFIDBG031", Collections.singletonMap("ip_1", "11"));
        ActivityController<ActivityDebug> screen = start();
        ActivityDebug a = screen.get();
        choose(a, DialogInterface.BUTTON_NEGATIVE);
        ((TextView) a.findViewById(R.id.et_dev_id)).setText("WIFIDBG031");
        a.findViewById(R.id.bt_connect).performClick();
        Host.waitFor(() -> text(a, R.id.tv_in_1).equals("11"));

        // After destroy the server value becomes 12 and 40 steps of 250 ms pass, yet 11 stays
        // shown, so polling ended with the screen.
        screen.pause().stop().destroy();
        Store.putDebugData("WIFIDBG031", Collections.singletonMap("ip_1", "12"));
        for (int i = 0; i < 40; i++) Host.pass(250);
        assertEquals("11", text(a, R.id.tv_in_1));
    }

    @Test
    public void closingTheScreenStopsItsUsbLoopAndReader() {
        ActivityController<ActivityDebug> screen = start();
        ActivityDebug a = screen.get();
        UsbSerialProber.Port port = plugIn("/dev/bus/usb/001/031");
        choose(a, DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.bt_usb_scan).performClick();
        answer(true);
        Host.pass(4000);
        assertEquals("DBUG12345678", new String(port.getWritten()));

        screen.pause().stop().destroy();
        // A full frame sent after destroy changes neither tv_code_print nor tv_dev_id.
        port.answer("<device_id=USBBOARD31>".getBytes());
        for (int i = 0; i < 40; i++) Host.pass(250);
        assertEquals("", text(a, R.id.tv_code_print));
        assertEquals("", text(a, R.id.tv_dev_id));
    }

    @Test
    public void deviceIdOfOtherLengthIsRefused() {
        Host.server();
        Store.registerDevice("SHORTID029", "");
        ActivityDebug a = open();
        choose(a, DialogInterface.BUTTON_NEGATIVE);
        // IDs of 9 and 11 characters are both refused with a toast and an error on the button,
        // while the accepted IDs in the other tests have 10.
        for (String id : new String[] {"SHORTID02", "SHORTID0290"}) {
            ((TextView) a.findViewById(R.id.et_dev_id)).setText(id);
            a.findViewById(R.id.bt_connect).performClick();
            assertEquals("Invalid Device ID", ShadowToast.getTextOfLatestToast());
            assertEquals("Invalid Device ID", ((TextView) a.findViewById(R.id.bt_connect)).getError().toString());
        }
        // After 3000 ms the stored device still has no debug field, and tv_bt_id shows neither
        // refused ID.
        Host.pass(3000);
        assertNull(Store.device("SHORTID029").get("debug"));
        assertFalse(text(a, R.id.tv_bt_id).startsWith("SHORTID"));
    }
}
