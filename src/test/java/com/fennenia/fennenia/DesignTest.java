/*
 * Tests the board designers as the app opens them: a project is created in a list screen, and the
 * activity named in the intent that the list builds is started from that intent. The static
 * helpers are shared: designer and open start and wait for a loaded designer, place and pickerRow
 * put a component from the picker onto a port, image and text read what a port shows, save saves
 * and returns the recreated screen, and backMessage reads the close prompt. Each test signs in as
 * a user through ProjectListTest.signIn and checks the designer's labels, its saved first_row from
 * the store, and the prompts and locks that depend on the user and the designer family.
 */
package com.fennenia.fennenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.fennenia.fennenia.ProjectListTest.project;
import static com.fennenia.fennenia.ProjectListTest.signIn;
import static com.fennenia.fennenia.ProjectListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The board designers, opened from their lists as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class DesignTest {
    /**
     * The run of zeros that ends both fully pinned first_row strings.
     */
    static final String ZEROS = "00000000000000000000000000000000000000000000000000";

    @Before
    public void server() {
        // The host is prepared, then the store reset, before each test signs in.
        Host.server();
        Store.reset();
    }

    /** Creates a project in a list and opens the designer the list starts, loaded. */
    static ActivityController<? extends Activity> designer(Class<? extends Activity> list, String boardId, String title)
            throws ClassNotFoundException {
        Activity l = ProjectListTest.open(list, boardId);
        l.findViewById(R.id.ll_my_project).performClick();
        return open(ProjectListTest.create(l, title), title);
    }

    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> open(Intent intent, String title) throws ClassNotFoundException {
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        Host.waitFor(() -> text(c.get(), R.id.tv_pro_title).equals(title));
        return c;
    }

    /**
     * Builds an intent that reopens the existing project with the given id in the given designer.
     */
    static Intent edit(Class<? extends Activity> designer, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), designer).putExtra("id", id);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no bound view, so the
     * list is scrolled and given time to lay out first.
     */
    static View pickerRow(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_add_components);
        rv.scrollToPosition(position);
        Host.pass(50);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a port, then the picture of the component at that position in the picker. */
    static void place(Activity a, int port, int position) {
        a.findViewById(port).performClick();
        pickerRow(a, position).findViewById(R.id.iv_image).performClick();
    }

    /**
     * Reads the resource the port's drawable was created from, which is how the tests tell an
     * empty port from a filled one.
     */
    static int image(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Menu, Save; waits for the saved screen to come back loaded. */
    static Activity save(ActivityController<? extends Activity> c, String title) {
        Activity old = c.get();
        old.findViewById(R.id.iv_menu).performClick();
        old.findViewById(R.id.bt_save).performClick();
        Host.waitFor(() -> c.get() != old && text(c.get(), R.id.tv_pro_title).equals(title));
        assertTrue(ShadowToast.showedToast("Project saved"));
        return c.get();
    }

    /**
     * Opens the close prompt, returns its message and dismisses it with the negative button, so
     * the designer stays open.
     */
    static String backMessage(Activity a) {
        a.onBackPressed();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        String m = shadowOf(d).getMessage().toString();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        return m;
    }

    @Test
    public void brainPlacesAndRemovesComponentsOnEachPort() throws Exception {
        signIn("5", "maker@example.com");
        // User 5 creating a new project sees no admin lock.
        Activity d = designer(ActivityProjectListBrain.class, "1", "Garden").get();
        assertTrue(ShadowToast.showedToast("New project"));
        assertEquals(View.GONE, d.findViewById(R.id.ll_admin_freeze).getVisibility());
        // Picker position 3 on input port 1 places the light sensor, and the menu closes after the
        // pick.
        place(d, R.id.iv_in_1, 3);
        assertEquals("Light\nsensor", text(d, R.id.tv_in_1));
        assertEquals(R.drawable.in_light_sensor, image(d, R.id.iv_in_1));
        assertEquals(View.GONE, d.findViewById(R.id.ll_component_menu).getVisibility());
        place(d, R.id.iv_in_2, 13);
        place(d, R.id.iv_out_5, 15);
        place(d, R.id.iv_out_6, 16);
        place(d, R.id.iv_out_7, 20);
        assertEquals("Push\nbutton", text(d, R.id.tv_in_2));
        assertEquals("Buzzer", text(d, R.id.tv_out_5));
        assertEquals("LED\nRed", text(d, R.id.tv_out_6));
        assertEquals("LED\nRGB", text(d, R.id.tv_out_7));

        // Port 3 first empties ports 1 and 2, one per tap, then offers its own sensors.
        d.findViewById(R.id.iv_in_3).performClick();
        assertEquals("--", text(d, R.id.tv_in_1));
        assertEquals(R.drawable.icon_add, image(d, R.id.iv_in_1));
        d.findViewById(R.id.iv_in_3).performClick();
        assertEquals("--", text(d, R.id.tv_in_2));
        // With ports 1 and 2 empty, port 3 now offers its sensors, and position 2 is the
        // ultrasonic sensor.
        place(d, R.id.iv_in_3, 2);
        assertEquals("Ultrasonic\nsensor", text(d, R.id.tv_in_3));
        // While port 3 holds the ultrasonic sensor, port 1 is refused with a toast and its menu
        // stays closed.
        d.findViewById(R.id.iv_in_1).performClick();
        assertEquals("Sorry! Kindly remove Ultrasonic sensor", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, d.findViewById(R.id.ll_component_menu).getVisibility());

        // Tapping a filled port selects it, and delete then empties it.
        d.findViewById(R.id.iv_out_7).performClick();
        d.findViewById(R.id.iv_delete).performClick();
        assertEquals("--", text(d, R.id.tv_out_7));
        // The unsaved change adds the "PROJECT NOT SAVED!!" line to the close prompt.
        assertEquals("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?", backMessage(d));
    }

    @Test
    public void designSurvivesSaveAndReload() throws Exception {
        signIn("5", "maker@example.com");
        ActivityController<? extends Activity> c = designer(ActivityProjectListBrain.class, "1", "Porch");
        Activity d = c.get();
        place(d, R.id.iv_in_1, 3);
        place(d, R.id.iv_in_2, 13);
        place(d, R.id.iv_out_5, 15);
        place(d, R.id.iv_out_6, 16);
        place(d, R.id.iv_out_7, 20);
        // save returns the recreated screen, so the rest of the test acts on the loaded project.
        d = save(c, "Porch");
        // The whole stored row is compared, so any change to how the design is written fails here.
        assertEquals("0" + "03" + "13" + "0000" + "0015" + "0016" + "020" + "0000000" + "0000" + "00000" + "00"
                + "000" + "0000005" + ZEROS, project("Porch").get("first_row"));
        assertEquals("Light\nsensor", text(d, R.id.tv_in_1));
        assertEquals("Push\nbutton", text(d, R.id.tv_in_2));
        assertEquals("LED\nRGB", text(d, R.id.tv_out_7));
        // After a save the prompt has no unsaved line; the message keeps its two spaces before the
        // question mark.
        assertEquals("Do you want to close {DesignSpace}  ?", backMessage(d));

        // A port-3 tap that empties port 1 redraws it and counts as a change.
        d.findViewById(R.id.iv_in_3).performClick();
        assertEquals("--", text(d, R.id.tv_in_1));
        assertEquals("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?", backMessage(d));

        d.findViewById(R.id.iv_menu).performClick();
        d.findViewById(R.id.bt_clear).performClick();
        // Confirming the clear empties every remaining port on the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pass(10);
        assertEquals("--", text(d, R.id.tv_in_2));
        assertEquals("--", text(d, R.id.tv_out_5));

        d.findViewById(R.id.iv_menu).performClick();
        // With unsaved changes, Code asks to save first; the negative answer skips the save and
        // still opens the code screen.
        d.findViewById(R.id.bt_code).performClick();
        AlertDialog unsaved = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("PROJECT NOT SAVED!!\nDo you want to Save ?", shadowOf(unsaved).getMessage().toString());
        unsaved.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.pass(10);
        Intent code = shadowOf(d).getNextStartedActivity();
        assertEquals(ActivityCodeSpace.class.getName(), code.getComponent().getClassName());
        assertEquals(project("Porch").get("id"), code.getStringExtra("id"));
        // The code screen gets the project id from the store and an input type of "2".
        assertEquals("2", code.getStringExtra("input_type"));
        assertTrue(project("Porch").get("first_row").startsWith("00313"));   // the clear was not saved
    }

    @Test
    public void botTakesMotorsAndLaserWhereBrainRefusesThem() throws Exception {
        signIn("5", "maker@example.com");
        Activity bot = designer(ActivityProjectListBot.class, "4", "Rover").get();
        // The bot designer accepts picker positions 25, 28 and 30 on its output ports.
        place(bot, R.id.iv_out_5, 25);
        place(bot, R.id.iv_out_6, 28);
        place(bot, R.id.iv_out_7, 30);
        assertEquals("Motor\ndriver", text(bot, R.id.tv_out_5));
        assertEquals("OLED\ndisplay", text(bot, R.id.tv_out_6));
        assertEquals("LASER\nLED", text(bot, R.id.tv_out_7));

        Activity brain = designer(ActivityProjectListBrain.class, "1", "Rover two").get();
        brain.findViewById(R.id.iv_out_5).performClick();
        // In the brain designer, position 25 shows its freeze overlay in place of the menu.
        View motor = pickerRow(brain, 25);
        assertEquals(View.GONE, motor.findViewById(R.id.cv_menu).getVisibility());
        assertEquals(View.VISIBLE, motor.findViewById(R.id.ll_freeze).getVisibility());
        // Tapping the overlay toasts the refusal and leaves the port empty.
        motor.findViewById(R.id.ll_freeze).performClick();
        assertEquals("Sorry!! Invalid selection for this port", ShadowToast.getTextOfLatestToast());
        assertEquals("--", text(brain, R.id.tv_out_5));
        // Position 15 on the same port stays selectable.
        assertEquals(View.VISIBLE, pickerRow(brain, 15).findViewById(R.id.cv_menu).getVisibility());
    }

    @Test
    public void evFeatureTogglesSurviveSaveAndReload() throws Exception {
        signIn("5", "maker@example.com");
        // The EV list is opened with a null board id.
        ActivityController<? extends Activity> c = designer(ActivityProjectListEV.class, null, "Kart");
        Activity d = c.get();
        // A long click toggles each feature; these five are switched on.
        for (int id : new int[] {R.id.iv_iot_remote, R.id.iv_clock, R.id.iv_c1, R.id.iv_audio, R.id.iv_display}) {
            d.findViewById(id).performLongClick();
        }
        assertEquals("PROJECT NOT SAVED!!\nDo you want to close {DesignSpace} ?", backMessage(d));
        assertEquals(R.drawable.icon_display_on, image(d, R.id.iv_display));
        d.findViewById(R.id.iv_c2).performLongClick();
        d.findViewById(R.id.iv_c2).performLongClick();                          // on and off again
        assertEquals(R.drawable.icon_c2_off, image(d, R.id.iv_c2));
        // Position 22 on output port 5 is the transistor with DC motor.
        place(d, R.id.iv_out_5, 22);
        d = save(c, "Kart");
        // The whole stored row is compared, including the effect of the toggles and of c2 ending
        // off.
        assertEquals("I" + "00" + "00" + "0000" + "0022" + "0000" + "000" + "0000000" + "0Y00" + "V0000" + "00"
                + "011" + "0000005" + ZEROS, project("Kart").get("first_row"));
        assertEquals(R.drawable.icon_display_on, image(d, R.id.iv_display));
        assertEquals(R.drawable.icon_audio_on, image(d, R.id.iv_audio));
        assertEquals(R.drawable.icon_clock_on, image(d, R.id.iv_clock));
        assertEquals(R.drawable.icon_c1_on, image(d, R.id.iv_c1));
        assertEquals(R.drawable.icon_iot_on, image(d, R.id.iv_iot_remote));
        assertEquals("Transistor\n+\nDC\nmotor", text(d, R.id.tv_out_5));
    }

    @Test
    public void book1GuideSpeaksTheWiringSteps() throws Exception {
        signIn("2", "admin@example.com");
        ActivityController<? extends Activity> c = designer(ActivityProjectListBook1.class, "3", "Book lamp");
        Activity d = c.get();
        // User 2 sees a toast saying admin editing is on, and no lock.
        assertTrue(ShadowToast.showedToast("Project editing is Enabled for Admin"));
        assertEquals(View.GONE, d.findViewById(R.id.ll_admin_freeze).getVisibility());
        place(d, R.id.iv_in_1, 3);
        place(d, R.id.iv_out_5, 15);
        place(d, R.id.iv_out_6, 18);
        // The book designer labels ports on one line, unlike the brain designer's split labels.
        assertEquals("Light sensor", text(d, R.id.tv_in_1));
        assertEquals("LED White", text(d, R.id.tv_out_6));

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // onInit is called here by hand with SUCCESS, and the designer answers by setting UK
        // English.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, tts.getCurrentLanguage());
        d.findViewById(R.id.iv_guide).performClick();
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_guide).getVisibility());
        assertEquals("Click Next Button to Start Tutorial", text(d, R.id.tv_guide));
        // The first Next speaks step 1; the text shown stays as it was until the second Next shows
        // step 2.
        d.findViewById(R.id.iv_guide_n).performClick();
        assertEquals("Step 1.\nConnect USB power cable to TinkerBook.", tts.getLastSpokenText());
        d.findViewById(R.id.iv_guide_n).performClick();
        assertEquals("Step 2 / 6", text(d, R.id.tv_guide_title));
        assertEquals("Connect Light sensor to the Input of TinkerBook.", text(d, R.id.tv_guide));
        assertEquals("Step 2.\nConnect Light sensor, to the, INPUT connector, of TinkerBook.", tts.getLastSpokenText());
        // Four more taps reach step 6 of 6.
        for (int i = 0; i < 4; i++) d.findViewById(R.id.iv_guide_n).performClick();
        assertEquals("Step 6.\nGo to Code-Space and Click Upload code. and. Press the, Code-Switch, for 4 seconds, "
                + "to download the code to TinkerBook", tts.getLastSpokenText());
        // One more tap shows the finished text without speaking it, so six lines were spoken in
        // all.
        d.findViewById(R.id.iv_guide_n).performClick();
        assertEquals("All Steps Finished", text(d, R.id.tv_guide));
        assertEquals(6, tts.getSpokenTextList().size());

        save(c, "Book lamp");
        // Only the first 20 characters are compared: 1 + 2 + 2 + 4 + 4 + 4 + 3 from the pieces.
        assertEquals("0" + "03" + "00" + "0000" + "0015" + "0018" + "000", project("Book lamp").get("first_row").substring(0, 20));
    }

    @Test
    public void editLocksFollowEachFamilysRule() throws Exception {
        signIn("5", "maker@example.com");
        // The stored row is kept so the refused save can be shown to leave it unchanged.
        String teamRow = project("Team Brain Starter").get("first_row");
        // For user 5, the brain project with id 1 opens locked.
        Activity brain = open(edit(ActivityDesignBrain.class, "1"), "Team Brain Starter").get();
        assertEquals(View.VISIBLE, brain.findViewById(R.id.ll_admin_freeze).getVisibility());
        brain.findViewById(R.id.iv_menu).performClick();
        brain.findViewById(R.id.bt_save).performClick();
        assertEquals("Sorry!! Admin Project cannot be modified", ShadowToast.getTextOfLatestToast());
        // The pause gives any request time to arrive; the stored row is the same as before.
        Host.pass(500);
        assertEquals(teamRow, project("Team Brain Starter").get("first_row"));

        // The book project with id 3 opens with editing disabled and no save button.
        Activity book = open(edit(ActivityDesignBook1.class, "3"), "Team Book Starter").get();
        assertTrue(ShadowToast.showedToast("Project editing is Disabled"));
        assertEquals(View.GONE, book.findViewById(R.id.bt_save).getVisibility());

        // EV locks the projects of user "2" instead, so the team's EV project stays open.
        Activity ev = open(edit(ActivityDesignEV.class, "2"), "Team EV Starter").get();
        assertEquals(View.GONE, ev.findViewById(R.id.ll_admin_freeze).getVisibility());

        signIn("2", "admin@example.com");
        // Signed in as user 2, the test creates an EV project whose intent is kept and reopened
        // later as user 5.
        Intent adminsCar = ProjectListTest.create(ProjectListTest.open(ActivityProjectListEV.class, null), "Admin car");
        Activity adminBrain = open(edit(ActivityDesignBrain.class, "1"), "Team Brain Starter").get();
        // The same brain project that was locked for user 5 opens unlocked for user 2.
        assertEquals(View.GONE, adminBrain.findViewById(R.id.ll_admin_freeze).getVisibility());

        signIn("5", "maker@example.com");
        // User 5 opening the EV project of user 2 sees the lock, and clearing is refused.
        Activity locked = open(adminsCar, "Admin car").get();
        assertEquals(View.VISIBLE, locked.findViewById(R.id.ll_admin_freeze).getVisibility());
        locked.findViewById(R.id.iv_menu).performClick();
        locked.findViewById(R.id.bt_clear).performClick();
        assertEquals("Sorry!! Admin Project cannot be modified", ShadowToast.getTextOfLatestToast());
    }
}
