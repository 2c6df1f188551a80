package com.telvanex.xplorao2o.handler

import android.app.Activity

/**
 * The name some screens use for GraphQLHandler (attachActivity/getInstance) and for the
 * PermissionHandler checks with the activity's request codes.
 */
object PermissionHelper {
    const val PERMISSION_REQUEST_CAMERA_PROFILE_IMAGE = 1014
    const val PERMISSION_REQUEST_STORAGE = 10142

    fun attachActivity(activity: Activity?): GraphQLHandler = GraphQLHandler.attachActivity(activity)

    fun getInstance(activity: Activity?): GraphQLHandler = GraphQLHandler.getInstance(activity)

    fun checkCamera(act: Activity): Boolean = PermissionHandler.checkCamera(act)

    fun requestCamera(act: Activity) = PermissionHandler.requestCamera(act, PERMISSION_REQUEST_CAMERA_PROFILE_IMAGE)

    fun checkStorage(act: Activity): Boolean = PermissionHandler.checkStorage(act)

    fun requestStorage(act: Activity) = PermissionHandler.requestStorage(act, PERMISSION_REQUEST_STORAGE)
}
