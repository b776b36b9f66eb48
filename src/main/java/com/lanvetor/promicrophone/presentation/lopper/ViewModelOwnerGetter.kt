/*
 * A function object that calls the given owner producer each time it is invoked and returns the
 * ViewModelStoreOwner it gives.
 */
package com.lanvetor.promicrophone.presentation.lopper

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerGetter(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
