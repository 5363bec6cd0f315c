/*
 * Describes one node of an answer sheet: its id, sort position, title and question type, plus the
 * questions under it. It matches the outer fields of ExamAnswerSheetBean but holds a different
 * question type.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ErrorPracticeAnswerSheetBean {
    /**
     * nodeId : 0
     * nodeSort : 0
     * nodeTitle : string
     * questionList : [{}]
     * questionTypeId : 0
     * questionTypeName : string
     */

    public int nodeId;
    public int nodeSort;
    public String nodeTitle;
    public int questionTypeId;
    public String questionTypeName;
    /**
     * QuestionListBean has no qualifier here and this class nests none, so it resolves to the
     * top-level class of that name in this package, not to ExamAnswerSheetBean.QuestionListBean.
     */
    public List<QuestionListBean> questionList;

    public int getNodeId() {
        return nodeId;
    }

    public int getNodeSort() {
        return nodeSort;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeSort(int nodeSort) {
        this.nodeSort = nodeSort;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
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
