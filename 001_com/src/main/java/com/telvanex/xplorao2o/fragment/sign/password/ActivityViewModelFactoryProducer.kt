/*
 * Acts as a factory-producer lambda that returns the host activity's default
 * ViewModelProvider.Factory, looked up on each invoke rather than at construction.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 自定义 委托类 用于返回主 Activity 的 ViewModelFactory。
 */
class ActivityViewModelFactoryProducer(private val thisFragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = thisFragment.requireActivity().defaultViewModelProviderFactory
}
