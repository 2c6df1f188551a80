/*
 * Application subclass acting as the process-wide singleton: initApplication publishes the
 * instance, loads the config and applies its log level, then creates the shared AppShare.
 * getInstance returns null until initApplication runs, since onCreate does not set it.
 */
package com.telvanex.xpushapi.core;

import android.app.Application;

import com.telvanex.xpushapi.common.AppLog;

public class AppMain extends Application {
	public AppShare gv;
	public AppConfig config;
	private static AppMain mAppMain=null;

	String TAG="AppMain";
	
	AppLog Log = AppLog.getInstance();
	public static AppMain getInstance() {
		return mAppMain;
	}
	public void initApplication(String configfile,String releaseMode,String globalTag) {

		// 앱 시작시 사용하는 연중단없는 전역변수 (DB 등등 ..)
		mAppMain = this;
		Log.setLogTag(globalTag);

		// CONFIG 정보 READ
		config = new AppConfig(this,releaseMode,configfile);
		// On an invalid config this returns early, leaving gv null and the logger at its initial
		// verbose level.
		if (config.isValid()==false)
		{
			Log.e(TAG,configfile+" invalid.");
			Log.e(TAG,"stop the application.");
			return ;
		}
		Log.i(TAG, "INIT:"+config.getString("desc"));
		
		// Log setup		
		Log.i(TAG, "INIT:LOG_LEVEL="+config.getInt("log_level"));
		// A missing log_level key reads as 0, which keeps verbose logging.
		Log.setLogLevel(config.getInt("log_level"));
		
		
		Log.d(TAG, "INIT:"+config.getString("desc"));
		Log.d(TAG, "INIT:Try AppShare(gv)");

		// AppShare KEY Value 초기화 함
		gv = new AppShare(this);
		
		gv.getAndroidID(this);
		Log.i(TAG,"DB file="+AppDefine.DATABASE_NAME);
		
		Log.d(TAG, "Context this="+this);
		Log.d(TAG, "Context ApplicationContext="+getApplicationContext());
		

	}
	@Override
	public void onCreate()
	{
		super.onCreate();
		Log.i(TAG,"onCreate");
	}
	@Override
	public void onLowMemory()
	{
        Log.w(TAG,"onLowMemory");
		super.onLowMemory();
	}
	@Override
	public void onTerminate()
	{
        Log.i(TAG,"onTerminate");
		super.onTerminate();
	}
	
}
