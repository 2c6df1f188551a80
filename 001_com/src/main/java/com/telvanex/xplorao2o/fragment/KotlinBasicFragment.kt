/*
 * A screen whose button starts LocationTrackingService, and which sets an action bar title when
 * its view is created and again on each "page-selected" notification. It also holds helpers for a
 * styled dialog, GraphQL requests and menu-click messages. The page number flows from newInstance
 * arguments into the shared companion mNum in onCreate. The layout is inflated in onCreateView and
 * wired in onViewCreated. Requests are bracketed by prepareRequest and finishRequest, which show
 * and hide the progress wheel. The coroutine scope runs on the main thread and is cancelled in
 * onDestroy.
 */
package com.telvanex.xplorao2o.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentKotlinBasicBinding
import com.telvanex.xplorao2o.databinding.LayoutCommonMessageDialogBinding
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment
import com.telvanex.xplorao2o.fragment.home.device.location.LocationTrackingService
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.UserUnitSettingsMutation
import com.telvanex.xplorao2o.queries.watch.WatchesQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class KotlinBasicFragment : Hilt_KotlinBasicFragment() {
    /**
     * Handed to LogHelper.logDebugData together with TAG when a notification arrives.
     */
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    @Inject
    lateinit var apolloClient: ApolloClient
    /**
     * Main dispatcher lets getWatches touch views directly between suspensions. After onDestroy
     * cancels it, new launches do not run.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Assigned in onCreateView, so prepareRequest and finishRequest must not run before the view
     * exists or lateinit access throws.
     */
    lateinit var binding: FragmentKotlinBasicBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments, getInt yields the stored value or 0 when "num" is absent. With no
        // Bundle, mNum becomes 1. For example, newInstance(5) gives 5, and a bare constructor
        // gives 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKotlinBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title is set once the view exists and is set again by notifyEvent on page selection.
        setActionBarOn()
        setupLayout()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        /// handle notification
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // A null data or any other type string leaves the action bar untouched.
        if ("page-selected" == data?.type) {
            setActionBarOn()
        }
    }

    /// Set Action Bar
    private fun setActionBarOn(): Int {
        // Returns 0 on both paths; a detached fragment has a null activity and skips the update.
        val ma = activity as RasBaseFragmentActivity? ?: return 0
        val params = AppNotifyData()
        params.setParam("title", getString(R.string.report_incorrect_location))
        ma.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", params)

        return 0
    }

    private fun setupLayout() {
        binding.button.setOnClickListener {
            // The host must be a MainActivity for this cast to succeed. Each tap calls
            // startService again.
            val context: Context = activity as MainActivity
            val serviceIntent = Intent(context, LocationTrackingService::class.java).putExtra("uid", "jdsfojaosdfodjsofodsajfoj")
            context.startService(serviceIntent)
        }
    }

    private fun openNextFragment() {
        sendMenuClick(ChooseFitnessTrackerFragment.TAG)
    }

    private fun showCommonDialog() {
        // Returns without building a dialog when the fragment is detached.
        val activity = activity as MainActivity? ?: return
        val viewBinding = LayoutCommonMessageDialogBinding.inflate(layoutInflater)
        val dialog = activity.setDialog(viewBinding.root)

        viewBinding.alertMessage.visibility = View.GONE
        viewBinding.alertTitle.text =
            getString(R.string.back_pop_up_message_signup_verify)
        viewBinding.alertMessage.apply {
            val spannableStringBuilder = SpannableStringBuilder()

            // bold and red first step, followed by the plain explanation
            val boldStyle = StyleSpan(Typeface.BOLD)
            // Nothing has been appended yet, so boldStart and colorStart are both 0. Both spans
            // therefore cover exactly the location_step_2 text; a 10-character string gets red
            // bold on range 0 to 10.
            val boldStart = spannableStringBuilder.length

            val myColor = ForegroundColorSpan(
                activity.getColor(R.color.red)
            )
            val colorStart = spannableStringBuilder.length
            spannableStringBuilder.append(getString(R.string.location_step_2))
            // INCLUSIVE_EXCLUSIVE keeps text appended at the end outside the span, so the space
            // and explanation added below stay plain.
            spannableStringBuilder.setSpan(
                myColor,
                colorStart,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                boldStyle,
                boldStart,
                spannableStringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // append returns the same builder, so the styled prefix and plain suffix form one
            // CharSequence.
            this.text = spannableStringBuilder.append(" ")
                .append(getString(R.string.report_incorrect_location_step_2))
        }

        viewBinding.alertOk.setOnClickListener {
            dialog.cancel()
        }
        // Cancel closes the dialog first, then posts a "cancel" menu click.
        viewBinding.alertCancel.setOnClickListener {
            dialog.cancel()
            sendMenuClick("cancel")
        }
        dialog.show()
    }

    private fun userUnitSettings() {
        val activity = activity as MainActivity? ?: return
        val mutation = UserUnitSettingsMutation(parameter.getString("uid"), 0)
        GraphQLHandler.attachActivity(activity).updateUserUnitSettings(mutation,
            object : ApolloCall.Callback<UserUnitSettingsMutation.Data>() {
                override fun onResponse(response: Response<UserUnitSettingsMutation.Data>) {
                    // The activity is read again when the response arrives; if the fragment has
                    // left it meanwhile, the response is dropped.
                    val mainActivity = this@KotlinBasicFragment.activity as MainActivity? ?: return
                    // runOnUiThread posts the message display to the main thread, whatever thread
                    // delivers the callback.
                    mainActivity.runOnUiThread {
                        if (response.hasErrors()) {
                            // Only the first error's message is shown.
                            mainActivity.displayMessage(null, response.errors?.first()?.message)
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                    // Handle a failure
                    e.printStackTrace()
                }
            })
    }

    private fun getWatches() {
        coroutineScope.launch {
            // An early return here happens before prepareRequest, so no spinner is shown.
            val activity = activity as MainActivity? ?: return@launch
            try {
                prepareRequest()
                val query = WatchesQuery()

                val call = apolloClient.query(query)
                // await suspends on the main thread without blocking it; cancelling the scope ends
                // it with CancellationException.
                val response = call.await()

                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                } else {
                    val responseData = response.data?.let { OperationDataJsonSerializer.serialize(it) }
                    val responseJson = JsonParser.parseString(responseData)
                    // Missing "data" or "safeZones" keys fall back to an empty JsonObject or
                    // JsonArray.
                    val dataObject = responseJson.asJsonObject.get("data")?.asJsonObject ?: JsonObject()
                    val dataArray = dataObject.get("safeZones")?.asJsonArray ?: JsonArray()
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation is not reported as an error; finishRequest is then
                // skipped.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }
            // Reached after a response or a handled exception, but not after cancellation or the
            // early return.
            finishRequest()
        }
    }

    private fun getWatchedList() {
        val activity = activity as MainActivity? ?: return
        val handler = GraphQLHandler.attachActivity(activity)
        val query = WatchesQuery()
        val callback = object : ApolloCall.Callback<WatchesQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // Both callbacks hide the spinner first, so it clears whatever the outcome.
                finishRequest()
                e.printStackTrace()
            }

            override fun onResponse(response: Response<WatchesQuery.Data>) {
                finishRequest()
                val mainActivity = this@KotlinBasicFragment.activity as MainActivity? ?: return
                mainActivity.runOnUiThread {
                    if (response.hasErrors()) {
                        mainActivity.displayMessage(null, response.errors?.first()?.message)
                    }
                }
            }
        }
        // When the handler is not ready, nothing is sent and neither callback runs.
        if (handler.isReady()) {
            handler.createClient(false)
                .query(query)
                .enqueue(callback)
        }
    }

    private fun sendMenuClick(id: String) {
        /// send click
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id, "_must", "Y"
        )
        val frameActivity = activity as RasBaseFragmentActivity? ?: return
        // Posts the "menu-click" data built above with message id 9904. The post is silently
        // skipped when the host is not a RasBaseFragmentActivity.
        frameActivity.postMessage(9904, data, 0)
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        // Cancelling before super.onDestroy stops any pending getWatches coroutine from touching
        // the binding afterwards.
        coroutineScope.cancel()
        super.onDestroy()
    }

    fun prepareRequest() {
        /// request submit
        binding.progressWheel.visibility = View.VISIBLE
    }

    fun finishRequest() {
        /// request submit completed
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }

    fun updateUI() {}

    companion object {
        const val TAG = "KotlinBasicFragment"
        /**
         * Shared by every instance. newInstance and each onCreate overwrite it, so it holds the
         * most recent value.
         */
        var mNum: Int = 0

        fun newInstance(num: Int): KotlinBasicFragment {
            val frag = KotlinBasicFragment()

            val args = Bundle()
            args.putInt("num", num)
            // Stored in both the companion and the arguments; onCreate later reads it back from
            // the arguments.
            mNum = num
            frag.arguments = args
            return frag
        }
    }
}
