/*
 * Keeps named JSON objects in one JSONObject map and stamps each with a "_tag" field, so an object
 * can be found by tag as well as by name. The constructor and clear both start a fresh empty map,
 * which every other method reads.
 */
package com.telvanex.xpushapi.ext;

import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RasUIObjectManager {
	String TAG = "RasUIObjectManager";
	AppLog Log = AppLog.getInstance();
	AppMain mMain = AppMain.getInstance();

	JSONObject ui_objects;
	
	public RasUIObjectManager(){
		clear();
	}
	
	
	/**
	 * Writes the tag into the caller's own object before storing it, so the caller sees "_tag"
	 * added. An existing entry under the same name is replaced.
	 */
	public void setUIObject(String name, JSONObject obj, String tag) throws JSONException{
		obj.put("_tag", tag);
		ui_objects.put(name, obj);
		Log.v(TAG, "tag="+tag+", object="+obj.toString());
	}
	public void setUIObject(String name, JSONObject obj) throws JSONException{
		setUIObject(name, obj, "");
	}
	public JSONObject getUIObject(String name) throws JSONException{
		
		return (JSONObject)ui_objects.get(name);
	}
	public JSONObject findUIObjectByTag(String tag) throws JSONException{
		Iterator<String> iter = ui_objects.keys();
		while (iter.hasNext()) {
			String n = iter.next();
			JSONObject obj = ui_objects.getJSONObject(n);
			if(obj.getString("_tag").equals(tag)){
				return obj;
			}
		}
		return null;
	}
	public void clear(){
		ui_objects = new JSONObject();
	}

}
