/*
 * Immutable icon-and-name pair: the constructor sets both fields once and the class offers only
 * getters.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
 * 图标 + 名称的列表项（工具、会员权益、我的页面的宫格）。
 */
public class IconBean {
    private int icon;
    private String name;

    public IconBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
