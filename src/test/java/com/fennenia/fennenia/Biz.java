package com.fennenia.fennenia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the business-card tests share: the signed-in user, the card list as AppHome opens it, the gallery. */
final class Biz {
    private Biz() {}

    /** Team user "1" signed in; the card list, started with the intent AppHome's business-card card sends. */
    static BusinessListActivity openList() {
        Host.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("credential", Context.MODE_PRIVATE).edit()
                .putString("st_mail", "team@example.com").putString("st_uid", "1").commit();
        BusinessListActivity list = Robolectric.buildActivity(BusinessListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessListActivity.class)).setup().get();
        Host.waitFor(() -> list.findViewById(R.id.progress_gif).getVisibility() == View.GONE);
        return list;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Verifies the name, then creates it with WhatsApp and call numbers, as the "New Card" panel asks. */
    static void create(BusinessListActivity list, String name) {
        list.findViewById(R.id.bt_create_new).performClick();
        type(list, R.id.editTextBusinessUserName, name);
        list.findViewById(R.id.btnVerifyUserName).performClick();
        Host.waitFor(() -> list.findViewById(R.id.btnCreateBusiness).isEnabled());
        type(list, R.id.et_business_whatsapp, "9876500001");
        type(list, R.id.et_business_phone, "9876500002");
        list.findViewById(R.id.btnCreateBusiness).performClick();
        Host.waitFor(() -> list.findViewById(R.id.ll_create_new).getVisibility() == View.GONE
                && row(list, name.toUpperCase().replace(' ', '_')) != null);
    }

    /** The row of the list whose title is text, or null. */
    static View row(Activity a, String text) {
        return row(a, R.id.tv_title, text);
    }

    static View row(Activity a, int titleId, String text) {
        RecyclerView rv = laidOut(a.findViewById(R.id.rv_project_list));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View title = rv.getChildAt(i).findViewById(titleId);
            if (title != null && ((TextView) title).getText().toString().equals(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** The list with its rows laid out, as on a tall screen. */
    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** Opens the screen the row's button starts, with the intent the card list sends. */
    static <T extends Activity> ActivityController<T> openFromRow(BusinessListActivity list, String name, int button,
            Class<T> screen) {
        row(list, name).findViewById(button).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** A created and activated card "name", its editor/shop/category screens reachable from the list. */
    static BusinessListActivity activated(String name) {
        BusinessListActivity list = openList();
        create(list, name);
        stubserver.Store.activateBusinessName(name);
        return openList();
    }

    /** The host's gallery hands back a small PNG for the ACTION_GET_CONTENT the screen started. */
    static void pickPicture(Activity a) throws Exception {
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/files/header_1.png"));
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png));
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The content type the server gives for url (an image it stores must come back as one). */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
            return c.getResponseCode() + " " + c.getContentType();
        }
    }
}
