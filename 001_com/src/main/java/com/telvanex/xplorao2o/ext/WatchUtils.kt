/*
 * Checks watch and phone capabilities: whether a watch firmware version string meets an MP3
 * threshold, and whether any active SIM is roaming. Both checks return false instead of throwing
 * on bad input or failures.
 */
package com.telvanex.xplorao2o.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat

object WatchUtils {

    /**
     * Takes the piece between the first and second underscore and compares its first six
     * characters as an integer. For X6_230401abc that is 230401, which passes. A piece shorter
     * than six characters, or one containing non-digits, throws and gives false.
     */
    fun checkX6WatchMp3Support(watchVer: String?): Boolean {
        if (watchVer == null) return false
        return try {
            val splitVer = watchVer.split('_')
            if (splitVer.size > 1) {
                val verDate = splitVer[1].substring(0, 6)
                verDate.toInt() >= 230313
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isSimDataRoaming(context: Context): Boolean {
        try {
            val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
            // Without READ_PHONE_STATE the subscription list cannot be read, so the method answers
            // false.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) return false
            // Returns true as soon as any active subscription reports network roaming. A null list
            // throws, and the catch returns false.
            subscriptionManager.activeSubscriptionInfoList.forEach {
                if(subscriptionManager.isNetworkRoaming(it.subscriptionId)) return true
            }
        }
        catch (e : Exception) {
            e.printStackTrace()
            return false
        }
        return false
    }
}
