/*
 * Fixed chat result strings, shared as compile-time constants.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

object ChatStatus {
    const val SUCCESS="SUCCESS"
    const val FAILED="FAILED"
    const val ERROR ="ERROR"
}
