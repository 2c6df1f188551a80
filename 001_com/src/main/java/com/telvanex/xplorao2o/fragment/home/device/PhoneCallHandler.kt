/*
 * Stores the ward's country code and mobile number on the fragment and calls fragment.phoneCall
 * only when both are non-empty.
 */
package com.telvanex.xplorao2o.fragment.home.device

import com.telvanex.xplorao2o.model.XPChild

class PhoneCallHandler(private val fragment: FamilyFragment) : Function1<XPChild, Unit> {
    override fun invoke(it: XPChild) {
        val ward = it.ward
        val countryCode = ward.countryPhoneCode
        val phoneNumber = ward.mobilePhoneNumber

        // These are stored before the emptiness check, so empty values still overwrite an earlier
        // selection.
        fragment.selectedCountryCode = countryCode
        fragment.selectedPhoneNumber = phoneNumber

        fragment.log.v(fragment.TAG, "ward:phoneNumber=+$countryCode$phoneNumber")

        // For example, countryCode "44" with an empty number only logs.
        if (countryCode.isNotEmpty() && phoneNumber.isNotEmpty()) {
            fragment.phoneCall(countryCode, phoneNumber)
        } else {
            fragment.log.v(fragment.TAG, "no phoneNumber")
        }
    }
}
