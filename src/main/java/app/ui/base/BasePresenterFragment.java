/*
 * Adds a presenter to BaseFragment: initView builds one with createPresenter and attaches this
 * fragment as its view, and onDestroyView detaches and drops it, so getPresenter returns null
 * outside that span. Messages and errors appear as toasts.
 */
package app.ui.base;

import android.view.View;

import app.click.ContextExtKt;

import java.util.HashMap;

public abstract class BasePresenterFragment<V, P extends BasePresenter2<? super V>> extends BaseFragment implements BaseView {
    public final P getPresenter() {
        return this.presenter;
    }

    public abstract P createPresenter();

    @Override
    public void showError(String message) {
        ContextExtKt.showToast(this, message);
    }

    @Override
    public void showMessage(String message) {
        ContextExtKt.showToast(this, message);
    }

    @Override
    public void initView(View view) {
        this.presenter = createPresenter();
        P presenter = this.presenter;
        if (presenter != null) {
            // The cast is unchecked, so the subclass has to implement V itself, and subclasses
            // overriding initView must call this version to get a presenter.
            presenter.attachView((V) this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        P presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
        this.presenter = null;
        clearViewCache();
    }

    public void showMessageToast(String message) {
        ContextExtKt.showToast(this, message);
    }

    public P presenter;

    @Override
    public void hideLoading() {
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.fragmentCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public HashMap fragmentCache;

    @Override
    public void showContent() {
    }
}
