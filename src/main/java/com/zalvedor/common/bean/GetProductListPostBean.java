package com.zalvedor.common.bean;

/**
 * 描述：获取试卷列表Post参数
 */
public class GetProductListPostBean {

    /**
     * Unset int filters are 0 and unset strings are null, so a filter left unset cannot be told
     * apart from one set to 0.
     */
    public int difficulty;
    public int gradeId;
    public int periodId;
    public String orderStr;
    public int orderType;
    /**
     * Null until setPage is called.
     */
    public PageBean page;
    /**
     * Price bounds are ints while product prices in the list rows are doubles. Nothing checks that
     * priceStart does not exceed priceEnd.
     */
    public int priceEnd;
    public int priceStart;
    public String productName;
    public int subjectId;
    public int testPaperType;
    public int testType;
    public int versionId;
    public String year;
    /**
     * productTestWay is a String here but an int in ExaminationListData.RowsBean.
     */
    public String productTestWay;

    public int getDifficulty() {
        return difficulty;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public int getOrderType() {
        return orderType;
    }

    public PageBean getPage() {
        return page;
    }

    public int getPeriodId() {
        return periodId;
    }

    public int getPriceEnd() {
        return priceEnd;
    }

    public int getPriceStart() {
        return priceStart;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTestWay() {
        return productTestWay;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getTestPaperType() {
        return testPaperType;
    }

    public int getTestType() {
        return testType;
    }

    public int getVersionId() {
        return versionId;
    }

    public String getYear() {
        return year;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setPriceEnd(int priceEnd) {
        this.priceEnd = priceEnd;
    }

    public void setPriceStart(int priceStart) {
        this.priceStart = priceStart;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTestWay(String productTestWay) {
        this.productTestWay = productTestWay;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setTestPaperType(int testPaperType) {
        this.testPaperType = testPaperType;
    }

    public void setTestType(int testType) {
        this.testType = testType;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * currentPage and pageSize are stored unchecked; zero or negative values pass through.
     */
    public static class PageBean {

        public int currentPage;
        public int pageSize;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Lists every field except periodId and productTestWay; new fields must be added here by hand.
     * PageBean has no toString, so page prints as its class name and hash code, or as null.
     */
    @Override
    public String toString() {
        return "GetProductListPostBean{" +
                "difficulty=" + difficulty +
                ", gradeId=" + gradeId +
                ", orderStr='" + orderStr + '\'' +
                ", orderType=" + orderType +
                ", page=" + page +
                ", priceEnd=" + priceEnd +
                ", priceStart=" + priceStart +
                ", productName='" + productName + '\'' +
                ", subjectId=" + subjectId +
                ", testPaperType=" + testPaperType +
                ", testType=" + testType +
                ", versionId=" + versionId +
                ", year='" + year + '\'' +
                '}';
    }
}
