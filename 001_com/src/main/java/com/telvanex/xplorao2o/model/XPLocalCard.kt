/*
 * Describes a card kept on the device: its name, the watch source that feeds it, and when that
 * watch was added.
 */
package com.telvanex.xplorao2o.model

import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON

class XPLocalCard {
	var name = ""
	/**
	 * Starts as TYPE_NONE and is meant to hold one of the string constants below.
	 */
	var watchType = TYPE_NONE
	var watchAddedAt = ""

	companion object {
		const val TYPE_NONE = "none"
		const val TYPE_TELVANEX = "telvanex_watch"
		const val TYPE_GOOGLE_FIT = "google_fit"
		const val TYPE_FITBIT = "fitbit"
		const val TYPE_SMART_PHONE = "smart_phone"
	}

	override fun toString(): String {
		return JSON.stringify(this)
	}
}
