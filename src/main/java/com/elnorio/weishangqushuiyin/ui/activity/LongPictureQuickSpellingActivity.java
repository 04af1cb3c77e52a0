/*
 * Stacks the picked photos into one vertical column, lets the user change spacing and background
 * through LongPicPopup, and saves the captured scroll view as an image. Photos come from the
 * intent extra "keyOfEasyPhotosResult". Each photo becomes an ImageView filled asynchronously by
 * Glide. Popup callbacks update the padding and colour fields and reapply them to the container
 * and every child. Saving captures scrollView with the current background colour and writes it to
 * DCIM/Camera through EasyPhotos. A PathDialog then appears.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.ScrollBindingBase;
import com.elnorio.weishangqushuiyin.helper.BitmapUtils;
import com.elnorio.weishangqushuiyin.view.LongPicPopup;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class LongPictureQuickSpellingActivity extends BaseActivity {

    private ScrollBindingBase binding;
    /**
     * Both spacings start at 10 pixels. The background is an opaque ARGB colour (alpha 0xFF).
     */
    private int horizontalPadding = 10, verticalPadding = 10, backgroundColor = 0xFFF7D5D3;
    /**
     * Read from the intent in onCreate; addImageViews calls size() on it, so the extra must be
     * present.
     */
    ArrayList<Photo> photos;
    private LongPicPopup popup;

    private void addImageViews() {
        // Clears the container first, so a repeated call does not add duplicate views.
        binding.contentLayout.removeAllViews();

        for (int i = 0; i < photos.size(); i++) {
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);

            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity)
                    .asBitmap();
            requestBuilder.load(photos.get(i).uri);
            // The bitmap arrives later on Glide's callback; the view is added to the layout empty
            // and filled when loading finishes.
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    imageView.setImageBitmap(bitmap);
                }
            });

            // A new child gets only a top gap; its left and right spacing come from the container
            // padding set in onCreate.
            imageView.setPadding(0, verticalPadding, 0, 0);
            binding.contentLayout.addView(imageView);
        }
    }

    private void initPopup() {
        // Hands the popup the current values, vertical first, so it opens on the present settings.
        popup = new LongPicPopup(activity, verticalPadding, horizontalPadding, new LongPicPopup.LongPicPopupListener() {
            @Override
            public void onHorizontalPaddingChanged(int newPadding) {
                horizontalPadding = newPadding;


                // After the first change, the side spacing moves from the container to the
                // children. With newPadding 20 and vertical 10, the container becomes (0,0,0,20)
                // and each child becomes (20,10,20,0).
                binding.contentLayout.setPadding(0, 0, 0, horizontalPadding);

                for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
                    binding.contentLayout.getChildAt(i).setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
                }
            }

            @Override
            public void onVerticalPaddingChanged(int newPadding) {
                verticalPadding = newPadding;
                // Reuses the current horizontal value, so the sides keep their spacing when only
                // the vertical spacing changes; as above, the children then carry the sides.
                binding.contentLayout.setPadding(0, 0, 0, horizontalPadding);
                for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
                    binding.contentLayout.getChildAt(i).setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
                }
            }

            @Override
            public void onBackgroundColorChanged(int newColor) {
                backgroundColor = newColor;

                // Only the on-screen view is recoloured here. The saved image uses this colour
                // through the field at capture time.
                binding.scrollView.setBackgroundColor(backgroundColor);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_long_picture_quick_spelling);
        photos = getIntent().getParcelableArrayListExtra("keyOfEasyPhotosResult");

        initPopup();
        addImageViews();

        // Initial layout: left, right and bottom padding of 10 on the container and none at the
        // top; the children supply the top gaps.
        binding.contentLayout.setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding);


        binding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the whole scroll view with the current backgroundColor, so the saved
                // image matches the chosen background.
                Bitmap bitmap = BitmapUtils.captureView(binding.scrollView, backgroundColor);
                saveBitmap(bitmap);
            }
        });


        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the photo column opens the spacing and colour popup.
                popup.show();
            }
        });


        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.scrollView.setBackgroundColor(backgroundColor);

    }

    private void saveBitmap(Bitmap bitmap) {
        // The result of mkdirs is not checked here; EasyPhotos reports directory problems through
        // onCreateDirFailed.
        File dstFile = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        if (!dstFile.exists()) {
            dstFile.mkdirs();
        }

        // Names the file after the current time in milliseconds, so each save gets a new name.
        EasyPhotos.saveBitmapToDir(this, dstFile.getPath(), System.currentTimeMillis() + "", bitmap, true, new SaveBitmapCallBack() {
            @Override
            public void onSuccess(File file) {
                dismissLoading();
                showToast("保存成功");
                Dialog dialog = new PathDialog(activity, new PathDialog.PathListener() {
                    @Override
                    public void onOpen() {
                        finish();
                    }
                });
                // The dialog cannot be closed by touching outside it or pressing back; its onOpen
                // callback finishes this activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onIOFailed(IOException e) {
                dismissLoading();
                showToast("保存失败");
            }

            @Override
            public void onCreateDirFailed() {
                dismissLoading();
                showToast("保存失败");
            }
        });

    }
}
