/*
 * Specialises BadgeListAdapter only by typing its selection callback as BadgeSelectHandler; all
 * list behaviour is inherited unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.adapter.BadgeListAdapter
import com.telvanex.xplorao2o.model.XPBadge
import java.util.ArrayList

class FamilyBadgeListAdapter(context: Context, list: ArrayList<XPBadge>, handler: BadgeSelectHandler) : BadgeListAdapter(context, list, handler ) {

}
