/*
 * Drives the four project-list activities under Robolectric, signing in by writing the credential
 * preferences and then clicking views as a user would. Shared static helpers do the repeated work:
 * open() builds a list and waits for its first reply, create() runs the two-click create flow and
 * returns the designer intent, titles() and row() read the RecyclerView row by row, and project()
 * reads the project rows from Store directly. Replies arrive after the click, so each check that
 * depends on one follows a Host.waitFor on a view or store condition.
 */
package com.fennenia.fennenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four project lists, reached as AppHome opens them (the EV list by an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

    /**
     * Runs ahead of every test. The first test expects uid 5 to have no Brain project at its
     * start.
     */
    @Before
    public void server() {
        Host.server();
        Store.reset();
    }

    static void signIn(String uid, String mail) {
        // commit() writes synchronously, so an activity built right after this call finds st_uid
        // and st_mail. A later signIn overwrites both keys for activities built after it.
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_mail", mail).putString("st_uid", uid).commit();
    }

    /** The list as AppHome's card starts it (board_id), or with no extras for the EV list; its first reply. */
    static <T extends Activity> T open(Class<T> list, String boardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), list);
        // Only the EV list is opened with null and no extras. The others get their board id: "1"
        // Brain, "4" Bot, "3" Book1.
        if (boardId != null) intent.putExtra("board_id", boardId);
        // setup() takes the activity through create, start and resume before the wait begins.
        T a = Robolectric.buildActivity(list, intent).setup().get();
        // The progress GIF turning GONE marks the first reply. The extra 100 ms lets toasts and
        // the adapter settle before callers read them.
        Host.waitFor(() -> a.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        Host.pass(100);
        return a;
    }

    /** Create button: open the title box, type, send; returns the designer intent the list starts. */
    static Intent create(Activity a, String title) {
        // The first click opens the title box and the second sends the typed title. If the box is
        // already open, as after a refused title, callers click once instead (see the end of
        // titleChecks).
        a.findViewById(R.id.bt_create).performClick();
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        a.findViewById(R.id.bt_create).performClick();
        // peekNextStartedActivity leaves the intent queued so the wait can poll it.
        // getNextStartedActivity then removes it, so a later create() or started-activity check
        // sees only newer intents.
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static List<String> titles(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_project_list);
        List<String> out = new ArrayList<>();
        // An empty result covers a hidden list, a list without an adapter and zero rows alike. An
        // empty-list assertion cannot tell these apart.
        if (rv.getVisibility() != View.VISIBLE || rv.getAdapter() == null) return out;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row is read through row(), which scrolls to it first, because a RecyclerView
            // holds view holders only for laid-out positions.
            out.add(((TextView) row(a, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    static View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_project_list);
        // scrollToPosition only requests a layout, so the holder for that position exists only
        // after the next layout pass; hence the wait instead of an immediate read.
        rv.scrollToPosition(position);
        Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity a, String title) {
        // Precondition: the title is currently listed; the first row with exactly that title is
        // used.
        return row(a, titles(a).indexOf(title));
    }

    static Map<String, String> project(String title) {
        // Bypasses the app and returns the first stored row with exactly that title, or null.
        // Tests use the null to show that a delete or a refused title left no row. Every row is
        // expected to carry a title, since get("title") is dereferenced.
        for (Map<String, String> p : Store.rows("project")) if (p.get("title").equals(title)) return p;
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMyAndSharedProjectsSortedAndSearched() {
        // uid "5" is the maker; later checks compare stored uid values with it.
        signIn("5", "maker@example.com");
        ActivityController<ActivityProjectListBrain> c = Robolectric.buildActivity(ActivityProjectListBrain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityProjectListBrain.class).putExtra("board_id", "1")).setup();
        ActivityProjectListBrain a = c.get();
        Host.waitFor(() -> a.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        // The first fetch for a user with no Brain projects is expected to end in this toast.
        assertTrue(ShadowToast.showedToast("No project found"));
        // Created in this order, so the newer "Zeta rover" leads when sorted by date.
        create(a, "alpha lamp");
        create(a, "Zeta rover");
        c.pause().resume();                                     // back from the designer: refetch by date
        Host.waitFor(() -> titles(a).size() == 2);
        assertEquals(Arrays.asList("Zeta rover", "alpha lamp"), titles(a));

        a.findViewById(R.id.bt_sort_title).performClick();
        // Title order puts "alpha lamp" first, although "Z" (code 90) comes before "a" (code 97)
        // in plain string order. The list must therefore compare titles without regard to case.
        Host.waitFor(() -> titles(a).get(0).equals("alpha lamp"));
        // The sort label follows the last sort button pressed.
        assertEquals("Sort by : TITLE", text(a, R.id.tv_sort_by));
        a.findViewById(R.id.bt_sort_date).performClick();       // two fetches in flight: the last one shows, once
        a.findViewById(R.id.bt_sort_title).performClick();
        Host.waitFor(() -> a.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        // Extra time after the spinner hides lets a late reply from the date fetch arrive. The
        // next assertion then shows that the title order from the last click is what stays on
        // screen.
        Host.pass(500);
        assertEquals(Arrays.asList("alpha lamp", "Zeta rover"), titles(a));

        a.findViewById(R.id.bt_search).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_search).getVisibility());
        ((EditText) a.findViewById(R.id.et_search)).setText("zet");
        assertEquals(Collections.singletonList("Zeta rover"), titles(a));
        a.findViewById(R.id.bt_search).performClick();          // clears the search
        assertEquals(2, titles(a).size());

        // The shared tab is expected to list only the starter project shared into this account for
        // board 1.
        a.findViewById(R.id.ll_shared_project).performClick();
        assertEquals(Collections.singletonList("Team Brain Starter"), titles(a));
        View team = row(a, 0);
        // Shared rows name who shared them in tv_modified and hide the delete icon. The
        // ll_project_list container is hidden on this tab.
        assertEquals("Shared by PlayLab Team", ((TextView) team.findViewById(R.id.tv_modified)).getText().toString());
        assertEquals(View.GONE, team.findViewById(R.id.iv_delete).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_project_list).getVisibility());

        // Book1 opens on the shared tab; a tap on each tab shows its projects.
        ActivityProjectListBook1 book = open(ActivityProjectListBook1.class, "3");
        assertEquals(Collections.singletonList("Team Book Starter"), titles(book));
        assertEquals("Sort by : TITLE", text(book, R.id.tv_sort_by));          // as its first fetch orders
        // tv_click_my is visible on the shared tab when Book1 opens and again after returning to
        // that tab.
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_click_my).getVisibility());
        book.findViewById(R.id.ll_my_project).performClick();
        assertEquals(Collections.emptyList(), titles(book));
        book.findViewById(R.id.ll_shared_project).performClick();
        assertEquals(Collections.singletonList("Team Book Starter"), titles(book));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_click_my).getVisibility());

        // The EV list asks the server again for each tab.
        ActivityProjectListEV ev = open(ActivityProjectListEV.class, null);
        // The EV list words its empty-account toast differently from the Brain list.
        assertTrue(ShadowToast.showedToast("No Project found in your Account"));
        ev.findViewById(R.id.ll_shared_project).performClick();
        // This wait is needed because the EV tab click sends a new request. The Brain and Book1
        // tab clicks above are read at once.
        Host.waitFor(() -> titles(ev).equals(Collections.singletonList("Team EV Starter")));
        // The EV list labels the sharer with different wording from the Brain list.
        assertEquals("Shared by Admin", ((TextView) row(ev, 0).findViewById(R.id.tv_modified)).getText().toString());
    }

    @Test
    public void createOpensTheBoardsOwnDesigner() {
        signIn("5", "maker@example.com");
        // Columns are the list activity, its board_id extra (null for EV), the designer the create
        // button must start, and the device_type the new row must carry. The EV list stores "2"
        // although it is opened without a board id.
        Object[][] families = {
                {ActivityProjectListBrain.class, "1", ActivityDesignBrain.class, "1"},
                {ActivityProjectListBot.class, "4", ActivityDesignBot.class, "4"},
                {ActivityProjectListBook1.class, "3", ActivityDesignBook1.class, "3"},
                {ActivityProjectListEV.class, null, ActivityDesignEV.class, "2"}};
        for (Object[] f : families) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) f[0], (String) f[1]);
            // Book1 opens on the shared tab, so each list is moved to its own projects before
            // creating.
            a.findViewById(R.id.ll_my_project).performClick();
            // The device-type suffix keeps titles distinct across the four lists, so project()
            // finds this round's row and not an earlier one.
            Intent designer = create(a, "Night lamp " + f[3]);
            assertEquals(((Class<?>) f[2]).getName(), designer.getComponent().getClassName());
            Map<String, String> p = project("Night lamp " + f[3]);
            // The designer intent carries the new row's id in the "id" extra.
            assertEquals(p.get("id"), designer.getStringExtra("id"));
            assertEquals("5", p.get("uid"));
            assertEquals(f[3], p.get("device_type"));
        }

        // The designer it lands in loads that project.
        Activity list = open(ActivityProjectListBrain.class, "1");
        Intent designer = create(list, "Rain alarm");
        // Robolectric records a started intent without launching it, so the designer is built here
        // from the captured intent.
        ActivityDesignBrain d = Robolectric.buildActivity(ActivityDesignBrain.class, designer).setup().get();
        Host.waitFor(() -> text(d, R.id.tv_pro_title).equals("Rain alarm"));
        // A project created moments ago is expected to open with the "New project" toast once its
        // title has loaded.
        assertTrue(ShadowToast.showedToast("New project"));
    }

    @Test
    public void renameShareCancelShareAndDelete() {
        signIn("5", "maker@example.com");
        // The controller is kept so pause() and resume() can replay a return from the designer.
        // That return triggers the refetch the wait below depends on.
        ActivityController<ActivityProjectListBrain> c = Robolectric.buildActivity(ActivityProjectListBrain.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityProjectListBrain.class).putExtra("board_id", "1")).setup();
        ActivityProjectListBrain a = c.get();
        create(a, "Old name");
        c.pause().resume();
        Host.waitFor(() -> titles(a).contains("Old name"));

        View r = row(a, "Old name");
        // The pencil icon makes the row's title editable in place. iv_save sends it, and the list
        // is expected to show the new title after a reply.
        r.findViewById(R.id.iv_edit).performClick();
        ((EditText) r.findViewById(R.id.et_title)).setText("New name");
        r.findViewById(R.id.iv_save).performClick();
        Host.waitFor(() -> titles(a).contains("New name"));

        row(a, "New name").findViewById(R.id.bt_share).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_share_menu).getVisibility());
        // While a project is not shared, the menu is titled "Share My Project".
        assertEquals("Share My Project", text(a, R.id.share_menu_title));
        EditText mail = a.findViewById(R.id.et_email);
        View share = a.findViewById(R.id.ll_share_menu).findViewById(R.id.bt_share);     // not a row's share icon
        // The maker's own address, in other case and with a trailing space, is still refused. The
        // list therefore trims and ignores case before comparing it with st_mail.
        mail.setText("Maker@Example.com ");
        share.performClick();
        assertTrue(ShadowToast.showedToast("Sorry! You cannot share project to yourself"));
        mail.setText("nobody@example.com");
        share.performClick();
        // The unregistered-address check needs a reply, so the field error appears only after a
        // wait.
        Host.waitFor(() -> mail.getError() != null);
        assertEquals("This Email is not registered with PlayLab", mail.getError().toString());
        mail.setText("admin@example.com");
        share.performClick();
        // A successful share first closes the menu and then reloads the list. The second wait
        // covers that reload before the row is read.
        Host.waitFor(() -> a.findViewById(R.id.ll_share_menu).getVisibility() == View.GONE);
        Host.waitFor(() -> a.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(a, "New name").findViewById(R.id.tv_shared).getVisibility());
        // share_id holds the recipient's uid, "2" for the admin account signed in below.
        assertEquals("2", project("New name").get("share_id"));

        // The admin now finds it among the shared projects, counted on the badge.
        signIn("2", "admin@example.com");
        ActivityProjectListBrain admin = open(ActivityProjectListBrain.class, "1");
        // The badge counts projects shared into the signed-in account; here that is one.
        assertEquals("1", text(admin, R.id.tv_shared_count));
        admin.findViewById(R.id.ll_shared_project).performClick();
        assertTrue(titles(admin).contains("New name"));

        row(a, "New name").findViewById(R.id.bt_share).performClick();
        // For a project already shared, the menu title changes and the address field is prefilled
        // with the recipient's address.
        assertEquals("Shared My Project to", text(a, R.id.share_menu_title));
        assertEquals("admin@example.com", mail.getText().toString());
        a.findViewById(R.id.bt_share_cancel).performClick();
        // Cancelling empties share_id in the stored row; the row itself stays.
        Host.waitFor(() -> project("New name").get("share_id").isEmpty());

        row(a, "New name").findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation shows the title in upper case, then a blank line and the question.
        assertEquals("NEW NAME\n\nDo you want to delete this project?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting uid 5's only Brain project hides the RecyclerView and brings back the
        // empty-list toast.
        Host.waitFor(() -> a.findViewById(R.id.rv_project_list).getVisibility() == View.GONE);
        assertNull(project("New name"));
        assertEquals("No project found", ShadowToast.getTextOfLatestToast());

        // The EV list wants a share address of more than 10 characters and allows 50 for a new title.
        signIn("5", "maker@example.com");
        ActivityProjectListEV ev = open(ActivityProjectListEV.class, null);
        create(ev, "Kart");
        // The EV list refetches on each tab click, so clicking the tab already shown loads the new
        // project.
        ev.findViewById(R.id.ll_my_project).performClick();
        Host.waitFor(() -> titles(ev).contains("Kart"));
        row(ev, "Kart").findViewById(R.id.bt_share).performClick();
        EditText evMail = ev.findViewById(R.id.et_email);
        evMail.setText("a@b.co");
        ev.findViewById(R.id.ll_share_menu).findViewById(R.id.bt_share).performClick();
        assertEquals("Enter Valid Mail ID to share", ShadowToast.getTextOfLatestToast());
        evMail.setText("admin@example.com");
        ev.findViewById(R.id.ll_share_menu).findViewById(R.id.bt_share).performClick();
        Host.waitFor(() -> ev.findViewById(R.id.ll_share_menu).getVisibility() == View.GONE);
        Host.waitFor(() -> ev.findViewById(R.id.progress_gif).getVisibility() == View.GONE);   // the list again
        assertEquals("2", project("Kart").get("share_id"));
        View kart = row(ev, "Kart");
        assertEquals(View.VISIBLE, kart.findViewById(R.id.tv_shared).getVisibility());
        kart.findViewById(R.id.iv_edit).performClick();
        ((EditText) kart.findViewById(R.id.et_title)).setText("Kart with a title of thirty ch");
        kart.findViewById(R.id.iv_save).performClick();
        Host.waitFor(() -> titles(ev).contains("Kart with a title of thirty ch"));
    }

    @Test
    public void rowMenuOpensDesignerCodeSpaceAndPython() {
        signIn("5", "maker@example.com");
        // Columns are the list, its board_id extra, that board's designer, the starter project on
        // the shared tab, and the id of that starter row.
        Object[][] families = {
                {ActivityProjectListBrain.class, "1", ActivityDesignBrain.class, "Team Brain Starter", "1"},
                {ActivityProjectListBot.class, "4", ActivityDesignBot.class, "Team Bot Starter", "4"},
                {ActivityProjectListBook1.class, "3", ActivityDesignBook1.class, "Team Book Starter", "3"},
                {ActivityProjectListEV.class, null, ActivityDesignEV.class, "Team EV Starter", "2"}};
        for (Object[] f : families) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) f[0], (String) f[1]);
            a.findViewById(R.id.ll_shared_project).performClick();
            Host.waitFor(() -> titles(a).contains((String) f[3]));
            View r = row(a, (String) f[3]);
            // A tap on the title card opens the row's menu of design, code and Python buttons.
            r.findViewById(R.id.cv_title).performClick();
            assertEquals(View.VISIBLE, r.findViewById(R.id.ll_menu).getVisibility());
            Class<?>[] targets = {(Class<?>) f[2], ActivityCodeSpace.class, ActivityCodePyBrain.class};
            int[] buttons = {R.id.bt_design, R.id.bt_code, R.id.bt_code_py};
            for (int i = 0; i < 3; i++) {
                r.findViewById(buttons[i]).performClick();
                // Each intent is removed as it is read, so the three clicks are checked one at a
                // time. All three targets get the row's id in the "id" extra.
                Intent next = shadowOf(a).getNextStartedActivity();
                assertEquals(targets[i].getName(), next.getComponent().getClassName());
                assertEquals(f[4], next.getStringExtra("id"));
            }
        }
    }

    @Test
    public void titleChecks() {
        signIn("5", "maker@example.com");
        ActivityProjectListBrain a = open(ActivityProjectListBrain.class, "1");
        // et_title_layout is the box the first create click shows.
        View box = a.findViewById(R.id.et_title_layout);
        a.findViewById(R.id.bt_create).performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        a.findViewById(R.id.bt_create).performClick();          // empty: the box closes, nothing is sent
        assertEquals(View.GONE, box.getVisibility());
        // The button text returns to its idle label once the box closes.
        assertEquals("Create new project", ((TextView) a.findViewById(R.id.bt_create)).getText().toString());

        a.findViewById(R.id.bt_create).performClick();
        ((EditText) a.findViewById(R.id.et_title)).setText("x".repeat(51));
        a.findViewById(R.id.bt_create).performClick();
        assertEquals("Error! Max allowed title length is 50 character",
                ((EditText) a.findViewById(R.id.et_title)).getError().toString());
        // After time for any reply, no designer has been started, so the refused title led to no
        // new project screen.
        Host.pass(500);
        assertNull(shadowOf(a).getNextStartedActivity());

        // The apostrophe is refused with the same words in every list.
        Object[][] lists = {{ActivityProjectListBrain.class, "1"}, {ActivityProjectListBot.class, "4"},
                {ActivityProjectListBook1.class, "3"}, {ActivityProjectListEV.class, null}};
        for (Object[] l : lists) {
            @SuppressWarnings("unchecked")
            Activity list = open((Class<? extends Activity>) l[0], (String) l[1]);
            list.findViewById(R.id.ll_my_project).performClick();
            list.findViewById(R.id.bt_create).performClick();
            EditText title = list.findViewById(R.id.et_title);
            // A single apostrophe is refused by every list with the same field error.
            title.setText("Sam's car");
            list.findViewById(R.id.bt_create).performClick();
            assertEquals(" '  This symbol is not accepted in project title", title.getError().toString());
        }
        // After a pause, the store is checked to confirm no list sent this title.
        Host.pass(500);
        assertNull(project("Sam's car"));

        // Renaming allows 25 characters in the Brain list.
        ((EditText) a.findViewById(R.id.et_title)).setText("Short");
        a.findViewById(R.id.bt_create).performClick();
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // No resume happens here, so the date sort button is used to reload the list with the new
        // row.
        a.findViewById(R.id.bt_sort_date).performClick();
        Host.waitFor(() -> titles(a).contains("Short"));
        View r = row(a, "Short");
        r.findViewById(R.id.iv_edit).performClick();
        ((EditText) r.findViewById(R.id.et_title)).setText("y".repeat(26));
        r.findViewById(R.id.iv_save).performClick();
        assertEquals("Error! Max allowed title length is 25 character",
                ((EditText) r.findViewById(R.id.et_title)).getError().toString());
    }
}
