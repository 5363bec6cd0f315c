/*
 * Model contract for the home screen whose six calls each return an Observable of HttpResult:
 * banners and products by grade id, feedback by product id, message count, app version by type,
 * and entry status.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HomeProductBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MsgCount;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeModel2 extends DisposableView {

    /**
     * Unlike BannerModel.loadBanners, this yields a list of HomeBannerBean rather than one bean.
     */
    Observable<HttpResult<List<HomeBannerBean>>> loadBanners(int gradeId);

    Observable<HttpResult<Object>> submitFeedback(int productId);

    Observable<HttpResult<HomeProductBean>> loadProduct(int gradeId);

    Observable<HttpResult<MsgCount>> getNewsCount();

    Observable<HttpResult<AppVersion>> getAppVersion(int type);

    Observable<HttpResult<Object>> getEntryStatus();
}
