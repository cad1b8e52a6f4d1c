/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.utils.DropdownUtils), which no
 * Maven repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.utils;

import android.content.Context;
import android.view.View;

public class DropdownUtils {

    /**
     * 准备遮罩：先隐藏，显示时半透明盖住下面的列表并拦下点击（DropdownColumnView 展开时显示它）。
     */
    public static void init(Context context, View mask) {
        mask.setVisibility(View.GONE);
        if (mask.getBackground() == null) {
            mask.setBackgroundColor(0x80000000);
        }
        mask.setClickable(true);
    }
}
