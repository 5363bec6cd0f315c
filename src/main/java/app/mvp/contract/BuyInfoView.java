/*
 * View contract that receives the whole HttpResult of BuyInfo, not just its data.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.BuyInfo;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.BaseView;

public interface BuyInfoView extends BaseView {

    void showBuyInfo(HttpResult<BuyInfo> result);
}
