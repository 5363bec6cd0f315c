/*
 * Presenter for the history evaluation list. It builds its own model, turns each view request into
 * a model call that returns an Observable, and hands the HTTP result back to the view through a
 * callback given to ApiObserverKt.subscribeSafely. Both request methods do nothing when the model
 * or the Observable is null, and they read the view again when the result comes in.
 */
package com.welrirel.home.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract.ProductTestModel;
import app.mvp.contract.ProductTestPresenter;
import app.mvp.contract.ProductTestView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;
import com.welrirel.home.mvp.model.HistoryResultExamListModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * 描述 ： 历史测评列表 p层
 */
public final class HistoryResultExamListPresenter extends BasePresenter<ProductTestModel, ProductTestView> implements ProductTestPresenter {
    @NotNull
    @Override
    public ProductTestModel createModel() {
        // Supplies the HistoryResultExamListModel that serves both requests below.
        return new HistoryResultExamListModel();
    }

    @Override
    public void loadProductTest(@NotNull String json) {
        ProductTestModel model = getModel();
        if (model!=null){
            Observable<HttpResult<ListProductTestLib>> ob = model.loadProductTest(json);
            if (ob!=null){
                // This is the only call in the file that passes true as the fourth argument;
                // submitRecord passes false.
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), true, new Function1<HttpResult<ListProductTestLib>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<ListProductTestLib> httpResult) {
                        // The view is fetched again here rather than captured before subscribing.
                        // A view that has become null by the time the result arrives is skipped
                        // instead of dereferenced.
                        ProductTestView view = getView();
                        if (view!=null){
                            view.showProductTest(httpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void submitRecord(int productId) {
        ProductTestModel model = getModel();
        if (model!=null){
            Observable<HttpResult<Object>> ob = model.submitRecord(productId);
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, new Function1<HttpResult<Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<Object> httpResult) {
                        ProductTestView view = getView();
                        if (view!=null){
                            view.showSubmitResult(httpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }
}
