/*
 * Leaf row of a node tree: five values fixed by the constructor, read through getters, and no
 * child list.
 */
package com.elnorio.weishangqushuiyin.bean.db;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One bill row under a day node. shopPrice carries the bill's profit as text.
 */
public class SecondNodeBean extends BaseNode {
    private String name;
    private String mobile;
    private String shopName;
    /**
     * Only the id is numeric; every other value, the profit included, is stored as a string.
     */
    private long id;
    private String shopPrice;

    public SecondNodeBean(String name, String mobile, String shopName, long id, String shopPrice) {
        this.name = name;
        this.mobile = mobile;
        this.shopName = shopName;
        this.id = id;
        this.shopPrice = shopPrice;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null rather than an empty list means the row has no children to expand.
        return null;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShopName() {
        return shopName;
    }

    public long getId() {
        return id;
    }

    public String getShopPrice() {
        return shopPrice;
    }
}
