/*
 * Writes string data to .xls files with the JXL library. initFormats fills the shared static fonts
 * and cell formats. exportBillSheet builds a new one-sheet workbook at the given path and writes a
 * single row. exportListToFile reopens an existing workbook at the path, copies it into a writable
 * workbook over the same file, and adds the list as rows below row 0 of its first sheet.
 * exportListToFile reads plainFormat without calling initFormats, so initFormats must have run
 * before it.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.widget.Toast;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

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
    public static WritableFont titleFont;
    /**
     * These formats are static and rebuilt on each initFormats call, so every export after the
     * latest call shares the same format objects.
     */
    public static WritableCellFormat titleFormat;

    public static WritableFont contentFont;
    public static WritableCellFormat contentFormat;
    public static WritableFont plainFont;
    public static WritableCellFormat plainFormat;

    // 初始化字体样式
    public static void initFormats() {
        // A WriteException from any setter is only printed. Formats assigned before the failure
        // stay in place, while later ones keep their previous value or stay null.
        try {
            // 标题样式 - 14号
            titleFont = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            titleFont.setColour(Colour.LIGHT_BLUE);
            titleFormat = new WritableCellFormat(titleFont);
            titleFormat.setAlignment(Alignment.CENTRE);
            titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            titleFormat.setBackground(Colour.VERY_LIGHT_YELLOW);

            // 内容样式 - 10号
            contentFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            contentFormat = new WritableCellFormat(contentFont);
            contentFormat.setAlignment(Alignment.CENTRE);
            contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
            contentFormat.setBackground(Colour.GRAY_25);

            // 普通文本样式 - 10号
            plainFont = new WritableFont(WritableFont.ARIAL, 10);
            plainFormat = new WritableCellFormat(plainFont);
            plainFormat.setAlignment(Alignment.CENTRE);
            plainFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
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

        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet("账单", 0);

            // 添加标题
            Label titleCell = new Label(0, 0, filePath, titleFormat);
            sheet.addCell(titleCell);

            // 添加内容
            for (int col = 0; col < rowData.length; col++) {
                Label cell = new Label(col, 0, rowData[col], contentFormat);
                sheet.addCell(cell);
            }

            // 设置行高
            sheet.setRowView(0, 340);

            // Nothing reaches the file until write(). close() in the finally block then releases
            // the workbook whether or not writing succeeded. Any failure is only printed and
            // nothing is reported back to the caller.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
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
        // Null or empty input returns without touching the file or showing a toast.
        if (data == null || data.size() <= 0) {
            return;
        }

        InputStream is = null;
        WritableWorkbook mWorkbook = null;
        try {
            is = new FileInputStream(new File(filePath));
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("UTF-8");
            // A file must already exist at filePath. Otherwise the FileInputStream fails, the
            // exception is printed, and the failure toast appears.
            Workbook workbook = Workbook.getWorkbook(is);
            // The read workbook is copied into a writable one bound to the same file. Existing
            // sheets and cells are therefore kept, and the file is overwritten on write().
            mWorkbook = Workbook.createWorkbook((new File(filePath)),workbook);
            WritableSheet mSheet = mWorkbook.getSheet(0);
            // 写入数据
            for (int i = 0; i < data.size(); i++) {
                // Each element is cast to ArrayList<String>. Any other element type throws
                // ClassCastException, which lands in the catch block and shows the failure toast.
                ArrayList<String> rowData = (ArrayList<String>) data.get(i);
                for (int j = 0; j < rowData.size(); j++) {
                    // Data row i goes to sheet row i + 1, leaving row 0 as it was in the existing
                    // file.
                    Label labelCell = new Label(j, i + 1, rowData.get(j), plainFormat);
                    mSheet.addCell(labelCell);
                    // Width follows text length: 3 characters give 11 and 10 characters give 15.
                    // The call repeats for every row, so the last row's value in a column sets
                    // that column's final width.
                    if (rowData.get(j).length() <= 5) {
                        mSheet.setColumnView(j, rowData.get(j).length() + 8);
                    } else {
                        mSheet.setColumnView(j, rowData.get(j).length() + 5);
                    }
                }
                mSheet.setRowView(i + 1, 350);   //设置行高
            }
            mWorkbook.write();
            Toast.makeText(mContext, "导出到手机存储中文件夹成功", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "导出失败", Toast.LENGTH_SHORT).show();
        } finally {
            if (mWorkbook != null) {
                try {
                    mWorkbook.close();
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
