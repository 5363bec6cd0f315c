/*
 * Declares one RxJava request with no arguments that returns the IndexInfoBean wrapped in
 * HttpResult.
 */
package app.exam.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.IndexInfoBean;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface IndexInfoApi extends DisposableView {
    /**
     * 首页信息接口
     */
    Observable<HttpResult<IndexInfoBean>> getIndexInfo();
}
