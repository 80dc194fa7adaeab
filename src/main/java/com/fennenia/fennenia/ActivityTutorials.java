/*
 * Fetches a JSON array of tutorial records with Volley and shows them as cards in a two-column
 * staggered grid, after first checking for a mobile or Wi-Fi connection. If there is no
 * connection, onCreate shows a no-internet panel whose button recreates the activity. Otherwise
 * volleyGetProjects clears seven parallel lists, queues the request, fills the lists with one
 * index per record, and then attaches a new AdapterCourses. The adapter reads all seven lists by
 * the same position, so they must stay the same length and unchanged while shown. Each card shows
 * a title and an image, plus note and video icons that open a browser or the YouTube app.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTutorials extends AppCompatActivity {
    SharedPreferences sp;
    String st_mail = "", st_uid = "";

    LinearLayout ll_no_internet, progress_gif;
    ImageView iv_refresh;
    Button bt_reload;
    RecyclerView rv_project_list;
    SharedPreferences.Editor et;
    Animation slide_left, slide_right, slide_up;


    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tutorials);

        requestQueue = Volley.newRequestQueue(this);
        // Reads the stored credentials from the private "credential" preferences; a missing key
        // becomes an empty string.
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "");

        progress_gif = findViewById(R.id.progress_gif);
        ll_no_internet = findViewById(R.id.ll_no_internet);
        iv_refresh = findViewById(R.id.iv_refresh);
        rv_project_list = findViewById(R.id.rv_project_list);
        bt_reload = findViewById(R.id.bt_reload);
        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);

        // The button's label decides its action. "RELOAD" hides the panel and calls recreate(),
        // which runs onCreate again and so repeats the connection check. "RETRY" only hides the
        // panel.
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bt_reload.getText().toString().trim().equals("RELOAD")) {
                    ll_no_internet.setVisibility(View.GONE);
                    recreate();
                } else if (bt_reload.getText().toString().trim().equals("RETRY")) {
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        // A request is queued only when a connection is detected, so an offline start leaves the
        // grid empty until the user reloads.
        if (!internet_state()) {
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        } else {
            ll_no_internet.setVisibility(View.GONE);
            try {
                volleyGetProjects();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Because EdgeToEdge lets the layout draw behind the system bars, the root view is padded
        // by the bar insets to keep content clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // The response callback runs after onCreate has returned, so this layout manager is
        // already set when the adapter is attached.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_project_list.setLayoutManager(staggeredGridLayoutManager);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue so no further requests are sent and no callbacks reach this finishing
        // activity.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports CONNECTED, and false when
     * neither does.
     */
    public boolean internet_state() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only mobile and Wi-Fi are checked. If getNetworkInfo returns null for either type,
            // that type counts as not connected.
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobileInfo != null && mobileInfo.getState() ==
                    NetworkInfo.State.CONNECTED) ||
                    (wifiInfo != null && wifiInfo.getState() ==
                            NetworkInfo.State.CONNECTED)) {
                //we are connected to a network
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            // Any NullPointerException raised during the check counts as connected, so the fetch
            // is still attempted.
            return true;
        }

    }

    //variables for recycler view
    String jsonResponse = "";
    /**
     * The seven lists are parallel: index i in each holds one field of the i-th record in the
     * response. getItemCount uses the id list's size for all of them.
     */
    ArrayList<String> list_courses_1_pro_id = new ArrayList<>();
    ArrayList<String> list_courses_2_pro_title = new ArrayList<>();
    ArrayList<String> list_courses_3_pro_category = new ArrayList<>();
    ArrayList<String> list_courses_4_pro_image = new ArrayList<>();
    ArrayList<String> list_courses_5_pro_type = new ArrayList<>();
    ArrayList<String> list_courses_6_note = new ArrayList<>();  //url to open
    ArrayList<String> list_courses_7_youtube = new ArrayList<>();  //url to open
    String url_get_project_list = "";
    String url_project_get = "https://examplespace.example/example_code/tutorial/get_tutorials.php";

    /**
     * Clears every list before queuing, so a repeated call starts from empty. The lists are filled
     * later, in the response callback, and not before this method returns.
     */
    public void volleyGetProjects() throws JSONException {
        list_courses_1_pro_id.clear();
        list_courses_2_pro_title.clear();
        list_courses_3_pro_category.clear();
        list_courses_4_pro_image.clear();
        list_courses_5_pro_type.clear();
        list_courses_6_note.clear();
        list_courses_7_youtube.clear();


        JsonArrayRequest request = new JsonArrayRequest(url_project_get, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    jsonResponse = "";
                    int i = 0;
                    // Records are added in the order of the array. getString throws if a key is
                    // missing, which jumps to the catch and skips attaching the adapter.
                    for (i = 0; i < response.length(); i++) {
                        JSONObject finaljsonobject = (JSONObject) response.get(i);
                        list_courses_1_pro_id.add(finaljsonobject.getString("pro_id"));
                        list_courses_2_pro_title.add(finaljsonobject.getString("pro_title"));
                        list_courses_3_pro_category.add(finaljsonobject.getString("pro_category"));
                        list_courses_4_pro_image.add(finaljsonobject.getString("pro_image"));
                        list_courses_5_pro_type.add(finaljsonobject.getString("pro_type"));
                        list_courses_6_note.add(finaljsonobject.getString("pro_note"));
                        list_courses_7_youtube.add(finaljsonobject.getString("pro_youtube"));
                    }

                    // i equals the array length after the loop, so 0 means the server returned an
                    // empty array. Nothing is attached then, and only a toast is shown.
                    if (i == 0) {
                        Toast.makeText(getApplicationContext(), "No projects found", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new adapter replaces any earlier one, so the grid shows exactly what
                        // the lists now hold.
                        adapterCourses = new AdapterCourses();
                        rv_project_list.setAdapter(adapterCourses);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures only show the error's message; the lists stay empty
                // and no adapter is attached.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(request);
    }
    //volley section end


    //Adapter to show list in recycler view
    AdapterCourses adapterCourses;

    /**
     * Binds cards from the activity's parallel lists. It holds no data of its own, so it reflects
     * whatever the lists hold at bind time.
     */
    public class AdapterCourses extends RecyclerView.Adapter<AdapterCourses.MyViewHolder> {

        public AdapterCourses() {
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_project_group_2, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);

            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Recycled views keep their old visibility, so all optional views are hidden first and
            // shown again only when this record needs them.
            holder.iv_note.setVisibility(View.GONE);
            holder.iv_youtube.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_coming_soon.setVisibility(View.GONE);

            // Tapping the image shows the "coming soon" text when neither the note nor the video
            // value is longer than 2 characters. Otherwise it replays the slide-up animation on
            // whichever icons are visible.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A value of more than 2 characters counts as content here, the same rule that
                    // shows the icons (see below).
                    if (!(list_courses_6_note.get(position).length() > 2 || list_courses_7_youtube.get(position).length() > 2)) {
                        holder.tv_coming_soon.setVisibility(View.VISIBLE);
                    } else {
                        if (holder.iv_youtube.getVisibility() == View.VISIBLE) {
                            holder.iv_youtube.startAnimation(slide_up);
                        }
                        if (holder.iv_note.getVisibility() == View.VISIBLE) {
                            holder.iv_note.startAnimation(slide_up);
                        }
                    }
                }
            });
            holder.iv_note.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String st_url;
                    if (list_courses_6_note.get(position).contains("http")) {
                        st_url = list_courses_6_note.get(position);
                    } else {
                        st_url = "https://" + list_courses_6_note.get(position);
                    }
                    // Only URLs containing the same host substring as this activity's fixed URLs
                    // are opened; any other URL shows a toast.
                    if (st_url.contains("examplespace")){
                        Intent myIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(st_url));
                        startActivity(myIntent);
                    }else {
                        Toast.makeText(ActivityTutorials.this,"Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.iv_youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String st_url=list_courses_7_youtube.get(position);
                    if (st_url.contains("youtube")){
                        Intent myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.setData(Uri.parse(st_url));
                        // Addresses the view intent to the YouTube app's package, so the video
                        // opens there and not in a browser chooser.
                        myIntent.setPackage("com.google.android.youtube");
                        startActivity(myIntent);
                    }else {
                        Toast.makeText(ActivityTutorials.this,"Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // The same more-than-2-characters rule decides each icon's visibility. For example,
            // "ab" keeps the note icon hidden, while "abc" shows it.
            if (list_courses_6_note.get(position).length() > 2) {
                holder.iv_note.setVisibility(View.VISIBLE);
            }
            if (list_courses_7_youtube.get(position).length() > 2) {
                holder.iv_youtube.setVisibility(View.VISIBLE);
            }

            holder.tv_title.setText(list_courses_2_pro_title.get(position));
            // An image name longer than 2 characters is appended to the image base URL; anything
            // shorter loads a fixed sample picture. thumbnail(0.1f) first shows a tenth-size
            // preview while the full image loads.
            if (list_courses_4_pro_image.get(position).length() > 2) {
                Glide.with(getApplicationContext()).load("https://examplespace.example/example_code/image_project/" + list_courses_4_pro_image.get(position))
                        .thumbnail(0.1f).into(holder.iv_image);
            } else {
                Glide.with(getApplicationContext()).load("https://examplespace.example/app_old/app_images/sample_2.jpg")
                        .thumbnail(0.1f).into(holder.iv_image);
            }
        }

        @Override
        public int getItemCount() {
            return list_courses_1_pro_id.size();
        }

        /**
         * Looks up each card's views once per inflated row, so binding does not search the view
         * tree again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            ImageView iv_lock, iv_youtube, iv_note;
            public TextView tv_title;
            TextView tv_coming_soon;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_lock = itemView.findViewById(R.id.iv_lock);
                iv_youtube = itemView.findViewById(R.id.iv_youtube);
                iv_note = itemView.findViewById(R.id.iv_note);
                tv_coming_soon=itemView.findViewById(R.id.tv_coming_soon);
            }


        }
    }
    //Adapter to show list in recycler view end


}
