/*
 * Runs the app's home screen: it reads the user's stored details from the "credential"
 * preferences, binds the views and wires handlers that open other activities, web pages or
 * prefilled WhatsApp chats. One Volley queue sends a GET for a random ad, whose display a
 * once-a-second start_handler countdown drives, and a GET for projects that are split by category
 * into five sets of seven parallel lists backing five horizontal adapters. Idea, ad-click and
 * code-share submissions all go through volleyAssignment, which reads shared st_* fields when
 * Volley builds the body, so callers set st_type, st_description and ad_click first.
 */
package com.fennenia.fennenia;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.WorkManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose fields double as shared state between click handlers and network callbacks. The
 * st_* strings are written by handlers and read later by request bodies and response branches, so
 * their values at send time decide what the server receives. All of these callbacks run on the
 * main thread: Volley delivers responses there, and the Handler in start_handler posts to the
 * thread that created it. That is why no locking guards these fields.
 */
public class AppHome extends AppCompatActivity {
    TextView tv_user, tv_user_mail;
    ImageView iv_menu;
    Button bt_logout;
    Button bt_login;

    Button bt_learning_space, bt_view_website, bt_view_community;
    TextView bt_view_terms, bt_view_privacy;
    Button bt_share;
    ImageView bt_close_share;
    CardView bt_rename;
    CardView cv_brain_board,cv_download, cv_bot, cv_health_check, cv_share_idea, cv_book1,cv_book_card,cv_unlock_api,cv_setup_wifi,cv_learning_space;
    CardView iv_whatsapp;
    ImageView bt_wp,bt_fb,bt_insta,bt_youtube;

    LinearLayout ll_menu, ll_menu_container, ll_login, ll_share_idea, ll_school_id;
    EditText et_magic_code, et_school_id;
    Button magic_download,magic_weblink, magic_youtube;
    ImageView magic_share;
    ImageView magic_close;
    TextView magic_title;
    LinearLayout ll_magic_code;
    LinearLayout ll_api_key;
    TextInputEditText et_magic_phone;
    Button bt_school_id;
    ImageView bt_close_school_id;
    TextView tv_api_key, tv_api_type, tv_api_usage, tv_renew;
    ImageView iv_refresh_api;
    private Button toggleButton;

    /**
     * Chooses the branch in volleyAssignment's response. True sends the user to the current ad's
     * target; false shows the server's success text, closes the idea form and opens a chat. Every
     * caller sets it just before calling volleyAssignment, so a value left over from an earlier ad
     * click cannot route an idea submission to the ad.
     */
    boolean ad_click = false;
    /**
     * Stored school code. Opening the learning space needs at least five characters here.
     * Registering a new code through bt_school_id needs exactly ten after uppercasing and
     * trimming, and the value is written to preferences only after the server accepts it.
     */
    String st_school_id = "";
    /**
     * Sent as the p_id parameter of volleyAssignment. Handlers in this class set it to "Idea",
     * "Adv_Btn", "Adv_Img" or "Magic_code". Only "Magic_code" changes the client side, picking the
     * two-argument sendWhatsApp that targets the phone number the user typed.
     */
    String st_type = "";
    /**
     * Uppercased, trimmed lookup code from et_magic_code. It must be exactly six characters before
     * volleyGetCode appends it to url_get_code, and magic_share later sends it as the description
     * of the share record.
     */
    String st_magic_code = "";

    //ad link button layout
    LinearLayout ad_layout;
    ImageView ad_close;
    TextView ad_close_count;
    Button ad_view;
    ImageView ad_image;
    Animation slide_left, slide_right, slide_up;
    /**
     * Seconds elapsed in the ad countdown, advanced once per start_handler tick. The ad image
     * becomes tappable once the value exceeds 2, and the close icon appears on the tick that finds
     * it at 5. volleyGetAds resets it to 0 before starting a new countdown.
     */
    int ad_timer = 0; //0 sec
    String url_assignment = "https://learnhub.example/tinker_code/assignment/create.php";
    String url_school_id = "https://learnhub.example/tinker_code/learning_space/post_school_id.php";
    String url_create_api = "https://learnhub.example/tinker_code/iot/create_api.php";
    ImageView iv_refresh, iv_rocket, iv_kid;
    CollapsingToolbarLayout collapse_bar;
    String st_name = "", st_school = "", st_class = "", st_phone = "", st_description = "", st_city = "", st_state = "";
    TextInputEditText et_name, et_school, et_class, et_phone, et_description, et_city, et_state;
    String customMessage = "";
    boolean admin_mode;
    public String intentUrl = "";
    String st_pro_category = "";
    int pos = 0;
    String st_pro_id = "";
    String st_title = "";
    String st_image = "";
    String ad_link = "";
    String ad_link_title = "";
    String ad_link_type = ""; //1 youtube, 2 weblink, 3 business list, 4 whatsapp chat with ad message, 5 Idea submit
    String ad_message = "";
    LinearLayout ll_first_project, ll_logo, ll_no_internet, progress_gif;
    Button bt_reload;

    /**
     * Team chat number without the leading plus; each handler that opens a chat with the team
     * prepends "+" before building the send link.
     */
    private static final String WHATSAPP_NUMBER = "910000000000";
    private static final int RC_SIGN_IN = 123;
    boolean menu_status = false;
    String jsonResponse = "";
    String project_id = "";
    String url_check_coupon = "https://learnhub.example/tinker_code/coupon/check.php";
    String url_get_ads = "https://learnhub.example/tinker_code/ads/get_ads.php";
    /**
     * Lookup endpoint whose query key is already in place; volleyGetCode concatenates the
     * six-character code directly onto the end.
     */
    String url_get_code = "https://learnhub.example/tinker_code/magic_code/get_code.php?magic_code=";

    //video download button create
    String st_magic_download = "";
    String st_magic_title = "";
    String st_magic_weblink = "";
    String st_magic_share = "";
    String st_magic_youtube = "";


    boolean on_create = true;

    /**
     * st_ad_id comes from preferences. st_ad_id_new holds the id of the ad picked in volleyGetAds,
     * and a value of "0" there suppresses the countdown, so that ad never appears.
     */
    String st_mail = "", st_admin = "", st_uid = "", st_ad_id = "", st_ad_id_new = "";

    String url_project_get = "https://learnhub.example/tinker_code/tutorial/get_tutorials.php";
    /**
     * Grid manager for the remote-control tiles. onCreate chooses two columns in portrait and
     * three in landscape, and onConfigurationChanged changes the span count on this same instance
     * rather than building a new manager.
     */
    StaggeredGridLayoutManager linearLayoutManager1;


    /**
     * Courses group of the project catalogue. Each category keeps seven parallel lists: id, title,
     * category, image file, type, note link and video link. Index i of every list describes the
     * same project, because volleyGetProjectGroup appends to all seven together. Adapters take
     * their item count from the id list and read the other six at the same position, so code that
     * adds or removes items must touch all seven lists of a group.
     */
    ArrayList<String> list_courses_1_pro_id = new ArrayList<String>();
    ArrayList<String> list_courses_2_pro_title = new ArrayList<String>();
    ArrayList<String> list_courses_3_pro_category = new ArrayList<String>();
    ArrayList<String> list_courses_4_pro_image = new ArrayList<String>();
    ArrayList<String> list_courses_5_pro_type = new ArrayList<String>();
    ArrayList<String> list_courses_6_note = new ArrayList<String>();
    ArrayList<String> list_courses_7_youtube = new ArrayList<String>();



    /**
     * Sensor group, filled for entries whose pro_category is exactly "Sensor"; same seven-list
     * layout as the courses group.
     */
    ArrayList<String> list_sensor_1_pro_id = new ArrayList<String>();
    ArrayList<String> list_sensor_2_pro_title = new ArrayList<String>();
    ArrayList<String> list_sensor_3_pro_category = new ArrayList<String>();
    ArrayList<String> list_sensor_4_pro_image = new ArrayList<String>();
    ArrayList<String> list_sensor_5_pro_type = new ArrayList<String>();
    ArrayList<String> list_sensor_6_note = new ArrayList<String>();
    ArrayList<String> list_sensor_7_youtube = new ArrayList<String>();

    /**
     * TCode group; the server value must be "TCode" with that capitalisation for a row to land
     * here.
     */
    ArrayList<String> list_tcode_1_pro_id = new ArrayList<String>();
    ArrayList<String> list_tcode_2_pro_title = new ArrayList<String>();
    ArrayList<String> list_tcode_3_pro_category = new ArrayList<String>();
    ArrayList<String> list_tcode_4_pro_image = new ArrayList<String>();
    ArrayList<String> list_tcode_5_pro_type = new ArrayList<String>();
    ArrayList<String> list_tcode_6_note = new ArrayList<String>();
    ArrayList<String> list_tcode_7_youtube = new ArrayList<String>();


    /**
     * Robotics group, matched on the exact category "Robotics".
     */
    ArrayList<String> list_robotics_1_pro_id = new ArrayList<String>();
    ArrayList<String> list_robotics_2_pro_title = new ArrayList<String>();
    ArrayList<String> list_robotics_3_pro_category = new ArrayList<String>();
    ArrayList<String> list_robotics_4_pro_image = new ArrayList<String>();
    ArrayList<String> list_robotics_5_pro_type = new ArrayList<String>();
    ArrayList<String> list_robotics_6_note = new ArrayList<String>();
    ArrayList<String> list_robotics_7_youtube = new ArrayList<String>();

    /**
     * App group, matched on the exact category "App".
     */
    ArrayList<String> list_app_1_pro_id = new ArrayList<String>();
    ArrayList<String> list_app_2_pro_title = new ArrayList<String>();
    ArrayList<String> list_app_3_pro_category = new ArrayList<String>();
    ArrayList<String> list_app_4_pro_image = new ArrayList<String>();
    ArrayList<String> list_app_5_pro_type = new ArrayList<String>();
    ArrayList<String> list_app_6_note = new ArrayList<String>();
    ArrayList<String> list_app_7_youtube = new ArrayList<String>();


    /**
     * Adapters for the five catalogue rows. They stay null until volleyGetProjectGroup receives a
     * non-empty array and creates all five at once. update_coupon_code calls notifyDataSetChanged
     * on them, so it needs that response to have arrived.
     */
    AdapterSensor adapterSensor;
    AdapterTcode adapterTcode;
    AdapterRobotics adapterRobotics;
    AdapterApp adapterApp;
    AdapterCourses adapterCourses;

    RecyclerView rv_sensor,rv_courses, rv_robotics, rv_tcode, rv_app, rv_bluetooth_remote;

    GoogleSignInOptions gso;
    GoogleSignInClient gsc;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    RequestQueue requestQueue;

    /**
     * Titles and drawable ids for the remote-control grid, kept index-aligned: position p shows
     * list_bt_title[p] with list_bt_image[p], and the click switch in BluetoohListAdapter opens
     * the activity for that same p. Inserting a tile means adding to both lists and shifting the
     * switch cases.
     */
    ArrayList<String> list_bt_title = new ArrayList<String>();
    ArrayList<Integer> list_bt_image = new ArrayList<Integer>();
    BluetoohListAdapter bluetoohListAdapter;

    boolean flag_view_all_project = false;

    Spinner sp_question_type;
    /**
     * Spinner entries; the chosen text becomes the first line of the question sent through
     * iv_whatsapp.
     */
    ArrayList<String> list_question_type = new ArrayList<String>();
    String st_quest_type = "";
    ArrayAdapter<String> arrayQuestionAdapter;
    EditText et_question;
    boolean mail_stored = false;
    String st_question = "";

    /**
     * Builds the whole screen in one pass. Stored credentials are read before any listener is
     * attached, so the login checks in the card handlers see them. The Volley queue is created
     * first because volleyGetAds and volleyGetProjectGroup are called later in this method. Both
     * requests are sent whether or not internet_state reports a connection; being offline only
     * shows the reload panel. Nothing here runs again except through recreate(), which the refresh
     * icon and the RELOAD button use to repeat every step, including both network requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_home);

        requestQueue = Volley.newRequestQueue(this);
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");
        // A missing uid defaults to "0", while sign-out writes an empty string instead. That is
        // why every login check below treats both "0" and "" as signed out.
        st_uid = sp.getString("st_uid", "0");
        st_ad_id = sp.getString("st_ad_id", "");
        st_admin = sp.getString("st_admin", "0");
        st_school_id = sp.getString("st_school_id", "");
        st_name = sp.getString("st_name", "");
        cv_health_check = findViewById(R.id.cv_health_check);
        cv_book_card = findViewById(R.id.cv_book_card);
        cv_setup_wifi= findViewById(R.id.cv_setup_wifi);
        ad_layout = findViewById(R.id.ad_layout);
        ad_close = findViewById(R.id.ad_close);
        ad_close_count = findViewById(R.id.ad_close_count);
        ad_image = findViewById(R.id.ad_image);
        ad_view = findViewById(R.id.ad_view);
        bt_login = findViewById(R.id.bt_login);

        ll_login = findViewById(R.id.ll_login);
        ll_first_project = findViewById(R.id.ll_first_project);
        iv_refresh = findViewById(R.id.iv_refresh);
        ll_no_internet = findViewById(R.id.ll_no_internet);
        bt_reload = findViewById(R.id.bt_reload);
        collapse_bar = findViewById(R.id.collapse_bar);

        ll_menu_container = findViewById(R.id.ll_menu_container);
        iv_menu = findViewById(R.id.iv_menu);
        tv_user = findViewById(R.id.tv_user);
        tv_user_mail = findViewById(R.id.tv_user_mail);
        bt_logout = findViewById(R.id.bt_logout);

        bt_learning_space = findViewById(R.id.bt_learning_space);
        bt_view_website = findViewById(R.id.bt_view_website);
        bt_view_community = findViewById(R.id.bt_view_community);
        bt_view_terms = findViewById(R.id.bt_view_terms);
        bt_view_privacy = findViewById(R.id.bt_view_privacy);
        iv_rocket = findViewById(R.id.iv_rocket);

        // The label shows whatever uid came from preferences, so a user who never signed in sees
        // "User ID: 0".
        tv_user.setText("User ID: " + st_uid);
        tv_user_mail.setText(st_mail);
        ll_first_project.setVisibility(View.VISIBLE);
        ll_logo = findViewById(R.id.ll_logo);
        slide_left = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slide_right = AnimationUtils.loadAnimation(this, R.anim.slide_right_fast);
        slide_up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        ll_menu = findViewById(R.id.ll_menu);

        iv_rocket.startAnimation(slide_up);


        rv_sensor = findViewById(R.id.rv_sensor);
        rv_robotics = findViewById(R.id.rv_robotics);
        rv_tcode= findViewById(R.id.rv_tcode);
        rv_app = findViewById(R.id.rv_app);
        rv_bluetooth_remote = findViewById(R.id.rv_bluetooth_remote);

        // The ad stays hidden until the first start_handler tick makes the layout visible, about
        // one second after volleyGetAds receives an ad whose id is not "0". The action button and
        // the close icon appear on later ticks.
        ad_layout.setVisibility(View.GONE);
        ad_close.setVisibility(View.GONE);


        rv_courses = findViewById(R.id.rv_courses);
        bt_wp = findViewById(R.id.bt_wp);
        bt_fb = findViewById(R.id.bt_fb);
        bt_insta = findViewById(R.id.bt_insta);
        bt_youtube = findViewById(R.id.bt_youtube);
        cv_brain_board = findViewById(R.id.cv_brain_board);
        cv_book1 = findViewById(R.id.cv_book1);
        cv_bot= findViewById(R.id.cv_bot);
        iv_kid = findViewById(R.id.iv_kid);
        bt_rename = findViewById(R.id.bt_rename);
        progress_gif = findViewById(R.id.progress_gif);
        // Loading indicator shared by the three POST helpers; each shows it before queuing and
        // hides it in both its response and its error callback.
        progress_gif.setVisibility(View.GONE);
        et_magic_code= findViewById(R.id.et_magic_code);
        cv_download= findViewById(R.id.cv_download);
        magic_title = findViewById(R.id.magic_title);
        magic_close = findViewById(R.id.magic_close);
        magic_download = findViewById(R.id.magic_download);
        magic_share = findViewById(R.id.magic_share);
        magic_youtube = findViewById(R.id.magic_youtube);
        magic_weblink = findViewById(R.id.magic_weblink);

        ll_magic_code = findViewById(R.id.ll_magic_code);
        // The code result panel opens only from open_magic_downloader, after volleyGetCode finds a
        // match.
        ll_magic_code.setVisibility(View.GONE);

        et_magic_phone = findViewById(R.id.et_magic_phone);
        cv_unlock_api = findViewById(R.id.cv_unlock_api);
        cv_learning_space = findViewById(R.id.cv_learning_space);

        ll_api_key = findViewById(R.id.ll_api_key);
        tv_api_key = findViewById(R.id.tv_api_key);
        tv_api_type = findViewById(R.id.tv_api_type);
        tv_api_usage = findViewById(R.id.tv_api_usage);
        iv_refresh_api = findViewById(R.id.iv_refresh_api);
        tv_renew = findViewById(R.id.tv_renew);

        // Hidden API panel. Its visibility is also the state cv_unlock_api reads to decide between
        // fetching a key and asking for a renewal, so hiding it on a failed request returns that
        // card to fetch mode.
        ll_api_key.setVisibility(View.GONE);

        ll_school_id=findViewById(R.id.ll_school_id);
        et_school_id = findViewById(R.id.et_school_id);
        bt_school_id = findViewById(R.id.bt_school_id);
        bt_close_school_id = findViewById(R.id.bt_close_school_id);

        ll_school_id.setVisibility(View.GONE);
        ad_view.setVisibility(View.GONE);

        cv_learning_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored code of five or more characters opens the learning space at level "1"
                // directly; shorter or empty codes show the registration panel instead. Example:
                // "AB12" has four characters and shows the panel.
                if((st_school_id != null) && (!st_school_id.isEmpty()) && (st_school_id.length() >= 5)){
                    Intent i = new Intent(AppHome.this, ActivityLearning.class);
                    i.putExtra("level","1");
                    startActivity(i);
                }else{
                    ll_school_id.setVisibility(View.VISIBLE);
                }
            }
        });

        bt_close_school_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_school_id.setVisibility(View.GONE);
            }
        });

        bt_school_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uppercased before trimming, so " ab12cd34ef " becomes "AB12CD34EF", ten
                // characters, and is sent for registration. Any other length, empty included,
                // closes the panel and opens the learning space without contacting the server or
                // saving anything.
                st_school_id = et_school_id.getText().toString().toUpperCase().trim();
                if((st_school_id != null) && (!st_school_id.isEmpty()) && (st_school_id.length() == 10)){
                    // volleyRegisterSchoolID declares the checked JSONException, so the call must
                    // sit in a try block; the exception is rethrown unchecked. The same wrapping
                    // surrounds every call to the volley helpers from inside a listener.
                    try {
                        volleyRegisterSchoolID();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    ll_school_id.setVisibility(View.GONE);
                    Intent i = new Intent(AppHome.this, ActivityLearning.class);
                    i.putExtra("level","1");
                    startActivity(i);
                }
            }
        });

        // Sends the same create request again; the reply overwrites the key, usage and renewal
        // type in the visible panel.
        iv_refresh_api.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    volleyCreateAPI();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        cv_unlock_api.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A hidden panel means no key is on screen yet, so the tap requests one. Once the
                // panel shows a key, the same card opens a chat with the team whose text carries
                // the user id and that key. Example: uid "57" and key "K1" give lines reading "My
                // user ID: 57" and "Request to Renew My API Key : K1".
                if(ll_api_key.getVisibility() == View.GONE){
                    try {
                        volleyCreateAPI();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    String mobileNumber = "+"+WHATSAPP_NUMBER;
                    String message = "Hello LearnHub team,\nMy user ID: "+st_uid+"\nRequest to Renew My API Key : "+tv_api_key.getText().toString().trim();

                    boolean installed = true;
                    if (installed) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + message));
                        startActivity(intent);
                    }
                }
            }
        });

        cv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Normalises the code before checking it: " ab12cd" becomes "AB12CD", is written
                // back so the user sees what will be sent, and passes the six-character test.
                // Length is the only check; a five-character entry shows the toast and sends
                // nothing.
                st_magic_code = et_magic_code.getText().toString().trim().toUpperCase();
                et_magic_code.setText(""+st_magic_code);
                if(st_magic_code.length() == 6){
                    try {
                        volleyGetCode();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    Toast.makeText(AppHome.this,"Please Enter 6 digit code",Toast.LENGTH_SHORT).show();
                }

            }

        });
        sp_question_type = findViewById(R.id.sp_question_type);

        iv_whatsapp = findViewById(R.id.iv_whatsapp);
        et_question= findViewById(R.id.et_question);

        // Spinner options in display order. onItemSelected copies the chosen string into
        // st_quest_type by index from this same list, so the list and the adapter built from it
        // must keep the same entries.
        list_question_type.add("Buy LearnHub kit");
        list_question_type.add("Buy other product");
        list_question_type.add("Do you provide any offline classes ?");
        list_question_type.add("Do you provide any online classes ?");
        list_question_type.add("Like to conduct workshop at our School");
        list_question_type.add("I have a new question ");

        arrayQuestionAdapter = new ArrayAdapter<>(this,R.layout.spinner_content, list_question_type);
        sp_question_type.setAdapter(arrayQuestionAdapter);

        ll_login.setVisibility(View.GONE);
        ll_menu.setVisibility(View.GONE);
        cv_share_idea = findViewById(R.id.cv_share_idea);
        ll_share_idea = findViewById(R.id.ll_share_idea);
        bt_close_share = findViewById(R.id.bt_close_share);
        et_name = findViewById(R.id.et_name);
        et_school = findViewById(R.id.et_school);
        et_class = findViewById(R.id.et_class);
        et_phone = findViewById(R.id.et_phone);
        bt_share = findViewById(R.id.bt_share);
        et_description = findViewById(R.id.et_description);
        et_city = findViewById(R.id.et_city);
        et_state = findViewById(R.id.et_state);

        // Prefills the idea form from the last submission saved by bt_share and mirrors the same
        // values into the st_* fields. An ad click, which calls volleyAssignment without touching
        // the form, therefore still sends the stored profile.
        et_name.setText(sp.getString("st_name",""));
        et_school.setText(sp.getString("st_school",""));
        et_class.setText(sp.getString("st_class",""));
        et_phone.setText(sp.getString("st_phone",""));
        et_city.setText(sp.getString("st_city",""));
        et_state.setText(sp.getString("st_state",""));

        st_name = sp.getString("st_name","");
        st_school = sp.getString("st_school","");
        st_class= sp.getString("st_class","");
        st_phone = sp.getString("st_phone","");
        st_city = sp.getString("st_city","");
        st_state = sp.getString("st_state","");


        // Ad loading starts before the remaining listeners are attached. Failures are only logged
        // here because volleyGetAds reports network and parsing problems with its own toasts.
        try {
            volleyGetAds();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ll_share_idea.setVisibility(View.GONE);

        cv_share_idea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_idea.setVisibility(View.VISIBLE);
            }
        });

        bt_close_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_idea.setVisibility(View.GONE);
            }
        });

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is uppercased except the idea description, which keeps the user's
                // casing.
                st_name = et_name.getText().toString().trim().toUpperCase();
                st_school = et_school.getText().toString().trim().toUpperCase();
                st_class = et_class.getText().toString().trim().toUpperCase();
                st_phone = et_phone.getText().toString().trim().toUpperCase();
                st_description = et_description.getText().toString().trim();
                st_city = et_city.getText().toString().trim().toUpperCase();
                st_state = et_state.getText().toString().trim().toUpperCase();
                st_type = "Idea";
                ad_click = false;

                customMessage = "Hello LearnHub Teacher,\n" +
                        "Here I'm sharing My Idea to you.\n" +
                        "\n" +
                        "Name: "+st_name+"\n" +
                        "School: "+st_school+"\n" +
                        "Class: "+st_class+"\n" +
                        "\n" +
                        "PROBLEM STATEMENT / IDEA:\n*"+st_description+"*\n" +
                        "\n" +
                        "(Project Idea Shared from LearnHub App)";
                //on entering user details store the details to shared preferences

                et = sp.edit();
                // Details are saved with a synchronous commit before the phone check, so a
                // rejected number is still stored and prefills the form next time.
                et.putString("st_name", st_name);
                et.putString("st_school", st_school);
                et.putString("st_class", st_class);
                et.putString("st_phone", st_phone);
                et.putString("st_city", st_city);
                et.putString("st_state", st_state);
                et.commit();

                // Only the length is tested, after trimming: "98765 43210" has eleven characters
                // and passes, while "98765" fails and marks the field.
                if(st_phone.length() >= 10){

                    try {
                        volleyAssignment();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }else{
                    et_phone.setError("Enter Valid Phone number");
                }

            }
        });

        // From API level 33 (TIRAMISU), notifications need a runtime grant. If the grant is
        // missing, the request goes out and the worker is scheduled only from
        // onRequestPermissionsResult after a grant. If it is already granted, or on older levels
        // that need no grant, the worker is scheduled right away. A denial leaves the worker
        // unscheduled for this activity instance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQUEST_CODE_POST_NOTIFICATIONS);
            } else {
                scheduleNotificationWorker();
            }
        } else {
            scheduleNotificationWorker();
        }

        // This card and the next three open other screens directly, with no login check and no
        // extras.
        cv_health_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppHome.this, ActivityDebug.class);
                startActivity(intent);
            }
        });

        cv_book_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppHome.this, BusinessListActivity.class);
                startActivity(intent);
            }
        });

        cv_setup_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppHome.this, ActivityWiFi.class);
                startActivity(intent);
            }
        });

        bt_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppHome.this, ActivityNickName.class);
                startActivity(intent);
            }
        });

        cv_brain_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-in test in two stages. The in-memory uid is checked first; only if it
                // looks signed out does is_signed_out reread preferences, so a uid stored after
                // onCreate ran still counts. The user goes to login only when the stored uid is
                // also "0" or empty; otherwise the brain board list opens with board_id "1".
                if ( (st_uid.equals("0")) || st_uid.isEmpty()) {
                    //User is not logged in, redirect to login activity or handle it as needed
                    boolean auth_proceed = is_signed_out();
                    if(auth_proceed){
                        Toast.makeText(AppHome.this, "Sorry!! You are logged-out, Kindly LOGIN to use this feature",Toast.LENGTH_LONG).show();
                        // Clears mail and uid in preferences before switching to AppLogin.
                        // finish() removes this screen from the back stack, so Back from login
                        // does not return here.
                        et = sp.edit();
                        et.putString("st_mail", "");
                        et.putString("st_uid", "");
                        et.commit();
                        Intent i = new Intent(AppHome.this, AppLogin.class);
                        startActivity(i);
                        finish();
                    }else{
                        // User is logged in
                        Intent intent = new Intent(AppHome.this, ActivityProjectListBrain.class);
                        intent.putExtra("board_id","1");
                        startActivity(intent);
                    }
                } else {
                    // User is logged in
                    Intent intent = new Intent(AppHome.this, ActivityProjectListBrain.class);
                    intent.putExtra("board_id","1");
                    startActivity(intent);
                }

            }
        });
        // Same two-stage check as the brain board card, written in the opposite order and with a
        // null test; the bot list opens with board_id "4".
        cv_bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( (st_uid != null) && (!st_uid.equals("0")) && (!st_uid.isEmpty())) {
                    // User is logged in
                    Intent intent = new Intent(AppHome.this, ActivityProjectListBot.class);
                    intent.putExtra("board_id","4");
                    startActivity(intent);
                } else {
                    //User is not logged in, redirect to login activity or handle it as needed
                    boolean auth_proceed = is_signed_out();
                    if(auth_proceed){
                        Toast.makeText(AppHome.this, "Sorry!! You are logged-out, Kindly LOGIN to use this feature",Toast.LENGTH_LONG).show();
                        et = sp.edit();
                        et.putString("st_mail", "");
                        et.putString("st_uid", "");
                        et.commit();
                        Intent i = new Intent(AppHome.this, AppLogin.class);
                        startActivity(i);
                        finish();
                    }else{
                        // User is logged in
                        Intent intent = new Intent(AppHome.this, ActivityProjectListBot.class);
                        intent.putExtra("board_id", "4");
                        startActivity(intent);
                    }
                }

            }
        });
        // Same two-stage check again; the book list opens with board_id "3".
        cv_book1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((st_uid != null) && (!st_uid.equals("0")) && (!st_uid.isEmpty())) {
                    // User is logged in
                    Intent intent = new Intent(AppHome.this, ActivityProjectListBook1.class);
                    intent.putExtra("board_id","3");
                    startActivity(intent);
                } else {
                    //User is not logged in, redirect to login activity or handle it as needed
                    boolean auth_proceed = is_signed_out();
                    if(auth_proceed){
                        Toast.makeText(AppHome.this, "Sorry!! You are logged-out, Kindly LOGIN to use this feature",Toast.LENGTH_LONG).show();
                        et = sp.edit();
                        et.putString("st_mail", "");
                        et.putString("st_uid", "");
                        et.commit();
                        Intent i = new Intent(AppHome.this, AppLogin.class);
                        startActivity(i);
                        finish();
                    }else{
                        // User is logged in
                        Intent intent = new Intent(AppHome.this, ActivityProjectListBook1.class);
                        intent.putExtra("board_id","3");
                        startActivity(intent);
                    }
                }

            }
        });

        // The button's label selects the action. "RELOAD", which onCreate sets when offline,
        // rebuilds the activity so both network requests run again; "RETRY" only hides the offline
        // panel.
        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(bt_reload.getText().toString().trim().equals("RELOAD")){
                    ll_no_internet.setVisibility(View.GONE);
                    AppHome.this.recreate();
                }else if(bt_reload.getText().toString().trim().equals("RETRY")){
                    ll_no_internet.setVisibility(View.GONE);
                }
            }
        });

        // This handler and the next four open fixed pages of the app's website in whatever browser
        // handles ACTION_VIEW; none of them checks connectivity first.
        bt_view_website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent with the URL of the website to navigate to
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learnhub.example/home"));

                // Start the browser activity by calling startActivity()
                startActivity(browserIntent);
            }
        });

        bt_view_community.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent with the URL of the website to navigate to
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learnhub.example/"));

                // Start the browser activity by calling startActivity()
                startActivity(browserIntent);
            }
        });

        bt_learning_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent with the URL of the website to navigate to
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learnhub.example/learningspace"));

                // Start the browser activity by calling startActivity()
                startActivity(browserIntent);
            }
        });

        bt_view_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent with the URL of the website to navigate to
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learnhub.example/home/privacy-policy/"));

                // Start the browser activity by calling startActivity()
                startActivity(browserIntent);
            }
        });

        bt_view_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create an intent with the URL of the website to navigate to
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://learnhub.example/home/terms-of-service/"));

                // Start the browser activity by calling startActivity()
                startActivity(browserIntent);
            }
        });

        // recreate() destroys and rebuilds the activity, rerunning onCreate and therefore
        // refetching both the ad and the project catalogue.
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHome.this.recreate();
            }
        });

        // Only the exact stored value "1" turns admin mode on; the preference default is "0".
        if (st_admin.equals("1")) {
            admin_mode = true;
        } else {
            admin_mode = false;
        }

        // True only when the stored mail has at least two characters and the uid is not "0".
        if ((st_mail.length() > 1) && (!st_uid.equals("0"))) {
            mail_stored = true;
        } else {
            mail_stored = false;
        }

        // A tap on the menu overlay, or on its container below, hides the menu; the back callback
        // does the same.
        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
            }
        });

        ll_menu_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_menu.setVisibility(View.GONE);
            }
        });



        sp_question_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                st_quest_type = list_question_type.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        iv_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                st_question = et_question.getText().toString().trim();

                String mobileNumber = "+"+WHATSAPP_NUMBER;
                // The question type and the typed text are joined by a newline and URI-encoded as
                // one string, so spaces, line breaks and symbols survive as query text. Example:
                // "Buy other product" plus "price?" becomes "Buy%20other%20product%0Aprice%3F".
                String message = Uri.encode(st_quest_type+"\n"+st_question);

                boolean installed = true;
                if (installed) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + message));
                    startActivity(intent);
                } else {
                    Toast.makeText(AppHome.this, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The social buttons open fixed profile pages through ACTION_VIEW; the system picks the
        // app or browser that handles each address.
        bt_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@learnhub"));
                startActivity(browserIntent);
            }
        });

        bt_fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.com/learnhub/"));
                startActivity(browserIntent);
            }
        });

        bt_insta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/learnhub/"));
                startActivity(browserIntent);
            }
        });

        bt_wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobileNumber = "+"+WHATSAPP_NUMBER;
                // A fixed keyword message for the team number, added to the link as is; it holds
                // no characters that need encoding.
                String message = "GET_PROJECT_KEYS";

                boolean installed = true;
                if (installed) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + message));
                    startActivity(intent);
                } else {
                    Toast.makeText(AppHome.this, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Marks the click as an ad click and reuses volleyAssignment to record it, with ad_message
        // as the description. The ad's target opens from the response handler whether the server
        // reports success, an error or malformed JSON. Only a network failure leaves the user on
        // this screen with the ad still open.
        ad_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_click = true;
                st_type = "Adv_Btn";
                st_description = ad_message;

                try {
                    volleyAssignment();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });


        ad_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image reacts only after the third countdown tick, once ad_timer has reached
                // 3, so a tap during about the first three seconds does nothing. It sends type
                // "Adv_Img", so image taps and button taps reach the server with different p_id
                // values.
                if(ad_timer > 2){
                    ad_click = true;
                    st_type = "Adv_Img";
                    st_description = ad_message;

                    try {
                        volleyAssignment();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });


        // Nineteen images, then nineteen titles in the same order; the click switch in
        // BluetoohListAdapter gives the activity behind each index.
        list_bt_image.add(R.drawable.bt_ev_console);
        list_bt_image.add(R.drawable.bt_evm);
        list_bt_image.add(R.drawable.iot_input);
        list_bt_image.add(R.drawable.iot_message_new);
        list_bt_image.add(R.drawable.iot_device_control);
        list_bt_image.add(R.drawable.iot_bulb);
        list_bt_image.add(R.drawable.iot_fan);
        list_bt_image.add(R.drawable.iot_bed);
        list_bt_image.add(R.drawable.iot_lift);
        list_bt_image.add(R.drawable.iot_fp);
        list_bt_image.add(R.drawable.bt_message_new);
        list_bt_image.add(R.drawable.bt_device_control);
        list_bt_image.add(R.drawable.bt_robot);
        list_bt_image.add(R.drawable.bt_voice);
        list_bt_image.add(R.drawable.bt_gesture);
        list_bt_image.add(R.drawable.bt_lift);
        list_bt_image.add(R.drawable.bt_bed);
        list_bt_image.add(R.drawable.bt_bulb);
        list_bt_image.add(R.drawable.bt_fan);

        list_bt_title.add("EV Console");
        list_bt_title.add("Electronic Voting Machine");
        list_bt_title.add("IoT Ch-1 & Ch-2 Output");
        list_bt_title.add("IoT MessageBox");
        list_bt_title.add("IoT Device control");
        list_bt_title.add("IoT Lamp control");
        list_bt_title.add("IoT Fan control");
        list_bt_title.add("IoT Bed control");
        list_bt_title.add("IoT Lift control");
        list_bt_title.add("IoT Fingerprint");
        list_bt_title.add("Bluetooth MessageBox");
        list_bt_title.add("Bluetooth Device Control");
        list_bt_title.add("Bluetooth Robot");
        list_bt_title.add("Bluetooth Voice");
        list_bt_title.add("Bluetooth Gesture");
        list_bt_title.add("Bluetooth Lift");
        list_bt_title.add("Bluetooth bed Control");
        list_bt_title.add("Bluetooth Lamp Control");
        list_bt_title.add("Bluetooth Fan Control");

        // The client is kept so signOut can end the Google session; the result of
        // getLastSignedInAccount is not stored.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        gsc = GoogleSignIn.getClient(this,gso);
        GoogleSignIn.getLastSignedInAccount(this);
        sp = getSharedPreferences("credential", MODE_PRIVATE);

        ad_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ad_layout.setVisibility(View.GONE);
            }
        });

        bt_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AppHome.this);
                builder.setCancelable(false);
                builder.setMessage("Do you want to Sign-Out of APP?");

                // A confirmed sign-out writes a fixed value to the "pw" key and clears mail and
                // uid with a synchronous commit. It then hands off to signOut, which leaves this
                // screen only after the Google session has ended.
                builder.setPositiveButton("Yes, Sign-Out", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        et = sp.edit();
                        et.putString("pw", "1234");
                        et.putString("st_mail", "");
                        et.putString("st_uid", "");
                        et.commit();
                        signOut();
                    }
                });

                builder.setNegativeButton("No, I want to Stay back", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // Shows the side menu and slides it in from the side; the overlay taps and the back
        // callback hide it again.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_menu.setVisibility(View.VISIBLE);
                ll_menu.startAnimation(slide_right);
            }
        });

        // Being offline only shows the panel and labels its button RELOAD. The requests below are
        // still queued and report their own errors.
        if(!internet_state()){
            ll_no_internet.setVisibility(View.VISIBLE);
            bt_reload.setText("RELOAD");
        }else{
            ll_no_internet.setVisibility(View.GONE);
            on_create = true;
        }

        try {
            volleyGetProjectGroup();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The tile grid needs no network data, so its adapter is attached at once, unlike the five
        // catalogue rows.
        bluetoohListAdapter = new BluetoohListAdapter();
        rv_bluetooth_remote.setAdapter(bluetoohListAdapter);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager1 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_bluetooth_remote.setLayoutManager(linearLayoutManager1);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            linearLayoutManager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            rv_bluetooth_remote.setLayoutManager(linearLayoutManager1);
        }


        // Each catalogue row scrolls sideways as a single line. Every RecyclerView gets its own
        // manager, because a layout manager can serve only one RecyclerView at a time.
        StaggeredGridLayoutManager staggeredGridLayoutManager1 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_sensor.setLayoutManager(staggeredGridLayoutManager1);

        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_tcode.setLayoutManager(staggeredGridLayoutManager2);

        StaggeredGridLayoutManager staggeredGridLayoutManager3 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_robotics.setLayoutManager(staggeredGridLayoutManager3);

        StaggeredGridLayoutManager staggeredGridLayoutManager4 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_app.setLayoutManager(staggeredGridLayoutManager4);

        StaggeredGridLayoutManager staggeredGridLayoutManager5 = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv_courses.setLayoutManager(staggeredGridLayoutManager5);




        // Back first closes an open side menu. With the menu closed it asks before finishing, and
        // the dialog cannot be dismissed by tapping outside it.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                if (ll_menu.getVisibility() == View.VISIBLE) {
                    ll_menu.setVisibility(View.GONE);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(AppHome.this);
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to close APP?");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * Runs only when the activity handles configuration changes itself; otherwise Android
     * recreates it and onCreate chooses the span count. The orientation is read from the
     * resources, which already reflect newConfig. The existing grid manager then gets two columns
     * in portrait and three otherwise.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Update the layout manager based on the new orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            linearLayoutManager1.setSpanCount(2);
        } else {
            linearLayoutManager1.setSpanCount( 3);
        }
    }

    /**
     * Schedules one tick per second on the main thread, and each tick schedules the next until the
     * count is done. Trace from ad_timer 0: tick 1 shows "5" and the ad; tick 2 shows "4"; tick 3
     * shows "3" and the action button; ticks 4 and 5 show "2" and "1". Tick 6 shows "0", reveals
     * the close icon, leaves ad_timer at 6 and stops rescheduling.
     */
    public void start_handler() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The label is written before ad_timer changes, so it shows 5 minus the ticks
                // already completed.
                ad_close_count.setText("" + (5 - ad_timer));

                if (ad_timer == 0) {
                    ad_layout.setVisibility(View.VISIBLE);
                    ad_timer += 1;
                    start_handler();
                } else if (ad_timer == 2) {
                    ad_view.setVisibility(View.VISIBLE);
                    ad_view.startAnimation(slide_up);
                    ad_timer += 1;
                    start_handler();
                } else if (ad_timer < 5) {
                    ad_timer += 1;
                    start_handler();
                } else {
                    ad_timer += 1;
                    ad_close.setVisibility(View.VISIBLE);
                    ad_close.startAnimation(slide_up);
                }
            }
        }, 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ends the Google session asynchronously and goes to the splash screen and finishes only in
     * the completion callback. That callback runs whether the sign-out task succeeded or failed.
     */
    public void signOut() {

        gsc.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                Intent i = new Intent(AppHome.this, AppSplashActivity.class);
                startActivity(i);
                finish();
            }
        });

    }


    /**
     * Fetches the ad list and shows one entry. The required keys are id, image, link,
     * button_title, link_type and ad_message. A missing key throws JSONException inside the
     * listener and shows "Server Error 1", leaving the ad hidden, and an empty array hides the
     * layout.
     */
    public void volleyGetAds() throws JSONException {
        JsonArrayRequest req = new JsonArrayRequest(url_get_ads, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    if (jsonArray.length() > 0) {
                        int s = jsonArray.length();
                        int k = 0; // default selected index

                        // With one ad, k stays 0; with more, getRandomNumber(0, s - 1) picks any
                        // index. Example: s = 3 gives nextInt(3), so k is 0, 1 or 2.
                        if (s > 1) {
                            Random random = new Random();
                            k = getRandomNumber(0, s - 1);
                        }

                        JSONObject jsonObject = (JSONObject) jsonArray.get(k);
                        st_ad_id_new = jsonObject.getString("id");

                        // The image name from the server is appended to the ads image folder.
                        // Glide first shows a tenth-size thumbnail while the full image loads.
                        Glide.with(getApplicationContext())
                                .load("https://learnhub.example/tinker_code/image_ads/"+jsonObject.getString("image"))
                                .thumbnail(0.1f)
                                .into(ad_image);
                        // These values stay in fields after the ad closes. volleyAssignment reads
                        // ad_link_type, ad_link and ad_message when the reply to a click arrives.
                        ad_link = jsonObject.getString("link");
                        ad_link_title = jsonObject.getString("button_title");
                        ad_view.setText(ad_link_title);
                        ad_link_type = jsonObject.getString("link_type");
                        ad_message = jsonObject.getString("ad_message");

                        // An id of "0" loads the data but never starts the countdown, so the
                        // layout stays hidden as onCreate left it. Any other id restarts the count
                        // from 0.
                        if(!st_ad_id_new.equals("0")){
                            ad_timer= 0;
                            ad_view.setText(ad_link_title);
                            start_handler();
                        }

                    } else {
                        ad_layout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Server Error 1: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Server Error 2: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(req);
    }

    /**
     * Looks up the entered code. For a match, only the first object is read, for weblink, share,
     * youtube, download and title; the input is then cleared and the result panel opens. An empty
     * array marks the field invalid. A missing key throws inside the listener and shows "Server
     * Error 1" without opening the panel.
     */
    public void volleyGetCode() throws JSONException {
        JsonArrayRequest req = new JsonArrayRequest(url_get_code+st_magic_code, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray jsonArray) {
                try {
                    if (jsonArray.length() > 0) {

                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);

                        st_magic_weblink = jsonObject.getString("weblink");
                        st_magic_share = jsonObject.getString("share");
                        st_magic_youtube = jsonObject.getString("youtube");
                        st_magic_download = jsonObject.getString("download");
                        st_magic_title = jsonObject.getString("title");
                        // Because the field is cleared before the panel opens, a second tap on the
                        // download card reads an empty entry and shows the six-digit toast.
                        et_magic_code.setText("");
                        open_magic_downloader();

                    }
                    else {
                        et_magic_code.setError("SORRY! INVALID CODE");
                        Toast.makeText(AppHome.this, "SORRY! INVALID CODE", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Server Error 1: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Server Error 2: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(req);
    }

    /**
     * Empties all 35 catalogue lists before asking for new data, so a rerun never appends
     * duplicates. The lists stay empty until the response arrives, and the five RecyclerViews have
     * no adapter until then, so nothing reads them early.
     */
    public void volleyGetProjectGroup() throws JSONException {
        list_sensor_1_pro_id.clear();
        list_sensor_2_pro_title.clear();
        list_sensor_3_pro_category.clear();
        list_sensor_4_pro_image.clear();
        list_sensor_5_pro_type.clear();
        list_sensor_6_note.clear();
        list_sensor_7_youtube.clear();

        list_tcode_1_pro_id.clear();
        list_tcode_2_pro_title.clear();
        list_tcode_3_pro_category.clear();
        list_tcode_4_pro_image.clear();
        list_tcode_5_pro_type.clear();
        list_tcode_6_note.clear();
        list_tcode_7_youtube.clear();

        list_robotics_1_pro_id.clear();
        list_robotics_2_pro_title.clear();
        list_robotics_3_pro_category.clear();
        list_robotics_4_pro_image.clear();
        list_robotics_5_pro_type.clear();
        list_robotics_6_note.clear();
        list_robotics_7_youtube.clear();

        list_app_1_pro_id.clear();
        list_app_2_pro_title.clear();
        list_app_3_pro_category.clear();
        list_app_4_pro_image.clear();
        list_app_5_pro_type.clear();
        list_app_6_note.clear();
        list_app_7_youtube.clear();

        list_courses_1_pro_id.clear();
        list_courses_2_pro_title.clear();
        list_courses_3_pro_category.clear();
        list_courses_4_pro_image.clear();
        list_courses_5_pro_type.clear();
        list_courses_6_note.clear();
        list_courses_7_youtube.clear();

        JsonArrayRequest req = new JsonArrayRequest(url_project_get, new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray jsonArray) {
                JSONObject jsonObject;
                int i;
                try {

                    jsonResponse = "";

                    // Parse the JSON response and extract the required information
                    for (i = 0; i < jsonArray.length(); i++) {
                        jsonObject = (JSONObject) jsonArray.get(i);

                        // Matching on pro_category is exact and case-sensitive, so a row with any
                        // other category, such as "Sensors" or "tcode", is skipped. A row missing
                        // any of the seven keys throws, which ends the loop with "Server Error 3";
                        // no adapters are created, because adapter creation follows the loop.
                        if(jsonObject.getString("pro_category").equals("Sensor")){

                            list_sensor_1_pro_id.add(jsonObject.getString("pro_id"));
                            list_sensor_2_pro_title.add(jsonObject.getString("pro_title"));
                            list_sensor_3_pro_category.add(jsonObject.getString("pro_category"));
                            list_sensor_4_pro_image.add(jsonObject.getString("pro_image"));
                            list_sensor_5_pro_type.add(jsonObject.getString("pro_type"));
                            list_sensor_6_note.add(jsonObject.getString("pro_note"));
                            list_sensor_7_youtube.add(jsonObject.getString("pro_youtube"));


                        }else if(jsonObject.getString("pro_category").equals("TCode")){

                            list_tcode_1_pro_id.add(jsonObject.getString("pro_id"));
                            list_tcode_2_pro_title.add(jsonObject.getString("pro_title"));
                            list_tcode_3_pro_category.add(jsonObject.getString("pro_category"));
                            list_tcode_4_pro_image.add(jsonObject.getString("pro_image"));
                            list_tcode_5_pro_type.add(jsonObject.getString("pro_type"));
                            list_tcode_6_note.add(jsonObject.getString("pro_note"));
                            list_tcode_7_youtube.add(jsonObject.getString("pro_youtube"));

                        }else if(jsonObject.getString("pro_category").equals("Robotics")){

                            list_robotics_1_pro_id.add(jsonObject.getString("pro_id"));
                            list_robotics_2_pro_title.add(jsonObject.getString("pro_title"));
                            list_robotics_3_pro_category.add(jsonObject.getString("pro_category"));
                            list_robotics_4_pro_image.add(jsonObject.getString("pro_image"));
                            list_robotics_5_pro_type.add(jsonObject.getString("pro_type"));
                            list_robotics_6_note.add(jsonObject.getString("pro_note"));
                            list_robotics_7_youtube.add(jsonObject.getString("pro_youtube"));

                        }else if(jsonObject.getString("pro_category").equals("App")){

                            list_app_1_pro_id.add(jsonObject.getString("pro_id"));
                            list_app_2_pro_title.add(jsonObject.getString("pro_title"));
                            list_app_3_pro_category.add(jsonObject.getString("pro_category"));
                            list_app_4_pro_image.add(jsonObject.getString("pro_image"));
                            list_app_5_pro_type.add(jsonObject.getString("pro_type"));
                            list_app_6_note.add(jsonObject.getString("pro_note"));
                            list_app_7_youtube.add(jsonObject.getString("pro_youtube"));

                        }else if(jsonObject.getString("pro_category").equals("Courses")){

                            list_courses_1_pro_id.add(jsonObject.getString("pro_id"));
                            list_courses_2_pro_title.add(jsonObject.getString("pro_title"));
                            list_courses_3_pro_category.add(jsonObject.getString("pro_category"));
                            list_courses_4_pro_image.add(jsonObject.getString("pro_image"));
                            list_courses_5_pro_type.add(jsonObject.getString("pro_type"));
                            list_courses_6_note.add(jsonObject.getString("pro_note"));
                            list_courses_7_youtube.add(jsonObject.getString("pro_youtube"));

                        }
                    }

                    // After the loop, i equals the array length, so adapters are created only for
                    // a non-empty array. An array whose categories all go unmatched still creates
                    // five adapters with zero items.
                    if ( i != 0) {
                        adapterTcode = new AdapterTcode();
                        rv_tcode.setAdapter(adapterTcode);

                        adapterSensor = new AdapterSensor();
                        rv_sensor.setAdapter(adapterSensor);

                        adapterRobotics = new AdapterRobotics();
                        rv_robotics.setAdapter(adapterRobotics);


                        adapterApp = new AdapterApp();
                        rv_app.setAdapter(adapterApp);

                        adapterCourses = new AdapterCourses();
                        rv_courses.setAdapter(adapterCourses);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Server Error 3: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Server Error 4: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        requestQueue.add(req);
    }

    // Function to launch YouTube
    public  void watchYoutubeVideo(String id){
        // Tries the YouTube app first through its vnd.youtube scheme with the id. When no activity
        // handles that scheme, it falls back to the watch page in a browser. Callers pass ad_link
        // or the lookup's youtube value as the id.
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * Marks the project at pos, in the category named by st_pro_category, as type "0". It then
     * shows the whole type list in a toast and refreshes that category's adapter. This depends on
     * pos and st_pro_category having been set and on volleyGetProjectGroup having built the
     * adapters. A category name that matches no branch changes nothing.
     */
    public void update_coupon_code(){
        if(st_pro_category.equals("Courses")){
            list_courses_5_pro_type.set(pos, "0");
            Toast.makeText(this, ""+list_courses_5_pro_type, Toast.LENGTH_SHORT).show();
            adapterCourses.notifyDataSetChanged();
        }else if(st_pro_category.equals("Tcode")){
            list_tcode_5_pro_type.set(pos, "0");
            Toast.makeText(this, ""+list_tcode_5_pro_type, Toast.LENGTH_SHORT).show();
            adapterTcode.notifyDataSetChanged();
        }else if(st_pro_category.equals("Sensor")){
            list_sensor_5_pro_type.set(pos, "0");
            Toast.makeText(this, ""+list_sensor_5_pro_type, Toast.LENGTH_SHORT).show();
            adapterSensor.notifyDataSetChanged();
        }else if(st_pro_category.equals("Robotics")){
            list_robotics_5_pro_type.set(pos, "0");
            Toast.makeText(this, ""+list_robotics_5_pro_type, Toast.LENGTH_SHORT).show();
            adapterRobotics.notifyDataSetChanged();
        }else if(st_pro_category.equals("App")){
            list_app_5_pro_type.set(pos, "0");
            Toast.makeText(this, ""+list_app_5_pro_type, Toast.LENGTH_SHORT).show();
            adapterApp.notifyDataSetChanged();
        }
    }



    /**
     * Handles only IMMEDIATE_APP_UPDATE_REQ_CODE. A result of 0, the value of RESULT_CANCELED, is
     * reported as canceled, RESULT_OK as success, and any other code as failure, each toast
     * including the code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle the result of the in-app update flow
        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == 0) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Grid adapter over the fixed remote-control tiles. Positions never change, so the click
     * handler maps each index straight to an activity.
     */
    public class BluetoohListAdapter extends RecyclerView.Adapter<BluetoohListAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_bluetooth_iot_remote, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv_title.setText(list_bt_title.get(position));

            Glide.with(getApplicationContext())
                    .load(list_bt_image.get(position))
                    .thumbnail(0.1f)
                    .into(holder.iv_image);

            // Each bind replaces the listener, so the captured position always matches the tile
            // the recycled holder currently shows.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Index order follows list_bt_title: 0 and 1 are the console and voting
                    // screens, 2 to 9 are the IoT screens, and 10 to 18 are the Bluetooth ones.
                    // Index 12, the robot tile, opens BluetoothRemote1, while 11 opens
                    // BluetoothRemote. A position past 18 opens nothing.
                    if(position == 0){
                        Intent i = new Intent(getApplicationContext(), BluetoothEvConsole.class);
                        startActivity(i);
                    }else if(position == 1){
                        Intent i = new Intent(getApplicationContext(), BluetoothEVM.class);
                        startActivity(i);
                    }else if(position == 2){
                        Intent i = new Intent(getApplicationContext(), IOTMonitor.class);
                        startActivity(i);
                    }else if(position == 3){
                        Intent i = new Intent(getApplicationContext(), IOTMessage.class);
                        startActivity(i);
                    }else if(position == 4){
                        Intent i = new Intent(getApplicationContext(), IOTRemote.class);
                        startActivity(i);
                    }else if(position == 5){
                        Intent i = new Intent(getApplicationContext(), IOTLampControl.class);
                        startActivity(i);
                    }else if(position == 6){
                        Intent i = new Intent(getApplicationContext(), IOTFanControl.class);
                        startActivity(i);
                    }else if(position == 7){
                        Intent i = new Intent(getApplicationContext(), IOTBedHeight.class);
                        startActivity(i);
                    }else if(position == 8){
                        Intent i = new Intent(getApplicationContext(), IOTLiftControl.class);
                        startActivity(i);
                    }else if(position == 9){
                        Intent i = new Intent(getApplicationContext(), IOTFingerPrint.class);
                        startActivity(i);
                    }else if(position == 10){
                        Intent i = new Intent(getApplicationContext(), BluetoothMessage.class);
                        startActivity(i);
                    }else if(position == 11){
                        Intent i = new Intent(getApplicationContext(), BluetoothRemote.class);
                        startActivity(i);
                    }else if(position == 12){
                        Intent i = new Intent(getApplicationContext(), BluetoothRemote1.class);
                        startActivity(i);
                    }else if(position == 13){
                        Intent i = new Intent(getApplicationContext(), BluetoothVoice.class);
                        startActivity(i);
                    }else if(position == 14){
                        Intent i = new Intent(getApplicationContext(), BluetoothGesture.class);
                        startActivity(i);
                    }else if(position == 15){
                        Intent i = new Intent(getApplicationContext(), BluetoothLift.class);
                        startActivity(i);
                    }else if(position == 16){
                        Intent i = new Intent(getApplicationContext(), BluetoothBed.class);
                        startActivity(i);
                    }else if(position == 17){
                        Intent i = new Intent(getApplicationContext(), BluetoothLamp.class);
                        startActivity(i);
                    }else if(position == 18){
                        Intent i = new Intent(getApplicationContext(), BluetoothFan.class);
                        startActivity(i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the title list, so list_bt_image must hold at least as many
            // entries for the last tiles to bind.
            return list_bt_title.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title, tv_category;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);

            }
        }
    }

    /**
     * Row adapter for the TCode group. AdapterSensor, AdapterRobotics, AdapterApp and
     * AdapterCourses follow the same pattern over their own lists, and only AdapterCourses
     * inflates a different row layout.
     */
    public class AdapterTcode extends RecyclerView.Adapter<AdapterTcode.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_project_group, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Holders are recycled, so every optional view is hidden first and shown again below
            // only when this item qualifies. Otherwise a row could keep the icons or the label of
            // the item it showed before.
            holder.iv_note.setVisibility(View.GONE);
            holder.iv_youtube.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_coming_soon.setVisibility(View.GONE);

            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the picture chooses between two states. With both links under two
                    // characters, the row shows its "coming soon" label; otherwise the visible
                    // link icons replay the slide-up animation. A link of exactly two characters
                    // fails both this test and the display test below, which needs more than two,
                    // so it shows neither the label nor an icon.
                    if((list_tcode_6_note.get(position).length() < 2) && (list_tcode_7_youtube.get(position).length() < 2)){
                        holder.tv_coming_soon.setVisibility(View.VISIBLE);
                    }else{
                        if(holder.iv_youtube.getVisibility() == View.VISIBLE){
                            holder.iv_youtube.startAnimation(slide_up);
                        }
                        if(holder.iv_note.getVisibility() == View.VISIBLE){
                            holder.iv_note.startAnimation(slide_up);
                        }
                    }
                }
            });

            holder.iv_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    // Check if the intentUrl contains "http"
                    if (list_tcode_6_note.get(position).contains("http")) {
                        intentUrl = list_tcode_6_note.get(position); // Use the intentUrl as is
                    } else {
                        intentUrl = "https://" + list_tcode_6_note.get(position); // Prepend "https://" to the intentUrl
                    }

                    if(intentUrl.contains("learnhub.example")){
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(intentUrl));
                        startActivity(viewIntent);
                    }else{
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.iv_youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    // The video link is used as stored. It must contain "youtube" and is sent only
                    // to the YouTube app package.
                    intentUrl = list_tcode_7_youtube.get(position); // Use the intentUrl as is
                    if (intentUrl.contains("youtube")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(intentUrl));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } else {
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });



            // The icons appear for links longer than two characters; their listeners are already
            // attached above.
            if (list_tcode_6_note.get(position).length() > 2) {
                holder.iv_note.setVisibility(View.VISIBLE);
            }
            if (list_tcode_7_youtube.get(position).length()  > 2) {
                holder.iv_youtube.setVisibility(View.VISIBLE);
            }

            holder.tv_title.setText(list_tcode_2_pro_title.get(position));

            // An image name longer than two characters loads from the project images folder.
            // Shorter or empty names use one fixed sample picture, so a tile always has an image.
            if (list_tcode_4_pro_image.get(position).length() > 2) {
                String url = "https://learnhub.example/tinker_code/image_project/"+list_tcode_4_pro_image.get(position);

                Glide.with(getApplicationContext())
                        .load(url)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }else{
                String url1 = "https://learnhub.example/app_old/app_images/sample_2.jpg";

                Glide.with(getApplicationContext())
                        .load(url1)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }
        }

        @Override
        public int getItemCount() {
            // The item count comes from the id list; the other six TCode lists are read at the
            // same positions and must be at least as long.
            return list_tcode_1_pro_id.size();
        }

        /**
         * Caches the row's views once at creation, so binding does not search the layout each
         * time.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title;
            ImageView iv_lock, iv_youtube, iv_note;
            TextView tv_coming_soon;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_lock = itemView.findViewById(R.id.iv_lock);
                iv_youtube = itemView.findViewById(R.id.iv_youtube);
                iv_note = itemView.findViewById(R.id.iv_note);
                tv_coming_soon = itemView.findViewById(R.id.tv_coming_soon);
            }
        }
    }

    /**
     * Sensor row, bound the same way as the TCode row over the sensor lists; here the picture
     * listener is attached after the two link listeners.
     */
    public class AdapterSensor extends RecyclerView.Adapter<AdapterSensor.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_project_group, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.iv_note.setVisibility(View.GONE);
            holder.iv_youtube.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_coming_soon.setVisibility(View.GONE);


            holder.iv_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    // Check if the intentUrl contains "http"
                    if (list_sensor_6_note.get(position).contains("http")) {
                        intentUrl = list_sensor_6_note.get(position); // Use the intentUrl as is
                    } else {
                        intentUrl = "https://" + list_sensor_6_note.get(position); // Prepend "https://" to the intentUrl
                    }

                    // Same domain check as the TCode row: notes pointing anywhere else only raise
                    // the toast.
                    if(intentUrl.contains("learnhub.example")){
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(intentUrl));
                        startActivity(viewIntent);
                    }else{
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.iv_youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    intentUrl = list_sensor_7_youtube.get(position); // Use the intentUrl as is
                    if (intentUrl.contains("youtube")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(intentUrl));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } else {
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if((list_sensor_6_note.get(position).length() < 2) && (list_sensor_7_youtube.get(position).length() < 2)){
                        holder.tv_coming_soon.setVisibility(View.VISIBLE);
                    }else{
                        if(holder.iv_youtube.getVisibility() == View.VISIBLE){
                            holder.iv_youtube.startAnimation(slide_up);
                        }
                        if(holder.iv_note.getVisibility() == View.VISIBLE){
                            holder.iv_note.startAnimation(slide_up);
                        }
                    }
                }
            });


            // The link icons reappear only for links longer than two characters, matching the
            // picture tap test above.
            if (list_sensor_6_note.get(position).length() > 2) {
                holder.iv_note.setVisibility(View.VISIBLE);
            }
            if (list_sensor_7_youtube.get(position).length()  > 2) {
                holder.iv_youtube.setVisibility(View.VISIBLE);
            }

            holder.tv_title.setText(list_sensor_2_pro_title.get(position));

            if (list_sensor_4_pro_image.get(position).length() > 2) {
                String url = "https://learnhub.example/tinker_code/image_project/"+list_sensor_4_pro_image.get(position);

                Glide.with(getApplicationContext())
                        .load(url)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }else{
                String url1 = "https://learnhub.example/app_old/app_images/sample_2.jpg";

                Glide.with(getApplicationContext())
                        .load(url1)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }
        }

        @Override
        public int getItemCount() {
            return list_sensor_1_pro_id.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title;
            ImageView iv_lock, iv_youtube, iv_note;
            TextView tv_coming_soon;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_lock = itemView.findViewById(R.id.iv_lock);
                iv_youtube = itemView.findViewById(R.id.iv_youtube);
                iv_note = itemView.findViewById(R.id.iv_note);
                tv_coming_soon = itemView.findViewById(R.id.tv_coming_soon);
            }
        }
    }

    /**
     * Robotics row, bound the same way as the TCode row over the robotics lists.
     */
    public class AdapterRobotics extends RecyclerView.Adapter<AdapterRobotics.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_project_group, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.iv_note.setVisibility(View.GONE);
            holder.iv_youtube.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_coming_soon.setVisibility(View.GONE);

            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if((list_robotics_6_note.get(position).length() < 2) && (list_robotics_7_youtube.get(position).length() < 2)){
                        holder.tv_coming_soon.setVisibility(View.VISIBLE);
                    }else{
                        if(holder.iv_youtube.getVisibility() == View.VISIBLE){
                            holder.iv_youtube.startAnimation(slide_up);
                        }
                        if(holder.iv_note.getVisibility() == View.VISIBLE){
                            holder.iv_note.startAnimation(slide_up);
                        }
                    }
                }
            });

            holder.iv_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    // Check if the intentUrl contains "http"
                    if (list_robotics_6_note.get(position).contains("http")) {
                        intentUrl = list_robotics_6_note.get(position); // Use the intentUrl as is
                    } else {
                        intentUrl = "https://" + list_robotics_6_note.get(position); // Prepend "https://" to the intentUrl
                    }

                    if(intentUrl.contains("learnhub.example")){
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(intentUrl));
                        startActivity(viewIntent);
                    }else{
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.iv_youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    intentUrl = list_robotics_7_youtube.get(position); // Use the intentUrl as is
                    if (intentUrl.contains("youtube")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(intentUrl));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } else {
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });




            // Same visibility rule as the other rows: icons only for links longer than two
            // characters.
            if (list_robotics_6_note.get(position).length() > 2) {
                holder.iv_note.setVisibility(View.VISIBLE);
            }
            if (list_robotics_7_youtube.get(position).length() > 2) {
                holder.iv_youtube.setVisibility(View.VISIBLE);
            }


            holder.tv_title.setText(list_robotics_2_pro_title.get(position));

            if (list_robotics_4_pro_image.get(position).length() > 2) {
                String url = "https://learnhub.example/tinker_code/image_project/"+list_robotics_4_pro_image.get(position);

                Glide.with(getApplicationContext())
                        .load(url)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }else{
                String url1 = "https://learnhub.example/app_old/app_images/sample_2.jpg";

                Glide.with(getApplicationContext())
                        .load(url1)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }
        }

        @Override
        public int getItemCount() {
            return list_robotics_1_pro_id.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title;
            ImageView iv_lock, iv_youtube, iv_note;
            TextView tv_coming_soon;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_lock = itemView.findViewById(R.id.iv_lock);
                iv_youtube = itemView.findViewById(R.id.iv_youtube);
                iv_note = itemView.findViewById(R.id.iv_note);
                tv_coming_soon = itemView.findViewById(R.id.tv_coming_soon);
            }
        }
    }

    /**
     * App row, bound the same way as the TCode row over the app lists.
     */
    public class AdapterApp extends RecyclerView.Adapter<AdapterApp.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_project_group, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.iv_note.setVisibility(View.GONE);
            holder.iv_youtube.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_coming_soon.setVisibility(View.GONE);

            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if((list_app_6_note.get(position).length() < 2) && (list_app_7_youtube.get(position).length() < 2)){
                        holder.tv_coming_soon.setVisibility(View.VISIBLE);
                    }else{
                        if(holder.iv_youtube.getVisibility() == View.VISIBLE){
                            holder.iv_youtube.startAnimation(slide_up);
                        }
                        if(holder.iv_note.getVisibility() == View.VISIBLE){
                            holder.iv_note.startAnimation(slide_up);
                        }
                    }
                }
            });

            holder.iv_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    // Check if the intentUrl contains "http"
                    if (list_app_6_note.get(position).contains("http")) {
                        intentUrl = list_app_6_note.get(position); // Use the intentUrl as is
                    } else {
                        intentUrl = "https://" + list_app_6_note.get(position); // Prepend "https://" to the intentUrl
                    }

                    if(intentUrl.contains("learnhub.example")){
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(intentUrl));
                        startActivity(viewIntent);
                    }else{
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.iv_youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    intentUrl = list_app_7_youtube.get(position); // Use the intentUrl as is
                    if (intentUrl.contains("youtube")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(intentUrl));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } else {
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });



            // Same visibility rule as the other rows: icons only for links longer than two
            // characters.
            if (list_app_6_note.get(position).length() > 2) {
                holder.iv_note.setVisibility(View.VISIBLE);
            }
            if (list_app_7_youtube.get(position).length() > 2) {
                holder.iv_youtube.setVisibility(View.VISIBLE);
            }


            holder.tv_title.setText(list_app_2_pro_title.get(position));

            if (list_app_4_pro_image.get(position).length() > 2) {
                String url = "https://learnhub.example/tinker_code/image_project/"+list_app_4_pro_image.get(position);

                Glide.with(getApplicationContext())
                        .load(url)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }else{
                String url1 = "https://learnhub.example/app_old/app_images/sample_2.jpg";

                Glide.with(getApplicationContext())
                        .load(url1)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }
        }

        @Override
        public int getItemCount() {
            return list_app_1_pro_id.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title;
            ImageView iv_lock, iv_youtube, iv_note;
            TextView tv_coming_soon;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_lock = itemView.findViewById(R.id.iv_lock);
                iv_youtube = itemView.findViewById(R.id.iv_youtube);
                iv_note = itemView.findViewById(R.id.iv_note);
                tv_coming_soon = itemView.findViewById(R.id.tv_coming_soon);
            }
        }
    }

    /**
     * Courses row, bound like the others over the courses lists but inflating row_project_group_2.
     * That layout must contain the same six ids the holder looks up.
     */
    public class AdapterCourses extends RecyclerView.Adapter<AdapterCourses.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.row_project_group_2, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(v);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.iv_note.setVisibility(View.GONE);
            holder.iv_youtube.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            holder.tv_coming_soon.setVisibility(View.GONE);

            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if((list_courses_6_note.get(position).length() < 2) && (list_courses_7_youtube.get(position).length() < 2)){
                        holder.tv_coming_soon.setVisibility(View.VISIBLE);
                    }else{
                        if(holder.iv_youtube.getVisibility() == View.VISIBLE){
                            holder.iv_youtube.startAnimation(slide_up);
                        }
                        if(holder.iv_note.getVisibility() == View.VISIBLE){
                            holder.iv_note.startAnimation(slide_up);
                        }
                    }
                }
            });

            holder.iv_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    // Check if the intentUrl contains "http"
                    if (list_courses_6_note.get(position).contains("http")) {
                        intentUrl = list_courses_6_note.get(position); // Use the intentUrl as is
                    } else {
                        intentUrl = "https://" + list_courses_6_note.get(position); // Prepend "https://" to the intentUrl
                    }

                    if(intentUrl.contains("learnhub.example")){
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(intentUrl));
                        startActivity(viewIntent);
                    }else{
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });


            holder.iv_youtube.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String intentUrl;
                    intentUrl = list_courses_7_youtube.get(position); // Use the intentUrl as is
                    if (intentUrl.contains("youtube")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(intentUrl));
                        intent.setPackage("com.google.android.youtube");
                        startActivity(intent);
                    } else {
                        Toast.makeText(AppHome.this, "Sorry! Technical issue in loading content",Toast.LENGTH_SHORT).show();
                    }
                }
            });




            // Same visibility rule as the other rows: icons only for links longer than two
            // characters.
            if (list_courses_6_note.get(position).length() > 2) {
                holder.iv_note.setVisibility(View.VISIBLE);
            }
            if (list_courses_7_youtube.get(position).length() > 2) {
                holder.iv_youtube.setVisibility(View.VISIBLE);
            }


            holder.tv_title.setText(list_courses_2_pro_title.get(position));

            if (list_courses_4_pro_image.get(position).length() > 2) {
                String url = "https://learnhub.example/tinker_code/image_project/"+list_courses_4_pro_image.get(position);

                Glide.with(getApplicationContext())
                        .load(url)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }else{
                String url1 = "https://learnhub.example/app_old/app_images/sample_2.jpg";

                Glide.with(getApplicationContext())
                        .load(url1)
                        .thumbnail(0.1f)
                        .into(holder.iv_image);
            }
        }

        @Override
        public int getItemCount() {
            return list_courses_1_pro_id.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView iv_image;
            public TextView tv_title;
            ImageView iv_lock, iv_youtube, iv_note;
            TextView tv_coming_soon;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv_image = itemView.findViewById(R.id.iv_image);
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_lock = itemView.findViewById(R.id.iv_lock);
                iv_youtube = itemView.findViewById(R.id.iv_youtube);
                iv_note = itemView.findViewById(R.id.iv_note);
                tv_coming_soon = itemView.findViewById(R.id.tv_coming_soon);
            }
        }
    }

    /**
     * Re-reads the stored credentials into the fields, refreshes the user label, and returns true
     * only when the stored uid is "0", empty (as after a sign-out) or not stored. The cards use it
     * as a second check after their own test of the in-memory uid.
     */
    public boolean is_signed_out(){
        boolean auth_proceed = false;
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "0");
        st_ad_id = sp.getString("st_ad_id", "");
        st_admin = sp.getString("st_admin", "0");
        tv_user.setText("User ID: " + st_uid);

        if (st_uid.equals("0") || st_uid.isEmpty()) {
            // The toast echoes the stored mail and uid, so the values that caused the signed-out
            // result are visible on screen.
            Toast.makeText(this, "ERROR1\nMail: "+sp.getString("st_mail", "")+"\nUID:"+sp.getString("st_uid", "0"), Toast.LENGTH_LONG).show();
            auth_proceed = true;
        } else {
            Toast.makeText(this, "Signed In", Toast.LENGTH_SHORT).show();
            auth_proceed = false;
        }
        return auth_proceed;
    }

    /**
     * Request code passed with the notification permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_POST_NOTIFICATIONS = 1;

    /**
     * Records whether this activity last scheduled the worker (true) or cancelled it (false).
     */
    private boolean isNotificationEnabled;
    private static final String PREFS_NAME = "AdNotificationPrefs";
    private static final String PREFS_KEY_NOTIFICATION = "notifications_enabled";

    /**
     * Hands scheduling to ApiScheduler.scheduleApiCheck and records the state. Its callers in this
     * class are onCreate and the permission callback.
     */
    private void scheduleNotificationWorker() {
        // Schedule the notification worker
        ApiScheduler.scheduleApiCheck(this);
        isNotificationEnabled = true;
    }

    private void cancelNotificationWorker() {
        // Cancel the notification worker
        WorkManager.getInstance(this).cancelUniqueWork("ApiCheck9PMWork");
        isNotificationEnabled = false; // Update the isNotificationEnabled variable
    }

    /**
     * Schedules the worker only for this class's request code, and only when the first result is a
     * grant. An empty result array, which Android delivers when the request is interrupted,
     * schedules nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS) {
            // Check if the permission is granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, schedule the notification worker
                scheduleNotificationWorker();
            }
        }
    }

    /**
     * Posts one record built from shared fields, then acts on the reply. getParams runs when
     * Volley builds the body, so it sends the field values of that moment. A reply counts as
     * success when its "error" string is empty. The branch then depends on ad_click and st_type as
     * they stand when the reply arrives, so a second submission before the first reply changes how
     * the first reply is handled.
     */
    public void volleyAssignment() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_assignment,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                if(!ad_click){
                                    Toast.makeText(AppHome.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                    ll_share_idea.setVisibility(View.GONE);

                                    // A magic-code share offers a chat, in WhatsApp or WhatsApp
                                    // Business, to the typed number carrying the code's share
                                    // text. An idea goes to the team number through the
                                    // one-argument sendWhatsApp, built from the form fields.
                                    if(st_type.equals("Magic_code")){
                                        sendWhatsApp(st_phone, st_magic_share);
                                    }else{
                                        sendWhatsApp();
                                    }
                                }else{
                                    ad_layout.setVisibility(View.GONE);

                                    // The ad target depends on the link type. "1" treats ad_link
                                    // as a video id for watchYoutubeVideo; "2" opens it in a
                                    // browser; "3" opens the business list; "4" offers a chat
                                    // carrying ad_message to a fixed number; "5" opens the idea
                                    // form. Any other value only closes the ad.
                                    if(ad_link_type.equals("1")){
                                        watchYoutubeVideo(ad_link);
                                    }else if(ad_link_type.equals("2")){
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad_link));
                                        startActivity(browserIntent);
                                    }else if(ad_link_type.equals("3")){
                                        Intent intent = new Intent(AppHome.this, BusinessListActivity.class);
                                        startActivity(intent);
                                    }else if(ad_link_type.equals("4")){
                                        sendWhatsApp("+910000000001",ad_message);
                                    }else if(ad_link_type.equals("5")){
                                        ll_share_idea.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // An error reply still sends an ad click to its target. For other
                                // submissions, the toast is the only result and the form stays
                                // open.
                                Toast.makeText(AppHome.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                                if(ad_click){
                                    ad_layout.setVisibility(View.GONE);

                                    if(ad_link_type.equals("1")){
                                        watchYoutubeVideo(ad_link);
                                    }else if(ad_link_type.equals("2")){
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad_link));
                                        startActivity(browserIntent);
                                    }else if(ad_link_type.equals("3")){
                                        Intent intent = new Intent(AppHome.this, BusinessListActivity.class);
                                        startActivity(intent);
                                    }else if(ad_link_type.equals("4")){
                                        sendWhatsApp("+910000000001",ad_message);
                                    }else if(ad_link_type.equals("5")){
                                        ll_share_idea.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON gets the same ad handling, so the three copies of
                            // this dispatch must be kept in step.
                            Toast.makeText(AppHome.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                            if(ad_click){
                                ad_layout.setVisibility(View.GONE);

                                if(ad_link_type.equals("1")){
                                    watchYoutubeVideo(ad_link);
                                }else if(ad_link_type.equals("2")){
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad_link));
                                    startActivity(browserIntent);
                                }else if(ad_link_type.equals("3")){
                                    Intent intent = new Intent(AppHome.this, BusinessListActivity.class);
                                    startActivity(intent);
                                }else if(ad_link_type.equals("4")){
                                    sendWhatsApp("+910000000001",ad_message);
                                }else if(ad_link_type.equals("5")){
                                    ll_share_idea.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network failure hides the spinner and shows the error text. None of the
                    // branches above runs, so an ad click stays on the ad and a form stays open.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(AppHome.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            // The description travels as p_title and the submission type as p_id. Name, school,
            // class, phone, city and state carry the last values saved or typed, even for ad
            // clicks.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("u_id", st_uid);
                params.put("name", st_name);
                params.put("school", st_school);
                params.put("class", st_class);
                params.put("phone", st_phone);
                params.put("city", st_city);
                params.put("state", st_state);
                params.put("p_title", st_description);
                params.put("p_id", st_type);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Registers the typed school code for the current uid. Only after the server returns an empty
     * "error" is the code saved to preferences and the learning space opened at level "1". On an
     * error reply or bad JSON, the panel stays open for another try.
     */
    public void volleyRegisterSchoolID() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_school_id,
                new Response.Listener<String>() {
                    JSONObject res = null;
                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(AppHome.this, res.getString("success"), Toast.LENGTH_SHORT).show();

                                et = sp.edit();
                                et.putString("st_school_id", st_school_id);
                                et.commit();

                                ll_school_id.setVisibility(View.GONE);
                                Intent i = new Intent(AppHome.this, ActivityLearning.class);
                                i.putExtra("level","1");
                                startActivity(i);

                            } else {
                                Toast.makeText(AppHome.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(AppHome.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(AppHome.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("u_id", st_uid);
                params.put("school_id", st_school_id);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Asks the server for the user's API key by uid. On success, the panel shows the key, the
     * usage as "usage / limit" (usage 12 and limit 100 give "12 / 100"), and the renewal type,
     * where "0" means one time and any other value means daily. Every kind of failure hides the
     * panel, which puts cv_unlock_api back into fetch mode.
     */
    public void volleyCreateAPI() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_create_api,
                new Response.Listener<String>() {
                    JSONObject res = null;
                    @Override
                    public void onResponse(String ServerResponse) {
                        // The label changes before parsing, and success then replaces it with the
                        // renewal prompt, so a failed reply leaves "View My API" showing.
                        tv_renew.setText("View My API");

                        progress_gif.setVisibility(View.GONE);

                        try {
                            res = new JSONObject(ServerResponse);
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(AppHome.this, res.getString("api_key"), Toast.LENGTH_SHORT).show();
                                tv_api_key.setText(res.getString("api_key"));
                                tv_api_usage.setText(""+res.getString("api_usage")+" / "+res.getString("api_limit"));

                                if(res.getString("api_type").equals("0")){
                                    tv_api_type.setText("API renewal type: (One time)");
                                }else{
                                    tv_api_type.setText("API renewal type: (Daily renewal)");
                                }
                                ll_api_key.setVisibility(View.VISIBLE);
                                tv_renew.setText("Contact Admin to Renew My API Key");
                            } else {
                                Toast.makeText(AppHome.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                                ll_api_key.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            Toast.makeText(AppHome.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                            ll_api_key.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        ll_api_key.setVisibility(View.GONE);
                        Toast.makeText(AppHome.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("u_id", st_uid);
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Fills and opens the result panel from the st_magic_* fields. Each action starts disabled and
     * is enabled only when its value is non-empty. The listeners are reattached on every call and
     * read the fields at click time, so they act on the latest lookup.
     */
    void open_magic_downloader(){
        magic_share.setEnabled(false);
        magic_download.setEnabled(false);
        magic_weblink.setEnabled(false);
        magic_youtube.setEnabled(false);

        magic_title.setText(st_magic_title);

        if((!st_magic_weblink.isEmpty()) || (st_magic_weblink.length() > 2)){
            magic_weblink.setEnabled(true);
        }

        if((!st_magic_download.isEmpty()) || (st_magic_download.length() > 2)){
            magic_download.setEnabled(true);
        }

        if((!st_magic_youtube.isEmpty()) || (st_magic_youtube.length() > 2)){
            magic_youtube.setEnabled(true);
        }

        if((!st_magic_share.isEmpty()) || (st_magic_share.length() > 2)){
            magic_share.setEnabled(true);
        }

        ll_magic_code.setVisibility(View.VISIBLE);

        magic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_magic_code.setVisibility(View.GONE);
            }
        });

        magic_weblink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Create an intent with the URL of the website to navigate to
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(st_magic_weblink));
                // Start the browser activity by calling startActivity()
                startActivity(browserIntent);
            }
        });

        magic_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(st_magic_download));
                startActivity(browserIntent);
            }
        });

        magic_youtube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchYoutubeVideo(st_magic_youtube);
            }
        });

        magic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a WhatsApp number of at least ten characters after trimming. The
                // code becomes the description and the type becomes "Magic_code", so
                // volleyAssignment records the share and, on success, offers a chat to that number
                // carrying the share text.
                st_phone = et_magic_phone.getText().toString().trim();
                if(st_phone.length() >= 10){
                    st_description = st_magic_code;
                    st_type = "Magic_code";
                    ad_click = false;
                    try {
                        volleyAssignment();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }else{
                    et_magic_phone.setError("Enter Valid WhatsApp Number");
                }
            }
        });
    }

    /**
     * Builds the idea text from the form fields and encodes it as a whole, so line breaks and
     * spaces survive in the query. The chat always targets the team number.
     */
    public void sendWhatsApp(){
        String mobileNumber = "+"+WHATSAPP_NUMBER;
        String message = Uri.encode("Hello LearnHub Teacher, \nI'am "+st_name+"\nSchool : "+st_school+"\nClass : "+st_class+"\n\nHere I'm sharing My Project Idea!.\nProject idea : "+st_description);

        boolean installed = true;
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + message));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the user pick the consumer or the business app. Both buttons build the same link with
     * the message encoded; the first leaves the choice of app to the system, and the second pins
     * the business package.
     */
    public void sendWhatsApp(String mobileNumber, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose App")
                .setMessage("Which app would you like to use?")
                .setPositiveButton("WhatsApp", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(message)));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("WhatsApp Business", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(message)));
                        intent.setPackage("com.whatsapp.w4b"); // Set the package name of WhatsApp Business app
                        startActivity(intent);
                    }
                });

        builder.show();
    }

    /**
     * Uniform pick from min to max inclusive: nextInt(max - min + 1) returns 0 through max - min,
     * and min is then added. With min 0 and max 2, the result is 0, 1 or 2. max must not be below
     * min, because nextInt rejects a bound of zero or less.
     */
    public int getRandomNumber(int min, int max) {
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * Online when the mobile or the Wi-Fi network reports CONNECTED. A network type the device
     * lacks, for which getNetworkInfo returns null, counts as not connected.
     */
    public boolean internet_state(){
        boolean currentInternetStatus = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED) || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {
                currentInternetStatus = true;
            } else {
                currentInternetStatus = false;
            }
            return currentInternetStatus;
        } catch (NullPointerException e) {
            return currentInternetStatus;
        }
    }

    /**
     * Request code compared in onActivityResult; as a static constant, it is usable there even
     * though it is declared last.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;

}
