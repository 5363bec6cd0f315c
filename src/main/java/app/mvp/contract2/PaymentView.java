package app.mvp.contract2;

import com.zalvedor.common.bean.CreateOrderResult;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.TestPaperDetailBean;
import com.zalvedor.common.bean.WxPayModel;

import app.ui.base.BaseView;

/**
 * The first six callbacks match OrderView2 in name and signature. The two interfaces are unrelated
 * types, though, so an implementation of one cannot be passed where the other is expected.
 */
public interface PaymentView extends BaseView {
    
    void showCreateOrder(HttpResult<CreateOrderResult> result);
    
    void showWxPay(HttpResult<WxPayModel> result);

    void onSubmitResult(HttpResult<Object> result);

    void onCancelResult(HttpResult<Object> result);

    void onRemoveResult(HttpResult<Object> result);

    void showPaperDetail(HttpResult<TestPaperDetailBean> result);
}
