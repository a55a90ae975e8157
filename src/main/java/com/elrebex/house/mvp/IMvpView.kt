package com.elrebex.house.mvp

/**
 * MvpView 接口
 */
interface IMvpView<Presenter : IPresenter<out IMvpView<out Presenter>>> : ILiveCycle{

    /**
     * The presenter's own view type must point back to this view type.
     */
    val presenter: Presenter

}
