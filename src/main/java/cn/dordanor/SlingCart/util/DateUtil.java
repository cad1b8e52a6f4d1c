/*
 * Static date helpers. Each call creates its own `SimpleDateFormat`, so no formatter is shared
 * between calls, and every helper uses the device's default locale and time zone. Parse failures
 * are absorbed instead of thrown: `StrToDate` gives `null`, `compareDate` gives `null`,
 * `littletime` gives an empty string, and `getWeek` falls back to the current day. `littletime`
 * works on second-based timestamps by first formatting them through `timeStamp2Date` and then
 * parsing the result back.
 */
package cn.dordanor.SlingCart.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * 用yyyy-MM-dd HH:mm 这个格式 将String 型转为Date 型
     *
     * @param strDate
     * @return
     */
    public static Date StrToDate(String strDate) {
        // The input must start with the `yyyy-MM-dd HH:mm` layout. On a parse failure the stack
        // trace is printed and `null` is returned.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date strtodate = null;
        try {
            strtodate = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strtodate;
    }

    //将当前的Data加上一个分钟
    public static Date DataAddMinute(Date date, String minute)//可以用0 1 -1来指定日期
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The minute count arrives as text; non-numeric text throws `NumberFormatException`.
        // `Calendar` carries overflow into hours and days, so 23:50 plus "15" gives 00:05 on the
        // next day, and "-15" subtracts.
        calendar.add(Calendar.MINUTE, Integer.parseInt(minute));//加分钟
        date = calendar.getTime();
        return date;
    }

    //将当前的Data加上一个天数
    public static Date DataAddDay(Date date, int day)//可以用0 1 -1来指定日期
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Overflow carries into the month: January 31 plus 1 gives February 1.
        calendar.add(Calendar.DAY_OF_MONTH, day);//加天数
        date = calendar.getTime();
        return date;
    }

    /**
     * A fresh formatter is returned on each call because `SimpleDateFormat` is not thread-safe.
     */
    public static SimpleDateFormat DateFormat1() {
        return new SimpleDateFormat("HH:mm");
    }

    public static SimpleDateFormat DateFormat2() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }
    public static SimpleDateFormat DateFormat3() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    //将Date类型的数据转为字符串的类型
    public static String DateToString(Date date, String Format) {
        SimpleDateFormat sdf = new SimpleDateFormat(Format);
        return sdf.format(date);
    }

    //将字符串的日期转为星期
    public static String getWeek(String strtime) {
        String Week = "";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            // On a parse failure `c` keeps the current time, so the result is today's weekday.
            c.setTime(df.parse(strtime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // `DAY_OF_WEEK` runs from 1 (Sunday) to 7 (Saturday), so exactly one of the checks below
        // appends a character.
        int wek = c.get(Calendar.DAY_OF_WEEK);
        if (wek == 1) {
            Week += "日";
        }
        if (wek == 2) {
            Week += "一";
        }
        if (wek == 3) {
            Week += "二";
        }
        if (wek == 4) {
            Week += "三";
        }
        if (wek == 5) {
            Week += "四";
        }
        if (wek == 6) {
            Week += "五";
        }
        if (wek == 7) {
            Week += "六";
        }
        return Week;
    }

    /**
     * Returns 1, -1 or 0 when the first date is later, earlier or equal. Returns `null` when
     * either string cannot be parsed with `format`, including when it is null.
     */
    public static Integer compareDate(String DATE1, String DATE2, String format) {
        DateFormat df = new SimpleDateFormat(format);
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Turns a second-based timestamp into a relative label. Under 30 days it shows days, hours or
     * minutes ago; from 30 days on it shows a `yyyy-MM-dd` date.
     */
    public static String littletime(String releasetime) {
        //服务器存储数据的格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //获取当前的年月日
        Calendar calendar = Calendar.getInstance();
        long systemtime = calendar.getTimeInMillis();
        Date date = null;
        try {
            //格式化你索要比较的时间
            date = format.parse(DateUtil.timeStamp2Date(releasetime, ""));
        } catch (Exception e) {
            e.getMessage();
            return "";
        }
        calendar.setTime(date);
        long releasetimeL = calendar.getTimeInMillis();
        int year = calendar.get(Calendar.YEAR);
        // Elapsed whole seconds. For example, 90,000 gives `day` = 1 and `hour` = 25, and because
        // the day check comes first the label is "1天前发布".
        long timeSub = (systemtime - releasetimeL) / 1000;//除以1000是为了转换成秒
        // A month is approximated as 30 days.
        long month = timeSub / (30 * 24 * 3600);
        long day = timeSub / (24 * 3600);
        long hour = timeSub / 3600;
        long minute = timeSub / 60;
        // The year and month branches both return the plain date, so anything 30 or more days old
        // shows `yyyy-MM-dd`.
        if (month / 12 > 0) {
            return DateUtil.DateToString(date, "yyyy-MM-dd");
        } else if (month > 0) {
            return DateUtil.DateToString(date, "yyyy-MM-dd");
        } else if (day > 0) {
            return day + "天前发布";

        } else if (hour > 0) {
            return hour + "小时前发布";

        } else if (minute > 0) {
            return minute + "分钟前发布";

        }
        // Reached when less than a minute has passed, and also for future times, because a
        // negative difference fails every `> 0` check.
        return "刚刚发布";

    }

    /**
     * 将unix时间戳转换成正常时间
     *
     * @param timeStamp（时间戳）
     * @param format（格式）
     * @return
     */
    public static String timeStamp2Date(String timeStamp, String format) {

        // The literal text "null" is treated the same as a missing timestamp.
        if (timeStamp == null || timeStamp.isEmpty() || timeStamp.equals("null")) {

            return "";

        }

        if (format == null || format.isEmpty()) {

            format = "yyyy-MM-dd HH:mm:ss";

        }

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        // Appending "000" turns seconds into milliseconds; "1" becomes 1000 ms. Non-numeric text
        // throws `NumberFormatException`.
        return sdf.format(new Date(Long.valueOf(timeStamp + "000")));

    }

}
