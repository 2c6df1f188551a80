package com.telvanex.xplorao2o.fragment.home.device.location

/**
 * Where the place search is sent: system property "telvanex.places.url", else 127.0.0.1 at port
 * "telvanex.places.port"; the search key is "telvanex.places.key".
 */
object PlaceSearchSettings {
    const val KEY_URL = "telvanex.places.url"
    const val KEY_PORT = "telvanex.places.port"
    const val KEY_API_KEY = "telvanex.places.key"
    const val KEY_GEOCODING_URL = "telvanex.geocoding.url"
    const val DEFAULT_PORT = "18490"

    fun serverAddress(): String =
        System.getProperty(KEY_URL) ?: ("http://127.0.0.1:" + System.getProperty(KEY_PORT, DEFAULT_PORT))

    /** The search request for a query that is URL-encoded already. */
    fun searchUrl(encodedQuery: String): String =
        serverAddress() + "/search?q=" + encodedQuery + "&key=" + System.getProperty(KEY_API_KEY, "YOUR_COMBAIN_API_KEY")

    /** Where reverse geocoding (/geocoding/v5/mapbox.places/…) is sent: "telvanex.geocoding.url", else the place search server. */
    fun geocodingAddress(): String = System.getProperty(KEY_GEOCODING_URL) ?: serverAddress()
}
