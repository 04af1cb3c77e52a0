/*
 * Form for adding or editing one bill record through LitePal. start passes IS_EDIT and ORDER_ID;
 * in edit mode onCreate loads that record and fills the form, otherwise bill stays null until a
 * save creates it. Saving checks four required fields, copies every input into the record, works
 * out its profit and today's date, and on success returns RESULT_OK so the caller reloads.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.bean.db.BillBean;
import com.elnorio.weishangqushuiyin.databinding.EditFormBinding;
import com.elnorio.weishangqushuiyin.helper.StringUtils;

import java.util.Calendar;

import org.litepal.LitePal;

public class BookkeepingEditActivity extends BaseActivity {
    private EditFormBinding binding;
    private boolean isEdit;
    private long orderId;
    private BillBean bill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookkeeping_edit);
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        // ORDER_ID is read only in edit mode; the add path passes -1, which is never used.
        if (isEdit) {
            orderId = getIntent().getLongExtra("ORDER_ID", 0L);
            bill = LitePal.find(BillBean.class, orderId);
            fillForm();
        }
        bindSaveButton();
    }

    /**
     * Input names don't match their content: cityInput holds the name, zipInput the mobile,
     * phoneInput the address, extraInput the product, remarkInput the price, noteInput the cost,
     * emailInput the tracking number, addressInput its status and nameInput the remark. The save
     * handler uses the same mapping.
     */
    private void fillForm() {
        binding.cityInput.setText("" + bill.getName());
        binding.zipInput.setText("" + bill.getMobile());
        binding.phoneInput.setText("" + bill.getAdress());
        binding.extraInput.setText("" + bill.getShopName());
        binding.remarkInput.setText("" + bill.getShopPrice());
        binding.noteInput.setText("" + bill.getShopDiscountPrice());
        binding.emailInput.setText("" + bill.getLogisticsorderno());
        binding.addressInput.setText("" + bill.getLogisticsstatus());
        binding.nameInput.setText("" + bill.getRemark());
    }

    private void bindSaveButton() {
        binding.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, product, price and cost are required; the first empty one stops the save
                // with its own toast.
                if (StringUtils.isEmpty(binding.cityInput.getText().toString())) {
                    showToast("还未输入姓名");
                    return;
                }
                if (StringUtils.isEmpty(binding.extraInput.getText().toString())) {
                    showToast("还未输入商品名");
                    return;
                }
                if (StringUtils.isEmpty(binding.remarkInput.getText().toString())) {
                    showToast("还未输入商品售价");
                    return;
                }
                if (StringUtils.isEmpty(binding.noteInput.getText().toString())) {
                    showToast("还未输入商品成本");
                    return;
                }
                // A null bill means add mode; in edit mode the loaded record is updated in place,
                // so save keeps its id.
                if (bill==null){
                    bill = new BillBean();
                }
                bill.setName("" + binding.cityInput.getText().toString());
                bill.setMobile("" + binding.zipInput.getText().toString());
                bill.setAdress("" + binding.phoneInput.getText().toString());
                bill.setShopName("" + binding.extraInput.getText().toString());
                bill.setShopPrice("" + binding.remarkInput.getText().toString());
                bill.setShopDiscountPrice("" + binding.noteInput.getText().toString());
                bill.setLogisticsorderno("" + binding.emailInput.getText().toString());
                bill.setLogisticsstatus("" + binding.addressInput.getText().toString());
                bill.setRemark("" + binding.nameInput.getText().toString());
                // Profit is price minus cost, read from the same two inputs, e.g. 30 - 18.5 =
                // 11.5.
                bill.setShouyi(Float.parseFloat(binding.remarkInput.getText().toString()) - Float.parseFloat(binding.noteInput.getText().toString()));
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DATE);
                // The day is padded to two digits, e.g. 2024-3-05, so text comparison with the
                // month query's bounds orders days right. Editing resets the date to today.
                bill.setDate(year + "-" + (month + 1) + "-" + (day < 10 ? "0" + day : day));
                // Only a true result reports RESULT_OK and closes the form; on false the form
                // stays open with its input.
                if (bill.save()) {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("保存失败，请退出重试!");
                }
            }
        });
    }

    /**
     * The caller's requestCode comes back in its onActivityResult; BookkeepingActivity uses 202
     * for adds.
     */
    public static void start(Activity context, boolean isEdit, long orderId, int requestCode) {
        Intent i = new Intent(context, BookkeepingEditActivity.class);
        i.putExtra("IS_EDIT", isEdit);
        i.putExtra("ORDER_ID", orderId);
        context.startActivityForResult(i, requestCode);
    }

}
