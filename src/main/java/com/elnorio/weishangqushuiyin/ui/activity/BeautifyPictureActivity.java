/*
 * Decodes the first picked photo into sourceBitmap, loads it into a GPUImage and shows it in
 * cropView, then lets the user adjust brightness (tool 1), contrast (tool 2) or saturation (tool
 * 3) with one BubbleSeekBar. Picking a tool rebuilds the GPUImage base by chaining the three
 * filters, with the picked one at its neutral value and the others at their stored values, and
 * sets the seek bar's range and position. Dragging previews the picked filter on that base in
 * cropView; releasing stores the value. Tapping titleText saves cropView's cropped bitmap under
 * DCIM/Camera. A successful UCrop result replaces the source bitmap and binds the listeners again.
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

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.CropSeekBinding;
import com.elnorio.weishangqushuiyin.helper.BitmapUtils;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.elnorio.weishangqushuiyin.view.seekbar.BubbleSeekBar;
import com.elnorio.weishangqushuiyin.view.seekbar.SeekBarConfigBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Photo beautification: three GPUImage filters applied to the picked photo,
 * each adjusted with a seek bar, and the result saved to the album.
 */
public class BeautifyPictureActivity extends BaseActivity {
    /**
     * Tag for the size log in onCreate.
     */
    public static final String TAG = BeautifyPictureActivity.class.getSimpleName();
    private CropSeekBinding binding;
    /**
     * Photo list from the picker; only the first entry is edited.
     */
    ArrayList<Photo> photos;
    /**
     * Each apply method renders from the image last passed to setImage, so results depend on the
     * preceding setImage calls.
     */
    private GPUImage gpuImage;
    private Bitmap sourceBitmap;

    // which of the three slots the seek bar is currently editing
    private int selectedTool = -1;
    /**
     * Stored values start at GPUImage's neutral settings (brightness 0, contrast 1, saturation 1),
     * so an untouched slot leaves the image unchanged.
     */
    private float brightness = 0f;
    private float saturation = 1f;
    private float contrast = 1f;

    /**
     * setFilter replaces the previous filter rather than adding to it; filters are combined only
     * by feeding each result back through setImage.
     */
    private Bitmap applyBrightness(float val) {
        gpuImage.setFilter(new GPUImageBrightnessFilter(val));
        return gpuImage.getBitmapWithFilterApplied();
    }

    private Bitmap applyContrast(float val) {
        gpuImage.setFilter(new GPUImageContrastFilter(val));
        return gpuImage.getBitmapWithFilterApplied();
    }

    private Bitmap applySaturation(float val) {
        gpuImage.setFilter(new GPUImageSaturationFilter(val));
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * Renders through the plain pass-through filter, which leaves the image unchanged and leaves
     * no adjustment filter set on the GPUImage.
     */
    private Bitmap renderCurrent() {
        gpuImage.setFilter(new GPUImageFilter());
        return gpuImage.getBitmapWithFilterApplied();
    }

    private void bindToolButtons() {
        // Runs before any tool is picked, while selectedTool is still -1, so every row starts
        // dimmed.
        updateToolHighlight();

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveButton acts as the brightness tool; the tap does not update cropView, so the
                // display changes only once the seek bar moves.
                selectedTool = 1;
                updateToolHighlight();
                // edited slot at its neutral value, the other two at their saved values
                gpuImage.setImage(sourceBitmap);
                gpuImage.setImage(applyBrightness(0));
                gpuImage.setImage(applyContrast(contrast));
                gpuImage.setImage(applySaturation(saturation));
                gpuImage.setImage(renderCurrent());
                SeekBarConfigBuilder builder = binding.seekBar.getConfigBuilder();
                // Brightness uses the range -1 to 1, and the seek bar starts at the stored
                // brightness.
                builder.max(1f);
                builder.min(-1f);
                builder.progress(brightness);
                // The range and progress set on the builder take effect only when build is called.
                builder.build();
                binding.seekBar.setVisibility(View.VISIBLE);
            }
        });

        binding.zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTool = 2;
                updateToolHighlight();
                gpuImage.setImage(sourceBitmap);
                gpuImage.setImage(applyBrightness(brightness));
                // The contrast slot is neutral at 1, not 0, so the base shows the other two
                // adjustments only.
                gpuImage.setImage(applyContrast(1));
                gpuImage.setImage(applySaturation(saturation));
                gpuImage.setImage(renderCurrent());
                SeekBarConfigBuilder builder = binding.seekBar.getConfigBuilder();
                // Contrast and saturation share the range -3 to 5.
                builder.max(5f);
                builder.min(-3f);
                builder.progress(contrast);
                builder.build();
                binding.seekBar.setVisibility(View.VISIBLE);
            }
        });

        binding.rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTool = 3;
                updateToolHighlight();
                gpuImage.setImage(sourceBitmap);
                gpuImage.setImage(applyBrightness(brightness));
                gpuImage.setImage(applyContrast(contrast));
                // Saturation 1 leaves colours unchanged, so the base carries only brightness and
                // contrast.
                gpuImage.setImage(applySaturation(1));
                gpuImage.setImage(renderCurrent());
                SeekBarConfigBuilder builder = binding.seekBar.getConfigBuilder();
                builder.max(5f);
                builder.min(-3f);
                builder.progress(saturation);
                builder.build();
                binding.seekBar.setVisibility(View.VISIBLE);
            }
        });
    }

    private void bindControls() {
        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                                          boolean fromUser) {
                // live preview of the slot being edited
                switch (selectedTool) {
                    case 1:
                        // The preview applies one filter to the base built when the tool was
                        // picked, so the other two stored adjustments stay visible; while
                        // selectedTool is -1 no case matches and nothing changes.
                        binding.cropView.setImageBitmap(applyBrightness(progressFloat));
                        break;
                    case 2:
                        binding.cropView.setImageBitmap(applyContrast(progressFloat));
                        break;
                    case 3:
                        binding.cropView.setImageBitmap(applySaturation(progressFloat));
                        break;
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // commit the value for the slot being edited
                switch (selectedTool) {
                    case 1:
                        // Only the value at release is stored; intermediate drag values are
                        // preview-only.
                        brightness = progressFloat;
                        break;
                    case 2:
                        contrast = progressFloat;
                        break;
                    case 3:
                        saturation = progressFloat;
                        break;
                }
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat,
                                             boolean fromUser) {
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs synchronously on the click, and the result arrives through the
                // callback below.
                showLoading();
                saveToAlbum();
            }
        });
    }

    private void saveToAlbum() {
        showLoading();
        // Folder under the external storage root; if it cannot be created, EasyPhotos reports it
        // through onCreateDirFailed.
        File path = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        if (!path.exists()) {
            path.mkdirs();
        }
        // The saved image comes from cropView, which holds the last bitmap set by the seek-bar
        // preview or by setSourceBitmap, not from gpuImage.
        Bitmap cropped = binding.cropView.getCroppedBitmap();
        // A millisecond timestamp name keeps successive saves from sharing a file name.
        EasyPhotos.saveBitmapToDir(this, path.getPath(), "" + System.currentTimeMillis(), cropped, true, new SaveBitmapCallBack() {
            @Override
            public void onCreateDirFailed() {
                dismissLoading();
                showToast("保存失败");
            }

            @Override
            public void onSuccess(File file) {
                dismissLoading();
                showToast("保存成功");
                // Same non-cancelable PathDialog as after a batch save; its onOpen closes this
                // screen.
                Dialog pathDailog = new PathDialog(activity, new PathDialog.PathListener() {
                    @Override
                    public void onOpen() {
                        finish();
                    }
                });
                pathDailog.setCanceledOnTouchOutside(false);
                pathDailog.setCancelable(false);
                pathDailog.show();
            }

            @Override
            public void onIOFailed(IOException e) {
                dismissLoading();
                showToast("保存失败");
            }
        });
    }

    private void updateToolHighlight() {
        // highlight the active tool row, dim the others
        binding.rotateButton.setBackgroundColor(selectedTool == 3 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tint));
        binding.zoomButton.setBackgroundColor(selectedTool == 2 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tint));
        binding.saveButton.setBackgroundColor(selectedTool == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.tint));

        binding.topIcon.setImageResource(selectedTool == 3 ? R.drawable.sj_jn_icon_dr : R.drawable.sj_jn_icon_dq);
        binding.middleIcon.setImageResource(selectedTool == 2 ? R.drawable.sj_jn_icon_darken_review : R.drawable.sj_jn_icon_darken);
        binding.bottomIcon.setImageResource(selectedTool == 1 ? R.drawable.sj_jn_icon_glareedit_review : R.drawable.sj_jn_icon_glareedit);

        binding.valueText.setTextColor(selectedTool == 3 ? getResources().getColor(R.color.text_color) : getResources().getColor(R.color.text_grey));
        binding.labelText.setTextColor(selectedTool == 2 ? getResources().getColor(R.color.text_color) : getResources().getColor(R.color.text_grey));
        binding.hintText.setTextColor(selectedTool == 1 ? getResources().getColor(R.color.text_color) : getResources().getColor(R.color.text_grey));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cropped image replaces the source, and the listeners are
        // bound again. setOnClickListener replaces the previous click listener rather than adding
        // another.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // Read only when the request code is UCrop's crop request and the result is OK.
            Uri resultUri = UCrop.getOutput(data);
            try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                // The stream is closed by try-with-resources after the decode.
                sourceBitmap = BitmapFactory.decodeStream(in);
                gpuImage.setImage(sourceBitmap);
                binding.cropView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
                bindToolButtons();
                bindControls();
            } catch (IOException e) {
                e.printStackTrace();
                finish();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            finish();
        }
    }

    /**
     * Shows the new source without filters but keeps the stored slot values and selectedTool, so
     * the next tool tap applies the old adjustments to the new image.
     */
    private void setSourceBitmap(Bitmap bitmap) {
        sourceBitmap = bitmap;
        gpuImage.setImage(sourceBitmap);
        binding.cropView.setImageBitmap(gpuImage.getBitmapWithFilterApplied());
        bindToolButtons();
        bindControls();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_beautify_picture);
        photos = getIntent().getParcelableArrayListExtra("keyOfEasyPhotosResult");
        gpuImage = new GPUImage(activity);
        // A missing or empty picker result closes the screen, and return keeps the code below from
        // reading photos.get(0).
        if (photos == null || photos.size() <= 0) {
            finish();
            return;
        }
        try {
            // files of 40 MB and more are loaded through the helper instead of a direct decode
            long size = photos.get(0).size;
            // Integer division by 8,388,608: a size of 45,000,000 gives 5, which is above 4, so
            // the helper path runs; 40,000,000 gives 4 and is decoded directly.
            if (size / (1024 * 1024 * 8) > 4) {
                setSourceBitmap(BitmapUtils.decodeFromPath(photos.get(0).path));
            } else {
                try (InputStream in = getContentResolver().openInputStream(photos.get(0).uri)) {
                    setSourceBitmap(BitmapFactory.decodeStream(in));
                }
            }
            // Logs the size at error level after the bitmap has been set.
            Log.e(TAG, "onCreate: " + size);
        } catch (IOException e) {
            e.printStackTrace();
            // As with a crop result, a photo that cannot be opened closes the screen.
            finish();
        }

    }
}
