/*
 * Collects a learner's profile on a form and posts it with Volley to a registration endpoint, then
 * stores the user id that comes back. The email field is not typed in: it is filled from the
 * "credential" SharedPreferences, and tapping it offers a Google sign-out that blanks the stored
 * mail and uid and returns to AppLogin. The register button reads and trims the fields and checks
 * their lengths. Once they pass, volleyRegister shows a progress dialog and sends the fields as
 * POST parameters. If the response's "error" string is empty, it saves the mail, uid and referral
 * code and opens ActivityLearningSpace. The st_ fields are shared state: the click handler fills
 * them before the request's getParams reads them.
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

import androidx.annotation.NonNull;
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

public class ActivityLearningRegister extends AppCompatActivity
{
    /**
     * The "credential" preferences hold st_mail, st_uid and st_school_id; they are read in
     * onCreate and written both after sign-out and after a successful registration.
     */
    SharedPreferences sp;
    SharedPreferences.Editor et;


    RequestQueue requestQueue;
    TextInputEditText et_name,et_phone,et_ref, et_mail,et_school,et_city,et_country,et_class;
    /**
     * These hold trimmed values between the button click and getParams; st_mail is only ever set
     * from preferences, so text shown in the email field is never read back from it.
     */
    String st_mail="", st_name="", st_phone="", st_ref="", st_uid="",st_city="",st_country="",st_school="",st_class="";
    Button bt_register;
    GoogleSignInClient gsc;
    GoogleSignInOptions gso;

    /**
     * Registration endpoint that receives the form fields as POST parameters.
     */
    String url_register= "https://app-server.example/tinker_code/user/register.php";
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_register);

        requestQueue = Volley.newRequestQueue(this);

        // MODE_PRIVATE limits the file to this app; st_mail falls back to an empty string when
        // nothing has been stored yet.
        sp = getSharedPreferences("credential",MODE_PRIVATE);
        st_mail = sp.getString("st_mail", "");


        bt_register = findViewById(R.id.bt_register);
        et_mail = findViewById(R.id.et_email);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_ref = findViewById(R.id.et_ref);

        et_school = findViewById(R.id.et_school);
        et_city = findViewById(R.id.et_city);
        et_country = findViewById(R.id.et_country);
        et_class = findViewById(R.id.et_class);

        //              e_mail-field -auto-assign G-mail from SharedPreference
        et_mail.setText(st_mail);
        // The client asks for the email scope; in this class it is used only to sign out.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        gsc = GoogleSignIn.getClient(this,gso);
        GoogleSignIn.getLastSignedInAccount(this);


        //              OnClickListener event to change G-mail account.
        et_mail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AlertDialog.Builder builder=new AlertDialog.Builder(ActivityLearningRegister.this);
                // The dialog cannot be dismissed by tapping outside or pressing Back, so the user
                // has to choose Yes or No.
                builder.setCancelable(false);
                builder.setMessage("Do you want to change G-Mail account?");
                builder.setPositiveButton("Yes",new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        signOut();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
                AlertDialog alert=builder.create();
                alert.show();
            }

        });

        //              Button onClick event to register user
        bt_register.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                st_name = et_name.getText().toString().trim();
                st_phone = et_phone.getText().toString().trim();
                st_ref = et_ref.getText().toString().trim();

                st_city = et_city.getText().toString().trim();
                st_school = et_school.getText().toString().trim();
                st_country = et_country.getText().toString().trim();
                st_class = et_class.getText().toString().trim();

                // Checks run in order and stop at the first failing field, which is the only one
                // flagged. For example, the name "Al" (length 2) fails and "Ali" passes. The phone
                // must be 10 to 12 characters after trimming, so an inner space such as "98765
                // 4321" counts toward the length. The class and reference fields are not checked.
                if(st_name.length()<=2){
                    et_name.setError("Enter valid name");
                }
                else if(st_phone.length()<10 || st_phone.length()>12){
                    et_phone.setError("Enter valid phone number");
                }
                else if(st_school.length()<3){
                    et_school.setError("Enter valid School name");
                }
                else if(st_city.length()<3){
                    et_city.setError("Enter valid City name");
                }
                else if(st_country.length()<3){
                    et_country.setError("Enter valid Country name");
                }
                else {
                    try {
                        //                                  Method to register user using Volley
                        volleyRegister();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The Google sign-out runs asynchronously, and the stored mail and uid are blanked only once
     * it completes. AppLogin is then started and this activity finished, so Back does not return
     * to the form.
     */
    public void signOut(){
        gsc.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                et = sp.edit();
                et.putString("st_mail","");
                et.putString("st_uid", "");
                // commit writes synchronously, so the blanked values are stored before AppLogin is
                // launched.
                et.commit();

                Intent i = new Intent(ActivityLearningRegister.this,AppLogin.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Shows a blocking progress dialog and queues the POST; each of the two listeners dismisses
     * the dialog first, whether the request succeeds or fails.
     */
    public void volleyRegister() throws JSONException
    {
        pDialog = new ProgressDialog(ActivityLearningRegister.this);
        pDialog.setMessage("Activating user account");
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_register,
                new Response.Listener<String>()
                {
                    // res is a field of the listener and is replaced on each response.
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse)
                    {
                        pDialog.dismiss();
                        try
                        {
                            res = new JSONObject(ServerResponse);
                            // An empty "error" string means success. If the "error", "success" or
                            // "uid" key is missing, a JSONException is thrown and only the generic
                            // JSON toast is shown.
                            if(res.getString("error").length()==0)
                            {
                                Toast.makeText(ActivityLearningRegister.this,res.getString("success")+"\n UID : "+res.getString("uid"),Toast.LENGTH_SHORT).show();
                                st_uid = res.getString("uid");
                                et = sp.edit();
                                et.putString("st_mail",st_mail);
                                et.putString("st_uid", st_uid);
                                // The referral code the user typed is saved under the st_school_id
                                // key.
                                et.putString("st_school_id",st_ref);
                                et.commit();

                                Intent i = new Intent(getApplicationContext(), ActivityLearningSpace.class);
                                startActivity(i);
                                // Finishing removes the register screen from the back stack once
                                // the account exists.
                                finish();
                            }
                            else{
                                Toast.makeText(ActivityLearningRegister.this,"Error : "+res.getString("error"),Toast.LENGTH_SHORT).show();

                            }
                        }
                        catch (JSONException e)
                        {
                            Toast.makeText(ActivityLearningRegister.this,"JSON Error : ",Toast.LENGTH_SHORT).show();

                        }
                    }
                },

                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError volleyError)
                    {
                        pDialog.dismiss();
                        // Network and HTTP failures show Volley's error text, and the form keeps
                        // its values so the user can retry.
                        Toast.makeText(ActivityLearningRegister.this,volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                })
        {
            @Override
            protected Map<String, String> getParams()
            {
                // Volley calls getParams when it builds the request body. The click handler has
                // already set the st_ fields by then, so their current values are sent
                // form-encoded.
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
        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }
}
