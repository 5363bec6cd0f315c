/*
 * Loads, removes and adds entries of the user's collection through MineCollectionModel and reports
 * each outcome to MyCollectionView. Every request runs the same sequence. It reads the model, asks
 * it for an Observable and returns if either is null. It then subscribes through
 * ApiObserverKt.subscribeSafely, passing false as the fourth argument. Each callback resolves the
 * view through viewOf at delivery time and passes the unmodified HttpResult to one view method, so
 * any status inside the result is left to the view. Listing and cancelling take a JSON string
 * built by the caller, while adding takes a single productId.
 */
package com.welrirel.mine.mvp.presenter;

import app.mvp.contract2.MyCollectionModel;
import app.mvp.contract2.MyCollectionPresenter;
import app.mvp.contract2.MyCollectionView;

import app.net.ApiObserverKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MyCollectionBean;
import com.welrirel.mine.mvp.model.MineCollectionModel;

import io.reactivex.Observable;

/**
 * Presenter managing the user's collection list operations.
 */
public final class MineCollectionPresenter extends BasePresenter<MyCollectionModel, MyCollectionView>
        implements MyCollectionPresenter {

    @Override
    public void fetchMyCollection(String json) {
        // No model means no request and no callback to onMyCollection.
        MyCollectionModel model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<MyCollectionBean>> observable = model.fetchMyCollection(json);
        // A null Observable from the model is handled the same way as a missing model.
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<MyCollectionBean>, Unit>() {
                @Override
                public Unit invoke(HttpResult<MyCollectionBean> result) {
                    // The view is read again here rather than captured before subscribing. If the
                    // view is gone by delivery time, getView yields null and the result is
                    // skipped.
                    MyCollectionView view = viewOf(MineCollectionPresenter.this);
                    if (view != null) {
                        view.onMyCollection(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void cancelCollection(String json) {
        MyCollectionModel model = getModel();
        if (model == null) {
            return;
        }
        // The json string passes through untouched, and its shape is decided by the caller and the
        // model.
        Observable<HttpResult<Object>> observable = model.cancelCollection(json);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    MyCollectionView view = viewOf(MineCollectionPresenter.this);
                    if (view != null) {
                        view.onCollectionCancelled(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public void addCollection(int productId) {
        MyCollectionModel model = getModel();
        if (model == null) {
            return;
        }
        // The productId reaches the model as is, and the presenter does no range check on it.
        Observable<HttpResult<Object>> observable = model.addCollection(productId);
        if (observable == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false,
            new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    MyCollectionView view = viewOf(MineCollectionPresenter.this);
                    if (view != null) {
                        view.onCollectionAdded(result);
                    }
                    return Unit.INSTANCE;
                }
            });
    }

    @Override
    public MyCollectionModel createModel() {
        // Creates the MineCollectionModel behind all three requests.
        return new MineCollectionModel();
    }

    private static MyCollectionView viewOf(MineCollectionPresenter presenter) {
        return presenter.getView();
    }
}
