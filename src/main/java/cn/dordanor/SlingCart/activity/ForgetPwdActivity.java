/*
 * Resets a password in two requests: a phone number first gets an SMS code through
 * GetVerifyCodePresenter, then the number, the code and the new password typed twice go to
 * ForgetPwdPresenter. Requesting a code greys out and disables the send button and starts a
 * 60-second countdown that re-enables it, and onDataFailed ends the countdown at once. The
 * activity serves as view for both presenters through the BaseView and BaseView1 callback sets,
 * which share one progress dialog field. Each request is signed with a millisecond timestamp and
 * Constant.REQUESTKEY.
 */
package cn.dordanor.SlingCart.activity;

import android.app.ProgressDialog;
import android.os.Build;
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
import cn.dordanor.SlingCart.myretrofit.present.ForgetPwdPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GetVerifyCodePresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivty implements BaseView<CertifyCommitBean>, BaseView1<CertifyCommitBean> {

    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.et_verification)
    EditText et_verification;
    @BindView(R.id.et_userpwd)
    EditText et_userpwd;
    @BindView(R.id.et_userpwdtwo)
    EditText et_userpwdtwo;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    @BindView(R.id.click_getverificationcode)
    RelativeLayout click_getverificationcode;
    /**
     * Filled from the inputs on each tap and read by getVerifyCode and forgetPwd, so those methods
     * send whatever the last tap read.
     */
    private String usertel = "", verification = "", userpwd = "", userpwdtwo = "";

    /**
     * Both presenters are built during field initialisation, with this activity passed as their
     * view.
     */
    private GetVerifyCodePresenter getVerifyCodePresenter = new GetVerifyCodePresenter(this);
    private ForgetPwdPresenter forgetPwdPresenter = new ForgetPwdPresenter(this);

    private ProgressDialog dialog;

    /**
     * Runs for 60 000 ms and ticks every 1000 ms, showing whole seconds left by integer division;
     * for example, 42 500 ms left shows "42s".
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv_verification.setText((millisUntilFinished / 1000) + "s");
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // onFinish puts back the orange background, enables the button and shows the resend
            // text.
            click_getverificationcode.setBackground(getResources().getDrawable(R.drawable.shape_rect_orange2));
            click_getverificationcode.setEnabled(true);
            tv_verification.setText("重新发送");

        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.iv_back, R.id.click_commit, R.id.click_getverificationcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.click_getverificationcode:
                usertel = et_usertel.getText().toString();
                // An empty number returns here, before the button is disabled, so the countdown
                // never starts without a number.
                if (usertel.equals("") | usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                // The button is disabled before the request is sent, so further taps cannot start
                // a second timer or request until onFinish enables it again.
                click_getverificationcode.setBackground(getResources().getDrawable(R.drawable.shape_rect_grey));
                click_getverificationcode.setEnabled(false);
                downTimer.start();
                // 发送短信验证码
                getVerifyCode();
                break;
            // 提交
            case R.id.click_commit:
                usertel = et_usertel.getText().toString();
                verification = et_verification.getText().toString();
                userpwd = et_userpwd.getText().toString();
                userpwdtwo = et_userpwdtwo.getText().toString();
                // Checks run in field order and stop at the first failure, then the two passwords
                // must match exactly, case and spaces included.
                if (usertel.equals("") | usertel.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                if (verification.equals("") | verification.equals(null)) {
                    ToolUtil.showTip("请输入短信验证码");
                    return;
                }
                if (userpwd.equals("") | userpwd.equals(null)) {
                    ToolUtil.showTip("请输入密码");
                    return;
                }
                if (userpwdtwo.equals("") | userpwdtwo.equals(null)) {
                    ToolUtil.showTip("请确认密码");
                    return;
                }
                if (!userpwdtwo.equals(userpwd)) {
                    ToolUtil.showTip("两次输入密码不一致");
                    return;
                }
                // 进行重置密码
                forgetPwd();
                break;
            // 返回
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Type "3" is both hashed into the signature and passed as the type argument, so the two must
     * stay equal for the sign to match.
     */
    public void getVerifyCode() {
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", usertel);
        map.put("type", "3");
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase();
        getVerifyCodePresenter.getVerifyCode(time, sign, usertel, "3");
    }


    public void forgetPwd() {
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("mobile", usertel);
        map.put("code", verification);
        // The password is never sent as typed: it is MD5-hashed with Constant.REQUESTKEY appended
        // and lower-cased, and the same digest goes into the signed map and, computed again, to
        // the presenter.
        map.put("pwd", EncryptUtils.encryptMD5ToString(userpwd + Constant.REQUESTKEY).toLowerCase());
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase();
        forgetPwdPresenter.forgetPwd(time, sign, usertel, verification, EncryptUtils.encryptMD5ToString(userpwd + Constant.REQUESTKEY).toLowerCase());
    }

    @Override
    public void onSuccess(CertifyCommitBean baseBean) {
        // Any code other than "200" keeps the screen open so the user can correct the input.
        if (baseBean.getCode().equals("200")) {
            ToolUtil.showTip(baseBean.getMessage());
            finish();
        } else {
            ToolUtil.showTip(baseBean.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
    }

    @Override
    public void showLoading() {
        // Each call makes a new dialog and overwrites the field, so hideLoading or hideDataLoading
        // cancels only the most recent one.
        dialog = ToolUtil.getDialog("正在提交", this);
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onDataSuccess(CertifyCommitBean baseBean) {
        // Both branches only show the message, and the countdown keeps running after a successful
        // send.
        if (baseBean.getCode().equals("200")) {
            ToolUtil.showTip(baseBean.getMessage());
        } else {
            ToolUtil.showTip(baseBean.getMessage());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onDataFailed(String msg) {
        // cancel stops further ticks, and calling onFinish directly then restores the button at
        // once instead of after the full 60 seconds.
        downTimer.cancel();
        downTimer.onFinish();
        ToolUtil.showTip(msg);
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer here stops ticks from updating views after the activity is
        // destroyed.
        downTimer.cancel();
    }
}
