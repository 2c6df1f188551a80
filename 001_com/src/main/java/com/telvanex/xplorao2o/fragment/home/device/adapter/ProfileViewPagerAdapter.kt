/*
 * Builds one ViewPager page for each XPChild in mItems. Each page's profile card is filled from
 * the child's ward and, when the host is a MainActivity, from that activity's lookups by ward id:
 * campaign profile name, unread chat count and last watch location. Every button on a page calls
 * one of the constructor's handler lambdas with the child that page was built for. The page's root
 * view is also the pager's key object, so instantiateItem, isViewFromObject and destroyItem all
 * agree on it. setData swaps the list and asks the pager to rebuild its pages.
 */
package com.telvanex.xplorao2o.fragment.home.device.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.ItemFamilyProfileBinding
import com.telvanex.xplorao2o.model.XPChild
import java.util.ArrayList

/**
 * One page per child on the family tab: the child's profile card and its action buttons, each
 * handing the page's child to its handler.
 */
open class ProfileViewPagerAdapter(
    private val mContext: Context,
    private val mActivity: Activity,
    private var mItems: ArrayList<XPChild>,
    private val editProfileHandler: (XPChild) -> Unit,
    private val chatHandler: (XPChild) -> Unit,
    private val phoneCallHandler: (XPChild) -> Unit,
    private val qrCodeHandler: (XPChild) -> Unit,
    private val locationHandler: (XPChild) -> Unit,
    private val removeDeviceHandler: (XPChild) -> Unit,
    private val heartSleepRateHandler: (XPChild) -> Unit
) : PagerAdapter() {

    /**
     * An empty list gives zero pages, so instantiateItem is never asked for a position.
     */
    override fun getCount(): Int = mItems.size

    /**
     * instantiateItem returns the page's root view as the key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    // Pages are rebuilt on notifyDataSetChanged so names and counts follow the list.
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToParent is false because the view is added to container explicitly below, as
        // PagerAdapter expects of instantiateItem.
        val binding = ItemFamilyProfileBinding.inflate(LayoutInflater.from(mContext), container, false)
        val child = mItems[position]
        val ward = child.ward
        // as? yields null for any other host activity, and each lookup below then falls back:
        // nickname to ward.nickname, unread count to 0, location left unset.
        val main = mActivity as? MainActivity
        binding.tvName.text = ward.name
        // The campaign profile name wins over the ward's own nickname; the fallback applies when
        // either the lookup or its name is null.
        binding.tvNickName.text = main?.getUIObjectCampaignUserProfile(ward.id)?.name ?: ward.nickname
        // "Me" marks the page whose child id equals its ward's id.
        binding.tvMe.visibility = if (child.id == ward.id) View.VISIBLE else View.GONE
        binding.tvWaiting.visibility = if (child.isWaiting) View.VISIBLE else View.GONE
        val unread = main?.getUIObjectUnReadChatMsgCount(ward.id) ?: 0
        // Example: 3 unread shows the badge with "3"; 0 hides the badge, though its text is still
        // set to "0".
        binding.cardViewUnReadChatMsgCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
        binding.tvUnReadChatMsgCount.text = unread.toString()
        val location = main?.getUIObjectWatchLastLocate(ward.id)
        // With no known location, the address and update-time views keep whatever the layout gives
        // them.
        if (location != null) {
            binding.tvLocation.text = location.fullAddress
            binding.tvUpdate.text = location.timeText
        }
        // Each listener captures this page's child, so a click reports the child as it was when
        // the page was built; setData rebuilds the pages, which refreshes these captures.
        binding.btnEdit.setOnClickListener { editProfileHandler(child) }
        binding.btnChat.setOnClickListener { chatHandler(child) }
        binding.btnPhoneCall.setOnClickListener { phoneCallHandler(child) }
        binding.btnQRCode.setOnClickListener { qrCodeHandler(child) }
        binding.cvLocation.setOnClickListener { locationHandler(child) }
        binding.cvRemove.setOnClickListener { removeDeviceHandler(child) }
        binding.cvHeartSleep.setOnClickListener { heartSleepRateHandler(child) }
        // Added here and removed again in destroyItem.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the page's root view as its key.
        container.removeView(obj as View)
    }

    fun setData(items: ArrayList<XPChild>) {
        // The given list is kept by reference, not copied.
        mItems = items
        notifyDataSetChanged()
    }
}
