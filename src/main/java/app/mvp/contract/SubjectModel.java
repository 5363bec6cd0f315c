/*
 * Model contract like ProductTestModel plus a keyword search; both the load and the search return
 * a ListProductTestLib wrapped in HttpResult.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface SubjectModel extends DisposableView {

    Observable<HttpResult<ListProductTestLib>> loadProductTest(String productId);

    Observable<HttpResult<ListProductTestLib>> searchProduct(String keyword);

    Observable<HttpResult<Object>> submitRecord(int productId);
}
