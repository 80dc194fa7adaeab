/*
 * Exercises ActivityCodeSpace under Robolectric: each test opens a project as a given user, drives
 * its panels, dialogs and row cells, and checks the views, the 100-character records saved to
 * Store and what reaches a board over Wi-Fi or USB. The static helpers here open the activity and
 * bind rows, answer the number dialog, press alert buttons, read a saved project row, post a first
 * row and build a USB device, and ActivityCodePyBrainTest reuses several of them. setUp resets
 * Store before each test, so projects and device records start over every time. USB ports are
 * looked up by a board's path, and tests that write to a port give it its own path.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import com.hoho.android.usbserial.driver.UsbSerialProber;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's code in ActivityCodeSpace: load, edit, save, upload to a board through the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCodeSpaceTest {
    /**
     * A saved output row is 89 characters, since each record is "," plus a 10-character input plus
     * this output; the run of spaces holds the 16-character custom message at offsets 39 to 54.
     */
    static final String EMPTY_ROW = "000000000000000000000000000000000000000                                                 0";

    @Before
    public void setUp() {
        // Both run before every activity is built, because the tests read project codes, device
        // records and assignments back from Store.
        Host.server();
        Store.reset();
        // the host plays every sound the app asks for
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens project id as a project list's Code button does, for user uid, and waits for its rows. */
    static ActivityCodeSpace open(String id, String uid) {
        // commit() is synchronous, so the activity built next reads this uid and an empty stored
        // device id in its create.
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_uid", uid).putString("st_device_id", "").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCodeSpace.class).putExtra("id", id);
        // The controller is only needed until setup(); tests that pause, stop or destroy the
        // activity build their own controller instead.
        ActivityController<ActivityCodeSpace> c = Robolectric.buildActivity(ActivityCodeSpace.class, intent).setup();
        ActivityCodeSpace a = c.get();
        // setup() returns before the project's rows arrive, so the adapter being set is the sign
        // that loading has finished.
        Host.waitFor(() -> a.myAdapter != null);
        return a;
    }

    /** The row at position as the list binds it. */
    static ActivityCodeSpace.MyAdapter.MyViewHolder row(ActivityCodeSpace a, int position) {
        // Created and bound fresh each time, so the holder reflects the activity's current arrays;
        // holders taken before an edit keep their old texts.
        ActivityCodeSpace.MyAdapter.MyViewHolder h = a.myAdapter.onCreateViewHolder(a.rv_row, 0);
        a.myAdapter.onBindViewHolder(h, position);
        return h;
    }

    static void pickNumber(int n) {
        // The number dialog is the latest one shown, so this must be called right after the click
        // that opened it.
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.numberPicker1)).setValue(n);
        d.findViewById(R.id.button1).performClick();
    }

    /** Presses the dialog's button and lets its click reach the app. */
    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // The 10 ms pass follows the click so that work the click hands on has run before the
        // caller asserts.
        Host.pass(10);
    }

    static Map<String, String> project(String id) {
        // Returns the first project row whose id matches, or null when no project has that id.
        for (Map<String, String> p : Store.rows("project")) {
            if (p.get("id").equals(id)) return p;
        }
        return null;
    }

    @Test
    public void job25_editSaveAndReload() {
        // User 2 may edit project 1; user 1 owns it but is locked out of editing, as
        // adminProjectsAreLockedForOtherUsers shows.
        ActivityCodeSpace a = open("1", "2");
        assertEquals("Team Brain Starter", a.tv_pro_title.getText().toString());
        assertEquals("TS-Brain Board", a.tv_selected_device.getText().toString());
        assertEquals(3, a.myAdapter.getItemCount());

        a.bt_input_condition.performClick();
        a.bt_virtual_input.performClick();
        a.et_clock.performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(7, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        a.bt_add_clock.performClick();
        a.bt_close_virtual_menu.performClick();
        // The condition is appended as row 3 because the project loads with three items.
        assertEquals("time = 07 : 30", row(a, 3).tv_in_condition_v.getText().toString());

        row(a, 3).tv_loop_v.performClick();
        assertEquals(View.VISIBLE, a.loop_menu.getVisibility());
        a.loop_seek.setProgress(4);
        a.loop_save.performClick();
        // The loop bar's progress is stored as the digit at offset 17: progress 4 gives '4', and
        // the row shows 5 once reloaded.
        assertEquals('4', a.array_output_value[3].charAt(17));

        a.bt_save.performClick();
        Host.waitFor(() -> "Code saved".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> p = project("1");
        // row_count is 4 while the code holds only three records, because the count includes the
        // first row, which is stored apart.
        assertEquals("4", p.get("row_count"));
        // rows 1-3 as 100-character records: "," + 10-character input + 89-character output
        assertEquals("," + "0000000000" + EMPTY_ROW + "," + "0000000000" + EMPTY_ROW + "," + "C073000000"
                + EMPTY_ROW.substring(0, 17) + "4" + EMPTY_ROW.substring(18), p.get("code"));

        ActivityCodeSpace b = open("1", "2");
        assertEquals(4, b.myAdapter.getItemCount());
        assertEquals("time = 07 : 30", row(b, 3).tv_in_condition_v.getText().toString());
        // The loop stored as '4' reads back as "5"; after clearing it reads "1", so the label is
        // one more than the stored digit.
        assertEquals("5", row(b, 3).tv_loop_v.getText().toString());

        b.iv_menu.performClick();
        b.bt_clear.performClick();
        // Clearing takes effect only after the confirmation's positive button.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("1", row(b, 3).tv_loop_v.getText().toString());
        assertEquals("5", row(open("1", "2"), 3).tv_loop_v.getText().toString());   // clearing is local until saved
    }

    @Test
    public void job25_uploadOverWifiThroughTheServer() {
        ActivityCodeSpace a = open("1", "2");
        a.bt_input_condition.performClick();
        a.bt_bluetooth_input.performClick();
        a.tv_bt_num.performClick();
        pickNumber(5);
        // Wireless number 5 becomes the condition B500000000, which the upload below must contain.
        a.bt_bt_add.performClick();
        a.bt_close_bt_menu.performClick();

        a.iv_menu.performClick();
        a.bt_upload.performClick();
        assertEquals(View.VISIBLE, a.ll_upload_code.getVisibility());
        a.et_device_id.setText("tboard");
        a.bt_upload_code_wifi.performClick();
        // A short id like "tboard" is taken as a nickname, so the toast names a nickname and the
        // scan panel opens.
        assertEquals("Thank you! Your Device 'Nick-Name' needs to be verified", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.scan_wifi_ll.getVisibility());

        a.scan_wifi_bt.performClick();
        // Upload stays disabled until the scan finds the board online.
        Host.waitFor(() -> a.scan_wifi_upload_bt.isEnabled());
        assertEquals("Device Connected", a.scan_wifi_text.getText().toString());
        a.scan_wifi_upload_bt.performClick();
        Host.waitFor(() -> a.ll_download_code.getVisibility() == View.VISIBLE);
        // "04" rows, the 98-character first row, then rows 1-3 as 100-character records
        String sent = Store.device("TESTBOARD1").get("code_uploaded");
        // 2 characters of row count, 98 of the first row and three 100-character records give 400.
        assertEquals(2 + 98 + 3 * 100, sent.length());
        assertTrue(sent.startsWith("04" + "0".repeat(98) + ",0000000000"));
        assertTrue(sent.contains(",B500000000" + EMPTY_ROW));

        // Success only shows after the upload and download bars and the status check, which the 30
        // s pass lets run.
        Host.pass(30000);   // the upload and download bars, then the status check
        Host.waitFor(() -> a.iv_success.getVisibility() == View.VISIBLE);
        // The success sound is the last source given to the activity's player.
        assertEquals(R.raw.sound_success, shadowOf(a.mPlayer).getSourceResId());
        assertEquals("0", Store.device("TESTBOARD1").get("code"));
        a.ll_download_code.performClick();
        assertEquals(View.GONE, a.ll_upload_code.getVisibility());
    }

    /** A designer saves the project's first row: input 1 a push button, input 3 the ultrasonic sensor. */
    static void design(String id, String firstRow) throws Exception {
        // The form body is written unencoded, which works here because firstRow and the id hold
        // only digits.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("https://portal.example/tinker_code/tcode/update_project.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("pro_id=" + id + "&first_row=" + firstRow).getBytes());
        // The call fails the test unless the server answers with "Project saved".
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("Project saved"));
    }

    @Test
    public void eachConditionKindIsAddedOnceAndRefusedAsADuplicate() throws Exception {
        design("1", "0" + "13" + "00" + "0002" + "0".repeat(89));
        // The uid is committed after buildActivity but before setup(); the activity is not created
        // until setup(), so it still reads uid 2.
        ActivityController<ActivityCodeSpace> c = Robolectric.buildActivity(ActivityCodeSpace.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCodeSpace.class).putExtra("id", "1"));
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_uid", "2").commit();
        ActivityCodeSpace a = c.setup().get();
        Host.waitFor(() -> a.myAdapter != null);
        c.pause().stop().restart().start().resume();   // back from another screen: the lookup lists stay single
        // These sizes would grow if the restart appended the lookup lists a second time.
        assertEquals(52, a.list_input_display.size());
        assertEquals(18, a.display_spinner_1.getAdapter().getCount());

        a.bt_virtual_input.performClick();
        // The clock is typed directly instead of going through the time dialog; the second add of
        // the same time is refused.
        a.et_clock.setText("07:30");
        a.bt_add_clock.performClick();
        a.bt_add_clock.performClick();
        assertEquals("This clock condition already exist", ShadowToast.getTextOfLatestToast());
        a.et_c1.performClick();
        pickNumber(7);
        a.bt_c1_equal.performClick();
        // Counter 1 less-than 7 differs from counter 1 equal to 7, so it is accepted; only the
        // repeated equal is refused.
        a.bt_c1_less.performClick();
        a.bt_c1_equal.performClick();
        assertEquals("This counter condition already exist", ShadowToast.getTextOfLatestToast());
        a.et_c2.performClick();
        pickNumber(123);
        a.bt_c2_greater.performClick();
        a.bt_c2_greater.performClick();
        assertEquals("This counter condition already exist", ShadowToast.getTextOfLatestToast());
        a.bt_close_virtual_menu.performClick();

        a.bt_bluetooth_input.performClick();
        // Picker value 0 gives one condition under each radio choice; only the second TV remote
        // add repeats one, so that is the add refused.
        a.tv_bt_capital.performClick();
        pickNumber(0);
        a.bt_bt_add.performClick();
        ((RadioButton) a.findViewById(R.id.rb_in_iot)).setChecked(true);
        a.tv_bt_capital.performClick();
        pickNumber(0);
        a.bt_bt_add.performClick();
        ((RadioButton) a.findViewById(R.id.rb_in_tv)).setChecked(true);
        a.tv_bt_remote.performClick();
        pickNumber(0);
        a.bt_bt_add.performClick();
        a.tv_bt_remote.performClick();
        pickNumber(0);
        a.bt_bt_add.performClick();
        assertEquals("This Wireless condition already exist", ShadowToast.getTextOfLatestToast());
        a.bt_close_bt_menu.performClick();

        a.bt_hw_input.performClick();
        ActivityCodeSpace.AdapterInputCondition hw = a.adapterInputCondition;
        for (int header : new int[] {0, 0, 16}) {   // input 1 twice, then the 3-zone distance
            ActivityCodeSpace.AdapterInputCondition.MyViewHolder h = hw.onCreateViewHolder(a.rv_input_condition, 0);
            hw.onBindViewHolder(h, header);
            // Each header offers its select button; input 1 is selected twice, so the second
            // select must add nothing.
            assertEquals(View.VISIBLE, h.bt_select.getVisibility());
            h.bt_select.performClick();
        }
        // Input 1 adds two entries and the three-zone distance adds three ranges; these hardware
        // entries come ahead of the clock, counter and wireless ones even though they were added
        // last.
        assertEquals(java.util.Arrays.asList("", "0000000000", "0000000000", "D10X000000", "D11X000000",
                "U100102000", "U102104000", "U104199900", "C073000000", "1E00700000", "1L00700000", "2G12300000",
                "BA00000000", "IA00000000", "RP00000000"), a.list_input_combined);
        // Row positions match list indexes: index 4, D11X000000, reads input_1 == ON, and index
        // 14, RP00000000, reads ir_remote_data = P.
        assertEquals("input_1 == ON", row(a, 4).tv_in_condition_v.getText().toString());
        assertEquals("counter_2 > 123", row(a, 11).tv_in_condition_v.getText().toString());
        assertEquals("ir_remote_data = P", row(a, 14).tv_in_condition_v.getText().toString());

        a.enable_start_up.setChecked(true);
        // Checking the start-up box asks for confirmation, and the flag is set only after the
        // positive button.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.flag_start_up_line);

        a.bt_quiz_input.performClick();
        ((RadioButton) a.findViewById(R.id.m_a_2)).setChecked(true);
        a.quiz_save.performClick();
        a.bt_quiz_input.performClick();
        ((RadioButton) a.findViewById(R.id.m_random)).setChecked(true);
        a.quiz_save.performClick();   // a quiz replaces every other input, and the earlier quiz
        // The random quiz adds two entries, Q5T and Q5F, and nothing else remains but the three
        // fixed leading entries.
        assertEquals(java.util.Arrays.asList("", "0000000000", "0000000000", "Q5T0000000", "Q5F0000000"), a.list_input_combined);
        assertEquals("Quiz Random :  false", row(a, 4).tv_in_condition_v.getText().toString());
    }

    @Test
    public void adminProjectsAreLockedForOtherUsers() {
        for (String uid : new String[] {"1", "7"}) {
            ActivityCodeSpace a = open("1", uid);
            // Share is offered to uid 1 but not to uid 7, although both get the same edit lock
            // below.
            assertEquals(uid.equals("1") ? View.VISIBLE : View.GONE, a.iv_share.getVisibility());   // share: owner only
            for (View v : new View[] {a.bt_input_condition, a.bt_save, a.bt_save_code, a.bt_clear, row(a, 2).tv_out_c1_v,
                    row(a, 2).tv_delay, row(a, 2).tv_out_1v}) {
                // Toasts are reset before each click, so the message checked is the one this click
                // raised.
                ShadowToast.reset();
                v.performClick();
                assertEquals("Sorry!! Admin Project cannot be modified", ShadowToast.getTextOfLatestToast());
            }
            // The locked clicks must not open their panels, only toast.
            assertEquals(View.GONE, a.menu_input_condition.getVisibility());
            assertEquals(View.GONE, a.delay_menu.getVisibility());
        }
        ActivityCodeSpace admin = open("1", "2");
        // Uid 2 is not locked: the same delay cell opens its panel.
        row(admin, 2).tv_delay.performClick();
        assertEquals(View.VISIBLE, admin.delay_menu.getVisibility());
    }

    @Test
    public void deviceIdChecksBeforeAWifiUpload() {
        // Each case gives the project id, the text typed and the expected toast; project 2 is the
        // EV project, which takes only a 10-character device id and no nickname.
        String[][] cases = {
                {"1", "", "Error: Device-ID/Nickname should not be empty"},
                {"1", "ab", "Error: Devcie-ID should be between 3 and 10 characters"},
                {"1", "TESTBOARD12", "Error: Devcie-ID should be between 3 and 10 characters"},
                {"1", "TB OARD", "Error: Devcie-ID should not contain blank spaces"},
                {"1", "TB#OARD", "Error: Devcie-ID should not contain special characters other than _ and -"},
                {"2", "TBOARD", "Error: Ev Engine Device-ID must be 10 characters; no Nick-Name is allowed for Ev Engine."},
                {"2", "testboard1", "Thank you! Your Device-ID needs to be verified"},
                {"1", "T_B-1", "Thank you! Your Device 'Nick-Name' needs to be verified"}};
        for (String[] k : cases) {
            ActivityCodeSpace a = open(k[0], "2");
            a.bt_upload.performClick();
            a.et_device_id.setText(k[1]);
            a.bt_upload_code_wifi.performClick();
            assertEquals(k[2], ShadowToast.getTextOfLatestToast());
            boolean ok = k[2].startsWith("Thank you!");
            // On a refusal the field shows the same message as its error; an accepted id leaves no
            // error and opens the scan panel.
            assertEquals(ok ? null : k[2], a.et_device_id.getError() == null ? null : a.et_device_id.getError().toString());
            assertEquals(ok ? View.VISIBLE : View.GONE, a.scan_wifi_ll.getVisibility());
        }
        // Only the last accepted entry stays in st_device_id, here the nickname of the final case.
        assertEquals("T_B-1", RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE)
                .getString("st_device_id", ""));
    }

    @Test
    public void uploadWaitsForTheBoardToBeOnline() {
        // the board's clock is three hours behind: it has not reported for a long time
        Store.setDeviceTime("TESTBOARD1", new java.text.SimpleDateFormat("kk:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 3 * 3600_000L)));
        ActivityCodeSpace a = open("1", "2");
        a.bt_upload.performClick();
        a.et_device_id.setText("TESTBOARD1");
        a.bt_upload_code_wifi.performClick();
        a.scan_wifi_bt.performClick();
        // A board whose last report is three hours old counts as offline, so the upload button
        // stays disabled and Store gets no code.
        Host.waitFor(() -> "Device Not Connected".equals(a.scan_wifi_text.getText().toString()));
        assertFalse(a.scan_wifi_upload_bt.isEnabled());
        assertEquals(null, Store.device("TESTBOARD1").get("code_uploaded"));

        // A 10-character id and a shorter nickname that match no board fail with different dialog
        // texts and field errors.
        for (String[] k : new String[][] {{"NOBOARD123", "Wrong Device-ID", "INVALID : Device-ID"},
                {"NOBRD", "Wrong Device Nick-name", "INVALID : Device Nick-Name"}}) {
            a.et_device_id.setText(k[0]);
            a.bt_upload_code_wifi.performClick();
            a.scan_wifi_bt.performClick();
            Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(d).getMessage().toString().contains("Sorry! You have entered " + k[1]));
            // The field error and the closed scan panel appear only after the dialog's positive
            // button.
            press(d, DialogInterface.BUTTON_POSITIVE);
            assertEquals(k[2], a.et_device_id.getError().toString());
            assertEquals(View.GONE, a.scan_wifi_ll.getVisibility());
        }
    }

    @Test
    public void evPanelsReopenOnTheStoredChoiceAndBackClosesThem() {
        ActivityCodeSpace a = open("2", "2");   // the EV team project
        assertEquals(View.GONE, a.mode_menu.getVisibility());
        String[][] cases = {   // cell, button, stored letter at its offset, row text
                {"left", "r1", "F", "Forward"}, {"right", "l2", "B", "Backward"}, {"mode", "m4", "P", "Mode ++"},
                {"mode", "m5", "M", "Mode --"}, {"tone", "t3", "C", "Tone - C"}};
        for (String[] k : cases) {
            ActivityCodeSpace.MyAdapter.MyViewHolder h = row(a, 2);
            View cell = k[0].equals("left") ? h.tv_left_motor_v : k[0].equals("right") ? h.tv_right_motor_v
                    : k[0].equals("mode") ? h.tv_mode_v : h.tv_tone_v;
            // Left motor, right motor and mode sit at offsets 11, 12 and 13 of the output string,
            // and the tone at 37.
            int at = k[0].equals("left") ? 11 : k[0].equals("right") ? 12 : k[0].equals("mode") ? 13 : 37;
            int button = a.getResources().getIdentifier(k[1], "id", a.getPackageName());
            cell.performClick();
            ((RadioButton) a.findViewById(button)).setChecked(true);
            (k[0].equals("left") ? a.left_motor_save : k[0].equals("right") ? a.right_motor_save
                    : k[0].equals("mode") ? a.mode_save : a.buz_save).performClick();
            assertEquals(k[2].charAt(0), a.array_output_value[2].charAt(at));
            h = row(a, 2);
            // Each choice also sets the row cell's text, checked on a fresh holder because the
            // earlier one keeps its old texts.
            assertEquals(k[3], ((android.widget.TextView) (k[0].equals("left") ? h.tv_left_motor_v : k[0].equals("right")
                    ? h.tv_right_motor_v : k[0].equals("mode") ? h.tv_mode_v : h.tv_tone_v)).getText().toString());
            ((RadioButton) a.findViewById(R.id.m0)).setChecked(true);   // a button of another panel
            ((RadioButton) a.findViewById(R.id.t0)).setChecked(true);
            cell.performClick();   // reopened: its own button shows the stored choice
            assertTrue(k[1], ((RadioButton) a.findViewById(button)).isChecked());
            a.onBackPressed();
            // Back with a panel open asks this question instead of leaving the activity.
            assertEquals("Do you want to close menu ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(View.GONE, a.left_motor_menu.getVisibility());
            assertEquals(View.GONE, a.right_motor_menu.getVisibility());
            assertEquals(View.GONE, a.mode_menu.getVisibility());
            assertEquals(View.GONE, a.buz_menu.getVisibility());
            assertEquals(View.VISIBLE, a.rv_row.getVisibility());
        }
        row(a, 2).tv_tone_v.performClick();   // a level dragged up, then back down to 0 %
        ((RadioButton) a.findViewById(R.id.t1)).setChecked(true);
        a.buz_seek.setProgress(5);
        a.buz_seek.setProgress(0);
        a.buz_save.performClick();
        assertEquals('0', a.array_output_value[2].charAt(37));
        row(a, 2).tv_tone_v.performClick();
        // The level saved as '0' reopens showing 0 %.
        assertEquals("0 %", a.buz_value.getText().toString());
    }

    /** A board on the USB cable, as the UsbManager lists it. */
    static android.hardware.usb.UsbDevice board() throws Exception {
        return board("/dev/bus/usb/001/002");
    }

    /** A board at its own path: the stand-in port there keeps what other tests wrote elsewhere apart. */
    static android.hardware.usb.UsbDevice board(String path) throws Exception {
        // The serial reader interface is loaded by name because the UsbDevice constructor needs an
        // instance of it.
        Class<?> serialReader = Class.forName("android.hardware.usb.IUsbSerialReader");
        // The reflected parameter list must match the platform's UsbDevice constructor exactly; if
        // the SDK Robolectric runs with declares another one, getDeclaredConstructor throws
        // NoSuchMethodException.
        java.lang.reflect.Constructor<android.hardware.usb.UsbDevice> k = android.hardware.usb.UsbDevice.class
                .getDeclaredConstructor(String.class, int.class, int.class, int.class, int.class, int.class, String.class,
                        String.class, String.class, android.hardware.usb.UsbConfiguration[].class, serialReader,
                        boolean.class, boolean.class, boolean.class, boolean.class, boolean.class);
        k.setAccessible(true);
        // The proxy answers every call of the serial reader with null, and all five capability
        // flags are false.
        return k.newInstance(path, 0x1a86, 0x7523, 0, 0, 0, "maker", "serial", "1.0",
                new android.hardware.usb.UsbConfiguration[0], java.lang.reflect.Proxy.newProxyInstance(
                        serialReader.getClassLoader(), new Class<?>[] {serialReader}, (p, m, args) -> null),
                false, false, false, false, false);
    }

    @Test
    public void job26_usbUploadRunsUpToTheBoardSignatureCheck() throws Exception {
        ActivityCodeSpace a = open("1", "2");
        a.bt_upload.performClick();
        a.bt_upload_code_usb.performClick();
        assertEquals(View.VISIBLE, a.ll_download_code_usb.getVisibility());
        a.bt_usb_scan.performClick();   // nothing on the cable
        // With no device attached the scan shows an access-denied dialog rather than asking for
        // permission.
        assertEquals("USB Access Denied", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        android.hardware.usb.UsbManager usb = (android.hardware.usb.UsbManager) a.getSystemService(Context.USB_SERVICE);
        android.hardware.usb.UsbDevice device = board();
        shadowOf(usb).addOrUpdateUsbDevice(device, false);
        a.bt_usb_scan.performClick();   // asks for permission; the user allows it and the system answers
        // Permission is granted before the broadcast, because UsbPermissionReceiver asks the
        // UsbManager whether the first driver's device may be used instead of reading a result
        // from the intent.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        // The action and package match what UsbPermissionReceiver accepts; any other action makes
        // it return without calling its listener.
        a.sendBroadcast(new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION").setPackage(a.getPackageName()));
        Host.pass(10);
        // The upload button shows only after the receiver reports the permission as granted.
        assertEquals(View.VISIBLE, a.bt_usb_upload.getVisibility());
        com.hoho.android.usbserial.driver.UsbSerialProber.Port port = (com.hoho.android.usbserial.driver.UsbSerialProber.Port)
                com.hoho.android.usbserial.driver.UsbSerialProber.getDefaultProber().findAllDrivers(usb).get(0).getPorts().get(0);
        assertEquals("9600 8 1 0", port.getParameters());

        a.bt_usb_upload.performClick();
        assertTrue(new String(port.getWritten()).matches("CODE\\d{8}"));   // the board's challenge
        // A wrong answer to the challenge ends with a toast ending in Signature Verification
        // failed.
        port.answer("NOT-THE-ANSWER".getBytes());
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("Signature Verification failed"));

        a.usb_menu_close.performClick();
        a.bt_upload_code_usb.performClick();
        a.bt_usb_scan.performClick();
        a.bt_usb_upload.performClick();   // this time the board stays silent
        Host.pass(6000);
        // With no answer, the 6 s pass ends the upload as Timed-Out with the failure sound, and
        // TCODE_OK is never written to the port.
        assertEquals("Timed-Out", a.tv_download_usb.getText().toString());
        assertEquals(R.raw.sound_failed, shadowOf(a.mPlayer).getSourceResId());
        assertFalse(new String(port.getWritten()).contains("TCODE_OK"));
    }

    @Test
    public void oneUsbAnswerOpensThePortOnceAndLeavingReleasesIt() throws Exception {
        ActivityController<ActivityCodeSpace> c = Robolectric.buildActivity(ActivityCodeSpace.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityCodeSpace.class).putExtra("id", "1"));
        ActivityCodeSpace a = c.setup().get();
        Host.waitFor(() -> a.myAdapter != null);
        android.hardware.usb.UsbManager usb = (android.hardware.usb.UsbManager) a.getSystemService(Context.USB_SERVICE);
        // Its own path keeps this port's writes apart from the port the job26 test uses.
        android.hardware.usb.UsbDevice device = board("/dev/bus/usb/001/003");
        shadowOf(usb).addOrUpdateUsbDevice(device, false);
        a.bt_upload.performClick();
        a.bt_upload_code_usb.performClick();
        a.bt_usb_scan.performClick();
        a.bt_usb_scan.performClick();   // scanned twice before the user answers
        shadowOf(usb).addOrUpdateUsbDevice(device, true);
        // Toasts are reset here so the count covers only what the single permission answer
        // produced.
        ShadowToast.reset();
        a.sendBroadcast(new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION").setPackage(a.getPackageName()));
        Host.pass(10);
        assertEquals(2, ShadowToast.shownToastCount());   // "USB Permission Granted", "USB Device Connected: ..." once

        a.bt_usb_upload.performClick();   // the board's challenge is out, its answer awaited
        // The activity is destroyed while the challenge's answer is still awaited.
        c.pause().stop().destroy();
        ShadowToast.reset();
        Host.pass(6000);
        assertEquals(0, ShadowToast.shownToastCount());   // no "Signature Verification Timed-Out" after leaving
        // Destroying the activity must also unregister the permission receiver.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent("com.fennenia.fennenia.ACTION_USB_PERMISSION")).isEmpty());
        UsbSerialProber.Port port = (UsbSerialProber.Port) UsbSerialProber.getDefaultProber().findAllDrivers(usb).get(0).getPorts().get(0);
        // The port was closed on leaving, so a write to it throws.
        org.junit.Assert.assertThrows(java.io.IOException.class, () -> port.write(new byte[] {1}, 1000));   // closed
        Thread.sleep(300);   // the reader's last 200 ms read is over
        port.answer("LATE".getBytes());
        Thread.sleep(300);
        // The late answer must not reach the destroyed activity, so the signature it read stays
        // empty.
        assertEquals("", a.st_read_signature);   // nobody reads the port any more
    }

    @Test
    public void aTimerConditionSavedByThePyEditorShowsItsLabel() {
        // The timer condition is saved by the Py editor, then read back by this activity for the
        // same project.
        ActivityCodePyBrain py = ActivityCodePyBrainTest.open("1");
        py.bt_input_condition.performClick();
        py.bt_virtual_input.performClick();
        py.et_timer.performClick();
        pickNumber(5);
        py.bt_t_greater.performClick();
        py.bt_close_virtual_menu.performClick();
        py.bt_save.performClick();
        Host.waitFor(() -> "Code saved".equals(ShadowToast.getTextOfLatestToast()));

        ActivityCodeSpace a = open("1", "2");
        assertEquals(4, a.myAdapter.getItemCount());
        // The Py editor labels the same condition timer_val > 005; this activity shows timer >
        // 005.
        assertEquals("timer > 005", row(a, 3).tv_in_condition_v.getText().toString());
    }

    @Test
    public void outputPanelsWriteTheirCells() throws Exception {
        design("1", "0" + "00" + "00" + "0000" + "0024" + "0015" + "000" + "0".repeat(78));   // a servo and a buzzer
        ActivityCodeSpace a = open("1", "2");
        assertEquals("Servo motor", row(a, 2).tv_out_1.getText().toString());
        row(a, 2).tv_out_c1_v.performClick();
        // Spinner selection listeners are notified through the message queue, so the 50 ms pass
        // lets the choice arrive before save.
        a.c1_spinner.setSelection(5);
        Host.pass(50);
        a.c1_save.performClick();
        row(a, 2).tv_out_iot_1_v.performClick();
        a.iot_ch_1_spinner.setSelection(7);
        Host.pass(50);
        a.iot_ch_1_save.performClick();
        row(a, 2).tv_out_wireless_v.performClick();
        a.bluetooth_spinner.setSelection(9);
        Host.pass(50);
        a.wireless_save.performClick();
        row(a, 2).tv_custom_msg_v.performClick();
        a.et_c_msg_1.setText("HELLO");
        a.custom_msg_save.performClick();
        row(a, 2).tv_out_display_v.performClick();
        a.display_spinner_1.setSelection(2);
        a.display_spinner_2.setSelection(15);
        Host.pass(50);
        a.display_save.performClick();
        row(a, 2).tv_out_1v.performClick();
        // Output 1 is a servo in this first row, so its cell opens the servo panel; output 2, the
        // buzzer, opens the tone panel.
        assertEquals(View.VISIBLE, a.servo_1_menu.getVisibility());
        ((RadioButton) a.findViewById(R.id.servo_1_angle)).setChecked(true);
        a.servo_1_seek.setProgress(90);
        a.servo_1_save.performClick();
        row(a, 2).tv_out_2v.performClick();
        assertEquals(View.VISIBLE, a.buz_menu.getVisibility());
        ((RadioButton) a.findViewById(R.id.t3)).setChecked(true);
        a.buz_save.performClick();

        String r = a.array_output_value[2];
        assertEquals("S090", r.substring(0, 4));   // servo angle 90
        assertEquals("B00C", r.substring(4, 8));   // buzzer tone C
        assertEquals('A', r.charAt(15));           // IoT channel 1
        assertEquals('E', r.charAt(19));           // counter 1 +1
        assertEquals("21M0", r.substring(22, 26)); // display: counter 1, then message 1
        assertEquals("BB", r.substring(27, 29));   // wireless out
        assertEquals("HELLO" + " ".repeat(11), r.substring(39, 55));
        // Every panel writes in place, so the output string keeps its 89 characters.
        assertEquals(89, r.length());
        // A fresh holder is bound so the cell texts reflect all the saves above.
        ActivityCodeSpace.MyAdapter.MyViewHolder h = row(a, 2);
        assertEquals("+1", h.tv_out_c1_v.getText().toString());
        assertEquals("Light YES", h.tv_out_iot_1_v.getText().toString());
        assertEquals("Fire_YES", h.tv_out_wireless_v.getText().toString());
        assertEquals("Counter 1 : 25\nHELLO           ", h.tv_out_display_v.getText().toString());
        assertEquals("Tone - C", h.tv_out_2v.getText().toString());
    }

    @Test
    public void shareWithATeacherWifiSetupAndNavigation() {
        ActivityCodeSpace a = open("1", "1");   // the team's own project
        a.iv_share.performClick();
        assertEquals(View.VISIBLE, a.ll_share_menu.getVisibility());
        // Name, school and class are typed in lower case and reach the assignment row upper-cased.
        a.et_name.setText("ana");
        a.et_school.setText("north school");
        a.et_class.setText("5b");
        a.bt_share.performClick();
        Host.waitFor(() -> "Submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.ll_share_menu.getVisibility());
        Map<String, String> sent = Store.rows("assignment").get(Store.rows("assignment").size() - 1);
        assertEquals("ANA|NORTH SCHOOL|5B|1|Team Brain Starter|1", sent.get("name") + "|" + sent.get("school") + "|"
                + sent.get("class") + "|" + sent.get("p_id") + "|" + sent.get("p_title") + "|" + sent.get("u_id"));
        // After a share the activity also starts an ACTION_VIEW intent whose text goes to a fixed
        // phone number.
        Intent whatsApp = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertTrue(whatsApp.getDataString().startsWith("http://api.whatsapp.com/send?phone=+910000000000&text="));

        a.bt_custom_wifi.performClick();
        assertEquals(ActivityWiFi.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Project ids 1 to 4 each lead to their own design activity, and the id is passed on as
        // the extra.
        String[][] designers = {{"1", ActivityDesignBrain.class.getName()}, {"2", ActivityDesignEV.class.getName()},
                {"3", ActivityDesignBook1.class.getName()}, {"4", ActivityDesignBot.class.getName()}};
        for (String[] k : designers) {
            ActivityCodeSpace c = open(k[0], "2");
            c.bt_design_space.performClick();
            assertEquals("Do you want to close {CodeSpace} ?",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // The move happens only after confirmation, and the code activity finishes itself.
            press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
            Intent next = shadowOf(c).getNextStartedActivity();
            assertEquals(k[1], next.getComponent().getClassName());
            assertEquals(k[0], next.getStringExtra("id"));
            assertTrue(c.isFinishing());
        }

        ActivityCodeSpace h = open("1", "2");
        h.iv_home.performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent home = shadowOf(h).getNextStartedActivity();
        assertEquals(AppHome.class.getName(), home.getComponent().getClassName());
        // Home clears the task, so the code activity does not stay below the home screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        ActivityCodeSpace back = open("1", "2");
        back.iv_menu.performClick();
        // The first Back only closes the side menu; the second asks to leave.
        back.iv_back.performClick();   // Back closes the side menu first, then asks to leave
        assertEquals(View.GONE, back.ll_menu.getVisibility());
        back.iv_back.performClick();
        assertEquals("Do you want to close {CodeSpace} ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(back.isFinishing());
    }

    @Test
    public void aBookBoardTakesTheProjectModeInsteadOfTheCode() {
        // Project 3 has mode "1", so the upload sends that mode and no code.
        ActivityCodeSpace a = open("3", "2");   // the Book1 team project, mode "1"
        assertEquals("TinkerBook - V1", a.tv_selected_device.getText().toString());
        a.bt_upload.performClick();
        a.et_device_id.setText("TBOARD");
        a.bt_upload_code_wifi.performClick();
        a.scan_wifi_bt.performClick();
        Host.waitFor(() -> a.scan_wifi_upload_bt.isEnabled());
        a.scan_wifi_upload_bt.performClick();
        Host.waitFor(() -> a.ll_download_code.getVisibility() == View.VISIBLE);
        assertEquals("1", Store.device("TESTBOARD1").get("mode_uploaded"));
        assertEquals(null, Store.device("TESTBOARD1").get("code_uploaded"));
        Host.pass(30000);
        Host.waitFor(() -> a.iv_success.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_success, shadowOf(a.iv_success.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutInternetTheReloadPanelShows() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are reported disconnected, so the activity finds no network at
        // create.
        for (int type : new int[] {android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_uid", "2").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCodeSpace.class).putExtra("id", "1");
        ActivityCodeSpace a = Robolectric.buildActivity(ActivityCodeSpace.class, intent).setup().get();
        assertEquals(View.VISIBLE, a.ll_no_internet.getVisibility());
        assertEquals("RELOAD", a.bt_reload.getText().toString());
        // The panel is hidden by hand so that the failed save must show it again, now with RETRY.
        a.ll_no_internet.setVisibility(View.GONE);
        a.bt_save.performClick();
        assertEquals(View.VISIBLE, a.ll_no_internet.getVisibility());
        assertEquals("RETRY", a.bt_reload.getText().toString());
        a.bt_reload.performClick();
        // The reload button hides the panel again.
        assertEquals(View.GONE, a.ll_no_internet.getVisibility());
    }
}
