/*
 * Drives the voice-command screen under Robolectric by tapping its views and answering the
 * activities it starts through shadowOf. Before each test, start sets up the stub host and a
 * chosen module, stores a new user id, builds the activity and waits for its first load to end.
 * speak runs one recognizer round trip and returns what the module recorded as written, so
 * assertions on speech are about the bytes sent. title reads the first row of the command list.
 */
package com.fennenia.fennenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BluetoothVoiceTest {
    /**
     * Created in start before the activity exists; speak reads from it the data the screen last
     * wrote after a recognised phrase.
     */
    private Module module;
    /**
     * The activity under test, rebuilt for every test by start.
     */
    private BluetoothVoice a;

    @Before
    public void start() throws Exception {
        // The host and module are prepared first because the activity loads its commands while
        // setup() creates it.
        Host.server();
        module = new Module();
        Module.chosen(Module.ADDRESS);
        // A nanoTime suffix makes the user id new on every run, which the first test relies on
        // when it expects no stored command; commit writes synchronously, so the value is in place
        // before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", 0).edit()
                .putString("st_uid", "voice" + System.nanoTime()).commit();
        a = Robolectric.buildActivity(BluetoothVoice.class,
                new Intent(RuntimeEnvironment.getApplication(), BluetoothVoice.class)).setup().get();
        // Tests start only once the progress view is gone, so the initial load and its toast have
        // finished.
        Host.waitFor(() -> a.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
    }

    /** A phrase is stored and edited through the server; spoken, it sends its data, as do the built-ins. */
    @Test
    public void storedAndBuiltInPhrasesSendTheirCommands() throws Exception {
        // The toast left by the initial load, since the new user id has no commands yet.
        assertEquals("No Voice command found", ShadowToast.getTextOfLatestToast());
        // Shows the form whose text and id fields are filled next.
        a.findViewById(R.id.iv_commands).performClick();
        ((EditText) a.findViewById(R.id.et_command_text)).setText("Open Door");
        ((EditText) a.findViewById(R.id.et_command_id)).setText("D");
        a.findViewById(R.id.bt_save_command).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_voice_commands);
        Host.waitFor(() -> rv.getChildCount() == 1);
        // The row shows the phrase lower-cased and the id in brackets after two spaces: "Open
        // Door" with "D" gives "open door  [ D ]".
        assertEquals("open door  [ D ]", title(rv));

        View row = rv.getChildAt(0);
        // The card is tapped before its edit icon; the edit field then holds the stored id.
        row.findViewById(R.id.cv_title).performClick();
        row.findViewById(R.id.iv_edit).performClick();
        assertEquals("D", ((EditText) row.findViewById(R.id.et_id)).getText().toString());
        ((EditText) row.findViewById(R.id.et_id)).setText("E");
        row.findViewById(R.id.iv_save).performClick();
        // The wait checks the title as well as the count, because the reload after the edit keeps
        // one row the whole time.
        Host.waitFor(() -> rv.getChildCount() == 1 && title(rv).equals("open door  [ E ]"));

        Module.connect(a);
        assertEquals("Connection Success!!", Module.text(a, R.id.tv_connection_message));
        // Spoken with its original case, the stored phrase still matches and sends the edited id
        // E, not the first id D.
        assertEquals("E", speak("Open Door"));
        // A built-in phrase that was never stored still sends its own data.
        assertEquals("a", speak("light off"));
        // An unknown phrase writes nothing, so written() returns an empty string and the phrase is
        // shown as a toast.
        assertEquals("", speak("hello there"));
        assertEquals("hello there", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.bt_disconnect).performClick();
    }

    /**
     * A save clears the lists and reloads them. The shown list is told at once, so a layout before the
     * reply leaves no row the lists no longer hold (tapping one would read past them).
     */
    @Test
    public void savingAgainTellsTheShownListItsRowsAreGone() {
        RecyclerView rv = a.findViewById(R.id.rv_voice_commands);
        a.findViewById(R.id.iv_commands).performClick();
        save("Open Door", "D");
        Host.waitFor(() -> rv.getChildCount() == 1);
        // A one-element array lets the anonymous observer record a result the test can read.
        boolean[] told = {false};
        // Registered after the first save, so only notifications caused by the second save are
        // seen.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Each change overwrites the flag with whether the adapter was empty at that
                // moment, so the final assertion holds only if the last onChanged came while the
                // lists were cleared.
                told[0] = rv.getAdapter().getItemCount() == 0;
            }
        });
        save("Close Door", "C");
        Host.waitFor(() -> rv.getChildCount() == 2);
        assertTrue(told[0]);
    }

    /**
     * Fills both fields and taps save without waiting; callers wait for the row count themselves.
     */
    private void save(String text, String id) {
        ((EditText) a.findViewById(R.id.et_command_text)).setText(text);
        ((EditText) a.findViewById(R.id.et_command_id)).setText(id);
        a.findViewById(R.id.bt_save_command).performClick();
    }

    /** A command id with ' or over 15 characters is refused on its own field, and nothing is posted. */
    @Test
    public void refusedCommandId() {
        EditText text = a.findViewById(R.id.et_command_text), id = a.findViewById(R.id.et_command_id);
        text.setText("open gate");
        id.setText("G'1");
        a.findViewById(R.id.bt_save_command).performClick();
        assertEquals(" '  This symbol is not accepted in project title", id.getError().toString());
        // Sixteen characters, one more than the limit of 15.
        id.setText("GATE-OPEN-NUMBER");
        a.findViewById(R.id.bt_save_command).performClick();
        assertEquals("Error! Max allowed title length is 15 character", id.getError().toString());
        assertEquals("Error! Max allowed title length is 15 character", ShadowToast.getTextOfLatestToast());
        // Only the id field carries an error; the text field stays clear.
        assertNull(text.getError());
        // The progress view never appears, showing no request was started.
        assertEquals(View.GONE, a.findViewById(R.id.progress_gif).getVisibility());
    }

    /** With Bluetooth off, Connect asks to turn it on; the answer is not taken for speech. */
    @Test
    public void bluetoothOnAnswerIsNotSpeech() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Module.connect(a);
        // The next result request is the one to enable Bluetooth, not a recognizer request.
        ShadowActivity.IntentForResult ask = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        assertNotEquals(0, ask.requestCode);
        // The enable answer comes back through the same result path that carries speech, with an
        // intent that has no results.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, new Intent());
        // "--" means nothing was sent, so the answer was not handled as a phrase.
        assertEquals("--", Module.text(a, R.id.tv_data_sent));
    }

    /**
     * Taps the microphone icon, answers the recognizer request with the single phrase as its only
     * result, and returns what the module recorded.
     */
    private String speak(String phrase) throws Exception {
        a.findViewById(R.id.iv_icon).performClick();
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, ask.getAction());
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase))));
        return module.written();
    }

    /**
     * Reads the first child of the list, so at least one row must be laid out.
     */
    private static String title(RecyclerView rv) {
        return ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }
}
