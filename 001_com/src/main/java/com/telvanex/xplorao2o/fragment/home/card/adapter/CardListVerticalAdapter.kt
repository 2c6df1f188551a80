/*
 * Displays a vertical list of home cards in a RecyclerView, where each XPCard's cardGroupViewType
 * decides both the layout inflated and the holder class that binds it. onCreateViewHolder maps
 * codes 0 to 11 to layouts and nested holders, and shows any other code as a loading card.
 * onBindViewHolder then dispatches on the holder's class and, for the campaign holders, on the
 * card's type again to choose which of the ten click callbacks the holder wires up. All reads go
 * through mItems, which setItem swaps whole, while the profile card reads mUser. Image loading,
 * tags and horizontal lists are delegated to CardViewManager.
 */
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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPMultiLangText.MultiLangHandler
import com.telvanex.xplorao2o.model.XPRankRow
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain

/**
 * Each callback receives the adapter position captured at bind time and the bound card. Which
 * callback a card reaches depends on its cardGroupViewType, as chosen in onBindViewHolder.
 */
class CardListVerticalAdapter(
    private val mContext: Context,
    val mUser: MemberDB?,
    var mItems: ArrayList<XPCard>,
    private val funNormalCampaignClick: (pos: Int, item: XPCard) -> Unit,
    private val funNewCampaignClick: (pos: Int, item: XPCard) -> Unit,
    private val funMainCampaignClick: (pos: Int, item: XPCard) -> Unit,
    private val funUnSubCampaignClick: (pos: Int, item: XPCard) -> Unit,
    private val funRecommendByCategoryCampaignClick: (pos: Int, item: XPCard) -> Unit,
    private val funRecommendByTAGCampaignClick: (pos: Int, item: XPCard) -> Unit,
    private val funBlogDocumentClick: (pos: Int, item: XPCard) -> Unit,
    private val funCampaignRankClick: (pos: Int, item: XPCard) -> Unit,
    private val funProductClick: (pos: Int, item: XPCard) -> Unit,
    private val funNoticeClick: (pos: Int, item: XPCard) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes 2 and 3 share the 450 layout, 4 to 6 share the horizontal list layout, and 7 and 11
     * share the blog layout with different holders. The holder class alone therefore does not
     * identify the card type, and binding code that needs the exact type reads cardGroupViewType
     * again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater is taken from the adapter's own context rather than from the parent view.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        LogHelper.logVerboseInt("onCreateViewHolder:viewType:", viewType, Log, TAG)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.item_card_profile, parent, false)
                ProfileViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.item_card_375, parent, false)
                CampaignCardViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_card_450, parent, false)
                CampaignCardViewHolder(view)
            }
            3 -> {
                val view = inflater.inflate(R.layout.item_card_450, parent, false)
                CampaignCardViewHolder(view)
            }
            4, 5, 6 -> {
                val view = inflater.inflate(R.layout.item_card_horizontal_list, parent, false)
                CampaignMultiCardViewHolder(view)
            }
            7 -> {
                val view = inflater.inflate(R.layout.item_card_blog_card_375, parent, false)
                BlogViewHolder(view)
            }
            8 -> {
                val view = inflater.inflate(R.layout.item_card_sid_ranking, parent, false)
                RankViewHolder(view)
            }
            9 -> {
                val view = inflater.inflate(R.layout.item_card_unpurchase_product, parent, false)
                ProductViewHolder(view)
            }
            10 -> {
                val view = inflater.inflate(R.layout.item_card_notice, parent, false)
                NoticeViewHolder(view)
            }
            11 -> {
                val view = inflater.inflate(R.layout.item_card_blog_card_375, parent, false)
                StaticTileHolder(view)
            }
            else -> {
                // Any code outside 0 to 11, for example -1 or 12, lands here. onBindViewHolder has
                // no branch for LoadingViewHolder, so such a card shows the static loading layout
                // and binds nothing.
                val view = inflater.inflate(R.layout.item_card_loading_450, parent, false)
                LoadingViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * The value returned here is the viewType passed to onCreateViewHolder. RecyclerView keeps
     * recycled holders in separate pools per view type, so a holder made for code 2 is only reused
     * for code 2 cards.
     */
    override fun getItemViewType(position: Int): Int {
        return mItems[position].cardGroupViewType
    }

    /**
     * Every branch reads mItems[position] at bind time, so the list must still hold an item at
     * that index when RecyclerView binds it.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when (vh) {
            is ProfileViewHolder -> {
                vh.setProfile(mContext, mUser)
            }
            is TodoTitleViewHolder -> {
                val title = mContext.getString(R.string.card_label_todo_title)
                vh.setTitle(title)
            }
            is CampaignCardViewHolder -> {
                // Only codes 1 to 3 reach this holder from onCreateViewHolder, so the else arm is
                // taken only if an item's type differs from the one its holder was made for.
                // Example: a code 2 card gets funNewCampaignClick.
                val fun_click = when (mItems[position].cardGroupViewType) {
                    1 -> funNormalCampaignClick
                    2 -> funNewCampaignClick
                    3 -> funMainCampaignClick
                    else -> funNormalCampaignClick
                }

                vh.setCard(
                    context = mContext,
                    position = position,
                    card = mItems[position],
                    itemClickListener = fun_click
                )
            }
            is CampaignMultiCardViewHolder -> {
                // Codes 4, 5 and 6 map to the unsubscribed, category and tag callbacks in that
                // order. The chosen callback is handed to the nested horizontal list rather than
                // attached to this row itself.
                val fun_click = when (mItems[position].cardGroupViewType) {
                    4 -> funUnSubCampaignClick
                    5 -> funRecommendByCategoryCampaignClick
                    6 -> funRecommendByTAGCampaignClick
                    else -> funUnSubCampaignClick
                }
                vh.setMultiCards(
                    context = mContext,
                    user = mUser,
                    card = mItems[position],
                    horizontalList = mItems[position].horizontalMultiCardList,
                    itemClickListener = fun_click
                )
            }
            is BlogViewHolder -> {
                vh.setCard(
                    context = mContext,
                    position = position,
                    card = mItems[position],
                    itemClickListener = funBlogDocumentClick
                )
            }
            is StaticTileHolder ->{
                vh.setCard(
                    context = mContext,
                    position = position,
                    card = mItems[position],
                    itemClickListener = funBlogDocumentClick
                )
            }
            is RankViewHolder -> {
                vh.setCard(
                    context = mContext,
                    position = position,
                    card = mItems[position],
                    itemClickListener = funCampaignRankClick
                )
            }
            is ProductViewHolder -> {
                vh.setCard(
                    context = mContext,
                    position = position,
                    card = mItems[position],
                    itemClickListener = funProductClick
                )
            }
            is NoticeViewHolder -> {
                vh.setCard(
                    context = mContext,
                    position = position,
                    card = mItems[position],
                    itemClickListener = funNoticeClick
                )
            }
        }
    }

    /**
     * Replaces the list reference that getItemCount, getItemViewType and onBindViewHolder all
     * read. The method makes no notify call of its own.
     */
    fun setItem(items: ArrayList<XPCard>) {
        mItems = items
    }

    /**
     * Shows a greeting with the member's name and, when a profile file id exists, loads the
     * profile image through CardViewManager.
     */
    class ProfileViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        private val ivProfile: ImageView = v.findViewById(R.id.ivProfile)
        private val tvName: TextView = v.findViewById(R.id.tvName)
        fun setProfile(
            context: Context,
            user: MemberDB?
        ) {
            // A null user, null user.user or null name all collapse to an empty string, so the
            // format string is still filled. For example, a null mUser gives the template with an
            // empty name.
            val name = user?.user?.name ?: ""
            tvName.text = String.format(context.getString(R.string.card_label_profile_name), name)

            // With no file id, no image call is made, and ivProfile keeps whatever the layout or a
            // previous bind left in it.
            user?.user?.file?.id?.let { profileFileID ->
                CardViewManager.setProfileImage(
                    context,
                    itemView,
                    profileFileID,
                    ivProfile,
                    context.getDrawable(R.drawable.ic_default_profile1)
                )
            }
        }
    }

    /**
     * Holds a single title text, which onBindViewHolder fills with the card_label_todo_title
     * string.
     */
    class TodoTitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        fun setTitle(title: String) {
            tvTitle.text = title
        }
    }

    /**
     * Has no body and does no binding; it is created for any view type outside 0 to 11.
     */
    class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Binds codes 1, 2 and 3. A tap on the whole card and a tap on the join button both call the
     * same callback.
     */
    class CampaignCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val cardView: CardView = v.findViewById(R.id.cardView)
        private val ivPoster: ImageView = v.findViewById(R.id.ivPoster)
        private val cardNew: CardView = v.findViewById(R.id.cardNew)
        private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        private val tvTag1: TextView = v.findViewById(R.id.tvTag1)
        private val tvTag2: TextView = v.findViewById(R.id.tvTag2)
        private val btnJoin: Button = v.findViewById(R.id.btnJoin)

        /**
         * These defaults are set once per holder: the join button is shown, and the new badge and
         * both tag views stay hidden until setCard or CardViewManager.setTags changes them.
         */
        init {
            btnJoin.visibility = View.VISIBLE
            cardNew.visibility = View.GONE
            tvTag1.visibility = View.GONE
            tvTag2.visibility = View.GONE
        }

        fun setCard(
            context: Context,
            position: Int,
            card: XPCard,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            //new Label
            if (card.cardGroupViewType == 2) {
                // Nothing sets the badge back to GONE. This holds because holders are pooled per
                // view type, so code 2 holders only ever bind code 2 cards.
                cardNew.visibility = View.VISIBLE
            }
            //set card item click listener
            itemView.setOnClickListener {
                // The listener is replaced on every bind, and position and card are captured at
                // that moment. A recycled holder therefore reports the card it currently shows.
                itemClickListener(position, card)
            }
            //set join button
            btnJoin.setOnClickListener {
                itemClickListener(position, card)
            }
            //set card title
            tvTitle.text = MultiLangHandler.getTextByLocale(context, card.title)
            //set card Background image poster
            CardViewManager.setCardImagePoster(
                context,
                itemView,
                card.lgBackground.id,
                ivPoster,
                context.getDrawable(R.drawable.card_noimg_376)
            )
            //set card tag1,tag2
            CardViewManager.setTags(context, tvTag1, tvTag2, card.campaign.tags)
        }
    }

    /**
     * Hosts a nested horizontal RecyclerView filled from card.horizontalMultiCardList for codes 4
     * to 6.
     */
    class CampaignMultiCardViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        private val horizontalRecyclerView: RecyclerView = v.findViewById(R.id.horizontalRecyclerView)
        /**
         * The title stays hidden for code 4 and is turned on only for codes 5 and 6.
         */
        init {
            tvTitle.visibility = View.GONE
        }

        fun setMultiCards(
            context: Context,
            user: MemberDB?,
            card: XPCard,
            horizontalList: ArrayList<XPCard>,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            CardViewManager.setHorizontalRecyclerView(
                context = context,
                user = user,
                list = horizontalList,
                recyclerView = horizontalRecyclerView,
                itemClickListener = itemClickListener
            )
            when (card.cardGroupViewType) {
                4 -> {
                    CardViewManager.setHorizontalRecyclerView(
                        context = context,
                        user = user,
                        list = horizontalList,
                        recyclerView = horizontalRecyclerView,
                        itemClickListener = itemClickListener
                    )
                }
                // Both recommendation types use the same title string. Because holders are pooled
                // per view type, a code 4 holder never has its title made visible.
                5, 6 -> {
                    tvTitle.visibility = View.VISIBLE
                    tvTitle.text = context.getString(R.string.card_label_recommend_title)
                }
            }
        }
    }

    /**
     * Binds code 7 blog cards: the date split into day and month, the localized title, the tags
     * and the poster image.
     */
    class BlogViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val cardView: CardView = v.findViewById(R.id.cardView)
        private val tvDay: TextView = v.findViewById(R.id.tvDay)
        private val tvMonth: TextView = v.findViewById(R.id.tvMonth)
        private val ivPoster: ImageView = v.findViewById(R.id.ivPoster)
        private val tvTitle: TextView = v.findViewById(R.id.tvTitle)
        private val tvTag1: TextView = v.findViewById(R.id.tvTag1)
        private val tvTag2: TextView = v.findViewById(R.id.tvTag2)

        init {
            tvTag1.visibility = View.GONE
            tvTag2.visibility = View.GONE
        }

        fun setCard(
            context: Context,
            position: Int,
            card: XPCard,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            //set card item click listener
            itemView.setOnClickListener {
                itemClickListener(position, card)
            }
            //set card title
            tvTitle.text = MultiLangHandler.getTextByLocale(context, card.title)
            //set card day and month
            tvDay.text = AppUtil.getStringDate(card.create, "dd")
            // Both texts come from card.create, using the pattern strings dd and MMM passed to
            // AppUtil.getStringDate.
            tvMonth.text = AppUtil.getStringDate(card.create, "MMM")
            //set card tag1,tag2
            CardViewManager.setTags(context, tvTag1, tvTag2, card.campaign.tags)
            //set card Background image poster
            CardViewManager.setCardImagePoster(
                context,
                itemView,
                card.lgBackground.id,
                ivPoster,
                context.getDrawable(R.drawable.card_noimg_376)
            )
        }
    }

    /**
     * Binds code 11 cards in the blog layout but sets only the click and a fixed drawable. The
     * layout's other views are left as inflated, and taps go to funBlogDocumentClick, the same
     * callback blog cards use.
     */
    class StaticTileHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val cardView: CardView = v.findViewById(R.id.cardView)
        private val ivPoster: ImageView = v.findViewById(R.id.ivPoster)

        fun setCard(
            context: Context,
            position: Int,
            card: XPCard,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            //set card item click listener
            itemView.setOnClickListener {
                itemClickListener(position, card)
            }
            //set card Background image poster
            ivPoster.setImageResource(R.drawable.img_internal_tile)
        }
    }

    /**
     * Binds code 8 cards: the member's own rank and score, the campaign name, and a short nested
     * list of top ranks followed by the member's own row.
     */
    class RankViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cardView: CardView = v.findViewById(R.id.cardView)
        val tvRankTitle: TextView = v.findViewById(R.id.tvRankTitle)
        val tvRank: TextView = v.findViewById(R.id.tvRank)
        val tvScore: TextView = v.findViewById(R.id.tvScore)
        val ivRankStatus: ImageView = v.findViewById(R.id.ivRankStatus)
        val rankList: RecyclerView = v.findViewById(R.id.rankList)
        val tvCampaign: TextView = v.findViewById(R.id.tvCampaign)
        val tvComment: TextView = v.findViewById(R.id.tvComment)

        init {
            // The underline flag is added to the view's other paint flags.
            tvComment.paintFlags = tvComment.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        fun setCard(
            context: Context,
            position: Int,
            card: XPCard,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            itemView.setOnClickListener {
                itemClickListener(position, card)
            }

            // Any exception while binding rank data is caught and printed. The holder then clears
            // its text and list so no previous card's ranks remain.
            try {
                val campaign = card.campaign
                // With an empty userRank list, a default-constructed XPRankRow is used for the id
                // comparisons and the texts, and it is not appended to the list below.
                val userRank =
                    if (card.campaignRanks.userRank.size > 0) card.campaignRanks.userRank[0] else XPRankRow()
                val topRankList: ArrayList<XPRankRow> = card.campaignRanks.topRank

                //Set only 3 rank list
                val list: ArrayList<XPRankRow> = ArrayList()
                // With four or more top rows, the loop walks them in order, skips any whose user
                // id equals the member's, and stops once three are kept. Example: top rows A, B,
                // U, C, D with member U keep A, B, C; U is then appended, giving four rows.
                if (topRankList.size >= 4) {
                    for (i in 0..topRankList.size) {
                        if (topRankList[i].user.id != userRank.user.id) {
                            list.add(topRankList[i])
                        }
                        if (list.size == 3) {
                            break
                        }
                    }
                } else {
                    // With fewer than four rows, every row that is not the member's is kept. For
                    // example, A, U, B gives A, B before the member's row is added.
                    topRankList.forEach {
                        if (it.user.id != userRank.user.id) {
                            list.add(it)
                        }
                    }
                }
                //Add UserRank
                if (card.campaignRanks.userRank.size > 0) {
                    // When the member has a rank row, it always goes last, so it shows below the
                    // top ranks even if it was among them.
                    list.add(userRank)
                }

                // userRank is passed to CardRankListAdapter alongside the list that contains it.
                val adapter = CardRankListAdapter(context, list, userRank)

                // The title template takes the member's name first and the localized campaign name
                // second.
                val title = String.format(
                    context.getString(R.string.card_label_rank_title),
                    userRank.user.name,
                    MultiLangHandler.getTextByLocale(context, campaign.name)
                )

                // Rank and score are formatted by AppUtil.getNumberWithCommas before display.
                val rank = AppUtil.getNumberWithCommas(userRank.rank)
                val score = AppUtil.getNumberWithCommas(userRank.score)
                val campaignName = MultiLangHandler.getTextByLocale(context, campaign.name)

                tvRankTitle.text = title
                tvRank.text = rank
                tvScore.text = score
                tvCampaign.text = campaignName
                // A new layout manager and adapter are set on each bind, so the nested list never
                // keeps the rows of the card previously bound to this holder.
                rankList.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rankList.adapter = adapter
                adapter.notifyDataSetChanged()
                // The status icon is loaded from a fixed drawable through Glide, scoped to
                // itemView.
                Glide.with(itemView)
                    .load(R.drawable.sample_emoticon)
                    .into(ivRankStatus)
            } catch (e: Exception) {
                e.printStackTrace()
                tvRankTitle.text = ""
                tvRank.text = ""
                tvScore.text = ""
                tvCampaign.text = ""
                rankList.adapter = null
            }
        }
    }

    /**
     * Binds code 9 cards: the card title as the comment text, the background image as the product
     * image, and both the card and the buy button calling the same callback.
     */
    class ProductViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val cardView: CardView = v.findViewById(R.id.cardView)
        private val btnBuyNow: Button = v.findViewById(R.id.btnBuyNow)
        private val tvComment: TextView = v.findViewById(R.id.tvComment)
        private val ivProduct: ImageView = v.findViewById(R.id.ivProduct)

        init {
            // The buy button is drawn underlined, keeping the view's other paint flags.
            btnBuyNow.paintFlags = btnBuyNow.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        fun setCard(
            context: Context,
            position: Int,
            card: XPCard,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            //set card item click listener
            itemView.setOnClickListener {
                itemClickListener(position, card)
            }
            btnBuyNow.setOnClickListener {
                itemClickListener(position, card)
            }
            // The comment line shows the card's localized title, not a separate product
            // description.
            tvComment.text = MultiLangHandler.getTextByLocale(context, card.title)
            CardViewManager.setCardImagePoster(
                context,
                itemView,
                card.lgBackground.id,
                ivProduct,
                context.getDrawable(R.drawable.card_noimg_376)
            )
        }
    }

    /**
     * Binds code 10 notice cards, splitting the date as BlogViewHolder does and showing the
     * localized title in tvContext.
     */
    class NoticeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val cardView: CardView = v.findViewById(R.id.cardView)
        val tvDay: TextView = v.findViewById(R.id.tvDay)
        val tvMonth: TextView = v.findViewById(R.id.tvMonth)
        val tvContext: TextView = v.findViewById(R.id.tvContext)

        fun setCard(
            context: Context,
            position: Int,
            card: XPCard,
            itemClickListener: (pos: Int, item: XPCard) -> Unit,
        ) {
            itemView.setOnClickListener {
                itemClickListener(position, card)
            }
            //set card day and month
            tvDay.text = AppUtil.getStringDate(card.create, "dd")
            tvMonth.text = AppUtil.getStringDate(card.create, "MMM")
            //set title
            tvContext.text = MultiLangHandler.getTextByLocale(context, card.title)
        }
    }

    /**
     * TAG and Log feed the verbose logging call in onCreateViewHolder.
     */
    companion object {
        private val TAG = "CardListVerticalAdapter"
        private val Log: AppLog = AppLog.getInstance()
        private val mMain: AppMain = AppMain.getInstance()
    }
}
