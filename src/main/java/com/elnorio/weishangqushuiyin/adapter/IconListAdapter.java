/*
 * Binds each IconBean to a home-menu row showing its drawable and name.
 */
package com.elnorio.weishangqushuiyin.adapter;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.IconBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
	主页菜单适配器
 */
public class IconListAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {
    public IconListAdapter(List<IconBean> data) {
        // Each entry is inflated from this row layout. The list passed in becomes the adapter's
        // data.
        super(R.layout.item_main_bean, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        //图标
        helper.setImageResource(R.id.iv_image,item.getIcon());
        //图标名字
        helper.setText(R.id.tv_image, "" + item.getName());
    }
}
