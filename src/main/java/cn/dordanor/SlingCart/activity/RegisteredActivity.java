/*
 * Registers a new account from a phone number, an SMS code and a twice-entered password. Clicking
 * the code button checks the phone field, starts a 60-second countdown that disables the button,
 * and asks GetVerifyCodePresenter for an SMS. The presenter reports back through the BaseView1
 * callbacks, and a failure resets the button at once. Clicking register validates the four fields
 * in order and sends signed, hashed data through RegisterPresenter, whose BaseView callbacks store
 * the returned uid and move on to certification. Both request flows share a single progress dialog
 * field.
 */
package cn.dordanor.SlingCart.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.RegisterBean;
import cn.dordanor.SlingCart.myretrofit.present.GetVerifyCodePresenter;
import cn.dordanor.SlingCart.myretrofit.present.RegisterPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisteredActivity extends BaseActivty implements BaseView<RegisterBean>, BaseView1<CertifyCommitBean> {

    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.et_verification)
    EditText et_verification;
    @BindView(R.id.et_userpwd)
    EditText et_userpwd;
    @BindView(R.id.et_userpwdtwo)
    EditText et_userpwdtwo;
    @BindView(R.id.click_getverificationcode)
    RelativeLayout click_getverificationcode;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    /**
     * The four inputs start as empty strings and are refreshed from the EditTexts on each relevant
     * click, so register() and getVerifyCode() read the values captured by the latest click.
     */
    private String usertel = "";
    private String verification = "";
    private String userpwd = "";
    private String userpwdtwo = "";
    /**
     * Shared by both loading flows. Each showLoading or showDataLoading overwrites it, so a hide
     * call cancels whichever dialog was shown last.
     */
    private ProgressDialog dialog;
    /**
     * The presenters are built during field initialization with this activity as their view, so
     * their callbacks target this instance.
     */
    private RegisterPresenter registerPresenter = new RegisterPresenter(this);
    private GetVerifyCodePresenter getVerifyCodePresenter = new GetVerifyCodePresenter(this);
    /**
     * Counts down 60 seconds in 1-second ticks while the get-code button is disabled.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45,300 ms remaining displays "45s".
            tv_verification.setText(millisUntilFinished / 1000 + "s");
        }

        @RequiresApi(api = 16)
        @Override
        public void onFinish() {
            // Restores the orange background and re-enables the button so another code can be
            // requested. The label is set to the resend text.
            click_getverificationcode.setBackground(getResources().getDrawable(R.drawable.shape_rect_orange2));
            click_getverificationcode.setEnabled(true);
            tv_verification.setText("重新发送");
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * setBackground requires API 16, hence the annotation on this method and on the timer's
     * onFinish.
     */
    @RequiresApi(api = 16)
    @OnClick({R.id.click_getverificationcode, R.id.tv_xieyi, R.id.click_register, R.id.iv_back, R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_getverificationcode:
                //获取验证码
                usertel = et_usertel.getText().toString();
                // Only a non-empty phone starts the countdown. The button is disabled before the
                // request goes out, so it cannot be clicked again until onFinish runs.
                if (!usertel.equals("") && !usertel.equals(null)) {
                    downTimer.start();
                    click_getverificationcode.setBackground(getResources().getDrawable(R.drawable.shape_rect_grey));
                    click_getverificationcode.setEnabled(false);
                    getVerifyCode();
                } else {
                    ToolUtil.showTip("请输入手机号");
                }
                break;
            case R.id.tv_xieyi:
                //注册协议
                OpenUtil.openActivity(RegisteredActivity.this, UserAgreementActivity.class);
                break;
            case R.id.click_register:
                //注册
                usertel = et_usertel.getText().toString();
                verification = et_verification.getText().toString();
                userpwd = et_userpwd.getText().toString();
                userpwdtwo = et_userpwdtwo.getText().toString();
                // Checks stop at the first failure, in the order phone, code, password,
                // confirmation, match. For example, if all four fields are filled but the two
                // passwords differ, only the mismatch tip is shown.
                if (usertel.equals("") | usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                } else if (verification.equals("") | verification.equals(null)) {
                    ToolUtil.showTip("请输入短信验证码");
                } else if (userpwd.equals("") | userpwd.equals(null)) {
                    ToolUtil.showTip("请输入密码");
                } else if (userpwdtwo.equals("") | userpwdtwo.equals(null)) {
                    ToolUtil.showTip("请确认密码");
                } else if (!userpwdtwo.equals(userpwd)) {
                    ToolUtil.showTip("两次输入密码不一致");
                } else {
                    register();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.titleRight:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer prevents onTick or onFinish from updating views after the activity
        // is destroyed.
        downTimer.cancel();
    }


    public void register() {
        // The same millisecond timestamp is sent and also mixed into the signature salt, so both
        // come from this single value.
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> map = new HashMap<>();
        map.put("mobile", usertel);
        map.put("code", verification);
        // The password is hashed as MD5 of the password plus Constant.REQUESTKEY, lower-cased. It
        // is signed in the map and also passed as a separate argument below, in the same form.
        map.put("pwd", EncryptUtils.encryptMD5ToString(userpwd + Constant.REQUESTKEY).toLowerCase());

        // The signature is MD5 of the key-value string that StringUtil.getKeyValues builds from
        // mobile, code and pwd, salted with timestamp plus REQUESTKEY and lower-cased.
        registerPresenter.register(
                timestamp,
                EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase(),
                usertel,
                verification,
                EncryptUtils.encryptMD5ToString(userpwd + Constant.REQUESTKEY).toLowerCase());
    }

    public void getVerifyCode() {
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, String> map = new HashMap<>();
        map.put("mobile", usertel);
        // The type value "1" appears both in the signed map and as the last request argument, so
        // the two must change together.
        map.put("type", "1");

        getVerifyCodePresenter.getVerifyCode(
                timestamp,
                EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase(),
                usertel,
                "1");
    }

    @Override
    public void onSuccess(RegisterBean registerBean) {
        // Only a code of "200" counts as success. It stores the returned uid in Constant.UID
        // before opening MainCertificationActivity and closing this screen. Any other code just
        // shows the server message.
        if (registerBean.getCode().equals("200")) {
            Constant.UID = registerBean.getData().uid;
            ToolUtil.showTip(registerBean.getMessage());
            OpenUtil.openActivity(this,MainCertificationActivity.class);
            finish();
        } else {
            ToolUtil.showTip(registerBean.getMessage());
        }
    }

    @Override
    public void showLoading() {
        dialog = ToolUtil.getDialog("正在提交", this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        // A dialog may never have been shown if hide arrives first, hence the null check.
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onFailed(String str) {
        ToolUtil.showTip(str);
    }

    @Override
    public void onDataSuccess(CertifyCommitBean certifyCommitBean) {
        ToolUtil.showTip(certifyCommitBean.getMessage());
    }

    @Override
    public void showDataLoading() {
        dialog = ToolUtil.getDialog("正在提交", this);
        dialog.show();
    }

    @Override
    public void hideDataLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @RequiresApi(api = 16)
    @Override
    public void onDataFailed(String str) {
        // Cancelling stops further ticks. Calling onFinish directly then re-enables the button
        // immediately instead of waiting out the countdown.
        downTimer.cancel();
        downTimer.onFinish();
        ToolUtil.showTip(str);
    }
}
