/*
 * Drives the search-result screen through SearchResultModel. It handles recommended products, a
 * product search and a publish pre-check, each subscribed with ApiObserverKt.subscribeSafely and
 * passed on whole to its own SubjectView method. No method checks success or content, so the view
 * decides how to show failures. A request is skipped when getModel() gives null.
 */
package com.welrirel.home.mvp.presenter;

import app.mvp.contract.SubjectModel;
import app.mvp.contract.SubjectPresenter;
import app.mvp.contract.SubjectView;
import app.net.ApiObserverKt;

import com.welrirel.home.mvp.model.SearchResultModel;
import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索结果P层
 */
public final class SearchResultPresenter extends BasePresenter<SubjectModel, SubjectView> implements SubjectPresenter {

    @NotNull
    @Override
    public SubjectModel createModel() {
        return new SearchResultModel();
    }

    /** The recommended products for the JSON body; shown through showProductTest. */
    @Override
    public void loadProductTest(String json) {
        // The model is read once and reused for both the request and the subscription, so both
        // refer to the same instance.
        SubjectModel model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.loadProductTest(json), model, getView(), false, new Function1<HttpResult<ListProductTestLib>, Unit>() {
                @Override
                public Unit invoke(HttpResult<ListProductTestLib> result) {
                    // The view is read again on delivery, since it may have been detached during
                    // the request.
                    SubjectView view = getView();
                    if (view != null) {
                        view.showProductTest(result);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** The products matching the JSON body; shown through showSearchResult. */
    @Override
    public void searchProduct(String json) {
        SubjectModel model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.searchProduct(json), model, getView(), false, new Function1<HttpResult<ListProductTestLib>, Unit>() {
                @Override
                public Unit invoke(HttpResult<ListProductTestLib> result) {
                    // As in loadProductTest, results that arrive after the view has detached are
                    // dropped.
                    SubjectView view = getView();
                    if (view != null) {
                        view.showSearchResult(result);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /** The publish pre-check of a tapped product; shown through showSubmitResult. */
    @Override
    public void submitRecord(int productId) {
        SubjectModel model = getModel();
        if (model != null) {
            ApiObserverKt.subscribeSafely(model.submitRecord(productId), model, getView(), false, new Function1<HttpResult<Object>, Unit>() {
                @Override
                public Unit invoke(HttpResult<Object> result) {
                    SubjectView view = getView();
                    if (view != null) {
                        // The result is passed on even when the pre-check fails, so
                        // showSubmitResult must handle both outcomes.
                        view.showSubmitResult(result);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
