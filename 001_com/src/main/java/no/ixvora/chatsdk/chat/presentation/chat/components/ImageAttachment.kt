/*
 * Draws a tappable square thumbnail for a chat image, right-aligned within a full-width row. The
 * card loads the URL through a Coil ImageLoader built here with an animated-image decoder. It
 * crops the image to fill the card and overlays a zoom icon in the top-right corner. Tapping the
 * card passes the same URL back through the callback, so navigation is left to the caller.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import android.os.Build
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.ComponentRegistry
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import no.ixvora.chatsdk.chat.R
import no.ixvora.chatsdk.chat.presentation.theme.Dimens
import no.ixvora.chatsdk.chat.presentation.theme.gray20
import no.ixvora.chatsdk.chat.presentation.theme.white20

@Composable
internal fun ImageAttachment(imageUrl: String, onNavigateToDetailsImage: (String) -> Unit) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.padding_6)
    ) {
        // The card has a fixed size of 178 by 178 dp. Because clickable comes after the size
        // modifiers, the touch target matches the card exactly. With the Crop scaling below, an
        // image of any aspect ratio fills this square and its overflow is cut off.
        Card(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .height(178.dp)
                .width(178.dp)
                .clickable { onNavigateToDetailsImage(imageUrl) },
            shape = RoundedCornerShape(Dimens.rounded_4),
            backgroundColor = Color.White,
            border = BorderStroke(1.dp, gray20),
            elevation = 1.dp,
        ) {
            // A new ImageLoader is built each time this content recomposes, because it is not
            // wrapped in remember.
            val imageLoader = ImageLoader.Builder(LocalContext.current)
                .components {
                    // ImageDecoderDecoder depends on the platform ImageDecoder, which exists from
                    // API 28 (P). Older devices use GifDecoder instead, so GIFs can animate on
                    // both.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        add(ImageDecoderDecoder.Factory())
                    } else {
                        add(GifDecoder.Factory())
                    }
                }
                .build()
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(Modifier.fillMaxWidth()) {
                    // No placeholder or error image is set, so the card's white background shows
                    // while loading or after a failure.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        imageLoader = imageLoader,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize()
                    )

                    // Padding is applied before background, so the white20 tint covers only the
                    // inner 32 by 32 dp area, inset from the corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .width(44.dp)
                            .height(44.dp)
                            .padding(end = 12.dp, top = 12.dp)
                            .background(white20)
                    ) {
                        // The icon is decorative and has no click handler, so taps on it fall
                        // through to the card.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_zoom),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(24.dp)
                                .height(24.dp)
                        )
                    }
                }
            }
        }
    }
}
