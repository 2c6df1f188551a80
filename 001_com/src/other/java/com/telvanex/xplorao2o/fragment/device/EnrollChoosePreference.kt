package com.telvanex.xplorao2o.fragment.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.databinding.FragmentEnrollChoosePreferenceBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * A simple [Fragment] subclass.
 * Use the [EnrollChoosePreference.newInstance] factory method to
 * create an instance of this fragment.
 */
class EnrollChoosePreference : RasBaseFragment() {
    private lateinit var binding: FragmentEnrollChoosePreferenceBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    override fun notifyEvent(data: AppNotifyData?) {
        // The action bar is set again whenever this page is selected, so it stays correct after
        // the user moves between pages.
        when (data?.type) {
            "page-selected" -> setActionBarOn()
        }
    }

    private fun sendMenuClick(id: String?) {
        // Each menu click is marked "_must" = "Y" and posted with message 9904 to the hosting
        // activity. Nothing is posted once the fragment is detached.
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    var mNum = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // When arguments exist but have no "num" key, getInt gives 0. When there are no
            // arguments at all, the value is 1.
            mNum = arguments?.getInt(ARG_PARAM1) ?: 0
        } else {
            mNum = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEnrollChoosePreferenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarOn()

        setUpLayout()
    }

    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity?)!!.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    private fun setUpLayout() {
        // Each choice posts the id of the screen that comes next.
        binding.lvTelvanexWatch.setOnClickListener {
            sendMenuClick("EnrollTutorial2Fragment")
        }
        binding.ivOtherWatch.setOnClickListener {
            sendMenuClick(ChooseFitnessTrackerFragment.TAG)
        }
        binding.lvSmartPhone.setOnClickListener {
            sendMenuClick("AskPhysicalActivityFragment")
        }
    }

    fun updateUI() {

    }


    companion object {
        private const val ARG_PARAM1 = "num"
        var mNum: Int = 0
        const val TAG = "EnrollChoosePreference"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param num Number stored in the fragment arguments.
         * @return A new instance of fragment EnrollChoosePreference.
         */
        @JvmStatic
        fun newInstance(num: Int): EnrollChoosePreference {
            return EnrollChoosePreference().apply {
                val args = Bundle()
                args.putInt(ARG_PARAM1, num)
                // This is written as Companion.mNum because inside apply a bare mNum would refer
                // to the instance property. The companion keeps the most recent number passed to
                // newInstance.
                Companion.mNum = num
                arguments = args
            }
        }
    }
}
