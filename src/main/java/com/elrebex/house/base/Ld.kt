package com.elrebex.house.base

import androidx.lifecycle.MutableLiveData

/**
 * The LiveData the view models publish to their screens.
 */
class Ld<T> : MutableLiveData<T>()
