/*
 * Declares the splash presenter contract: a BasePresenter2 whose view type is Any.
 */
package com.welrirel.main.mvp.contract

import app.ui.base.BasePresenter2

interface SplashContract {

    interface Presenter : BasePresenter2<Any>
}
