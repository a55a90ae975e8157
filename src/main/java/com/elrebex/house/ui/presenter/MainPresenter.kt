/*
 * Declares an empty presenter typed to MainActivity through BasePresenter.
 */
package com.elrebex.house.ui.presenter

import com.elrebex.house.mvp.impl.BasePresenter
import com.elrebex.house.ui.activity.MainActivity

class MainPresenter : BasePresenter<MainActivity>() {
}
