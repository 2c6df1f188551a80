/*
 * Builds a four-page swipeable tutorial from string and drawable resources and leaves it through a
 * single menu-click id. setupLayout creates the XPTutorialItem list, hands it to TutorialAdapter,
 * attaches the dots indicator and page listener, and wires Next and Skip, which both post message
 * 9904 with id "SignUpEnterEmailFragment". The last-page index 3 appears in the page listener, the
 * Next handler and the adapter, so it must stay in step with the four items added. notifyEvent
 * re-applies the action bar on "page-selected" and shows a message when location permission is
 * denied. Setup runs in onActivityCreated, after onCreateView has created binding.
 */
package com.telvanex.xplorao2o.fragment.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentStartTutorialBinding
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xplorao2o.model.XPTutorialItem
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class StartTutorialFragment : RasBaseFragment() {

	companion object {

		/**
		 * Creates a new instance with the given number
		 * supplied as the "num" argument.
		 */
		fun newInstance(num: Int): StartTutorialFragment {

			val fragment = StartTutorialFragment()

			// Supply number input as an argument.
			val args = Bundle()
			args.putInt("num", num)
			fragment.arguments = args

			return fragment
		}
	}

	// Fragment Tag
	val TAG = "StartTutorialFragment"

	val Log: AppLog = AppLog.getInstance()
	val mMain: AppMain = AppMain.getInstance()

	lateinit var binding: FragmentStartTutorialBinding
	var mNum: Int = 0

	private var mAPI: ApiHandler? = null

	override fun notifyEvent(data: AppNotifyData?) {

		// Debug
		LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

		if (data !== null) {
			when (data.type) {
				"page-selected" -> setActionBarOn()
				"permission-result-noti" -> {
					// The request code arrives as a long and is narrowed to Int before the
					// comparison; codes other than the location request fall through with no
					// action.
					val requestCode = data.getLong("requestCode").toInt()
					val permissionResult = data.getBoolean("isGranted")
					when (requestCode) {
						MainActivity.PERMISSION_REQUEST_LOCATION -> {
							if (!permissionResult) {
								// If the fragment is detached, the denial message is skipped;
								// otherwise it is shown with an empty title.
								activity?.let {
									(it as MainActivity).displayMessage(
										"",
										getString(R.string.permission_noti_location_denied)
									)
								}
							} else {
								Log.v(TAG, "Location permission granted")
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Kept as a field so the same listener instance is registered on the ViewPager in setupLayout.
	 */
	private val mPageChangeListener = object : ViewPager.OnPageChangeListener {
		override fun onPageScrollStateChanged(state: Int) {

		}

		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixel: Int) {

		}

		// Position 3 is the fourth and last page built in setupLayout. This code only ever sets
		// the button to enabled, so swiping back from the last page leaves it enabled.
		override fun onPageSelected(position: Int) {
			// Enable the next button once the last page is reached
			if (position == 3) {
				binding.btnNext.isEnabled = true
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {

		// Debug
		LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)

		super.onCreate(savedInstanceState)

		// Set To Number
		mNum = arguments?.getInt("num") ?: 1
	}

	/**
	 * The bar type is read from the "pg_start_tutorial" config entry rather than a constant, and
	 * no extra data is passed, unlike StartFragment's full-screen request.
	 */
	private fun setActionBarOn(): Int {

		// Get Context
		val aActivity = activity as RasBaseFragmentActivity

		// Refresh layout
		aActivity.setSideMenu(mMain.config.getString("pg_start_tutorial"), null)

		return 0
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		// Create Binding
		binding = FragmentStartTutorialBinding.inflate(inflater, container, false)
		return binding.root
	}

	private fun setupLayout(savedInstanceState: Bundle?) {

		// Set Tutorial Adapter
		val mTutorials = ArrayList<XPTutorialItem>()
		XPMultiLangText.MultiLangHandler.getShortCurrentLangCode((activity as MainActivity).applicationContext)

		// Pages are added in display order, so a list index equals its ViewPager position;
		// tutorial4 lands at position 3. If context is null, the drawable stays null and the
		// adapter sets no image.
		val tutorial1 = XPTutorialItem()
		tutorial1.title = getString(R.string.start_tutorial_title_1)
		tutorial1.description = getString(R.string.start_tutorial_help_1)
		tutorial1.imageResource = context?.let { ContextCompat.getDrawable(it, R.drawable.tutorial_1) }
		mTutorials.add(tutorial1)

		val tutorial2 = XPTutorialItem()
		tutorial2.title = getString(R.string.start_tutorial_title_2)
		tutorial2.description = getString(R.string.start_tutorial_help_2)
		tutorial2.imageResource = context?.let { ContextCompat.getDrawable(it, R.drawable.tutorial_2) }
		mTutorials.add(tutorial2)

		val tutorial3 = XPTutorialItem()
		tutorial3.title = getString(R.string.start_tutorial_title_3)
		tutorial3.description = getString(R.string.start_tutorial_help_3)
		tutorial3.imageResource = context?.let { ContextCompat.getDrawable(it, R.drawable.tutorial_3) }
		mTutorials.add(tutorial3)

		val tutorial4 = XPTutorialItem()
		tutorial4.title = getString(R.string.start_tutorial_title_4)
		tutorial4.description = getString(R.string.start_tutorial_help_4)
		tutorial4.imageResource = context?.let { ContextCompat.getDrawable(it, R.drawable.tutorial_4) }
		mTutorials.add(tutorial4)

		// The application context is used only to get the adapter's LayoutInflater.
		val mAdapter = TutorialAdapter((activity as MainActivity).applicationContext, mTutorials)
		binding.tutorialViewPager.adapter = mAdapter
		mAdapter.notifyDataSetChanged()

		binding.customDotsIndicator.setViewPager(binding.tutorialViewPager)
		binding.tutorialViewPager.addOnPageChangeListener(mPageChangeListener)

		binding.btnNext.setOnClickListener {
			// From position 1 a click scrolls smoothly to position 2; on position 3 it posts the
			// same menu-click that Skip sends.
			if (binding.tutorialViewPager.currentItem < 3) {
				binding.tutorialViewPager.setCurrentItem(binding.tutorialViewPager.currentItem + 1, true)
			} else {
				sendMenuClick("SignUpEnterEmailFragment")
			}
		}
		binding.btnSkip.setOnClickListener {
			// Click
			sendMenuClick("SignUpEnterEmailFragment")
		}
	}

	/**
	 * Sets the action bar before creating the ApiHandler; each call replaces any earlier mAPI
	 * instance.
	 */
	private fun startFragment(savedInstance: Bundle?) {

		setActionBarOn()

		// Create API Handler
		mAPI = ApiHandler()
	}

	/**
	 * Runs after onCreateView, so binding is initialised when setupLayout touches the pager and
	 * buttons.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {

		super.onActivityCreated(savedInstanceState)

		setupLayout(savedInstanceState)
		startFragment(savedInstanceState)
	}

	override fun onDestroy() {

		Log.d(TAG, "onDestroy()")

		// Hide soft keyboard first
		(activity as MainActivity).hideKeyboard()

		super.onDestroy()
	}

	private fun sendMenuClick(id: String) {

		// Make data
		val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

		// Send event to activity
		(activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
	}

	fun updateUI() {

	}
}
