/*
 * The EasyPhotos album reads MediaStore and offers albums, preview and an original-size switch,
 * while this stub walks two folders and returns a flat list of picks.
 */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for EasyPhotos' album screen: lists the image files under DCIM and Pictures, newest
 * first, and returns the tapped ones once count are picked or 完成 is tapped.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_COUNT = "keyOfEasyPhotosCount";
    // Set by AlbumBuilder just before it starts this screen.
    public static ImageEngine imageEngine;
    public static SelectCallback selectCallback;

    private final ArrayList<Photo> photos = new ArrayList<>();
    private final ArrayList<Photo> selected = new ArrayList<>();
    private int count;
    private TextView titleText;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_photos_activity);
        count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        scan(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM));
        scan(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES));
        Collections.sort(photos, (a, b) -> Long.compare(b.time, a.time));
        titleText = findViewById(R.id.easy_photos_title);
        findViewById(R.id.easy_photos_done).setOnClickListener(v -> done());
        GridView grid = findViewById(R.id.easy_photos_grid);
        int side = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = (ImageView) convertView;
                if (view == null) {
                    view = new ImageView(EasyPhotosActivity.this);
                    view.setLayoutParams(new AbsListView.LayoutParams(side, side));
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setPadding(6, 6, 6, 6);
                }
                Photo photo = photos.get(position);
                // a picked photo gets a red frame
                view.setBackgroundColor(selected.contains(photo) ? 0xFFE60023 : 0);
                imageEngine.loadPhoto(EasyPhotosActivity.this, photo.uri, view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Photo photo = photos.get(position);
            if (!selected.remove(photo)) {
                selected.add(photo);
            }
            if (selected.size() >= count) {
                done();
            } else {
                updateTitle();
                adapter.notifyDataSetChanged();
            }
        });
        updateTitle();
    }

    private void scan(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that is missing or unreadable, so that folder just
        // adds no photos; the library takes its images from MediaStore instead.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().toLowerCase().matches(".+\\.(jpe?g|png|webp|gif|bmp)")) {
                photos.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), file.lastModified(),
                        file.length()));
            }
        }
    }

    private void updateTitle() {
        titleText.setText(photos.isEmpty() ? "没有图片" : "选择图片 " + selected.size() + "/" + count);
    }

    private void done() {
        if (selected.isEmpty()) {
            return;
        }
        if (selectCallback != null) {
            SelectCallback callback = selectCallback;
            selectCallback = null;
            // isOriginal is always false here, because this screen has no original-size switch.
            callback.onResult(selected, false);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, selected));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // leaving without a pick cancels a callback start
        if (isFinishing() && selectCallback != null) {
            selectCallback.onCancel();
            selectCallback = null;
        }
    }
}
