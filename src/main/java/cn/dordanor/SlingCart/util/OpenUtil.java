/*
 * Starts the activity of the given class with an empty intent. No `NEW_TASK` flag is added, so
 * `context` should be an Activity.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.content.Intent;

public class OpenUtil {
    /**
     * 跳转页面
     * @param context
     * @param cls
     */
    public static void openActivity(Context context,Class<?> cls){
        Intent intent=new Intent(context,cls);
        context.startActivity(intent);
    }
}
