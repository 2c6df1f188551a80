/*
 * Classifies a video URL by its host, or by an .mp4 path, and maps YouTube and Vimeo to oEmbed
 * endpoints. checkVideoPlatform feeds every other check, so changing its rules changes which URLs
 * count as supported or embeddable.
 */
package no.ixvora.chatsdk.chat.common.video

import java.net.URL

object VideoUtils {
    fun oEmbedURL(url: URL): URL? {
        val videoPlatform = checkVideoPlatform(url)
        return oEmbedURL(videoPlatform)
    }

    fun oEmbedURL(videoPlatform: VideoPlatform): URL? {
        return when (videoPlatform) {
            VideoPlatform.YOUTUBE -> URL("https://www.youtube.com/oembed")
            VideoPlatform.VIMEO -> URL("https://vimeo.com/api/oembed.json")
            else -> null // MP4 currently doesn't support embed code
        }
    }

    fun checkVideoPlatform(url: URL): VideoPlatform {
        // Host tests use contains and run before the path test, so a youtube.com URL ending in
        // .mp4 is classed as YOUTUBE.
        val host = url.host ?: return VideoPlatform.UNKNOWN
        return when {
            host.contains("youtube.com") || host.contains("youtu.be") -> VideoPlatform.YOUTUBE
            host.contains("vimeo.com") -> VideoPlatform.VIMEO
            url.path.endsWith(".mp4") -> VideoPlatform.MP4
            else -> VideoPlatform.UNKNOWN
        }
    }

    /**
     * Removes "web-share" from the iframe markup and places it in a page whose container stretches
     * its child to full size.
     */
    fun getEmbedCode(iFrame: String): String {
        return "<!DOCTYPE html><body style=\"margin:0;padding:0;\"><style> .container{width:100%;height:100%;background-color:red;}.container>*{width:100%;height:100%;}</style><div class=\"container\">" + iFrame.replace("web-share", "")
    }

    fun isOEmbedSupportedVideo(url: URL): Boolean {
        val videoPlatform = checkVideoPlatform(url)
        return videoPlatform == VideoPlatform.YOUTUBE || videoPlatform == VideoPlatform.VIMEO
    }

    fun isSupportedVideo(url: URL): Boolean {
        val videoPlatform = checkVideoPlatform(url)
        return videoPlatform != VideoPlatform.UNKNOWN
    }
}
