/*
 * Runs a timed, one-way quiz for the level, lesson and attempt number passed in the intent.
 * Nothing is fetched until the user accepts a warning. The questions are then loaded, shuffled,
 * and shown one at a time with up to 25 of them, each with three shuffled options and a 30 s
 * timer. Each answer or timeout is posted together with the running score, and the next question
 * appears 2 s after the server replies. A failed post rolls back that answer so the user can try
 * again. The back button is blocked, and the quiz ends by showing a toast and finishing.
 */
package com.fennenia.fennenia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityQuiz extends AppCompatActivity {

    SharedPreferences.Editor et;
    SharedPreferences sp;

    private TextView questionTextView, questionCounterTextView, timerTextView;
    private Button option1, option2, option3;
    private CountDownTimer timer;
    private List<HashMap<String, String>> quizData = new ArrayList<>();
    private int currentQuestionIndex = 0;
    /**
     * Upper limit on the questions asked; if the server returns fewer, the quiz uses all of them.
     */
    private int totalQuestions = 25;
    private int score = 0;
    /**
     * Set once an answer is sent for the current question, so a click and a timeout cannot both
     * submit it.
     */
    private boolean answerSubmitted = false;
    private RequestQueue requestQueue;

    String attempts = "";
    LinearLayout progress_gif;
    String st_uid = "";

    private String l_id, level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // These extras go into the fetch URL as they are and into every answer post.
        l_id = getIntent().getStringExtra("l_id");
        level = getIntent().getStringExtra("level");
        attempts = getIntent().getStringExtra("attempts");

        sp = getSharedPreferences("credential", Context.MODE_PRIVATE);
        // The user id defaults to "0" when no id has been saved.
        st_uid = sp.getString("st_uid", "0");

        questionTextView = findViewById(R.id.questionTextView);
        questionCounterTextView = findViewById(R.id.questionCounterTextView);
        timerTextView = findViewById(R.id.timerTextView);
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        progress_gif = findViewById(R.id.progress_gif);
        progress_gif.setVisibility(View.GONE);

        // No data is loaded until the user taps Yes; No closes the screen.
        showWarningDialog();
    }

    private void showWarningDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Warning")
                .setMessage("If you start the quiz, it cannot be stopped. If you press the back button or close the app, your marks will be considered final. Do you want to continue?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fetchQuizData();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    private void fetchQuizData() {
        String url = "https://api.example/app_code/learning_space/get_quiz_new.php?level=" + level + "&l_id=" + l_id + "&attempts=" + attempts;
        // A separate queue just for this fetch; the requestQueue field is created later, on the
        // first answer post.
        RequestQueue queue = Volley.newRequestQueue(this);

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each element needs all five keys. If any is missing, a JSONException
                            // shows a toast and the quiz never starts, which leaves the screen
                            // open with no question.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject questionObj = response.getJSONObject(i);

                                HashMap<String, String> questionData = new HashMap<>();
                                questionData.put("q_id", questionObj.getString("q_id"));
                                questionData.put("question", questionObj.getString("question"));
                                questionData.put("ans_1", questionObj.getString("ans_1"));
                                questionData.put("ans_2", questionObj.getString("ans_2"));
                                questionData.put("ans_3", questionObj.getString("ans_3"));

                                quizData.add(questionData);
                            }
                            startQuiz();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityQuiz.this, "Error parsing data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ActivityQuiz.this, "Error fetching data", Toast.LENGTH_SHORT).show();
                // The screen closes when the questions cannot be fetched.
                finish();
            }
        });

        queue.add(jsonArrayRequest);
    }

    private void startQuiz() {
        // The whole list is shuffled once, so each run asks the questions in a different order.
        Collections.shuffle(quizData);
        showNextQuestion();
    }

    private void showNextQuestion() {
        // Ends after 25 questions or when the list runs out; an empty list ends the quiz at once.
        if (currentQuestionIndex >= totalQuestions || currentQuestionIndex >= quizData.size()) {
            endQuiz();
            return;
        }

        HashMap<String, String> questionData = quizData.get(currentQuestionIndex);
        // ans_1 is always the correct answer, and the shuffle below hides its position among the
        // three buttons.
        String correctAnswer = questionData.get("ans_1");

        List<String> answers = new ArrayList<>();
        answers.add(correctAnswer);
        answers.add(questionData.get("ans_2"));
        answers.add(questionData.get("ans_3"));
        Collections.shuffle(answers);

        progress_gif.setVisibility(View.GONE);
        resetOptionColors();
        // The total is whichever is smaller, the cap or the list size: 40 fetched questions show
        // "Question 1/25", while 10 show "Question 1/10".
        questionCounterTextView.setText("Question " + (currentQuestionIndex + 1) + "/" + Math.min(totalQuestions, quizData.size()));
        timerTextView.setText("30");
        questionTextView.setText(questionData.get("question"));
        option1.setText(answers.get(0));
        option2.setText(answers.get(1));
        option3.setText(answers.get(2));

        answerSubmitted = false;
        startTimer(questionData, correctAnswer);
        // The listeners are bound again for each question so that each click checks against the
        // current question and its correct answer.
        setOptionListeners(questionData, correctAnswer);
    }

    private void startTimer(HashMap<String, String> questionData, String correctAnswer) {
        timer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 29999 ms left shows "29".
                timerTextView.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                progress_gif.setVisibility(View.VISIBLE);

                timerTextView.setText("");
                // A timeout sends an empty selection with the result "timeout".
                submitAnswer(questionData, "", correctAnswer, "timeout");
            }
        }.start();
    }

    private void setOptionListeners(HashMap<String, String> questionData, String correctAnswer) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress_gif.setVisibility(View.VISIBLE);

                timerTextView.setText("");
                // The answer is judged by comparing the button's text with ans_1, so an option
                // with the same text as ans_1 also counts as correct.
                String selectedAnswer = ((Button) v).getText().toString();
                v.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFCA28")));
                submitAnswer(questionData, selectedAnswer, correctAnswer, selectedAnswer.equals(correctAnswer) ? "correct" : "wrong");
            }
        };

        option1.setOnClickListener(listener);
        option2.setOnClickListener(listener);
        option3.setOnClickListener(listener);
    }

    private void resetOptionColors() {
        option1.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EEEEEE")));
        option2.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EEEEEE")));
        option3.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EEEEEE")));
    }

    private void submitAnswer(HashMap<String, String> questionData, String selectedAnswer, String correctAnswer, String result) {
        if (answerSubmitted) {
            return;
        }
        answerSubmitted = true;
        // Cancelling the timer stops a late timeout from firing. It is not restarted after a
        // failed post, so a retry can only be made by tapping an option.
        timer.cancel();

        String url = "https://api.example/app_code/learning_space/post_answers.php";
        if (result.equals("correct")) {
            // The score is raised before the post so that the sent value includes this answer; a
            // third correct answer sends "3".
            score++;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("u_id", st_uid);
        params.put("l_id", l_id);
        params.put("level", level);
        params.put("q_id", questionData.get("q_id"));
        params.put("question", questionData.get("question"));
        params.put("selected_answer", selectedAnswer);
        params.put("correct_answer", correctAnswer);
        params.put("result", result);
        params.put("attempts", attempts);
        params.put("score", score + "");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    Log.d("SubmitAnswer", "Response: " + response);
                    // The loading indicator stays visible during the 2 s wait until
                    // showNextQuestion hides it.
                    new Handler().postDelayed(() -> {
                        currentQuestionIndex++;
                        showNextQuestion();
                    }, 2000); // Show next question after 2 seconds
                },
                error -> {
                    progress_gif.setVisibility(View.GONE);
                    // Allowing another submission and undoing the point means a retried correct
                    // answer is counted only once.
                    answerSubmitted = false;
                    if (result.equals("correct")) {
                        score--;
                    }

                    Log.e("SubmitAnswer", "Error: " + error.getMessage());
                    Toast.makeText(this, "Failed to submit answer. Please try again.", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };

        // Created once, on the first submission, and reused for every later answer.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    private void endQuiz() {
        // Shown when the question cap or the list runs out; no score is displayed here.
        Toast.makeText(ActivityQuiz.this, "Quiz Ended! Your Score will be announced after submission of TinkerPulse Task", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, "You cannot leave the quiz.", Toast.LENGTH_SHORT).show();
    }
}
