/*
 * Broadcast receiver that ignores every broadcast except boot completion, for which it only writes
 * a debug log entry.
 */
package com.reactlibrary.autostart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class TechnosAutoStartManager : BroadcastReceiver() {

    companion object {
        val TAG: String = TechnosAutoStartManager::class.java.simpleName
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A null action also fails this check and returns early.
        if (!intent.action.equals(Intent.ACTION_BOOT_COMPLETED)) return

        Log.d(TAG, "Iniciando app pelo TechnosAutoStartManager.")
    }
}
