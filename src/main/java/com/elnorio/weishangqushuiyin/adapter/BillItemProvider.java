/*
 * Renders one bill under a day header in the node list: a one-character avatar, the name with the
 * mobile, the shop name and the price. It wires two buttons: edit opens the edit screen for the
 * node's id, and the completed button passes that id to the TickListener given at construction. A
 * tap on the row itself toggles expansion through the owning node adapter. Its view type 2 is the
 * value BillMultiAdapter returns for SecondNodeBean.
 */
package com.elnorio.weishangqushuiyin.adapter;

import android.view.View;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.db.SecondNodeBean;
import com.elnorio.weishangqushuiyin.listener.TickListener;
import com.elnorio.weishangqushuiyin.ui.activity.BookkeepingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.BookkeepingEditActivity;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BillItemProvider extends BaseNodeProvider {
    /**
     * Supplied by the owning adapter and called with the bill's id when the completed button is
     * tapped.
     */
    TickListener listener;

    public BillItemProvider(TickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {

        // The cast holds because this provider only receives items whose type is 2, which the
        // adapter gives only to SecondNodeBean.
        SecondNodeBean node = (SecondNodeBean) baseNode;
        String comName = node.getName();
        // The avatar text is the first character of the name, so an empty name makes substring
        // throw.
        baseViewHolder.setText(R.id.tv_image, "" + comName.substring(0, 1));
        baseViewHolder.setText(R.id.tv_name, comName + "  " + node.getMobile());
        baseViewHolder.setText(R.id.tv_shopName, "" + node.getShopName());
        baseViewHolder.setText(R.id.tv_shouyi, "" + node.getShopPrice());
        //编辑点击事件
        baseViewHolder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            // getContext() is cast to BookkeepingActivity, so this provider only works inside a
            // list hosted by that activity. The node's id and the value 201 are handed to the edit
            // screen's start method.
            @Override
            public void onClick(View v) {
                //编辑
                BookkeepingEditActivity.start((BookkeepingActivity) getContext(), true, node.getId(), 201);
            }
        });
        //点击完成
        baseViewHolder.getView(R.id.tv_completed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes out unchanged; the listener decides what completing a bill means.
                listener.onTick(node.getId());
            }
        });
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode baseNode, int i) {
        // i is the adapter position of the tapped row, and the adapter expands or collapses that
        // node.
        getAdapter().expandOrCollapse(i);
    }

    @Override
    public int getItemViewType() {
        // This must stay equal to the value getItemType returns for SecondNodeBean, or bills get
        // no matching provider.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_list;
    }
}
