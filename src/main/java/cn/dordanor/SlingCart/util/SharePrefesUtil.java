/*
 * Reads and writes single values in one private `SharedPreferences` file named "data", shared by
 * every key. Writes use `commit()`, which writes synchronously and blocks the calling thread until
 * it finishes. Missing keys read back as `null` for strings, 0 for integers, and the caller's
 * default for booleans.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefesUtil {
    /**
     * 存储String 型数据
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // `commit()` writes before returning. Its success result is ignored.
        editor.commit();
    }

    /**
     * 获取String 型数据
     */
    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Returns `null` when the key has never been stored.
        return sp.getString(key, null);
    }

    /**
     * 存储Boolean 型数据
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // `value` is unboxed, so passing `null` throws a `NullPointerException`.
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取Boolean 型数据
     */
    public static Boolean getBoolean(Context context, String key, boolean b) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Reading a key that was stored with another type throws a `ClassCastException`.
        return sp.getBoolean(key, b);
    }

    /**
     * 存储Integer 型数据
     */
    public static void putInteger(Context context, String key, Integer value) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // A `null` `Integer` throws a `NullPointerException` when it is unboxed.
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 获取Integer 型数据
     */
    public static Integer getInteger(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // An absent key and a stored 0 read back the same.
        return sp.getInt(key, 0);
    }

}
