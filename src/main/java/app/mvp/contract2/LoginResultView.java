/*
 * Callbacks for LoginModel's two calls: the SendMsgCodeBean result of sending a code and the
 * LoginResultBean result of logging in.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.LoginResultBean;
import com.zalvedor.common.bean.SendMsgCodeBean;

public interface LoginResultView extends BaseView{
    void onSendMsgCode(HttpResult<SendMsgCodeBean> result);
    void onLogin(HttpResult<LoginResultBean> result);
}
