/*
 * Shows a screen for sending coins from one user to another: it shows the sender's balance, lists
 * the people who can receive, and sends the chosen amount as a GraphQL mutation. onViewCreated
 * runs setupLayout, which builds the adapter, and then startFragment, which reads the uid and isMe
 * parameters, loads the balance and fills the list. Choosing a row in the adapter marks that one
 * target as selected, and the send button runs sendNow, which checks the input and then calls
 * transferCoin. The mutation callback shows the result and asks the activity to reload user data,
 * and a later "list-object-changed" event refills the balance and targets.
 */
package com.telvanex.xplorao2o.fragment.home.common

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentSendXcoinBinding
import com.telvanex.xplorao2o.fragment.home.common.adapter.SendXCoinToWhomListAdapter
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.handler.ValidationHelper
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.xcoin.TransferCoinMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class SendXCoinFragment : RasBaseFragment()
{
    val TAG = "SendXCoinFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    lateinit var binding: FragmentSendXcoinBinding

    /**
     * The adapter gets this same list by reference in setupLayout and again through setData in
     * init, so clearing or refilling it here changes the rows shown; each entry's isSelected flag
     * marks the chosen target.
     */
    private val mTargets = ArrayList<XPUser>()

    /**
     * Comes from the "num" argument in onCreate and is not read anywhere else in this class.
     */
    var mNum: Int = 0
    private var isMe: Boolean = false
    /**
     * The sending user's id, read from the fragment parameter in startFragment; it is sent as the
     * mutation source and is left out of the target list.
     */
    private var uid: String = ""
    /**
     * Balance shown at the top and used as the upper limit in sendNow; it is refreshed in
     * startFragment and updateData.
     */
    private var ownCoins: Long = 0
    private lateinit var mAdapter: SendXCoinToWhomListAdapter

    companion object
    {
        @Suppress("unused")
        fun newInstance(num: Int): SendXCoinFragment
        {
            // The number is stored under "num" so that onCreate can read it back after the
            // fragment is created again.
            val truck = SendXCoinFragment()
            val args = Bundle()
            args.putInt("num", num)
            truck.arguments = args
            return truck
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // With arguments that lack "num", getInt gives 0; with no arguments at all the value is 1.
        // For example, newInstance(3) gives 3.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View
    {
        binding = FragmentSendXcoinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun notifyEvent(data: AppNotifyData?)
    {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        val type: String? = data?.type

        // Event types other than these two are only logged.
        if (type == "page-selected")
        {
            setActionBarOn()
        }
        else if (type == "list-object-changed")
        {
            updateData()
        }
    }

    private fun sendMenuClick(id: String)
    {
        // The message is sent only while the fragment is attached, because otherwise there is no
        // host activity to receive it.
        val msg = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null)
        {
            (activity as RasBaseFragmentActivity).postMessage(9904, msg, 0)
        }
    }

    override fun onDestroy()
    {
        // startFragment switched the soft input mode to ADJUST_PAN, so it is put back to
        // ADJUST_RESIZE here before the fragment goes away.
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        (activity as MainActivity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.onDestroy()
    }

    override fun onResume()
    {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart()
    {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop()
    {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout has to run first, because startFragment calls init, which uses mAdapter, and
        // that lateinit field is only set in setupLayout.
        setupLayout(savedInstanceState)
        startFragment()
    }

    private fun checkEmpty()
    {
        // An empty list shows the placeholder text in place of the recycler view.
        if (mTargets.size > 0)
        {
            binding.tvToWhomEmpty.visibility = View.GONE
            binding.toWhomRecyclerView.visibility = View.VISIBLE
        }
        else
        {
            binding.tvToWhomEmpty.visibility = View.VISIBLE
            binding.toWhomRecyclerView.visibility = View.GONE
        }
    }

    private fun checkEnable(): Boolean
    {
        // Gives true only when some text has been typed and at least one target is selected; with
        // no selected target it gives false whatever the amount.
        val isEnterXcoinAmount = binding.etSendXcoinAmount.text.toString().length > 0

        try
        {
            var i: Int = 0
            val size: Int = mTargets.size
            while (i < size)
            {
                val um = mTargets[i]
                if (um.isSelected)
                {
                    return isEnterXcoinAmount
                }
                i++
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        return false
    }

    private fun createToWhoAdapter(context: Context, items: ArrayList<XPUser>)
        : SendXCoinToWhomListAdapter
    {
        // The click handler clears every other flag, so at most one target is selected at a time.
        // For example, tapping position 2 of four rows leaves only index 2 selected. It also turns
        // the send button on even when no amount has been typed yet; sendNow checks for that
        // later.
        return SendXCoinToWhomListAdapter(
            context,
            items,
            { position: Int, _ ->
                // Only the tapped target stays selected
                var i: Int = 0
                mTargets.forEach { um ->
                    um.isSelected = position == i
                    i++
                }

                mAdapter.notifyDataSetChanged()
                binding.btnSendNow.isEnabled = true
            })
    }

    private fun init()
    {
        // The balance is shown with thousands separators, so 12500 is shown as "12,500".
        binding.tvBalance.text = AppUtil.getNumberWithCommas(ownCoins)

        (activity as MainActivity).user?.user?.children?.let {
            // If the activity has no children list, this whole block is skipped and the old
            // targets and empty state stay as they were.
            mTargets.clear()

            // When the screen is not for the current user, the current user is put first, so they
            // can also receive coins.
            if (!isMe)
            {
                (activity as MainActivity).me?.let {
                    mTargets.add(it)
                }
            }

            it.forEach { child ->
                if (child.ward.id != uid)
                {
                    mTargets.add(
                        XPUser(
                            JsonParser.parseString(
                                child.ward.toString()
                            ).asJsonObject
                        )
                    )
                }
            }

            mAdapter.setData(mTargets)
            mAdapter.notifyDataSetChanged()
            checkEmpty()
        }
    }

    @SuppressLint("DefaultLocale")
    private fun sendNow()
    {
        try
        {
            // The checks run in this order: empty amount, amount above the balance, then no
            // selected target. Only the first check that fails shows a message or logs, and then
            // the method stops.
            if (binding.etSendXcoinAmount.text.isEmpty())
            {
                (activity as MainActivity).displayMessage(
                    "",
                    getString(R.string.send_xcoin_label_request_enter_xcoin_amount))
                return
            }
            // The text is parsed as an Int and then widened. Input outside the Int range is
            // treated as above the balance, so the balance message below is shown.
            val amount = binding.etSendXcoinAmount.text.toString().toIntOrNull()?.toLong() ?: Long.MAX_VALUE
            // For example, with a balance of 1,000, typing 1500 shows the balance message and
            // sends nothing, while typing 1000 is allowed.
            if (amount > ownCoins)
            {
                Log.v(TAG, "entered over coins than own")
                (activity as MainActivity)
                    .displayMessage(
                        "",
                        String.format(
                            getString(R.string.xcoin_label_balance),
                            AppUtil.getNumberWithCommas(ownCoins)))
                return
            }

            // The first selected target in list order wins. If none is selected, nothing is sent
            // and the only trace is the error log.
            var targetId = ""
            var i: Int = 0
            val size: Int = mTargets.size
            while (i < size)
            {
                val um = mTargets[i]
                if (um.isSelected)
                {
                    targetId = um.id
                    break
                }
                i++
            }
            if (targetId.isEmpty())
            {
                Log.e(TAG, "dest user is emptyString!")
                return
            }

            transferCoin(targetId, amount)
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    fun prepareRequest()
    {
    }

    fun finishRequest()
    {
    }

    private fun showFailedMsg()
    {
        activity?.let {
            (it as MainActivity).runOnUiThread {
                (it as MainActivity).displayMessage(
                    "",
                    getString(R.string.xcoin_label_send_fail))
            }
        }
    }

    private fun transferCoin(dest: String, coin: Long)
    {
        // If the fragment is detached, there is no activity to supply the GraphQL handler, so
        // nothing is sent.
        if (activity == null)
            return
        (activity as MainActivity).hideKeyboard()
        prepareRequest()

        val graphQLHandler = PermissionHelper.attachActivity(activity as MainActivity)
        // The source, destination and amount are stored in an AppNotifyData and read back below
        // before the mutation is built.
        val data = AppNotifyData()
        data.setParam("src", this.uid)
        data.setParam("dest", dest)
        data.setParam("coin", coin)
        val callback = object : ApolloCall.Callback<TransferCoinMutation.Data>()
        {
            override fun onResponse(response: Response<TransferCoinMutation.Data>)
            {
                LogHelper.logVerboseBoolean("transferCoin:onResponse:hasError=", response.hasErrors(), Log, TAG)
                try
                {
                    if (response.hasErrors() == false)
                    {
                        // The response data is serialized and parsed again as JSON. The code
                        // expects a "data" object that holds a boolean "transferCoin"; if that
                        // shape is missing, an exception goes to the catch block below and the
                        // failure message is shown.
                        val jdata = JsonParser.parseString(
                            if (response.data != null)
                                response.data!!.serialize()
                            else
                                null).asJsonObject
                        val dataObj = jdata.get("data").asJsonObject
                        val isSuccess = dataObj.get("transferCoin").asBoolean
                        Log.v(TAG, "transferCoin:onResponse:data=${response.data}")
                        Log.v(TAG, "transferCoin:onResponse:json=${jdata}")
                        Log.v(TAG, "transferCoin:onResponse:json:data=${dataObj}")

                        Log.v(TAG, "GOOD JOB! transferCoin SUCCESS!")
                        // The message and the clearing of the input are posted with runOnUiThread,
                        // because this callback may not run on the main thread.
                        activity?.let {
                            (it as MainActivity).runOnUiThread {
                                val message = getString(
                                    if (isSuccess) R.string.xcoin_label_send_success
                                    else R.string.xcoin_label_send_fail)
                                (it as MainActivity).displayMessage("", message)
                                binding.etSendXcoinAmount.text.clear()
                            }
                        }
                        // The reload is asked for whether transferCoin reported true or false, so
                        // the balance is read again either way.
                        updateUI()
                    }
                    else
                    {
                        finishRequest()
                        showFailedMsg()
                        // Every GraphQL error is logged with its "code" custom attribute, and the
                        // user sees one general failure message.
                        response.errors?.forEach {
                            val code = it.customAttributes["code"]
                            val message = it.message
                            Log.e(TAG, "transferCoin:onResponse:error:code=" + code)
                            Log.e(TAG, "transferCoin:onResponse:error=" + message)
                        }
                    }
                }
                catch (e: Exception)
                {
                    finishRequest()
                    showFailedMsg()
                    e.printStackTrace()
                }
            }

            override fun onFailure(e: ApolloException)
            {
                LogHelper.logErrorConcat("readMyInfoWithCoinHistory:failure:", e.message, Log, TAG)
                finishRequest()
                showFailedMsg()

                e.printStackTrace()
            }
        }
        val hasAccessToken = graphQLHandler.hasAccessToken()
        val LOG_TAG = graphQLHandler.tag
        val LOG = graphQLHandler.log

        // Without an access token the request is dropped and only logged, so the user sees no
        // message for this case.
        if (hasAccessToken != true)
        {
            LOG.e(LOG_TAG, "transferCoin: ACCESS_TOKEN is empty string!")
            return
        }
        val src = data.getString("src")
        val _dest = data.getString("dest")
        // The amount is narrowed to Int for the mutation. Values that passed the Int parse in
        // sendNow keep their exact value.
        val _coin = data.getLong("coin").toInt()
        if (src.isEmpty())
        {
            LOG.e(LOG_TAG, "transferCoin:src is null or empty string")
            return
        }
        LOG.v(LOG_TAG, "transferCoin:src=$src")
        LOG.v(LOG_TAG, "transferCoin:dest=$_dest")
        LOG.v(LOG_TAG, "transferCoin:coin=$_coin")

        // The call is made without waiting, and its result comes back only through the callback
        // above.
        graphQLHandler.createClient(false).mutate(
            TransferCoinMutation(src, _dest, _coin)
        )
            .enqueue(callback)
    }

    private fun onSendClick(main: SendXCoinFragment, view: View)
    {
        main.sendNow()
    }

    private fun setActionBarOn(): Int
    {
        // The title comes from the app config under "pg_send_xcoin". The return value is always 0,
        // and the callers here ignore it.
        val title = mMain.config.getString("pg_send_xcoin")
        (activity as RasBaseFragmentActivity).setSideMenu(title, null)
        return 0
    }

    private fun setupLayout(savedInstanceState: Bundle?)
    {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        val appContext = (activity as MainActivity).applicationContext
        // The application context is passed to the adapter, while the layout manager below uses
        // the fragment's own context.
        mAdapter = createToWhoAdapter(appContext, mTargets)
        binding.toWhomRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.toWhomRecyclerView.adapter = mAdapter
        binding.etSendXcoinAmount.addTextChangedListener(mTextWatcher)

        // The click goes through onSendClick, which only forwards to sendNow on the same fragment.
        binding.btnSendNow.setOnClickListener { view -> onSendClick(this, view) }
    }

    fun updateUI()
    {
        (activity as MainActivity?)?.readMyInformation()
    }

    private fun startFragment()
    {
        val activity = activity as MainActivity? ?: return
        // ADJUST_PAN is set while this screen is shown, and onDestroy sets ADJUST_RESIZE again.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setActionBarOn()
        // isMe and uid have to be read before init, because init uses them to decide whether the
        // current user is added and which child to leave out.
        isMe = parameter.getBoolean("isMe")
        uid = parameter.getString("uid")

        ownCoins = activity.getUIObjectUserInfo(uid).xcoin
        init()
        updateUI()
    }

    private fun updateData()
    {
        activity?.let {
            // The balance is read on the calling thread, and only the list and view refresh in
            // init is posted to the UI thread.
            ownCoins = (it as MainActivity).getUIObjectUserInfo(uid).xcoin
            it.runOnUiThread { init() }
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher
    {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int)
        {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int)
        {
            val str = binding.etSendXcoinAmount.text.toString().trim()

            // When the trimmed text starts with a zero, as ValidationHelper.hasLeadingZero
            // reports, the field is replaced with the normalized text; setText calls this watcher
            // again on the new value.
            if (str.isNotEmpty() && ValidationHelper.hasLeadingZero(str))
            {
                binding.etSendXcoinAmount.setText(ValidationHelper.normalizePhoneNumber(str))
            }
        }

        override fun afterTextChanged(editable: Editable?)
        {
        }
    }
}
