/*
 * Collects what is recorded when an answer is saved: exam record, paper, question and
 * answer-record ids, the score, start, end and remaining times, a status and several integer
 * flags. Each getter and setter reads or assigns one public field with no checks. All fields are
 * strings or primitives, so Java serialization of an instance needs no other types.
 */
package com.zalvedor.common.bean;

import java.io.Serializable;

public class SaveAnswerBean implements Serializable {

    /**
     * 考试记录id
     */
    public String examRecordId;

    /**
     * 是否重做
     */
    public boolean doAgain;

    /**
     * 批改方式
     */
    public int isartificial;
    /**
     * 报告id
     */
    public String paperReportIds;

    /**
     * 得分
     */
    public double point;
    /**
     * 产品id
     */
    public int productId;
    /**
     * 题目标识
     */
    public String questionId;
    /**
     * 答题记录id
     */
    public String recordId;

    /**
     * report is an int that sits next to the String reportId and paperReportIds. Nothing in the
     * bean ties its value to either of them.
     */
    public int report;
    /**
     * 报告id
     */
    public String reportId;

    /**
     * 状态
     */
    public int status;

    /**
     * 剩余考试时间
     */
    public int surplusExamTime;

    /**
     * 答题结束时间
     */
    public long testEndTime;

    /**
     * 试卷标识
     */
    public String testPaperId;

    /**
     * 答题开始时间
     */
    public long testStartTime;
    /**
     * 考试方式
     */
    public int testWay;

    public String getExamRecordId() {
        return examRecordId;
    }

    /**
     * Marking mode kept as an int code. The bean gives its values no meaning and accepts any of
     * them.
     */
    public int getIsartificial() {
        return isartificial;
    }

    /**
     * Any number of report ids must share this one String. The bean does no splitting.
     */
    public String getPaperReportIds() {
        return paperReportIds;
    }

    /**
     * point is a double score. An unset bean reports 0.0, which cannot be told apart from a real
     * zero score.
     */
    public double getPoint() {
        return point;
    }

    public int getProductId() {
        return productId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getReport() {
        return report;
    }

    public String getReportId() {
        return reportId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Remaining exam time as an int. No unit is fixed here, and negative values are accepted.
     */
    public int getSurplusExamTime() {
        return surplusExamTime;
    }

    public long getTestEndTime() {
        return testEndTime;
    }

    public String getTestPaperId() {
        return testPaperId;
    }

    /**
     * Start and end times are longs, so values as large as epoch milliseconds fit without
     * overflow. The bean does not check that the end time is not before the start time.
     */
    public long getTestStartTime() {
        return testStartTime;
    }

    public int getTestWay() {
        return testWay;
    }

    /**
     * Uses the is-prefix because boolean properties take it under the JavaBeans convention. An
     * unset bean returns false.
     */
    public boolean isDoAgain() {
        return doAgain;
    }

    public void setDoAgain(boolean doAgain) {
        this.doAgain = doAgain;
    }

    public void setExamRecordId(String examRecordId) {
        this.examRecordId = examRecordId;
    }

    public void setIsartificial(int isartificial) {
        this.isartificial = isartificial;
    }

    public void setPaperReportIds(String paperReportIds) {
        this.paperReportIds = paperReportIds;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setReport(int report) {
        this.report = report;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSurplusExamTime(int surplusExamTime) {
        this.surplusExamTime = surplusExamTime;
    }

    public void setTestEndTime(long testEndTime) {
        this.testEndTime = testEndTime;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public void setTestStartTime(long testStartTime) {
        this.testStartTime = testStartTime;
    }

    public void setTestWay(int testWay) {
        this.testWay = testWay;
    }
}
