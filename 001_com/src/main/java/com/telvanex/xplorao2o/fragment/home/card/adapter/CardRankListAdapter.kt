/*
 * Shows a ranking list in which each row gives the rank, user name and score. The row whose user
 * id matches mSelectedUser is highlighted in sky blue and shows a round profile image. Every bind
 * first resets colors, image visibility and background to their defaults and only then applies the
 * highlight. This matters because holders are recycled and would otherwise keep another row's
 * highlight.
 */
package com.telvanex.xplorao2o.fragment.home.card.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPRankRow
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil

class CardRankListAdapter: RecyclerView.Adapter<CardRankListAdapter.ViewHolder>
{
    val TAG = "CardRankListAdapter"
    val Log = AppLog.getInstance()

    val mContext: Context
    val mItems: ArrayList<XPRankRow>
    val mSelectedUser: XPRankRow

    constructor(mContext: Context, mItems: ArrayList<XPRankRow>, mSelectedUser: XPRankRow)
    {
        this.mContext = mContext
        this.mItems = mItems
        this.mSelectedUser = mSelectedUser
    }
    class ViewHolder: RecyclerView.ViewHolder
    {
        var layoutBase: LinearLayout
        var tvRank: TextView
        var ivProfile: ImageView
        var tvUser: TextView
        var tvScore: TextView
        // Keeps the background the layout had when inflated, so each bind can restore it after a
        // highlighted holder is reused.
        var layoutBaseBackground: Drawable?
        constructor(v: View): super(v)
        {
            layoutBase = v.findViewById(R.id.layoutBase)
            tvRank = v.findViewById(R.id.tvRank)
            ivProfile = v.findViewById(R.id.ivProfile)
            tvUser = v.findViewById(R.id.tvUser)
            tvScore = v.findViewById(R.id.tvScore)
            layoutBaseBackground = layoutBase.background
        }
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // Resets every styled property first, because a recycled holder may still carry the
        // highlight from another row.
        vh.tvRank.setTextColor(mContext.resources.getColor(R.color.black, null))
        vh.tvUser.setTextColor(mContext.resources.getColor(R.color.black, null))
        vh.tvScore.setTextColor(mContext.resources.getColor(R.color.black, null))
        vh.ivProfile.visibility = View.GONE
        vh.layoutBase.background = vh.layoutBaseBackground

        // Rows are matched by user id, so a different XPRankRow object for the same user is still
        // highlighted.
        if (mItems[position].user.id == mSelectedUser.user.id)
        {
            // highlight with render sky blue
            vh.layoutBase.background = mContext.resources.getDrawable(R.drawable.bg_border_sky_blue_2dp, null)
            vh.tvRank.setTextColor(mContext.resources.getColor(R.color.sky_blue, null))
            vh.tvUser.setTextColor(mContext.resources.getColor(R.color.sky_blue, null))
            vh.tvScore.setTextColor(mContext.resources.getColor(R.color.sky_blue, null))
            vh.ivProfile.visibility = View.VISIBLE

            // The image is read from mSelectedUser, which is the same user as this row once the
            // ids match.
            val fileId: String = mSelectedUser.user.file.id
            // An empty file id falls back to the bundled default profile drawable. Otherwise the
            // id replaces PROFILE_ID_KEY inside IMAGE_URL_FORMAT to form a URL. The value is typed
            // Any because Glide's load accepts either a resource Int or a String.
            val pathOrResID: Any = if (fileId.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, fileId) else R.drawable.ic_default_profile1

            Glide.with(vh.itemView)
                    .load(pathOrResID)
                    .circleCrop()
                    .into(vh.ivProfile)
        }

        // Rank, name and score are set on every bind, whether the row is highlighted or not.
        vh.tvRank.text = AppUtil.getNumberWithCommas(mItems[position].rank)
        vh.tvUser.text = mItems[position].user.name
        vh.tvScore.text = AppUtil.getNumberWithCommas(mItems[position].score)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater;
        // Inflating against parent with attachToRoot false gives the row RecyclerView layout
        // params and leaves attaching it to RecyclerView.
        val view = inflater.inflate(R.layout.item_rank_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
