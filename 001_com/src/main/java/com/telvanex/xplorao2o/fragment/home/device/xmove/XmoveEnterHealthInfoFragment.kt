/*
 * Collects a user's gender, birth date, height, weight and step goal and, when a BLE wearable is
 * connected, sends them to it. Values arrive from the fragment's parameter in metric and are
 * converted to pounds and inches in onCreate when the stored unit type is not metric. Each picker
 * dialog writes its choice back into the fragment's fields and calls setUpUiData, which redraws
 * the inputs and enables the button only once every field is set. The button handler converts
 * values back to kilograms and centimetres, packs and sends them, posts a menu-click notification,
 * then requests the device settings.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.super_rabbit.wheel_picker.OnValueChangeListener
import com.super_rabbit.wheel_picker.WheelPicker
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.DialogGoalPickerBinding
import com.telvanex.xplorao2o.databinding.DialogHeightPickerBinding
import com.telvanex.xplorao2o.databinding.DialogWeightPickerBinding
import com.telvanex.xplorao2o.databinding.FragmentXmoveEnterHealthInfoBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.CmFtPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.KgLbPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPGoalPickerAdapter
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class XmoveEnterHealthInfoFragment : Hilt_XmoveEnterHealthInfoFragment() {
    /**
     * Birth date; it stays null until picked or parsed from the stored DOB in onViewCreated, and
     * both calculateAge and isAllFieldEntered treat null as not entered.
     */
    var currentDate: Date? = null

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var binding: FragmentXmoveEnterHealthInfoBinding
    /**
     * -1 means no gender chosen; the radio listener sets 1 for male and 0 for female, and that
     * number is sent to the device as sex.
     */
    private var gender: Int? = -1
    /**
     * Weight is held as text because the picker wheels take and return strings; "" or "0" counts
     * as not entered.
     */
    private var weight: String? = ""
    /**
     * "kg" or "lb", taken from the unit wheel; onGetStartedClick converts any value other than
     * "kg" from pounds.
     */
    private var weightUnit = "kg"
    private var height: String? = ""
    private var heightUnit = "cm"
    private var goal: String? = ""
    private var userAge: Int? = 0
    private var isFirstTime: Boolean? = false

    /**
     * 0 means metric; it is read from prefs in onCreate and chooses the picker ranges, unit
     * adapters and display conversion.
     */
    private var unitType = 0

    @Inject
    lateinit var prefsManager: PrefsManager

    companion object {
        val TAG: String = "XmoveEnterHealthInfoFragment"

        /**
         * Kept in the companion, so it is shared by every instance; newInstance and onCreate both
         * overwrite it.
         */
        var mNum: Int = 0

        fun newInstance(num: Int): XmoveEnterHealthInfoFragment {
            val fragment = XmoveEnterHealthInfoFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

        /**
         * A new dialog and binding is built on each open, and the picker is preset from the
         * fragment's current weight.
         */
        private fun openWeightPicker(fragment: XmoveEnterHealthInfoFragment, view: View) {
            val mBinding = DialogWeightPickerBinding.inflate(fragment.layoutInflater)
            val mBottomSheetDialog =
                Dialog(fragment.requireContext(), R.style.TelvanexBottomPopupTheme)

            val tfBold: Typeface = Typeface.DEFAULT_BOLD
            mBinding.weightPicker.setTypeface(tfBold)
            mBinding.unitPicker.setTypeface(tfBold)

            // The metric range is 1 to 180 kg, otherwise 80 to 400 lb.
            if (fragment.isMetric()) {
                mBinding.weightPicker.setMinValue(1)
                mBinding.weightPicker.setMaxValue(180)
            } else {
                mBinding.weightPicker.setMinValue(80)
                mBinding.weightPicker.setMaxValue(400)
            }

            if (fragment.weight != null) {
                mBinding.weightPicker.setValue(fragment.weight!!)
            }

            mBinding.unitPicker.setAdapter(KgLbPickerAdapter(fragment.isMetric()))
            // Changing unit resets both range and value instead of converting, so the user has to
            // pick the number again in the new unit.
            mBinding.unitPicker.setOnValueChangedListener(object : OnValueChangeListener {
                override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                    if (newVal == "kg") {
                        mBinding.weightPicker.setMinValue(1)
                        mBinding.weightPicker.setMaxValue(180)
                    } else {
                        mBinding.weightPicker.setMinValue(1)
                        mBinding.weightPicker.setMaxValue(500)
                    }
                    mBinding.weightPicker.setValue("1")
                }
            })

            // Done copies both wheels into the fragment and closes the dialog.
            mBinding.btnDone.setOnClickListener {
                onWeightPicked(fragment, mBinding, mBottomSheetDialog, it)
            }

            mBottomSheetDialog.setContentView(mBinding.root)
            mBottomSheetDialog.show()
        }

        private fun onWeightPicked(
            fragment: XmoveEnterHealthInfoFragment,
            mBinding: DialogWeightPickerBinding,
            mBottomSheetDialog: Dialog,
            view: View
        ) {
            // Values are stored as shown, e.g. "154" and "lb"; conversion happens only when
            // sending.
            fragment.weight = mBinding.weightPicker.getCurrentItem()
            fragment.weightUnit = mBinding.unitPicker.getCurrentItem()

            // Redraw comes before closing so the field reads "154 lb" and the button state is
            // rechecked.
            fragment.setUpUiData()
            fragment.Log.v(
                TAG, "DialogWeightPickerBinding: ${fragment.weight} ${fragment.weightUnit}"
            )
            mBottomSheetDialog.cancel()
        }

        private fun openGoalPicker(fragment: XmoveEnterHealthInfoFragment, view: View) {
            val mBinding = DialogGoalPickerBinding.inflate(fragment.layoutInflater)
            val mBottomSheetDialog =
                Dialog(fragment.requireContext(), R.style.TelvanexBottomPopupTheme)

            val tfBold: Typeface = Typeface.DEFAULT_BOLD
            mBinding.goalPicker.setTypeface(tfBold)

            // Goal has no unit; its values come from WPGoalPickerAdapter, and the wheel does not
            // wrap past its ends.
            mBinding.goalPicker.setAdapter(WPGoalPickerAdapter())
            mBinding.goalPicker.setWrapSelectorWheel(false)

            if (fragment.goal != null) {
                mBinding.goalPicker.setValue(fragment.goal!!)
            }

            mBinding.btnDone.setOnClickListener {
                onGoalPicked(fragment, mBinding, mBottomSheetDialog, it)
            }

            mBottomSheetDialog.setContentView(mBinding.root)
            mBottomSheetDialog.show()
        }

        private fun onGoalPicked(
            fragment: XmoveEnterHealthInfoFragment,
            mBinding: DialogGoalPickerBinding,
            mBottomSheetDialog: Dialog,
            view: View
        ) {
            fragment.goal = mBinding.goalPicker.getCurrentItem()

            fragment.setUpUiData()
            mBottomSheetDialog.cancel()
        }

        private fun openHeightPicker(fragment: XmoveEnterHealthInfoFragment, view: View) {
            val mBinding = DialogHeightPickerBinding.inflate(fragment.layoutInflater)
            val mBottomSheetDialog =
                Dialog(fragment.requireContext(), R.style.TelvanexBottomPopupTheme)

            val tfBold: Typeface = Typeface.DEFAULT_BOLD
            mBinding.heightPicker.setTypeface(tfBold)
            mBinding.unitPicker.setTypeface(tfBold)

            // Unit adapter and height range are both chosen from isMetric, so they start out
            // matching.
            mBinding.unitPicker.setAdapter(CmFtPickerAdapter(fragment.isMetric()))

            // The metric range is 120 to 250 cm, otherwise 55 to 100 inches.
            if (fragment.isMetric()) {
                mBinding.heightPicker.setMinValue(120)
                mBinding.heightPicker.setMaxValue(250)
            } else {
                mBinding.heightPicker.setMinValue(55)
                mBinding.heightPicker.setMaxValue(100)
            }

            if (fragment.height != null) {
                mBinding.heightPicker.setValue(fragment.height!!)
            }

            mBinding.unitPicker.setOnValueChangedListener(object : OnValueChangeListener {
                override fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String) {
                    // Switching to centimetres resets the wheel to 120, the bottom of its range.
                    if (newVal == "cm") {
                        mBinding.heightPicker.setMinValue(120)
                        mBinding.heightPicker.setMaxValue(250)

                        mBinding.heightPicker.setValue("120")
                    } else {
                        // Outside centimetres the wheel holds inches, 55 to 100 as in the initial
                        // non-metric range.
                        mBinding.heightPicker.setMinValue(55)
                        mBinding.heightPicker.setMaxValue(100)
                        mBinding.heightPicker.setValue("55")
                    }
                }
            })

            mBinding.btnDone.setOnClickListener {
                onHeightPicked(fragment, mBinding, mBottomSheetDialog, it)
            }

            mBottomSheetDialog.setContentView(mBinding.root)
            mBottomSheetDialog.show()
        }

        private fun onHeightPicked(
            fragment: XmoveEnterHealthInfoFragment,
            mBinding: DialogHeightPickerBinding,
            mBottomSheetDialog: Dialog,
            view: View
        ) {
            // Height and unit are stored unconverted; onGetStartedClick turns inches into
            // centimetres.
            fragment.height = mBinding.heightPicker.getCurrentItem()
            fragment.heightUnit = mBinding.unitPicker.getCurrentItem()

            fragment.Log.v(
                TAG,
                "DialogWeightPickerBinding: ${fragment.height} ${fragment.heightUnit}"
            )

            fragment.setUpUiData()
            mBottomSheetDialog.cancel()
        }

        /**
         * The date dialog opens on the current birth date or today; its callback stores the chosen
         * date and redraws.
         */
        private fun openBirthPicker(fragment: XmoveEnterHealthInfoFragment, view: View) {
            DatePickerDialog(
                fragment.requireContext(),
                fragment.currentDate ?: Date()
            ) {
                fragment.currentDate = it
                fragment.setUpUiData()
            }
        }

        private fun onGetStartedClick(fragment: XmoveEnterHealthInfoFragment, view: View) {
            // This repeats the check that also gates the button's enabled state in setUpUiData.
            if (!fragment.isAllFieldEntered()) return

            // DOB is saved as dd-MM-yyyy, the same pattern onViewCreated parses it back with, even
            // when no device is connected.
            if (fragment.currentDate != null) {
                val formattedDate =
                    SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(fragment.currentDate)
                PreferencesUtils.setDOB(fragment.getActivity() as MainActivity, formattedDate)
            }

            // Nothing is sent to the device unless it is connected and of BLE type.
            if (KCTBluetoothManager.getInstance()
                    .getConnectState() == KCTBluetoothManager.STATE_CONNECTED
            ) {
                if (KCTBluetoothManager.getInstance()
                        .getDeviceType() == KCTBluetoothManager.DEVICE_BLE
                ) {
                    val kctArgs: MutableMap<String, Any> = HashMap()

                    // Gender has passed isAllFieldEntered, so it is 1 or 0 here.
                    kctArgs["sex"] = fragment.gender.toString().toInt()

                    if (fragment.weight != null && fragment.weight!!.isNotEmpty()) {
                        // The watch expects kilograms
                        val w: Int = if (fragment.weightUnit == "kg") {
                            fragment.weight!!.toInt()
                        } else {
                            (fragment.weight?.toFloat()?.div(2.20462))?.roundToInt() ?: 0
                        }

                        kctArgs["weight"] = w
                    }
                    if (fragment.height != null && fragment.height!!.isNotEmpty()) {
                        // The watch expects centimetres; a height not picked in cm is in inches
                        val h: Int = if (fragment.heightUnit == "cm") {
                            fragment.height!!.toInt()
                        } else {
                            (fragment.height?.toFloat()?.times(2.54))?.roundToInt() ?: 0
                        }

                        kctArgs["height"] = h
                    }
                    // Age is sent only when positive, so a birth date less than a year ago or in
                    // the future is left out.
                    if (fragment.calculateAge() > 0) {
                        kctArgs["age"] = fragment.calculateAge()
                    }

                    if (fragment.goal != null && fragment.goal!!.isNotEmpty()) {
                        kctArgs["goal"] = fragment.goal!!.toInt()
                    }

                    // The command pack is built from the map and sent only if packing returned a
                    // value.
                    val info = BLEBluetoothManager.BLE_COMMAND_a2d_setInformation_pack(
                        fragment.getActivity() as MainActivity, kctArgs
                    )
                    if (info != null) KCTBluetoothManager.getInstance().sendCommand_a2d(info)

                    // A first-time user is sent on to the enrolment-complete screen; otherwise the
                    // id "cancel-all" is posted.
                    fragment.sendMenuClick(
                        if (fragment.isFirstTime == true)
                            "EnrollCompleteFragment"
                        else
                            "cancel-all"
                    )

                    // After sending the information, the connection is checked again before asking
                    // the device for its settings pack.
                    if (KCTBluetoothManager.getInstance()
                            .getConnectState() == KCTBluetoothManager.STATE_CONNECTED
                    ) {
                        var command: ByteArray? = null
                        if (KCTBluetoothManager.getInstance()
                                .getDeviceType() == KCTBluetoothManager.DEVICE_BLE
                        ) {
                            command = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
                        } else if (KCTBluetoothManager.getInstance()
                                .getDeviceType() == KCTBluetoothManager.DEVICE_MTK
                        ) {
                            command = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
                        }
                        KCTBluetoothManager.getInstance().sendCommand_a2d(command)
                    }
                }
            }
        }
    }

    /**
     * unitType 0 is metric; every other value is treated as pounds and inches.
     */
    private fun isMetric(): Boolean {
        return unitType == 0
    }

    /**
     * Builds a "menu-click" notification with the target id, a "_must" flag of "Y", and uid and
     * profileId copied from the parameter, then posts it as a button click through the host
     * activity if one is attached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )
        data.setParam("uid", parameter.getString("uid"))
        data.setParam("profileId", parameter.getString("profileId"))
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
            AppDefine.NOTI_BUTTON_CLICK,
            data,
            0
        )
    }

    /**
     * Only "page-selected" is handled; it restores the back-only action bar and calls updateUI.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        val ev = data?.type
        if (ev == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // The unit type has to be read before the conversion below, which depends on isMetric.
        unitType = prefsManager.getXmoveUnitType()

        // The page number comes from the arguments, or 1 when none were given.
        mNum = if (arguments != null) requireArguments().getInt("num") else 1
        gender = parameter?.getInt("userGender")
        weight = parameter?.getInt("userWeight").toString()
        height = parameter?.getInt("userHeight").toString()
        if (!isMetric()) {
            // Stored values are metric; show them in pounds and inches
            weightUnit = "lb"
            heightUnit = "inch"
            if (weight != null && weight!!.isNotEmpty()) {
                // Example: 70 kg × 2.20462 = 154.32, giving "154"; a "0" converts to "0" and so
                // still counts as not entered.
                val valKg = (weight?.toFloat()?.times(2.20462))?.roundToInt()
                weight = valKg.toString()
            }

            if (height != null && height!!.isNotEmpty()) {
                // Example: 170 cm / 2.54 = 66.93, giving "67".
                val valCm = (height?.toFloat()?.div(2.54))?.roundToInt()
                height = valCm.toString()
            }
        }

        userAge = parameter?.getInt("userAge")
        goal = parameter?.getInt("userGoal").toString()
        // A null or false value puts the screen into edit mode in setupLayout.
        isFirstTime = parameter?.getBoolean("isFirstTime")
    }

    /**
     * Returns whole years since currentDate, or 0 when no date is set.
     */
    private fun calculateAge(): Int {
        return if (currentDate != null) {
            val today = Calendar.getInstance() // Current date
            val birthDate = Calendar.getInstance()
            birthDate.time = currentDate

            // Example: with a 30-year difference and a birth month later than today's month, the
            // check below lowers the age to 29.
            var age = today[Calendar.YEAR] - birthDate[Calendar.YEAR]

            val todayMonth = today[Calendar.MONTH]
            val birthMonth = birthDate[Calendar.MONTH]

            // Adjust age if the birthday hasn't occurred yet this year
            if (birthMonth > todayMonth || (birthMonth == todayMonth && birthDate[Calendar.DAY_OF_MONTH] > today[Calendar.DAY_OF_MONTH])) {
                age--
            }
            age
        } else {
            0
        }
    }

    /**
     * Always returns 0; when attached, the activity is switched to a back-only action bar.
     */
    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity?
        if (act == null) {
            return 0
        }
        act.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    private fun setupLayout() {
        binding.etBirth.setOnClickListener { openBirthPicker(this, it) }
        binding.etHeight.setOnClickListener { openHeightPicker(this, it) }
        binding.etWeight.setOnClickListener { openWeightPicker(this, it) }
        binding.etGoal.setOnClickListener { openGoalPicker(this, it) }

        // The stored gender is preselected only in edit mode; this happens before the listener is
        // installed, so it does not trigger the listener.
        if (gender != -1 && isFirstTime == false) {
            if (gender != null && gender == 1) {
                binding.genderGroup.check(binding.rbMale.id)
            } else if (gender != null && gender == 0) {
                binding.genderGroup.check(binding.rbFemale.id)
            }
        }

        // Each change redraws the fields so the button's enabled state follows the new gender.
        binding.genderGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbMale -> {
                    Log.v(TAG, "MALE SELECTED")
                    gender = 1
                }

                R.id.rbFemale -> {
                    Log.v(TAG, "FEMALE SELECTED")
                    gender = 0
                }
            }

            setUpUiData()
        }

        // In edit mode the button reads as done and the watch-added message is hidden.
        if (isFirstTime == false) {
            binding.btnGetStarted.text = getString(R.string.common_done)
            binding.tvWatchAdded.visibility = View.GONE
        }

        binding.btnGetStarted.setOnClickListener { onGetStartedClick(this, it) }
    }

    private fun startFragment() {
        setActionBarOn()
        updateUI()
    }

    /**
     * All five values must be present; a height, weight or goal of "" or "0" counts as missing,
     * and a null gender counts as set because it is not -1.
     */
    fun isAllFieldEntered(): Boolean {
        val isGenderSet = gender != -1
        val isHeightSet = height != "" && height != "0"
        val isWeightSet = weight != "" && weight != "0"
        val isGoalSet = goal != "" && goal != "0"
        val isDOBEnabled = currentDate != null

        return isGenderSet && isHeightSet && isWeightSet && isGoalSet && isDOBEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here and used by setupLayout and setUpUiData, so neither may run
        // before this.
        binding = FragmentXmoveEnterHealthInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the stored DOB is loaded; setUpUiData runs last so the first
        // draw includes that date.
        startFragment()
        setupLayout()
        val dob = PreferencesUtils.getDOB(activity as MainActivity)
        if (dob != null) {
            // The stored text is parsed with the same dd-MM-yyyy pattern used to save it.
            currentDate = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(dob)
        }
        setUpUiData()
    }

    /**
     * Rewrites every input from the fragment's fields, clearing any that are unset, then updates
     * the button; every picker calls it after a change.
     */
    fun setUpUiData() {
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        if (currentDate != null) {
            binding.etBirth.setText(sdf.format(currentDate).toString())
        } else {
            binding.etBirth.setText(null)
        }

        val isHeightSet = height != "" && height != "0"
        val isWeightSet = weight != "" && weight != "0"
        val isGoalSet = goal != "" && goal != "0"

        // Shows the value with its unit, e.g. "170 cm" or "67 inch".
        if (isHeightSet) binding.etHeight.setText("$height $heightUnit") else binding.etHeight.setText(
            null
        )
        if (isWeightSet) binding.etWeight.setText("$weight $weightUnit") else binding.etWeight.setText(
            null
        )
        if (isGoalSet) binding.etGoal.setText(goal) else binding.etGoal.setText(null)
        // Keeps the button disabled until isAllFieldEntered is true.
        binding.btnGetStarted.isEnabled = isAllFieldEntered()
    }

    // Nothing to refresh on this screen
    fun updateUI() {}
}
