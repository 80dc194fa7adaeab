/*
 * Signs the user in with a Google account or as a guest, then decides which screen comes next. A
 * Google sign-in intent is launched with a request code, and its result is read back in
 * onActivityResult. The account email is then posted to the backend check_mail endpoint. When the
 * server's error field is empty, the returned uid and the email are written to the "credential"
 * preferences and the home screen opens; otherwise the email is handed to the registration screen.
 * The guest button skips the server and stores uid "0".
 */
package com.fennenia.fennenia;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLogin extends AppCompatActivity {

    // SignIn With Google Stuffs
    GoogleSignInClient gsc;
    GoogleSignInOptions gso;
    /**
     * Request code that ties the sign-in result back to onActivityResult; results carrying any
     * other code are not handled there.
     */
    private static final int RC_SIGN_IN = 123;

    CardView iv_google,iv_guest,cv_google;
    // Shared preferences
    SharedPreferences sp;
    SharedPreferences.Editor et;
    // Volley Stuffs
    RequestQueue requestQueue;
    // ProgressDialog
    private ProgressDialog pDialog;

    //Animation
    Animation slide_up,slide_down;
    /**
     * Filled from the signed-in account and the server reply. They start empty, so the guest path
     * normally stores an empty email.
     */
    String st_name="",st_mail="",st_uid="";

    String url_check_mail="https://backend.example/code/user/check_mail.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_login);

        requestQueue= Volley.newRequestQueue(this);
        iv_google=(CardView) findViewById(R.id.iv_google);
        cv_google=(CardView) findViewById(R.id.cv_google);
        iv_guest=(CardView) findViewById(R.id.iv_guest);

        // Same preferences file the splash and register screens read; the st_uid and st_mail keys
        // written here decide whether the splash skips login on the next launch.
        sp=getSharedPreferences("credential",MODE_PRIVATE);

        slide_up= AnimationUtils.loadAnimation(this,R.anim.slide_up);
        slide_down= AnimationUtils.loadAnimation(this,R.anim.slide_right_fast);
        cv_google.startAnimation(slide_up);

        // SignIn with Google Stuff

        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Email is requested explicitly because it is the only account value sent to the backend.
        gsc = GoogleSignIn.getClient(this,gso);

        iv_guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),AppHome.class);
                et=sp.edit();
                // Guest sessions get uid "0". Since st_mail is normally still empty here, the
                // splash check (email longer than one character) fails on the next launch and the
                // user lands back on this screen.
                et.putString("st_uid","0");
                et.putString("st_mail",st_mail);
                // commit writes synchronously, so the values are on disk before the next activity
                // reads them.
                et.commit();
                startActivity(i);
                // Finishing keeps login off the back stack, so Back from home does not return
                // here.
                finish();
            }
        });

        iv_google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }
    private void signIn(){
        Intent signInIntent = gsc.getSignInIntent();
        startActivityForResult(signInIntent,RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only the Google sign-in result is handled here.
        if(requestCode==RC_SIGN_IN){
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult rethrows a failed sign-in as ApiException, which only shows a toast and
            // leaves the user on this screen to try again.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            st_name=account.getDisplayName();
            st_mail=account.getEmail();

            // An email of zero or one character is treated as no account chosen and sends the user
            // back through the splash screen.
            if(st_mail.length()>1){
                volleyCheckMail();
            }else{
                Toast.makeText(this, "Sorry!! Error choosing G-Mail account, Try again", Toast.LENGTH_SHORT).show();
                Intent i=new Intent(this,AppSplashActivity.class);
                startActivity(i);
                finish();
            }
        }catch (ApiException e){
            Toast.makeText(this, "Sign-In Failed", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts st_mail as a form field and routes on the reply: an empty error string means a known
     * user, anything else means a new one. Example: a reply of error "" and uid "42" stores uid 42
     * and opens home.
     */
    public void volleyCheckMail() throws JSONException {
        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Activating user account");
        pDialog.show();

        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_check_mail, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                // Dismissed before parsing, so the dialog does not stay up when the reply is
                // malformed.
                pDialog.dismiss();
                try {
                    res=new JSONObject(ServerResponse);
                    // getString throws JSONException for a missing key, which lands in the JSON
                    // Error toast rather than in either branch.
                    if(res.getString("error").length()==0)
                    {
                        Toast.makeText(AppLogin.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                        st_uid=res.getString("uid");

                        et=sp.edit();
                        et.putString("st_uid",st_uid);
                        et.putString("st_mail",st_mail);
                        et.commit();

                        Intent i=new Intent(getApplicationContext(),AppHome.class);
                        startActivity(i);
                        finish();
                    }
                    else
                    {
                        Toast.makeText(AppLogin.this, "New User : "+res.getString("error"), Toast.LENGTH_SHORT).show();
                        // The email travels as an extra because the register screen reads it from
                        // its intent, not from preferences.
                        Intent i=new Intent(getApplicationContext(),AppRegister.class);
                        i.putExtra("st_mail",st_mail);
                        startActivity(i);
                        finish();
                    }

                } catch (JSONException e) {
                    Toast.makeText(AppLogin.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or HTTP failures only show the error; the user stays here and can tap
                // Google again.
                pDialog.dismiss();
                Toast.makeText(AppLogin.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // getParams runs when Volley builds the request body, so it sends whatever st_mail
                // holds at that moment.
                Map<String, String> params = new HashMap<>();

                params.put("st_mail",st_mail);


                return params;
            }
        };
        requestQueue.add(stringRequest);
    }

}
