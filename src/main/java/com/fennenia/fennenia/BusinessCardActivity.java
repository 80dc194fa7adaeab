/*
 * Lets a business owner edit the details and look of a business card and save them to a web
 * backend. On creation it reads the business id and username from the launching intent, wires up
 * every view, then fetches the saved card and fills the form, the theme indexes, the colour id and
 * the logo and background images. Header and body style lists are fetched on first use and shown
 * in one shared picker panel, while the colour grid writes its pick straight back into
 * int_color_id. On submit, three required fields are checked, newly picked images are turned into
 * Base64 JPEG text, and everything is posted as form parameters together with the business id.
 */
package com.fennenia.fennenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class BusinessCardActivity extends Activity {

    /**
     * Request codes passed to the gallery chooser, so onActivityResult can tell a logo pick from a
     * header-background pick.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int PICK_BACKGROUND_REQUEST = 2;
    private ImageView iv_business_logo;
    /**
     * Loading overlay shared by every network call: it is shown before a request is queued and
     * hidden again in each success, parse-error and error path.
     */
    LinearLayout progress_gif;
    private EditText et_BusinessTitle;
    private EditText et_ContactPerson;
    private EditText et_BusinessDescription;
    private EditText et_BusinessPhone;
    private EditText et_AltPhone;
    private EditText et_WhatsappNumber;
    private EditText et_WhatsappMessage;
    private EditText et_Email;
    private EditText et_Website;
    private EditText et_Facebook;
    private EditText et_Instagram;
    private EditText et_Twitter;
    private EditText et_Youtube;
    private EditText et_AddressLine1;
    private EditText et_AddressLine2;
    private EditText et_Latitude;
    private EditText et_Longitude;
    private EditText et_long_description_title;
    private EditText et_long_description;
    private EditText et_icon_title;
    private Button bt_submit;
    /**
     * Both stay null until the user picks an image from the gallery; a non-null bitmap at submit
     * time means a new image must be encoded and sent instead of the stored value.
     */
    private Bitmap bitmap_logo, bitmap_bg;
    TextView tv_page_title;
    ImageView iv_selected_image, bt_close_webview, bt_preview,bt_support;
    Button bt_choose_header, bt_choose_body;
    /**
     * Style indexes: positions in listHeader and listBody, also used as the number in the preview
     * file names header_N.png and body_N.png, and posted as h_theme and b_theme.
     */
    int int_selected_header = 0, int_selected_body = 0;
    String st_selected_background = "";
    ImageView iv_selected_header, iv_selected_body, iv_selected_background;
    FrameLayout ll_webview;
    TextView tv_web_message,tv_link,bt_change_whatsapp,bt_change_phone;
    WebView web_preview;
    RecyclerView rv_image_menu;
    LinearLayout menu_image_picker,ll_webview_click;
    Button bt_menu_close;
    RecyclerView rv_color;
    /**
     * Colour id used until the server data or a tap in the colour grid replaces it; it is handed
     * to AdapterColor and posted as color.
     */
    int int_color_id = 3;
    int int_theme_overlay = 0;
    /**
     * Before a new pick these hold whatever the server returned (a URL or an empty string); after
     * a submit with a picked image they hold its Base64 text instead.
     */
    String st_image_logo = "";
    String st_image_bg = "";
    private ArrayList<String> listColor = new ArrayList<>();
    /**
     * Caches for the style lists; an empty list makes the choose buttons fetch from the server, a
     * non-empty one reopens the picker straight away.
     */
    private ArrayList<String> listHeader = new ArrayList<>();
    private ArrayList<String> listBody = new ArrayList<>();
    private ArrayList<String> listBackground = new ArrayList<>();
    TextView tv_image_menu_title;
    /**
     * Both come from the launching intent and identify the card in every request, link and support
     * message.
     */
    String st_biz_id = "", st_biz_username = "";
    private RequestQueue requestQueue;
    String jsonResponse = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_card);

        Intent intent = getIntent();
        // Both extras are read once here and stay fixed for the life of the screen.
        st_biz_id = intent.getStringExtra("biz_id");
        st_biz_username = intent.getStringExtra("biz_username");
        // One request queue serves all loads and the submit, so their callbacks run in the order
        // Volley completes them.
        requestQueue = Volley.newRequestQueue(this);

        // Pads the root view by the system bar insets so the form is not drawn under the status or
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        tv_page_title = (TextView) findViewById(R.id.tv_page_title);
        tv_page_title.setText(intent.getStringExtra("biz_username"));

        iv_business_logo = findViewById(R.id.image_view_business_logo);
        iv_business_logo.setOnClickListener(v -> openGallery());

        // Initialize views
        progress_gif = findViewById(R.id.progress_gif);
        et_BusinessTitle = findViewById(R.id.et_business_title);
        et_ContactPerson = findViewById(R.id.et_contact_person);
        et_BusinessDescription = findViewById(R.id.et_business_description);
        et_BusinessPhone = findViewById(R.id.et_business_phone);
        et_AltPhone = findViewById(R.id.et_alt_phone);
        et_WhatsappNumber = findViewById(R.id.et_whatsapp_number);
        et_WhatsappMessage = findViewById(R.id.et_whatsapp_message);
        et_Email = findViewById(R.id.et_email);
        et_Website = findViewById(R.id.et_website);
        et_Facebook = findViewById(R.id.et_facebook);
        et_Instagram = findViewById(R.id.et_instagram);
        et_Twitter = findViewById(R.id.et_twitter);
        et_Youtube = findViewById(R.id.et_youtube);
        et_AddressLine1 = findViewById(R.id.et_address_line1);
        et_AddressLine2 = findViewById(R.id.et_address_line2);
        et_Latitude = findViewById(R.id.et_latitude);
        et_Longitude = findViewById(R.id.et_longitude);


        rv_color = findViewById(R.id.recyclerViewColors);
        iv_selected_header = findViewById(R.id.selectedHeader);
        iv_selected_body = findViewById(R.id.selectedBody);
        iv_selected_background = findViewById(R.id.selectedBackground);
        menu_image_picker = findViewById(R.id.menu_image_picker);
        tv_image_menu_title = findViewById(R.id.tv_image_menu_title);
        rv_image_menu = findViewById(R.id.rv_image_menu);
        // The style picker shows three thumbnails per row; the colour grid shows four swatches per
        // row.
        rv_image_menu.setLayoutManager(new GridLayoutManager(this, 3));
        rv_color.setLayoutManager(new GridLayoutManager(this, 4));
        // The style picker panel starts hidden and is only made visible by open_header_menu or
        // open_body_menu.
        menu_image_picker.setVisibility(View.GONE);

        bt_menu_close = findViewById(R.id.menu_close);


        et_long_description_title = findViewById(R.id.et_long_description_title);
        et_long_description = findViewById(R.id.et_long_description);
        et_icon_title = findViewById(R.id.et_icon_title);

        iv_selected_image = findViewById(R.id.selectedImage);
        bt_choose_header = findViewById(R.id.bt_choose_header);
        bt_choose_body = findViewById(R.id.bt_choose_body);

        ll_webview = findViewById(R.id.ll_webview);
        web_preview = findViewById(R.id.web_preview);
        bt_close_webview = findViewById(R.id.bt_close_webview);
        // The preview overlay starts hidden; the preview button shows it and the close button
        // hides it again.
        ll_webview.setVisibility(View.GONE);
        bt_preview = findViewById(R.id.bt_preview);
        tv_link = findViewById(R.id.tv_link);
        bt_change_whatsapp = findViewById(R.id.bt_change_whatsapp);
        bt_change_phone = findViewById(R.id.bt_change_phone);
        bt_support = findViewById(R.id.bt_support);

        ll_webview_click = findViewById(R.id.ll_webview_click);
        tv_web_message = findViewById(R.id.tv_web_message);
        // Each tap on this area flips the hint text between visible and gone.
        ll_webview_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tv_web_message.getVisibility() == View.VISIBLE){
                    tv_web_message.setVisibility(View.GONE);
                }else{
                    tv_web_message.setVisibility(View.VISIBLE);
                }
            }
        });

        // The three support buttons build the same message header from the business id and
        // username and differ only in the request line; each goes through sendWhatsApp, so the
        // user still picks which app opens it.
        bt_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String st_msg = "Hello Admin, \nBiz_ID : "+st_biz_id+"\nBiz_UserName : "+st_biz_username+"\n\nNeed Support";

                sendWhatsApp("+15550100123",st_msg);
            }
        });
        bt_change_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String st_msg = "Hello Admin, \nBiz_ID : "+st_biz_id+"\nBiz_UserName : "+st_biz_username+"\n\nRequest : To Change WhatsApp number";

                sendWhatsApp("+15550100123",st_msg);
            }
        });
        bt_change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String st_msg = "Hello Admin, \nBiz_ID : "+st_biz_id+"\nBiz_UserName : "+st_biz_username+"\n\nRequest : To Change Phone (Call) number";

                sendWhatsApp("+15550100123",st_msg);
            }
        });


        // The shown link and the URL loaded in the preview use the same username, so the text
        // matches the page the user sees.
        tv_link.setText("cards.example/?biz="+st_biz_username);
        web_preview.getSettings().setJavaScriptEnabled(true);
        // JavaScript is switched on so the card page can run its scripts inside the preview.
        web_preview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false; // Let the WebView load links itself
            }
        });
        bt_preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ll_webview.setVisibility(View.VISIBLE);
                // The page is loaded again on every open, so changes saved since the last preview
                // show up.
                web_preview.loadUrl("https://cards.example/?biz="+st_biz_username);


            }
        });
        bt_close_webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_webview.setVisibility(View.GONE);
            }
        });


        bt_menu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menu_image_picker.setVisibility(View.GONE);
            }
        });


        bt_submit = findViewById(R.id.btn_submit);
        // submitForm does the field checks before any network call is made.
        bt_submit.setOnClickListener(v -> submitForm());

        // Fixed swatch list handed to AdapterColor together with int_color_id; its order is what
        // the adapter receives, so reordering it changes which swatch each stored id is matched
        // against.
        listColor.add("#F44336");
        listColor.add("#E91E63");
        listColor.add("#9C27B0"); //Violet
        listColor.add("#E65100");
        listColor.add("#0D47A1");
        listColor.add("#B71C1C");
        listColor.add("#1B5E20");
        listColor.add("#006064");
        listColor.add("#1A237E");
        listColor.add("#3E2723");
        listColor.add("#1e1e1f");

        listBackground.add("https://media.example/tinker_code/ecom/product_image/xmas.png");
        listBackground.add("https://media.example/tinker_code/ecom/product_image/xmas.png");
        listBackground.add("https://media.example/tinker_code/ecom/product_image/xmas.png");
        listBackground.add("https://media.example/tinker_code/ecom/product_image/xmas.png");
        listBackground.add("https://media.example/tinker_code/ecom/product_image/xmas.png");

        try {
            // First load of the saved card; the checked JSONException in the signature is rethrown
            // unchecked because onCreate cannot declare it.
            volleyGetMyNameList();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        bt_choose_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the cached list when one exists; otherwise fetches, and the fetch opens the
                // menu itself once results arrive.
                if(listHeader.size() > 0){
                    open_header_menu();
                }else{
                    try {
                        volleyGetHeader();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        bt_choose_body.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listBody.size() > 0){
                    open_body_menu();
                }else{
                    try {
                        volleyGetBody();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        // The toast tells the user what is being picked; the gallery result comes back under
        // PICK_BACKGROUND_REQUEST.
        iv_selected_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(BusinessCardActivity.this, "Choose Header Background image", Toast.LENGTH_SHORT).show();
                openGalleryBg();
            }
        });


    }



    /**
     * Fetches the saved card for st_biz_id as a JSON array and copies each field into the form,
     * the style indexes, the colour id and the image values. It then loads the logo and background
     * images if they look like image files and builds the colour grid, so the grid starts on the
     * stored colour.
     */
    public void volleyGetMyNameList() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        String url_GetMyNameList = "https://cards.example/bizcard_app/get_my_biz_data.php?biz_id="+st_biz_id;
        JsonArrayRequest req = new JsonArrayRequest(url_GetMyNameList,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            // Every object overwrites the same fields, so with several objects the
                            // last one wins; with an empty array the form, indexes and images keep
                            // their current values.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = (JSONObject) response.get(i);
                                et_BusinessTitle.setText(""+jsonObject.getString("business_title"));
                                et_BusinessDescription.setText(""+jsonObject.getString("business_tag"));
                                et_ContactPerson.setText(""+jsonObject.getString("contact_person"));
                                et_BusinessPhone.setText(""+jsonObject.getString("business_phone"));
                                et_AltPhone.setText(""+jsonObject.getString("alt_phone"));
                                et_WhatsappNumber.setText(""+jsonObject.getString("whatsapp_number"));
                                et_WhatsappMessage.setText(""+jsonObject.getString("whatsapp_message"));
                                et_Email.setText(""+jsonObject.getString("email"));
                                et_Website.setText(""+jsonObject.getString("website"));
                                et_Facebook.setText(""+jsonObject.getString("facebook"));
                                et_Instagram.setText(""+jsonObject.getString("instagram"));
                                et_Twitter.setText(""+jsonObject.getString("twitter"));
                                et_Youtube.setText(""+jsonObject.getString("youtube"));
                                et_AddressLine1.setText(""+jsonObject.getString("address_line1"));
                                et_AddressLine2.setText(""+jsonObject.getString("address_line2"));
                                et_Latitude.setText(""+jsonObject.getString("latitude"));
                                et_Longitude.setText(""+jsonObject.getString("longitude"));

                                et_long_description_title.setText(""+jsonObject.getString("discription_title"));
                                et_long_description.setText(""+jsonObject.getString("discription"));
                                et_icon_title.setText(""+jsonObject.getString("icon_title"));


                                // The theme, colour and overlay values arrive as strings; a
                                // non-numeric one throws NumberFormatException, which the catch
                                // below reports like a JSON error, leaving the fields after it
                                // unfilled.
                                int_selected_body = Integer.parseInt(jsonObject.getString("b_theme"));
                                int_selected_header = Integer.parseInt(jsonObject.getString("h_theme"));
                                st_selected_background = jsonObject.getString("h_theme");
                                int_color_id = Integer.parseInt(jsonObject.getString("color"));
                                int_theme_overlay = Integer.parseInt(jsonObject.getString("bg_overley"));
                                st_image_logo = ""+jsonObject.getString("logo");
                                st_image_bg = ""+jsonObject.getString("bg_image");
                            }

                            // Only values containing .png or .jpg are handed to Glide; an empty
                            // string or anything else leaves the image view as it was.
                            if(st_image_logo.contains(".png") || st_image_logo.contains(".jpg")){
                                Glide.with(BusinessCardActivity. this)
                                        .load(st_image_logo)
                                        .into(iv_business_logo);
                            }

                            if(st_image_bg.contains(".png") || st_image_bg.contains(".jpg")){
                                Glide.with(BusinessCardActivity. this)
                                        .load(st_image_bg)
                                        .into(iv_selected_background);
                            }

                            // Built here rather than in onCreate so the adapter receives the
                            // colour id just loaded; it also runs on an empty response, using the
                            // default id.
                            open_color_menu();
                        } catch (JSONException | NumberFormatException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(req);
    }
    /**
     * Clears the header cache, fetches the list of header style images, stores each h_url in order
     * and opens the picker if at least one came back, or shows a toast if none did.
     */
    public void volleyGetHeader() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Cleared before the request so a refetch replaces the list instead of appending to it.
        listHeader.clear();
        String url_GetMyNameList = "https://cards.example/bizcard_app/get_header.php";
        JsonArrayRequest req = new JsonArrayRequest(url_GetMyNameList,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            int i;
                            for (i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = (JSONObject) response.get(i);
                                listHeader.add(jsonObject.getString("h_url"));
                            }

                            // After the loop i equals response.length(), so this is true exactly
                            // when at least one header was added.
                            if (i>0){
                                open_header_menu();
                            }else{
                                Toast.makeText(BusinessCardActivity.this, "Sorry!! No Header theme found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(req);
    }
    /**
     * Same flow as volleyGetHeader, but for body styles: clears listBody, fills it from each b_url
     * and opens the body picker, or shows a toast when the list comes back empty.
     */
    public void volleyGetBody() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        listBody.clear();
        String url_GetMyNameList = "https://cards.example/bizcard_app/get_body.php";
        JsonArrayRequest req = new JsonArrayRequest(url_GetMyNameList,
                new com.android.volley.Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            int i ;
                            for (i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = (JSONObject) response.get(i);
                                listBody.add(jsonObject.getString("b_url"));
                            }

                            if (i>0){
                                open_body_menu();
                            }else{
                                Toast.makeText(BusinessCardActivity.this, "Sorry!! No Body theme found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        requestQueue.add(req);
    }

    /**
     * Opens the system content chooser for any image type; the chosen image arrives in
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    private void openGalleryBg() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_BACKGROUND_REQUEST);
    }

    /**
     * Checks the title, contact person and description in that order; the first empty one gets an
     * inline "Required" error and stops the submit, so only one error shows at a time.
     */
    private void submitForm() {
        if (TextUtils.isEmpty(et_BusinessTitle.getText())) {
            et_BusinessTitle.setError("Required");
            return;
        }
        if (TextUtils.isEmpty(et_ContactPerson.getText())) {
            et_ContactPerson.setError("Required");
            return;
        }
        if (TextUtils.isEmpty(et_BusinessDescription.getText())) {
            et_BusinessDescription.setError("Required");
            return;
        }
        volleyPost();
    }

    /**
     * Posts the whole card to the insert endpoint as form fields. The server answers with a JSON
     * object whose error string is empty on success, in which case its success text is shown.
     */
    private void volleyPost() {
        String url = "https://cards.example/bizcard_app/insert_business_data.php";

        // Only newly picked images are encoded here; without a pick, the value from the server
        // load is sent back unchanged.
        if (bitmap_logo != null){ st_image_logo = bitmapToString(bitmap_logo); }
        if (bitmap_bg != null){ st_image_bg = bitmapToStringBg(bitmap_bg); }
        progress_gif.setVisibility(View.VISIBLE);
        // Initialize Volley request
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    // Holds the parsed reply between calls; it is only read inside onResponse.
                    JSONObject res = null;

                    @Override
                    public void onResponse(String response) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(response);
                            // An empty error string means success; a missing error or success key
                            // throws JSONException and shows the generic JSON error toast.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(BusinessCardActivity.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BusinessCardActivity.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(BusinessCardActivity.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(BusinessCardActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("business_title", et_BusinessTitle.getText().toString().trim());
                params.put("business_tag", et_BusinessDescription.getText().toString().trim());

                params.put("discription_title", et_long_description_title.getText().toString().trim());
                params.put("discription", et_long_description.getText().toString().trim());
                params.put("icon_title", et_icon_title.getText().toString().trim());

                params.put("contact_person", et_ContactPerson.getText().toString().trim());
                params.put("business_phone", et_BusinessPhone.getText().toString().trim());
                params.put("alt_phone", et_AltPhone.getText().toString().trim());
                params.put("whatsapp_number", et_WhatsappNumber.getText().toString().trim());
                params.put("whatsapp_message", et_WhatsappMessage.getText().toString().trim());
                params.put("email", et_Email.getText().toString().trim());
                params.put("website", et_Website.getText().toString().trim());
                params.put("facebook", et_Facebook.getText().toString().trim());
                params.put("instagram", et_Instagram.getText().toString().trim());
                params.put("twitter", et_Twitter.getText().toString().trim());
                params.put("youtube", et_Youtube.getText().toString().trim());
                params.put("address_line1", et_AddressLine1.getText().toString().trim());
                params.put("address_line2", et_AddressLine2.getText().toString().trim());
                params.put("latitude", et_Latitude.getText().toString().trim());
                params.put("longitude", et_Longitude.getText().toString().trim());

                // Either the stored value from the server load or the Base64 JPEG text from
                // bitmapToString, depending on whether a new logo was picked.
                params.put("logo", st_image_logo);

                // The integer settings are sent as decimal strings, matching the string form they
                // are parsed from in volleyGetMyNameList.
                params.put("h_theme", ""+int_selected_header);
                params.put("b_theme", ""+int_selected_body);
                params.put("color", ""+int_color_id);
                params.put("bg_image", st_image_bg);
                params.put("bg_overley", ""+int_theme_overlay);
                params.put("biz_id", st_biz_id);
                return params;
            }
        };

        // Add the request to the queue
        requestQueue.add(stringRequest);
    }

    private void volleyPost2() {
        String url = "https://cards.example/bizcard_app/insert_business_data.php";
        // Initialize Volley request
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String response) {
                        try {
                            res = new JSONObject(response);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(BusinessCardActivity.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(BusinessCardActivity.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(BusinessCardActivity.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(BusinessCardActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("biz_id", "2");
                return params;
            }
        };

        // Add the request to the queue
        queue.add(stringRequest);
    }
    /**
     * Scales the logo to fit within 600 by 600 pixels, compresses it as JPEG at quality 90 and
     * returns the bytes as Base64 text with the default flags, which insert line breaks into the
     * output.
     */
    private String bitmapToString(Bitmap bitmap) {

        int maxDimension = 600;
        Bitmap resizedBitmap = resizeBitmap(bitmap, maxDimension, maxDimension);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos); // Compress to 90% quality
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }
    /**
     * Keeps the aspect ratio by scaling both sides with the smaller of the two ratios, so the
     * result fits within maxWidth by maxHeight. The scale can be above 1, so small images are
     * enlarged as well: 300x200 with a 600 limit gives scale 2 and 600x400.
     */
    private Bitmap resizeBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Example: 1200x800 into 600x600 gives min(0.5, 0.75) = 0.5, so the result is 600x400.
        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);

        int scaledWidth = Math.round(width * scale);
        int scaledHeight = Math.round(height * scale);

        return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
    }
    /**
     * Handles both gallery results; a cancelled pick or missing data leaves the previous bitmap
     * and image in place. The logo is kept at full size and only shrunk at submit time, while the
     * background is resized and cropped as soon as it is picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                bitmap_logo = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                iv_business_logo.setImageBitmap(bitmap_logo);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(BusinessCardActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == PICK_BACKGROUND_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                bitmap_bg = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                int maxDimension = 600;
                // The background is cut to a 5:3 shape within 600x600, and the view shows the
                // cropped result that will later be sent.
                bitmap_bg = resizeAndCropBitmap(bitmap_bg, maxDimension, maxDimension, 5, 3);
                iv_selected_background.setImageBitmap(bitmap_bg);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(BusinessCardActivity.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Encodes the background as JPEG at quality 90 in Base64 without resizing, because
     * onActivityResult has already resized and cropped it.
     */
    private String bitmapToStringBg(Bitmap bitmap) {
        Bitmap resizedBitmap = bitmap;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos); // Compress to 90% quality
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }
    /**
     * Scales the image to fit within maxWidth by maxHeight as resizeBitmap does, then cuts the
     * largest centred area with the aspectWidth:aspectHeight ratio.
     */
    private Bitmap resizeAndCropBitmap(Bitmap bitmap, int maxWidth, int maxHeight, int aspectWidth, int aspectHeight) {
        // First resize the bitmap
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);

        int scaledWidth = Math.round(width * scale);
        int scaledHeight = Math.round(height * scale);

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

        // Now crop to match desired aspect ratio
        float targetAspectRatio = (float) aspectWidth / aspectHeight;

        int cropWidth, cropHeight;
        // Example with 5:3 (1.667): 1200x800 scales to 600x400, ratio 1.5 is not wider, so the
        // crop is 600 by round(600/1.667) = 360 with yOffset 20. 1000x400 scales to 600x240, ratio
        // 2.5 is wider, so the crop is 400x240 with xOffset 100.
        if ((float) scaledWidth / scaledHeight > targetAspectRatio) {
            // Image too wide, crop width
            cropHeight = scaledHeight;
            cropWidth = Math.round(cropHeight * targetAspectRatio);
        } else {
            // Image too tall, crop height
            cropWidth = scaledWidth;
            cropHeight = Math.round(cropWidth / targetAspectRatio);
        }

        // Half the removed width or height on each side keeps the crop centred; one of the two
        // offsets is always zero.
        int xOffset = (scaledWidth - cropWidth) / 2;
        int yOffset = (scaledHeight - cropHeight) / 2;

        return Bitmap.createBitmap(resizedBitmap, xOffset, yOffset, cropWidth, cropHeight);
    }

    /**
     * Shows the shared picker titled for body styles, previews the current body index, and
     * installs an adapter over listBody whose tap updates int_selected_body and the preview. The
     * choice is only sent on the next submit.
     */
    public void open_body_menu(){

        tv_image_menu_title.setText("Select Body Style");
        menu_image_picker.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load("https://cards.example/bizcard_app/images/body_"+int_selected_body+".png")
                .into(iv_selected_image);

        AdapterBody adapter = new AdapterBody(listBody, new AdapterBody.OnItemClickListener() {
            @Override
            public void onItemClick(String imageUrl) {
                // The index is the position of the tapped URL in listBody; if the same URL appears
                // twice, indexOf returns the first position.
                int_selected_body = listBody.indexOf(imageUrl);
                Glide.with(BusinessCardActivity. this)
                        .load("https://cards.example/bizcard_app/images/body_"+int_selected_body+".png")
                        .into(iv_selected_image);
            }
        });
        rv_image_menu.setAdapter(adapter);

    }
    /**
     * Header twin of open_body_menu: the same panel and grid, but over listHeader, with taps
     * writing int_selected_header and previewing header_N.png.
     */
    public void open_header_menu(){

        tv_image_menu_title.setText("Select Header Style");
        menu_image_picker.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load("https://cards.example/bizcard_app/images/header_"+int_selected_header+".png")
                .into(iv_selected_image);

        AdapterHeader adapter = new AdapterHeader(listHeader, new AdapterHeader.OnItemClickListener() {
            @Override
            public void onItemClick(String imageUrl) {
                int_selected_header = listHeader.indexOf(imageUrl);
                Glide.with(BusinessCardActivity. this)
                        .load("https://cards.example/bizcard_app/images/header_"+int_selected_header+".png")
                        .into(iv_selected_image);

            }
        });
        rv_image_menu.setAdapter(adapter);

    }

    /**
     * Rebuilds the colour grid with the current int_color_id; the callback stores the tapped id,
     * and the submit sends it.
     */
    void open_color_menu(){
        AdapterColor adapter = new AdapterColor(this, listColor,int_color_id,
                selectedColorId -> int_color_id = selectedColorId);
        rv_color.setAdapter(adapter);

    }
    /**
     * Shows a two-button dialog. Both buttons open the same chat link for the number with the
     * message as text: the first lets the system choose the handler, the second pins it to the
     * business app package.
     */
    public void sendWhatsApp(String mobileNumber, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose App")
                .setMessage("Which app would you like to use?")
                .setPositiveButton("WhatsApp", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://wa.me/" + mobileNumber + "?text=" + message));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("WhatsApp Business", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://wa.me/" + mobileNumber + "?text=" + message));
                        // Restricting the intent to this package makes only that app handle the
                        // link, rather than whichever handler the system would pick.
                        intent.setPackage("com.whatsapp.w4b");
                        startActivity(intent);
                    }
                });
        builder.show();
    }
}
