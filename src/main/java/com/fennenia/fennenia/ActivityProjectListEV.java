/*
 * Shows the signed-in user's projects, or projects other users shared with them, in a
 * RecyclerView, and lets the user create, rename, delete and share projects through HTTP calls
 * made with Volley. onCreate reads the user id and mail from the "credential" preferences, wires
 * the buttons and, when a network is present, calls volleyGetProjects. Its response fills eight
 * parallel string lists that the inner MyAdapter reads by position. Each write action posts form
 * fields read from activity fields such as st_title, project_id and share_id, which the click
 * handlers must set before the call. A successful edit, delete or share reloads the list, the
 * my_project flag picks which tab's rows are kept and how they are drawn, and url_get_menu carries
 * the current sort order.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * Single screen that owns the project list state; the inner adapter reads the activity's lists and
 * fields directly, so every list change must be followed by a new or refreshed adapter.
 */
public class ActivityProjectListEV extends AppCompatActivity {
    ImageView bt_sort_date, bt_sort_title;
    TextView tv_sort_by;
    MyAdapter myAdapter;
    RequestQueue requestQueue;
    SharedPreferences sp;
    LinearLayout progress_gif, ll_my_project, ll_shared_project, ll_no_internet, ll_share, ll_filter_menu,
            ll_share_menu;
    Button bt_create, bt_reload,
            bt_share;
    ImageView iv_refresh, bt_close_share;
    RecyclerView rv_project_list;
    EditText et_title;
    EditText et_email;
    NestedScrollView parent_view;
    TextInputLayout et_title_layout;
    LinearLayout ll_project_create;
    TextView tv_share_title;
    /**
     * Mail typed into the share panel; read by volleyShareProject's getParams together with
     * share_id.
     */
    String st_share_mail = "";
    Animation slide_up, slide_left, slide_right;
    SharedPreferences.Editor et;
    /**
     * True for the "my projects" tab, false for the "shared with me" tab; volleyGetProjects uses
     * it to filter rows and onBindViewHolder uses it to pick the row style, so both must see the
     * same value for one load.
     */
    boolean my_project = true;
    /**
     * Numeric id of the project picked for sharing, parsed from list_id when a row's share icon is
     * tapped.
     */
    int share_id = 0;
    String device_type = "2";
    /**
     * Starts true and becomes false only after a project is created and the design screen is
     * opened; onResume reloads the list only while it is false.
     */
    boolean on_create = true;
    /**
     * Eight parallel lists, one entry per project: index i in each list describes the same
     * project, and the adapter's item count is the size of list_title.
     */
    ArrayList<String> list_title = new ArrayList<>(), list_uid = new ArrayList<>(), list_u_name = new ArrayList<>(),
            list_id = new ArrayList<>(), list_date = new ArrayList<>(), list_time = new ArrayList<>(),
            list_input_type = new ArrayList<>(),
            list_shared_mail = new ArrayList<>();

    /**
     * Base of the list query; the sort buttons and onResume swap its order_by value, and
     * volleyGetProjects appends the uid and device type to it.
     */
    String url_get_menu = "https://api.example/code/tcode/get_project_list_new.php?order_by=date&uid=",
            jsonResponse = "", project_id = "", url_create_project = "https://api.example/code/tcode/create_project_new.php",
            url_delete_project = "https://api.example/code/tcode/delete_project.php",
            url_edit_project = "https://api.example/code/tcode/update_title.php",
            url_share_project = "https://api.example/code/tcode/share_project.php",
            url_check_coupon = "https://api.example/code/coupon/check.php",
            url_get_unlocked = "https://api.example/code/coupon/unlocked_product.php?uid=",
            url_get_ads = "https://api.example/code/ads/get_ads.php";


    /**
     * Current user's mail and uid, loaded from preferences in onCreate; st_uid is sent with list,
     * create and delete requests and compared with each row's owner.
     */
    String st_mail = "", st_uid = "";
    /**
     * Set in onCreate; gates project creation so that only a user with a stored mail and uid can
     * create.
     */
    boolean mail_stored = false;
    /**
     * Title shared by the create and rename flows; it must be set just before volleyCreateProject
     * or volleyEditProject, whose getParams read it.
     */
    String st_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list_ev);
        requestQueue = Volley.newRequestQueue(this);
        // Mode 0 is Context.MODE_PRIVATE; missing keys fall back to empty strings, which the
        // checks below treat as not logged in.
        sp = getSharedPreferences("credential", 0);
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "");
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // A uid of "0" or empty only raises a toast here; the screen still loads, and project
        // creation is blocked later through mail_stored.
        if(st_uid.equals("0") || st_uid.isEmpty()){
            Toast.makeText(this, "Login Error!!", Toast.LENGTH_SHORT).show();
        }

        progress_gif = (LinearLayout) findViewById(R.id.progress_gif);
        iv_refresh = (ImageView) findViewById(R.id.iv_refresh);
        ll_no_internet = (LinearLayout) findViewById(R.id.ll_no_internet);
        ll_filter_menu = (LinearLayout) findViewById(R.id.ll_filter_menu);
        et_title_layout = (TextInputLayout) findViewById(R.id.et_title_layout);
        bt_reload = (Button) findViewById(R.id.bt_reload);
        et_title = (EditText) findViewById(R.id.et_title);
        bt_sort_title = (ImageView) findViewById(R.id.bt_sort_title);
        bt_sort_date = (ImageView) findViewById(R.id.bt_sort_date);
        tv_sort_by = (TextView) findViewById(R.id.tv_sort_by);
        bt_create = (Button) findViewById(R.id.bt_create);
        rv_project_list = (RecyclerView) findViewById(R.id.rv_project_list);
        parent_view = (NestedScrollView) findViewById(R.id.parent_view);
        ll_my_project = (LinearLayout) findViewById(R.id.ll_my_project);
        ll_shared_project = (LinearLayout) findViewById(R.id.ll_shared_project);
        ll_project_create = (LinearLayout) findViewById(R.id.ll_project_list);

        et_email = (EditText) findViewById(R.id.et_email);
        bt_share = (Button) findViewById(R.id.bt_share);
        bt_close_share = (ImageView) findViewById(R.id.bt_close_share);
        ll_share_menu = (LinearLayout) findViewById(R.id.ll_share_menu);
        // The share panel starts hidden and is opened only by a row's share icon, which also fills
        // share_id and the panel title.
        ll_share_menu.setVisibility(View.GONE);
        tv_share_title = (TextView) findViewById(R.id.tv_share_title);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);


        // bt_close_share ACT/////////////////////////////////////////////////////////////////
        bt_close_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share_menu.setVisibility(View.GONE);
            }
        });


        // bt_share ACT/////////////////////////////////////////////////////////////////
        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed so surrounding spaces do not count toward the length check or reach the
                // server.
                st_share_mail = et_email.getText().toString().trim();

                if (st_share_mail.length() > 10) {
                    // Shows the chosen project id and mail before the request goes out.
                    Toast.makeText(ActivityProjectListEV.this, share_id + "\n" + st_share_mail, Toast.LENGTH_SHORT).show();
                    try {
                        volleyShareProject();
                    } catch (JSONException e) {
                        // volleyShareProject declares JSONException, so the call must be wrapped;
                        // here it is rethrown unchecked.
                        throw new RuntimeException(e);
                    }
                } else {
                    Toast.makeText(ActivityProjectListEV.this, "Enter Valid Mail ID to share", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // ll_my_project ACT/////////////////////////////////////////////////////////////////
        ll_my_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the old rows while the other tab's data loads, so rows drawn with the
                // other tab's style are never visible.
                rv_project_list.setVisibility(View.GONE);
                // Must be set before volleyGetProjects, because the response handler reads it to
                // keep only rows owned by st_uid.
                my_project = true;
                progress_gif.setVisibility(View.VISIBLE);
                parent_view.setBackgroundColor(Color.parseColor("#FFEE58"));
                // The create panel is shown only on this tab; the shared tab hides it.
                ll_project_create.setVisibility(View.VISIBLE);
                ll_shared_project.setBackgroundColor(Color.parseColor("#006E80"));
                try {
                    volleyGetProjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        // ll_shared_project ACT/////////////////////////////////////////////////////////////////
        ll_shared_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rv_project_list.setVisibility(View.GONE);
                // Set before loading so the response keeps only rows whose owner differs from
                // st_uid.
                my_project = false;
                progress_gif.setVisibility(View.VISIBLE);

                parent_view.setBackgroundColor(Color.parseColor("#008DA3"));
                ll_shared_project.setBackgroundColor(Color.parseColor("#008DA3"));
                // Shared projects are not created here, so the create panel is hidden on this tab.
                ll_project_create.setVisibility(View.GONE);
                try {
                    volleyGetProjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Example: st_mail "ab" (length 2) with st_uid "5" gives true; an empty mail or an empty
        // uid gives false.
        if(st_mail.length()>1 && st_uid.length()>0)
            mail_stored = true;
        else
            mail_stored = false;

        // iv_refresh CLICK ////////////////////////////////////////////////////////////////////////////
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the activity, so onCreate runs again and reloads preferences and the
                // list from scratch.
                recreate();
            }
        });


        // BUTTON RELOAD CLICK ////////////////////////////////////////////////////////////////////////////
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text records why the offline banner was shown: "RELOAD" is set when
                // onCreate found no network, "RETRY" when the create button did.
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    // After a failed first load there is nothing on screen, so the whole activity
                    // is rebuilt.
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    // From the create flow the list is already loaded, so only the banner is
                    // dismissed and the user can tap create again.
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });


        //SORT BY NAME CLICK////////////////////////////////////////////////////////////////////////////
        bt_sort_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_sort_by.setText("Sort by : TITLE");
                // Only the order_by value changes; my_project keeps its value, so the current tab
                // is reloaded in the new order.
                url_get_menu = "https://api.example/code/tcode/get_project_list_new.php?order_by=name&uid=";
                try {
                    volleyGetProjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //SORT BY DATE CLICK////////////////////////////////////////////////////////////////////////////
        bt_sort_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_sort_by.setText("Sort by : DATE MODIFIED");
                // Date order is also the default that onCreate and onResume use.
                url_get_menu = "https://api.example/code/tcode/get_project_list_new.php?order_by=date&uid=";
                try {
                    volleyGetProjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


        // Initial load: with no network only the banner is shown and the list stays empty until
        // RELOAD recreates the activity.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        } else {
            ll_no_internet.setVisibility(View.GONE);
            // Re-marks the first run so onResume does not issue a second load right after this
            // one.
            on_create = true;
            try {
                tv_sort_by.setText("Sort by : DATE MODIFIED");
                // The sort label is set before loading so it matches the order_by value in
                // url_get_menu.
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // CREATE PROJECT BUTTON ///////////////////////////////////////////////////////
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked on every tap because the network can drop after the list loaded; the
                // banner's button then reads "RETRY".
                if (!internet_state()) {
                    ll_no_internet.setVisibility(View.VISIBLE);
                    bt_reload.setText("RETRY");
                } else {
                    ll_no_internet.setVisibility(View.GONE);
                    // Creation is a two-tap flow: the first tap reveals the title field, the
                    // second validates it and sends the request.
                    if (mail_stored == true) {
                        if (et_title_layout.getVisibility() == View.VISIBLE) {
                            st_title = et_title.getText().toString().trim();
                            // An empty title on the second tap simply hides the field again with
                            // no request.
                            if (!st_title.equals("")) {
                                // Titles containing an apostrophe are refused before any request
                                // is made.
                                if (st_title.contains("'")) {
                                    et_title.setError(" '  This symbol is not accepted in project title");
                                    Toast.makeText(ActivityProjectListEV.this, " '  This symbol is not accepted in project title", Toast.LENGTH_LONG).show();
                                } else if (st_title.length() > 50) {
                                    et_title.setError("Error! Max allowed title length is 50 character");
                                    Toast.makeText(ActivityProjectListEV.this, "Error! Max allowed title length is 50 character", Toast.LENGTH_LONG).show();
                                } else {
                                    // The field is hidden before the request; et_title is cleared
                                    // only when the server reports success.
                                    et_title_layout.setVisibility(View.GONE);
                                    try {
                                        // st_title was set above, and volleyCreateProject's
                                        // getParams reads it when the request is sent.
                                        volleyCreateProject();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                et_title_layout.setVisibility(View.GONE);
                            }

                        } else {
                            et_title_layout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Reached when mail_stored was false in onCreate, meaning no mail or uid
                        // was stored.
                        Toast.makeText(ActivityProjectListEV.this, "Error! User not logged-in", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // The layout manager is attached after the first request is queued; Volley delivers
        // responses on the main thread after onCreate returns, so the adapter set in the response
        // finds it in place.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        rv_project_list.setLayoutManager(linearLayoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload on the first resume, which follows onCreate's own load; after returning
        // from a newly created project it reloads with date order.
        if (!on_create) {
            // Resets the sort to date, so a title sort chosen earlier is not kept across a return
            // from another screen.
            url_get_menu = "https://api.example/code/tcode/get_project_list_new.php?order_by=date&uid=";
            tv_sort_by.setText("Sort by : DATE MODIFIED");
            progress_gif.setVisibility(View.GONE);
            try {
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    ///////// GET_PROJECT_LIST ACTION ///////////////////////////////////////////////
    public void volleyGetProjects() throws JSONException {
        // The spinner stays up until the response or error handler hides it.
        progress_gif.setVisibility(View.VISIBLE);
        // All eight lists are emptied together before the request so the response rebuilds them in
        // step and the index match between them holds.
        list_title.clear();
        list_id.clear();
        list_uid.clear();
        list_u_name.clear();
        list_date.clear();
        list_time.clear();
        list_input_type.clear();
        list_shared_mail.clear();
        // The query is the base plus uid and device type, for example uid "42" gives a query
        // ending in order_by=date&uid=42&device_type=2; the server returns a JSON array of project
        // objects.
        JsonArrayRequest req = new JsonArrayRequest(url_get_menu+st_uid+"&device_type="+device_type, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    progress_gif.setVisibility(View.GONE);
                    // Parsing json array response
                    // loop through each json object
                    jsonResponse = "";
                    int i = 0;
                    // Each object is filtered by owner: with st_uid "7" and owners "7","3","7",
                    // the my-projects tab keeps entries 0 and 2 and the shared tab keeps entry 1.
                    for (i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                        if (my_project == true) {

                            // Every kept row must carry the keys id, title, date, time,
                            // input_type, uid, share_id and email; getString throws on a missing
                            // key, which jumps to the catch below and skips setting the adapter.
                            if (jsonObject.getString("uid").equals(st_uid)) {
                                list_id.add(jsonObject.getString("id"));
                                list_title.add(jsonObject.getString("title"));
                                list_date.add(jsonObject.getString("date"));
                                list_time.add(jsonObject.getString("time"));
                                list_input_type.add(jsonObject.getString("input_type"));
                                list_uid.add(jsonObject.getString("uid"));
                                // The share_id value is stored in list_shared_mail; an empty value
                                // later hides the row's "shared" marker.
                                list_shared_mail.add(jsonObject.getString("share_id"));
                                list_u_name.add(jsonObject.getString("email"));

                            }
                        } else if (!jsonObject.getString("uid").equals(st_uid)) {
                            list_id.add(jsonObject.getString("id"));
                            list_title.add(jsonObject.getString("title"));
                            list_date.add(jsonObject.getString("date"));
                            list_time.add(jsonObject.getString("time"));
                            list_input_type.add(jsonObject.getString("input_type"));
                            list_uid.add(jsonObject.getString("uid"));
                            list_shared_mail.add(jsonObject.getString("share_id"));
                            list_u_name.add(jsonObject.getString("email"));
                        }

                    }

                    // An empty result hides the list and shows a toast; the previous adapter is
                    // left attached with no rows.
                    if (list_title.isEmpty()) {
                        rv_project_list.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListEV.this, "No Project found in your Account", Toast.LENGTH_SHORT).show();
                    } else {
                        rv_project_list.setVisibility(View.VISIBLE);

                        // A fresh adapter is built on each load rather than notifying the old one,
                        // so the RecyclerView rebinds every row from the new lists.
                        myAdapter = new MyAdapter();
                        rv_project_list.setAdapter(myAdapter);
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
                // On a network or HTTP failure only the spinner is hidden and the error message
                // shown; the lists were already cleared.
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
        // Cancels any earlier list request still in flight so that, after quick tab or sort taps,
        // only the latest request's response fills the lists.
        requestQueue.cancelAll("get_projects");
        req.setTag("get_projects");
        requestQueue.add(req);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// CREATE PROJECT ////////////////////////////////////////////
    public void volleyCreateProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Posts the title as a form field; the server replies with a JSON object holding "error"
        // and "success" strings.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url_create_project,
                new com.android.volley.Response.Listener<String>() {

                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);

                            // An empty "error" string means success; any other value is shown to
                            // the user and nothing else changes.
                            if (res.getString("error").length() == 0) {
                                et_title.setText("");
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                                // On success the "success" value is used as the new project's id
                                // and passed to the design screen.
                                project_id = res.getString("success");

                                // Clearing on_create makes onResume reload the list when the user
                                // comes back from the design screen, so the new project appears.
                                on_create = false;
                                Intent intent = new Intent(ActivityProjectListEV.this, ActivityDesignEV.class);
                                intent.putExtra("id", project_id);
                                startActivity(intent);

                            } else {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListEV.this,
                                    "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListEV.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so st_title must already hold
                // the validated title.
                Map<String, String> params = new HashMap<String, String>();

                params.put("title", st_title);
                params.put("st_uid", st_uid);
                params.put("device_type", device_type);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// DELETE PROJECT ////////////////////////////////////////////
    public void volleyDeleteProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Deletes the project whose id is in project_id; the dialog's Yes handler sets it just
        // before this call.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url_delete_project,
                new com.android.volley.Response.Listener<String>() {

                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);

                            // A successful delete reloads the list through volleyGetProjects,
                            // keeping the current tab and sort order.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                                try {
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListEV.this,
                                    "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListEV.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // project_id and st_uid are read when the request is sent; project_id is also
                // written by create and rename.
                params.put("pro_id", project_id);
                params.put("st_uid", st_uid);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// EDIT TITLE PROJECT ////////////////////////////////////////////
    public void volleyEditProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Renames the project in project_id to st_title; the save icon handler sets both fields
        // right before calling.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url_edit_project,
                new com.android.volley.Response.Listener<String>() {

                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);

                            // On success the list is reloaded so the row shows the stored title.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                                try {
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListEV.this,
                                    "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListEV.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // No uid is sent here; the save handler allows the call only when the row's owner
                // equals st_uid.
                params.put("pro_id", project_id);
                params.put("title", st_title);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////// SHARE PROJECT ////////////////////////////////////////////
    public void volleyShareProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        // Shares the project in share_id with the mail in st_share_mail.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url_share_project,
                new com.android.volley.Response.Listener<String>() {

                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);

                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Success : " + res.getString("success"), Toast.LENGTH_LONG).show();
                                // The panel is closed only on success; on an error it stays open
                                // so the mail can be corrected.
                                ll_share_menu.setVisibility(View.GONE);
                                try {
                                    // Reloading refreshes the share_id column, which controls the
                                    // row's "shared" marker.
                                    volleyGetProjects();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(ActivityProjectListEV.this,
                                        "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(ActivityProjectListEV.this,
                                    "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityProjectListEV.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                // share_id is an int, so it is converted to a string for the form field.
                params.put("pro_id", String.valueOf(share_id));
                params.put("share_mail", st_share_mail);

                return params;
            }
        };

        requestQueue.add(stringRequest);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////// INTERNET STATE CHECK///////////////////////////////////////////////////

    public boolean internet_state() {
        // Starts as connected; it becomes false only when both mobile and Wi-Fi are missing or not
        // CONNECTED.
        boolean connected = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // Uses the older per-type NetworkInfo lookup; either entry may be null, which the test
            // below treats as not connected.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Example: mobile null and Wi-Fi CONNECTED gives true; mobile DISCONNECTED and Wi-Fi
            // null gives false.
            if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                    (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {

                connected = false;
            } else {
                connected = true;
            }
        } catch (NullPointerException e) {
            connected = true;
        }
        return connected;
    }


    //////////////// RECYCLER VIEW ADAPTER ////////////////////////////////////////////
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Each row is inflated from row_project_list, and the holder finds its views once so
            // binding does not look them up again.
            View view = getLayoutInflater().inflate(R.layout.row_project_list, viewGroup, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Every visibility is reset first because holders are reused; without this a row could
            // keep the open menu or edit state of the project it showed before.
            holder.ll_menu.setVisibility(View.GONE);
            holder.tv_title.setText(list_title.get(position));
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_save.setVisibility(View.GONE);
            holder.bt_code.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.VISIBLE);
            // The "shared" marker shows only when the project's share_id value is non-empty; the
            // shared tab hides it again below.
            if (list_shared_mail.get(position).isEmpty()) {
                holder.tv_shared.setVisibility(View.GONE);
            } else {
                holder.tv_shared.setVisibility(View.VISIBLE);
            }

            holder.bt_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Captures this row's id for the share panel; parseInt requires list_id
                    // entries to be numeric strings.
                    share_id = Integer.parseInt(list_id.get(position));
                    ll_share_menu.setVisibility(View.VISIBLE);
                    // The panel slides up with the animation loaded in onCreate, and its title
                    // names the project being shared.
                    ll_share.startAnimation(slide_up);
                    tv_share_title.setText(list_title.get(position));

                }
            });


            // Own rows show the share icon and the last-modified date and time; shared rows hide
            // every edit control and show who shared them.
            if (my_project == true) {
                // own project

                holder.bt_share.setVisibility(View.VISIBLE);
                // Shown as "Last modified : D  (T)", with D and T taken from list_date and
                // list_time.
                holder.tv_modified.setText("Last modified : " + list_date.get(position) + "  (" + list_time.get(position) + ")");
                holder.ll_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tv_modified.setTextColor(Color.parseColor("#777777"));
            } else {
                // project shared by another user

                holder.tv_shared.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_edit.setVisibility(View.GONE);
                holder.bt_share.setVisibility(View.GONE);
                holder.iv_save.setVisibility(View.GONE);

                // Rows owned by uid "1" are labelled "Shared by Admin" with a tinted background
                // and red text; others show the owner's mail in upper case.
                if (list_uid.get(position).equals("1")) {
                    holder.tv_modified.setText("Shared by Admin");
                    holder.ll_title.setBackgroundColor(Color.parseColor("#D0FAFF"));
                    holder.tv_modified.setTextColor(Color.parseColor("#D33C2F"));

                } else {
                    holder.tv_modified.setText("Shared by : " + list_u_name.get(position).toUpperCase());
                    holder.ll_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.tv_modified.setTextColor(Color.parseColor("#555555"));

                }

            }

            // bt_design ACT ////////////////////////////////////////////////////////////////////////////
            holder.bt_design.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The three open buttons act only while the title text is visible, so they do
                    // nothing while the row is in rename mode.
                    if (holder.tv_title.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(ActivityProjectListEV.this, ActivityDesignEV.class);
                        // Each open action passes the project id under the "id" extra; the three
                        // buttons differ only in the target activity.
                        intent.putExtra("id", list_id.get(position));
                        startActivity(intent);
                    }


                }
            });


            // bt_code ACT ////////////////////////////////////////////////////////////////////////////
            holder.bt_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.tv_title.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(ActivityProjectListEV.this, ActivityCodeSpace.class);
                        intent.putExtra("id", list_id.get(position));
                        startActivity(intent);
                    }


                }
            });


            // bt_code_py ACT ////////////////////////////////////////////////////////////////////////////
            holder.bt_code_py.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.tv_title.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(ActivityProjectListEV.this, ActivityCodePyBrain.class);
                        intent.putExtra("id", list_id.get(position));
                        startActivity(intent);
                    }


                }
            });


            // cv_title CLICK ////////////////////////////////////////////////////////////////////////////
            holder.cv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the card toggles the action menu and always leaves rename mode by
                    // showing the title text and hiding the editor and save icon.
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

            //iv_save ACT ///////////////////////////////////////////////////////
            holder.iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only the row's owner may save; for any other owner a toast is shown and
                    // nothing is sent.
                    if (list_uid.get(position).equals(st_uid)) {
                        st_title = holder.et_title.getText().toString().trim();
                        // Both fields are set before volleyEditProject because its getParams reads
                        // them when the request is sent.
                        project_id = list_id.get(position);

                        // An empty title does nothing and leaves the editor open.
                        if (!st_title.equals("")) {
                            //if title longer than 50 characters//////////////
                            if (st_title.length() > 50) {
                                holder.et_title.setError("Error! Max allowed title length is 50 character");
                                Toast.makeText(ActivityProjectListEV.this, "Error! Max allowed title length is 50 character", Toast.LENGTH_LONG).show();
                            }

                            //if title within 50 characters /////////////
                            else {
                                try {
                                    volleyEditProject();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The row leaves rename mode straight away; it shows the new title
                                // only after the reload that a successful rename triggers.
                                holder.tv_title.setVisibility(View.VISIBLE);
                                holder.et_title.setVisibility(View.GONE);
                                holder.ll_menu.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(ActivityProjectListEV.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //iv_edit ACT ///////////////////////////////////////////////////////
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only the row's owner can enter rename mode, which swaps the edit icon for
                    // the save icon.
                    if (list_uid.get(position).equals(st_uid)) {
                        holder.iv_edit.setVisibility(View.GONE);
                        holder.iv_save.setVisibility(View.VISIBLE);
                        // The editor is loaded with the current title only when the title text is
                        // showing, so a second tap does not overwrite text already typed.
                        if (holder.tv_title.getVisibility() == View.VISIBLE) {
                            holder.et_title.setText(list_title.get(position));
                            holder.tv_title.setVisibility(View.GONE);
                            holder.et_title.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(ActivityProjectListEV.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //iv_delete ACT ///////////////////////////////////////////////////////
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows owned by uid "2" can be deleted only when the current uid is also "2";
                    // every other row goes to the confirmation dialog.
                    if (list_uid.get(position).equals("2") && !st_uid.equals("2")) {
                        Toast.makeText(ActivityProjectListEV.this, "Sorry!! Admin Project cannot be modified", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProjectListEV.this);
                        // Not cancelable, so back or an outside tap cannot dismiss it; the user
                        // must choose Yes or No.
                        builder.setCancelable(false);
                        builder.setMessage(String.valueOf(list_title.get(position).toUpperCase()) + "\n\n" +
                                "Do you want to delete this project?");
                        builder.setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        // project_id is set only after Yes, right before
                                        // volleyDeleteProject reads it.
                                        project_id = list_id.get(position);

                                        try {
                                            volleyDeleteProject();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                        );
                        builder.setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.cancel();
                                    }
                                }
                        );
                        AlertDialog alert = builder.create();
                        alert.show();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {

            // Uses list_title's size; the other seven lists are filled in step with it, so the
            // same positions are valid in all of them.
            return list_title.size();
        }

        /**
         * Holds the views of one row; fields are filled once in the constructor and reused on
         * every rebind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_edit, iv_delete;
            public TextView tv_title;
            public EditText et_title;
            public LinearLayout ll_title;
            public CardView cv_title;
            public ImageView iv_save;
            public TextView tv_modified;
            public Button bt_design;
            public Button bt_code;
            public Button bt_code_py;
            public LinearLayout ll_menu,ll_project;
            ImageView bt_share;
            public TextView tv_shared;
            public MyViewHolder(View itemView) {
                super(itemView);
                iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                et_title = (EditText) itemView.findViewById(R.id.et_title);
                ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
                cv_title = (CardView) itemView.findViewById(R.id.cv_title);
                iv_save = (ImageView) itemView.findViewById(R.id.iv_save);
                tv_modified = (TextView) itemView.findViewById(R.id.tv_modified);
                bt_design = (Button) itemView.findViewById(R.id.bt_design);
                bt_code = (Button) itemView.findViewById(R.id.bt_code);
                bt_code_py = (Button) itemView.findViewById(R.id.bt_code_py);
                ll_menu = (LinearLayout) itemView.findViewById(R.id.ll_menu);
                ll_project = (LinearLayout) itemView.findViewById(R.id.ll_project);
                bt_share = (ImageView) itemView.findViewById(R.id.bt_share);
                tv_shared = (TextView) itemView.findViewById(R.id.tv_shared);
            }
        }

    }

    //RECYCLER VIEW ADAPTER CLASS END//////////////////////////////////////////////////////////////////////////////////////////////


    //////////// REFRESH ADAPTER ///////////////////////////////////////////////////////////////////////////////////////

    void filter_content() {
        myAdapter = new MyAdapter();
        rv_project_list.setAdapter(myAdapter);
        progress_gif.setVisibility(View.GONE);
    }

}  //MAIN CLASS END /////////////////////////////////////////////////////////////////////////
