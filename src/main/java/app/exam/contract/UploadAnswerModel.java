/*
 * Model that uploads answer images as a map of part names to okhttp3 RequestBody plus one String,
 * returning the uploaded images' records as an Observable HttpResult.
 */
package app.exam.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UploadAnswerImgBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface UploadAnswerModel extends DisposableView {

    Observable<HttpResult<List<UploadAnswerImgBean>>> uploadAnswerImages(Map<String, RequestBody> map, String str);
}
