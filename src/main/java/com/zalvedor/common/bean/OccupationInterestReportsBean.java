/*
 * A page of report entries: result holds ResultBean rows and totalPage the number of pages, null
 * and 0 until set. Each row has a record id, a report name and a creation time string.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class OccupationInterestReportsBean {

    private List<ResultBean> result;
    private int totalPage;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Entries are identified by recordId rather than id, so code that reads them must use that
     * getter.
     */
    public static class ResultBean {

        private int recordId;
        private String reportName;
        /**
         * Already a String, so no date parsing happens here.
         */
        private String createTimeFormat;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public void setCreateTimeFormat(String createTimeFormat) {
            this.createTimeFormat = createTimeFormat;
        }
    }
}
