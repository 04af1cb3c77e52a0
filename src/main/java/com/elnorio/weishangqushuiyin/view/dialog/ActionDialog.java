/*
 * Confirmation dialog on the dialog_logout layout. The confirm view calls ActionListener.onAction
 * and then closes the dialog; the cancel view only closes it. The listener is used only on
 * confirm, so closing the dialog in any other way never reaches it.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.elnorio.weishangqushuiyin.R;

public class ActionDialog extends Dialog {
    private ActionListener listener;

    public ActionDialog(Context context, ActionListener listener) {
        super(context, R.style.ShellDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);

        findViewById(R.id.confirmText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAction();
                dismiss();
            }
        });
        findViewById(R.id.cancelText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public interface  ActionListener {

        void onAction();
    }
}
