/*
 * Builds a two-level list in which day headers expand to show that day's bills. getItemType maps
 * each node class to a view type that selects a provider.
 */
package com.elnorio.weishangqushuiyin.adapter;

import com.elnorio.weishangqushuiyin.bean.db.FirstNodeBean;
import com.elnorio.weishangqushuiyin.bean.db.SecondNodeBean;
import com.elnorio.weishangqushuiyin.listener.TickListener;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 多布局处理：日期节点与账单节点
 */
public class BillMultiAdapter extends BaseNodeAdapter {

    public BillMultiAdapter(TickListener listener) {
        // Day headers span the full row width. They are registered as type 1 by DayNodeProvider.
        addFullSpanNodeProvider(new DayNodeProvider());
        // The listener passes through to each bill row's completed button.
        addNodeProvider(new BillItemProvider(listener));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode o = list.get(position);
        if (o instanceof FirstNodeBean) {//日期
            return 1;
        } else if (o instanceof SecondNodeBean) {//日期下面的账单
            return 2;
        }
        // A node of any other class gets -1, which neither registered provider claims.
        return -1;
    }
}
