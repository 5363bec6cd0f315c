/*
 * Uploads answer images for one question. The part map and questionId go to the model, the
 * resulting Observable is subscribed through ApiObserverKt.subscribeSafely, and a non-null list of
 * uploaded-image beans is handed to the view.
 */
package com.zalvedor.evaluation.exam.mvp.presenter;

import app.exam.contract.UploadImageModel;
import app.exam.contract.UploadImagePresenter;
import app.exam.contract.UploadImageView;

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
        extends BasePresenter<UploadImageModel, UploadImageView>
        implements UploadImagePresenter {
    @Override
    public UploadImageModel createModel() {
        return new ExamCompletionForFuHeModel();
    }

    @Override
    public void uploadAnswerImages(Map<String, RequestBody> map, String questionId) {
        // Nothing is sent when the model is missing or returns a null Observable.
        UploadImageModel m = getModel();
        if (m != null) {
            Observable<HttpResult<List<UploadAnswerImgBean>>> ob = m.uploadAnswerImages(map, questionId);
            if (ob != null) {
                ApiObserverKt.subscribeSafely(ob, getModel(), getView(), false, it -> {
                    // Responses with null content are dropped, but an empty list still reaches
                    // showUploadedImages.
                    if (it.getContent() != null) {
                        UploadImageView v = getView();
                        if (v != null) {
                            v.showUploadedImages(it.getContent());
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
