package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.jpush.android.api.JPushInterface;

/** The news tab and a news item's page; the push id upload and a push message as a notification. */
@RunWith(RobolectricTestRunner.class)
public class NewsPushTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    @Test
    public void mainUploadsThePushIdAndAPushMessageBecomesANotificationOpeningMain() {
        Context app = RuntimeEnvironment.getApplication();
        Store.Account labourer = backend.store.addCertified("13800000011", "pw", "1", "张三");
        App.startAs(labourer);
        Wait.until(() -> JPushInterface.getRegistrationID(app).equals(labourer.jpushToken));
        assertEquals("1", labourer.deviceType);

        // the push service delivers a custom message to the app's receiver
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的订单"));
        App.idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您有新的订单", shadowOf(shown).getContentText());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // the opened main screen shows the unread-order dot at once (before its order check answers)
        Activity main = Robolectric.buildActivity(MainActivity.class, open).create().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_round).getVisibility());
    }
}
