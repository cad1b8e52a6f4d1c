/*
 * Logs a user in with phone number and SMS code. One button requests a code and starts a 60-second
 * countdown that keeps the button disabled. The login button signs and sends number, code and any
 * pending WeChat openId. Results come back through two interfaces: the BaseView1 callbacks carry
 * CertifyCommitBean and reset the countdown on failure, while the BaseView callbacks carry
 * LoginWithCodeBean. A successful login stores uid and identity in Constant, then opens a
 * certification screen or the main screen depending on iden and idenCheck.
 */
package cn.dordanor.SlingCart.activity.fragment.loginfragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.ForgetPwdActivity;
import cn.dordanor.SlingCart.activity.LaborCertificationActivity;
import cn.dordanor.SlingCart.activity.MainActivity;
import cn.dordanor.SlingCart.activity.MainCertificationActivity;
import cn.dordanor.SlingCart.activity.ProjectCertificationActivity;
import cn.dordanor.SlingCart.activity.TeamCertificationActivity;
import cn.dordanor.SlingCart.dialog.MsgDialog;
import cn.dordanor.SlingCart.myretrofit.bean.CertifyCommitBean;
import cn.dordanor.SlingCart.myretrofit.bean.LoginWithCodeBean;
import cn.dordanor.SlingCart.myretrofit.present.GetVerifyCodePresenter;
import cn.dordanor.SlingCart.myretrofit.present.LoginWithCodePresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.myretrofit.view.BaseView1;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 快速登录界面
 */

public class FastLoginFragment extends Fragment implements BaseView1<CertifyCommitBean>, BaseView<LoginWithCodeBean> {
    @BindView(R.id.click_getverificationcode)
    RelativeLayout click_getverificationcode;
    @BindView(R.id.tv_getverificationcode)
    TextView tv_getverificationcode;
    @BindView(R.id.tv_instructions)
    TextView tv_instructions;
    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.et_userpwd)
    EditText et_userpwd;
    @BindView(R.id.tv_verification)
    TextView tv_verification;
    Unbinder unbinder;
    private View view;
    /**
     * Phone number read from et_usertel on each click; both request methods read it, so it must be
     * set before they run.
     */
    private String username;
    /**
     * The SMS code typed into et_userpwd, sent as "code" on login.
     */
    private String userpwd;
    /**
     * Progress dialog shared by both loading pairs; each show replaces it and each hide cancels
     * the current one.
     */
    private ProgressDialog dialog;
    /**
     * Both presenters are created in field initializers with this fragment as their view.
     */
    private GetVerifyCodePresenter getVerifyCodePresenter = new GetVerifyCodePresenter(this);
    private LoginWithCodePresenter loginWithCodePresenter = new LoginWithCodePresenter(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_fastlogin, null);
        unbinder = ButterKnife.bind(this, view);
        Spannable spannable = new SpannableString("未注册大吊车劳务用户的手机号，将自动注册大吊车劳务并同意《大吊车劳务用户协议》");
        // Colours characters 28 to 38 (the end index 39 is exclusive), which is the bracketed
        // agreement title that closes the 39-character notice.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange1)), 28, 39, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_instructions.setText(spannable);
        return view;
    }


    /**
     * setBackground needs API 16 (JELLY_BEAN), hence the annotation here and on the timer's
     * onFinish and onDataFailed.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.click_forgetpwd, R.id.click_getverificationcode, R.id.click_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_forgetpwd:
                OpenUtil.openActivity(getActivity(), ForgetPwdActivity.class);
                break;
            case R.id.click_getverificationcode:
                username = et_usertel.getText().toString();
                if (username.equals("") || username.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                // The countdown starts and the button is disabled before the request is sent; if
                // the request fails, onDataFailed re-enables the button.
                countDownTimer.start();
                click_getverificationcode.setBackground(getResources().getDrawable(R.drawable.shape_rect_grey));
                click_getverificationcode.setEnabled(false);
                getVerifyCode();
                break;
            case R.id.click_login:
                username = et_usertel.getText().toString();
                userpwd = et_userpwd.getText().toString();
                if (username.equals("") || username.equals(null)) {
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                // Both fields must be non-empty before login is sent; an empty field shows a tip
                // and returns without a request.
                if (userpwd.equals("") || userpwd.equals(null)) {
                    ToolUtil.showTip("请输入短信验证码");
                    return;
                }
                loginWithCode();
                break;
        }
    }

    public void loginWithCode() {
        String time = String.valueOf(System.currentTimeMillis());
        // Signed over exactly the five values sent: deviceType and jpushToken go out empty on both
        // sides, and openId is whatever Constant.WeChat_OpenId holds.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", username);
        map.put("code", userpwd);
        map.put("deviceType", "");
        map.put("jpushToken", "");
        map.put("openId", Constant.WeChat_OpenId);
        loginWithCodePresenter.loginWithCode(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(),
                username, userpwd, "", "", Constant.WeChat_OpenId);
    }

    public void getVerifyCode() {
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", username);
        // type "2" appears in both the signed map and the call arguments, so they stay equal.
        map.put("type", "2");
        getVerifyCodePresenter.getVerifyCode(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(),
                username, "2");
    }

    @Override
    public void onFailed(String error) {
        ToolUtil.showTip(error);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onDataFailed(String error) {
        // CountDownTimer.cancel does not call onFinish, so it is called directly to restore the
        // button's colour, enabled state and "resend" text right away.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        ToolUtil.showTip(error);
    }

    @Override
    public void onDataSuccess(CertifyCommitBean data) {
        // The server message is shown whether or not the code is "200".
        if (data.getCode().equals("200")) {
            ToolUtil.showTip(data.getMessage());
        } else {
            ToolUtil.showTip(data.getMessage());
        }
    }

    @Override
    public void showDataLoading() {
        dialog = ToolUtil.getDialog("正在提交", getActivity());
        dialog.show();
    }

    @Override
    public void hideDataLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }


    @Override
    public void onSuccess(LoginWithCodeBean data) {
        // A code other than "200" only shows the server message and leaves the user on this
        // screen.
        if (data.getCode().equals("200")) {
            if (data.getCode().equals("200")) {
                Constant.UID = data.getData().uid;
                Constant.UIden = data.getData().iden;
                Constant.UidenCheck = data.getData().idenCheck;
                // The WeChat id is sent with one login only, which binds it to this account.
                Constant.WeChat_OpenId = "";
                // iden "0" goes to the general certification screen. iden "1", "2" or "3" with
                // idenCheck "2" sets LoginState to -1 and opens the matching certification screen.
                // With idenCheck "1" the user enters the main screen.
                if (data.getData().iden.equals("0")) {
                    OpenUtil.openActivity(getActivity(), MainCertificationActivity.class);
                    getActivity().finish();
                } else if (data.getData().iden.equals("1") && data.getData().idenCheck.equals("2")) {
                    Constant.LoginState = -1;
                    OpenUtil.openActivity(getActivity(), LaborCertificationActivity.class);
                    getActivity().finish();
                } else if (data.getData().iden.equals("2") && data.getData().idenCheck.equals("2")) {
                    Constant.LoginState = -1;
                    OpenUtil.openActivity(getActivity(), TeamCertificationActivity.class);
                    getActivity().finish();
                } else if (data.getData().iden.equals("3") && data.getData().idenCheck.equals("2")) {
                    Constant.LoginState = -1;
                    OpenUtil.openActivity(getActivity(), ProjectCertificationActivity.class);
                    getActivity().finish();
                } else if (data.getData().iden.equals("1") && data.getData().idenCheck.equals("1")) {
                    // All tracked activities are closed before MainActivity opens. user_type takes
                    // the iden as a number, for example iden "1" gives 1, and uid, iden and
                    // idenCheck are saved to the "config" preferences with a synchronous commit.
                    AppManager.getInstance().finishAllActivity();
                    OpenUtil.openActivity(getActivity(), MainActivity.class);
                    SysConstant.user_type = 1;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                    Editor editor = sharedPreferences.edit();
                    editor.putString("uid", data.getData().uid);
                    editor.putString("iden", data.getData().iden);
                    editor.putString("idenCheck", data.getData().idenCheck);
                    editor.commit();
                    getActivity().finish();
                } else if (data.getData().iden.equals("2") && data.getData().idenCheck.equals("1")) {
                    AppManager.getInstance().finishAllActivity();
                    OpenUtil.openActivity(getActivity(), MainActivity.class);
                    SysConstant.user_type = 2;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                    Editor editor = sharedPreferences.edit();
                    editor.putString("uid", data.getData().uid);
                    editor.putString("iden", data.getData().iden);
                    editor.putString("idenCheck", data.getData().idenCheck);
                    editor.commit();
                    getActivity().finish();
                } else if (data.getData().iden.equals("3") && data.getData().idenCheck.equals("1")) {
                    AppManager.getInstance().finishAllActivity();
                    OpenUtil.openActivity(getActivity(), MainActivity.class);
                    SysConstant.user_type = 3;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                    Editor editor = sharedPreferences.edit();
                    editor.putString("uid", data.getData().uid);
                    editor.putString("iden", data.getData().iden);
                    editor.putString("idenCheck", data.getData().idenCheck);
                    editor.commit();
                    getActivity().finish();
                } else {

                    // Any other pair, such as iden "1" with idenCheck "3", shows a message dialog
                    // whose cancel does nothing, and the user stays on this screen.
                    MsgDialog contentDialog = new MsgDialog(getActivity(), R.style.CustomDialog);
                    contentDialog.setmOnCancelListener(new MsgDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                        }
                    });
                    contentDialog.show();
                }
            } else {
                ToolUtil.showTip(data.getMessage());
            }
        } else {
            ToolUtil.showTip(data.getMessage());
        }
    }

    @Override
    public void showLoading() {
        // Replaces whatever dialog the verify-code flow may have stored in the same field.
        dialog = ToolUtil.getDialog("正在登录", getActivity());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Runs for 60 s with a tick each second. onTick shows the seconds left rounded down, so 59400
     * ms shows "59s".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_getverificationcode.setText(millisUntilFinished / 1000 + "s");
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onFinish() {
            // Restores the orange background, re-enables the button and sets the text to "resend".
            // This runs on natural finish and when called from onDataFailed.
            click_getverificationcode.setBackground(getResources().getDrawable(R.drawable.shape_rect_orange2));
            click_getverificationcode.setEnabled(true);
            tv_getverificationcode.setText("重新发送");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to views of a fragment that no longer exists.
        countDownTimer.cancel();
    }
}
