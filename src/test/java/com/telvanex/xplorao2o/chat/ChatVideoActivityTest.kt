/*
 * Launches ChatVideoActivity directly with Robolectric and checks its ExoPlayer. With a videoData
 * path in the intent, the player is given that path and set to play, and it stops playing when the
 * activity pauses. Without a videoData extra, the activity is already finishing once setup
 * returns.
 */
package com.telvanex.xplorao2o.chat

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.ui.PlayerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.ChatVideoActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat's short video opens in ChatVideoActivity's player; without video data the page closes. */
@RunWith(RobolectricTestRunner::class)
class ChatVideoActivityTest {

    @Test
    fun fetchedVideoIsPlayedAndPausedWithThePage() {
        // Sixteen zero bytes are enough, because only the uri the player was given is compared.
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "42.mp4").apply { writeBytes(ByteArray(16)) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatVideoActivity::class.java)
            .putExtra("uid", "watch1").putExtra("msgId", "42").putExtra("videoData", video.path)
        val controller = Robolectric.buildActivity(ChatVideoActivity::class.java, intent).setup()
        val player = controller.get().findViewById<PlayerView>(R.id.playerView).player!!
        // The expected uri is the plain file path parsed as a Uri, so the activity must pass the
        // path unchanged.
        assertEquals(Uri.parse(video.path), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)

        controller.pause()
        assertFalse(player.playWhenReady)
        // Stopped and destroyed so the activity's player is released before the test ends.
        controller.stop().destroy()
    }

    @Test
    fun pageWithoutVideoDataCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatVideoActivity::class.java).putExtra("uid", "watch1")
        val controller = Robolectric.buildActivity(ChatVideoActivity::class.java, intent).setup()
        // Finishing is set during setup; destroy completes the lifecycle.
        assertTrue(controller.get().isFinishing)
        controller.destroy()
    }
}
