/*
 * Callbacks the major-selection screen implements. Going by MajorSelectPresenter's javadoc,
 * loadSelectedMajors results land in getAllMajorByUser and loadDetail results land in
 * report_newest.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAllMajorByUserBean;
import com.zalvedor.common.bean.ExamCreateReportBean;
import com.zalvedor.common.bean.ExamReportNewestBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;

import java.util.List;

/**
 * View callbacks; most receive unwrapped data, createReport and showClickEvent the HttpResult.
 */
public interface MajorSelectView extends BaseView {

    /**
     * Takes exactly List<MajorSelectGetAllMajorBean>; unlike the wildcard lists elsewhere in these
     * contracts, a list declared on a subclass of the bean does not fit.
     */
    void majorSelectGetAllMajor(List<MajorSelectGetAllMajorBean> data);

    void majorSelectSubmitLikeMajor(BaseBean result);

    void getAllMajorByUser(ExamAllMajorByUserBean content);

    void report_newest(ExamReportNewestBean content);

    void createReport(HttpResult<ExamCreateReportBean> result);

    void showClickEvent(HttpResult<Object> result);
}
