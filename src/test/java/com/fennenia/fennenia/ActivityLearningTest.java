/*
 * Exercises ActivityLearning for one learner at a time, and each test uses its own uid so that its
 * progress row in Store's learning table is separate. The static helpers are reused by
 * ActivityQuizTest: they write credentials and open the course, find video rows, tap a view and
 * wait for the course to reload, and read the level-1 progress row. A reload installs a new
 * adapter, which is how tapAndReload knows a save has completed. watchAll uses this to mark all
 * ten videos watched, which unlocks projects and quizzes for the tests that follow.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning space AppHome's card opens (level "1"), its videos, projects, idea and workshop. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLearningTest {

    /** Signs in user uid and opens the learning space as AppHome's card does; waits for the course. */
    static ActivityLearning open(String uid) {
        // The one-argument form always opens level "1", which is also the only level progress()
        // looks up.
        return open(uid, "1");
    }

    static ActivityLearning open(String uid, String level) {
        Host.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_uid", uid).putString("st_mail", "learner" + uid + "@example.com")
                .putString("st_name", "ANA").putString("st_school", "HILL SCHOOL").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLearning.class).putExtra("level", level);
        ActivityLearning a = Robolectric.buildActivity(ActivityLearning.class, intent).setup().get();
        // Waits for the first adapter, then lets 200 ms more pass so the rows are laid out before
        // row() looks them up.
        Host.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_video_tutorial)).getAdapter() != null);
        Host.pass(200);
        return a;
    }

    /** The laid-out row of video i. */
    static View row(ActivityLearning a, int i) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out; callers
        // use positions 0 to 9 without scrolling.
        return ((RecyclerView) a.findViewById(R.id.rv_video_tutorial)).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps v and waits until the course has been saved and loaded again. */
    static void tapAndReload(ActivityLearning a, View v) {
        RecyclerView rv = a.findViewById(R.id.rv_video_tutorial);
        // The adapter object held before the tap is the marker. A reload installs a new adapter,
        // so waiting for a different reference detects the reload even when the item count stays
        // the same.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        v.performClick();
        Host.waitFor(() -> rv.getAdapter() != before);
        Host.pass(200);
    }

    /** Starts every video once (each opens YouTube), which unlocks projects and quizzes. */
    static void watchAll(ActivityLearning a) {
        for (int i = 0; i < 10; i++) {
            // row() is called again on each pass because the reload after every tap rebinds the
            // list.
            tapAndReload(a, row(a, i).findViewById(R.id.bt_watch));
        }
        // Drains the ten queued video intents, so a later getNextStartedActivity sees only what
        // the test does next.
        while (shadowOf(a).getNextStartedActivity() != null) { }
    }

    static Map<String, String> progress(String uid) {
        // Returns the first row that matches both the uid and level "1", or null when none has
        // been saved.
        for (Map<String, String> r : Store.rows("learning")) {
            if (r.get("u_id").equals(uid) && r.get("level").equals("1")) return r;
        }
        return null;
    }

    static String click(View v) {
        v.performClick();
        // The toast is read right after the click, so it is the message that click showed.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void watchAVideoThenMarkItDone() {
        ActivityLearning a = open("601");
        assertEquals("Welcome", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText().toString());
        // A done tap on a row that has not been watched only shows this prompt.
        assertEquals("Kindly watch the video. Then click OK", click(row(a, 1).findViewById(R.id.bt_done)));

        tapAndReload(a, row(a, 0).findViewById(R.id.bt_watch));
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube:tinkvid0001", video.getDataString());
        // Watching records Y for vid_1; the done tap below changes it to W.
        assertEquals("Y", progress("601").get("vid_1"));
        assertEquals("View", ((TextView) row(a, 0).findViewById(R.id.bt_watch)).getText().toString());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.ll_watched).getVisibility());

        View done = row(a, 0).findViewById(R.id.bt_done);
        done.performClick();
        // The done tap empties list_4_video_status while the save runs and refills it with 19
        // entries on reload. The empty list marks the in-between state in which the second tap is
        // made.
        Host.waitFor(() -> a.list_4_video_status.isEmpty());     // saved; the course is reloading
        done.performClick();                                    // a tap meanwhile does nothing
        Host.waitFor(() -> a.list_4_video_status.size() == 19);
        Host.pass(200);
        assertEquals("W", progress("601").get("vid_1"));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.ll_watched).getVisibility());
        // Unlike watch, marking a video done starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void quizzesProjectsAndFinalSubmitWaitForTheirSteps() {
        ActivityLearning a = open("602");
        // Before any video is watched, each quiz, the project code and the final submit answer
        // with a lock message, open nothing, and leave the share form hidden.
        assertEquals("Kindly finish All Project Tutorials to ENABLE quiz", click(a.findViewById(R.id.tv_quiz_1)));
        assertEquals("Kindly finish All Project Tutorials to ENABLE quiz", click(a.findViewById(R.id.tv_quiz_2)));
        assertEquals("Kindly watch all project tutorial", click(a.findViewById(R.id.tv_code_1)));
        assertEquals("Kindly finish QUIZ Task before submit..", click(a.findViewById(R.id.cv_submit_final)));
        assertEquals(View.GONE, a.findViewById(R.id.ll_share_menu).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void createProjectsOneToThreeAndOpenThemInTheDesigner() {
        ActivityLearning a = open("603");
        watchAll(a);
        int[] codes = {R.id.tv_code_1, R.id.tv_code_2, R.id.tv_code_3};
        int[] panels = {R.id.ll_shared_1, R.id.ll_shared_2, R.id.ll_shared_3};
        int[] edits = {R.id.bt_shared_1, R.id.bt_shared_2, R.id.bt_shared_3};
        String[] said = {"First Project created", "Second Project created", "Third Project created"};
        for (int n = 0; n < 3; n++) {
            assertEquals(View.GONE, a.findViewById(panels[n]).getVisibility());
            // Creating a project saves the course and reloads it; panel n becomes visible only
            // after the reload.
            tapAndReload(a, a.findViewById(codes[n]));
            assertEquals(said[n], ShadowToast.getTextOfLatestToast());
            assertNull("a created project replays no video", shadowOf(a).getNextStartedActivity());
            assertEquals(View.VISIBLE, a.findViewById(panels[n]).getVisibility());

            // The progress row's code_N field holds the id of the project row created for slot N,
            // and that id is used to find the project in Store's project table.
            String id = progress("603").get("code_" + (n + 1));
            Map<String, String> project = null;
            // When several rows share the id, the last matching row is kept.
            for (Map<String, String> p : Store.rows("project")) if (p.get("id").equals(id)) project = p;
            assertEquals("CODE PROJECT " + (n + 1), project.get("title"));
            assertEquals("603", project.get("uid"));
            assertEquals("1", project.get("device_type"));

            // The edit button opens ActivityDesignBrain and passes the project id as the id extra.
            a.findViewById(edits[n]).performClick();
            Intent designer = shadowOf(a).getNextStartedActivity();
            assertEquals(ActivityDesignBrain.class.getName(), designer.getComponent().getClassName());
            assertEquals(id, designer.getStringExtra("id"));
        }
        // A second tap on a slot that already has a project only points to the edit button.
        assertEquals("Project already created. Click edit button for Coding", click(a.findViewById(R.id.tv_code_2)));
    }

    @Test
    public void anIdeaNeedsATitleOfFiveAndADescriptionOfTwenty() {
        ActivityLearning a = open("604");
        EditText title = a.findViewById(R.id.et_title), description = a.findViewById(R.id.et_description);
        View submit = a.findViewById(R.id.cv_submit);

        // The title padded with spaces is eight characters long yet fails the five-character rule,
        // so it is trimmed before its length is checked (Lamp has four).
        title.setText("  Lamp  ");
        description.setText("A lamp that turns on at dusk");
        submit.performClick();
        assertEquals("Enter atleast 5 character title", title.getError().toString());

        title.setText("Lamps");
        // The old error is cleared by hand, so the null check below shows that this submit did not
        // set it again.
        title.setError(null);
        // This description is 21 characters with its spaces but 19 once trimmed, so the
        // description is trimmed too.
        description.setText(" nineteen characters ");
        submit.performClick();
        assertEquals("Enter atleast 20 character Description", description.getError().toString());
        assertNull(title.getError());
        // A failed validation writes nothing, and the idea stays "N".
        assertEquals("N", progress("604").get("idea"));

        // This text is exactly 20 characters and passes, so the limit is inclusive.
        description.setText("twenty characters ok");
        submit.performClick();
        Host.waitFor(() -> "Idea submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Lamps", progress("604").get("idea"));
        assertEquals("twenty characters ok", progress("604").get("description"));
        // Reopening reads the saved idea back, after which the idea form is hidden and the
        // submitted panel is shown.
        a = open("604");
        assertEquals(View.GONE, a.findViewById(R.id.ll_idea).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_idea_submitted).getVisibility());
    }

    @Test
    public void aQuizStartsAtTheCoursesLevel() {
        ActivityLearning a = open("606", "2");
        watchAll(a);
        a.findViewById(R.id.tv_quiz_1).performClick();
        // Confirms the quiz start dialog; the quiz that starts gets the course's level "2" rather
        // than "1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pass(100);
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("level"));
    }

    @Test
    public void watchTheWorkshop() {
        ActivityLearning a = open("605");
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_workshop).getVisibility());
        assertEquals("Build a smart fan", ((TextView) a.findViewById(R.id.tv_workshop_title)).getText().toString());
        // The workshop button opens its video through the vnd.youtube scheme, as the course videos
        // do.
        a.findViewById(R.id.bt_workshop).performClick();
        assertEquals("vnd.youtube:tinkwork001", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
