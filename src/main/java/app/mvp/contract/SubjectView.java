/*
 * View contract receiving the full HttpResult of the product test load, the search and the record
 * submission, each through its own method.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.ListProductTestLib;

import app.ui.base.BaseView;

public interface SubjectView extends BaseView {

    void showProductTest(HttpResult<ListProductTestLib> result);

    void showSearchResult(HttpResult<ListProductTestLib> result);

    void showSubmitResult(HttpResult<Object> result);
}
