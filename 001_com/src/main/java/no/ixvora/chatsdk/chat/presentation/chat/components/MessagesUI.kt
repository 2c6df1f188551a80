/*
 * Compose building blocks for agent-side chat rows. AgentShowHide draws a centered icon-and-text
 * notice. MessageAgent adds outer padding around ConstraintAgent, which lays out a round avatar
 * loaded from a URL string next to a coloured message bubble. The bubble text comes from showHtml
 * and its background colour from ColorKindly.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.presentation.theme.ItemColor

@Composable
fun AgentShowHide(message: String, @DrawableRes drawableResource: Int = R.drawable.agent_joined) {
    // fillMaxWidth followed by wrapContentWidth and wrapContentSize lets the row measure only as
    // wide as its icon and text while sitting centered in the full available width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .wrapContentSize(align = Alignment.Center),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The padding comes after size, so the slot stays 35dp square while the icon is drawn into
        // the remaining 27dp of width (35 - 8), keeping the gap inside the slot.
        Image(
            painter = painterResource(id = drawableResource),
            contentDescription = null,
            modifier = Modifier
                .size(35.dp)
                .padding(end = 8.dp) // Spacing between image and text
        )

        // The text is vertically centered against the 35dp icon, even though the row itself aligns
        // children to the top.
        Text(
            text = message,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .wrapContentWidth()
                .wrapContentHeight(),
            color = Color.Black,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}


//Agent
@Composable
fun ConstraintAgent(img: String, msg: String) {
    // Avatar and bubble are centered vertically, so a one-line bubble lines up with the middle of
    // the 35dp avatar.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(img)
                .crossfade(enable = false)
                .build(),
            contentDescription = "image",
            modifier = Modifier
                .clip(CircleShape)
                .border(0.5.dp, Color.Black, CircleShape)
                .size(35.dp),
            contentScale = ContentScale.FillBounds,
        )
        // Message right side
        Column(
            modifier = Modifier
                .padding(start = 16.dp).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Background is applied before padding, so the coloured rounded area also covers the
            // 8dp inset around the text. Color.Unspecified lets Material Text take its colour from
            // the text style or the surrounding content colour.
            Text(
                text = showHtml(msg),
                modifier = Modifier
                    .background(
                        ColorKindly.getKindlyColor(ItemColor.ColorBotMessageBackground),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                color = Color.Unspecified,
                fontSize = 14.sp,
                letterSpacing = 0.2.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp
            )
        }
    }
}

@Composable
fun MessageAgent(img: String, msg: String) {
    // The outer Box only adds 8dp of spacing on every side of each agent message.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        ConstraintAgent(img, msg)
    }
}
