/*
 * Shows users in expandable groups: each group is a name in mGroups, and its rows are the XPUser
 * list stored under that name in mChildHashMap. The list asks for counts and views through the
 * BaseExpandableListAdapter overrides, all of which look children up by the group's name. Each
 * child row shows the user's name and a health line. That line is built from the profile that
 * MainActivity returns for the user's id. Replacing the data through the setters only swaps
 * references and does not redraw the list.
 */
package com.telvanex.xplorao2o.fragment.home.more.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.ItemHealthHeaderBinding
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.type.Gender

import java.util.ArrayList
import java.util.HashMap

class CustomExpandableListViewAdapter(val activity: Activity,
                                      val mContext: Context,
                                      val mGroups: ArrayList<String>,
                                      var mItems: ArrayList<XPUser>,
                                      var mChildHashMap: HashMap<String, ArrayList<XPUser>>)
    : BaseExpandableListAdapter() {

    /**
     * Built once from mContext and reused for every group header.
     */
    private val layoutInflater = LayoutInflater.from(mContext)

    override fun getChild(groupPosition: Int, childPosition: Int): XPUser? {
        // Resolves the group position to its name, then indexes that name's list, so a name
        // missing from the map gives null.
        return mChildHashMap[mGroups[groupPosition]]?.get(childPosition)
    }

    /**
     * Ids are plain positions, which is what hasStableIds reports as stable.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    override fun getChildView(groupPosition: Int, childPosition: Int,
                              isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View? {
        // A recycled row already carries its ViewHolder in its tag, so views are looked up only
        // when a new row is inflated.
        var itemView = convertView
        val viewHolder: ViewHolder
        val child = getChild(groupPosition, childPosition)

        if (itemView == null) {
            val layoutInflater = mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            itemView = layoutInflater.inflate(R.layout.item_health_child, null)
            viewHolder = ViewHolder()
            viewHolder.tvName = itemView.findViewById(R.id.tvName)
            viewHolder.tvHealthInfo = itemView.findViewById(R.id.tvHealthInfo)
            itemView.tag = viewHolder
        } else {
            viewHolder = itemView.tag as ViewHolder
        }

        // A null child or a null name shows an empty name rather than the text "null".
        viewHolder.tvName?.text = if (child?.name != null) child.name else ""

        val userProfile = (activity as MainActivity).getUIObjectCampaignUserProfile(
            if (child?.id != null) child.id else "")

        // Height and weight are stored as two parts joined by "-". The parts are concatenated with
        // no separator and followed by a comma, so height "5-11" becomes "511," and weight "150-8"
        // becomes "1508,"; an empty value adds nothing.
        val isHeightContains = userProfile.user.height.isNotEmpty()
        val stringFeet = if (isHeightContains) userProfile.user.height.split("-")[0] else ""
        val stringInches = if (isHeightContains) userProfile.user.height.split("-")[1] else ""
        var height = if (isHeightContains) "$stringFeet$stringInches," else ""

        val isWeightContains = userProfile.user.weight.isNotEmpty()
        val stringPound = if (isWeightContains) userProfile.user.weight.split("-")[0] else ""
        val stringOunce = if (isWeightContains) userProfile.user.weight.split("-")[1] else ""
        var weight = (if (isWeightContains) "$stringPound$stringOunce," else "")

        // Only the two Gender values get a localized label; any other stored string shows as
        // blank.
        var gender = if (userProfile.user.gender == Gender.MALE.toString()) {
            mContext.getString(R.string.gender_male)
        } else if (userProfile.user.gender == Gender.FEMALE.toString()) {
            mContext.getString(R.string.gender_female)
        } else {
            ""
        }
        // The three parts are always joined by single spaces, so missing parts leave extra blanks,
        // e.g. " 1508, " when only weight is set.
        viewHolder.tvHealthInfo?.text = "$height $weight $gender"
        return itemView
    }

    override fun getGroup(groupPosition: Int): String {
        return mGroups[groupPosition]
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // Groups with no entry in the map report zero children instead of failing.
        val hashMapString = mChildHashMap[mGroups[groupPosition]]
        return hashMapString?.count() ?: 0
    }

    override fun getGroupCount(): Int {
        return mGroups.size;
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,
                              convertView: View?, parent: ViewGroup?): View {
        // A fresh header binding is inflated on every call instead of using convertView.
        val groupBinding = ItemHealthHeaderBinding.inflate(layoutInflater, parent, false)
        // The collapsed icon is shown while the group is closed, and the open icon once it
        // expands.
        groupBinding.ivIndicator.setImageResource(if (!isExpanded) R.drawable.ic_closed
                                                    else R.drawable.ic_opend)
        return groupBinding.root
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun setData(newItems: java.util.ArrayList<XPUser>) {
        mItems = newItems
    }

    fun setHashMap(newHashMap: HashMap<String, ArrayList<XPUser>>) {
        mChildHashMap = newHashMap
    }

    class ViewHolder {
        var tvName: TextView? = null
        var tvHealthInfo: TextView? = null
    }
}
