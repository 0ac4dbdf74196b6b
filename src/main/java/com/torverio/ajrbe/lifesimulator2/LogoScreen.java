package com.torverio.ajrbe.lifesimulator2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash screen shown for a fixed time before moving on to GenderSelect.
 */
public class LogoScreen extends AppCompatActivity {

    /**
     * Delay in milliseconds, so 2000 is two seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;

    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_screen);

        View decorView = getWindow().getDecorView();
        // Hide both the navigation bar and the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);

        splashHandler.postDelayed(new Runnable(){
            @Override
            public void run() {
                Intent mainIntent = new Intent(LogoScreen.this, GenderSelect.class);
                LogoScreen.this.startActivity(mainIntent);
                // Finishing keeps the splash off the back stack, so Back never reopens it.
                LogoScreen.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    // Leaving the splash early, by Back for one, cancels the move on to GenderSelect.
    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
