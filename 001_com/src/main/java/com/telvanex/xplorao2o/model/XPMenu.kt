/*
 * Models a menu entry read from a JsonObject. It holds ids, a display name, a status, a target
 * URL, a system tag, a sort position, and creation and update timestamps.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPMenu : AppBaseItem {

	var id = ""
	var menuId = ""
	var name = ""
	var status = ""
	var url = ""
	var system = ""
	/**
	 * This is the only integer field and is read with getInt.
	 */
	var listOrder = 0
	/**
	 * create and update are read with getLong, unlike the text fields above.
	 */
	var create: Long = 0
	var update: Long = 0

	constructor() : super()
	constructor(obj: JsonObject) : super(obj) {
		id = getString("id")
		menuId = getString("menuId")
		name = getString("name")
		status = getString("status")
		url = getString("url")
		system = getString("system")
		listOrder = getInt("listOrder")
		create = getLong("create")
		update = getLong("update")
	}

	override fun toString(): String {
		return "XPMenu(id='$id', menuId='$menuId', name='$name', status='$status', url='$url', system='$system', listOrder=$listOrder, create=$create, update=$update)"
	}
}
