/*
 * Hosts the main screen. Four fragments share fl_content; each is created on first selection and
 * afterwards only hidden or shown. Tabs 3 and 4 and the release button need a verified login,
 * meaning Constant.UID is not empty and UidenCheck is "1"; without it they open LoginActivity, and
 * the tabs fall back to tab 1 or 2. For a verified user, onCreate sends the JPush registration id
 * to the server and asks whether an order exists, and onSuccess shows or hides the tv_round badge
 * from the reply. ReleasePopwindow posts messages 110 and 111 to mHandler, and 110 leads through
 * the group-invite request to one of two screens chosen in onSuccess.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.activity.fragment.MainFragment1;
import cn.dordanor.SlingCart.activity.fragment.MainFragment2;
import cn.dordanor.SlingCart.activity.fragment.MainFragment3;
import cn.dordanor.SlingCart.activity.fragment.MainFragment4;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;
import cn.dordanor.SlingCart.myretrofit.bean.IsOrderBean;
import cn.dordanor.SlingCart.myretrofit.bean.UpdateJpushTokenBean;
import cn.dordanor.SlingCart.myretrofit.present.IsOrderPresenter;
import cn.dordanor.SlingCart.myretrofit.present.UpdateJpushTokenPresenter;
import cn.dordanor.SlingCart.myretrofit.present.UsableGroupInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.popwindow.ReleasePopwindow;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MainActivity extends BaseActivty
        implements RadioGroup.OnCheckedChangeListener, BaseView {

    /**
     * tv_round is the badge shown when an order is flagged, either from Constant.OrderState or
     * from the isOrder reply.
     */
    @BindView(R.id.tv_round)
    TextView tv_round;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.tv_release)
    TextView tv_release;
    @BindView(R.id.iv_release)
    ImageView iv_release;
    /**
     * Holds the last tab chosen among tabs 1 and 2 (1 or 2); the login-required tabs use it to
     * return there. -1 at start makes them fall back to tab 1.
     */
    private int state = -1;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long exitTime = 0;
    private String jpushToken = "";
    private ReleasePopwindow releasePopwindow;

    /**
     * Null until their tab is first chosen; hideFragment and the add checks in onCheckedChanged
     * depend on that null meaning "not yet added".
     */
    private MainFragment1 mainFragment1;
    private MainFragment2 mainFragment2;
    private MainFragment3 mainFragment3;
    private MainFragment4 mainFragment4;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the launcher badge count to 1 every time this activity is created.
        ShortcutBadger.applyCount(this, 1); //reset count to :1
        // Verified-login test, also used by the tabs and the release button; only then are the
        // push token and order check sent.
        if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
            jpushToken = JPushInterface.getRegistrationID(this);
            Log.e("aacc", jpushToken);
            updateJpushTokenPresenter(jpushToken);
            isOrderPresenter();
            // Reads whatever OrderState holds at this moment; the isOrder reply sets the badge
            // again on its own in onSuccess.
            if (Constant.OrderState == 1) {
                tv_round.setVisibility(View.VISIBLE);
            }

        } else {
            tv_round.setVisibility(View.GONE);
        }
        // Tracked by AppManager so that LoginActivity's finishAllActivity can close this screen on
        // the next login.
        AppManager.getInstance().addActivity(this);
        // The listener is attached before radio1 is checked, so checking it runs onCheckedChanged
        // and shows the first fragment.
        rgMain.setOnCheckedChangeListener(this);
        radio1.setChecked(true);
        // The popup gets mHandler so its choices come back as messages 110 and 111.
        releasePopwindow = new ReleasePopwindow(this, mHandler);
        // user_type 1, 2 and 3 each set their own release label and icon; any other value keeps
        // the layout's defaults.
        if (SysConstant.user_type == 1) {
            tv_release.setText("发布求职");
            iv_release.setImageDrawable(getResources().getDrawable(R.drawable.post_job));
        }
        if (SysConstant.user_type == 2) {
            tv_release.setText("发布");
            iv_release.setImageDrawable(getResources().getDrawable(R.drawable.post_recruitment));
        }
        if (SysConstant.user_type == 3) {
            tv_release.setText("发布项目");
            iv_release.setImageDrawable(getResources().getDrawable(R.drawable.release_project));
        }


    }
    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * main looper and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 110 requests the usable group-invite list; the screen it leads to is picked in
                // onSuccess from the list size.
                case 110:
                    usableGroupInviteListPresenter();

                    break;

                case 111:
                    OpenUtil.openActivity(mContext, GroupReleaseActivity.class);
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Every created fragment is hidden first, so only the one shown below is visible after the
        // single commit at the end.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case R.id.radio1:
                state = 1;
                if (mainFragment1 == null) {
                    mainFragment1 = new MainFragment1();
                    transaction.add(R.id.fl_content, mainFragment1);
                }
                transaction.show(mainFragment1);
                break;

            case R.id.radio2:
                state = 2;
                if (mainFragment2 == null) {
                    mainFragment2 = new MainFragment2();
                    transaction.add(R.id.fl_content, mainFragment2);
                }
                transaction.show(mainFragment2);
                break;


            case R.id.radio3:
                // Opening tab 3 clears the order badge and OrderState even when the user is sent
                // to log in.
                tv_round.setVisibility(View.GONE);
                Constant.OrderState = -1;
                // Without a verified login, LoginActivity opens and the previous tab is checked
                // again. That setChecked re-enters onCheckedChanged with its own transaction, and
                // this one also shows the same fragment, so fl_content ends on tab 1 or 2.
                if (Constant.UID.equals("") || !Constant.UidenCheck.equals("1")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                    if (state == 2) {
                        radio2.setChecked(true);
                        if (mainFragment2 == null) {
                            mainFragment2 = new MainFragment2();
                            transaction.add(R.id.fl_content, mainFragment2);
                        }
                        transaction.show(mainFragment2);
                    } else {
                        radio1.setChecked(true);
                        if (mainFragment1 == null) {
                            mainFragment1 = new MainFragment1();
                            transaction.add(R.id.fl_content, mainFragment1);
                        }
                        transaction.show(mainFragment1);
                    }


                } else {

                    if (mainFragment3 == null) {
                        mainFragment3 = new MainFragment3();
                        transaction.add(R.id.fl_content, mainFragment3);
                    }
                    transaction.show(mainFragment3);

                }

                break;
            case R.id.radio4:

                // Same login gate and fallback as tab 3, without touching the badge.
                if (Constant.UID.equals("") || !Constant.UidenCheck.equals("1")) {
                    OpenUtil.openActivity(this, LoginActivity.class);
                    if (state == 2) {
                        radio2.setChecked(true);
                        if (mainFragment2 == null) {
                            mainFragment2 = new MainFragment2();
                            transaction.add(R.id.fl_content, mainFragment2);
                        }
                        transaction.show(mainFragment2);
                    } else {
                        radio1.setChecked(true);
                        if (mainFragment1 == null) {
                            mainFragment1 = new MainFragment1();
                            transaction.add(R.id.fl_content, mainFragment1);
                        }
                        transaction.show(mainFragment1);
                    }


                } else {

                    if (mainFragment4 == null) {
                        mainFragment4 = new MainFragment4();
                        transaction.add(R.id.fl_content, mainFragment4);
                    }
                    transaction.show(mainFragment4);
                }
                break;

        }
        // One commit covers every branch, including the fallback shows.
        transaction.commit();

    }


    @OnClick(R.id.ll_release)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_release:
                // Release needs a verified login; otherwise it opens LoginActivity. user_type 1
                // and 3 open a screen straight away, while 2 toggles the popup.
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {

                    if (SysConstant.user_type == 1) {
                        OpenUtil.openActivity(mContext, LaborReleaseActivity.class);
                    }
                    if (SysConstant.user_type == 2) {
                        if (releasePopwindow != null) {
                            if (!releasePopwindow.isShowing()) {
                                // The popup is anchored at the bottom centre of fl_content with no
                                // offset; a second tap while it is showing dismisses it.
                                releasePopwindow.showAtLocation((View) findViewById(R.id.fl_content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                releasePopwindow.dismiss();
                            }
                        }
                    }
                    if (SysConstant.user_type == 3) {
                        OpenUtil.openActivity(mContext, ReleaseActivity.class);
                    }


                } else {
                    OpenUtil.openActivity(this, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Builds a location request: 10 * 1000 = 10000 ms between updates, POI-level detail, and
     * cached results allowed.
     */
    private void initMap() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(10 * 1000);
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        request.setAllowCache(true);
        request.setQQ("");
    }


    /**
     * Hides only fragments that exist, since hide on a fragment never added cannot be used.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mainFragment1 != null) {
            transaction.hide(mainFragment1);
        }
        if (mainFragment2 != null) {
            transaction.hide(mainFragment2);
        }
        if (mainFragment3 != null) {
            transaction.hide(mainFragment3);
        }
        if (mainFragment4 != null) {
            transaction.hide(mainFragment4);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double back to exit. A first press at, say, 5000 ms after exitTime 0 gives a gap over
        // 2000, so it shows the toast and stores 5000; a press at 6500 gives 1500 and finishes.
        // Back presses are always consumed, and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToolUtil.show(MainActivity.this, "再按一次退出程序哦~");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }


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
     * Signs like the other requests: the map holds exactly the fields sent (id and page "1"), its
     * key-value string is hashed with MD5 salted with time plus REQUESTKEY, and the hash is
     * lower-cased.
     */
    public void usableGroupInviteListPresenter() {
        UsableGroupInviteListPresenter UsableGroupInviteListPresenter = new UsableGroupInviteListPresenter(this);
        String time = System.currentTimeMillis() + "";
        Map<String, String> params = new HashMap<>(1);
        params.put("id", Constant.UID);
        params.put("page", "1");
        UsableGroupInviteListPresenter.usableGroupInviteList(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID, "1");

    }

    /**
     * deviceType "1" is sent alongside the JPush id, and the same three values go into the
     * signature map.
     */
    public void updateJpushTokenPresenter(String jpushToken) {
        UpdateJpushTokenPresenter updateJpushTokenPresenter = new UpdateJpushTokenPresenter(this);
        String time = System.currentTimeMillis() + "";
        Map<String, String> params = new HashMap<>(3);
        params.put("id", Constant.UID);
        params.put("deviceType", "1");
        params.put("jpushToken", jpushToken);
        updateJpushTokenPresenter.UpdateJpushToken(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID, "1", jpushToken);

    }

    /**
     * The reply is handled in onSuccess as an IsOrderBean and controls tv_round.
     */
    public void isOrderPresenter() {
        IsOrderPresenter isOrderPresenter = new IsOrderPresenter(this);
        String time = System.currentTimeMillis() + "";
        Map<String, String> params = new HashMap<>(1);
        params.put("id", Constant.UID);
        isOrderPresenter.isOrder(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID);

    }

    @Override
    public void onSuccess(Object object) {
        // Replies are told apart by bean type. BaseBean and UpdateJpushTokenBean successes do
        // nothing, while the list and order replies drive navigation and the badge.
        if (object instanceof BaseBean) {
            BaseBean bean = (BaseBean) object;
            if (bean.getCode().equals("200")) {

            }

        } else if (object instanceof GroupSeekWorkListBean) {
            GroupSeekWorkListBean groupSeekWorkListBean = (GroupSeekWorkListBean) object;
            if (groupSeekWorkListBean.getCode().equals("200")) {


                if (object instanceof GroupSeekWorkListBean) {
                    GroupSeekWorkListBean listBean = (GroupSeekWorkListBean) object;

                    if (listBean.getCode().equals("200")) {

                        // A non-empty invite list opens the team project picker; an empty one
                        // opens RecruitmentActivity with type "1" and id "0".
                        if (listBean.getData().size() > 0) {
                            OpenUtil.openActivity(mContext, TeamProjectSelsectActivity.class);

                        } else {

                            Intent intent = new Intent(mContext, RecruitmentActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("id", "0");
                            startActivity(intent);

                        }


                    }

                }
            }

        } else if (object instanceof UpdateJpushTokenBean) {
            UpdateJpushTokenBean tokenBean = (UpdateJpushTokenBean) object;
            if (tokenBean.getCode().equals("200")) {

            }

        } else if (object instanceof IsOrderBean) {
            IsOrderBean isOrderBean = (IsOrderBean) object;
            if (isOrderBean.getCode().equals("200")) {
                // The badge shows only for a "200" reply whose data is "1"; any other data or code
                // hides it.
                if (isOrderBean.getData().equals("1")) {
                    tv_round.setVisibility(View.VISIBLE);
                } else {
                    tv_round.setVisibility(View.GONE);
                }
            } else {
                tv_round.setVisibility(View.GONE);
            }
        }


    }
}
