package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Stand-in for EasyPhotos' album builder: opens the picker for up to count photos.
 */
public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final ImageEngine imageEngine;
    private int count = 1;

    public AlbumBuilder(Activity activity, Fragment fragment, ImageEngine imageEngine) {
        this.activity = activity;
        this.fragment = fragment;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    // Only the camera uses the authority, and the stand-in album has no camera.
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    // The stand-in album has no puzzle menu to show.
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        return this;
    }

    /**
     * The picked photos come back to onActivityResult under EasyPhotos.RESULT_PHOTOS.
     */
    public void start(int requestCode) {
        EasyPhotosActivity.selectCallback = null;
        if (fragment != null) {
            fragment.startActivityForResult(intent(), requestCode);
        } else {
            activity.startActivityForResult(intent(), requestCode);
        }
    }

    public void start(SelectCallback callback) {
        EasyPhotosActivity.selectCallback = callback;
        activity.startActivity(intent());
    }

    private Intent intent() {
        EasyPhotosActivity.imageEngine = imageEngine;
        return new Intent(activity, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
    }
}
