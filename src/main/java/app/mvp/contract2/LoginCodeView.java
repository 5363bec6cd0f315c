/*
 * One callback receiving the LoginResultBean result that LoginCodeModel's Observable emits.
 */
package app.mvp.contract2;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.LoginResultBean;

public interface LoginCodeView extends BaseView{

    void onLoginWithCode(HttpResult<LoginResultBean> result);
}
