/*
 * Exercises the business-card editor against a stub store that is reset before each test. A card
 * is activated, its editor is opened from the card's row in the list, and fields, pictures, themes
 * and colour are set through the views. The saved card row is then read back from Store, its
 * picture URLs are fetched, and the editor is reopened to check the data loads. The second test
 * shows that the three required fields block a save one at a time and that the other fields may
 * stay empty.
 */
package com.fennenia.fennenia;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The card editor: load, edit, logo and background from the gallery, themes, colour, save, preview. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardActivityTest {

    @Before
    public void freshStore() {
        // The host comes first, then the store is emptied so no card or category from an earlier
        // test remains.
        Host.server();
        Store.reset();
    }

    /**
     * Opens the editor from the card's row; the colour list getting its adapter is taken as the
     * sign that loading has finished. It can be called again on the same list to reopen the saved
     * card.
     */
    private static BusinessCardActivity editor(BusinessListActivity list) {
        BusinessCardActivity card = Biz.openFromRow(list, "BAKERY", R.id.bt_biz, BusinessCardActivity.class).get();
        Host.waitFor(() -> ((RecyclerView) card.findViewById(R.id.recyclerViewColors)).getAdapter() != null);
        return card;
    }

    /**
     * Header and body themes share one menu list, so the wait checks the adapter's class to be
     * sure the requested menu is showing before an entry at index is tapped among its three.
     */
    private static void chooseTheme(BusinessCardActivity card, int button, Class<?> adapter, int index) {
        card.findViewById(button).performClick();
        RecyclerView menu = card.findViewById(R.id.rv_image_menu);
        Host.waitFor(() -> adapter.isInstance(menu.getAdapter()));
        assertEquals(3, Biz.laidOut(menu).getChildCount());
        menu.getChildAt(index).performClick();
        card.findViewById(R.id.menu_close).performClick();
    }

    @Test
    public void editPicturesThemesColourSavePreviewAndReload() throws Exception {
        BusinessListActivity list = Biz.activated("BAKERY");
        BusinessCardActivity card = editor(list);
        assertEquals("BAKERY", ((TextView) card.findViewById(R.id.tv_page_title)).getText().toString());
        Biz.type(card, R.id.et_business_title, "Bakery Bros");
        Biz.type(card, R.id.et_contact_person, "Ana");
        Biz.type(card, R.id.et_business_description, "Fresh bread daily");
        Biz.type(card, R.id.et_email, "ana@example.com");
        card.findViewById(R.id.image_view_business_logo).performClick();
        Biz.pickPicture(card);
        card.findViewById(R.id.selectedBackground).performClick();
        Biz.pickPicture(card);
        chooseTheme(card, R.id.bt_choose_header, AdapterHeader.class, 1);
        chooseTheme(card, R.id.bt_choose_body, AdapterBody.class, 2);
        // The swatch at index 5 is what the saved colour "5" below comes from.
        Biz.laidOut(card.findViewById(R.id.recyclerViewColors)).getChildAt(5).findViewById(R.id.btnColor).performClick();

        card.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(() -> "Business card saved".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> saved = Store.rows("card").get(0);
        assertEquals("Bakery Bros", saved.get("business_title"));
        assertEquals("ana@example.com", saved.get("email"));
        // The chosen indexes are stored as they are: header entry 1, body entry 2 and swatch 5
        // give "1 2 5".
        assertEquals("1 2 5", saved.get("h_theme") + " " + saved.get("b_theme") + " " + saved.get("color"));
        // Both stored URLs answer 200 with a JPEG, so the pictures picked from the gallery were
        // uploaded.
        assertEquals("200 image/jpeg", Biz.fetch(saved.get("logo")));
        assertEquals("200 image/jpeg", Biz.fetch(saved.get("bg_image")));

        card.findViewById(R.id.bt_preview).performClick();
        assertEquals("https://cards.example/?biz=BAKERY",
                shadowOf((WebView) card.findViewById(R.id.web_preview)).getLastLoadedUrl());

        // Reopening from the same list row shows the saved values, not the empty form.
        BusinessCardActivity again = editor(list);
        assertEquals("Bakery Bros", ((EditText) again.findViewById(R.id.et_business_title)).getText().toString());
        ImageView logo = again.findViewById(R.id.image_view_business_logo);
        // Glide shows the stored logo in place of the layout's placeholder
        Host.waitFor(() -> logo.getDrawable() != null
                && shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.icon_user);
    }

    @Test
    public void titleContactAndTaglineAreRequired() {
        BusinessCardActivity card = editor(Biz.activated("BAKERY"));
        // Toasts are reset so the later count covers only this test's submits.
        ShadowToast.reset();
        int[] fields = {R.id.et_business_title, R.id.et_contact_person, R.id.et_business_description};
        // Each submit flags the first empty field in the order title, contact, tagline; filling it
        // with "x" lets the next submit reach the next field.
        for (int field : fields) {
            card.findViewById(R.id.btn_submit).performClick();
            EditText missing = card.findViewById(field);
            assertEquals("Required", missing.getError().toString());
            missing.setText("x");
        }
        // The pause gives any request time to arrive; no card row and no toast show that none was
        // sent.
        Host.pass(500);
        assertTrue(Store.rows("card").isEmpty());
        assertEquals(0, ShadowToast.shownToastCount());
        // with those three the rest may stay empty
        card.findViewById(R.id.btn_submit).performClick();
        Host.waitFor(() -> "Business card saved".equals(ShadowToast.getTextOfLatestToast()));
    }
}
