// Stand-in for React Native's ReactActivity: React Native's runtime cannot run on these machines,
// so it shows no JavaScript screen. It starts the application's React Native host and is the
// context's current activity while resumed.
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ReactActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getReactInstanceManager().createReactContextInBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getReactInstanceManager().getCurrentReactContext().onHostResume(this);
    }

    @Override
    protected void onPause() {
        getReactInstanceManager().getCurrentReactContext().onHostPause();
        super.onPause();
    }

    protected ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
    }
}
