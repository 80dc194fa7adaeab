/*
 * Robolectric tests that drive the nickname and Wi-Fi setup screens end to end against the stub
 * server's Store. Each test opens its screen through AppHome's card with open, fills fields with
 * type, and then calls upload. upload presses the upload button and steps the main looper with
 * Host.pass and Host.waitFor, checking the upload bar, the download bar and the result icon at
 * fixed points in app time. The refusal and no-answer cases check a toast or the failed icon
 * instead. restoreBoard calls Store.reset after every test, so values written for TESTBOARD1 do
 * not carry into the next test.
 */
package com.fennenia.fennenia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rename the device and set its Wi-Fi through the server, then follow the device's answer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSetupTest {

    /** The host's media player knows the app's two sounds. */
    @Before
    public void sounds() {
        // Both sounds get registered media info, so that either one set as a ShadowMediaPlayer
        // data source has media info when the app plays it.
        for (int sound : new int[] {R.raw.sound_success, R.raw.sound_failed}) {
            // The data source is the android.resource URI built from the package name and the
            // numeric raw resource id.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.fennenia.fennenia/" + sound),
                    new ShadowMediaPlayer.MediaInfo());
        }
    }

    @After
    public void restoreBoard() {
        Store.reset();
    }

    /** Opens the screen as AppHome's card does, with the device id the user saved earlier. */
    private static <T extends Activity> T open(int card, Class<T> screen) {
        // The sign-in comes first, then st_device_id is stored, so the opened screen can prefill
        // its device id field (nicknameReachesTheBoard asserts TESTBOARD1 there).
        AppHome home = AppHomeTest.home("1", "");
        AppLoginTest.prefs().edit().putString("st_device_id", "TESTBOARD1").commit();
        home.findViewById(card).performClick();
        // The intent AppHome actually started is checked for its target class and then used to
        // build the screen, so the screen sees whatever extras the card put on it.
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Sends to the device id and follows both progress phases to the status poll's answer. */
    private static void upload(Activity a, String deviceId) {
        View panel = a.findViewById(R.id.ll_download_code);
        ProgressBar up = a.findViewById(R.id.progress_bar_up), down = a.findViewById(R.id.progress_bar);
        ImageView done = a.findViewById(R.id.iv_success);
        type(a, R.id.et_device_id, deviceId);
        a.findViewById(R.id.bt_upload_code).performClick();
        // The download panel appears only once the server has taken the upload, and the upload
        // panel must be hidden by then.
        Host.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.ll_upload_code).getVisibility());

        // Progress is checked against accumulated app time: after 1000 ms the upload bar is
        // strictly between 10 and 90, and after 3000 ms in total it reads 100 and shows its tick.
        Host.pass(1000);
        assertTrue(up.getProgress() > 10 && up.getProgress() < 90);
        Host.pass(2000);
        assertEquals(100, up.getProgress());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_success_up).getVisibility());
        // At 12000 ms in total the download bar is partway, between 10 and 80, and tv_progress
        // shows the same number followed by "%", for example 45 and "45%".
        Host.pass(9000);
        assertTrue(down.getProgress() > 10 && down.getProgress() < 80);
        assertEquals(down.getProgress() + "%", ((TextView) a.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals(View.GONE, done.getVisibility());

        // This brings the total to 26000 ms. The result icon must then be icon_success, meaning
        // the status poll found the board's answer, with the download bar at 100.
        Host.pass(14000);
        Host.waitFor(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_success, shadowOf(done.getDrawable()).getCreatedFromResId());
        assertEquals(100, down.getProgress());
        // The download panel closes 5000 ms after the result is shown.
        Host.pass(5000);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void nicknameReachesTheBoard() {
        ActivityNickName a = open(R.id.bt_rename, ActivityNickName.class);
        assertEquals("TESTBOARD1", ((EditText) a.findViewById(R.id.et_device_id)).getText().toString());
        // A two-letter nickname is rejected with a field error, and the upload panel stays hidden.
        type(a, R.id.et_nick_name, "ab");
        a.findViewById(R.id.bt_update_nickname).performClick();
        assertEquals("Nickname should be 3-9 Character", ((EditText) a.findViewById(R.id.et_nick_name)).getError().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_upload_code).getVisibility());

        type(a, R.id.et_nick_name, "rover7");
        a.findViewById(R.id.bt_update_nickname).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_upload_code).getVisibility());
        upload(a, "TESTBOARD1");
        // The board stores the nickname upper-cased: "rover7" arrives as "ROVER7".
        assertEquals("ROVER7", Store.device("TESTBOARD1").get("nickname"));
    }

    @Test
    public void wifiReachesTheBoard() {
        ActivityWiFi a = open(R.id.cv_setup_wifi, ActivityWiFi.class);
        type(a, R.id.et_wifi, "HomeNet");
        type(a, R.id.et_wifi_pw, "secret12");
        a.findViewById(R.id.bt_wifi_edit).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_upload_code).getVisibility());
        upload(a, "TESTBOARD1");
        // Unlike the nickname, the SSID and password reach the board exactly as typed.
        assertEquals("HomeNet", Store.device("TESTBOARD1").get("wifi"));
        assertEquals("secret12", Store.device("TESTBOARD1").get("pw"));
    }

    @Test
    public void aSecondSetupTheBoardDoesNotConfirmFails() {
        ActivityWiFi a = open(R.id.cv_setup_wifi, ActivityWiFi.class);
        type(a, R.id.et_wifi, "HomeNet");
        a.findViewById(R.id.bt_wifi_edit).performClick();
        // A first full setup succeeds before a second upload is started on the same screen.
        upload(a, "TESTBOARD1");
        a.findViewById(R.id.bt_wifi_edit).performClick();
        a.findViewById(R.id.bt_upload_code).performClick();
        Host.waitFor(() -> a.findViewById(R.id.ll_download_code).getVisibility() == View.VISIBLE);
        Store.reset();                                   // nothing pending for the board: the status is empty
        ImageView done = a.findViewById(R.id.iv_success);
        // 26000 ms is the same total that upload steps through before its result, here with
        // nothing pending in the Store, so the icon must be icon_failed.
        Host.pass(26000);
        Host.waitFor(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_failed, shadowOf(done.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anUnknownDeviceIdIsRefused() {
        // Both screens must refuse an id that is not registered: the progress gif hides, a toast
        // names the error and the download panel never appears.
        ActivityWiFi wifi = open(R.id.cv_setup_wifi, ActivityWiFi.class);
        type(wifi, R.id.et_wifi, "HomeNet");
        wifi.findViewById(R.id.bt_wifi_edit).performClick();
        type(wifi, R.id.et_device_id, "NOSUCHID99");
        wifi.findViewById(R.id.bt_upload_code).performClick();
        Host.waitFor(() -> wifi.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        assertEquals("Error : Device-ID is not registered", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wifi.findViewById(R.id.ll_download_code).getVisibility());

        ActivityNickName nick = open(R.id.bt_rename, ActivityNickName.class);
        type(nick, R.id.et_nick_name, "rover8");
        nick.findViewById(R.id.bt_update_nickname).performClick();
        type(nick, R.id.et_device_id, "NOSUCHID99");
        nick.findViewById(R.id.bt_upload_code).performClick();
        Host.waitFor(() -> nick.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        assertEquals("Error : Device-ID is not registered", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, nick.findViewById(R.id.ll_download_code).getVisibility());
    }
}
