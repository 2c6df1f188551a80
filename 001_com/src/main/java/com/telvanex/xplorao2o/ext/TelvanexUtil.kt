/*
 * Helpers for locale-driven map defaults, time and date text, a step-based calorie and distance
 * estimate, language tags, bitmap handling and profile-image loading. Every helper is independent
 * of the others. Most read Locale.getDefault() or System.currentTimeMillis() on each call, so
 * results follow the device settings at call time rather than cached values. The object's only
 * state is a logger obtained once at initialisation and exposed through a read-only property. Time
 * helpers accept either epoch seconds or milliseconds and scale seconds to milliseconds before
 * formatting.
 */
package com.telvanex.xplorao2o.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateFormat
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.fragment.home.device.location.geometry.LatLng
import com.telvanex.xpushapi.common.AppLog
import java.io.ByteArrayOutputStream
import java.io.File
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TelvanexUtil {
    private const val debugToast = false

    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * 1000
    /**
     * These are Int products (3,600,000 and 86,400,000 ms), well within Int range; comparisons
     * against Long differences widen them automatically.
     */
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * Fetched once when the object is first used; the public log property further down returns
     * this same instance.
     */
    private val Log: AppLog = AppLog.getInstance()
    val TAG = "TelvanexUtil"

    /**
     * Recomputed on every read from the default locale's country, so a locale change shows up on
     * the next access without restarting.
     */
    val currentCountryZoomLevel: Float
        get() {
            var countryCode: String = Locale.getDefault().country
            // Locale country codes are normally uppercase (for example "GB"), so lowercasing lets
            // the branches compare against "gb" and similar.
            countryCode = countryCode.lowercase(Locale.getDefault())
            Log.v(
                TAG,
                "countryCode=$countryCode"
            )
            when {
                countryCode == "gb" -> {
                    return 5.5f
                }
                countryCode == "es" -> {
                    return 5.5f
                }
                countryCode == "de" -> {
                    return 5.5f
                }
                countryCode == "no" -> {
                    return 4.6f
                }
                countryCode == "se" -> {
                    return 4.8f
                }
                countryCode == "hu" -> {
                    return 6.2f
                }
                countryCode == "it" -> {
                    return 5.3f
                }
                countryCode == "fr" -> {
                    return 5.5f
                }
                countryCode == "hr" -> {
                    return 6.5f
                }
                countryCode == "dk" -> {
                    return 7.0f
                }
                countryCode == "fi" -> {
                    return 5.0f
                }
                countryCode == "ko" -> {
                    return 5.5f
                }
            }
            // Any country not matched above, including an empty country code, gets this zoom; "lv"
            // and "kr" are matched in the coordinate list below but not here, so they land here
            // too.
            return 5.5f
        }

    val currentCountryLatLng : LatLng
        get() {
            // Uses the same country lookup as the zoom level, but its list is not identical, so
            // the two values are matched independently per country.
            var countryCode: String = Locale.getDefault().country
            countryCode = countryCode.lowercase(Locale.getDefault())
            Log.v(
                TAG,
                "countryCode=$countryCode"
            )
            when {
                countryCode == "gb" -> {
                    return LatLng(54.310513,-2.274155)
                }
                countryCode == "es" -> {
                    return LatLng(40.287346,-3.934103)
                }
                countryCode == "de" -> {
                    return LatLng(50.839944,10.207680)
                }
                countryCode == "no" -> {
                    return LatLng(64.016123,8.374580)
                }
                countryCode == "se" -> {
                    return LatLng(63.258829,15.272793)
                }
                countryCode == "hu" -> {
                    return LatLng(47.232254,19.360779)
                }
                countryCode == "it" -> {
                    return LatLng(41.930627,12.277847)
                }
                countryCode == "fr" -> {
                    return LatLng(46.891682,2.110321)
                }
                countryCode == "hr" -> {
                    return LatLng(44.935643,16.493296)
                }
                countryCode == "dk" -> {
                    return LatLng(56.050963,10.138874)
                }
                countryCode == "fi" -> {
                    return LatLng(65.330228,26.579088)
                }
                countryCode == "lv" -> {
                    return LatLng(56.8553593,21.9053927)
                }
                countryCode == "kr" -> {
                    return LatLng(36.471308,127.973665)
                }
            }
            // Unmatched countries, including an empty code, get the same point as the "gb" branch.
            return LatLng(54.310513,-2.274155)
        }

    fun getLocalFormatTime(context: Context, hour: Int, min: Int): String {
        // 24 hours patten : HH:mm,, 12 hours: hh:mm a
        var timeFormat = ""
        // Follows the user's 12/24-hour system setting, not the locale.
        val is24HourFormat: Boolean = DateFormat.is24HourFormat(context)
        // 24변환 함수
        val sSelectedTime = String.format("%02d:%02d", hour, min)
        if (is24HourFormat) {
            // In 24-hour mode the zero-padded text is returned as is, for example hour 9 and
            // minute 5 give "09:05".
            timeFormat = sSelectedTime
        } else {
            // Parsing with Locale.US keeps the pattern's ASCII digits parseable whatever the
            // device locale is; the result is then reformatted in the default locale, so hour 13
            // and minute 30 become "01:30 PM" in English.
            val beforeFormat = SimpleDateFormat("HH:mm", Locale.US)
            val date: Date? = beforeFormat.parse(sSelectedTime)
            if (date != null) {
                val afterFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                timeFormat = afterFormat.format(date)
            }
        }
        // Stays empty only if parsing returned null.
        return timeFormat
    }

    fun getLocationChangedTimeAndDate(context: Context, time: Long) : String {

        var requestTimeTmp = time
        // Values below 10^12 are treated as epoch seconds: 1,700,000,000 becomes 1,700,000,000,000
        // ms, while a millisecond value for the same instant is already above the threshold and is
        // left alone.
        if(requestTimeTmp < 1000000000000L){
            requestTimeTmp *= 1000
        }
        val locale = Locale.getDefault()
        val formatDate = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale)
        val formatTime = if (DateFormat.is24HourFormat(context)) SimpleDateFormat("HH:mm", locale) else SimpleDateFormat("hh:mm a", locale)
        // Both strings are built from the same normalised instant, so the date and time always
        // agree.
        val requestDate = formatDate.format(Date(requestTimeTmp))
        val requestTime = formatTime.format(Date(requestTimeTmp))

        //오늘
        return if (isToday(requestTimeTmp)) {
            // For a time on today's calendar date only the clock time is shown; any other day
            // gives "date (time)".
            requestTime
        } else {
            "$requestDate ($requestTime)"
        }
    }

    //오직 몇시간전인지만 있는 함수
    fun getOnlyTimeAgo(context: Context, time: Long) : String? {
        // Produces relative text only for ages under one hour and returns null for anything older.
        // Ages come from the current clock minus the normalised timestamp.
        var requestTimeTmp = time
        if(requestTimeTmp < 1000000000000L){
            requestTimeTmp *= 1000
        }
        //요청타입
        var requestType: String? = null
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        // This moves the calendar to local midnight today. Milliseconds are not cleared, and the
        // result is only stored in todayTimeStamp.
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        val todayTimeStamp: Long = cal.timeInMillis / 1000 // 오늘 시간초
        val now: Long = System.currentTimeMillis()

        //현재 시간으로 부터 몇시간전
        val ago: Long = now - requestTimeTmp

        val locale = Locale.getDefault()
        val formatTime = SimpleDateFormat("(HH:mm)", locale)
        // the formatted time is not used
        formatTime.format(Date(requestTimeTmp))
        // A timestamp in the future gives a negative age, which is below one minute and so falls
        // into this branch.
        return if (ago < MINUTE_MILLIS) {
            // Integer division truncates: an age of 45,300 ms gives 45 seconds, and anything under
            // 1,000 ms, or negative, gives "now".
            val agoSecond: Long = ago / SECOND_MILLIS
            if (agoSecond <= 0) {
                requestType = context.resources.getString(R.string.common_now)
            } else {
                val template = context.getString(R.string.common_time_seconds_ago)
                requestType = String.format(template, agoSecond.toString())
            }
            requestType
        } else if (ago < HOUR_MILLIS) {
            val agoMin: Long = ago / MINUTE_MILLIS
            // Exactly one minute uses the singular template; 2 to 59 use the plural one, for
            // example 150,000 ms gives 2.
            if (agoMin == 1L) {
                val template = context.getString(R.string.common_time_min_ago)
                requestType = String.format(template, agoMin.toString())
            } else {
                val template = context.getString(R.string.common_time_mins_ago)
                requestType = String.format(template, agoMin.toString())
            }

            requestType
        } else {
            requestType
        }
    }

    //오직 몇시간전인지만 있는 함수
    fun getOnlyTimeAgo2(context: Context, time: Long) : String? {
        // Same as the previous method up to one hour, but instead of null it falls through to
        // whole hours, so it never returns null.
        var requestTimeTmp = time
        if(requestTimeTmp < 1000000000000L){
            requestTimeTmp *= 1000
        }
        //요청타입
        var requestType: String? = null
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        val todayTimeStamp: Long = cal.timeInMillis / 1000 // 오늘 시간초
        val now: Long = System.currentTimeMillis()

        //현재 시간으로 부터 몇시간전
        val ago: Long = now - requestTimeTmp

        val locale = Locale.getDefault()
        val formatTime = SimpleDateFormat("(HH:mm)", locale)
        // the formatted time is not used
        formatTime.format(Date(requestTimeTmp))
        return if (ago < MINUTE_MILLIS) {
            val agoSecond: Long = ago / SECOND_MILLIS
            if (agoSecond <= 0) {
                requestType = context.resources.getString(R.string.common_now)
            } else {
                val template = context.getString(R.string.common_time_seconds_ago)
                requestType = String.format(template, agoSecond.toString())
            }
            requestType
        } else if (ago < HOUR_MILLIS) {
            val agoMin: Long = ago / MINUTE_MILLIS
            if (agoMin == 1L) {
                val template = context.getString(R.string.common_time_min_ago)
                requestType = String.format(template, agoMin.toString())
            } else {
                val template = context.getString(R.string.common_time_mins_ago)
                requestType = String.format(template, agoMin.toString())
            }
            requestType
        } else {
            // There is no day or date cut-off: an age of three days (259,200,000 ms) gives 72
            // hours.
            val agoH: Long = ago / HOUR_MILLIS
            // Only exactly one hour uses the singular template.
            if (agoH == 1L) {
                val template = context.getString(R.string.common_time_hour_ago)
                requestType = String.format(template, agoH.toString())
            } else {
                val template = context.getString(R.string.common_time_hours_ago)
                requestType = String.format(template, agoH.toString())
            }
            requestType
        }
    }

    /**
     * Always starts with the short locale date. Ages under an hour append a relative phrase in
     * parentheses, and older ones append the clock time.
     */
    fun getTimeAgo(context: Context, time: Long) : String {
        var requestTimeTmp = time
        if(requestTimeTmp < 1000000000000L){
            requestTimeTmp *= 1000
        }
        //요청타입
        var requestType: String? = null
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        val todayTimeStamp: Long = cal.timeInMillis / 1000 // 오늘 시간초
        val now: Long = System.currentTimeMillis()

        //현재 시간으로 부터 몇시간전
        val ago: Long = now - requestTimeTmp

        val locale = Locale.getDefault()
        val dates = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale)
        // Parentheses are not pattern letters in SimpleDateFormat, so they are copied literally
        // and the time already carries its own brackets.
        val formatTime = if (DateFormat.is24HourFormat(context)) SimpleDateFormat("(HH:mm)", locale) else SimpleDateFormat("(hh:mm a)", locale)
        val requestDateShort = dates.format(Date(requestTimeTmp))
        val requestTimeShort = formatTime.format(Date(requestTimeTmp))

        return if (ago < MINUTE_MILLIS) {
            val agoSecond: Long = ago / SECOND_MILLIS
            if (agoSecond <= 0) {
                requestType = context.resources.getString(R.string.common_now)
            } else {
                val template = context.getString(R.string.common_time_seconds_ago)
                requestType = String.format(
                    template,
                    agoSecond.toString()
                )
            }
            // No space separates the date from the bracketed phrase, so the output takes the form
            // "date(phrase)".
            requestDateShort + "(" + requestType + ")"
        } else if (ago < HOUR_MILLIS) {
            val agoMin: Long = ago / MINUTE_MILLIS
            if (agoMin == 1L) {
                val template = context.getString(R.string.common_time_min_ago)
                requestType = template.format(
                    agoMin.toString()
                )
            } else {
                val template = context.getString(R.string.common_time_mins_ago)
                requestType = template.format(agoMin.toString())
            }
            // Under an hour the minutes use a singular template for exactly 1 and a plural one
            // otherwise, matching the other relative-time helpers.
            requestDateShort + "(" + requestType + ")"
        } else {
            // Beyond one hour the result is the date directly followed by "(HH:mm)" or "(hh:mm
            // a)".
            requestDateShort + requestTimeShort
        }
    }

    fun isToday(timestamp: Long): Boolean {
        // Both calendars use the default time zone, so "today" means the same local calendar date.
        val now = Calendar.getInstance()
        val timeCal = Calendar.getInstance().also {
            it.timeInMillis = timestamp
        }
        // The year is compared as well, so the same day-of-year in another year is not today. This
        // is a calendar-date test, not a 24-hour window: 23:59 yesterday and 00:01 today compare
        // as different days.
        return now[Calendar.YEAR] == timeCal[Calendar.YEAR] && now[Calendar.DAY_OF_YEAR] == timeCal[Calendar.DAY_OF_YEAR]
    }

    fun byteArrayToHex(bytes: ByteArray): String {
        val sb = StringBuffer()
        // Each byte becomes two lowercase hex digits plus a space, so {0x0A, 0xFF} gives "0a ff "
        // with a trailing space. Negative bytes print unsigned ("ff" for -1), and an empty array
        // gives "".
        for (i in bytes.indices) sb.append(String.format("%02x ", bytes[i]))
        return sb.toString()
    }

    /**
     * Returns three values in the order kilocalories, kilometres and minutes. Stride is height in
     * inches times a factor, and calories per step are 0.57 × weight divided by steps per mile.
     * Example: 70 in, male, 150 lb and 10,000 steps give a stride of 29.05 in, about 2,181 steps
     * per mile, about 0.0392 kcal per step and about 392 kcal.
     */
    fun calculateCalories(
        stepCount: Double,
        inchHeight: Double,
        lbsWeight: Double,
        isMale: Boolean,
        isHealthInfoEntered: Boolean
    ): ArrayList<Double> {
        var hInch = inchHeight
        var stepInfo = 0.415
        if (isMale) {
            stepInfo = 0.415
        } else {
            stepInfo = 0.413
        }
        // When no health info is entered the stride factor is 0.415 for both sexes; the distance
        // line below still uses the sex-based factor.
        if (isHealthInfoEntered) {
            hInch *= stepInfo
        } else {
            hInch *= 0.415
        }
        val wLb = lbsWeight * 0.57
        // 63360 inches in a mile
        val stepsPerMile = if (hInch == 0.0) 0.0 else 63360 / hInch
        val wKm =  if (stepsPerMile == 0.0) 0.0 else wLb / stepsPerMile
        val kcal = stepCount * wKm
        // This is a length in inches (steps × height × factor); in the example above it is 290,500
        // in.
        val movMi = stepCount * inchHeight * stepInfo
        // 39370 inches in a kilometre
        val moveKm =  if (movMi == 0.0) 0.0 else movMi / 39370
        // This assumes a walking speed of 5.632 km/h, so 7.38 km takes about 78.6 minutes.
        val movTime = moveKm / 5.632 * 60

        try {

            return arrayListOf(kcal, moveKm, movTime)
        } catch (e: Exception) {
            e.printStackTrace()
            return arrayListOf(0.0,0.0,0.0)
        }
    }


    val currentLangCode: String
        get() {
            val language: String = Locale.getDefault().language
            Log.d(TAG, "KEYBOARD $language")
            if (language == "en") {
                return "en-GB"
            } else if (language == "es") {
                return "es-ES"
            } else if (language == "de") {
                return "de-DE"
            } else if (language == "nb") {
                return "nb-NO"
            } else if (language == "sv") {
                return "sv-SE"
            } else if (language == "hu") {
              return "hu-HU"
            }else if (language == "it") {
            return "it-IT"
            }else if (language == "fr") {
            return "fr-FR"
            }else if (language == "hr") {
            return "hr-HR"
            }else if (language == "da") {
            return "da-DK"
            }else if (language == "fi") {
            return "fi-FI"
            } else if (language == "lv") {
                return "lv-LV"
            } else if (language == "ko") {
            return "ko-KR"
            } else {
                // Any language not in the list falls back to the British English tag.
                return "en-GB" // en
            }
        }

    val currentShortLangCode: String
        get() {
            val language: String = Locale.getDefault().language
            Log.d(TAG, "KEYBOARD $language")
            if (language == "en") {
                return "en"
            } else if (language == "es") {
                return "es"
            } else if (language == "de") {
                return "de"
            } else if (language == "nb") {
                return "nb"
            } else if (language == "sv") {
                return "sv"
            } else if (language == "hu") {
                return "hu"
            }else if (language == "it") {
            return "it"
            }else if (language == "fr") {
            return "fr"
            }else if (language == "hr") {
            return "hr"
            }else if (language == "da") {
            return "da"
            }else if (language == "fi") {
            return "fi"
            }else if (language == "lv") {
            return "lv"
            }else if (language == "ko") {
            return "ko"
            } else {
                return "en" // en
            }
        }

    /**
     * GMT local time 얻어오기
     * milli-seconds
     */
    val gMTTime: Long
        get() {
            // Wrapping in Timestamp and reading time back yields the same epoch milliseconds,
            // which do not depend on time zone.
            return Timestamp(System.currentTimeMillis()).time
        }

    fun getImageUriFromBitmap(context: Context, bitmap: Bitmap, title: String): Uri {
        val bytes = ByteArrayOutputStream()
        // The compressed bytes are not passed on; insertImage below receives the bitmap itself.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // Adds a new entry to the shared image collection on each call, using the title given; the
        // description is null.
        val path = MediaStore.Images.Media.insertImage(
            context.contentResolver,
            bitmap,
            title,
            null
        )
        return Uri.parse(path.toString())
    }

    fun getInitial(fullStr: String): String {
        // Returns only the first UTF-16 char. An empty string throws an index exception, and a
        // character outside the BMP yields only half of its surrogate pair.
        return fullStr[0].toString()
    }

    fun showDebugToast(message: String) {
        // debug toasts are disabled
    }

    val log: AppLog
        get() = Log

    // 확대 / 축소율: ratioWidth = newWidth / width, ratioHeight = newHeight / height
    fun getResizedBitmap(bm: Bitmap, newWidth: Int, newHeight: Int, isNecessaryToKeepOrig: Boolean): Bitmap {
        // Each axis is scaled separately, so the aspect ratio is not kept: 200×100 to 100×100
        // gives ratios 0.5 and 1.0.
        val width = bm.width
        val height = bm.height
        val ratioWidth = newWidth.toFloat() / width
        val ratioHeight = newHeight.toFloat() / height
        val matrix = Matrix()
        matrix.postScale(ratioWidth, ratioHeight)
        // Filtering is off, so scaling picks nearest pixels. When the scale is identity,
        // createBitmap can hand back the source object itself.
        val resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false)
        // 원본이 필요없다면
        if (!isNecessaryToKeepOrig && resizedBitmap !== bm) {
            // After this the caller must not draw or read the original bitmap.
            bm.recycle()
        }
        return resizedBitmap
    }

    fun getUserLocalDate(time: Long) : String{

        var timeStamptmp = time
        // Digit count decides the unit: fewer than 11 characters is read as seconds, for example
        // 1,700,000,000 (10 digits) is scaled by 1000, while 13-digit millisecond values pass
        // through. A minus sign counts as a character.
        val len = time.toString().length
        if(len < 11){
            timeStamptmp = time * 1000
        }
        // The SHORT style gives a compact numeric date in the default locale.
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, Locale.getDefault()).format(Date(timeStamptmp))
    }

    fun getUserLocalDateDefault(time: Long) : String{

        var timeStamptmp = time
        val len = time.toString().length
        if(len < 11){
            timeStamptmp = time * 1000
        }
        // Same unit rule as the short date helper, formatted with the LONG date style, which
        // usually spells out the month.
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.getDefault()).format(Date(timeStamptmp))
    }



    fun getUserLocalDateTime(time: Long) : String{

        var timeStamptmp = time
        val len = time.toString().length
        if(len < 11){
            timeStamptmp = time * 1000
        }
        // The date and the time are both in SHORT style, joined by the locale's own pattern.
        return java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.SHORT, java.text.DateFormat.SHORT, Locale.getDefault()).format(Date(timeStamptmp))
    }


    fun getUserLocalTime(time: Long) : String{

        var timeStamptmp = time
        val len = time.toString().length
        if(len < 11){
            timeStamptmp = time * 1000
        }
        // Time only, in SHORT style; this follows the locale's pattern rather than the device's
        // 12/24-hour setting.
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT, Locale.getDefault()).format(Date(timeStamptmp))
    }

    fun isUSregion(): Boolean {
        val language: String = Locale.getDefault().language
        val country: String = Locale.getDefault().country
        // Both parts must match exactly, so "es-US" or "en-CA" return false.
        return if(language.equals("en") && country.equals("US"))
            return true
        else
            return false
    }

    fun isGermanRegion(): Boolean {
        val language: String = Locale.getDefault().language
        val country: String = Locale.getDefault().country
        // Only German language with German country matches; "de-AT" or "en-DE" return false.
        return if(language.equals("de") && country.equals("DE"))
            return true
        else
            return false
    }

    fun setProfileImage(context: Context, imageView: ImageView, filePath:String, fileRealPath:String){

        // The image is read only from the second path argument.
        val file = File(fileRealPath)
        // Glide loads asynchronously, shows the placeholder until the file decodes, crops the
        // result to a circle and ties the request to the given context's lifecycle.
        Glide.with(context)
            .load(file)
            .placeholder(context.getDrawable(R.drawable.ic_default_profile1))
            .circleCrop()
            .into(imageView)
    }

}
