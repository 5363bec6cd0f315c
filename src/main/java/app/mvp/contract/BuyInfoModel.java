/*
 * Model contract returning an Observable of HttpResult wrapping BuyInfo for a product id.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.BuyInfo;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface BuyInfoModel extends DisposableView {

    Observable<HttpResult<BuyInfo>> loadBuyInfo(int productId);
}
