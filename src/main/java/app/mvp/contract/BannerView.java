/*
 * View contract that receives one HomeBannerBean to display as banners.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HomeBannerBean;

import app.ui.base.BaseView;

public interface BannerView extends BaseView {

    void showBanners(HomeBannerBean entity);
}
