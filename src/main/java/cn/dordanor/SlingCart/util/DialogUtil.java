/*
 * Shows a confirm dialog with `msg` as its title. "确定" runs the caller's listener, while "取消" has
 * an empty listener, so it only closes the dialog. The context must be able to host a window, such
 * as an Activity.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {
    public static void showDialog(Context context, String msg, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(msg);
        dialog.setPositiveButton("确定", onClickListener);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }
}
