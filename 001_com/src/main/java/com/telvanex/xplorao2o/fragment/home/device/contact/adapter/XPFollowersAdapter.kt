/*
 * Shows pending follow requests as RecyclerView rows, each with a circular profile photo, a name,
 * a phone number and an agree button. onCreateViewHolder inflates the row and ViewHolder caches
 * its views. onBindViewHolder then fills those views from mItems and wires the buttons to the two
 * callbacks the owner passes in.
 */
package com.telvanex.xplorao2o.fragment.home.device.contact.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.XPFollowRequest
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil

class XPFollowersAdapter (
    private val mContext : Context,
    private var mItems : ArrayList<XPFollowRequest>,
    private val funAgreeClicked : (Int, XPFollowRequest) -> Unit,
    private val funDisagreeClicked : (Int, XPFollowRequest) -> Unit
) : RecyclerView.Adapter<XPFollowersAdapter.ViewHolder>() {
    val TAG = "XPFollowerAdapter"
    val Log: AppLog = AppLog.getInstance()
    class ViewHolder (v : View) : RecyclerView.ViewHolder(v) {
        var lvPendingTag : ViewGroup = v.findViewById(R.id.lvPendingTag)

        var ivContactProfile : ImageView = v.findViewById(R.id.ivContactProfile)
        var tvContactName : TextView = v.findViewById(R.id.tvContactName)
        var tvContactPhoneNumber : TextView = v.findViewById(R.id.tvContactPhoneNumber)

        var btnAgree : CardView = v.findViewById(R.id.btnAgree)
        var btnDisagree : CardView = v.findViewById(R.id.btnDisagree)

        // The disagree button starts hidden, and nothing in this adapter shows it again.
        init {
            btnDisagree.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_contact_follow, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val adapterPosition = position
        val mItem = mItems[adapterPosition]
        // An empty iconUrl falls back to the default drawable id, so Glide receives either a URL
        // string or an Int resource.
        val imageUrl = mItem.iconUrl.takeIf { it.isNotEmpty() } ?: R.drawable.ic_default_profile1
        Glide.with(vh.itemView).load(imageUrl).circleCrop().placeholder(R.drawable.ic_default_profile1).into(vh.ivContactProfile)

        val name = mItem.name
        val phoneNumber = "${AppUtil.checkPlus(mItem.countryCode)} ${mItem.phoneNumber}"

        vh.tvContactName.text = name
        vh.tvContactPhoneNumber.text = phoneNumber

        // EVENT
        vh.btnAgree.setOnClickListener {
            // The position is read at tap time rather than at bind time, so it follows later
            // moves. NO_POSITION means the row is no longer laid out, and the tap is dropped. The
            // item passed is the one captured at bind time.
            val pos = vh.adapterPosition
            if (pos != RecyclerView.NO_POSITION) funAgreeClicked(pos, mItem)
        }
        vh.btnDisagree.setOnClickListener {
            val pos = vh.adapterPosition
            if (pos != RecyclerView.NO_POSITION) funDisagreeClicked(pos, mItem)
        }

        // Row 0 shows the pending tag and every later row hides it. It is set on each bind because
        // holders are reused.
        vh.lvPendingTag.visibility = if (adapterPosition == 0) View.VISIBLE else View.GONE
    }

    /**
     * Only replaces the list reference. This method makes no notify call itself.
     */
    fun setData(newItems: ArrayList<XPFollowRequest>) {
        this.mItems = newItems
    }
}
