/*
 * Model contract for banners: yields an Observable of HttpResult holding one HomeBannerBean for a
 * grade id.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HttpResult;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

public interface BannerModel extends DisposableView {

    Observable<HttpResult<HomeBannerBean>> loadBanners(int gradeId);
}
