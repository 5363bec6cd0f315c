package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.TestHistoryModel;
import app.mvp.contract2.TestHistoryPresenter;
import app.mvp.contract2.TestHistoryView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.PaperAnalyseBean;
import com.zalvedor.common.bean.TestHistoryBean;
import com.welrirel.mine.mvp.model.ExamRecordModel;

import io.reactivex.Observable;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\u0002\n\u0002\b\u000b\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0011\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0017\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\u0006H\u0016\u00a2\u0006\u0004\b\t\u0010\nJ7\u0010\u000f\u001a\u00020\b2\b\u0010\u000b\u001a\u0004\u0018\u00010\u00062\b\u0010\f\u001a\u0004\u0018\u00010\u00062\b\u0010\r\u001a\u0004\u0018\u00010\u00062\b\u0010\u000e\u001a\u0004\u0018\u00010\u0006H\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0013"}, d2 = {"Lcom/welrirel/mine/mvp/presenter/ExamRecordPresenter;", "Lb/v/c/j/a/e0;", "Lcom/zalvedor/base/base/BasePresenter;", "Lcom/welrirel/mine/mvp/contract/ExamRecordContract$Model;", "createModel", "()Lcom/welrirel/mine/mvp/contract/ExamRecordContract$Model;", "", "json", "", "listMyExam", "(Ljava/lang/String;)V", "examRecordId", "testPaperId", "questionId", "productId", "paperAnalyse", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "<init>", "()V", "module-mine_release"}, k = 1, mv = {1, 1, 15})
public final class ExamRecordPresenter extends BasePresenter<TestHistoryModel, TestHistoryView> implements TestHistoryPresenter {
    @Override
    public TestHistoryModel createModel() {
        return new ExamRecordModel();
    }

    @Override
    public void fetchPaperAnalyse(String examRecordId, String testPaperId, String questionId, String productId) {
        TestHistoryModel model = getModel();
        if (model == null) {
            return;
        }
        Observable fetchPaperAnalyse = model.fetchPaperAnalyse(examRecordId, testPaperId, questionId, productId);
        if (fetchPaperAnalyse == null) {
            return;
        }
        final class FetchPaperAnalyseCallback extends Lambda<Unit> implements Function1<HttpResult<PaperAnalyseBean>, Unit> {
            FetchPaperAnalyseCallback() {
                super(1);
            }

            public void handle(HttpResult<PaperAnalyseBean> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                TestHistoryView view = ExamRecordPresenter.this.getView();
                if (view != null) {
                    view.onPaperAnalyse(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<PaperAnalyseBean> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(fetchPaperAnalyse, getModel(), getView(), false, new FetchPaperAnalyseCallback());
    }

    @Override
    public void fetchTestHistory(String json) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        TestHistoryModel model = getModel();
        if (model == null) {
            return;
        }
        Observable fetchTestHistory = model.fetchTestHistory(json);
        if (fetchTestHistory == null) {
            return;
        }
        final class FetchTestHistoryCallback extends Lambda<Unit> implements Function1<HttpResult<TestHistoryBean>, Unit> {
            FetchTestHistoryCallback() {
                super(1);
            }

            public void handle(HttpResult<TestHistoryBean> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                TestHistoryView view = ExamRecordPresenter.this.getView();
                if (view != null) {
                    view.onTestHistory(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<TestHistoryBean> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(fetchTestHistory, getModel(), getView(), false, new FetchTestHistoryCallback());
    }
}
