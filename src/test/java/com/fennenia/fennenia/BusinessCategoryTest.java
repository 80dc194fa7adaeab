/*
 * Tests the categories of a business card against a stub store that is reset before each test.
 * categories activates a card, opens its category screen from the list row and waits for the
 * empty-list toast, so every test starts with no category; add types a name and taps create. Names
 * are shown and stored upper-cased and trimmed, deletion touches only the card the screen belongs
 * to, and the length and duplicate rules refuse names before or after the request.
 */
package com.fennenia.fennenia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The categories of a card: list, add, delete. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCategoryTest {

    @Before
    public void freshStore() {
        Host.server();
        Store.reset();
    }

    private static BusinessCategory categories() {
        return categories(Biz.activated("FLORIST"), "FLORIST");
    }

    /**
     * Takes an existing list so a second card can be opened without activating a new one.
     */
    private static BusinessCategory categories(BusinessListActivity list, String card) {
        BusinessCategory screen = Biz.openFromRow(list, card, R.id.bt_category, BusinessCategory.class).get();
        Host.waitFor(() -> "No Category found for this business".equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    private static void add(BusinessCategory screen, String category) {
        Biz.type(screen, R.id.editTextBusinessUserName, category);
        screen.findViewById(R.id.bt_create_new).performClick();
    }

    @Test
    public void listAddAndDelete() {
        BusinessCategory screen = categories();
        add(screen, "roses");
        Host.waitFor(() -> Biz.row(screen, "ROSES") != null);
        assertEquals("Category ROSES added", ShadowToast.getTextOfLatestToast());
        // The trailing space is trimmed and the name upper-cased, so it appears as TULIPS.
        add(screen, "Tulips ");
        Host.waitFor(() -> Biz.row(screen, "TULIPS") != null);
        assertNotNull(Biz.row(screen, "ROSES"));

        Biz.row(screen, "ROSES").findViewById(R.id.iv_delete).performClick();
        Host.waitFor(() -> Biz.row(screen, "ROSES") == null);
        assertEquals("Success : Category deleted", ShadowToast.getTextOfLatestToast());
        // Only the undeleted category remains in the store.
        assertEquals(1, Store.rows("category").size());
        assertEquals("TULIPS", Store.rows("category").get(0).get("category"));
    }

    @Test
    public void deletingLeavesTheSameCategoryOfAnotherCard() {
        BusinessCategory florist = categories();
        add(florist, "roses");
        Host.waitFor(() -> Biz.row(florist, "ROSES") != null);
        // The second card is created and activated, then the list is reopened so its row shows it
        // as activated.
        Biz.create(Biz.openList(), "BAKERY");
        Store.activateBusinessName("BAKERY");
        BusinessCategory bakery = categories(Biz.openList(), "BAKERY");
        add(bakery, "roses");
        Host.waitFor(() -> Biz.row(bakery, "ROSES") != null);

        Biz.row(bakery, "ROSES").findViewById(R.id.iv_delete).performClick();
        Host.waitFor(() -> Biz.row(bakery, "ROSES") == null);
        assertEquals(1, Store.rows("category").size());
        assertEquals("ROSES", Store.rows("category").get(0).get("category"));
        // The surviving ROSES belongs to the first card, so the delete matched both name and card.
        assertEquals(florist.getIntent().getStringExtra("biz_id"), Store.rows("category").get(0).get("biz_id"));
    }

    @Test
    public void categoryOfWrongLengthOrTakenIsRefused() {
        BusinessCategory screen = categories();
        // "ab" and the trimmed "  ab  " have two characters, one short; the sixteen letters are
        // one over the limit of 15.
        for (String bad : new String[] {"ab", "  ab  ", "ABCDEFGHIJKLMNOP"}) {
            ShadowToast.reset();
            add(screen, bad);
            assertEquals(bad, "Please enter a valid business username (Min 3 and Max 15 character)",
                    ShadowToast.getTextOfLatestToast());
        }
        // Exactly fifteen letters is accepted.
        add(screen, "ABCDEFGHIJKLMNO");
        Host.waitFor(() -> Biz.row(screen, "ABCDEFGHIJKLMNO") != null);
        // Differing only in case from the stored name, it is refused by the server, and the store
        // keeps one row.
        add(screen, "abcdefghijklmno");
        Host.waitFor(() -> "Sorry : Category already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Store.rows("category").size());
    }
}
