/*
 * Contact picker dialog. Glide loads the lianxi_icon drawable with a circle crop into the image
 * view, and the dialog offers two contact rows plus a close button. Choosing a row dismisses first
 * and then reports a fixed index and value pair to ContactListener; the close button only
 * dismisses.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elnorio.weishangqushuiyin.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ContactDialog extends Dialog {
    /**
     * This field is public, so callers may replace the listener after construction. It is read on
     * every row click and must be non-null by then.
     */
    public ContactListener listener;
    private ImageView qrImage;

    public ContactDialog(Context context, ContactListener listener) {
        super(context, R.style.ShellDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_kefu);

        qrImage = findViewById(R.id.qrImage);
        Glide.with(getContext())
                .load(R.drawable.lianxi_icon)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(qrImage);

        findViewById(R.id.layoutWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Index 1 goes with the layoutWx row and index 2 with the tiktokContact row, so a
                // listener tells the rows apart by this number.
                listener.onContactSelected(1, "example_contact");
            }
        });

        findViewById(R.id.tiktokContact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onContactSelected(2, "100000000");
            }
        });

        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ContactListener {

        void onContactSelected(int index, String value);
    }
}
