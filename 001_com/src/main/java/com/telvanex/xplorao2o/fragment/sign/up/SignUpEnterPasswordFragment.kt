/*
 * Drives the sign-up step where the user picks a password. Both password inputs share one text
 * watcher, which re-tints three rule checkboxes and re-evaluates the Next button. Ticking the
 * not-robot box asks the activity-scoped SignUpViewModel for a reCAPTCHA token, and the view
 * model's callbacks then report an error or a success. Next stores the password on the view model
 * only when confirmation validation passes and a token exists, then posts a menu-click message to
 * the host activity.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSignupEnterPasswordBinding
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpEnterPasswordFragment : Hilt_SignUpEnterPasswordFragment() {

    companion object {
        const val TAG = "SignUpEnterPasswordFragment"
        /**
         * Shared by every instance and written by both newInstance and onCreate, so the most
         * recent write decides its value.
         */
        var mNum = 0

        fun newInstance(num: Int): SignUpEnterPasswordFragment {
            val f = SignUpEnterPasswordFragment()

            // Supply num input as an argument.
            val args = Bundle()
            mNum = num
            args.putInt("num", num)
            f.arguments = args
            return f
        }
    }

    @Inject
    lateinit var appUserData: AppUserData

    @OpenApi
    @Inject
    lateinit var apolloClient: ApolloClient

    lateinit var binding: FragmentSignupEnterPasswordBinding

    val log = AppLog.getInstance()
    val appMain = AppMain.getInstance()
    private val signUpViewModel: SignUpViewModel by activityViewModels()

    /**
     * Builds a "menu-click" notify record with the given id and a "_must" flag of "Y", then posts
     * it as message 9904 to the host activity; nothing is sent while the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            val activity: RasBaseFragmentActivity = activity as RasBaseFragmentActivity
            activity.postMessage(9904, data, 0)
        }
    }

    /**
     * Acts only on "page-selected" events, switching the action bar to back-only mode.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, log, TAG)

        if (data?.type == "page-selected") {
            setActionBarOn()
        }

        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    fun updateUI() {
        updateButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments, takes the stored "num", which reads as 0 when the key is missing; with
        // no arguments, mNum becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupEnterPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the view model's recaptcha timer and hides the keyboard; this requires the host to be
     * a MainActivity.
     */
    override fun onDestroy() {
        signUpViewModel.stopRecaptchaTimer()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * Attached to both password fields, so typing in either refreshes Next and the rule boxes,
     * though checkPassword reads only the first field.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            updateButton()
            checkPassword()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Tints each rule box with the active colour when its rule holds, and black otherwise. For
     * example, "abc12345" has 8 characters, so box 1 turns active, while boxes 2 and 3 follow the
     * RegexUtil checks.
     */
    private fun checkPassword() {
        val password = binding.xpPassword.password
        val notActive = activity?.getColorStateList(R.color.black)
        val countActive = activity?.getColorStateList(R.color.status_active_view_color)
        // Length above 7 means at least 8 characters.
        val containsLengthAtLeast8 = password.length > 7
        val containsLettersAndCapitalLetter = RegexUtil.hasLetterAndCapitalLetter(password)
        val containsSpecialCharAndNumber = RegexUtil.hasSpecialCharAndNumber(password)
        binding.cbPasswordSpec1.setButtonTintList(if (containsLengthAtLeast8) countActive else notActive)
        binding.cbPasswordSpec2.setButtonTintList(if (containsLettersAndCapitalLetter) countActive else notActive)
        binding.cbPasswordSpec3.setButtonTintList(if (containsSpecialCharAndNumber) countActive else notActive)
    }

    /**
     * Hides any earlier error and starts the token request, then installs the callbacks. On error,
     * the box is unticked and the error is shown; on success, Next is refreshed. Both paths hide
     * the progress wheel.
     */
    private fun getRecaptchaToken() {
        binding.tvRecaptchaError.visibility = View.GONE
        (activity as? MainActivity)?.let {activity ->
            signUpViewModel.getRecaptchaToken(activity)

            signUpViewModel.onRecaptchaError = {
                binding.cbNotRobot.isChecked = false
                binding.tvRecaptchaError.visibility = View.VISIBLE
                finishRequest()
            }
            signUpViewModel.onRecaptchaVerified = {
                updateButton()
                finishRequest()
            }
        }
    }

    fun finishRequest() {
        // Runs on lifecycleScope's main dispatcher, so recaptcha callbacks can update the view
        // through it.
        lifecycleScope.launch {
            binding.progressWheel.visibility = View.GONE
        }
    }

    private fun setActionBarOn() {
        val activity: RasBaseFragmentActivity? = activity as? RasBaseFragmentActivity
        activity?.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
    }

    private fun setupLayout() {
        updateUI()

        binding.xpPassword.addTextWatcher(mTextWatcher)
        binding.xpPasswordConfirm.addTextWatcher(mTextWatcher)

        binding.btnNext.setOnClickListener {
            val validationLog = ValidationHelper.appLog
            val context = (activity as MainActivity).applicationContext
            val passwordTIL = binding.xpPassword
            val passwordConfirmTIL = binding.xpPasswordConfirm
            val allValidationPassed = ValidationHelper.validatePasswordConfirm(context, passwordTIL, passwordConfirmTIL)
            // Both the validation result and a non-empty token are required; if either fails,
            // nothing is stored or sent here.
            if (allValidationPassed && signUpViewModel.recaptChaToken.isNotEmpty()) {
                signUpViewModel.password = binding.xpPassword.password
                sendMenuClick("FragmentSignUpConfirmEmailBinding")
            }
        }

        // Pre-tints box 1 as active, but checkPassword right after overwrites all three tints from
        // the current text, so an empty field leaves box 1 black.
        val countActive = activity?.getColorStateList(R.color.status_active_view_color)
        binding.cbPasswordSpec1.setButtonTintList(countActive)
        checkPassword()

        // Unticking only refreshes the button; ticking also starts a token request.
        binding.cbNotRobot.setOnCheckedChangeListener { _, isChecked ->
            updateButton()
            if (isChecked) {
                getRecaptchaToken()
            }
        }
    }

    private fun startFragment() {
        setActionBarOn()

        (activity as? MainActivity)?.let {
            signUpViewModel.onInit(it)
        }
    }

    /**
     * Next needs a non-empty first password, a token and a ticked box; the confirm field is
     * checked only on click.
     */
    private fun updateButton() {
        binding.btnNext.isEnabled = binding.xpPassword.password.isNotEmpty()
                && signUpViewModel.recaptChaToken.isNotEmpty()
                && binding.cbNotRobot.isChecked
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and the initial UI state are set up before startFragment calls the view
        // model's onInit.
        setupLayout()
        startFragment()
    }
}
