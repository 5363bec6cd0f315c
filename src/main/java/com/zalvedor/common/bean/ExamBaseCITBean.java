/*
 * Wraps a list of ExamCITBean entries under questions, with a plain getter and setter.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamBaseCITBean {
    /**
     * questions : [{}]
     */


    public List<ExamCITBean> questions;

    public List<ExamCITBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamCITBean> questions) {
        this.questions = questions;
    }


}
