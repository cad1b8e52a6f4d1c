/*
 * Drives the login, registration, password and logout screens under Robolectric against the
 * backend returned by App.fresh() before each test. Each test seeds accounts in backend.store,
 * types and clicks through the real screens, then checks toasts, the next started screen, Constant
 * and SysConstant fields, the uid saved in the "config" preferences and the account state in the
 * store. The WeChat tests play the WeChat app's side by hand: they read the outgoing sign-in
 * request and feed a signed answer to WXEntryActivity.
 */
package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import backend.Backend;
import backend.Store;
import backend.WeChat;
import cn.dordanor.SlingCart.activity.FirstActivity;
import cn.dordanor.SlingCart.activity.ForgetPwdActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.dordanor.SlingCart.activity.MainCertificationActivity;
import cn.dordanor.SlingCart.activity.MineSettingActivity;
import cn.dordanor.SlingCart.activity.MineSettingChangePassActivity;
import cn.dordanor.SlingCart.activity.RegisteredActivity;
import cn.dordanor.SlingCart.activity.TeamCertificationActivity;
import cn.dordanor.SlingCart.activity.UserAgreementActivity;
import cn.dordanor.SlingCart.dialog.MsgDialog;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.wxapi.WXEntryActivity;

/** Log in (password, SMS code, WeChat), register, reset and change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String MOBILE = "13800000001";
    private Backend backend;

    @Before
    public void setUp() {
        backend = App.fresh();
    }

    /** The login screen, reached from the start as a guest does. */
    private static Activity loginScreen() {
        // A guest starts on the first screen, whose titleRight button opens login.
        Activity first = App.start();
        App.click(first, R.id.titleRight);
        return App.next(first, LoginActivity.class);
    }

    /**
     * Types both fields and then taps login; an empty string leaves a field empty so the local
     * checks can be tested.
     */
    private static void passwordLogin(Activity login, String mobile, String pwd) {
        App.type(login, R.id.et_usertel, mobile);
        App.type(login, R.id.et_userpwd, pwd);
        App.click(login, R.id.click_login);
    }

    private String savedUid() {
        // Reads the uid persisted in the "config" preferences; "" means none was saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getString("uid", "");
    }

    @Test
    public void passwordLoginOfAVerifiedTeamGoesToMainAndIsKept() {
        Store.Account team = backend.store.addCertified(MOBILE, "secret1", "2", "一队");
        Activity login = loginScreen();
        passwordLogin(login, MOBILE, "secret1");
        Wait.until(() -> App.started(login) != null);
        App.next(login, MainActivity.class);
        // Identity "2" in the store comes back as user_type 2, and the uid lands both in
        // Constant.UID and in the preferences.
        assertEquals(2, SysConstant.user_type);
        assertEquals(team.uid, Constant.UID);
        assertEquals(team.uid, savedUid());
        assertTrue(team.loggedIn);
        // After login a fresh start lands on MainActivity instead of the guest screen, which shows
        // the login was kept.
        assertTrue(App.start() instanceof MainActivity);
    }

    @Test
    public void passwordLoginRoutesByIdentityAndReviewAndChecksItsFields() {
        Activity login = loginScreen();
        // Each field is checked before any request; an empty mobile and an empty password give
        // their own toasts and start no screen.
        passwordLogin(login, "", "secret1");
        assertEquals("请输入手机号", App.latestToast());
        passwordLogin(login, MOBILE, "");
        assertEquals("请输入密码", App.latestToast());
        assertNull(App.started(login));
        passwordLogin(login, MOBILE, "wrong");
        // With no account stored for the number, the server's unregistered answer shows as a
        // toast.
        App.toast("该手机号未注册");

        Store.Account a = backend.store.addAccount(MOBILE, Backend.pwd("secret1"));
        passwordLogin(login, MOBILE, "secret1");
        Wait.until(() -> App.started(login) != null);
        // An account with no identity chosen is sent to MainCertificationActivity.
        assertEquals(MainCertificationActivity.class.getName(), App.started(login));
        // Pops the start intent that was just checked.
        shadowOf(login).getNextStartedActivity();
        assertEquals(a.uid, Constant.UID);

        Activity again = loginScreen();
        a.iden = "2";
        // A team identity whose review was refused is routed to TeamCertificationActivity.
        a.idenCheck = Store.REFUSED;
        passwordLogin(again, MOBILE, "secret1");
        Wait.until(() -> App.started(again) != null);
        assertEquals(TeamCertificationActivity.class.getName(), App.started(again));
        shadowOf(again).getNextStartedActivity();

        Activity third = loginScreen();
        a.idenCheck = Store.REVIEW;
        passwordLogin(third, MOBILE, "secret1");
        // While review is pending the user gets a MsgDialog instead of a new screen, and by the
        // end no uid is saved.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof MsgDialog);
        assertNull(App.started(third));
        assertEquals("", savedUid());
    }

    @Test
    public void smsCodeLoginSendsTheCodeCountsDownAndLogsIn() {
        Store.Account labourer = backend.store.addCertified(MOBILE, "secret1", "1", "张三");
        Activity login = loginScreen();
        // rb1 switches the form to SMS mode: et_userpwd then takes the code and the code button
        // sends one.
        App.click(login, R.id.rb1);
        App.type(login, R.id.et_usertel, MOBILE);
        App.click(login, R.id.click_getverificationcode);
        App.toast("验证码已发送");
        assertFalse(login.findViewById(R.id.click_getverificationcode).isEnabled());
        // During the countdown the button is disabled and its label is digits followed by s.
        assertTrue(App.text(login, R.id.tv_getverificationcode).matches("\\d+s"));

        // backend.lastCode gives the code the backend sent to this number.
        App.type(login, R.id.et_userpwd, backend.lastCode(MOBILE));
        App.click(login, R.id.click_login);
        Wait.until(() -> App.started(login) != null);
        App.next(login, MainActivity.class);
        assertEquals(1, SysConstant.user_type);
        assertEquals(labourer.uid, savedUid());
    }

    /** The login screen with its controller, to pause it while WeChat is in front. */
    private static ActivityController<LoginActivity> loginController() {
        Activity first = App.start();
        App.click(first, R.id.titleRight);
        // Built from the intent the first screen started, so this LoginActivity is the one the app
        // opened.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(first).getNextStartedActivity()).setup();
        App.idle();
        return c;
    }

    /** The host's part: WeChat takes the sign-in request, signs the user in and hands its answer to WXEntryActivity. */
    private static void weChatSignsIn(ActivityController<LoginActivity> login, String code) {
        Intent sent = shadowOf(login.get()).getNextStartedActivity();
        // The sign-in request must go to the WeChat app package.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilt from the extras so its state and transaction can be echoed in the answer.
        SendAuth.Req req = new SendAuth.Req(sent.getExtras());
        // Login goes to the background while the answer is delivered; resuming it at the end runs
        // onResume, where the stored code is used.
        login.pause().stop();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        // WeChat's envelope around the answer; the checksum by the SDK's own routine, as WeChat makes it.
        String content = "weixin://sendresp?appid=" + Constant.WeChat_APP_ID;
        Intent intent = new Intent().putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Finishing alone doesn't show the answer was accepted, since WXEntryActivity also
        // finishes when handleIntent rejects an intent; the later MainActivity start proves the
        // login.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        login.restart().start().resume();
    }

    @Test
    public void weChatLoginNeedsWeChatThenLogsInABoundAccount() {
        Store.Account company = backend.store.addCertified(MOBILE, "secret1", "3", "建设公司");
        // The account is bound to the open id the backend derives from code-1, so the WeChat login
        // can find it.
        company.openId = WeChat.openIdFor("code-1");
        ActivityController<LoginActivity> login = loginController();
        App.click(login.get(), R.id.click_wechatlogin);
        // Before WeChat is installed the click ends in a toast.
        assertEquals("请先安装微信", App.latestToast());

        App.installWeChat();
        App.click(login.get(), R.id.click_wechatlogin);
        weChatSignsIn(login, "code-1");
        Wait.until(() -> App.started(login.get()) != null);
        App.next(login.get(), MainActivity.class);
        assertEquals(3, SysConstant.user_type);
        assertEquals(company.uid, savedUid());
    }

    @Test
    public void weChatLoginOfAnUnboundAccountBindsItThroughTheSmsLoginOnce() {
        Store.Account team = backend.store.addCertified(MOBILE, "secret1", "2", "一队");
        App.installWeChat();
        ActivityController<LoginActivity> login = loginController();
        App.click(login.get(), R.id.click_wechatlogin);
        weChatSignsIn(login, "code-2");
        Activity screen = login.get();
        // No account holds the open id for code-2, so the screen switches to SMS login for
        // binding.
        Wait.until(() -> ((RadioButton) screen.findViewById(R.id.rb1)).isChecked());
        App.idle();
        // A further pause and resume must not resend code-2; timesUsed below confirms it was used
        // once.
        login.pause().resume();

        App.type(screen, R.id.et_usertel, MOBILE);
        App.click(screen, R.id.click_getverificationcode);
        App.toast("验证码已发送");
        assertEquals(1, backend.weChat.timesUsed("code-2"));
        App.type(screen, R.id.et_userpwd, backend.lastCode(MOBILE));
        App.click(screen, R.id.click_login);
        Wait.until(() -> App.started(screen) != null);
        Activity main = App.next(screen, MainActivity.class);
        // The SMS login bound code-2's open id to the team account.
        assertEquals(WeChat.openIdFor("code-2"), team.openId);

        // logged out, another account logs in in the same run: the binding stays with the team
        App.click(main, R.id.tv_ttilecontent);
        // In this title dialog tv_cancel is the button that logs out, as the FirstActivity start
        // below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        Wait.until(() -> FirstActivity.class.getName().equals(App.started(main)));
        Store.Account other = backend.store.addCertified("13800000002", "secret2", "1", "张三");
        passwordLogin(loginScreen(), "13800000002", "secret2");
        Wait.until(() -> other.loggedIn);
        assertEquals(WeChat.openIdFor("code-2"), team.openId);
    }

    @Test
    public void registerWithCodeAndMatchingPasswordsThenChooseAnIdentity() {
        Activity login = loginScreen();
        App.click(login, R.id.titleRight);
        Activity reg = App.next(login, RegisteredActivity.class);
        App.type(reg, R.id.et_usertel, MOBILE);
        App.click(reg, R.id.click_getverificationcode);
        App.toast("验证码已发送");
        App.type(reg, R.id.et_verification, backend.lastCode(MOBILE));
        App.type(reg, R.id.et_userpwd, "secret1");
        // The confirmation differs on purpose, which must stop registration with a toast before
        // any request.
        App.type(reg, R.id.et_userpwdtwo, "secret2");
        App.click(reg, R.id.click_register);
        assertEquals("两次输入密码不一致", App.latestToast());

        App.type(reg, R.id.et_userpwdtwo, "secret1");
        App.click(reg, R.id.click_register);
        App.toast("注册成功");
        // A new account has no identity yet, so registration leads to MainCertificationActivity
        // with the new uid in Constant.UID.
        assertEquals(MainCertificationActivity.class.getName(), App.started(reg));
        Store.Account a = backend.store.byMobile(MOBILE);
        // The store keeps passwords in the form Backend.pwd produces, so comparing through it
        // checks that the typed password arrived.
        assertEquals(Backend.pwd("secret1"), a.pwd);
        assertEquals(a.uid, Constant.UID);
        shadowOf(reg).getNextStartedActivity();

        App.click(reg, R.id.tv_xieyi);
        Activity agreement = App.next(reg, UserAgreementActivity.class);
        // The agreement WebView must load the about page with type 1 under the backend's base URL.
        assertEquals(backend.url() + "Mobile/AboutUs.aspx?type=1",
                shadowOf((WebView) agreement.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        Store.Account a = backend.store.addCertified(MOBILE, "old1", "1", "张三");
        Activity login = loginScreen();
        App.click(login, R.id.click_forgetpwd);
        Activity forget = App.next(login, ForgetPwdActivity.class);
        App.type(forget, R.id.et_usertel, MOBILE);
        App.click(forget, R.id.click_getverificationcode);
        App.toast("验证码已发送");
        App.type(forget, R.id.et_verification, backend.lastCode(MOBILE));
        App.type(forget, R.id.et_userpwd, "new1");
        App.type(forget, R.id.et_userpwdtwo, "new1");
        App.click(forget, R.id.click_commit);
        App.toast("密码已重置，请重新登录");
        // A successful reset closes the screen, returning to the same login screen used below.
        assertTrue(forget.isFinishing());
        assertEquals(Backend.pwd("new1"), a.pwd);

        passwordLogin(login, MOBILE, "old1");
        // The old password is now refused and the new one leads straight to MainActivity.
        App.toast("密码错误");
        passwordLogin(login, MOBILE, "new1");
        Wait.until(() -> App.started(login) != null);
        assertEquals(MainActivity.class.getName(), App.started(login));
    }

    /** The settings screen, from the mine tab of a verified login. */
    private static Activity settings(Store.Account account) {
        Activity main = App.startAs(account);
        App.click(main, R.id.radio4);
        App.click(main, R.id.click_setting);
        return App.next(main, MineSettingActivity.class);
    }

    private void assertLoggedOut(Activity from, Store.Account account) {
        Wait.until(() -> FirstActivity.class.getName().equals(App.started(from)));
        assertFalse(account.loggedIn);
        // Concatenating the four values checks they are all empty at once; any non-empty one, or a
        // null printed as "null", fails it.
        assertEquals("", Constant.UID + Constant.UIden + Constant.UidenCheck + savedUid());
        assertTrue(App.start() instanceof FirstActivity);
    }

    @Test
    public void logOutFromSettingsOrTheHomeTitle() {
        Store.Account team = backend.store.addCertified(MOBILE, "secret1", "2", "一队");
        Activity settings = settings(team);
        App.click(settings, R.id.click_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertLoggedOut(settings, team);

        // The logout cleared loggedIn in the store, so it is set back before logging out the
        // second way.
        team.loggedIn = true;
        Activity main = App.startAs(team);
        App.click(main, R.id.tv_ttilecontent);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertLoggedOut(main, team);
    }

    @Test
    public void changePasswordChecksTheConfirmationThenTheOldPassword() {
        Store.Account labourer = backend.store.addCertified(MOBILE, "old1", "1", "张三");
        Activity settings = settings(labourer);
        App.click(settings, R.id.click_setting1);
        Activity change = App.next(settings, MineSettingChangePassActivity.class);
        // Each click with one more field filled shows the next local check, in the order old, new,
        // confirmation, match.
        App.click(change, R.id.click_commit);
        assertEquals("请输入原密码", App.latestToast());
        App.type(change, R.id.et_pass, "old1");
        App.click(change, R.id.click_commit);
        assertEquals("请输入新密码", App.latestToast());
        App.type(change, R.id.et_pass1, "new1");
        App.click(change, R.id.click_commit);
        assertEquals("请输入确认密码", App.latestToast());
        App.type(change, R.id.et_pass11, "new2");
        App.click(change, R.id.click_commit);
        assertEquals("新密码请保持一致", App.latestToast());

        App.type(change, R.id.et_pass, "wrong");
        // The confirmation now matches, so the local checks pass and the server's old-password
        // check is reached.
        App.type(change, R.id.et_pass11, "new1");
        App.click(change, R.id.click_commit);
        App.toast("原密码错误");
        App.type(change, R.id.et_pass, "old1");
        App.click(change, R.id.click_commit);
        App.toast("密码修改成功");
        assertTrue(change.isFinishing());
        // After the correct old password the store holds new1 in Backend.pwd form.
        assertEquals(Backend.pwd("new1"), labourer.pwd);
    }
}
