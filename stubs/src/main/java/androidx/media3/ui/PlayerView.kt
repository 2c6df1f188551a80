// Stand-in for androidx.media3.ui.PlayerView and AspectRatioFrameLayout (media3 not served): hands on to ExoPlayer 2.19.1's StyledPlayerView.
package androidx.media3.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

object AspectRatioFrameLayout {
    const val RESIZE_MODE_FIT = com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FIT
    const val RESIZE_MODE_FILL = com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
    const val RESIZE_MODE_ZOOM = com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
}

class PlayerView(context: Context) : FrameLayout(context) {
    /**
     * Surface and controls sit inside this child view, one level deeper than in the library's
     * PlayerView.
     */
    private val view = StyledPlayerView(context).also { addView(it) }

    var player: ExoPlayer? = null
        set(value) {
            field = value
            view.player = value?.player
        }

    var resizeMode: Int
        get() = view.resizeMode
        set(value) { view.resizeMode = value }
}
