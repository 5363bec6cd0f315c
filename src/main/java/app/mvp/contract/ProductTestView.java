/*
 * View contract that receives the full HttpResult of both the product test load and the record
 * submission.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import app.ui.base.BaseView;

public interface ProductTestView extends BaseView {

    void showProductTest(HttpResult<ListProductTestLib> result);

    void showSubmitResult(HttpResult<Object> result);
}
