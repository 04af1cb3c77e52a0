/*
 * Lets the user rotate, flip, mirror and crop the first photo handed over by the EasyPhotos
 * picker, then save the result. onCreate loads that photo with Glide into both originalBitmap and
 * currentBitmap and builds a five-item tool grid. Each tool click replaces currentBitmap and shows
 * it again in the crop view, so edits stack while originalBitmap keeps the loaded image for the
 * reset item. Saving writes whatever bitmap the crop view currently holds to the camera folder,
 * then shows a dialog whose open action closes the screen.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.IconBean;
import com.elnorio.weishangqushuiyin.databinding.CropRecyclerBinding;
import com.elnorio.weishangqushuiyin.helper.BitmapUtils;
import com.elnorio.weishangqushuiyin.view.CropImageView;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureTailorActivity extends BaseActivity {

    private CropRecyclerBinding binding;
    /**
     * Filled from the "keyOfEasyPhotosResult" extra, and only element 0 is used; the screen needs
     * at least one photo there, since get(0) below has nothing to read otherwise.
     */
    ArrayList<Photo> selectedPhotos;
    /**
     * The bitmap as Glide delivered it; no tool changes it, and the reset item copies it back into
     * currentBitmap.
     */
    private Bitmap originalBitmap;
    /**
     * The result of the latest tool and the input of the next one, so rotate then mirror yields a
     * mirrored rotated image.
     */
    private Bitmap currentBitmap;
    private ArrayList<IconBean> iconList = new ArrayList<>();
    private IconAdapter iconAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_picture_tailor);
        selectedPhotos = getIntent().getParcelableArrayListExtra("keyOfEasyPhotosResult");
        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        requestBuilder.load(selectedPhotos.get(0).uri);
        // Glide delivers the bitmap asynchronously, so until onResourceReady runs both bitmaps are
        // null and the crop view shows nothing; on arrival cropping is switched on in free-ratio
        // mode.
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,  Transition<? super Bitmap> transition) {
                originalBitmap = resource;
                currentBitmap = resource;
                binding.cropImageView.setImageBitmap(currentBitmap);
                binding.cropImageView.setCropEnabled(true);
                binding.cropImageView.setCropMode(CropImageView.CropMode.RATIO_FREE);
            }
        });
        // Has to run before bindListeners, which sets a click listener on the iconAdapter created
        // here.
        initIconList();
        bindListeners();
    }
    private void bindListeners() {

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iconAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 0: reset, 1: rotate, 2: flip vertically, 3: mirror horizontally, 4: crop
                switch (position) {
                    case 0:
                        currentBitmap = originalBitmap;
                        binding.cropImageView.setImageBitmap(currentBitmap);
                        break;
                    case 1:
                        currentBitmap = BitmapUtils.rotate(currentBitmap, 90);
                        binding.cropImageView.setImageBitmap(currentBitmap);
                        break;
                    case 2:
                        currentBitmap = BitmapUtils.flip(currentBitmap, true);
                        binding.cropImageView.setImageBitmap(currentBitmap);
                        break;
                    case 3:
                        currentBitmap = BitmapUtils.flip(currentBitmap, false);
                        binding.cropImageView.setImageBitmap(currentBitmap);
                        break;
                    case 4:
                        // Takes the crop frame from the image now displayed and makes it the new
                        // base, so a second crop works on the already cropped image.
                        currentBitmap = binding.cropImageView.getCroppedBitmap();
                        binding.cropImageView.setImageBitmap(currentBitmap);
                        break;
                }
            }
        });
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each callback in saveImage dismisses this loading indicator.
                showLoading();
                saveImage();
            }
        });
    }
    private void initIconList() {
        iconList.add(new IconBean(R.drawable.av_backward, "还原"));
        iconList.add(new IconBean(R.drawable.av_redo, "旋转"));
        iconList.add(new IconBean(R.drawable.av_up_down, "上下翻转"));
        iconList.add(new IconBean(R.drawable.av_left_right, "左右镜像"));
        // An icon id of 0 makes convert hide the icon view, so this entry shows its label only.
        iconList.add(new IconBean(0, "裁剪"));
        iconAdapter = new IconAdapter(iconList);
        // Five columns for five entries puts the whole tool set in one row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        binding.recyclerView.setAdapter(iconAdapter);
    }

    private void saveImage() {

        File filePath = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        // Saves the image the crop view holds, which is currentBitmap after the last tool; a crop
        // frame drawn but not applied through the crop item is not part of the saved file. The
        // file name is the current time in milliseconds as text.
        Bitmap imageBitmap = binding.cropImageView.getImageBitmap();
        EasyPhotos.saveBitmapToDir(this, filePath.getPath(), "" + System.currentTimeMillis(), imageBitmap, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File file) {
                dismissLoading();
                showToast("保存成功");
                // The dialog can't be dismissed by touch or back, so the user leaves through it,
                // and onOpen closes this screen.
                PathDialog dialog = new PathDialog(activity, new PathDialog.PathListener() {
                    @Override
                    public void onOpen() {
                        finish();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
            @Override
            public void onCreateDirFailed() {
                dismissLoading();
                showToast("保存失败");
            }
            @Override
            public void onIOFailed(IOException e) {
                dismissLoading();
                showToast("保存失败");
            }
        });
    }

    private class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {
        public IconAdapter(List<IconBean> data) {
            super(R.layout.item_icon, data);
        }
        @Override
        protected void convert(BaseViewHolder helper,  IconBean item) {
            // Treats 0 as "no icon": the icon view is removed from layout rather than given a
            // background.
            if (item.getIcon() == 0) {
                helper.setGone(R.id.iv_icon, true);
            } else {
                helper.setGone(R.id.iv_icon, false);
                helper.setBackgroundResource(R.id.iv_icon, item.getIcon());
            }
            helper.setText(R.id.tv_name, "" + item.getName());
        }
    }
}
