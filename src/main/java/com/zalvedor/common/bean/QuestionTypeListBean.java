/*
 * Groups questions under one question type, pairing a type id and name with the list of questions
 * of that type.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class QuestionTypeListBean {

    public int questionTypeId;
    public String questionTypeName;
    /**
     * Elements are the nested QuestionListBean inside PaperAnalyseBean.NodeListBean, not the
     * top-level QuestionListBean of this package, so lists of the two types are not
     * interchangeable.
     */
    public List<PaperAnalyseBean.NodeListBean.QuestionListBean> questionList;

    public List<PaperAnalyseBean.NodeListBean.QuestionListBean> getQuestionList() {
        return questionList;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionList(List<PaperAnalyseBean.NodeListBean.QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }
}
