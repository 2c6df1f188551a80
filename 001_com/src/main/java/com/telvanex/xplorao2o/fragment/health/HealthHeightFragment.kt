/*
 * Lets the user type a height and pick cm or ft, then posts both to the hosting activity as a
 * height-selected message. Digits go into the hidden edit text etHidden, whose TextWatcher copies
 * them into the visible tvHeight label and enables or disables OK; tapping the cvHeight card opens
 * the keyboard on that field. onViewCreated must call setupLayout before startFragment, so the
 * watcher and unit listener are already in place when the stored height and unit from
 * getParameter() are applied.
 */
package com.telvanex.xplorao2o.fragment.health

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentHealthProfileHeightBinding
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class HealthHeightFragment : RasBaseFragment() {
    val TAG: String = "HealthHeightFragment"
    val Log: AppLog = AppLog.getInstance()
    lateinit var binding: FragmentHealthProfileHeightBinding

    val mMain: AppMain = AppMain.getInstance()

    /**
     * Last value copied into the label by the watcher, "0" when the field is empty; OK sends
     * tvHeight's text, not this field.
     */
    private var height: String = ""
    /**
     * Becomes "cm" or "ft" through the radio listener, or "cm" by default in startFragment; sent
     * with the height on OK.
     */
    private var heightUnit: String = ""

    /**
     * Posts a menu-click event with the given id; the ?.let skips posting while activity is null.
     */
    private fun sendMenuClick(id: String) {
        var data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        activity?.let {
            (it as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }
    //region Base fragment callbacks
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data != null) {
            // Re-applies the side-menu title each time this page becomes the selected one.
            if(data.type == "page-selected") {
                setActionBarOn()
            }
        }
    }

    override fun onCreate(saved: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", saved, Log, TAG)
        super.onCreate(saved)
        // With an arguments bundle the stored num is used (newInstance(3) gives 3, a missing key
        // gives 0); with no bundle at all the value is 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    private fun setActionBarOn() : Int  {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_health_height"), null)
        return 0
    }
    //endregion

    //region Private function
    private fun setupLayout()
    {
        // Registered before startFragment sets the initial text, so that setText also fills
        // tvHeight and sets the button state.
        binding.etHidden.addTextChangedListener(mTextWatcher)
        binding.cvHeight.setOnClickListener {
            (activity as MainActivity).showKeyboard(binding.etHidden)
            // Places the cursor after the last character so new digits are appended.
            binding.etHidden.setSelection(binding.etHidden.text.length)
        }
        binding.btnOk.setOnClickListener {
            sendMenuClick("cancel")
            (activity as MainActivity).hideKeyboard()
            val data = AppNotifyData("height-selected")
            data.setParam("_must", "Y")
            data.setParam("heightUnit", heightUnit)
            // The label shows "0" for empty input, but OK is disabled in that case, so an empty
            // height is not sent from here.
            data.setParam("height", binding.tvHeight.text.toString())
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
        // Maps the checked button to the unit string and unit label; any other id, such as -1
        // after the selection is cleared, returns early and leaves heightUnit unchanged.
        binding.heightUnitGroup.setOnCheckedChangeListener { _, checkedId ->
            heightUnit = when(checkedId) {
                R.id.rbCm -> {
                    binding.tvHeightUnit.text = getString(R.string.common_cm)
                    "cm"
                }
                R.id.rbFt -> {
                    binding.tvHeightUnit.text = getString(R.string.common_ft)
                    "ft"
                }
                else -> {
                    return@setOnCheckedChangeListener
                }
            }
        }
    }

    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // If hasLeadingZero reports a leading zero, the text is replaced with
            // normalizePhoneNumber's result; setText re-enters this watcher, so the check runs
            // again on the new text.
            if (binding.etHidden.text.toString().isNotEmpty()) {
                if (ValidationHelper.hasLeadingZero(binding.etHidden.text.toString())) {
                    val pin = ValidationHelper.normalizePhoneNumber(binding.etHidden.text.toString())
                    binding.etHidden.setText(pin)
                }
            }
            height = if( binding.etHidden.text.toString().isNotEmpty()) binding.etHidden.text.toString() else "0"
            LogHelper.logVerboseConcat("DEBUG:height=", height, Log, TAG)
            binding.tvHeight.setText(height)
            // OK is enabled only for non-blank input other than "0": "170" enables it, while "" or
            // "0" disables it.
            binding.btnOk.isEnabled = binding.etHidden.text.toString().trim().isNotEmpty() && binding.etHidden.text.toString().trim() != "0"
        }
    }

    private fun startFragment() {
        setActionBarOn()
        height = getParameter().getString("height")
        heightUnit = getParameter().getString("heightUnit")
        // A stored unit checks its radio button, which fires the unit listener and updates the
        // label; any value other than "cm" selects ft. With no stored unit, heightUnit becomes
        // "cm" without checking a button.
        if(heightUnit.isNotEmpty()) {
            var checkUnitId = if(heightUnit == "cm") R.id.rbCm else R.id.rbFt
            binding.heightUnitGroup.check(checkUnitId)
        }
        else
            heightUnit = "cm"
        // Goes through the watcher, so tvHeight and the OK button reflect the stored height.
        binding.etHidden.setText(height)
    }
    //endregion

    //region UI function
    fun finishRequest() {

    }

    fun updateUI() {

    }

    fun prepareRequest() {

    }
    //endregion

    //region Lifecycle function
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthProfileHeightBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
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
        setupLayout()
        startFragment()
    }
    //endregion

    companion object {
        var mNum : Int = 0
        /**
         * Stores num both in the arguments bundle, read back in onCreate, and in the companion
         * mNum shared by all instances.
         */
        fun newInstance(num: Int): HealthHeightFragment {
            val f = HealthHeightFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }
}
