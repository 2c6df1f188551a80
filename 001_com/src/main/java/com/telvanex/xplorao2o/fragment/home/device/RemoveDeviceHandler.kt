/*
 * Chooses the removal path for a child entry: either a confirmation popup or
 * fragment.removeClicked.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.app.Activity
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPChild

class RemoveDeviceHandler(private val activity: Activity, private val fragment: FamilyFragment) : Function1<XPChild, Unit> {
    override fun invoke(it: XPChild) {
        // When the entry's own id equals its ward id, the fragment's removeDeviceDialog is shown
        // as a bottom popup. Otherwise removeClicked runs after a log line.
        if(it.id == it.ward.id){
            if(activity!=null) {
                (activity as MainActivity).showBottomPopupDialog(true, fragment.removeDeviceDialog)
            }
        }else{
            fragment.log.v(fragment.TAG, "삭제 시나리오")
            fragment.removeClicked()
        }
    }
}
