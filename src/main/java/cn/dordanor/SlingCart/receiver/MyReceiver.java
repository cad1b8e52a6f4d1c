/*
 * Turns JPush broadcasts into app behaviour by branching on the intent's action string. Custom
 * messages become local notifications. On Android 8.0 and above `pushFit` builds them on a
 * high-importance channel whose id is the package name; on older systems the `else` branch builds
 * them directly. Both paths take their tap action from `getPendingIntent`, so a tap opens
 * `MainActivity`, and both set the shared static `Constant.OrderState` to 1. When JPush reports
 * that its own notification was opened, `MainActivity` is started in a new task. Registration,
 * notification-received, rich-push and connection events are only logged.
 */
package cn.dordanor.SlingCart.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.MainActivity;

/**
 * 极光推送消息接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every branch and by `pushFit`.
     */
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The registration, custom-message, notification-received and rich-push branches read from
        // this bundle, so those broadcasts need to carry extras.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            // Android 8.0 and above need a notification channel, which `pushFit` creates. The
            // `else` branch builds the notification without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0手机以上
                pushFit(context, bundle);
            } else {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                //构造一个隐式意图
                Intent mintent = new Intent("com.example.appdev.konomedical_android.JPUSH_MESSAGE");
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.logo);
                //获取通知服务
                NotificationManager manager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                //设置声音和震动
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

                // The message body becomes the content text. The title shown is always the app
                // name.
                String title = bundle.getString("cn.jpush.android.MESSAGE");
                // `setDefaults(DEFAULT_ALL)` here replaces the sound-and-vibrate defaults set a
                // few lines above, so lights are also enabled.
                builder.setContentTitle(context.getResources().getString(R.string.app_name)) // required
                        .setContentText(title) // required
                        .setWhen(System.currentTimeMillis()) // required
                        .setSmallIcon(R.mipmap.logo) // required 必须有这条，否则会发生错误
                        .setDefaults(Notification.DEFAULT_ALL);// 设置默认的提示音，振动方式，灯光
                Notification notification2 = builder.build();

                // Uses the same tap action as the Android 8.0 path: open `MainActivity`.
                PendingIntent pendingIntent = getPendingIntent(context, bundle);

                // Plain assignment replaces any flags that `build()` set, leaving only
                // auto-cancel. `pushFit` uses `|=` instead.
                notification2.flags = Notification.FLAG_AUTO_CANCEL;
                notification2.contentIntent = pendingIntent;
                // The id is the current time in 100 ms steps, cast to `int`, which keeps only the
                // low 32 bits. Two messages inside the same 100 ms step share an id, so the second
                // replaces the first.
                manager.notify((int) (System.currentTimeMillis() / 100), notification2);
                // Sent after `notify`, so receivers registered for this implicit action hear about
                // the message once the notification is already posted.
                context.sendBroadcast(mintent);

                // Shared static flag that is raised whenever a custom message is shown, on either
                // path.
                Constant.OrderState = 1;
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // This id belongs to a notification JPush displayed itself. Here it is only logged.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            Intent i = new Intent(context, MainActivity.class);  //自定义打开的界面
            // `NEW_TASK` is required when starting an activity from a receiver's context.
            // `EXCLUDE_FROM_RECENTS` keeps the new task out of the recent-apps list.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(i);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to `false` when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Android 8.0的通知处理
     */
    private void pushFit(Context context, Bundle bundle) {
        // Repeats the caller's version check, so the API 26 channel classes are never touched on
        // older systems even if this method is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "8.0处理");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // `getInt` returns 0 when the key is absent, so such messages all share id 0 and each
            // one replaces the last.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            String packageName = context.getPackageName();
            String channelName = "消息通知";

            //设置Channel将要显示的通知
            String channelId = packageName;
            // The channel id equals the package name, so every message uses one channel.
            // Re-creating an existing channel only updates its name and description, so a change
            // to importance, light or vibration below does not reach devices where the channel
            // already exists.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //设置通知出现时的闪烁灯(手机上一般有无效什么都不发生)
            channel.setLightColor(Color.RED);
            //设置通知出现时的震动
            channel.enableVibration(true);
            //点击通知显示圆点
            channel.setShowBadge(true);
            //设置通知出现时的震动（如果 android 设备支持的话）
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // The channel must exist before `notify` is called with this channel id; otherwise
            // Android 8.0 and above do not display the notification.
            manager.createNotificationChannel(channel);

            //为指定id的Channel构建通知
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // As on the older path, the message text is the content text and the title is the app
            // name.
            String title = bundle.getString("cn.jpush.android.MESSAGE");
            PendingIntent pendingIntent = getPendingIntent(context, bundle);

            builder.setContentTitle(context.getResources().getString(R.string.app_name)) // required
                    .setContentText(title) // required
                    .setWhen(System.currentTimeMillis()) // required
                    .setSmallIcon(R.mipmap.logo) // required 必须有这条，否则会发生错误
                    .setChannelId(packageName)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // `|=` keeps whatever flags `build()` set and adds auto-cancel.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;    // 设置该通知自动取消
            if (manager != null) {
                manager.notify(notifactionId, notification);
            }
            // Same shared flag the older path sets, so callers see one behaviour on every version.
            Constant.OrderState = 1;
        }
    }

    /**
     * 点击通知跳转到制定的页面
     *
     * @param context
     * @param bundle
     * @return
     */
    private PendingIntent getPendingIntent(Context context, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        // The intent carries no extras, so every notification tap opens `MainActivity` the same
        // way.
        Intent mainIntent = new Intent(context, MainActivity.class);
        // Request code 0 with `FLAG_UPDATE_CURRENT` makes every notification share a single
        // `PendingIntent`; each call updates that one instead of creating another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
