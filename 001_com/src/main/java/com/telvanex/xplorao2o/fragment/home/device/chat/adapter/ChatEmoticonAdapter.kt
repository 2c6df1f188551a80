/*
 * Shows a list of emoticon drawables and reports taps back to the caller. Each row is inflated
 * from item_chat_emoticon and shows the item's img. A tap anywhere on the row calls funItemClick
 * with the row index and the emoticon.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.XPChatEmoticon
import com.telvanex.xpushapi.common.AppLog

import java.util.ArrayList

open class ChatEmoticonAdapter(private val mContext:Context, private var mItems:ArrayList<XPChatEmoticon>
        , private val funItemClick: (Int, XPChatEmoticon) -> Unit):
    RecyclerView.Adapter<ChatEmoticonAdapter.ViewHolder>() {

    val TAG = "XPChatEmoticon"
    val Log: AppLog = AppLog.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view:View = inflater.inflate(R.layout.item_chat_emoticon, parent, false)
        return ViewHolder(view)    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // The lambda keeps the position from bind time. If mItems changes, the adapter must be
        // notified so that rows rebind and report the current index.
        vh.itemView.setOnClickListener { funItemClick(position, mItems[position]) }
        vh.ivEmoticon.apply {
            setImageDrawable(mItems[position].img)
        }
    }

    class ViewHolder(v:View) : RecyclerView.ViewHolder(v){
        var ivEmoticon:ImageView
        init {
            ivEmoticon = v.findViewById<View>(R.id.ivEmoticon) as ImageView
        }
    }
}
