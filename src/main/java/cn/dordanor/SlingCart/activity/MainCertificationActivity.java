/*
 * Offers three kinds of certification: personal, team and company. Each click opens the matching
 * certification screen and stores a type number in the app-wide static SysConstant.user_type. The
 * activity also adds itself to the AppManager instance when its data is initialised.
 */
package cn.dordanor.SlingCart.activity;

import android.view.View;

import butterknife.OnClick;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.SysConstant;

/**
 * desc：认证参数。
 */
public class MainCertificationActivity extends BaseActivty {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_main_certification;
    }

    @Override
    protected void initData() {
        super.initData();
        AppManager.getInstance().addActivity(this);
    }

    @OnClick({R.id.click_person, R.id.click_group, R.id.click_company})
    public void onViewClicked(View view) {
        // The user types are person 1, team 2 and company 3. Ids outside these three cases do
        // nothing. The type is set right after the open call, and startActivity only queues the
        // launch, so the new screen is created after the value has changed.
        switch (view.getId()) {
            case R.id.click_person://个人认证
                OpenUtil.openActivity(mContext, LaborCertificationActivity.class);
                SysConstant.user_type = 1;
                break;
            case R.id.click_group://团队认证
                OpenUtil.openActivity(mContext, TeamCertificationActivity.class);
                SysConstant.user_type = 2;
                break;
            case R.id.click_company://企业认证
                OpenUtil.openActivity(mContext, ProjectCertificationActivity.class);
                SysConstant.user_type = 3;
                break;
        }
    }
}
