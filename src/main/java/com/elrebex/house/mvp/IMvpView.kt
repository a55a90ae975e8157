/*
 * Defines a view contract that exposes its paired presenter and inherits ILiveCycle.
 */
package com.elrebex.house.mvp

/**
 * MvpView 接口
 */
interface IMvpView<out Presenter : IPresenter<IMvpView<Presenter>>> : ILiveCycle{

    val presenter: Presenter

}
