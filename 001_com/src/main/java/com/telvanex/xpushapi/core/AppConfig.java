/*
 * Loads a JSON configuration from an app asset at construction, answers key lookups from it, and
 * tracks first install with a marker file in the external files directory. The asset text is read
 * line by line and parsed with org.json; if reading or parsing fails the config stays null, which
 * isValid reports. isFirstRun checks for the marker and checkOutFirstRun creates it, so the check
 * must come before the checkout to see a first run.
 */
package com.telvanex.xpushapi.core;

import android.content.Context;
import android.content.res.AssetManager;

import com.telvanex.xpushapi.common.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
	public String TAG="AppConfig";
	private JSONObject mConfig;
	String releaseMode="DEV";
	/**
	 * Taken at field initialization, so AppMain.getInstance() must already be set when this class
	 * is constructed; the marker-file methods depend on it.
	 */
	AppMain mMain = AppMain.getInstance();
	AppLog Log = AppLog.getInstance();
	public AppConfig(Context context,String releaseMode,String filename)
	{
		Log.v(TAG, "context = " + context);
		this.releaseMode = releaseMode;
		Log.i(TAG,"releaseMode = "+this.releaseMode);

		String configString = readFromAsset(context, filename);
		Log.i(TAG, "READ CONFIG="+configString);
        try{
        	mConfig = new JSONObject(configString);
        }catch(JSONException e)
        {
        	e.printStackTrace();
        	Log.e(TAG, "Error READ CONFIG:"+e.toString());
        }
        
	}
	
	public void checkOutFirstRun()
	{
		File check = new File(mMain.getExternalFilesDir(null) + "/check_installed.file");
		try {
			// createNewFile returns false when the marker already exists, so a repeat call takes
			// the error branch.
			if (check.createNewFile())
			{
				Log.i(TAG, "success install checkout:"+check.getPath());
			}else
			{
				Log.e(TAG, "error install checkout : "+check.getPath());
			}
				
		} catch (IOException e) {
			e.printStackTrace();
			Log.e(TAG, "error install checkout : "+check.getPath());
		}
	}
	
	public JSONObject getConfig() {
		return mConfig;
	}
	public int getInt(String keyValue)
	{
		int ret=0;
		try
		{
			// A missing key or a value that cannot be read as a number is caught and gives 0.
			ret = mConfig.getInt(keyValue);
		}catch(JSONException e)
		{
			e.printStackTrace();
		}
		return ret;
	}
	public String getReleaseMode() {
		return this.releaseMode;
	}

	public String getString(String keyValue)
	{
			return keyValue;
	}

	/**
	 * 첫 Run인지 판단
	 *
	 * @return true : 최초 설치, false: 이미 사용된 상태
	 */
	public boolean isFirstRun()
	{
		boolean ret=false;
		File f = new File(mMain.getExternalFilesDir(null) + "/check_installed.file");
		if (f.isFile())
		{
			Log.i(TAG, "isFirstRun()::Not First time run.");
			ret = false;
		}
		else
		{
			Log.i(TAG, "isFirstRun():First time run.");
			ret = true;
		}
		return ret;
	}
	public boolean isValid()
	{
		if (mConfig!=null)
			return true;
		else
			return false;
	}
	
	public boolean makeFirstRun(Context context)
	{
		return true;
	}
	
	  public String readFromAsset(Context context, String filename) {
		  InputStream is = null;
		  InputStreamReader isr= null;
		  BufferedReader reader= null;
		  StringBuilder buf=new StringBuilder();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            is = assetManager.open(filename, AssetManager.ACCESS_RANDOM);
            isr= new InputStreamReader(is);
            reader= new BufferedReader(isr);
            String str;

            while ((str=reader.readLine()) != null) {
                // Line breaks are dropped: the lines { and "a":1} join into {"a":1}, which still
                // parses.
                buf.append(str);
            }
            return buf.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }finally
		{
			try
			{
				if (isr != null) isr.close();
                if (is != null) is.close();
                if (reader != null) reader.close();
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
            // whatever was read before the failure
            return buf.toString();
    }
    	 
	

}
