/*
 * Lists the signed-in user's business cards and lets them reserve a new card username, check
 * whether it is free, create or delete it, preview the card, and share or activate it through chat
 * links. The user id is read from the "credential" preferences and sent with every server call,
 * all of which go through one Volley queue. Create and delete always end by reloading the list.
 * That reload refills three parallel lists, which a new MyAdapter then renders. To create a card,
 * the username must first be verified; the server's verdict sets a flag and the button states, and
 * the create handler reads both. Overlay panels for creating, sharing and web preview start
 * hidden, and row buttons or close icons toggle them.
 */
package com.fennenia.fennenia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessListActivity extends AppCompatActivity {
    SharedPreferences sp;
    SharedPreferences.Editor et;
    /**
     * These three lists run in parallel: entry i of each describes the same card.
     * volleyGetMyNameList fills them in one loop, and MyAdapter reads them by row position.
     */
    ArrayList<String> list_1_biz_id = new ArrayList<>();
    ArrayList<String> list_2_name_request = new ArrayList<>();
    ArrayList<String> list_3_user_name = new ArrayList<>();
    RecyclerView rv_project_list;
    MyAdapter myAdapter;
    LinearLayout progress_gif, ll_create_new, ll_share_whatsapp;
    private EditText editTextBusinessUserName;
    private RecyclerView recyclerView;
    private Button btnCreateBusiness, btnVerifyUserName;
    private RequestQueue requestQueue;
    /**
     * st_user_name is shared state. The verify click sets it to the normalized username, and a
     * row's delete click sets it to that row's requested name. Verify, create and delete then send
     * whatever it holds when their request parameters are built.
     */
    String st_uid = "", st_mail = "", st_user_name = "";
    String st_business_whatsapp = "", st_business_phone = "";
    TextView tv_web_message;

    TextInputEditText et_business_whatsapp, et_business_phone;
    FrameLayout ll_webview;
    WebView web_preview;
    /**
     * Becomes true only when the verify response reports "Available", and false on any other
     * verdict. The create handler checks it before sending.
     */
    boolean isUsernameAvailable = false;
    TextView bt_create_new,bt_share_to_new,bt_share_to_contact;
    ImageView bt_close_create,bt_close_whatsapp, bt_close_webview;

    //share card whatsapp
    TextInputEditText et_whatsapp_phone, et_whatsapp_message;
    TextInputLayout et_whatsapp_phone_hint;
    ImageView iv_whatsapp,iv_whatsapp_biz;
    CardView cv_share_to_new, cv_share_to_contact;
    LinearLayout ll_webview_click;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_business_list);
        // st_uid falls back to "0" when nothing is stored. That value is still sent as u_id, both
        // in the list query and in the create and delete parameters.
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "0");

        ll_share_whatsapp = findViewById(R.id.ll_share_whatsapp);
        et_whatsapp_phone = findViewById(R.id.et_whatsapp_phone);
        et_whatsapp_phone_hint = findViewById(R.id.et_whatsapp_phone_hint);
        et_whatsapp_message = findViewById(R.id.et_whatsapp_message);
        iv_whatsapp = findViewById(R.id.iv_whatsapp);
        iv_whatsapp_biz = findViewById(R.id.iv_whatsapp_biz);
        // The share panel stays hidden until sendWhatsAppBiz shows it for a particular card link.
        ll_share_whatsapp.setVisibility(View.GONE);
        bt_close_whatsapp = findViewById(R.id.bt_close_whatsapp);
        bt_share_to_new = findViewById(R.id.bt_share_to_new);
        bt_share_to_contact = findViewById(R.id.bt_share_to_contact);
        cv_share_to_new = findViewById(R.id.cv_share_to_new);
        cv_share_to_contact = findViewById(R.id.cv_share_to_contact);
        bt_create_new = findViewById(R.id.bt_create_new);
        ll_create_new = findViewById(R.id.ll_create_new);
        bt_close_create = findViewById(R.id.bt_close_create);
        et_business_whatsapp = findViewById(R.id.et_business_whatsapp);
        et_business_phone = findViewById(R.id.et_business_phone);
        ll_webview = findViewById(R.id.ll_webview);
        web_preview = findViewById(R.id.web_preview);
        bt_close_webview = findViewById(R.id.bt_close_webview);
        ll_webview.setVisibility(View.GONE);
        ll_webview_click = findViewById(R.id.ll_webview_click);
        tv_web_message = findViewById(R.id.tv_web_message);
        //set UI
        ll_create_new.setVisibility(View.GONE);
        et_business_whatsapp.setVisibility(View.GONE);
        et_business_phone.setVisibility(View.GONE);
        //WebView
        web_preview.getSettings().setJavaScriptEnabled(true);
        web_preview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Keep navigation inside the WebView
                return false;
            }
        });
        // Tapping the preview's click area toggles the message text between shown and hidden.
        ll_webview_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_web_message.getVisibility() == View.VISIBLE) {
                    tv_web_message.setVisibility(View.GONE);
                }else {
                    tv_web_message.setVisibility(View.VISIBLE);
                }
            }
        });
        bt_close_webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_webview.setVisibility(View.GONE);
            }
        });
        bt_close_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_create_new.setVisibility(View.GONE);
            }
        });
        bt_create_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_create_new.setVisibility(View.VISIBLE);
            }
        });

        // Edge-to-edge drawing is turned on above, so the root view is padded by the system bar
        // insets to keep content out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        editTextBusinessUserName = findViewById(R.id.editTextBusinessUserName);
        btnCreateBusiness = findViewById(R.id.btnCreateBusiness);
        btnVerifyUserName = findViewById(R.id.btnVerifyUserName);
        progress_gif = findViewById(R.id.progress_gif);
        rv_project_list = findViewById(R.id.rv_project_list);
        // One queue serves every request this screen makes, so all responses come back to this
        // activity's callbacks.
        requestQueue = Volley.newRequestQueue(this);

        btnCreateBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both numbers are trimmed and must be at least 10 characters long. Only the
                // length is checked. For example, "12345" fails on the WhatsApp field, and the
                // phone field is checked only after the WhatsApp number passes.
                st_business_whatsapp = et_business_whatsapp.getText().toString().trim();
                st_business_phone = et_business_phone.getText().toString().trim();
                if (st_business_whatsapp.length() < 10) {
                    et_business_whatsapp.setError("Enter valid WhatsApp number");
                } else if (st_business_phone.length() < 10) {
                    et_business_phone.setError("Enter valid Call number");
                } else {
                    // The request goes out only after a successful availability check. Otherwise
                    // the screen returns to its unverified state, so the user has to run the check
                    // again.
                    if (isUsernameAvailable) {
                        try {
                            volleyCreateProject();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        et_business_whatsapp.setVisibility(View.GONE);
                        et_business_phone.setVisibility(View.GONE);
                        Toast.makeText(BusinessListActivity.this, "Verify username first", Toast.LENGTH_SHORT).show();
                        btnVerifyUserName.setEnabled(true);
                        btnVerifyUserName.setText("Check\nAvailability");
                        btnCreateBusiness.setEnabled(false);
                    }
                }
            }
        });

        editTextBusinessUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the username invalidates the previous check. Verify is re-enabled,
                // create is disabled, and the number fields are hidden.
                btnVerifyUserName.setEnabled(true);
                btnVerifyUserName.setText("Check\nAvailability");
                btnCreateBusiness.setEnabled(false);
                et_business_whatsapp.setVisibility(View.GONE);
                et_business_phone.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Do nothing
            }
        });
        btnVerifyUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnCreateBusiness.setEnabled(false);
                // The name is upper-cased, trimmed and has spaces turned into underscores before
                // it goes through Validate. For example, " my shop " becomes "MY_SHOP" before that
                // call.
                st_user_name = editTextBusinessUserName.getText().toString().toUpperCase().trim();
                st_user_name = st_user_name.replace(' ', '_');
                st_user_name = Validate.validateAndReplace(st_user_name);
                // Writing the normalized name back into the field fires the text watcher above.
                // That is harmless, because the watcher only repeats the reset these lines already
                // do.
                editTextBusinessUserName.setText(st_user_name);
                et_business_whatsapp.setVisibility(View.GONE);
                et_business_phone.setVisibility(View.GONE);

                // Only names of 3 to 25 characters after normalization are sent for checking.
                // Anything shorter or longer gets a toast, and no request is made.
                if (!st_user_name.isEmpty() && st_user_name.length() >= 3 && st_user_name.length() <= 25) {
                    try {
                        verifyUserName();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    Toast.makeText(BusinessListActivity.this, "Please enter a valid business username (Min 3 and Max 20 character)", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Volley delivers the response on the main thread after onCreate has returned. So the
        // layout manager set below is already in place when the adapter is attached.
        try {
            volleyGetMyNameList();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_project_list.setLayoutManager(linearLayoutManager);
    }

    /**
     * POSTs the current st_user_name and updates the buttons from the reply. Only a successful
     * reply can enable the create button.
     */
    public void verifyUserName() throws JSONException {
        String url = "https://cardsite.example/card_app/verify_username.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                try {
                    res = new JSONObject(ServerResponse);
                    // The reply must hold an "is_available" key. A value of exactly "Available"
                    // unlocks creation and shows the number fields. Any other value is shown to
                    // the user after "Sorry : ".
                    if (res.getString("is_available").equals("Available")) {
                        btnCreateBusiness.setEnabled(true);
                        btnVerifyUserName.setEnabled(false);
                        btnVerifyUserName.setText("Username\nVerified!");
                        Toast.makeText(BusinessListActivity.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                        isUsernameAvailable = true;
                        Toast.makeText(BusinessListActivity.this, "Username is available to use!", Toast.LENGTH_SHORT).show();
                        et_business_whatsapp.setVisibility(View.VISIBLE);
                        et_business_phone.setVisibility(View.VISIBLE);
                    } else {
                        btnVerifyUserName.setEnabled(true);
                        btnVerifyUserName.setText("Verify Username");
                        btnCreateBusiness.setEnabled(false);
                        isUsernameAvailable = false;
                        Toast.makeText(BusinessListActivity.this, "Sorry : " + res.getString("is_available"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(BusinessListActivity.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Toast.makeText(BusinessListActivity.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("business_user_name", st_user_name);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the progress view, then POSTs the user id, the verified username and both contact
     * numbers. On any parsed reply it refreshes the list.
     */
    public void volleyCreateProject() throws JSONException {
        String url = "https://cardsite.example/card_app/create_user_name.php";
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    // The server signals success with an empty "error" string. On success the
                    // create panel closes and the username field is cleared. On either outcome,
                    // both buttons are disabled until the username is edited again.
                    if (res.getString("error").length() == 0) {
                        ll_create_new.setVisibility(View.GONE);
                        editTextBusinessUserName.setText("");
                        btnVerifyUserName.setEnabled(false);
                        btnCreateBusiness.setEnabled(false);
                        Toast.makeText(BusinessListActivity.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BusinessListActivity.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                        btnVerifyUserName.setEnabled(false);
                        btnCreateBusiness.setEnabled(false);
                    }
                    // The list is reloaded whether creation succeeded or not. This keeps the rows
                    // matching the server.
                    volleyGetMyNameList();
                } catch (JSONException e) {
                    Toast.makeText(BusinessListActivity.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(BusinessListActivity.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("u_id", st_uid);
                params.put("user_name", st_user_name);
                params.put("st_whatsapp", st_business_whatsapp);
                params.put("st_phone", st_business_phone);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Removes the entry named by st_user_name for this user, which a row's delete click sets just
     * before calling here. It then reloads the list, the same way creation does.
     */
    public void volleyDeleteProject() throws JSONException {
        String url = "https://cardsite.example/card_app/delete_user_name.php";
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            JSONObject res = null;

            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    // Like creation, an empty "error" string means success. The list is refreshed
                    // below in either case.
                    if (res.getString("error").length() == 0) {
                        editTextBusinessUserName.setText("");
                        btnVerifyUserName.setEnabled(false);
                        btnCreateBusiness.setEnabled(false);
                        Toast.makeText(BusinessListActivity.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BusinessListActivity.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                        btnVerifyUserName.setEnabled(false);
                        btnCreateBusiness.setEnabled(false);
                    }
                    volleyGetMyNameList();
                } catch (JSONException e) {
                    Toast.makeText(BusinessListActivity.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(BusinessListActivity.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("u_id", st_uid);
                params.put("user_name", st_user_name);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    String jsonResponse = "";


    /**
     * Rebuilds the card list from the server. The lists are emptied first, and a fresh adapter is
     * attached only when at least one card comes back.
     */
    public void volleyGetMyNameList() throws JSONException {

        // Clearing the lists and notifying the current adapter right away stops the visible rows
        // from reading positions that no longer exist while the new request is in flight.
        list_1_biz_id.clear();
        list_2_name_request.clear();
        list_3_user_name.clear();
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        progress_gif.setVisibility(View.VISIBLE);
        // The user id is appended to the query string as is, without encoding.
        String url_GetMyNameList = "https://cardsite.example/card_app/get_my_name_list.php?u_id=";
        url_GetMyNameList = url_GetMyNameList + st_uid;
        // With no method given, this request is a GET, and the reply must be a JSON array of
        // objects.
        JsonArrayRequest req = new JsonArrayRequest(url_GetMyNameList,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            int i;
                            // Each object must carry "biz_id", "name_request" and "user_name". The
                            // three values are appended together, so index i lines up across all
                            // three lists.
                            for (i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                list_1_biz_id.add(jsonObject.getString("biz_id"));
                                list_2_name_request.add(jsonObject.getString("name_request"));
                                list_3_user_name.add(jsonObject.getString("user_name"));
                            }
                            // The loop counter ends equal to the number of rows read. Zero means
                            // the account has no cards, so the list is hidden and a toast explains
                            // why.
                            if (i == 0) {
                                rv_project_list.setVisibility(View.GONE);
                                Toast.makeText(BusinessListActivity.this, "No Project found in your Account", Toast.LENGTH_SHORT).show();
                            } else {
                                rv_project_list.setVisibility(View.VISIBLE);
                                // A new adapter is created on every successful load, and it reads
                                // the lists that were just refilled.
                                myAdapter = new MyAdapter();
                                rv_project_list.setAdapter(myAdapter);
                            }
                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or parse failure, the progress view is hidden and the lists
                        // stay empty from the clear above.
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Adding request to request queue
        requestQueue.add(req);
    }

    /**
     * Opens the share panel for one card link, passed in as message. The panel starts in contact
     * mode, with the phone field empty and disabled. Both send icons build a chat link from the
     * phone field and the editable text, followed by the card link.
     */
    public void sendWhatsAppBiz(String mobileNumber, String message) {

        et_whatsapp_phone_hint.setHint("Share to My Contact");
        et_whatsapp_phone.setEnabled(false);
        // The click listeners are set again on every call, replacing earlier ones. So the send
        // icons always use the message from the most recent call.
        bt_share_to_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_whatsapp_phone_hint.setHint("Enter phone number to share");
                et_whatsapp_phone.setEnabled(true);
                // The chosen mode's button gets the first color and the other button the second.
                // The contact handler below swaps them back.
                bt_share_to_new.setBackgroundColor(Color.parseColor("#26A69A"));
                bt_share_to_contact.setBackgroundColor(Color.parseColor("#AAAAAA"));
            }
        });
        bt_share_to_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_whatsapp_phone_hint.setHint("Share to My Contact");
                et_whatsapp_phone.setText("");
                et_whatsapp_phone.setEnabled(false);
                bt_share_to_new.setBackgroundColor(Color.parseColor("#AAAAAA"));
                bt_share_to_contact.setBackgroundColor(Color.parseColor("#26A69A"));
            }
        });

        ll_share_whatsapp.setVisibility(View.VISIBLE);
        // This default text can be edited before sending, and the card link is appended after it.
        et_whatsapp_message.setText("Hello,\nI am Sharing my business card to you..\nClick here to View my Card\n\n");

        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The phone field's trimmed text becomes the path of the link; in contact mode it
                // is empty, so the link carries only the text. The typed message, a fixed
                // separator and the card link are joined and encoded together, so spaces and line
                // breaks survive in the query.
                intent.setData(Uri.parse("https://wa.me/" + et_whatsapp_phone.getText().toString().trim() + "?text=" + Uri.encode(et_whatsapp_message.getText().toString().trim() + "\n\n\uD83D\uDC49\uD83C\uDFFB" + message)));
                startActivity(intent);
            }
        });
        iv_whatsapp_biz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://wa.me/" + et_whatsapp_phone.getText().toString().trim() + "?text=" + Uri.encode(et_whatsapp_message.getText().toString().trim() + "\n\n\uD83D\uDC49\uD83C\uDFFB" + message)));
                // Setting the package sends the link only to the app named here, instead of
                // letting the system choose a handler.
                intent.setPackage("com.whatsapp.w4b");
                startActivity(intent);
            }
        });

        bt_close_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_whatsapp.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Asks which of two chat apps to use, then opens a link to the given number with the given
     * text. The second button pins the intent to a specific package.
     */
    public void sendWhatsApp(String mobileNumber, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose App")
                .setMessage("Which app would you like to use?")
                .setPositiveButton("WhatsApp", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://wa.me/" + mobileNumber + "?text=" + message));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("WhatsApp Business", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://wa.me/" + mobileNumber + "?text=" + message));
                        intent.setPackage("com.whatsapp.w4b");
                        startActivity(intent);
                    }
                });
        builder.show();
    }

    /**
     * Renders one row per card from the parallel lists. Each row's status and buttons depend on
     * whether the server's "user_name" matches the requested name.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.row_biz_card_list, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            // Rows are recycled, so every bind first resets the menu, the optional buttons and the
            // enabled states. The code below then turns on only what this card's status allows.
            holder.ll_menu.setVisibility(View.GONE);
            holder.tv_title.setText(list_2_name_request.get(position));
            holder.iv_delete.setVisibility(View.GONE);
            holder.bt_share.setVisibility(View.GONE);
            holder.bt_buy.setVisibility(View.GONE);
            holder.bt_biz.setEnabled(false);
            holder.bt_product.setEnabled(false);
            holder.bt_view.setEnabled(false);
            holder.bt_activity.setEnabled(false);


            // Delete sends this row's requested name, not its user_name. It is shown only for
            // cards that are not created or are in error.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    st_user_name = list_2_name_request.get(position);
                    try {
                        volleyDeleteProject();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            });


            // Three cases set the row's status. A user_name longer than one character that equals
            // the requested name means "Created", which enables sharing and the edit buttons. Any
            // other user_name longer than one character means "Error". Anything else means "Not
            // created", which offers delete and buy. For example, with name_request "MY_SHOP", a
            // user_name of "MY_SHOP" is Created and "" is Not created.
            if (list_3_user_name.get(position) != null && list_3_user_name.get(position).length() > 1) {
                if (list_3_user_name.get(position).equals(list_2_name_request.get(position))) {
                    holder.tv_modified.setText("Created");
                    holder.bt_share.setVisibility(View.VISIBLE);
                    holder.bt_biz.setEnabled(true);
                    holder.bt_product.setEnabled(true);
                    holder.bt_view.setEnabled(true);
                    holder.bt_activity.setEnabled(true);

                } else {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                    holder.tv_modified.setText("Error");
                }
            } else {
                holder.tv_modified.setText("Not created");
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.bt_buy.setVisibility(View.VISIBLE);
            }

            // Tapping the title card toggles the row's menu. The title itself stays visible in
            // both states.
            holder.cv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.ll_menu.getVisibility() == View.GONE) {
                        holder.ll_menu.setVisibility(View.VISIBLE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                    } else {
                        holder.ll_menu.setVisibility(View.GONE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Builds an activation request with the card's id and title and passes it to
            // sendWhatsApp, addressed to a fixed number.
            holder.bt_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String mobileNumber = "+15550100123";
                    String message = "Hello Admin, \n\nActivate my Business card\nCard-ID: " + list_1_biz_id.get(position) + "\nCard-Title: " + list_2_name_request.get(position);
                    sendWhatsApp(mobileNumber, message);
                }
            });

            holder.bt_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share link is built from the card's user_name, and sendWhatsAppBiz
                    // appends it after the user's message.
                    String temp = "cardsite.example?biz=" + list_3_user_name.get(position);
                    String mobileNumber = "";
                    sendWhatsAppBiz(mobileNumber, temp);
                }
            });

            // The card's id and username go to the next screen as the "biz_id" and "biz_username"
            // extras, as they also do for the shop and category screens below.
            holder.bt_biz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BusinessListActivity.this, BusinessCardActivity.class);
                    intent.putExtra("biz_id", list_1_biz_id.get(position));
                    intent.putExtra("biz_username", list_3_user_name.get(position));
                    startActivity(intent);
                }
            });

            holder.bt_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BusinessListActivity.this, BusinessShop.class);
                    intent.putExtra("biz_id", list_1_biz_id.get(position));
                    intent.putExtra("biz_username", list_3_user_name.get(position));
                    startActivity(intent);
                }
            });
            holder.bt_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BusinessListActivity.this, BusinessCategory.class);
                    intent.putExtra("biz_id", list_1_biz_id.get(position));
                    intent.putExtra("biz_username", list_3_user_name.get(position));
                    startActivity(intent);
                }
            });

            holder.bt_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The overlay is shown before the page loads, so loading progress is visible
                    // inside it. The toast repeats the address being loaded.
                    ll_webview.setVisibility(View.VISIBLE);
                    web_preview.loadUrl("https://cardsite.example?biz=" + list_3_user_name.get(position));
                    Toast.makeText(BusinessListActivity.this, "Loading card..\ncardsite.example?biz=" + list_3_user_name.get(position), Toast.LENGTH_SHORT).show();
                }
            });
            holder.bt_view_external.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same card address in whatever app handles web links, rather than
                    // in the in-screen preview.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://cardsite.example?biz=" + list_3_user_name.get(position)));
                    startActivity(browserIntent);
                }
            });

            holder.bt_activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        @Override
        public int getItemCount() {
            // The three lists are filled together, so the id list's size gives the row count.
            return list_1_biz_id.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public Button bt_biz, bt_product, bt_view, bt_activity, bt_view_external, bt_category;
            public Button bt_buy;
            ImageView bt_share;

            public TextView tv_title, tv_modified;
            public LinearLayout ll_title, ll_menu, ll_project;
            public ImageView iv_delete;
            public CardView cv_title;


            /**
             * Each view is looked up once when the row is inflated. Recycled rows then reuse these
             * references in onBindViewHolder.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                tv_title = itemView.findViewById(R.id.tv_title);
                ll_title = itemView.findViewById(R.id.ll_title);
                cv_title = itemView.findViewById(R.id.cv_title);
                tv_modified = itemView.findViewById(R.id.tv_modified);
                ll_menu = itemView.findViewById(R.id.ll_menu);
                ll_project = itemView.findViewById(R.id.ll_project);
                bt_share = itemView.findViewById(R.id.bt_share);
                bt_buy = itemView.findViewById(R.id.bt_buy);
                bt_biz = itemView.findViewById(R.id.bt_biz);
                bt_product = itemView.findViewById(R.id.bt_product);
                bt_view = itemView.findViewById(R.id.bt_view);
                bt_activity = itemView.findViewById(R.id.bt_activity);
                bt_view_external = itemView.findViewById(R.id.bt_view_external);
                bt_category = itemView.findViewById(R.id.bt_category);

            }
        }
    }
}
