/*
 * Tests the list of business cards against a stub store reset before each test. Names are checked
 * with the verify button, normalised to upper case with underscores, and created as rows that stay
 * disabled until Store activates them. The first test follows one card from creation through the
 * activation request, sharing, viewing and deletion, reopening the list after activation so the
 * rows show the new state. The second test covers the name length and character rules and the
 * phone number checks that block creation.
 */
package com.fennenia.fennenia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My business cards: verify a name, create it, ask for activation, share, view and delete. */
@RunWith(RobolectricTestRunner.class)
public class BusinessListActivityTest {

    @Before
    public void freshStore() {
        Host.server();
        Store.reset();
    }

    /**
     * Reads the status text of a card row, such as "Not created" or "Created".
     */
    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_modified)).getText().toString();
    }

    @Test
    public void createActivateShareViewAndDelete() throws Exception {
        BusinessListActivity list = Biz.openList();
        assertEquals("No Project found in your Account", ShadowToast.getTextOfLatestToast());
        // The spaces in the names become underscores and the names are upper-cased, so the rows
        // are found as GREEN_GROCER and OLD_SHOP.
        Biz.create(list, "green grocer");
        Biz.create(list, "old shop");
        View row = Biz.row(list, "GREEN_GROCER");
        assertEquals("Not created", status(row));
        // The card button stays disabled until the card is activated.
        assertFalse(row.findViewById(R.id.bt_biz).isEnabled());

        row.findViewById(R.id.bt_buy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dialog's click run, so the started activity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String ask = shadowOf(list).getNextStartedActivity().getData().toString();
        assertTrue(ask, ask.startsWith("https://wa.me/+15550100123?text=Hello Admin"));
        // The request is a chat link whose text asks for activation and names the card.
        assertTrue(ask, ask.contains("Activate my Business card") && ask.contains("GREEN_GROCER"));

        // a name already asked for is taken
        list.findViewById(R.id.bt_create_new).performClick();
        // Typed in a different case, the name normalises to the one already requested and is
        // reported as taken.
        Biz.type(list, R.id.editTextBusinessUserName, "Green Grocer");
        list.findViewById(R.id.btnVerifyUserName).performClick();
        Host.waitFor(() -> "Sorry : Already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(list.findViewById(R.id.btnCreateBusiness).isEnabled());

        // Activation happens in the store, so the list is reopened to load the new status.
        Store.activateBusinessName("GREEN_GROCER");
        BusinessListActivity again = Biz.openList();
        row = Biz.row(again, "GREEN_GROCER");
        assertEquals("Created", status(row));
        assertTrue(row.findViewById(R.id.bt_biz).isEnabled());
        // An activated card cannot be deleted from the list.
        assertEquals(View.GONE, row.findViewById(R.id.iv_delete).getVisibility());

        row.findViewById(R.id.bt_share).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_share_whatsapp).getVisibility());
        // Sharing to a new number enables the phone field, which is filled before the send icon is
        // tapped.
        again.findViewById(R.id.bt_share_to_new).performClick();
        EditText phone = again.findViewById(R.id.et_whatsapp_phone);
        assertTrue(phone.isEnabled());
        phone.setText("919876500009");
        again.findViewById(R.id.iv_whatsapp_biz).performClick();
        Intent share = shadowOf(again).getNextStartedActivity();
        // The share intent is bound to a single app package.
        assertEquals("com.whatsapp.w4b", share.getPackage());
        String text = share.getData().getQueryParameter("text");
        // The number goes into the link path and the message into its text parameter, which starts
        // with a greeting and ends with the card's page link.
        assertTrue(share.getDataString(), share.getDataString().startsWith("https://wa.me/919876500009?text="));
        assertTrue(text, text.startsWith("Hello,"));
        assertTrue(text, text.endsWith("cardsite.example?biz=GREEN_GROCER"));

        row.findViewById(R.id.bt_view).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_webview).getVisibility());
        String page = shadowOf((WebView) again.findViewById(R.id.web_preview)).getLastLoadedUrl();
        assertEquals("https://cardsite.example?biz=GREEN_GROCER", page);
        // The page link answers 200 with HTML.
        assertEquals("200 text/html; charset=utf-8", Biz.fetch(page));

        // The card that was never activated still has its delete icon; after it goes, one business
        // row remains.
        Biz.row(again, "OLD_SHOP").findViewById(R.id.iv_delete).performClick();
        Host.waitFor(() -> "Success : Deleted".equals(ShadowToast.getTextOfLatestToast()) && Biz.row(again, "OLD_SHOP") == null);
        assertEquals(1, Store.rows("business").size());
    }

    @Test
    public void nameAndNumberRules() {
        BusinessListActivity list = Biz.openList();
        list.findViewById(R.id.bt_create_new).performClick();
        EditText name = list.findViewById(R.id.editTextBusinessUserName);
        String invalid = "Please enter a valid business username (Min 3 and Max 20 character)";
        // "ab" is too short, "  a@  " is refused as well, and the 26 letters are one more than the
        // 25 accepted at the next check.
        for (String bad : new String[] {"ab", "  a@  ", "ABCDEFGHIJKLMNOPQRSTUVWXYZ"}) {
            ShadowToast.reset();
            name.setText(bad);
            list.findViewById(R.id.btnVerifyUserName).performClick();
            assertEquals(bad, invalid, ShadowToast.getTextOfLatestToast());
        }
        // a run of disallowed characters becomes one "_", "-" stays; 25 characters is still a name
        name.setText("tea-time & cake shop!!");
        list.findViewById(R.id.btnVerifyUserName).performClick();
        assertEquals("TEA-TIME_CAKE_SHOP_", name.getText().toString());
        Host.waitFor(() -> list.findViewById(R.id.btnCreateBusiness).isEnabled());
        name.setText("ABCDEFGHIJKLMNOPQRSTUVWXY");
        list.findViewById(R.id.btnVerifyUserName).performClick();
        Host.waitFor(() -> list.findViewById(R.id.btnCreateBusiness).isEnabled());

        EditText whatsapp = list.findViewById(R.id.et_business_whatsapp);
        EditText phone = list.findViewById(R.id.et_business_phone);
        // A nine-digit number is refused on the field it was typed in, while ten digits pass.
        whatsapp.setText("987650000");
        phone.setText("9876500002");
        list.findViewById(R.id.btnCreateBusiness).performClick();
        assertEquals("Enter valid WhatsApp number", whatsapp.getError().toString());
        whatsapp.setText("9876500001");
        phone.setText("987650000");
        list.findViewById(R.id.btnCreateBusiness).performClick();
        assertEquals("Enter valid Call number", phone.getError().toString());
        // The pause gives any request time to arrive; nothing was stored and no row was added.
        Host.pass(500);
        assertTrue(Store.rows("business").isEmpty());
        assertNull(Biz.row(list, "ABCDEFGHIJKLMNOPQRSTUVWXY"));
    }
}
