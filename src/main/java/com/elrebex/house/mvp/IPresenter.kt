package com.elrebex.house.mvp

/**
 * Presenter 接口
 */
interface IPresenter<View : IMvpView<out IPresenter<out View>>> : ILiveCycle{

    /**
     * The view's own presenter type must point back to this presenter type.
     */
    val view: View

}
