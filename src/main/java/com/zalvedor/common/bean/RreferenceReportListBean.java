/*
 * A page of report rows: result holds ResultBean entries and totalPage the number of pages, with
 * plain getters and setters and null or 0 until set. Each row has an id, a name, a creation time
 * string, an int score, a list of subject names and a major count.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class RreferenceReportListBean {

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

    public static class ResultBean {

        private int id;
        private String name;
        private String createTimeFormat;
        /**
         * A whole-number int, unlike the double scores of KnowledgeListBean.
         */
        private int score;
        /**
         * Plain strings rather than Subject objects; null until set, so check before joining or
         * iterating.
         */
        private List<String> subjectList;
        /**
         * A count kept apart from any list here; nothing ties it to a list size.
         */
        private int majorCount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public void setCreateTimeFormat(String createTimeFormat) {
            this.createTimeFormat = createTimeFormat;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public List<String> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<String> subjectList) {
            this.subjectList = subjectList;
        }

        public int getMajorCount() {
            return majorCount;
        }

        public void setMajorCount(int majorCount) {
            this.majorCount = majorCount;
        }
    }
}
