/*
 * Shows the about page. onCreate sets the layout through data binding and then wires the click
 * handlers and writes the version label; both steps run after binding is assigned because both use
 * it.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.ImageTextBinding;
import com.elnorio.weishangqushuiyin.net.LoginHelper;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    private ImageTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        bindClickListeners();
        showVersion();
    }

    protected void bindClickListeners() {

        binding.countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens WebXieyiActivity with the argument "2"; the statusText handler below
                // passes "1" instead.
                WebXieyiActivity.start(activity, "2");
            }
        });

        binding.statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebXieyiActivity.start(activity, "1");
            }
        });

          binding.imageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Tapping imageView only closes this page.
                  finish();
              }
          });
    }

    protected void showVersion() {
        String versionStr = LoginHelper.getVersionName(activity);
        // The label is "V " followed by LoginHelper's version name, e.g. "V 1.2.0" when that name
        // is "1.2.0".
        binding.timeText.setText("V " + versionStr);
    }
}
