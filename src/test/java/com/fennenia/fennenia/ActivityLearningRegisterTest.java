/*
 * Drives the learning-space sign-up from end to end under Robolectric, after Host.server(). The
 * form is built once the credential preferences hold an email and an empty uid, then checked field
 * by field and submitted. A successful submit stores a numeric uid and the school reference in the
 * same preferences, toasts the uid, finishes the form and starts ActivityLearningSpace. Each of
 * that screen's three level cards starts ActivityLearning with the matching level extra, and each
 * course built from those intents must list ten videos once its adapter is set.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The learning-space registration, started by the host, then the level picker it opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLearningRegisterTest {

    @Test
    public void registerThenPickALevel() {
        Host.server();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences sp = app.getSharedPreferences("credential", Context.MODE_PRIVATE);
        // An empty st_uid is the starting state the submit fills in, and the test reads this key
        // back afterwards to learn the uid it assigned; st_mail is what the form shows in its
        // email field.
        sp.edit().putString("st_mail", "asha.learner@example.com").putString("st_uid", "").commit();
        ActivityLearningRegister form = Robolectric.buildActivity(ActivityLearningRegister.class,
                new Intent(app, ActivityLearningRegister.class)).setup().get();
        assertEquals("asha.learner@example.com", ((EditText) form.findViewById(R.id.et_email)).getText().toString());

        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_school, R.id.et_city, R.id.et_country, R.id.et_class, R.id.et_ref};
        // Values pair with ids by index. The two-letter name and the five-digit phone are chosen
        // to fail: the first click reports the name, and once the name is fixed the second click
        // reports the phone.
        String[] values = {"Al", "98765", "Hill School", "Pune", "India", "7", "SCH0000001"};
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.bt_register).performClick();
        assertEquals("Enter valid name", ((EditText) form.findViewById(R.id.et_name)).getError().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("Asha");
        form.findViewById(R.id.bt_register).performClick();
        assertEquals("Enter valid phone number", ((EditText) form.findViewById(R.id.et_phone)).getError().toString());

        ((EditText) form.findViewById(R.id.et_phone)).setText("9876543210");
        form.findViewById(R.id.bt_register).performClick();
        // The successful submit completes asynchronously, so the stored uid and the toast are read
        // only after the form is finishing.
        Host.waitFor(form::isFinishing);
        String uid = sp.getString("st_uid", "");
        // The pattern needs at least one digit, so an empty uid left from setup also fails here.
        assertTrue(uid.matches("\\d+"));
        assertEquals("Registration successful\n UID : " + uid, ShadowToast.getTextOfLatestToast());
        assertEquals("asha.learner@example.com", sp.getString("st_mail", ""));
        assertEquals("SCH0000001", sp.getString("st_school_id", ""));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ActivityLearningSpace.class.getName(), next.getComponent().getClassName());

        ActivityLearningSpace levels = Robolectric.buildActivity(ActivityLearningSpace.class, next).setup().get();
        int[] cards = {R.id.cv_level_1, R.id.cv_level_2, R.id.cv_level_3};
        for (int n = 0; n < 3; n++) {
            levels.findViewById(cards[n]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass of the loop
            // reads only the intent its own card click started.
            Intent course = shadowOf(levels).getNextStartedActivity();
            assertEquals(ActivityLearning.class.getName(), course.getComponent().getClassName());
            // Card n, counted from 0, must pass level n + 1 as a string; for example cv_level_2 at
            // n = 1 passes "2".
            assertEquals(String.valueOf(n + 1), course.getStringExtra("level"));
            ActivityLearning space = Robolectric.buildActivity(ActivityLearning.class, course).setup().get();
            // The adapter is set only after the course has loaded, so the item count is read after
            // waiting for it.
            Host.waitFor(() -> ((RecyclerView) space.findViewById(R.id.rv_video_tutorial)).getAdapter() != null);
            assertEquals(10, ((RecyclerView) space.findViewById(R.id.rv_video_tutorial)).getAdapter().getItemCount());
        }
    }
}
