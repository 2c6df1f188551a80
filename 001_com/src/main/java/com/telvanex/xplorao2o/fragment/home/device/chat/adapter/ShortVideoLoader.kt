/*
 * Serves as a (String) -> Unit callback that uses Glide to load the given path into a short-video
 * holder's ivChatImage, with the request tied to holder.v.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import com.bumptech.glide.Glide

class ShortVideoLoader(private val holder: ChatAdapterUpdate.ShortVideoViewHolder) : (String) -> Unit {
    override fun invoke(path: String) {
        Glide.with(holder.v)
            .load(path)
            .into(holder.ivChatImage)
    }
}
