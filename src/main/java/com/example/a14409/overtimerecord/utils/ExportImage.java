/*
 * Draws overtime and leave records onto one white bitmap, one fixed-height text line each, then
 * saves it as a PNG in the app's external pictures folder. outOvertime draws a title with the date
 * range, a header, a line for each record and a total line, adding up hours and pay as it goes.
 * Only rows that are not LEAVE add money; LEAVE rows add hours alone. A toast shows the saved path
 * or the failure.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;

import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.presenter.Constents;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Draws records as a table image and saves it among the app's pictures.
 */
public class ExportImage {

    /**
     * Image width and line height in pixels; the title, the header, every record and the total
     * each take one LINE.
     */
    private static final int WIDTH = 720, LINE = 56;

    /**
     * One line per record of [start, end]: date, hours, then the pay of a WORK row or the leave kind
     * of a LEAVE row (the type the caller set), and a total line.
     */
    public static void outOvertime(List<Overtime> overtimes, long start, long end) {
        Context context = MyApplication.getAppContext();
        // Height covers the records plus the title, header and total lines: ten records give 56 ×
        // 13 = 728 px.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, LINE * (overtimes.size() + 3), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(28);
        canvas.drawText("记录 " + DateUtils.l2s(start, "yyyy-MM-dd") + " 至 " + DateUtils.l2s(end, "yyyy-MM-dd"), 24, LINE - 16, paint);
        canvas.drawText("日期", 24, LINE * 2 - 16, paint);
        canvas.drawText("时长", 300, LINE * 2 - 16, paint);
        canvas.drawText("金额/类型", 480, LINE * 2 - 16, paint);
        float hours = 0;
        BigDecimal total = BigDecimal.ZERO;
        // Text is drawn on its baseline, 16 px above the bottom of its line: the title sits at 40,
        // the header at 96 and the first record at 152, then 56 more per record, so y ends on the
        // total line's baseline.
        int y = LINE * 3 - 16;
        for (Overtime overtime : overtimes) {
            float hour;
            String last;
            if (Constents.OverTime_Type.getInstance(overtime.type) == Constents.OverTime_Type.LEAVE) {
                // Older LEAVE rows keep their hours in the main fields.
                boolean old = overtime.leaveHour + overtime.leaveMinute == 0;
                // Example: 1 hour 30 minutes gives 1 + 30 / 60 = 1.5 hours.
                hour = old ? overtime.hour + overtime.minute / 60f : overtime.leaveHour + overtime.leaveMinute / 60f;
                last = Constents.OverTime_Vacation.getInstance(overtime.vacation).getShow();
            } else {
                Constents.OverTime multiple = Constents.OverTime.getInstance(overtime.multiple);
                // An OTHER row pays its own rate, stored in hundredths (2500 gives 25.00); other
                // kinds use the configured hourly pay for that kind.
                double money = multiple == Constents.OverTime.OTHER ? overtime.hourMoney / 100.0
                        : SalaryUtils.getNumber(multiple.getMoneyKey()).doubleValue();
                hour = overtime.hour + overtime.minute / 60f;
                // Pay is rate × hours plus the subsidy: 30 × 2.5 + 10 = 85.00.
                BigDecimal price = new BigDecimal(money).multiply(new BigDecimal(hour)).add(new BigDecimal(overtime.getPriceSubsidy()));
                total = total.add(price);
                last = String.format("%.02f元", price.floatValue());
            }
            hours += hour;
            canvas.drawText(DateUtils.getDate(overtime.date), 24, y, paint);
            canvas.drawText(String.format("%.02f小时", hour), 300, y, paint);
            canvas.drawText(last, 480, y, paint);
            y += LINE;
        }
        canvas.drawText(String.format("合计 %d条 %.02f小时 %.02f元", overtimes.size(), hours, total.floatValue()), 24, y, paint);

        // The timestamp in the name gives each export its own file.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "export" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            XToast.info(context, "已导出到 " + file.getAbsolutePath()).show();
        } catch (IOException e) {
            XToast.info(context, "导出失败").show();
        }
        bitmap.recycle();
    }
}
