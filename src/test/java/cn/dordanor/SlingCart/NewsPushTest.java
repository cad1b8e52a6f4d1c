/*
 * Robolectric tests against a fresh backend for the news tab and the push path. The first enters
 * the main screen from the first screen's click_person button, waits until the news list holds
 * five items, opens the first and checks the web page loads the backend's news detail URL, whose
 * served content holds the title. The second signs in, waits until the push registration id is
 * stored on the account, then broadcasts a custom push message and checks the single notification
 * it produces and that the main screen it opens shows the unread-order dot.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.dordanor.SlingCart.activity.WebViewActivity;
import cn.dordanor.SlingCart.activity.fragment.MainFragment2;
import cn.jpush.android.api.JPushInterface;

/** The news tab and a news item's page; the push id upload and a push message as a notification. */
@RunWith(RobolectricTestRunner.class)
public class NewsPushTest {
    private Backend backend;

    @Before
    public void setUp() {
        // Set anew before every test from App.fresh(), so the news and accounts each test sees
        // come from a new backend.
        backend = App.fresh();
    }

    @Test
    public void newsTabListsTheNewsAndOpensAnItemsPage() {
        Activity first = App.start();
        App.click(first, R.id.click_person);
        Activity main = App.next(first, MainActivity.class);
        App.click(main, R.id.radio2);
        RecyclerView list = OrderTest.list(main, MainFragment2.class);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // the five news fit one page (scrolling to the end asks for the next, which is empty)
        Wait.until(() -> {
            // Scrolling to the last item each pass makes the adapter ask for the next page, so the
            // count keeps being checked until all items have arrived.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 5;
        });
        // Back at the top and idled, so child 0 is the first news item, bound and laid out.
        list.scrollToPosition(0);
        App.idle();
        View row = list.getChildAt(0);
        assertEquals("平台正式上线", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        row.findViewById(R.id.ll_news).performClick();
        Activity page = App.next(main, WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl();
        // The URL is the backend's base URL plus the detail page for news id 1; the test then
        // reads the page at that URL to find the title in it.
        assertEquals(backend.url() + "basic/NewsDetail.aspx?id=1", url);
        assertTrue(MineTest.page(url).contains("平台正式上线"));
    }

    @Test
    public void mainUploadsThePushIdAndAPushMessageBecomesANotificationOpeningMain() {
        Context app = RuntimeEnvironment.getApplication();
        Store.Account labourer = backend.store.addCertified("13800000011", "pw", "1", "张三");
        App.startAs(labourer);
        // The registration id landing in the account's jpushToken shows the main screen uploaded
        // it, stored together with device type "1".
        Wait.until(() -> JPushInterface.getRegistrationID(app).equals(labourer.jpushToken));
        assertEquals("1", labourer.deviceType);

        // the push service delivers a custom message to the app's receiver
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "您有新的订单"));
        // Lets the app's receiver handle the broadcast and post its notification before the
        // notification manager is read.
        App.idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One message gives exactly one notification, whose text is the message and whose
        // PendingIntent targets MainActivity.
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
