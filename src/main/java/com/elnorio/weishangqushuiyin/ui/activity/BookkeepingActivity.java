/*
 * Shows one month of bill records stored through LitePal, grouped by day, with a record count, a
 * profit sum and a target amount kept in SpUtils. onCreate builds the adapter before initDate,
 * because loadBills fills it. Picking a month, saving a record or deleting one all end in
 * loadBills, which also refreshes the bills field. The export path reuses that field, writes its
 * rows to an .xls file under the app's external files folder and offers to share it. Export is
 * only reached when the IS_VIP flag is set; otherwise VipActivity opens.
 */
package com.elnorio.weishangqushuiyin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnorio.weishangqushuiyin.BaseActivity;
import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.adapter.BillMultiAdapter;
import com.elnorio.weishangqushuiyin.bean.db.BillBean;
import com.elnorio.weishangqushuiyin.bean.db.FirstNodeBean;
import com.elnorio.weishangqushuiyin.bean.db.SecondNodeBean;
import com.elnorio.weishangqushuiyin.databinding.RecyclerListBinding;
import com.elnorio.weishangqushuiyin.helper.DateUtils;
import com.elnorio.weishangqushuiyin.helper.ExcelExporter;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.helper.StringUtils;
import com.elnorio.weishangqushuiyin.listener.TickListener;
import com.elnorio.weishangqushuiyin.view.dialog.OrderDetailDialog;
import com.elnorio.weishangqushuiyin.view.dialog.TextInputDialog;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.qqtheme.framework.picker.DatePicker;

import org.litepal.LitePal;

public class BookkeepingActivity extends BaseActivity {
    private BillMultiAdapter adapter;
    /**
     * Selected month as year and 1-based month, with day holding that month's day count as the
     * query's upper bound; initDate and the picker listener set all three together.
     */
    private int year, month, day;
    private RecyclerListBinding binding;
    /**
     * Last query result, replaced by each loadBills call; buildExportRows reads it, so an export
     * matches the month on screen.
     */
    private List<BillBean> bills;
    private Gson gson = new Gson();
    /**
     * Column titles for the export; buildExportRows must add its ten cells per row in this same
     * order.
     */
    private static String[] exportHeaders = {
            "姓名",
            "联系方式",
            "地址",
            "商品名",
            "商品价格",
            "商品成本",
            "快递单号",
            "快递状态",
            "备注",
            "日期",
    };

    private void showTargetAmount() {
        // The target is kept as the raw text typed into TextInputDialog; a missing or empty value
        // shows as zero.
        String money = SpUtils.getDefault().getString("MUBIAO_JINE");
        if (StringUtils.isEmpty(money)) {
            binding.nameText.setText("￥0");
        } else {
            binding.nameText.setText("￥" + money);
        }
    }

    private void loadBills() {
        // The bounds run from the first to the last day of the selected month, the day padded to
        // two digits as stored, e.g. 2024-3-01 to 2024-3-31. The result also backs the count, the
        // sum and the export rows.
        bills = LitePal.where("datestr BETWEEN ? AND ? ", year + "-" + month + "-01", year + "-" + month + "-" + day).order("datestr").find(BillBean.class);
        binding.sizeText.setText("" + bills.size());
        Log.e("asd", "selectData: " + gson.toJson(bills));
        // Groups bills by their date string; only ArrayLists are put in, so the cast below holds.
        Map<String, List<BillBean>> reMap = new HashMap<>();
        float sum = 0;
        for (int i = 0; i < bills.size(); i++) {
            BillBean b = bills.get(i);
            // Each bill's profit adds into one float sum, shown next to the count.
            sum += b.getShouyi();
            ArrayList<BillBean> list = (ArrayList<BillBean>) reMap.get(b.getDate());
            if (list != null) {
                list.add(b);
            } else {
                list = new ArrayList<>();
                list.add(b);
                reMap.put(b.getDate(), list);
            }
        }
        binding.durationText.setText(sum + "");
        List<FirstNodeBean> firstNodeBeanList = new ArrayList<>();
        // HashMap iteration order is undefined, so the day nodes are sorted after this loop.
        for (Map.Entry<String, List<BillBean>> entry : reMap.entrySet()) {
            String date = entry.getKey();
            // Keeps the number after the last '-', so 2024-3-05 becomes "5".
            String str = "" + Integer.parseInt(date.substring(date.lastIndexOf("-") + 1));
            List<BillBean> dayBills = entry.getValue();
            ArrayList<BaseNode> snb = new ArrayList<>();
            for (int i = 0; i < dayBills.size(); i++) {
                BillBean s = dayBills.get(i);
                // Each child row keeps the bill's id along with name, mobile, product and profit
                // as text.
                snb.add(new SecondNodeBean(s.getName(), s.getMobile(), s.getShopName(), s.getId(), s.getShouyi() + ""));
            }
            firstNodeBeanList.add(new FirstNodeBean(snb, str));
        }
        // Order comes from FirstNodeBean's own ordering, applied to the day nodes built above.
        Collections.sort(firstNodeBeanList);
        adapter.setList(firstNodeBeanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bookkeeping);
        showTargetAmount();
        // Must run before initDate, whose loadBills call writes into the adapter.
        setupRecycler();
        setupClicks();
        initDate();
    }

    private void setupRecycler() {
        adapter = new BillMultiAdapter(deleteListener);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }

    private void setupClicks() {
        // The add icon edits the target amount; the text is saved and shown at once, with no
        // reload.
        binding.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextInputDialog(activity, new TextInputDialog.TextListener() {
                    @Override
                    public void onText(String text) {
                        SpUtils.getDefault().putString2("MUBIAO_JINE", "" + text);
                        binding.nameText.setText("￥" + text);
                    }
                }).show();
            }
        });
        binding.dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        binding.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        // Opens a blank form (not edit mode, id -1); request 202 makes onActivityResult reload the
        // list after a save.
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BookkeepingEditActivity.start(activity, false, -1L, 202);
            }
        });
        // Both export buttons share the VIP gate; request 103 has no case in onActivityResult, so
        // coming back does not start an export.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getDefault().getBoolean("IS_VIP")) {
                    onExportClicked();
                } else {
                    Intent i = new Intent(activity, VipActivity.class);
                    startActivityForResult(i, 103);
                }
            }
        });
        binding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getDefault().getBoolean("IS_VIP")) {
                    onExportClicked();
                } else {
                    Intent i = new Intent(activity, VipActivity.class);
                    startActivityForResult(i, 103);
                }
            }
        });
        binding.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return reloads; the edit screen sets it after a successful save, so
        // backing out leaves the list as is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 202:
                    loadBills();
                    break;
                case 201:
                    loadBills();
                    break;
            }
        }
    }

    private void initDate() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so +1 gives the 1-based month used in stored dates; day
        // takes the month's day count from DateUtils.
        month = now.get(Calendar.MONTH) + 1;
        day = DateUtils.getDaysOfMonth(year, month);
        loadBills();
        binding.dateText.setText(year + "年" + month + "月");
    }

    private DatePicker.OnYearMonthPickListener onYearMonthPickedListener =
            new DatePicker.OnYearMonthPickListener() {//选择日期监听

                @Override
                public void onDatePicked(String selectedYear, String selectedMonth) {
                    // The picker hands back strings; day is recomputed so the query covers the
                    // whole newly picked month.
                    year = Integer.parseInt(selectedYear);
                    month = Integer.parseInt(selectedMonth);
                    day = DateUtils.getDaysOfMonth(year, month);
                    binding.dateText.setText(selectedYear + "年" + selectedMonth + "月");
                    loadBills();
                }
            };

    private TickListener deleteListener = new TickListener() {//删除的监听
        @Override
        public void onTick(long id) {
            // Deletes the record by the id handed to the listener, then reloads so the list, count
            // and sum all drop it.
            LitePal.delete(BillBean.class, id);
            loadBills();
        }
    };

    private void showDatePicker() { //显示年月选择器
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH);
        DatePicker picker = new DatePicker(this, 1);
        picker.setGravity(Gravity.BOTTOM);
        // The range runs from this month last year to this month now, e.g. month 3 of last year
        // through month 3 of this year; the +1 turns Calendar's 0-based month into the picker's.
        picker.setRangeStart(currentYear - 1, currentMonth + 1, 1);
        picker.setRangeEnd(currentYear, currentMonth + 1, 1);
        // Opens on the month being shown, not on today's.
        picker.setSelectedItem(year, month);
        picker.setCanceledOnTouchOutside(true);
        picker.setCanLoop(true);
        picker.setOnDatePickListener(onYearMonthPickedListener);
        picker.show();
    }

    private void exportExcel() {
        Date myDate = new Date();
        // The timestamp goes into the file name, so each export writes a new file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//可以方便地修改日期格式
        String dateTime = sdf.format(myDate);
        File dirPath = new File(getExternalFilesDir("") + "/doc");
        // Creates the doc folder and any missing parent folders before the sheet is written.
        ensureDir(dirPath);
        ExcelExporter.exportBillSheet(dirPath.toString() + "/记账本 " + dateTime + ".xls", exportHeaders);
        // Built from the same dateTime, so it names the same file the sheet was written to.
        String path = getExternalFilesDir("") + "/doc/记账本 " + dateTime + ".xls";
        ExcelExporter.exportListToFile(buildExportRows(), path, this);
        // The dialog gets the file path and a year-month label; onAccept closes this screen and
        // onReject shares the file.
        OrderDetailDialog dialog = new OrderDetailDialog(activity, path, (year + "-" + month), new OrderDetailDialog.OrderListener() {
            @Override
            public void onAccept() {
                finish();
            }

            @Override
            public void onReject() {
                shareFile(activity, path);
            }
        });
        dialog.show();
    }

    /**
     * Builds one row per bill in the bills field, with cells in exportHeaders order.
     */
    private ArrayList<ArrayList<String>> buildExportRows() {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        for (int i = 0; i < bills.size(); i++) {
            BillBean b = bills.get(i);
            ArrayList<String> list = new ArrayList<>();
            list.add(b.getName());
            list.add(b.getMobile());
            list.add(b.getAdress());
            list.add(b.getShopName());
            list.add(b.getShopPrice());
            list.add(b.getShopDiscountPrice());
            list.add(b.getLogisticsorderno());
            list.add(b.getLogisticsstatus());
            list.add(b.getRemark());
            list.add(b.getDate());
            result.add(list);
        }
        return result;
    }

    private void onExportClicked() { //导出
        // Uses the loaded list when it has rows; otherwise it runs the month query again before
        // showing the empty-data toast.
        if (bills != null && bills.size() > 0) {
            exportExcel();
        } else {
            bills = LitePal.where("datestr BETWEEN ? AND ? ", year + "-" + month + "-01", year + "-" + month + "-" + day).order("datestr").find(BillBean.class);
            if (bills != null && bills.size() > 0) {
                exportExcel();
            } else {
                showToast("当前数据为空");
            }
        }
    }

    /**
     * Recurses up to the first existing ancestor, then creates each missing level on the way back
     * down.
     */
    public void ensureDir(File f) {
        if (!f.getParentFile().exists()) {
            ensureDir(f.getParentFile());
        }
        f.mkdir();
    }

    public void shareFile(Context context, String path) {
        File file = new File(path);
        if (file.exists()) {
            //分享文件
            Intent share = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context,
                        "com.elnorio.weishangqushuiyin.fileprovider", file));
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            share.setType("application/vnd.ms-excel");//此处可发送多种文件
            // setFlags replaces every flag set before it, so the read grant is added again
            // afterwards; NEW_TASK lets a non-activity context start the chooser.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, "分享文件"));
        } else {
            showToast("分享文件不存在");
        }
    }
}
