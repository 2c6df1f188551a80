/*
 * Shows a splash screen, then forwards to the main activity registered in AppMain's global values
 * and finishes. If that activity is already running it forwards at once; otherwise it sets the
 * _sys_splash_ shared flag to true and starts a 200 ms timer that finishes the splash when the
 * flag changes or 4 seconds pass. It also runs first-run setup and forwards after 500 ms. The
 * timer thread never touches the activity itself; it posts a KILL_ACTIVITY message to mHandler.
 */
package com.telvanex.xplorao2o.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;

import com.telvanex.xplorao2o.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.common.AppTimer;
import com.telvanex.xpushapi.core.AppIntent;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	String TAG = "SplashActivity";
	AppLog Log = AppLog.getInstance();
	AppMain mMain = AppMain.getInstance();

	private Timer updateTimer;
	private final int KILL_ACTIVITY = 10;
	private int mLimiter = 0;

	public void goMainActivity() {
		if (mMain.gv.getMainActivity() != null) {
			Log.i(TAG, "@goMainActivity()");
			AppNotifyData notify = new AppNotifyData("gp-no-gcm");
			AppIntent intent = new AppIntent(notify);

			intent.runActivity(this, mMain.gv.getMainActivity(),
					1);
			// finish comes before overridePendingTransition, which applies the fade animations to
			// this exit.
			finish();
			overridePendingTransition(R.anim.ras_fadein, R.anim.ras_fadeout);
		} else
			Log.e(TAG, "You MUST SET main activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		
		/*********** relaunch prevent **************/
		if(mMain.gv.isActivityRunning()){
			Log.i(TAG, "@Activity is running. jump to main activity.");
			goMainActivity();
			return;
		}
		

		// SPLASH TIMER
		mMain.gv.setSharedMem("_sys_splash_", "true");

		
		updateTimer = new Timer("checkConnect");
		updateTimer.scheduleAtFixedRate(new TimerTask() {

					public void run() {
						// Runs on the Timer's own thread every 200 ms starting at once, so tick n
						// happens at (n-1)*200 ms; the 21st tick, at 4000 ms, passes the limit.
						mLimiter++;
						Log.v(TAG,
								"splash wait...:limiter="
										+ mLimiter
										+ ", splash="
										+ mMain.gv
												.getSharedMem("_sys_splash_"));
						if (mLimiter > 20) {
							Log.w(TAG, "splash limiter over shoot:" + mLimiter);
							updateTimer.cancel();
							mHandler.sendEmptyMessageDelayed(KILL_ACTIVITY, 10);

						}
						
						// Any other code setting the shared flag to a value other than "true" ends
						// the wait early; both exits cancel the timer first so later ticks stop.
						if(!mMain.gv.getSharedMem("_sys_splash_").equals("true")){
							Log.i(TAG, "splash change detected. ");
							updateTimer.cancel();
							mHandler.sendEmptyMessageDelayed(KILL_ACTIVITY, 10);
						}

					}

				}, 0, 200);
		
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Check if first run.
				if (mMain.config.isFirstRun()) {
					AppTimer termT = new AppTimer();
					mMain.config.makeFirstRun(mMain);
					mMain.config.checkOutFirstRun();
					Log.i(TAG, "---> Splash check time=" + termT.getTermMS(":"));
				}

				goMainActivity();
			}

		}, 500);

	}

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == KILL_ACTIVITY) {
				// Runs on the main thread the handler was created on; removing all pending
				// callbacks and messages drops any second kill message before finishing.
				removeCallbacksAndMessages(null);
				finish();
			}
		}

	}; // mHandler
}
