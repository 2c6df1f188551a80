/*
 * Posts a menu-click message that opens HeartSleepRateFragment for the currently selected child.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.app.Activity
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartSleepRateFragment
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class HeartSleepRateHandler(private val fragment: FamilyFragment, private val activity: Activity) : Function1<XPChild, Unit> {
    override fun invoke(child: XPChild) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", HeartSleepRateFragment.TAG)
        // The uid comes from fragment.families at selectedChildPosition, not from the child
        // argument, so the two must agree. The cast throws ClassCastException if that entry is not
        // an XPChild.
        data.setParam("uid", (fragment.families[fragment.selectedChildPosition] as XPChild).ward.id)
        data.setParam("_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }
}
