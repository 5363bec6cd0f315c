/*
 * Declares the test-library data calls: fetch the product list for a category id, and submit a
 * collect for a product id.
 */
package testpaper.detail.contract;

import app.ui.base.DisposableView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import io.reactivex.Observable;

public interface TestLibApi extends DisposableView {

    Observable<HttpResult<ListProductTestLib>> fetchTestLibProducts(String catId);

    Observable<HttpResult<Object>> submitCollect(int productId);
}
