/*
 * Shows a list of countries in a RecyclerView and implements SectionIndexer so the list can jump
 * to a section by initial letter. getSections walks the items and records where each section
 * starts, and it marks the first item of each section as a header. onBindViewHolder then reads
 * those flags to decide which rows show a tag header. Because of this, getSections must run before
 * getPositionForSection and before header rows can bind correctly.
 */
package com.telvanex.xplorao2o.fragment.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xpushapi.common.AppLog

class CountryListAdapter(
    private val mContext: Context,
    private var mItems: ArrayList<XPCountry>,
    private val funItemClick: (position: Int, XPCountry) -> Unit
) :
    RecyclerView.Adapter<CountryListAdapter.ViewHolder>(), SectionIndexer {
    val Log: AppLog = AppLog.getInstance()
    val TAG = "CountryListAdapter"
    /**
     * Holds the index of the first item of each section, in the same order as the array
     * getSections returns; only getSections fills it.
     */
    private var mSectionPositions: ArrayList<Int> = ArrayList()

    // The first item of each section (initial letter, or "#" for common countries) gets a header
    override fun getSections(): Array<String> {
        val sections: MutableList<String> = ArrayList()
        // The list is cleared first so that repeated calls rebuild it instead of appending
        // duplicate start positions.
        mSectionPositions.clear()

        mItems.forEachIndexed { index, xpCountry ->
            val section = if (!xpCountry.isCommonCountry) {
                // The section key is the upper-cased first character of the name, so each name
                // must be non-empty or name[0] throws.
                xpCountry.name[0].uppercaseChar().toString()
            } else {
                "#"
            }
            // Only the first occurrence of a key opens a section; for example "Albania",
            // "Austria", "Brazil" gives sections ["A","B"] and positions [0,2].
            if (!sections.contains(section)) {
                sections.add(section)
                mSectionPositions.add(index)
                // The flag is only ever set here, never cleared.
                xpCountry.isLocalHeader = true
            }
        }

        return sections.toTypedArray()
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvTag: TextView = v.findViewById(R.id.tvTag)
        var tvCountry: TextView = v.findViewById(R.id.tvCountry)
        var lvTag: ViewGroup = v.findViewById(R.id.lvTag)
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // sectionIndex must be below the section count from the last getSections call, or the list
        // lookup throws.
        return mSectionPositions[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        // Every position maps to section 0.
        return 0 // default
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // The listener captures the position at bind time, not the item's current position.
        vh.itemView.setOnClickListener {
            funItemClick(position, mItems[position])
        }
        if (mItems[position].isCommonCountry) {
            // Common countries use isCommonCountryHeader rather than the isLocalHeader flag that
            // getSections sets.
            if (mItems[position].isCommonCountryHeader)
                vh.lvTag.visibility = View.VISIBLE
            else
                vh.lvTag.visibility = View.GONE
            vh.tvTag.text = mContext.getString(R.string.select_country_label_common_countries)
        } else {
            if (mItems[position].isLocalHeader) {
                vh.lvTag.visibility = View.VISIBLE
            } else {
                vh.lvTag.visibility = View.GONE
            }

            // The tag shows the first character as stored, without the upper-casing that the
            // section key uses.
            vh.tvTag.text = mItems[position].name[0].toString()
        }
        vh.tvCountry.text = String.format(
            mContext.getString(
                R.string.select_country_label,
                mItems[position].name, mItems[position].code
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vi = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = vi.inflate(R.layout.item_country_code, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setItems(items: ArrayList<XPCountry>) {
        // This only swaps the list reference; header flags on the new items stay unset until
        // getSections runs again.
        mItems = items;
    }
}
