/*
 * Bridges home-screen card models to Android views and in-app navigation. Adapters built here get
 * click callbacks that either open a campaign page through joinCampaign or open a card's document
 * link. Both paths post message 9904 to the hosting RasBaseFragmentActivity, so the activity
 * passed in must be of that type. The remaining helpers bind tags, poster and profile images with
 * Glide, and set up a horizontal paging RecyclerView.
 */
package com.telvanex.xplorao2o.fragment.home.card.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.XPCampaignTag
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.ArrayList

object CardViewManager {

    /**
     * Shared AppLog singleton; every log call in this object pairs it with TAG.
     */
    val Log: AppLog = AppLog.getInstance()
    val TAG: String = CardViewManager::class.java.simpleName
    /**
     * Created once for the object's lifetime; only its baseUrl is read, by joinCampaign.
     */
    private val appConfig = AppConfig2()
    val CARD_GROUP_PREFIX = "cardGroup_"
    val STATIC_CARDS = "staticCards"
    val DYNAMIC_CARD = "dynamicCards"
    val STATIC_CARD_PREFIX = "STA_"
    val DYNAMIC_CARD_PREFIX = "DYN_"

    /**
     * Posts a web-view request for the card's campaign page. The activity cast throws
     * ClassCastException if the host is not a RasBaseFragmentActivity.
     */
    fun joinCampaign(activity: Activity, card: XPCard) {
        // For example, a base URL B, campaign id 12 and language code en give
        // "B/campaign/extern/12/en".
        val url: String = java.lang.String.format(
            "%s/campaign/extern/%s/%s",
            appConfig.baseUrl, card.campaign.id, TelvanexUtil.currentLangCode
        )
        val data: AppNotifyData = LogHelper.createNotifyDataWithType(
            "menu-click", "id", "web-view", "_must", "Y")
        // The whole card is passed along as its toString text, next to the resolved url.
        data.setParam("card", card.toString())
        data.setParam("url", url)
        LogHelper.logVerboseConcat("URL=", url, Log, TAG)
        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    /**
     * Binds at most two tags: index 0 fills tvTag1, index 1 fills tvTag2, and any further tags are
     * ignored. With zero or one tag, a view that gets no tag keeps whatever visibility it already
     * had.
     */
    fun setTags(context: Context, tvTag1: TextView, tvTag2: TextView, tags: ArrayList<XPCampaignTag>) {
        for ((i, tag) in tags.withIndex()) {
            when (i) {
                0 -> {
                    tvTag1.visibility = View.VISIBLE
                    // Formatting with "%s" returns the localized label unchanged.
                    tvTag1.text = String.format(
                        "%s",
                        context.getString(
                            R.string.card_label_tag,
                            XPMultiLangText.MultiLangHandler.getTextByLocale(context, tag.name)
                        )
                    )
                }
                1 -> {
                    tvTag2.visibility = View.VISIBLE
                    tvTag2.text = String.format(
                        "%s",
                        context.getString(
                            R.string.card_label_tag,
                            XPMultiLangText.MultiLangHandler.getTextByLocale(context, tag.name)
                        )
                    )
                }
            }
        }
    }


    /**
     * Private, so setHorizontalRecyclerView is its only caller here. The listener goes straight to
     * the adapter.
     */
    private fun createHorizontalAdapter(
        context: Context, user: MemberDB?, list: ArrayList<XPCard>,
        itemClickListener: (Int, XPCard) -> Unit

    ): CardHorizontalAdapter {
        return CardHorizontalAdapter(
            mContext = context,
            mUser = user,
            mItems = list,
            funItemClick = itemClickListener
        )
    }

    /**
     * Every campaign-type click ignores position and delegates to joinCampaign. Blog, product and
     * notice clicks instead open the card's docLink in a web view, and skip posting when the link
     * is empty.
     */
    fun createCampaignListAdapter(activity: Activity, context: Context, user: MemberDB, list: ArrayList<XPCard>): CardListVerticalAdapter {
        return CardListVerticalAdapter(
            mContext = activity,
            mUser = user,
            mItems = list,
            funNormalCampaignClick = { position, card ->
                joinCampaign(activity, card)
            },
            funNewCampaignClick = { position, card ->
                Log.v(TAG, "New campaign clicked")
                joinCampaign(activity, card)
            },
            funMainCampaignClick = { position, card ->
                Log.v(TAG, "Main campaign clicked")
                joinCampaign(activity, card)
            },
            funUnSubCampaignClick = { position, card ->
                Log.v(TAG, "UnSubscribe campaign clicked")
                joinCampaign(activity, card)
            },
            funRecommendByCategoryCampaignClick = { position, card ->
                Log.v(TAG, "Recommend by Category campaign clicked")
                joinCampaign(activity, card)
            },
            funRecommendByTAGCampaignClick = { position, card ->
                Log.v(TAG, "Recommend by TAG campaign clicked")
                joinCampaign(activity, card)
            },
            funBlogDocumentClick = { position, card ->
                var urlEx: String = card.docLink.link
                Log.v(TAG, "Blog clicked url=$urlEx")
                if (urlEx.contains("?token")) {
                    // Token placeholders are filled only when the host is a MainActivity with a
                    // logged-in user. With no user, the link stays unresolved but is still posted.
                    val user = (activity as MainActivity).user
                    if (user != null) {
                        urlEx = urlEx.replace("=token", "=${user.accessToken}")
                        urlEx = urlEx.replace("=360accountId", "=${user.w360.qid}")
                        urlEx = urlEx.replace("=langCode", "=${TelvanexUtil.currentLangCode}")
                    }
                } else {
                    urlEx = urlEx.replace("=langCode", "=${TelvanexUtil.currentLangCode}")
                }

                // the resolved url of a token link carries the user's credentials
                if (!urlEx.contains("?token")) {
                    // A link such as "?token=token&lang=langCode" becomes "?token=abc&lang=en" and
                    // still contains "?token". Because of that, only links without a token are
                    // logged a second time.
                    Log.v(TAG, "Blog clicked url=$urlEx")
                }
                if (urlEx.isNotEmpty()) {
                    val data: AppNotifyData = AppNotifyData("menu-click");
                    data.setParam("id", "campaign-web-view");
                    data.setParam("_must", "Y");
                    data.setParam("url", urlEx);
                    if (activity != null) {
                        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
                    };
                }

            },
            funCampaignRankClick = { position, card ->
                Log.v(TAG, "rank card clicked!")
                joinCampaign(activity, card)
            },
            funProductClick = { position, card ->
                Log.v(TAG, "Product clicked")
                var urlEx: String = card.docLink.link
                if (urlEx.isNotEmpty()) {
                    // Only links containing the store prefix get the short language code appended.
                    // For example, ".../item" becomes ".../item/en". Other links are posted
                    // unchanged.
                    if (urlEx.contains("https://store.example/newversion")) {
                        val currentShortLangCode = TelvanexUtil.currentShortLangCode
                        urlEx = "${urlEx}/${currentShortLangCode}"
                    }
                    val data: AppNotifyData = AppNotifyData("menu-click");
                    data.setParam("id", "campaign-web-view");
                    data.setParam("_must", "Y");
                    data.setParam("url", urlEx);
                    if (activity != null) {
                        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
                    };
                }
            },
            funNoticeClick = { position, card ->
                Log.v(TAG, "notice clicked")
                val urlEx: String = card.docLink.link
                if (urlEx.isNotEmpty()) {
                    val data: AppNotifyData = AppNotifyData("menu-click");
                    data.setParam("id", "campaign-web-view");
                    data.setParam("_must", "Y");
                    data.setParam("url", urlEx);
                    if (activity != null) {
                        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
                    };
                }
            }
        )

    }

    /**
     * The if/else yields one Glide request builder, so the placeholder and target below apply to
     * both branches. A non-empty poster is substituted for PROFILE_ID_KEY in IMAGE_URL_FORMAT. An
     * empty poster loads the placeholder drawable itself.
     */
    fun setCardImagePoster(context: Context, itemView: View, poster: String, ivPoster: ImageView, placeHolder: Drawable?) {
        Log.v(TAG, "setCardImagePoster:$poster")
        if (poster.length > 0) {
            Glide.with(itemView).load(
                MainActivity.IMAGE_URL_FORMAT.replace(
                    MainActivity.PROFILE_ID_KEY, poster
                )
            )
        } else {
            Glide.with(itemView).load(placeHolder)
        }
            .placeholder(placeHolder)
            .into(ivPoster)
    }

    fun setHorizontalRecyclerView(
        context: Context, user: MemberDB?, list: ArrayList<XPCard>,
        recyclerView: RecyclerView,
        itemClickListener: (Int, XPCard) -> Unit) {
        val adapter: CardHorizontalAdapter =
            createHorizontalAdapter(context, user, list, itemClickListener)
        // attach PagerSnapHelper
        if (recyclerView.onFlingListener == null) {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
        }
        // The layout manager and adapter are replaced on every call, so the list passed in becomes
        // the full content.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * The model is typed Any so Glide can take either a drawable resource id or a URL string. An
     * empty profileId falls back to the default profile drawable. A non-empty one is substituted
     * into IMAGE_URL_FORMAT the same way as a poster.
     */
    fun setProfileImage(context: Context, itemView: View, profileId: String, ivProfile: ImageView, placeHolder: Drawable?) {
        var url:Any = R.drawable.ic_default_profile1
        if (profileId.length > 0) {
            url = MainActivity.IMAGE_URL_FORMAT.replace(
                MainActivity.PROFILE_ID_KEY, profileId
            )
        }
        // circleCrop makes the loaded image round, while placeHolder is shown until the load
        // finishes.
        Glide.with(itemView).load(url)
            .circleCrop().placeholder(placeHolder)
            .into(ivProfile)
    }
}
