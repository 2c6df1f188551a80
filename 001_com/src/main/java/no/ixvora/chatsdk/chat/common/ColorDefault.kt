/*
 * Holds a fixed map from ItemColor theme keys to Compose colors, one ARGB value for each key
 * listed here.
 */
package no.ixvora.chatsdk.chat.common

import androidx.compose.ui.graphics.Color
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

/**
 * Every entry has alpha FF, so all defaults are fully opaque; looking up a key that is not listed
 * returns null, so callers need their own fallback.
 */
val colorList =
  mapOf<ItemColor, Color>(
    ItemColor.ChatLogElements to Color(0xFF504F4F),
    ItemColor.ColorButtonOutline to Color(0xFFFFFFFF),
    ItemColor.ColorBackground to Color(0xFFFFFFFF),
    ItemColor.ColorUserMessageBackground to Color(0xFF0069FF),
    ItemColor.ColorBotMessageBackground to Color(0xFFF1F4F8),
    ItemColor.ColorUserMessageTextColor to Color(0xFFFFFFFF),
    ItemColor.ColorBotMessageTextColor to Color(0xFF232F41),
    ItemColor.ColorButtonBackground to Color(0xFFFFFFFF),
    ItemColor.ColorInputText to Color(0xFF131313),
    ItemColor.ColorHeaderText to Color(0xFFFFFFFF),
    ItemColor.ColorHeaderBackground to Color(0xFF445265),
    ItemColor.ColorButtonText to Color(0xFF090808),
    ItemColor.TextColorSettingButton to Color(0xFF232F41),
    ItemColor.ColorInputBackground to Color(0xFFF1F4F8)
  )
