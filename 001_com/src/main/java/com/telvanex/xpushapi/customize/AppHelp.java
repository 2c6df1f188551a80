/*
 * Full-screen help screen that shows the image whose resource id arrives in the launch intent and
 * closes itself with a fade, either on touch or after seven seconds. onCreate reads the intent,
 * sets the image, attaches the touch listener and then starts the timer, in that order, because
 * the listener needs iv_help to be found first.
 */
package com.telvanex.xpushapi.customize;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.telvanex.xpushapi.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppIntent;
import com.telvanex.xpushapi.core.AppMain;

public class AppHelp extends Activity {
    String TAG = "AppSplash";
    AppLog Log = AppLog.getInstance();
    AppMain mMain = AppMain.getInstance();

    int MaxShow;
    String HelpId;

    public void removeHelp() {
        finish();
        overridePendingTransition(R.anim.ras_fadein, R.anim.ras_fadeout);
    }

    /**
     * Posts removeHelp on a Handler tied to the calling thread's looper after second*1000 ms; for
     * example, 7 gives 7000 ms.
     */
    public void viewHelp(int second)
    {
        Handler handler = new Handler();
        handler.postDelayed( new Runnable() { public void run() { removeHelp(); } }, (second * 1000));
    }

    ImageView iv_help;

    /**
     * Both a press and a release close the screen, and returning false leaves the event
     * unconsumed.
     */
    public void setDefaultTouchListener() {
        iv_help.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        Log.d(TAG, "ACTION_DOWN/UP");
                        removeHelp();
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ras_help_activity);

        AppIntent appIntent = new AppIntent(getIntent());
        Log.d(TAG, "appIntent="+appIntent);
        // The help_id extra gets a prefix; for example, an id of intro becomes help_intro.
        HelpId = "help_" + appIntent.getString("help_id");
        MaxShow = appIntent.getInt("max_show");
        iv_help = findViewById(R.id.iv_help);
        iv_help.setImageResource(appIntent.getInt("resource_id"));

        setDefaultTouchListener();

        viewHelp(7);
    }

}
