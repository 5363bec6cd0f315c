/*
 * Wraps one PageBean, which is the package-level type and not the class nested in
 * ExamListPostBean.
 */
package com.zalvedor.common.bean;

public class ExamShopBean {
    public PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }
}
