/*
 * Maps a string emoticon code to a drawable resource and loads it through
 * LogHelper.getThemedDrawable with the caller's context. The class itself only pairs a
 * ChatEmoticonType with a Drawable that is already loaded. The lookup sits in the companion
 * object, so callers can turn raw ids into images without an instance.
 */
package com.telvanex.xplorao2o.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.type.ChatEmoticonType

class XPChatEmoticon(val emoticonId: ChatEmoticonType, val img: Drawable){

    companion object {

        /**
         * The when expression matches exact strings "1002" through "1024". Any other value,
         * including "1001", an empty string or "1025", falls to emoji_1001, so an unknown id still
         * yields an image. For example, "1010" gives emoji_1010 and "1025" gives emoji_1001.
         */
        fun getEmoticonDrawable(context: Context, emoticonId: String): Drawable {

            val resDrawable = when(emoticonId){
                "1002" -> R.drawable.emoji_1002
                "1003" -> R.drawable.emoji_1003
                "1004" -> R.drawable.emoji_1004
                "1005" -> R.drawable.emoji_1005
                "1006" -> R.drawable.emoji_1006
                "1007" -> R.drawable.emoji_1007
                "1008" -> R.drawable.emoji_1008
                "1009" -> R.drawable.emoji_1009
                "1010" -> R.drawable.emoji_1010
                "1011" -> R.drawable.emoji_1011
                "1012" -> R.drawable.emoji_1012
                "1013" -> R.drawable.emoji_1013
                "1014" -> R.drawable.emoji_1014
                "1015" -> R.drawable.emoji_1015
                "1016" -> R.drawable.emoji_1016
                "1017" -> R.drawable.emoji_1017
                "1018" -> R.drawable.emoji_1018
                "1019" -> R.drawable.emoji_1019
                "1020" -> R.drawable.emoji_1020
                "1021" -> R.drawable.emoji_1021
                "1022" -> R.drawable.emoji_1022
                "1023" -> R.drawable.emoji_1023
                "1024" -> R.drawable.emoji_1024
                else -> R.drawable.emoji_1001
            }

            // LogHelper receives the resolved resource id, not the string. Adding an emoticon
            // therefore needs a new drawable and a new branch above.
            return LogHelper.getThemedDrawable(context, resDrawable, null, "getDrawable(...)")
        }
    }

}
