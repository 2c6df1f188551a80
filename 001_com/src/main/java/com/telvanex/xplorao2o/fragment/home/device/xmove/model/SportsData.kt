/*
 * Holds one sports record: nullable calorie, distance and type values.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.model

class SportsData {
    var sportCalorie: Long? = null
    var sportDistance: Long? = null
    var type: Int? = null
}
