/*
 * Checks that the gesture screen turns swipes on its icon into one direction letter each and a tap
 * into S, writing them to the connected module. It also checks that a line from the module is
 * shown on screen. Synthetic touch sequences built by touch() are delivered straight through the
 * icon's dispatchTouchEvent.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothGestureTest {

    /** Swipes on the icon send F/B/L/R, a tap sends S; what the module says shows in tv_data. */
    @Test
    public void swipesAndTapSendDirectionsAndRepliesShow() throws Exception {
        Module module = new Module();
        Module.chosen(Module.ADDRESS);
        BluetoothGesture a = Robolectric.buildActivity(BluetoothGesture.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothGesture.class)).setup().get();
        Module.connect(a);
        View icon = a.findViewById(R.id.iv_icon);

        // Each pair is the finger's x and y travel in pixels: up, down, left, right, then none for
        // the tap. In that order they must yield F, B, L, R and S.
        int[][] swipes = {{0, -300}, {0, 300}, {-300, 0}, {300, 0}, {0, 0}};
        StringBuilder sent = new StringBuilder();
        for (int[] s : swipes) {
            long t = SystemClock.uptimeMillis();
            touch(icon, t, t, MotionEvent.ACTION_DOWN, 0, 0);
            if (s[0] != 0 || s[1] != 0) {
                // A halfway move comes first, so the screen sees a drag in two steps.
                touch(icon, t, t + 10, MotionEvent.ACTION_MOVE, s[0] / 2, s[1] / 2);
                touch(icon, t, t + 20, MotionEvent.ACTION_MOVE, s[0], s[1]);
            }
            touch(icon, t, t + 30, MotionEvent.ACTION_UP, s[0], s[1]);
            // written() is collected after each gesture. A gesture that sent nothing, or two
            // letters, would break the FBLRS match.
            sent.append(module.written());
            Host.pass(500);
        }
        assertEquals("FBLRS", sent.toString());
        assertEquals("S", Module.text(a, R.id.tv_data_sent));

        module.says("wave\n");
        Host.waitFor(() -> Module.text(a, R.id.tv_data).equals("wave\n"));
        a.findViewById(R.id.bt_disconnect).performClick();
    }

    private static void touch(View v, long down, long time, int action, int dx, int dy) {
        // Every event is placed relative to (400, 400) with no meta state. Obtained events are
        // recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(down, time, action, 400 + dx, 400 + dy, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
