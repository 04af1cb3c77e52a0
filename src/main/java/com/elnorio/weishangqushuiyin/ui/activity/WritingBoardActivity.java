/*
 * A drawing board: the user draws on paintView, picks colours from a horizontal palette, sets the
 * stroke width in a seek-bar popup, toggles an eraser, clears, and saves the drawing as a JPEG
 * under DCIM/Camera. The colour, stroke width, eraser flag and highlighted swatch live in fields
 * shared by the click handlers and the adapter. Choosing a colour or a width goes through
 * resetPaint, which turns the eraser off and pushes colour and width to the view. onDestroy
 * releases the paint view.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.ShareBindingBase;
import com.elnorio.weishangqushuiyin.helper.BitmapUtils;
import com.elnorio.weishangqushuiyin.helper.DensityUtils;
import com.elnorio.weishangqushuiyin.view.SeekBarPopup;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WritingBoardActivity extends BaseActivity {

    private ShareBindingBase binding;
    private ArrayList<Integer> colors = new ArrayList<>();
    private ColorAdapter colorAdapter;
    /**
     * Flipped by the eraser button and forced back to false by resetPaint.
     */
    private boolean eraserMode = false;
    /**
     * Starts as Color.BLACK with palette index 0 highlighted.
     */
    private int color = Color.BLACK;
    /**
     * Also the popup's starting progress, cast to int, so the seek bar opens at 15.
     */
    private float strokeWidth = 15f;
    private SeekBarPopup sizeDialog;
    /**
     * Index of the swatch drawn with a white ring; -1 means none, which is set while the eraser
     * button is used.
     */
    private int selectedColorIndex = 0;


    private void bindClickListeners() {
        binding.sizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sizeDialog.showAbove(binding.sizeButton);
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.paintView.reset();
            }
        });

        binding.eraserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the eraser and clears the swatch highlight, even when turning the
                // eraser off; colour and width are not changed here.
                eraserMode = !eraserMode;
                selectedColorIndex = -1;
                colorAdapter.notifyDataSetChanged();
                updateEraserStyle();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * The list holds colour resource ids, not colour values; they are resolved with getColor both
     * on click and when a swatch is drawn.
     */
    private void initColors() {
        colors.add(R.color.paintBlack);
        colors.add(R.color.paintWhite);
        colors.add(R.color.paintRed);
        colors.add(R.color.paintOrange);
        colors.add(R.color.paintYellow);
        colors.add(R.color.paintGreen);
        colors.add(R.color.paintBlue);
        colors.add(R.color.paintBlueViolet);
        colorAdapter = new ColorAdapter(colors);
        binding.colorList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.colorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // resetPaint leaves eraser mode before the new colour is applied, and the
                // highlight moves to the tapped swatch.
                color = getResources().getColor(colors.get(position));
                resetPaint();
                selectedColorIndex = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initSizeDialog() {
        sizeDialog = new SeekBarPopup(activity, new SeekBarPopup.ProgressCallback() {
            @Override
            public void onProgress(int progress) {
                // Progress is used as the stroke width as is: a progress of 30 gives a width of
                // 30f, applied through resetPaint.
                strokeWidth = progress;
                resetPaint();
            }
        }, (int) strokeWidth);
    }

    /**
     * Writes the current drawing to DCIM/Camera, creating the folder if it is missing, with the
     * file named after the current time in milliseconds plus ".jpg". A media scan is started so
     * galleries can list the file, and its callback only logs. A dialog that cannot be dismissed
     * by tapping outside or by back then appears, and its open action finishes this screen.
     */
    private void saveImage() {
        File sd = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        if (!sd.exists()) {
            sd.mkdirs();
        }
        String bmpPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera"
                + File.separator
                + System.currentTimeMillis()
                + ".jpg";
        BitmapUtils.save(binding.paintView.getPaintBit(), bmpPath);
        MediaScannerConnection.scanFile(activity, new String[]{bmpPath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
        showToast("保存成功");
        PathDialog justOpen = new PathDialog(activity, new PathDialog.PathListener() {
            @Override
            public void onOpen() {
                finish();
            }
        });
        justOpen.setCanceledOnTouchOutside(false);
        justOpen.setCancelable(false);
        justOpen.show();
    }

    public class ColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public ColorAdapter(List<Integer> data) {
            super(R.layout.list_item_color, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            Button button = helper.getView(R.id.d_btn_4);
            // Reuses the button's own GradientDrawable background, recoloured and made oval for
            // each bound row.
            GradientDrawable gradientDrawable = (GradientDrawable) button.getBackground();
            gradientDrawable.setColor(getResources().getColor(item));
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // Every swatch gets a 4dp ring: white on the selected one, and the fill colour on the
            // others, so their ring blends in.
            if (helper.getLayoutPosition() == selectedColorIndex) {
                gradientDrawable.setStroke(DensityUtils.dp2px(4, activity), Color.WHITE);
            } else {
                gradientDrawable.setStroke(DensityUtils.dp2px(4, activity), getResources().getColor(item));
            }
            button.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * Swaps the eraser button's image to match the flag and passes the flag to the paint view.
     */
    private void updateEraserStyle() {
        binding.eraserButton.setBackgroundResource(eraserMode ? R.mipmap.caoa : R.mipmap.wsh);
        binding.paintView.setEraser(eraserMode);
    }

    /**
     * Any colour or width change goes through here, so picking either one always leaves eraser
     * mode first.
     */
    private void resetPaint() {
        eraserMode = false;
        updateEraserStyle();
        binding.paintView.setColor(color);
        binding.paintView.setWidth(strokeWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_writing_board);

        // initSizeDialog reads strokeWidth for its starting progress, and sizeDialog must exist
        // before the size button's listener can show it.
        initSizeDialog();
        initColors();
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.paintView != null) {
            binding.paintView.release();
        }
    }
}
