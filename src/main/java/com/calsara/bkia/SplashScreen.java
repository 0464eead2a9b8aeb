/*
 * Shows a fullscreen splash layout and waits three seconds on a Handler. It then opens
 * MainActivity and finishes itself, so back does not return here.
 */
package com.calsara.bkia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    Handler mHandler;
    Runnable splashRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        mHandler = new Handler();
        splashRunnable = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();
            }
        };
        mHandler.postDelayed(splashRunnable,3000);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending runnable, so a splash destroyed before the three seconds are up
        // never launches MainActivity.
        if (mHandler != null && splashRunnable != null){
            mHandler.removeCallbacks(splashRunnable);
        }
        super.onDestroy();
    }
}
