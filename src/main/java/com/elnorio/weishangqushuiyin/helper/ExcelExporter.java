package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.widget.Toast;

import e.b0.f_2;
import e.b0.k_2;
import e.b0.l;
import e.b0.o;
import e.b0.p;
import e.b0.q;
import e.w;
import e.x;
import e.z.a_2;
import e.z.b_2;
import e.z.c_2;
import e.z.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Excel导出工具类
 */
public class ExcelExporter {

    // 样式定义
    public static l titleFont;
    public static k_2 titleFormat;

    public static l contentFont;
    public static k_2 contentFormat;
    public static l plainFont;
    public static k_2 plainFormat;

    // 初始化字体样式
    public static void initFormats() {
        // Reassigns the shared static formats on every export. If an exception is caught here,
        // fields after the failing step keep their previous values or stay null.
        try {
            // 标题样式 - 14号
            titleFont = new l(l.p, 14, l.r);
            titleFont.a(e_2.l);
            titleFormat = new k_2(titleFont);
            titleFormat.b(a_2.d);
            titleFormat.a(b_2.b, c_2.e);
            titleFormat.a(e_2.k);

            // 内容样式 - 10号
            contentFont = new l(l.p, 10, l.r);
            contentFormat = new k_2(contentFont);
            contentFormat.b(a_2.d);
            contentFormat.a(b_2.b, c_2.e);
            contentFormat.a(e_2.o);

            // 普通文本样式 - 10号
            plainFont = new l(l.p, 10);
            plainFormat = new k_2(plainFont);
            contentFormat.b(a_2.d);
            plainFormat.a(b_2.b, c_2.e);
        } catch (q e) {
            e.printStackTrace();
        }
    }

    /**
     * 导出账单数据到Excel（单行数据）
     * @param filePath 文件路径
     * @param rowData 行数据
     */
    public static void exportBillSheet(String filePath, String[] rowData) {
        initFormats();

        p workbook = null;
        try {
            File file = new File(filePath);
            // Creates an empty file first when none exists at filePath.
            if (!file.exists()) {
                file.createNewFile();
            }

            workbook = w.a(file);
            o sheet = workbook.a("账单", 0);

            // 添加标题
            f_2 titleCell = new f_2(0, 0, filePath, titleFormat);
            sheet.a(titleCell);

            // 添加内容
            for (int col = 0; col < rowData.length; col++) {
                // All cells go into row 0 starting at column 0, so the first value lands in the
                // same position as the title cell.
                f_2 cell = new f_2(col, 0, rowData[col], contentFormat);
                sheet.a(cell);
            }

            // 设置行高
            sheet.b(0, 340);

            workbook.c();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whichever way the export ends, so the final call on the workbook is always made
            // once it was created.
            if (workbook != null) {
                try {
                    workbook.b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 导出数据列表到Excel文件
     * @param data 要导出的数据列表
     * @param filePath 文件保存路径
     * @param mContext 上下文对象，用于显示Toast提示
     * @param <T>  每一项须为ArrayList<String>，其中的String都不能为空
     */
    public static <T> void exportListToFile(List<T> data, String filePath, Context mContext) {
        // Null or empty data returns without touching the file or showing a toast.
        if (data == null || data.size() <= 0) {
            return;
        }

        InputStream is = null;
        p mWorkbook = null;
        try {
            is = new FileInputStream(new File(filePath));
            x workbookSettings = new x();
            workbookSettings.a("UTF-8");
            // A file must already exist at filePath. Otherwise the FileInputStream fails, the
            // exception is printed, and no toast appears.
            w workbook = w.a(is);
            mWorkbook = w.a((new File(filePath)),workbook);
            o mSheet = mWorkbook.c(0);
            // 写入数据
            for (int i = 0; i < data.size(); i++) {
                // Each item is cast to ArrayList<String>. Any other type throws
                // ClassCastException, which is caught below and ends the export.
                ArrayList<String> rowData = (ArrayList<String>) data.get(i);
                for (int j = 0; j < rowData.size(); j++) {
                    // Data starts at row index 1, so row 0 keeps whatever the existing file had
                    // there.
                    f_2 labelCell = new f_2(j, i + 1, rowData.get(j), plainFormat);
                    mSheet.a(labelCell);
                    // A null string throws here. The value passed is the length plus 8 for up to 5
                    // characters, otherwise plus 5: "abc" gives 11 and "abcdefg" gives 12. Later
                    // rows overwrite the value for the same column.
                    if (rowData.get(j).length() <= 5) {
                        mSheet.c(j, rowData.get(j).length() + 8);
                    } else {
                        mSheet.c(j, rowData.get(j).length() + 5);
                    }
                }
                mSheet.b(i + 1, 350);   //设置行高
            }
            mWorkbook.c();
            // Shown only after every row was written without an exception.
            Toast.makeText(mContext, "导出到手机存储中文件夹成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mWorkbook != null) {
                try {
                    mWorkbook.b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
