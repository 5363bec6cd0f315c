package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;

import java.util.List;

/**
 * View callbacks that receive unwrapped data, not HttpResult.
 */
public interface MajorSelectView extends BaseView {

    void showMajorList(List<? extends MajorSelectGetAllMajorBean> data);

    void showSelectResult(BaseBean result);
}
