/*
 * Loads the grade dictionary through ChooseGradeModel and passes the whole HttpResult to the
 * GradeView, which must check success and content itself. Nothing is sent when getModel() gives
 * null. The result is dropped when the view has gone by the time it arrives.
 */
package com.welrirel.home.mvp.presenter;

import app.mvp.contract.GradeModel;
import app.mvp.contract.GradePresenter;
import app.mvp.contract.GradeView;
import app.net.ApiObserverKt;

import com.welrirel.home.mvp.model.ChooseGradeModel;
import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.GradeBean;
import com.zalvedor.common.bean.HttpResult;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 选择年级P层
 */
public final class ChooseGradePresenter extends BasePresenter<GradeModel, GradeView> implements GradePresenter {

    @NotNull
    @Override
    public GradeModel createModel() {
        return new ChooseGradeModel();
    }

    @Override
    public void loadGrades() {
        GradeModel model = getModel();
        if (model != null) {
            Observable<HttpResult<List<GradeBean>>> ob = model.loadGrades();
            ApiObserverKt.subscribeSafely(ob, model, getView(), false, new Function1<HttpResult<List<GradeBean>>, Unit>() {
                @Override
                public Unit invoke(HttpResult<List<GradeBean>> result) {
                    GradeView view = getView();
                    if (view != null) {
                        // Unlike BannerDetailPresenter, no success or null-content check is made,
                        // so failed responses reach showGrades too.
                        view.showGrades(result);
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
