/*
 * Tests AppLogin's two ways in: Google sign-in and the guest card. signInAs answers the sign-in
 * request the Google card starts with a successful account result, then returns the screen
 * AppLogin opens next: AppHome for a mail Store knows, or AppRegister carrying the mail for a new
 * one. prefs() opens the shared "credential" store that the other tests read and seed.
 */
package com.fennenia.fennenia;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with Google (known or new e-mail) or continue as a guest. */
@RunWith(RobolectricTestRunner.class)
public class AppLoginTest {

    /**
     * This is the "credential" file in private mode, the same store AppSplashActivityTest and Biz
     * write to directly.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE);
    }

    /** Taps the Google card; Google's sign-in screen (the host) hands back a signed-in account for mail. */
    static Intent signInAs(String mail) {
        Host.server();
        AppLogin login = Robolectric.buildActivity(AppLogin.class).setup().get();
        login.findViewById(R.id.iv_google).performClick();
        // The Google card starts its request for a result; the same request intent must be passed
        // back to receiveResult so the reply is matched to it.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // The result carries a Google account for mail and a success status, which the activity
        // treats as a completed sign-in.
        Intent account = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(new Account(mail, "com.google")))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, account);
        // Routing happens only after the signed-in mail has been looked up, so the next intent is
        // read only once login is finishing.
        Host.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void googleSignInOpensHomeForAKnownMailAndRegisterForANewOne() {
        // The preferences are cleared so the uid and mail checked afterwards can only come from
        // this sign-in.
        prefs().edit().clear().commit();
        assertEquals(AppHome.class.getName(), signInAs("team@example.com").getComponent().getClassName());
        assertEquals("1", prefs().getString("st_uid", ""));
        assertEquals("team@example.com", prefs().getString("st_mail", ""));

        Intent register = signInAs("newcomer@example.com");
        assertEquals(AppRegister.class.getName(), register.getComponent().getClassName());
        assertEquals("newcomer@example.com", register.getStringExtra("st_mail"));
    }

    @Test
    public void guestGoesHomeWithUidZero() {
        prefs().edit().clear().commit();
        AppLogin login = Robolectric.buildActivity(AppLogin.class).setup().get();
        login.findViewById(R.id.iv_guest).performClick();

        // The guest path finishes on the click itself, with no wait, and stores uid "0".
        assertTrue(login.isFinishing());
        assertEquals(AppHome.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", prefs().getString("st_uid", ""));
    }
}
