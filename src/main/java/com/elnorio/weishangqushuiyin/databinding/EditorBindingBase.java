/*
 * Holds the editor layout's views as public final fields, each assigned once in the constructor
 * and never changed after. A subclass maps the view tree and passes the views in by position, and
 * callers then reach the views through these fields without searching the tree. The parent
 * ViewDataBinding receives the root and the local field count before any field is set.
 */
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

public abstract class EditorBindingBase extends ViewDataBinding {

    /**
     * EditorBinding fills this from slot 6. Like every field here, it holds null if the inflated
     * tree lacked that view, since nothing is checked.
     */
    public final BitmapShaderView shaderView;

    public final BubbleSeekBar seekBar;

    public final CustomPaintView paintView;

    public final EditText textInput;

    /**
     * toolIconOne, toolIconTwo and toolIconThree come from slots 20, 8 and 10, in that order.
     */
    public final ImageView toolIconOne;

    public final ImageView toolIconTwo;

    public final ImageView toolIconThree;

    /**
     * fixedLayout and bottomLayout come from slots 29 and 24.
     */
    public final LinearLayout fixedLayout;

    public final LinearLayout bottomLayout;

    /**
     * canvasLayout and overlayLayout take slots 23 and 28.
     */
    public final RelativeLayout canvasLayout;

    public final RelativeLayout overlayLayout;

    /**
     * EditorBinding supplies slot 7 here, the view with id wm_watermark_panel.
     */
    public final LinearLayout toolbarLayout;

    public final RelativeLayout textLayout;

    public final RelativeLayout stickerLayout;

    /**
     * filterLayout takes slot 16, the view with id wm_text_edit_panel.
     */
    public final RelativeLayout filterLayout;

    /**
     * Filled from slot 2, the view with id wm_image.
     */
    public final ImageViewTouch imageView;

    public final ImageView closeIcon;

    /**
     * The seven lists take slots 32, 30, 31, 26, 9, 12 and 22, in field order from toolList to
     * brushList.
     */
    public final RecyclerView toolList;

    public final RecyclerView fontList;

    public final RecyclerView colorList;

    public final RecyclerView stickerList;

    public final RecyclerView filterList;

    public final RecyclerView effectList;

    public final RecyclerView brushList;

    /**
     * adjustLayout comes from slot 18, and stickerView and textStickerView from slots 3 and 4.
     */
    public final RelativeLayout adjustLayout;

    public final StickerView stickerView;

    public final TextStickerView3 textStickerView;

    /**
     * The four text fields from alphaText to textView4 take slots 21, 14, 15 and 17.
     */
    public final TextView alphaText;

    public final TextView colorText;

    public final TextView fontText;

    public final TextView textView4;

    /**
     * Filled from slot 1, the view with id wm_stack.
     */
    public final FrameLayout cropLayout;

    /**
     * Arguments are matched only by position. The list has seven RecyclerViews, six
     * RelativeLayouts, four TextViews and four ImageViews, so reordering same-typed parameters
     * compiles but attaches the wrong views. toolbarLayout is a LinearLayout even though it sits
     * among RelativeLayout parameters.
     */
    protected EditorBindingBase(Object bindingComponent, View root, int localFieldCount,
          BitmapShaderView shaderView,
          BubbleSeekBar seekBar,
          CustomPaintView paintView,
          EditText textInput,
          ImageView toolIconOne,
          ImageView toolIconTwo,
          ImageView toolIconThree,
          LinearLayout fixedLayout,
          LinearLayout bottomLayout,
          RelativeLayout canvasLayout,
          RelativeLayout overlayLayout,
          LinearLayout toolbarLayout,
          RelativeLayout textLayout,
          RelativeLayout stickerLayout,
          RelativeLayout filterLayout,
          ImageViewTouch imageView,
          ImageView closeIcon,
          RecyclerView toolList,
          RecyclerView fontList,
          RecyclerView colorList,
          RecyclerView stickerList,
          RecyclerView filterList,
          RecyclerView effectList,
          RecyclerView brushList,
          RelativeLayout adjustLayout,
          StickerView stickerView,
          TextStickerView3 textStickerView,
          TextView alphaText,
          TextView colorText,
          TextView fontText,
          TextView textView4,
          FrameLayout cropLayout) {
        // super must run first. The fields below are then assigned in parameter order, with no
        // null or type check.
        super(bindingComponent, root, localFieldCount);
        this.shaderView = shaderView;
        this.seekBar = seekBar;
        this.paintView = paintView;
        this.textInput = textInput;
        this.toolIconOne = toolIconOne;
        this.toolIconTwo = toolIconTwo;
        this.toolIconThree = toolIconThree;
        this.fixedLayout = fixedLayout;
        this.bottomLayout = bottomLayout;
        this.canvasLayout = canvasLayout;
        this.overlayLayout = overlayLayout;
        this.toolbarLayout = toolbarLayout;
        this.textLayout = textLayout;
        this.stickerLayout = stickerLayout;
        this.filterLayout = filterLayout;
        this.imageView = imageView;
        this.closeIcon = closeIcon;
        this.toolList = toolList;
        this.fontList = fontList;
        this.colorList = colorList;
        this.stickerList = stickerList;
        this.filterList = filterList;
        this.effectList = effectList;
        this.brushList = brushList;
        this.adjustLayout = adjustLayout;
        this.stickerView = stickerView;
        this.textStickerView = textStickerView;
        this.alphaText = alphaText;
        this.colorText = colorText;
        this.fontText = fontText;
        this.textView4 = textView4;
        this.cropLayout = cropLayout;
    }

}
