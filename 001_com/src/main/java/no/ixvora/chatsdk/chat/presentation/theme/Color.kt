/*
 * Fixed ARGB colors; the top byte is alpha, so 0xCC gives 80% and 0x33 gives 20%.
 */
package no.ixvora.chatsdk.chat.presentation.theme

import androidx.compose.ui.graphics.Color

val black80 = Color(0xCC000000)
val gray20 = Color(0x33808080)
val white20 = Color(0x33FFFFFF)
val white = Color(0xFFFFFFFF)
