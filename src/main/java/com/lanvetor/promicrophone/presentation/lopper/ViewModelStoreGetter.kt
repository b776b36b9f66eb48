/*
 * Returns the ViewModelStore of an owner held in a Lazy. The Lazy is first resolved when invoke
 * runs, not at construction.
 */
package com.lanvetor.promicrophone.presentation.lopper

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
