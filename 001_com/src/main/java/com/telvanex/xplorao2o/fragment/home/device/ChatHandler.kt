/*
 * Turns a selected child entry into a chat-view menu-click message that is posted to the hosting
 * activity, carrying the ward's uid, profile name and family role.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.app.Activity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class ChatHandler(private val fragment: FamilyFragment, private val activity: Activity) : Function1<XPChild, Unit> {
    override fun invoke(it: XPChild) {
        val ward = it.ward
        val uid = ward.id

        LogHelper.logVerboseConcat("ward:uid=", uid, fragment.log, fragment.TAG)
        // The activity is cast to MainActivity, so any other Activity throws ClassCastException
        // here, before the uid check below runs.
        val name = (activity as MainActivity).getUIObjectCampaignUserProfile(ward.id)
            .user.name
        fragment.log.v(fragment.TAG, "ward:name=$name")

        // An empty ward id logs an error and returns, so no message is posted.
        if (uid.isEmpty()) {
            fragment.log.e(fragment.TAG, "uid is emptyString!")
            return
        }

        // The id param names the target screen, and the message is posted with delay 0.
        val data = AppNotifyData("menu-click")
        data.setParam("id", "chat-view")
        data.setParam("_must", "Y")
        data.setParam("uid", uid)
        data.setParam("name", name)
        data.setParam("role_in_family", it.myRoleInFamily)
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }
}
