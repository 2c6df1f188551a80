/*
 * Writes a list of contacts from JavaScript to the watch's address book. It settles the promise
 * once the watch has answered every operation. It clears the stored contacts, then sends each
 * contact that has a phone number, counting success and failure callbacks in a listener registered
 * before any command goes out. Only devices whose name contains the CONDOR_SMART1 code are
 * handled; others are rejected at once.
 */
package com.lorsalio.bluetooth.phonemanager

import com.crrepa.ble.conn.CRPBleConnection
import com.crrepa.ble.conn.bean.CRPContactInfo
import com.crrepa.ble.conn.listener.CRPContactListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableArray
import com.reactlibrary.AvailableDevices

object CRPPhoneManager {
    val TAG = this::class.java.simpleName

    @JvmStatic
    fun setAddressBook(
        crpBleConnection: CRPBleConnection,
        contactList: ReadableArray,
        deviceName: String,
        promise: Promise
    ) {
        if (!deviceName.contains(AvailableDevices.CONDOR_SMART1.code)) {
            return promise.reject("-1", "Not implemented for this device.")
        }
        val sdkContactsList: MutableList<CRPContactInfo> = mutableListOf()

        for (i in 0 until contactList.size()) {
            val contact = contactList.getMap(i)
            val contactName = contact.getString("name")

            val contactPhone = contact.getString("phoneNumber")
            // Contacts with a null or empty number are skipped. The rest keep only digits and '+',
            // so "+34 (91) 555-12" becomes "+349155512". The index i comes from the input list, so
            // skipped entries leave gaps.
            if(!contactPhone.isNullOrEmpty()) {
                val regex = Regex("[^\\d+]")
                val contactFormattedPhoneNumber = contactPhone.replace(regex, "")
                val sdkContact = CRPContactInfo(
                        i, 0, 0, 0, contactName,
                        contactFormattedPhoneNumber
                )
                sdkContactsList.add(sdkContact)
            }
        }

        crpBleConnection.setContactListener(object : CRPContactListener{
            var successCounter: Int = 0
            var failureCounter: Int = 0

            override fun onSavedSuccess(index: Int) {
                callsHandler(true)
            }

            override fun onSavedFail(index: Int) {
                callsHandler(false)
            }

            private fun callsHandler(isSuccess: Boolean) {
                if (isSuccess) {
                    successCounter += 1
                } else {
                    failureCounter += 1
                }

                // We must take into account the initial clearContact
                val totalOperations = sdkContactsList.size + 1
                // With 3 contacts, the promise settles after the 4th callback, and it rejects if
                // any of them failed.
                if ((successCounter + failureCounter).equals(totalOperations)) {
                    if (failureCounter > 0) {
                        return promise.reject("-1", "One ore more operations failed.")
                    }

                    promise.resolve(null)
                }
            }

        })

        // The listener is set above so that the callbacks from these commands are counted. The
        // clear is one of the expected operations.
        crpBleConnection.clearContact()
        for (sdkContact in sdkContactsList) {
            crpBleConnection.sendContact(sdkContact)
        }
    }
}
