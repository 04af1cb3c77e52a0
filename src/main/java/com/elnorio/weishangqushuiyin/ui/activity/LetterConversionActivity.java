/*
 * Lets the user edit text, copy it to the clipboard, and switch its ASCII letters between upper
 * and lower case. A TextWatcher makes both buttons clickable only while the field is not empty.
 * The case button alternates on each click through upperNext. It converts the text's bytes in
 * place, writes the text back, and moves the cursor to the end.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.InputBindingBase;

public class LetterConversionActivity extends BaseActivity {
    private InputBindingBase binding;
    private ClipData clipData;
    private ClipboardManager clipboardManager;
    private TextView titleView;
    /**
     * Starts true, so the first click upper-cases. It flips on every click whatever the text is;
     * for text already in capitals, the first click changes nothing and the second lower-cases it.
     */
    private boolean upperNext = true;

    private void bindClickListeners() {
        binding.dividerView.findViewById(R.id.logo_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Re-evaluated on every edit, e.g. deleting the last character disables both
                // buttons.
                if (s.length() > 0) {
                    setConvertButtonsEnabled(true);
                } else {
                    setConvertButtonsEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the whole field under the label "Label"; clipboardManager is set in
                // onCreate before this listener can run.
                clipData = ClipData.newPlainText("Label", binding.editText.getText().toString() + "");
                clipboardManager.setPrimaryClip(clipData);
                showToast("复制成功");
            }
        });

        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Android's default charset is UTF-8, where each byte of a multi-byte character is
                // 0x80 or above. Those bytes are negative as Java bytes, so they never fall in a
                // letter range and pass through unchanged.
                byte[] bytes = binding.editText.getText().toString().getBytes();

                // Alternates between upper and lower case on each click
                if (upperNext) {
                    toUpperCase(bytes, 0, bytes.length);

                    upperNext = false;
                } else {
                    toLowerCase(bytes, 0, bytes.length);
                    upperNext = true;
                }


                // Runs after the helper has replaced the text, putting the cursor after the last
                // character.
                binding.editText.setSelection(binding.editText.getText().length());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_letter_conversion);


        titleView = binding.dividerView.findViewById(R.id.title_text);
        titleView.setText("字母转换");


        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        bindClickListeners();
    }

    /**
     * The enabled state uses the community_button background with white text; the disabled state
     * uses my_button with white70. Both buttons are always updated together.
     */
    private void setConvertButtonsEnabled(boolean enabled) {
        binding.confirmText.setClickable(enabled);
        binding.titleText.setClickable(enabled);

        binding.titleText.setBackgroundResource(enabled ? R.drawable.community_button : R.drawable.my_button);
        binding.confirmText.setBackgroundResource(enabled ? R.drawable.community_button : R.drawable.my_button);

        binding.titleText.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.white70));
        binding.confirmText.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.white70));
    }

    /**
     * The shift 'a' - 'A' is 32: 'c' (99) becomes 'C' (67), while digits and other bytes are left
     * alone. Callers pass the whole array with begin 0.
     */
    private void toUpperCase(byte[] array, int begin, int length) {
        int end = begin + length;
        for (int i = begin; i < end; ++i) {
            if (array[i] >= 'a' && array[i] <= 'z') {
                array[i] -= 'a' - 'A';
            }
        }
        // Decodes with the same default charset used by getBytes, so unchanged characters come
        // back intact.
        binding.editText.setText(new String(array));
    }

    private void toLowerCase(byte[] array, int begin, int length) {
        int end = begin + length;
        for (int i = begin; i < end; ++i) {
            if (array[i] >= 'A' && array[i] <= 'Z') {
                array[i] += 'a' - 'A';
            }
        }

        binding.editText.setText(new String(array));
    }

}
