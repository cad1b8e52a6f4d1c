package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.GuideActivity;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.SysConstant;

/** Drives the app as a user does: from GuideActivity, through the screens the app itself starts. */
public final class App {
    /** Toasts that a screen keeps showing on a timer; the timer outlives the test that saw them first. */
    private static final Set<Toast> REPEATED = Collections.newSetFromMap(new WeakHashMap<>());

    private App() {
    }

    /** The backend replacement, emptied, and the app's process-wide state as on a fresh start. */
    public static Backend fresh() {
        Backend backend = Backend.start();
        backend.reset();
        AppManager.getInstance().finishAllActivity();
        Constant.UID = "";
        Constant.UIden = "";
        Constant.UidenCheck = "";
        Constant.WeChat_Code = "";
        Constant.WeChat_OpenId = "";
        Constant.WeChatLoginState = 0;
        Constant.OrderState = 0;
        SysConstant.user_type = 0;
        return backend;
    }

    /** Starts the app from its launcher and returns the screen GuideActivity routes to. */
    public static Activity start() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return next(guide, null);
    }

    /** A certified account with its verified login saved, as a login leaves it; the app started. */
    public static Activity startAs(Store.Account account) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("uid", account.uid).putString("iden", account.iden)
                .putString("idenCheck", account.idenCheck).commit();
        return start();
    }

    /** The activity that `from` started last, created and shown; null expected means any. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            T shown = (T) Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The name of the activity `from` started last, without starting it. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** The host's GPS: allowed, on, with a fix at this place. */
    public static void locate(double longitude, double latitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** The host's permission dialog answers the latest request of the screen. */
    public static void answerPermissions(Activity a, boolean grant) {
        Intent asked = shadowOf(a).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(a.getApplication()).grantPermissions(names);
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    /** The host's part: the WeChat app, signed with WeChat's certificate (the one the open SDK checks for). */
    public static void installWeChat() {
        try {
            Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = "com.tencent.mm";
            weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps an entry of the popup window shown last (the sex, photo, release and share menus). */
    public static void popup(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }

    /** Types a text into a field of the screen. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text a view of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a province, then one of its cities, in the bottom area dialog (it loads the provinces itself). */
    public static void area(Activity activity, int id, String province, String city) {
        click(activity, id);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.findViewById(R.id.tv_city).getVisibility() == View.VISIBLE) {
            dialog.findViewById(R.id.tv_province).performClick();
        }
        ListView list = dialog.findViewById(R.id.listView);
        Wait.until(() -> list.getAdapter().getCount() > 0);
        for (String name : new String[]{province, city}) {
            int i = 0;
            while (!name.equals(list.getAdapter().getItem(i))) {
                i++;
            }
            list.performItemClick(null, i, i);
            idle();
        }
    }

    /** Whether a list's adapter still waits for the next page its last row asked for. */
    public static boolean loading(RecyclerView list) {
        try {
            Field f = BaseQuickAdapter.class.getDeclaredField("mLoading");
            f.setAccessible(true);
            return f.getBoolean(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under root (depth first, root included) that matches, or null. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the toast shown last, toasts that an earlier test's screen still repeats aside. */
    public static String latestToast() {
        shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().removeAll(REPEATED);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the given toast text is shown (the backend's answer arrives on the main looper). */
    public static void toast(String text) {
        Wait.until(() -> text.equals(latestToast()));
    }

    /**
     * Waits until a screen shows a toast that it keeps showing on a timer past the test's end (the company
     * certification's tip: every 3 s for 30 s); the toast checks of the tests that follow leave it aside.
     */
    public static void repeatedToast(String text) {
        toast(text);
        REPEATED.add(ShadowToast.getLatestToast());
    }
}
