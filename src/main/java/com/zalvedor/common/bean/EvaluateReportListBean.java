/*
 * A page of report entries: result holds ResultBean rows and totalPage the number of pages, each
 * read and written through plain getters and setters. Neither field has an initial value, so
 * result is null and totalPage 0 until a setter runs.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class EvaluateReportListBean {

    /**
     * Null, not empty, until setResult is called, so check before iterating.
     */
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
     * One entry: an int id and three strings for the exam name, its time and the stage name, all
     * null until set.
     */
    public static class ResultBean {

        private int id;
        private String examName;
        /**
         * Already a String, so this class does no date parsing or formatting.
         */
        private String examTimeStr;
        private String stageName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getExamTimeStr() {
            return examTimeStr;
        }

        public void setExamTimeStr(String examTimeStr) {
            this.examTimeStr = examTimeStr;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }
    }
}
