/*
 * Shared dp constants for small paddings and corner rounding.
 */
package no.ixvora.chatsdk.chat.presentation.theme

import androidx.compose.ui.unit.dp

object Dimens {
    val padding_2 = 2.dp
    val padding_6 = 6.dp
    val rounded_4 = 4.dp


}
