package com.torverio.ajrbe.lifesimulator2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First-run screen that stores the chosen gender under "myGender" in the "stats" preferences, then
 * hands off to MainActivity; later launches skip straight past it.
 */
public class GenderSelect extends AppCompatActivity {

    String charGender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_select);
    }

    @Override
    protected void onStart(){
        super.onStart();

        View decorView = getWindow().getDecorView();
        // Hide both the navigation bar and the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

        // Runs in onStart rather than onCreate so the bars are hidden again each time the activity
        // returns to the foreground.
        decorView.setSystemUiVisibility(uiOptions);


        //CHECK IF USER HAS ALREADY CHARACTER
        SharedPreferences sharedPref = getSharedPreferences("stats", Context.MODE_PRIVATE);
        // Only an empty string counts as "no character yet"; any stored value, even an unexpected
        // one, skips selection.
        charGender = sharedPref.getString("myGender",charGender);

        if (!charGender.equals("")){
            Intent intentGo = new Intent(GenderSelect.this, MainActivity.class);
            startActivity(intentGo);
            // Finishing removes this screen from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        }
    }

    public void chooseMale(View view){
        charGender = "male";
        SharedPreferences sharedPref = getSharedPreferences("stats", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorGender = sharedPref.edit();
        editorGender.putString("myGender", charGender);
        // commit writes synchronously, so the value is on disk before MainActivity starts and
        // reads it.
        editorGender.commit();

        Intent intentStart = new Intent(GenderSelect.this, MainActivity.class);
        startActivity(intentStart);
        finish();
    }

    public void chooseFemale(View view){
        charGender = "female";
        SharedPreferences sharedPref = getSharedPreferences("stats", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorGender = sharedPref.edit();
        editorGender.putString("myGender", charGender);
        editorGender.commit();

        Intent intentStart = new Intent(GenderSelect.this, MainActivity.class);
        startActivity(intentStart);
        finish();
    }
}
