/*
 * Presenter for the test-paper library. requestTestLibProducts fetches products for a JSON query
 * string, and requestCollect submits a collect action for one product id, each through the
 * TestpaperlibraryModel created in createModel. Both follow the same shape: null-check the model
 * and its Observable, subscribe with ApiObserverKt.subscribeSafely passing false as the fourth
 * argument, then forward the whole HttpResult to the view if it is still there.
 */
package com.zalvedor.evaluation.testpaperlibrary.mvp.presenter;

import app.net.ApiObserverKt;
import testpaper.detail.contract.TestLibApi;
import testpaper.detail.contract.TestLibPresenter;
import testpaper.detail.contract.TestLibView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;
import com.zalvedor.evaluation.testpaperlibrary.mvp.model.TestpaperlibraryModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * 描述 ： 题库P层
 */
public final class TestpaperlibraryPresenter extends BasePresenter<TestLibApi, TestLibView> implements TestLibPresenter {
    @Override
    public void requestTestLibProducts(@NotNull String json) {
        TestLibApi model = getModel();
        if (model!=null){
            // The json string is passed to the model untouched; nothing here parses or checks it.
            Observable<HttpResult<ListProductTestLib>> ob = model.fetchTestLibProducts(json);
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob,getModel(),getView(),false,new Function1<HttpResult<ListProductTestLib>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<ListProductTestLib> httpResult) {
                        TestLibView view = getView();
                        if (view!=null){
                            view.showTestLibProducts(httpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }

    @Override
    public void requestCollect(int productId) {
        TestLibApi model = getModel();
        if (model!=null){
            Observable<HttpResult<Object>>ob = model.submitCollect(productId);
            if (ob!=null){
                ApiObserverKt.subscribeSafely(ob,getModel(),getView(),false,new Function1<HttpResult<Object>, Unit>() {
                    @Override
                    public Unit invoke(HttpResult<Object> httpResult) {
                        // The view is looked up when the result arrives, so a null view at that
                        // point causes the result to be dropped without error.
                        TestLibView view = getView();
                        if (view!=null){
                            view.onCollectResult(httpResult);
                        }
                        return Unit.INSTANCE;
                    }
                });
            }
        }
    }
    @NotNull
    @Override
    public TestLibApi createModel() {
        // Supplies the model used by both requests in this presenter.
        return new TestpaperlibraryModel();
    }
}
