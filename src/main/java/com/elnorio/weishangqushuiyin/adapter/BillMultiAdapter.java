package com.elnorio.weishangqushuiyin.adapter;

import com.elnorio.weishangqushuiyin.bean.db.FirstNodeBean;
import com.elnorio.weishangqushuiyin.bean.db.SecondNodeBean;
import com.elnorio.weishangqushuiyin.e.TickListener;

import java.util.List;

/**
 * 多布局处理：日期节点与账单节点
 */
public class BillMultiAdapter extends com.chad.library.b.a.a_2 {

    public BillMultiAdapter(TickListener listener) {
        a(new DayNodeProvider());
        b(new BillItemProvider(listener));
    }

    @Override
    protected int a(List<? extends com.chad.library.b.a.e.a.b_2> list, int position) {
        // Types must match each provider: 1 for day headers, 2 for bills.
        com.chad.library.b.a.e.a.b_2 o = list.get(position);
        if (o instanceof FirstNodeBean) {//日期
            return 1;
        } else if (o instanceof SecondNodeBean) {//日期下面的账单
            return 2;
        }
        // No provider is registered for -1.
        return -1;
    }
}
