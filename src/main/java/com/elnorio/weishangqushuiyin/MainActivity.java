/*
 * Hosts two fragment pages in a ViewPager and switches between them from a RadioGroup. Checking a
 * radio button sets the pager position, and MainPagerAdapter supplies the fragment for each
 * position. The layout is inflated through data binding, so the binding type comes from the
 * activity_main entry of DataBinderMapperImpl.
 */
package com.elnorio.weishangqushuiyin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnorio.weishangqushuiyin.databinding.RadioPagerBinding;
import com.elnorio.weishangqushuiyin.batchwatermark.MineFragment;
import com.elnorio.weishangqushuiyin.batchwatermark.ToolFragment;

public class MainActivity extends BaseActivity {

    private MainPagerAdapter adapter;
    private RadioPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        // Pages change without animation because setCurrentItem is called with smoothScroll set to
        // false. Any other checked id leaves the current page as it is.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // first_radio selects page 0 and second_radio selects page 1. These indices must
                // match the positions in MainPagerAdapter.
                switch (checkedId) {
                    case R.id.first_radio:
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.second_radio:
                        binding.viewPager.setCurrentItem(1, false);
                        break;
                }
            }
        });
    }

    /**
     * Only delegates, so keys get the default handling of the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    class MainPagerAdapter extends FragmentPagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment for that position is
            // already in the fragment manager, so newInstance() normally runs once per page.
            // Positions other than 0 and 1 fall back to a new ToolFragment.
            switch (position) {
                case 0:
                    return ToolFragment.newInstance();
                case 1:
                    return MineFragment.newInstance();
            }
            return ToolFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
