/*
 * Asks the user for their password and sends a delete-account mutation to the GraphQL server
 * through the injected ApolloClient. A progress wheel is shown while the request runs. The
 * response either flags a wrong password, shows the server errors, or logs out and moves on to the
 * completion screen. Navigation is done by posting "menu-click" notify data to the hosting
 * RasBaseFragmentActivity instead of running fragment transactions here. The binding is set in
 * onCreateView, so the layout setup and progress helpers must run after it.
 */
package com.telvanex.xplorao2o.fragment.home.more.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentDeleteAccountBinding
import com.telvanex.xplorao2o.fragment.device.ChooseFitnessTrackerFragment
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.myInfo.DeleteAccountMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountFragment : Hilt_DeleteAccountFragment() {

    lateinit var binding: FragmentDeleteAccountBinding

    @Inject
    lateinit var apolloClient: ApolloClient


    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()


    /**
     * Builds the notify data with the target id and a "_must" flag of "Y". If the fragment is not
     * attached, nothing is posted.
     */
    fun sendMenuClick(strID: String) {
        val n = LogHelper.createNotifyDataWithType("menu-click", "id", strID, "_must", "Y")
        val act = activity as RasBaseFragmentActivity? ?: return
        act.postMessage(9904, n, 0)
    }

    /**
     * The action bar is set up again whenever this page becomes the selected one.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        if (data?.type == "page-selected") {
            setActionBarOn()
        }
    }

    private fun deleteAccount() {
        val strPw = binding.xpPassword.password
        // An empty or null password sends no request and shows no message.
        if (strPw.isNullOrEmpty()) {
            return
        }

        // Clears any earlier wrong-password message before a new attempt.
        binding.xpPassword.helpComment = ""
        // The server receives the MD5 hash of the password, never the typed text.
        val pw = AppUtil.getMD5(strPw)
        prepareRequest()
        apolloClient.mutate(DeleteAccountMutation(pw)).enqueue(object :
            ApolloCall.Callback<DeleteAccountMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // The progress wheel is hidden before the error is shown, whichever way the
                // request ends.
                finishRequest()
                e.printStackTrace()
                (activity as MainActivity?)?.displayApolloException(e)
            }

            override fun onResponse(response: Response<DeleteAccountMutation.Data>) {
                finishRequest()

                val mainActivity = activity as MainActivity? ?: return
                mainActivity.runOnUiThread {
                    // The "E000001" error is checked before the general error branch, so it shows
                    // the inline incorrect-password text instead of a generic error.
                    val errorCode = response.errors?.find {
                        it.customAttributes["code"] == "E000001"
                    }
                    if (errorCode != null) {
                        binding.xpPassword.helpComment = getString(R.string.incorrect_current_password)
                    } else if (response.hasErrors()) {
                        ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                    } else {
                        // On success the user is logged out first, and then the host is told to
                        // show the completion screen.
                        mainActivity.logOut()
                        sendMenuClick("AccountDeleteCompleteFragment")
                    }
                }
            }
        })
    }

    private fun openNextFragment() {
        sendMenuClick(ChooseFitnessTrackerFragment.TAG)
    }

    /**
     * Always returns 0, including when the fragment has no activity.
     */
    private fun setActionBarOn(): Int {
        val act = activity as RasBaseFragmentActivity? ?: return 0
        act.setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)
        return 0
    }

    private fun setupLayout() {
        binding.btnGoBack.setOnClickListener {
            sendMenuClick("cancel")
        }

        binding.btnDelete.setOnClickListener {
            deleteAccount()
        }
    }

    fun finishRequest() {
        // Posted to the UI thread so it can be called safely from the Apollo callbacks.
        activity?.runOnUiThread {
            binding.progressWheel.isGone = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mNum lives in the companion object, so it is shared by all instances. It is set to the
        // "num" argument (0 if that key is absent) when arguments exist, and to 1 when they do
        // not.
        mNum = if (getArguments() != null) {
            getArguments()?.getInt("num") ?: 0
        } else {
            1
        }
    }

    fun updateUI() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the binding, which setupLayout needs for its click
        // listeners.
        setActionBarOn()
        setupLayout()
    }

    /**
     * Called from the delete button's click handler, which already runs on the UI thread, so no
     * posting is needed.
     */
    fun prepareRequest() {
        binding.progressWheel.isVisible = true
    }

    companion object {

        const val TAG = "DeleteAccountFragment"
        var mNum = 0

        @JvmStatic
        fun hideProgressWheel(fragment: DeleteAccountFragment) {
            fragment.binding.progressWheel.isGone = true
        }

        fun newInstance(num: Int): DeleteAccountFragment {
            val fragment = DeleteAccountFragment()
            val args = Bundle()
            args.putInt("num", num)
            // Sets the shared mNum right away, as well as storing it in the arguments for onCreate
            // to read.
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }
}
