/*
 * Carries five text values with plain getters and setters; nothing converts or checks them, so
 * numeric-looking values such as amount stay exactly as the caller wrote them.
 */
package com.zalvedor.common.bean;

public class CEPRBean {
    /**
     * amount is a String, unlike the int amount in
     * ExamAssessmentFrontPageData.QuestionTypeListBean, so callers must format any number
     * themselves before setting it.
     */
    public String amount ;
    public String knowledgeIds;
    public String periodId;
    public String subjectTypeId;
    public String type ;

    public String getAmount() {
        return amount;
    }

    public String getKnowledgeIds() {
        return knowledgeIds;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getSubjectTypeId() {
        return subjectTypeId;
    }

    public String getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setKnowledgeIds(String knowledgeIds) {
        this.knowledgeIds = knowledgeIds;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setSubjectTypeId(String subjectTypeId) {
        this.subjectTypeId = subjectTypeId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
