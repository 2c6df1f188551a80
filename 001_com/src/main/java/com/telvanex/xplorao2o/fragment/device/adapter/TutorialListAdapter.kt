/*
 * Supplies one ViewPager page per tutorial item, inflating a layout and filling its title,
 * description and image. The root view is added to the container and returned as the page key.
 * That key lets isViewFromObject match pages by equality and lets destroyItem remove the same
 * view.
 */
package com.telvanex.xplorao2o.fragment.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.telvanex.xplorao2o.databinding.ItemAddDeviceTutorialBinding
import com.telvanex.xplorao2o.model.XPTutorialItem

open class TutorialListAdapter(
    val mContext: Context,
    val mItems: ArrayList<XPTutorialItem>
) : PagerAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is not attached here because the manual addView below attaches it.
        val itemBinding = ItemAddDeviceTutorialBinding.inflate(layoutInflater, container, false)

        itemBinding.tvDeviceModelName.text = mItems[position].title
        itemBinding.tvHelpComment.text = mItems[position].description
        itemBinding.ivDeviceModel.setImageDrawable(mItems[position].imageResource)

        container.addView(itemBinding.root)
        // The page key must be the view itself, as isViewFromObject and destroyItem expect
        return itemBinding.root
    }

    /**
     * Follows the list size; callers that change mItems must notify the adapter themselves.
     */
    override fun getCount(): Int = mItems.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
