/*
 * Lists quick-reply strings and passes the chosen one to the caller. Rows come from
 * item_chat_quick_message and show the string in the tvMessage view. funItemClick gets the index
 * and the text when the row or its text is tapped.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.R
import com.telvanex.xpushapi.common.AppLog

import java.util.ArrayList

open class ChatQuickSuggestionAdapter(private val mContext:Context, private var mItems:ArrayList<String>
                                 , private val funItemClick: (Int, String) -> Unit):
        RecyclerView.Adapter<ChatQuickSuggestionAdapter.ViewHolder>() {

    val TAG = "XPChatQuickSuggestionAdapter"
    val Log: AppLog = AppLog.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.item_chat_quick_message, parent, false)
        return ViewHolder(view)    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // set click listeners
        vh.itemView.setOnClickListener { funItemClick(position, mItems[position]) }
        // The text view gets the same callback as the row, so a tap on the text reports the same
        // index and string as a tap elsewhere on the row.
        vh.tvText.setOnClickListener { funItemClick(position, mItems[position]) }

        //set texts
        vh.tvText.apply {
            text = mItems[position]
        }
    }

    class ViewHolder(v:View) : RecyclerView.ViewHolder(v){
        var tvText:TextView
        init {
            tvText = v.findViewById<View>(R.id.tvMessage) as TextView
        }
    }
}
