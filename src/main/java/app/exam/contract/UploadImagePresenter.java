/*
 * Presenter typed on UploadImageView, taking files and paperId just as UploadAnswerPresenter does.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

import java.util.Map;

import okhttp3.RequestBody;

public interface UploadImagePresenter extends BasePresenter2<UploadImageView> {

    void uploadAnswerImages(Map<String, RequestBody> files, String paperId);
}
