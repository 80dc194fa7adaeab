/*
 * Drives the voting-machine screen through its whole life against stored preferences: setting up
 * posts and candidates, starting voting behind a four-digit password, casting votes from on-screen
 * keys and from lines the connected module sends, reading results, and resetting. Each test seeds
 * or reads the "credential" preferences through sp, which host() fetches before every test. A test
 * can therefore start from a ballot already stored by ballot(), and then check the keys the screen
 * writes. Menu buttons are reached only through login(), since the menu opens only after the right
 * password is entered.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BluetoothEVMTest {
    /**
     * The preferences file where the screen keeps the ballot, password, tallies and voting flag.
     * Tests write it to set up state and read it to check what the screen saved.
     */
    private SharedPreferences sp;

    /**
     * Runs before each test. Every media source gets info with a 200 ms duration and no
     * preparation delay, so the screen's media players have something to load under Robolectric.
     */
    @Before
    public void host() {
        // The host plays the beeps.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // Mode 0 is Context.MODE_PRIVATE. The name must match the file the activity uses, or every
        // later getString and getInt check would read an empty file.
        sp = RuntimeEnvironment.getApplication().getSharedPreferences("credential", 0);
    }

    /** Posts, candidates and a photo are entered, then a 4-digit password starts the voting. */
    @Test
    public void setsUpTheBallotAndStartsVoting() {
        // Robolectric gives each test a fresh application, so this run starts with no ballot
        // stored.
        BluetoothEVM a = start();
        click(a, R.id.bt_post_count);
        // With a post count of 2, Continue opens the form for the first post, labelled POST 1.
        type(a, R.id.et_post_count, "2");
        click(a, R.id.bt_continue);
        assertEquals("POST 1 : ", Module.text(a, R.id.tv_post_id));
        type(a, R.id.et_post_title, "Captain");
        type(a, R.id.et_c1, "Ann");
        type(a, R.id.et_c2, "Bob");
        click(a, R.id.iv_aa);
        // Tapping the photo slot starts a chooser. The real GET_CONTENT request is wrapped inside
        // it as EXTRA_INTENT, so the test unwraps it to check the action.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A real 20x20 PNG is registered under the content URI, so the screen can open and decode
        // the picked image through the content resolver.
        Uri photo = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Delivering RESULT_OK with that URI runs the activity's result handler, which stores the
        // image under p1_img_a. Only that the value is non-empty is checked, not how it is
        // encoded.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertNotEquals("", sp.getString("p1_img_a", ""));
        // Next saves post 1 and opens post 2. Post 2 is given a third candidate, so p2_candidate_c
        // ends up as Eve.
        click(a, R.id.bt_next);
        assertEquals("POST 2 : ", Module.text(a, R.id.tv_post_id));
        type(a, R.id.et_post_title, "Vice");
        type(a, R.id.et_c1, "Cid");
        type(a, R.id.et_c2, "Dee");
        type(a, R.id.et_c3, "Eve");
        // Next on the last post ends setup with the toast instead of opening a post 3.
        click(a, R.id.bt_next);
        assertEquals("All Post data Updated", ShadowToast.getTextOfLatestToast());
        assertEquals("Eve", sp.getString("p2_candidate_c", ""));

        click(a, R.id.bt_start_voting);
        type(a, R.id.et_pw, "4321");
        click(a, R.id.bt_pw);
        // Voting opens on post 1. Its third candidate row is gone because post 1 was given only
        // two names.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_step_3).getVisibility());
        assertEquals("Captain", Module.text(a, R.id.tv_post_title));
        assertEquals("Ann", Module.text(a, R.id.tv_a));
        assertEquals(View.GONE, a.findViewById(R.id.ll_c).getVisibility());
        // The password and voting_started = 1 are persisted. The other tests rely on this by
        // seeding the same keys to open a screen that is already voting.
        assertEquals("4321", sp.getString("password", ""));
        assertEquals(1, sp.getInt("voting_started", 0));
    }

    /** Votes from the on-screen keys and the module's lines, the next voter released by "*", then the results;
     *  a letter and its newline may come in separate reads. */
    @Test
    public void votesFromKeysAndModuleThenResults() throws Exception {
        Module module = new Module();
        Module.chosen(Module.ADDRESS);
        // ballot(1) seeds a ballot with voting started, so the screen opens straight on post 1's
        // vote page.
        ballot(1);
        BluetoothEVM a = start();
        assertEquals("Captain", Module.text(a, R.id.tv_post_title));
        login(a, "4321");
        click(a, R.id.bt_virtual);
        // The first key, B, counts. The second, A, is refused with the X toast and leaves
        // p1_count_a at 0, so a voter gets one vote per post.
        click(a, R.id.bt_b);
        click(a, R.id.bt_a);
        assertEquals("X", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sp.getInt("p1_count_b", 0));
        assertEquals(0, sp.getInt("p1_count_a", 0));
        // Two seconds after the vote the screen has moved to the next post, Vice.
        Host.pass(2000);
        assertEquals("Vice", Module.text(a, R.id.tv_post_title));

        login(a, "4321");
        Module.connect(a);
        assertEquals("Connection Success!!", Module.text(a, R.id.tv_connection_message));
        // Post 2's vote now comes from the module: the line "A\n" counts for its candidate a.
        module.says("A\n");
        // The module's data is handled asynchronously, so the test waits for the tally instead of
        // asserting at once.
        Host.waitFor(() -> sp.getInt("p2_count_a", 0) == 1);
        // After the last post's vote, the progress animation shows and the vote count reads 1
        // while the screen waits for the next voter.
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress_gif).getVisibility());
        assertEquals("1", Module.text(a, R.id.tv_vote_count));
        // A "*" line releases the next voter: the animation hides and the ballot starts over at
        // post 1.
        module.says("*\n");
        Host.waitFor(() -> a.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        assertEquals("Captain", Module.text(a, R.id.tv_post_title));

        login(a, "4321");
        // Results open on post 1, where candidate b has 1. bt_right_c steps to post 2, where
        // candidate a has 1.
        click(a, R.id.bt_result);
        assertEquals("1", Module.text(a, R.id.tv_count_b));
        click(a, R.id.bt_right_c);
        assertEquals("Vice", Module.text(a, R.id.tv_post_title));
        assertEquals("1", Module.text(a, R.id.tv_count_a));
        // Closing the results hides the count fields again.
        click(a, R.id.bt_close_result);
        assertEquals(View.GONE, a.findViewById(R.id.tv_count_a).getVisibility());
        // The letter and its newline arrive as two writes 100 ms apart. The test waits for
        // p2_count_b only after the newline, so the vote is counted once the line is complete.
        module.says("B");
        Host.pass(100);
        module.says("\n");
        Host.waitFor(() -> sp.getInt("p2_count_b", 0) == 1);
        click(a, R.id.bt_disconnect);
    }

    /** Reset votes keeps the ballot and clears the tallies; reset clears the ballot too. */
    @Test
    public void resetsClearTalliesOrEverything() {
        // A ballot in progress, with three votes for candidate a and a vote_count of 3.
        ballot(1);
        sp.edit().putInt("p1_count_a", 3).putInt("vote_count", 3).commit();
        BluetoothEVM a = start();
        login(a, "4321");
        // Reset votes zeroes the tallies but keeps the post names, sets voting_started back to 0,
        // shows 0 votes and returns to the settings panel.
        click(a, R.id.bt_reset_vote);
        assertEquals(0, sp.getInt("p1_count_a", -1));
        assertEquals("Captain", sp.getString("p1_post_name", ""));
        assertEquals(0, sp.getInt("voting_started", -1));
        assertEquals("0", Module.text(a, R.id.tv_vote_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_settings).getVisibility());
        login(a, "4321");
        // The "?" and -1 defaults tell a key written empty or 0 apart from a removed one. A full
        // reset stores an empty post name and a post_count of 0.
        click(a, R.id.bt_reset);
        assertEquals("", sp.getString("p1_post_name", "?"));
        assertEquals(0, sp.getInt("post_count", -1));
    }

    /** The menu opens only on the password (typed 4 characters or Login); a new one must be 4 characters;
     *  the module's votes are refused until voting starts (at post 1) and after a reset. */
    @Test
    public void passwordAndVotingNotStarted() throws Exception {
        Module module = new Module();
        Module.chosen(Module.ADDRESS);
        // ballot(0) stores the same ballot with voting not started.
        ballot(0);
        BluetoothEVM a = start();
        // Typing four characters checks the password at once; 1234 is wrong.
        login(a, "1234");
        assertEquals("Sorry! Invalid Password", ShadowToast.getTextOfLatestToast());
        // Only three characters plus Login leaves the menu closed.
        type(a, R.id.et_login_pw, "432");
        click(a, R.id.bt_login);
        assertEquals(View.GONE, a.findViewById(R.id.ll_menu).getVisibility());
        login(a, "4321");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_menu).getVisibility());

        // Before voting starts, a vote line from the module is refused with a toast and the tally
        // stays 0.
        Module.connect(a);
        module.says("A\n");
        Host.waitFor(() -> "Sorry! Command not accepted\nVoting Not Started".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, sp.getInt("p1_count_a", 0));

        click(a, R.id.bt_start_voting);
        // Both three and five digits are refused and voting_started stays 0, so only exactly four
        // digits are accepted.
        for (String pw : new String[]{"123", "12345"}) {
            type(a, R.id.et_pw, pw);
            click(a, R.id.bt_pw);
            assertEquals("Set only 4 digit Password", ShadowToast.getTextOfLatestToast());
            assertEquals(0, sp.getInt("voting_started", 0));
        }
        type(a, R.id.et_pw, "4321");
        click(a, R.id.bt_pw);
        assertEquals("Captain", Module.text(a, R.id.tv_post_title));
        login(a, "4321");
        // After reset votes, voting counts as not started again, and the module's vote is refused
        // the same way.
        click(a, R.id.bt_reset_vote);
        module.says("A\n");
        Host.waitFor(() -> "Sorry! Command not accepted\nVoting Not Started".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, sp.getInt("p1_count_a", 0));
        click(a, R.id.bt_disconnect);
    }

    /**
     * setup() takes the activity through create, start and resume, with the same explicit intent
     * used everywhere else.
     */
    private BluetoothEVM start() {
        return Robolectric.buildActivity(BluetoothEVM.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothEVM.class)).setup().get();
    }

    /** Two posts, Captain (Ann, Bob) and Vice (Cid, Dee), password 4321, manual hand-over. */
    private void ballot(int votingStarted) {
        // commit() writes synchronously, so the values are in place before the activity reads
        // them. Neither post has a third candidate or a photo key.
        sp.edit().putInt("post_count", 2).putInt("voting_started", votingStarted).putString("password", "4321")
                .putString("p1_post_name", "Captain").putString("p1_candidate_a", "Ann").putString("p1_candidate_b", "Bob")
                .putString("p2_post_name", "Vice").putString("p2_candidate_a", "Cid").putString("p2_candidate_b", "Dee")
                .commit();
    }

    /** Taps the menu icon until the login panel shows (a tap first closes a menu left open), then types. */
    private static void login(BluetoothEVM a, String pw) {
        // At most two taps. None are made when the panel already shows. If the panel still is not
        // visible after two taps, the password is typed anyway and the test's later checks fail.
        for (int i = 0; i < 2 && a.findViewById(R.id.ll_login).getVisibility() != View.VISIBLE; i++) {
            click(a, R.id.iv_menu);
        }
        type(a, R.id.et_login_pw, pw);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * setText fires the field's text watchers, which is how typing four password characters can
     * trigger the check without pressing Login.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
