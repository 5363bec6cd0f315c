/*
 * Model contract that loads a ListProductTestLib for a String product id and submits a record for
 * an int product id.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface ProductTestModel extends DisposableView {

    Observable<HttpResult<ListProductTestLib>> loadProductTest(String productId);

    Observable<HttpResult<Object>> submitRecord(int productId);
}
