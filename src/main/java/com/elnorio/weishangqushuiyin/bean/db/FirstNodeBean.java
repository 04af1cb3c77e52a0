package com.elnorio.weishangqushuiyin.bean.db;

import com.chad.library.b.a.e.a.a_2;
import com.chad.library.b.a.e.a.b_2;

import java.util.ArrayList;
import java.util.List;

public class FirstNodeBean extends a_2 implements Comparable<FirstNodeBean> {
    private ArrayList<b_2> childNode;
    private String title;

    public FirstNodeBean(ArrayList<b_2> childNode, String title) {
        super();
        this.childNode = childNode;
        this.title = title;
        // Each day group starts collapsed.
        setExpanded(false);
    }


    @Override
    public List<b_2> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int compareTo(FirstNodeBean o) {
        // Titles must be numeric strings or parseInt throws; sorts ascending by number, e.g. "3"
        // before "12".
        return Integer.parseInt(title) - Integer.parseInt(o.getTitle());
    }
}
