/*
 * Defines a reusable composable that draws the outlined back arrow, tinted with ColorKindly's
 * ColorHeaderText colour so it matches the header theme.
 */
package no.ixvora.chatsdk.chat.presentation.mainscreen

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

internal val backIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Outlined.ArrowBack, contentDescription ="BackIcon", tint = ColorKindly.getKindlyColor(ItemColor.ColorHeaderText))
}
