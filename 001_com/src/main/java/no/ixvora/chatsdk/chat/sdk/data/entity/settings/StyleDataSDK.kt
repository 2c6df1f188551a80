package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * Style Data
 */
data class StyleDataSDK(
    @SerializedName("color_button_outline")
    val colorButtonOutline: String,
    @SerializedName("color_chat_log_elements")
    val colorChatLogElements:String,
    @SerializedName("color_button_background")
    val colorButtonBackground:String,
    @SerializedName("color_bubble_button_background")
    val colorBubbleButtonBackground:String,
    @SerializedName("color_button_text")
    val colorButtonText : String,
    @SerializedName("color_background")
    val colorBackground : String,
    @SerializedName("color_header_background")
    val colorHeaderBackground : String,
    @SerializedName("color_header_text")
    val colorHeaderText : String,
    @SerializedName("color_input_background")
    val colorInputBackground :String,
    @SerializedName("color_input_text")
    val colorInputText : String,
    @SerializedName("color_user_message_background")
    val colorUserMessageBackground : String,
    @SerializedName("color_user_message_text_color")
    val colorUserMessageTextColor : String,
    @SerializedName("color_bot_message_background")
    val colorBotMessageBackground : String,
    @SerializedName("color_bot_message_text_color")
    val colorBotMessageTextColor : String
)
