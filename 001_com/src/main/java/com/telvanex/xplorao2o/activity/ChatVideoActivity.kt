/*
 * Plays one video whose location comes in the launching intent's "videoData" extra. onCreate
 * builds a single ExoPlayer and attaches it to the bound player view. It then reads the extras in
 * checkData, and initializePlayer wraps the location in a media source chosen by buildMediaSource
 * and starts playback. onPause and onResume toggle playWhenReady on that same player, and
 * onDestroy releases it, so the player must exist before any of these callbacks run.
 */
package com.telvanex.xplorao2o.activity

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import com.telvanex.xplorao2o.databinding.ActivityChatVideoBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xpushapi.common.AppLog

class ChatVideoActivity : AppCompatActivity() {
    val Log = AppLog.getInstance()
    private lateinit var binding: ActivityChatVideoBinding
    private var uid: String = ""
    private var msgId: String = ""
    private var videoData: String = ""
    private lateinit var exoPlayer: ExoPlayer

    companion object {
        const val TAG = "ChatVideoActivity"
    }

    /**
     * The source type is inferred from the parsed URI: Smooth Streaming and DASH get their own
     * factories, and everything else is split on the raw string. For example, a path ending in
     * ".mpd" infers DASH, and "clip.mp4" falls through to the progressive factory.
     */
    private fun buildMediaSource(videoUrl: String): MediaSource{
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(this)
        val uri = Uri.parse(videoUrl)
        val type: Int = Util.inferContentType(uri)
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        return when (type) {
            C.CONTENT_TYPE_SS ->  SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> if(videoUrl.endsWith(".m3u8")){
                // HLS is picked only by the literal ".m3u8" suffix of the whole string, so
                // "x.m3u8?t=1" does not match here and goes to the progressive factory.
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                } else{
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                }
        }
    }

    /**
     * Missing extras become empty strings, and only videoData decides whether the activity
     * finishes. Any exception is printed and swallowed, and fields assigned before it keep their
     * values.
     */
    private fun checkData() {
        Log.v(TAG, "checkData()")
        try {
            uid = intent?.extras?.getString("uid", "") ?: ""
            msgId = intent?.extras?.getString("msgId", "") ?: ""
            videoData = intent?.extras?.getString("videoData", "") ?: ""
            Log.v(TAG, "checkData:uid=${uid}")
            Log.v(TAG, "checkData:msgId=${msgId}")
            Log.v(TAG, "checkData:videoData=${videoData}")
            if (videoData.isEmpty()) {
                Log.e(TAG, "checkData:videoData is empty")
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializePlayer() {
        Log.v(TAG, "initializePlayer")
        // Needs exoPlayer from onCreate. prepare comes after setMediaSource so the player has
        // something to load, and playWhenReady makes it start as soon as enough is buffered.
        exoPlayer.setMediaSource(buildMediaSource(videoData))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    private fun releasePlayer() {
        exoPlayer.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(this, TAG)
        binding = ActivityChatVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The player is created before checkData and initializePlayer, which both rely on this
        // lateinit field being set.
        exoPlayer = ExoPlayer.Builder(this).build()
        binding.playerView.player = exoPlayer
        checkData()
        initializePlayer()
    }

    override fun onDestroy() {
        Log.v(TAG, "onDestroy()")
        // After release the player cannot be reused, which is fine only because the activity is
        // ending.
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        // Clearing playWhenReady keeps the position, so onResume setting it back to true continues
        // from the same spot.
        exoPlayer.playWhenReady = false
        super.onPause()
    }

    override fun onRestart() {
        Log.v(TAG, "onRestart()")
        super.onRestart()
    }

    override fun onResume() {
        exoPlayer.playWhenReady = true
        super.onResume()
    }

    override fun onStart() {
        Log.v(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.v(TAG, "onStop()")
        super.onStop()
    }
}
