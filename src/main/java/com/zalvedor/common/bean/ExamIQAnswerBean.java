package com.zalvedor.common.bean;

/**
 * One answered question: its id and the keys of the chosen options, comma-separated.
 */
public class ExamIQAnswerBean {

    public int questionId;
    public String answer;

    public ExamIQAnswerBean(int questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }
}
