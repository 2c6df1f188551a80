package com.telvanex.xplorao2o.handler

/**
 * The one ApiHandler the screens reach under several names, and the token its calls carry.
 */
object ApiHolder {
    var identifierToken: String = ""

    val apiHandler: ApiHandler get() = ApiHandler.getInstance(ApiHandler.mainActivity ?: ApiHandler.activity)
    val api: ApiHandler get() = apiHandler
    val apiService: ApiHandler get() = apiHandler
    val settings: ApiHandler get() = apiHandler
    val Settings2: ApiHandler get() = apiHandler
}
