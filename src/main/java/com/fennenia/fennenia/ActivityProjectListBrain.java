/*
 * Shows the signed-in user's projects fetched from a server, split into the user's own projects
 * and projects owned by others, and lets the user search, sort, create, rename, delete and share
 * them. onCreate reads the stored uid and mail, wires every control and starts volleyGetProjects,
 * which fills nine parallel lists from the JSON reply. filter_content then copies the matching
 * rows into nine parallel filter lists, which MyAdapter draws; the flags my_project and search_key
 * and the text st_search decide which rows are copied. The create, rename, delete, share and
 * share-cancel requests post form fields. On success, create opens the design screen and the
 * others fetch the list again.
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

public class ActivityProjectListBrain extends AppCompatActivity {
    /**
     * One Volley queue, created in onCreate and used by every request. The list fetch is tagged so
     * that a newer fetch cancels an older one that is still pending.
     */
    RequestQueue requestQueue;
    /**
     * Preferences file "credential", read once in onCreate for the stored mail and uid.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;
    RecyclerView rv_project_list;
    Button bt_create,bt_share,bt_share_cancel,bt_reload;
    ImageView iv_refresh,bt_sort_title,bt_sort_date,bt_close_share,bt_search;
    LinearLayout progress_gif,ll_my_project,ll_shared_project,ll_project_create,ll_share;
    MyAdapter myAdapter;
    TextInputLayout et_title_layout;
    EditText et_title,et_search;
    LinearLayout ll_filter_menu;
    CardView cv_shared_count,cv_search;
    TextView tv_sort_by,tv_share_title,tv_shared_count,share_menu_title,tv_click_share,tv_click_my;
    NestedScrollView parent_view;
    LinearLayout ll_no_internet;
    EditText et_email;
    Animation slide_up,slide_left,slide_right;
    LinearLayout ll_share_menu;
    CoordinatorLayout coordinatorLayout;
    /**
     * Makes filter_content show and animate the shared-count badge only on its first run in this
     * activity instance. The refresh button sets it to true again before recreating the activity.
     */
    boolean first_time=true;
    /**
     * Trimmed, lower-cased search text. It is matched as a substring of each lower-cased title, so
     * a search for "ab" matches a title such as "Tabs".
     */
    String st_search="";
    /**
     * True when filter_content must also match titles against st_search. The search button and the
     * search text watcher set it, and it is cleared when the user switches tabs and after each
     * successful fetch.
     */
    boolean search_key=false;
    /**
     * Recipient mail, trimmed and lower-cased when the share button is tapped; volleyShareProject
     * sends it as share_mail.
     */
    String st_share_mail="";
    /**
     * True on the own-projects tab, whose rows have a uid equal to st_uid, and false on the shared
     * tab, whose rows have any other uid. It also changes how rows are drawn and what a row's
     * share button opens.
     */
    boolean my_project=true;
    /**
     * Id of the row whose share sheet was opened last, parsed with Integer.parseInt from that
     * row's id string. Both volleyShareProject and volleyShareCancelProject send it as pro_id.
     */
    int share_id=0;
    /**
     * Sent as a query parameter on the list fetch and as a form field on project creation.
     */
    String device_type="1";

    /**
     * Stops onResume from fetching the list again while it stays true. onCreate sets it to true
     * before the first fetch, so the resume that follows creation does not fetch a second time.
     * volleyCreateProject sets it to false before opening the design screen, so returning from
     * that screen reloads the list.
     */
    boolean on_create=true;
    /**
     * Nine parallel lists for the full server reply: index i of each list describes the same
     * project, in the server's order. volleyGetProjects clears and fills all nine together, and
     * filter_content reads them all by the size of list_id, so they must stay the same length.
     */
    ArrayList<String> list_title= new  ArrayList<String>();
    ArrayList<String> list_uid= new  ArrayList<String>();
    ArrayList<String> list_shared_mail= new  ArrayList<String>();
    ArrayList<String> list_id= new  ArrayList<String>();
    ArrayList<String> list_date= new  ArrayList<String>();
    ArrayList<String> list_time= new  ArrayList<String>();
    ArrayList<String> list_input_type= new  ArrayList<String>();
    ArrayList<String> list_shared_id= new  ArrayList<String>();
    ArrayList<String> list_u_mail= new  ArrayList<String>();

    /**
     * Parallel copies of the rows that pass the current tab and search filter. MyAdapter reads
     * only these lists, so an adapter position is an index into each of them.
     */
    ArrayList<String> list_filter_title= new  ArrayList<String>();
    ArrayList<String> list_filter_uid= new  ArrayList<String>();
    ArrayList<String> list_filter_shared_mail= new  ArrayList<String>();
    ArrayList<String> list_filter_id= new  ArrayList<String>();
    ArrayList<String> list_filter_date= new  ArrayList<String>();
    ArrayList<String> list_filter_time= new  ArrayList<String>();
    ArrayList<String> list_filter_input_type= new  ArrayList<String>();
    ArrayList<String> list_filter_shared_id= new  ArrayList<String>();
    ArrayList<String> list_filter_u_mail= new  ArrayList<String>();

    /**
     * Base fetch address ending in "uid=", so volleyGetProjects appends st_uid and then
     * "&device_type=". The sort buttons swap the order_by value between name and date, and
     * onResume resets it to date.
     */
    String url_get_project_list="https://app-server.example/code/tcode/get_project_list_new.php?order_by=date&uid=";
    String jsonResponse="";
    /**
     * Project targeted by the next delete or rename request. It is assigned just before those
     * requests are queued, and volleyCreateProject stores the id returned by the server in it.
     */
    String project_id="";
    String url_create_project="https://app-server.example/code/tcode/create_project_new.php";
    String url_delete_project="https://app-server.example/code/tcode/delete_project.php";
    String url_edit_project="https://app-server.example/code/tcode/update_title.php";
    String url_share_project="https://app-server.example/code/tcode/share_project.php";
    String url_share_cancel_project="https://app-server.example/code/tcode/share_cancel.php";
    String url_check_coupon="https://app-server.example/code/coupon/check.php";
    String url_get_unlocked="https://app-server.example/code/coupon/unlocked_product.php?uid=";
    String url_get_ads="https://app-server.example/code/ads/get_ads.php";


    /**
     * Stored mail and uid, empty when the preference keys are absent. st_uid is compared with each
     * row's uid and shared id to split the tabs and is sent with the fetch, create and delete
     * requests.
     */
    String st_mail="";
    String st_uid="";
    /**
     * Set in onCreate; true only when the stored mail has at least two characters and the uid is
     * not empty. Project creation checks it.
     */
    boolean mail_stored=false;

    /**
     * Title shared by project creation, which reads it from the top title field, and rename, which
     * reads it from the row editor. Each request's getParams reads this field rather than a copy.
     */
    String st_title="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list_brain);
        // The queue is created before any listener that can send a request is attached.
        requestQueue = Volley.newRequestQueue(this);



        //--------------- read stored credentials ----------------------
        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        // Absent keys default to "", which the login check further down treats as not logged in.
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "");

        // Loaded once and reused both for the share sheet and for the shared-count badge.
        slide_up= AnimationUtils.loadAnimation(this, R.anim.slide_up);

        coordinatorLayout=findViewById(R.id.coordinatorLayout);
        // This check only shows a toast. Setup continues, and the fetch below still runs with the
        // stored uid.
        if(st_uid.equals("0") || st_uid.isEmpty()){
            Toast.makeText(this, "Login Error!!", Toast.LENGTH_SHORT).show();
        }
        progress_gif=findViewById(R.id.progress_gif);
        iv_refresh=findViewById(R.id.iv_refresh);
        tv_shared_count=findViewById(R.id.tv_shared_count);
        cv_shared_count=findViewById(R.id.cv_shared_count);

        ll_no_internet=findViewById(R.id.ll_no_internet);
        ll_filter_menu=findViewById(R.id.ll_filter_menu);
        et_title_layout=findViewById(R.id.et_title_layout);
        bt_reload=findViewById(R.id.bt_reload);
        et_title=findViewById(R.id.et_title);
        bt_sort_title=findViewById(R.id.bt_sort_title);
        bt_sort_date=findViewById(R.id.bt_sort_date);
        tv_sort_by=findViewById(R.id.tv_sort_by);

        bt_create=findViewById(R.id.bt_create);
        rv_project_list=findViewById(R.id.rv_project_list);
        parent_view=findViewById(R.id.parent_view);
        ll_my_project=findViewById(R.id.ll_my_project);
        ll_shared_project=findViewById(R.id.ll_shared_project);
        ll_project_create=findViewById(R.id.ll_project_list);
        share_menu_title=findViewById(R.id.share_menu_title);

        et_email=findViewById(R.id.et_email);
        bt_share=findViewById(R.id.bt_share);
        bt_share_cancel=findViewById(R.id.bt_share_cancel);
        bt_close_share=findViewById(R.id.bt_close_share);
        ll_share_menu=findViewById(R.id.ll_share_menu);
        // The share sheet and the search card start hidden; a row's share button and the search
        // button reveal them.
        ll_share_menu.setVisibility(View.GONE);
        tv_share_title=findViewById(R.id.tv_share_title);
        ll_share=findViewById(R.id.ll_share);
        tv_click_share=findViewById(R.id.tv_click_share);
        tv_click_my=findViewById(R.id.tv_click_my);

        et_search=findViewById(R.id.et_search);
        bt_search=findViewById(R.id.bt_search);
        cv_search=findViewById(R.id.cv_search);
        cv_search.setVisibility(View.GONE);

        // The search button works in three steps. A first tap only reveals the search card. With
        // the card open and no active search, the typed text is applied if it has at least two
        // characters: "ab" filters, "a" shows a toast, and empty text hides the card again. With
        // an active search, a tap clears the text and the filter. The icon switches between search
        // and clear to show what the next tap will do.
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cv_search.getVisibility()==View.GONE){
                    cv_search.setVisibility(View.VISIBLE);
                }else{
                    if(!search_key){
                        st_search=et_search.getText().toString().trim().toLowerCase();
                        if(st_search.isEmpty()){
                            cv_search.setVisibility(View.GONE);
                        }else{
                            if(st_search.length()<2){
                                Toast.makeText(ActivityProjectListBrain.this, "Type min 2 letters to search", Toast.LENGTH_SHORT).show();
                            }else{
                                search_key=true;
                                bt_search.setImageResource(R.drawable.icon_clear);
                                filter_content();
                            }
                        }
                    }else{
                        // Setting the text to "" also fires the watcher below, which itself sets
                        // search_key to false and calls filter_content, so the list is filtered
                        // once from each path.
                        et_search.setText("");
                        search_key=false;
                        bt_search.setImageResource(R.drawable.icon_search_white);
                        filter_content();
                    }
                    // Turning focusability off drops focus from the search field. Turning
                    // focus-in-touch-mode back on makes the field focusable again, so the next
                    // touch can still edit it.
                    et_search.setFocusable(false);
                    et_search.setFocusableInTouchMode(true);
                }
            }
        });



        // Filters the list on every edit, with no two-letter minimum, so a single typed letter
        // already narrows the list. When the text becomes empty, the search is switched off and
        // the full tab is shown.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                st_search=et_search.getText().toString().trim().toLowerCase();
                if(st_search.isEmpty()){
                    bt_search.setImageResource(R.drawable.icon_search_white);
                    search_key=false;
                    filter_content();
                }else{
                    search_key=true;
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
                st_share_mail=et_email.getText().toString().trim().toLowerCase();
                if(st_share_mail.equals(st_mail.toLowerCase())){
                    Toast.makeText(ActivityProjectListBrain.this, "Sorry! You cannot share project to yourself", Toast.LENGTH_SHORT).show();
                }else{
                    if(st_share_mail.length()>5){
                        try {
                            volleyShareProject();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }else{
                        Toast.makeText(ActivityProjectListBrain.this, "Enter Valid Mail ID", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // Sends the cancel request for share_id, the row whose share sheet is open, with no check
        // on the mail field.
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


        // Switches to the own-projects tab without fetching again: it filters the lists already
        // loaded. Clearing the search text fires the search watcher. The list is hidden and the
        // spinner shown until filter_content finishes. my_project must be set before
        // filter_content runs, because it selects the rows to copy.
        ll_my_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                et_search.setText("");
                bt_search.setImageResource(R.drawable.icon_search_white);

                tv_click_share.setVisibility(View.VISIBLE);
                tv_click_my.setVisibility(View.GONE);
                rv_project_list.setVisibility(View.GONE);

                my_project=true;
                progress_gif.setVisibility(View.VISIBLE);

                parent_view.setBackgroundColor(Color.parseColor("#F5F5F5"));
                ll_project_create.setVisibility(View.VISIBLE);
                ll_shared_project.setBackgroundColor(Color.parseColor("#F4C73C"));
                search_key=false;
                filter_content();
            }
        });



        // Switches to the shared tab, filtering the already-loaded lists for rows owned by someone
        // else. The create panel is hidden, since new projects are only created from the
        // own-projects tab.
        ll_shared_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
                bt_search.setImageResource(R.drawable.icon_search_white);

                tv_click_share.setVisibility(View.GONE);
                tv_click_my.setVisibility(View.VISIBLE);

                rv_project_list.setVisibility(View.GONE);

                my_project=false;
                progress_gif.setVisibility(View.VISIBLE);
                parent_view.setBackgroundColor(Color.parseColor("#F4C73C"));
                ll_shared_project.setBackgroundColor(Color.parseColor("#F4C73C"));
                ll_project_create.setVisibility(View.GONE);
                search_key=false;
                filter_content();
            }
        });







        //-------------- check for login logic ----------
        if(st_mail.length()<=1 || st_uid.length()<=0){  //not logged in
            mail_stored=false;

        }else{  //mail stored
            mail_stored=true;
        }

        //---------------- refresh button logic --------------
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recreate rebuilds the activity, so onCreate runs again, reads the credentials
                // and fetches the list from scratch.
                first_time=true;
                recreate();
            }
        });


        //-------------- reload button no internet logic --------
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label sets the action. "RELOAD" is set when the first fetch found no
                // network, and recreates the activity to retry that fetch. "RETRY" is set when
                // creation found no network, and only hides the overlay so the user can tap create
                // again.
                if(bt_reload.getText().toString().trim().equals("RELOAD")){
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                }else if(bt_reload.getText().toString().trim().equals("RETRY")){
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });


        //--------------  sort project logic -----------
        bt_sort_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The server does the sorting, chosen by the order_by value in the address.
                // filter_content keeps the reply order, so the shown rows follow the chosen sort.
                tv_sort_by.setText("Sort by : TITLE");
                url_get_project_list="https://app-server.example/code/tcode/get_project_list_new.php?order_by=name&uid=";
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
                url_get_project_list="https://app-server.example/code/tcode/get_project_list_new.php?order_by=date&uid=";
                try {
                    volleyGetProjects();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //---------------  get all projects logic ----------------
        if(!internet_state()){
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        }else{
            ll_no_internet.setVisibility(View.GONE);
            // Keeps onResume, which runs right after onCreate, from sending a second fetch.
            on_create=true;

            try {
                tv_sort_by.setText("Sort by : DATE MODIFIED");
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        //-------------- TITLE CHANGE LISTENER - CREATE BUTTON TEXT ---------------
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(et_title_layout.getVisibility() == View.VISIBLE){
                    if(et_title.getText().toString().trim().isEmpty()){
                        bt_create.setText("Cancel Creating New Project");
                    }else{
                        bt_create.setText("Save New project");
                    }
                }else{
                    bt_create.setText("Create new project");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //----------------  create project logic ----------------
        bt_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!internet_state()){
                    ll_no_internet.setVisibility(View.VISIBLE);
                    bt_reload.setText("RETRY");
                }else{
                    cv_search.setVisibility(View.GONE);
                    ll_no_internet.setVisibility(View.GONE);
                    if(mail_stored){  //mail stored
                        if(et_title_layout.getVisibility() == View.VISIBLE){
                            //save new project
                            st_title=et_title.getText().toString().trim();
                            if(!st_title.equals("")){
                                if(st_title.contains("'")){
                                    et_title.setError(" '  This symbol is not accepted in project title");
                                    Toast.makeText(ActivityProjectListBrain.this," '  This symbol is not accepted in project title",Toast.LENGTH_LONG).show();
                                }else{
                                    if(st_title.length()>50){
                                        et_title.setError("Error! Max allowed title length is 50 character");
                                        Toast.makeText(ActivityProjectListBrain.this,"Error! Max allowed title length is 50 character",Toast.LENGTH_LONG).show();
                                    }else{
                                        // The field is hidden before the request is sent; et_title
                                        // is cleared only when the server reports success, so a
                                        // failed create keeps the typed title.
                                        et_title_layout.setVisibility(View.GONE);
                                        try {
                                            volleyCreateProject();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }else {
                                et_title_layout.setVisibility(View.GONE);
                                bt_create.setText("Create new project");
                            }
                        }else{
                            et_title_layout.setVisibility(View.VISIBLE);
                            bt_create.setText("Cancel Creating New Project");
                        }
                    }else{  //mail not stored
                        Toast.makeText(ActivityProjectListBrain.this,"Error! User not logged-in",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        //--------LINEAR LAYOUT MANAGER APPLY-------------
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        rv_project_list.setLayoutManager(linearLayoutManager);
    }

    //-------------- RELOAD PROJECTS WHEN RETURNING FROM A CREATED PROJECT --------------
    @Override
    public void onResume() {
        super.onResume();
        if(!on_create){
            url_get_project_list="https://app-server.example/code/tcode/get_project_list_new.php?order_by=date&uid=";
            tv_sort_by.setText("Sort by : DATE MODIFIED");
            progress_gif.setVisibility(View.GONE);
            try {
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //----------------------- ALL VOLLEY LOGICS ------------------------------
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



        JsonArrayRequest req = new JsonArrayRequest(url_get_project_list + st_uid+ "&device_type="+device_type,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            progress_gif.setVisibility(View.GONE);
                            jsonResponse = "";
                            int i;
                            // Every object must carry all nine keys. A missing key makes getString
                            // throw and ends the loop at that object, and the catch below shows
                            // the error without calling filter_content.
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

                            // i is the number of objects read, so zero means an empty array. The
                            // list is hidden and filter_content is not run, so the badge keeps its
                            // earlier state.
                            if(i==0){
                                rv_project_list.setVisibility(View.GONE);
                                Toast.makeText(ActivityProjectListBrain.this,"No Project found in your Account",Toast.LENGTH_SHORT).show();
                            }else{
                                rv_project_list.setVisibility(View.VISIBLE);
                                // Each successful fetch turns searching off before filtering,
                                // though the search field keeps any text typed into it.
                                search_key=false;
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
        });
        // Cancels any earlier list fetch still in the queue before adding this one, so a late
        // reply cannot refill the lists after this call cleared them. The tag is set after the
        // cancel, so the new request is not cancelled with the old one.
        requestQueue.cancelAll("get_projects");
        req.setTag("get_projects");
        requestQueue.add(req);
    }


    /**
     * Posts title, st_uid and device_type. The reply is a JSON object whose "error" string is
     * empty on success; "success" then holds the new project id, which is passed as extra "id" to
     * the design screen. Setting on_create to false makes the return from that screen fetch the
     * list again.
     */
    public void volleyCreateProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_create_project, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0) {
                        et_title.setText("");
                        Toast.makeText(ActivityProjectListBrain.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                        project_id=res.getString("success");
                        on_create=false;
                        Intent intent = new Intent(ActivityProjectListBrain.this, ActivityDesignBrain.class);
                        intent.putExtra("id",project_id);
                        startActivity(intent);
                    } else {
                        Toast.makeText(ActivityProjectListBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityProjectListBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(ActivityProjectListBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("title", st_title);
                params.put("st_uid", st_uid);
                params.put("device_type",device_type);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }


    /**
     * Posts pro_id from project_id together with st_uid. An empty "error" in the JSON reply counts
     * as success, and the list is then fetched again so the deleted row disappears.
     */
    public void volleyDeleteProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_delete_project, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0) {
                        Toast.makeText(ActivityProjectListBrain.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                        try {
                            volleyGetProjects();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityProjectListBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(ActivityProjectListBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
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
     * Posts pro_id and the new title in st_title, without the uid. On success the list is fetched
     * again, and only then does the row show the new title.
     */
    public void volleyEditProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_edit_project, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0) {
                        Toast.makeText(ActivityProjectListBrain.this, "Success : " + res.getString("success"), Toast.LENGTH_SHORT).show();
                        try {
                            volleyGetProjects();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityProjectListBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(ActivityProjectListBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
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
     * Posts share_id as pro_id together with the recipient mail. Success closes the share sheet
     * and fetches the list, so the row gains its shared label. Any server error also marks the
     * mail field with a fixed not-registered message, whatever the error text.
     */
    public void volleyShareProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_share_project, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0) {
                        Toast.makeText(ActivityProjectListBrain.this, "Success : " + res.getString("success"), Toast.LENGTH_LONG).show();
                        ll_share_menu.setVisibility(View.GONE);
                        try {
                            volleyGetProjects();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                        et_email.setError("This Email is not registered with PlayLab");
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityProjectListBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(ActivityProjectListBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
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
     * Posts only pro_id from share_id. The same handler serves the owner withdrawing a share and a
     * recipient removing a shared project, because the share sheet opens this action from both
     * tabs. An error marks the mail field as in the share request.
     */
    public void volleyShareCancelProject() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_share_cancel_project, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                progress_gif.setVisibility(View.GONE);
                try {
                    res = new JSONObject(ServerResponse);
                    if (res.getString("error").length() == 0) {
                        Toast.makeText(ActivityProjectListBrain.this, "Success : " + res.getString("success"), Toast.LENGTH_LONG).show();
                        ll_share_menu.setVisibility(View.GONE);
                        try {
                            volleyGetProjects();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(ActivityProjectListBrain.this, "Error : " + res.getString("error"), Toast.LENGTH_LONG).show();
                        et_email.setError("This Email is not registered with PlayLab");
                    }
                } catch (JSONException e) {
                    Toast.makeText(ActivityProjectListBrain.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progress_gif.setVisibility(View.GONE);
                Toast.makeText(ActivityProjectListBrain.this, volleyError.toString(), Toast.LENGTH_LONG).show();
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



    //---------------- FOR INTERNET CONNECTION CHECK -----------------
    public boolean internet_state() {
        boolean connected;

        try {
            ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            connected = (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED);
            return connected;
        }catch(java.lang.NullPointerException e){
            return true;
        }
    }


    /**
     * Rebuilds the filter lists from the full lists for the current tab and search, then installs
     * a new adapter. It also counts projects shared with this user: rows whose shared id equals
     * st_uid and whose owner is someone else. For uid "7" and rows (owner 7, shared ""), (owner 3,
     * shared 7) and (owner 3, shared ""), the count is 1; the own tab shows the first row and the
     * shared tab shows the other two.
     */
    void filter_content(){
        list_filter_title.clear();
        list_filter_uid.clear();
        list_filter_shared_mail.clear();
        list_filter_id.clear();
        list_filter_date.clear();
        list_filter_time.clear();
        list_filter_input_type.clear();
        list_filter_shared_id.clear();
        list_filter_u_mail.clear();

        // count projects shared with this user by others
        int count=0;
        for(int i=0;i<list_id.size();i++){
            if(list_shared_id.get(i).equals(st_uid) && !list_uid.get(i).equals(st_uid)){
                count++;
            }
        }

        // The badge is shown and animated only on the first run. Later runs can hide it when the
        // count is 0 but never show it again.
        if(first_time){
            cv_shared_count.setVisibility(View.VISIBLE);
            first_time=false;
            tv_shared_count.setText(""+count);
            cv_shared_count.startAnimation(slide_up);
        }
        if(count==0){
            cv_shared_count.setVisibility(View.GONE);
        }

        // Four cases: owner equal to st_uid or not, each with or without the title match. Titles
        // are lower-cased before matching, and st_search is already lower-cased, so case never
        // matters.
        if(my_project){ //my project
            if(search_key){ //with search key
                for(int i=0;i<list_id.size();i++){
                    if(list_title.get(i).toLowerCase().contains(st_search) && list_uid.get(i).equals(st_uid)){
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
            }else{ //without search key
                for(int i=0;i<list_id.size();i++){
                    if(list_uid.get(i).equals(st_uid)){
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
        }else{  //shared project
            if(search_key){ //with search key
                for(int i=0;i<list_id.size();i++){
                    if(list_title.get(i).toLowerCase().contains(st_search) && !list_uid.get(i).equals(st_uid)){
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
            }else{ //without search key
                for(int i=0;i<list_id.size();i++){
                    if(!list_uid.get(i).equals(st_uid)){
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

        // A fresh adapter is set on every run instead of updating the old one, so positions always
        // index the filter lists just built.
        rv_project_list.setVisibility(View.GONE);
        if(list_filter_id.size()>0){
            rv_project_list.setVisibility(View.VISIBLE);
            myAdapter = new MyAdapter();
            rv_project_list.setAdapter(myAdapter);
        }else{
            // When no rows pass, the toast names the search text if a search is active and says
            // that no project was found if not.
            if(search_key){
                Toast.makeText(this, "Sorry! No result found for '"+st_search+"'", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, "No project found", Toast.LENGTH_SHORT).show();
            }
        }
        // The spinner is hidden here because the tab handlers show it just before calling this
        // method.
        progress_gif.setVisibility(View.GONE);
    }







    //--------------------- LAYOUT DETAIL POPULATED HERE ----------------------
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // params, and RecyclerView attaches the row itself.
            View view = getLayoutInflater().inflate(R.layout.row_project_list, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Holders are recycled, so each bind first resets the row: menu collapsed, edit and
            // delete shown, save hidden. Without this, a row could keep the state it had while
            // showing another project.
            holder.ll_menu.setVisibility(View.GONE);


            holder.tv_title.setText(list_filter_title.get(position));
            holder.iv_edit.setVisibility(View.VISIBLE);
            holder.iv_save.setVisibility(View.GONE);
            holder.bt_code.setVisibility(View.VISIBLE);
            holder.iv_delete.setVisibility(View.VISIBLE);

            // The shared label appears when the row has any shared id. The shared-tab branch below
            // hides it again.
            if(list_filter_shared_id.get(position).isEmpty()){
                holder.tv_shared.setVisibility(View.GONE);
            }else{
                holder.tv_shared.setVisibility(View.VISIBLE);
            }

            // On the own tab, a row not yet shared opens an empty, editable sheet without a cancel
            // button, and a shared row opens the sheet filled with the recipient mail and a cancel
            // button. On the shared tab, the sheet shows the mail read-only and offers only
            // removal through the cancel button. Every case records share_id first.
            holder.bt_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(my_project){ //my project
                        bt_share.setVisibility(View.VISIBLE);
                        et_email.setEnabled(true);
                        if(list_filter_shared_id.get(position).isEmpty()){
                            share_menu_title.setText("Share My Project");
                            share_id= Integer.parseInt(list_filter_id.get(position));
                            ll_share_menu.setVisibility(View.VISIBLE);
                            bt_share_cancel.setVisibility(View.GONE);
                            et_email.setText("");
                            ll_share.startAnimation(slide_up);
                            tv_share_title.setText(list_filter_title.get(position));
                        }else{
                            share_menu_title.setText("Shared My Project to");
                            share_id= Integer.parseInt(list_filter_id.get(position));
                            ll_share_menu.setVisibility(View.VISIBLE);
                            bt_share_cancel.setVisibility(View.VISIBLE);
                            et_email.setText(list_filter_shared_mail.get(position));
                            ll_share.startAnimation(slide_up);
                            tv_share_title.setText(list_filter_title.get(position));
                        }
                    }else{ //shared project
                        share_id= Integer.parseInt(list_filter_id.get(position));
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

            // The own tab shows the share button and "Last modified" with the row's date and time.
            if(my_project){
                holder.bt_share.setImageResource(R.drawable.icon_share_5);
                holder.bt_share.setVisibility(View.VISIBLE);
                holder.tv_modified.setText("Last modified : " + list_filter_date.get(position) + "  (" + list_filter_time.get(position) + ")");
                holder.ll_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tv_modified.setTextColor(Color.parseColor("#777777"));

            }else{
                holder.bt_share.setImageResource(R.drawable.icon_share_6);
                holder.tv_shared.setVisibility(View.GONE);
                holder.iv_delete.setVisibility(View.GONE);
                holder.iv_edit.setVisibility(View.GONE);
                holder.bt_share.setVisibility(View.GONE);
                holder.iv_save.setVisibility(View.GONE);
                if(list_filter_uid.get(position).equals("1")){
                    holder.tv_modified.setText("Shared by PlayLab Team");
                    holder.ll_title.setBackgroundColor(Color.parseColor("#FFEFD9"));
                    holder.tv_modified.setTextColor(Color.parseColor("#000000"));
                }else{
                    holder.bt_share.setVisibility(View.VISIBLE);
                    holder.tv_modified.setText("Shared by : "+ list_filter_u_mail.get(position));
                    holder.ll_title.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.tv_modified.setTextColor(Color.parseColor("#017081"));
                }
            }


            //--------- LAUNCH DESIGN SPACE ----------
            holder.bt_design.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.tv_title.getVisibility()==View.VISIBLE){
                        Intent intent = new Intent(ActivityProjectListBrain.this, ActivityDesignBrain.class);
                        intent.putExtra("id",list_filter_id.get(position));
                        startActivity(intent);
                    }
                }
            });

            //------- LAUNCH CODE  SPACE -----
            holder.bt_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.tv_title.getVisibility()==View.VISIBLE) {
                        Intent intent = new Intent(ActivityProjectListBrain.this, ActivityCodeSpace.class);
                        intent.putExtra("id", list_filter_id.get(position));
                        startActivity(intent);
                    }
                }
            });

            // Opens the ActivityCodePyBrain screen with the same "id" extra, also only while no
            // rename is in progress.
            holder.bt_code_py.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(holder.tv_title.getVisibility()==View.VISIBLE) {
                        Intent intent = new Intent(ActivityProjectListBrain.this, ActivityCodePyBrain.class);
                        intent.putExtra("id", list_filter_id.get(position));
                        startActivity(intent);
                    }
                }
            });

            //--------- LOGIC TO SHOW/HIDE LL_MENU ----------
            holder.cv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.iv_save.setVisibility(View.GONE);
                    if(holder.ll_menu.getVisibility()==View.GONE){
                        holder.ll_menu.setVisibility(View.VISIBLE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.et_title.setVisibility(View.GONE);
                    }else{
                        holder.ll_menu.setVisibility(View.GONE);
                        holder.tv_title.setVisibility(View.VISIBLE);
                        holder.et_title.setVisibility(View.GONE);
                    }
                }
            });

            //-------------- LOGIC TO UPDATE TITLE NAME -----------------------
            holder.iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(list_filter_uid.get(position).equals(st_uid)){
                        st_title=holder.et_title.getText().toString().trim();
                        project_id=list_filter_id.get(position);
                        if(!st_title.equals("")){
                            if(st_title.length()>25){
                                holder.et_title.setError("Error! Max allowed title length is 25 character");
                                Toast.makeText(ActivityProjectListBrain.this,"Error! Max allowed title length is 25 character",Toast.LENGTH_LONG).show();
                            }else {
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
                    }else{
                        Toast.makeText(ActivityProjectListBrain.this,"Sorry!! Admin Project cannot be modified",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //-----------  CHECK FOR EDIT SAVE OPTION ---------
            holder.iv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(list_filter_uid.get(position).equals(st_uid)){
                        holder.iv_edit.setVisibility(View.GONE);
                        holder.iv_save.setVisibility(View.VISIBLE);
                        if(holder.tv_title.getVisibility()==View.VISIBLE){
                            holder.et_title.setText(list_filter_title.get(position));
                            holder.tv_title.setVisibility(View.GONE);
                            holder.et_title.setVisibility(View.VISIBLE);
                        }
                    }else{
                        Toast.makeText(ActivityProjectListBrain.this,"Sorry!! Admin Project cannot be modified",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            //----------  LOGIC TO DELETE ITEM ---------
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(list_filter_uid.get(position).equals("2") && !st_uid.equals("2")){
                        Toast.makeText(ActivityProjectListBrain.this,"Sorry!! Admin Project cannot be modified",Toast.LENGTH_SHORT).show();
                    }else{
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProjectListBrain.this);
                        builder.setCancelable(false);
                        builder.setMessage(list_filter_title.get(position).toUpperCase() +"\n" +
                                "\nDo you want to delete this project?");
                        builder.setPositiveButton(
                                "Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        project_id=list_filter_id.get(position);
                                        try {
                                            volleyDeleteProject();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        builder.setNegativeButton(
                                "No",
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

        @Override
        public int getItemCount() {
            // The filter title list has the same length as the other filter lists, because
            // filter_content adds to all of them together.
            return list_filter_title.size();
        }

        /**
         * Looks up each row's views once when the row is inflated, so binding only sets text,
         * visibility and listeners.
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

}
