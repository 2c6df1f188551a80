package com.galtavex.bluetooth

/** Which history categories have reported during one sync; the sync ends when all have. */
class UTESyncDataFlags {

    enum class Flag {
        PEDOMETER,
        HEART_RATE,
        SPO2,
        STRESS,
        SLEEP,
        EXERCISE_HISTORY,
    }

    private val flags = HashMap<Flag, Boolean>()

    init {
        resetAllFlags()
    }

    fun updateFlagValue(flag: Flag, value: Boolean) {
        flags[flag] = value
    }

    fun resetAllFlags() {
        flags.clear()
        for (flag in Flag.values()) flags[flag] = false
    }

    fun checkAllFlagsTrue(): Boolean {
        return flags.values.all { it }
    }
}
