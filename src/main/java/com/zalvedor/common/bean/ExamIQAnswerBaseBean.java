/*
 * Wraps a list of ExamIQAnswerBean entries in one answer field, which stays null until it is
 * assigned.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamIQAnswerBaseBean {
    public List<ExamIQAnswerBean> answer;

    public List<ExamIQAnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<ExamIQAnswerBean> answer) {
        this.answer = answer;
    }
}
