/*
 * Shows three level cards on a portrait-locked screen. Each card opens ActivityLearning with a
 * "level" extra of "1", "2" or "3".
 */
package com.fennenia.fennenia;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class ActivityLearningSpace extends AppCompatActivity {

    CardView cv_level_1, cv_level_2, cv_level_3;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_space);
        // The screen stays in portrait even when the device rotates.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        cv_level_1 = (CardView) findViewById(R.id.cv_level_1);
        cv_level_2 = (CardView) findViewById(R.id.cv_level_2);
        cv_level_3 = (CardView) findViewById(R.id.cv_level_3);

        cv_level_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ActivityLearningSpace.this,ActivityLearning.class);
                // The level is passed as a String, not an int, so the receiver has to read it with
                // getStringExtra. This activity is not finished, so Back returns to the card list.
                i.putExtra("level", "1");
                startActivity(i);
            }
        });

        cv_level_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ActivityLearningSpace.this,ActivityLearning.class);
                i.putExtra("level", "2");
                startActivity(i);
            }
        });

        cv_level_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(ActivityLearningSpace.this,ActivityLearning.class);
                i.putExtra("level", "3");
                startActivity(i);
            }
        });
    }
}
