/*
 * A RecyclerView adapter that lists XPUser rows with avatar, name, xcoin balance and a selection
 * checkbox. Selection is not changed here: a tap only reports position and user to funItemClick,
 * and the checkbox mirrors item.isSelected on the next bind. Users marked done show a done label
 * instead of the checkbox and ignore taps. Balances come from the hosting MainActivity, looked up
 * by user id.
 */
package com.telvanex.xplorao2o.fragment.web.adapter

import android.app.Activity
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

import java.util.ArrayList

open class SelectMemberAdapter(
    private val activity: Activity,
    private val mContext: Context,
    private var mItems: ArrayList<XPUser>,
    private val funItemClick: ((pos: Int, user: XPUser) -> Unit)
) : RecyclerView.Adapter<SelectMemberAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates item_to_whom without attaching it, because RecyclerView attaches the row
        // itself.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemView = inflater.inflate(R.layout.item_to_whom, parent, false)
        return ViewHolder(itemView)
    }

    //adapter interface
    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val item = mItems.get(position)
        // The balance is read from MainActivity's campaign profile for this id, not from the list
        // item. This requires the activity to be a MainActivity.
        val uiData = (activity as MainActivity).getUIObjectCampaignUserProfile(item.id)

        // The listener captures the position and item at bind time. Taps on done items do nothing.
        vh.itemView.setOnClickListener {
            if (!item.isDone) {
                funItemClick(position, item)
            }
        }
        // Set on every bind, because holders are reused and would otherwise keep a previous row's
        // state.
        vh.cbSelect.isChecked = item.isSelected

        vh.tvName.text = item.name
        vh.tvXcoinBalance.text = AppUtil.getNumberWithCommas(uiData.user.xcoin)

        var imgId : Any =  R.drawable.ic_default_profile1
        val fileId = item.file.id
        // The same URL rule as the profile screen: a non-empty file id replaces PROFILE_ID_KEY,
        // and otherwise the default drawable is used.
        if (fileId.length > 0) imgId = "${MainActivity.IMAGE_URL_FORMAT}".replace("${MainActivity.PROFILE_ID_KEY}",fileId)
        Glide.with(vh.itemView).load(imgId).circleCrop()
                .placeholder(R.drawable.ic_default_profile1)
                .into(vh.ivProfile)
        // Each branch sets both views, so a recycled holder never keeps a previous row's
        // visibility.
        if (item.isDone) {
            vh.cbSelect.visibility = View.GONE
            vh.tvDone.visibility = View.VISIBLE
        } else {
            vh.cbSelect.visibility = View.VISIBLE
            vh.tvDone.visibility = View.GONE
        }
    }

    fun setData(newItems: ArrayList<XPUser>) {
        // Only swaps the list reference; a notify call is still needed for the rows to redraw.
        mItems = newItems
    }

    //Item view holders
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val ivProfile: ImageView = v.findViewById(R.id.ivProfile)
        val tvName: TextView = v.findViewById(R.id.tvName)
        val tvXcoinBalance: TextView = v.findViewById(R.id.tvXcoinBalance)
        val cbSelect: CheckBox = v.findViewById(R.id.cbSelect)
        val tvDone: TextView = v.findViewById(R.id.tvDone)
    }
}
