/*
 * Models step-count data for one user, read from JSON into a user summary, an age, a day value and
 * three lists of XPStepItem. The JSON constructor creates empty lists first and then lets setSteps
 * append parsed items to each one. QueryHandler builds the matching selection, reusing one
 * XPStepItem selection for all three lists.
 */
package com.telvanex.xplorao2o.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppBaseItem

class XPUserStep : AppBaseItem {
    /**
     * TAG and Log are per-instance fields, used only by setSteps to report parse errors.
     */
    val TAG = "XPUserStep"
    val Log = AppLog.getInstance()

    var user: XPUserStepUser
    var age: Int = 0
    var monthSteps: ArrayList<XPStepItem>
    var daySteps: ArrayList<XPStepItem>
    var day: Long = 0
    var timeSteps: ArrayList<XPStepItem>

    constructor() {
        this.user = XPUserStepUser()
        this.monthSteps = arrayListOf()
        this.daySteps = arrayListOf()
        this.timeSteps = arrayListOf()
    }

    constructor(obj: JsonObject) : super(obj) {
        // The lists must exist before the setSteps calls below, because setSteps appends rather
        // than assigns. user gets a default here and is replaced a few lines later.
        this.user = XPUserStepUser()
        this.monthSteps = arrayListOf()
        this.daySteps = arrayListOf()
        this.timeSteps = arrayListOf()
        this.age = getInt("age")
        this.user = XPUserStepUser(getJsonObject("user"))

        this.day = getLong("day")
        this.setSteps(this.monthSteps, getJsonArray("monthSteps"))
        this.setSteps(this.daySteps, getJsonArray("daySteps"))
        this.setSteps(this.timeSteps, getJsonArray("timeSteps"))
    }

    object QueryHandler {
        /**
         * A computed property, so the string is rebuilt on every read.
         */
        val queryString: String
            get() {
                val sStep = XPStepItem.QueryHandler.getQueryString()

                val sProperty =
                    "{ age user { id userId name nickname countryPhoneCode phoneNumber }day " +
                            "monthSteps $sStep" +
                        "daySteps $sStep" +
                        "timeSteps $sStep" +
                        "} "
                return sProperty
            }
    }

    /**
     * Appends each element of data to steps. On an exception it logs a fixed message, keeps the
     * items already added and leaves out the rest.
     */
    private fun setSteps(steps: ArrayList<XPStepItem>, data: JsonArray) {
        try {
            for (step in data) {
                steps.add(XPStepItem(step.asJsonObject))
            }
        } catch (e: Exception) {
            Log.e(TAG, "XPUserStep:setSteps:error")
        }
    }

    override fun toString(): String {
        return this.getJSON()
    }
}
