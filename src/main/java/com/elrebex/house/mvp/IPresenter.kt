/*
 * Defines a presenter contract that exposes its view, bound generically to its paired view type.
 */
package com.elrebex.house.mvp

/**
 * Presenter 接口
 */
interface IPresenter<out View : IMvpView<IPresenter<View>>> : ILiveCycle{

    val view: View

}
