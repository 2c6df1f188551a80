/*
 * Lets the user type a weight and pick kg or lbs, then posts both to the hosting activity as a
 * weight-selected message. Input goes into the hidden etHidden field, whose TextWatcher copies it
 * into the visible tvWeight label and enables or disables OK, while tapping cvWeight opens the
 * keyboard on it. onViewCreated calls setupLayout before startFragment, so the listeners already
 * exist when the stored weight and unit from getParameter() are applied and the label and button
 * follow them.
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
import com.telvanex.xplorao2o.databinding.FragmentHealthProfileWeightBinding
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class HealthWeightFragment : RasBaseFragment() {
    val TAG: String = "HealthWeightFragment"
    val Log: AppLog = AppLog.getInstance()
    lateinit var binding: FragmentHealthProfileWeightBinding

    val mMain: AppMain = AppMain.getInstance()

    /**
     * Holds only the stored weight read in startFragment; typed input goes to tvWeight, and OK
     * sends that label's text.
     */
    private var weight: String = ""
    /**
     * Becomes "kg" or "lbs" through the radio listener, or "kg" by default in startFragment.
     */
    private var weightUnit: String = ""
    /**
     * Posts a menu-click event with the given id; the direct cast means the host must be an
     * attached RasBaseFragmentActivity.
     */
    private fun sendMenuClick(id: String) {
        var data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }
    //region Base fragment callbacks
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data != null) {
            // Refreshes the side-menu title whenever this page is selected.
            if(data.type == "page-selected") {
                setActionBarOn()
            }
        }
    }

    override fun onCreate(saved: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", saved, Log, TAG)
        super.onCreate(saved)
        // Uses the bundled num when arguments exist (0 if the key is missing), and 1 when there is
        // no bundle.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    private fun setActionBarOn() : Int  {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_health_weight"), null)
        return 0
    }
    //endregion

    //region Private function
    private fun setupLayout() {
        // Must be added before startFragment's setText, so the initial weight reaches tvWeight and
        // the button state.
        binding.etHidden.addTextChangedListener(mTextWatcher)
        binding.cvWeight.setOnClickListener {
            (activity as MainActivity).showKeyboard(binding.etHidden)
            // Moves the cursor to the end so typing appends digits.
            binding.etHidden.setSelection(binding.etHidden.text.length)
        }
        binding.btnOk.setOnClickListener {
            sendMenuClick("cancel")
            (activity as MainActivity).hideKeyboard()
            val data = AppNotifyData("weight-selected")
            data.setParam("_must", "Y")
            data.setParam("weightUnit", weightUnit)
            // Sends the label text; it shows "0" for empty input, but OK is disabled then.
            data.setParam("weight", binding.tvWeight.text.toString())
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
        // Maps the checked button to "kg" or "lbs" and the matching label; any other id, such as
        // -1 when cleared, leaves weightUnit unchanged.
        binding.weightUnitGroup.setOnCheckedChangeListener { _, checkedId ->
            weightUnit = when(checkedId) {
                R.id.rbKg -> {
                    binding.tvWeightUnit.text = getString(R.string.common_kg)
                    "kg"
                }
                R.id.rbLbs -> {
                    binding.tvWeightUnit.text = getString(R.string.common_lbs)
                    "lbs"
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
            if (binding.etHidden.text.toString().isNotEmpty()) {
                // A value that hasLeadingZero flags is replaced with normalizePhoneNumber's
                // result; setText fires this watcher again, so the check repeats on the replaced
                // text.
                if (ValidationHelper.hasLeadingZero(binding.etHidden.text.toString())) {
                    val pin = ValidationHelper.normalizePhoneNumber(binding.etHidden.text.toString())
                    binding.etHidden.setText(pin)
                }
            }
            // Empty input is shown as "0" instead of a blank label.
            binding.tvWeight.setText(if( binding.etHidden.text.toString().isNotEmpty()) binding.etHidden.text.toString() else "0")
            // Enables OK only for non-blank input other than "0": "42" enables it, "" or "0"
            // disables it.
            binding.btnOk.isEnabled = binding.etHidden.text.toString().trim().isNotEmpty() && binding.etHidden.text.toString().trim() != "0"
        }
    }

    private fun startFragment() {
        setActionBarOn()
        weight = getParameter().getString("weight")
        weightUnit = getParameter().getString("weightUnit")
        // A stored unit checks its button and, through the listener, sets the label; any value
        // other than "kg" selects lbs. An empty unit defaults to "kg" with no button checked.
        if(weightUnit.isNotEmpty()) {
            var checkUnitId = if(weightUnit == "kg") R.id.rbKg else R.id.rbLbs
            binding.weightUnitGroup.check(checkUnitId)
        }
        else
            weightUnit = "kg"
        // Passes through the watcher, so the label and OK button match the stored weight.
        binding.etHidden.setText(weight)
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
        binding = FragmentHealthProfileWeightBinding.inflate(inflater, container, false)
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
         * Puts num in the arguments bundle for onCreate and also writes it to the companion mNum
         * shared by all instances.
         */
        fun newInstance(num: Int): HealthWeightFragment {
            val f = HealthWeightFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }
}
