/*
 * Shows the first page of an enrollment tutorial: a swipeable pager of three items, each with a
 * title, an image and help text, plus a dot indicator and a Next button. Once the view exists,
 * onViewCreated fills the pager and applies the side menu stored under config key
 * pg_enroll_tutorial_1. When the host sends a page-selected event to notifyEvent, the menu is
 * applied again. The Next button does not navigate by itself: it posts a menu-click message naming
 * EnrollTutorial2Fragment to the host activity, which decides what to show.
 */
package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.LogHelper.createNotifyDataWithType
import com.telvanex.xplorao2o.activity.LogHelper.logDebugData
import com.telvanex.xplorao2o.activity.LogHelper.logVerboseBundle
import com.telvanex.xplorao2o.databinding.FragmentEnrollTutorial1Binding
import com.telvanex.xplorao2o.fragment.device.adapter.TutorialListAdapter
import com.telvanex.xplorao2o.model.XPTutorialItem
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EnrollTutorial1Fragment : RasBaseFragment() {

    val TAG : String = "EnrollTutorial1Fragment"
    /**
     * Singletons fetched once per instance: Log writes under TAG, and mMain supplies the config
     * that holds the side-menu definition.
     */
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Set in onCreate from the num argument that newInstance stores.
     */
    var mNum: Int = 0

    var qrCode: String = ""
    var qr: String = ""
    var qrt: String = ""
    var qrc: String = ""
    var countryPhoneCode : String = ""
    var phoneNumber : String = ""

    var bt: String = ""

    private lateinit var mAdapter : TutorialListAdapter

    // a function to send click event to activity
    private fun sendMenuClick(id : String) {
        // The message type is menu-click, with id set to the target and _must set to Y. The post
        // is skipped when the fragment is detached, because activity is then null.
        val data = createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    override fun notifyEvent(data: AppNotifyData?) {
        logDebugData("notifyEvent:", data, Log, TAG)
        // Only page-selected events act here, by re-applying this page's side menu; other event
        // types are only logged.
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // retrieve bundle arguments and assign to values
        mNum = if (arguments != null) {
            // With arguments, a missing num key reads as 0, the Bundle.getInt default. With no
            // arguments at all, mNum is 1. So newInstance(3) gives 3, while a bare constructor
            // gives 1.
            arguments?.getInt("num") ?: 0
        } else {
            1
        }
     }

    /**
     * Installs the menu definition read from config as the host's side menu. The cast requires the
     * host to be a RasBaseFragmentActivity.
     */
    private fun setActionBarOn() : Int {
        // (1) register to enable menu and change page layout
        val menu = mMain.config.getString("pg_enroll_tutorial_1")
        (activity as RasBaseFragmentActivity).setSideMenu(menu, null)
        return 0
    }

    private fun setupLayout() {
        // Adapter Init
        val activity = this.activity as MainActivity
        // The adapter gets the application context, but drawables are loaded through
        // requireContext(), which throws if the fragment is detached.
        val context = activity.applicationContext
        val dataList : ArrayList<XPTutorialItem> = ArrayList()

        // The three pages appear in this fixed order. Each drawable is force-unwrapped, so a
        // missing resource throws here.
        dataList.add(XPTutorialItem(getString(R.string.enroll_tutorial_label_title_1),
                                    ContextCompat.getDrawable(requireContext(), R.drawable.img_devicetutorial_1)!!,
                                    getString(R.string.enroll_tutorial_label_help_1)))

        dataList.add(XPTutorialItem(getString(R.string.enroll_tutorial_label_title_2),
            ContextCompat.getDrawable(requireContext(), R.drawable.img_devicetutorial_2)!!,
            getString(R.string.enroll_tutorial_label_help_2)))

        dataList.add(XPTutorialItem(getString(R.string.enroll_tutorial_label_title_3),
            ContextCompat.getDrawable(requireContext(), R.drawable.img_devicetutorial_3)!!,
            getString(R.string.enroll_tutorial_label_help_3)))

        mAdapter = TutorialListAdapter(context, dataList)

        // The pager gets its adapter first, and then the dot indicator is tied to that pager, so
        // both reflect the same three pages.
        binding.tutorialViewPager.adapter = mAdapter
        binding.customDotsIndicator.setViewPager(binding.tutorialViewPager)
        mAdapter.notifyDataSetChanged()

        binding.btnNext.setOnClickListener {
            // The host receives id EnrollTutorial2Fragment and chooses the next screen.
            sendMenuClick("EnrollTutorial2Fragment")
        }
    }

    private fun startFragment() {
        setActionBarOn()
    }

    /**
     * Assigned in onCreateView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEnrollTutorial1Binding

    companion object {
        /**
         * Storing num in arguments lets onCreate read it back, and the framework keeps fragment
         * arguments when it recreates the fragment.
         */
        fun newInstance(num: Int): EnrollTutorial1Fragment {
            return EnrollTutorial1Fragment().apply {
                    arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentEnrollTutorial1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        // The cast requires a MainActivity host, and the keyboard is hidden before teardown.
        val activity = this.activity as MainActivity
        activity.hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because binding is set by onCreateView, which comes earlier; the side menu is
        // applied after the layout is wired.
        setupLayout()
        startFragment()
    }

}
