/*
 * Relays detector events to the category manager: a change updates the category count and then
 * sends at once, while a text change only stores the text for the next new-alert send.
 */
package com.mediatek.leprofiles.alert;

import android.util.Log;

class AlertListenerAdapter implements AlertListener {

    final AlertCategoryManager manager;
    
	@Override
	public void onChanged(byte categoryId, int type) {
		Log.v("[BluetoothAns]BluetoothAnsCategoryManager", (new StringBuilder()).append("mDetectorListener.onChanged(), ").append(categoryId).append(", ").append(type).toString());
		// The count is updated first so the send below reads the new count.
		AlertCategoryManager.forwardCategoryCount(manager, categoryId, type);
		manager.alertImmediately(categoryId, type);
	}

	@Override
	public void onTextChanged(byte categoryId, String s) {
		AlertCategoryManager.forwardCategoryText(manager, categoryId, s);
	}

	public AlertListenerAdapter(AlertCategoryManager alertCategoryManager) {
		super();
		manager = alertCategoryManager;
	}
}
