/*
 * Callbacks for code verification, which carries an Object body, and for sending a message code.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;

public interface RegisterView extends BaseView{
    void onVerifyCode(HttpResult<Object> result);

    void onSendMsgCode(HttpResult<SendMsgCodeBean> result);
}
