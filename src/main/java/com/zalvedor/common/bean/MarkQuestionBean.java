package com.zalvedor.common.bean;

import java.util.List;

/** The subjects with marked questions, each with its mark count. */
public class MarkQuestionBean {
    public List<ErrorSubject> subjectList;

    public List<ErrorSubject> getSubjectList() {
        return subjectList;
    }
}
