/*
 * Wraps a Gson JsonObject as a key-value record: typed getters read a key and fall back to a
 * default (empty string, false, 0, or a new empty array or object) when the key is absent, holds
 * JSON null or cannot be converted, while setters add or replace a property in place. Conversion
 * failures in the typed getters are caught and only printed, so callers get the default instead of
 * an exception. getObject hands out the same live object the item wraps.
 */
package com.telvanex.xpushapi.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class AppBaseItem  {
	protected JsonObject mObject=null;
	
	public AppBaseItem()
	{
		mObject = new JsonObject();
	}
	/**
	 * Keeps a reference to the given object, so later changes made through either side show in
	 * both.
	 */
	public AppBaseItem(JsonObject object)
	{
		mObject = object;		
	}
	public String getString(String key)
	{
		try {
			if (isJsonNull(key)==false)
                if (mObject.get(key) != null)
				    return mObject.get(key).getAsString();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	


	public String getString(String key,String defalutValue)
	{
		// An empty stored string also yields the default: with {"k":""}, getString("k","x")
		// returns "x".
		String temp = getString(key);
		if (temp.equals(""))
		{
			temp=defalutValue;
		}
		return temp;

	}
	public boolean getBoolean(String key)
	{
		try {
			if (isJsonNull(key)==false)
                if (mObject.get(key) != null)
	                return mObject.get(key).getAsBoolean();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}	
	
	public double getDouble(String key)
	{
		try {
			if (isJsonNull(key)==false)
                if (mObject.get(key) != null)
				return mObject.get(key).getAsDouble();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	
	public float getFloat(String key)
	{
		try {
			if (isJsonNull(key)==false)
                if (mObject.get(key) != null)
				return mObject.get(key).getAsFloat();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	public int getInt(String key)
	{
		try {
			// Gson converts numeric strings as well, so {"n":"12"} gives 12, while "abc" throws
			// inside the try and yields 0.
			if (isJsonNull(key)==false)
                if (mObject.get(key) != null)
				return mObject.get(key).getAsInt();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	public String getJSON() {
		return mObject.toString();
	}
		
	public JsonArray getJsonArray(String key)
	{
		try {
			// getAsJsonArray casts, so a key holding a non-array value is caught and a fresh empty
			// array is returned, which is not stored back.
			if (isJsonNull(key)==false)
                if (mObject.getAsJsonArray(key) != null)
				    return mObject.get(key).getAsJsonArray();

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return new JsonArray();
	}
	
	
	public JsonObject getJsonObject(String key)
	{
		try {
			if (isJsonNull(key)==false)
                if (mObject.getAsJsonObject(key) != null)
			    	return mObject.getAsJsonObject(key);

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return new JsonObject();
	}
	
	public long getLong(String key)
	{
		try {
			if (isJsonNull(key)==false)
                if (mObject.get(key) != null)
                    return mObject.get(key).getAsLong();

		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	public JsonObject getObject() {
		return mObject;
	}
	public boolean isJsonNull(String key)
	{
        
		// An absent key gives null here, which is not a JsonNull, so only an explicit JSON null
		// returns true.
		JsonElement element = mObject.get(key);
        return (element instanceof JsonNull);
	}
	public boolean setBoolean(String key, boolean value)
	{
		try {
			mObject.addProperty(key, value);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	public boolean setJSON(String jsonString) {
		try {
			// If parsing fails the assignment never happens and the previous object is kept.
			mObject = new JsonParser().parse(jsonString).getAsJsonObject();
			
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	public void setJSONArray(String key,JsonArray array)
	{
		try {
			mObject.add(key,array);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public void setJsonObject(String key, JsonObject object)
	{
		try {
			mObject.add(key, object);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	public boolean setLong(String key, long value)
	{
		try {
			mObject.addProperty(key, value);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return true;
	}
	public void setString(String key, String value)
	{
		try {
			mObject.addProperty(key, value);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
