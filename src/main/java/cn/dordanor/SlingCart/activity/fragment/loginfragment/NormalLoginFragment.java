/*
 * Runs password login: onCreateView inflates and binds the layout, and a click on click_login
 * reads both inputs, stops with a tip if either is empty, and otherwise calls loginWithPwd.
 * loginWithPwd sends the phone number, a salted MD5 of the password and an MD5 signature through
 * LoginWithPwdPresenter, which reports back through the BaseView methods. onSuccess stores the
 * returned uid, iden and idenCheck in static Constant fields, then picks the next screen from the
 * iden and idenCheck pair. Binding made in onCreateView is released in onDestroyView.
 */
package cn.dordanor.SlingCart.activity.fragment.loginfragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import cn.dordanor.SlingCart.myretrofit.bean.LoginWithCodeBean;
import cn.dordanor.SlingCart.myretrofit.present.LoginWithPwdPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 */
public class NormalLoginFragment extends android.support.v4.app.Fragment implements BaseView<LoginWithCodeBean> {
    private View view;
    /**
     * Set in onCreateView and used in onDestroyView, so it is null until the view has been
     * created.
     */
    Unbinder unbinder;
    @BindView(R.id.et_usertel)
    EditText et_usertel;
    @BindView(R.id.et_userpwd)
    EditText et_userpwd;

    /**
     * Refreshed from the inputs on each login click; loginWithPwd reads these fields, so it relies
     * on that click handler filling them first.
     */
    private String usertel = "";
    private String userpwd = "";
    /**
     * Built with this fragment as its view, so request results come back to onSuccess or onFailed
     * here.
     */
    private LoginWithPwdPresenter loginWithPwdPresenter = new LoginWithPwdPresenter(this);
    /**
     * Set by showLoading; hideLoading checks for null because no dialog exists until a load has
     * started.
     */
    private ProgressDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_normallogin, null);
        // et_usertel and et_userpwd stay null until this bind call fills them and attaches the
        // click listeners.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields and listeners made in onCreateView; the unbinder throws if it
        // is run a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.click_login, R.id.click_forgetpwd})
    public void onViewClicked(View view) {
        // click_login and click_forgetpwd share this handler, so the view id picks the branch.
        switch (view.getId()) {
            case R.id.click_login:
                usertel=et_usertel.getText().toString();
                userpwd=et_userpwd.getText().toString();
                // An empty phone number shows a tip and returns before any request; the password
                // is checked the same way next.
                if(usertel.equals("")||usertel.equals(null)){
                    ToolUtil.showTip("请输入手机号");
                    return;
                }
                if(userpwd.equals("")||userpwd.equals(null)){
                    ToolUtil.showTip("请输入密码");
                    return;
                }
                loginWithPwd();
                break;
            case R.id.click_forgetpwd:
                OpenUtil.openActivity(getActivity(), ForgetPwdActivity.class);
                break;
        }
    }
    public void loginWithPwd() {
        // The same millisecond timestamp is sent as a field and used in the signing salt, so both
        // must come from this one value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        //签名用的请求参数
        Map<String, String> maps = new HashMap<>();
        // The map holds the same values passed to the presenter below, so the signature covers
        // what is sent; the two must be changed together.
        maps.put("mobile", usertel);
        // The password is sent as the lowercase hex MD5 of the password followed by REQUESTKEY,
        // never as typed.
        maps.put("pwd", EncryptUtils.encryptMD5ToString(userpwd + Constant.REQUESTKEY).toLowerCase());
        maps.put("deviceType", "");
        maps.put("jpushToken", "");
        maps.put("openId", Constant.WeChat_OpenId);
        // The signature is the lowercase MD5 of StringUtil.getKeyValues(maps) salted with
        // timestamp plus REQUESTKEY; deviceType and jpushToken are passed as empty strings to
        // match their map entries.
        loginWithPwdPresenter.loginWithPwd(timestamp,EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(maps), timestamp + Constant.REQUESTKEY).toLowerCase(),
                usertel,EncryptUtils.encryptMD5ToString(userpwd + Constant.REQUESTKEY).toLowerCase(),"","",Constant.WeChat_OpenId);
    }

    @Override
    public void onSuccess(LoginWithCodeBean bean) {
        // Only code "200" is handled as success; any other code shows the server's message
        // instead.
        if (bean.getCode().equals("200")) {
            Constant.UID = bean.getData().uid;
            Constant.UIden = bean.getData().iden;
            Constant.UidenCheck = bean.getData().idenCheck;
            // The WeChat id is sent with one login only, which binds it to this account.
            Constant.WeChat_OpenId = "";
            // iden "0" opens MainCertificationActivity whatever idenCheck is; with idenCheck "2",
            // iden "1", "2" or "3" opens the matching certification screen; with idenCheck "1" it
            // opens MainActivity.
            if (bean.getData().iden.equals("0")) {
                OpenUtil.openActivity(getActivity(), MainCertificationActivity.class);
                getActivity().finish();
            } else if (bean.getData().iden.equals("1") && bean.getData().idenCheck.equals("2")) {
                // LoginState is set to -1 only on the three idenCheck "2" branches.
                Constant.LoginState = -1;
                OpenUtil.openActivity(getActivity(), LaborCertificationActivity.class);
                getActivity().finish();
            } else if (bean.getData().iden.equals("2") && bean.getData().idenCheck.equals("2")) {
                Constant.LoginState = -1;
                OpenUtil.openActivity(getActivity(), TeamCertificationActivity.class);
                getActivity().finish();
            } else if (bean.getData().iden.equals("3") && bean.getData().idenCheck.equals("2")) {
                Constant.LoginState = -1;
                OpenUtil.openActivity(getActivity(), ProjectCertificationActivity.class);
                getActivity().finish();
            } else if (bean.getData().iden.equals("1") && bean.getData().idenCheck.equals("1")) {
                // All tracked activities are finished before MainActivity opens; for example iden
                // "2" with idenCheck "1" opens MainActivity, sets user_type to 2 and saves the
                // three values.
                AppManager.getInstance().finishAllActivity();
                OpenUtil.openActivity(getActivity(), MainActivity.class);
                SysConstant.user_type = 1;
                // commit writes the "config" preferences synchronously, so uid, iden and idenCheck
                // are stored before this activity finishes.
                SharedPreferences.Editor mEditor = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
                mEditor.putString("uid", bean.getData().uid);
                mEditor.putString("iden", bean.getData().iden);
                mEditor.putString("idenCheck", bean.getData().idenCheck);
                mEditor.commit();
                getActivity().finish();
            } else if (bean.getData().iden.equals("2") && bean.getData().idenCheck.equals("1")) {
                AppManager.getInstance().finishAllActivity();
                OpenUtil.openActivity(getActivity(), MainActivity.class);
                SysConstant.user_type = 2;
                SharedPreferences.Editor mEditor = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
                mEditor.putString("uid", bean.getData().uid);
                mEditor.putString("iden", bean.getData().iden);
                mEditor.putString("idenCheck", bean.getData().idenCheck);
                mEditor.commit();
                getActivity().finish();
            } else if (bean.getData().iden.equals("3") && bean.getData().idenCheck.equals("1")) {
                AppManager.getInstance().finishAllActivity();
                OpenUtil.openActivity(getActivity(), MainActivity.class);
                SysConstant.user_type = 3;
                SharedPreferences.Editor mEditor = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit();
                mEditor.putString("uid", bean.getData().uid);
                mEditor.putString("iden", bean.getData().iden);
                mEditor.putString("idenCheck", bean.getData().idenCheck);
                mEditor.commit();
                getActivity().finish();
            } else {
                // Any other pair, such as iden "1" with idenCheck "0", shows a MsgDialog whose
                // cancel does nothing, and the login screen stays open.
                MsgDialog dialog = new MsgDialog(getActivity(), R.style.CustomDialog);
                dialog.setmOnCancelListener(new MsgDialog.OnCancelListener() {
                    @Override
                    public void onCancel(View view) {

                    }
                });
                dialog.show();
            }
        } else {
            ToolUtil.showTip(bean.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void showLoading() {
        // Each call builds a new dialog and replaces the field, so hideLoading cancels only the
        // latest one.
        dialog = ToolUtil.getDialog("正在登录", getActivity());
        dialog.show();
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
