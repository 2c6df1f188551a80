/*
 * Static helpers that fold repeated string building, AppLog calls at verbose, debug and error
 * level, and AppNotifyData setup into single calls. Callers pass the pieces and a tag instead of
 * building messages inline. Log helpers join prefix and value with no separator. Helpers that take
 * a StringBuilder change the caller's builder in place. Any null value passed to append becomes
 * the text "null", so a missing value still yields a readable message.
 */
package com.telvanex.xplorao2o.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.SparseArray
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.ext.ResponseRunnable
import com.telvanex.xplorao2o.fragment.FileFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLEInstallFragment
import com.telvanex.xplorao2o.fragment.device.EnrollBLESearchDeviceFragment
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppConfig
import com.telvanex.xpushapi.core.AppNotifyData
import kotlin.jvm.internal.Intrinsics
import okio.Buffer
import okio.ByteString
import org.greenrobot.eventbus.EventBus

object LogHelper {

    /**
     * Appends the four parts in order, and the gender goes in through its toString, e.g. ("a",
     * "b", g, "c") gives "ab" + g + "c".
     */
    fun appendWithGender(builder: StringBuilder, first: String, second: String, gender: Gender, last: String) {
        builder.append(first)
        builder.append(second)
        builder.append(gender)
        builder.append(last)
    }

    fun appendWithInteger(builder: StringBuilder, first: String, second: String, value: Int?, last: String) {
        builder.append(first)
        builder.append(second)
        builder.append(value)
        builder.append(last)
    }

    /**
     * The message is prefix directly followed by suffix, e.g. ("url=", null) logs "url=null".
     */
    fun logVerboseConcat(prefix: String, suffix: String?, log: AppLog, tag: String) {
        log.v(tag, StringBuilder(prefix).append(suffix).toString())
    }

    fun logErrorConcat(prefix: String, suffix: String?, log: AppLog, tag: String) {
        log.e(tag, StringBuilder(prefix).append(suffix).toString())
    }

    /**
     * The !! throws a NullPointerException when the reader returns null for the field, so use this
     * only for fields that must be present.
     */
    fun readNonNullInt(reader: ResponseReader, field: ResponseField): Int {
        return reader.readInt(field)!!
    }

    /**
     * If getDrawable returns null, the check throws at once and uses description as its message,
     * so callers never receive a null drawable.
     */
    fun getThemedDrawable(context: Context, id: Int, theme: Resources.Theme?, description: String): Drawable {
        val drawable = context.getResources().getDrawable(id, theme)
        Intrinsics.checkNotNullExpressionValue(drawable, description)
        return drawable
    }

    /**
     * Each setParam call runs in argument order on a new AppNotifyData made with the no-argument
     * constructor.
     */
    fun createNotifyData(key1: String, value1: String?, key2: String, value2: String?): AppNotifyData {
        val data = AppNotifyData()
        data.setParam(key1, value1)
        data.setParam(key2, value2)
        return data
    }

    /**
     * Same as createNotifyData, but the object is built with the type constructor.
     */
    fun createNotifyDataWithType(type: String, key1: String, value1: String?, key2: String, value2: String?): AppNotifyData {
        val data = AppNotifyData(type)
        data.setParam(key1, value1)
        data.setParam(key2, value2)
        return data
    }

    /**
     * This has a side effect: the key/value pair goes into data before the fragment's parameter
     * bundle is read. The returned string comes only from the bundle, not from data.
     */
    fun readEnrollInstallParam(data: AppNotifyData, key: String, value: String?, fragment: EnrollBLEInstallFragment, paramName: String): String? {
        data.setParam(key, value)
        return fragment.parameter.getString(paramName)
    }

    fun readEnrollSearchParam(data: AppNotifyData, key: String, value: String?, fragment: EnrollBLESearchDeviceFragment, paramName: String): String? {
        data.setParam(key, value)
        return fragment.parameter.getString(paramName)
    }

    fun concatFragment(prefix: String, fragment: FileFragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    fun concatBoolean(prefix: String, value: Boolean?, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    fun concatInteger(prefix: String, value: Int?, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Returns the builder's whole content, including anything that was in it before the call, e.g.
     * a builder holding "x" with (1, ",", 2, ";") gives "x1,2;".
     */
    fun buildIntegerString(builder: StringBuilder, first: Int?, separator1: String, second: Int?, separator2: String): String {
        builder.append(first)
        builder.append(separator1)
        builder.append(second)
        builder.append(separator2)
        return builder.toString()
    }

    /**
     * Each list goes in through its toString, e.g. a list of 1 and 2 appears as "[1, 2]", and null
     * appears as "null".
     */
    fun buildListString(builder: StringBuilder, firstList: List<*>?, separator1: String, secondList: List<*>?, separator2: String): String {
        builder.append(firstList)
        builder.append(separator1)
        builder.append(secondList)
        builder.append(separator2)
        return builder.toString()
    }

    /**
     * Returns the builder rather than a String, so the caller can keep appending before calling
     * toString.
     */
    fun concatToBuilder(first: String, second: String, third: String, value: Int?, last: String): StringBuilder {
        return StringBuilder(first).append(second).append(third).append(value).append(last)
    }

    /**
     * Logs the old builder with text added, then returns a fresh builder seeded with restart. The
     * caller must carry on with the returned builder, because the passed one is left as it was
     * logged.
     */
    fun logAndRestartBuilder(builder: StringBuilder, text: String, log: AppLog, tag: String, restart: String): StringBuilder {
        builder.append(text)
        log.v(tag, builder.toString())
        return StringBuilder(restart)
    }

    fun writeToBuffer(data: ByteString, name: String, adapters: ScalarTypeAdapters, adapterName: String, other: ByteString): Buffer {
        Intrinsics.checkNotNullParameter(data, name)
        Intrinsics.checkNotNullParameter(adapters, adapterName)
        return Buffer().write(other)
    }

    /**
     * put replaces any value already stored under key.
     */
    fun putSparseValue(key: Int, array: SparseArray<String>, value: String) {
        array.put(key, value)
    }

    /**
     * Returns at once. ResponseRunnable then runs with the activity, response and code on the main
     * thread.
     */
    fun postToUiThread(activity: MainActivity, response: Response<*>, code: Int) {
        activity.runOnUiThread(ResponseRunnable(activity, response, code))
    }

    /**
     * A null config value makes the check throw with message before enterExtraPage is reached.
     */
    fun enterExtraPageFromConfig(config: AppConfig, key: String, message: String, activity: MainActivity, data: AppNotifyData) {
        val string = config.getString(key)
        Intrinsics.checkNotNullExpressionValue(string, message)
        activity.enterExtraPage(string, data)
    }

    fun logVerboseInt(prefix: String, value: Int, log: AppLog, tag: String) {
        log.v(tag, StringBuilder(prefix).append(value).toString())
    }

    fun logVerboseBundle(prefix: String, bundle: Bundle?, log: AppLog, tag: String) {
        log.v(tag, StringBuilder(prefix).append(bundle).toString())
    }

    fun logDebugData(prefix: String, data: AppNotifyData?, log: AppLog, tag: String) {
        log.d(tag, StringBuilder(prefix).append(data).toString())
    }

    fun logVerboseObject(prefix: String, value: Any?, log: AppLog, tag: String) {
        log.v(tag, StringBuilder(prefix).append(value).toString())
    }

    @JvmStatic
    fun logDebug(first: String, second: String?, log: AppLog, tag: String) {
        log.d(tag, StringBuilder(first).append(second).toString())
    }

    /**
     * Each call posts a new MessageEvent, which the bus delivers to subscribers of that event
     * type.
     */
    fun postMessageEvent(first: String, second: String, bus: EventBus) {
        bus.post(MessageEvent(first, second))
    }

    fun logVerboseBoolean(prefix: String, value: Boolean, log: AppLog, tag: String) {
        log.v(tag, StringBuilder(prefix).append(value).toString())
    }

    fun appendIntegerAndStrings(builder: StringBuilder, value: Int?, first: String, second: String, third: String) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    /**
     * Appends value, first, number and last in order. Null value or number become "null".
     */
    fun appendObjectAndInteger(builder: StringBuilder, value: Any?, first: String, number: Int?, last: String) {
        builder.append(value)
        builder.append(first)
        builder.append(number)
        builder.append(last)
    }
}
