/*
 * Server error codes kept as strings for matching against error "code" attributes.
 */
package com.telvanex.xplorao2o.network.apolllo

object ErrorType {
    const val E100000 = "E100000"
    const val INVALID_AUTH = "E000004"
}
