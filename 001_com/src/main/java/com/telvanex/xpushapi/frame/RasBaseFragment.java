package com.telvanex.xpushapi.frame;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvanex.xpushapi.core.AppDefine;
import com.telvanex.xpushapi.core.AppNotifyData;

import org.json.JSONObject;

public abstract class RasBaseFragment extends Fragment {
	
	String mCType = "http://nourl";
	AppNotifyData mParameter = new AppNotifyData("http://nourl");

	private static void makeToast(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public void callbackEvent(String event, JSONObject code, String message) {
		Log.d("WBFRAS:RasBaseFragment", "@@@@DEPRECATED. OLD MESSAGE:YOU MUST OVERRIDE THIS. Method:callbackEvent");
	}

	public String getCType() {
		return mCType;
	}

	public String getCTypeSimple() {
		// Any value that starts with "http", the default included, becomes "http"; other values
		// are returned unchanged.
		if(mCType.startsWith("http")) {
			return "http";
		} else
			return mCType;
	}

	public AppNotifyData getParameter() {
		return mParameter;
	}

	public abstract void notifyEvent(AppNotifyData data);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On a fresh create there is no saved Bundle, so the default values stay.
		if (savedInstanceState != null) {
			mParameter.load(savedInstanceState.getString("parameter"));
			mCType = savedInstanceState.getString("ctype");
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		// The parameter is stored as the string from save(), which load() in onCreate reads back.
		outState.putString("parameter", mParameter.save());
		outState.putString("ctype", mCType);
	}

	public void push(AppNotifyData data) {
		// Nothing is posted while the fragment has no activity.
		if(getActivity() != null) {
			// These calls change the caller's own data object before it is posted.
			data.setType("menu-click");
			data.setParam("_must", "Y");
			// The host must be a RasBaseFragmentActivity, or this cast throws ClassCastException.
			RasBaseFragmentActivity activity = (RasBaseFragmentActivity) getActivity();
			activity.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0);
		}
	}

	public void setCType(String ctype) {
		mCType = ctype;
	}
	
	/**
	 * Should override
	 */
	public void showLogToast(String log) {}
	
	public void setParameter(AppNotifyData parameter) {
		// A null argument is ignored, and the current parameter is kept.
		if(parameter != null) {
			mParameter = parameter;
		}
	}
	
	public boolean tryGoBack() {
		// The base class always returns false, and subclasses may override this.
		return false;
	}
}
