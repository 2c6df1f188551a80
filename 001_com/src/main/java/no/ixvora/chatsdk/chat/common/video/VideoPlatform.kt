/*
 * Lists the video sources VideoUtils tells apart, with UNKNOWN for a URL that matches none of
 * them.
 */
package no.ixvora.chatsdk.chat.common.video

enum class VideoPlatform {
    YOUTUBE, VIMEO, MP4, UNKNOWN
}
