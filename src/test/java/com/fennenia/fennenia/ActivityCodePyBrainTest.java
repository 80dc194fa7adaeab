/*
 * Drives ActivityCodePyBrain under Robolectric: each test opens a project through open(), edits
 * rows through panels and number dialogs, and checks both the bound row views and the strings the
 * activity keeps or sends to Store. The number dialog, alert buttons, saved project lookup and
 * first-row design all come from ActivityCodeSpaceTest, so both editors are driven the same way.
 * Store is reset before every test, so each one starts from project 1 titled Team Brain Starter
 * with three rows.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

import static com.fennenia.fennenia.ActivityCodeSpaceTest.pickNumber;
import static com.fennenia.fennenia.ActivityCodeSpaceTest.press;
import static com.fennenia.fennenia.ActivityCodeSpaceTest.project;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's code as python-style rows in ActivityCodePyBrain: load, edit, save, upload through the server. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCodePyBrainTest {

    @Before
    public void setUp() {
        // Both calls must run before any activity is built, because every test reads its expected
        // titles, project codes and device records back from Store.
        Host.server();
        Store.reset();
        // Every media source reports a 500 ms duration and no preparation delay, so the sounds the
        // activity plays can be prepared and complete under ShadowMediaPlayer instead of having no
        // media info.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Opens project id as a project list's Py button does, and waits for its rows. */
    static ActivityCodePyBrain open(String id) {
        // commit() writes synchronously, so the activity created next already sees st_uid 1 and an
        // empty stored device id.
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_uid", "1").putString("st_device_id", "").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCodePyBrain.class).putExtra("id", id);
        // setup() runs create, start and resume, but the rows arrive later, which is why the
        // adapter is polled next.
        ActivityCodePyBrain a = Robolectric.buildActivity(ActivityCodePyBrain.class, intent).setup().get();
        Host.waitFor(() -> a.myAdapter != null);
        return a;
    }

    /**
     * A fresh holder is created and bound on each call, so it shows the activity's data as it is
     * now; a holder taken before a change keeps its old texts, which is why the tests call row()
     * again after each edit.
     */
    static ActivityCodePyBrain.MyAdapter.MyViewHolder row(ActivityCodePyBrain a, int position) {
        ActivityCodePyBrain.MyAdapter.MyViewHolder h = a.myAdapter.onCreateViewHolder(a.rv_row, 0);
        a.myAdapter.onBindViewHolder(h, position);
        return h;
    }

    @Test
    public void job27_editSaveAndUploadThroughTheServer() {
        // Row 3 is the first new row: the project loads with three items, so the condition added
        // here is appended at position 3.
        ActivityCodePyBrain a = open("1");
        assertEquals("Team Brain Starter", a.tv_pro_title.getText().toString());
        a.bt_input_condition.performClick();
        a.bt_virtual_input.performClick();
        a.et_timer.performClick();
        pickNumber(5);
        a.bt_t_greater.performClick();
        a.bt_close_virtual_menu.performClick();
        // A timer of 5 with the greater-than button reads back zero-padded to three digits.
        assertEquals("timer_val > 005", row(a, 3).tv_in_condition_v.getText().toString());

        row(a, 3).tv_delay.performClick();
        // Progress 15 on the delay bar reads back as 1.5 in the row cell.
        a.delay_seek.setProgress(15);
        a.delay_save.performClick();
        assertEquals("1.5", row(a, 3).tv_delay.getText().toString());

        a.bt_save.performClick();
        Host.waitFor(() -> "Code saved".equals(ShadowToast.getTextOfLatestToast()));
        String saved = project("1").get("code");
        // Only rows 1 to 3 are in the saved code, each a 100-character record; the project's first
        // row is kept apart, as design() in ActivityCodeSpaceTest posts it separately.
        assertEquals(3 * 100, saved.length());
        // the third 100-character record: its input, then the 89-character output with the delay at 32-33
        assertEquals(",TG00500000" + "0".repeat(32) + "15" + "0".repeat(55), saved.substring(200));

        a.bt_upload.performClick();
        assertEquals(View.VISIBLE, a.ll_upload_code.getVisibility());
        // Unlike ActivityCodeSpace, which accepts TBOARD as a nickname, this editor refuses it and
        // puts the message on the field itself.
        a.et_device_id.setText("TBOARD");
        a.bt_upload_code.performClick();
        assertEquals("Enter valid device ID", a.et_device_id.getError().toString());
        a.et_device_id.setText("testboard1");
        a.bt_upload_code.performClick();
        Host.waitFor(() -> a.ll_download_code.getVisibility() == View.VISIBLE);
        // The id typed in lower case lands in Store under TESTBOARD1; the upload is "04", a first
        // row of 98 zeros, then exactly the code that was saved above.
        assertEquals("04" + "0".repeat(98) + saved, Store.device("TESTBOARD1").get("code_uploaded"));
        // The 30 s let the upload progress and the following status check finish before the
        // success icon is looked for.
        Host.pass(30000);
        Host.waitFor(() -> a.iv_success.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_success, shadowOf(a.iv_success.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cellsSavedUnchangedKeepTheirValueAndToneReopens() throws Exception {
        // The first row puts a servo on output 1 and a buzzer on output 2, so row 2 offers the
        // servo and tone cells used below.
        ActivityCodeSpaceTest.design("1", "0" + "00" + "00" + "0000" + "0024" + "0015" + "000" + "0".repeat(78));
        ActivityCodePyBrain a = open("1");
        row(a, 2).tv_out_1v.performClick();
        ((RadioButton) a.findViewById(R.id.servo_1_angle)).setChecked(true);
        a.servo_1_seek.setProgress(45);
        a.servo_1_save.performClick();
        row(a, 2).tv_out_1v.performClick();   // reopened and saved as it is
        a.servo_1_save.performClick();
        row(a, 2).tv_out_c1_v.performClick();
        a.c1_save.performClick();
        // Servo angle 45 is stored as S045 at offsets 0 to 3; the counter 1 panel was saved
        // untouched, so offset 19 keeps its '0' instead of taking a panel default.
        assertEquals("S045", a.array_output_value[2].substring(0, 4));
        assertEquals('0', a.array_output_value[2].charAt(19));

        row(a, 2).tv_tone_v.performClick();
        ((RadioButton) a.findViewById(R.id.t3)).setChecked(true);
        a.buz_save.performClick();
        assertEquals("play_tone( C )", row(a, 2).tv_tone_v.getText().toString());
        row(a, 2).tv_tone_v.performClick();
        // Reopening the tone cell must check the button of the stored tone C, not reset to the
        // first choice.
        assertTrue(((RadioButton) a.findViewById(R.id.t3)).isChecked());
        ((RadioButton) a.findViewById(R.id.t1)).setChecked(true);   // a level dragged up, then back down to 0 %
        a.buz_seek.setProgress(5);
        a.buz_seek.setProgress(0);
        a.buz_save.performClick();
        // Offset 37 holds the tone's level, and dragging it to 5 and back to 0 must store '0'.
        assertEquals('0', a.array_output_value[2].charAt(37));
    }

    @Test
    public void conditionsStaySingleAndEvPanelsReopenOnTheStoredChoice() throws Exception {
        // With this first row the hardware headers include input 2, which the loop below selects
        // through header position 3.
        ActivityCodeSpaceTest.design("1", "0" + "13" + "00" + "0002" + "0".repeat(89));
        ActivityCodePyBrain a = open("1");
        // The mode panel starts hidden, so a later GONE check proves Back closed it rather than it
        // never opening.
        assertEquals(View.GONE, a.mode_menu.getVisibility());
        a.bt_virtual_input.performClick();
        a.et_c1.performClick();
        pickNumber(42);
        a.bt_c1_equal.performClick();
        a.bt_close_virtual_menu.performClick();
        a.bt_hw_input.performClick();
        for (int header : new int[] {3, 3}) {   // input 2, twice: the counter condition stays single
            ActivityCodePyBrain.AdapterInputCondition.MyViewHolder h =
                    a.adapterInputCondition.onCreateViewHolder(a.rv_input_condition, 0);
            a.adapterInputCondition.onBindViewHolder(h, header);
            h.bt_select.performClick();
        }
        // One select of input 2 adds both of its states, D2X0 and D2X1; the counter 1 == 42
        // condition added earlier appears once, after them.
        assertEquals(Arrays.asList("", "0000000000", "0000000000", "D2X0000000", "D2X1000000", "1E04200000"),
                a.list_input_combined);

        // Each case gives the cell, the resource name of the radio button to check, and the letter
        // that button stores.
        String[][] cases = {{"left", "r2", "B"}, {"right", "l1", "F"}, {"mode", "m4", "+"}};
        for (String[] k : cases) {
            View cell = k[0].equals("left") ? row(a, 5).tv_left_motor_v : k[0].equals("right") ? row(a, 5).tv_right_motor_v
                    : row(a, 5).tv_mode_v;
            // Left motor, right motor and mode are stored at offsets 11, 12 and 13 of the row's
            // output string.
            int at = k[0].equals("left") ? 11 : k[0].equals("right") ? 12 : 13;
            int button = a.getResources().getIdentifier(k[1], "id", a.getPackageName());
            cell.performClick();
            ((RadioButton) a.findViewById(button)).setChecked(true);
            (k[0].equals("left") ? a.left_motor_save : k[0].equals("right") ? a.right_motor_save : a.mode_save).performClick();
            assertEquals(k[2].charAt(0), a.array_output_value[5].charAt(at));
            ((RadioButton) a.findViewById(R.id.m0)).setChecked(true);
            cell.performClick();
            assertTrue(k[1], ((RadioButton) a.findViewById(button)).isChecked());
            // Back while a panel is open asks for confirmation; only after the positive button are
            // all three panels hidden and the row list shown again.
            a.onBackPressed();
            press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
            assertEquals(View.VISIBLE, a.rv_row.getVisibility());
            assertEquals(View.GONE, a.left_motor_menu.getVisibility());
            assertEquals(View.GONE, a.right_motor_menu.getVisibility());
            assertEquals(View.GONE, a.mode_menu.getVisibility());
        }
    }
}
