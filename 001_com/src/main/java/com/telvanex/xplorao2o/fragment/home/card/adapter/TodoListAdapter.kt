package com.telvanex.xplorao2o.fragment.home.card.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.sample.Todo
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil

class TodoListAdapter(
    var mContext: Context?, itemList: ArrayList<Todo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the caller's list itself, not a copy, so changes the caller makes to it appear only
     * after the caller notifies this adapter.
     */
    private var mItems: ArrayList<Todo> = itemList
    /**
     * Checked at bind time to decide whether to attach a listener, and read again when a click
     * happens. Setting it after a row is bound has no effect on that row until it is bound again.
     */
    var itemClick: ItemClick? = null

    interface ItemClick {
        fun onClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // mContext must be non-null here, because a null service result cannot be cast to the
        // non-null LayoutInflater type and the cast would throw.
        val inflater =
            mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        Log.i(TAG, "onCreateViewHolder:viewType:${viewType}")
        // Type 1 and any value outside 0 to 5 both yield a CampaignViewHolder, but with different
        // layouts. For example, type 7 inflates item_card_450, while type 1 inflates
        // item_card_375.
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_todo_contents, parent, false)
                HorizontalViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_card_375, parent, false)
                CampaignViewHolder(view)
            }
            5 -> {
                val view = inflater.inflate(R.layout.item_card_blog_card_375, parent, false)
                BlogViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_card_sid_ranking, parent, false)
                RankViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_card_notice, parent, false)
                NewsViewHolder(view)
            }

            4 -> {
                val view = inflater.inflate(R.layout.item_card_unpurchase_product, parent, false)
                CommercialViewHolder(view)
            }
            else -> {
                val view =
                    inflater.inflate(R.layout.item_card_450, parent, false)
                CampaignViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The type comes straight from the item at that position, so it drives both holder creation
     * and which binding branch runs.
     */
    override fun getItemViewType(position: Int): Int {
        return mItems[position].viewType
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's class, not on viewType, so type 1 and the fallback types share
        // the campaign binding below.
        when (vh) {
            is HorizontalViewHolder -> {
                vh.tvTitle.text = mItems[position].title
                // A fresh nested adapter is built on every bind. It receives this row's contents
                // list and this row's outer position.
                val adapter = TodoContentsAdapter(
                    mContext!!, mItems[position].todoContentsList,position
                )
                // Inner item taps go to an empty handler, so they do nothing at this level.
                adapter.itemClick = object : TodoContentsAdapter.ItemClick {
                    override fun onClick(view: View, position: Int) {
                    }
                }
                vh.horizontalRecyclerView.adapter = adapter
                // The layout manager is replaced on every bind, including when a holder is
                // recycled.
                vh.horizontalRecyclerView.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                adapter.notifyDataSetChanged()

                // Attaching a PagerSnapHelper sets it as the fling listener. A non-null listener
                // therefore means this recycled holder already has one, and SnapHelper throws
                // IllegalStateException if attached where a fling listener exists.
                if (vh.horizontalRecyclerView.onFlingListener == null) {
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(vh.horizontalRecyclerView)
                }
            }
            is CampaignViewHolder -> {
                if (itemClick != null) {
                    // The listener is set only when itemClick is present at bind time, and an
                    // earlier listener on a recycled holder is not cleared when itemClick is null.
                    // The lambda reads the holder's current adapter position at click time, so it
                    // stays correct after items move without a rebind.
                    vh.itemView.setOnClickListener { view ->
                        val pos = vh.adapterPosition
                        if (pos != RecyclerView.NO_POSITION) itemClick?.onClick(view, pos)
                    }
                }
                // Glide loads the campaign image asynchronously and ties the request to the item
                // view's lifecycle.
                Glide.with(vh.itemView)
                    .load(mItems[position].campaign.url)
                    .into(vh.ivPoster)
                vh.tvTitle.text = mItems[position].title
                vh.cardNew.visibility = if (mItems[position].campaign.isNew) View.VISIBLE else View.GONE
                // Each tag view is hidden first and shown only when its text is non-empty, so a
                // recycled card never keeps an earlier item's tag. The tags list must hold at
                // least two entries.
                vh.tvTag1.visibility = View.GONE
                if (mItems[position].campaign.tags[0].isNotEmpty()) {
                    vh.tvTag1.visibility = View.VISIBLE
                    vh.tvTag1.text = "#${mItems[position].campaign.tags[0]}"
                }
                vh.tvTag2.visibility = View.GONE
                if (mItems[position].campaign.tags[1].isNotEmpty()) {
                    vh.tvTag2.visibility = View.VISIBLE
                    vh.tvTag2.text = "#${mItems[position].campaign.tags[1]}"
                }
                // Logs for campaign holders whose item type is not 1, which covers every fallback
                // type produced by the else branch of onCreateViewHolder.
                if (mItems[position].viewType != 1) {
                    Log.e(TAG, "onBindViewHolder:wrong view holder type")
                }
            }
            is RankViewHolder -> {
                // The resource string is a format pattern filled with the rank name. If mContext
                // is null, the whole expression is null and the text is cleared.
                vh.tvRankTitle.text = mContext?.getString(R.string.card_label_rank_title)
                    ?.let { String.format(it, mItems[position].rank.name) }
                // The status image and status text are fixed values, not taken from the item.
                Glide.with(vh.itemView)
                    .load(R.drawable.sample_emoticon)
                    .circleCrop()
                    .into(vh.ivRankStatus)
                vh.tvRankStatus.text = "It's too low."
                // Ranking, score and campaign name are copied as given from the item's rank
                // object.
                vh.tvRank.text = mItems[position].rank.ranking
                vh.tvScore.text = mItems[position].rank.score
                vh.tvCampaign.text = mItems[position].rank.campaignName
                Glide.with(vh.itemView)
                    .load("https://store-images.s-microsoft.com/image/apps.47807.14462802190606852.6eca6bc3-e0da-4286-af63-48c22ec53fce.437a579f-3850-4ba6-91a8-9f5733d7ef94")
                    .into(vh.ivBottomPoster)
                // The underline flag is added to the existing paint flags rather than replacing
                // them.
                vh.tvComment.paintFlags = vh.tvComment.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Set to null when mContext or its resources are null.
                vh.tvComment.text =
                    mContext?.resources?.getString(R.string.try_again_with_underline)
            }
            is NewsViewHolder -> {
                // The same timestamp is formatted twice with different patterns, once for the day
                // view and once for the month view.
                vh.tvDay.text = AppUtil.getStringDate(mItems[position].news.time, "dd")
                vh.tvMonth.text = AppUtil.getStringDate(mItems[position].news.time, "MMM")
                vh.tvContext.text = mItems[position].news.context
            }
            is CommercialViewHolder -> {
                // As in the rank card, the underline flag is combined with the button's current
                // paint flags.
                vh.btnBuyNow.paintFlags = vh.btnBuyNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                vh.btnBuyNow.text = mContext?.resources?.getString(R.string.buy_now_underline)
                vh.tvComment.text = mItems[position].commercial.comment
                Glide.with(vh.itemView)
                    .load(mItems[position].commercial.url)
                    .into(vh.ivProduct)
            }
            is BlogViewHolder -> {
                Glide.with(vh.itemView)
                    .load(mItems[position].blog.url)
                    .into(vh.ivPoster)
                // Blog dates use the same day and month split as news cards.
                vh.tvDay.text = AppUtil.getStringDate(mItems[position].blog.date, "dd")
                vh.tvMonth.text = AppUtil.getStringDate(mItems[position].blog.date, "MMM")
                vh.tvTitle.text = mItems[position].blog.comment
            }
            else -> {
                // onCreateViewHolder returns only the holder classes matched above, so this branch
                // is reached only if that method starts producing another class.
                Log.e(TAG, "onBindViewHolder:wrong view holder type")
            }
        }
    }
    /**
     * Each holder looks up its child views once at creation, so binding reuses these references
     * instead of searching the view tree every time.
     */
    class HorizontalViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var horizontalRecyclerView: RecyclerView = v.findViewById(R.id.horizontalRecyclerView)
    }

    /**
     * Used for both the 375 and 450 card layouts, so each of those layouts needs views with all of
     * these ids, or findViewById fails.
     */
    class CampaignViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPoster: ImageView = v.findViewById(R.id.ivPoster)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
        var tvTag1: TextView = v.findViewById(R.id.tvTag1)
        var tvTag2: TextView = v.findViewById(R.id.tvTag2)
        var tvNew: TextView = v.findViewById(R.id.tvNew)
        var cardNew: CardView = v.findViewById(R.id.cardNew)
    }

    class BlogViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var ivPoster: ImageView = v.findViewById(R.id.ivPoster)
        var tvDay: TextView = v.findViewById(R.id.tvDay)
        var tvMonth: TextView = v.findViewById(R.id.tvMonth)
        var tvTitle: TextView = v.findViewById(R.id.tvTitle)
    }

    /**
     * item_card_sid_ranking must contain every id looked up here.
     */
    class RankViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvRankTitle: TextView = v.findViewById(R.id.tvRankTitle)
        var ivRankStatus: ImageView = v.findViewById(R.id.ivRankStatus)
        var tvRankStatus: TextView = v.findViewById(R.id.tvRankStatus)
        var tvRank: TextView = v.findViewById(R.id.tvRank)
        var tvScore: TextView = v.findViewById(R.id.tvScore)
        var tvCampaign: TextView = v.findViewById(R.id.tvCampaign)
        var ivBottomPoster: ImageView = v.findViewById(R.id.ivBottomPoster)
        var tvComment: TextView = v.findViewById(R.id.tvComment)
        var rankList: RecyclerView = v.findViewById(R.id.rankList)
    }

    class NewsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvDay: TextView = v.findViewById(R.id.tvDay)
        var tvMonth: TextView = v.findViewById(R.id.tvMonth)
        var tvContext: TextView = v.findViewById(R.id.tvContext)
    }

    class CommercialViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var btnBuyNow: Button = v.findViewById(R.id.btnBuyNow)
        var tvComment: TextView = v.findViewById(R.id.tvComment)
        var ivProduct: ImageView = v.findViewById(R.id.ivProduct)
    }

    companion object {
        private const val TAG = "TodoListAdapter"
        /**
         * Inside this class, Log refers to this shared AppLog instance, which handles the i and e
         * calls above.
         */
        private val Log : AppLog = AppLog.getInstance()
    }
}
