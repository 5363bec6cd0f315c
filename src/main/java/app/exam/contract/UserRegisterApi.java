/*
 * Declares two RxJava requests: fetching a UserRegister wrapped in HttpResult, and posting one
 * phone string, which returns a bare BaseBean.
 */
package app.exam.contract;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.UserRegister;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface UserRegisterApi  extends DisposableView {
    /**
     * UserRegisterApi请求
     */
    Observable<HttpResult<UserRegister>> getUserRegister();

    /**
     * 申请注册
     */
    Observable<BaseBean> postUserRegister(String phone);
}
