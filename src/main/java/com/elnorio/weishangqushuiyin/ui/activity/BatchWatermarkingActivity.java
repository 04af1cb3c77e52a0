/*
 * Shows one BatchWatermarkFragment per picked photo in a ViewPager, built from the photo list in
 * the launching intent, and processes every page when subtitleText is tapped. The tap starts the
 * loading view, sets savedCount back to zero and calls redraw on each fragment in page order.
 * onItemSaved counts completions and, once the count equals the photo count, closes the loading
 * view, shows a toast and opens a non-cancelable PathDialog whose onOpen finishes the activity.
 * The items list is shared with the pager adapter, so the pages and the save loop cover the same
 * fragments.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.CardPagerBinding;
import com.elnorio.weishangqushuiyin.batchwatermark.BatchWatermarkFragment;
import com.elnorio.weishangqushuiyin.view.dialog.PathDialog;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch watermarking: shows each picked photo in a pager preview and processes
 * all of them when the save button is tapped.
 */
public class BatchWatermarkingActivity extends BaseActivity {

    private CardPagerBinding binding;
    ArrayList<Photo> photos;
    /**
     * Number of onItemSaved calls since the last save tap; the batch counts as done only when it
     * equals photos.size().
     */
    private int savedCount = 0;
    private ArrayList<BatchWatermarkFragment> items = new ArrayList<>();

    private void bindSaveButton() {
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Without this reset a second tap would count past photos.size(), the equality
                // check would never match and the dialog would not show again.
                savedCount = 0;
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).redraw();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_batch_watermarking);
        photos = getIntent().getParcelableArrayListExtra("keyOfEasyPhotosResult");
        for (int i = 0; i < photos.size(); i++) {
            // Fragments are created in the picker's order, so page i shows photos.get(i).
            items.add(BatchWatermarkFragment.newInstance(photos.get(i).uri));
        }

        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), items);
        // With three photos the counter starts as "1/3"; with a single photo the counter card is
        // hidden.
        if (photos.size() > 1) {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.titleText.setText(1 + "/" + photos.size());
        } else {
            binding.cardView.setVisibility(View.GONE);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // The pager keeps up to 9 pages on each side of the current one attached, so with ten or
        // fewer photos no fragment is torn down while paging.
        binding.viewPager.setOffscreenPageLimit(9);

        bindSaveButton();

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The int addition runs before the string concatenation, so the zero-based
                // position 1 shows as "2/3".
                binding.titleText.setText(position + 1 + "/" + photos.size());
            }
        });

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onItemSaved() {
        savedCount++;
        // Equality, not greater-or-equal, so the dialog opens once per batch.
        if (savedCount == photos.size()) {
            dismissLoading();
            showToast("保存成功");
            Dialog pathDailog = new PathDialog(activity, new PathDialog.PathListener() {
                @Override
                public void onOpen() {
                    finish();
                }
            });
            // Outside touches and the back key cannot dismiss the dialog, so leaving goes through
            // onOpen.
            pathDailog.setCanceledOnTouchOutside(false);
            pathDailog.setCancelable(false);
            pathDailog.show();
        }
    }

    /**
     * Hands the prebuilt fragments from items to the pager; the FragmentManager asks getItem only
     * for a page it has not added yet.
     */
    class PhotoPagerAdapter extends FragmentPagerAdapter {

        private List<BatchWatermarkFragment> fragments;

        public PhotoPagerAdapter(FragmentManager fm, List<BatchWatermarkFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
