package com.valbelia.bluetooth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity opened from the DFU notification; subclasses handle its creation.
 */
public abstract class KCTDfuNotificationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is already initialised when subclasses set it
        // up.
        onCreateActivity(savedInstanceState);
    }

    /**
     * Called from {@link #onCreate(Bundle)} after the super call.
     *
     * @param savedInstanceState contains the last saved instance state of the Activity.
     */
    public abstract void onCreateActivity(Bundle savedInstanceState);

}
