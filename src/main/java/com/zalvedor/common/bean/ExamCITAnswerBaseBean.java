/*
 * Wraps a list of ExamCITAnswerBean entries in one answer field, which stays null until it is
 * assigned.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamCITAnswerBaseBean {
    public List<ExamCITAnswerBean> answer;

    public List<ExamCITAnswerBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<ExamCITAnswerBean> answer) {
        this.answer = answer;
    }
}
