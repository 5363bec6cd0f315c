/*
 * Presenter typed on UploadAnswerView; its String argument is named paperId, where the model
 * counterpart calls it str.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

import java.util.Map;

import okhttp3.RequestBody;

public interface UploadAnswerPresenter extends BasePresenter2<UploadAnswerView> {

    void uploadAnswerImages(Map<String, RequestBody> files, String paperId);
}
