package com.zalvedor.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 描述：试卷列表
 */
public class ExaminationListData {
    /**
     * Three int codes, 0, 1 and 2. They are separate from the paging fields, and any new code
     * needs a value not already taken.
     */
    public static final int DEFAULT_DATA_LIST=0;
    public static final int EMPTY_NO_LIST =1;
    public static final int NO_LOGIN =2;

    /**
     * Paging counters are stored as given. Nothing here checks that currentPage is within
     * totalPage, that totalPage fits total and pageSize, or that rows.size() matches pageSize. For
     * example, total 45 with pageSize 20 would give 3 pages, but a stored totalPage of 2 is kept
     * unchanged.
     */
    public int currentPage;
    public int pageSize;
    public int total;
    public int totalPage;
    /**
     * Null until set. Every field is public and also has a getter and setter, so both paths change
     * the same state.
     */
    public List<RowsBean> rows;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list, not a copy, and may return null. Changes the caller makes to the
     * list show up here.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Keeps the reference passed in, null included.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * One row of the list. getItemType, required by MultiItemEntity, returns the itemType field, so
     * only setItemType or a direct field write decides what MultiItemEntity callers read.
     */
    public static class RowsBean implements MultiItemEntity {

        /**
         * When unset, itemType is 0, the same value as DEFAULT_DATA_LIST.
         */
        public int itemType;
        public int gradeId;
        public String gradeName;
        public int periodId;
        public String periodName;
        public int versionId;
        public String versionName;
        public int questionNum;
        /**
         * No range is enforced on completeRate; any double, including NaN, is kept.
         */
        public double completeRate;
        public int difficulty;
        public String difficultyName;
        /**
         * The report purchase flag and price are strings, while isBuy is an int and product prices
         * are doubles. Compare these as text or parse them first.
         */
        public String reportIsbuy;
        public String reportPrice;
        public String subjectName;
        public String productImg;
        public int productId;
        public int isBuy;
        /**
         * Prices are doubles, which cannot hold most decimal fractions exactly, so 0.1 + 0.2 gives
         * 0.30000000000000004. Round before showing or comparing.
         */
        public double productIosPrice;
        public double productOriginPrice;
        public int productTestWay;
        /**
         * reportIds and subjectIds are each kept as one string; nothing here splits them into
         * separate ids.
         */
        public String reportIds;
        /**
         * The element type is unknown here. Reads give Object, and only null can be added through
         * this reference.
         */
        public List<?> testPapers;
        public int browse;
        public double productPrice;
        public String productName;
        public int completeNum;
        public String productNo;
        public int iscompose;
        public String subjectIds;
        public int testType;
        public String telephone;
        public int top;
        public String testTypeName;
        /**
         * Start and end times are plain strings. There is no parsing and no check that the start
         * comes before the end.
         */
        public String testStartTime;
        public String testEndTime;
        public String years;
        /**
         * isCollect is a String while isBuy and iscompose are ints, so the two flag styles are not
         * interchangeable.
         */
        public String isCollect;
        public int testPaperType;
        public int initBuyNum;
        /**
         * The HTML is kept as received; nothing here escapes or checks it.
         */
        public String productInfoHtml;
        public String testPaperTypeName;

        public int getBrowse() {
            return browse;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public double getCompleteRate() {
            return completeRate;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public String getDifficultyName() {
            return difficultyName;
        }

        public int getGradeId() {
            return gradeId;
        }

        public String getGradeName() {
            return gradeName;
        }

        public int getInitBuyNum() {
            return initBuyNum;
        }

        public int getIsBuy() {
            return isBuy;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public int getIscompose() {
            return iscompose;
        }

        /**
         * Part of MultiItemEntity; returns the itemType field unchanged.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public int getPeriodId() {
            return periodId;
        }

        public String getPeriodName() {
            return periodName;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductInfoHtml() {
            return productInfoHtml;
        }

        public double getProductIosPrice() {
            return productIosPrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public double getProductOriginPrice() {
            return productOriginPrice;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public int getProductTestWay() {
            return productTestWay;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        public String getReportIds() {
            return reportIds;
        }

        public String getReportIsbuy() {
            return reportIsbuy;
        }

        public String getReportPrice() {
            return reportPrice;
        }

        public String getSubjectIds() {
            return subjectIds;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTestEndTime() {
            return testEndTime;
        }

        public int getTestPaperType() {
            return testPaperType;
        }

        public String getTestPaperTypeName() {
            return testPaperTypeName;
        }

        public List<?> getTestPapers() {
            return testPapers;
        }

        public String getTestStartTime() {
            return testStartTime;
        }

        public int getTestType() {
            return testType;
        }

        public String getTestTypeName() {
            return testTypeName;
        }

        public int getTop() {
            return top;
        }

        public int getVersionId() {
            return versionId;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getYears() {
            return years;
        }

        public void setBrowse(int browse) {
            this.browse = browse;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }

        public void setCompleteRate(double completeRate) {
            this.completeRate = completeRate;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setDifficultyName(String difficultyName) {
            this.difficultyName = difficultyName;
        }

        public void setGradeId(int gradeId) {
            this.gradeId = gradeId;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public void setInitBuyNum(int initBuyNum) {
            this.initBuyNum = initBuyNum;
        }

        public void setIsBuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public void setIscompose(int iscompose) {
            this.iscompose = iscompose;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setPeriodId(int periodId) {
            this.periodId = periodId;
        }

        public void setPeriodName(String periodName) {
            this.periodName = periodName;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public void setProductInfoHtml(String productInfoHtml) {
            this.productInfoHtml = productInfoHtml;
        }

        public void setProductIosPrice(double productIosPrice) {
            this.productIosPrice = productIosPrice;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setProductOriginPrice(double productOriginPrice) {
            this.productOriginPrice = productOriginPrice;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductTestWay(int productTestWay) {
            this.productTestWay = productTestWay;
        }

        public void setQuestionNum(int questionNum) {
            this.questionNum = questionNum;
        }

        public void setReportIds(String reportIds) {
            this.reportIds = reportIds;
        }

        public void setReportIsbuy(String reportIsbuy) {
            this.reportIsbuy = reportIsbuy;
        }

        public void setReportPrice(String reportPrice) {
            this.reportPrice = reportPrice;
        }

        public void setSubjectIds(String subjectIds) {
            this.subjectIds = subjectIds;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTestEndTime(String testEndTime) {
            this.testEndTime = testEndTime;
        }

        public void setTestPaperType(int testPaperType) {
            this.testPaperType = testPaperType;
        }

        public void setTestPaperTypeName(String testPaperTypeName) {
            this.testPaperTypeName = testPaperTypeName;
        }

        /**
         * Any list type is accepted, since the field is List<?>.
         */
        public void setTestPapers(List<?> testPapers) {
            this.testPapers = testPapers;
        }

        public void setTestStartTime(String testStartTime) {
            this.testStartTime = testStartTime;
        }

        public void setTestType(int testType) {
            this.testType = testType;
        }

        public void setTestTypeName(String testTypeName) {
            this.testTypeName = testTypeName;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setYears(String years) {
            this.years = years;
        }
    }
}
