package com.telvanex.xplorao2o.service

/**
 * Base class for all response & request objects. used to group both request & response class.
 */
open class DomainModel
