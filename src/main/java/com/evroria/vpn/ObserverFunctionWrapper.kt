/*
 * Observer that forwards each change to the wrapped function and exposes that function as its
 * delegate for equality and hashing.
 */
package com.evroria.vpn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Needed for converting lambdas to Observer instances. */
internal class ObserverFunctionWrapper<T : Any?>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function compare equal and hash alike, whatever wrapper
     * instance holds it.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
