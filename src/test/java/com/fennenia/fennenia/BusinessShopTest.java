/*
 * Tests the product shop of a business card against a stub store reset before each test. shop
 * activates the card TOYS, adds the category PUZZLES through the category screen, and opens the
 * shop, returning its controller because saving and deleting recreate the screen. product finds a
 * product's card in whatever activity the controller holds at that moment. The tests add a product
 * with a picture and category, edit it, delete it, and check the minimum title length.
 */
package com.fennenia.fennenia;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop of a card: products listed with their category, add one with a picture, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class BusinessShopTest {

    @Before
    public void freshStore() {
        Host.server();
        Store.reset();
    }

    /** The shop of card TOYS, which has the category PUZZLES and no product yet. */
    private static ActivityController<BusinessShop> shop() {
        // The category is created before the shop opens, so the shop's category spinner can offer
        // it.
        BusinessListActivity list = Biz.activated("TOYS");
        BusinessCategory categories = Biz.openFromRow(list, "TOYS", R.id.bt_category, BusinessCategory.class).get();
        Biz.type(categories, R.id.editTextBusinessUserName, "puzzles");
        categories.findViewById(R.id.bt_create_new).performClick();
        Host.waitFor(() -> Biz.row(categories, "PUZZLES") != null);
        ActivityController<BusinessShop> shop = Biz.openFromRow(list, "TOYS", R.id.bt_product, BusinessShop.class);
        // The empty shop shows this toast; waiting for it marks the end of the first load.
        Host.waitFor(() -> "No Project found in your Account".equals(ShadowToast.getTextOfLatestToast()));
        return shop;
    }

    /** The product's card in the grid of the shop as it stands (saving and deleting recreate the screen). */
    private static View product(ActivityController<BusinessShop> shop, String name) {
        // Waits because the product grid fills only after the recreated screen loads.
        Host.waitFor(() -> Biz.row(shop.get(), R.id.product_name, name) != null);
        return Biz.row(shop.get(), R.id.product_name, name);
    }

    @Test
    public void addWithPictureEditAndDelete() throws Exception {
        ActivityController<BusinessShop> shop = shop();
        BusinessShop screen = shop.get();
        Spinner category = screen.findViewById(R.id.sp_category);
        // With one category created, the spinner holds two entries.
        assertEquals(2, category.getCount());
        screen.findViewById(R.id.bt_create_new).performClick();
        // A new product has nothing to delete, so the delete button is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.bt_delete).getVisibility());
        screen.findViewById(R.id.iv_product_image).performClick();
        Biz.pickPicture(screen);
        Biz.type(screen, R.id.et_product_title, "Jigsaw");
        Biz.type(screen, R.id.et_product_description, "500 pieces");
        Biz.type(screen, R.id.et_product_mrp, "20");
        Biz.type(screen, R.id.et_product_sale_price, "15");
        // Entry 1 is PUZZLES, as the saved row shows; the short pause lets the selection register
        // before save.
        category.setSelection(1);
        Host.pass(100);
        screen.findViewById(R.id.bt_save).performClick();
        Host.waitFor(() -> "Product saved".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> saved = Store.rows("product").get(0);
        assertEquals("Jigsaw PUZZLES 15", saved.get("name") + " " + saved.get("category") + " " + saved.get("sale_price"));
        // The stored picture URL answers 200 with a JPEG, so the picked picture was uploaded.
        assertEquals("200 image/jpeg", Biz.fetch(saved.get("image_url")));

        // The row is taken from the recreated screen after the save.
        View row = product(shop, "Jigsaw");
        // a picture picked for a new product that was then cancelled stays out of the next edit
        shop.get().findViewById(R.id.bt_create_new).performClick();
        shop.get().findViewById(R.id.iv_product_image).performClick();
        Biz.pickPicture(shop.get());
        shop.get().findViewById(R.id.bt_cancel).performClick();
        assertEquals("PUZZLES", ((TextView) row.findViewById(R.id.tv_category)).getText().toString());
        row.findViewById(R.id.shop_now_button).performClick();
        EditText title = shop.get().findViewById(R.id.et_product_title);
        assertEquals("Jigsaw", title.getText().toString());
        title.setText("Jigsaw XL");
        shop.get().findViewById(R.id.bt_save).performClick();
        Host.waitFor(() -> Store.rows("product").get(0).get("name").equals("Jigsaw XL"));
        Map<String, String> edited = Store.rows("product").get(0);
        // The product id, category and picture are unchanged after the edit, so the save updated
        // the same row and the cancelled picture was not used.
        assertEquals(saved.get("product_id") + " PUZZLES " + saved.get("image_url"),
                edited.get("product_id") + " " + edited.get("category") + " " + edited.get("image_url"));

        product(shop, "Jigsaw XL").findViewById(R.id.shop_now_button).performClick();
        // Editing an existing product shows the delete button.
        assertEquals(View.VISIBLE, shop.get().findViewById(R.id.bt_delete).getVisibility());
        shop.get().findViewById(R.id.bt_delete).performClick();
        Host.waitFor(() -> Store.rows("product").isEmpty());
    }

    @Test
    public void productTitleTooShort() {
        BusinessShop screen = shop().get();
        screen.findViewById(R.id.bt_create_new).performClick();
        // " J " is one character after trimming and is refused.
        Biz.type(screen, R.id.et_product_title, " J ");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("Enter valid product title", ShadowToast.getTextOfLatestToast());
        // The pause gives any request time to arrive; nothing was stored.
        Host.pass(500);
        assertTrue(Store.rows("product").isEmpty());
        // Two characters is enough to save.
        Biz.type(screen, R.id.et_product_title, "Jo");
        screen.findViewById(R.id.bt_save).performClick();
        Host.waitFor(() -> "Product saved".equals(ShadowToast.getTextOfLatestToast()));
    }
}
