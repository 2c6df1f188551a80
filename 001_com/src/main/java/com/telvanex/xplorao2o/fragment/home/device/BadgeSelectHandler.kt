/*
 * Passes the selected badge's rankStep and rankStepEnd to fragment.stepRankInfo when a badge is
 * selected.
 */
package com.telvanex.xplorao2o.fragment.home.device

import com.telvanex.xplorao2o.model.XPBadge

class BadgeSelectHandler(private val fragment: FamilyFragment) : Function1<XPBadge, Unit> {
	override fun invoke(badge: XPBadge) {
		fragment.stepRankInfo(badge.rankStep, badge.rankStepEnd)
	}
}
