/*
 * Binds a list of XPCard items to tile views in a RecyclerView. Each bind resolves title, subtitle
 * and description for the current locale and hides whichever comes out empty. It sizes the image
 * area to the poster's original aspect ratio and loads the poster through CardViewManager with a
 * placeholder. Taps are forwarded to the onClick callback. setItem only swaps the list reference,
 * so the caller must notify the adapter for the change to show.
 */
package com.telvanex.xplorao2o.fragment.home.card.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ItemAppTileBinding
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xpushapi.common.AppLog

class AppTileAdapter(
    val context: Context,
    itemList: ArrayList<XPCard>,
    private val onClick: (XPCard) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "AppTileAdapter"
        private val Log = AppLog.getInstance()
    }
    /**
     * Holds the caller's list itself, so later changes to that list affect getItemCount and
     * binding.
     */
    private var mItems = itemList

    class ViewHolder(var viewBinding: ItemAppTileBinding): RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int {
        return mItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns ViewHolder, so this check passes for every holder this
        // adapter creates.
        if(holder is ViewHolder) {
            val item = mItems[position]

            val itemTitle = XPMultiLangText.MultiLangHandler.getTextByLocale(context, item.title)
            val itemSubTitle = XPMultiLangText.MultiLangHandler.getTextByLocale(context, item.subTitle)
            val itemDescription = XPMultiLangText.MultiLangHandler.getTextByLocale(context, item.description)

            // The whole content block disappears only when all three texts are empty; if only the
            // description is set, the block stays visible with just the title and subtitle gone.
            if(itemTitle.isEmpty() && itemSubTitle.isEmpty() && itemDescription.isEmpty()) {
                holder.viewBinding.lvContent.visibility = View.GONE
            } else {
                holder.viewBinding.lvContent.visibility = View.VISIBLE
            }

            holder.viewBinding.tvTitle.visibility = if(itemTitle.isEmpty()) View.GONE else View.VISIBLE
            holder.viewBinding.tvSubtitle.visibility = if(itemSubTitle.isEmpty()) View.GONE else View.VISIBLE
            holder.viewBinding.tvDescription.visibility = if(itemDescription.isEmpty()) View.GONE else View.VISIBLE
            holder.viewBinding.tvTitle.text = itemTitle
            holder.viewBinding.tvSubtitle.text = itemSubTitle
            holder.viewBinding.tvDescription.text = itemDescription

            var imgWidth = item.lgBackground.orig.width
            var imgHeight = item.lgBackground.orig.height

            // If either dimension is 0, the ratio falls back to 5:7; for example, 0x600 becomes
            // "5:7".
            if(imgWidth == 0 || imgHeight == 0) {
                imgWidth = 5 * 1
                imgHeight = 7 * 1
            }

            // Keep the image area at the poster's aspect ratio
            val rootView = holder.viewBinding.clCard
            val targetView = holder.viewBinding.lvImage
            // Cloning clCard's constraints and applying them back changes only lvImage's ratio;
            // for example, a 1080x1350 original gives "1080:1350".
            val boardset = ConstraintSet()
            boardset.clone(rootView)
            boardset.setDimensionRatio(targetView.id, "${imgWidth}:${imgHeight}")
            boardset.applyTo(rootView)

            CardViewManager.setCardImagePoster(
                context,
                holder.itemView,
                item.lgBackground.id,
                holder.viewBinding.ivPoster,
                ContextCompat.getDrawable(context, R.drawable.card_noimg_376)
            )

            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            holder.itemView.setOnClickListener {
                onClick.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemAppTileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(itemBinding)
    }

    /**
     * Nothing is redrawn here; the caller must call a notify method afterwards.
     */
    fun setItem(itemList: ArrayList<XPCard>) {
        mItems = itemList
    }
}
