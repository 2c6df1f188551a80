// Stand-in for androidx.media3.exoplayer.ExoPlayer (media3 not served): hands each call on to ExoPlayer 2.19.1.
package androidx.media3.exoplayer

import android.content.Context
import androidx.media3.common.MediaItem

class ExoPlayer internal constructor(val player: com.google.android.exoplayer2.ExoPlayer) {
    class Builder(private val context: Context) {
        /**
         * Builds on every call; media3's Builder throws when build runs twice.
         */
        fun build() = ExoPlayer(com.google.android.exoplayer2.ExoPlayer.Builder(context).build())
    }

    fun setMediaItem(mediaItem: MediaItem) = player.setMediaItem(mediaItem.item)

    fun prepare() = player.prepare()

    fun release() = player.release()

    var playWhenReady: Boolean
        get() = player.playWhenReady
        set(value) { player.playWhenReady = value }
}
