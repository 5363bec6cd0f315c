/*
 * A single callback taking an HttpResult with an Object body.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;

public interface ObjectResultView extends BaseView{

    void onObjectResult(HttpResult<Object> result);
}
