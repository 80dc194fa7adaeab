/*
 * Follows one learner, uid 611, through quiz 1 and the final challenge. Once every video is
 * watched, tapping quiz 1 and confirming finishes the learning space and starts ActivityQuiz with
 * the progress row's l_id, the level and the attempt number. The three questions are answered
 * right, answered wrong, and left to time out, and Store's answer rows for that l_id are checked
 * in that order against what was shown and picked. Reopening the course then shows quiz 1 as
 * attempted and accepts the final challenge form. That submit starts a WhatsApp link and records
 * an assignment, and quiz 2 then starts as attempt 2.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The learning space's quiz and final challenge: quiz 1 opened from the learning space, its timed
 * questions each posted as correct, wrong or timeout; back in the learning space the quiz counts as done
 * and the final challenge can be submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityQuizTest {

    /**
     * Maps each question text to its correct option; buttons are chosen by comparing their text
     * with this value, so the keys must match the shown questions exactly.
     */
    private static final Map<String, String> RIGHT = Map.of(
            "Which part reads the world around the board?", "A sensor",
            "What does an output do?", "Acts on the world",
            "What powers the board?", "A battery or USB");

    /**
     * Checks the start of the newest dialog's message, presses its positive button, then lets 100
     * ms pass so the work that button starts can run.
     */
    private static void yes(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(d).getMessage().toString().startsWith(message));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.pass(100);
    }

    @Test
    public void takeQuizOneThenSubmitTheFinalChallenge() {
        ActivityLearning learning = ActivityLearningTest.open("611");
        ActivityLearningTest.watchAll(learning);
        String lid = ActivityLearningTest.progress("611").get("l_id");
        learning.findViewById(R.id.tv_quiz_1).performClick();
        yes("Are you finished all Workshop Video?");
        assertTrue(learning.isFinishing());
        Intent start = shadowOf(learning).getNextStartedActivity();
        assertEquals(ActivityQuiz.class.getName(), start.getComponent().getClassName());
        assertEquals(lid, start.getStringExtra("l_id"));
        assertEquals("1", start.getStringExtra("level"));
        // The first quiz attempt is numbered "1"; quiz 2 later arrives as "2".
        assertEquals("1", start.getStringExtra("attempts"));

        ActivityQuiz quiz = Robolectric.buildActivity(ActivityQuiz.class, start).setup().get();
        // The quiz asks for confirmation before it shows the first question.
        yes("If you start the quiz, it cannot be stopped.");
        TextView question = quiz.findViewById(R.id.questionTextView), counter = quiz.findViewById(R.id.questionCounterTextView);
        Button[] options = {quiz.findViewById(R.id.option1), quiz.findViewById(R.id.option2), quiz.findViewById(R.id.option3)};
        List<String> asked = new ArrayList<>(), picked = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            String counted = "Question " + n + "/3";
            // The counter text shows which question is on screen, for example "Question 2/3";
            // waiting on it keeps the loop in step with the quiz as it moves on after each answer.
            Host.waitFor(() -> counter.getText().toString().equals(counted));
            // Each question starts its timer again at 30.
            assertEquals("30", ((TextView) quiz.findViewById(R.id.timerTextView)).getText().toString());
            String right = RIGHT.get(question.getText().toString());
            asked.add(question.getText().toString());
            if (n == 3) {                                  // no tap: the 30 s run out
                // Passing the full 30000 ms lets the timer expire, which must post a timeout row
                // with an empty selected answer.
                Host.pass(30000);
                picked.add("");
                continue;
            }
            for (Button b : options) {
                // Comparing with (n == 1) picks the right option on question 1 and the first wrong
                // option on question 2; for example, at n = 2 a button matching right gives true
                // == false and is skipped.
                if (b.getText().toString().equals(right) == (n == 1)) {
                    picked.add(b.getText().toString());
                    b.performClick();
                    b.performClick();                      // a double tap posts one answer
                    break;
                }
            }
        }
        Host.waitFor(quiz::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Quiz Ended! Your Score will be announced"));

        List<Map<String, String>> answers = new ArrayList<>();
        // Rows are filtered by this course's l_id and are taken in posting order, so index i
        // matches question i.
        for (Map<String, String> r : Store.rows("answer")) if (r.get("l_id").equals(lid)) answers.add(r);
        assertEquals(3, answers.size());
        String[] results = {"correct", "wrong", "timeout"};
        for (int i = 0; i < 3; i++) {
            Map<String, String> r = answers.get(i);
            assertEquals(results[i], r.get("result"));
            assertEquals(asked.get(i), r.get("question"));
            assertEquals(picked.get(i), r.get("selected_answer"));
            assertEquals(RIGHT.get(asked.get(i)), r.get("correct_answer"));
            // Every row carries score "1", including the wrong and timeout rows.
            assertEquals("1", r.get("score"));
            assertEquals("611", r.get("u_id"));
            assertEquals("1", r.get("attempts"));
        }

        // Back in the learning space: quiz 1 is done and the final challenge opens.
        learning = ActivityLearningTest.open("611");
        TextView quiz1 = learning.findViewById(R.id.tv_quiz_1);
        assertEquals("Quiz 1 Attempted", quiz1.getText().toString());
        // Tapping a finished quiz only shows a toast.
        assertTrue(ActivityLearningTest.click(quiz1).startsWith("Quiz Done! Submit"));
        assertEquals(View.VISIBLE, learning.findViewById(R.id.ll_challenge_submit).getVisibility());
        learning.findViewById(R.id.cv_submit_final).performClick();
        View form = learning.findViewById(R.id.ll_share_menu);
        assertEquals(View.VISIBLE, form.getVisibility());
        int[] fields = {R.id.et_name, R.id.et_school, R.id.et_class, R.id.et_phone, R.id.et_city, R.id.et_state};
        // Values are typed in lower case to show that the submit upper-cases them: the message
        // holds ANA RAY, HILL SCHOOL and 7B, and st_city holds PUNE.
        String[] values = {"ana ray", "hill school", "7b", "9876543210", "pune", "mh"};
        for (int i = 0; i < fields.length; i++) ((EditText) learning.findViewById(fields[i])).setText(values[i]);
        learning.findViewById(R.id.bt_share).performClick();
        // The form hides once the submit completes, so after this wait the toast, the started
        // intent and the stored assignment can all be read.
        Host.waitFor(() -> form.getVisibility() == View.GONE);
        assertEquals("Submitted successfully", ShadowToast.getTextOfLatestToast());
        Uri whatsApp = shadowOf(learning).getNextStartedActivity().getData();
        assertTrue(whatsApp.toString().startsWith("http://api.whatsapp.com/send?phone=+910000000000&text="));
        assertTrue(whatsApp.getQueryParameter("text").contains("Name: ANA RAY\nSchool: HILL SCHOOL\nClass: 7B\n"));
        assertTrue(whatsApp.getQueryParameter("text").contains(" ID: " + lid + "\n"));
        // The last assignment row is taken as the one this submit added.
        Map<String, String> sent = Store.rows("assignment").get(Store.rows("assignment").size() - 1);
        assertEquals(lid, sent.get("p_id"));
        assertTrue(sent.get("p_title").endsWith(" - 1"));
        assertEquals("611", sent.get("u_id"));
        assertEquals("9876543210", sent.get("phone"));
        assertEquals("PUNE", RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE)
                .getString("st_city", ""));

        // Quiz 2 is still open and is started as attempt "2".
        learning.findViewById(R.id.tv_quiz_2).performClick();
        // Quiz 2 asks for confirmation with the same dialog as quiz 1.
        yes("Are you finished all Workshop Video?");
        assertEquals("2", shadowOf(learning).getNextStartedActivity().getStringExtra("attempts"));
    }
}
