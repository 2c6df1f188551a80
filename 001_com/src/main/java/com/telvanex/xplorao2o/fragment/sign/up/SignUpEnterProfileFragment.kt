/*
 * Collects a user name during sign-up and shares it through the activity-scoped SignUpViewModel.
 * It then forwards the name, with the sign-up fields held in getParameter(), to the hosting
 * activity as a "menu-click" message. onViewCreated runs setupLayout and then startFragment.
 * setupLayout restores any saved name, enables Next only while the field is non-empty, and limits
 * length and emoji. startFragment sets a back-only action bar, and notifyEvent sets it again on
 * each "page-selected" event. Pressing Next with at least three characters stores the name and
 * posts message 9904; shorter names show a warning instead.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.EmojiExcludeFilter
import com.telvanex.xplorao2o.databinding.FragmentSignUpEnterProfileBinding
import com.telvanex.xplorao2o.type.VerificationType
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class SignUpEnterProfileFragment : RasBaseFragment() {
    lateinit var binding: FragmentSignUpEnterProfileBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Scoped to the activity, so the entered name outlives this view and is read back by updateUI
     * when the layout is rebuilt.
     */
    private val signUpViewModel : SignUpViewModel by activityViewModels()

    // Custom Class for TextWatcher
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Checks only for a non-empty field, so one character enables Next even though the
            // click handler needs three; for example, "ab" enables the button but still shows the
            // length warning.
            binding.btnNext.isEnabled = binding.etUserName.text.toString().isNotEmpty()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // RasBaseActivity Common
    //

    //[Event to Menu] send Menu Click Event
    private fun sendMenuClick(id: String) {
        // Only the user name and verification type are set by this fragment; the other values are
        // copied from the parameter bundle.
        val Md = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        Md.setParam("password", getParameter().getString("password"))
        Md.setParam("countryPhoneCode", getParameter().getString("countryPhoneCode"))
        Md.setParam("phoneNumber", getParameter().getString("phoneNumber"))
        Md.setParam("verificationType", VerificationType.REGIST.toString())
        Md.setParam("emailAddress", getParameter().getString("emailAddress"))
        Md.setParam("userName", binding.etUserName.text.toString())
        Md.setParam("verificationToken", getParameter().getString("verificationToken"))

        // With no attached activity, the click is dropped without posting anything.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, Md, 0)
        }
    }

    // implements  Receiving Notify Events from frame
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // Any other event type is only logged.
        if (data?.type == "page-selected") {
            setActionBarOn()
            return
        }
    }

    private fun setActionBarOn(): Int {
        if (activity != null) {
            // activity 를 (RasBaseFragmentActivity)로 형변환해서 setSideMenu() 함수 호출
            (activity as RasBaseFragmentActivity).setSideMenu(
                "ACTION_BAR_TYPE_BACK_ONLY",
                null
            )
        }
        // Always returns 0, and no caller here uses the value.
        return 0
    }

    private fun setupLayout() {
        // Set ViewModel To Layout
        updateUI()

        binding.etUserName.addTextChangedListener(mTextWatcher);
        // Assigning the array replaces any filters set in the layout; LengthFilter caps the name
        // at 32 characters.
        binding.etUserName.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(32),
            EmojiExcludeFilter()
        )

        binding.btnNext.setOnClickListener {
            // Null text counts as length 0, so an empty field also takes the warning branch.
            if ((binding.etUserName.text?.length ?: 0) >= 3) {
                // Clears a warning left by an earlier short entry.
                binding.etFirstNameLayout.error = ""
                signUpViewModel.userName =  binding.etUserName.text.toString()
                (activity as MainActivity).hideKeyboard()
                sendMenuClick("SignUpEnterPasswordFragment")
            }else{
                binding.etFirstNameLayout.error = getString(R.string.username_length_warning)
            }
        }
    }

    // [RasBaseFragment] Fragment 시작 시 초기화 작업을 수행.
    // 이 시점에는 UI, Adapter, 데이터 로딩 코드 등은 사용하지 않음.
    private fun startFragment() {
        setActionBarOn()
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // Fragment Common
    //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // mNum lives in the companion object, so this write is shared by every instance of the
            // fragment. A bundle without "num" yields 0 from getInt.
            mNum = arguments?.getInt("num") ?: 0
        } else {
            mNum = 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSignUpEnterProfileBinding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    override fun onDestroy() {
        if (activity != null) {
            (activity as MainActivity).hideKeyboard()
        }
        super.onDestroy()
    }

    // [RasBaseFragment] UI 초기화, Adapter, Data loading 코드 포함.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        startFragment()
    }

    companion object {
        val TAG = "SignUpEnterProfileFragment"
        var mNum = 0

        // use a factory pattern to create a new instance of your fragment
        fun newInstance(num: Int): SignUpEnterProfileFragment {
            val f = SignUpEnterProfileFragment()

            val b = Bundle()
            // Also writes the shared mNum before onCreate runs, so newInstance(3) sets it to 3
            // here and onCreate reads the same 3 back from the bundle.
            mNum = num
            b.putInt("num", mNum)

            f.arguments = b

            return f
        }
    }

    fun updateUI(){
        // On the first call from setupLayout the watcher is not yet attached, so the next line
        // sets the button state directly.
        binding.etUserName.setText(signUpViewModel.userName)
        binding.btnNext.isEnabled = binding.etUserName.text.toString().isNotEmpty()
    }
}
