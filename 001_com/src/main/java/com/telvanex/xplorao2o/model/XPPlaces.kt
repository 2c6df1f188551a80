/*
 * Holds one place result that Gson fills from JSON. The key display_name maps to address and lon
 * maps to lng, and both coordinates are kept as strings.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class XPPlaces {

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("display_name")
    var address: String = ""

    @Expose
    @SerializedName("lat")
    var lat: String = ""

    @Expose
    @SerializedName("lon")
    var lng: String = ""

}
