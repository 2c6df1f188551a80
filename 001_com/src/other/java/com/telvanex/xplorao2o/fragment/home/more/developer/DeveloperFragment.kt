package com.telvanex.xplorao2o.fragment.home.more.developer

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentDeveloperBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DeveloperFragment : Hilt_DeveloperFragment() {

    lateinit var binding: FragmentDeveloperBinding
    val TAG = "DeveloperFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    @Inject
    lateinit var prefsManager: PrefsManager

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)
        data?.apply {
            // Only "page-selected" events reset the action bar.
            if (type == "page-selected") {
                setActionBarOn()
            }
        }
    }

    // Set action bar for this page
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_developer"), null
        );
        return 0
    }

    private fun startFragment() {
        setActionBarOn(); // Set action bar for this page
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeveloperBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startFragment()

        // Api modes: 0 = prod, 1 = dev, 2 = stag, 3 = stagv2, 4 = prodv2
        val checked = when (prefsManager.apiMode) {
            1 -> binding.dev
            2 ->  binding.stag
            3 -> binding.stagv2
            4 -> binding.prodv2
            else -> binding.prod
        }
        // The saved mode is checked before the listener is attached, so this initial check does
        // not write the preference again. Unknown stored values show as prod.
        binding.rgMode.check(checked.id)
        binding.rgMode.setOnCheckedChangeListener { _, i ->
            when (i) {
                binding.prod.id -> prefsManager.apiMode = 0
                binding.dev.id -> prefsManager.apiMode = 1
                binding.stag.id -> prefsManager.apiMode = 2
                binding.stagv2.id -> prefsManager.apiMode = 3
                binding.prodv2.id -> prefsManager.apiMode = 4
                else -> prefsManager.apiMode = 0
            }
        }

        // The mode is already stored on selection, so this button only offers the restart.
        binding.applyChanges.setOnClickListener {
            showAppRestartAlert()
        }

        // The saved value is set before the listener, so loading it does not write it back.
        binding.xpLocationSwitch.isChecked = prefsManager.isShowAllMyLocation
        binding.xpLocationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            prefsManager.isShowAllMyLocation = isChecked
        }

    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Release keyboard if it's popped up
        (activity as MainActivity).hideKeyboard();
        super.onDestroy()
    }

    private fun showAppRestartAlert() {
        // Context is null once the fragment is detached, and then no dialog is shown.
        if (context != null) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Alert")
            builder.setMessage(R.string.restart_app)
            builder.setPositiveButton(
                "Ok"
            ) { _, _ ->
                restartApp(requireActivity())
            }
            val alertDialog: Dialog = builder.create()
            alertDialog.show()
        }
    }

    fun restartApp(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK. This starts MainActivity in a fresh task
        // with the existing activities removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        (context as MainActivity).finish()
        // A successful exit call never returns, so each following line runs only if the one before
        // it came back. The final throw ends the method if none of them halted the process.
        Runtime.getRuntime().exit(0)
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
    }

    companion object {
        fun newInstance(): DeveloperFragment {
            return DeveloperFragment();
        }
    }
}
