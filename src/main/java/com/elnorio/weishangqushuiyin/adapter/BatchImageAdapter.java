/*
 * Shows a list of BatchListBean rows as images only, loading each picture from the app's assets at
 * folder + "/" + icon and decoding it to a bitmap. There is no selection or VIP state here.
 */
package com.elnorio.weishangqushuiyin.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.BatchListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class BatchImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BatchListBean,BaseViewHolder> {
    public BatchImageAdapter(List<BatchListBean> data) {
        super(R.layout.item_batch_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchListBean item) {
        //针对只显示图片的列表专门写的
        try (InputStream in = getContext().getAssets().open(item.getFolder() + "/" + item.getIcon())) {
            // The stream is closed by try-with-resources once decoding ends. If the asset can't be
            // opened, control goes straight to the catch and no image call is made for this row.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            helper.setImageBitmap(R.id.iv_image,bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
