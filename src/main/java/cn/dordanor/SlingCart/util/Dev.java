/*
 * Converts dp to pixels by multiplying by the screen density and rounding up. At density 1.5, 10
 * dp gives 15 px and 1 dp gives 2 px.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;

public class Dev {
    /****************
     * 	转换工具类
     **************** */
    public static int dp2px(Context context, float dpValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(scale * dpValue);
    }
}
