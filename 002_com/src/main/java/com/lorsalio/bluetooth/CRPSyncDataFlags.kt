/*
 * Tracks completion of a multi-part data sync. initFlags resets the expected categories to false
 * for a device, updateFlagValue marks each one, and checkAllFlagsTrue reports whether every
 * tracked category is true.
 */
package com.lorsalio.bluetooth

import com.reactlibrary.AvailableDevices

class CRPSyncDataFlags {

    enum class Flag{
        PEDOMETER_TODAY,
        PEDOMETER_YESTERDAY,
        SLEEP_TODAY,
        HEART_RATE_TODAY,
        HEART_RATE_YESTERDAY,
        OXYGENATION_TODAY,
        EXERCISES_HISTORY,
        STRESS_TODAY,
        STRESS_YESTERDAY,
    }

    private val flags = HashMap<Flag, Boolean>()

    fun updateFlagValue(flag: Flag, value: Boolean){
        // Setting a flag that initFlags did not add inserts it, so that flag then counts toward
        // completion.
        flags[flag] = value
    }

    fun initFlags(deviceName: String?){
        flags.clear()
        flags[Flag.PEDOMETER_TODAY] = false
        flags[Flag.PEDOMETER_YESTERDAY] = false
        flags[Flag.SLEEP_TODAY] = false
        flags[Flag.HEART_RATE_TODAY] = false
        flags[Flag.HEART_RATE_YESTERDAY] = false
        flags[Flag.OXYGENATION_TODAY] = false
        flags[Flag.EXERCISES_HISTORY] = false

        // Stress categories are tracked only for CONDOR_SMART1 names; for other devices they are
        // absent and cannot hold up completion.
        if(AvailableDevices.CONDOR_SMART1.checkIsDevice(deviceName)){
            flags[Flag.STRESS_TODAY] = false
            flags[Flag.STRESS_YESTERDAY] = false
        }
    }

    fun checkAllFlagsTrue(): Boolean{
        // An empty map, as before the first initFlags call, counts as complete.
        if(flags.isEmpty()){
            return true
        }else{
            for (value in flags.values) {
                if(!value){
                    return false
                }
            }
            return true
        }
    }

}
