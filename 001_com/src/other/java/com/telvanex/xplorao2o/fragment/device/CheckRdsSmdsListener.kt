package com.telvanex.xplorao2o.fragment.device

import android.content.DialogInterface
import com.qihoo.lpa.core.LpaManager
import com.qihoo.lpa.core.network.EventEntry
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * Receives the results of an SM-DS event lookup started at `time` (epoch milliseconds) and moves
 * the enrollment flow to the next screen for each outcome.
 */
class CheckRdsSmdsListener(private val smdsFragment: EnrollBLESearchDeviceFragment, private val time: Long) : LpaManager.SmdsListener {
    override fun onSmdsEvents(list: List<EventEntry>?) {
        // Pending handler messages 103 and 101 are removed first so none of them can still fire
        // once a result has arrived. Every callback here does the same.
        smdsFragment.mHandler.removeMessages(103)
        smdsFragment.mHandler.removeMessages(101)
        EnrollBLESearchDeviceFragment.logReasonCode = 4
        smdsFragment.Log.v("EnrollBLESearchDeviceFragment", "RDS:onSmdsEvents=$list${list?.size}")
        if (smdsFragment.activity != null) (smdsFragment.activity as MainActivity).setEventLog("onSmdsEvents", "", "")
        if (list!!.size > 0) {
            // Only the last event is used. With three entries the index is 2.
            val index = list.size - 1
            BleFastManager.eventEntryIndex = index
            val smdp = list[BleFastManager.eventEntryIndex].rspServerAddress
            val matchingId = list[BleFastManager.eventEntryIndex].eventId
            // Builds "LPA:1$" + address + "$" + matching id. For example, address a and id b give
            // "LPA:1$a$b".
            val lpa = "LPA:1$$smdp$$matchingId"
            // Shows the elapsed time in whole seconds with integer division, so 2500 ms shows as
            // 2.
            smdsFragment.displayToastMessage("onSmdsEvent " + lpa + "Time " + (System.currentTimeMillis() - time) / 1000)
            BleFastManager.activationCode = lpa
            BleFastManager.eventEntry = list
            LogHelper.logVerboseConcat("RDS:onSmdsEvents=", lpa, smdsFragment.Log, "EnrollBLESearchDeviceFragment")
        }
        // "cancel" is always sent before the next screen, even when the list is empty, so an empty
        // result still leads to the install screen.
        smdsFragment.sendMenuClick("cancel")
        smdsFragment.sendMenuClick("EnrollBLEInstallFragment")
    }

    override fun onSmdsNoEventsFound(str: String?) {
        smdsFragment.mHandler.removeMessages(103)
        smdsFragment.mHandler.removeMessages(101)
        EnrollBLESearchDeviceFragment.logReasonCode = 3
        if (smdsFragment.activity != null) (smdsFragment.activity as MainActivity).setEventLog("onSmdsNoEventsFound", "", "")
        LogHelper.logVerboseConcat("RDS:onSmdsNoEventsFound=", str, smdsFragment.Log, "EnrollBLESearchDeviceFragment")
        smdsFragment.displayToastMessage("onSmdsNoEventsFound " + str + "Time " + (System.currentTimeMillis() - time) / 1000)
        smdsFragment.sendMenuClick("cancel")
        smdsFragment.sendMenuClick("EnrollRequestESIMProfileFragment")
    }

    override fun onException(errCode: String?) {
        try {
            smdsFragment.mHandler.removeMessages(103)
            smdsFragment.mHandler.removeMessages(101)
            smdsFragment.Log.v("EnrollBLESearchDeviceFragment", "RDS:onException=$errCode")
            val exceptionMsg = "\n(" + smdsFragment.getString(R.string.error_code) + " : " + errCode + ")"
            if (smdsFragment.activity != null) (smdsFragment.activity as MainActivity).setEventLog("onSmdsonException", "", exceptionMsg)
            smdsFragment.displayToastMessage("onException " + exceptionMsg + "Time " + (System.currentTimeMillis() - time) / 1000)
            // The dialog is shown through runOnUiThread because this callback may arrive off the
            // UI thread.
            if (smdsFragment.activity != null) (smdsFragment.activity as MainActivity).runOnUiThread { showExceptionDialog(smdsFragment) }
        } catch (e: Exception) {
            smdsFragment.Log.v("EnrollBLESearchDeviceFragment", "RDS:onException= $e")
            // If building the message or the dialog throws, the flow skips the dialog and goes
            // straight to requesting a profile.
            if (smdsFragment.activity != null) (smdsFragment.activity as MainActivity).runOnUiThread { cancelAndRequestProfile(smdsFragment) }
        }
    }

    companion object {
        private fun showExceptionDialog(smdsFragment: EnrollBLESearchDeviceFragment) {
            smdsFragment.mHandler.removeMessages(103)
            smdsFragment.mHandler.removeMessages(101)
            val scanClickListener = DialogInterface.OnClickListener { dialog, which ->
                scanActivationCodeClick(smdsFragment, dialog, which)
            }
            val cancelClickListener = DialogInterface.OnClickListener { dialog, which ->
                cancelAllClick(smdsFragment, dialog, which)
            }
            (smdsFragment.activity as MainActivity).displayScanQRMessage("", smdsFragment.getString(R.string.rds_exception_msg), scanClickListener, cancelClickListener)
        }

        /**
         * This is the same route as when no events are found.
         */
        private fun cancelAndRequestProfile(smdsFragment: EnrollBLESearchDeviceFragment) {
            smdsFragment.sendMenuClick("cancel")
            smdsFragment.sendMenuClick("EnrollRequestESIMProfileFragment")
        }

        @Suppress("UNUSED_PARAMETER")
        private fun cancelAllClick(smdsFragment: EnrollBLESearchDeviceFragment, dialog: DialogInterface, which: Int) {
            // Scanning is stopped and any connection is closed before "cancel-all" is sent, so no
            // Bluetooth work outlives the flow.
            BleFastManager.stopScan()
            if (BleFastManager.isConnect()) BleFastManager.disConnect()
            smdsFragment.sendMenuClick("cancel-all")
            smdsFragment.Log.v("EnrollBLESearchDeviceFragment", "Cancel Button Click!")
        }

        @Suppress("UNUSED_PARAMETER")
        private fun scanActivationCodeClick(smdsFragment: EnrollBLESearchDeviceFragment, dialog: DialogInterface, which: Int) {
            smdsFragment.sendMenuClick("cancel")
            val data = AppNotifyData("menu-click")
            data.setParam("id", "EnrollRequestESIMProfileFragment")
            // Copies the enrollment parameters from the fragment into the notification, one key after another
            data.setParam(
                "bt",
                LogHelper.readEnrollSearchParam(
                    data, "qrt",
                    LogHelper.readEnrollSearchParam(
                        data, "qrc",
                        LogHelper.readEnrollSearchParam(
                            data, "qr",
                            LogHelper.readEnrollSearchParam(
                                data, "qrCode",
                                LogHelper.readEnrollSearchParam(
                                    data, "watchTypeCode",
                                    LogHelper.readEnrollSearchParam(data, "_must", "Y", smdsFragment, "watchTypeCode"),
                                    smdsFragment, "qrCode"
                                ),
                                smdsFragment, "qr"
                            ),
                            smdsFragment, "qrc"
                        ),
                        smdsFragment, "qrt"
                    ),
                    smdsFragment, "bt"
                )
            )
            // Marks the request as coming from the QR scan choice in the exception dialog.
            data.setParam("isQRScan", true)
            if (smdsFragment.activity != null) (smdsFragment.activity as RasBaseFragmentActivity?)!!.postMessage(9904, data, 0)
            smdsFragment.Log.v("EnrollBLESearchDeviceFragment", "Scan Activation code Button Click!")
        }
    }
}
