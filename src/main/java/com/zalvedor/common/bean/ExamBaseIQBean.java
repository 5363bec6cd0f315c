/*
 * Wraps a list of ExamIQBean questions in one questions field, which can be read directly or
 * through its accessors.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamBaseIQBean {
    public List<ExamIQBean> questions;

    public List<ExamIQBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamIQBean> questions) {
        this.questions = questions;
    }
}
