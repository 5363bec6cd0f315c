/*
 * Declares four RxJava requests around major selection. Three return HttpResult-wrapped data: the
 * full list of majors, the user's chosen majors and the newest report. Posting one selection by
 * majorId returns a bare BaseBean.
 */
package app.exam.contract;

import com.zalvedor.common.bean.BaseBean;
import com.zalvedor.common.bean.ExamAllMajorByUserBean;
import com.zalvedor.common.bean.ExamReportNewestBean;
import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.MajorSelectGetAllMajorBean;

import app.ui.base.DisposableView;

import io.reactivex.Observable;

import java.util.List;

public interface MajorApi extends DisposableView {
    /**
     * 志愿选择获取所有专业
     */
    Observable<HttpResult<List<MajorSelectGetAllMajorBean>>> getAllMajors();

    /**
     * 志愿选择选中
     */
    Observable<BaseBean> postMajorSelect(String majorId);

    /** The majors the user chose before. */
    Observable<HttpResult<ExamAllMajorByUserBean>> getSelectedMajors();

    /** The newest career-interest report. */
    Observable<HttpResult<ExamReportNewestBean>> getNewestReport();
}
