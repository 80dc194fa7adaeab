/*
 * Runs one test per remote screen, each named after its class. Every row pairs a class with a step
 * script that the test parses, taps and checks against the module's writes. Screens that have a
 * receive box also get a reply checked. After disconnect, the stored address must be empty.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

/**
 * The remotes whose job is pressing controls: each is started as AppHome's tile starts it, connects
 * to the bonded module chosen in BluetoothList, sends each control's bytes, shows what the module
 * says and disconnects. Steps are "control[,control]=bytes written after those taps".
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BluetoothRemotesTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Shared by the three level screens. Up steps 1, 2, 3 and holds at 3, down goes back one
        // step to 2, and stop sends 0.
        String level = "iv_up=1 iv_up=2 iv_up=3 iv_up=3 iv_down=2 iv_stop=0";
        return Arrays.asList(new Object[][]{
                {BluetoothBed.class, level},
                {BluetoothFan.class, level},
                {BluetoothLamp.class, level},
                {BluetoothLift.class, "iv_up=2 iv_down=1 iv_stop=0"},
                {BluetoothRemote.class, "iv_icon=A iv_icon=a iv_4_lock,iv_icon=B iv_5_fan,iv_icon=C iv_6_cooker,iv_icon=D"
                        + " iv_7_hanger,iv_icon=E iv_8_cradle,iv_icon=F iv_1_door,iv_icon=G iv_2_gate,iv_icon=H iv_icon=h"
                        + " iv_8_cradle,iv_icon=f"},
                {BluetoothRemote1.class, "front=F back=B left=L right=R stop=S"},
                {BluetoothEvConsole.class, "ll_gear_eco=1 ll_gear_normal=2 ll_gear_sport=3 ll_left_1=L ll_left_2=L"
                        + " ll_right_1=R ll_right_2=R ll_front=F iv_high=U iv_low=V iv_low=W iv_left=X iv_right=Y"
                        + " iv_right=Z iv_swt_1=D iv_swt_1=d iv_swt_2=E iv_swt_2=e iv_brake=S ll_brake_2=S iv_reverse=B"
                        + " iv_reverse=S iv_hazard=I iv_hazard=i iv_flash=G iv_flash=g iv_horn=H iv_horn=h iv_horn_2=H"
                        + " iv_horn_2=h iv_up=4 iv_down=5 iv_stop=6"},
        });
    }

    private final Class<? extends Activity> screen;
    private final String steps;

    public BluetoothRemotesTest(Class<? extends Activity> screen, String steps) {
        this.screen = screen;
        this.steps = steps;
    }

    @Test
    public void sendsEachControlShowsRepliesAndDisconnects() throws Exception {
        Module module = new Module();
        Module.chosen(Module.ADDRESS);
        // Built with an explicit intent, the same way the other tests start each screen.
        Activity a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // The address chosen before start is shown on the screen.
        assertEquals(Module.ADDRESS, Module.text(a, R.id.tv_bt_id));

        Module.connect(a);
        assertEquals("Connection Success!!", Module.text(a, R.id.tv_connection_message));
        // Steps are split on spaces, then into controls and bytes on "=", and controls on ",". For
        // example, "iv_4_lock,iv_icon=B" taps iv_4_lock and then iv_icon and expects B alone, so
        // the first control writes nothing by itself.
        for (String step : steps.split(" ")) {
            String[] s = step.split("=");
            for (String control : s[0].split(",")) {
                // Names become view ids at run time. A misspelled name gives 0, findViewById
                // returns null, and the click throws.
                a.findViewById(a.getResources().getIdentifier(control, "id", a.getPackageName())).performClick();
            }
            // The step is passed as the message, so a failure names it. Each check expects only
            // that step's bytes, as the repeated iv_up steps with single digits show.
            assertEquals(step, s[1], module.written());
        }

        TextView box = a.findViewById(R.id.tv_receive);
        // Only screens that have a receive box get the reply check.
        if (box != null) {
            module.says("OK\n");
            Host.waitFor(() -> box.getText().toString().equals("OK\n"));
        }

        a.findViewById(R.id.bt_disconnect).performClick();
        assertEquals("No bluetooth selected", Module.text(a, R.id.tv_connection_message));
        // The null default shows the key is kept, with an empty value, rather than removed.
        assertEquals("", a.getSharedPreferences("credential", 0).getString("DEVICE_ADDRESS", null));
    }
}
