package no.ixvora.chatsdk.chat.common.time

import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Throws if time has no zone or offset. For example, "2024-01-05T10:00Z" gives "05 Jan" for an
 * English langCode.
 */
fun convertToDate(time: String, langCode: String): String {
    // Parse the ISO date string to a ZonedDateTime object
    val zonedDateTime = ZonedDateTime.parse(time, DateTimeFormatter.ISO_ZONED_DATE_TIME)

    // Define the date format
    val formatter = DateTimeFormatter.ofPattern("dd MMM", Locale(langCode))

    // Convert the ZonedDateTime to the system default time zone
    val localDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
    return formatter.format(localDateTime) ?: ""
}

/**
 * Uses a 24-hour clock in the device zone, so 10:00Z becomes "11:00" in a UTC+1 zone.
 */
fun convertToTime(time: String, langCode: String): String {
    // Parse the ISO date string to a ZonedDateTime object
    val zonedDateTime = ZonedDateTime.parse(time, DateTimeFormatter.ISO_ZONED_DATE_TIME)

    // Define the time format
    val formatter = DateTimeFormatter.ofPattern("HH:mm", Locale(langCode))

    // Convert the ZonedDateTime to the system default time zone
    val localDateTime = zonedDateTime.withZoneSameInstant(ZoneId.systemDefault())
    return formatter.format(localDateTime) ?: ""
}
