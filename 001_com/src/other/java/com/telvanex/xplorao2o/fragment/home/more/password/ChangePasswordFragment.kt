package com.telvanex.xplorao2o.fragment.home.more.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChangePasswordBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.RegexUtil
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoMutation
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {
    val TAG = "ChangePasswordFragment"
    lateinit var binding: FragmentChangePasswordBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    @Inject
    lateinit var cryptoPrefsManager: CryptoPrefsManager
    @Inject
    lateinit var apolloClient: ApolloClient
    @Inject
    lateinit var prefsManager: PrefsManager

    private var me: MemberDB? = null

    companion object {
        var mNum = 0

        fun newInstance(num: Int): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.eventTracking(activity as MainActivity, TAG)

        mNum = when {
            arguments != null -> arguments?.getInt("num") ?: 0
            else -> 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()

        startFragment()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")

        (activity as MainActivity).hideKeyboard()

        super.onDestroy()
    }

    private fun updateMyInfo(oldPassword: String, newPassword: String) {
        prepareRequest()

        val oldMD5 = AppUtil.getMD5(oldPassword)
        val newMD5 = AppUtil.getMD5(newPassword)

        apolloClient.mutate(UpdateMyInfoMutation(
            oldPassword = Input.optional(oldMD5),
            newPassword = Input.optional(newMD5)
        )).enqueue(object : ApolloCall.Callback<UpdateMyInfoMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                finishRequest()
                e.printStackTrace()
                val activity = this@ChangePasswordFragment.activity as MainActivity? ?: return
                activity.runOnUiThread {
                    activity.displayMessage("", getString(R.string.change_password_label_fail))
                }
            }

            override fun onResponse(response: Response<UpdateMyInfoMutation.Data>) {
                finishRequest()

                val activity = this@ChangePasswordFragment.activity as MainActivity? ?: return
                activity.runOnUiThread {
                    if (response.hasErrors()) {
                        val error = response.errors?.firstOrNull { it.customAttributes["code"] == "E000001" }
                        if (error != null) {
                            binding.xpCurrentPassword.helpComment = getString(R.string.incorrect_current_password)
                        } else {
                            val message = response.errors?.first()?.message ?: getString(R.string.change_password_label_fail)
                            activity.displayMessage("", message)
                        }
                    } else {
                        storeNewPassword(newPassword)
                        sendMenuClick("cancel")
                        sendMenuClick(PasswordChangedFragment.TAG)
                    }
                }
            }
        })
    }

    fun prepareRequest() {
        activity?.runOnUiThread { binding.progressWheel.visibility = View.VISIBLE }
    }

    fun finishRequest() {
        activity?.runOnUiThread { binding.progressWheel.visibility = View.GONE }
    }

    /***********************************************************************************************
     ******************************* fragment property management ***********************************
     ***********************************************************************************************/

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnOK.isEnabled = (binding.xpCurrentPassword.password .isNotEmpty() &&
                    binding.xpNewPassword.password .isNotEmpty() &&
                    binding.xpConfirmNewPassword.password .isNotEmpty())
            checkPassword()
            updateButton()
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun checkPassword() {
        val sNewPassword: String = binding.xpNewPassword.password

        val color_active_view = activity?.getColorStateList(R.color.status_active_view_color)
        val color_inactive_view = activity?.getColorStateList(R.color.black)

        val bSpec1 = sNewPassword.length > 7
        val bSpec2 = RegexUtil.hasLetterAndCapitalLetter(sNewPassword)
        val bSpec3 = RegexUtil.hasSpecialCharAndNumber(sNewPassword)

        binding.cbPasswordSpec1.buttonTintList = if (bSpec1) color_active_view else color_inactive_view
        binding.cbPasswordSpec2.buttonTintList = if (bSpec2) color_active_view else color_inactive_view
        binding.cbPasswordSpec3.buttonTintList = if (bSpec3) color_active_view else color_inactive_view
    }

    private fun setupLayout() {
        binding.xpCurrentPassword.addTextWatcher(mTextWatcher)
        binding.xpNewPassword.addTextWatcher(mTextWatcher)
        binding.xpConfirmNewPassword.addTextWatcher(mTextWatcher)
        checkPassword()
        updateButton()

        binding.btnOK.setOnClickListener { view ->
            if (binding.xpNewPassword.password != binding.xpConfirmNewPassword.password) {
                binding.xpConfirmNewPassword.helpComment = getString(R.string.password_not_watch)
            } else {
                binding.xpCurrentPassword.helpComment = ""

                (activity as MainActivity).hideKeyboard()

                updateMyInfo(binding.xpCurrentPassword.password, binding.xpNewPassword.password)
            }
        }
    }

    private fun startFragment() {
        setActionBarOn()

        me = (activity as MainActivity).user
    }

    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_BACK_ONLY", null)

        return 0
    }

    override fun notifyEvent(note: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", note, Log, TAG)

        when (note?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
        }
    }

    private fun updateButton() {
        val sNewPassword = binding.xpNewPassword.password

        val bSpec1 = sNewPassword.length > 7
        val bSpec2 = RegexUtil.hasLetterAndCapitalLetter(sNewPassword)
        val bSpec3 = RegexUtil.hasSpecialCharAndNumber(sNewPassword)

        binding.btnOK.isEnabled = (binding.xpNewPassword.password .isNotEmpty() &&
                binding.xpConfirmNewPassword.password .isNotEmpty() &&
                binding.xpCurrentPassword.password .isNotEmpty() &&
                bSpec1 && bSpec2 && bSpec3)
    }

    fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
        }
    }

    fun storeNewPassword(new_password: String) {
        val sRememberType = prefsManager.rememberType
        if (sRememberType == "email" || sRememberType ==  "phone") {
            cryptoPrefsManager.setPassword(new_password)
        }
    }

    fun updateUI() {}
}
