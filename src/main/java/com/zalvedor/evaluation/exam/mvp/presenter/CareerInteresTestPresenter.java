/*
 * Presenter for the career-interest test. It fetches the test's base info and uploads the answers
 * through the model, then hands the results to the view. Each method returns early if the model or
 * the returned Observable is null. Otherwise it subscribes with subscribeSafely, passing the
 * model, the view, false and a callback.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import app.net.ApiObserverKt;
import com.zalvedor.common.bean.ExamBaseCITBean;
import com.zalvedor.common.bean.ExamCITACBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.evaluation.exam.mvp.contract.ExamCareerInteresTestContract;
import com.zalvedor.evaluation.exam.mvp.model.ExamCareerInteresTestModel;

import io.reactivex.Observable;

/**
 * 测试首页业务及接口请求逻辑
 * CareerInteresTestPresenter
 */
public final class CareerInteresTestPresenter extends BasePresenter<ExamCareerInteresTestContract.Model, ExamCareerInteresTestContract.View> implements ExamCareerInteresTestContract.Presenter {
    @Override
    public void pitTest() {
        ExamCareerInteresTestContract.Model model = getModel();
        if (model == null) {
            return;
        }
        Observable<HttpResult<ExamBaseCITBean>> examCit = model.getExamCit();
        if (examCit == null) {
            return;
        }
        // The callback looks up the view again when the response arrives, because the view may
        // have been detached in the meantime. Only a result with non-null content reaches
        // showCitBaseInfo.
        ApiObserverKt.subscribeSafely(examCit, getModel(), getView(), false, (HttpResult<ExamBaseCITBean> it) -> {
            if (it.getContent() != null) {
                ExamCareerInteresTestContract.View view = getView();
                if (view != null) {
                    view.showCitBaseInfo(it.getContent());
                }
            }
            // The callback is a Kotlin function type, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public ExamCareerInteresTestContract.Model createModel() {
        // Each call builds a new ExamCareerInteresTestModel.
        return new ExamCareerInteresTestModel();
    }

    @Override
    public void subjectCitUpload(String toJson) {
        ExamCareerInteresTestContract.Model model = getModel();
        if (model == null) {
            return;
        }
        // toJson is passed to the model as it is.
        Observable<HttpResult<ExamCITACBean>> examCitAc = model.getExamCitAc(toJson);
        if (examCitAc == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(examCitAc, getModel(), getView(), false, (HttpResult<ExamCITACBean> it) -> {
            ExamCareerInteresTestContract.View view = getView();
            if (view != null) {
                // The whole HttpResult is passed on, with no content or success check, so the view
                // has to handle failures and empty content itself.
                view.showCitUploadResult(it);
            }
            return Unit.INSTANCE;
        });
    }
}
