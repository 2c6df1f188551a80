/*
 * Rejects an insertion when any of its characters is a Unicode other-symbol or surrogate code unit
 * by replacing the whole inserted range with an empty string.
 */
package com.telvanex.xplorao2o.custom

import android.text.InputFilter
import android.text.Spanned

class EmojiExcludeFilter: InputFilter {

    override fun filter(
        source: CharSequence?,
        sStart: Int,
        sEnd: Int,
        dest: Spanned?,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        if (source == null) {
            return null
        }
        // drop the whole input if it contains surrogate or symbol characters (emoji)
        for (index in sStart until sEnd) {
            when(Character.getType(source[index])){
                Character.OTHER_SYMBOL.toInt(), Character.SURROGATE.toInt() -> return ""
            }
        }
        // Returning null tells the framework to keep the inserted text exactly as typed.
        return null
    }
}
