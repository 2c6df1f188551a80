/*
 * Carries one follow request: the requester's ids, name, icon, phone number with country code, and
 * request time. The constructor reads them key by key from a JsonObject, and QueryHandler lists
 * the same keys. toString prints the base item's JSON.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPFollowRequest : AppBaseItem {
	var id = ""
	var qid = ""
	var deviceId = ""
	var name = ""
	var iconUrl = ""
	var phoneNumber = ""
	var countryCode = ""
	/**
	 * Unlike the timestamps in the other models, this one is read with getString and kept as text.
	 */
	var requestTime = ""

	constructor() : super()
	constructor(obj: JsonObject) : super(obj) {
		id = getString("id")
		qid = getString("qid")
		deviceId = getString("deviceId")
		name = getString("name")
		iconUrl = getString("iconUrl")
		phoneNumber = getString("phoneNumber")
		countryCode = getString("countryCode")
		requestTime = getString("requestTime")
	}

	object QueryHandler {
		fun getQueryString(): String {
			return "{ id qid deviceId name iconUrl phoneNumber countryCode requestTime } "
		}
	}

	override fun toString(): String {
		return this.getJSON()!!
	}
}
