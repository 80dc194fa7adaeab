/*
 * Tests AppRegister, each time started with the intent a Google sign-in of a fresh mail produced.
 * A valid form posts the user to Store, stores the new uid, mail and referral code in the
 * preferences, and opens AppHome. Invalid fields get an error and stop the post. fill() sets all
 * seven fields, and rejected() submits the form and reads one field's error. Tapping the mail asks
 * whether to switch accounts and signs out to AppLogin.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A new e-mail registers on the server, which gives it a uid; the form's field checks come first. */
@RunWith(RobolectricTestRunner.class)
public class AppRegisterTest {

    /**
     * The referral and class fields always get "REF1234567" and "7"; the referral ends up stored
     * as st_school_id.
     */
    private static void fill(AppRegister a, String name, String phone, String school, String city, String country) {
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_school, R.id.et_city, R.id.et_country, R.id.et_ref, R.id.et_class};
        String[] values = {name, phone, school, city, country, "REF1234567", "7"};
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(values[i]);
    }

    /** Submits the form and returns the error the first failing check put on field (null: none). */
    private static String rejected(AppRegister a, int field, String... form) {
        fill(a, form[0], form[1], form[2], form[3], form[4]);
        a.findViewById(R.id.bt_register).performClick();
        EditText f = a.findViewById(field);
        String e = f.getError() == null ? null : f.getError().toString();
        // The error is cleared so the next call reports only what its own submission set.
        f.setError(null);
        return e;
    }

    @Test
    public void newMailRegistersAndOpensHome() {
        // System.nanoTime makes the mail new on every run, so it registers instead of matching an
        // existing user.
        String mail = "reg" + System.nanoTime() + "@example.com";
        AppRegister reg = Robolectric.buildActivity(AppRegister.class, AppLoginTest.signInAs(mail)).setup().get();
        assertEquals(mail, ((EditText) reg.findViewById(R.id.et_email)).getText().toString());

        fill(reg, "Asha Rao", "9876543210", "City School", "Pune", "India");
        reg.findViewById(R.id.bt_register).performClick();
        Host.waitFor(reg::isFinishing);

        assertEquals(AppHome.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> user = null;
        // Finds the user row Store created for this mail; the uid it assigned must match st_uid.
        for (Map<String, String> u : Store.rows("user")) if (u.get("email").equals(mail)) user = u;
        assertEquals("Asha Rao", user.get("st_name"));
        assertEquals(user.get("uid"), AppLoginTest.prefs().getString("st_uid", ""));
        assertEquals(mail, AppLoginTest.prefs().getString("st_mail", ""));
        assertEquals("REF1234567", AppLoginTest.prefs().getString("st_school_id", ""));
    }

    @Test
    public void eachFieldCheckStopsTheFormBeforeItIsPosted() {
        String mail = "short" + System.nanoTime() + "@example.com";
        AppRegister reg = Robolectric.buildActivity(AppRegister.class, AppLoginTest.signInAs(mail)).setup().get();
        // Each call breaks one field only. "Al" has two characters, and the phones have 9 and 13
        // digits. "CS", "Po" and "In" have two characters, while the valid values such as "Pune"
        // have four or more.
        assertEquals("Enter valid name", rejected(reg, R.id.et_name, "Al", "9876543210", "City School", "Pune", "India"));
        assertEquals("Enter valid phone number", rejected(reg, R.id.et_phone, "Asha", "987654321", "City School", "Pune", "India"));
        assertEquals("Enter valid phone number", rejected(reg, R.id.et_phone, "Asha", "9876543210123", "City School", "Pune", "India"));
        assertEquals("Enter valid School name", rejected(reg, R.id.et_school, "Asha", "9876543210", "CS", "Pune", "India"));
        assertEquals("Enter valid City name", rejected(reg, R.id.et_city, "Asha", "9876543210", "City School", "Po", "India"));
        assertEquals("Enter valid Country name", rejected(reg, R.id.et_country, "Asha", "9876543210", "City School", "Pune", "In"));
        // After the wait, the screen must still be open and Store must have no row for the mail,
        // showing that no rejected form was posted.
        Host.pass(2000);
        assertFalse(reg.isFinishing());
        for (Map<String, String> u : Store.rows("user")) assertFalse(u.get("email").equals(mail));
    }

    @Test
    public void tappingTheMailSignsOutToChooseAnotherAccount() {
        AppRegister reg = Robolectric.buildActivity(AppRegister.class,
                AppLoginTest.signInAs("other" + System.nanoTime() + "@example.com")).setup().get();
        // Tapping the mail field asks before switching accounts. Confirming clears st_mail,
        // finishes the form and opens AppLogin.
        reg.findViewById(R.id.et_email).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to change G-Mail account?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Host.waitFor(reg::isFinishing);
        assertEquals(AppLogin.class.getName(), shadowOf(reg).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppLoginTest.prefs().getString("st_mail", "x"));
    }
}
