/*
 * Treats null, zero-length and whitespace-only strings such as "  " as empty.
 */
package cn.dordanor.SlingCart.util;

public class EmptyUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
