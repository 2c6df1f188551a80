/*
 * Lists XPUser entries as selectable rows with a circle-cropped profile image, name and xcoin
 * balance. A tap reports the row position and the user to funItemClick. The checkbox only mirrors
 * isSelected, so a selection change comes from the caller updating the items and rebinding.
 */
package com.telvanex.xplorao2o.fragment.home.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xpushapi.common.AppUtil

class SendXCoinToWhomListAdapter(private val mContext: Context, private var mItems: ArrayList<XPUser>, private val funItemClick: (Int, XPUser)->Unit) : RecyclerView.Adapter<SendXCoinToWhomListAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ivProfile: ImageView = v.findViewById(R.id.ivProfile)
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvXcoinBalance: TextView = v.findViewById(R.id.tvXcoinBalance)
        val cbSelect: CheckBox = v.findViewById(R.id.cbSelect)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val item = mItems[position]
        // item is captured at bind time, so the click reports the user this holder was last bound
        // to.
        vh.itemView.setOnClickListener { funItemClick(position, item) }
        vh.cbSelect.isChecked = item.isSelected

        vh.tvName.text = item.name
        vh.tvXcoinBalance.text = AppUtil.getNumberWithCommas(item.xcoin)

        // An empty file id makes Glide load the default profile drawable by resource id instead of
        // a URL. Otherwise PROFILE_ID_KEY in IMAGE_URL_FORMAT is replaced with the id.
        val imgUrl = item.file.id.let { if (it.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, it) else R.drawable.ic_default_profile1 }
        Glide.with(vh.itemView)
            .load(imgUrl)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile1)
            .into(vh.ivProfile)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_to_whom, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Swaps the list reference without notifying the adapter, so the caller refreshes the
     * RecyclerView.
     */
    fun setData(newItems: ArrayList<XPUser>) {
        mItems = newItems
    }

}
