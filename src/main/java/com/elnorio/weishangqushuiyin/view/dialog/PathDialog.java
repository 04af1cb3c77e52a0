/*
 * Notice dialog on the dialog_path layout that shows the Camera folder path, built from
 * Environment.getExternalStorageDirectory() plus /DCIM/Camera. Its single accept button calls
 * PathListener.onOpen and then dismisses.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;

public class PathDialog extends Dialog {
    private PathListener listener;
    private TextView pathText;

    public PathDialog(Context context, PathListener listener) {
        super(context, R.style.ShellDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_path);

        pathText = findViewById(R.id.pathText);
        findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOpen();
                dismiss();
            }
        });

        // The path text is set once, in onCreate, so it is fixed for the lifetime of this dialog
        // instance.
        pathText.setText("路径:" + Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    }


    public interface  PathListener {

        void onOpen();
    }
}
