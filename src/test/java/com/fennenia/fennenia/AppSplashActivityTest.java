/*
 * Checks where the splash routes after its 3000 ms from the stored mail, uid and connection.
 * next() writes the credentials, runs the splash, asserts that it finishes, and returns the class
 * it started. An empty uid goes to AppLogin and any stored uid, guest "0" included, goes to
 * AppHome. With no connection the splash routes to AppNoInternet, including when the mobile
 * network entry is null.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After its 3 s the splash sends the user on to home, login or "no internet", and closes. */
@RunWith(RobolectricTestRunner.class)
public class AppSplashActivityTest {

    /**
     * Writes mail and uid without clearing, then runs the splash for the same 3000 ms it waits,
     * and requires it to finish.
     */
    private String next(String mail, String uid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_mail", mail).putString("st_uid", uid).commit();
        ActivityController<AppSplashActivity> splash = Robolectric.buildActivity(AppSplashActivity.class).setup();
        Host.pass(3000);
        assertTrue(splash.get().isFinishing());
        return shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void routesByStoredUserAndConnection() {
        // Empty mail and uid go to AppLogin, a stored user to AppHome, and the guest uid "0" to
        // AppHome too.
        assertEquals(AppLogin.class.getName(), next("", ""));
        assertEquals(AppHome.class.getName(), next("ana@example.com", "7"));
        assertEquals(AppHome.class.getName(), next("guest@example.com", "0"));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are set to disconnected, so the same stored user now gets
        // AppNoInternet.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertEquals(AppNoInternet.class.getName(), next("ana@example.com", "7"));
        // a device without mobile data has no such network type
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        assertEquals(AppNoInternet.class.getName(), next("ana@example.com", "7"));
    }
}
