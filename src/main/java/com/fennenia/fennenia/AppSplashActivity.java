/*
 * Shows the animated splash, then after three seconds routes the user based on stored login state
 * and connectivity. The email and uid stored in the "credential" preferences decide between the
 * home and login screens. A failed connectivity check sends the user to the no-internet screen
 * instead. volleyCheckVersion fetches the user's record by email, writes their uid and a role code
 * to the same preferences, and then either reruns the delayed routing or opens home.
 */
package com.fennenia.fennenia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSplashActivity extends AppCompatActivity {

    //Shared Preferences
    SharedPreferences sp;
    SharedPreferences.Editor et;
    // Volley Stuffs
    RequestQueue requestQueue;

    ImageView iv_icon;
    Animation slide_up,slide_down;
    LinearLayout ll_logo;
    FrameLayout ll_parent;

    int versionCode=-1;
    String st_current_version="",st_mail="",st_uid="",jsonResponse="";
    /**
     * Computed once in onCreate and read later by the delayed routing, so preferences changed
     * after onCreate do not affect this launch's choice.
     */
    boolean mail_stored=true;
    String st_admin="";
    String url_get_app_version="https://backend.example/code/get_user_status.php";
    String st_app_version="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must be called before setContentView; calling it afterwards makes the
        // window throw.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_splash_activity);

        requestQueue= Volley.newRequestQueue(this);
        sp=getSharedPreferences("credential",MODE_PRIVATE);

        st_mail=sp.getString("st_mail","");
        st_uid=sp.getString("st_uid","");

        iv_icon=(ImageView) findViewById(R.id.iv_icon);
        ll_logo=(LinearLayout) findViewById(R.id.ll_logo);
        ll_parent=(FrameLayout) findViewById(R.id.ll_parent);

        slide_up= AnimationUtils.loadAnimation(this,R.anim.slide_up);
        slide_down= AnimationUtils.loadAnimation(this,R.anim.slide_right_fast);

        // setAnimation only attaches the animation, which starts when the view is next drawn,
        // whereas startAnimation below starts it immediately.
        ll_logo.setAnimation(slide_down);
        iv_icon.setVisibility(View.INVISIBLE);

        iv_icon.setVisibility(View.VISIBLE);
        iv_icon.startAnimation(slide_up);

        //Check if mail id and uid are stored locally
        if (st_mail.length() > 1 && st_uid.length()>0) {
            mail_stored=true;
        }else{
            mail_stored=false;
        }

        runHandler();
    }

    /**
     * Each call posts a fresh 3000 ms delayed task on the main thread. Connectivity is checked
     * when the task fires, not when it is posted.
     */
    public void runHandler(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(internet_state()){
                    Intent intent;
                    if(mail_stored){
                        intent = new Intent(AppSplashActivity.this,AppHome.class);
                    }else{
                        intent = new Intent(AppSplashActivity.this,AppLogin.class);
                    }
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(AppSplashActivity.this,AppNoInternet.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 3000);
    }

    /**
     * GETs a JSON array for the email, which is URL-encoded so characters such as + and @ survive
     * the query string. For each object, u_id overwrites st_uid and user_type maps to an st_admin
     * code: admin 1, block 0, teacher 2, marketing 3, anything else 9.
     */
    public void volleyCheckVersion() throws JSONException {
        JsonArrayRequest req = new JsonArrayRequest(url_get_app_version+"?email="+Uri.encode(st_mail),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Parsing json array response
                            // loop through each json object
                            jsonResponse = "";
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject obj = (JSONObject) response.get(i);

                                st_app_version="0";
                                // Each element is committed separately, so when the array holds
                                // several objects, the last one's uid and role win.
                                et=sp.edit();
                                et.putString("st_uid",obj.getString("u_id"));

                                if(obj.getString("user_type").equals("admin")){
                                    et.putString("st_admin","1");
                                    st_admin="1";
                                    Toast.makeText(AppSplashActivity.this, "You are Admin", Toast.LENGTH_SHORT).show();
                                }else if(obj.getString("user_type").equals("block")){
                                    et.putString("st_admin","0");
                                }else if(obj.getString("user_type").equals("teacher")){
                                    et.putString("st_admin","2");
                                    Toast.makeText(AppSplashActivity.this, "Teacher Login", Toast.LENGTH_SHORT).show();
                                }else if(obj.getString("user_type").equals("marketing")){
                                    et.putString("st_admin","3");
                                    Toast.makeText(AppSplashActivity.this, "Employee Login", Toast.LENGTH_SHORT).show();
                                }else{
                                    et.putString("st_admin","9");
                                    Toast.makeText(AppSplashActivity.this, "Student login", Toast.LENGTH_SHORT).show();
                                }
                                et.commit();
                            }
                            // A version of "0", or one equal to st_current_version, reruns the
                            // delayed routing; any other value opens home directly.
                            if(st_app_version.equals("0")){
                                runHandler();
                            }else if(st_current_version.equals(st_app_version)){
                                runHandler();
                            }else{
                                Intent i=new Intent(getApplicationContext(),AppHome.class);
                                startActivity(i);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),
                                    "Error: " + e.getMessage(),
                                    Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only show the error message; no routing starts from here.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Adding request to volley request queue
        requestQueue.add(req);
    }
    // Check Internet Connectivity
    public boolean internet_state(){

        // Reports offline only when mobile and wifi are each either absent or not CONNECTED.
        // Example: wifi CONNECTED with no mobile network info gives true.
        boolean connected = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // offline unless mobile or wifi is connected
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED) && (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {
                connected = false;
            }
            return connected;
        }catch(NullPointerException e){
            // A NullPointerException, such as from a null ConnectivityManager, is treated as
            // online, so routing goes ahead to home or login rather than the no-internet screen.
            return true;
        }

    }
}
