package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Stands in for AndroidPicker's DatePicker (cn.qqtheme.framework, served by no registry) in its
 * year-month mode, the one this app uses: a dialog with a year and a month wheel limited to the
 * range, which passes the picked year and month (1-12, unpadded) to the listener on "确定".
 */
public class DatePicker {
    private final Activity activity;
    private int gravity = Gravity.CENTER;
    private int startYear, startMonth, endYear, endMonth;
    private int selectedYear, selectedMonth;
    private boolean canceledOnTouchOutside;
    private boolean canLoop;
    private OnYearMonthPickListener listener;

    /** mode: only 1 (year-month) is served. */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
    }

    public void setSelectedItem(int year, int month) {
        selectedYear = year;
        selectedMonth = month;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    /** Whether the wheels wrap around at their ends. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setOnDatePickListener(OnYearMonthPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final NumberPicker yearWheel = new NumberPicker(activity);
        final NumberPicker monthWheel = new NumberPicker(activity);
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(selectedYear);
        yearWheel.setWrapSelectorWheel(canLoop);
        limitMonths(monthWheel, yearWheel.getValue());
        monthWheel.setValue(selectedMonth);
        yearWheel.setOnValueChangedListener((picker, oldYear, newYear) -> limitMonths(monthWheel, newYear));
        LinearLayout wheels = new LinearLayout(activity);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(yearWheel);
        wheels.addView(monthWheel);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择年月")
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onDatePicked(
                        String.valueOf(yearWheel.getValue()), String.valueOf(monthWheel.getValue())))
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    /** Months of the year inside the range; the current month is clamped into it. */
    private void limitMonths(NumberPicker monthWheel, int year) {
        monthWheel.setMaxValue(12);
        monthWheel.setMinValue(year == startYear ? startMonth : 1);
        monthWheel.setMaxValue(year == endYear ? endMonth : 12);
        monthWheel.setWrapSelectorWheel(canLoop);
    }

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }
}
