package com.welrirel.mine.mvp.presenter;

import app.net.ApiObserverKt;
import app.mvp.contract2.RegisterModel2;
import app.mvp.contract2.RegisterPresenter2;
import app.mvp.contract2.RegisterView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zalvedor.base.base.BasePresenter;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.SendMsgCodeBean;
import com.welrirel.mine.mvp.model.ForgetPwdModel;

import io.reactivex.Observable;

import java.util.Map;

@Metadata(bv = {1, 0, 3}, d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010%\n\u0002\u0010\u000e\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0002\b\t\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0011\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J#\u0010\u000b\u001a\u00020\n2\u0012\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\b0\u0006H\u0016\u00a2\u0006\u0004\b\u000b\u0010\fJ\u001f\u0010\u000f\u001a\u00020\n2\u0006\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\u000f\u0010\u0010\u00a8\u0006\u0013"}, d2 = {"Lcom/welrirel/mine/mvp/presenter/ForgetPwdPresenter;", "Lb/v/c/j/a/n0;", "Lcom/zalvedor/base/base/BasePresenter;", "Lcom/welrirel/mine/mvp/contract/ForgetPwdContract$Model;", "createModel", "()Lcom/welrirel/mine/mvp/contract/ForgetPwdContract$Model;", "", "", "", "map", "", "sendMobileCode", "(Ljava/util/Map;)V", "telephone", "code", "updatePwdCheckCard", "(Ljava/lang/String;Ljava/lang/String;)V", "<init>", "()V", "module-mine_release"}, k = 1, mv = {1, 1, 15})
public final class ForgetPwdPresenter extends BasePresenter<RegisterModel2, RegisterView> implements RegisterPresenter2 {
    @Override
    public RegisterModel2 createModel() {
        return new ForgetPwdModel();
    }

    @Override
    public void sendMsgCode(Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(map, "map");
        RegisterModel2 model = getModel();
        if (model == null) {
            return;
        }
        Observable sendMsgCode = model.sendMsgCode(map);
        if (sendMsgCode == null) {
            return;
        }
        final class SendMobileCodeCallback extends Lambda<Unit> implements Function1<HttpResult<SendMsgCodeBean>, Unit> {
            SendMobileCodeCallback() {
                super(1);
            }

            public void handle(HttpResult<SendMsgCodeBean> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                RegisterView view = ForgetPwdPresenter.this.getView();
                if (view != null) {
                    view.onSendMsgCode(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<SendMsgCodeBean> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(sendMsgCode, getModel(), getView(), false, new SendMobileCodeCallback());
    }

    @Override
    public void verifyCode(String telephone, String code) {
        Intrinsics.checkParameterIsNotNull(telephone, "telephone");
        Intrinsics.checkParameterIsNotNull(code, "code");
        RegisterModel2 model = getModel();
        if (model == null) {
            return;
        }
        Observable verifyCode = model.verifyCode(telephone, code);
        if (verifyCode == null) {
            return;
        }
        final class UpdatePwdCheckCardCallback extends Lambda<Unit> implements Function1<HttpResult<Object>, Unit> {
            UpdatePwdCheckCardCallback() {
                super(1);
            }

            public void handle(HttpResult<Object> httpResult) {
                Intrinsics.checkParameterIsNotNull(httpResult, "it");
                RegisterView view = ForgetPwdPresenter.this.getView();
                if (view != null) {
                    view.onVerifyCode(httpResult);
                }
            }

            @Override
            public Unit invoke(HttpResult<Object> httpResult) {
                handle(httpResult);
                return Unit.INSTANCE;
            }
        }

        ApiObserverKt.subscribeSafely(verifyCode, getModel(), getView(), false, new UpdatePwdCheckCardCallback());
    }
}
