package com.zalvedor.common.bean;

/** The body of product/recommend: a page of recommended products, by name and grade. */
public class PostRecommendExamJson {

    private Page page;
    private String productName;
    private int stageId;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }
}
