/*
 * Passes parameters between activities as one JSON object: setParam calls build it, a runActivity
 * variant serializes it into the "_intent_param_" string extra, and the receiving side rebuilds it
 * with the Intent constructor and reads values back with the getters. Getters return "", 0 or an
 * empty array when a key is absent.
 */
package com.telvanex.xpushapi.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AppIntent {
	
	JsonObject mIntent;

	public AppIntent() {
		mIntent = new JsonObject();
	}
	public AppIntent(Intent intent) {
		// With no intent or no extras mIntent stays an empty object.
		mIntent = new JsonObject();
		if (intent == null) return ;
		if (intent.getExtras() == null) return ;
	
		String strFullStringParam = intent.getExtras().getString("_intent_param_");
		try {
			JsonParser parser = new JsonParser();
			// A missing extra or malformed text is caught below and leaves an empty object.
			mIntent = parser.parse(strFullStringParam).getAsJsonObject();
		}catch(RuntimeException e)
		{
			e.printStackTrace();
			// 파싱에러발생시 새로만듬
			mIntent = new JsonObject();
		}
		
	}
	public AppIntent(AppNotifyData data) {
		// Uses whatever data.getObject() returns as its parameter object, with no parsing.
		mIntent = data.getObject();
	}
	public void setParam(String key, int vint)
	{
		try {
			mIntent.addProperty(key, vint);
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}
	}
	public void setParam(String key, JsonArray array)
	{
		try {
			mIntent.add(key, array);
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}
	}
	
	public void setParam(String key, String value)
	{
		try {
			mIntent.addProperty(key, value);
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}		
	}
	
	public void setParam(String key, long vlong)
	{
		try {
			mIntent.addProperty(key, vlong);
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}
	}
	
	public String getIntent()
	{
		// The extra carries this compact JSON text: setParam("id",3) then setParam("n","a") gives
		// {"id":3,"n":"a"}.
		return mIntent.toString();
	}
	
	public JsonObject getIntentObject()
	{
		return mIntent;
	}
	
	public String getString(String key)
	{
		try {
			if (mIntent.get(key) != null)
				return mIntent.get(key).getAsString();
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}
		
		return "";
		
	}
	
	public int getInt(String key)
	{
		try {
			// Only JsonIOException is caught, so a value that cannot convert, such as "abc",
			// throws NumberFormatException to the caller instead of returning 0.
			if (mIntent.get(key) != null)
				return mIntent.get(key).getAsInt();
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}
		
		return 0;
		
	}
	
	public long getLong(String key)
	{
		try {
			if (mIntent.get(key) != null)
				return mIntent.get(key).getAsLong();
		} catch(JsonIOException e)
		{
			e.printStackTrace();
		}
		
		return 0;
		
	}
	
	public JsonArray getJsonArray(String key)
	{
		try {
			// getAsJsonArray casts, so a key holding a non-array value throws ClassCastException
			// out of this method; only an absent key gives the empty array.
			if (mIntent.getAsJsonArray(key) != null)
				return mIntent.get(key).getAsJsonArray();
			
		}catch(JsonIOException e)
		{
			e.printStackTrace();
		}
		
		return new JsonArray();
	}
	
	/**
	 * context must be an Activity because of the cast; the result returns to that activity's
	 * onActivityResult with requestCode.
	 */
	public void runActivity(Context context, Class<?> classname, int requestCode)
	{
		Intent intent = new Intent(context, classname);
		intent.putExtra("_intent_param_", getIntent());
		((Activity)context).startActivityForResult(intent, requestCode);
	}
	
	public void runActivityFromService(Context context, Class<?> classname)
	{
		Intent intent = new Intent(context, classname);
		intent.putExtra("_intent_param_", getIntent());
		// Starting an activity from a non-Activity context such as a service requires
		// FLAG_ACTIVITY_NEW_TASK.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
	
	public void runActivityNewTask(Context context, Class<?> classname, int requestCode)
	{
		Intent intent = new Intent(context, classname);
		intent.putExtra("_intent_param_", getIntent());
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		((Activity)context).startActivityForResult(intent, requestCode);
	}

	@Override
	public String toString() {
		return "AppIntent [mIntent=" + mIntent + "]";
	}
	

}
