/*
 * Turns an amount typed on a custom keypad into the text that
 * ChineseMoneyFormatter.toChineseCapital returns for it. Every key edits the single StringBuilder
 * amountBuilder and then calls refreshDisplay, which shows the raw text and the converted text.
 * The handlers keep amountBuilder non-empty, with "0" as its empty state, at most one dot and no
 * leading "00". onCreate creates amountBuilder and fetches the clipboard service before the first
 * refresh and before any listener is attached. The copy button puts the converted text, not the
 * digits, on the clipboard.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.databinding.AmountInWordsBinding;
import com.elnorio.weishangqushuiyin.helper.ChineseMoneyFormatter;

/**
 * 大小写金额
 */
public class AmountInWordsActivity extends BaseActivity {

    /**
     * Length bound for the keypad. A digit is accepted while the current length is at most 10, so
     * the text can reach 11 characters; a dot is accepted only while the length is at most 9.
     */
    private int maxLength = 10;
    /**
     * Clear and the one-character backspace both reset this builder to "0". That lets the handlers
     * call charAt(0) without a length check.
     */
    private StringBuilder amountBuilder;
    private AmountInWordsBinding binding;
    private ClipboardManager clipboardManager;
    /**
     * Holds the clip made by the latest copy tap, and is rebuilt on every tap.
     */
    private ClipData clipData;

    /**
     * 绑定视图事件监听
     */

    private void bindListeners() {

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.keyDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                // Rejects a second dot and any dot at length 10 or more. From "0" a dot gives
                // "0.", so an amount below one keeps its leading zero.
                if (strLength <= maxLength - 1 && amountBuilder.indexOf(".") == -1) {
                    amountBuilder.append('.');
                    refreshDisplay();
                }
            }
        });

        // The zero key is the only digit key with its own rule.
        binding.keyZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    // After a non-zero first character a zero is simply appended, e.g. "5" becomes
                    // "50". When the text starts with '0', a zero is appended only if a dot is
                    // present, so "0" never becomes "00" but "0." becomes "0.0".
                    if (amountBuilder.charAt(0) != '0') {
                        amountBuilder.append('0');
                        refreshDisplay();
                    } else if (amountBuilder.indexOf(".") != -1) {
                        amountBuilder.append('0');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    // Only the exact text "0" is replaced, so "0" plus 1 gives "1". "0." has
                    // length 2 and keeps its zero, giving "0.1".
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('1');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('1');
                        refreshDisplay();
                    }
                }
            }
        });

        // Same logic as keyOne with the digit 2, and keyThree to keyNine repeat it again, so a
        // rule change must be made in all of these handlers.
        binding.keyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('2');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('2');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('3');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('3');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('4');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('4');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('5');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('5');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('6');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('6');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('7');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('7');
                        refreshDisplay();
                    }
                }
            }
        });

        binding.keyEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('8');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('8');
                        refreshDisplay();
                    }
                }
            }
        });

        // Last of the repeated digit handlers; its only difference from keyOne is the digit 9.
        binding.keyNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int strLength = amountBuilder.length();
                if (strLength <= maxLength) {
                    if (amountBuilder.charAt(0) == '0' && amountBuilder.length() == 1) {
                        amountBuilder.delete(0, 1);
                        amountBuilder.append('9');
                        refreshDisplay();
                    } else {
                        amountBuilder.append('9');
                        refreshDisplay();
                    }
                }
            }
        });

        /**
         * 清空键
         */
        binding.keyClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties the builder and puts back "0", e.g. "12.5" becomes "0".
                amountBuilder.delete(0, amountBuilder.length());
                amountBuilder.append('0');
                refreshDisplay();
            }
        });

        /**
         * 退格键
         */
        binding.keyDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Backspace on a single character restores "0" rather than emptying the builder,
                // and longer text just loses its last character. For example "0.5" becomes "0.",
                // then "0", and "0" stays "0".
                if (amountBuilder.length() == 1) {
                    amountBuilder.delete(0, 1);
                    amountBuilder.append('0');
                } else {
                    amountBuilder.delete(amountBuilder.length() - 1, amountBuilder.length());
                }
                refreshDisplay();
            }
        });

        /**
         * 复制大写金额
         */
        binding.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //创建数据
                clipData = ClipData.newPlainText("Label", binding.capitalText.getText().toString() + "");
                //向剪贴板中添加内容
                clipboardManager.setPrimaryClip(clipData);
               // By this point the displayed capital text, as set by the latest refreshDisplay,
               // has been placed on the clipboard rather than the typed digits.
               showToast("复制成功");
            }
        });
    }

    /**
     * 刷新显示内容
     */
    private void refreshDisplay() {
        // Every key handler that changes the builder calls this method, so the digits and the
        // converted text are always updated together.
        binding.amountText.setText(amountBuilder);
        // The formatter gets the text exactly as typed, including a trailing dot such as "12."
        // right after the dot key.
        String capital = ChineseMoneyFormatter.toChineseCapital(amountBuilder.toString());
        binding.capitalText.setText(capital + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_amount_in_words);

        // Starting at "0" makes the first refreshDisplay show zero and gives the charAt(0) checks
        // a character to read.
        amountBuilder = new StringBuilder("0");
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        refreshDisplay();
        // Listeners are attached last, after amountBuilder and clipboardManager exist, because the
        // handlers use them.
        bindListeners();
    }
}
