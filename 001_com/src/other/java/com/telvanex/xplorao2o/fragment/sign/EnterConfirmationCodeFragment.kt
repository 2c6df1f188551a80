/*
 * Runs a screen where the user enters a six-character verification code. On start it asks the
 * server to issue a code, shows a countdown built from the returned ttl, and mirrors a hidden
 * EditText into six TextViews, each with an underline. Pressing Next either submits a sign-up,
 * which on success logs in through issueToken, or submits a password reset, depending on the
 * "verificationType" parameter. setupLayout must run before anything touches tvCodeList or
 * vUnderLineList, because both are lateinit and are filled only there. UI changes made from the
 * Apollo callbacks are wrapped in runOnUiThread in several places.
 */
package com.telvanex.xplorao2o.fragment.sign

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.TelvanexButtonRectangleRed
import com.telvanex.xplorao2o.handler.GQLHandler
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.model.XPMultiLangText
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.sign.IssueTokenMutation
import com.telvanex.xplorao2o.queries.sign.SignUpMutation
import com.telvanex.xplorao2o.queries.utils.IssueCodeMutation
import com.telvanex.xplorao2o.queries.utils.ResetPasswordMutation
import com.telvanex.xplorao2o.type.VerificationType
import com.telvanex.xplorao2o.type.YesOrNo
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * Phone, password, email, title and verificationType come from getParameter(). The arguments
 * bundle carries only "num".
 */
class EnterConfirmationCodeFragment: RasBaseFragment() {

    private var mAPI: HTTPHandler? = null

    /**
     * Set in onCreate. It falls back to 1 only when arguments is null. A bundle without a "num"
     * key yields 0 from getInt.
     */
    var mNum: Int = 0
    val TAG: String = "SignUpEnterConfirmationCodeFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private val layoutFragment = R.layout.fragment_enter_confirmation_code

    /**
     * At most one live timer. startCountDown cancels the previous one before making a new one, and
     * stopCountDown, onDestroyView and onDestroy each cancel it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Filled in setupLayout in view order 1 to 6. Index i of this list and index i of
     * vUnderLineList are the same box, and the text watcher, the key listener and checkDone rely
     * on that pairing. Reading either list before setupLayout throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvCodeList: ArrayList<TextView>
    private lateinit var vUnderLineList: ArrayList<View>

    companion object {
        // Only "num" is put in the bundle. The values the screen displays and submits are read
        // through getParameter() instead.
        fun newInstance(num: Int): EnterConfirmationCodeFragment {

            var f = EnterConfirmationCodeFragment()
            var args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    /**
     * ttl is in milliseconds; sendIssueCode converts the server's seconds before calling. The
     * timer label is shown and the resend row hidden while the count runs.
     */
    internal fun startCountDown(ttl: Long) {

        // Cancelling first keeps a resend from leaving two timers writing to the same label.
        mCountDownTimer?.cancel()

        val tvTimer = requireView().findViewById<TextView>(R.id.tvTimer)
        if(tvTimer!=null)
            tvTimer.visibility = View.VISIBLE
        val lvResent = requireView().findViewById<LinearLayout>(R.id.lvResent)
        if(lvResent!=null)
            lvResent.visibility = View.GONE

        // The tick interval is 1000 ms, so the label changes about once a second.
        mCountDownTimer = object :
            CountDownTimer(ttl, 1*1000) {    // mili secons, ms-interval

            // When time runs out, stopCountDown swaps the timer label back for the resend row.
            override fun onFinish() {
                Log.v(TAG,"mCountDownTimer:onFinish!")
                stopCountDown()
            }
            override fun onTick(millisUntilFinished: Long) {
                // Integer division on whole seconds. For example, 125400 ms gives 125 s, which is
                // 2 minutes and 5 seconds and shows as "02:05".
                val minute = (millisUntilFinished / 1000 / 60).toInt()
                val second = (millisUntilFinished/1000%60).toInt()

                Log.v(TAG,"mCountDownTimer=$millisUntilFinished / min=$minute / sec=$second")
                // requireView() throws once the view is destroyed. onDestroyView cancels the timer
                // so ticks stop before that happens.
                val tvTimer = requireView().findViewById<TextView>(R.id.tvTimer)
                if(tvTimer!=null)
                    tvTimer.text = String.format("%02d:%02d",minute, second)

            }
        }
        mCountDownTimer!!.start()
    }

    /**
     * Hides the timer and shows the resend row. It is reached from onFinish, or directly when the
     * server returns a ttl of 0. Cancelling an already finished timer does nothing further.
     */
    internal fun stopCountDown() {

        val tvTimer = requireView().findViewById<TextView>(R.id.tvTimer)
        if(tvTimer!=null)
            tvTimer.visibility = View.GONE

        val lvResent = requireView().findViewById<LinearLayout>(R.id.lvResent)
        if(lvResent!=null)
            lvResent.visibility = View.VISIBLE

        if(mCountDownTimer!=null)
            mCountDownTimer!!.cancel()

    }

    /**
     * Applies the title from the config key "pg_enter_confirmation_code" to the host's side menu.
     * It runs at start and again on each "page-selected" event.
     */
    private fun setActionBarOn():Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_enter_confirmation_code"), null)
        return 0
    }

    /**
     * Runs after setupLayout. It fills the title and the "sent to" label from the parameters, then
     * requests a code, so every creation of this view sends a code request.
     */
    private fun startFragment(savedInstanceState: Bundle?) {
        setActionBarOn()
        mAPI = HTTPHandler(activity,this)

        val title = requireView().findViewById<TextView>(R.id.tvTitle)
        if(title!=null) title.text = getParameter().getString("title")

        val strPhoneCode = getString(R.string.common_country_code_format)
        // The country code goes through the format string, and the result is joined to the phone
        // number with a single space before being placed in the label.
        val countryPhoneCode = String.format(strPhoneCode,getParameter().getString("countryPhoneCode"))
        val phoneNumber = countryPhoneCode+" "+ getParameter().getString("phoneNumber")
        val tvConfirmCode = requireView().findViewById<TextView>(R.id.tvConfirmCode)
        if(tvConfirmCode!=null)
            tvConfirmCode.text =
                String.format(
                    getString(R.string.sign_up_enter_confirmation_code_label_sent_number),
                    phoneNumber
                )

        Log.v(TAG,"startFragment:countryPhoneCode=${getParameter().getString("countryPhoneCode")}")
        Log.v(TAG,"startFragment:phoneNumber=${getParameter().getString("phoneNumber")}")
        Log.v(TAG,"startFragment:emailAddress=${getParameter().getString("emailAddress")}")
        Log.v(TAG,"startFragment:verificationType=${getParameter().getString("verificationType")}")

        // Its response starts or stops the countdown. For a sign-up where the number is already
        // registered, it also shows a message and posts "cancel".
        sendIssueCode()
    }

    /**
     * Wires the code entry. Tapping the row, any box or any underline opens the keyboard on the
     * hidden EditText, whose text drives all six boxes.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {

        Log.v(TAG,"setupLayout:$savedInstanceState")
        val v = requireView()

        val vUnderLine1 = requireView().findViewById<View>(R.id.vUnderLine1)
        val vUnderLine2 = requireView().findViewById<View>(R.id.vUnderLine2)
        val vUnderLine3 = requireView().findViewById<View>(R.id.vUnderLine3)
        val vUnderLine4 = requireView().findViewById<View>(R.id.vUnderLine4)
        val vUnderLine5 = requireView().findViewById<View>(R.id.vUnderLine5)
        val vUnderLine6 = requireView().findViewById<View>(R.id.vUnderLine6)
        // The list order here sets which underline belongs to which box. Reordering it would
        // colour the wrong underline.
        vUnderLineList = arrayListOf(vUnderLine1,vUnderLine2,vUnderLine3,vUnderLine4,vUnderLine5,vUnderLine6)
        val tvCode1 = requireView().findViewById<TextView>(R.id.tvCode1)
        val tvCode2 = requireView().findViewById<TextView>(R.id.tvCode2)
        val tvCode3 = requireView().findViewById<TextView>(R.id.tvCode3)
        val tvCode4 = requireView().findViewById<TextView>(R.id.tvCode4)
        val tvCode5 = requireView().findViewById<TextView>(R.id.tvCode5)
        val tvCode6 = requireView().findViewById<TextView>(R.id.tvCode6)
        tvCodeList = arrayListOf(tvCode1,tvCode2,tvCode3,tvCode4,tvCode5,tvCode6)

        // Both lists are set by this point, which clearInput needs. The text watcher is not yet
        // attached, so this first clear does not run checkDone.
        clearInput()

        requireView().findViewById<LinearLayout>(R.id.lvEnterCode).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(v: View?) {
                requestEnter()
            }

        })

        val tvResend = requireView().findViewById<TextView>(R.id.tvResend)
        tvResend.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        // A resend clears the typed code, flashes the resend notice and requests a new code. The
        // response restarts the countdown from the new ttl.
        requireView().findViewById<TextView>(R.id.tvResend).setOnClickListener(object:
            View.OnClickListener{
            override fun onClick(v: View?) {
                clearInput()
                showResentNoti()
                sendIssueCode()
            }
        })

        // Next only acts for REGIST or RESET. Any other verificationType makes the click do
        // nothing. checkDone enables the button only when all six boxes hold a character.
        requireView().findViewById<TelvanexButtonRectangleRed>(R.id.btnNext).setOnClickListener(object:
            View.OnClickListener {
            override fun onClick(v: View?) {
                val verificationType = getParameter().getString("verificationType")

                if(verificationType==VerificationType.REGIST.toString()) {
                    (activity as MainActivity).hideKeyboard()

                    signUp()
                } else if(verificationType==VerificationType.RESET.toString()) {
                    (activity as MainActivity).hideKeyboard()
                    resetPassword()
                }
            }
        })
        // Attached after the first clearInput. From then on, every clear also passes through the
        // watcher and disables Next.
        requireView().findViewById<EditText>(R.id.etPinHidden).addTextChangedListener(mTextWatcher)
        requireView().findViewById<EditText>(R.id.etPinHidden).setOnKeyListener(mKeyListener)
    }

    fun updateUI() {
    }

    /**
     * Resets the boxes to empty black text and the underlines to light pink. This also undoes the
     * accent colours set by wrongVerifyCode. Each call sets a new click listener on every box and
     * underline, replacing the previous one.
     */
    private fun clearInput() {
        requireView().findViewById<EditText>(R.id.etPinHidden).setText("")
        for(tv in tvCodeList) {
            tv.text = ""
            tv.setTextColor(resources.getColor(R.color.black))
            tv.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    requestEnter()
                }
            })
        }
        for(vUnderLine in vUnderLineList) {
            vUnderLine.setBackgroundColor(resources.getColor(R.color.very_light_pink))
            vUnderLine.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    requestEnter()
                }
            })
        }
    }

    /**
     * Acts only on the key-down of the delete key, and only while the hidden field has text.
     */
    private val mKeyListener = object : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {

            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        if (requireView().findViewById<EditText>(R.id.etPinHidden).text.isNotEmpty()) {
                            // This test sits inside the non-empty check, so for non-empty text the
                            // else branch is the one that runs.
                            if (requireView().findViewById<EditText>(R.id.etPinHidden).text.toString().length == 0) {
                                requireView().findViewById<EditText>(R.id.etPinHidden).setText(
                                    requireView().findViewById<EditText>(R.id.etPinHidden).text.subSequence(
                                        0,
                                        requireView().findViewById<EditText>(R.id.etPinHidden).text.length - 1
                                    )
                                )
                            } else {
                                // Blanks the box and underline of the last filled position. For
                                // example, with "1234" entered, index 3 is cleared.
                                val textCode =
                                    requireView().findViewById<EditText>(R.id.etPinHidden).text.toString()
                                tvCodeList[textCode.length - 1].text = ""
                                vUnderLineList[textCode.length - 1].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                            }
                        }
                    }
                    else -> {
                    }
                }
            }

            // Returning false lets the EditText delete the character itself. That change then
            // reaches the text watcher, which repaints every box.
            return false
        }
    }

    /**
     * Rebuilds all six boxes from the full text on each change rather than patching one position.
     * This keeps the boxes consistent after paste, delete or setText.
     */
    private val mTextWatcher = object: TextWatcher{
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            if (s != null) {
                try {

                    // For example, "482" puts 4, 8 and 2 in the first three boxes with black
                    // underlines, and the loop below blanks the rest with pink underlines. The
                    // count is then 3, so Next stays disabled.
                    for(i in 0 until s.length) {
                        tvCodeList[i].text = s.toString()[i].toString()
                        tvCodeList[i].setTextColor(resources.getColor(R.color.black))
                        vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.black))
                    }
                    // Text longer than the list size would index past the end in the loop above.
                    // The catch logs that, and checkDone is skipped for that change.
                    for(i in s.length until tvCodeList.size) {
                        tvCodeList[i].text = ""
                        vUnderLineList[i].setBackgroundColor(resources.getColor(R.color.very_light_pink))
                    }
                    checkDone()

                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Opens the keyboard targeted at the hidden EditText. With no attached activity, nothing
     * happens.
     */
    private fun requestEnter() {

        if(activity!=null)
        (activity as MainActivity).showKeyboard(requireView().findViewById<EditText>(R.id.etPinHidden))

    }

    /**
     * Builds a "menu-click" notification with the given id, "_must" set to "Y" and the phone
     * parameters, then posts it through the host activity with 9904 and 0 as passed. With no
     * activity, nothing is posted.
     */
    internal fun sendMenuClick(menuId: String) {

        val data = AppNotifyData("menu-click")
        data.setParam("id",menuId)
        data.setParam("_must","Y")
        data.setParam("phoneNumber",getParameter().getString("phoneNumber"))
        data.setParam("countryPhoneCode",getParameter().getString("countryPhoneCode"))

        if(activity!=null)
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)

    }

    fun prepareRequest() {

    }

    fun finishRequest() {

    }

    /**
     * Signals a rejected code. It shakes the code row and turns every box and underline to the
     * accent colour. The next edit or clearInput restores the normal colours.
     */
    internal fun wrongVerifyCode() {

        if(activity!=null) (activity as MainActivity).runOnUiThread {
            // Checked again inside the posted block, because the fragment may have been detached
            // between posting and running.
            if(activity==null) return@runOnUiThread
            val shake = AnimationUtils.loadAnimation((activity as MainActivity).applicationContext, R.anim.vibration)
            // Any exception here, such as requireView() failing after the view is gone, is
            // swallowed so the callback that called this still finishes.
            try {
                val lvEnterCode = requireView().findViewById<LinearLayout>(R.id.lvEnterCode)
                if(lvEnterCode!=null) lvEnterCode.startAnimation(shake)

                for (tv in tvCodeList) {
                    tv.setTextColor(resources.getColor(R.color.colorAccent))
                }

                for (vUnderLine in vUnderLineList) {
                    vUnderLine.setBackgroundColor(resources.getColor(R.color.colorAccent))
                }
            } catch(e: Exception) {

            }
        }

    }

    /**
     * Fades the resend notice in, keeps it on screen for 1000 ms after the fade-in ends, fades it
     * out, then sets it to GONE. Both animations are loaded from the host activity's application
     * context.
     */
    private fun showResentNoti() {

        val slideInAnimation = AnimationUtils.loadAnimation(
            (activity as MainActivity).applicationContext,
            R.anim.ras_fadein)

        val slideOutAnimation = AnimationUtils.loadAnimation(
            (activity as MainActivity).applicationContext,
            R.anim.ras_fadeout)

        slideInAnimation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // The delay gives the notice its one-second display time. The try/catch covers the
                // view being destroyed during that wait.
                Handler().postDelayed(object: Runnable{
                    override fun run() {
                        try {
                            val tvResentNoti = requireView().findViewById<TextView>(R.id.tvResentNoti)
                            if(tvResentNoti!=null)
                                tvResentNoti.startAnimation(slideOutAnimation)
                        } catch(e: Exception) {

                        }
                    }
                },1000)

            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })

        slideOutAnimation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Setting GONE after the fade-out means the notice no longer takes up layout space
            // until the next resend shows it again.
            override fun onAnimationEnd(animation: Animation?) {
                try {
                    if (requireView().findViewById<TextView>(R.id.tvResentNoti) != null)
                        requireView().findViewById<TextView>(R.id.tvResentNoti).visibility = View.GONE
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationStart(animation: Animation?) {

            }
        })

        // Made visible before the fade-in starts so the animation has something to draw.
        val tvResentNoti = requireView().findViewById<TextView>(R.id.tvResentNoti)
        if(tvResentNoti!=null)
            tvResentNoti.visibility = View.VISIBLE

        val tvResentNoti2 = requireView().findViewById<TextView>(R.id.tvResentNoti)
        if(tvResentNoti2!=null)
            tvResentNoti2.startAnimation(slideInAnimation)

    }

    /**
     * Counts non-empty boxes and enables Next only when every box is filled. For example, 5 of 6
     * filled keeps the button disabled.
     */
    private fun checkDone()  {

        var count = 0
        for(tv in tvCodeList) {
            if(tv.text.length>0) {
                count++
            }
        }

        val btnNext = requireView().findViewById<TelvanexButtonRectangleRed>(R.id.btnNext)
        btnNext.isEnabled = (count==tvCodeList.size)

    }

    ///////////////////////////////////////////////
    //
    // Queries
    //
    ///////////////////////////////////////////////

    private fun checkParam(): Boolean {
        // Requires verificationType, countryPhoneCode and phoneNumber to be non-empty. password
        // and emailAddress are not checked. resetPassword and sendIssueCode call this; signUp does
        // not.
        if(getParameter().getString("verificationType").isNullOrEmpty() ||
            getParameter().getString("countryPhoneCode").isNullOrEmpty() ||
            getParameter().getString("phoneNumber").isNullOrEmpty()) return false

        return true
    }

    /**
     * Logs in after a successful sign-up; the caller passes countryPhoneCode prefixed with "+". On
     * success it hands the token result, with a localUser block added, to MainActivity.updateUser,
     * then posts "login-success" followed by "sign-up-enter-profile". Any response error, parse
     * failure or transport failure ends in wrongVerifyCode.
     */
    internal fun issueToken(countryPhoneNumber: String, phoneNumber: String, password: String, userLang: String?) {
        if(activity==null) return

        prepareRequest()

        val gqlHandler = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("countryPhoneNumber",countryPhoneNumber)
        data.setParam("phoneNumber",phoneNumber)
        data.setParam("password",password)
        data.setParam("userLang",userLang)

        gqlHandler.issueToken(data,object: ApolloCall.Callback<IssueTokenMutation.Data>(){
            override fun onResponse(response: Response<IssueTokenMutation.Data>) {
                Log.v(TAG,"issueToken:onResponse:hasErrors=" + response.hasErrors())

                try {

                    finishRequest()

                    if(!response.hasErrors()) {

                        Log.v(TAG,"issueToken:onResponse:data=" + response.data)
                        // Reads data.issueToken.user from the response's JSON form. A missing key
                        // or a non-object value throws, which the catch below turns into
                        // wrongVerifyCode.
                        val json = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val jsonData = json.get("data").asJsonObject
                        val jsonIssueToken = jsonData.get("issueToken").asJsonObject
                        val jsonUser = jsonIssueToken.get("user").asJsonObject
                        val mXPUser = XPUser(jsonUser)

                        Log.v(TAG,"issueToken:onResponse:data=" + jsonData)
                        Log.v(TAG,"issueToken:onResponse:issueToken:data=" + jsonIssueToken)
                        Log.v(TAG,"issueToken:onResponse:user:data=" + mXPUser)
                        Log.v(TAG,"issueToken:onResponse:user:data:userId=" + mXPUser.userId)
                        Log.v(TAG,"issueToken:onResponse:user:data:countryCode=" + mXPUser.countryCode)
                        Log.v(TAG,"issueToken:onResponse:user:data:phoneNumber=" + mXPUser.phoneNumber)

                        // localUser
                        val localUser = JsonObject()

                        // Added into the issueToken object so that updateUser receives the server
                        // result and these credentials together. isAutoLogin is always true here.
                        localUser.addProperty("isAutoLogin", true)
                        localUser.addProperty("countryPhoneNumber", countryPhoneNumber)
                        localUser.addProperty("phoneNumber", phoneNumber)
                        localUser.addProperty("password", password)

                        jsonIssueToken.add("localUser", localUser)

                        if(activity!=null)
                            (activity as MainActivity).updateUser(jsonIssueToken)

                        // Both messages go out in this order, one right after the other.
                        sendMenuClick("login-success")
                        sendMenuClick("sign-up-enter-profile")

                    } else {

                        // Every GraphQL error is shown as a wrong code. The error codes and
                        // messages are only logged.
                        wrongVerifyCode()

                        if (response.errors != null) {
                            for (error in response.errors!!) {
                                val code = error.customAttributes.get("code")
                                val message: String = error.message as String

                                Log.v(TAG, "issueToken:onResponse:error:code=$code")
                                Log.v(TAG, "issueToken:onResponse:error=$message")

                            }
                        }

                    }

                } catch(ex: Exception){
                    finishRequest()
                    wrongVerifyCode()
                    ex.printStackTrace()
                }

            }

            override fun onFailure(e: ApolloException) {
                e.printStackTrace()

                finishRequest()
                wrongVerifyCode()
                Log.e(TAG,"issueToken:fail:" + e.message)
            }
        })
    }

    /**
     * Submits the sign-up with the code exactly as typed, without trimming, unlike resetPassword.
     * On success it does not call finishRequest itself; it hands off to issueToken, which does.
     */
    private fun signUp() {
        if(activity==null) return

        prepareRequest()

        val gqlHandler = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("countryPhoneCode",getParameter().getString("countryPhoneCode"))
        data.setParam("phoneNumber",getParameter().getString("phoneNumber"))
        data.setParam("password",getParameter().getString("password"))
        data.setParam("confirmCode",requireView().findViewById<EditText>(R.id.etPinHidden).text.toString())
        data.setParam("emailAddress",getParameter().getString("emailAddress"))
        // The locale from MultiLangHandler is sent as userLang. It is fetched again after success
        // and passed on to issueToken.
        data.setParam("userLang",XPMultiLangText.MultiLangHandler.getLocale((activity as MainActivity).applicationContext))

        gqlHandler.signUp(data,object: ApolloCall.Callback<SignUpMutation.Data>(){

            override fun onResponse(response: Response<SignUpMutation.Data>) {
                Log.v(TAG,"signUp:onResponse:hasErrors?:$" + response.hasErrors())

                try {
                    if(!response.hasErrors()) {

                        val json = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val jsonData = json.get("data").asJsonObject
                        val jsonSignUp = jsonData.get("signUp").asJsonObject

                        Log.v(TAG,"signUp:onResponse:data=" + response.data)
                        Log.v(TAG,"signUp:onResponse:data:json=" + jsonData)
                        Log.v(TAG,"signUp:onResponse:signUp:data=" + jsonSignUp)
                        Log.v(TAG,"signUp:GOOD JOB! signUp SUCCESS!")

                        Log.v(TAG,"signUp:start to LOGIN")
                        // For example, a countryPhoneCode of "NN" becomes "+NN" before it is
                        // passed to issueToken.
                        val countryPhoneNumber = "+"+getParameter().getString("countryPhoneCode")
                        val phoneNumber = getParameter().getString("phoneNumber")
                        val password = getParameter().getString("password")
                        val userLang = XPMultiLangText.MultiLangHandler.getLocale((activity as MainActivity).applicationContext)
                        issueToken(countryPhoneNumber,phoneNumber,password,userLang)

                    } else {
                        finishRequest()
                        wrongVerifyCode()

                        if (response.errors != null) {
                            for (error in response.errors!!) {
                                val code = error.customAttributes.get("code")
                                val message: String = error.message as String

                                Log.v(TAG, "signUp:onResponse:error:code=$code")
                                Log.v(TAG, "signUp:onResponse:error=$message")

                                // Each error is checked on the UI thread. Only the code "E000026"
                                // gets handling beyond the log.
                                if(activity!=null)
                                    (activity as MainActivity).runOnUiThread {
                                        // For that code, the screen shows the registered-account
                                        // message, records the event "signUp:E000026" and calls
                                        // resetUser. Other codes stay log-only.
                                        if (code == "E000026") {
                                            if (activity != null) {
                                                (activity as MainActivity).displayMessage(
                                                    "", getString(
                                                        R.string.sign_up_enter_confirmation_code_label_sign_up_registered_account
                                                    )
                                                )

                                                (activity as MainActivity).updateEventLog("signUp:E000026", "")

                                                (activity as MainActivity).resetUser()
                                            }
                                        }
                                    }

                            }
                        }
                    }
                } catch(ex: Exception) {
                    // Covers parse failures on the success path, including a response without
                    // data.signUp, and treats them like a rejected code.
                    ex.printStackTrace()
                    finishRequest()
                    wrongVerifyCode()
                }
            }

            override fun onFailure(e: ApolloException) {
                Log.e(TAG,"signUp:failure:" + e.message)
                e.printStackTrace()

                finishRequest()
                wrongVerifyCode()
            }

        })

    }

    /**
     * Checks the parameters before submitting. The code is trimmed before sending, so typed spaces
     * around it are dropped.
     */
    private fun resetPassword() {
        if(!checkParam()) {
            Log.e(TAG,"wrong verification type or country code or phoneNumber")
            return
        }

        prepareRequest()

        if(activity==null) return
        val gqlHandler = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("countryPhoneCode",getParameter().getString("countryPhoneCode"))
        data.setParam("phoneNumber",getParameter().getString("phoneNumber"))
        data.setParam("verifyCode",requireView().findViewById<EditText>(R.id.etPinHidden).text.toString().trim())
        data.setParam("password",getParameter().getString("password"))

        gqlHandler.resetPassword(data,object: ApolloCall.Callback<ResetPasswordMutation.Data>() {
            override fun onResponse(response: Response<ResetPasswordMutation.Data>) {
                Log.v(TAG,"resetPassword:onResponse:hasErrors=" + response.hasErrors())
                try {
                    if(!response.hasErrors()) {

                        // The two flags are read as numbers, and only 1 counts as true. For
                        // example, resetSuccess 0 with alreadyRegistered 1 leads to the
                        // reset-failed message.
                        val json = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val jsonData = json.get("data").asJsonObject
                        val jsonResetPassword = jsonData.get("resetPassword").asJsonObject

                        val isAlreadyRegistered = jsonResetPassword.get("alreadyRegistered").asInt==1
                        val isResetSuccess = jsonResetPassword.get("resetSuccess").asInt==1

                        Log.v(TAG,"resetPassword:onResponse:error:isAlreadyRegistered=$isAlreadyRegistered")
                        Log.v(TAG,"resetPassword:onResponse:error:isResetSuccess=$isResetSuccess")

                        // On success, only the "password-update-complete" message is posted; the
                        // screen is left unchanged.
                        if(isResetSuccess) {
                            sendMenuClick("password-update-complete")
                        } else {

                            // wrongVerifyCode posts its own UI block, and the message below is
                            // shown in a second one.
                            activity?.let {
                                wrongVerifyCode()
                                (it as MainActivity).runOnUiThread {
                                    // alreadyRegistered picks which message is shown: reset failed
                                    // for a known user, or unregistered user otherwise.
                                    if(isAlreadyRegistered)
                                        (it as MainActivity).displayMessage("",getString(R.string.sign_up_enter_confirmation_code_label_reset_password_failed))
                                    else {
                                        (it as MainActivity).displayMessage("",getString(R.string.sign_up_enter_confirmation_code_label_reset_password_unregistered_user))
                                    }
                                }
                            }

                        }

                    } else {
                        wrongVerifyCode()

                        if (response.errors != null) {
                            for (error in response.errors!!) {
                                val code = error.customAttributes.get("code")
                                val message: String = error.message as String

                                Log.v(TAG,"resetPassword:onResponse:error:code=$code")
                                Log.v(TAG,"resetPassword:onResponse:error=$message")

                            }
                        }
                    }

                }  catch(ex: Exception) {
                    wrongVerifyCode()
                    ex.printStackTrace()
                } finally {
                    // Runs on every response path, whether it succeeds, carries errors or throws
                    // during parsing.
                    finishRequest()
                }
            }

            override fun onFailure(e: ApolloException) {

                e.printStackTrace()
                wrongVerifyCode()

            }

        })
    }

    /**
     * Requests a code at start and on each resend. The response sets the countdown and, depending
     * on the flow, may warn about the account's registration state. Only the registered flag
     * affects the UI; sent is logged only.
     */
    private fun sendIssueCode() {
        if(!checkParam()) {
            Log.e(TAG,"wrong verification type or country code or phoneNumber")
            return
        }

        if(activity==null) return

        val gqlHandler = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("verificationType",getParameter().getString("verificationType"))
        data.setParam("countryPhoneCode",getParameter().getString("countryPhoneCode"))
        data.setParam("phoneNumber",getParameter().getString("phoneNumber"))
        gqlHandler.issueCode(data,object: ApolloCall.Callback<IssueCodeMutation.Data>(){
            override fun onResponse(response: Response<IssueCodeMutation.Data>) {

                Log.v(TAG,"sendIssueCode:onResponse:hasErrors=" + response.hasErrors())
                try {
                    if(!response.hasErrors()) {
                        Log.v(TAG,"sendIssueCode:onResponse:data=" + response.data)
                        val json = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val jsonData = json.get("data").asJsonObject
                        val jsonIssueCode = jsonData.get("issueCode").asJsonObject
                        // registered and sent are strings compared with YesOrNo.YES, unlike the
                        // numeric flags in resetPassword.
                        val registered = jsonIssueCode.get("registered").asString
                        val sent = jsonIssueCode.get("sent").asString
                        val isRegistered = registered==YesOrNo.YES.toString()
                        val isSent = sent==YesOrNo.YES.toString()
                        // ttl is in seconds. For example, 180 becomes 180000 ms below, and the
                        // first tick shows about "03:00".
                        val ttl = jsonIssueCode.get("ttl").asLong

                        Log.v(TAG,"sendIssueCode:onResponse:data=$jsonData")
                        Log.v(TAG,"sendIssueCode:onResponse:issueCode:data=$jsonIssueCode")
                        Log.v(TAG,"sendIssueCode:onResponse:issueCode:registered=$registered/$isRegistered")
                        Log.v(TAG,"sendIssueCode:onResponse:issueCode:sent=$sent/$isSent")
                        Log.v(TAG,"sendIssueCode:onResponse:issueCode:ttl=$ttl")

                        activity?.let {
                            it.runOnUiThread {
                                // A ttl of exactly 0 skips the countdown and shows the resend row
                                // at once.
                                if(ttl!=0.toLong()) {
                                    startCountDown(ttl*1000)
                                } else {
                                    stopCountDown()
                                }

                                // Branches on whether this is the REGIST flow. Every other
                                // verificationType value takes the reset branch.
                                when(getParameter().getString("verificationType")==VerificationType.REGIST.toString()) {
                                    true -> {
                                        // In the sign-up flow, an already registered number shows
                                        // a message and posts "cancel". An unregistered number
                                        // just lets the user continue.
                                        when(isRegistered) {
                                            true -> {
                                                // Sign Up
                                                try {
                                                    if (activity != null)
                                                        (it as MainActivity).displayMessage(
                                                            "",
                                                            getString(
                                                                R.string.sign_up_enter_confirmation_code_label_sign_up_registered_account
                                                            )
                                                        )
                                                    // Any exception from the message or the post is
                                                    // swallowed, leaving the screen as it is.
                                                    sendMenuClick("cancel")
                                                } catch (ex: Exception) {
                                                }
                                            }
                                            else -> {
                                                Log.v(TAG, "Welcome to TELVANEX")
                                            }
                                        }
                                    }
                                    else -> {
                                        // In the reset flow, only an unregistered number gets a
                                        // message. A registered one continues silently.
                                        when(isRegistered) {
                                            false -> {
                                                // Reset password
                                                (it as MainActivity).displayMessage("",getString(R.string.sign_up_enter_confirmation_code_label_reset_password_unregistered_user))
                                            }
                                            else -> {
                                                Log.v(TAG,"registered Telvanex User for reset password")
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // Errors are only logged, so the timer and resend row keep whatever state
                        // they had before this request.
                        if (response.errors != null) {

                            for (error in response.errors!!) {
                                val code = error.customAttributes.get("code")
                                val message: String = error.message as String

                                Log.v(TAG,"sendIssueCode:onResponse:error:code=$code")
                                Log.v(TAG,"sendIssueCode:onResponse:error=$message")
                            }
                        }
                    }
                } catch(ex: Exception) {
                    ex.printStackTrace()

                    Log.e(TAG,"sendIssueCode:error=" + ex.message)
                }
            }

            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
                Log.e(TAG,"sendIssueCode:failure:" + e.message)
            }
        })
    }

    ///////////////////////////////////////////////////////////
    //    Notify events
    ///////////////////////////////////////////////////////////

    override fun notifyEvent(data: AppNotifyData?) {
        // Only "page-selected" is handled, by reapplying the side-menu title. Other types and a
        // null data fall through and are ignored.
        Log.d(TAG, "notifyEvent:" + data)

        when(data?.getType()) {

            "page-selected" -> {
                // update Title & Actionbar
                setActionBarOn()
            }

            else -> {

            }
        }

    }

    ///////////////////////////////////////////////////////////
    //    Notify events - endof
    ///////////////////////////////////////////////////////////


    ///////////////////////////////////////////////////////////
    //    Fragment Life Cycle
    ///////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG,"@onCreate:saved=" + savedInstanceState);
        super.onCreate(savedInstanceState)
        // The default of 1 applies only when arguments is null.
        mNum = arguments?.getInt("num") ?: 1

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are inflated here, but all lookups and listeners are set in onActivityCreated,
        // once the view exists.
        val v = inflater.inflate(layoutFragment, container, false)

        Log.v(TAG,"@onCreateView:v=$v, saved=$savedInstanceState");
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.v(TAG,"@onActivityCreated:saved=" + savedInstanceState);
        super.onActivityCreated(savedInstanceState)

        // setupLayout must run before startFragment. It creates the box lists that later code,
        // including clearInput and the text watcher, depends on.
        setupLayout(savedInstanceState)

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

    override fun onDestroyView() {
        // Stops ticks before the view goes away, since onTick calls requireView().
        mCountDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Hides the keyboard and cancels the timer once more. A second cancel of an already
        // cancelled CountDownTimer has no effect.
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()

        mCountDownTimer?.cancel()
        super.onDestroy()
    }
    ///////////////////////////////////////////////////////////
    //    Fragment Life Cycle - endof
    ///////////////////////////////////////////////////////////

}
