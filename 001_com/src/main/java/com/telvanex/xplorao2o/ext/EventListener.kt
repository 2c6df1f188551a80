/*
 * Single-method callback that receives any event object, which may be null.
 */
package com.telvanex.xplorao2o.ext

interface EventListener {
    fun onEvent(event: Any?)
}
