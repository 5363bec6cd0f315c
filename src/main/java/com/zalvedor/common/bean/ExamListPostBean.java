/*
 * Carries grade, subject and period ids, a productTestWay string, and a nested PageBean holding
 * the current page and page size.
 */
package com.zalvedor.common.bean;

public class ExamListPostBean {
    /**
     * The explicit =0 matches the int default, so an unset id cannot be told apart from one set to
     * 0.
     */
    public int gradeId=0;
    public int subjectId=0;
    public int periodId=0;
    /**
     * page stays null until setPage is called, so reading getPage().currentPage on a fresh bean
     * throws a NullPointerException.
     */
    public ExamListPostBean.PageBean page;
    public String productTestWay;

    public int getGradeId() {
        return gradeId;
    }

    public PageBean getPage() {
        return page;
    }

    public int getPeriodId() {
        return periodId;
    }

    public String getProductTestWay() {
        return productTestWay;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public void setProductTestWay(String productTestWay) {
        this.productTestWay = productTestWay;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Because it is static, it needs no enclosing ExamListPostBean instance. currentPage and
     * pageSize start at 0 and are not range-checked.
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
}
