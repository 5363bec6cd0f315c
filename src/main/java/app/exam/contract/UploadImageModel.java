/*
 * Upload model with the same single method signature as UploadAnswerModel, returning an Observable
 * HttpResult list of UploadAnswerImgBean.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UploadAnswerImgBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UploadImageModel extends DisposableView {

    Observable<HttpResult<List<UploadAnswerImgBean>>> uploadAnswerImages(Map<String, RequestBody> map, String str);
}
