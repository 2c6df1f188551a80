/*
 * Lets the signed-in member change their email address once they confirm it by re-entering their
 * current password. After the activity is created, setupLayout attaches a password watcher and the
 * OK click handler, and startFragment sets the title and caches the member from MainActivity. OK
 * enables only while the password field is non-empty; on click, checkInput must pass before
 * updateMyInfo sends the GraphQL mutation. A successful reply copies the returned email into the
 * activity's user JSON, shows a message and posts a menu-click. Every failure path shows the
 * failure message instead.
 */
package com.telvanex.xplorao2o.fragment.home.more.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText
import com.telvanex.xplorao2o.handler.GQLHandler
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class EmailUpdateFragment : RasBaseFragment() {
    companion object {
        /**
         * Stores num under the "num" key of the arguments bundle, which onCreate reads back into
         * mNum.
         */
        fun newInstance(num: Int): EmailUpdateFragment {
            val f = EmailUpdateFragment()

            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args

            return f
        }
    }

    val TAG = "EmailUpdateFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    var mNum: Int = 0       // my custom argument

    // fragment layout
    private val layoutFragment = R.layout.fragment_more_email_update

    // api handler
    private var mAPI: HTTPHandler? = null

    // me
    private var me: MemberDB? = null
    /**
     * Filled by startFragment from the activity's user, falling back to blank strings when any
     * link in the chain is null; within this class they are only written and logged.
     */
    private var currentPassword = ""
    private var userId = ""
    private var userRid = ""

    // set action bar (title)
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_more_email_update"),
            null
        )

        return 0
    }

    // start fragment
    private fun startFragment(savedInstance: Bundle?) {
        // set actionbar
        setActionBarOn()

        // Builds the HTTP handler from the activity and this fragment.
        mAPI = HTTPHandler(activity, this)

        // Casts the host to MainActivity, so this fragment assumes that activity; the member
        // snapshot taken here is what checkInput compares against.
        me = (activity as MainActivity).user
        this.currentPassword = me?.localUser?.password ?: ""
        this.userId = me?.userId ?: ""
        this.userRid = me?.user?.id ?: ""

        Log.v(TAG, "startFragment:localUser=${me?.localUser}")
        Log.v(TAG, "startFragment:userId=${userId}")
        Log.v(TAG, "startFragment:userRid=${userRid}")
        // Logs only whether a password is stored, masked as four asterisks, never its value.
        Log.v(TAG, "startFragment:password=${if (currentPassword.isEmpty()) "" else "****"}")
    }

    // set up layout
    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:${savedInstanceState}")

        val v = requireView()

        // items to check
        v.findViewById<TelvanexPasswordEditText>(R.id.xpPassword).addTextWatcher(mTextWatcher)

        // buttons
        v.findViewById<TelvanexButtonRoundRed>(R.id.btnOk)
            .setOnClickListener {
                // The mutation is sent only when the typed password matches the stored one.
                if (checkInput())
                    updateMyInfo()
            }
    }

    // text watcher for validation
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {}

        // 입력이후 액션처리
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Recomputed on every keystroke: one typed character enables OK, and clearing the
            // field disables it again.
            val v = requireView()
            v.findViewById<TelvanexButtonRoundRed>(R.id.btnOk)
                .isEnabled = v.findViewById<TelvanexPasswordEditText>(R.id.xpPassword).password.length > 0
        }
    }

    // 입력한 비밀번호를 체크함
    private fun checkInput(): Boolean {
        // Reads the stored password from the cached member; if the member or its localUser is
        // null, oldPwd is null, never equals the typed string, and the check fails.
        val oldPwd = me?.localUser?.password
        var foundError = false
        var newOne = requireView().findViewById<TelvanexPasswordEditText>(R.id.xpPassword)
            .password

        // A mismatch shows the error text under the field; a match clears any earlier error, so
        // the help text always reflects the latest attempt.
        if (oldPwd != newOne) {
            foundError = true

            // 비밀번호 불일치
            requireView().findViewById<TelvanexPasswordEditText>(R.id.xpPassword)
                .helpComment = getString(R.string.alert_password_mismatch)
        } else {
            // reset
            requireView().findViewById<TelvanexPasswordEditText>(R.id.xpPassword)
                .helpComment = ""
        }

        // True only when the passwords matched.
        return foundError == false
    }

    // inform change menu to app-main
    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notification carrying the given id and _must set to "Y", then
        // posts it through the activity when one is attached.
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("_must", "Y")

        if (activity != null)
            (activity as RasBaseFragmentActivity).postMessage(
                9904,
                data,
                0
            )
    }


    fun prepareRequest() {
    }

    fun finishRequest() {
    }

    fun updateUI() {
    }

    private fun updateMyInfo() {
        if (activity == null) return

        // Captures the activity's user before the request so the success callback can patch it
        // even though it runs later.
        val mUser = (activity as MainActivity).user

        prepareRequest()

        GQLHandler.getInstance(activity as MainActivity)
            .updateMyInfo(AppNotifyData().apply {
                // Only emailAddress is sent, read from the parameter bundle.
                setParam("emailAddress", parameter.getString("emailAddress"))
            }, object :
                ApolloCall.Callback<UpdateMyInfoMutation.Data>() {
                override fun onResponse(
                    response: Response<UpdateMyInfoMutation.Data>
                ) {
                    Log.v(TAG, "updateMyInfo:onResponse:hasErrors=${response.hasErrors()}")

                    try {
                        // GraphQL-level errors count as a failed update; each error's code
                        // attribute and message are logged, and no user data changes.
                        if (response.hasErrors()) {
                            showResult(false)

                            val errors = response.errors
                            if (errors != null) {
                                for (err in errors) {
                                    val code = err.customAttributes.get("code")
                                    val msg = err.message

                                    Log.e(TAG, "updateMyInfo:onResponse:error:code=${code}")
                                    Log.e(TAG, "updateMyInfo:onResponse:error=${msg}")
                                }
                            }
                        } else {
                            val r = response.data
                            // Converts the typed response back to JSON and parses it with Gson so
                            // fields can be read by name; the serialized form wraps the payload
                            // under "data".
                            val obj: JsonObject = JsonParser
                                .parseString(
                                    r?.toJson()
                                )
                                .asJsonObject

                            Log.v(TAG, "updateMyInfo:onResponse:obj=${obj}")

                            // data
                            val data: JsonObject = obj.get("data").asJsonObject
                            Log.v(TAG, "updateMyInfo:onResponse:obj:data=${data}")

                            // A missing "data" or "updateMyInfo" key throws here and ends in the
                            // catch block as a failure.
                            val updateMyInfo = data.get("updateMyInfo").asJsonObject
                            Log.v(TAG, "updateMyInfo:onResponse:obj:updateMyInfo=${updateMyInfo}")

                            Log.v(TAG, "GOOD JOB! GET USER TOTAL INFO SUCCESS!")

                            // Patches the cached user JSON in place rather than refetching the
                            // whole member.
                            if (mUser != null) {
                                // reset 'me' object
                                val o = mUser.`object`
                                if (o != null) {
                                    val user: JsonObject = o.get("user").asJsonObject

                                    // 필요한 컬럼만 업데이트 함
                                    user.addProperty("emailAddress", updateMyInfo.get("emailAddress").asString)

                                    o.add("user", user)

                                    // update
                                    if (activity != null)
                                        (activity as MainActivity).updateUser(o)
                                }
                            }

                            // Success is shown only after the local copy has been updated.
                            showResult(true)

                            sendMenuClick("cancel-double")
                        }
                    } catch (e: Exception) {
                        // Any exception while reading or merging the reply, such as a missing key
                        // or a non-string emailAddress, is reported as a failed update.
                        showResult(false)

                        e.printStackTrace()
                    } finally {
                        // Runs on the success, error and exception paths alike.
                        finishRequest()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // Transport or parsing failures from Apollo skip onResponse entirely, so the
                    // request is closed and failure reported here.
                    finishRequest()
                    showResult(false)

                    e.printStackTrace()
                    Log.e(TAG, "updateMyInfo:failure:${e.message}")
                }
            })
    }

    private fun showResult(isSuccess: Boolean) {
        // Posts to the UI thread, so callers need not know which thread the Apollo callback runs
        // on.
        if (activity != null) {
            (activity as MainActivity).runOnUiThread(Runnable {
                // Skips the message if the fragment was detached between posting and running.
                if (!isAdded || activity == null) return@Runnable
                if (isSuccess) {
                    (activity as MainActivity).displayMessage(
                        "",
                        getString(R.string.email_update_success)
                    )
                } else {
                    (activity as MainActivity).displayMessage(
                        "",
                        getString(R.string.email_update_failed)
                    )
                }
            })
        }
    }

    // fragment override : create
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=${savedInstanceState}")

        // fragment override
        super.onCreate(savedInstanceState)

        // With arguments present, mNum is their "num" value or 0 if it is missing; without
        // arguments it becomes 1, e.g. a fragment built directly rather than via newInstance gets
        // 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    // fragment override : create view
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching; the fragment manager attaches the view to the container
        // itself.
        val v = inflater.inflate(layoutFragment, container, false)
        Log.v(TAG, "@onCreateView:v=${v}, saved=${savedInstanceState}")

        return v
    }

    // fragment override : my activity is created
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // setupLayout runs before startFragment, so the click handler exists before the member is
        // cached; clicks only read that cache after the user has typed, by which time
        // startFragment has finished.
        Log.v(TAG, "@onActivityCreated:saved=${savedInstanceState}")

        // fragment override
        super.onActivityCreated(savedInstanceState)

        // user inputs
        setupLayout(savedInstanceState)

        // fragment level operations
        startFragment(savedInstanceState)

    }

    // fragment override lifecycle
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
        // Hides the soft keyboard so it does not stay open after this screen closes.
        Log.d(TAG, "onDestroy()")
        // close keyboard on closed
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }

    // override - event notification of the activity for fragment action handling
    override fun notifyEvent(data: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:${data}")

        // When this page is selected again, the title is restored; other notification types are
        // ignored.
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }
}
