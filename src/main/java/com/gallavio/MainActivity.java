package com.gallavio;

import android.os.Bundle;

import com.facebook.react.ReactActivity;

import org.devio.rn.splashscreen.SplashScreen;

/**
 * The React Native main screen. TempActivity asks for the splash with isShowSplash when it did not
 * show one itself.
 */
public class MainActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().getBooleanExtra("isShowSplash", false)) {
            SplashScreen.show(this);
        }
        super.onCreate(savedInstanceState);
    }
}
