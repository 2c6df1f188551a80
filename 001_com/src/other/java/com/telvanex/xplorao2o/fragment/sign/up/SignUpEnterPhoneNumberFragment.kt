/*
 * Handles the sign-up step where the user enters a phone number. onActivityCreated sets up the
 * layout first and then the action bar and the HTTP handler. Next stays disabled until the phone
 * field has text. When tapped, it validates the number and posts message 9904 carrying the email
 * and password from the fragment's parameter, the country code and the number. Tapping the country
 * code posts "select-country", and the chosen code comes back through notifyEvent. That event is
 * applied only while mNum equals the activity's activePage.
 */
package com.telvanex.xplorao2o.fragment.sign.up

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.handler.ValidationHandler
import com.telvanex.xplorao2o.type.VerificationType
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import kotlinx.android.synthetic.main.fragment_sign_up_enter_phone_number.*
import kotlinx.android.synthetic.main.fragment_sign_up_enter_phone_number.view.*

class SignUpEnterPhoneNumberFragment : RasBaseFragment() {

    val TAG               = "SignUpEnterPhoneNumberFragment"
    val Log: AppLog       = AppLog.getInstance()
    val mMain: AppMain    = AppMain.getInstance()
    private val layoutFragment  = R.layout.fragment_sign_up_enter_phone_number
    // Country code sent with Next. setupLayout fills it from the device, and "country-selected"
    // events replace it.
    var countryPhoneCode  = ""
    private var mAPI: HTTPHandler? = null

    fun prepareRequest() {
        progress_wheel.visibility = ProgressBar.VISIBLE
    }
    fun finishRequest() {
        progress_wheel.visibility = ProgressBar.GONE
    }


    // Uses the config string "pg_sign_up_phone_number" as the title. Runs at start and again on
    // "page-selected" events, so the title comes back when this page is shown again.
    private fun setActionBarOn(): Int {
        (requireActivity() as RasBaseFragmentActivity).setSideMenu(
                mMain.config.getString("pg_sign_up_phone_number"),
                null
        )
        return 0
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        // Runs after setupLayout, so the handler is created only once the view is already wired.
        mAPI = HTTPHandler(activity, this)
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG,"setupLayout:"+savedInstanceState)
        // Next starts disabled. mTextWatcher turns it on once the phone field has non-blank text.
        requireView().btnNext.isEnabled = false
        requireView().xpPhoneNumber.etPhoneNumber.imeOptions = EditorInfo.IME_ACTION_DONE
       val activity = (requireActivity() as MainActivity).applicationContext
        // This local shadows the field. The field is assigned below even when the result is empty,
        // so an empty code is sent unless a country is picked.
        val countryPhoneCode = AppUtil.getCountryPhoneCode(activity)
        if (countryPhoneCode.isNotEmpty())
            requireView().xpPhoneNumber.setCountry(String.format(getString(R.string.common_country_code_format), countryPhoneCode))
        this.countryPhoneCode = countryPhoneCode

        requireView().xpPhoneNumber.addTextWatcher(mTextWatcher)

        requireView().xpPhoneNumber.setCountryCodeClickListener {
            (requireActivity() as MainActivity).hideKeyboard()
            sendMenuClick("select-country")
        }

        btnNext.setOnClickListener {
            val context = (requireActivity() as MainActivity).applicationContext
             // If validation fails, nothing is posted and the user stays on this page.
             if (ValidationHandler.phoneNumberValidationCheck(context, xpPhoneNumber)) {
                (requireActivity() as MainActivity).hideKeyboard()
                val data = AppNotifyData("menu-click")
                 data.setParam("id", "enter-confirmation-code")
                 data.setParam("title", getString(R.string.sign_up_enter_confirmation_code_label_enter_confirmation_code))
                 data.setParam("verificationType", VerificationType.REGIST.toString())
                 // Email and password come from the fragment's parameter and are passed on
                 // unchanged to the confirmation-code step.
                 data.setParam("emailAddress", parameter.getString("emailAddress"))
                 data.setParam("password", parameter.getString("password"))
                 data.setParam("countryPhoneCode", this.countryPhoneCode)
                 // The number is trimmed first and then passed through
                 // ValidationHandler.removeFirstZero before it is sent.
                 data.setParam("phoneNumber", ValidationHandler.removeFirstZero(xpPhoneNumber.phoneNum.trim()))
                 data.setParam("_must", "Y")
                 // Posting needs the hosting activity; without one the click does nothing.
                 if (this.activity != null)
                    (this.activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
            }
        }
    }


    private fun sendMenuClick(id: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("_must", "Y")
        if (activity != null)
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }


    companion object {

        /**
         * Shared by every instance, because it lives in the companion. Each newInstance call and
         * each onCreate overwrites it, and notifyEvent compares it with activePage.
         */
        var mNum: Int = 0
        fun newInstance(num: Int): SignUpEnterPhoneNumberFragment {
            val frag = SignUpEnterPhoneNumberFragment()
            val data = Bundle()
            data.putInt("num", num)
            mNum = num
            frag.arguments = data
            return frag
        }

    }

    // Watches the phone field and re-checks the Next button after every edit.
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Example: a field holding only spaces trims to empty and keeps Next disabled; "123"
            // enables it.
            requireView().btnNext.isEnabled = requireView().xpPhoneNumber.phoneNum.trim().isNotEmpty()
        }
        override fun afterTextChanged(s: Editable) {
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG,"@onCreate:saved="+savedInstanceState)
        super.onCreate(savedInstanceState)
        // With no arguments mNum becomes 1. With arguments that lack "num", getInt returns 0.
        mNum = if (arguments != null) (arguments?.getInt("num") ?: 0) else 1
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(layoutFragment, container, false)
        Log.v(TAG,"@onCreateView:v="+v+", saved="+savedInstanceState)
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.v(TAG,"@onActivityCreated:saved="+savedInstanceState)
        super.onActivityCreated(savedInstanceState)
        // setupLayout needs the inflated view through requireView, so it must run after
        // onCreateView.
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    override fun onStart() {
        Log.d(TAG,"onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG,"onResume()")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG,"onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG,"onDestroy()")
        (requireActivity() as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        Log.d(TAG,"notifyEvent:"+data)
        // "page-selected" also reaches the matching branch of the when below.
        if (data?.type == "page-selected")
            setActionBarOn()
        when(data?.type) {
            "country-selected"     -> {
                // Only the page now active applies the selection. Example: mNum 2 and activePage 2
                // updates the field and countryPhoneCode; activePage 3 leaves both unchanged.
                if (mNum == (requireActivity() as RasBaseFragmentActivity).activePage) {
                    countryPhoneCode = data.getString("countryCode")
                    requireView().xpPhoneNumber.setCountry(String.format(getString(R.string.common_country_code_format), countryPhoneCode))
                }
            }
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    fun updateUI() {
    }

}
