/*
 * Reads the custom_tile_data string from the FirebaseRemoteConfig singleton and parses it into
 * AppTileData.
 */
package com.telvanex.xplorao2o.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.JSON
import com.telvanex.xplorao2o.model.AppTileData
import javax.inject.Inject

class FirebaseRemoteRepository @Inject constructor(
) {


    suspend fun getAppTileData(): AppTileData? {
        var appTileData: AppTileData? = null
        try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Only values the singleton already holds are read. Nothing here fetches or activates
            // new ones.
            val customTileDataJsonTest = firebaseRemoteConfig.getString("custom_tile_data")
            println("FirebaseRemoteRepository.getAppTileData.JSON $customTileDataJsonTest")
            appTileData = JSON.parse<AppTileData>(customTileDataJsonTest, AppTileData::class.java)
            println("FirebaseRemoteRepository.getAppTileData $appTileData")

        } catch (e: Exception) {
            // A read or parse failure is logged and swallowed, so the caller gets null.
            println("FirebaseRemoteRepository.getAppTileData Exception $e")
            e.printStackTrace()
        }
        return appTileData
    }


}
