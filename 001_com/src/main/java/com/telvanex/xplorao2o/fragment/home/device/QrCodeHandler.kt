/*
 * Opens the QR code screen for a selected child by posting a QRCodeFragment menu-click message
 * with the ward's ids, names and the watch's qrCode. An empty qrCode shows a failure message to
 * the user instead. Any exception in the whole sequence is caught and only printed.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.app.Activity
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class QrCodeHandler(private val activity: Activity, private val fragment: FamilyFragment) : Function1<XPChild, Unit> {
    override fun invoke(it: XPChild) {
        try {
            // The qrCode is read from MainActivity's watch object for the ward id before the uid
            // check, so a failure here reaches the catch even for an empty uid.
            val qrCode =
                (activity as MainActivity).getUIObjectWatch(it.ward.id).qrCode

            val uid = it.ward.id
            if (uid.isEmpty()) {
                fragment.log.e(fragment.TAG, "generateQRCode:uid is emptyString")
                return
            }

            val userId = it.ward.userId
            val name = it.ward.name
            val nickname = it.ward.campaignUserProfile.name

            // Unlike an empty uid, a missing QR code is reported to the user through
            // displayMessage with an empty title.
            if (qrCode.isEmpty()) {
                fragment.log.e(fragment.TAG, "generateQRCode: qrCode is emptyString!")
                (activity as MainActivity).displayMessage("",
                    fragment.getString(R.string.mine_label_failed_to_load_qr_code)
                )
                return
            }

            val data = AppNotifyData("menu-click")
            data.setParam("id", "QRCodeFragment")
            data.setParam("_must", "Y")
            data.setParam("uid", uid)
            data.setParam("userId", userId)
            data.setParam("name", name)
            data.setParam("nickname", nickname)
            data.setParam("qrCode", qrCode)
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        } catch (e: Exception) {
            // Exceptions are printed and then dropped, so the user sees no feedback for them.
            e.printStackTrace()
        }
    }
}
