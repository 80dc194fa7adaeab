/*
 * Collects profile details for a user whose email the backend did not recognise, and registers
 * them. The email arrives as an intent extra from the login screen and is shown in the form;
 * tapping it offers to sign out of Google and return to login to pick another account. The
 * register button checks the fields in order, stopping at the first failure, then posts all fields
 * to the register endpoint. When the reply's error field is empty, the uid and a few profile
 * values are saved to the "credential" preferences and the home screen opens.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRegister extends AppCompatActivity {
    // Shared preferences
    SharedPreferences sp;
    SharedPreferences.Editor et;
    RequestQueue requestQueue;
    //Progress Dialog
    private ProgressDialog pDialog;

    Button bt_register;
    TextInputEditText et_mail,et_name,et_phone,et_ref,et_city,et_school,et_country,et_class;
    /**
     * Form values are copied here on each register tap, so getParams, which runs later when the
     * request is sent, reads the same values that passed the checks.
     */
    String st_mail="",st_name="",st_phone="",st_ref="",st_uid="",st_city="",st_country="",st_school="",st_class="";
    GoogleSignInOptions gso;
    GoogleSignInClient gsc;

    String url_register="https://backend.example/code/user/register.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_register);

        requestQueue= Volley.newRequestQueue(this);
        sp=getSharedPreferences("credential",MODE_PRIVATE);

        // Set by the login screen. This is the only source of the email: it is displayed in the
        // form, but the field's text is never read back.
        st_mail=getIntent().getStringExtra("st_mail");

        bt_register=(Button) findViewById(R.id.bt_register);
        et_mail=(TextInputEditText) findViewById(R.id.et_email);
        et_name=(TextInputEditText) findViewById(R.id.et_name);
        et_phone=(TextInputEditText) findViewById(R.id.et_phone);
        et_ref=(TextInputEditText) findViewById(R.id.et_ref);
        et_school=(TextInputEditText) findViewById(R.id.et_school);
        et_city=(TextInputEditText) findViewById(R.id.et_city);
        et_country=(TextInputEditText) findViewById(R.id.et_country);
        et_class=(TextInputEditText) findViewById(R.id.et_class);

        et_mail.setText(st_mail);

        // SignIn with Google Stuff

        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // The client is needed so signOut can end the Google session when the user wants a
        // different account.
        gsc = GoogleSignIn.getClient(this,gso);

        GoogleSignIn.getLastSignedInAccount(this);

        et_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder=new AlertDialog.Builder(AppRegister.this);
                // Not cancelable, so the user must choose Yes or No explicitly.
                builder.setCancelable(false);
                builder.setMessage("Do you want to change G-Mail account?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signOut();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert=builder.create();
                alert.show();
            }
        });

        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is trimmed first, so the length checks below ignore leading and
                // trailing spaces.
                st_name=et_name.getText().toString().trim();
                st_phone=et_phone.getText().toString().trim();
                st_ref=et_ref.getText().toString().trim();
                st_city=et_city.getText().toString().trim();
                st_school=et_school.getText().toString().trim();
                st_country=et_country.getText().toString().trim();
                st_class=et_class.getText().toString().trim();

                // Checks run in this order, and only the first failing field gets an error.
                // Example: name "Al" (2 chars) fails; phone "98765" (5 chars) fails because 10 to
                // 12 characters are required. Referral and class are not checked at all.
                if(st_name.length()<=2){
                    et_name.setError("Enter valid name");
                }else if(st_phone.length()<10 || st_phone.length()>12){
                    et_phone.setError("Enter valid phone number");
                }else if(st_school.length()<3){
                    et_school.setError("Enter valid School name");
                }else if(st_city.length()<3){
                    et_city.setError("Enter valid City name");
                }else if(st_country.length()<3){
                    et_country.setError("Enter valid Country name");
                }else{
                    try {
                        volleyRegister();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Clears the stored email and uid once the Google sign-out task finishes, then reopens login.
     * The completion callback runs whether the sign-out succeeded or failed.
     */
    public void signOut(){
        gsc.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                et=sp.edit();
                et.putString("st_mail","");
                et.putString("st_uid","");
                et.commit();

                Intent i=new Intent(AppRegister.this,AppLogin.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Posts all eight form values as form fields. An empty error string in the reply means
     * success; any other error text is toasted, and the form stays open for correction.
     */
    public void volleyRegister() throws JSONException {

        pDialog=new ProgressDialog(this);
        pDialog.setMessage("Activating user account");
        pDialog.show();

        StringRequest stringRequest =new StringRequest(Request.Method.POST, url_register, new Response.Listener<String>() {
            JSONObject res = null;
            @Override
            public void onResponse(String ServerResponse) {
                // Dismissed first, so a malformed reply cannot leave the dialog showing.
                pDialog.dismiss();
                try {
                    res=new JSONObject(ServerResponse);
                    if(res.getString("error").length()==0)
                    {
                        Toast.makeText(AppRegister.this, res.getString("success")+"\n UID : "+res.getString("uid"), Toast.LENGTH_SHORT).show();
                        st_uid=res.getString("uid");

                        et=sp.edit();
                        et.putString("st_mail",st_mail);
                        et.putString("st_uid",st_uid);
                        // The referral value is saved under the key st_school_id. Phone, city,
                        // country and class go to the server but are not stored locally.
                        et.putString("st_school_id",st_ref);
                        et.putString("st_name",st_name);
                        et.putString("st_school",st_school);
                        et.commit();

                        Intent i=new Intent(getApplicationContext(),AppHome.class);
                        startActivity(i);
                        finish();
                    }
                    else
                    {
                        Toast.makeText(AppRegister.this, "Error : "+res.getString("error"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // Also reached when the reply lacks an error, success or uid key, because
                    // getString throws for a missing key.
                    Toast.makeText(AppRegister.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pDialog.dismiss();
                Toast.makeText(AppRegister.this, volleyError.toString(), Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Built at send time from the fields captured by the register tap.
                Map<String, String> params = new HashMap<>();

                params.put("st_mail",st_mail);
                params.put("st_name",st_name);
                params.put("st_phone",st_phone);
                params.put("st_ref",st_ref);
                params.put("st_city",st_city);
                params.put("st_country",st_country);
                params.put("st_school",st_school);
                params.put("st_class",st_class);

                return params;
            }
        };
        RequestQueue requestQueue= this.requestQueue;
        requestQueue.add(stringRequest);
    }
}
