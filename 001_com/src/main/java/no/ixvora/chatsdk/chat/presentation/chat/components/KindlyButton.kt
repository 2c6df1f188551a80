/*
 * Provides a reusable outlined chat button and a preview that renders one. The button shows an
 * optional 20dp icon followed by centred text of up to three lines. It turns off minimum
 * touch-target sizing for its content, so the button can be smaller than the usual interactive
 * minimum. The caller supplies the click handler, enabled flag and colours, and the button fills
 * whatever space the caller's modifier allows.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

/**
 * Preview only: it renders one button with the language icon and the label "Buttons", using the
 * theme's button colours.
 */
@Preview
@Composable
fun ComposeKindlyButton() {
    // The blue background sits behind the button and shows in the 2dp vertical gaps that the
    // button leaves.
    val modifier = Modifier.padding(vertical = 0.dp)
        .fillMaxWidth()
        .background(Color.Blue)

    // The first four arguments are positional and map to modifier, drawableRes, text and onClick.
    KindlyButton(
        modifier,
        R.drawable.ic_language,
        "Buttons",
        {},
        textColor = ColorKindly.getKindlyColor(ItemColor.ColorButtonText),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = ColorKindly.getKindlyColor(ItemColor.ColorButtonBackground),
            contentColor = ColorKindly.getKindlyColor(ItemColor.ColorButtonText)
        )
    )
}

/**
 * Only modifier, text and onClick are required. Leaving drawableRes null shows the text alone. By
 * default, the text colour comes from the theme's setting-button colour and the fill comes from
 * the Material outlined defaults.
 */
@Composable
fun KindlyButton(
    modifier: Modifier,
    @DrawableRes drawableRes: Int? = null,
    text: String,
    onClick: () -> Unit,
    textColor: Color = ColorKindly.getKindlyColor(ItemColor.TextColorSettingButton),
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
) {
    // Number of comma-separated items that did not fit on the first line
    var additional by remember { mutableStateOf(10) }
    // Providing false lets Material components inside keep their measured size rather than growing
    // to the minimum interactive size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // The caller's modifier comes first, so fillMaxSize expands within its constraints. The
        // 2dp padding comes before the shadow, so the 1dp shadow is drawn inside that inset with
        // the same 6dp corners as the button.
        OutlinedButton(onClick = onClick,
            modifier = modifier
                .fillMaxSize()
                .padding(top = 2.dp, bottom = 2.dp)
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(6.dp)
                ),
            enabled = enabled,
            colors = colors,
            shape = RoundedCornerShape(6.dp),
            contentPadding = PaddingValues(12.dp)
        ) {
            // `!==` compares by reference, which for null behaves the same as `!=`.
            if (drawableRes !== null) {
                // The icon is decorative (no content description). Because the padding comes after
                // the 20dp size, the 2dp top padding shrinks the drawn image within its 20dp box
                // instead of enlarging the box.
                Image(
                    painter = painterResource(drawableRes),
                    contentDescription = null,
                    modifier = Modifier.width(20.dp)
                        .height(20.dp)
                        .align(
                            alignment = Alignment.CenterVertically
                        )
                        .padding(top = 2.dp),
                    alignment = Alignment.Center
                )
            }
            // Lines beyond the third are not shown, and TextLayoutResult then reports visual
            // overflow. The callback is remembered per text value, so a new lambda is created only
            // when the label changes.
            Text(text = text,
                modifier = Modifier.wrapContentSize()
                    .align(alignment = Alignment.CenterVertically)
                    .padding(start = 2.dp, end = 2.dp),

                color = textColor,
                letterSpacing = 0.3.sp,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Visible,
                onTextLayout = remember(text) {
                    { textLayoutResult: TextLayoutResult ->
                        if (textLayoutResult.hasVisualOverflow) {
                            val lineBreaks = textLayoutResult.getLineEnd(0, true)
                            val additionalText = text.substring(lineBreaks)
                            val additionalLineBreaks = additionalText.count { character -> character == ',' }
                            additional = additionalLineBreaks
                        }
                    }
                }, style = TextStyle(lineHeight = 20.sp)
            )
        }

    }
}
