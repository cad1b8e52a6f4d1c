/*
 * Robolectric tests for the mine tab and the screens it opens. Each test gets a backend from
 * App.fresh() and seeds its store with certified accounts, posts, credits, cards or messages. It
 * then starts the app as one account through App.startAs and drives the screens with the App
 * helpers. Loading is asynchronous, so results are polled with Wait.until rather than read right
 * after a click. The private helpers read the screen's RecyclerView and replay a return to a
 * screen, and the assertions check both the views and what the store recorded.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.dordanor.SlingCart.activity.AboutUsActivity;
import cn.dordanor.SlingCart.activity.FeedbackActivity;
import cn.dordanor.SlingCart.activity.HelpListActivity;
import cn.dordanor.SlingCart.activity.MineAccountRecordActivity;
import cn.dordanor.SlingCart.activity.MineBankCardActivity;
import cn.dordanor.SlingCart.activity.MineBankCardAddActivity;
import cn.dordanor.SlingCart.activity.MineBillActivity;
import cn.dordanor.SlingCart.activity.MineInfoActivity;
import cn.dordanor.SlingCart.activity.MineMessageActivity;
import cn.dordanor.SlingCart.activity.MineSettingActivity;
import cn.dordanor.SlingCart.activity.MineWalletActivity;
import cn.dordanor.SlingCart.activity.MineWithdraw1Activity;
import cn.dordanor.SlingCart.activity.MineWithdrawActivity;

/** The mine tab and the screens it opens: info, wallet, withdraw, bank cards, messages, settings, share, call, bill. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Replaced in setUp before every test, so accounts, files, withdrawals and feedback from one
     * test are not seen by the next.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    /** The app started with this account's verified login, on the mine tab. */
    private static Activity mine(Store.Account account) {
        Activity main = App.startAs(account);
        // Switching tabs does not wait for the profile request, so callers poll a field such as
        // tv_userphone before asserting on the tab.
        App.click(main, R.id.radio4);
        return main;
    }

    /** The rows the list shows, as the text of view `id` in each. */
    private static List<String> rows(Activity a, int id) {
        // Every list screen these tests read uses the same view id recyclerView, so one helper
        // serves records, cards, messages and the withdraw screen.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        // Only the children laid out right now are read. A row scrolled off screen is missing from
        // the result, and a row without view `id` is skipped instead of failing.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static int count(Activity a) {
        // Counts the adapter's data rather than the laid-out children, so rows off screen are
        // included. This is the number that grows as pages arrive.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }

    /** The user scrolls the list to its end (which asks for the next page); the rows it holds. */
    private static int scrollToEnd(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Scrolling to the last item is what makes the screen ask for the next page. App.idle lets
        // that request and its rebinding run before the size is read. In the wallet test the size
        // goes from 10 to 12 this way.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        App.idle();
        return count(a);
    }

    /** Back on a screen after the one it opened has closed. */
    private static void back(Activity a) {
        // Pausing and resuming replays what happens when a child screen closes. The list screens
        // reload from their first page on resume, which is why the wallet test sees the count drop
        // back to 10.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        App.idle();
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** An HTML page as the backend serves it. */
    static String page(String url) {
        // The whole response is read as UTF-8 so that Chinese text in the page can be matched.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An unreachable page becomes a test failure, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void mineTabShowsProfileTagsAndEntriesByIdentity() {
        // The identity code "2" is what brings up the team entries checked below. The labourer
        // below uses "1" and the company "3".
        Store.Account team = backend.store.addCertified("13800000031", "pw", "2", "一队");
        team.level = "3";
        // An approved team post with two work ids gives two tags in the flow layout. The level set
        // to "3" shows as the drawable on the right of a tag, which is index 2 of
        // getCompoundDrawables (left, top, right, bottom).
        backend.store.addPost(team.uid, Store.GROUP_SEEK, Store.APPROVED, "workIds", "101,202");
        Activity main = mine(team);
        Wait.until(() -> App.text(main, R.id.tv_userphone).equals(team.mobile));
        assertEquals("一队", App.text(main, R.id.tv_username));
        ViewGroup tags = main.findViewById(R.id.id_flowlayout);
        assertEquals(2, tags.getChildCount());
        TextView tag = (TextView) tags.getChildAt(1);
        assertEquals("焊工", tag.getText().toString());
        assertEquals(R.drawable.three, shadowOf(tag.getCompoundDrawables()[2]).getCreatedFromResId());
        // For a team, these four entries are visible and the project entry is hidden. The labourer
        // and company blocks below check the other identities' sets.
        for (int id : new int[]{R.id.ll_team, R.id.click_recuit, R.id.click_recruit1, R.id.click_gps}) {
            assertEquals(View.VISIBLE, visibility(main, id));
        }
        assertEquals(View.GONE, visibility(main, R.id.click_project));

        Store.Account labourer = backend.store.addCertified("13800000032", "pw", "1", "张三");
        Activity own = mine(labourer);
        Wait.until(() -> App.text(own, R.id.tv_userphone).equals(labourer.mobile));
        for (int id : new int[]{R.id.tv_username, R.id.iv_iden, R.id.ll_team, R.id.click_project}) {
            assertEquals(View.GONE, visibility(own, id));
        }
        assertEquals(View.VISIBLE, visibility(own, R.id.click_serch));

        Store.Account company = backend.store.addCertified("13800000033", "pw", "3", "建设公司");
        Activity firm = mine(company);
        Wait.until(() -> App.text(firm, R.id.tv_userphone).equals(company.mobile));
        assertEquals("建设公司", App.text(firm, R.id.tv_username));
        assertEquals(View.VISIBLE, visibility(firm, R.id.click_project));
        assertEquals(View.GONE, visibility(firm, R.id.click_gps));
    }

    @Test
    public void myInfoShowsTheCertifiedDetailsByIdentity() {
        Store.Account company = backend.store.addCertified("13800000034", "pw", "3", "建设公司");
        // Certification fields written straight into the store before the screen opens, so the
        // info screen can only show them by loading them from the backend.
        company.cert.f.put("name", "李四");
        company.cert.f.put("companyIdNum", "91330100MA28XXXX1A");
        company.cert.f.put("companyDetailAddress", "文一路1号");
        Activity main = mine(company);
        App.click(main, R.id.click_info);
        Activity info = App.next(main, MineInfoActivity.class);
        Wait.until(() -> App.text(info, R.id.tv_username).equals("李四"));
        assertEquals(company.mobile, App.text(info, R.id.tv_usertel));
        assertEquals("男", App.text(info, R.id.tv_usersex));
        assertEquals("建设公司", App.text(info, R.id.tv_companyname));
        assertEquals("91330100MA28XXXX1A", App.text(info, R.id.tv_companynum));
        assertTrue(App.text(info, R.id.tv_companyadress).endsWith("文一路1号"));
        assertEquals(View.VISIBLE, visibility(info, R.id.visible_project));

        Store.Account team = backend.store.addCertified("13800000035", "pw", "2", "一队");
        main = mine(team);
        App.click(main, R.id.click_info);
        Activity teamInfo = App.next(main, MineInfoActivity.class);
        Wait.until(() -> App.text(teamInfo, R.id.tv_groupname).equals("一队"));
        assertEquals(View.VISIBLE, visibility(teamInfo, R.id.visible_group));
        // The upgrade entry only answers with a toast; no screen is expected to open.
        App.click(teamInfo, R.id.click_updrade);
        App.toast("功能暂未开放，敬请期待");
    }

    @Test
    public void walletShowsTheBalanceAndItsHistoryPageByPage() {
        Store.Account team = backend.store.addCertified("13800000036", "pw", "2", "一队");
        // Twelve credits of 10 give a balance of 120.00. With ten rows per page, reaching all 12
        // records needs a second page.
        for (int i = 1; i <= 12; i++) {
            backend.operator.credit(team.uid, "10", "工资" + i);
        }
        Activity main = mine(team);
        App.click(main, R.id.click_wallet);
        Activity wallet = App.next(main, MineWalletActivity.class);
        Wait.until(() -> App.text(wallet, R.id.tv_total).equals("120.00"));
        App.click(wallet, R.id.click_recoed);
        Activity records = App.next(wallet, MineAccountRecordActivity.class);
        Wait.until(() -> scrollToEnd(records) == 12);
        back(records); // from page one again, no row twice
        Wait.until(() -> count(records) == 10);
        Wait.until(() -> scrollToEnd(records) == 12);
        // One more scroll brings the last row into view, since rows reads only laid-out children.
        // Its title is "工资1", the first credit, so the history is listed newest first.
        scrollToEnd(records);
        assertEquals("工资1", rows(records, R.id.tv_title).get(rows(records, R.id.tv_title).size() - 1));
        assertTrue(rows(records, R.id.tv_money).contains("+10.00"));
    }

    @Test
    public void withdrawToAChosenCardAboveTheMinimum() {
        Store.Account labourer = backend.store.addCertified("13800000037", "pw", "1", "张三");
        // A balance of 500 and one card added directly to the account, so the withdraw screen has
        // exactly one card to offer.
        backend.operator.credit(labourer.uid, "500", "工资");
        Store.BankCard card = new Store.BankCard();
        card.BCId = backend.store.nextId();
        card.BCNumber = "6222020200112233445";
        card.BCUser = "张三";
        card.BCPhone = labourer.mobile;
        card.BCName = "工商银行";
        labourer.cards.add(card);
        Activity main = mine(labourer);
        App.click(main, R.id.click_wallet);
        Activity wallet = App.next(main, MineWalletActivity.class);
        Wait.until(() -> App.text(wallet, R.id.tv_total).equals("500.00"));
        App.click(wallet, R.id.click_withdraw);
        Activity withdraw = App.next(wallet, MineWithdraw1Activity.class);
        assertEquals("500.00", App.text(withdraw, R.id.tv_account));
        Wait.until(() -> count(withdraw) == 1);

        // The checks run in order: with no amount the screen asks for one, and with an amount but
        // no card it asks for a card.
        App.click(withdraw, R.id.click_commit);
        App.toast("请输入提现金额");
        App.type(withdraw, R.id.et_money, "50");
        App.click(withdraw, R.id.click_commit);
        App.toast("请选择提现的银行卡");
        RecyclerView list = withdraw.findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.click_bank).performClick();
        App.idle();
        // The picked card is marked by the round_sel background on its check view.
        assertEquals(R.drawable.round_sel, shadowOf(list.getChildAt(0).findViewById(R.id.cb_check).getBackground()).getCreatedFromResId());
        // until the minimum has arrived the screen asks to try again; the user does
        Wait.until(() -> {
            App.click(withdraw, R.id.click_commit);
            return "你输入的提现金额低于提现最低额度".equals(App.latestToast());
        });
        App.type(withdraw, R.id.et_money, "200");
        App.click(withdraw, R.id.click_commit);
        App.toast("提现申请已提交");
        assertTrue(withdraw.isFinishing());
        assertEquals(1, backend.store.withdrawals.size());
        assertEquals(card.BCId, backend.store.withdrawals.get(0).BCId);

        back(wallet);
        // 500 minus the 200 withdrawn leaves 300.00 once the wallet reloads on resume.
        Wait.until(() -> App.text(wallet, R.id.tv_total).equals("300.00"));
        App.click(wallet, R.id.click_recoed);
        Activity records = App.next(wallet, MineAccountRecordActivity.class);
        // Two records, the credit and the withdrawal. The withdrawal is newest, so "-200.00" comes
        // first.
        Wait.until(() -> count(records) == 2);
        assertEquals("-200.00", rows(records, R.id.tv_money).get(0));
    }

    @Test
    public void addAndEditABankCard() {
        Store.Account labourer = backend.store.addCertified("13800000038", "pw", "1", "张三");
        Activity main = mine(labourer);
        App.click(main, R.id.click_card);
        Activity cards = App.next(main, MineBankCardActivity.class);
        App.click(cards, R.id.titleRight);
        Activity add = App.next(cards, MineBankCardAddActivity.class);
        // An empty form fails on the card number first. After the number, holder and phone are
        // filled, it next asks for the bank.
        App.click(add, R.id.click_commit);
        App.toast("请输入银行卡号");
        App.type(add, R.id.et_bankCard, "6222020200112233445");
        App.type(add, R.id.et_bankUserName, "张三");
        App.type(add, R.id.et_mobile, labourer.mobile);
        App.click(add, R.id.click_commit);
        App.toast("请输入开户行");
        App.type(add, R.id.et_bank, "工商银行");
        App.click(add, R.id.click_commit);
        App.toast("银行卡已添加");
        assertTrue(add.isFinishing());
        back(cards);
        // A card row reads as the bank name followed by the card number in brackets.
        Wait.until(() -> rows(cards, R.id.tv_cardnum).equals(List.of("工商银行(6222020200112233445)")));

        ((RecyclerView) cards.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.click_editor).performClick();
        // Editing opens the same add screen, pre-filled with the stored card.
        Activity edit = App.next(cards, MineBankCardAddActivity.class);
        assertEquals("张三", App.text(edit, R.id.et_bankUserName));
        App.type(edit, R.id.et_bank, "建设银行");
        App.click(edit, R.id.click_commit);
        App.toast("银行卡已修改");
        back(cards);
        Wait.until(() -> rows(cards, R.id.tv_cardnum).equals(List.of("建设银行(6222020200112233445)")));
        // After the edit there is still one card, so the edit changed the stored card rather than
        // adding another.
        assertEquals(1, labourer.cards.size());
        assertEquals("建设银行", labourer.cards.get(0).BCName);
    }

    @Test
    public void messagesPageByPageFromTheMineTabAndTheHomeTab() {
        Store.Account team = backend.store.addCertified("13800000039", "pw", "2", "一队");
        for (int i = 1; i <= 12; i++) {
            // Twelve messages again need a second page of ten. The list is opened once from the
            // home tab's icon and once from the mine tab.
            backend.store.message(team, "消息" + i);
        }
        Activity main = App.startAs(team);
        App.click(main, R.id.iv_message);
        Activity fromHome = App.next(main, MineMessageActivity.class);
        Wait.until(() -> scrollToEnd(fromHome) == 12);
        back(fromHome);
        Wait.until(() -> count(fromHome) == 10);
        Wait.until(() -> scrollToEnd(fromHome) == 12);
        scrollToEnd(fromHome);
        assertTrue(rows(fromHome, R.id.tv_contet).contains("消息1"));

        // Switching back to the mine tab in the same main screen checks that its message entry
        // opens the same paged list.
        App.click(main, R.id.radio4);
        App.click(main, R.id.click_message);
        Activity fromMine = App.next(main, MineMessageActivity.class);
        Wait.until(() -> scrollToEnd(fromMine) == 12);
    }

    @Test
    public void settingsClearTheCacheSendFeedbackAndShowHelpAndAboutUs() throws IOException {
        Store.Account labourer = backend.store.addCertified("13800000040", "pw", "1", "张三");
        // 2048 bytes in the app's cache folder show as "2.00KB", because 2048 / 1024 = 2.00.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        Files.write(cached.toPath(), new byte[2048]);
        Activity main = mine(labourer);
        App.click(main, R.id.click_setting);
        Activity setting = App.next(main, MineSettingActivity.class);
        assertEquals("2.00KB", App.text(setting, R.id.tv_cache));
        // Clearing asks for confirmation in an AlertDialog; only its positive button empties the
        // cache.
        App.click(setting, R.id.click_setting3);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("0K", App.text(setting, R.id.tv_cache));
        assertFalse(cached.exists());

        App.click(setting, R.id.click_setting4);
        Activity feedback = App.next(setting, FeedbackActivity.class);
        App.click(feedback, R.id.click_commit);
        App.toast("请输入反馈标题");
        App.type(feedback, R.id.et_title, "打卡");
        App.click(feedback, R.id.click_commit);
        App.toast("请输入反馈内容");
        EditText content = feedback.findViewById(R.id.et_content);
        // The content is filled to 200 characters with the cursor at the end, then one more is
        // inserted. The screen shows the limit toast, trims back to 200 and keeps the cursor at
        // 200.
        content.setText(new String(new char[200]).replace('\0', '字'));
        content.setSelection(200);
        content.getText().insert(200, "多");
        App.toast("你输入的字数已达到上限了！");
        assertEquals(200, content.length());
        assertEquals(200, content.getSelectionStart());
        App.type(feedback, R.id.et_content, "希望能补卡");
        App.click(feedback, R.id.click_commit);
        App.toast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertEquals("希望能补卡", backend.store.feedback.get(0).content);

        App.click(setting, R.id.click_setting5);
        Activity help = App.next(setting, HelpListActivity.class);
        String url = shadowOf((WebView) help.findViewById(R.id.webView1)).getLastLoadedUrl();
        // The help screen loads a fixed page under the backend's base URL. It is fetched
        // separately to check that the backend really serves it.
        assertEquals(backend.url() + "Mobile/HelpList.aspx", url);
        assertTrue(page(url).contains("帮助中心"));
        App.click(setting, R.id.click_setting6);
        Activity about = App.next(setting, AboutUsActivity.class);
        url = shadowOf((WebView) about.findViewById(R.id.webView1)).getLastLoadedUrl();
        assertTrue(page(url).contains("客服电话"));
    }

    @Test
    public void callCustomerServiceAsksForThePermissionThenDials() {
        Activity main = mine(backend.store.addCertified("13800000041", "pw", "3", "建设公司"));
        App.answerPermissions(main, false); // the home tab's location request
        Wait.until(() -> App.text(main, R.id.tv_userphone).equals("13800000041"));
        App.click(main, R.id.click_call);
        // The confirm dialog shows the service number before any permission is asked. Granting the
        // call permission after confirming is what starts the dial.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4008001234", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        App.answerPermissions(main, true);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number from the dialog goes out as a tel: URI on ACTION_CALL.
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void billPicksAMonthAndRechargeSwapsTheWayToPay() {
        Activity main = mine(backend.store.addCertified("13800000021", "pw", "1", "张三"));
        App.click(main, R.id.click_bill);
        Activity bill = App.next(main, MineBillActivity.class);
        // The bill list opens with ten rows before any month is chosen.
        assertEquals(10, ((RecyclerView) bill.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        App.click(bill, R.id.tv_date);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) App.find(picker.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(2024, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        assertEquals("24年06月", App.text(bill, R.id.tv_date));

        App.click(main, R.id.click_wallet);
        Activity wallet = App.next(main, MineWalletActivity.class);
        App.click(wallet, R.id.click_recharge);
        Activity recharge = App.next(wallet, MineWithdrawActivity.class);
        // Choosing the wx way swaps the selected image onto iv_wx and the plain one onto iv_zfb.
        App.click(recharge, R.id.click_wx);
        assertEquals(R.mipmap.service_select2, shadowOf(recharge.findViewById(R.id.iv_wx).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.service_select, shadowOf(recharge.findViewById(R.id.iv_zfb).getBackground()).getCreatedFromResId());
    }

    @Test
    public void shareToWeChatFriendsOrMoments() {
        Activity main = mine(backend.store.addCertified("13800000022", "pw", "2", "一队"));
        App.click(main, R.id.click_wechatshare);
        // Before WeChat is installed, sharing stops with a toast and starts nothing.
        App.popup(R.id.btn_friends);
        App.toast("请先安装微信");

        App.installWeChat();
        int[] buttons = {R.id.btn_friends, R.id.btn_friendscircle};
        // The scene extra sent equals the button's index: 0 for friends and 1 for moments. Both
        // scenes share the same page URL under the backend.
        for (int scene = 0; scene < 2; scene++) {
            App.click(main, R.id.click_wechatshare);
            App.popup(buttons[scene]);
            Intent sent = shadowOf(main).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            assertEquals(scene, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals(backend.url() + "Mobile/SharePageDown.aspx", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
        }
    }
}
