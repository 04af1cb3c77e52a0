/*
 * Read-only product record whose six fields are all strings, each with a getter and none with a
 * setter.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	会员商品
 */
public class ProductListBean {
    private String productId;
    private String productName;
    /**
     * Both prices are kept as text, so any arithmetic or comparison needs parsing first.
     */
    private String price;
    private String discountPrice;
    private String remarks;
    private String tag;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTag() {
        return tag;
    }
}
