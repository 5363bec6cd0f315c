/*
 * Holds one IQ question: id, ordering, title, subtitle and stem text, a list of ExamIQItemBean
 * options in stemJsonArray, and three choice counts. The accessors read and write the public
 * fields directly and compute nothing.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamIQBean {

    public int questionId;
    public int sort;
    public String questionTitle;
    public String stem;
    public int isdelete;
    public String questionNo;
    public String subtitle;
    /**
     * maxChooseNum, minChooseNum and hasChooseNum are independent ints that all start at 0. No
     * code here keeps hasChooseNum between the other two, or keeps min at or below max.
     */
    public int maxChooseNum;
    public int minChooseNum;
    /**
     * This holds the very list passed to setStemJsonArray, so changes made through any other
     * reference to that list or its items show up here.
     */
    public List<ExamIQItemBean> stemJsonArray;
    /**
     * Nothing here recounts hasChooseNum from the items' isSelect flags. It changes only when it
     * is set.
     */
    public int hasChooseNum;

    public int getHasChooseNum() {
        return hasChooseNum;
    }

    public int getIsdelete() {
        return isdelete;
    }

    public int getMaxChooseNum() {
        return maxChooseNum;
    }

    public int getMinChooseNum() {
        return minChooseNum;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public int getSort() {
        return sort;
    }

    public String getStem() {
        return stem;
    }

    public List<ExamIQItemBean> getStemJsonArray() {
        return stemJsonArray;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setHasChooseNum(int hasChooseNum) {
        this.hasChooseNum = hasChooseNum;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
    }

    public void setMaxChooseNum(int maxChooseNum) {
        this.maxChooseNum = maxChooseNum;
    }

    public void setMinChooseNum(int minChooseNum) {
        this.minChooseNum = minChooseNum;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public void setStemJsonArray(List<ExamIQItemBean> stemJsonArray) {
        this.stemJsonArray = stemJsonArray;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
