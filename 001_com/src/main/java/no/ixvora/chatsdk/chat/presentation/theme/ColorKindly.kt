/*
 * Holds one shared map from each ItemColor to a Compose Color, which starts as colorList and is
 * replaced as a whole by initColorResource from a StyleConfigs. getKindlyColor reads whatever map
 * is current. Callers that want the configured colours must call initColorResource before their
 * lookups, since earlier lookups see the colorList values.
 */
package no.ixvora.chatsdk.chat.presentation.theme

import androidx.compose.ui.graphics.Color
import no.ixvora.chatsdk.chat.common.colorList
import no.ixvora.chatsdk.chat.domain.entites.StyleConfigs
import no.ixvora.chatsdk.chat.presentation.getColor

object ColorKindly {

    /**
     * Reassigned, not mutated, so each reader sees either the whole old map or the whole new one.
     */
    internal var palletKindly : Map<ItemColor, Color> = colorList

    fun getKindlyColor(item: ItemColor): Color {
        // A key missing from the current map yields red instead of failing, so a missing entry
        // shows up on screen.
        return palletKindly[item] ?: Color.Red
    }


    fun  initColorResource(style: StyleConfigs) {
        // Builds a fresh map each time, so a second call fully replaces the first.
        // TextColorSettingButton is the one entry fixed in code rather than read from the style.
        palletKindly = mapOf(
            ItemColor.ColorButtonOutline to getColor(style.colorButtonOutline),
            ItemColor.ChatLogElements to getColor(style.colorChatLogElements),
            ItemColor.ColorButtonBackground to getColor(style.colorButtonBackground),
            ItemColor.ColorButtonText to getColor(style.colorButtonText),
            ItemColor.ColorHeaderBackground to getColor(style.colorHeaderBackground),
            ItemColor.ColorInputBackground to getColor(style.colorInputBackground),
            ItemColor.ColorInputText to getColor(style.colorInputText),
            ItemColor.ColorBackground to getColor(style.colorBackground),
            ItemColor.ColorUserMessageBackground to getColor(style.colorUserMessageBackground),
            ItemColor.ColorUserMessageTextColor to getColor(style.colorUserMessageTextColor),
            ItemColor.ColorHeaderText to getColor(style.colorHeaderText),
            ItemColor.ColorBotMessageBackground to getColor(style.colorBotMessageBackground),
            ItemColor.ColorBotMessageTextColor to getColor(style.colorBotMessageTextColor),
            ItemColor.TextColorSettingButton to Color(0xFF232F41)
        )
    }
}
