package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * saveInformation takes the JSON string that postUserRegister sends.
 */
public interface UserRegisterPresenter extends BasePresenter2<UserRegisterView> {
    /**
     * UserRegisterApi请求
     */
    void loadUserRegister();

    /**
     * 申请注册
     */
    void saveInformation(String json);
}
