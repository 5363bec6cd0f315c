/*
 * Holds a single int hasReport, which is 0 until it is set, and no value is checked.
 */
package com.zalvedor.common.bean;

public class ExamSubjectInterestCheckBean {
    public int hasReport;

    public int getHasReport() {
        return hasReport;
    }

    public void setHasReport(int hasReport) {
        this.hasReport = hasReport;
    }
}
