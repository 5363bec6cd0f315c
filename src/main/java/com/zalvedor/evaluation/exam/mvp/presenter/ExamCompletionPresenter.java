/*
 * Uploads a written answer's photos. uploadAnswerImages passes the file map and question id to the
 * model, subscribes through subscribeSafely, and gives the returned image list to the view.
 * createModel decides that the upload goes through ExamCompletionForFuHeModel, which serves the
 * compound question's written part as well.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UploadAnswerImgBean;
import com.zalvedor.evaluation.exam.mvp.model.ExamCompletionForFuHeModel;

import app.exam.contract.UploadAnswerModel;
import app.exam.contract.UploadAnswerPresenter;
import app.exam.contract.UploadAnswerView;
import app.net.ApiObserverKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import okhttp3.RequestBody;

/**
 * The written-answer page: uploads the answer photos and hands the stored images to the view.
 */
public final class ExamCompletionPresenter extends BasePresenter<UploadAnswerModel, UploadAnswerView> implements UploadAnswerPresenter {
    @Override
    public void uploadAnswerImages(Map<String, RequestBody> files, String questionId) {
        UploadAnswerModel model = getModel();
        // If there is no model, the upload is skipped and the view gets no callback.
        if (model == null) {
            return;
        }
        ApiObserverKt.subscribeSafely(model.uploadAnswerImages(files, questionId), model, getView(), false, (HttpResult<List<UploadAnswerImgBean>> it) -> {
            // The view is looked up when the response arrives, so a view gone by then, or a null
            // image list, is skipped.
            UploadAnswerView view = getView();
            if (view != null && it.getContent() != null) {
                view.showUploadedImages(it.getContent());
            }
            // Returning Unit.INSTANCE satisfies the Kotlin function type the callback implements.
            return Unit.INSTANCE;
        });
    }

    @Override
    public UploadAnswerModel createModel() {
        return new ExamCompletionForFuHeModel();
    }
}
