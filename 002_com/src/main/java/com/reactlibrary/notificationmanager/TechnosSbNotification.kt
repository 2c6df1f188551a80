/*
 * Turns an Android status-bar notification into a flat record (ASCII-only title and text, package,
 * category, post time) and decides whether it may be sent on. The primary constructor fills the
 * fields, then derives a numeric type from them, then picks an app model from that type.
 * canSendNotification maps the type to an app name and checks it against the user's per-app
 * settings, where any type of -2 is always refused.
 */
package com.reactlibrary.notificationmanager

import android.app.Notification
import android.service.notification.StatusBarNotification

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps
import com.reactlibrary.notificationmanager.availableApps.TechnosNotificationAppModel
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository

import java.text.Normalizer

class TechnosSbNotification() {
  // -1: default/other, -2: ignored
  var type: Int = -1
  var title: String = ""
  var text: String = ""
  var packageName: String = ""
  var category: String = ""
  var date: String = ""
  var app: TechnosNotificationAppModel? = null

  /**
   * Order matters: determineNotificationType reads title, text, packageName and category, and
   * determineNotificationApp reads type, so both must run after those fields are set.
   */
  constructor(sbn: StatusBarNotification) : this() {
    this.title = getNotificationTitle(sbn)
    this.text = getNotificationText(sbn)
    this.packageName = sbn.packageName ?: ""
    this.category = sbn.notification.category ?: ""
    // postTime is stored as a decimal string of its millisecond value.
    this.date = sbn.postTime.toString()
    this.type = determineNotificationType()
    this.app = determineNotificationApp()
  }

  /**
   * Takes type as given instead of deriving it; title and text are still normalized and app is
   * still derived from type.
   */
  constructor(
    type: Int,
    title: String,
    text: String,
    packageName: String,
    category: String,
    date: String
  ) : this() {
    this.type = type
    this.title = normalizeString(title)
    this.text = normalizeString(text)
    this.packageName = packageName
    this.category = category
    this.date = date
    this.app = determineNotificationApp()
  }

  override fun toString(): String {
    return "SbNotification(type=$type, title='$title', text='$text', packageName='$packageName', category='$category', date='$date')"
  }

  private fun getNotificationTitle(sbn: StatusBarNotification): String {
    val title = sbn.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: ""

    return normalizeString(title)
  }

  private fun getNotificationText(sbn: StatusBarNotification): String {
    val text = sbn.notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: ""

    return normalizeString(text)
  }

  /**
   * The first matching group wins: always-ignore, then WhatsApp, then the bundle map, then
   * category or text keywords. For example, package "com.whatsapp" with text "Oi" gives 3, while
   * text "2 novas mensagens" skips the WhatsApp branch and falls through to the map.
   */
  private fun determineNotificationType(): Int {
    var type = -1

    // Define lists of conditions
    val ignoreAlwaysConditions =
            listOf<() -> Boolean>(
                    { title.contains("\u00cdcones de bate-papo ativos") },
                    { title.contains("WhatsApp Web") },
                    { category == "sys" },
                    { packageName == "android" }
            )

    // WhatsApp notifications that are not message summaries
    val whatsappConditions =
            listOf<() -> Boolean>(
                    {
                      // contains also matches "com.whatsapp.w4b", which the when below tells
                      // apart; any other package containing it gets -2.
                      packageName.contains("com.whatsapp") &&
                              !text.contains("novas mensagens") &&
                              !text.contains("mensagens de") &&
                              !text.contains("conversas")
                    }
            )

    // Types for specific applications
    val whatsappType = 3
    val whatsapp4bType = 56

    // Check the ignoreAlwaysConditions
    if (ignoreAlwaysConditions.any { it() }) {
      type = -2
    }
    // Check the specific WhatsApp conditions
    else if (whatsappConditions.any { it() }) {
      type =
              when (packageName) {
                "com.whatsapp" -> whatsappType
                "com.whatsapp.w4b" -> whatsapp4bType
                else -> -2
              }
    } else {
      // Determine notification type based on the map or other conditions

      val app = TechnosAvailableNotificationApps.BUNDLE_ID_TO_APP_MAP[packageName]

      type =
              if (app != null) {
                app.technosType
              } else if (category.contains("alarm") || text.contains("alarm", true)) {
                14
              } else if (category.contains("msg") || packageName.contains(".messaging")) {
                4
              } else if (category.contains("event")) {
                2
              } else if (category.contains("missed_call")) {
                6
              } else {
                -1
              }
    }

    return type
  }

  /**
   * Known fixed types map to fixed models; any other type, such as 3 or 56, looks the package up
   * in the bundle map and may yield null.
   */
  private fun determineNotificationApp(): TechnosNotificationAppModel? {
    return when (type) {
              6 -> TechnosAvailableNotificationApps.MISSED_CALLS
              4 -> TechnosAvailableNotificationApps.SMS
              0 -> TechnosAvailableNotificationApps.CALLS
              14 -> TechnosAvailableNotificationApps.ALARM
              -1 -> TechnosAvailableNotificationApps.OTHER
              else -> TechnosAvailableNotificationApps.BUNDLE_ID_TO_APP_MAP[packageName]
            }
  }

  /**
   * NFD splits accented letters into a base letter plus a combining mark, and the regex then drops
   * every non-ASCII character. For example, "ação" becomes "acao", and emoji are removed entirely.
   */
  private fun normalizeString(str: String): String {
    val normalized =
            Normalizer.normalize(str, Normalizer.Form.NFD) ?: ""
    val regex =
            "[^\\p{ASCII}]".toRegex()

    return regex.replace(normalized, "")
  }

  fun canSendNotification(
          notificationConfigRepository: UserNotificationConfigRepository?
  ): Boolean {
    if (type == -2) return false

    return when (type) {
      -1 ->
              checkNotificationOption(
                      TechnosAvailableNotificationApps.OTHER.appName,
                      notificationConfigRepository
              )
      14 ->
              checkNotificationOption(
                      TechnosAvailableNotificationApps.ALARM.appName,
                      notificationConfigRepository
              )
      // Types 0 and 6 both use the CALLS setting, even though type 6 carries the MISSED_CALLS app
      // model.
      0,
      6 -> {
        checkNotificationOption(
                TechnosAvailableNotificationApps.CALLS.appName,
                notificationConfigRepository
        )
      }
      4 -> {
        checkNotificationOption(
                TechnosAvailableNotificationApps.SMS.appName,
                notificationConfigRepository
        )
      } else -> {
        // Copied to a local so the null check also applies to the property read, since app is a
        // mutable var.
        val currentApp = app
        return currentApp != null &&
                checkNotificationOption(currentApp.appName, notificationConfigRepository)
      }
    }
  }

  /**
   * Returns false when the repository or its config is missing. An explicit false always refuses
   * and an explicit true allows. For example, with {"OTHERS": true}, an absent "SMS" entry allows,
   * while {"SMS": false, "OTHERS": true} refuses.
   */
  private fun checkNotificationOption(
          appName: String,
          notificationConfigRepository: UserNotificationConfigRepository?
  ): Boolean {
    if (notificationConfigRepository == null) return false

    val userNotificationConfig = notificationConfigRepository.userNotificationConfig

    if (userNotificationConfig == null) return false

    // Check if the app is explicitly disabled
    if (userNotificationConfig[appName] == false) return false

    // Check if the app is not specified and "Others" is enabled
    if (userNotificationConfig[appName] == null && userNotificationConfig["OTHERS"] == true)
            // With no entry and OTHERS not true, the final comparison below yields false.
            return true

    // Check if the app is explicitly enabled
    return userNotificationConfig[appName] == true
  }
}
