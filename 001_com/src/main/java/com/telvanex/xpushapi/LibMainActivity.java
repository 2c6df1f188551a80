/*
 * Activity that only inflates the ras_fragment_activity layout when created and does no other
 * setup.
 */
package com.telvanex.xpushapi;

import android.app.Activity;
import android.os.Bundle;

public class LibMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.ras_fragment_activity);

    }

}
