/*
 * Shows a star-rating prompt in which each of four tap targets sends a numbered selection (1 to 4)
 * for the current user through a GraphQL mutation, then posts menu-click messages to the host
 * activity. onCreate reads the "num" argument and onCreateView inflates the binding.
 * onActivityCreated then creates the Play review manager, requests a review flow in the
 * background, wires the click handlers and sets the side menu. A star tap launches the in-app
 * review only if reviewInfo has arrived by then. The host activity is cast to both MainActivity
 * and RasBaseFragmentActivity.
 */
package com.telvanex.xplorao2o.fragment.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentReviewStarBinding
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.review.UpdateUserSelectionMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class ReviewStarFragment : RasBaseFragment() {

    val TAG = "ReviewStarFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentReviewStarBinding
    var manager: ReviewManager? = null

    /**
     * Stays null until requestReviewFlow succeeds, and a star tap made before then skips the
     * review flow.
     */
    var reviewInfo: ReviewInfo? = null

    /**
     * Posts a "menu-click" notify data with _must set to "Y" to the host under code 9904, and does
     * nothing once detached.
     */
    private fun sendMenuClick(id: String) {
        val n = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, n, 0)
        }
    }

    override fun notifyEvent(n: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", n, Log, TAG)

        if (n == null) {
            return
        }

        // Each "page-selected" event reapplies the full-screen side menu.
        if (n.type == "page-selected") {
            setActionBarOn()
        }
    }

    /**
     * Uses the configured "pg_step_rank_info" string as the menu, with fullScreen set to true, and
     * always returns 0.
     */
    private fun setActionBarOn(): Int {

        val data = AppNotifyData()
        data.setParam("fullScreen", true)

        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_step_rank_info"), data)

        return 0
    }

    override fun onActivityCreated(saved: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", saved, Log, TAG)
        super.onActivityCreated(saved)

        // manager is null without an activity, and then the review request below is skipped too.
        this.manager  = activity?.let { ReviewManagerFactory.create(it.applicationContext) }

        val request = manager?.requestReviewFlow()
        // This listener fires asynchronously, so the buttons below may be tapped while reviewInfo
        // is still null.
        request?.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                 reviewInfo = request.result
                Log.v(TAG, "Reviewflow got review info")

            } else {
                Log.v(TAG, "Reviewflow else case")
            }
        }

        setupLayout()
        startFragment()
    }

    /**
     * Both callbacks only log, so a failed update is neither retried nor shown to the user.
     */
    private fun updateUserSelection(me: XPUser, selection: Int){
        Log.v(TAG, "updateUserSelection()")
        if (activity == null)
            return
        GraphQLHandler.attachActivity(activity as MainActivity)
                    .updateUserSelection(me.id, selection, object : ApolloCall.Callback<UpdateUserSelectionMutation.Data>() {
                        override fun onFailure(e: ApolloException) {
                            e.printStackTrace()
                            LogHelper.logErrorConcat("updateUserSelection:failure:", e.message, Log, TAG)
                        }

                        override fun onResponse(response: Response<UpdateUserSelectionMutation.Data>) {
                            LogHelper.logVerboseObject("updateUserSelection:onResponse:data=", response.data, Log, TAG)
                        }
                    })


    }

    private fun setupLayout() {
        // Selection 1. The try block catches a failed cast or launch so that the tap does not
        // crash.
        binding.ivStar.setOnClickListener {
            try {
                val uData = (activity as MainActivity).me
                uData?.let {
                    updateUserSelection(uData,1)
                }

                // Start the in-app review flow once review info has been received
                reviewInfo?.let { info ->
                    val reviewFlowStep2 = manager?.launchReviewFlow(activity as MainActivity, info)
                    reviewFlowStep2?.addOnCompleteListener { _ ->
                    Log.v(TAG, "Reviewflow: addOnCompleteListener")
                    }
                }
                // Sent whether or not the review flow was launched.
                sendMenuClick("cancel")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Selection 3.
        binding.tvDontAskAgain.setOnClickListener {
            val uData = (activity as MainActivity).me
            uData?.let{
                updateUserSelection(uData,3)
            }
            sendMenuClick("cancel")
        }
        // Selection 2, which also asks the host to open review_feedback after the "cancel".
        binding.ivNoStar.setOnClickListener {
            val uData = (activity as MainActivity).me
            uData?.let{
                updateUserSelection(uData,2)
            }
            sendMenuClick("cancel")
            sendMenuClick("review_feedback")
        }
        // Selection 4.
        binding.tvRemindLater.setOnClickListener {
            val uData = (activity as MainActivity).me
            uData?.let{
                updateUserSelection(uData,4)
            }
            sendMenuClick("cancel")
        }
    }


    fun updateUI() {

    }

    fun prepareRequest() {

    }

    fun finishRequest() {


    }

    /**
     * Runs after setupLayout inside onActivityCreated, so the binding already exists.
     */
    private fun startFragment() {

        setActionBarOn()
        init()
    }

    private fun init() {


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // binding is lateinit, and setupLayout in onActivityCreated depends on this line having
        // run first.
        binding = FragmentReviewStarBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)

        // With num=5 in the arguments, mNum becomes 5. With arguments but no num, getInt gives 0.
        // With no arguments at all, mNum is 1.
        val num = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
        mNum = num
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

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }

    companion object {

        /**
         * A single value shared by every instance, so whichever newInstance or onCreate call runs
         * last sets it.
         */
        var mNum: Int = 0
        fun newInstance(num: Int): ReviewStarFragment {
            val f = ReviewStarFragment()

            val b = Bundle()
            b.putInt("num", num)
            mNum = num
            f.arguments = b

            return f
        }
    }


}
