/*
 * A page of report entries: result holds ResultBean rows and totalPage the number of pages, null
 * and 0 until set. Each row carries a report id, an int type, a subject name and a creation time
 * string.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class MySelectReportListBean {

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
     * Plain getters and setters over four fields, none initialised, so strings are null and ints 0
     * until set.
     */
    public static class ResultBean {

        /**
         * An int whose values this class does not name; it is kept beside reportId and is 0 until
         * set.
         */
        private int type;
        private int reportId;
        private String subjectName;
        /**
         * Already a String, so no date parsing or formatting happens here.
         */
        private String createTimeFormat;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getReportId() {
            return reportId;
        }

        public void setReportId(int reportId) {
            this.reportId = reportId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public void setCreateTimeFormat(String createTimeFormat) {
            this.createTimeFormat = createTimeFormat;
        }
    }
}
