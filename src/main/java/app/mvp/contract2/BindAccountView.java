/*
 * Single callback for the bind result, typed to match what BindAccountModel.bindAccount emits.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;

import app.ui.base.BaseView;

public interface BindAccountView extends BaseView {
    
    void showBindResult(HttpResult<Object> result);
}
