/*
 * View contract for subject choosing: past scores and exam status arrive as unwrapped data, while
 * the score submission and image-banner results arrive as the whole HttpResult of Object.
 */
package app.mvp.contract;

import com.zalvedor.common.bean.HttpResult;
import com.zalvedor.common.bean.InputSubjectScoreBean;
import com.zalvedor.common.bean.SubjectChooseExamStatus;

import app.ui.base.BaseView;

import java.util.List;

public interface SubjectChooseView extends BaseView {

    void showPastScore(List<InputSubjectScoreBean> list);

    void showInputScoreResult(HttpResult<Object> result);

    void setImageUrl(HttpResult<Object> result);

    void setStatus(SubjectChooseExamStatus status);
}
