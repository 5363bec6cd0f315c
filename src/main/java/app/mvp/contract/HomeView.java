/*
 * View contract for the home screen: banners arrive as a plain list, while version, product,
 * logout, feedback and message-count results arrive as the whole HttpResult, so the view sees the
 * wrapper and not only its data.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.AppVersion;
import com.zalvedor.common.bean.HomeBannerBean;
import com.zalvedor.common.bean.HomeProductBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MsgCount;

import app.ui.base.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void showBanners(List<HomeBannerBean> list);

    void showVersion(HttpResult<AppVersion> result);

    void showProduct(HttpResult<HomeProductBean> result);

    void showLogoutResult(HttpResult<Object> result);

    void showFeedbackResult(HttpResult<Object> result);

    void showMsgCount(HttpResult<MsgCount> result);
}
