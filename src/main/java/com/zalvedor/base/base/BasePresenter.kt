package com.zalvedor.base.base

import app.ui.base.BasePresenter2
import app.ui.base.DisposableView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The presenters' base: attachView keeps the view and creates the model; detachView disposes the
 * presenter's and the model's subscriptions and lets both go, so late results find no view.
 */
abstract class BasePresenter<M : DisposableView, V> : BasePresenter2<V>, DisposableView {

    var model: M? = null
        private set

    var view: V? = null
        private set

    private val disposables = CompositeDisposable()

    abstract fun createModel(): M

    override fun attachView(view: V) {
        this.view = view
        model = createModel()
    }

    override fun detachView() {
        clearDisposables()
        model?.clearDisposables()
        model = null
        view = null
    }

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
