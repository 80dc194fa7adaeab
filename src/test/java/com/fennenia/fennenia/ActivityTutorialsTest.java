/*
 * Checks ActivityTutorials in two network states. Online, after Host.server(), the grid lists
 * seven tiles and three of them are inspected. The first opens its video in the YouTube app and
 * reports a loading problem for its note. The sixth has no links and shows a coming-soon label
 * when its image is tapped, and the seventh opens its note as a web link. Offline, with Wi-Fi
 * reported disconnected and no mobile network, the offline panel and its reload button are shown
 * and no adapter is set.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The tutorials grid, started by the host, its video and note links, and its offline panel. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTutorialsTest {

    private static ActivityTutorials open() {
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume, so anything it loads at
        // startup has begun before the test looks.
        return Robolectric.buildActivity(ActivityTutorials.class, new Intent(app, ActivityTutorials.class)).setup().get();
    }

    private static View tile(RecyclerView rv, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for a position that
        // is not laid out; the pause lets the layout happen.
        rv.scrollToPosition(position);
        Host.pass(200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridOpensVideoAndNoteLinks() {
        Host.server();
        ActivityTutorials a = open();
        RecyclerView rv = a.findViewById(R.id.rv_project_list);
        Host.waitFor(() -> rv.getAdapter() != null);
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(7, rv.getAdapter().getItemCount());

        View light = tile(rv, 0);
        assertEquals("Light sensor", ((TextView) light.findViewById(R.id.tv_title)).getText().toString());
        // The lock icon is hidden on this tile.
        assertEquals(View.GONE, light.findViewById(R.id.iv_lock).getVisibility());
        light.findViewById(R.id.iv_youtube).performClick();
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=tinktut0001", video.getDataString());
        // The video intent targets the YouTube app package and uses the web watch URL, not the
        // vnd.youtube scheme the course uses.
        assertEquals("com.google.android.youtube", video.getPackage());
        light.findViewById(R.id.iv_note).performClick();
        // The first tile's note tap shows an error toast and starts nothing.
        assertEquals("Sorry! Technical issue in loading content", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        View sound = tile(rv, 5);
        assertEquals(View.GONE, sound.findViewById(R.id.iv_youtube).getVisibility());
        assertEquals(View.GONE, sound.findViewById(R.id.iv_note).getVisibility());
        // The image tap on a tile without links reveals the coming-soon label.
        sound.findViewById(R.id.iv_image).performClick();
        assertEquals(View.VISIBLE, sound.findViewById(R.id.tv_coming_soon).getVisibility());

        View workshop = tile(rv, 6);
        assertEquals("Workshop notes", ((TextView) workshop.findViewById(R.id.tv_title)).getText().toString());
        workshop.findViewById(R.id.iv_note).performClick();
        assertEquals("https://examplespace.example/tutorial/workshop", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineShowsReload() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both network types are marked disconnected first, and the mobile entry is then
            // removed.
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a wifi-only device
        ActivityTutorials a = open();
        // No server is set up here; after 500 ms the test checks the offline panel, the button
        // text, and that the list never got an adapter.
        Host.pass(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals("RELOAD", ((Button) a.findViewById(R.id.bt_reload)).getText().toString());
        assertNull(((RecyclerView) a.findViewById(R.id.rv_project_list)).getAdapter());
    }
}
