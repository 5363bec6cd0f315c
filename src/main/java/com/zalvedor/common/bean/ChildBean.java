/*
 * Describes one question entry whose answers sit in userAnswer and which can nest further entries
 * of the same type through child; it has the same fields and accessors as
 * ExamAnswerBean.NodeListBean.QuestionListBean.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ChildBean {
    /**
     * audioPlayCount : 0
     * child : [{}]
     * imageId : string
     * questionId : string
     * questionTypeId : 0
     */

    public List<AnswerBean> userAnswer;
    public int audioPlayCount;
    /**
     * imageId starts as an empty string rather than null, so reading it before any set never
     * yields null unless setImageId(null) is called.
     */
    public String imageId ="";
    public String questionId;
    public int questionTypeId;
    public List<ChildBean> child;

    /**
     * getAnswer and setAnswer read and write the userAnswer field; there is no getUserAnswer.
     */
    public List<AnswerBean> getAnswer() {
        return userAnswer;
    }

    public int getAudioPlayCount() {
        return audioPlayCount;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public String getImageId() {
        return imageId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.userAnswer = answer;
    }

    public void setAudioPlayCount(int audioPlayCount) {
        this.audioPlayCount = audioPlayCount;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }
}
