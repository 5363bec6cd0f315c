/*
 * Holds a product's id, image url, service, instruction lines, price and origin price with plain
 * accessors. Every field is null until set.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class BuyInfo {

    private String productId;
    private String imageUrl;
    private String service;
    /**
     * The setter stores the given list itself, and the getter hands back that same list.
     */
    private List<String> instruction;
    /**
     * Prices are kept as text; nothing here parses or checks them as numbers.
     */
    private String price;
    private String originPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public List<String> getInstruction() {
        return instruction;
    }

    public void setInstruction(List<String> instruction) {
        this.instruction = instruction;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }
}
