/*
 * Shows one image from a URL on a black, full-screen background, centred and fitted to the screen
 * width. A Coil ImageLoader with an animated-image decoder is built from the current context and
 * passed to AsyncImage. AsyncImage uses it with a crossfade request, so animated GIFs play instead
 * of showing only one frame.
 */
package no.ixvora.chatsdk.chat.presentation.imagedetails

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import no.ixvora.chatsdk.chat.R

/**
 * Fixed accessibility label for the displayed image.
 */
private const val imageDetailsContentDescription = "ImageDetails"

@Composable
fun ImageDetailsScreen(url: String) {

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black))
            .wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val context = LocalContext.current
        val imageloader = ImageLoader.Builder(context)
            .components {
                // API 28 and later decode through the platform ImageDecoder, while older versions
                // fall back to Coil's GIF decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()

        AsyncImage(
            modifier = Modifier.fillMaxWidth(),
            model = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = imageDetailsContentDescription,
            contentScale = ContentScale.Fit,
            imageLoader = imageloader
        )
    }

}
