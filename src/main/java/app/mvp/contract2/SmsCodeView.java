/*
 * Callbacks for the SMS code results: the code request arrives as SendMsgCodeBean, and the
 * verification as an untyped HttpResult.
 */
package app.mvp.contract2;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;

import app.ui.base.BaseView;

/**
 * View
 */
public interface SmsCodeView extends BaseView {

    void showVerifyResult(HttpResult<Object> result);
    
    void showSmsCode(HttpResult<SendMsgCodeBean> result);
}
