/*
 * Wraps a plain function as a LiveData Observer that passes each changed value on. Equality and
 * hash follow the wrapped function, so adapters around the same lambda count as one observer.
 */
package com.lanvetor.promicrophone.presentation.lopper

import androidx.lifecycle.Observer

class LooperObserverAdapter(private val function: (any: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return other is LooperObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
