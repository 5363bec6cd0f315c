/*
 * Fetches the data for an assessment front page and shows it. requestAssessmentFrontPage asks the
 * model for an Observable selected by type and channel, then hands it to
 * ApiObserverKt.subscribeSafely with the model, the view and a HomePageCallback. That callback
 * forwards non-null content to the view.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.AssessmentFrontPageApi;
import app.exam.contract.AssessmentFrontPagePresenter;
import app.exam.contract.AssessmentFrontPageView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.model.ExamIQFrontActivityModel;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * description :考试前置页
 */
public final class ExamIQFrontActivityPresenter extends BasePresenter<AssessmentFrontPageApi, AssessmentFrontPageView> implements AssessmentFrontPagePresenter {

    public ExamIQFrontActivityPresenter() {
    }

    @Override
    public AssessmentFrontPageApi createModel() {
        return new ExamIQFrontActivityModel();
    }

    /**
     * 获取首页数据入口
     *
     */
    @Override
    public void requestAssessmentFrontPage(int type,int channel) {
        // With no model, or no Observable from it, nothing is requested and the view is not
        // updated.
        if (getModel() != null) {
            Observable<HttpResult<ExamAssessmentFrontPageData>> observable = getModel().getAssessmentFrontPage(type,channel);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new HomePageCallback());
            }
        }
    }

    /**
     * 获取首页内容
     */
    class HomePageCallback extends Lambda<Unit> implements Function1<HttpResult<ExamAssessmentFrontPageData>, Unit> {
        HomePageCallback() {
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<ExamAssessmentFrontPageData> it) {
            // Only the content is passed, and only when it is non-null; success is not checked.
            // The view is read again at delivery, so a null view is skipped.
            if (it.getContent() != null) {
                if (getView() != null) {
                    getView().showAssessmentFrontPage(it.getContent());
                }
            }
            return Unit.INSTANCE;
        }
    }
}
