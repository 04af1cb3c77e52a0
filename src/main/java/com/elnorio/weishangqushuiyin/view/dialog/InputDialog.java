/*
 * Edit dialog that pre-fills an EditText with the constructor's text. On confirm it passes the
 * field's current contents to InputListener.onInput and then dismisses; cancel only dismisses. The
 * initial text is applied in onCreate, so it appears when the dialog is first shown.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;

public class InputDialog extends Dialog {
    private InputListener listener;
    private String initialText;
    private EditText inputField;
    private TextView confirmButton;
    private TextView cancelButton;

    public InputDialog(Context context, InputListener listener, String text) {
        super(context, R.style.ShellDialog);
        this.listener = listener;
        this.initialText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);

        inputField = findViewById(R.id.inputField);
        confirmButton = findViewById(R.id.confirmText);
        cancelButton = findViewById(R.id.cancelText);

        // This runs only when the views are first created. Later shows of the same instance
        // therefore keep whatever the user last typed instead of resetting to initialText.
        inputField.setText(initialText + "");

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInput(inputField.getText().toString() + "");
                dismiss();
            }
        });
    }

    public interface InputListener {

        void onInput(String text);
    }
}
