/*
 * Supplies a RecyclerView with XPCard items and picks one of three holder kinds for each card from
 * its cardType. onCreateViewHolder inflates the layout for a view type. The first time a type
 * appears, it also records that layout's own end margin in mDefaultMarginEnd. onBindViewHolder
 * uses that record to restore the margin on reused holders, so only the last position keeps the
 * fixed end margin of 25. Profile holders fill a recommendation text and a profile image.
 * Image-card holders fill a title, tags and a poster and pass clicks to the supplied callback.
 * Loading holders are left as inflated.
 */
package com.telvanex.xplorao2o.fragment.home.card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain

class CardHorizontalAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
    companion object
    {
        private const val TAG = "CardHorizontalAdapter"
        private val Log = AppLog.getInstance()
        private val mMain = AppMain.getInstance()
    }

    private val mContext : Context
    private val mUser: MemberDB?
    private val mItems : ArrayList<XPCard>
    private val funItemClick: (Int, XPCard) -> Unit
    /**
     * Maps each view type to the end margin its inflated layout declared, so a holder moved away
     * from the last position can get its original margin back.
     */
    private val mDefaultMarginEnd = HashMap<Int, Int>()

    constructor(mContext: Context, mUser: MemberDB?, mItems: ArrayList<XPCard>, funItemClick: (Int, XPCard) -> Unit)
    {
        this.mContext = mContext
        this.mUser = mUser
        this.mItems = mItems
        this.funItemClick = funItemClick
    }

    override fun getItemViewType(position: Int): Int {
        // The card's cardType is used directly as the view type, so the when branches in
        // onCreateViewHolder choose the holder class from it.
        return mItems[position].cardType
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // last one, add end margin; other positions get the layout's own end margin back
        val params: RecyclerView.LayoutParams = vh.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == mItems.lastIndex)
        {
            params.marginEnd = 25
        }
        else
        {
            // Holders are recycled, so one that was last before may still carry 25; for example, a
            // type 2 holder bound at the last index and later rebound at position 0 gets the
            // stored type 2 margin again. The current margin is kept only when no value was stored
            // for that type.
            params.marginEnd = mDefaultMarginEnd[vh.itemViewType] ?: params.marginEnd
        }
        // Setting the params back makes the item view lay itself out again with the changed
        // margin.
        vh.itemView.layoutParams = params

        if (vh is ProfileViewHolder) {
            // profile view
            vh as ProfileViewHolder
            vh.setProfile(mContext, mUser, mItems[position])

        }
        else if (vh is ImageCardViewHolder)
        {
            // card view
            vh as ImageCardViewHolder
            vh.setCard(mContext, mItems[position], funItemClick)

        }
        else
        {
            // loading, leave as loading
            Log.v(TAG, "Loading View")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;

        var viewHolder: RecyclerView.ViewHolder
        // Types 2, 3, 5 and 6 share the poster card layout and 4 gets the profile layout; every
        // other value, including any not listed here, gets the loading placeholder.
        when (viewType)
        {
            2,
            3,
            5,
            6 ->
            {
                viewHolder = ImageCardViewHolder(inflater.inflate(R.layout.item_card_218x260, parent, false))

            }
            4 ->
            {
                viewHolder = ProfileViewHolder(inflater.inflate(R.layout.item_todo_profile, parent, false))
            }
            else ->
            {
                // loading card
                viewHolder = LoadingViewHolder(inflater.inflate(R.layout.item_card_loading_260, parent, false))
            }
        }

        // getOrPut stores a margin only for the first holder of a type, which has not been bound
        // yet, so the stored value is the layout's own margin and not the 25 that binding can set.
        mDefaultMarginEnd.getOrPut(viewType) { (viewHolder.itemView.layoutParams as RecyclerView.LayoutParams).marginEnd }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    class ProfileViewHolder: RecyclerView.ViewHolder
    {
        val tvRecommend: TextView
        val ivProfile: ImageView

        constructor(v: View): super(v)
        {
            tvRecommend = v.findViewById<TextView>(R.id.tvRecommend)
            ivProfile = v.findViewById<ImageView>(R.id.ivProfile)
        }

        // The plain recommendation string is shown first. If the context is a MainActivity whose
        // me has a non-empty campaign profile name, that name is formatted into the same string.
        // If anything in that lookup throws, such as the cast, the plain text stays.
        fun setProfile(context: Context, user: MemberDB?, card: XPCard)
        {
            tvRecommend.text = context.getString(R.string.card_label_recommend_profile_text)
            try
            {
                // get information from cached user if available
                val me = (context as MainActivity).me
                me?.let {
                    if (it.campaignUserProfile.name.isNotEmpty())
                    {
                        tvRecommend.text = String.format(context.getString(R.string.card_label_recommend_profile_text), it.campaignUserProfile.name)
                    }
                }
            }
            catch (ex: Exception) {
            }

            // The image is handed to CardViewManager with the card's lgBackground id and the
            // default profile drawable.
            CardViewManager.setProfileImage(context, itemView, card.lgBackground.id, ivProfile, context.getDrawable(R.drawable.ic_default_profile1))
        }
    }

    class ImageCardViewHolder: RecyclerView.ViewHolder
    {
        val ivPoster: ImageView
        val tvTitle: TextView
        val tvTag1: TextView
        val tvTag2: TextView
        val btnJoin: ImageButton

        constructor(v: View): super(v)
        {
            ivPoster = v.findViewById<ImageView>(R.id.ivPoster)
            tvTitle = v.findViewById<TextView>(R.id.tvTitle)
            tvTag1 = v.findViewById<TextView>(R.id.tvTag1)
            tvTag2 = v.findViewById<TextView>(R.id.tvTag2)
            btnJoin = v.findViewById<ImageButton>(R.id.btnJoin)

            // Both tag views start hidden when the holder is created, before any card is bound.
            tvTag1.visibility = View.GONE
            tvTag2.visibility = View.GONE
        }

        // Listeners are set again on every bind so they capture the current card. Inside the
        // lambdas, position is read when the click happens, not when the card is bound. The row
        // and the join button call the callback with the same arguments.
        fun setCard(context:Context, card: XPCard, itemClickListener: (position:Int, card: XPCard) -> Unit)
        {
            // set event
            itemView.setOnClickListener {
                itemClickListener(position, card)
            }

            btnJoin.setOnClickListener {
                itemClickListener(position, card)
            }

            // set title
            var title = XPMultiLangText.MultiLangHandler.getTextByLocale(context, card.title)
            // The title is the card's multi-language title resolved for the given context.
            tvTitle.text = title
            // set tag
            CardViewManager.setTags(context, tvTag1, tvTag2, card.campaign.tags)

            // image
            CardViewManager.setCardImagePoster(context, itemView, card.lgBackground.id, ivPoster, context.getDrawable(R.drawable.card_noimg_260))
        }
    }

    /**
     * Has no fields and no binding; onBindViewHolder only logs for this kind.
     */
    class LoadingViewHolder: RecyclerView.ViewHolder
    {
        constructor(v: View): super(v)
        {
        }
    }
}
