package backend;

import static backend.Backend.done;
import static backend.Backend.fail;
import static backend.Backend.obj;
import static backend.Backend.ok;

import java.util.Locale;
import java.util.Map;

import backend.Backend.Req;
import backend.Store.Account;
import backend.Store.Certification;

/** The backend replacement's accounts (register, log in, passwords, WeChat) and certifications. */
final class AccountApi {
    private final Backend b;
    private final Store s;

    AccountApi(Backend b) {
        this.b = b;
        this.s = b.store;
        b.api("getVerifyCode.aspx", this::getVerifyCode);
        b.api("register.aspx", this::register);
        b.api("loginWithPwd.aspx", this::loginWithPwd);
        b.api("loginWithCode.aspx", this::loginWithCode);
        b.api("forgetPwd.aspx", this::forgetPwd);
        b.api("ModifyPwd.aspx", this::modifyPwd);
        b.api("Logout.aspx", this::logout);
        b.api("WXLogin.aspx", this::wxLogin);
        b.api("UpdateJpushToken.aspx", this::updateJpushToken);
        b.api("labourCertifyCommit.aspx", r -> commit(r, "1"));
        b.api("groupCertifyCommit.aspx", r -> commit(r, "2"));
        b.api("companyCertifyCommit.aspx", r -> commit(r, "3"));
        b.api("labourCertifyDetail.aspx", r -> detail(r, "1"));
        b.api("groupCertifyDetail.aspx", r -> detail(r, "2"));
        b.api("companyCertifyDetail.aspx", r -> detail(r, "3"));
        b.api("basic/ProvinceCity.aspx", r -> ok(b.ref.provinces));
        b.page("Mobile/AboutUs.aspx", r -> "1".equals(r.query("type"))
                ? Backend.html("用户协议", b.ref.pages.get("agreement")) : Backend.html("关于我们", b.ref.pages.get("about")));
    }

    private static boolean isMobile(String m) {
        return m.matches("1\\d{10}");
    }

    private Object getVerifyCode(Req r) {
        String mobile = r.get("mobile");
        String type = r.get("type");
        if (!isMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (!type.matches("[123]")) {
            return fail("验证码类型错误");
        }
        Account a = s.byMobile(mobile);
        if ("1".equals(type) && a != null) {
            return fail("该手机号已注册");
        }
        if (!"1".equals(type) && a == null) {
            return fail("该手机号未注册");
        }
        b.sms.send(mobile, type);
        return done("验证码已发送");
    }

    private Object register(Req r) {
        String mobile = r.get("mobile");
        if (!isMobile(mobile)) {
            return fail("请输入正确的手机号");
        }
        if (s.byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!b.sms.use(mobile, "1", r.get("code"))) {
            return fail("验证码错误或已失效");
        }
        if (r.get("pwd").isEmpty()) {
            return fail("请输入密码");
        }
        Account a = s.addAccount(mobile, r.get("pwd"));
        return ok("注册成功", obj("uid", a.uid));
    }

    private Object loginWithPwd(Req r) {
        Account a = s.byMobile(r.get("mobile"));
        if (a == null) {
            return fail("该手机号未注册");
        }
        if (!a.pwd.equals(r.get("pwd"))) {
            return fail("密码错误");
        }
        return login(a, r);
    }

    private Object loginWithCode(Req r) {
        Account a = s.byMobile(r.get("mobile"));
        if (a == null) {
            return fail("该手机号未注册");
        }
        if (!b.sms.use(a.mobile, "2", r.get("code"))) {
            return fail("验证码错误或已失效");
        }
        return login(a, r);
    }

    /** Logs in: keeps the push token, binds a WeChat openId sent with it. */
    private Object login(Account a, Req r) {
        String openId = r.get("openId");
        if (!openId.isEmpty()) {
            Account other = s.byOpenId(openId);
            if (other != null) {
                other.openId = "";
            }
            a.openId = openId;
        }
        if (!r.get("jpushToken").isEmpty()) {
            a.jpushToken = r.get("jpushToken");
            a.deviceType = r.get("deviceType");
        }
        a.loggedIn = true;
        return ok("登录成功", obj("uid", a.uid, "iden", a.iden, "idenCheck", a.idenCheck));
    }

    private Object forgetPwd(Req r) {
        Account a = s.byMobile(r.get("mobile"));
        if (a == null) {
            return fail("该手机号未注册");
        }
        if (!b.sms.use(a.mobile, "3", r.get("code"))) {
            return fail("验证码错误或已失效");
        }
        if (r.get("pwd").isEmpty()) {
            return fail("请输入新密码");
        }
        a.pwd = r.get("pwd");
        return done("密码已重置，请重新登录");
    }

    private Object modifyPwd(Req r) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        if (!a.pwd.equals(r.get("oldPwd"))) {
            return fail("原密码错误");
        }
        if (r.get("newPwd").isEmpty()) {
            return fail("请输入新密码");
        }
        a.pwd = r.get("newPwd");
        return done("密码修改成功");
    }

    private Object logout(Req r) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        a.loggedIn = false;
        a.jpushToken = "";
        return done("已退出登录");
    }

    private Object wxLogin(Req r) {
        String openId = b.weChat.exchange(r.get("wxcode"));
        if (openId == null) {
            return fail("微信授权失败，请重试");
        }
        Account a = s.byOpenId(openId);
        if (a == null) {
            return ok("请绑定手机号", obj("id", openId, "iden", "0", "idenCheck", "0", "isBindPhone", "0"));
        }
        a.loggedIn = true;
        return ok("登录成功", obj("id", a.uid, "iden", a.iden, "idenCheck", a.idenCheck, "isBindPhone", "1"));
    }

    private Object updateJpushToken(Req r) {
        Account a = s.account(r.get("id"));
        if (a == null) {
            return fail("用户不存在");
        }
        a.jpushToken = r.get("jpushToken");
        a.deviceType = r.get("deviceType");
        return done("更新成功");
    }

    // ---- certification ----

    private static final String[] PERSON = {"name", "姓名", "idNum", "身份证号", "contact", "联系电话", "gender", "性别"};
    private static final String[] GROUP = {"groupName", "班组名称"};
    private static final String[] COMPANY = {"companyName", "公司名称", "companyRegisterAddr", "注册地区",
            "companyIdNum", "统一社会信用代码", "companyAddress", "公司所在地区", "companyDetailAddress", "公司详细地址"};
    private static final String[] ID_PHOTOS = {"idFrontPhoto", "身份证正面照", "idBackPhoto", "身份证反面照"};
    private static final String[] COMPANY_PHOTOS = {"companyIdPhoto", "营业执照", "companyCredentialsPhoto", "资质证书"};

    /** A submission puts the account's identity under review (idenCheck "0"). */
    private Object commit(Req r, String iden) {
        Account a = s.account(r.get("uid"));
        if (a == null) {
            return fail("用户不存在");
        }
        Certification c = a.cert;
        if (c != null && Store.APPROVED.equals(c.check)) {
            return fail("您已通过认证，无需重复提交");
        }
        if (!r.get("authid").isEmpty() && (c == null || !r.get("authid").equals(c.authId))) {
            return fail("认证信息不存在");
        }
        if (c != null && !iden.equals(c.iden)) {
            c = null;
        }
        String[][] text = "1".equals(iden) ? new String[][]{PERSON}
                : "2".equals(iden) ? new String[][]{PERSON, GROUP} : new String[][]{PERSON, COMPANY};
        for (String[] group : text) {
            for (int i = 0; i < group.length; i += 2) {
                if (r.get(group[i]).isEmpty()) {
                    return fail("请填写" + group[i + 1]);
                }
            }
        }
        String[][] photos = "3".equals(iden) ? new String[][]{ID_PHOTOS, COMPANY_PHOTOS} : new String[][]{ID_PHOTOS};
        for (String[] group : photos) {
            for (int i = 0; i < group.length; i += 2) {
                if (!r.files.containsKey(group[i]) && (c == null || c.f.get(group[i]) == null)) {
                    return fail("请上传" + group[i + 1]);
                }
            }
        }
        if (c == null) {
            c = new Certification();
            c.authId = s.nextId();
            c.iden = iden;
        }
        for (String[] group : text) {
            for (int i = 0; i < group.length; i += 2) {
                c.f.put(group[i], r.get(group[i]));
            }
        }
        for (String[] group : photos) {
            for (int i = 0; i < group.length; i += 2) {
                Store.Upload up = r.files.get(group[i]);
                if (up != null) {
                    c.f.put(group[i], keep(up));
                }
            }
        }
        c.check = Store.REVIEW;
        c.reason = "";
        a.cert = c;
        a.iden = iden;
        a.idenCheck = Store.REVIEW;
        return done("提交成功，请等待审核");
    }

    /** Keeps an uploaded file and gives the URL that serves it. */
    private String keep(Store.Upload up) {
        String ext = up.name.contains(".") ? up.name.substring(up.name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
        String name = s.nextId() + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
        s.files.put(name, up);
        return b.url() + "files/" + name;
    }

    /** The submitted certification of this identity, non-200 while there is none. */
    private Object detail(Req r, String iden) {
        Account a = s.account(r.get("uid"));
        if (a == null) {
            return fail("用户不存在");
        }
        Certification c = a.cert;
        if (c == null || !iden.equals(c.iden)) {
            return fail("201", "请填写认证信息");
        }
        Map<String, Object> d = obj("authId", c.authId, "check", c.check, "reason", c.reason);
        for (String k : new String[]{"name", "idNum", "contact", "gender", "idFrontPhoto", "idBackPhoto"}) {
            d.put(k, c.f.getOrDefault(k, ""));
        }
        if ("2".equals(iden)) {
            d.put("groupName", c.f.getOrDefault("groupName", ""));
        } else if ("3".equals(iden)) {
            for (String k : new String[]{"companyName", "companyIdNum", "companyDetailAddress", "companyIdPhoto",
                    "companyCredentialsPhoto"}) {
                d.put(k, c.f.getOrDefault(k, ""));
            }
            String reg = c.f.getOrDefault("companyRegisterAddr", ""), at = c.f.getOrDefault("companyAddress", "");
            d.put("companyRegisterAddr", b.ref.areaName(reg));
            d.put("companyRegisterAddr1", reg);
            d.put("companyAddress", b.ref.areaName(at));
            d.put("companyAddress1", at);
        }
        return ok(d);
    }
}
