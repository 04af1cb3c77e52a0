/*
 * A collapsible day header whose children are the bills of that day. It orders itself against
 * other headers by reading both titles as integers, so a list of days can be sorted numerically.
 */
package com.elnorio.weishangqushuiyin.bean.db;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class FirstNodeBean extends BaseExpandNode implements Comparable<FirstNodeBean> {
    private ArrayList<BaseNode> childNode;
    private String title;

    public FirstNodeBean(ArrayList<BaseNode> childNode, String title) {
        super();
        this.childNode = childNode;
        this.title = title;
        // Each header starts collapsed, so its bills appear only after a tap expands it.
        setExpanded(false);
    }


    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int compareTo(FirstNodeBean o) {
        // Titles must be integer text, or parseInt throws. For "3" against "12" this gives -9, so
        // day 3 sorts before day 12, unlike string order.
        return Integer.parseInt(title) - Integer.parseInt(o.getTitle());
    }
}
