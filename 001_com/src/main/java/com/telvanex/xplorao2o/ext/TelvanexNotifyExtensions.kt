package com.telvanex.xplorao2o.ext

import androidx.fragment.app.FragmentActivity
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

/**
 * Wrapper functions that post notify messages in the Telvanex application.
 */
object TelvanexNotifyExtensions {
  /**
   * Requests a direct phone call by posting a "menu-click" message to the activity.
   * @param activity activity that must extend RasBaseFragmentActivity
   * @param countryCode country code of the number to call
   * @param phoneNumber phone number to call
   */
  fun makePhoneCall(
    activity: FragmentActivity,
    countryCode: String,
    phoneNumber: String,
  ) {
    val bundle = AppNotifyData("menu-click")
    // Marks the "_must" param as "Y" alongside the "direct-phone-call" id that selects the menu
    // action.
    bundle.setParam("_must", "Y")
    bundle.setParam("id", "direct-phone-call")
    bundle.setParam("countryCode", countryCode)
    bundle.setParam("phoneNumber", phoneNumber)

    // Unchecked cast: an activity that is not a RasBaseFragmentActivity throws ClassCastException
    // here, so callers must pass one.
    // Posts message code 9904 with the bundle and a final argument of 0.
    (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, bundle, 0)
  }
}
