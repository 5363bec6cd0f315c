package com.zalvedor.evaluation.exam.mvp.presenter;

import app.module.evaluation.exam.mvp.contract.CompletionForFuHeModel;
import app.module.evaluation.exam.mvp.contract.CompletionForFuHePresenter;
import app.module.evaluation.exam.mvp.contract.CompletionForFuHeView;

import app.net.ApiObserverKt;

import kotlin.Unit;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UploadAnswerImgBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamCompletionForFuHeModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public final class ExamCompletionForFuHePresenter
        extends BasePresenter<CompletionForFuHeModel, CompletionForFuHeView>
        implements CompletionForFuHePresenter {
    @Override
    public CompletionForFuHeModel createModel() {
        return new ExamCompletionForFuHeModel();
    }

    /**
     * A response without content is dropped, so the view hears nothing for it. A missing model or
     * request also makes the call do nothing.
     */
    @Override
    public void uploadAnswerImg(Map<String, RequestBody> map, String questionId) {
        CompletionForFuHeModel m = getModel();
        if (m != null) {
            Observable<HttpResult<List<UploadAnswerImgBean>>> ob = m.uploadAnswerImg(map, questionId);
            if (ob != null) {
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
                    if (it.getContent() != null) {
                        // The view is read only when the upload returns, because the screen may be
                        // gone by then.
                        CompletionForFuHeView v = getView();
                        if (v != null) {
                            v.showUploadAnswerImg(it.getContent());
                        }
                    }
                    // Return Unit to satisfy the Kotlin function type that subscribeSafely
                    // expects.
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
