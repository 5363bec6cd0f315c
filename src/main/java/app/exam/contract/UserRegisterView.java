package app.exam.contract;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.UserRegister;

import app.ui.base.BaseView;

public interface UserRegisterView  extends BaseView {
    /**
     * 申请注册
     */
    void saveInformation(BaseBean baseBean);

    /**
     * Receives the unwrapped UserRegister, unlike saveInformation's BaseBean.
     */
    void userRegister(UserRegister baseBean);
}
