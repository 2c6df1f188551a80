/*
 * Lists emoticons as quick suggestions, each inflated from item_chat_quick_emo with its drawable
 * shown in ivEmoticon. A tap on the row or on the image calls funItemClick with the row index and
 * the emoticon.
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

open class EmoQuickSuggestionAdapter(private val mContext:Context, private var mItems:ArrayList<XPChatEmoticon>
                                , private val funItemClick: (Int, XPChatEmoticon) -> Unit):
        RecyclerView.Adapter<EmoQuickSuggestionAdapter.ViewHolder>() {

    val TAG = "XPChatQuickSuggestionAdapter"
    val Log: AppLog = AppLog.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_chat_quick_emo, parent, false)
        return ViewHolder(view)    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Listeners are set again on every bind, replacing those from the holder's previous position,
     * because holders are recycled across rows.
     */
    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // set click listeners
        vh.itemView.setOnClickListener { funItemClick(position, mItems[position]) }
        // This listener is on the image as well as on the row, so a tap on either reports the same
        // index and emoticon.
        vh.ivEmoticon.setOnClickListener { funItemClick(position, mItems[position]) }

        //set image
        vh.ivEmoticon.apply {
            setImageDrawable(mItems[position].img)
        }
    }

    class ViewHolder(v:View) : RecyclerView.ViewHolder(v){
        var ivEmoticon: ImageView
        init {
            ivEmoticon = v.findViewById<View>(R.id.ivEmoticon) as ImageView
        }
    }
}
