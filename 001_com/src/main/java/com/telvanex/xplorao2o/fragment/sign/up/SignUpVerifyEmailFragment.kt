/*
 * Collects a six-character verification code for the sign-up email address, checks it with a
 * GraphQL mutation and lets the user ask for a new code once a countdown ends. The user types into
 * a hidden edit text; a text watcher copies each character into six boxes with underlines, and
 * checkDone enables the next button only when all six boxes are filled. The email address and
 * verification token come from the activity-scoped SignUpViewModel, and a successful resend writes
 * a new token back there and restarts the countdown. Navigation and leaving the screen go through
 * notify data posted to the hosting activity.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding
import com.telvanex.xplorao2o.databinding.LayoutCommonMessageDialogBinding
import com.telvanex.xplorao2o.di.RecaptchaApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.queries.sign.IssueEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.queries.sign.VerifyEmailOrPhoneCodeMutation
import com.telvanex.xplorao2o.type.EmailAndPhoneVerificationTypeV2
import com.telvanex.xplorao2o.type.UserContactType
import com.telvanex.xplorao2o.viewmodels.SignUpViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpVerifyEmailFragment : Hilt_SignUpVerifyEmailFragment() {
	companion object {
		const val TAG = "SignUpVerifyEmailFragment"
		
		/**
		 * Stores num in the arguments bundle; onCreate reads it back into mNum.
		 */
		fun newInstance(num: Int): SignUpVerifyEmailFragment {
			val f = SignUpVerifyEmailFragment()
			
			// Supply num input as an argument.
			val args = Bundle()
			args.putInt("num", num)
			f.arguments = args
			return f
		}
	}
	
	lateinit var binding: FragmentCodeVerificationBinding
	private lateinit var tvCodeList: ArrayList<TextView>
	private lateinit var vUnderLineList: ArrayList<View>
	
	@Inject
	@RecaptchaApi
	lateinit var apolloClient: ApolloClient
	
	private var mCountDownTimer: CountDownTimer? = null
	/**
	 * Assigned in startFragment from the parameter bundle, and being lateinit it throws if read
	 * earlier. Both mutations read the token from signUpViewModel, not from this field.
	 */
	lateinit var verificationToken: String
	
	val log: AppLog = AppLog.getInstance()
	val mMain: AppMain = AppMain.getInstance()
	
	var mNum = 0
	
	private val signUpViewModel: SignUpViewModel by activityViewModels()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Falls back to 1 when the fragment was created without an arguments bundle.
		mNum = if (arguments != null) requireArguments().getInt("num") else 1
	}
	
	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?,
	): View {
		binding = FragmentCodeVerificationBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	/**
	 * The !! cast requires the fragment to still be attached to a MainActivity at this point.
	 * Cancelling the timer here keeps onTick from touching views after the fragment is gone.
	 */
	override fun onDestroy() {
		(activity as MainActivity?)!!.hideKeyboard()
		stopCountDown()
		super.onDestroy()
	}
	
	fun updateUI() {
	}
	
	/**
	 * setupLayout must run first because it builds tvCodeList and vUnderLineList, which
	 * clearInput, the watcher and the key listener all index into.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupLayout()
		startFragment()
		startCountDown()
	}
	
	/**
	 * "page-selected" applies the back-only action bar again. "backPressed" asks for confirmation
	 * instead of leaving straight away.
	 */
	override fun notifyEvent(notifyData: AppNotifyData?) {
		LogHelper.logDebugData("notifyEvent:", notifyData, log, "SignUpVerifyEmailFragment")
		if (notifyData?.type == "page-selected") {
			setActionBarOn()
		} else if (notifyData?.type == "backPressed") {
			showBackPopUpDialog()
		}
	}
	
	
	/**
	 * Handles show pop-up
	 */
	private fun showBackPopUpDialog() {
		val activity = activity as MainActivity? ?: return
		LayoutCommonMessageDialogBinding.inflate(layoutInflater).let {
			val dialog = activity.setDialog(it.root)
			it.alertTitle.text = getString(R.string.back_pop_up_message_signup_verify)
			// OK only closes the dialog and keeps the user here; Cancel closes it and posts a
			// "cancel" menu click.
			it.alertOk.setOnClickListener {
				dialog.cancel()
			}
			it.alertCancel.setOnClickListener {
				dialog.cancel()
				sendMenuClick("cancel")
			}
			dialog.show()
		}
	}
	
	/**
	 * Builds menu-click notify data with the given id and "_must" set to "Y", and copies the phone
	 * number and country code from the parameter bundle. It then posts the data to the activity as
	 * message 9904; nothing is sent when the fragment is detached.
	 */
	private fun sendMenuClick(id: String) {
		val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
		data.setParam("phoneNumber", parameter.getString("phoneNumber"))
		data.setParam("countryPhoneCode", parameter.getString("countryPhoneCode"))
		if (activity != null) {
			(activity as RasBaseFragmentActivity?)!!.postMessage(9904, data, 0)
		}
	}
	
	private fun startFragment() {
		setActionBarOn()
		
		verificationToken = parameter.getString("verificationToken")
		binding.tvTitle.text = getString(R.string.verify_your_email_address)
		binding.tvConfirmCode.text =
			String.format(getString(R.string.sign_up_enter_confirmation_code_label_sent_number),
				signUpViewModel.emailAddress)
	}
	
	/**
	 * Counts the non-empty boxes. For example, five of six filled leaves btnNext disabled, and the
	 * sixth character enables it.
	 */
	private fun checkDone() {
		var count = 0
		for (textView in tvCodeList) {
			if (textView.text.isNotEmpty()) {
				count++
			}
		}
		binding.btnNext.isEnabled = count == tvCodeList.size
	}
	
	private val mTextWatcher = object : TextWatcher {
		override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
		
		}
		
		// Box i takes character i of the hidden field, and every box past the text length is
		// emptied with a light underline. For example, "123" fills boxes 0 to 2 in black and
		// clears boxes 3 to 5. Clearing does not reset the text color, so an accent color left by
		// wrongVerifyCode stays until a character is written into that box again.
		override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
			try {
				if (charSequence != null) {
					for (index in 0 until charSequence.length) {
						tvCodeList[index].text = charSequence.get(index).toString()
						tvCodeList[index].setTextColor(resources.getColor(R.color.black))
						vUnderLineList[index].setBackgroundColor(resources.getColor(R.color.black))
						
						checkDone()
					}
					for (index in charSequence.length until tvCodeList.size) {
						tvCodeList[index].text = ""
						vUnderLineList[index].setBackgroundColor(resources.getColor(R.color.very_light_pink))
					}
					checkDone()
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
		
		override fun afterTextChanged(editable: Editable?) {
		
		}
	}
	
	/**
	 * Setting the hidden field to "" fires the watcher, which empties the boxes. The loops then
	 * reset colors and make each box and underline open the keyboard when tapped. If the host is
	 * not a MainActivity, it returns after clearing the field.
	 */
	private fun clearInput() {
		binding.etPinHidden.setText("")
		val activity = activity as MainActivity? ?: return
		for (textView in tvCodeList) {
			textView.text = ""
			textView.setTextColor(ContextCompat.getColor(activity, R.color.black))
			textView.setOnClickListener {
				requestEnter()
			}
		}
		for (view in vUnderLineList) {
			view.setBackgroundColor(ContextCompat.getColor(activity, R.color.very_light_pink))
			view.setOnClickListener {
				requestEnter()
			}
		}
		checkDone()
	}
	
	/**
	 * The keyboard targets the hidden edit text, so typed characters reach the boxes only through
	 * mTextWatcher.
	 */
	private fun requestEnter() {
		if (activity != null) {
			(activity as MainActivity).showKeyboard(binding.etPinHidden)
		}
	}
	
	/**
	 * Index i in both lists is the same position, box i+1. The watcher and key listener rely on
	 * both lists having the same six entries in the same order.
	 */
	private fun setupLayout() {
		vUnderLineList = arrayListOf(
			binding.vUnderLine1,
			binding.vUnderLine2,
			binding.vUnderLine3,
			binding.vUnderLine4,
			binding.vUnderLine5,
			binding.vUnderLine6
		)
		
		tvCodeList = arrayListOf(
			binding.tvCode1,
			binding.tvCode2,
			binding.tvCode3,
			binding.tvCode4,
			binding.tvCode5,
			binding.tvCode6
		)
		clearInput()
		
		binding.lvEnterCode.setOnClickListener {
			requestEnter()
		}
		
		// Assigning paintFlags replaces any other paint flags on these views with underline only.
		binding.tvResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
		binding.tvSendCall.paintFlags = Paint.UNDERLINE_TEXT_FLAG
		
		binding.tvResend.setOnClickListener {
			binding.tvErrorView.visibility = View.GONE
			clearInput()
			resendIssueEmailOrPhoneCode()
		}
		binding.btnNext.setOnClickListener {
			binding.tvErrorView.visibility = View.GONE
			verifyEmailOrPhoneCode()
		}
		
		binding.etPinHidden.addTextChangedListener(mTextWatcher)
		binding.etPinHidden.setOnKeyListener(mKeyListener)
	}
	
	/**
	 * When delete is pressed on a non-empty field, this clears the last box and its underline. For
	 * example, with "123" it clears box index 2. Returning false lets the edit text still perform
	 * the deletion, which leaves "12" and runs the watcher again.
	 */
	private val mKeyListener = View.OnKeyListener { _, keyCode, keyEvent ->
		if (keyEvent.action == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				if (binding.etPinHidden.text.isNotEmpty()) {
					val s = binding.etPinHidden.text.toString()
					if (s.isEmpty()) {
						binding.etPinHidden.setText(binding.etPinHidden.text.subSequence(0,
							binding.etPinHidden.text.length - 1))
					} else {
						tvCodeList[s.length - 1].setText("")
						vUnderLineList[s.length - 1].setBackgroundColor(resources.getColor(R.color.very_light_pink))
					}
				}
			}
		}
		false
	}
	
	private fun showResentNoti() {
		ChatUtills.showCustomToast(getString(R.string.code_resent), activity)
	}
	
	/**
	 * Any running timer is cancelled first, so a resend never leaves two timers updating the
	 * label. The resend link stays hidden until onFinish. The !! throws if
	 * AppConfig2.countDownMillis is null. Ticks arrive every 1000 ms.
	 */
	private fun startCountDown() {
		if (mCountDownTimer != null) {
			mCountDownTimer!!.cancel()
		}
		val ms: Long? = AppConfig2.countDownMillis
		binding.tvResend.visibility = View.GONE
		binding.tvSendCall.visibility = View.GONE
		binding.tvTryAgainLabel.visibility = View.VISIBLE
		binding.tvResend.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
		mCountDownTimer = object : CountDownTimer(ms!!, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				// For example, 125000 ms left gives 125 seconds, so min 2 and sec 5, shown as
				// "02:05".
				val seconds = millisUntilFinished / 1000
				val min = (seconds / 60).toInt()
				val sec = (seconds % 60).toInt()
				log.v("SignUpVerifyEmailFragment",
					"mCountDownTimer=$millisUntilFinished / min=$min / sec=$sec")
				binding.tvTryAgainLabel.text = String.format(
					getString(R.string.try_again_in_mins),
					String.format("%02d:%02d", min, sec)
				)
			}
			
			// Shows the resend link again through stopCountDown.
			override fun onFinish() {
				log.v("SignUpVerifyEmailFragment", "mCountDownTimer:onFinish!")
				stopCountDown()
			}
		}
		mCountDownTimer!!.start()
	}
	
	/**
	 * Used both when the timer ends and in onDestroy. tvSendCall stays hidden in both cases.
	 */
	private fun stopCountDown() {
		binding.tvTryAgainLabel.visibility = View.GONE
		binding.tvResend.visibility = View.VISIBLE
		binding.tvSendCall.visibility = View.GONE
		mCountDownTimer?.cancel()
	}
	
	/**
	 * The returned 0 is not used by either caller.
	 */
	private fun setActionBarOn(): Int {
		(activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_BACK_ONLY",
			null)
		return 0
	}
	
	/**
	 * Shows the progress wheel, then sends the typed code with the view model's email address and
	 * token. The three absent inputs leave the phone-related fields unset.
	 */
	private fun verifyEmailOrPhoneCode() {
		prepareRequest()
		val code = binding.etPinHidden.text.toString();
		apolloClient.mutate(
			VerifyEmailOrPhoneCodeMutation(
				UserContactType.EMAIL,
				Input.optional(signUpViewModel.emailAddress),
				Input.absent(),
				Input.absent(),
				code,
				signUpViewModel.emailVerificationToken,
			)
		).enqueue(object : ApolloCall.Callback<VerifyEmailOrPhoneCodeMutation.Data>() {
			override fun onResponse(response: Response<VerifyEmailOrPhoneCodeMutation.Data>) {
				finishRequest()
				val activity = activity as MainActivity? ?: return
				log.v("SignUpVerifyEmailFragment",
					"issueToken:onResponse:data=" + response.data)
				
				// If any returned error has the custom code "E000001", the boxes are marked as a
				// wrong code. Every other error goes to LogHelper.postToUiThread with 24.
				if (response.hasErrors()) {
					AppLogger.logFailureEvent(activity, "verifyCode_email_signup", response.errors)
					// Checks for code error.
					val codeError = response.errors?.firstOrNull {
						it.customAttributes["code"] == "E000001"
					}
					if (codeError != null) {
						// Marks the entered code as wrong.
						wrongVerifyCode()
					} else {
						// The rest of the error will be routed to the default error handler.
						LogHelper.postToUiThread(activity, response, 24)
					}
				} else {
					AppLogger.logSuccessEvent(activity, "verifyCode_email_signup")
					// Navigation happens only when the result is true, and it is delayed 1000 ms
					// on the main looper. A false result with no errors only hides the progress
					// wheel.
					if (response.data?.verifyEmailOrPhoneCode == true) {
						activity.runOnUiThread {
							Handler(Looper.getMainLooper()).postDelayed({
								sendMenuClick("SignUpConfirmPhoneFragment")
							}, 1000)
						}
					}
				}
			}
			
			// Covers network or parsing failures. If the fragment is detached, it returns before
			// finishRequest runs.
			override fun onFailure(e: ApolloException) {
				val activity = activity as MainActivity? ?: return
				AppLogger.logExceptionEvent(activity, "verifyCode_email_signup", e)
				finishRequest()
				activity.displayApolloException(e)
			}
		})
	}
	
	/**
	 * The request type is always RESEND, and it carries the current language code and the view
	 * model's current token.
	 */
	private fun resendIssueEmailOrPhoneCode() {
		prepareRequest()
		apolloClient.mutate(
			IssueEmailOrPhoneCodeMutation(
				Input.absent(),
				Input.optional(signUpViewModel.emailAddress),
				Input.absent(),
				Input.optional(TelvanexUtil.currentLangCode),
				Input.absent(),
				Input.optional(signUpViewModel.emailVerificationToken),
				// Always add 'RESEND' when called.
				EmailAndPhoneVerificationTypeV2.RESEND,
				Input.absent(),
				UserContactType.EMAIL,
			)
		).enqueue(object : ApolloCall.Callback<IssueEmailOrPhoneCodeMutation.Data>() {
			override fun onResponse(response: Response<IssueEmailOrPhoneCodeMutation.Data>) {
				val activity = activity as MainActivity? ?: return
				finishRequest()
				log.v("SignUpVerifyEmailFragment",
					"issueToken:onResponse:data=" + response.data)
				
				if (response.hasErrors()) {
					AppLogger.logFailureEvent(activity, "issueCode_email_signup_resend", response.errors)
					LogHelper.postToUiThread(activity, response, 23)
				} else {
					AppLogger.logSuccessEvent(activity, "issueCode_email_signup_resend")
					// The countdown restarts and the toast shows on the UI thread, because views
					// cannot be touched from the callback thread.
					activity.runOnUiThread {
						startCountDown()
						showResentNoti()
					}
					// Saving the new token means the next verify request sends it. If the response
					// has no token, the previous one is kept.
					response.data?.issueEmailOrPhoneCode?.token?.let { newToken ->
						signUpViewModel.emailVerificationToken = newToken
					}
				}
				
			}
			
			override fun onFailure(e: ApolloException) {
				val activity = activity as MainActivity? ?: return
				AppLogger.logExceptionEvent(activity, "issueCode_email_signup_resend", e)
				finishRequest()
				activity.displayApolloException(e)
			}
		})
	}
	
	/**
	 * Shows the error text, shakes the input row and turns every box and underline to the accent
	 * color. The red state lasts until the watcher rewrites a box or clearInput runs after a
	 * resend.
	 */
	private fun wrongVerifyCode() {
		val activity = activity as MainActivity? ?: return
		activity.runOnUiThread {
			binding.tvErrorView.visibility = View.VISIBLE
			val animation = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.vibration)
			try {
				binding.lvEnterCode.startAnimation(animation)
				for (textView in tvCodeList) {
					textView.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
				}
				for (view in vUnderLineList) {
					view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorAccent))
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}
	
	/**
	 * Launching on Dispatchers.Main lets the Apollo callbacks change the progress wheel from any
	 * thread.
	 */
	fun finishRequest() {
		CoroutineScope(Dispatchers.Main).launch {
			binding.progressWheel.visibility = View.GONE
		}
	}
	
	/**
	 * Called at the start of each mutation. The matching finishRequest hides the wheel when the
	 * response or failure arrives.
	 */
	fun prepareRequest() {
		CoroutineScope(Dispatchers.Main).launch {
			binding.progressWheel.visibility = View.VISIBLE
		}
	}
}
