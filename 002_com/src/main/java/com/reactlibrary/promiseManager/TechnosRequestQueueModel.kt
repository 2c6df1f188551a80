package com.reactlibrary.promiseManager

import com.facebook.react.bridge.Promise

/** A JavaScript promise waiting for the watch's answer of one kind (a key string or an SDK setting type). */
class TechnosRequestQueueModel(val promise: Promise, val requestType: Any)
