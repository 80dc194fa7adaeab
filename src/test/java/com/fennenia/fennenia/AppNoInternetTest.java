/*
 * Starts the splash with no network, checks that it routes to AppNoInternet, then restores the
 * network and presses Reload. Reload finishes the screen and restarts the splash, which with empty
 * preferences now goes on to AppLogin. network() sets both the mobile and Wi-Fi entries so the app
 * sees a single consistent state.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline, the splash shows "no internet"; Reload goes back to the splash, which goes on once online. */
@RunWith(RobolectricTestRunner.class)
public class AppNoInternetTest {

    /**
     * Both mobile and Wi-Fi get the same state, so neither type can still report a connection.
     */
    private static void network(NetworkInfo.State state) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                    ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, state));
        }
    }

    /**
     * Host.pass(3000) matches the splash's delay. The intent the splash then starts is returned.
     */
    private static Intent splash(Intent start) {
        AppSplashActivity s = Robolectric.buildActivity(AppSplashActivity.class, start).setup().get();
        Host.pass(3000);
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void reloadRetriesThroughTheSplash() {
        AppLoginTest.prefs().edit().clear().commit();
        network(NetworkInfo.State.DISCONNECTED);
        // A null start intent stands for a launch with no extras.
        Intent offline = splash(null);
        assertEquals(AppNoInternet.class.getName(), offline.getComponent().getClassName());
        AppNoInternet screen = Robolectric.buildActivity(AppNoInternet.class, offline).setup().get();

        // The connection is restored before Reload is pressed, so the restarted splash can go on.
        network(NetworkInfo.State.CONNECTED);
        screen.findViewById(R.id.bt_reload).performClick();
        assertTrue(screen.isFinishing());
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppSplashActivity.class.getName(), again.getComponent().getClassName());
        // The preferences were cleared, so once online the splash routes to AppLogin.
        assertEquals(AppLogin.class.getName(), splash(again).getComponent().getClassName());
    }
}
