/*
 * Stand-in for JPush's Android SDK (cn.jpush.android.api.JPushInterface), which no Maven
 * repository serves. The push service itself is outside this program: this gives the install's
 * registration id and names the broadcast action and extra a pushed message arrives with.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ID = "registration_id";

    /** 注册本次安装：保证已有注册 id。 */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** 本次安装的注册 id：第一次调用时随机生成并保存，之后每次启动都相同。 */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
