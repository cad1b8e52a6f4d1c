/*
 * Runs the login screen: a radio group swaps a password-login fragment and a fast-login fragment
 * in one container, and a button starts a WeChat authorization through the WeChat SDK. The WeChat
 * code comes back through the static Constant fields. onResume then sends it to the server through
 * WXLoginPresenter, signing the request with an MD5 of the parameters salted with the timestamp
 * and a request key. onSuccess stores the returned user fields in Constant and routes on iden and
 * idenCheck. It opens a certification screen, or opens MainActivity after saving the user to the
 * "config" preferences, or, when no phone is bound, keeps the id and switches to the fast-login
 * fragment.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.activity.fragment.loginfragment.FastLoginFragment;
import cn.dordanor.SlingCart.activity.fragment.loginfragment.NormalLoginFragment;
import cn.dordanor.SlingCart.dialog.MsgDialog;
import cn.dordanor.SlingCart.myretrofit.bean.WXLoginBean;
import cn.dordanor.SlingCart.myretrofit.present.WXLoginPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录
 */

public class LoginActivity extends BaseActivty  implements RadioGroup.OnCheckedChangeListener , BaseView{
    /**
     * Bound by LoginActivity_ViewBinding; onCreate uses rb0 and rg right after super.onCreate, so
     * the base class must have bound the views by then.
     */
    @BindView(R.id.rb0)
    RadioButton rb0;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Both fragments are created once with the activity and reused by every tab switch and by the
     * unbound-phone path in onSuccess.
     */
    private NormalLoginFragment normalLoginFragment = new NormalLoginFragment();
    private FastLoginFragment fastLoginFragment = new FastLoginFragment();
    /**
     * The tags go with each replace so the fragment manager can find the current fragment by name.
     */
    private static final String FRAGMENT_TAG_Normal = "fragment_normal";
    private static final String FRAGMENT_TAG_Fast = "fragment_fast";
    /**
     * Created and registered in onCreate; both the install check and sendReq in onViewClicked
     * depend on it.
     */
    private IWXAPI api;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the listener is attached, so this does not fire onCheckedChanged; the
        // first fragment is added by the transaction below instead.
        rb0.setChecked(true);
        rg.setOnCheckedChangeListener(this);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, normalLoginFragment, FRAGMENT_TAG_Normal);
            transaction.commit();
        }

        // Registering with the app id is needed before the SDK can send auth requests for this
        // app.
        api = WXAPIFactory.createWXAPI(this, Constant.WeChat_APP_ID, true);
        api.registerApp(Constant.WeChat_APP_ID);

    }

    @Override
    public void onResume() {
        super.onResume();

        // A code that WXEntryActivity handed over (WeChatLoginState 1) is sent once; the state is
        // reset so later resumes do not send it again.
        if (!Constant.WeChat_Code.equals("") && Constant.WeChatLoginState == 1) {
            Constant.WeChatLoginState = 0;
            wxLoginPresenter(Constant.WeChat_Code);

        }

    }



    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // replace removes whatever sits in fragment_container before adding the chosen one; for an
        // id that matches neither button the transaction is begun but never committed.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (i) {
            case R.id.rb0:
                transaction.replace(R.id.fragment_container, normalLoginFragment, FRAGMENT_TAG_Normal);
                //必须调用commit()方法提交之前对事物的操作
                transaction.commit();
                break;
            case R.id.rb1:
                transaction.replace(R.id.fragment_container, fastLoginFragment, FRAGMENT_TAG_Fast);
                //必须调用commit()方法提交之前对事物的操作
                transaction.commit();
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.titleRight ,R.id.click_wechatlogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.titleRight:
                OpenUtil.openActivity(this, RegisteredActivity.class);
                break;
            case R.id.click_wechatlogin:

                // The tip shows only when both the SDK check and the package scan say WeChat is
                // missing; either one finding it lets the request go out.
                if (!api.isWXAppInstalled() && !isWeixinAvilible(this)) {
                    ToolUtil.showTip("请先安装微信");
                } else {
                    // The snsapi_userinfo scope asks for user info; the SDK returns the state
                    // string with the response so the reply can be matched to this request.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }

                break;
        }
    }


    /**
     * Loading and failure callbacks are empty, so a failed WeChat login shows nothing here and the
     * user stays on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String text) {

    }

    /**
     * Signs and sends the WeChat code. time is the current epoch milliseconds as a decimal string.
     * The one-entry map is turned into a string by StringUtil.getKeyValues and hashed with MD5,
     * salted with time followed by Constant.REQUESTKEY, and lower-cased. The same time and wxcode
     * travel with the request so the server can rebuild the signature.
     */
    public void wxLoginPresenter(String wxcode) {
        WXLoginPresenter wxLoginPresenter = new WXLoginPresenter(this);
        String time = System.currentTimeMillis() + "";
        Map<String, String> params = new HashMap<>(1);
        params.put("wxcode", wxcode);
        wxLoginPresenter.WXLogin(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), time + Constant.REQUESTKEY).toLowerCase(), wxcode);

    }

    @Override
    public void onSuccess(Object object) {
        // Only WXLoginBean results are handled; any other object, and any code other than "200",
        // leaves the screen unchanged.
        if(object instanceof WXLoginBean){
            WXLoginBean loginBean =(WXLoginBean)object;
            if (loginBean.getCode().equals("200")) {
                // isBindPhone "1" means the account is complete and routing goes by identity;
                // anything else falls to the unbound-phone branch at the end.
                if(loginBean.getData().isBindPhone.equals("1")){
                    Constant.UID = loginBean.getData().id;
                    Constant.UIden = loginBean.getData().iden;
                    Constant.UidenCheck = loginBean.getData().idenCheck;
                    // iden "0" means no identity chosen yet, so the user goes to the certification
                    // chooser without touching LoginState.
                    if (loginBean.getData().iden.equals("0")) {

                        OpenUtil.openActivity(this, MainCertificationActivity.class);
                        finish();


                    } else if (loginBean.getData().iden.equals("1") && loginBean.getData().idenCheck.equals("2")) {
                        // For iden 1, 2 or 3 with idenCheck "2", LoginState is set to -1 and the
                        // matching certification screen opens; for example iden "2" with idenCheck
                        // "2" opens TeamCertificationActivity.
                        Constant.LoginState = -1;
                        OpenUtil.openActivity(this, LaborCertificationActivity.class);
                        finish();


                    } else if (loginBean.getData().iden.equals("2") && loginBean.getData().idenCheck.equals("2")) {
                        Constant.LoginState = -1;
                        OpenUtil.openActivity(this, TeamCertificationActivity.class);
                        finish();


                    } else if (loginBean.getData().iden.equals("3") && loginBean.getData().idenCheck.equals("2")) {
                        Constant.LoginState = -1;
                        OpenUtil.openActivity(this, ProjectCertificationActivity.class);
                        finish();


                    } else if (loginBean.getData().iden.equals("1") && loginBean.getData().idenCheck.equals("1")) {
                        // idenCheck "1" is the verified case. Every activity tracked by AppManager
                        // is closed first, so MainActivity starts on its own. user_type is set in
                        // this same main-thread pass, before MainActivity.onCreate reads it to
                        // label its release button.
                        AppManager.getInstance().finishAllActivity();

                        OpenUtil.openActivity(this, MainActivity.class);
                        SysConstant.user_type = 1;
                        // uid, iden and idenCheck are saved to "config" with a synchronous commit,
                        // so they are on disk before this activity finishes.
                        SharedPreferences sharedPreferences = getSharedPreferences("config",
                                Context.MODE_PRIVATE);
                        //步骤2：实例化SharedPreferences.Editor对象
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        //步骤3：将获取过来的值放入文件
                        editor.putString("uid", loginBean.getData().id);
                        editor.putString("iden", loginBean.getData().iden);
                        editor.putString("idenCheck", loginBean.getData().idenCheck);
                        //步骤4：提交
                        editor.commit();
                        finish();


                    } else if (loginBean.getData().iden.equals("2") && loginBean.getData().idenCheck.equals("1")) {
                        // Same verified path for iden "2", giving user_type 2.
                        AppManager.getInstance().finishAllActivity();

                        OpenUtil.openActivity(this, MainActivity.class);
                        SysConstant.user_type = 2;

                        SharedPreferences sharedPreferences = getSharedPreferences("config",
                                Context.MODE_PRIVATE);
                        //步骤2：实例化SharedPreferences.Editor对象
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        //步骤3：将获取过来的值放入文件
                        editor.putString("uid", loginBean.getData().id);
                        editor.putString("iden", loginBean.getData().iden);
                        editor.putString("idenCheck", loginBean.getData().idenCheck);
                        //步骤4：提交
                        editor.commit();

                        finish();


                    } else if (loginBean.getData().iden.equals("3") && loginBean.getData().idenCheck.equals("1")) {

                        // Same verified path for iden "3"; user_type 3 is assigned after the save
                        // but still before MainActivity is created.
                        AppManager.getInstance().finishAllActivity();

                        OpenUtil.openActivity(this, MainActivity.class);
                        SharedPreferences sharedPreferences = getSharedPreferences("config",
                                Context.MODE_PRIVATE);
                        //步骤2：实例化SharedPreferences.Editor对象
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        //步骤3：将获取过来的值放入文件
                        editor.putString("uid", loginBean.getData().id);
                        editor.putString("iden", loginBean.getData().iden);
                        editor.putString("idenCheck", loginBean.getData().idenCheck);
                        //步骤4：提交
                        editor.commit();
                        SysConstant.user_type = 3;

                        finish();


                    } else {

                        // Any other pairing, such as an idenCheck value other than "1" or "2",
                        // shows a MsgDialog whose cancel listener does nothing, and the activity
                        // stays open.
                        MsgDialog msgDialog = new MsgDialog(this, R.style.CustomDialog);
                        msgDialog.setmOnCancelListener(new MsgDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {

                            }
                        });
                        msgDialog.show();

                    }

                }else{
                    // With no bound phone, the returned id is kept as WeChat_OpenId for the
                    // fast-login fragment. Checking rb1 fires onCheckedChanged only if rb1 was not
                    // already checked; the explicit replace below also covers the case where it
                    // was.
                    Constant.WeChat_OpenId = loginBean.getData().id;
                    rb1.setChecked(true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, fastLoginFragment, FRAGMENT_TAG_Fast);
                    //必须调用commit()方法提交之前对事物的操作
                    transaction.commit();
                }

            }


        }
    }

    /**
     * 检测是否有安装微信app
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Asking for flags 0 returns only basic package info, which is enough to read packageName.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // A null list counts as not installed; otherwise the list is scanned in order and the
        // first exact match on the WeChat package name returns true.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
