/*
 * Callbacks for the code-sending result, typed SendMsgCodeBean, and the registration result, typed
 * RegisterResultBean, each wrapped in HttpResult.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.RegisterResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;

public interface RegisterUserView extends BaseView {
    void onSendMsgCode(HttpResult<SendMsgCodeBean> result);
    void onRegistered(HttpResult<RegisterResultBean> result);
}
