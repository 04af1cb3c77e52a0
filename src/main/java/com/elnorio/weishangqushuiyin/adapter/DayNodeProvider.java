/*
 * Draws a day header: the title followed by the day suffix, and a profit line that sums the shop
 * prices of every child bill. A tap toggles that day's bills open or closed through the owning
 * node adapter.
 */
package com.elnorio.weishangqushuiyin.adapter;

import android.view.View;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.db.FirstNodeBean;
import com.elnorio.weishangqushuiyin.bean.db.SecondNodeBean;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DayNodeProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode node) {

        // This cast is safe only because view type 1 is given solely to FirstNodeBean.
        FirstNodeBean item = (FirstNodeBean) node;
        baseViewHolder.setText(R.id.tv_day, item.getTitle() + "日");
        // The sum is rebuilt on every bind, so it follows the child list as it stands at that
        // moment.
        float totalPrice = 0;
        for (int i = 0; i < item.getChildNode().size(); i++) {
            SecondNodeBean secondNodeBean = (SecondNodeBean) item.getChildNode().get(i);
            // Prices are strings parsed each time, so any non-numeric price throws. For example,
            // "12.5" and "7.5" give 20.0, shown as "盈利：20.0元".
            totalPrice = totalPrice + Float.parseFloat(secondNodeBean.getShopPrice());
        }
        baseViewHolder.setText(R.id.tv_shouyi, "盈利：" + totalPrice + "元");
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode node, int i) {
        // i is this header's adapter position, and toggling it shows or hides its child bills.
        getAdapter().expandOrCollapse(i);
    }

    @Override
    public int getItemViewType() {
        // This matches the 1 that BillMultiAdapter returns for FirstNodeBean.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_time_title;
    }
}
