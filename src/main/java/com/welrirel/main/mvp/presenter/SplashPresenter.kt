package com.welrirel.main.mvp.presenter

import com.welrirel.main.mvp.contract.SplashContract

/**
 * The splash screen asks nothing of the server: its presenter only holds the view.
 */
class SplashPresenter : SplashContract.Presenter {

    private var view: Any? = null

    override fun attachView(view: Any) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
}
