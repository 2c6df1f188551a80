package com.belbedor.bluetooth.promiseManager

import com.facebook.react.bridge.Promise

/** A promise waiting in BELBEDORQueueManager for the watch's status codes in requestTypes. */
class BELBEDORRequestQueueModel(val promise: Promise, val requestTypes: ArrayList<Int>) {
    constructor(promise: Promise, requestType: Int) : this(promise, arrayListOf(requestType))
}
