/*
 * Holds a type option as a name with two drawable ids, one for the selected state and one for the
 * unselected state. It is set once in the constructor and has no setters.
 */
package com.elnorio.weishangqushuiyin.bean;

/**
	包含类型信息的model
 */
public class BatchTypeBean {
    private int icon_true;//选中图标
    private int icon_false;//未选中图标
    private String name;

    public BatchTypeBean(int icon_true, int icon_false, String name) {
        this.icon_true = icon_true;
        this.icon_false = icon_false;
        this.name = name;
    }

    public int getIcon_true() {
        return icon_true;
    }

    public int getIcon_false() {
        return icon_false;
    }

    public String getName() {
        return name;
    }
}
