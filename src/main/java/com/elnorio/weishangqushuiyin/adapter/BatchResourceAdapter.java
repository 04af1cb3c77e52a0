/*
 * Binds BatchListBean rows to a selectable grid cell that shows a drawable resource instead of an
 * asset. It marks the row whose layout position equals selectedPosition with a highlighted
 * background.
 */
package com.elnorio.weishangqushuiyin.adapter;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.BatchListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
	列表中的图片展示的是drawable里的图片
 */
public class BatchResourceAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BatchListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, since positions start at 0, so nothing is highlighted until a
     * caller sets an index.
     */
    private int selectedPosition = -1;
    public BatchResourceAdapter(List<BatchListBean> data) {
        super(R.layout.item_batch_select, data);
    }

    /**
     * This only stores the index. A row shows the new highlight only when convert runs for it
     * again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchListBean item) {
        //显示图片
        helper.setImageResource(R.id.iv_image, item.getShowRes());
        // The VIP tag is hidden for rows whose isVip is false.
        helper.setGone(R.id.tv_tip,!item.isVip());//显示vip标签
        //判断是否有被选中
        if(helper.getLayoutPosition()==selectedPosition){
            // Each branch sets the background on every bind, so a recycled view never keeps
            // another row's highlight.
            helper.setBackgroundResource(R.id.iv_image,R.drawable.shape_rect_r3_line_face);
        }else{
            helper.setBackgroundResource(R.id.iv_image,R.drawable.shape_rect_r3_cccccc);
        }
    }
}
