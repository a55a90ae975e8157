/*
 * Extension helpers that fetch a ViewModel scoped to the receiver's store.
 */
package com.elrebex.house.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <T : ViewModel> ViewModelStoreOwner.createViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(this).get(modelClass)
}

fun <T : ViewModel> ViewModelStoreOwner.lazyVM(modelClass: Class<T>): Lazy<T> {
    // The provider is built on first access, not when the delegate is declared.
    return lazy {
        ViewModelProvider(this).get(modelClass)
    }
}
