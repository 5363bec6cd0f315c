/*
 * Pairs a duration with a list of question type entries, both behind plain accessors.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamAnalysisWTBean {

    /**
     * duration : 0
     */
    public int duration;
    /**
     * QuestionTypeListBean resolves to the top-level class in this package, not to the nested one
     * in ExamAssessmentFrontPageData.
     */
    public List<QuestionTypeListBean> questionTypeList;

    public int getDuration() {
        return duration;
    }


    public List<QuestionTypeListBean> getQuestionTypeList() {
        return questionTypeList;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setQuestionTypeList(List<QuestionTypeListBean> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }

}
