package com.lorsalio.bluetooth.promiseManager

import com.facebook.react.bridge.Promise

/** A promise waiting in CRPQueueManager for the watch's answers to each of its request types. */
class CRPRequestQueueModel(val promise: Promise, val requestTypes: ArrayList<CRPQueueCode>) {
    constructor(promise: Promise, requestType: CRPQueueCode) : this(promise, arrayListOf(requestType))
}
