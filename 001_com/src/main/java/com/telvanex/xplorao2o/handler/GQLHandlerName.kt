package com.telvanex.xplorao2o.handler

/** The older name of GraphQLHandler (the same client). */
typealias GQLHandler = GraphQLHandler
