/*
 * Groups small UI helpers: toasts, a progress dialog that outside touches can't close, and a
 * TabLayout tab-width adjustment.
 */
package cn.dordanor.SlingCart.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public class ToolUtil {

    /**
     * 弹出提示（使用应用 Context，任何页面都可调用）
     */
    public static void showTip(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 加载对话框，调用方负责 show 和 cancel
     */
    public static ProgressDialog getDialog(String msg, Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Touches outside the dialog don't close it; the back key still can, as setCancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 设置 TabLayout 指示器两侧的留白（dp）：每个 tab 等分宽度，左右各留 leftDip、rightDip。
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Nothing happens for a null TabLayout or one with no children.
        if (tabs == null || tabs.getChildCount() == 0) {
            return;
        }
        // TabLayout 的第一个子 View 是放各个 tab 的 LinearLayout
        ViewGroup tabStrip = (ViewGroup) tabs.getChildAt(0);
        // dp become pixels through the system display metrics: leftDip 10 at density 3.0 gives 30
        // px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // then shrink each tab from both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
