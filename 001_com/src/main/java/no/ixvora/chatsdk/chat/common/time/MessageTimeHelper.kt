/*
 * Produces and compares ISO-8601 timestamps for chat messages. isNeedToShowTime checks a row
 * against the row before it and shows the time only on the first message or on a sender change
 * after a gap of at least 15 minutes.
 */
package no.ixvora.chatsdk.chat.common.time

import no.ixvora.chatsdk.chat.domain.MessageChat
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object MessageTimeHelper {
  val isoFormat8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

  fun getISO8601StringForCurrentDate(): String {
    val date = Date()
    // Set before formatting because the pattern writes a literal Z, not the real offset.
    isoFormat8601.timeZone = TimeZone.getTimeZone("UTC")
    return isoFormat8601.format(date)
  }

  fun isFifteen(timeToCalculate: String): Boolean {
    // convert to instant
    val timeToCalculateInstant = Instant.parse(timeToCalculate)
    // get time now
    val timeNow = Instant.now()
    val duration = Duration.between(timeToCalculateInstant, timeNow)
    // A future timestamp gives a negative duration and returns false; exactly 15 minutes returns
    // true.
    return duration >= Duration.ofMinutes(15)
  }

  fun isNeedToShowTime(listItems: List<MessageChat>, index: Int) : Boolean {
    val item = listItems[index]
    // always show time on the first message unless it is a typing indicator
    if (index == 0 && !item.typing) return true

    if (index > 0) {
      // The current item must have a created time, or !! throws; a missing previous time only
      // returns false.
      val calculate = item.created!!
      val preItem = listItems[index - 1]
      val previous = preItem.created ?: return false

      // Example: previous at 10:00 and current at 10:20 passes this check, while 10:10 shows no
      // time.
      if (isFifteenApart(previous, calculate)) {
        if (!item.typing && !preItem.isMine && item.isMine) {
          // case change from bot -> user
          return true
        }
        if (preItem.fromBot != true && item.fromBot == true) {
          // case change from user -> bot
          return true
        }
      }
    }

    return false
  }

  private fun isFifteenApart(earlier: String, later: String): Boolean {
    val gap = Duration.between(Instant.parse(earlier), Instant.parse(later))
    return gap >= Duration.ofMinutes(15)
  }
}
