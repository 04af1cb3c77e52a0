/*
 * Fills a grid cell with an IconBean's drawable and its name.
 */
package com.elnorio.weishangqushuiyin.adapter;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.IconBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class IconGridAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {
    public IconGridAdapter(List<IconBean> data) {
        super(R.layout.item_grid_bean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        helper.setImageResource(R.id.iv_image,item.getIcon());
        // Prefixing "" turns the name into a string, so a null name shows as the text "null".
        helper.setText(R.id.tv_image, "" + item.getName());
    }
}
