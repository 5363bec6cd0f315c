package app.exam.contract;

import app.ui.base.BasePresenter2;

/**
 * Presenter with one home-page request and no parameters.
 */
public interface IndexInfoPresenter extends BasePresenter2<IndexInfoView> {
    /**
     * 首页信息接口
     */
    void requestIndexInfo();

    /** Records a click point (pointId, type) for the usage statistics. */
    void reportPoint(String pointId, int type);
}
