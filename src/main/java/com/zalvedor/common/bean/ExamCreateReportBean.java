/*
 * Carries one report id, exposed through a plain getter and setter pair.
 */
package com.zalvedor.common.bean;

public class ExamCreateReportBean {

    public int reportId;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
