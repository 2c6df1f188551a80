/*
 * Sends the phone's contact list to the connected watch in two stages.
 * requestContactTransferToDevice reads normalized contacts and, when there are any, packs them
 * with the current local time into an AllPhoneContacts request. The SDK then answers through
 * onCallBack with a file path, and that file is uploaded as a common file transfer. The same
 * instance serves as both the contacts callback and the transfer listener, and its transfer hooks
 * only log.
 */
package com.vallelia.bluetooth.contactmanager

import android.content.Context
import android.util.Log
import com.vallelia.ble.BLEManager
import com.vallelia.ble.callback.AppSendAllPhoneContactsCallBack
import com.vallelia.ble.file.transfer.FileTransferConfig
import com.vallelia.ble.file.transfer.IFileTransferListener
import com.vallelia.ble.protocol.model.AllPhoneContacts
import com.reactlibrary.contactmanager.PhoneDto
import com.reactlibrary.contactmanager.TechnosContactManager
import java.util.Calendar
import java.util.Locale

class IDOContactManager(val context: Context) : AppSendAllPhoneContactsCallBack.ICallBack, IFileTransferListener {

    companion object {
        val TAG = IDOContactManager::class.java.getSimpleName()
    }

    /**
     * Nothing is sent when the normalized list is empty, so neither the callback nor a transfer
     * follows.
     */
    fun requestContactTransferToDevice() {
        val technosContactManager = TechnosContactManager()
        val contacts: List<PhoneDto> = technosContactManager.getNormalizedPhoneList(context)
        if (contacts.isNotEmpty()) {
            startSendContacts2Device(contacts)
        }
    }

    private fun startSendContacts2Device(contacts: List<PhoneDto>) {
        val phoneContacts = AllPhoneContacts()
        phoneContacts.items = contacts.map {
            val item = AllPhoneContacts.PhoneContactItem()
            item.name = it.name
            item.phone = it.telephone
            item
        }

        phoneContacts.contact_item_num = phoneContacts.items.size
        val now = Calendar.getInstance(Locale.getDefault())
        phoneContacts.year = now[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so one is added to store January as 1.
        phoneContacts.month = now[Calendar.MONTH] + 1
        phoneContacts.day = now[Calendar.DAY_OF_MONTH]
        phoneContacts.hour = now[Calendar.HOUR_OF_DAY]
        phoneContacts.minute = now[Calendar.MINUTE]
        phoneContacts.second = now[Calendar.SECOND]

        val iCallBack: AppSendAllPhoneContactsCallBack.ICallBack = this
        // Unregistering first means repeated sends leave this instance registered only once.
        BLEManager.unregisterAppSendAllPhoneContactsCallBack(iCallBack)
        BLEManager.registerAppSendAllPhoneContactsCallBack(iCallBack)
        // The callback is registered before this call so that the resulting file path reaches
        // onCallBack.
        BLEManager.setAllPhoneContacts(phoneContacts)
    }

    /**
     * A null or empty path, or a disconnected device, ends the flow with only an error log, and
     * nothing retries it.
     */
    override fun onCallBack(mlFilePath: String?) {
        if (mlFilePath.isNullOrEmpty()) {
            Log.e(TAG, "onCallBack mlFilePath is null or empty")
            return
        }
        if (BLEManager.isConnected()) {
            val fileTransferConfig = FileTransferConfig()
            fileTransferConfig.filePath = mlFilePath
            fileTransferConfig.iFileTransferListener = this
            fileTransferConfig.firmwareSpecName = ".ml"
            Log.d(TAG, "onTransferStart")
            BLEManager.startTranCommonFile(fileTransferConfig)
        } else {
            Log.e(TAG, "startTransfer device is disconnected")
        }
    }

    override fun onStart() {
       Log.d(TAG, "onTransferStart")
    }

    override fun onProgress(progress: Int) {
      Log.d(TAG, "onTransferProgress: $progress")
    }

    override fun onSuccess() {
      Log.d(TAG, "onTransferSuccess")
    }

    override fun onFailed(error: String?) {
        Log.e(TAG, "onTransferFailed: $error")
    }
}
