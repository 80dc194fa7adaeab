/*
 * Checks the second remote's edit mode. With the edit switch on, tapping a key opens a rename
 * panel prefilled with the key's label, or hides the key through Hide, and nothing is written.
 * With edit mode off and titles shown, a renamed key shows its new name with its sent character in
 * brackets, a hidden key stays invisible, and taps send again.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BluetoothRemote1Test {

    /** In edit mode a tapped key is renamed or hidden instead of sent; back in normal mode it sends. */
    @Test
    public void keysAreRenamedAndHiddenInEditMode() throws Exception {
        Module module = new Module();
        Module.chosen(Module.ADDRESS);
        BluetoothRemote1 a = Robolectric.buildActivity(BluetoothRemote1.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothRemote1.class)).setup().get();
        Module.connect(a);
        View key1 = a.findViewById(R.id.bt_1), back = a.findViewById(R.id.back), key2 = a.findViewById(R.id.bt_2);
        // Key 1 starts invisible. After it is renamed it shows, so renaming a key also reveals it.
        assertEquals(View.INVISIBLE, key1.getVisibility());

        a.findViewById(R.id.sw_edit_menu).performClick();
        assertEquals("Edit mode", Module.text(a, R.id.tv_data_sent));
        key1.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit_name).getVisibility());
        assertEquals("1", Module.text(a, R.id.et_edit_name));
        ((EditText) a.findViewById(R.id.et_edit_name)).setText(" Horn ");
        a.findViewById(R.id.bt_save_name).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_edit_name).getVisibility());
        // In edit mode, tapping Back and then Hide hides that key. None of the edit-mode taps
        // wrote a byte.
        back.performClick();
        a.findViewById(R.id.bt_hide).performClick();
        assertEquals("", module.written());

        a.findViewById(R.id.sw_show_title).performClick();
        a.findViewById(R.id.sw_edit_menu).performClick();
        assertEquals("Horn (1)", Module.text(a, R.id.bt_1));
        assertEquals("Front (F)", Module.text(a, R.id.front));
        assertEquals(View.VISIBLE, key1.getVisibility());
        assertEquals(View.INVISIBLE, back.getVisibility());
        // Key 2 was never edited and stays invisible.
        assertEquals(View.INVISIBLE, key2.getVisibility());
        key1.performClick();
        // The key still sends its own character, not its new name.
        assertEquals("1", module.written());
        a.findViewById(R.id.bt_disconnect).performClick();
    }
}
