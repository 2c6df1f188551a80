/*
 * Maps one chat message from a JsonObject: a numeric id and time, sender, receiver and sender
 * name, and the payload fields such as text, photo, emoji, voice key, image id and content.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPMessage : AppBaseItem {

	var id: Long = 0
	var type = ""
	var message = ""
	var receiver = ""
	var sender = ""
	var time: Long = 0
	var senderName = ""
	var photo = ""
	var emoji = ""
	var voiceKey = ""
	var imageId = ""
	var content = ""
	/**
	 * duration stays as the string read from the JSON and is not turned into a number.
	 */
	var duration = ""
	var deviceType = ""
	var mode = ""

	constructor() : super()
	constructor(obj: JsonObject) : super(obj) {
		id = getLong("id")
		type = getString("type")
		message = getString("message")
		receiver = getString("receiver")
		sender = getString("sender")
		time = getLong("time")
		senderName = getString("senderName")
		photo = getString("photo")
		emoji = getString("emoji")
		voiceKey = getString("voiceKey")
		imageId = getString("imageId")
		content = getString("content")
		duration = getString("duration")
		deviceType = getString("deviceType")
		mode = getString("mode")
	}
}
