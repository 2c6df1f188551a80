/*
 * Mutable holder pairing app, package and watch ids with an enable flag.
 */
package com.telvanex.xplorao2o.model

class NotificationAppData() {

    var appName: String? = null
    var packageName: String? = null
    var watchId: String? = null
    var enable: Int = -1
    var id: Int? = null
}
