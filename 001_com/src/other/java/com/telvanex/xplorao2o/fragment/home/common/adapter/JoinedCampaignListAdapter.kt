package com.telvanex.xplorao2o.fragment.home.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPCampaignSubscribed
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil

class JoinedCampaignListAdapter(private val mContext: Context, private var mItems: ArrayList<XPCampaignSubscribed>, private var mUserRid: String, private var mUserId: String, private val funItemClick: (XPCampaignSubscribed)->Unit, private val funJoinButtonClick: (XPCampaignSubscribed)->Unit) : RecyclerView.Adapter<JoinedCampaignListAdapter.ViewHolder>() {

    val Log = AppLog.getInstance()
    val TAG = "JoinedCampaignListAdapter"

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPoster: ImageView = v.findViewById(R.id.ivPoster)
        var tvCampaignName: TextView = v.findViewById(R.id.tvCampaignName)
        var tvHighestScore: TextView = v.findViewById(R.id.tvHighestScore)
        var tvRanking: TextView = v.findViewById(R.id.tvRanking)
        var lvDataZone: ViewGroup = v.findViewById(R.id.lvDataZone)
        var tvLoading: TextView = v.findViewById(R.id.tvLoading)
        var btnJoin: AppCompatButton = v.findViewById(R.id.btnJoin)
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        vh.itemView.setOnClickListener { funItemClick(mItems[position]) }
        vh.btnJoin.setOnClickListener { funJoinButtonClick(mItems[position]) }
        val item = mItems[position]
        val campaign = item.campaign
        // An empty id falls back to a local drawable resource id, so Glide loads either a URL
        // string or an Int resource.
        val imgUrl = campaign.lgProfile.id.let { if (it.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, it) else R.drawable.card_noimg_320x150 }
        Glide.with(vh.itemView)
            .load(imgUrl)
            .placeholder(R.drawable.card_noimg_320x150)
            .into(vh.ivPoster)
        val campaignTitle = XPMultiLangText.MultiLangHandler.getTextByLocale(mContext, campaign.name)
        vh.tvCampaignName.text = campaignTitle

        // Highest score is the maximum over topRank, starting from 0, so an empty list or all
        // non-positive scores shows 0. Example: scores 120, 450, 300 give 450.
        var highestScore = 0
        item.rank.topRank.forEach { if (it.score > highestScore) { highestScore = it.score } }
        var highestScoreText = mContext.getString(R.string.joined_campaign_list_data_highest_score)
        vh.tvHighestScore.text = String.format(highestScoreText, AppUtil.getNumberWithCommas(highestScore.toLong()))

        // Rank of the first row that belongs to the current user
        var ranking = 0
        // If no row matches mUserRid, or the loop throws, ranking stays 0. Only the first match
        // counts.
        try {
            val size = item.rank.userRank.size
            for (i in 0 until size) {
                val row = item.rank.userRank[i]
                if (row.id == mUserRid) {
                    ranking = row.rank
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var rankingText = mContext.getString(R.string.joined_campaign_list_data_ranking)
        vh.tvRanking.text = String.format(rankingText, AppUtil.getNumberWithCommas(ranking.toLong()))

        // Both views are set in each branch because recycled holders keep the visibility left by
        // the previous item.
        if (item.isLoading) {
            vh.tvLoading.visibility = View.VISIBLE
            vh.lvDataZone.visibility = View.GONE
        } else {
            vh.tvLoading.visibility = View.GONE
            vh.lvDataZone.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_joined_campaign, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for rows to redraw.
     */
    fun setData(newItems: ArrayList<XPCampaignSubscribed>) {
        mItems = newItems
    }
}
