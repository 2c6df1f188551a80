/*
 * An empty suspend extension on MainActivity; calling it has no effect.
 */
package com.telvanex.xplorao2o.activity

internal suspend fun MainActivity.registerNetworkConnectivityAction() {

}
