/*
 * View callback receiving the IndexInfoBean itself rather than its HttpResult.
 */
package app.exam.contract;

import com.zalvedor.common.bean.IndexInfoBean;

import app.ui.base.BaseView;

public interface IndexInfoView extends BaseView {
    /**
     * 首页信息接口
     */
    void showIndexInfo(IndexInfoBean data);
}
