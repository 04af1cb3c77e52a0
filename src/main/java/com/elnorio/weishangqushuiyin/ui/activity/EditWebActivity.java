/*
 * Reads a web address from one input, cleans it into a URL and opens ShowWebActivity with it.
 * validateUrl both checks the text and writes the cleaned address into the url field, which the
 * click handler then passes on, so the check has to run first.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.SimpleInputBinding;
import com.elnorio.weishangqushuiyin.helper.StringUtils;

public class EditWebActivity extends BaseActivity {
    private SimpleInputBinding binding;
    private String url;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_web);
        // The title and back button sit inside the included divider layout, so they are looked up
        // from it by id.
        titleView = binding.divider.findViewById(R.id.title_text);
        titleView.setText("网页截图");
        setupClicks();
    }

    private void setupClicks() {
        binding.divider.findViewById(R.id.back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateUrl()) {
                    ShowWebActivity.start(activity, url);
                }
            }
        });
    }

    private boolean validateUrl() {
        url = binding.inputField.getText().toString();
        if (StringUtils.isEmpty(url)) {
            showToast("请输入或粘贴网址");
            return false;
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            url = "http://" + url;
        }
        if (url.contains(" ")) {
            String str_http = "http://";
            if (url.contains("https://")) {
                str_http = "https://";
            }
            String s = url.substring(url.indexOf(str_http));
            if (s.contains(" ")) {
                url = s.substring(0, s.indexOf(" "));
            }
        }
        // The final check matches Android's WEB_URL pattern against the whole string.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            showToast("请输入或粘贴有效网址");
            return false;
        }
        return true;
    }
}
