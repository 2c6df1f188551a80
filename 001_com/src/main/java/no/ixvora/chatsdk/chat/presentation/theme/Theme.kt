/*
 * Applies a Material theme whose typography uses IbmPlexSans by default, while colours and shapes
 * keep Material's defaults.
 */
package no.ixvora.chatsdk.chat.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable

@Composable
fun KindlyTheme(
    content: @Composable() () -> Unit
) {


    MaterialTheme(
        typography = Typography(
            defaultFontFamily = IbmPlexSans
        ),
        content = content
    )
}
