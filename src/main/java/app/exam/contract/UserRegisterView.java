package app.exam.contract;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.UserRegister;

import app.ui.base.BaseView;

public interface UserRegisterView  extends BaseView {
    /**
     * 申请注册
     */
    void showRegisterResult(BaseBean baseBean);

    /**
     * Receives the unwrapped UserRegister, unlike showRegisterResult's BaseBean.
     */
    void showUserRegister(UserRegister baseBean);
}
