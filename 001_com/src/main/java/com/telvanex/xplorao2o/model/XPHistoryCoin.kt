/*
 * Records one coin history entry: its owner, type, amount, running total, step count, campaign,
 * and the users who sent and received the coins. The JsonObject constructor builds each nested
 * user and campaign from a sub-object of the same key.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPHistoryCoin : AppBaseItem {
	var id = ""
	/**
	 * Nested fields start as empty instances, so they are never null, even after the no-argument
	 * constructor.
	 */
	var user = XPUser() // chủ sở hữu
	var type = ""
	var coin: Long = 0
	var totalCoin: Long = 0
	var step: Long = 0
	var campaign = XPCampaign() // phiên chạy
	var srcUser = XPUser() // người chuyển
	var destUser = XPUser() // người nhận
	var create: Long = 0

	constructor() : super()
	constructor(obj: JsonObject) : super(obj) {
		id = getString("id")
		user = XPUser(getJsonObject("user"))
		type = getString("type")
		coin = getLong("coin")
		totalCoin = getLong("totalCoin")
		step = getLong("step")
		campaign = XPCampaign(getJsonObject("campaign"))
		srcUser = XPUser(getJsonObject("srcUser"))
		destUser = XPUser(getJsonObject("destUser"))
		create = getLong("create")
	}

	override fun toString(): String {
		return this.getJSON()!!
	}

	object QueryHandler {
		fun queryString(): String {
			val queryUser = "user " + XPUser.QueryHandler.getQueryString()
			val queryCampaign = "campaign " + XPCampaign.QueryHandler.queryString()
			val querySrc = "srcUser " + XPUser.QueryHandler.getQueryString()
			val queryDest = "destUser " + XPUser.QueryHandler.getQueryString()
			// No space is written before "type", "srcUser", "destUser" or "create". Each nested
			// query string placed in front of them must therefore end with a space or a brace.
			return "{ id ${queryUser}type coin totalCoin step ${queryCampaign}${querySrc}${queryDest}create } "
		}
	}
}
