/*
 * Shows one business's products in a two-column grid and lets the user create, edit or delete a
 * product through an in-page panel, using Volley requests to a web API. onCreate reads the
 * business id from the launching intent and starts a chain: categories load first, and only their
 * success triggers the product fetch. The product fetch fills twelve parallel lists,
 * filter_content copies them into twelve filtered lists, and a fresh MyAdapter reads those.
 * Tapping a row loads its values into the panel fields and instance state. A successful save or
 * delete calls recreate(), which reruns the whole chain.
 */
package com.fennenia.fennenia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All screen state lives in instance fields shared by the click listeners and the Volley
 * callbacks. Volley delivers responses on the main thread, so those callbacks can touch views
 * directly.
 */
public class BusinessShop extends AppCompatActivity {
    MyAdapter myAdapter;
    RequestQueue requestQueue;
    RecyclerView rv_project_list;
    LinearLayout progress_gif,menu_product_edit;
    EditText et_product_title,et_product_description,et_product_mrp, et_product_sale_price;

    Button bt_save,bt_cancel,bt_create_new,bt_delete;
    ImageView iv_product_image,iv_refresh;
    /**
     * Holds the category name, not its id, that save sends. It starts as the same text placed at
     * index 0 of the spinner list.
     */
    String  st_selected_category = "NO CATEGORY";
    /**
     * These two lists run in parallel: entry i of the id list and entry i of the name list
     * describe the same category. volleyGetCategory refills both and always puts the placeholder
     * at index 0.
     */
    ArrayList<String> list_1_category_id = new ArrayList<>();
    ArrayList<String> list_2_category_list = new ArrayList<>();
    /**
     * The adapter wraps list_2_category_list itself, so the spinner shows whatever that list holds
     * once the adapter is attached.
     */
    ArrayAdapter<String> adapter;
    Spinner sp_category;
    Bitmap bitmap;
    /**
     * st_product_id is "0" after create-new and a server id after a row tap. Both save and delete
     * send it. st_product_image holds either the tapped row's image URL or Base64 JPEG text.
     */
    String st_product_id = "0",st_product_title = "",st_product_description ="",st_product_mrp = "",st_product_sale_price = "",st_product_image ="";
    /**
     * Chooses which branch filter_content takes. volleyGetProjects sets it false before each
     * rebuild, so a fresh load always shows every product.
     */
    boolean search_key = false;
    /**
     * Twelve parallel lists holding every product from the last fetch. Index i in each list
     * belongs to the same product, so all twelve must always be added to and cleared together.
     */
    ArrayList<String> list_1_product_id = new ArrayList<>();
    ArrayList<String> list_2_name = new ArrayList<>();
    ArrayList<String> list_3_description = new ArrayList<>();
    ArrayList<String> list_4_price = new ArrayList<>();
    ArrayList<String> list_5_sale_price = new ArrayList<>();
    ArrayList<String> list_6_stock = new ArrayList<>();
    ArrayList<String> list_7_image_url = new ArrayList<>();
    ArrayList<String> list_8_rating = new ArrayList<>();
    ArrayList<String> list_9_rating_count = new ArrayList<>();
    ArrayList<String> list_10_created_at = new ArrayList<>();
    ArrayList<String> list_11_updated_at = new ArrayList<>();
    ArrayList<String> list_12_category = new ArrayList<>();

    /**
     * Filtered copies of the twelve lists above, kept in the same index alignment. MyAdapter reads
     * only these, so they decide what the grid shows.
     */
    ArrayList<String> list_1_filter_product_id = new ArrayList<>();
    ArrayList<String> list_2_filter_name = new ArrayList<>();
    ArrayList<String> list_3_filter_description = new ArrayList<>();
    ArrayList<String> list_4_filter_price = new ArrayList<>();
    ArrayList<String> list_5_filter_sale_price = new ArrayList<>();
    ArrayList<String> list_6_filter_stock = new ArrayList<>();
    ArrayList<String> list_7_filter_image_url = new ArrayList<>();
    ArrayList<String> list_8_filter_rating = new ArrayList<>();
    ArrayList<String> list_9_filter_rating_count = new ArrayList<>();
    ArrayList<String> list_10_filter_created_at = new ArrayList<>();
    ArrayList<String> list_11_filter_updated_at = new ArrayList<>();
    ArrayList<String> list_12_filter_category = new ArrayList<>();

    /**
     * onActivityResult matches this code to recognise the gallery result.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    TextView tv_page_title;


    /**
     * Only a base; volleyGetProjects appends st_biz_id to form the full query.
     */
    String url_get_project_list = "https://cardhost.example/api/get_product.php?biz_id=";

    String jsonResponse = "";
    /**
     * filter_content compares this text against lowercased product names. The search text itself
     * is used exactly as stored.
     */
    String st_search = "";
    /**
     * Comes from the "biz_id" intent extra. If that extra is absent, this is null and the URL
     * concatenations append the text null.
     */
    String st_biz_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Intent intent = getIntent();
        st_biz_id =  intent.getStringExtra("biz_id");
        requestQueue = Volley.newRequestQueue(this);
        setContentView(R.layout.activity_business_shop);

        tv_page_title = findViewById(R.id.tv_page_title);
        tv_page_title.setText( intent.getStringExtra("biz_username"));
        // Pads the root view by the system-bar insets so content stays clear of the status and
        // navigation bars drawn under edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        rv_project_list = findViewById(R.id.rv_project_list);
        progress_gif = findViewById(R.id.progress_gif);
        menu_product_edit = findViewById(R.id.menu_product_edit);
        // The edit panel stays hidden until create-new or a row's button opens it.
        menu_product_edit.setVisibility(View.GONE);
        et_product_description = findViewById(R.id.et_product_description);
        et_product_mrp = findViewById(R.id.et_product_mrp);
        et_product_sale_price = findViewById(R.id.et_product_sale_price);
        et_product_title = findViewById(R.id.et_product_title);
        iv_product_image = findViewById(R.id.iv_product_image);
        bt_save = findViewById(R.id.bt_save);
        bt_cancel = findViewById(R.id.bt_cancel);
        bt_create_new = findViewById(R.id.bt_create_new);
        iv_refresh = findViewById(R.id.iv_refresh);
        bt_delete = findViewById(R.id.bt_delete);
        sp_category = findViewById(R.id.sp_category);
        // The adapter is built here but attached to the spinner only after categories arrive, so
        // the spinner never shows a half-filled list.
        adapter = new ArrayAdapter<>(this, R.layout.spinner_item, list_2_category_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list_2_category_list directly, because the adapter is backed by
                // that same list.
                st_selected_category = list_2_category_list.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the panel. The fields, st_product_id, st_product_image and any picked
                // bitmap keep their values for the next time the panel opens.
                menu_product_edit.setVisibility(View.GONE);
            }
        });
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilding the activity resets every field and reruns onCreate, which reloads
                // categories and then products.
                recreate();
            }
        });
        bt_create_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id "0" marks the next save as a new product, and delete is hidden because
                // there is nothing to remove. The text fields are not cleared, so values from a
                // previously opened row stay in them.
                st_product_id = "0";
                bt_delete.setVisibility(View.GONE);
                menu_product_edit.setVisibility(View.VISIBLE);
            }
        });
        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Deletes whichever product id is in st_product_id, which is the row whose
                    // button was last tapped.
                    volleyDeleteProduct();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        iv_product_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(BusinessShop.this, "Choose Product image", Toast.LENGTH_SHORT).show();
                openGallery();
            }
        });
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four inputs are trimmed, but only the title is checked. "A" is rejected and
                // "Ab" passes; price fields may be empty or any text.
                st_product_title = et_product_title.getText().toString().trim();
                st_product_description = et_product_description.getText().toString().trim();
                st_product_mrp = et_product_mrp.getText().toString().trim();
                st_product_sale_price = et_product_sale_price.getText().toString().trim();
                if(st_product_title.isEmpty()||st_product_title.length()<2){
                    Toast.makeText(BusinessShop.this, "Enter valid product title", Toast.LENGTH_SHORT).show();
                }else{
                    volleyPost();
                }
            }
        });
        try {
            // Starts the load chain. Products are fetched only from inside the category success
            // callback.
            volleyGetCategory();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Two columns that scroll vertically, with each column's items keeping their own heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        rv_project_list.setLayoutManager(staggeredGridLayoutManager);
    }
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick leaves the bitmap field unchanged, so an earlier pick would
        // still be sent on save.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                // The full-size bitmap is kept here; it is shrunk only when volleyPost encodes it.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                iv_product_image.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(BusinessShop.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Scales the image to fit within 600 by 600, compresses it to JPEG at quality 90, and returns
     * Base64 text. Base64.DEFAULT inserts line breaks into the output.
     */
    private String bitmapToString(Bitmap bitmap) {
        int maxDimension = 600;
        Bitmap resizedBitmap = resizeBitmap(bitmap, maxDimension, maxDimension);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }
    /**
     * Uses one ratio for both sides, the smaller of the two fits, so the aspect ratio is kept. For
     * 1200x800, the ratios are 0.5 and 0.75, so the result is 600x400. For 300x200, the ratios are
     * 2 and 3, so the image is enlarged to 600x400.
     */
    private Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratioWidth = (float) maxWidth / width;
        float ratioHeight = (float) maxHeight / height;
        float ratio = Math.min(ratioWidth, ratioHeight);
        int newWidth = Math.round(width * ratio);
        int newHeight = Math.round(height * ratio);
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
    /**
     * Each call resets both category lists and re-adds the placeholder at index 0. That makes
     * position 0 always "NO CATEGORY", which the row tap relies on when a product's category is
     * unknown.
     */
    public void volleyGetCategory() throws JSONException {
        list_1_category_id.clear();
        list_2_category_list.clear();
        list_1_category_id.add("0");
        list_2_category_list.add("NO CATEGORY");
        progress_gif.setVisibility(View.VISIBLE);
        final String url_GetMyNameList = "https://cardhost.example/api/category_get.php?biz_id="+st_biz_id;
        JsonArrayRequest req = new JsonArrayRequest(url_GetMyNameList,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            for (int i = 0; i < response.length(); i++) {
                                // Each array element must be an object with "cat_id" and
                                // "category" strings. A missing key throws JSONException, and the
                                // catch shows the error without ever starting the product fetch.
                                JSONObject person = (JSONObject) response.get(i);
                                list_1_category_id.add(person.getString("cat_id"));
                                list_2_category_list.add(person.getString("category"));
                            }
                            // Attaching the adapter after the loop lets the spinner show the
                            // complete list. Starting the product fetch here means a failed
                            // category call leaves the product grid unloaded.
                            sp_category.setAdapter(adapter);
                            volleyGetProjects();
                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        );
        requestQueue.add(req);
    }
    /**
     * Sends a form POST whose only field is product_id. The reply must be JSON with an "error"
     * key: empty text means success and reloads the screen, while any other text is shown to the
     * user.
     */
    public void volleyDeleteProduct() throws JSONException {
        String url = "https://cardhost.example/api/delete_product.php";
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    // If the "error" key is missing, getString throws, and the generic JSON
                    // message is shown instead.
                    if(res.getString("error").length()==0){
                        menu_product_edit.setVisibility(View.GONE);
                        recreate();
                    }else{
                        Toast.makeText(BusinessShop.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(BusinessShop.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(BusinessShop.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body, so st_product_id is read
                // at send time rather than when the request was queued.
                Map<String, String> params = new HashMap<String, String>();
                params.put("product_id", st_product_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Clears all twelve full lists before requesting. The filtered lists keep their old rows until
     * filter_content runs on success.
     */
    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        list_1_product_id.clear();
        list_2_name.clear();
        list_3_description.clear();
        list_4_price.clear();
        list_5_sale_price.clear();
        list_6_stock.clear();
        list_7_image_url.clear();
        list_8_rating.clear();
        list_9_rating_count.clear();
        list_10_created_at.clear();
        list_11_updated_at.clear();
        list_12_category.clear();

        progress_gif.setVisibility(View.VISIBLE);
        JsonArrayRequest req = new JsonArrayRequest(url_get_project_list+st_biz_id,new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    progress_gif.setVisibility(View.GONE);
                    jsonResponse = "";
                    int i = 0;
                    // i is declared outside the loop so that it still holds the array length
                    // afterwards, which the empty check below reads. Every product object needs
                    // all twelve keys; a missing key sends control to the catch, and the grid is
                    // not rebuilt.
                    for (i = 0; i < response.length(); i++) {
                        JSONObject person = (JSONObject) response.get(i);
                        list_1_product_id.add(person.getString("product_id"));
                        list_2_name.add(person.getString("name"));
                        list_3_description.add(person.getString("description"));
                        list_4_price.add(person.getString("price"));
                        list_5_sale_price.add(person.getString("sale_price"));
                        list_6_stock.add(person.getString("stock"));
                        list_7_image_url.add(person.getString("image_url"));
                        list_8_rating.add(person.getString("rating"));
                        list_9_rating_count.add(person.getString("rating_count"));
                        list_10_created_at.add(person.getString("created_at"));
                        list_11_updated_at.add(person.getString("updated_at"));
                        list_12_category.add(person.getString("category"));
                    }

                    // Zero products hides the grid and skips filter_content entirely.
                    if(i==0){
                        rv_project_list.setVisibility(View.GONE);
                        Toast.makeText(BusinessShop.this, "No Project found in your Account", Toast.LENGTH_SHORT).show();
                    }else{
                        rv_project_list.setVisibility(View.VISIBLE);
                        // Clearing search_key makes filter_content copy every product, so a reload
                        // always starts unfiltered.
                        search_key = false;
                        filter_content();
                    }
                } catch (JSONException e) {
                    progress_gif.setVisibility(View.GONE);
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        );
        requestQueue.add(req);
    }
    /**
     * Rebuilds the filtered lists from the full lists in one pass over indices, so alignment
     * across the twelve lists holds only if the full lists are equally long. In search mode, a
     * product is kept when its lowercased name contains st_search. For example, names "Red Mug"
     * and "Blue Cap" with st_search "mug" keep only the first.
     */
    void filter_content() {
        list_1_filter_product_id.clear();
        list_2_filter_name.clear();
        list_3_filter_description.clear();
        list_4_filter_price.clear();
        list_5_filter_sale_price.clear();
        list_6_filter_stock.clear();
        list_7_filter_image_url.clear();
        list_8_filter_rating.clear();
        list_9_filter_rating_count.clear();
        list_10_filter_created_at.clear();
        list_11_filter_updated_at.clear();
        list_12_filter_category.clear();

        if (search_key == true) {
            for (int i = 0; i < list_1_product_id.size(); i++) {
                if (list_2_name.get(i).toLowerCase().contains(st_search)) {
                    list_1_filter_product_id.add(list_1_product_id.get(i));
                    list_2_filter_name.add(list_2_name.get(i));
                    list_3_filter_description.add(list_3_description.get(i));
                    list_4_filter_price.add(list_4_price.get(i));
                    list_5_filter_sale_price.add(list_5_sale_price.get(i));
                    list_6_filter_stock.add(list_6_stock.get(i));
                    list_7_filter_image_url.add(list_7_image_url.get(i));
                    list_8_filter_rating.add(list_8_rating.get(i));
                    list_9_filter_rating_count.add(list_9_rating_count.get(i));
                    list_10_filter_created_at.add(list_10_created_at.get(i));
                    list_11_filter_updated_at.add(list_11_updated_at.get(i));
                    list_12_filter_category.add(list_12_category.get(i));
                }
            }
        } else {
            for (int i = 0; i < list_1_product_id.size(); i++) {
                list_1_filter_product_id.add(list_1_product_id.get(i));
                list_2_filter_name.add(list_2_name.get(i));
                list_3_filter_description.add(list_3_description.get(i));
                list_4_filter_price.add(list_4_price.get(i));
                list_5_filter_sale_price.add(list_5_sale_price.get(i));
                list_6_filter_stock.add(list_6_stock.get(i));
                list_7_filter_image_url.add(list_7_image_url.get(i));
                list_8_filter_rating.add(list_8_rating.get(i));
                list_9_filter_rating_count.add(list_9_rating_count.get(i));
                list_10_filter_created_at.add(list_10_created_at.get(i));
                list_11_filter_updated_at.add(list_11_updated_at.get(i));
                list_12_filter_category.add(list_12_category.get(i));
            }
        }
        // Any match gets a brand-new adapter rather than a change notification. No match in search
        // mode only shows a message quoting the search text. No match otherwise hides the grid.
        if(list_1_filter_product_id.size()>0){
            rv_project_list.setVisibility(View.VISIBLE);
            myAdapter = new MyAdapter();
            rv_project_list.setAdapter(myAdapter);
        }else if(search_key==true){
            Toast.makeText(BusinessShop.this, "Sorry! No result found for \'"+st_search+"\'", Toast.LENGTH_SHORT).show();
        }else{
            rv_project_list.setVisibility(View.GONE);
            Toast.makeText(BusinessShop.this, "No project found", Toast.LENGTH_SHORT).show();
        }
        // Reached on every branch, so the progress view always hides once filtering ends.
        progress_gif.setVisibility(View.GONE);
    }
    /**
     * Creation and editing post to the same endpoint with the same fields; product_id carries "0"
     * or a row's id, as set by create-new or a row tap. Unlike delete, this method never shows the
     * progress view.
     */
    private void volleyPost() {
        String url = "https://cardhost.example/api/create_product.php";
        // Without a newly picked bitmap, st_product_image keeps its last value, which is the image
        // URL of the row last opened. The bitmap field is cleared when a row is opened, so only an
        // image picked since then is sent.
        if(bitmap!=null){
            // A freshly picked image replaces the stored URL with Base64 JPEG text of at most 600
            // by 600 pixels.
            st_product_image = bitmapToString(bitmap);
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String response) {
                try {
                    // The reply must be JSON with an "error" key; empty text means success, and
                    // "success" then supplies the message shown. A missing key is reported only as
                    // a JSON error.
                    res = new JSONObject(response);
                    if(res.getString("error").length()==0){
                        Toast.makeText(BusinessShop.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                        menu_product_edit.setVisibility(View.GONE);
                        recreate();
                    }else{
                        Toast.makeText(BusinessShop.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(BusinessShop.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(BusinessShop.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("biz_id", st_biz_id);
                params.put("product_id", ""+st_product_id);
                params.put("product_title", ""+st_product_title);
                params.put("product_description", ""+st_product_description);
                params.put("product_mrp", ""+st_product_mrp);
                params.put("product_sale_price", ""+st_product_sale_price);
                params.put("product_image", ""+st_product_image);
                params.put("product_offer", "1");
                params.put("product_visibility","1");
                params.put("category", st_selected_category);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }
    /**
     * Reads the filtered lists live by position and owns no data of its own. filter_content
     * replaces the whole adapter each time the lists are rebuilt.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_product,parent,false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.product_name.setText(list_2_filter_name.get(position));
            holder.product_description.setText(list_3_filter_description.get(position));
            holder.product_price.setText(list_4_filter_price.get(position));
            holder.product_rating.setText(list_8_filter_rating.get(position));
            holder.product_sale_price.setText(list_5_filter_sale_price.get(position));
            holder.tv_category.setText(list_12_filter_category.get(position));
            // Requests a tenth-size thumbnail first, then the full image, into the same view.
            Glide.with(getApplicationContext()).load(list_7_filter_image_url.get(position)) .thumbnail(0.1f).into(holder.product_image);
            // The rating must be numeric text such as "4.5"; for anything else, Float.parseFloat
            // throws NumberFormatException and binding stops.
            holder.product_rating_bar.setRating(Float.parseFloat(list_8_filter_rating.get(position)));

            // Opens the edit panel pre-filled with this product
            holder.shop_now_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Matches by category name against the spinner list. If the product's category
                    // is, say, "Toys" and no loaded category has that name, both the spinner and
                    // the saved value fall back to the placeholder at index 0.
                    st_selected_category = list_12_filter_category.get(position);
                    if(list_2_category_list.contains(st_selected_category)){
                        sp_category.setSelection(list_2_category_list.indexOf(st_selected_category));
                    }else{
                        st_selected_category = "NO CATEGORY";
                        sp_category.setSelection(0);
                    }
                    bt_delete.setVisibility(View.VISIBLE);
                    menu_product_edit.setVisibility(View.VISIBLE);
                    // After this, save updates this product and delete removes it, because both
                    // read st_product_id.
                    st_product_id = list_1_filter_product_id.get(position);
                    st_product_image = list_7_filter_image_url.get(position);
                    bitmap = null;
                    // Shows the stored image in the panel. Only an image picked after this tap
                    // replaces it when saving.
                    Glide.with(getApplicationContext()).load(list_7_filter_image_url.get(position)) .thumbnail(0.1f).into(iv_product_image);
                    et_product_title.setText(list_2_filter_name.get(position));
                    et_product_description.setText(list_3_filter_description.get(position));
                    et_product_mrp.setText(list_4_filter_price.get(position));
                    et_product_sale_price.setText(list_5_filter_sale_price.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the id list alone; the other eleven filtered lists are filled in step with
            // it, so they are the same length.
            return list_1_filter_product_id.size();
        }
        /**
         * Looks up each row's child views once when the holder is created, so binding only sets
         * values.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder{
            TextView product_name,product_description,product_price,product_sale_price,tv_category,product_rating;
            ImageView product_image;
            RatingBar product_rating_bar;
            Button shop_now_button;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                product_name = itemView.findViewById(R.id.product_name);
                product_description = itemView.findViewById(R.id.product_description);
                product_price = itemView.findViewById(R.id.product_price);
                product_rating = itemView.findViewById(R.id.product_rating);
                product_image = itemView.findViewById(R.id.product_image);
                product_rating_bar = itemView.findViewById(R.id.product_rating_bar);
                shop_now_button = itemView.findViewById(R.id.shop_now_button);
                product_sale_price = itemView.findViewById(R.id.product_sale_price);
                tv_category = itemView.findViewById(R.id.tv_category);
            }
        }
    }

}
