package cn.dordanor.SlingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.EncryptUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.LoginWithCodeBean;
import cn.dordanor.SlingCart.myretrofit.bean.RegisterBean;
import cn.dordanor.SlingCart.myretrofit.present.GetVerifyCodePresenter;
import cn.dordanor.SlingCart.myretrofit.present.LoginWithCodePresenter;
import cn.dordanor.SlingCart.myretrofit.present.LoginWithPwdPresenter;
import cn.dordanor.SlingCart.myretrofit.present.RegisterPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;
import cn.dordanor.SlingCart.util.StringUtil;

/** The network layer through the presenters, signed as the screens sign, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static final String MOBILE = "13800000001";
    private Backend backend;
    private final Rec view = new Rec();

    /** A view that records what the presenter hands it. */
    static class Rec implements BaseView<Object>, BaseView1<Object> {
        final List<Object> got = new ArrayList<>();
        final List<String> failed = new ArrayList<>();
        boolean loading;

        public void showLoading() { loading = true; }
        public void hideLoading() { loading = false; }
        public void onSuccess(Object o) { got.add(o); }
        public void onFailed(String des) { failed.add(des); }
        public void showDataLoading() { loading = true; }
        public void hideDataLoading() { loading = false; }
        public void onDataSuccess(Object o) { got.add(o); }
        public void onDataFailed(String des) { failed.add(des); }

        Object next() {
            int before = got.size();
            Wait.until(() -> got.size() > before && !loading);
            return got.get(got.size() - 1);
        }
    }

    @Before
    public void setUp() {
        backend = Backend.start();
        backend.reset();
    }

    private static String sign(Map<String, String> fields, String time) {
        return EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(fields), time + Constant.REQUESTKEY).toLowerCase();
    }

    private static String pwd(String plain) {
        return EncryptUtils.encryptMD5ToString(plain + Constant.REQUESTKEY).toLowerCase();
    }

    private String sendCode(String type) {
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("type", type);
        new GetVerifyCodePresenter(view).getVerifyCode(time, sign(map, time), MOBILE, type);
        assertEquals("200", ((CertifyCommitBean) view.next()).getCode());
        return backend.lastCode(MOBILE);
    }

    private LoginWithCodeBean loginWithPwd(String plain) {
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("pwd", pwd(plain));
        map.put("deviceType", "");
        map.put("jpushToken", "");
        map.put("openId", Constant.WeChat_OpenId);
        new LoginWithPwdPresenter(view).loginWithPwd(time, sign(map, time), MOBILE, pwd(plain), "", "", Constant.WeChat_OpenId);
        return (LoginWithCodeBean) view.next();
    }

    private void register(String plain) {
        String code = sendCode("1");
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("code", code);
        map.put("pwd", pwd(plain));
        new RegisterPresenter(view).register(time, sign(map, time), MOBILE, code, pwd(plain));
        RegisterBean registered = (RegisterBean) view.next();
        assertEquals(registered.getMessage(), "200", registered.getCode());
        assertTrue(registered.getData().uid.length() > 0);
    }

    @Test
    public void registerThenLogInWithPasswordThenWithCode() {
        register("secret1");

        LoginWithCodeBean byPwd = loginWithPwd("secret1");
        assertEquals(byPwd.getMessage(), "200", byPwd.getCode());
        assertEquals("0", byPwd.getData().iden);

        String code = sendCode("2");
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MOBILE);
        map.put("code", code);
        map.put("deviceType", "");
        map.put("jpushToken", "");
        map.put("openId", "");
        new LoginWithCodePresenter(view).loginWithCode(time, sign(map, time), MOBILE, code, "", "", "");
        LoginWithCodeBean byCode = (LoginWithCodeBean) view.next();
        assertEquals(byCode.getMessage(), "200", byCode.getCode());
        assertEquals(byPwd.getData().uid, byCode.getData().uid);
    }

    @Test
    public void wrongPasswordIsRefusedWithAMessage() {
        register("secret1");
        LoginWithCodeBean refused = loginWithPwd("other");
        assertNotEquals("200", refused.getCode());
        assertTrue(refused.getMessage().length() > 0);
    }

    @Test
    public void badSignatureIsRefused() {
        String time = String.valueOf(System.currentTimeMillis());
        new GetVerifyCodePresenter(view).getVerifyCode(time, "0123456789abcdef0123456789abcdef", MOBILE, "1");
        CertifyCommitBean refused = (CertifyCommitBean) view.next();
        assertNotEquals("200", refused.getCode());
        assertTrue(refused.getMessage().length() > 0);
        assertEquals(null, backend.lastCode(MOBILE));
    }
}
