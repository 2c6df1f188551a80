/*
 * Shows step-rank badges in a RecyclerView, one item_badge row per XPBadge. Each bind shows the
 * earned badge image when totalStep has reached rankStep, and the lock icon otherwise;
 * StepRankHelper looks up both by rankStep. Tapping the row's container passes the badge to
 * onClickItem. setData swaps the backing list reference without notifying.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.handler.StepRankHelper
import com.telvanex.xplorao2o.model.XPBadge
import com.telvanex.xpushapi.common.AppLog
import java.util.ArrayList

open class BadgeListAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPBadge>,
    private val onClickItem: (item: XPBadge) -> Unit
) : RecyclerView.Adapter<BadgeListAdapter.ViewHolder>() {
    private val TAG = BadgeListAdapter::class.java.simpleName
    private val LOG = AppLog.getInstance()

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        // The views are looked up once per holder and reused on every bind.
        var ivBadge: ImageView = v.findViewById(R.id.ivBadge) as ImageView
        val lvBadgeItemParent = v.findViewById(R.id.lvBadgeItemParent) as RelativeLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //inflate your layout and pass it to view holder
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.item_badge, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        val item = mItems[position]
        // The >= means reaching the threshold exactly unlocks the badge. With rankStep 5000, a
        // totalStep of 5000 shows the badge and 4999 shows the lock.
        if (item.totalStep >= item.rankStep) {
            vh.ivBadge.setImageResource(StepRankHelper.getRankBadge(item.rankStep.toLong()))
        }else{
            vh.ivBadge.setImageResource(StepRankHelper.getRankLockIcon(item.rankStep.toLong()))
        }


        // The listener goes on lvBadgeItemParent, not itemView, and is replaced on each bind, so a
        // recycled row reports its current badge.
        vh.lvBadgeItemParent.setOnClickListener(){
            onClickItem(item)
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The list reference changes here, but no notify call is made.
     */
    fun setData(newItems: ArrayList<XPBadge>) {
        this.mItems = newItems
    }
}
