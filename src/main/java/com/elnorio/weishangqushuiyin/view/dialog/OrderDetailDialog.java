/*
 * Accept-or-reject dialog on the dialog_export layout. It shows an order number and a title built
 * from the given name. Each button first calls its OrderListener method and then dismisses, so one
 * press triggers exactly one of onAccept or onReject. Closing the dialog any other way calls
 * neither.
 */
package com.elnorio.weishangqushuiyin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elnorio.weishangqushuiyin.R;

public class OrderDetailDialog extends Dialog {
    private OrderListener listener;
    private TextView orderText;
    private String orderNo;
    private TextView titleText;
    private String name;

    /**
     * orderNo and name are held until onCreate binds them to the views, which happens on the first
     * show.
     */
    public OrderDetailDialog(Context context, String orderNo, String name, OrderListener listener) {
        super(context, R.style.ShellDialog);
        this.orderNo = orderNo;
        this.name = name;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_export);

        titleText = findViewById(R.id.titleText);
        orderText = findViewById(R.id.orderText);
        orderText.setText(orderNo + "");
        titleText.setText(name + "订单详情表");

        findViewById(R.id.acceptButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAccept();
                dismiss();
            }
        });

        findViewById(R.id.rejectButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReject();
                dismiss();
            }
        });
    }


    public interface  OrderListener {

        void onAccept();

        void onReject();
    }
}
