/*
 * Loads a test paper's front page. requestAssessment asks the model for the paper by id, channel
 * and product, subscribes through subscribeSafely, and hands the content to the view when the
 * result arrives. createModel decides that the request goes through ExamAssessmentFrontPageModel.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import app.exam.contract.AssessmentApi;
import app.exam.contract.AssessmentPresenter;
import app.exam.contract.AssessmentView;
import app.net.ApiObserverKt;
import com.zalvedor.common.bean.ExamAssessmentFrontPageData;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.model.ExamAssessmentFrontPageModel;

/**
 * The exam front page: requests the paper's structure and hands its content to the view.
 */
public final class ExamAssessmentFrontPagePresenter extends BasePresenter<AssessmentApi, AssessmentView> implements AssessmentPresenter {
    @Override
    public void requestAssessment(int testPaperId, int channel, int productId) {
        AssessmentApi model = getModel();
        // A missing model ends the call before any request is made.
        if (model == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(model.getAssessment(testPaperId, channel, productId), model, getView(), false, (HttpResult<ExamAssessmentFrontPageData> it) -> {
            // The view is fetched again inside the callback, so nothing is shown if it has gone or
            // the response carries no content.
            AssessmentView view = getView();
            if (view != null && it.getContent() != null) {
                view.showAssessment(it.getContent());
            }
            // Kotlin function types need a Unit result, hence Unit.INSTANCE from Java.
            return Unit.INSTANCE;
        });
    }

    @Override
    public AssessmentApi createModel() {
        return new ExamAssessmentFrontPageModel();
    }
}
