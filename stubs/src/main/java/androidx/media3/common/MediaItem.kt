// Stand-in for the androidx.media3 classes the chat SDK calls (not served): hands each call on to ExoPlayer 2.19.1.
package androidx.media3.common

class MediaItem internal constructor(val item: com.google.android.exoplayer2.MediaItem) {
    companion object {
        @JvmStatic
        fun fromUri(uri: String) = MediaItem(com.google.android.exoplayer2.MediaItem.fromUri(uri))
    }
}
