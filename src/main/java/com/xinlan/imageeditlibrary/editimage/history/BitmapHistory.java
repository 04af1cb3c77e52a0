/*
 * index marks the current bitmap and is -1 when the list is empty. previous and next move it one
 * step and return that bitmap, or null at either end. Every add, move and clear notifies the
 * listeners.
 */
package com.xinlan.imageeditlibrary.editimage.history;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑历史: a list of bitmaps with a cursor; adding drops the entries after the cursor.
 */
public class BitmapHistory {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<HistoryListener> listeners = new ArrayList<>();
    private int index = -1;

    public void add(Bitmap bitmap) {
        // For example, with three entries and index 0 after two undos, entries 2 and 1 are removed
        // before the add, so they can no longer be redone.
        while (bitmaps.size() > index + 1) {
            bitmaps.remove(bitmaps.size() - 1);
        }
        bitmaps.add(bitmap);
        index = bitmaps.size() - 1;
        notifyListeners();
    }

    public Bitmap previous() {
        if (!canUndo()) {
            return null;
        }
        index--;
        notifyListeners();
        return bitmaps.get(index);
    }

    public Bitmap next() {
        if (!canRedo()) {
            return null;
        }
        index++;
        notifyListeners();
        return bitmaps.get(index);
    }

    public boolean canUndo() {
        // The first entry is the base state, so undo stops at index 0 and not at -1.
        return index > 0;
    }

    public boolean canRedo() {
        return index < bitmaps.size() - 1;
    }

    public void clear() {
        bitmaps.clear();
        index = -1;
        notifyListeners();
    }

    public void addListener(HistoryListener listener) {
        listeners.add(listener);
    }

    public void removeListener(HistoryListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (HistoryListener listener : listeners) {
            listener.onHistoryChanged(this);
        }
    }

    public interface HistoryListener {
        void onHistoryChanged(BitmapHistory history);
    }
}
