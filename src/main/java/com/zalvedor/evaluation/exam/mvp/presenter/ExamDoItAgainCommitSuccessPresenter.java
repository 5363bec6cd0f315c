/*
 * Loads four kinds of exam data for one screen: the error-question details, the paper's answer
 * sheet, the error-question answer sheet and a paper analysis. Each request method asks the model
 * for an Observable and hands it to ApiObserverKt.subscribeSafely, together with the model, the
 * current view, a false flag and a callback of its own. The callbacks are inner classes, so they
 * can read the enclosing presenter's view when a result reaches invoke. Each callback checks the
 * result in its own way before passing it on.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.net.ApiObserverKt;
import app.exam.contract.ExamAnalysisApi;
import app.exam.contract.ExamAnalysisPresenter;
import app.exam.contract.ExamAnalysisView;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.ExamAnalysisWTBean;
import com.zalvedor.common.bean.ExamAnswerSheetBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamDoItAgainCommitSuccessModel;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExamDoItAgainCommitSuccessPresenter extends BasePresenter<ExamAnalysisApi, ExamAnalysisView> implements ExamAnalysisPresenter {

    public ExamDoItAgainCommitSuccessPresenter() {
    }

    /**
     * The request methods build their Observables from getModel(), typed as ExamAnalysisApi, which
     * this model class satisfies.
     */
    @Override
    public ExamAnalysisApi createModel() {
        return new ExamDoItAgainCommitSuccessModel();
    }

    /**
     * 获取错题详情
     *
     * @param examRecordId 提交记录Id
     */
    @Override
    public void requestExamAnalysis(String examRecordId) {
        // If there is no model, or the model returns no Observable, the request ends silently:
        // nothing is subscribed, no error is raised and the view gets nothing.
        if (getModel() != null) {
            Observable<HttpResult<ExamAnalysisWTBean>> observable = getModel().getExamAnalysis(examRecordId);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new ExamAnalysisCallback());
            }
        }
    }

    /**
     * 获取试卷答题卡
     */
    @Override
    public void requestAnswerSheetForPaper(String examRecordId) {
        if (getModel() != null) {
            Observable<HttpResult<List<ExamAnswerSheetBean>>> observable = getModel().getAnswerSheetForPaper(examRecordId);
            if (observable != null) {
                // Paper answer-sheet results go to ErrorPracticeAnswerSheetCallback, while the
                // same list type from requestAnswerSheet goes to AnswerSheetCallback. The two
                // endpoints therefore update different view methods.
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new ErrorPracticeAnswerSheetCallback());
            }
        }
    }

    /**
     * 获取错题答题卡
     *
     * @param id 提交记录Id
     */
    @Override
    public void requestAnswerSheet(String id) {
        if (getModel() != null) {
            Observable<HttpResult<List<ExamAnswerSheetBean>>> observable = getModel().getAnswerSheet(id);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new AnswerSheetCallback());
            }
        }
    }

    @Override
    public void requestPaperAnalysis(String examRecordId, String testPaperIdString, String questionId, String productId) {
        if (getModel() != null) {
            // All four identifiers are forwarded unchanged and none is validated here, so null or
            // empty strings reach the model as given.
            Observable<HttpResult<PaperAnalyseBean>> observable = getModel().analysePaper(examRecordId, testPaperIdString, questionId,productId);
            if (observable != null) {
                ApiObserverKt.subscribeSafely(observable, getModel(), getView(), false, new PaperAnalyseCallback());
            }
        }
    }

    /**
     * 获取错题详情结果
     */
    class ExamAnalysisCallback extends Lambda<Unit> implements Function1<HttpResult<ExamAnalysisWTBean>, Unit> {
        ExamAnalysisCallback() {
            // Arity 1 tells Kotlin's Lambda base class that this function takes one argument,
            // matching Function1.
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<ExamAnalysisWTBean> it) {
            // Only a successful result is shown, and the whole HttpResult is passed, not just its
            // content. An unsuccessful result is dropped without notifying the view.
            if (it.getSuccess()) {
                // The view is read again at delivery rather than captured at request time, so a
                // view that is null when the result arrives is skipped instead of throwing.
                if (getView() != null) {
                    getView().showExamAnalysis(it);
                }
            }
            // Function1 must return a value, and Unit.INSTANCE is Kotlin's no-result value.
            return Unit.INSTANCE;
        }
    }

    /**
     * 获取试卷答题卡结果
     */
     class ErrorPracticeAnswerSheetCallback extends Lambda<Unit> implements Function1<HttpResult<List<ExamAnswerSheetBean>>, Unit> {
        ErrorPracticeAnswerSheetCallback() {
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<List<ExamAnswerSheetBean>> it) {
            // The gate is non-null content, not success. A result with content is shown even if it
            // is flagged unsuccessful, and an empty list is still passed through.
            if (it.getContent() != null) {
                if (getView() != null) {
                    getView().showAnswerSheetForPaper(it.getContent());
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * 获取错题答题卡结果
     */
    class AnswerSheetCallback extends Lambda<Unit> implements Function1<HttpResult<List<ExamAnswerSheetBean>>, Unit> {
        AnswerSheetCallback() {
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<List<ExamAnswerSheetBean>> it) {
            if (it.getContent() != null) {
                if (getView() != null) {
                    getView().showAnswerSheet(it.getContent());
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * paper分析
     */
    class PaperAnalyseCallback extends Lambda<Unit> implements Function1<HttpResult<PaperAnalyseBean>, Unit> {
        PaperAnalyseCallback() {
            super(1);
        }

        @Override
        public Unit invoke(HttpResult<PaperAnalyseBean> it) {
            // Unlike the other callbacks, this one has no success or content check, so
            // showPaperAnalysis receives failed results as well.
            if (getView() != null) {
                getView().showPaperAnalysis(it);
            }
            return Unit.INSTANCE;
        }
    }
}
