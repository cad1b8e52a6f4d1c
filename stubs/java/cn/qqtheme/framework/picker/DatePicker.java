/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework.picker.DatePicker), which no Maven repository
 * serves. Only the members the app calls, written from its callers.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日选择对话框：可选范围由 setRange（年份）和 setRangeStart（最早日期）限定，
 * 点“确定”把年、两位的月和日交给 OnYearMonthDayPickListener。
 */
public class DatePicker {

    /** 年、月、日三列（唯一支持的方式）。 */
    public static final int YEAR_MONTH_DAY = 0;

    private final Activity activity;
    private int startYear = 1970;
    private int endYear = 2100;
    private int startMonth = 1;
    private int startDay = 1;
    private OnYearMonthDayPickListener listener;

    /**
     * The mode is ignored, so this stub always shows year, month and day; AndroidPicker's
     * DatePicker also has year-month and month-day modes.
     */
    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** 最早可选的日期，月份从 1 起。 */
    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The stub shows the platform's android.widget.DatePicker inside an AlertDialog, not the
        // library's own wheel views.
        final android.widget.DatePicker wheel = new android.widget.DatePicker(activity);
        Calendar min = Calendar.getInstance();
        min.clear();
        min.set(startYear, startMonth - 1, startDay);
        Calendar max = Calendar.getInstance();
        max.clear();
        max.set(endYear, Calendar.DECEMBER, 31);
        wheel.setMinDate(min.getTimeInMillis());
        wheel.setMaxDate(max.getTimeInMillis());
        Calendar now = Calendar.getInstance();
        if (now.before(min)) {
            now = min;
        } else if (now.after(max)) {
            now = max;
        }
        wheel.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDatePicked(String.valueOf(wheel.getYear()),
                                    String.format(Locale.US, "%02d", wheel.getMonth() + 1),
                                    String.format(Locale.US, "%02d", wheel.getDayOfMonth()));
                        }
                    }
                })
                .show();
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
