/*
 * Shown when the splash finds no connection. The reload button restarts the splash, which repeats
 * its connectivity check and routing, and finishes this screen so Back does not return here.
 */
package com.fennenia.fennenia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class AppNoInternet extends AppCompatActivity {

    Button bt_reload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_no_internet);
        bt_reload=(Button) findViewById(R.id.bt_reload);

        bt_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(getApplicationContext(),AppSplashActivity.class);
                startActivity(i);
                finish();
            }
        });
    }
}
