/*
 * Adapts a Kotlin function into an androidx Observer that forwards each changed value to that
 * function.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ChatObserverAdapter(private val function: (Any) -> Unit): Observer<Any>, FunctionAdapter {
    /**
     * Any Observer that is also a FunctionAdapter wrapping the same function counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
