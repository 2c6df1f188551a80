/*
 * Displays contacts as selectable guardian rows grouped under initial-letter headers, and
 * implements SectionIndexer so a fast-scroller can jump between groups. getSections walks the
 * list, records where each new initial first appears and flags that item as a header, so
 * onBindViewHolder shows a letter only for items flagged by an earlier getSections call. A tap
 * sends both the position and the contact to funItemClick. Row shading follows isSelected, which
 * this adapter reads but never sets.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xpushapi.common.AppLog
import java.util.ArrayList

class SettingAnotherGuardianAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPContact>,
    private val funItemClick: (Int, XPContact) -> Unit
) : RecyclerView.Adapter<SettingAnotherGuardianAdapter.ViewHolder>(), SectionIndexer {

    /**
     * Holds the adapter position of each section's first item, index-aligned with the array
     * getSections returns; it is empty until getSections runs.
     */
    private var mSectionPositions: ArrayList<Int> = ArrayList()
    override fun getSections(): Array<String> {
        // Counts the items already flagged as headers; this count only sets the starting capacity
        // of mSectionPositions.
        val size = mItems.count { it.isHeader }

        // A section can exist for each letter, or for each group of letters in the alphabet --
        // it's up to you. In this example, we're separating items in sections by their first
        // letters --hence, the assumption that the list is ordered alphabetically.
        val sections: ArrayList<String> = ArrayList()
        mSectionPositions = ArrayList(size)

        // Initials A, A, B give sections [A, B] and positions [0, 2], and items 0 and 2 become
        // headers. An unsorted list such as A, B, A gives the third item no header, so it is shown
        // under B.
        for (i in mItems.indices) {
            // The name is upper-cased before getInitial, so names that differ only in case share
            // one section.
            val section = mItems[i].name.uppercase().toString()
            val initial = TelvanexUtil.getInitial(section)
            Log.v(TAG, "DEBUG=$initial")
            if (!sections.contains(initial)) {
                sections.add(initial)
                mSectionPositions.add(i)
                mItems[i].isHeader = true
                mItems[i].initialLetter = initial
            }
            Log.v(TAG, "isHeader=${!sections.contains(initial)}")
            Log.v(TAG, "initial=$initial")
        }
        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Throws IndexOutOfBoundsException for an index outside the last getSections result,
        // including any call made before getSections has run.
        return mSectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        // Reports section 0 for every position, whatever its initial.
        return 0
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var lvContact: ViewGroup = v.findViewById(R.id.lvContact)
        var rvGuardian: ViewGroup = v.findViewById(R.id.rvGuardian)
        var tvInitial: TextView = v.findViewById(R.id.tvInitial)
        var ivProfile: ImageView = v.findViewById(R.id.ivProfile)
        var tvName: TextView = v.findViewById(R.id.tvName)
        var tvPhoneNumber: TextView = v.findViewById(R.id.tvPhoneNumber)
    }

    override fun onBindViewHolder(vh: ViewHolder, po: Int) {
        val adapterPosition = po
        // The cast succeeds only when lvContact is the item's root view, whose parent is the
        // RecyclerView.
        val lp = vh.lvContact.layoutParams as RecyclerView.LayoutParams

        // extra space below the last item
        val bottomMargin: Int = if (adapterPosition == mItems.lastIndex) {
            300
        } else {
            0
        }
        // The margin is in pixels. Setting 0 on the other rows matters because a recycled holder
        // that last showed the final item would otherwise keep its 300.
        lp.bottomMargin = bottomMargin
        vh.lvContact.layoutParams = lp
        vh.itemView.setOnClickListener { view -> onGuardianClick(adapterPosition, view) }
        // Both branches set a color so that a recycled row does not keep the previous item's
        // shading.
        if (mItems[adapterPosition].isSelected) {
            vh.rvGuardian.setBackgroundColor(mContext.getColor(R.color.default_background))
        } else {
            vh.rvGuardian.setBackgroundColor(mContext.getColor(R.color.white))
        }
        if (mItems[adapterPosition].isHeader) {
            vh.tvInitial.text = mItems[adapterPosition].initialLetter
            vh.tvInitial.visibility = View.VISIBLE
        } else {
            vh.tvInitial.visibility = View.GONE
        }
        // Builds "+<country> <number>"; for example, 1 and 5550100 give "+1 5550100".
        val phoneNumber =
            "+" + mItems[adapterPosition].countryPhoneNumber + " " + mItems[adapterPosition].phoneNumber
        vh.tvName.text = mItems[adapterPosition].name
        vh.tvPhoneNumber.text = phoneNumber
        // Loads the same bundled default drawable, circle-cropped, for every contact.
        Glide.with(vh.itemView)
            .load(R.drawable.ic_default_profile1)
            .placeholder(R.drawable.ic_default_profile1)
            .circleCrop()
            .into(vh.ivProfile)
    }

    private fun onGuardianClick(position: Int, view: View) {
        funItemClick(position, mItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with mContext rather than parent.context, so rows take mContext's theme.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val itemView = inflater.inflate(R.layout.item_setting_primary_guardian, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setData(newItems: ArrayList<XPContact>) {
        mItems = newItems
    }

    companion object {
        private const val TAG = "SettingAnotherGuardianAdapter"
        private val Log: AppLog = AppLog.getInstance()
    }
}
