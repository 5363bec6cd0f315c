/*
 * Declares uploading an image as an OkHttp MultipartBody.Part and saving a profile from a
 * parameter map, each returning an Observable of HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UpLoadImageResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface UploadModel extends DisposableView {
    Observable<HttpResult<UpLoadImageResult>>  uploadImage(MultipartBody.Part file);
    Observable<HttpResult<Object>>  saveProfile(Map<String, Object> params);
}
