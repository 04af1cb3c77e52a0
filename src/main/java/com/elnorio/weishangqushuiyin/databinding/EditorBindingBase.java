package com.elnorio.weishangqushuiyin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.view.BitmapShaderView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView3;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xw.repo.BubbleSeekBar;

/**
 * Exposes the editor's thirty-two views as public final fields, each assigned once in the
 * constructor. Several fields hold library view types, so the subclass cast at each slot must
 * produce exactly that type.
 */
public abstract class EditorBindingBase extends ViewDataBinding {

    public final BitmapShaderView mosaicView;

    public final BubbleSeekBar itemSeek;

    public final CustomPaintView customView;

    public final EditText itemEdit;

    public final ImageView itemDelete;

    public final ImageView itemConfirm;

    public final ImageView itemCancel;

    public final LinearLayout fixedLayout;

    public final LinearLayout bottomLayout;

    public final RelativeLayout imageLayout;

    public final RelativeLayout maskLayout;

    public final LinearLayout mosaicLayout;

    public final RelativeLayout textLayout;

    public final RelativeLayout stickerLayout;

    public final RelativeLayout filterLayout;

    public final ImageViewTouch imageView;

    public final ImageView imageClear;

    public final RecyclerView menuList;

    public final RecyclerView textList;

    public final RecyclerView colorList;

    public final RecyclerView stickerList;

    public final RecyclerView filterList;

    public final RecyclerView surpriseList;

    public final RecyclerView brushesList;

    public final RelativeLayout adjustLayout;

    public final StickerView stickView;

    public final TextStickerView3 stickText;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final FrameLayout cropLayout;

    /**
     * Arguments are matched only by position. The list has seven RecyclerViews, six
     * RelativeLayouts, four TextViews and four ImageViews, so reordering same-typed parameters
     * compiles but attaches the wrong views. mosaicLayout is a LinearLayout even though it sits
     * among RelativeLayout parameters.
     */
    protected EditorBindingBase(Object bindingComponent, View root, int localFieldCount,
          BitmapShaderView mosaicView,
          BubbleSeekBar itemSeek,
          CustomPaintView customView,
          EditText itemEdit,
          ImageView itemDelete,
          ImageView itemConfirm,
          ImageView itemCancel,
          LinearLayout fixedLayout,
          LinearLayout bottomLayout,
          RelativeLayout imageLayout,
          RelativeLayout maskLayout,
          LinearLayout mosaicLayout,
          RelativeLayout textLayout,
          RelativeLayout stickerLayout,
          RelativeLayout filterLayout,
          ImageViewTouch imageView,
          ImageView imageClear,
          RecyclerView menuList,
          RecyclerView textList,
          RecyclerView colorList,
          RecyclerView stickerList,
          RecyclerView filterList,
          RecyclerView surpriseList,
          RecyclerView brushesList,
          RelativeLayout adjustLayout,
          StickerView stickView,
          TextStickerView3 stickText,
          TextView textView,
          TextView textView2,
          TextView textView3,
          TextView textView4,
          FrameLayout cropLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mosaicView = mosaicView;
        this.itemSeek = itemSeek;
        this.customView = customView;
        this.itemEdit = itemEdit;
        this.itemDelete = itemDelete;
        this.itemConfirm = itemConfirm;
        this.itemCancel = itemCancel;
        this.fixedLayout = fixedLayout;
        this.bottomLayout = bottomLayout;
        this.imageLayout = imageLayout;
        this.maskLayout = maskLayout;
        this.mosaicLayout = mosaicLayout;
        this.textLayout = textLayout;
        this.stickerLayout = stickerLayout;
        this.filterLayout = filterLayout;
        this.imageView = imageView;
        this.imageClear = imageClear;
        this.menuList = menuList;
        this.textList = textList;
        this.colorList = colorList;
        this.stickerList = stickerList;
        this.filterList = filterList;
        this.surpriseList = surpriseList;
        this.brushesList = brushesList;
        this.adjustLayout = adjustLayout;
        this.stickView = stickView;
        this.stickText = stickText;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.cropLayout = cropLayout;
    }

}
