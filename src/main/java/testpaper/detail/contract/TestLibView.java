/*
 * Declares the view callbacks that receive the unwrapped-from-nothing HttpResult of a product-list
 * fetch and of a collect request.
 */
package testpaper.detail.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

public interface TestLibView extends BaseView {
    void showTestLibProducts(HttpResult<ListProductTestLib> testLibHttpResult);

    void onCollectResult(HttpResult<Object> collectResultHttpResult);
}
