/*
 * Holds one CIT question record: ids, ordering, title and stem text, audit fields, and a list of
 * ExamCITItemBean entries in stemJsonArray. Every field is public, so code may bypass the
 * accessors, and no method checks or derives any value.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamCITBean {

    public int questionId;
    public int sort;
    public String questionTitle;
    public String stem;
    /**
     * The four audit fields are typed Object, so they accept any value, and readers must check the
     * runtime type before casting.
     */
    public Object createBy;
    public Object createTime;
    public Object updateBy;
    public Object updateTime;
    /**
     * isdelete is a plain int with no range check, and like the other ints it starts at 0.
     */
    public int isdelete;
    public String questionNo;
    /**
     * This stays null until it is assigned. setStemJsonArray stores the caller's list itself, so
     * later changes to that list show through here.
     */
    public List<ExamCITItemBean> stemJsonArray;

    public Object getCreateBy() {
        return createBy;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public int getIsdelete() {
        return isdelete;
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

    public List<ExamCITItemBean> getStemJsonArray() {
        return stemJsonArray;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setIsdelete(int isdelete) {
        this.isdelete = isdelete;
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

    public void setStemJsonArray(List<ExamCITItemBean> stemJsonArray) {
        this.stemJsonArray = stemJsonArray;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
