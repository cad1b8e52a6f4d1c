/*
 * Holds string helpers: a sorted key=value parameter string, a non-empty check, and date
 * formatting and parsing with a caller-given pattern.
 */
package cn.dordanor.SlingCart.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class StringUtil {

    /**
     * 请求参数拼接：按参数名排序，key=value 以 & 连接，空值(null)不参与
     */
    public static String getKeyValues(Map<String, ?> map) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts the keys in natural order; {b=2, a=1, c=null} becomes
        // "a=1&b=2", and an empty map gives "".
        for (Map.Entry<String, ?> entry : new TreeMap<>(map).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    public static boolean stringNotNull(String str) {
        // Unlike EmptyUtil.isEmpty, a whitespace-only string counts as present here.
        return str != null && str.length() > 0;
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static Date stringToDate(String str, String format) {
        try {
            return new SimpleDateFormat(format).parse(str);
        } catch (ParseException e) {
            // A string not matching the pattern gives the current time instead of an error.
            return new Date();
        }
    }
}
