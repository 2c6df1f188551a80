/*
 * Holds a file's path, two URL paths, size and pixel width and height. The JsonObject constructor
 * fills them through the base item's getters, and QueryHandler gives the same fields as a
 * selection string.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XPFileInfo : AppBaseItem {

	var path = ""
	var urlPath = ""
	var urlPathS3 = ""
	var size = 0
	var width = 0
	var height = 0

	constructor() : super()
	constructor(obj: JsonObject) : super(obj) {
		path = getString("path")
		urlPath = getString("urlPath")
		urlPathS3 = getString("urlPathS3")
		size = getInt("size")
		width = getInt("width")
		height = getInt("height")
	}

	override fun toString(): String {
		return "XPFileInfo(path='$path', urlPath='$urlPath', urlPathS3='$urlPathS3', size=$size, width=$width, height=$height)"
	}

	object QueryHandler {
		/**
		 * The names match the keys the constructor reads, and the trailing space lets a caller
		 * append the next field straight after it.
		 */
		fun queryString(): String {
			return "{ path urlPath urlPathS3 size width height } "
		}
	}
}
