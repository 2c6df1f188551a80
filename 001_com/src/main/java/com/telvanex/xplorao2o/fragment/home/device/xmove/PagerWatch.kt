package com.telvanex.xplorao2o.fragment.home.device.xmove

import androidx.fragment.app.Fragment

import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xpushapi.frame.RasBaseFragment

/** The watch of the pager that holds this page, by the pager's uid: what a page the system re-creates has to go on. */
fun Fragment.pagerWatch(): XPWatch =
    (activity as MainActivity).getUIObjectWatch((requireParentFragment() as RasBaseFragment).parameter.getString("uid"))
