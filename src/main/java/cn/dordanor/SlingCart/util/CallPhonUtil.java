/*
 * Starts a call to phoneNum straight away through ACTION_CALL with a tel: Uri built from it,
 * without opening the dialer first.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话。调用方传入所在页面（Activity），并先确认已有 CALL_PHONE 权限。
 */
public class CallPhonUtil {
    public static void CallPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }
}
