/*
 * Extends BasePresenter2 with UploadView and takes the same file part and map as UploadModel.
 */
package app.mvp.contract2;

import app.ui.base.BasePresenter2;

import java.util.Map;

import okhttp3.MultipartBody;

public interface UploadPresenter extends BasePresenter2<UploadView> {
    void uploadImage(MultipartBody.Part file);
    void saveProfile(Map<String, Object> params);
}
