/*
 * Ignores the tapped child and hands the fragment's whole families list to fragment.location.
 */
package com.telvanex.xplorao2o.fragment.home.device

import com.telvanex.xplorao2o.model.XPChild

class LocationHandler(private val fragment: FamilyFragment) : Function1<XPChild, Unit> {
    override fun invoke(child: XPChild) {
        fragment.location(fragment.families)
    }
}
