/*
 * Stand-in for codbking's DatePickDialog (com.codbking.widget.DatePickDialog), which no Maven
 * repository serves. Only the members the app calls, written from its callers.
 */
package com.codbking.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.codbking.widget.bean.DateType;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择对话框：标题、按 setMessageFormat 格式显示当前所选日期的一行、年月日选择器；
 * 年份限于今年前后 setYearLimt 年，点“确定”把所选日期交给 OnSureLisener。
 */
public class DatePickDialog {

    private final Context context;
    private int yearLimit = 10;
    private String title;
    private String messageFormat = "yyyy-MM-dd";
    private OnSureLisener onSureLisener;
    private Date startDate;

    public DatePickDialog(Context context) {
        this.context = context;
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 只有 TYPE_YMD（年月日）一种，总是显示年月日。 */
    public void setType(DateType type) {
    }

    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    /** 打开时选中的日期；null 时为今天。 */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        Calendar bound = Calendar.getInstance();
        int year = bound.get(Calendar.YEAR);
        bound.clear();
        bound.set(year - yearLimit, Calendar.JANUARY, 1);
        picker.setMinDate(bound.getTimeInMillis());
        bound.set(year + yearLimit, Calendar.DECEMBER, 31);
        picker.setMaxDate(bound.getTimeInMillis());
        Calendar start = Calendar.getInstance();
        if (startDate != null) {
            start.setTime(startDate);
        }
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(format(picked(picker)))
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (onSureLisener != null) {
                            onSureLisener.onSure(picked(picker));
                        }
                    }
                })
                .create();
        picker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int y, int m, int d) {
                dialog.setMessage(format(picked(picker)));
            }
        });
        dialog.show();
    }

    private static Date picked(DatePicker picker) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return c.getTime();
    }

    private String format(Date date) {
        return new SimpleDateFormat(messageFormat, Locale.getDefault()).format(date);
    }
}
