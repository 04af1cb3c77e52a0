/*
 * Robolectric tests for the tool screens reached from the home tool grid: writing board,
 * bookkeeping with its LitePal-stored bills, the edit form, month filter and xls export, the
 * amount in capitals with its formatter, and letter case conversion. open(tile) clicks a tile in
 * the ToolFragment's grid, and follow builds whatever activity that started, keeping its intent in
 * started so save can later return a result under the same request. Views are reached through data
 * binding objects taken from each activity's content root, and click idles the main looper after
 * every tap so posted work is done before anything is asserted. Only the VIP export test starts a
 * BackendServer, and only for the login.
 */
package com.elnorio.weishangqushuiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorio.weishangqushuiyin.batchwatermark.ToolFragment;
import com.elnorio.weishangqushuiyin.bean.db.BillBean;
import com.elnorio.weishangqushuiyin.databinding.AmountInWordsBinding;
import com.elnorio.weishangqushuiyin.databinding.EditFormBinding;
import com.elnorio.weishangqushuiyin.databinding.HomeBindingBase;
import com.elnorio.weishangqushuiyin.databinding.InputBindingBase;
import com.elnorio.weishangqushuiyin.databinding.RecyclerListBinding;
import com.elnorio.weishangqushuiyin.databinding.SettingsBindingBase;
import com.elnorio.weishangqushuiyin.databinding.ShareBindingBase;
import com.elnorio.weishangqushuiyin.helper.ChineseMoneyFormatter;
import com.elnorio.weishangqushuiyin.helper.DateUtils;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.ui.activity.BookkeepingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.LoginActivity;
import com.elnorio.weishangqushuiyin.ui.activity.VipActivity;
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView;

import backend.BackendServer;
import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * The intent most recently taken by follow; save hands it back to receiveResult so the request
     * code matches the one the app started with.
     */
    private Intent started;

    @Test
    public void amountKeypadShowsCapitalAndCopiesIt() {
        Activity a = open(2);
        AmountInWordsBinding b = bind(a);
        // Keys 1, 0, 0, 5 build 1005; in the second sequence the second dot is ignored, giving
        // 1.05.
        click(b.keyOne, b.keyZero, b.keyZero, b.keyFive);
        assertEquals("1005", text(b.amountText));
        assertEquals("壹仟零伍元", text(b.capitalText));
        click(b.keyClear, b.keyOne, b.keyDot, b.keyDot, b.keyZero, b.keyFive);
        assertEquals("壹元伍分", text(b.capitalText));
        // Delete drops the last digit of 1.05, leaving 1.0, whose capital form has no fractional
        // part.
        click(b.keyDelete);
        assertEquals("1.0", text(b.amountText));
        click(b.copyButton);
        assertEquals("壹元", clip(a));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatterBranches() {
        // Each row is input and expected output, with the input doubling as the failure message.
        // Zero and 0.0001 give an empty string because only three decimals are read; commas are
        // stripped; a run of zeros inside the number shows a single zero marker; and a 17-digit
        // input comes back unchanged.
        String[][] cases = {{"0", ""}, {"0.05", "伍分"}, {".5", "伍角"}, {"3.141", "叁元壹角肆分壹厘"},
                {"0.0001", ""}, {"101", "壹佰零壹元"}, {"1010", "壹仟零壹拾元"}, {"10001", "壹万零壹元"},
                {"150000", "壹拾伍万元"}, {"20000.08", "贰万元捌分"}, {"10000001", "壹仟万零壹元"},
                {"100010000", "壹亿零壹万元"}, {"101000000", "壹亿零壹佰万元"}, {"1,234.56", "壹仟贰佰叁拾肆元伍角陆分"},
                {"10000000000000000", "10000000000000000"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], ChineseMoneyFormatter.toChineseCapital(c[0]));
        }
    }

    @Test
    public void letterConversionAlternatesCaseAndCopies() {
        Activity a = open(3);
        InputBindingBase b = bind(a);
        assertEquals("字母转换", text(b.dividerView.findViewById(R.id.title_text)));
        b.editText.setText("Hello 微商World");
        // The first tap turns Latin letters to upper case and the second to lower case; the other
        // characters stay as they are.
        click(b.titleText);
        assertEquals("HELLO 微商WORLD", text(b.editText));
        click(b.titleText);
        assertEquals("hello 微商world", text(b.editText));
        click(b.confirmText);
        assertEquals("hello 微商world", clip(a));
    }

    @Test
    public void bookkeepingAddsEditsDeletesBillsAndStoresTarget() {
        Activity a = open(1);
        RecyclerListBinding b = bind(a);
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1, d = now.get(Calendar.DATE);
        assertEquals(y + "年" + m + "月", text(b.dateText));
        click(b.closeIcon);
        save(a, "张三", "59.9", "35");
        assertEquals("1", text(b.sizeText));
        // Profit is price minus cost in float: 59.9f - 35f prints as 24.900002, not 24.9.
        assertEquals("24.900002", text(b.durationText));
        assertEquals(d + "日", text(row(b, 0, R.id.tv_day)));
        assertEquals("盈利：24.900002元", text(row(b, 0, R.id.tv_shouyi)));
        // Clicking the day row expands it into a detail row at position 1, showing the name, two
        // spaces and the phone, with the name's first character as avatar.
        click(row(b, 0, 0));
        assertEquals("张三  138", text(row(b, 1, R.id.tv_name)));
        assertEquals("张", text(row(b, 1, R.id.tv_image)));

        click(row(b, 1, R.id.tv_edit));
        // Editing starts the form for a result with request code 201, and saving replaces the bill
        // instead of adding one, keeping its date.
        assertEquals(201, shadowOf(a).peekNextStartedActivityForResult().requestCode);
        save(a, null, "100", "40");
        assertEquals("1", text(b.sizeText));
        assertEquals("60.0", text(b.durationText));
        assertEquals(date(y, m, d), rows().get(0).getDate());

        click(row(b, 0, 0));
        // Deleting the only bill empties both the count and the list.
        click(row(b, 1, R.id.tv_completed));
        assertEquals("0", text(b.sizeText));
        assertEquals(0, b.listView.getAdapter().getItemCount());

        click(b.addIcon);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.inputField)).setText("5000");
        click(dialog.findViewById(R.id.confirmText));
        assertEquals("￥5000", text(b.nameText));
        // A new bookkeeping screen shows the same target, so it is stored and not only held in the
        // view.
        RecyclerListBinding again = bind(Robolectric.buildActivity(BookkeepingActivity.class).setup().get());
        assertEquals("￥5000", text(again.nameText));
    }

    @Test
    public void editFormRequiresNameProductPriceAndCost() {
        Activity a = Robolectric.buildActivity(BookkeepingActivity.class).setup().get();
        click(((RecyclerListBinding) bind(a)).closeIcon);
        Activity e = follow(a);
        EditFormBinding f = bind(e);
        String[] toasts = {"还未输入姓名", "还未输入商品名", "还未输入商品售价", "还未输入商品成本"};
        TextView[] inputs = {f.cityInput, f.extraInput, f.remarkInput, f.noteInput};
        // Each save tap with the next field empty shows the toast for that field; the field is
        // filled only after its toast, so the last tap still lacks the cost, nothing is saved and
        // the form stays open.
        for (int i = 0; i < toasts.length; i++) {
            click(f.labelText);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            inputs[i].setText("1");
        }
        assertFalse(e.isFinishing());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void monthQueryKeepsDays1To10AndLastDayOfPickedMonth() {
        Calendar now = Calendar.getInstance();
        // A past year is used so the current month's own bills cannot mix in.
        int y = now.get(Calendar.YEAR) - 1, m = now.get(Calendar.MONTH) + 1;
        int last = DateUtils.getDaysOfMonth(y, m);
        // Days 1, 9 and 10 sit on both sides of the zero-padding change, with 01 and 09 against
        // 10.
        for (int day : new int[]{1, 9, 10, last}) {
            seed(date(y, m, day));
        }
        Calendar edge = Calendar.getInstance();
        // First day of the month minus one day gives the previous month's last day, even for
        // January, since Calendar rolls the year back.
        edge.set(y, m - 1, 1);
        edge.add(Calendar.DATE, -1);
        seed(date(edge.get(Calendar.YEAR), edge.get(Calendar.MONTH) + 1, edge.get(Calendar.DATE)));
        // Month index m is the following month; for December, Calendar rolls it into January of
        // the next year.
        edge.set(y, m, 1);
        seed(date(edge.get(Calendar.YEAR), edge.get(Calendar.MONTH) + 1, 1));

        Activity a = Robolectric.buildActivity(BookkeepingActivity.class).setup().get();
        RecyclerListBinding b = bind(a);
        click(b.dateText);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        find(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // The first NumberPicker found depth-first is taken as the year wheel; the month already
        // matches the current one.
        wheels.get(0).setValue(y);
        click(picker.findViewById(android.R.id.button1));
        assertEquals(y + "年" + m + "月", text(b.dateText));
        // Only the four days of the picked month are expected, in ascending order; the two bills
        // just outside it are left out.
        assertEquals("4", text(b.sizeText));
        String[] days = {"1日", "9日", "10日", last + "日"};
        for (int i = 0; i < days.length; i++) {
            assertEquals(days[i], text(row(b, i, R.id.tv_day)));
        }
    }

    @Test
    public void exportSendsNonVipToVipScreen() {
        Activity a = Robolectric.buildActivity(BookkeepingActivity.class).setup().get();
        RecyclerListBinding b = bind(a);
        // Both export entries send a user without VIP to the VIP screen, and no doc folder is
        // created.
        for (View v : new View[]{b.subtitleText, b.shareIcon}) {
            click(v);
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        }
        assertFalse(new File(a.getExternalFilesDir(""), "doc").exists());
    }

    @Test
    public void vipExportWritesXlsShowsPathAndShares() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("api.base", server.baseUrl());
        try {
            String phone = "13912345678";
            // The server is told this phone is VIP, then the login screen requests a code, reads
            // it back from the server and logs in with the agreement box ticked.
            server.markVip(phone);
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            SettingsBindingBase l = bind(login);
            l.phoneEdit.setText(phone);
            click(l.titleView);
            waitFor(() -> server.lastCode(phone) != null);
            l.nameEdit.setText(server.lastCode(phone));
            l.checkBox.setChecked(true);
            click(l.hintView);
            // Polls until the login reply has set IS_VIP, which is stored and outlasts the server
            // being stopped in finally.
            waitFor(() -> SpUtils.getDefault().getBoolean("IS_VIP"));
        } finally {
            server.stop();
            System.clearProperty("api.base");
        }
        Activity a = open(1);
        RecyclerListBinding b = bind(a);
        click(b.shareIcon);
        // Sharing with no bills only shows a toast.
        assertEquals("当前数据为空", ShadowToast.getTextOfLatestToast());
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1;
        seed(date(y, m, now.get(Calendar.DATE)));
        click(b.subtitleText);
        File[] docs = new File(a.getExternalFilesDir(""), "doc").listFiles();
        assertEquals(1, docs.length);
        assertTrue(docs[0].getName().matches("记账本 [-0-9: ]+\\.xls"));
        assertEquals("导出到手机存储中文件夹成功", ShadowToast.getTextOfLatestToast());
        // The 账单 sheet holds a header row and the one seeded bill, with the date in column 9.
        Sheet sheet = Workbook.getWorkbook(docs[0]).getSheet("账单");
        assertEquals(2, sheet.getRows());
        assertEquals("姓名", sheet.getCell(0, 0).getContents());
        assertEquals("日期", sheet.getCell(9, 0).getContents());
        assertEquals(date(y, m, now.get(Calendar.DATE)), sheet.getCell(9, 1).getContents());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog title uses an unpadded month, and its body shows the exported file's path.
        assertEquals(y + "-" + m + "订单详情表", text(dialog.findViewById(R.id.titleText)));
        assertEquals(docs[0].getPath(), text(dialog.findViewById(R.id.orderText)));
        click(dialog.findViewById(R.id.rejectButton));
        // Reject shares through a chooser; the wrapped send intent carries the Excel MIME type and
        // a FileProvider Uri.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.ms-excel", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.elnorio.weishangqushuiyin.fileprovider", uri.getAuthority());
    }

    @Test
    public void writingBoardPaintsWithShownColourAndSizeAndSavesJpeg() throws Exception {
        Activity a = open(0);
        ShareBindingBase b = bind(a);
        // The view's private mPaint is read by reflection, so colour and stroke width can be
        // checked directly.
        Paint paint = paint(b.paintView);
        assertEquals(Color.BLACK, paint.getColor());
        assertEquals(15f, paint.getStrokeWidth(), 0);
        click(b.sizeButton);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View bar = popup.findViewById(R.id.seekBar);
        // Pressing and lifting at half the bar's width sets the size to 50, which means the bar
        // runs up to 100, and the brush width follows.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.getWidth() / 2f, 0, 0));
        }
        assertEquals("50", text(popup.findViewById(R.id.valueText)));
        assertEquals(Color.BLACK, paint.getColor());
        assertEquals(50f, paint.getStrokeWidth(), 0);
        // Position 2 of the colour list is the red defined in resources.
        click(b.colorList.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(a.getResources().getColor(R.color.paintRed), paint.getColor());

        click(b.saveButton);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        // The saved JPEG is also handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Dialog path = ShadowDialog.getLatestDialog();
        assertEquals("路径:" + dir, text(path.findViewById(R.id.pathText)));
        click(path.findViewById(R.id.acceptButton));
        assertTrue(a.isFinishing());
    }

    /**
     * Only the day is zero-padded: date(y, 3, 7) gives y + "-3-07", the form the bill rows are
     * expected to hold.
     */
    private static String date(int y, int m, int d) {
        return y + "-" + m + "-" + (d < 10 ? "0" + d : d);
    }

    private static void seed(String date) {
        // A bill with just a name, price 2, profit 1 and the given date, written with LitePal.
        BillBean bill = new BillBean();
        bill.setName("客" + date);
        bill.setShopPrice("2");
        bill.setShouyi(1);
        bill.setDate(date);
        bill.save();
    }

    private static List<BillBean> rows() {
        // The condition id > 0 matches every saved row.
        return LitePal.where("id > ?", "0").find(BillBean.class);
    }

    /** Fills the edit form the app started (name null keeps the loaded one), saves, returns to a. */
    private void save(Activity a, String name, String price, String cost) {
        // The form is whatever the app started last, so callers must trigger it first.
        Activity e = follow(a);
        EditFormBinding f = bind(e);
        if (name != null) {
            f.cityInput.setText(name);
            f.zipInput.setText("138");
            f.extraInput.setText("T恤");
        }
        f.remarkInput.setText(price);
        f.noteInput.setText(cost);
        click(f.labelText);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(e.isFinishing());
        // The result is delivered with no data, so the list screen refreshes from the database and
        // not from extras.
        shadowOf(a).receiveResult(started, shadowOf(e).getResultCode(), null);
        idle();
    }

    private Activity open(int tile) {
        // Tile positions follow the tool grid: 0 writing board, 1 bookkeeping, 2 amount in words,
        // 3 letter conversion.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolFragment) {
                RecyclerView grid = DataBindingUtil.<HomeBindingBase>getBinding(f.getView()).menuGrid;
                click(grid.findViewHolderForAdapterPosition(tile).itemView);
            }
        }
        return follow(main);
    }

    @SuppressWarnings("unchecked")
    private Activity follow(Activity from) {
        // Takes the next started intent, which fails if none was started, and builds that class by
        // its name with the same intent.
        started = shadowOf(from).getNextStartedActivity();
        try {
            Class<Activity> cls = (Class<Activity>) Class.forName(started.getComponent().getClassName());
            Activity next = Robolectric.buildActivity(cls, started).setup().get();
            idle();
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends ViewDataBinding> T bind(Activity a) {
        // The first child of the content frame is the layout root the activity set, and its
        // binding is returned.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static View row(RecyclerListBinding b, int position, int id) {
        View item = b.listView.findViewHolderForAdapterPosition(position).itemView;
        // Position 0's item is the day row; an id of 0 returns the whole item view instead of a
        // child.
        return id == 0 ? item : item.findViewById(id);
    }

    private static <T> void find(View v, Class<T> type, List<T> out) {
        // Depth-first collection of every view of the given type, used to reach the NumberPickers
        // inside the date dialog.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static Paint paint(CustomPaintView view) throws Exception {
        Field f = CustomPaintView.class.getDeclaredField("mPaint");
        f.setAccessible(true);
        return (Paint) f.get(view);
    }

    private static void click(View... views) {
        for (View v : views) {
            v.performClick();
            // Idling after each tap lets the next tap see the state the previous one left.
            idle();
        }
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String clip(Context c) {
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 20 ms real sleep, about 10 s, idling the looper each time so replies
        // posted from network threads run; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
