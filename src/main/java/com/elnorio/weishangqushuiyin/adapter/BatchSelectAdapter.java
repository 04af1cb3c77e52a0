/*
 * Binds BatchListBean rows to the same selectable cell layout as the drawable-based adapter, but
 * reads each picture from assets at folder + "/" + icon. Each bind also shows or hides the VIP tag
 * and picks a highlighted or plain background by comparing the row's layout position with
 * selectedPosition.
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

public class BatchSelectAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<BatchListBean,BaseViewHolder> {
    /**
     * Compared with each row's layout position in convert. At -1 no row matches, so every row gets
     * the plain background.
     */
    private int selectedPosition = -1;

    public BatchSelectAdapter(List<BatchListBean> data) {
        super(R.layout.item_batch_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchListBean item) {
        //显示图片
        try (InputStream in = getContext().getAssets().open(item.getFolder()+"/"+item.getIcon())) {
            // The stream is closed after decoding. An asset that fails to open skips the image
            // call and goes to the catch below.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            helper.setImageBitmap(R.id.iv_image, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The tag is shown only for VIP rows, so free items carry no tag.
        helper.setGone(R.id.tv_tip,!item.isVip());

        if(helper.getLayoutPosition()==selectedPosition){
            // Both branches always set a background, so recycled views are reset on every bind.
            helper.setBackgroundResource(R.id.iv_image,R.drawable.shape_rect_r3_line_face);
        }else{
            helper.setBackgroundResource(R.id.iv_image,R.drawable.shape_rect_r3_cccccc);
        }
    }
}
