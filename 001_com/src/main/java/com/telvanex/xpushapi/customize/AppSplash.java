/*
 * Splash screen that either moves on at once when the app's activity is already running, or shows
 * the configured image, runs first-run setup after one second and then opens the help or the main
 * activity. A 200 ms timer watches the shared-memory flag _sys_splash_ and finishes the splash
 * once the flag stops being true or after about four seconds, whichever comes first. The help
 * activity is chosen only while the stored splash-count, raised on each such check, is still under
 * 2. Otherwise the launch intent's tid, key1 and key2 extras are passed to the main activity.
 */
package com.telvanex.xpushapi.customize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;

import com.telvanex.xpushapi.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.common.AppTimer;
import com.telvanex.xpushapi.core.AppIntent;
import com.telvanex.xpushapi.core.AppMain;

import java.util.Timer;
import java.util.TimerTask;

public class AppSplash extends Activity
{
	String TAG = "AppSplash";
	AppLog Log = AppLog.getInstance();
	AppMain mMain = AppMain.getInstance();

    private Timer updateTimer;
    private final int KILL_ACTIVITY = 10;
    /**
     * Counts timer ticks; the splash stops waiting once this passes 20.
     */
    private int mLimiter = 0;
    
	/**
	 * A missing key reads as the empty string, which fails parsing and counts as 0, as does any
	 * non-numeric stored value.
	 */
	public int getSplashCount(String key)
	{
		int count;
		try {
			count = Integer.parseInt(mMain.gv.DBHelper.select_registry_safe(key));
		} catch (NumberFormatException nfe) {
			count = 0;
		}
		return count;
	}
			
	/**
	 * The first call stores 1, the second stores 2, and so on; the new count is returned.
	 */
	public int addSplashCount(String key)
	{
		int count = getSplashCount(key);
		count = count + 1;
		Log.v(TAG, "addSplashCount:"+key+"="+count);
		mMain.gv.DBHelper.upsert_registry_safe(key, ""+count);
		return count;
	}
	
	void goMainActivity()
	{
		// Because of short-circuiting, the count is raised only when a help activity is
		// configured; the first launch gets 1 and shows help, and later launches get 2 or more and
		// go to main.
		if (mMain.gv.getHelpActivity() != null && addSplashCount("splash-count") < 2) {
			Log.i(TAG, "@goHelpActivity()");
			AppIntent appIntent = new AppIntent();
			appIntent.runActivity(this, mMain.gv.getHelpActivity(), 1);
			finish();
			overridePendingTransition(R.anim.ras_fadein, R.anim.ras_fadeout);
		} else {
			if (mMain.gv.getMainActivity() != null) {
				Log.i(TAG, "@goMainActivity()");
				try {
					// Defaults used when the launch intent has no extras; when extras exist, a
					// missing key comes back null from the Bundle.
					String str_tid = "0";
					String key1 = "";
					String key2 = "";
					Log.i(TAG, "@CHECK GCM Intent");

					Intent intent = getIntent();
					if (intent != null && intent.getExtras() != null) {
						str_tid = intent.getExtras().getString("tid");
						key1 = intent.getExtras().getString("key1");
						key2 = intent.getExtras().getString("key2");
						Log.i(TAG, "@GCM Intent:getExtras()="+intent);
						Log.i(TAG, "@GCM Intent:tid="+str_tid);
						Log.i(TAG, "@GCM Intent:key1="+key1);
						Log.i(TAG, "@GCM Intent:key2="+key2);
					} else {
						Log.i(TAG, "@No GCM Intent.");
					}

					AppIntent appIntent = new AppIntent();
					appIntent.setParam("tid", str_tid);
					appIntent.setParam("key1", key1);
					appIntent.setParam("key2", key2);

					appIntent.runActivity(this, mMain.gv.getMainActivity(), 1);

					finish();
					// Zero animations make the switch to the main activity instant, unlike the
					// fade used for help.
					overridePendingTransition(0,0);
				} catch (Exception e) {
					e.printStackTrace();

					Log.e(TAG, "Exception:" + e);
				}
			} else {
				Log.e(TAG, "You MUST SET main activity");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		
		// Returns before any timer or delayed task is set up, so this path never waits.
		if (mMain.gv.isActivityRunning()) {
			Log.i(TAG, "@Activity is running. jump to main activity.");
			goMainActivity();
			return;
		}		
		
		if (mMain.gv.getSplashShowVersion()) {
			try {
				 getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		
		if (mMain.gv.getSplashImage() != 0) {
			ImageView iv_logo = findViewById(R.id.iv_logo);
			iv_logo.setImageResource(mMain.gv.getSplashImage());
		}
		
		// Set before the timer starts, so the first tick at 0 ms sees true and keeps waiting until
		// something else changes the flag.
		mMain.gv.setSharedMem("_sys_splash_", "true");
        updateTimer = new Timer("checkConnect");
        updateTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
            	mLimiter++;
            	Log.v(TAG, "splash wait...:limiter="+mLimiter+", splash="+mMain.gv.getSharedMem("_sys_splash_"));
            	// The 21st tick, which runs 20*200 = 4000 ms after the first, trips this limit.
            	if (mLimiter > 20) {
            		Log.w(TAG, "limiter over shoot:"+mLimiter);
            		updateTimer.cancel();
            		// Finishing is routed through mHandler, which was created with the activity on
            		// the UI thread, because this code runs on the Timer's own thread.
            		mHandler.sendEmptyMessageDelayed(KILL_ACTIVITY, 10);
            	}
            	if (mMain.gv.getSharedMem("_sys_splash_").equals("true") == false) {
            		Log.i(TAG, "splash change detected. ");
            		updateTimer.cancel();
            		mHandler.sendEmptyMessageDelayed(KILL_ACTIVITY, 10);
            	}
            }
        }, 0, 200);
		
		Handler handler = new Handler();
		// A one-second delay on the UI thread, separate from the timer, after which the next
		// activity is opened.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (mMain.config.isFirstRun()) { // < 앱 최초 실행 시 true 
					AppTimer timeCheck = new AppTimer();
					
					mMain.config.makeFirstRun(mMain);

					mMain.config.checkOutFirstRun();
					
					Log.i(TAG, "---> Splash check time="+timeCheck.getTermMS(":"));
				} 
				goMainActivity();
			}
		}, 1000);
	
	}

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == KILL_ACTIVITY) {
            	// Clears any other pending KILL_ACTIVITY, so a second post from the same tick
            	// cannot call finish again.
            	this.removeCallbacksAndMessages(null);
            	finish();
            }
        }
    };

}
