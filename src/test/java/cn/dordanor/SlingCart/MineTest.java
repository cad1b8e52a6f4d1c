package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.MineBillActivity;
import cn.dordanor.SlingCart.activity.MineWalletActivity;
import cn.dordanor.SlingCart.activity.MineWithdrawActivity;

/** The mine tab and the screens it opens: info, wallet, withdraw, bank cards, messages, settings, share, call, bill. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    /** The app started with this account's verified login, on the mine tab. */
    private static Activity mine(Store.Account account) {
        Activity main = App.startAs(account);
        App.click(main, R.id.radio4);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The WeChat app's signature as the open SDK checks it (the WeChat app is the host's part). */
    private static String weChatSignature() {
        try {
            Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void billPicksAMonthAndRechargeSwapsTheWayToPay() {
        Activity main = mine(backend.store.addCertified("13800000021", "pw", "1", "张三"));
        App.click(main, R.id.click_bill);
        Activity bill = App.next(main, MineBillActivity.class);
        assertEquals(10, ((RecyclerView) bill.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        App.click(bill, R.id.tv_date);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("24年06月", text(bill, R.id.tv_date));

        App.click(main, R.id.click_wallet);
        Activity wallet = App.next(main, MineWalletActivity.class);
        App.click(wallet, R.id.click_recharge);
        Activity recharge = App.next(wallet, MineWithdrawActivity.class);
        App.click(recharge, R.id.click_wx);
        assertEquals(R.mipmap.service_select2, shadowOf(recharge.findViewById(R.id.iv_wx).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.service_select, shadowOf(recharge.findViewById(R.id.iv_zfb).getBackground()).getCreatedFromResId());
    }

    @Test
    public void shareToWeChatFriendsOrMoments() {
        Activity main = mine(backend.store.addCertified("13800000022", "pw", "2", "一队"));
        App.click(main, R.id.click_wechatshare);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_friends).performClick();
        App.toast("请先安装微信");

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(weChatSignature())};
        shadowOf(main.getPackageManager()).installPackage(weChat);
        int[] buttons = {R.id.btn_friends, R.id.btn_friendscircle};
        for (int scene = 0; scene < 2; scene++) {
            App.click(main, R.id.click_wechatshare);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(buttons[scene]).performClick();
            App.idle();
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals(backend.url() + "Mobile/SharePageDown.aspx", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        }
    }
}
