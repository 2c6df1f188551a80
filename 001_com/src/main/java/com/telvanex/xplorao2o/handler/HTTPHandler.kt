package com.telvanex.xplorao2o.handler

/** The older name of ApiHandler. */
typealias HTTPHandler = ApiHandler
