/*
 * Supplies the CreationExtras for a ViewModel lookup, using the given producer when there is one
 * and otherwise the host activity's default extras.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 自定义 委托类 负责从 活动 创建扩展信息。
 */
class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val thisFragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so this must only be invoked
        // while a host activity exists.
        return extrasProducer?.invoke() ?: thisFragment.requireActivity().defaultViewModelCreationExtras
    }
}
