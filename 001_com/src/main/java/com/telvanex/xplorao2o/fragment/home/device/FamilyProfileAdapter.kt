/*
 * Binds ProfileViewPagerAdapter to this package's concrete handler classes. Each per-child action
 * (edit profile, chat, call, QR code, location, remove device, heart and sleep rate) is passed
 * through unchanged, so callbacks the base adapter invokes land in these handlers.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.app.Activity
import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.adapter.ProfileViewPagerAdapter
import com.telvanex.xplorao2o.model.XPChild
import java.util.ArrayList

class FamilyProfileAdapter(context: Context, activity: Activity, list: ArrayList<XPChild>, editProfileHandler: EditProfileHandler, chatHandler: ChatHandler, phoneCallHandler: PhoneCallHandler, qrCodeHandler: QrCodeHandler, locationHandler: LocationHandler, removeDeviceHandler: RemoveDeviceHandler, heartSleepRateHandler: HeartSleepRateHandler) : ProfileViewPagerAdapter(context, activity, list, editProfileHandler, chatHandler, phoneCallHandler, qrCodeHandler, locationHandler, removeDeviceHandler, heartSleepRateHandler ) {
}
