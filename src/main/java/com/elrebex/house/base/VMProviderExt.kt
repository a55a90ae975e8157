package com.elrebex.house.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * lazyVM(Class) with the class taken from the declared type, as in `val vm: MyViewModel by lazyVM()`.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.lazyVM(): Lazy<T> = lazyVM(T::class.java)
