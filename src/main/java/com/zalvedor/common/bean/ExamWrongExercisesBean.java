/*
 * Groups a list of QuestionListBean items under one question type, given by questionTypeId and
 * questionTypeName. The accessors read and write the public fields directly, and setQuestionList
 * keeps the caller's list reference rather than copying it, so questionList stays null until set.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamWrongExercisesBean {
    public List<QuestionListBean> questionList;
    public int                    questionTypeId;
    public String                 questionTypeName;
    
    public List<QuestionListBean> getQuestionList() {
        return this.questionList;
    }
    
    public int getQuestionTypeId() {
        return this.questionTypeId;
    }
    
    public String getQuestionTypeName() {
        return this.questionTypeName;
    }
    
    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }
    
    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }
    
    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }
    
}
