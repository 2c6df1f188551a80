/*
 * Collects user feedback on a screen of toggleable topic buttons plus a free-text field, and sends
 * it through GraphQL mutations. onCreate stores the "num" argument in the companion-level mNum.
 * onCreateView inflates the binding. onViewCreated then wires every listener in setupLayout before
 * startFragment sets up the side menu. Each topic button adds or removes its localized label in
 * arrayList, and the submit button is enabled while that list is non-empty or the text field has
 * characters. Submit sends the composed feedback string, cancel sends a fixed selection value, and
 * both post a "menu-click" cancel message to the host activity.
 */
package com.telvanex.xplorao2o.fragment.review

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentReviewFeedbackBinding
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.review.UpdateUserFeedbackMutation
import com.telvanex.xplorao2o.queries.review.UpdateUserSelectionMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class ReviewFeedbackFragment : RasBaseFragment() {

    /**
     * Assigned only in onCreateView; any listener or watcher touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReviewFeedbackBinding
    val Log: AppLog = AppLog.getInstance()
    val TAG = "ReviewFeedbackFragment"
    val mMain: AppMain = AppMain.getInstance()

    /**
     * Holds the labels of the currently selected topics in the order they were tapped; each toggle
     * checks contains first, so a label appears at most once.
     */
    private val arrayList = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReviewFeedbackBinding.inflate(inflater, container, false)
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

        setupLayout(savedInstanceState)

        startFragment()
    }

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance; newInstance and onCreate both
         * overwrite it, and the last fragment created wins.
         */
        var mNum: Int = 0

        /**
         * Stores num both in the fragment arguments and in mNum; the argument copy is the one that
         * is read back in onCreate.
         */
        fun newInstance(num: Int): ReviewFeedbackFragment {
            val fragment = ReviewFeedbackFragment()
            val bundle = Bundle()
            bundle.putInt("num", num)
            mNum = num
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Keeps the submit button's enabled state in sync with typing, using the same rule that the
     * topic toggles apply after each tap.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // For example, with no topics selected, deleting the last character gives length
                // 0, so the button is disabled; with one topic selected, it stays enabled whatever
                // the text.
                binding.tvFeedBackSubmit.isEnabled = (arrayList.size > 0 || it.length > 0)
            }
        }
    }

    override fun notifyEvent(pData: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", pData, Log, TAG)

        val type = pData?.getType()
        // Re-applies the side-menu configuration whenever the host reports that this page became
        // selected; other event types are only logged.
        if (type == "page-selected") {
            setActionBarOn()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)

        super.onCreate(savedInstanceState)

        // With arguments present, reads "num" (0 if the key is missing); with no arguments at all,
        // falls back to 1 instead.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1

    }

    private fun init() {

    }

    /**
     * Always returns 0; the side menu title comes from the app config key and is shown with the
     * fullScreen flag set.
     */
    private fun setActionBarOn(): Int {

        val n = AppNotifyData()
        n.setParam("fullScreen", true)
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_step_rank_info"), n)

        return 0
    }


    private fun setupLayout(pSav: Bundle?) {

        Log.v(TAG, "setupLayout:" + pSav)

        // Registered before any click listener, so text changes affect the submit button as soon
        // as the view exists.
        binding.evFeedBackText.addTextChangedListener(mTextWatcher)

        binding.tvFeedBackCancel.setOnClickListener {

            // If MainActivity has no current user, no mutation is sent, but the cancel message
            // below is still posted.
            val userMe = (activity as MainActivity).me
            // Passes the fixed selection value 5; on a successful response, updateUserSelection
            // posts the cancel message a second time.
            userMe?.let { updateUserSelection(it, 5) }

            sendMenuClick("cancel")

        }

        binding.tvFeedBackSubmit.setOnClickListener {

            // Selected topics are joined with " + "; the trailing separator is dropped when no text follows
            var strData: String = ""
            for (data in arrayList) {
                strData = strData + data + " + "
            }

            // Worked example: topics A and B give "A + B + "; with empty text this becomes "A +
            // B", with text "hi" it becomes "A + B + hi".
            if (strData.isNotEmpty()) {
                if (binding.evFeedBackText.text.toString().count() == 0) {
                    // dropLast(3) removes exactly the " + " separator; this inner val shadows the
                    // outer strData only inside this branch.
                    val strData = strData.dropLast(3)

                    val userMe = (activity as MainActivity).me
                    userMe?.let { updateUserFeedback(it, strData) }
                } else {
                    val userMe = (activity as MainActivity).me
                    userMe?.let { updateUserFeedback(it, strData + binding.evFeedBackText.text) }

                }
            } else {
                val userMe = (activity as MainActivity).me
                // With no topics selected, the raw field text is sent as is.
                userMe?.let { updateUserFeedback(it, binding.evFeedBackText.text.toString()) }

            }

            // Posted right after the mutation is started, without waiting for its result;
            // updateUserFeedback's callbacks only log.
            sendMenuClick("cancel")
        }

        // Toggle pattern shared by all six topic buttons: the first tap highlights the button and
        // adds its label, and a second tap restores the disabled style and removes it.
        binding.tvLocationAccuracy.setOnClickListener {
            // Labels come from string resources, so the text sent to the server is in the device's
            // current language.
            if (!arrayList.contains(getString(R.string.location_accuracy))) {
                binding.tvLocationAccuracy.background = resources.getDrawable(R.drawable.btn_round_red_transparent_normal)
                binding.tvLocationAccuracy.setTextColor(resources.getColor(R.color.colorAccent))
                arrayList.add(getString(R.string.location_accuracy))
            } else {
                binding.tvLocationAccuracy.background = resources.getDrawable(R.drawable.btn_round_red_transparent_disabled)
                binding.tvLocationAccuracy.setTextColor(resources.getColor(R.color.black))
                arrayList.remove(getString(R.string.location_accuracy))
            }
            // Recomputes the enabled state here because toggling a topic does not fire the text
            // watcher.
            binding.tvFeedBackSubmit.isEnabled = (arrayList.size > 0 || binding.evFeedBackText.text.toString().count() > 0)

        }

        binding.tvChatFunction.setOnClickListener {
            if (!arrayList.contains(getString(R.string.chat_function))) {
                binding.tvChatFunction.background = resources.getDrawable(R.drawable.btn_round_red_transparent_normal)
                binding.tvChatFunction.setTextColor(resources.getColor(R.color.colorAccent))
                arrayList.add(getString(R.string.chat_function))
            } else {
                binding.tvChatFunction.background = resources.getDrawable(R.drawable.btn_round_red_transparent_disabled)
                binding.tvChatFunction.setTextColor(resources.getColor(R.color.black))
                arrayList.remove(getString(R.string.chat_function))
            }
            binding.tvFeedBackSubmit.isEnabled = (arrayList.size > 0 || binding.evFeedBackText.text.toString().count() > 0)

        }

        binding.tvEasyToUseApp.setOnClickListener {
            if (!arrayList.contains(getString(R.string.easy_to_use_app))) {
                binding.tvEasyToUseApp.background = resources.getDrawable(R.drawable.btn_round_red_transparent_normal)
                binding.tvEasyToUseApp.setTextColor(resources.getColor(R.color.colorAccent))
                arrayList.add(getString(R.string.easy_to_use_app))
            } else {
                binding.tvEasyToUseApp.background = resources.getDrawable(R.drawable.btn_round_red_transparent_disabled)
                binding.tvEasyToUseApp.setTextColor(resources.getColor(R.color.black))
                arrayList.remove(getString(R.string.easy_to_use_app))
            }
            binding.tvFeedBackSubmit.isEnabled = (arrayList.size > 0 || binding.evFeedBackText.text.toString().count() > 0)

        }

        binding.tvActivationProcess.setOnClickListener {
            if (!arrayList.contains(getString(R.string.activation_process))) {
                binding.tvActivationProcess.background = resources.getDrawable(R.drawable.btn_round_red_transparent_normal)
                binding.tvActivationProcess.setTextColor(resources.getColor(R.color.colorAccent))
                arrayList.add(getString(R.string.activation_process))
            } else {
                binding.tvActivationProcess.background = resources.getDrawable(R.drawable.btn_round_red_transparent_disabled)
                binding.tvActivationProcess.setTextColor(resources.getColor(R.color.black))
                arrayList.remove(getString(R.string.activation_process))
            }
            binding.tvFeedBackSubmit.isEnabled = (arrayList.size > 0 || binding.evFeedBackText.text.toString().count() > 0)

        }

        binding.tvGoplaycampaign.setOnClickListener {
            if (!arrayList.contains(getString(R.string.goplay_campaign))) {
                binding.tvGoplaycampaign.background = resources.getDrawable(R.drawable.btn_round_red_transparent_normal)
                binding.tvGoplaycampaign.setTextColor(resources.getColor(R.color.colorAccent))
                arrayList.add(getString(R.string.goplay_campaign))
            } else {
                binding.tvGoplaycampaign.background = resources.getDrawable(R.drawable.btn_round_red_transparent_disabled)
                binding.tvGoplaycampaign.setTextColor(resources.getColor(R.color.black))
                arrayList.remove(getString(R.string.goplay_campaign))
            }
            // Same enable rule as the other topics, only written with let.
            binding.tvFeedBackSubmit.let {
                it.isEnabled = (arrayList.size > 0 || binding.evFeedBackText.text.toString().count() > 0)
            }

        }

        binding.tvOther.setOnClickListener {
            if (!arrayList.contains(getString(R.string.other))) {
                binding.tvOther.background = resources.getDrawable(R.drawable.btn_round_red_transparent_normal)
                binding.tvOther.setTextColor(resources.getColor(R.color.colorAccent))
                arrayList.add(getString(R.string.other))
            } else {
                binding.tvOther.background = resources.getDrawable(R.drawable.btn_round_red_transparent_disabled)
                binding.tvOther.setTextColor(resources.getColor(R.color.black))
                arrayList.remove(getString(R.string.other))
            }
            binding.tvFeedBackSubmit.isEnabled = (arrayList.size > 0 || binding.evFeedBackText.text.toString().count() > 0)

        }

    }

    /**
     * Runs after setupLayout, so the listeners are in place before the side menu is shown.
     */
    private fun startFragment() {
        setActionBarOn()
        init()
    }

    fun prepareRequest() {

    }

    fun updateUI() {

    }

    fun finishRequest() {

    }

    private fun updateUserSelection(me: XPUser, selection: Int) {
        Log.v(TAG, "updateUserSelection()")
        // Returns early when the fragment is detached, because the request needs the MainActivity
        // instance to attach to GraphQLHandler.
        if (activity == null) {
            return
        }

        GraphQLHandler
                .attachActivity(activity as MainActivity)
                .updateUserSelection(
                        me.id,
                        selection, object : ApolloCall.Callback<UpdateUserSelectionMutation.Data>() {
                    // Failures are only logged; the user sees nothing, and the screen was already
                    // dismissed by the click handler.
                    override fun onFailure(e: ApolloException) {
                        e.printStackTrace()
                        LogHelper.logErrorConcat("updateUserSelection:failure:", e.message, Log, TAG)

                    }

                    override fun onResponse(response: Response<UpdateUserSelectionMutation.Data>) {
                        val data = response.data
                        LogHelper.logVerboseObject("updateUserSelection:onResponse:data=", data, Log, TAG)
                        // Posts the cancel message again once the server answers, even if
                        // response.data is null.
                        sendMenuClick("cancel")
                    }
                })
    }

    private fun updateUserFeedback(me: XPUser, review: String) {
        Log.v(TAG, "updateUserFeedback()")
        // Same detached-fragment guard as updateUserSelection; no request is sent when it returns.
        if (activity == null) {
            return
        }

        GraphQLHandler.attachActivity(activity as MainActivity).

                updateUserFeedback(me.id, review, object : ApolloCall.Callback<UpdateUserFeedbackMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
                LogHelper.logErrorConcat("updateUserFeedback:failure:", e.message, Log, TAG)

            }

            // Only logs the result; nothing here navigates or updates the UI.
            override fun onResponse(response: Response<UpdateUserFeedbackMutation.Data>) {
                val data = response.data
                LogHelper.logVerboseObject("updateUserFeedback:onResponse:data=", data, Log, TAG)
            }
        })
    }

    private fun sendMenuClick(id: String) {

        // Builds the notification with type "menu-click", the given id and "_must" set to "Y" for
        // the host activity to act on.
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")

        // Skips the post when detached; otherwise the host must be a RasBaseFragmentActivity or
        // the cast throws.
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }
}
