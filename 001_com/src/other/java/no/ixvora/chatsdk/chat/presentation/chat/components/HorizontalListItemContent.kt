/*
 * Renders one horizontal list item: an image filling the top area with small cards overlaid in two
 * corners, and a white text block beneath it when a title is set. The class is itself a composable
 * lambda, so a caller builds it with the item's data and invokes it inside a composition. The
 * image height shrinks by 54 dp when the title is shown. Taps on the link icon and on the text
 * block both go through linkClick with the stored link and context.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import no.ixvora.chatsdk.chat.presentation.theme.white20

/**
 * imageSize is in dp; an empty title hides the text block, and a null or blank link hides the link
 * icon.
 */
private class HorizontalListItemContent(
    val title: String,
    val imageSize: Int,
    private val imageUrl: String,
    val loader: ImageLoader,
    private val link: String?,
    val context: Context,
    private val description: String?,

) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image box takes the full imageSize with no title, else imageSize minus 54; e.g.
            // imageSize 200 with a title gives a 146 dp image and leaves the rest for the text.
            Box(
                Modifier.height(
                    if (title.isNotEmpty()) (imageSize - 54).dp
                    else imageSize.dp
                )
            ) {
                // Builds the request from the composition's current context and loads it through
                // the given loader; Crop fills the box and trims the overflow.
                AsyncImage(
                    model = ImageRequest.Builder(
                        LocalContext.current
                    )
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = "image",
                    imageLoader = loader,
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                // Top-right 24 dp card; because padding comes before background, the tint covers
                // only the 18 by 18 dp area left after the 6 dp end and top inset.
                Card(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .width(24.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .padding(end = 6.dp, top = 6.dp)
                        .background(white20)
                ) { cardImageContent(this) }

                // takeIf drops blank links, so a null, empty or whitespace-only link shows no
                // icon.
                link?.takeIf { it.isNotBlank() }?.let {
                    Card(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .size(24.dp)
                            .clickable(onClick = linkClick(link, context))
                            .padding(start = 6.dp, bottom = 6.dp)
                            .clip(CircleShape)
                            .background(white20)
                    ) { linkIconContent(this) }
                }
            }

            // Only show the title and description if the title is not empty
            if (title.isNotEmpty()) {
                // Fills the height left below the image; this click target gets link unfiltered,
                // so it is attached even when the corner icon is hidden.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.White)
                        .clickable(onClick = linkClick(link, context))
                ) {
                    // The title is clamped to one line with an ellipsis.
                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 8.dp),
                        text = title,
                        color = Color.Black,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // A null description is skipped, but an empty one still renders its padded
                    // Text; longer text wraps to two lines before truncating.
                    if (description != null) {
                        Text(
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp,  bottom = 8.dp),
                            text = description,
                            color = Color.Gray,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                }
            }
        }
    }
}
