/*
 * Shows the signed-in user's projects in a list, split into an own-projects tab and a tab of
 * projects owned by others, with live title search, sorting and create, rename, delete, share and
 * unshare actions. volleyGetProjects downloads every row into the nine parallel list_* arrays;
 * filter_content copies the rows that match the current tab and search into the list_filter_*
 * arrays and installs a fresh MyAdapter, which binds rows only from those filtered arrays. Click
 * handlers put the target into shared fields (project_id, st_title, share_id, st_share_mail)
 * before calling a volley* method, whose getParams reads them when the request is sent. Each
 * create, rename, delete, share or unshare goes out as a form POST whose JSON reply carries
 * "error" and "success" strings. Apart from create, which opens the design screen, each success
 * calls volleyGetProjects to refetch and refilter the whole list.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all screen state in fields that the click listeners, the Volley callbacks and the inner
 * adapter share. Volley delivers responses on the main thread, so these fields are read and
 * written from one thread.
 */
public class ActivityProjectListBot extends AppCompatActivity {

    RecyclerView rv_project_list;
    NestedScrollView parent_view;
    LinearLayout progress_gif, ll_project_create, ll_shared_project, ll_my_project;
    CoordinatorLayout coordinatorLayout;
    MyAdapter myAdapter;
    LinearLayout ll_share, ll_share_menu;
    Animation slide_up, slide_left, slide_right;
    TextView tv_shared_count, share_menu_title, tv_share_title, tv_sort_by, tv_click_my, tv_click_share;
    /**
     * Lets filter_content show and animate the shared-count badge with its text on the first call
     * of this activity instance only. Later calls can hide the badge but never update its number.
     */
    boolean first_time = true;
    LinearLayout ll_no_internet, ll_filter_menu;
    EditText et_title, et_email;
    EditText et_search;
    CardView cv_search, cv_shared_count;
    TextInputLayout et_title_layout;
    Button bt_create, bt_reload;
    Button bt_share, bt_share_cancel;
    ImageView bt_close_share, iv_refresh;
    ImageView bt_search, bt_sort_title, bt_sort_date;
    /**
     * Holds the trimmed, lowercased query, so the title match in filter_content is
     * case-insensitive.
     */
    String st_search = "";
    /**
     * When true, filter_content keeps only rows whose title contains st_search. When false, the
     * tab rule alone decides.
     */
    boolean search_key = false;

    String st_share_mail = "";
    /**
     * Selects the tab: true keeps rows whose uid equals st_uid, false keeps rows whose uid differs
     * from it.
     */
    boolean my_project = true;
    /**
     * Holds the numeric id of the project whose share panel is open. It is parsed from
     * list_filter_id by the row's share icon and sent as pro_id by both the share request and the
     * unshare request.
     */
    int share_id = 0;
    /**
     * Sent as device_type with both the list request and the create request.
     */
    String device_type = "4";
    /**
     * onResume reloads the list only while this is false. It becomes false once a create succeeds,
     * so every later return to this screen, for example back from the design screen, triggers a
     * refetch sorted by date.
     */
    boolean on_create = true;

    /**
     * These nine lists are parallel: index i in each one describes the same server row. They are
     * cleared together and filled together, so one missing add would shift every later row.
     */
    ArrayList<String> list_title = new ArrayList<>();
    ArrayList<String> list_uid = new ArrayList<>();
    ArrayList<String> list_shared_mail = new ArrayList<>();
    ArrayList<String> list_id = new ArrayList<>();
    ArrayList<String> list_date = new ArrayList<>();
    ArrayList<String> list_time = new ArrayList<>();
    ArrayList<String> list_input_type = new ArrayList<>();
    ArrayList<String> list_shared_id = new ArrayList<>();
    ArrayList<String> list_u_mail = new ArrayList<>();

    /**
     * These are filtered copies with the same parallel-index rule. The adapter reads only these
     * lists, never the full ones.
     */
    ArrayList<String> list_filter_title = new ArrayList<>();
    ArrayList<String> list_filter_uid = new ArrayList<>();
    ArrayList<String> list_filter_shared_mail = new ArrayList<>();
    ArrayList<String> list_filter_id = new ArrayList<>();
    ArrayList<String> list_filter_date = new ArrayList<>();
    ArrayList<String> list_filter_time = new ArrayList<>();
    ArrayList<String> list_filter_input_type = new ArrayList<>();
    ArrayList<String> list_filter_shared_id = new ArrayList<>();
    ArrayList<String> list_filter_u_mail = new ArrayList<>();

    /**
     * The URL ends in "uid=" because volleyGetProjects appends st_uid and then "&device_type=".
     * The sort buttons and onResume swap this whole string to change order_by.
     */
    String url_get_project_list = "https://api.example/app_code/tcode/get_project_list_new.php?order_by=date&uid=";
    String jsonResponse = "";
    /**
     * Names the project for the delete and rename requests. The row handlers set it just before
     * calling those requests, and a successful create overwrites it with the new project's id.
     */
    String project_id = "";
    String url_create_project = "https://api.example/app_code/tcode/create_project_new.php";
    String url_delete_project = "https://api.example/app_code/tcode/delete_project.php";
    String url_edit_project = "https://api.example/app_code/tcode/update_title.php";
    String url_share_project = "https://api.example/app_code/tcode/share_project.php";
    String url_share_cancel_project = "https://api.example/app_code/tcode/share_cancel.php";

    String url_check_coupon = "https://api.example/app_code/coupon/check.php";
    String url_get_unlocked = "https://api.example/app_code/coupon/unlocked_product.php?uid=";
    String url_get_ads = "https://api.example/app_code/ads/get_ads.php";
    /**
     * Both values are loaded from the "credential" preferences in onCreate and default to empty
     * strings.
     */
    String st_mail = "", st_uid = "";
    /**
     * Is true only when st_mail is longer than one character and st_uid is non-empty. The create
     * button checks it before doing anything.
     */
    boolean mail_stored = false;
    /**
     * Holds the title sent by both the create request and the rename request. The create button or
     * a row's save icon fills it.
     */
    String st_title = "";

    /**
     * A single queue per activity instance. volleyGetProjects uses its tag cancelling to drop
     * older list fetches.
     */
    RequestQueue requestQueue;
    SharedPreferences sp;
    SharedPreferences.Editor et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list_bot);

        // The queue must exist before the internet check further down, because that check may call
        // volleyGetProjects.
        requestQueue = Volley.newRequestQueue(this);

        // Missing keys fall back to empty strings, so st_mail and st_uid are never null below.
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "");


        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        // A uid of "0" or an empty uid only triggers a warning. Setup continues, and the list
        // request still goes out with that uid.
        if (st_uid.equals("0") || st_uid.isEmpty()) {
            Toast.makeText(this, "Login Error!!", Toast.LENGTH_SHORT).show();
        }

        progress_gif = (LinearLayout) findViewById(R.id.progress_gif);
        iv_refresh = findViewById(R.id.iv_refresh);
        tv_shared_count = findViewById(R.id.tv_shared_count);
        cv_shared_count = findViewById(R.id.cv_shared_count);
        ll_no_internet = (LinearLayout) findViewById(R.id.ll_no_internet);
        ll_filter_menu = (LinearLayout) findViewById(R.id.ll_filter_menu);
        et_title_layout = findViewById(R.id.et_title_layout);
        bt_reload = findViewById(R.id.bt_reload);
        et_title = findViewById(R.id.et_title);
        bt_sort_title = findViewById(R.id.bt_sort_title);
        bt_sort_date = findViewById(R.id.bt_sort_date);
        tv_sort_by = findViewById(R.id.tv_sort_by);

        bt_create = findViewById(R.id.bt_create);


        rv_project_list = findViewById(R.id.rv_project_list);
        parent_view = findViewById(R.id.parent_view);

        ll_my_project = (LinearLayout) findViewById(R.id.ll_my_project);
        ll_shared_project = (LinearLayout) findViewById(R.id.ll_shared_project);
        ll_project_create = (LinearLayout) findViewById(R.id.ll_project_list);
        share_menu_title = (TextView) findViewById(R.id.share_menu_title);

        et_email = (EditText) findViewById(R.id.et_email);
        bt_share = (Button) findViewById(R.id.bt_share);
        bt_share_cancel = (Button) findViewById(R.id.bt_share_cancel);
        bt_close_share = (ImageView) findViewById(R.id.bt_close_share);


        ll_share_menu = (LinearLayout) findViewById(R.id.ll_share_menu);
        // The share panel starts hidden. A row's share icon opens it, and the close button, a
        // successful share or a successful unshare hide it again.
        ll_share_menu.setVisibility(View.GONE);
        tv_share_title = (TextView) findViewById(R.id.tv_share_title);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        tv_click_share = findViewById(R.id.tv_click_share);
        tv_click_my = findViewById(R.id.tv_click_my);

        et_search = findViewById(R.id.et_search);
        bt_search = findViewById(R.id.bt_search);
        cv_search = findViewById(R.id.cv_search);

        // The search card stays hidden until the first tap on the search icon.
        cv_search.setVisibility(View.GONE);

        // The search icon has three states. If the card is hidden, the tap only reveals it. If a
        // query is typed and no search is active, the tap applies it. If a search is active, the
        // tap clears it and the icon returns to the search image.
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cv_search.getVisibility() == View.GONE) {
                    cv_search.setVisibility(View.VISIBLE);
                } else {
                    if (!search_key) {

                        // For example, "Ab " becomes "ab", which has length 2 and starts
                        // filtering. A single letter only shows the hint, and an empty field hides
                        // the card again.
                        st_search = et_search.getText().toString().trim().toLowerCase();
                        if (st_search.isEmpty()) {
                            cv_search.setVisibility(View.GONE);
                        } else if (st_search.length() < 2) {
                            Toast.makeText(ActivityProjectListBot.this, "Type min 2 letters to search", Toast.LENGTH_SHORT).show();
                        } else {

                            search_key = true;
                            bt_search.setImageResource(R.drawable.icon_clear);
                            filter_content();
                        }
                    } else {
                        // Clearing the text also fires the text watcher below, which resets
                        // search_key and refilters. This path therefore runs filter_content twice.
                        et_search.setText("");
                        search_key = false;
                        bt_search.setImageResource(R.drawable.icon_search_white);
                        filter_content();
                    }
                    // Turning focusable off and back on through touch mode removes focus from the
                    // field while leaving it tappable again.
                    et_search.setFocusable(false);
                    et_search.setFocusableInTouchMode(true);
                }

            }
        });

        // Refilters on every edit. Unlike the icon path, this one has no two-letter minimum, so
        // one typed letter already filters and an empty field restores the unfiltered tab.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                st_search = et_search.getText().toString().trim().toLowerCase();
                if (st_search.isEmpty()) {
                    bt_search.setImageResource(R.drawable.icon_search_white);
                    search_key = false;
                    filter_content();
                } else {
                    search_key = true;
                    bt_search.setImageResource(R.drawable.icon_clear);
                    filter_content();
                }
            }
        });

        bt_close_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share_menu.setVisibility(View.GONE);
            }
        });

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                st_share_mail = et_email.getText().toString().trim().toLowerCase();

                if (st_share_mail.equals(st_mail.toLowerCase())) {
                    Toast.makeText(ActivityProjectListBot.this, "Sorry! You cannot share project to yourself", Toast.LENGTH_SHORT).show();
                } else if (st_share_mail.length() > 5) {
                    try {
                        // volleyShareProject declares JSONException, so it is rethrown here as an
                        // unchecked exception.
                        volleyShareProject();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                } else {

                    Toast.makeText(ActivityProjectListBot.this, "Enter Valid Mail ID", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Removes the share for the project held in share_id, which the row's share icon set when
        // it opened the panel.
        bt_share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    volleyShareCancelProject();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        // Switches to the own-projects tab by refiltering the cached lists, with no network call.
        // Clearing et_search fires the watcher, which already filters once before the explicit
        // call below.
        ll_my_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                bt_search.setImageResource(R.drawable.icon_search_white);
                tv_click_share.setVisibility(View.VISIBLE);
                tv_click_my.setVisibility(View.GONE);
                rv_project_list.setVisibility(View.GONE);
                my_project = true;
                // The progress view shown here is hidden again at the end of filter_content.
                progress_gif.setVisibility(View.VISIBLE);
                parent_view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                ll_project_create.setVisibility(View.VISIBLE);
                ll_shared_project.setBackgroundColor(Color.parseColor("#F4C73C"));
                search_key = false;
                filter_content();
            }
        });

        // Same as the own tab, but with my_project false. It also hides the create-project
        // section, so new projects can only be started from the own tab.
        ll_shared_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                bt_search.setImageResource(R.drawable.icon_search_white);
                tv_click_share.setVisibility(View.GONE);
                tv_click_my.setVisibility(View.VISIBLE);
                rv_project_list.setVisibility(View.GONE);
                my_project = false;
                progress_gif.setVisibility(View.VISIBLE);
                parent_view.setBackgroundColor(Color.parseColor("#F4C73C"));
                ll_shared_project.setBackgroundColor(Color.parseColor("#F4C73C"));
                ll_project_create.setVisibility(View.GONE);
                search_key = false;
                filter_content();
            }
        });

        if (st_mail.length() > 1 && st_uid.length() > 0) {
            mail_stored = true;
        } else {
            mail_stored = false;
        }


        // recreate rebuilds the activity and reruns onCreate, which reloads credentials and
        // refetches the list. The new instance starts with first_time true anyway.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first_time = true;
                recreate();
            }
        });
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label records why the banner appeared. "RELOAD" was set when the screen
                // opened offline, so it rebuilds the screen. "RETRY" was set by the create button,
                // so it only hides the banner and the user taps create again.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }


            }
        });


        // Changing the sort rewrites the base URL's order_by and refetches from the server,
        // because rows are sorted server-side. onResume later restores the date order.
        bt_sort_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sort_by.setText("Sort by : TITLE");
                url_get_project_list = "https://api.example/app_code/tcode/get_project_list_new.php?order_by=name&uid=";
                try {
                    volleyGetProjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        bt_sort_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_sort_by.setText("Sort by : DATE MODIFIED");
                url_get_project_list = "https://api.example/app_code/tcode/get_project_list_new.php?order_by=date&uid=";
                try {
                    volleyGetProjects();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // The first fetch runs only when a mobile or Wi-Fi network reports connected. Otherwise
        // the banner waits for a RELOAD tap.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        } else {
            ll_no_internet.setVisibility(View.GONE);
            on_create = true;
            try {
                tv_sort_by.setText("Sort by : DATE MODIFIED");
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // While the title field is shown, the button label follows its content: an empty field
        // offers cancel and any text offers save. A hidden field restores the create label.
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (et_title_layout.getVisibility() == View.VISIBLE) {
                    if (et_title.getText().toString().trim().isEmpty()) {
                        bt_create.setText("Cancel Creating New Project");
                    } else {
                        bt_create.setText("Save New project");
                    }

                } else {
                    bt_create.setText("Create new project");
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Works as a small state machine. Offline shows the banner with "RETRY"; not logged in
        // shows a toast; a hidden title field gets revealed; a visible but empty field gets
        // hidden, which cancels. A typed title is checked before posting: any apostrophe or more
        // than 50 characters is refused, so 51 characters fail and 50 pass.
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!internet_state()) {
                    ll_no_internet.setVisibility(View.VISIBLE);
                    bt_reload.setText("RETRY");
                } else {
                    cv_search.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                    if (mail_stored) {

                        if (et_title_layout.getVisibility() == View.VISIBLE) {

                            st_title = et_title.getText().toString().trim();
                            if (!st_title.equals("")) {

                                if (st_title.contains("'")) {

                                    et_title.setError(" '  This symbol is not accepted in project title");
                                    Toast.makeText(ActivityProjectListBot.this, " '  This symbol is not accepted in project title", Toast.LENGTH_LONG).show();
                                } else if (st_title.length() > 50) {

                                    et_title.setError("Error! Max allowed title length is 50 character");
                                    Toast.makeText(ActivityProjectListBot.this, "Error! Max allowed title length is 50 character", Toast.LENGTH_LONG).show();
                                } else {

                                    // The field is hidden before the request is sent. Its text is
                                    // cleared only by a successful reply, so a failed create keeps
                                    // the typed title.
                                    et_title_layout.setVisibility(View.GONE);
                                    try {
                                        volleyCreateProject();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }


                            } else {
                                // An empty title cancels. The label is reset by hand here because
                                // the watcher only fires on text changes.
                                et_title_layout.setVisibility(View.GONE);
                                bt_create.setText("Create new project");

                            }
                        } else {

                            et_title_layout.setVisibility(View.VISIBLE);
                            bt_create.setText("Cancel Creating New Project");
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBot.this, "Error! User not logged-in", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // The vertical LinearLayoutManager is attached after the first fetch starts. This still
        // works because the response arrives asynchronously on a later main-thread message.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_project_list.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped on the first resume after onCreate, which already fetched. After a successful
        // create, each resume resets the sort to date and refetches.
        if (!on_create) {

            url_get_project_list = "https://api.example/app_code/tcode/get_project_list_new.php?order_by=date&uid=";
            tv_sort_by.setText("Sort by : DATE MODIFIED");

            // volleyGetProjects shows the progress view again right away, so hiding it here has no
            // visible effect.
            progress_gif.setVisibility(View.GONE);

            try {
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Clears the nine full lists before sending the GET, so they stay empty until the reply
     * arrives. Each array element must hold all nine string keys. A missing key throws part-way,
     * leaving the lists partly filled, and shows the error toast.
     */
    public void volleyGetProjects() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        list_title.clear();
        list_id.clear();
        list_uid.clear();
        list_shared_mail.clear();
        list_date.clear();
        list_time.clear();
        list_input_type.clear();
        list_shared_id.clear();
        list_u_mail.clear();


        // prepare the Request
        JsonArrayRequest req = new JsonArrayRequest(url_get_project_list + st_uid + "&device_type=" + device_type,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {

                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            int i = 0;
                            // After the loop, i equals jsonArray.length(), so the check below
                            // detects an empty array.
                            for (i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                list_id.add(jsonObject.getString("id"));
                                list_title.add(jsonObject.getString("title"));
                                list_date.add(jsonObject.getString("date"));
                                list_time.add(jsonObject.getString("time"));
                                list_input_type.add(jsonObject.getString("input_type"));
                                list_uid.add(jsonObject.getString("uid"));
                                list_shared_id.add(jsonObject.getString("share_id"));
                                list_shared_mail.add(jsonObject.getString("share_mail"));
                                list_u_mail.add(jsonObject.getString("email"));


                            }

                            // An empty reply hides the list and skips filter_content. The filtered
                            // lists and the shared-count badge therefore keep their previous
                            // contents.
                            if (i == 0) {
                                rv_project_list.setVisibility(View.GONE);
                                Toast.makeText(ActivityProjectListBot.this, "No Project found in your Account", Toast.LENGTH_SHORT).show();
                            } else {

                                rv_project_list.setVisibility(View.VISIBLE);

                                // A reload always shows the unfiltered tab, whatever text remains
                                // in the search field.
                                search_key = false;

                                filter_content();

                            }


                        } catch (JSONException e) {
                            progress_gif.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), error.getMessage(),
                        Toast.LENGTH_SHORT).show();

            }
        });
        // Cancelling by tag before adding drops any list request still pending. A slower earlier
        // reply, for example one in the other sort order, then cannot overwrite this newer one.
        requestQueue.cancelAll("get_projects");
        req.setTag("get_projects");
        // add it to the RequestQueue
        requestQueue.add(req);
    }


    /**
     * Posts title, st_uid and device_type as form fields. On success the reply's "success" value
     * is treated as the new project's id and passed as the "id" extra to ActivityDesignBot.
     */
    public void volleyCreateProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_create_project,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);


                        try {
                            res = new JSONObject(ServerResponse);
                            // An empty "error" string means success. A reply without an "error" or
                            // "success" key throws JSONException and ends in the generic JSON
                            // error toast.
                            if (res.getString("error").length() == 0) {

                                //  create works fine

                                et_title.setText("");
                                Toast.makeText(ActivityProjectListBot.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();

                                project_id = res.getString("success");

                                // Set before leaving so that onResume refetches the list when the
                                // user comes back from the design screen.
                                on_create = false;
                                Intent intent = new Intent(ActivityProjectListBot.this, ActivityDesignBot.class);
                                intent.putExtra("id", project_id);
                                startActivity(intent);


                            } else {

                                // create didn't work

                                Toast.makeText(ActivityProjectListBot.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListBot.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListBot.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            // Volley calls getParams when it builds the request body, so st_title is read at send
            // time rather than when this method is called.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("title", st_title);
                params.put("st_uid", st_uid);
                params.put("device_type", device_type);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts pro_id from project_id, which the delete dialog set just before this call, together
     * with st_uid. Success refetches the whole list instead of removing the row locally.
     */
    public void volleyDeleteProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_delete_project,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);


                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {


                                Toast.makeText(ActivityProjectListBot.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();


                                try {
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {

                                Toast.makeText(ActivityProjectListBot.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListBot.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListBot.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pro_id", project_id);
                params.put("st_uid", st_uid);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts pro_id and the new title from project_id and st_title, both set by the row's save
     * icon. Success refetches the list, which redraws the row with the stored title.
     */
    public void volleyEditProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_edit_project,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);


                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {


                                Toast.makeText(ActivityProjectListBot.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();


                                try {
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {

                                Toast.makeText(ActivityProjectListBot.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListBot.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListBot.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pro_id", project_id);
                params.put("title", st_title);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Posts share_id as pro_id and st_share_mail as share_mail. Success closes the panel and
     * refetches. Any server error is shown and also marked on the email field.
     */
    public void volleyShareProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_share_project,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);


                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {


                                Toast.makeText(ActivityProjectListBot.this, "Success : " + res.getString("success"), Toast.LENGTH_LONG).show();
                                ll_share_menu.setVisibility(View.GONE);


                                try {
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {

                                Toast.makeText(ActivityProjectListBot.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                                et_email.setError("This Email is not registered with CodeLab");
                            }


                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListBot.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListBot.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pro_id", String.valueOf(share_id));
                params.put("share_mail", st_share_mail);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends only pro_id from share_id. The same request serves the owner's unshare and the removal
     * of someone else's project from this account's shared tab.
     */
    public void volleyShareCancelProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_share_cancel_project,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);


                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {


                                Toast.makeText(ActivityProjectListBot.this, "Success : " + res.getString("success"), Toast.LENGTH_LONG).show();
                                ll_share_menu.setVisibility(View.GONE);


                                try {
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            } else {

                                Toast.makeText(ActivityProjectListBot.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                                et_email.setError("This Email is not registered with CodeLab");
                            }


                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListBot.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListBot.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("pro_id", String.valueOf(share_id));
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Reports online if either the mobile or the Wi-Fi network is connected. getNetworkInfo
     * returns null on devices without that network type, which counts as not connected.
     */
    public boolean internet_state() {
        boolean isOnline;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A device that lacks one of the two network types returns null for it, and that type
            // then counts as offline without throwing.
            isOnline = ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED));
        } catch (NullPointerException exception) {
            // connectivity service unavailable: assume online
            isOnline = true;
        }
        return isOnline;
    }

    /**
     * Rebuilds the filtered lists from the full lists according to my_project and search_key,
     * refreshes the shared-count badge, and installs a new adapter when any row remains. Each tab
     * and search combination copies all nine columns of a kept row at once, so the filtered lists
     * stay index-aligned.
     */
    void filter_content() {
        list_filter_title.clear();
        list_filter_uid.clear();
        list_filter_shared_mail.clear();
        list_filter_id.clear();
        list_filter_date.clear();
        list_filter_time.clear();
        list_filter_input_type.clear();
        list_filter_shared_id.clear();
        list_filter_u_mail.clear();

        int count = 0;

        // Counts rows shared to this user by another owner. For example, with st_uid "7", a row
        // with uid "3" and share_id "7" is counted, while a row with uid "7" is not.
        for (int i = 0; i < list_id.size(); i++) {
            if (list_shared_id.get(i).equals(st_uid) && !list_uid.get(i).equals(st_uid)) {
                count = count + 1;
            }
        }
        if (first_time) {
            cv_shared_count.setVisibility(View.VISIBLE);
            first_time = false;
            tv_shared_count.setText(count + "");
            cv_shared_count.startAnimation(slide_up);
        }

        // Runs on every call, so a later reload that finds no incoming shares can still hide a
        // badge that was shown earlier.
        if (count == 0) {
            cv_shared_count.setVisibility(View.GONE);
        }

        if (my_project) {

            if (search_key) {

                for (int i = 0; i < list_id.size(); i++) {
                    // Both sides are lowercase, so the match is a case-insensitive substring test.
                    // For example, the query "arm" matches the title "Robot Arm".
                    if (list_title.get(i).toLowerCase().contains(st_search) && list_uid.get(i).equals(st_uid)) {
                        list_filter_title.add(list_title.get(i));
                        list_filter_uid.add(list_uid.get(i));
                        list_filter_shared_mail.add(list_shared_mail.get(i));
                        list_filter_id.add(list_id.get(i));
                        list_filter_date.add(list_date.get(i));
                        list_filter_time.add(list_time.get(i));
                        list_filter_input_type.add(list_input_type.get(i));
                        list_filter_shared_id.add(list_shared_id.get(i));
                        list_filter_u_mail.add(list_u_mail.get(i));

                    }

                }
            } else {

                for (int i = 0; i < list_id.size(); i++) {
                    if (list_uid.get(i).equals(st_uid)) {
                        list_filter_title.add(list_title.get(i));
                        list_filter_uid.add(list_uid.get(i));
                        list_filter_shared_mail.add(list_shared_mail.get(i));
                        list_filter_id.add(list_id.get(i));
                        list_filter_date.add(list_date.get(i));
                        list_filter_time.add(list_time.get(i));
                        list_filter_input_type.add(list_input_type.get(i));
                        list_filter_shared_id.add(list_shared_id.get(i));
                        list_filter_u_mail.add(list_u_mail.get(i));

                    }

                }
            }


        } else {
            // The other tab keeps every row whose owner is not the user. Which of those rows
            // appear depends on what the server returned.
            if (search_key) {

                for (int i = 0; i < list_id.size(); i++) {
                    if (list_title.get(i).toLowerCase().contains(st_search) && !list_uid.get(i).equals(st_uid)) {
                        list_filter_title.add(list_title.get(i));
                        list_filter_uid.add(list_uid.get(i));
                        list_filter_shared_mail.add(list_shared_mail.get(i));
                        list_filter_id.add(list_id.get(i));
                        list_filter_date.add(list_date.get(i));
                        list_filter_time.add(list_time.get(i));
                        list_filter_input_type.add(list_input_type.get(i));
                        list_filter_shared_id.add(list_shared_id.get(i));
                        list_filter_u_mail.add(list_u_mail.get(i));

                    }

                }
            } else {

                for (int i = 0; i < list_id.size(); i++) {
                    if (!list_uid.get(i).equals(st_uid)) {
                        list_filter_title.add(list_title.get(i));
                        list_filter_uid.add(list_uid.get(i));
                        list_filter_shared_mail.add(list_shared_mail.get(i));
                        list_filter_id.add(list_id.get(i));
                        list_filter_date.add(list_date.get(i));
                        list_filter_time.add(list_time.get(i));
                        list_filter_input_type.add(list_input_type.get(i));
                        list_filter_shared_id.add(list_shared_id.get(i));
                        list_filter_u_mail.add(list_u_mail.get(i));

                    }

                }
            }

        }

        // The list is hidden first and shown again only when rows remain. Each call installs a new
        // adapter instead of notifying the old one, so every visible row is rebound.
        rv_project_list.setVisibility(View.GONE);

        if (list_filter_id.size() > 0) {
            rv_project_list.setVisibility(View.VISIBLE);
            myAdapter = new MyAdapter();
            rv_project_list.setAdapter(myAdapter);

        } else {
            // Shows a different message depending on whether the empty result came from a search
            // or from the tab itself.
            if (search_key) {
                Toast.makeText(this, "Sorry! No result found for '" + st_search + "'", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "No project found", Toast.LENGTH_SHORT).show();
            }
        }


        progress_gif.setVisibility(View.GONE);
    }

    /**
     * Binds rows from the list_filter_* lists by adapter position. Its listeners act on the
     * activity's fields and views and on the volley* methods.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        /**
         * Caches the row's child views so binding does not repeat the findViewById lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView iv_edit;
            public ImageView iv_delete;
            public TextView tv_title;
            public EditText et_title;
            public LinearLayout ll_title;
            public CardView cv_title;
            public ImageView iv_save;
            public TextView tv_modified;
            public Button bt_design;
            public Button bt_code;
            public Button bt_code_py;
            public LinearLayout ll_menu;
            public LinearLayout ll_project;
            /**
             * This is the row's share icon. It has the same name as the activity's share button.
             */
            ImageView bt_share;
            public TextView tv_shared;

            public MyViewHolder(View itemView) {
                super(itemView);

                iv_edit = itemView.findViewById(R.id.iv_edit);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                tv_title = itemView.findViewById(R.id.tv_title);
                et_title = itemView.findViewById(R.id.et_title);
                ll_title = itemView.findViewById(R.id.ll_title);
                cv_title = itemView.findViewById(R.id.cv_title);
                iv_save = itemView.findViewById(R.id.iv_save);
                tv_modified = itemView.findViewById(R.id.tv_modified);
                bt_design = itemView.findViewById(R.id.bt_design);
                bt_code = itemView.findViewById(R.id.bt_code);
                bt_code_py = itemView.findViewById(R.id.bt_code_py);
                ll_menu = itemView.findViewById(R.id.ll_menu);
                ll_project = itemView.findViewById(R.id.ll_project);

                bt_share = itemView.findViewById(R.id.bt_share);
                tv_shared = itemView.findViewById(R.id.tv_shared);


            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing false lets the RecyclerView attach the row itself while still applying the
            // parent's layout parameters.
            View view = getLayoutInflater().inflate(R.layout.row_project_list, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        /**
         * Resets the row's menu, edit, save, code and delete views on every bind, because holders
         * are recycled and may carry state from another row. Tab-specific changes follow.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.ll_menu.setVisibility(View.GONE);

            holder.tv_title.setText(list_filter_title.get(position));

            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_save.setVisibility(View.GONE);

            holder.bt_code.setVisibility(View.VISIBLE);

            holder.iv_delete.setVisibility(View.VISIBLE);

            // Any non-empty share_id counts as shared, whoever it points to.
            if (list_filter_shared_id.get(position).isEmpty()) {
                holder.tv_shared.setVisibility(View.GONE);
            } else {
                holder.tv_shared.setVisibility(View.VISIBLE);
            }


            // Opens the share panel in one of three modes. An unshared own project gets an empty
            // email field and only the share button. An already-shared own project shows the
            // recipient with both buttons. Another owner's project shows a locked field and only
            // the cancel button, which removes it from this account. Integer.parseInt throws on a
            // non-numeric id.
            holder.bt_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (my_project) {

                        // Inside this listener, bt_share is the activity's panel button and not
                        // holder.bt_share. Because the other-owner branch hides it, this branch
                        // has to show it again.
                        bt_share.setVisibility(View.VISIBLE);
                        et_email.setEnabled(true);

                        if (list_filter_shared_id.get(position).isEmpty()) {
                            share_menu_title.setText("Share My Project");
                            share_id = Integer.parseInt(list_filter_id.get(position));
                            ll_share_menu.setVisibility(View.VISIBLE);
                            bt_share_cancel.setVisibility(View.GONE);
                            et_email.setText("");
                            ll_share.startAnimation(slide_up);
                            tv_share_title.setText(list_filter_title.get(position));
                        } else {
                            share_menu_title.setText("Shared My Project to");
                            share_id = Integer.parseInt(list_filter_id.get(position));
                            ll_share_menu.setVisibility(View.VISIBLE);
                            bt_share_cancel.setVisibility(View.VISIBLE);
                            et_email.setText(list_filter_shared_mail.get(position));
                            ll_share.startAnimation(slide_up);
                            tv_share_title.setText(list_filter_title.get(position));
                        }

                    } else {
                        share_id = Integer.parseInt(list_filter_id.get(position));
                        ll_share_menu.setVisibility(View.VISIBLE);
                        bt_share.setVisibility(View.GONE);
                        et_email.setEnabled(false);
                        bt_share_cancel.setVisibility(View.VISIBLE);
                        et_email.setText(list_filter_shared_mail.get(position));
                        ll_share.startAnimation(slide_up);
                        tv_share_title.setText(list_filter_title.get(position));
                        share_menu_title.setText("Remove this project from My Account");
                    }


                }
            });

            // Rows in the own tab show the share icon and their date and time of last
            // modification.
            if (my_project) {

                holder.bt_share.setImageResource(R.drawable.icon_share_5);
                holder.bt_share.setVisibility(View.VISIBLE);

                holder.tv_modified.setText("Last modified : " + list_filter_date.get(position) + "  (" + list_filter_time.get(position) + ")");
                holder.ll_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tv_modified.setTextColor(Color.parseColor("#777777"));


            } else {
                holder.bt_share.setImageResource(R.drawable.icon_share_6);
                holder.tv_shared.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_edit.setVisibility(View.GONE);
                holder.bt_share.setVisibility(View.GONE);
                holder.iv_save.setVisibility(View.GONE);
                // Rows owned by uid "1" get their own label and background and keep the share icon
                // hidden. Rows from any other owner show the owner's email and the share icon,
                // which then opens the remove mode.
                if (list_filter_uid.get(position).equals("1")) {
                    holder.tv_modified.setText("Shared by CodeLab Team");
                    holder.ll_title.setBackgroundColor(Color.parseColor("#FFEFD9"));
                    holder.tv_modified.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.bt_share.setVisibility(View.VISIBLE);
                    holder.tv_modified.setText("Shared by : " + list_filter_u_mail.get(position));
                    holder.ll_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.tv_modified.setTextColor(Color.parseColor("#017081"));
                }


            }

            // The design, code and Python code buttons act only while the title text is visible,
            // so they do nothing while the row is in rename mode.
            holder.bt_design.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (holder.tv_title.getVisibility() == View.VISIBLE) {

                        Intent intent = new Intent(ActivityProjectListBot.this, ActivityDesignBot.class);
                        intent.putExtra("id", list_filter_id.get(position));
                        startActivity(intent);
                    }


                }
            });

            holder.bt_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (holder.tv_title.getVisibility() == View.VISIBLE) {

                        Intent intent = new Intent(ActivityProjectListBot.this, ActivityCodeSpace.class);
                        intent.putExtra("id", list_filter_id.get(position));
                        startActivity(intent);
                    }


                }
            });

            holder.bt_code_py.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (holder.tv_title.getVisibility() == View.VISIBLE) {

                        Intent intent = new Intent(ActivityProjectListBot.this, ActivityCodePyBrain.class);
                        intent.putExtra("id", list_filter_id.get(position));
                        startActivity(intent);
                    }


                }
            });

            // Tapping the card toggles the action menu and, in both branches, leaves rename mode
            // by showing the title text, hiding the editor and hiding the save icon.
            holder.cv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    holder.iv_save.setVisibility(View.GONE);

                    if (holder.ll_menu.getVisibility() == View.GONE) {
                        holder.ll_menu.setVisibility(View.VISIBLE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.et_title.setVisibility(View.GONE);
                    } else {
                        holder.ll_menu.setVisibility(View.GONE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.et_title.setVisibility(View.GONE);
                    }


                }
            });




            // Only the owner can save. An empty title leaves the row in rename mode, and titles
            // over 25 characters are refused, so 26 fail and 25 pass. The row switches back to
            // plain text right after sending. The refetch that follows success rebinds it with the
            // stored title.
            holder.iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (list_filter_uid.get(position).equals(st_uid)) {
                        st_title = holder.et_title.getText().toString().trim();

                        // project_id is set here, at save time, because the delete dialog and
                        // successful creates overwrite the same shared field.
                        project_id = list_filter_id.get(position);


                        if (!st_title.equals("")) {

                            if (st_title.length() > 25) {

                                holder.et_title.setError("Error! Max allowed title length is 25 character");
                                Toast.makeText(ActivityProjectListBot.this, "Error! Max allowed title length is 25 character", Toast.LENGTH_LONG).show();
                            } else {
                                try {

                                    volleyEditProject();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                holder.tv_title.setVisibility(View.VISIBLE);
                                holder.et_title.setVisibility(View.GONE);
                                holder.ll_menu.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBot.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // For the owner, swaps the title text for an editor prefilled with the current title
            // and replaces the edit icon with the save icon. Any other owner gets a refusal toast.
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (list_filter_uid.get(position).equals(st_uid)) {
                        holder.iv_edit.setVisibility(View.GONE);
                        holder.iv_save.setVisibility(View.VISIBLE);
                        if (holder.tv_title.getVisibility() == View.VISIBLE) {

                            holder.et_title.setText(list_filter_title.get(position));
                            holder.tv_title.setVisibility(View.GONE);
                            holder.et_title.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBot.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }


                }
            });


            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Blocks deleting rows owned by uid "2" unless the user's uid is also "2".
                    // Every other row goes through a confirmation dialog that cannot be dismissed
                    // without choosing an answer.
                    if (list_filter_uid.get(position).equals("2") && !st_uid.equals("2")) {
                        Toast.makeText(ActivityProjectListBot.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    } else {

                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProjectListBot.this);
                        builder.setCancelable(false);
                        builder.setMessage(list_filter_title.get(position).toUpperCase() + "\n" + "\n" + "Do you want to delete this project?");

                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();

                                        // project_id is read at confirmation time, because other
                                        // handlers may have overwritten this shared field while
                                        // the dialog was open.
                                        project_id = list_filter_id.get(position); // project to delete

                                        try {
                                            volleyDeleteProject();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }


                                    }
                                });

                        builder.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        AlertDialog alert = builder.create();
                        alert.show();


                    }


                }
            });
        }

        /**
         * All nine filtered lists have the same length, so the size of the title list gives the
         * row count.
         */
        @Override
        public int getItemCount() {
            return list_filter_title.size();
        }
    }
}
