/*
 * Edits one image passed in by URI: the user picks one of five tool tabs (watermark, sticker,
 * text, doodle, arrow) and layers a watermark overlay, bitmap stickers, text stickers, a doodle
 * and tinted arrows over it, then an export renders every layer and saves the result.
 * onActivityCreated sets things up in a fixed order (adapters, their listeners, assets and colors,
 * renderer, remaining listeners), because later steps use adapters and views that earlier steps
 * create. selectedTool is the shared state that decides which panel is visible and whether
 * paintView takes touches. Export starts at redraw, and the render callbacks end in saveToAlbum,
 * which reports back to the host activity.
 */
package com.elnorio.weishangqushuiyin.batchwatermark;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.adapter.BatchImageAdapter;
import com.elnorio.weishangqushuiyin.adapter.BatchResourceAdapter;
import com.elnorio.weishangqushuiyin.adapter.BatchSelectAdapter;
import com.elnorio.weishangqushuiyin.bean.BatchListBean;
import com.elnorio.weishangqushuiyin.bean.BatchTypeBean;
import com.elnorio.weishangqushuiyin.databinding.EditorBindingBase;
import com.elnorio.weishangqushuiyin.helper.BitmapUtils;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.helper.StringUtils;
import com.elnorio.weishangqushuiyin.helper.ToastUtil;
import com.elnorio.weishangqushuiyin.helper.WatermarkExporter;
import com.elnorio.weishangqushuiyin.ui.activity.BatchWatermarkingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.VipActivity;
import com.elnorio.weishangqushuiyin.view.dialog.InputDialog;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView3;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;
import com.xw.repo.BubbleSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps all editing state in fields that many listeners read and write. The host activity calls
 * redraw to export.
 */
public class BatchWatermarkFragment extends Fragment {
    /**
     * Read from the fragment arguments in onActivityCreated and passed to Glide in initAdapters.
     */
    private Uri imageUri;
    private Context context;
    /**
     * Set in onCreateView. Every method except redraw uses it without a null check, so they must
     * run only after the view exists.
     */
    EditorBindingBase binding;
    private ToolTypeAdapter toolTypeAdapter;
    private BatchResourceAdapter stickerAdapter;
    private BatchSelectAdapter tietuAdapter;
    private BatchImageAdapter arrowAdapter;
    /**
     * The adapters are built on these same lists in initAdapters, so initColorsAndAssets fills the
     * lists and then calls notifyDataSetChanged on each adapter.
     */
    private ArrayList<BatchListBean> tietuList = new ArrayList<>();
    private ArrayList<BatchListBean> stickerList = new ArrayList<>();
    private ArrayList<BatchListBean> arrowList = new ArrayList<>();
    /**
     * Starts as the image Glide loads. Each render callback then replaces it with the bitmap it
     * was given, and saveToAlbum writes whatever it holds at that moment.
     */
    private Bitmap bitmap;
    /**
     * Holds color resource IDs, not color ints, plus a trailing 0 that marks the custom-color
     * slot. The pen, text and picker rows all share this one list.
     */
    private ArrayList<Integer> colorList = new ArrayList<>();
    private PenColorAdapter penColorAdapter;
    private TextColorAdapter textColorAdapter;
    private ColorPickerAdapter colorPickerAdapter;
    /**
     * Index into colorList for the paint color row. It can point at the 0 slot after a custom
     * color is committed.
     */
    private int selectedColorIndex = 0;
    public boolean eraserMode = false; // 默认不是橡皮模式
    private int selectedTextColorIndex = 0;
    private int selectedPenColorIndex = 0;
    /**
     * -1 means no tab is selected, 0–4 are the tabs in typeList order, and 5 is the text-edit
     * panel, which has no tab.
     */
    public int selectedTool = -1;
    /**
     * Created in initRenderer. redraw checks it for null so that an early call does nothing.
     */
    private WatermarkExporter drawHelper; // 绘制辅助类
    /**
     * Pre-filled into the watermark text dialog. It changes only when a watermark image is present
     * at the time the dialog confirms.
     */
    private String watermarkText = "微商截图";
    /**
     * An ARGB color int. resetPaint sends it to paintView, and applyPaintColor also uses it to
     * color the seek bar's second track.
     */
    private int paintColor = 0xFFE60023; // 默认画笔颜色


    /**
     * Refreshed from SpUtils on every watermark or sticker tap, so the field only caches the most
     * recent read.
     */
    private boolean isVip = false;

    /**
     * Runs last in the setup order because it uses toolTypeAdapter, which initAdapters creates,
     * and colorList, which initColorsAndAssets fills.
     */
    private void bindListeners() {
        // 工具类型点击事件处理
        this.toolTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the tab that is already selected clears the selection, and
                // updateToolVisibility then hides every panel.
                if (selectedTool == position) {
                    selectedTool = -1;
                    updateToolVisibility();
                } else {
                    selectedTool = position;
                    switch (position) {
                        case 0: // 水印
                            updateToolVisibility();
                            break;
                        case 1: // 贴纸
                            updateToolVisibility();
                            break;
                        case 2: // 文字
                            updateToolVisibility();
                            break;
                        case 3: // 涂鸦
                            updateToolVisibility();
                            break;
                        case 4: // 箭头
                            updateToolVisibility();
                            break;
                    }
                    // Only the doodle tab lets paintView accept drawing, so strokes cannot be made
                    // while another tab is open.
                    if (position == 3) {
                        binding.paintView.setEdit(true);
                    } else {
                        binding.paintView.setEdit(false);
                    }
                }
                // Rebinds every tab so that ToolTypeAdapter.convert reads the new selectedTool and
                // moves the highlight.
                toolTypeAdapter.notifyDataSetChanged();
            }
        });

        binding.colorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text buttons add the same default string. They differ only in the boolean
                // passed to addText.
                binding.textStickerView.addText("微商截图", true);
            }
        });

        binding.fontText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.textStickerView.addText("微商截图", false);
            }
        });

        // StickerView 的选中监听器
        binding.stickerView.setCheckListener(new StickerView.OnStickerCheckListener() {
            @Override
            public void onStickerChecked(Bitmap bitmap) {
            }
        });

        // 文本选中监听器
        binding.textStickerView.setCheckListener(new TextStickerView3.OnTextCheckListener() {
            @Override
            public void onTextChecked(String text) {
            }
        });

        // 保存文本回调监听器
        binding.textStickerView.setOnSaveBack(new TextStickerView3.OnSaveBackListener() {
        });

        // 文字编辑监听器
        binding.textStickerView.setTextEditListener(new TextStickerView3.OnTextEditListener() {
            // Runs when an existing text sticker is opened for editing. It copies that sticker's
            // text into the input box and switches to panel 5.
            @Override
            public void onTextEdit(String string) {
                binding.textInput.setText(string);
                selectedTool = 5;
                updateToolVisibility();
            }
        });

        // 应用输入的文字和所选颜色
        binding.alphaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with an empty string makes a plain String from the Editable. The
                // color is read from selectedPenColorIndex and converted from a resource ID to a
                // color int. That index never points at the 0 slot, because the pen row ignores
                // taps on it and starts at 0, which is paintRed.
                binding.textStickerView.updateText("" + binding.textInput.getText().toString());
                binding.textStickerView.setTextColor(getResources().getColor(colorList.get(selectedPenColorIndex)));
            }
        });

        // 清空文本输入框
        binding.toolIconOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.textInput.setText("");
            }
        });

        // 文本输入框内容变化监听器
        binding.textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the input holds non-blank text, so it
                // disappears once the box is emptied.
                if (StringUtils.isBlank(s.toString())) {
                    binding.toolIconOne.setVisibility(View.GONE);
                } else {
                    binding.toolIconOne.setVisibility(View.VISIBLE);
                }
            }
        });

        // 画笔宽度进度条变化监听器
        binding.seekBar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            // The new width is applied only when the thumb is released. resetPaint reads
            // seekBar.getProgress and also switches eraser mode off.
            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                resetPaint();
            }

            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });

        // 切换橡皮模式
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then updateEraserState keeps the icon and paintView's eraser
                // setting in step with it.
                eraserMode = !eraserMode; // 切换橡皮模式
                updateEraserState();
            }
        });
    }

    /**
     * Must run after initAdapters, because it notifies stickerAdapter, tietuAdapter and
     * arrowAdapter. It also creates colorDialog, which the picker row's custom slot uses.
     */
    private void initColorsAndAssets() {
        // The picker starts with red, given as the RGB components 255, 0, 0.
        this.colorDialog = new com.xinlan.imageeditlibrary.editimage.ui.ColorPicker(getActivity(), 255, 0, 0);
        // 加载水印和图标资源
        AssetManager am = context.getAssets();
        try {
            // Each file in the shuiyin asset folder becomes one watermark entry. Only index 0 gets
            // a false VIP flag. The last constructor argument is set separately for indexes 1 and
            // 2, and every other index gets the same value as index 0.
            String[] files1 = am.list("shuiyin");
            for (int i = 0; i < files1.length; i++) {
                if (i == 0) {
                    this.stickerList.add(new BatchListBean(false, files1[i], "shuiyin", 2131231069));
                } else if (i == 1) {
                    this.stickerList.add(new BatchListBean(true, files1[i], "shuiyin", 2131231071));
                } else if (i == 2) {
                    this.stickerList.add(new BatchListBean(true, files1[i], "shuiyin", 2131231070));
                } else {
                    this.stickerList.add(new BatchListBean(true, files1[i], "shuiyin", 2131231069));
                }
            }

            String[] files2 = am.list("tietu");
            for (int i = 0; i < files2.length; i++) {
                // Only the first sticker is free. For example, three files get the VIP flags
                // false, true, true.
                boolean isVip = i != 0;
                this.tietuList.add(new BatchListBean(isVip, files2[i], "tietu"));
            }

            String[] files3 = am.list("arrow");
            // Every arrow entry is marked free. The bitmap added on tap comes from drawables
            // chosen by position, not from these asset files.
            for (String file : files3) {
                this.arrowList.add(new BatchListBean(false, file, "arrow"));
            }

            this.stickerAdapter.notifyDataSetChanged();
            this.tietuAdapter.notifyDataSetChanged();
            this.arrowAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // These are resource IDs, converted with getResources().getColor wherever a color int is
        // needed.
        this.colorList.add(R.color.paintRed);
        this.colorList.add(R.color.paintOrange);
        this.colorList.add(R.color.paintYellow);
        this.colorList.add(R.color.paintGreen);
        this.colorList.add(R.color.paintBlue);
        this.colorList.add(R.color.paintBlueViolet);
        this.colorList.add(R.color.paintBlack);
        // The 0 entry has no color. ColorPickerAdapter shows its custom-color view for it, and the
        // pen and text rows give it no background and ignore taps on it.
        this.colorList.add(0);

        this.penColorAdapter = new PenColorAdapter(this.colorList);
        this.binding.brushList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.brushList.setAdapter(this.penColorAdapter);
        this.penColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Ignoring the 0 slot keeps selectedPenColorIndex always on a real color resource,
                // so later getColor calls receive a valid ID.
                if (colorList.get(i) != 0) {
                    selectedPenColorIndex = i;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        this.textColorAdapter = new TextColorAdapter(this.colorList);
        this.binding.fontList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.fontList.setAdapter(this.textColorAdapter);
        this.textColorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Same rule as the pen row. Arrows are tinted with this index, so it too must
                // always point at a real color.
                if (colorList.get(i) != 0) {
                    selectedTextColorIndex = i;
                    adapter.notifyDataSetChanged();
                }
            }
        });

        this.colorPickerAdapter = new ColorPickerAdapter(this.colorList);
        this.binding.stickerList.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.stickerList.setAdapter(this.colorPickerAdapter);
        // Both child views must be registered, or onItemChildClick would not fire for taps on
        // them.
        this.colorPickerAdapter.addChildClickViewIds(new int[]{R.id.item_color_two, R.id.item_color_one});
        this.colorPickerAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_color_one:
                        // 自定义颜色：弹出取色对话框
                        colorDialog.show();
                        Button btn_commit = colorDialog.findViewById(R.id.btn_commit);
                        btn_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // position is the 0 slot here. Because ColorPickerAdapter shows
                                // the check mark only for non-zero items, no swatch is checked
                                // after a custom color is chosen.
                                selectedColorIndex = position;
                                colorPickerAdapter.notifyDataSetChanged();
                                // getColor already returns a color int, unlike the preset path,
                                // which converts a resource ID with getResources().getColor.
                                paintColor = colorDialog.getColor();
                                applyPaintColor();
                                colorDialog.dismiss();
                            }
                        });
                        break;
                    case R.id.item_color_two:
                        selectedColorIndex = position;
                        // Preset swatches change the color at once, and applyPaintColor pushes it
                        // to the seek bar and paintView.
                        paintColor = getResources().getColor(colorList.get(position));
                        applyPaintColor();
                        colorPickerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * Created once in initColorsAndAssets and shown again for every custom-color tap.
     */
    private com.xinlan.imageeditlibrary.editimage.ui.ColorPicker colorDialog;

    // 类型切换选择事件
    private void setupAdapterListeners() {
        this.stickerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> ad, View v, int i) {
                BatchListBean item = stickerList.get(i);
                // VIP status is read again on every tap, so a value stored while VipActivity was
                // open applies to the next tap.
                isVip = SpUtils.getDefault().getBoolean("IS_VIP", false);
                if (!isVip && item.isVip()) {
                    openVip();
                } else {
                    // Only the watermark row keeps a selected position. A tap replaces the single
                    // overlay bitmap in shaderView.
                    stickerAdapter.setSelectedPosition(i);
                    ad.notifyDataSetChanged();
                    // 设置选中的水印到 shaderView
                    binding.shaderView.setmBitmap(BitmapUtils.getAssetBitmap(context, item.getFolder() + "/" + item.getIcon()));
                }
            }
        });
        this.tietuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> ad, View v, int i) {
                BatchListBean item = tietuList.get(i);
                isVip = SpUtils.getDefault().getBoolean("IS_VIP", false);
                if (!isVip && item.isVip()) {
                    openVip();
                } else {
                    // Each tap adds another sticker to stickerView. Nothing tracks a selection, so
                    // tapping the same item twice adds two copies.
                    binding.stickerView.addBitImage(BitmapUtils.getAssetBitmap(context, item.getFolder() + "/" + item.getIcon()));
                }
            }
        });

        this.binding.toolIconTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection highlight and removes the overlay bitmap, which undoes the
                // watermark choice.
                stickerAdapter.setSelectedPosition(-1);
                stickerAdapter.notifyDataSetChanged();
                binding.shaderView.setmBitmap(null);
            }
        });

        this.binding.toolIconThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens pre-filled with the current watermarkText.
                InputDialog dialog = new InputDialog(context, new InputDialog.InputListener() {
                    @Override
                    public void onInput(String input) {
                        // When shaderView.hasBitmap() is false, the text is not applied and watermarkText
                        // stays as it was.
                        if (binding.shaderView.hasBitmap()) {
                            watermarkText = input;
                            binding.shaderView.setDrawText(watermarkText);
                        } else {
                            showToast("还未选择水印样式");
                        }
                    }
                }, watermarkText);
                dialog.show();
            }
        });

        this.arrowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Bitmap bitmap = null;
                // Positions 0–4 map to five arrow drawables, each tinted with the text row's
                // color. Any other position leaves bitmap null, so nothing is added.
                switch (i) {
                    case 0:
                        bitmap = BitmapUtils.getTintedBitmap(context, R.drawable.ic_jiantou1, getResources().getColor(colorList.get(selectedTextColorIndex)));
                        break;
                    case 1:
                        bitmap = BitmapUtils.getTintedBitmap(context, R.drawable.ic_jiantou2, getResources().getColor(colorList.get(selectedTextColorIndex)));
                        break;
                    case 2:
                        bitmap = BitmapUtils.getTintedBitmap(context, R.drawable.ic_jiantou3, getResources().getColor(colorList.get(selectedTextColorIndex)));
                        break;
                    case 3:
                        bitmap = BitmapUtils.getTintedBitmap(context, R.drawable.ic_jiantou4, getResources().getColor(colorList.get(selectedTextColorIndex)));
                        break;
                    case 4:
                        bitmap = BitmapUtils.getTintedBitmap(context, R.drawable.ic_jiantou5, getResources().getColor(colorList.get(selectedTextColorIndex)));
                        break;
                }
                if (bitmap != null) {
                    binding.stickerView.addBitImage(bitmap);
                }
            }
        });
    }

    /**
     * 初始化绘制辅助类
     */
    private void initRenderer() {
        // drawStickers ends by calling renderTexts, drawTexts ends by calling
        // renderDoodleAndWatermark, and drawDoodleAndWatermark ends by calling saveToAlbum. Each
        // callback sets bitmap to the baseBitmap it received, so the save writes the bitmap given
        // to the last callback.
        drawHelper = new WatermarkExporter();
        drawHelper.setDrawer(new WatermarkExporter.CanvasDrawer() {
            @Override
            public void drawDoodleAndWatermark(Canvas canvas, Matrix baseMatrix, Bitmap baseBitmap) {
                // Only translation and scale are taken from baseMatrix. Rotation and skew terms
                // are not used. Translations are cast to int, which drops the fraction, so 12.7
                // becomes 12.
                float[] matrixValues = new float[9];
                baseMatrix.getValues(matrixValues);
                final int translateX = (int) matrixValues[Matrix.MTRANS_X];
                final int translateY = (int) matrixValues[Matrix.MTRANS_Y];
                final float scaleX = matrixValues[Matrix.MSCALE_X];
                final float scaleY = matrixValues[Matrix.MSCALE_Y];

                // save and restore confine the translate and scale to the doodle, so shaderView
                // then draws in the canvas's own coordinates.
                canvas.save();
                canvas.translate(translateX, translateY);
                canvas.scale(scaleX, scaleY);
                //绘制生成的涂鸦图片
                if (binding.paintView.getPaintBit() != null && !binding.paintView.getPaintBit().isRecycled()) {
                    canvas.drawBitmap(binding.paintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();

                // Assigned before saveToAlbum, because the save reads the field rather than a
                // parameter.
                bitmap = baseBitmap;
                if (binding.shaderView.hasBitmap()) {
                    binding.shaderView.draw(canvas);
                }
                saveToAlbum();
            }

            @Override
            public void drawTexts(Canvas canvas, Matrix baseMatrix, Bitmap baseBitmap) {
                float[] matrixValues = new float[9];
                baseMatrix.getValues(matrixValues);
                final int translateX = (int) matrixValues[Matrix.MTRANS_X];
                final int translateY = (int) matrixValues[Matrix.MTRANS_Y];
                final float scaleX = matrixValues[Matrix.MSCALE_X];
                final float scaleY = matrixValues[Matrix.MSCALE_Y];

                // The text stickers are drawn with the same translate and scale as the doodle,
                // applied inside save and restore.
                canvas.save();
                canvas.translate(translateX, translateY);
                canvas.scale(scaleX, scaleY);
                binding.textStickerView.drawAll(canvas);
                canvas.restore();
                bitmap = baseBitmap;
                drawHelper.renderDoodleAndWatermark(binding.imageView, bitmap);
            }

            @Override
            public void drawStickers(Canvas canvas, Matrix baseMatrix, Bitmap baseBitmap) {
                // The map keeps insertion order, so stickers are drawn oldest first and later ones
                // end up on top.
                LinkedHashMap<Integer, com.xinlan.imageeditlibrary.editimage.view.StickerItem> addBts = binding.stickerView.getBank();
                Paint p = new Paint();
                p.setAntiAlias(true);
                for (Integer id : addBts.keySet()) {
                    com.xinlan.imageeditlibrary.editimage.view.StickerItem addBit = addBts.get(id);
                    // postConcat applies baseMatrix after the sticker's own transform before the
                    // sticker is drawn.
                    addBit.matrix.postConcat(baseMatrix);
                    canvas.drawBitmap(addBit.bitmap, addBit.matrix, p);
                }

                bitmap = baseBitmap;
                // Each draw callback ends by passing the current bitmap to the next render step.
                drawHelper.renderTexts(binding.imageView, bitmap);
            }
        });
    }

    /**
     * 加载原图并初始化各 RecyclerView Adapter
     */
    private void initAdapters() {
        // The load is asynchronous. bitmap stays null until onResourceReady runs, so a redraw
        // before then passes null to renderStickers.
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this.getContext()).asBitmap();
        requestBuilder.load(this.imageUri);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                binding.imageView.setImageBitmap(resource);
                binding.imageView.setDisplayType(ImageViewTouchBase.DisplayType.NONE);
                bitmap = resource;
            }
        });

        ArrayList<BatchTypeBean> typeList = new ArrayList<>();
        // The order of the tabs fixes the positions used by bindListeners and
        // updateToolVisibility: 0 watermark, 1 sticker, 2 text, 3 doodle, 4 arrow.
        typeList.add(new BatchTypeBean(R.drawable.shuiyin_true, R.drawable.shuiyin_false, "水印"));
        typeList.add(new BatchTypeBean(R.drawable.tiezhi_true, R.drawable.tiezhi_false, "贴纸"));
        typeList.add(new BatchTypeBean(R.drawable.wenzhi_true, R.drawable.wenzhi_false, "文字"));
        typeList.add(new BatchTypeBean(R.drawable.tuya_true, R.drawable.tuya_false, "涂鸦"));
        typeList.add(new BatchTypeBean(R.drawable.jiantou_true, R.drawable.jiantou_false, "箭头"));
        this.toolTypeAdapter = new ToolTypeAdapter(typeList);
        // Five grid columns put all five tabs in a single row.
        this.binding.toolList.setLayoutManager(new GridLayoutManager(context, 5));
        this.binding.toolList.setAdapter(toolTypeAdapter);

        // Watermarks go into filterList, stickers into effectList and arrows into colorList,
        // whatever the view names suggest.
        this.stickerAdapter = new BatchResourceAdapter(this.stickerList);
        this.binding.filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.filterList.setAdapter(this.stickerAdapter);

        this.tietuAdapter = new BatchSelectAdapter(this.tietuList);
        this.binding.effectList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.effectList.setAdapter(this.tietuAdapter);

        this.arrowAdapter = new BatchImageAdapter(this.arrowList);
        this.binding.colorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.binding.colorList.setAdapter(arrowAdapter);
    }

    /**
     * 保存图片到相册
     */
    private void saveToAlbum() {
        // Saves under DCIM/Camera at the external storage root and creates the folder if it is
        // missing. The current millisecond clock value is used as the file name.
        File dcimDir = new File(Environment.getExternalStorageDirectory() + "/" + "DCIM/Camera");
        if (!dcimDir.exists()) {
            dcimDir.mkdirs();
        }
        com.huantansheng.easyphotos.EasyPhotos.saveBitmapToDir(getActivity(),
                dcimDir.getPath(),
                System.currentTimeMillis() + "",
                bitmap,
                true, new com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack() {
                    @Override
                    public void onIOFailed(IOException exception) {
                        // An IO failure follows the same path as a folder failure: the loading
                        // indicator is dismissed and a failure toast is shown.
                        onCreateDirFailed();
                    }

                    @Override
                    public void onCreateDirFailed() {
                        // Only a BatchWatermarkingActivity host has its loading indicator
                        // dismissed. Any other host just sees the toast.
                        if (getActivity() instanceof BatchWatermarkingActivity) {
                            ((BatchWatermarkingActivity) getActivity()).dismissLoading();
                        }
                        showToast("保存失败");
                    }

                    @Override
                    public void onSuccess(File imageFile) {
                        // getActivity is checked because the callback can arrive after the
                        // fragment has been detached.
                        if (getActivity() != null && getActivity() instanceof BatchWatermarkingActivity) {
                            ((BatchWatermarkingActivity) getActivity()).onItemSaved();
                        }
                    }
                });
    }

    /**
     * Colors the seek bar's second track with paintColor. resetPaint then applies the color to
     * paintView and also switches eraser mode off.
     */
    private void applyPaintColor() {
        this.binding.seekBar.setSecondTrackColor(paintColor);
        resetPaint();
    }

    /**
     * Every panel is hidden first, so at most one panel is visible afterwards. With selectedTool
     * at -1, none is.
     */
    private void updateToolVisibility() {
        // 隐藏所有工具布局
        binding.toolbarLayout.setVisibility(View.GONE);
        binding.stickerLayout.setVisibility(View.GONE);
        binding.shaderView.setVisibility(View.GONE);
        binding.textLayout.setVisibility(View.GONE);
        binding.filterLayout.setVisibility(View.GONE);
        binding.canvasLayout.setVisibility(View.GONE);
        binding.overlayLayout.setVisibility(View.GONE);

        // 根据选择的工具显示对应的布局
        switch (selectedTool) {
            case 0: // 水印
                binding.toolbarLayout.setVisibility(View.VISIBLE);
                // The watermark overlay is shown only when shaderView.hasBitmap() is true, even with the
                // watermark tab active.
                if (binding.shaderView.hasBitmap()) {
                    binding.shaderView.setVisibility(View.VISIBLE);
                }
                break;
            case 1: // 贴纸
                binding.stickerLayout.setVisibility(View.VISIBLE);
                break;
            case 2: // 文字
                binding.textLayout.setVisibility(View.VISIBLE);
                break;
            case 3: // 涂鸦
                binding.canvasLayout.setVisibility(View.VISIBLE);
                break;
            case 4: // 箭头
                binding.overlayLayout.setVisibility(View.VISIBLE);
                break;
            // Only onTextEdit sets selectedTool to 5. No tab is highlighted for this panel.
            case 5: // 文字编辑
                binding.filterLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the VIP screen with request code 103. The VIP flag is read again from SpUtils on the
     * next tap.
     */
    private void openVip() {
        Intent openVip = new Intent(context, VipActivity.class);
        this.startActivityForResult(openVip, 103);
    }

    /**
     * Declared as an inner class so that convert can read selectedTool. The tab whose layout
     * position equals selectedTool is drawn with the selected icon, text color and divider color.
     * A value of -1 or 5 highlights no tab.
     */
    public class ToolTypeAdapter extends BaseQuickAdapter<BatchTypeBean, BaseViewHolder> {
        public ToolTypeAdapter(List<BatchTypeBean> data) {
            super(R.layout.item_tool_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BatchTypeBean item) {
            helper.setText(R.id.title_text, ("" + (item.getName())));
            View divider_view = helper.getView(R.id.divider_view);
            if (selectedTool == helper.getLayoutPosition()) {
                helper.setImageResource(R.id.image_view, item.getIcon_true());
                helper.setTextColor(R.id.title_text, BatchWatermarkFragment.this.getResources().getColor(R.color.tab_selected_text));
                divider_view.setBackgroundColor(BatchWatermarkFragment.this.getResources().getColor(R.color.tab_selected_line));
            } else {
                helper.setImageResource(R.id.image_view, item.getIcon_false());
                divider_view.setBackgroundColor(BatchWatermarkFragment.this.getResources().getColor(R.color.tab_normal_line));
                helper.setTextColor(R.id.title_text, BatchWatermarkFragment.this.getResources().getColor(R.color.tab_normal_text));
            }
        }
    }

    /**
     * Each swatch's background is its color resource. The 0 slot gets no background and never
     * shows the check mark, which appears only at selectedPenColorIndex.
     */
    public class PenColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public PenColorAdapter(List<Integer> data) {
            super(R.layout.item_paint_color, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            if (item != 0) {
                helper.setBackgroundResource(R.id.linear_one, item);
            }
            if (selectedPenColorIndex == helper.getAdapterPosition() && item != 0) {
                helper.setGone(R.id.img_one, false);
            } else {
                helper.setGone(R.id.img_one, true);
            }
        }
    }

    /**
     * Same as the pen row, but it checks selectedTextColorIndex, the index that arrow tinting
     * uses.
     */
    public class TextColorAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public TextColorAdapter(List<Integer> data) {
            super(R.layout.item_paint_color, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            if (item != 0) {
                helper.setBackgroundResource(R.id.linear_one, item);
            }
            if (selectedTextColorIndex == helper.getAdapterPosition() && item != 0) {
                helper.setGone(R.id.img_one, false);
            } else {
                helper.setGone(R.id.img_one, true);
            }
        }
    }

    /**
     * For the 0 slot it shows item_color_one, the custom-color button, and hides the swatch. For
     * every other slot it shows item_color_two with that color as its background.
     */
    public class ColorPickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        public ColorPickerAdapter(List<Integer> data) {
            super(R.layout.item_color_picker, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            if (item == 0) {
                helper.setGone(R.id.item_color_one, false);
                helper.setGone(R.id.item_color_two, true);
            } else {
                helper.setGone(R.id.item_color_one, true);
                helper.setGone(R.id.item_color_two, false);
                helper.setBackgroundResource(R.id.item_color_two, item);
            }
            if (selectedColorIndex == helper.getAdapterPosition() && item != 0) {
                helper.setGone(R.id.img_one, false);
            } else {
                helper.setGone(R.id.img_one, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("asd", "onResume: ");
    }

    /**
     * 重绘视图
     */
    public void redraw() {
        if (drawHelper != null && binding != null) {
            drawHelper.renderStickers(binding.imageView, bitmap);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The setup calls run in this order because each one depends on objects that the earlier
        // ones create.
        super.onActivityCreated(savedInstanceState);
        context = this.getContext();
        // Requires the arguments set by newInstance. Without them getArguments returns null and
        // this line throws.
        imageUri = getArguments().getParcelable("IMAGE_URI");

        initAdapters();
        setupAdapterListeners();
        initColorsAndAssets();
        initRenderer();

        // selectedTool is -1 at first creation, so paintView starts with editing off.
        if (selectedTool == 3) {
            binding.paintView.setEdit(true);
        } else {
            binding.paintView.setEdit(false);
        }
        // Starts with no watermark image, so the watermark panel keeps shaderView hidden until a
        // style is picked.
        binding.shaderView.setmBitmap(null);
        bindListeners();

        // Pushes the default paintColor and the seek bar's starting width to paintView, and leaves
        // eraser mode off.
        resetPaint();
    }

    /**
     * Every change of color or width goes through here, so changing either one also leaves eraser
     * mode.
     */
    private void resetPaint() {
        eraserMode = false;
        updateEraserState();
        binding.paintView.setColor(paintColor);
        binding.paintView.setWidth(binding.seekBar.getProgress());
    }

    /**
     * The URI goes in the fragment arguments, so a fragment that the system makes again keeps it.
     */
    public static BatchWatermarkFragment newInstance(Uri imageUri) {
        BatchWatermarkFragment fragment = new BatchWatermarkFragment();
        Bundle args = new Bundle();
        args.putParcelable("IMAGE_URI", imageUri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_water_mark, container, false);
        return binding.getRoot();
    }

    public void showToast(String text) {
        ToastUtil.postToast(text);
    }

    private void updateEraserState() {
        // The icon and paintView's eraser setting are always updated together, so the icon
        // reflects the current mode.
        binding.closeIcon.setImageResource(eraserMode ? R.drawable.eraser_seleced : R.drawable.eraser_normal);
        binding.paintView.setEraser(eraserMode);
    }
}
