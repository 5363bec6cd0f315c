package com.welrirel.mine.mvp.model

import app.api.ApiService
import app.api2.RetrofitClient
import app.ui.base.DisposableView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** The models' base: the API and the subscriptions the presenter hands over, disposed together. */
abstract class BaseModel : DisposableView {
    private val disposables = CompositeDisposable()

    protected val service: ApiService get() = RetrofitClient.INSTANCE.service

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
