package com.telvanex.xpushapi.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;

import com.telvanex.xpushapi.common.AppLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppShare
{
	/** The tag. */
	public String TAG="AppShare";
	
	/** The m device width. */
	public int mDeviceWidth;
	
	/** The m device height. */
	public int mDeviceHeight;
	
	/** The Log. */
	AppLog Log=AppLog.getInstance();
	
	/** The m main. */
	AppMain mMain=AppMain.getInstance();
	
	
	
	public ComponentName Service=null;

	/** The registry database (t_registry) the frame's splash counts its starts in. */
	public AppDBHelper DBHelper=null;
	
	/** The local mem. */
	public HashMap<String, Object> localMem = new HashMap<String, Object>();
	
	
	/** The main activity. */
	private Class<?> mMainActivity=null;


	/** The help activity. */
	private Class<?> mHelpActivity=null;
	
	/** The m splash image resource id. */
	private int mSplashImageResourceId = 0;
	
	/** The m spash show version. */
	private boolean mSpashShowVersion = false;
	
	/** The m spash version color. */
	private int mSpashVersionColor =  Color.BLACK;
	
	/** The shared mem. */
	public HashMap<String, String> mSharedMem;
	

	/**
	 * Sets the activity status.
	 *
	 * @param activity the activity
	 * @param action the action
	 */
	public void setActivityStatus(Activity activity,String action)
	{
		String key =  "_sys_activity_"+activity.getClass().getSimpleName() + "_";
		setSharedMem(key, action);
		
		Log.v(TAG,"-setActivityStatus:"+key+"="+action);
	}
	
	/**
	 * Instantiates a new app share.
	 *
	 * @param context the context
	 */
	public AppShare(Context context)
	{
		Log.i(TAG,"construct::AppShare()");

		mSharedMem = new  HashMap<String, String> ();
	}
	

	public void getAndroidID(Context context)
	{
		String android_id = Settings.Secure.getString(context.getContentResolver(),
	            Settings.Secure.ANDROID_ID);
		
		setSharedMem("sys_android_id",android_id);
	}
	
	/**
	 * Gets the help activity.
	 *
	 * @return the help activity
	 */
	public Class<?> getHelpActivity() {
		return mHelpActivity;
	}
	
	/**
	 * Gets the local mem.
	 *
	 * @param id the id
	 * @return the local mem
	 */
	public Object getLocalMem(String id)
	{
		 return localMem.get(id);
	}

	
	/**
	 * Gets the main activity.
	 *
	 * @return the main activity
	 */
	public Class<?> getMainActivity() {
		return mMainActivity;
	}

	/**
	 * Gets the mem info.
	 *
	 * @return the mem info
	 */
	public String getMemInfo()
	{
		String memInfo="";
		for (Map.Entry<String, String> entry : mSharedMem.entrySet())
		{
		}
		
			memInfo="sharedMem="+mSharedMem.toString();
		
		return memInfo;
	}
	
	
	/**
	 * Gets the shared mem.
	 *
	 * @param m the m
	 * @return the shared mem
	 */
	public String getSharedMem(String key)
	{
		String value = mSharedMem.get(key);
		if (value==null)
			value = "";
		
		return value;
	}
	
	
	/**
	 * Gets the splash image.
	 *
	 * @return the splash image
	 */
	public int getSplashImage() {
		return mSplashImageResourceId;
	}

	/**
	 * Gets the splash show version.
	 *
	 * @return the splash show version
	 */
	public boolean getSplashShowVersion() {
		return mSpashShowVersion;
	}


	/**
	 * Gets the splash version color.
	 *
	 * @return the splash version color
	 */
	public int getSplashVersionColor() {
		return mSpashVersionColor;
	}

	/**
	 * Hide splash.
	 */
	public void hideSplash()
	{
		mMain.gv.setSharedMem("_sys_splash_", "false");
	}
	
	
	/**
	 * Checks if is activity running.
	 *
	 * @return true, if is activity running
	 */
	public boolean isActivityRunning()
	{
		Iterator<Map.Entry<String, String>> iterator = mSharedMem.entrySet().iterator();
		
		Map.Entry<String, String> entry;
		 
		while(iterator.hasNext()) {
			entry = iterator.next();
			
			String key = entry.getKey();
			
			if (key.startsWith("_sys_activity_"))
			{
				Log.v(TAG,"-Activity status:"+key +"=" +entry.getValue());
				
				String status = entry.getValue();
				
				if (status.equals("onStart"))
				{
					return true;
				}
			}
		}
				
		return false;
	}
	

	/**
	 * Load shared mem.
	 *
	 * @param savedInstanceState the saved instance state
	 */
	public void loadSharedMem(Bundle savedInstanceState)
	{
		String memData = savedInstanceState.getString("sys_shared_mem");

		
		JSONArray ja = null;
		
		try {
			ja = new JSONArray(memData);
			
			 for ( int i=0; i < ja.length(); i++ ) {
				JSONObject jsonItem = ja.getJSONObject(i);
				
				String n = jsonItem.getString("n");
			    String v = jsonItem.getString("v");
			    
			    setSharedMem(n,v);
			 }
			
		} catch (JSONException e) {
			e.printStackTrace();
		}


	}
	
	
	
	/**
	 * Save shared mem.
	 *
	 * @param outState the out state
	 */
	public void saveSharedMem(Bundle outState)
	{
		
		 JSONArray ja = new JSONArray();

		 int i = 0;
		
		for (Map.Entry<String, String> entry : mSharedMem.entrySet())
		{
			
			if (entry.getKey().startsWith("sys_"))
			{
				continue;
			}
			
		    JSONObject jsonObject = new JSONObject();
		    
			try {
				jsonObject.put("n",entry.getKey());
				 jsonObject.put("v",entry.getValue());
					
				 ja.put(i, jsonObject);
				 i++;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
			
		 outState.putString("sys_shared_mem", ja.toString());
	}
	
	/**
	 * Sets the help activity.
	 *
	 * @param helpActivity the new help activity
	 */
	public void setHelpActivity(Class<?> helpActivity) {
		this.mHelpActivity = helpActivity;
	}

	/**
	 * Sets the local mem.
	 *
	 * @param id the id
	 * @param data the data
	 */
	public void setLocalMem(String id, Object data)
	{
		
		localMem.put(id, data);
		
	}
	
	/**
	 * Sets the main activity.
	 *
	 * @param mainActivity the new main activity
	 */
	public void setMainActivity(Class<?> mainActivity) {
		this.mMainActivity = mainActivity;
	}

	/**
	 * Sets the shared mem.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public void setSharedMem(String key, String value)
	{
		 mSharedMem.put(key, value);
	}
	
	
	
	/**
	 * Sets the splash image.
	 *
	 * @param mSplashImageResourceId the new splash image
	 */
	public void setSplashImage(int splashImageResourceId) {
		this.mSplashImageResourceId = splashImageResourceId;
	}
	
	/**
	 * Sets the splash show version.
	 *
	 * @param mSpashShowVersion the new splash show version
	 */
	public void setSplashShowVersion(boolean showVersion) {
		this.mSpashShowVersion = showVersion;
	}
	
	
	/**
	 * Sets the splash version color.
	 *
	 * @param mSpashVersionColor the new splash version color
	 */
	public void setSplashVersionColor(int versionColor) {
		this.mSpashVersionColor = versionColor;
	}



	

	/**
	 * Unset shared mem.
	 *
	 * @param key the key
	 */
	public void unsetSharedMem(String key)
	{
		 mSharedMem.remove(key);
	}
}
