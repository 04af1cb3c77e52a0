/*
 * Two-button dialog on the dialog_cancel_account layout. Cancel only dismisses. Confirm first runs
 * ConfirmListener.onConfirm and then dismisses, so the listener runs while the dialog is still
 * showing. No cancel listener is set, so leaving the dialog any other way reports nothing.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elnorio.weishangqushuiyin.R;

public class ConfirmDialog extends Dialog {
    private ConfirmListener listener;

    public ConfirmDialog(Context context, ConfirmListener listener) {
        super(context, R.style.ShellDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_account);

        findViewById(R.id.cancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.confirmText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
                dismiss();
            }
        });
    }


    public interface  ConfirmListener {

        void onConfirm();
    }
}
