/*
 * Drives AppHome under Robolectric and checks each feature against the tables that
 * stubserver.Store holds. Every test gets a fresh screen from home(), which writes the signed-in
 * user into the "credential" preferences before the activity starts. Tests then click views and
 * inspect the next started intent, the latest toast or dialog, or the preferences. Server-side
 * effects are read straight from Store, often by counting assignment rows before and after an
 * action. Asynchronous results are awaited with Host.waitFor conditions or Host.pass before any
 * assertion.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What AppHome offers, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppHomeTest {

    /**
     * Builds AppHome for the given uid and school id, and returns only once the course list has an
     * adapter and at least one child. Callers rely on the project lists already being filled.
     */
    static AppHome home(String uid, String schoolId) {
        Host.server();
        // clear() runs first so keys left by an earlier test, such as the st_name that idea
        // sharing stores, do not carry over. commit() writes synchronously, so the values are in
        // place before the activity is built.
        AppLoginTest.prefs().edit().clear().putString("st_mail", "team@example.com").putString("st_uid", uid)
                .putString("st_school_id", schoolId).commit();
        AppHome home = Robolectric.buildActivity(AppHome.class).setup().get();
        RecyclerView courses = home.findViewById(R.id.rv_courses);
        // The first course row appearing is the signal that the screen's data has loaded; without
        // this wait the adapter could still be null.
        Host.waitFor(() -> courses.getAdapter() != null && courses.getChildCount() > 0);
        return home;
    }

    /**
     * Robolectric removes the intent from its queue when returning it. Call this once per expected
     * launch: a second call returns the following launch, or null if there is none.
     */
    private static Intent next(AppHome home) {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Clicks the view and returns the data URI of the launch it caused; this throws a
     * NullPointerException if the click started nothing.
     */
    private static String opened(AppHome home, int id) {
        home.findViewById(id).performClick();
        return next(home).getDataString();
    }

    /** The message of a WhatsApp link, decoded from its URL-encoded text parameter. */
    private static String chatText(String url) {
        // getQueryParameter returns the decoded value, so a typed "Robots & drones?" comes back
        // with its '&' intact instead of splitting the query.
        return Uri.parse(url).getQueryParameter("text");
    }

    private static String text(AppHome home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static void type(AppHome home, int id, String s) {
        ((EditText) home.findViewById(id)).setText(s);
    }

    /**
     * Returns the first row of the table whose key column equals value. findFirst().get() throws
     * if no row matches, so a missing row fails the test at this point.
     */
    private static Map<String, String> row(String table, String key, String value) {
        return Store.rows(table).stream().filter(r -> r.get(key).equals(value)).findFirst().get();
    }

    /**
     * Counts assignment rows whose p_id equals type. Tests take the count before an action and
     * expect exactly one more afterwards.
     */
    private static int assignments(String type) {
        int n = 0;
        for (Map<String, String> r : Store.rows("assignment")) if (r.get("p_id").equals(type)) n++;
        return n;
    }

    /** Waits for the ad countdown to show the ad's button, taps it and returns the link the app opens. */
    private static Intent followAd(AppHome home, String[] expected) {
        View ad = home.findViewById(R.id.ad_layout);
        // The button title only becomes visible once the countdown ends, so it is read after this
        // wait.
        Host.waitFor(() -> home.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE);
        // The visible button title is used to find which ad row is being shown.
        Map<String, String> shown = row("ad", "button_title", text(home, R.id.ad_view));
        // For link_type "1" the expected link gets a "vnd.youtube:" prefix; every other type
        // expects the raw link. The result goes into expected[0] because the method's return value
        // is already the intent.
        expected[0] = (shown.get("link_type").equals("1") ? "vnd.youtube:" : "") + shown.get("link");
        home.findViewById(R.id.ad_view).performClick();
        // The ad layout is hidden only after the tap is handled, so waiting for GONE ensures the
        // launch is already queued before next() reads it.
        Host.waitFor(() -> ad.getVisibility() == View.GONE);
        return next(home);
    }

    @Test
    public void projectRowsOpenNotesAndVideosAndTheAdOpensItsLink() {
        AppHome home = home("1", "");
        RecyclerView sensor = home.findViewById(R.id.rv_sensor);
        // The sensor list has two projects; each of the other four lists has exactly one.
        assertEquals(2, sensor.getAdapter().getItemCount());
        for (int id : new int[] {R.id.rv_tcode, R.id.rv_robotics, R.id.rv_app, R.id.rv_courses}) {
            assertEquals(1, ((RecyclerView) home.findViewById(id)).getAdapter().getItemCount());
        }
        // Row 0, "Light sensor", has both a note and a video. The note opens the tutorial web
        // page.
        View light = sensor.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Light sensor", ((TextView) light.findViewById(R.id.tv_title)).getText().toString());
        light.findViewById(R.id.iv_note).performClick();
        assertEquals("https://learnhub.example/tutorial/light-sensor", next(home).getDataString());
        light.findViewById(R.id.iv_youtube).performClick();
        Intent video = next(home);
        // The video intent is aimed at the YouTube app's package and carries the pro_youtube value
        // of tutorial row "1".
        assertEquals("com.google.android.youtube", video.getPackage());
        assertEquals(row("tutorial", "pro_id", "1").get("pro_youtube"), video.getDataString());

        // Row 1 has no note icon. Tapping its image reveals the coming-soon label instead of
        // opening anything.
        View sound = sensor.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, sound.findViewById(R.id.iv_note).getVisibility());
        sound.findViewById(R.id.iv_image).performClick();
        assertEquals(View.VISIBLE, sound.findViewById(R.id.tv_coming_soon).getVisibility());

        // The Adv_Btn count is taken before the ad is followed, so the later check proves that
        // exactly one row was logged for the tap.
        int logged = assignments("Adv_Btn");
        String[] link = new String[1];
        String opened = followAd(home, link).getDataString();
        assertEquals(link[0], opened);
        assertEquals(logged + 1, assignments("Adv_Btn"));
    }

    @Test
    public void schoolIdOfTenCharactersIsRegisteredAnyOtherOpensTheLearningSpaceUnregistered() {
        AppHome home = home("1", "");
        home.findViewById(R.id.cv_learning_space).performClick();
        // With no school id stored, the learning-space card first shows the school-id panel.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_school_id).getVisibility());
        // "abc12" has five characters, not ten. It still opens ActivityLearning with level "1",
        // but nothing is stored in the preferences.
        type(home, R.id.et_school_id, "abc12");
        home.findViewById(R.id.bt_school_id).performClick();
        Intent learning = next(home);
        assertEquals(ActivityLearning.class.getName(), learning.getComponent().getClassName());
        assertEquals("1", learning.getStringExtra("level"));
        assertEquals("", AppLoginTest.prefs().getString("st_school_id", ""));

        // home() clears the preferences again, so st_school_id is empty here.
        home = home("1", "");
        home.findViewById(R.id.cv_learning_space).performClick();
        // The input is trimmed and upper-cased: " sch0012345 " becomes the ten-character
        // "SCH0012345". That value is saved both in the preferences and in the school_id row for
        // u_id "1".
        type(home, R.id.et_school_id, " sch0012345 ");
        home.findViewById(R.id.bt_school_id).performClick();
        View panel = home.findViewById(R.id.ll_school_id);
        Host.waitFor(() -> panel.getVisibility() == View.GONE);
        assertEquals(ActivityLearning.class.getName(), next(home).getComponent().getClassName());
        assertEquals("SCH0012345", AppLoginTest.prefs().getString("st_school_id", ""));
        assertEquals("SCH0012345", row("school_id", "u_id", "1").get("school_id"));

        // With the school id now stored, the same card opens ActivityLearning on the next tap.
        home.findViewById(R.id.cv_learning_space).performClick();
        assertEquals(ActivityLearning.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void apiKeyIsShownThenItsRenewalIsAskedOnWhatsApp() {
        AppHome home = home("1", "");
        // The first tap on the unlock card loads the api row for user "1" into the key panel.
        home.findViewById(R.id.cv_unlock_api).performClick();
        View panel = home.findViewById(R.id.ll_api_key);
        Host.waitFor(() -> panel.getVisibility() == View.VISIBLE);
        Map<String, String> key = row("api", "u_id", "1");
        assertEquals(key.get("api_key"), text(home, R.id.tv_api_key));
        // Usage is shown as usage, then " / ", then limit, using the api row's values.
        assertEquals(key.get("api_usage") + " / " + key.get("api_limit"), text(home, R.id.tv_api_usage));
        assertEquals("API renewal type: (Daily renewal)", text(home, R.id.tv_api_type));
        assertEquals("Contact Admin to Renew My API Key", text(home, R.id.tv_renew));

        // A second tap on the same card, with the panel shown, opens a WhatsApp chat to the fixed
        // number instead.
        String renew = opened(home, R.id.cv_unlock_api);
        assertTrue(renew, renew.startsWith("http://api.whatsapp.com/send?phone=+910000000000&text="));
        // The request text ends with the user id and the key shown in the panel.
        assertTrue(renew, renew.endsWith("My user ID: 1\nRequest to Renew My API Key : " + key.get("api_key")));
    }

    @Test
    public void magicCodeOfSixCharactersOpensItsLinksAndSharesOnWhatsApp() {
        AppHome home = home("1", "");
        // "kit1" has four characters, so it is rejected locally with a toast.
        type(home, R.id.et_magic_code, "kit1");
        home.findViewById(R.id.cv_download).performClick();
        assertEquals("Please Enter 6 digit code", ShadowToast.getTextOfLatestToast());
        // "nocode" passes the six-character check, but the server does not know it, so the
        // invalid-code toast arrives asynchronously.
        type(home, R.id.et_magic_code, "nocode");
        home.findViewById(R.id.cv_download).performClick();
        Host.waitFor(() -> "SORRY! INVALID CODE".equals(ShadowToast.getTextOfLatestToast()));

        // The code is trimmed and upper-cased to "KITONE" before lookup; the magic row keyed
        // "KITONE" supplies every value checked below.
        type(home, R.id.et_magic_code, " kitone ");
        home.findViewById(R.id.cv_download).performClick();
        Host.waitFor(() -> home.findViewById(R.id.ll_magic_code).getVisibility() == View.VISIBLE);
        Map<String, String> kit = row("magic", "code", "KITONE");
        assertEquals(kit.get("title"), text(home, R.id.magic_title));
        assertEquals(kit.get("weblink"), opened(home, R.id.magic_weblink));
        assertEquals(kit.get("download"), opened(home, R.id.magic_download));
        // The YouTube link opens as "vnd.youtube:" followed by the stored id.
        assertEquals("vnd.youtube:" + kit.get("youtube"), opened(home, R.id.magic_youtube));

        // A five-digit number is rejected with a field error, and nothing is logged.
        type(home, R.id.et_magic_phone, "98765");
        home.findViewById(R.id.magic_share).performClick();
        assertEquals("Enter Valid WhatsApp Number", ((EditText) home.findViewById(R.id.et_magic_phone)).getError().toString());
        int shared = assignments("Magic_code");
        // A ten-digit number logs one Magic_code assignment and shows a confirmation dialog. The
        // chat opens only after its positive button is pressed.
        type(home, R.id.et_magic_phone, "9876543210");
        home.findViewById(R.id.magic_share).performClick();
        Host.waitFor(() -> assignments("Magic_code") == shared + 1 && ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pass(10);
        String chat = next(home).getDataString();
        assertTrue(chat, chat.startsWith("http://api.whatsapp.com/send?phone=9876543210&text="));
        // The chat goes to the typed number, and its decoded text equals the row's share value.
        assertEquals(kit.get("share"), chatText(chat));
    }

    @Test
    public void ideaIsSharedWithTheTeacherOnWhatsAppAlsoAfterAnAdWasFollowed() {
        AppHome home = home("1", "");
        // An ad is followed first, to check that idea sharing still works after the ad layout has
        // been hidden.
        followAd(home, new String[1]);

        home.findViewById(R.id.cv_share_idea).performClick();
        View panel = home.findViewById(R.id.ll_share_idea);
        assertEquals(View.VISIBLE, panel.getVisibility());
        type(home, R.id.et_name, "Asha");
        type(home, R.id.et_school, "City School");
        type(home, R.id.et_class, "7");
        type(home, R.id.et_description, "A plant watering robot");
        // A five-digit phone number is rejected on the field, and the panel stays open.
        type(home, R.id.et_phone, "98765");
        home.findViewById(R.id.bt_share).performClick();
        assertEquals("Enter Valid Phone number", ((EditText) home.findViewById(R.id.et_phone)).getError().toString());

        int ideas = assignments("Idea");
        // With a ten-digit number the panel closes, one Idea assignment is logged, and the chat to
        // the fixed number opens.
        type(home, R.id.et_phone, "9876543210");
        home.findViewById(R.id.bt_share).performClick();
        Host.waitFor(() -> panel.getVisibility() == View.GONE);
        String chat = next(home).getDataString(), message = chatText(chat);
        assertTrue(chat, chat.startsWith("http://api.whatsapp.com/send?phone=+910000000000&text="));
        assertTrue(message, message.startsWith("Hello"));
        // The name and school are upper-cased in the message, the class is kept as typed, and the
        // description stays unchanged at the end.
        assertTrue(message, message.contains("I'am ASHA\nSchool : CITY SCHOOL\nClass : 7"));
        assertTrue(message, message.endsWith("Project idea : A plant watering robot"));
        assertEquals(ideas + 1, assignments("Idea"));
        // The upper-cased name is also saved as st_name.
        assertEquals("ASHA", AppLoginTest.prefs().getString("st_name", ""));
    }

    @Test
    public void questionProjectKeysAndSocialLinksOpenWhatsAppAndTheBrowser() {
        AppHome home = home("1", "");
        ((Spinner) home.findViewById(R.id.sp_question_type)).setSelection(3);
        Host.pass(100);
        type(home, R.id.et_question, "On weekends?");
        String ask = opened(home, R.id.iv_whatsapp);
        assertTrue(ask, ask.startsWith("http://api.whatsapp.com/send?phone=+910000000000&text="));
        // The message is the selected prefix, a newline, then the typed question.
        assertEquals("Do you provide any online classes ?\nOn weekends?", chatText(ask));
        type(home, R.id.et_question, "Robots & drones?");
        assertEquals("Do you provide any online classes ?\nRobots & drones?", chatText(opened(home, R.id.iv_whatsapp)));
        assertEquals("http://api.whatsapp.com/send?phone=+910000000000&text=GET_PROJECT_KEYS", opened(home, R.id.bt_wp));
        assertEquals("https://www.youtube.com/@learnhub", opened(home, R.id.bt_youtube));
        assertEquals("https://facebook.com/learnhub/", opened(home, R.id.bt_fb));
        assertEquals("https://instagram.com/learnhub/", opened(home, R.id.bt_insta));
    }

    /**
     * Checks the target class, and also that the package manager resolves the intent.
     * resolveActivity returns null for an activity the manifest does not declare, so this catches
     * screens that would fail to start on a device.
     */
    private static void assertOpens(AppHome home, Class<?> screen) {
        Intent i = next(home);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertNotNull(screen.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0));
    }

    @Test
    public void eachRemoteTileAndCardOpensItsScreen() {
        AppHome home = home("1", "");
        Class<?>[] remotes = {BluetoothEvConsole.class, BluetoothEVM.class, IOTMonitor.class, IOTMessage.class,
                IOTRemote.class, IOTLampControl.class, IOTFanControl.class, IOTBedHeight.class, IOTLiftControl.class,
                IOTFingerPrint.class, BluetoothMessage.class, BluetoothRemote.class, BluetoothRemote1.class,
                BluetoothVoice.class, BluetoothGesture.class, BluetoothLift.class, BluetoothBed.class,
                BluetoothLamp.class, BluetoothFan.class};
        RecyclerView grid = home.findViewById(R.id.rv_bluetooth_remote);
        // The grid must hold exactly as many tiles as remotes, and the order matters: the tile at
        // position i must open remotes[i].
        assertEquals(remotes.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < remotes.length; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_image).performClick();
            assertOpens(home, remotes[i]);
        }
        // cards and screens are parallel arrays, paired by index, as are lists and listScreens
        // below.
        int[] cards = {R.id.cv_health_check, R.id.cv_book_card, R.id.cv_setup_wifi, R.id.bt_rename};
        Class<?>[] screens = {ActivityDebug.class, BusinessListActivity.class, ActivityWiFi.class, ActivityNickName.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertOpens(home, screens[i]);
        }
        int[] lists = {R.id.cv_brain_board, R.id.cv_bot, R.id.cv_book1};
        Class<?>[] listScreens = {ActivityProjectListBrain.class, ActivityProjectListBot.class, ActivityProjectListBook1.class};
        for (int i = 0; i < lists.length; i++) {
            home.findViewById(lists[i]).performClick();
            assertOpens(home, listScreens[i]);
        }
    }

    @Test
    public void projectListsSendAGuestToLogin() {
        // uid "0" is the guest user. A project list shows the logged-out toast, opens AppLogin,
        // finishes home and clears st_uid.
        AppHome home = home("0", "");
        home.findViewById(R.id.cv_bot).performClick();
        assertEquals("Sorry!! You are logged-out, Kindly LOGIN to use this feature", ShadowToast.getTextOfLatestToast());
        assertOpens(home, AppLogin.class);
        assertTrue(home.isFinishing());
        // The default "x" separates a stored empty uid from a missing key.
        assertEquals("", AppLoginTest.prefs().getString("st_uid", "x"));

        // the empty uid a sign-out leaves counts as signed out too
        home = home("", "");
        home.findViewById(R.id.cv_brain_board).performClick();
        assertOpens(home, AppLogin.class);
    }

    @Test
    public void sideMenuOpensTheSiteAndSignsOut() {
        AppHome home = home("1", "");
        View menu = home.findViewById(R.id.ll_menu);
        home.findViewById(R.id.iv_menu).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("User ID: 1", text(home, R.id.tv_user));
        assertEquals("team@example.com", text(home, R.id.tv_user_mail));
        assertEquals("https://learnhub.example/home", opened(home, R.id.bt_view_website));
        assertEquals("https://learnhub.example/", opened(home, R.id.bt_view_community));
        assertEquals("https://learnhub.example/learningspace", opened(home, R.id.bt_learning_space));
        assertEquals("https://learnhub.example/home/privacy-policy/", opened(home, R.id.bt_view_privacy));
        assertEquals("https://learnhub.example/home/terms-of-service/", opened(home, R.id.bt_view_terms));
        // Back closes the open side menu instead of leaving the screen.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, menu.getVisibility());

        home.findViewById(R.id.iv_menu).performClick();
        // Sign-out asks first. The positive button clears st_mail and st_uid, finishes home and
        // starts the splash.
        home.findViewById(R.id.bt_logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Sign-Out of APP?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.pass(10);
        assertEquals("", AppLoginTest.prefs().getString("st_mail", "x"));
        assertEquals("", AppLoginTest.prefs().getString("st_uid", "x"));
        Host.waitFor(home::isFinishing);
        Intent splash = next(home);
        assertEquals(AppSplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is started with the exact intent home sent. With the preferences now empty,
        // after its 3000 ms it routes to AppLogin.
        AppSplashActivity s = Robolectric.buildActivity(AppSplashActivity.class, splash).setup().get();
        Host.pass(3000);
        assertEquals(AppLogin.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }
}
