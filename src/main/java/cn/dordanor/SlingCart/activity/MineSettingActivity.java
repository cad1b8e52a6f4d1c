/*
 * Settings screen. It shows the current cache size, opens the password, feedback, help and about
 * screens, and clears the cache or logs out from a dialog. The activity registers with AppManager
 * in onCreate, so a successful logout can finish it along with the other registered activities.
 * Logout runs through LogoutPresenter, whose result comes back to onSuccess. On code "200",
 * onSuccess wipes the in-memory user values and the "config" preferences, then opens
 * FirstActivity.
 */
package cn.dordanor.SlingCart.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.present.LogoutPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.CacheCleanUtil;
import cn.dordanor.SlingCart.util.DialogUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class MineSettingActivity extends BaseTitleActivity implements BaseView {


    @BindView(R.id.tv_cache)
    TextView tvCache;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets finishAllActivity in onSuccess close this screen as well.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        // Computing the cache size can throw; the label is then left unchanged.
        try {
            tvCache.setText(CacheCleanUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All six ids share this handler, which picks the action from the clicked view's id.
     */
    @OnClick({R.id.click_setting1, R.id.click_setting3, R.id.click_setting4, R.id.click_setting5, R.id.click_setting6, R.id.click_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_setting1:
                //修改密码
                OpenUtil.openActivity(mContext, MineSettingChangePassActivity.class);
                break;
            case R.id.click_setting3:
                // The cache is cleared only from the listener passed to the dialog. The label is
                // recomputed right after, so it shows the new size.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheCleanUtil.clearAllCache(mContext);
                        try {
                            tvCache.setText(CacheCleanUtil.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                DialogUtil.showDialog(mContext, "您是否要清除缓存", listener);
                break;
            case R.id.click_setting4:
                // 意见反馈
                OpenUtil.openActivity(mContext, FeedbackActivity.class);
                break;
            case R.id.click_setting5:
                //帮助中心
                OpenUtil.openActivity(mContext, HelpListActivity.class);
                break;
            case R.id.click_setting6:
                //关于我们
                OpenUtil.openActivity(mContext, AboutUsActivity.class);
                break;

            case R.id.click_exit:
                // The logout request is sent only from the dialog's listener, not on the tap
                // itself.
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logoutPresenter();
                    }
                };
                DialogUtil.showDialog(mContext, "您是否要退出登陆", listener1);
                break;
        }
    }

    @Override
    protected String getContent() {
        return "设置";
    }

    public void logoutPresenter() {
        LogoutPresenter logoutPresenter = new LogoutPresenter(this);
        String time = System.currentTimeMillis() + "";
        Map map = new HashMap();
        map.put("id", Constant.UID);
        // Signs only the user id, salted with the timestamp followed by the request key. The same
        // time string is passed to Logout.
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase();
        logoutPresenter.Logout(time, sign, Constant.UID);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String err) {

    }

    @Override
    public void onSuccess(Object data) {
        //真正执行逻辑操作
        if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            // Order matters. The user values and saved config are cleared before the activities
            // are finished and the first screen opens, so that screen starts without the old user
            // state.
            if (bean.getCode().equals("200")) {
                Constant.UID = "";
                Constant.UIden = "";
                Constant.UidenCheck = "";
                SharedPreferences preferences = getSharedPreferences("config", MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                // clear followed by commit writes synchronously and removes every key in "config",
                // not only the login values.
                edit.clear();
                edit.commit();
                AppManager.getInstance().finishAllActivity();
                OpenUtil.openActivity(mContext, FirstActivity.class);
                ToolUtil.showTip(bean.getMessage());
            } else {
                // The server message is shown in both branches; any other code leaves the user
                // logged in.
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void showLoading() {

    }
}
