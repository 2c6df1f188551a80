/*
 * Returns the host activity's ViewModelStore when invoked, so ViewModels obtained through it live
 * as long as the activity, not the fragment.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 自定义 委托类 用于提供一个函数，该函数返回主 activity 的 ViewModelStore。
 */
class ActivityViewModelStoreProducer(private val thisFragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = thisFragment.requireActivity().viewModelStore
}
