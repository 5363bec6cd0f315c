/*
 * Presenter bound to ExamIqView, mirroring the two ExamIqApi calls.
 */
package app.exam.contract;

import app.ui.base.BasePresenter2;

public interface ExamIqPresenter extends BasePresenter2<ExamIqView> {
    /**
     * 考试智商基本信息
     */
    void requestExamIq();

    /**
     * 考试智商题目接口
     * @param examId
     */
    void requestPostExamIq(String  examId);
}
