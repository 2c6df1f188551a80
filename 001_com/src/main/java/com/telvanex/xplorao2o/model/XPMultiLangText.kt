/*
 * Holds one translated text entry, read field by field from a JSON object through the AppBaseItem
 * getters, plus helpers that pick among entries by locale. QueryHandler's selection lists the same
 * seven fields the JsonObject constructor reads. In MultiLangHandler, getLocale builds a
 * hyphenated tag from the configuration's first locale. getTextByLocale matches that tag against
 * each entry's langKey, and getShortCurrentLangCode cuts it down to a language code.
 * getCurrentLangCode reads Locale.getDefault() instead, so its answer can differ from the
 * configuration locale.
 */
package com.telvanex.xplorao2o.model

import android.content.Context
import android.util.Log
import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem
import java.util.Locale

class XPMultiLangText : AppBaseItem {

    var id: String = ""
    var key: String = ""
    var langId: String = ""
    var langKey: String = ""
    var text: String = ""
    var type: String = ""
    var create: Long = 0L

    constructor() : super() {}

    constructor(obj: JsonObject) : super(obj) {
        id = getString("id")
        key = getString("key")
        langId = getString("langId")
        langKey = getString("langKey")
        text = getString("text")
        type = getString("type")
        create = getLong("create")
    }

    object QueryHandler {
        fun getQueryString(): String {
            return "{ id key langId langKey text type create } "
        }
    }

    object MultiLangHandler {

        // Falls back to the first entry when no entry matches the device locale
        fun getTextByLocale(context: Context, textList: ArrayList<XPMultiLangText>): String {
            var result = ""
            try {

                val locale = getLocale(context)
                Log.v("getTextByLocale", "locale text=$locale")

                if (textList.size > 0) {
                    result = textList[0].text

                    for (multiLang in textList) {
                        Log.v("getTextByLocale", "multiLang.langKey=${multiLang.langKey}")
                        // The match is exact, so a locale of "en-US" matches only langKey "en-US"
                        // and not "en". The break means the first matching entry wins, and an
                        // empty list returns "".
                        if (multiLang.langKey == locale) {
                            result = multiLang.text
                            break
                        }
                    }
                }

            } catch (e: Exception) {
                // After an exception, result keeps whatever it held at that point: either "" or
                // the first entry's text.
                e.printStackTrace()
            }
            return result
        }

        /**
         * For example, "nb-NO" gives "nb", and "pt-BR" gives "en".
         */
        fun getShortCurrentLangCode(context: Context): String {

            // getLocale returns the full tag, so only its language part before any region is
            // matched; unlisted languages fall to "en".
            return when (getLocale(context).substringBefore("-")) {
                "en" -> "en"
                "es" -> "es"
                "de" -> "de"

                "nb" -> "nb"
                "sv" -> "sv"

                "hu" -> "hu"
                "it" -> "it"
                "fr" -> "fr"
                "hr" -> "hr"
                "da" -> "da"
                "fi" -> "fi"
                "ko" -> "ko"
                else -> "en"
            }
        }

        // Primary locale of the configuration, with "_" replaced by "-"
        fun getLocale(context: Context): String {
            // Locale.toString gives values such as "en_US", which become "en-US". A language-only
            // locale such as "en" passes through unchanged.
            return context.resources.configuration.locales
                .get(0).toString()
                .replace(
                    "_",
                    "-"
                )
        }

        // Maps the default language to a country code
        fun getCurrentLangCode(): String {
            // For example, "da" gives "DK" and "nb" gives "NO". Any language not in the chain
            // falls through to "GB".
            val language = Locale.getDefault().language
            if (language == "en") {
                return "GB"
            } else if (language == "es") {
                return "ES"
            } else if (language == "de") {
                return "DE"
            } else if (language == "nb") {
                return "NO"
            } else if (language == "sv") {
                return "SE"
            } else if (language == "hu") {
                return "HU"
            } else if (language == "it") {
                return "IT"
            } else if (language == "fr") {
                return "FR"
            } else if (language == "hr") {
                return "HR"
            } else if (language == "da") {
                return "DK"
            } else if (language == "fi") {
                return "FI"
            } else if (language == "ko") {
                return "KO"
            } else {
                return "GB"
            }
        }
    }


    override fun toString(): String {
        return "XPMultiLangText(id='$id', key='$key', langId='$langId', langKey='$langKey', text='$text', type='$type', create=$create)"
    }


}
