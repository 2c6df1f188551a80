/*
 * Shows the home tab for the children held by MainActivity: a pager of profile cards with one card
 * per child, the selected child's step badges and feature cards below it, or an empty view with
 * add buttons when there are no children. The list starts as MainActivity.children and is replaced
 * each time FamilyViewModel's childrenList emits, which also rebuilds the profile adapter.
 * selectedChildPosition is moved by the pager and decides whose badges are shown and which child
 * each card click sends. Navigation requests go to the host activity as "menu-click" AppNotifyData
 * messages. Watch removal and reset go through GraphQLHandler, with finishRequest hiding the
 * progress wheel afterwards.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.data.repository.FirebaseRemoteRepository
import com.telvanex.xplorao2o.databinding.FragmentFamilyBinding
import com.telvanex.xplorao2o.databinding.LayoutRemoveWatchBinding
import com.telvanex.xplorao2o.databinding.LayoutWatchRemovedBinding
import com.telvanex.xplorao2o.fragment.home.device.family.FamilyViewModel
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.StepRankHandler
import com.telvanex.xplorao2o.handler.StepRankHelper
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment
import com.telvanex.xplorao2o.model.XPBadge
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.queries.watch.RemoveWatchMutation
import com.telvanex.xplorao2o.repository.WatchRepository
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The family tab (home tab 1): one profile card per child in a pager, the child's feature cards
 * below it, and the empty view with an add button when no watch is paired.
 */
@AndroidEntryPoint
class FamilyFragment : Hilt_FamilyFragment() {
    val log: AppLog = AppLog.getInstance()
    val TAG: String = Companion.TAG

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var appCacheData: AppCacheData

    @Inject
    lateinit var firebaseRemoteRepository: FirebaseRemoteRepository

    @Inject
    lateinit var watchRepository: WatchRepository

    lateinit var binding: FragmentFamilyBinding
    private val familyViewModel: FamilyViewModel by viewModels()

    /**
     * Holds the children shown in the pager, in page order. selectedChildPosition indexes into
     * this list.
     */
    var families = ArrayList<XPChild>()
    /**
     * Index of the page selected last. It is not clamped when families shrinks, which is why
     * lookups go through getOrNull.
     */
    var selectedChildPosition = 0
    var selectedCountryCode = ""
    var selectedPhoneNumber = ""
    lateinit var removeDeviceDialog: BottomSheetDialog
    lateinit var watchRemovedDialog: BottomSheetDialog
    private var profileAdapter: FamilyProfileAdapter? = null
    private var badgeAdapter: FamilyBadgeListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity
        // Each handler gets this fragment, and most of them also get MainActivity. The
        // childrenList observer later replaces this adapter with one built the same way.
        profileAdapter = FamilyProfileAdapter(
            requireContext(), mainActivity, families,
            EditProfileHandler(this, mainActivity), ChatHandler(this, mainActivity),
            PhoneCallHandler(this), QrCodeHandler(mainActivity, this), LocationHandler(this),
            RemoveDeviceHandler(mainActivity, this), HeartSleepRateHandler(this, mainActivity)
        )
        binding.profileViewPager.adapter = profileAdapter
        // Selecting a page updates the index that badges and card clicks read, then redraws the
        // badges for that child.
        binding.profileViewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedChildPosition = position
                showBadges()
            }
        })
        // Starts with no badges. showBadges supplies the list once the list of children is known.
        badgeAdapter = FamilyBadgeListAdapter(requireContext(), ArrayList(), BadgeSelectHandler(this))
        binding.badgeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.badgeRecyclerView.adapter = badgeAdapter
        // Builds both bottom sheets now, so the lateinit dialogs exist before they are used.
        setupDialogs()

        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        // All three add buttons post the same enrollment id, without a child.
        binding.btnAdd.setOnClickListener { menuClick("enroll-start", null) }
        binding.icvEmptyFamily.btnAddFamilyMember.setOnClickListener { menuClick("enroll-start", null) }
        binding.icvEmptyFamily.btnEmptyAdd.setOnClickListener { menuClick("enroll-start", null) }
        // Card clicks send the child on the current page. With no children, selectedChild() is
        // null and the message carries only the menu id.
        binding.cvContacts.setOnClickListener { menuClick("contact-list", selectedChild()) }
        binding.cvAlert.setOnClickListener { menuClick("alert-list", selectedChild()) }
        binding.cvAlarm.setOnClickListener { menuClick("alert-list", selectedChild()) }
        binding.cvDisturb.setOnClickListener { menuClick("do-not-disturb-list", selectedChild()) }
        binding.cvWatchSettings.setOnClickListener { menuClick("WatchSettingsFragment", selectedChild()) }
        binding.lvSteps.setOnClickListener { menuClick("step-info", selectedChild()) }
        binding.cvRankGraphZone.setOnClickListener { menuClick("step-rank-info", selectedChild()) }
        binding.lvXcoins.setOnClickListener { menuClick("xcoin-list", selectedChild()) }
        binding.lvCampaigns.setOnClickListener { menuClick("joined-campaign-list", selectedChild()) }

        // Each emission replaces both the list and the adapter. The old page is restored only when
        // its index still fits the new list. For example, with index 2 and a new list of two
        // children, the pager is not moved and the index stays 2, so selectedChild() returns null.
        familyViewModel.childrenList.observe(viewLifecycleOwner) { list ->
            families = ArrayList(list)
            profileAdapter = FamilyProfileAdapter(
                requireContext(), mainActivity, families,
                EditProfileHandler(this, mainActivity), ChatHandler(this, mainActivity),
                PhoneCallHandler(this), QrCodeHandler(mainActivity, this), LocationHandler(this),
                RemoveDeviceHandler(mainActivity, this), HeartSleepRateHandler(this, mainActivity)
            )
            binding.profileViewPager.adapter = profileAdapter
            if (selectedChildPosition < families.size) binding.profileViewPager.currentItem = selectedChildPosition
            showFamilies()
        }
        // One flag drives both the pull-to-refresh spinner and the progress wheel.
        familyViewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
            binding.progressWheel.visibility = if (loading) View.VISIBLE else View.GONE
        }
        // The emitted values are not used here; each emission just redraws every profile card.
        familyViewModel.unReadChatCount.observe(viewLifecycleOwner) { profileAdapter?.notifyDataSetChanged() }
        familyViewModel.addressUpdate.observe(viewLifecycleOwner) { profileAdapter?.notifyDataSetChanged() }
        // The companion's listener is shared by the whole class, so it is set for each view and
        // cleared in onDestroyView. Otherwise a caller could reach the adapter of a destroyed
        // view.
        listener = { profileAdapter?.notifyDataSetChanged() }

        // Fills families from the activity at once, so the empty view or the content is chosen
        // before the view model's first emission.
        families = ArrayList(mainActivity.children)
        showFamilies()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
    }

    /**
     * Exactly one of the empty view and the content is visible. The badges are redrawn because the
     * selected child may have changed along with the list.
     */
    private fun showFamilies() {
        val empty = families.isEmpty()
        binding.icvEmptyFamily.root.visibility = if (empty) View.VISIBLE else View.GONE
        binding.svContentView.visibility = if (empty) View.GONE else View.VISIBLE
        showBadges()
    }

    /** The selected child's step badges: one per rank from iron up, earned or locked by the child's total. */
    private fun showBadges() {
        // With no selected child the total is 0, so all ten badges are built against zero steps.
        val totalStep = selectedChild()?.ward?.totalStep ?: 0L
        val badges = ArrayList<XPBadge>()
        for (rankStep in BADGE_RANKS) {
            val badge = XPBadge()
            badge.rankStep = rankStep
            // Each badge's range ends at the bound that StepRankHelper gives for that rank's
            // start, and every badge carries the same child total.
            badge.rankStepEnd = StepRankHelper.getRankUpperBound(rankStep.toLong())
            badge.totalStep = totalStep
            badges.add(badge)
        }
        badgeAdapter?.setData(badges)
        badgeAdapter?.notifyDataSetChanged()
    }

    /** Reads the children's information again (locations, contacts, steps, unread chats). */
    fun refresh() {
        // Does nothing when the fragment is detached or is hosted by an activity other than
        // MainActivity.
        val mainActivity = activity as? MainActivity ?: return
        val children = mainActivity.children
        // With no children there is nothing to query, so the spinner is stopped here and the empty
        // view is shown.
        if (children.isEmpty()) {
            binding.swipeRefreshLayout.isRefreshing = false
            families = ArrayList()
            showFamilies()
            return
        }
        // The view model receives a copy, so later changes to MainActivity.children do not alter
        // the list this request uses.
        familyViewModel.childrenInformation(ArrayList(children), mainActivity)
        mainActivity.me?.let { familyViewModel.getMyTotalInformation(it, mainActivity) }
        familyViewModel.autoDismissLoading()
    }

    /**
     * Returns null when families is empty or the index is past its end.
     */
    private fun selectedChild(): XPChild? = families.getOrNull(selectedChildPosition)

    /**
     * Posts a "menu-click" message with the target id to the host activity. uid, profileId and
     * totalStep are added only when a child is given. Nothing is posted if the activity is not a
     * RasBaseFragmentActivity.
     */
    private fun menuClick(id: String, child: XPChild?) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("_must", "Y")
        if (child != null) {
            data.setParam("uid", child.ward.id)
            data.setParam("profileId", child.ward.file.id)
            data.setParam("totalStep", child.ward.totalStep)
        }
        (activity as? RasBaseFragmentActivity)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    private fun setupDialogs() {
        removeDeviceDialog = BottomSheetDialog(requireContext(), R.style.TelvanexBottomPopupTheme)
        val removeBinding = LayoutRemoveWatchBinding.inflate(layoutInflater)
        removeDeviceDialog.setContentView(removeBinding.root)
        // Closes the sheet first, then starts removing the watch of the child on the current page.
        removeBinding.btnRemove.setOnClickListener {
            removeDeviceDialog.dismiss()
            removeClicked()
        }
        removeBinding.btnRemoveWatchCancel.setOnClickListener { removeDeviceDialog.dismiss() }

        watchRemovedDialog = BottomSheetDialog(requireContext(), R.style.TelvanexBottomPopupTheme)
        val removedBinding = LayoutWatchRemovedBinding.inflate(layoutInflater)
        watchRemovedDialog.setContentView(removedBinding.root)
        removedBinding.btnOk.setOnClickListener { watchRemovedDialog.dismiss() }
    }

    /** Removes the selected child's watch; RemoveWatchCallback reports the result back here. */
    fun removeClicked() {
        // Ends without a request when no child is selected, and leaves the progress wheel as it
        // was.
        val child = selectedChild() ?: return
        val uid = child.ward.id
        binding.progressWheel.visibility = View.VISIBLE
        // The uid is read before the request starts and is passed to the callback as well as to
        // the mutation.
        GraphQLHandler.attachActivity(activity).mutate(RemoveWatchMutation(uid), RemoveWatchCallback(this, uid))
    }

    fun finishRequest() {
        // Switches to the UI thread, so callers need not already be on it. If the fragment has no
        // activity, nothing happens.
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }

    fun phoneCall(countryCode: String, phoneNumber: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", "direct-phone-call")
        data.setParam("_must", "Y")
        data.setParam("countryCode", countryCode)
        data.setParam("phoneNumber", phoneNumber)
        (activity as? RasBaseFragmentActivity)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    fun location(children: ArrayList<XPChild>) {
        // Picks from the list it is given, not from families, using the current page index. If the
        // index is past that list's end, nothing is posted.
        val child = children.getOrNull(selectedChildPosition) ?: return
        val data = AppNotifyData("menu-click")
        data.setParam("id", MapBoxFragment.TAG)
        data.setParam("_must", "Y")
        data.setParam("uid", child.ward.id)
        (activity as? RasBaseFragmentActivity)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Posts the same "step-info" target as the steps card, plus the rank's start and end. Nothing
     * is posted without a selected child.
     */
    fun stepRankInfo(rankStep: Int, rankStepEnd: Int) {
        val child = selectedChild() ?: return
        val data = AppNotifyData("menu-click")
        data.setParam("id", "step-info")
        data.setParam("_must", "Y")
        data.setParam("uid", child.ward.id)
        data.setParam("totalStep", child.ward.totalStep)
        data.setParam("rankStep", rankStep)
        data.setParam("rankStepEnd", rankStepEnd)
        (activity as? RasBaseFragmentActivity)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Any event refreshes the children. A "do-watch-reset" event also starts a reset of the
     * selected child's watch first.
     */
    override fun notifyEvent(data: AppNotifyData) {
        // the eSIM pages ask for the watch's reset once its profiles are gone; ResetWatchCallback reports back here
        if (data.type == "do-watch-reset") selectedChild()?.let {
            binding.progressWheel.visibility = View.VISIBLE
            GraphQLHandler.attachActivity(activity).resetWatch(AppNotifyData().apply { setParam("uid", it.ward.id) }, ResetWatchCallback(this))
        }
        // Runs for every event, including one whose reset request is still in flight.
        refresh()
    }

    companion object {
        const val TAG = "FamilyFragment"

        /**
         * Holds ten rank starts, lowest first. showBadges builds one badge per entry, in this
         * order.
         */
        private val BADGE_RANKS = intArrayOf(
            StepRankHandler.IRON_START, StepRankHandler.BRONZE_START, StepRankHandler.SILVER_START,
            StepRankHandler.GOLD_START, StepRankHandler.PLATINUM_START, StepRankHandler.PLATINUM_PLUS_START,
            StepRankHandler.DIAMOND_START, StepRankHandler.DIAMOND_PLUS_START, StepRankHandler.BLACK_DIAMOND_START,
            StepRankHandler.BLACK_DIAMOND_PLUS_START
        )

        /** Called when the children's unread chat counts change. */
        var listener: (() -> Unit)? = null

        /**
         * Uses a Bundle so the value survives the system recreating the fragment.
         */
        @JvmStatic
        fun newInstance(num: Int): FamilyFragment {
            val fragment = FamilyFragment()
            val args = Bundle()
            args.putInt("num", num)
            fragment.arguments = args
            return fragment
        }

        /**
         * Closes the dialog whichever button was pressed.
         */
        @JvmStatic
        fun onNotificationAlertOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
