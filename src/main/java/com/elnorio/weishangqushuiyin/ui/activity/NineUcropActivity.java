/*
 * Splits a cropped image into tiles with an ImageSplitter, shows them in a three-column grid, and
 * can save every tile to the device's camera folder. The starting image arrives as a Uri extra. It
 * is decoded and handed to the splitter together with sliceListener, whose success callback
 * refills the shared slices list and refreshes the adapter. Tapping countText opens the album
 * (request 105). The picked photo goes to UCrop with a square ratio, and the crop result runs
 * through the same decode-and-split path. The slices list is owned jointly with SliceAdapter, so
 * it is only changed in place.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.RecyclerBinding;
import com.elnorio.weishangqushuiyin.helper.ImageSplitter;
import com.elnorio.weishangqushuiyin.helper.GlideImageLoader;
import com.elnorio.weishangqushuiyin.helper.NineGridSplitter;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NineUcropActivity extends BaseActivity {

    private RecyclerBinding binding;

    private ImageSplitter imageSlicer = new NineGridSplitter();
    /**
     * This exact list instance is the adapter's data, so the callback clears and refills it;
     * assigning a new list would leave the grid showing stale tiles.
     */
    private ArrayList<Bitmap> slices = new ArrayList<>();
    private SliceAdapter sliceAdapter;
    private Uri resultUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nine_ucrop);
        // The launcher must put the cropped image Uri under the key "UCROP_URI"; it is used as
        // given without a null check.
        resultUri = getIntent().getParcelableExtra("UCROP_URI");
        Bitmap bitmap;
        // The stream is closed by try-with-resources once decoding finishes; an IOException is
        // only printed, so the grid stays empty.
        try (InputStream in = getContentResolver().openInputStream(resultUri)) {
            bitmap = BitmapFactory.decodeStream(in);
            imageSlicer.setBitmap(bitmap);
            imageSlicer.setCallback(sliceListener);
            imageSlicer.split();
        } catch (IOException e) {
            e.printStackTrace();
        }

        initRecyclerView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // The back image simply closes the screen.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title text works as the save button. It writes each current tile, then shows
        // PathDialog, which cannot be cancelled by back or an outside touch; its onOpen callback
        // finishes the activity.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                for (int i = 0; i < slices.size(); i++) {
                    saveBitmapToAlbum(slices.get(i));
                }
                dismissLoading();
                showToast("保存成功");

                Dialog pathDialog = new PathDialog(activity, new PathDialog.PathListener() {
                    @Override
                    public void onOpen() {
                        finish();
                    }
                });
                pathDialog.setCanceledOnTouchOutside(false);
                pathDialog.setCancelable(false);
                pathDialog.show();

            }
        });
        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pick a new photo from the album; handled in onActivityResult with request code 105
                EasyPhotos.createAlbum(activity, false, false, GlideImageLoader.getInstance()).start(105);
            }
        });
    }

    /**
     * Shared by the first load and every later crop; onSuccess replaces all tiles at once, and
     * onError only shows a toast.
     */
    private ImageSplitter.SplitCallback sliceListener = new ImageSplitter.SplitCallback() {
        @Override
        public void onSuccess(Bitmap source, List<Bitmap> slices) {
            Log.e("asd", "onSliceSuccess: " + slices.size());
            NineUcropActivity.this.slices.clear();
            NineUcropActivity.this.slices.addAll(slices);
            sliceAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError() {
            showToast("图片加载失败");
        }
    };

    private void initRecyclerView() {
        sliceAdapter = new SliceAdapter(slices);
        // Three columns per row lay the tiles out as a grid in the order the splitter returned
        // them.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.recyclerView.setAdapter(sliceAdapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the album or the crop keeps the tiles
        // already shown.
        if (RESULT_OK == resultCode) {
            if (requestCode == 105) {
                // Album result: crop the first picked photo to a square
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    // The crop output goes to a cache file named with the current time in
                    // milliseconds, e.g. wsjt_1700000000000.jpg.
                    File file = new File(getCacheDir(), "/wsjt_" + System.currentTimeMillis() + ".jpg");
                    UCrop uCrop = UCrop.of(resultPhotos.get(0).uri, Uri.fromFile(file));
                    // A 1:1 ratio makes the image handed to the splitter square.
                    uCrop.withAspectRatio(1f, 1f);
                    uCrop.start(activity);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Crop result: split the cropped image again
                resultUri = UCrop.getOutput(data);
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    imageSlicer.setBitmap(bitmap);
                    imageSlicer.setCallback(sliceListener);
                    imageSlicer.split();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Binds each tile bitmap into the imageView of a main_list_item row.
     */
    private class SliceAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
        public SliceAdapter(List<Bitmap> data) {
            super(R.layout.main_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bitmap item) {
            helper.setImageBitmap(R.id.imageView, item);
        }
    }

    private void saveBitmapToAlbum(final Bitmap pic) {
        // Tiles go to DCIM/Camera under the external storage root; the folder is created when
        // missing, and the result of mkdirs is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Each tile's file name is the current millisecond count as a string. All callbacks are
        // empty, so failures are not reported and the success toast is shown regardless.
        EasyPhotos.saveBitmapToDir(this, file.getPath(), "" + System.currentTimeMillis(), pic, true,
                new SaveBitmapCallBack() {
                    @Override
                    public void onCreateDirFailed() {
                    }

                    @Override
                    public void onIOFailed(IOException e) {

                    }

                    @Override
                    public void onSuccess(File resultFile) {
                    }
                });
    }
}
