/*
 * Shared logger: one instance prefixes every Android log tag, drops messages below a numeric level
 * and can append text to a per-day file under the external files directory, so tag and level
 * changes reach every caller.
 */
package com.telvanex.xpushapi.common;

import android.util.Log;

import com.telvanex.xpushapi.core.AppDefine;
import com.telvanex.xpushapi.core.AppMain;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

public class AppLog {
	private static final AppLog mAppLog  = new AppLog(AppDefine.GLOBAL_LOG_TAG);
    String mTag=null;
    // 0=verbose, 1=debug, 2=info, 3=warn, 4=error
    int mLogLevel;
	private AppLog(){}

	private AppLog(String tag)
	{
		this.mTag=tag+":";
		mLogLevel=0;//VERBOSE
	}
	
	public void setLogTag(String tag)
	{
		// Each call appends again, so setLogTag("app") turns "XPUSH-API:" into "XPUSH-API:app::"
		// and d("Main", m) then logs under "XPUSH-API:app::Main".
		this.mTag=this.mTag+tag+"::";
	}	
	public static AppLog getInstance() 
	{
		return mAppLog;
	}
	
	public void d(String tag,String message)
	{
		// A message prints when its level is at or above mLogLevel: at level 2 only i, w and e
		// print, and above 4 nothing does.
		if (mLogLevel<=1)
		{
			Log.d(mTag+tag, message);
		}
	}

	public void e(String tag,String message)
	{
		if (mLogLevel<=4)
		{
			Log.e(mTag+tag, message);
		}
	}

	public void i(String tag,String message)
	{
		if (mLogLevel<=2)
		{
			Log.i(mTag+tag, message);
		}
	}


	public void setLogLevel(int vlevel)
	{
		mLogLevel=vlevel;
	}


	public void v(String tag,String message)
	{
		if (mLogLevel<=0)
		{
			Log.v(mTag+tag, message);
		}
	}


	public void w(String tag,String message)
	{
		if (mLogLevel<=3)
		{
			Log.w(mTag+tag, message);
		}
	}

		public void writeFile(String fileName, String msg) {
			String strBuf="";
			String strPath=null;
			try {
				Date today = new Date();
				// Zero-padded day of month: "push" on the 5th names the file "push05", which is
				// opened in append mode.
				strBuf=String.format("%s%02d",fileName, today.getDate());
				strPath = AppMain.getInstance().getExternalFilesDir(null) + "/Log" +"/" + strBuf;
				OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(strPath, true));
				try {
					outputStreamWriter.write(msg);
				} finally {
					outputStreamWriter.close();
				}
			} catch (Exception e) {
				Log.e(mTag, "Exception in log file :" + strPath);
			}
		}
}
