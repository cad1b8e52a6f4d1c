/*
 * Acts as a role-picking entry screen: tapping person, group or company opens MainActivity and
 * records the role as 1, 2 or 3 in SysConstant.user_type, and the title's right button opens
 * LoginActivity. onSuccess turns a login result into navigation. It stores uid, iden and idenCheck
 * in Constant, then chooses a certification screen or MainActivity from the iden and idenCheck
 * pair, with any non-"200" code sending the user to LoginActivity. On creation the activity adds
 * itself to the AppManager instance.
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.bean.LoginWithCodeBean;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

public class FirstActivity extends BaseActivty implements BaseView<LoginWithCodeBean> {
    private String username;
    private String userpwd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }


    @OnClick({R.id.click_person, R.id.click_company, R.id.click_login, R.id.titleRight, R.id.click_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_login:
                break;
            case R.id.titleRight:
                OpenUtil.openActivity(mContext, LoginActivity.class);
                break;
            case R.id.click_person:
                // The role codes set here are the same values onSuccess uses for iden: 1 for labor
                // personnel, 2 for a labor team, 3 for a company.
                OpenUtil.openActivity(mContext, MainActivity.class);
                SysConstant.user_type = 1;
                break;
            case R.id.click_group:
                OpenUtil.openActivity(mContext, MainActivity.class);
                SysConstant.user_type = 2;
                break;
            case R.id.click_company:
                OpenUtil.openActivity(mContext, MainActivity.class);
                SysConstant.user_type = 3;
                break;
        }
    }


    @Override
    public void onSuccess(LoginWithCodeBean baseBean) {
        // The ids are copied into the static Constant fields before any branch, so every path
        // below sees the new uid, iden and idenCheck.
        if (baseBean.getCode().equals("200")) {
            Constant.UID = baseBean.getData().uid;
            Constant.UIden = baseBean.getData().iden;
            Constant.UidenCheck = baseBean.getData().idenCheck;
            // iden "0" is tested first, so it opens MainCertificationActivity whatever idenCheck
            // holds.
            if (baseBean.getData().iden.equals("0")) {
                OpenUtil.openActivity(this, MainCertificationActivity.class);
            } else if (baseBean.getData().iden.equals("1") && baseBean.getData().idenCheck.equals("2")) {
                // 劳务人员
                Constant.LoginState = -1;
                // An idenCheck of "2" with iden 1, 2 or 3 sets Constant.LoginState to -1 and opens
                // that role's certification screen; for example, iden "2" with idenCheck "2" opens
                // TeamCertificationActivity.
                OpenUtil.openActivity(this, LaborCertificationActivity.class);
            } else if (baseBean.getData().iden.equals("2") && baseBean.getData().idenCheck.equals("2")) {
                // 劳务班组
                Constant.LoginState = -1;
                OpenUtil.openActivity(this, TeamCertificationActivity.class);
            } else if (baseBean.getData().iden.equals("3") && baseBean.getData().idenCheck.equals("2")) {
                // 企业
                Constant.LoginState = -1;
                OpenUtil.openActivity(this, ProjectCertificationActivity.class);
            } else if (baseBean.getData().iden.equals("1") && baseBean.getData().idenCheck.equals("1")) {
                // An idenCheck of "1" opens MainActivity and copies the iden number into
                // user_type, as the role buttons do.
                OpenUtil.openActivity(this, MainActivity.class);
                SysConstant.user_type = 1;
            } else if (baseBean.getData().iden.equals("2") && baseBean.getData().idenCheck.equals("1")) {
                OpenUtil.openActivity(this, MainActivity.class);
                SysConstant.user_type = 2;
            } else if (baseBean.getData().iden.equals("3") && baseBean.getData().idenCheck.equals("1")) {
                OpenUtil.openActivity(this, MainActivity.class);
                SysConstant.user_type = 3;
            } else {
                // Any pair not matched above lands here; for example, iden "1" with idenCheck "0"
                // shows the review notice and opens MainCertificationActivity.
                ToolUtil.showTip("您的身份正在审核中");
                OpenUtil.openActivity(this, MainCertificationActivity.class);
            }
        } else {
            OpenUtil.openActivity(mContext, LoginActivity.class);
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
