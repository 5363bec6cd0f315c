package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * requestUserInfo takes the phone string that postUserRegister sends.
 */
public interface UserRegisterPresenter extends BasePresenter2<UserRegisterView> {
    /**
     * UserRegisterApi请求
     */
    void requestUserRegister();

    /**
     * 申请注册
     */
    void requestUserInfo(String phone);
}
