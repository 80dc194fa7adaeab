/*
 * Runs the screen for one learning level: it loads the signed-in user's tutorial videos, three
 * coding projects, quizzes, workshop and idea state from a server, and lets the user mark videos
 * watched, create projects, start a quiz, post an idea and submit the challenge. onCreate reads
 * the user id from the "credential" preferences and the level from the intent, wires the views,
 * then calls volleyGetLearningSpace, whose response fills three parallel lists, the flag fields
 * and the visibility of each panel. Video and project progress goes through volleyEditTutorial,
 * which posts the whole status list and then reloads, so the status list is the shared state those
 * actions edit. The adapter shows the first ten status entries as tutorial rows, and
 * adjustRecyclerViewHeight sizes the list so all ten rows show at once. Submitting the challenge
 * posts an assignment, then opens a WhatsApp message built from the share form.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields shared by the click listeners and the Volley callbacks; Volley
 * delivers responses on the main thread, so the callbacks change views and these fields directly.
 */
public class ActivityLearning extends AppCompatActivity {
    ImageView bt_close_share;
    Button bt_share;
    Button bt_shared_1, bt_shared_2, bt_shared_3;
    TextInputEditText et_name, et_school, et_class, et_phone;
    TextInputEditText et_city, et_state;
    SharedPreferences sp;
    SharedPreferences.Editor et;
    TextView bt_workshop, tv_quiz_1, tv_quiz_2, tv_quiz_3;
    TextView tv_workshop_title, tv_code_1, tv_code_2, tv_code_3;
    CardView cv_submit_final, cv_workshop;
    /**
     * workshop_title comes from the first response object and workshop_link from the second; a
     * title of "N" hides the workshop card, and the workshop button passes the link to
     * watchYoutubeVideo, so before a load it passes an empty id.
     */
    String workshop_title = "", workshop_link = "";
    /**
     * Filled from the third response object: "N" shows the submit panel, any other value shows the
     * submitted panel.
     */
    String st_submit_status = "";
    String url_assignment = "https://learnhub.example/tinker_code/assignment/create.php";
    LinearLayout ll_share_menu, ll_idea, ll_shared_1, ll_shared_2, ll_shared_3;
    EditText et_title, et_description;
    /**
     * Built in the share button's click just before volleyAssignment runs, and read later by
     * sendWhatsApp once the assignment post succeeds.
     */
    String customMessage = "";
    String st_name = "", st_school = "", st_class = "", st_phone = "", st_city = "", st_state = "";
    CardView cv_submit;
    LinearLayout ll_idea_submitted;
    FrameLayout ll_challenge_submit, ll_challenge_submited;
    String url_idea = "https://learnhub.example/tinker_code/learning_space/post_idea.php";
    /**
     * Hold either the typed idea form values or, after a load, the server's values, where "N"
     * means no idea has been posted.
     */
    String st_idea = "", st_description = "";
    LinearLayout progress_gif;
    /**
     * learning_status becomes 1 once all ten videos are marked "Y" or "W" and gates the quiz and
     * project buttons; action tells volleyEditTutorial's response what to do: 0 after a project is
     * created, 1 after a first Start, 2 after a Done.
     */
    int learning_status = 0, action = 0;
    /**
     * Video id saved by a first Start click so the edit response can open it after the server has
     * stored the new status.
     */
    String action_data = "";

    ArrayList<String> list_1_video_id;
    /**
     * Parallel lists indexed the same way: 0 to 9 are vid_1 to vid_10, 10 to 12 code_1 to code_3,
     * 13 to 15 quiz_1 to quiz_3; titles and links stop at 16 entries.
     */
    ArrayList<String> list_2_video_title;
    ArrayList<String> list_3_video_link;
    /**
     * The status list has 19 entries after a load: the 16 above plus code_1_id to code_3_id at 16
     * to 18; volleyEditTutorial sends every entry back, so it needs all 19.
     */
    ArrayList<String> list_4_video_status;
    /**
     * st_learning_id and st_board_id come from the load response and are sent with later requests;
     * st_uid and st_mail come from preferences.
     */
    String st_learning_id = "", st_mail = "", st_uid = "", st_level = "", st_board_id = "";
    RecyclerView rv_video_tutorial;
    MyAdapter myAdapter;
    String jsonResponse = "";
    RequestQueue requestQueue;
    /**
     * Each holds "N" while that project is not created; otherwise it holds the value the server
     * stored for code_1 to code_3, which the edit buttons pass on as the project id.
     */
    String st_code_id_1 = "", st_code_id_2 = "", st_code_id_3 = "";
    /**
     * Quiz statuses are "N" until attempted; attempts is "1" or "2", set by the quiz button that
     * opened the warning dialog and passed to the quiz screen.
     */
    String st_title = "", st_quiz_1_status = "", st_quiz_2_status = "", attempts = "";
    String url_create_project = "https://learnhub.example/tinker_code/tcode/create_project_new.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // One queue serves every request on this screen, so a reload and an edit can be in flight
        // together and their responses arrive in whatever order the server answers.
        requestQueue = Volley.newRequestQueue(ActivityLearning.this);

        // Recieving the level id
        st_level = getIntent().getStringExtra("level");

        // SP
        sp = getSharedPreferences("credential", MODE_PRIVATE);
        // A missing user id falls back to "0", which the check below treats as not logged in.
        st_mail = sp.getString("st_mail", "");
        st_uid = sp.getString("st_uid", "0");
        st_name = sp.getString("st_name", "0");
        st_school = sp.getString("st_school", "");

        // finish() only schedules the close, so the rest of onCreate still runs after the login
        // screen is started, including the load request with u_id=0.
        if (st_uid.equals("0")) {
            Toast.makeText(this, "Sorry!! Login again to continue", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(ActivityLearning.this, AppLogin.class);
            startActivity(i);
            finish();
        }

        rv_video_tutorial = findViewById(R.id.rv_video_tutorial);
        tv_code_1 = findViewById(R.id.tv_code_1);
        tv_code_2 = findViewById(R.id.tv_code_2);
        tv_code_3 = findViewById(R.id.tv_code_3);
        tv_quiz_1 = findViewById(R.id.tv_quiz_1);
        tv_quiz_2 = findViewById(R.id.tv_quiz_2);
        tv_quiz_3 = findViewById(R.id.tv_quiz_3);
        ll_shared_1 = findViewById(R.id.ll_shared_1);
        ll_shared_2 = findViewById(R.id.ll_shared_2);
        ll_shared_3 = findViewById(R.id.ll_shared_3);
        // The shared rows, the submitted panels, the share menu and the workshop card start
        // hidden; the load response decides which of them appear.
        ll_shared_1.setVisibility(View.GONE);
        ll_shared_2.setVisibility(View.GONE);
        ll_shared_3.setVisibility(View.GONE);
        bt_shared_1 = findViewById(R.id.bt_shared_1);
        bt_shared_2 = findViewById(R.id.bt_shared_2);
        bt_shared_3 = findViewById(R.id.bt_shared_3);
        et_title = findViewById(R.id.et_title);
        et_description = findViewById(R.id.et_description);
        cv_submit = findViewById(R.id.cv_submit);
        ll_idea_submitted = findViewById(R.id.ll_idea_submitted);
        ll_idea_submitted.setVisibility(View.GONE);
        ll_challenge_submit = findViewById(R.id.ll_challenge_submit);
        ll_challenge_submited = findViewById(R.id.ll_challenge_submitted);
        ll_challenge_submited.setVisibility(View.GONE);

        ll_idea = findViewById(R.id.ll_idea);
        cv_submit_final = findViewById(R.id.cv_submit_final);
        ll_share_menu = findViewById(R.id.ll_share_menu);
        bt_close_share = findViewById(R.id.bt_close_share);
        et_name = findViewById(R.id.et_name);
        et_school = findViewById(R.id.et_school);
        et_class = findViewById(R.id.et_class);
        et_phone = findViewById(R.id.et_phone);
        bt_share = findViewById(R.id.bt_share);
        et_city = findViewById(R.id.et_city);
        et_state = findViewById(R.id.et_state);
        ll_share_menu.setVisibility(View.GONE);
        bt_workshop = findViewById(R.id.bt_workshop);
        tv_workshop_title = findViewById(R.id.tv_workshop_title);
        cv_workshop = findViewById(R.id.cv_workshop);
        cv_workshop.setVisibility(View.GONE);

        // The share form is prefilled with the values last saved by the share button, so a
        // returning user does not retype them.
        et_name.setText(sp.getString("st_name", ""));
        et_school.setText(sp.getString("st_school", ""));
        et_class.setText(sp.getString("st_class", ""));
        et_phone.setText(sp.getString("st_phone", ""));
        et_city.setText(sp.getString("st_city", ""));
        et_state.setText(sp.getString("st_state", ""));

        bt_workshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchYoutubeVideo(workshop_link);
            }
        });
        bt_close_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_share_menu.setVisibility(View.GONE);
            }
        });

        cv_submit_final.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks only when both quizzes are still "N"; with quiz 1 attempted and quiz 2
                // "N", the share menu opens. Before a load both statuses are "", so the menu opens
                // too.
                if (st_quiz_1_status.equals("N") && st_quiz_2_status.equals("N")) {
                    Toast.makeText(ActivityLearning.this, "Kindly finish QUIZ Task before submit..", Toast.LENGTH_LONG).show();
                } else {
                    ll_share_menu.setVisibility(View.VISIBLE);
                }

            }
        });

        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is trimmed and uppercased before it is saved and sent, for example "
                // class 7 " becomes "CLASS 7".
                st_name = et_name.getText().toString().trim().toUpperCase();
                st_school = et_school.getText().toString().trim().toUpperCase();
                st_class = et_class.getText().toString().trim().toUpperCase();
                st_phone = et_phone.getText().toString().trim().toUpperCase();
                st_city = et_city.getText().toString().trim().toUpperCase();
                st_state = et_state.getText().toString().trim().toUpperCase();

                // The message carries the learning id from the last load, so sharing before a load
                // finishes sends an empty id.
                customMessage = "Hello FenneNia Team,\n"
                        + "Here I'm sharing My TinkerPulse Challenge.\n\n"
                        + "Name: " + st_name + "\nSchool: " + st_school +
                        "\nClass: " + st_class + "\nTinkerPulse ID: " + st_learning_id +
                        "\n\n(Shared from FenneNia App)";

                et = sp.edit();
                et.putString("st_name", st_name);
                et.putString("st_school", st_school);
                et.putString("st_class", st_class);
                et.putString("st_phone", st_phone);
                et.putString("st_city", st_city);
                et.putString("st_state", st_state);
                // commit() writes the preferences synchronously, so the form values stay saved
                // even if the assignment request below fails.
                et.commit();

                try {
                    // volleyAssignment builds its request body from the st_ fields just set, so
                    // they must be assigned before this call.
                    volleyAssignment();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        cv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_idea = et_title.getText().toString().trim();
                st_description = et_description.getText().toString().trim();

                // Title needs at least 5 characters and description at least 20 after trimming;
                // for example "Robot" (5) passes, "Bot" (3) gets the title error and the
                // description is not checked.
                if (!st_idea.isEmpty() && st_idea.length() >= 5) {
                    if (!st_description.isEmpty() && st_description.length() >= 20) {
                        try {
                            volleyRegisterIdea();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        et_description.setError("Enter atleast 20 character Description");
                    }
                } else {
                    et_title.setError("Enter atleast 5 character title");
                }
            }
        });

        tv_quiz_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quizzes open only after all ten videos are done; an already attempted quiz only
                // shows a message, so each quiz can be started once from here.
                if (learning_status == 1) {
                    if (!st_quiz_1_status.equals("N")) {
                        Toast.makeText(ActivityLearning.this, "Quiz Done! Submit TinkerPulse task, to know your Quiz Score", Toast.LENGTH_LONG).show();
                    } else {
                        // The attempt number is kept in a field because the dialog's Yes handler
                        // reads it later.
                        attempts = "1";
                        showWarningDialog();
                    }
                } else {
                    Toast.makeText(ActivityLearning.this, "Kindly finish All Project Tutorials to ENABLE quiz", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tv_quiz_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (learning_status == 1) {
                    if (!st_quiz_2_status.equals("N")) {
                        Toast.makeText(ActivityLearning.this, "Quiz Done! Submit TinkerPulse task, to know your Quiz Score", Toast.LENGTH_LONG).show();
                    } else {
                        attempts = "2";
                        showWarningDialog();
                    }
                } else {
                    Toast.makeText(ActivityLearning.this, "Kindly finish All Project Tutorials to ENABLE quiz", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Hides its shared row; a view keeps a single click listener, so the listener set on the
        // same button further down replaces this one.
        bt_shared_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shared_1.setVisibility(View.GONE);
            }
        });
        bt_shared_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shared_2.setVisibility(View.GONE);
            }
        });
        bt_shared_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_shared_3.setVisibility(View.GONE);
            }
        });


        /** *********************************************************************************
         * CREATE PROJECT
         * */

        tv_code_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates the first project only when all videos are done and code_1 is still "N";
                // once created, the row's edit button opens it instead.
                if (learning_status == 1) {
                    if (st_code_id_1.equals("N")) {
                        // The uppercased row text is both the project title sent to the server and
                        // the key volleyCreateProject's response uses to find which status slot
                        // gets the new id.
                        st_title = tv_code_1.getText().toString().trim().toUpperCase();
                        try {
                            volleyCreateProject();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        Toast.makeText(ActivityLearning.this, "Project already created. Click edit button for Coding", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityLearning.this, "Kindly watch all project tutorial", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Replaces the hide listener set above, so this button opens the design screen for the
        // first project.
        bt_shared_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                // Board id "4" opens ActivityDesignBot; "1" and every other value, including an
                // empty id before a load, open ActivityDesignBrain.
                if (st_board_id.equals("1")) {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBrain.class);
                } else if (st_board_id.equals("4")) {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBot.class);
                } else {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBrain.class);
                }

                // The row holding this button is only shown when code_1 is not "N", so the id
                // passed is the stored project id.
                intent.putExtra("id", st_code_id_1);
                startActivity(intent);
            }
        });

        tv_code_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as the first project: all videos done and code_2 still "N".
                if (learning_status == 1) {
                    if (st_code_id_2.equals("N")) {
                        st_title = tv_code_2.getText().toString().trim().toUpperCase();
                        try {
                            volleyCreateProject();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        Toast.makeText(ActivityLearning.this, "Project already created. Click edit button for Coding", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityLearning.this, "Kindly watch all project tutorial", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Replaces the earlier hide listener on this button and opens the second project with the
        // same board mapping.
        bt_shared_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                if (st_board_id.equals("1")) {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBrain.class);
                } else if (st_board_id.equals("4")) {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBot.class);
                } else {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBrain.class);
                }

                intent.putExtra("id", st_code_id_2);
                startActivity(intent);
            }
        });

        tv_code_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as the first project: all videos done and code_3 still "N".
                if (learning_status == 1) {
                    if (st_code_id_3.equals("N")) {
                        st_title = tv_code_3.getText().toString().trim().toUpperCase();
                        try {
                            volleyCreateProject();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        Toast.makeText(ActivityLearning.this, "Project already created. Click edit button for Coding", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ActivityLearning.this, "Kindly watch all project tutorial", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Replaces the earlier hide listener on this button and opens the third project with the
        // same board mapping.
        bt_shared_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                if (st_board_id.equals("1")) {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBrain.class);
                } else if (st_board_id.equals("4")) {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBot.class);
                } else {
                    intent = new Intent(ActivityLearning.this, ActivityDesignBrain.class);
                }

                intent.putExtra("id", st_code_id_3);
                startActivity(intent);
            }
        });


        // Initialize ArrayList
        list_1_video_id = new ArrayList<>();
        // The lists must exist before volleyGetLearningSpace, which clears them before sending its
        // request.
        list_2_video_title = new ArrayList<>();
        list_3_video_link = new ArrayList<>();
        list_4_video_status = new ArrayList<>();

        progress_gif = findViewById(R.id.progress_gif);

        try {
            // The request is asynchronous; its response arrives after onCreate returns, so the
            // layout manager set below is in place before the adapter is attached.
            volleyGetLearningSpace();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // Layout stuff
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityLearning.this, RecyclerView.VERTICAL, false);
        // Vertical, not reversed; the height is fixed later by adjustRecyclerViewHeight rather
        // than by scrolling.
        rv_video_tutorial.setLayoutManager(layoutManager);
    }

    /**
     * Confirmation before the quiz; Yes starts ActivityQuiz with the learning id, level and
     * attempt number, No just closes the dialog.
     */
    private void showWarningDialog() {
        new AlertDialog.Builder(ActivityLearning.this).setTitle("Confirm this")
                .setMessage("Are you finished all Workshop Video? and Ready for Quiz")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(ActivityLearning.this, "Starting Quiz attempt : " + attempts, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ActivityLearning.this, ActivityQuiz.class);
                        intent.putExtra("l_id", st_learning_id);
                        intent.putExtra("level", st_level);
                        intent.putExtra("attempts", attempts);
                        startActivity(intent);
                        // This screen is finished, so quiz status shown here only changes after it
                        // is created again and reloads from the server.
                        finish();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCancelable(false).show();
    }

    /**
     * Posts the idea title and description with the learning id; on success only a toast shows,
     * the idea panels change on the next load.
     */
    public void volleyRegisterIdea() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url_idea,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {
                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);

                            // The server answers with a JSON object whose "error" string is empty
                            // on success; a missing key makes getString throw, which the catch
                            // below turns into a toast.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityLearning.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityLearning.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(ActivityLearning.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityLearning.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("l_id", st_learning_id);
                params.put("idea", st_idea);
                params.put("description", st_description);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Posts the project title, user id and board id; the server returns the new project id in
     * "success", which is written into the status list and saved with volleyEditTutorial.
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

                            if (res.getString("error").length() == 0) {

                                String project_id = res.getString("success");
                                // Action 0 makes the edit response only reload, without opening a
                                // video.
                                action = 0;

                                // The row is found by comparing the saved title with each row's
                                // current text in order; if two rows carry the same text the first
                                // match wins, so a second project with a duplicate title would go
                                // into slot 10.
                                if (st_title.equals(tv_code_1.getText().toString().trim().toUpperCase())) {
                                    Toast.makeText(ActivityLearning.this, "First Project created", Toast.LENGTH_SHORT).show();
                                    // Slot 10 is code_1; storing the id there and posting the list
                                    // makes the next load return it as st_code_id_1, which shows
                                    // the first shared row.
                                    list_4_video_status.set(10, project_id);
                                    volleyEditTutorial();
                                } else if (st_title.equals(tv_code_2.getText().toString().trim().toUpperCase())) {
                                    Toast.makeText(ActivityLearning.this, "Second Project created", Toast.LENGTH_SHORT).show();
                                    list_4_video_status.set(11, project_id);
                                    volleyEditTutorial();
                                } else if (st_title.equals(tv_code_3.getText().toString().trim().toUpperCase())) {
                                    Toast.makeText(ActivityLearning.this, "Third Project created", Toast.LENGTH_SHORT).show();
                                    list_4_video_status.set(12, project_id);
                                    volleyEditTutorial();
                                } else {
                                    Toast.makeText(ActivityLearning.this, "Code creation error", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(ActivityLearning.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(ActivityLearning.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityLearning.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("title", st_title);
                params.put("st_uid", st_uid);
                // The board id from the last load is sent as the device type; before a load it is
                // an empty string.
                params.put("device_type", st_board_id);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the learning space for this user and level and rebuilds every list, flag and panel
     * from it; every successful edit calls it again.
     */
    public void volleyGetLearningSpace() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);

        // Lists are cleared as soon as the request is queued, not when it answers, so until the
        // response arrives the status list is empty and any row tap hits the size guard in the
        // adapter.
        list_1_video_id.clear();
        list_2_video_title.clear();
        list_3_video_link.clear();
        list_4_video_status.clear();

        // User id and level go into the query string as they are, without URL encoding.
        String url = "https://learnhub.example/tinker_code/learning_space/get_my_learning_space.php?u_id=" + st_uid + "&level=" + st_level;

        JsonArrayRequest req = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {

                try {
                    progress_gif.setVisibility(View.GONE);
                    jsonResponse = "";
                    int count = 0;

                    // Only a three-object array is accepted: object 0 holds titles, object 1 video
                    // ids, object 2 statuses, ids and submission state; any other length shows
                    // "Error loading Course".
                    if (jsonArray.length() == 3) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);

                        // Keys are read in a fixed order so each list's index means the same item
                        // in all three lists; a missing key throws and the catch below reports it.
                        list_2_video_title.add(jsonObject.getString("vid_1"));
                        list_2_video_title.add(jsonObject.getString("vid_2"));
                        list_2_video_title.add(jsonObject.getString("vid_3"));
                        list_2_video_title.add(jsonObject.getString("vid_4"));
                        list_2_video_title.add(jsonObject.getString("vid_5"));
                        list_2_video_title.add(jsonObject.getString("vid_6"));
                        list_2_video_title.add(jsonObject.getString("vid_7"));
                        list_2_video_title.add(jsonObject.getString("vid_8"));
                        list_2_video_title.add(jsonObject.getString("vid_9"));
                        list_2_video_title.add(jsonObject.getString("vid_10"));
                        list_2_video_title.add(jsonObject.getString("code_1"));
                        list_2_video_title.add(jsonObject.getString("code_2"));
                        list_2_video_title.add(jsonObject.getString("code_3"));
                        list_2_video_title.add(jsonObject.getString("quiz_1"));
                        list_2_video_title.add(jsonObject.getString("quiz_2"));
                        list_2_video_title.add(jsonObject.getString("quiz_3"));
                        // The board id is read from the titles object and chooses which design
                        // screen the edit buttons open.
                        st_board_id = jsonObject.getString("board_id");

                        workshop_title = jsonObject.getString("workshop");
                        // A workshop of "N" hides the workshop card; any other value becomes its
                        // title.
                        if (workshop_title.equals("N")) {
                            tv_workshop_title.setText("Not Availbale for this taks/nWhatch only project Videos");
                            cv_workshop.setVisibility(View.GONE);
                        } else {
                            tv_workshop_title.setText(workshop_title);
                            cv_workshop.setVisibility(View.VISIBLE);
                        }

                        // Object 1 holds the video ids in the same key order; a value of "N" marks
                        // a task that has no video.
                        jsonObject = (JSONObject) jsonArray.get(1);
                        list_3_video_link.add(jsonObject.getString("vid_1"));
                        list_3_video_link.add(jsonObject.getString("vid_2"));
                        list_3_video_link.add(jsonObject.getString("vid_3"));
                        list_3_video_link.add(jsonObject.getString("vid_4"));
                        list_3_video_link.add(jsonObject.getString("vid_5"));
                        list_3_video_link.add(jsonObject.getString("vid_6"));
                        list_3_video_link.add(jsonObject.getString("vid_7"));
                        list_3_video_link.add(jsonObject.getString("vid_8"));
                        list_3_video_link.add(jsonObject.getString("vid_9"));
                        list_3_video_link.add(jsonObject.getString("vid_10"));
                        list_3_video_link.add(jsonObject.getString("code_1"));
                        list_3_video_link.add(jsonObject.getString("code_2"));
                        list_3_video_link.add(jsonObject.getString("code_3"));
                        list_3_video_link.add(jsonObject.getString("quiz_1"));
                        list_3_video_link.add(jsonObject.getString("quiz_2"));
                        list_3_video_link.add(jsonObject.getString("quiz_3"));
                        // The workshop id sits in the links object under the same key as the title
                        // in object 0.
                        workshop_link = jsonObject.getString("workshop");

                        // Object 2 holds the statuses; for videos the adapter treats "N" as not
                        // started, "Y" as started and "W" as done.
                        jsonObject = (JSONObject) jsonArray.get(2);
                        list_4_video_status.add(jsonObject.getString("vid_1"));
                        list_4_video_status.add(jsonObject.getString("vid_2"));
                        list_4_video_status.add(jsonObject.getString("vid_3"));
                        list_4_video_status.add(jsonObject.getString("vid_4"));
                        list_4_video_status.add(jsonObject.getString("vid_5"));
                        list_4_video_status.add(jsonObject.getString("vid_6"));
                        list_4_video_status.add(jsonObject.getString("vid_7"));
                        list_4_video_status.add(jsonObject.getString("vid_8"));
                        list_4_video_status.add(jsonObject.getString("vid_9"));
                        list_4_video_status.add(jsonObject.getString("vid_10"));
                        list_4_video_status.add(jsonObject.getString("code_1"));
                        list_4_video_status.add(jsonObject.getString("code_2"));
                        list_4_video_status.add(jsonObject.getString("code_3"));
                        list_4_video_status.add(jsonObject.getString("quiz_1"));
                        list_4_video_status.add(jsonObject.getString("quiz_2"));
                        list_4_video_status.add(jsonObject.getString("quiz_3"));
                        // The three project id values fill slots 16 to 18 so volleyEditTutorial
                        // can post them back unchanged.
                        list_4_video_status.add(jsonObject.getString("code_1_id"));
                        list_4_video_status.add(jsonObject.getString("code_2_id"));
                        list_4_video_status.add(jsonObject.getString("code_3_id"));
                        st_learning_id = jsonObject.getString("l_id");
                        // The project flags are read from the same code_1 to code_3 keys as slots
                        // 10 to 12, so a created project's value is both its status and its id.
                        st_code_id_1 = jsonObject.getString("code_1");
                        st_code_id_2 = jsonObject.getString("code_2");
                        st_code_id_3 = jsonObject.getString("code_3");
                        st_quiz_1_status = jsonObject.getString("quiz_1");
                        st_quiz_2_status = jsonObject.getString("quiz_2");
                        st_idea = jsonObject.getString("idea");
                        st_description = jsonObject.getString("description");
                        st_submit_status = jsonObject.getString("submit_status");

                        // Any quiz value other than "N" marks the quiz as attempted; only quizzes
                        // 1 and 2 are checked.
                        if (!st_quiz_1_status.equals("N")) {
                            tv_quiz_1.setText("Quiz 1 Attempted");
                            tv_quiz_1.setBackgroundColor(Color.parseColor("#FFA726"));
                        }
                        if (!st_quiz_2_status.equals("N")) {
                            tv_quiz_2.setText("Quiz 2 Attempted");
                            tv_quiz_2.setBackgroundColor(Color.parseColor("#FFA726"));
                        }

                        if (st_submit_status.equals("N")) {
                            ll_challenge_submit.setVisibility(View.VISIBLE);
                            ll_challenge_submited.setVisibility(View.GONE);
                        } else {
                            ll_challenge_submit.setVisibility(View.GONE);
                            ll_challenge_submited.setVisibility(View.VISIBLE);
                        }

                        // The idea counts as posted only when both title and description are not
                        // "N"; then the form is hidden and the posted panel shown.
                        if (!st_idea.equals("N") && !st_description.equals("N")) {
                            ll_idea.setVisibility(View.GONE);
                            ll_idea_submitted.setVisibility(View.VISIBLE);
                        } else {
                            ll_idea_submitted.setVisibility(View.GONE);
                        }

                        // Counts the first ten slots, the videos, that are "Y" or "W"; code and
                        // quiz slots do not count.
                        for (int j = 0; j < 10; j++) {
                            if (list_4_video_status.get(j).equals("W") ||
                                    list_4_video_status.get(j).equals("Y")) {
                                count++;
                            }
                        }

                        // All ten videos must be started or done; for example nine done and one
                        // "N" gives 9, greys every project and quiz button and hides the shared
                        // rows. learning_status is only ever raised to 1 here.
                        if (count == 10) {
                            learning_status = 1;

                            // Created projects get the active colour and their shared row with the
                            // edit button.
                            if (!st_code_id_1.equals("N")) {
                                tv_code_1.setBackgroundColor(Color.parseColor("#017081"));
                                ll_shared_1.setVisibility(View.VISIBLE);
                            }

                            if (!st_code_id_2.equals("N")) {
                                tv_code_2.setBackgroundColor(Color.parseColor("#017081"));
                                ll_shared_2.setVisibility(View.VISIBLE);
                            }

                            if (!st_code_id_3.equals("N")) {
                                tv_code_3.setBackgroundColor(Color.parseColor("#017081"));
                                ll_shared_3.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Fewer than ten videos done: all project and quiz buttons are greyed,
                            // including any quiz marked attempted above.
                            tv_code_1.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            tv_code_2.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            tv_code_3.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            tv_quiz_1.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            tv_quiz_2.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            tv_quiz_3.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            ll_shared_1.setVisibility(View.GONE);
                            ll_shared_2.setVisibility(View.GONE);
                            ll_shared_3.setVisibility(View.GONE);
                        }

                        // A fresh adapter is attached on every load so the rows bind to the
                        // rebuilt lists.
                        myAdapter = new MyAdapter();
                        rv_video_tutorial.setAdapter(myAdapter);

                        // Nested scrolling is off and the height is set to fit all rows, so the
                        // enclosing layout scrolls the list as a whole.
                        rv_video_tutorial.setNestedScrollingEnabled(false);
                        adjustRecyclerViewHeight(rv_video_tutorial);

                    } else {
                        // Wrong array length leaves the lists empty and no adapter attached.
                        Toast.makeText(ActivityLearning.this, "Error loading Course", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A missing key hides the spinner and shows the parse message; lists may be
                    // left partly filled.
                    progress_gif.setVisibility(View.GONE);
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress_gif.setVisibility(View.GONE);
                // Network or HTTP failure only hides the spinner and shows Volley's message;
                // nothing is retried.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        requestQueue.add(req);
    }

    /**
     * Shows the first ten entries of the parallel lists as tutorial rows, each with a Start/View
     * button and a Done button.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.row_tutorial, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Holders are reused between rows, so every visual property is reset before the status
            // branch sets it.
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_watched.setImageResource(R.drawable.icon_checked_2);
            holder.tv_description.setVisibility(View.GONE);

            holder.tv_title.setText(list_2_video_title.get(position));

            // "N" shows Start in grey with the watched row hidden; "Y" shows View in amber with
            // the watched row shown; "W" shows View in amber with a different check icon and the
            // watched row hidden. Any other value keeps the reset state.
            if (list_4_video_status.get(position).equals("N")) {
                holder.bt_watch.setText("Start");
                holder.tv_watched.setImageResource(R.drawable.icon_checked_2);
                holder.ll_watched.setVisibility(View.GONE);
                holder.bt_watch.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#555555")));
            } else if (list_4_video_status.get(position).equals("Y")) {
                holder.bt_watch.setText("View");
                holder.tv_watched.setImageResource(R.drawable.icon_checked_2);
                holder.ll_watched.setVisibility(View.VISIBLE);
                holder.bt_watch.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFCA28")));
            } else if (list_4_video_status.get(position).equals("W")) {
                holder.bt_watch.setText("View");
                holder.bt_watch.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFCA28")));
                holder.tv_watched.setImageResource(R.drawable.icon_checked);
                holder.ll_watched.setVisibility(View.GONE);
            }

            holder.bt_watch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The lists are cleared while a reload is pending, so a tap then finds fewer
                    // entries than the position and is ignored instead of throwing.
                    if (list_4_video_status.size() <= position) return;
                    // A video id of "N" means the task has no video, so neither status nor
                    // playback changes.
                    if (!list_3_video_link.get(position).equals("N")) {
                        if (list_4_video_status.get(position).equals("N")) {
                            // The first Start marks the video "Y" locally, posts the whole list,
                            // and the edit response opens the video; later taps open it directly
                            // without a request.
                            list_4_video_status.set(position, "Y");
                            action = 1;
                            action_data = list_3_video_link.get(position);
                            try {
                                volleyEditTutorial();
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            watchYoutubeVideo(list_3_video_link.get(position));
                        }
                    } else {
                        Toast.makeText(ActivityLearning.this, "Sorry! This task was not Created. ", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            holder.bt_done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same guard as the watch button, for taps while a reload is pending.
                    if (list_4_video_status.size() <= position) return;
                    // Done works only on a started ("Y") or already done ("W") video; a never
                    // started one gets the watch-first message.
                    if (list_4_video_status.get(position).equals("Y") ||
                            list_4_video_status.get(position).equals("W")) {
                        // Sets "W" and posts the list; the reload that follows recounts the ten
                        // videos and may unlock projects and quizzes.
                        list_4_video_status.set(position, "W");
                        action = 2;
                        try {
                            volleyEditTutorial();
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        Toast.makeText(ActivityLearning.this, "Kindly watch the video. Then click OK", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Fixed at ten so only the video slots become rows; the code, quiz and id slots after
            // index 9 are never shown here.
            return 10;
        }

        /**
         * bt_watch and bt_done are TextViews in the row layout, acting as buttons through their
         * click listeners.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_title, bt_watch, bt_done, tv_description;
            ImageView tv_watched;
            LinearLayout ll_watched;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_title = itemView.findViewById(R.id.tv_title);
                tv_watched = itemView.findViewById(R.id.tv_watched);
                tv_description = itemView.findViewById(R.id.tv_description);
                bt_watch = itemView.findViewById(R.id.bt_watch);
                bt_done = itemView.findViewById(R.id.bt_done);
                ll_watched = itemView.findViewById(R.id.ll_watched);
            }
        }
    }

    /**
     * Posts the learning id, all 19 status entries and the user's name, mail and school; on
     * success it reloads the learning space, so every Start, Done and project creation ends in a
     * full refresh.
     */
    public void volleyEditTutorial() throws JSONException {
        progress_gif.setVisibility(View.VISIBLE);
        String url = "https://learnhub.example/tinker_code/learning_space/edit_course.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    JSONObject res = null;

                    @Override
                    public void onResponse(String ServerResponse) {

                        progress_gif.setVisibility(View.GONE);
                        try {
                            res = new JSONObject(ServerResponse);

                            if (res.getString("error").length() == 0) {

                                // The reload is queued before the video opens, so the lists are
                                // cleared right away and rebuilt when its response arrives.
                                volleyGetLearningSpace();

                                // Only 1 (a first Start) opens the video saved in action_data; 2 (done)
                                // and 0 (a project created) just reload.
                                if (action == 1) {
                                    watchYoutubeVideo(action_data);
                                }

                            } else {
                                Toast.makeText(ActivityLearning.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(ActivityLearning.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);

                        Toast.makeText(ActivityLearning.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("l_id", st_learning_id);
                // Slots are posted under the same keys the load reads, so what is posted is what
                // the next load returns; fewer than 19 entries makes get() throw.
                params.put("vid_1", list_4_video_status.get(0));
                params.put("vid_2", list_4_video_status.get(1));
                params.put("vid_3", list_4_video_status.get(2));
                params.put("vid_4", list_4_video_status.get(3));
                params.put("vid_5", list_4_video_status.get(4));
                params.put("vid_6", list_4_video_status.get(5));
                params.put("vid_7", list_4_video_status.get(6));
                params.put("vid_8", list_4_video_status.get(7));
                params.put("vid_9", list_4_video_status.get(8));
                params.put("vid_10", list_4_video_status.get(9));
                params.put("code_1", list_4_video_status.get(10));
                params.put("code_2", list_4_video_status.get(11));
                params.put("code_3", list_4_video_status.get(12));
                params.put("quiz_1", list_4_video_status.get(13));
                params.put("quiz_2", list_4_video_status.get(14));
                params.put("quiz_3", list_4_video_status.get(15));
                params.put("code_1_id", list_4_video_status.get(16));
                params.put("code_2_id", list_4_video_status.get(17));
                params.put("code_3_id", list_4_video_status.get(18));
                params.put("name", st_name);
                params.put("mail_id", st_mail);

                // Single quotes are removed from the school name before sending, for example "St.
                // Mary's" becomes "St. Marys"; the field itself keeps the stripped value.
                if (!st_school.isEmpty()) {
                    st_school = st_school.replace("\'", "");
                }
                params.put("school", st_school);

                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Takes a video id, not a full link, and builds both the app and the web address from it.
     */
    public void watchYoutubeVideo(String id) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            // Tries the YouTube app first; if no app handles its scheme, startActivity throws
            // ActivityNotFoundException and the web page opens in whatever handles the http link.
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * Posts the share form and the learning id as an assignment; success hides the share menu and
     * then sends the prepared message.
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

                            // The share message is sent only after the server confirms, so a
                            // failed post leaves the menu open for another try.
                            if (res.getString("error").length() == 0) {
                                Toast.makeText(ActivityLearning.this, res.getString("success"), Toast.LENGTH_SHORT).show();
                                ll_share_menu.setVisibility(View.GONE);
                                sendWhatsApp();
                            } else {
                                Toast.makeText(ActivityLearning.this, "Error : " + res.getString("error"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Toast.makeText(ActivityLearning.this, "JSON Error : ", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        progress_gif.setVisibility(View.GONE);
                        Toast.makeText(ActivityLearning.this, volleyError.toString(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("u_id", st_uid);
                params.put("name", st_name);
                params.put("school", st_school);
                params.put("class", st_class);
                params.put("phone", st_phone);
                params.put("city", st_city);
                params.put("state", st_state);
                // The project title is built from the level, for example level "2" gives
                // "TinkerPulse - 2".
                params.put("p_title", "TinkerPulse - " + st_level);
                params.put("p_id", st_learning_id);
                return params;
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * Opens a WhatsApp send link to a fixed number with customMessage prefilled, through whatever
     * app handles that link.
     */
    public void sendWhatsApp() {

        String mobileNumber = "+910000000000";
        boolean isWhatsappInstalled = true;

        if (isWhatsappInstalled) {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            // Uri.encode escapes the message so its newlines and spaces survive in the query, for
            // example a newline becomes %0A.
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(customMessage)));
            startActivity(sendIntent);
        } else {
            Toast.makeText(this, "Whats app not installed on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the list's height to the sum of every row's measured height, so the list shows all rows
     * at once inside its scrolling parent.
     */
    public void adjustRecyclerViewHeight(RecyclerView recyclerView) {
        // Get the adapter from the RecyclerView
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        // If an adapter is not set, do nothing
        if (adapter == null) {
            return;
        }

        // Measure the items once the RecyclerView has been laid out
        recyclerView.post(() -> {
            // Get the layout manager
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            // Calculate the total height of all the items
            int totalHeight = 0;
            // For each of the adapter's ten positions a throwaway holder is created and bound,
            // only to measure it; these holders are never attached to the list.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Create a view holder
                RecyclerView.ViewHolder viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));

                // Bind the view holder to the adapter
                adapter.onBindViewHolder(viewHolder, i);

                // Get the height of the view holder
                View view = viewHolder.itemView;
                // Width is fixed to the list's width; a height spec of 0 is UNSPECIFIED, so each
                // row reports its full natural height.
                view.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY), 0);
                int height = view.getMeasuredHeight();

                // Add the height to the total height
                totalHeight += height;
            }

            // Set the RecyclerView height to the total height
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            // Done after layout inside post(), because the list's width used above is zero until
            // it has been laid out.
            params.height = totalHeight;
            recyclerView.setLayoutParams(params);
        });
    }
}
