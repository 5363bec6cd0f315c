/*
 * Holds a chosen score and chosen subject ids, both as Strings, so any number parsing or splitting
 * of the ids happens outside this bean.
 */
package com.zalvedor.common.bean;

public class SaveInformationBean {

    /**
     * 用户选择的分数
     */
    public String score;
    /**
     * 用户选择的科目id
     */
    public String subjectIds;

    public String getScore() {
        return score;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }
}
