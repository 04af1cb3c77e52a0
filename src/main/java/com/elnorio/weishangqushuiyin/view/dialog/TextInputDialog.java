/*
 * Text-entry dialog on the dialog_target layout. Confirm passes the EditText's current contents to
 * TextListener.onText and then dismisses; cancel only dismisses. No initial text is set in code,
 * so the field starts with whatever the layout defines, and an empty field is passed on as an
 * empty string.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;

public class TextInputDialog extends Dialog {
    private TextListener listener;
    private EditText inputField;
    private TextView confirmButton;
    private TextView cancelButton;

    public TextInputDialog(Context context, TextListener listener) {
        super(context, R.style.ShellDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_target);

        inputField = findViewById(R.id.inputField);
        confirmButton = findViewById(R.id.confirmText);
        cancelButton = findViewById(R.id.cancelText);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called while the dialog is still showing and must be non-null
                // here.
                listener.onText(inputField.getText().toString() + "");
                dismiss();
            }
        });
    }

    public interface TextListener {

        void onText(String text);
    }
}
