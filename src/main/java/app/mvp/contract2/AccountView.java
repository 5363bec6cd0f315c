/*
 * Callbacks for the account results: the code request arrives wrapped in SendMsgCodeBean, and the
 * phone code check as an untyped HttpResult.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;

import app.ui.base.BaseView;

public interface AccountView extends BaseView {
    
    void showCode(HttpResult<SendMsgCodeBean> result);

    void showCheckResult(HttpResult<Object> result);
}
