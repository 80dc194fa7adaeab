/*
 * Walks the message screen from no chosen device to a live link. Scan opens the list screen,
 * picking its first bonded device stores the address, and pausing and resuming the message screen
 * makes it show that address. Lines from the module then pile up in the receive box, or replace
 * its contents when auto clear is on. The auto open and vibration switches decide what happens
 * when a line arrives while the box is closed.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BluetoothMessageTest {

    /** Scan opens BluetoothList; the picked module is connected and what it says fills the box. */
    @Test
    public void picksTheModuleInTheListAndShowsWhatItSays() throws Exception {
        Module module = new Module();
        // The chosen address is cleared, so the address shown after resume can only come from the
        // tap in the list.
        Module.chosen("");
        ActivityController<BluetoothMessage> c = Robolectric.buildActivity(BluetoothMessage.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothMessage.class)).setup();
        BluetoothMessage a = c.get();
        a.findViewById(R.id.iv_menu).performClick();
        a.findViewById(R.id.bt_scan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertEquals(BluetoothList.class.getName(), scan.getComponent().getClassName());

        // The list is started with the very intent the message screen fired. The choice reaches
        // the message screen only through the stored address.
        BluetoothList list = Robolectric.buildActivity(BluetoothList.class, scan).setup().get();
        list.findViewById(R.id.bt_get_list).performClick();
        Host.pass(100);
        RecyclerView rv = list.findViewById(R.id.rv_bluetooth_list);
        assertEquals("HC-05", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_bt_name)).getText().toString());
        rv.getChildAt(0).performClick();
        assertTrue(list.isFinishing());
        // Pausing and resuming the message screen is what makes it pick up the newly stored
        // address.
        c.pause().resume();
        assertEquals(Module.ADDRESS, Module.text(a, R.id.tv_bt_id));

        Module.connect(a);
        assertEquals("Connection Success!!", Module.text(a, R.id.tv_connection_message));
        TextView box = a.findViewById(R.id.tv_receive);
        View frame = a.findViewById(R.id.frame_message);
        // Without auto clear, each line is appended, so the second read leaves both lines in the
        // box.
        module.says("Hello\n");
        Host.waitFor(() -> box.getText().toString().equals("Hello\n"));
        module.says("again\n");
        Host.waitFor(() -> box.getText().toString().equals("Hello\nagain\n"));

        // With auto clear on, the next line replaces everything that was shown before.
        a.findViewById(R.id.swt_auto_clear).performClick();
        assertEquals("Auto clear : ON  ", Module.text(a, R.id.tv_switch_auto_clear));
        module.says("World\n");
        Host.waitFor(() -> box.getText().toString().equals("World\n"));

        // A closed box opens itself with auto open on; with it off the phone buzzes instead, if vibration is on.
        a.findViewById(R.id.iv_close).performClick();
        a.findViewById(R.id.swt_auto_open).performClick();
        module.says("Open\n");
        // With auto open on, a line that arrives while the frame is closed makes it visible again.
        Host.waitFor(() -> frame.getVisibility() == View.VISIBLE);
        a.findViewById(R.id.iv_close).performClick();
        a.findViewById(R.id.swt_auto_open).performClick();
        a.findViewById(R.id.swt_vibration).performClick();
        assertEquals("Vibration : ON  ", Module.text(a, R.id.tv_vibration));
        // With auto open off and vibration on, the line still fills the box, the frame stays
        // closed and the vibrator runs for 500 ms.
        module.says("Buzz\n");
        Host.waitFor(() -> box.getText().toString().equals("Buzz\n"));
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(500, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        a.findViewById(R.id.bt_disconnect).performClick();
        // After disconnect, the status line falls back to the no-device message.
        assertEquals("No bluetooth selected", Module.text(a, R.id.tv_connection_message));
    }
}
