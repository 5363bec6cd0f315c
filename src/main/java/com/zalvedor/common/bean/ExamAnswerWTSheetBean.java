/*
 * Holds a flat answer submission: duration, practice id, status and a question list that reuses
 * ExamAnswerBean.NodeListBean.QuestionListBean, so no node level sits between this object and its
 * questions.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamAnswerWTSheetBean {

    /**
     * duration : 0
     * practiceId : string
     * questionList : [{}]
     * status : 0
     */

    public int duration;
    public String practiceId;
    /**
     * Sharing that nested type means a change to the question fields in ExamAnswerBean also
     * changes what this list holds.
     */
    public List<ExamAnswerBean.NodeListBean.QuestionListBean> questionList;
    public int status;


    public int getDuration() {
        return duration;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public List<ExamAnswerBean.NodeListBean.QuestionListBean> getQuestionList() {
        return questionList;
    }

    public int getStatus() {
        return status;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public void setQuestionList(List<ExamAnswerBean.NodeListBean.QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
