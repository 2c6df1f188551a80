/*
 * Lets the user replace the account email address. The screen shows the current address from
 * MainActivity's user, and the OK button is enabled only while all three fields hold text. When OK
 * is pressed, the new address is checked for format, for a match with the repeat field, and for a
 * change from the stored address. If it passes, a "menu-click" notification carrying the new
 * address goes to the host activity. Setup runs in a fixed order: onCreate reads the argument,
 * onCreateView inflates the layout, and onActivityCreated wires the listeners and then fills the
 * title and the fields. prevEmailAddress is the shared state: updateUI writes it, and both the
 * click handler and validation compare against it.
 */
package com.telvanex.xplorao2o.fragment.home.more.email

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed
import com.telvanex.xplorao2o.custom.TelvanexEditText
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.handler.ValidationHandler
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EmailInfoFragment : RasBaseFragment() {
    val TAG: String = "EmailInfoFragment"
    val Log = AppLog.getInstance()
    val mMain = AppMain.getInstance()
    /**
     * Set from the "num" argument in onCreate; it falls back to 1 when no arguments were supplied.
     */
    var mNum: Int = 0
    private val layoutFragment = R.layout.fragment_more_email_info
    private var me: MemberDB? = null
    private var mAPI: HTTPHandler? = null

    // 기존 이메일
    private var prevEmailAddress: String = ""


    //-----------------------------------------------------------

    companion object {
        fun newInstance(num: Int): EmailInfoFragment {
            return EmailInfoFragment().apply {
                // The value is stored in arguments instead of a field, so onCreate can read it
                // back after the fragment is recreated.
                arguments = Bundle().apply {
                    putInt("num", num)
                }
            }
        }
    }

    //-----------------------------------------------------------

    fun prepareRequest() {
        // requireView throws if no view exists, so call this pair only while the layout is
        // inflated.
        val progressWheel = requireView().findViewById<ProgressBar>(R.id.progress_wheel)
        progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        val progressWheel = requireView().findViewById<ProgressBar>(R.id.progress_wheel)
        progressWheel.visibility = View.GONE
    }

    fun updateUI() {
        // A null user or a null address gives an empty string for both the snapshot and the
        // displayed field, so the two stay in step.
        me = (activity as MainActivity).user

        prevEmailAddress = me?.user?.emailAddress ?: ""

        val xpCurrentEmail = requireView().findViewById<TelvanexEditText>(R.id.xpCurrentEmail)
        xpCurrentEmail.text = me?.user?.emailAddress ?: ""
    }

    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_more_email_info"),
            null
        )
        // The return value is always 0 and no caller here reads it.
        return 0
    }

    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()

        mAPI = HTTPHandler(activity as Activity?, this)

        updateUI()
    }

    /** 레이아웃 구성
     *
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        requireView()

        // The same watcher is on all three fields, so editing any of them re-evaluates the OK
        // button.
        requireView().findViewById<TelvanexEditText>(R.id.xpCurrentEmail).addTextWatcher(mTextWatcher)
        requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).addTextWatcher(mTextWatcher)
        requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).addTextWatcher(mTextWatcher)

        requireView().findViewById<TelvanexButtonRoundRed>(R.id.btnOk).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (!validateEmailFields()) {
                    return
                }

                // 이메일 주소가 변경되었으면 보내고, 같으면 안내창 보여주기
                if (prevEmailAddress != requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).text) {
                    // 다른 경우(변경), 키보드 떼고 보내기
                    (activity as MainActivity).hideKeyboard()
                    // sendMenuClick reads the new address straight from the field, so nothing is
                    // copied before the keyboard is hidden.
                    sendMenuClick("more_email_update")
                } else {
                    // 같은 경우, 안내 보여주기.
                    if (activity != null) {
                        (activity as MainActivity).displayMessage(
                            "",
                            getString(R.string.email_info_alert_same_as_before)
                        )
                    }
                }

            }
        })
    }

    //-----------------------------------------
    // Validation check
    //-----------------------------------------

    private fun validateEmailFields(): Boolean {
        // The checks run in order and stop at the first failure, with the message shown under the
        // field concerned. They are: format of the new address, format of the repeat, a trimmed
        // match between the two, and a difference from the stored address. Old help text is
        // cleared first so that only the current failure shows.
        var test = false

        // reset
        requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).helpComment = ""
        requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).helpComment = ""

        // Email
        test = ValidationHandler.emailValidationCheck((requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).text).trim())
        if (!test) {
            requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).helpComment = activity?.getString(R.string.alert_email_format)!!
            return false
        }

        test = ValidationHandler.emailValidationCheck((requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).text).trim())
        if (!test) {
            requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).helpComment = activity?.getString(R.string.alert_email_format)!!
            return false
        }

        val email = (requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).text).trim()
        val emailAgain = (requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).text).trim()
        if (email != emailAgain) {
            requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).helpComment = activity?.getString(R.string.alert_email_format_mismatch)!!
            requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).helpComment = activity?.getString(R.string.alert_email_format_mismatch)!!
            return false
        }

        if (prevEmailAddress.trim() == (requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).text).trim()) {
            (activity as MainActivity).displayMessage("", getString(R.string.email_info_alert_same_as_before))
            return false
        }

        return true
    }


    private fun sendMenuClick(menuId: String) {
        // The new address is sent trimmed, and "_must" is set to "Y". The message is posted with a
        // 0 delay, and only while an activity is attached.
        val param = AppNotifyData("menu-click")
        param.setParam("id", menuId)
        param.setParam(
            "emailAddress",
            requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).text.trim()
        )
        param.setParam("_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, param, 0)
        }
    }

    //-----------------------------------------------------------
    // Base Android Functions
    //-----------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(layoutFragment, container, false)
        Log.v(TAG, "@onCreateView:v=$v, saved=$savedInstanceState")

        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onActivityCreated:saved=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)

        // Listeners are wired before startFragment fills the fields, and both run after the view
        // exists, because each one calls requireView.
        setupLayout(savedInstanceState)

        // 각각 페이지에 따라 초기 설정 한다.
        startFragment(savedInstanceState)
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    //-----------------------------------------------------------
    // Base Message
    //-----------------------------------------------------------

    override fun notifyEvent(data: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:$data")
        // On page selection the title is applied again and the current address is re-read, so the
        // snapshot follows the latest user data.
        if (data?.type == "page-selected") {
            setActionBarOn()
            updateUI()
        }
    }

    //-----------------------------------------------------------
    // TextWatcher
    //-----------------------------------------------------------
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Only emptiness is checked here, so whitespace-only input enables the button;
            // trimming and format checks wait for validateEmailFields.
            requireView().findViewById<TelvanexButtonRoundRed>(R.id.btnOk).isEnabled =
                requireView().findViewById<TelvanexEditText>(R.id.xpCurrentEmail).text.isNotEmpty()
                        && requireView().findViewById<TelvanexEditText>(R.id.xpNewEmail).text.isNotEmpty()
                        && requireView().findViewById<TelvanexEditText>(R.id.xpNewAgainEmail).text.isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }
}
