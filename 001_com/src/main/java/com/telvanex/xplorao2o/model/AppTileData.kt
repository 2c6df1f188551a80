/*
 * Holds one app tile record as Gson maps it from JSON. Each property binds to the snake_case key
 * in its SerializedName annotation, so a partial payload still parses.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then stay null, or an empty list for exclude_watch_models.
 */
data class AppTileData(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("show")
    var show: Boolean? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("subtitle")
    var subtitle: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("image_url")
    var imageUrl: String? = null,

    @SerializedName("reading_url")
    var readingUrl: String? = null,

    @SerializedName("reading_url_us")
    var readingUrlUs: String? = null,

    @SerializedName("positive_btn_text")
    var positiveBtnText: String? = null,

    @SerializedName("negative_btn_text")
    var negativeBtnText: String? = null,

    @SerializedName("period_to_show")
    var periodToShow: String? = null,

    @SerializedName("image_aspect_ratio")
    var imageAspectRatio: String? = null,

    @SerializedName("display_banner")
    var displayBanner: Int? = null,

    @SerializedName("exclude_watch_models")
    var excludeWatchModels: ArrayList<String> = ArrayList()
)
