/*
 * Carries two string ids, productId and testPaperId, with plain accessors; unlike
 * ExamTestQuestionsData, testPaperId is text here.
 */
package com.zalvedor.common.bean;

public class ExamViewReportBean {

    public String productId;
    public String testPaperId;

    public String getProductId() {
        return this.productId;
    }

    public String getTestPaperId() {
        return this.testPaperId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }
}
