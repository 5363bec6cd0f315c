/*
 * Callbacks for CIT exam results: the upload result keeps its HttpResult wrapper, while base info
 * arrives unwrapped.
 */
package app.exam.contract;

import app.ui.base.BaseView;

import com.zalvedor.common.bean.ExamBaseCITBean;
import com.zalvedor.common.bean.ExamCITACBean;
import com.zalvedor.common.bean.HttpResult;

public interface CitExamView extends BaseView {

    void showCitUploadResult(HttpResult<ExamCITACBean> result);

    void showCitBaseInfo(ExamBaseCITBean data);
}
