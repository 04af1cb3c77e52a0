package com.elnorio.weishangqushuiyin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.databinding.g_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.j_2;

import com.elnorio.weishangqushuiyin.databinding.RadioPagerBinding;
import com.elnorio.weishangqushuiyin.batchwatermark.MineFragment;
import com.elnorio.weishangqushuiyin.batchwatermark.ToolFragment;

public class MainActivity extends BaseActivity {

    private MainPagerAdapter adapter;
    private RadioPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_main maps to RadioPagerBindingImpl in DataBinderMapperImpl.
        binding = g_2.a(this, R.layout.activity_main);
        adapter = new MainPagerAdapter(l());
        binding.viewPager.setAdapter(adapter);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 selects page 0 and rb2 selects page 1. These indices must match the
                // positions in MainPagerAdapter.
                switch (checkedId) {
                    case R.id.rb1:
                        binding.viewPager.a(0, false);
                        break;
                    case R.id.rb2:
                        binding.viewPager.a(1, false);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A fixed two-page adapter: position 0 is ToolFragment and position 1 is MineFragment. Adding
     * a page means changing the count, this switch and the radio handler together.
     */
    class MainPagerAdapter extends j_2 {
        public MainPagerAdapter(androidx.fragment.app.g_2 fm) {
            super(fm);
        }

        @Override
        public Fragment c(int position) {
            switch (position) {
                case 0:
                    return ToolFragment.newInstance();
                case 1:
                    return MineFragment.newInstance();
            }
            // Any position outside 0..1 falls back to the tool page rather than returning null.
            return ToolFragment.newInstance();
        }

        @Override
        public int a() {
            return 2;
        }
    }
}
