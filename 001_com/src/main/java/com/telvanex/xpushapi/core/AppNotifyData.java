package com.telvanex.xpushapi.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The Class AppNotifyData.
 */
public class AppNotifyData
{
	
	/** The m data. */
	JsonObject mData;
	
	
	/**
	 * Instantiates a new notify data of type "default".
	 */
	public AppNotifyData()
	{
		mData = new JsonObject();
		setType("default");
	}
	
	
	public String getString(String key)
	{
		try {
			if (mData.get(key) != null)
			return mData.get(key).getAsString();
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	public void setParam(String key,double value)
	{
		try {
			mData.addProperty(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Instantiates a new notify data.
	 *
	 * @param object the object
	 */
	public AppNotifyData(JsonObject object)
	{
		mData = object;
	}
	
	
	
	
	public String getString(String key, String def)
	{
		String value = getString(key);
		
		if (value.equals(""))
		{
			return def;
		}
		else
		return value;
	}
	
	
	
	
	
	public void setParam(String key,float value)
	{
		try {
			mData.addProperty(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}		
	}
	
	
	
	
	
	
	
	/**
	 * Instantiates a new notify data.
	 *
	 * @param type the type
	 */
	public AppNotifyData(String type)
	{
		mData = new JsonObject();
		
		setType(type);
	}
	
	
	public AppNotifyData setParam(String key,int value)
	{
		try {
			mData.addProperty(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		return this;
	}
	
	
	/**
	 * Instantiates a new notify data.
	 *
	 * @param type the type
	 * @param jsonObject the json object
	 */
	public AppNotifyData(String type, JsonObject jsonObject)
	{
		mData = jsonObject;
		
		setType(type);
	}
	
	
	public void setParam(String key,long value)
	{
		try {
			mData.addProperty(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Sets the param.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public void setParam(String key,JsonArray value)
	{
		try {
			mData.add(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets the param.
	 *
	 * @param key the key
	 * @param element the element
	 */
	public void setParam(String key,JsonObject element)
	{
		try {
			mData.add(key, element);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
	}
	
	public AppNotifyData setParam(String key,String value)
	{
		try {
			mData.addProperty(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		// returned so that several params can be set in one chain
		return this;
	}
	
	
	
	
	/**
	 * Sets the param.
	 *
	 * @param key the key
	 * @param value the value
	 */
	public void setParam(String key,boolean value)
	{
		try {
			mData.addProperty(key, value);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Gets the param.
	 *
	 * @param key the key
	 * @return the param
	 */
	public boolean getBoolean(String key)
	{
		try {
			if ( mData.get(key)!= null)
				return mData.get(key).getAsBoolean();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	
	
	
	
	/**
	 * Gets the param.
	 *
	 * @param key the key
	 * @return the param
	 */
	
	public float getFloat(String key)
	{
		try {
			if ( mData.get(key)!= null)
				return mData.get(key).getAsFloat();
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	
	
	
	/**
	 * Gets the param.
	 *
	 * @param key the key
	 * @return the param
	 */
	public int getInt(String key)
	{
		try {
			if ( mData.get(key)!= null)
				return mData.get(key).getAsInt();
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Gets the json.
	 *
	 * @return the json
	 */
	public String getJSON()
	{
		return mData.toString();
	}
	
	/**
	 * Gets the jsonArray.
	 *
	 * @param key the key
	 * @return the jsonArray
	 */
	public JsonArray getJsonArray(String key)
	{
		try {
			if ( mData.getAsJsonArray(key) != null)
				return mData.get(key).getAsJsonArray();
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		return new JsonArray();
	}
	
	/**
	 * Gets the jsonobject.
	 *
	 * @param key the key
	 * @return the jsonobject
	 */
	public JsonObject getJsonObject(String key)
	{
		try {
			if ( mData.getAsJsonObject(key) != null)
				return mData.getAsJsonObject(key);
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		return new JsonObject();
	}
	
	/**
	 * Gets the param.
	 *
	 * @param key the key
	 * @return the param
	 */
	public long getLong(String key)
	{
		try {
			if ( mData.get(key)!= null)
				return mData.get(key).getAsLong();
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Gets the object.
	 *
	 * @return the object
	 */
	public JsonObject getObject()
	{
		return mData;
	}
	
	
	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public String getType()
	{
		String key = "type";
		String type="";

		try {
			if (mData.get(key) != null)
				type=mData.get(key).getAsString();
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
	
		return type;
	}
	
	/**
	 * Load.
	 *
	 * @param data the data
	 */
	public void load(String data)
	{
		try {
			
			mData = new JsonParser().parse(data).getAsJsonObject();
			
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * Save.
	 *
	 * @return the string
	 */
	public String save()
	{
		return getJSON();
	}
	
	
	/**
	 * Sets the type.
	 *
	 * @param type the new type
	 */
	public void setType(String type)
	{
		String key = "type";
		
		try {
			
			mData.addProperty(key,type);
			
		} catch (JsonIOException e) {
			e.printStackTrace();
		}
		
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "AppNotifyData [mData=" + mData + "]";
	}
	
	
	
	
	
}
