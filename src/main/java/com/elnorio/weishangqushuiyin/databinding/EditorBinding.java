/*
 * Wraps an inflated editor layout and hands its 32 id-carrying views to the parent's public
 * fields. The public constructor lets mapBindings walk the view tree and fill a 33-slot array,
 * with the root in slot 0 and the views named in sViewsWithIds in slots 1 to 32. The private
 * constructor then casts each slot into the parent's parameter list. invalidateAll raises a single
 * dirty flag and schedules a pass, that pass runs executeBindings, which only clears the flag, and
 * hasPendingBindings reports whether it has run yet.
 */
package com.elnorio.weishangqushuiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.view.BitmapShaderView;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView3;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xw.repo.BubbleSeekBar;

public class EditorBinding extends EditorBindingBase {

    /**
     * No layouts are included, so mapBindings resolves no nested bindings for this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indices. Each index from 1 to 32 is used exactly once,
     * and index 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wm_stack, 1);
        sViewsWithIds.put(R.id.wm_image, 2);
        sViewsWithIds.put(R.id.wm_sticker, 3);
        sViewsWithIds.put(R.id.wm_text_sticker, 4);
        sViewsWithIds.put(R.id.paint_view, 5);
        sViewsWithIds.put(R.id.wm_shader, 6);
        sViewsWithIds.put(R.id.wm_watermark_panel, 7);
        sViewsWithIds.put(R.id.wm_clear_watermark, 8);
        sViewsWithIds.put(R.id.wm_watermark_list, 9);
        sViewsWithIds.put(R.id.wm_edit_watermark, 10);
        sViewsWithIds.put(R.id.wm_text_panel, 11);
        sViewsWithIds.put(R.id.wm_sticker_list, 12);
        sViewsWithIds.put(R.id.wm_sticker_panel, 13);
        sViewsWithIds.put(R.id.wm_add_edit_text, 14);
        sViewsWithIds.put(R.id.wm_add_fixed_text, 15);
        sViewsWithIds.put(R.id.wm_text_edit_panel, 16);
        sViewsWithIds.put(2131297016, 17);
        sViewsWithIds.put(2131296747, 18);
        sViewsWithIds.put(R.id.wm_text_input, 19);
        sViewsWithIds.put(R.id.wm_clear_input, 20);
        sViewsWithIds.put(R.id.text_view, 21);
        sViewsWithIds.put(R.id.wm_text_color_list, 22);
        sViewsWithIds.put(R.id.wm_doodle_panel, 23);
        sViewsWithIds.put(R.id.wm_bottom_layout, 24);
        sViewsWithIds.put(R.id.wm_seek_bar, 25);
        sViewsWithIds.put(R.id.wm_paint_color_list, 26);
        sViewsWithIds.put(R.id.wm_eraser, 27);
        sViewsWithIds.put(R.id.wm_arrow_panel, 28);
        sViewsWithIds.put(2131296585, 29);
        sViewsWithIds.put(R.id.wm_arrow_color_list, 30);
        sViewsWithIds.put(R.id.wm_arrow_list, 31);
        sViewsWithIds.put(R.id.wm_tool_list, 32);
    }

    private final RelativeLayout rootView;

    /**
     * Starts with all bits set, so hasPendingBindings() returns true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public EditorBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the array length: one slot for the root plus the 32 mapped indices. A view whose
        // id is absent from the inflated tree leaves its slot null, and that null passes through
        // the casts into the matching field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private EditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order, not index order. For example, shaderView takes
        // index 6 and cropLayout index 1. With seven RecyclerView slots, a swapped pair of lines
        // still compiles but mixes up lists such as toolList and filterList. Index 2 must hold an
        // ImageViewTouch, or the cast throws.
        super(bindingComponent, root, 0
            , (BitmapShaderView) bindings[6]
            , (BubbleSeekBar) bindings[25]
            , (CustomPaintView) bindings[5]
            , (EditText) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[24]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[28]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[16]
            , (ImageViewTouch) bindings[2]
            , (ImageView) bindings[27]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[30]
            , (RecyclerView) bindings[31]
            , (RecyclerView) bindings[26]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[22]
            , (RelativeLayout) bindings[18]
            , (StickerView) bindings[3]
            , (TextStickerView3) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (FrameLayout) bindings[1]
            );
        // Slot 0 holds the root view, and casting it to RelativeLayout throws if the inflated root
        // is another class.
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag on the next line stores this binding under a
        // separate keyed tag, so the two do not overlap.
        this.rootView.setTag(null);
        setRootTag(root);
        // The flag is already nonzero, but this call also schedules the first pass, so
        // executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass rather than running it here, so hasPendingBindings
        // stays true until that pass calls executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writes in invalidateAll and executeBindings, so a check from
        // another thread sees the latest flag value.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    /**
     * Returns false for every change. The parent was given a local field count of 0, so no
     * observable field is registered that could report one.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
