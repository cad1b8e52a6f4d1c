/*
 * Drives the home tab: it sizes and fills an image banner and a scrolling notice line, shows two
 * role-specific list pages in a ViewPager, and lets the user pick a city or switch identity. Setup
 * is chained: onResume checks GPS and location permission, doMyLoc starts a LocationHelper, its
 * callback stores the fix and requests the province/city list, and that response resolves the city
 * name to Constant.CityId, builds the pager through initData and requests banner data. Session,
 * city and coordinate values are shared through static fields on Constant and SysConstant. Every
 * presenter reports back through onSuccess, which branches on the runtime type of the response.
 */
package cn.dordanor.SlingCart.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.OnRefresh;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.FirstActivity;
import cn.dordanor.SlingCart.activity.GroupRecruitRecyclerActivity;
import cn.dordanor.SlingCart.activity.GroupSearchRecyclerActivity;
import cn.dordanor.SlingCart.activity.LinkUrlActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.MineMessageActivity;
import cn.dordanor.SlingCart.activity.PeopleSearchRecyclerActivity;
import cn.dordanor.SlingCart.activity.ProjectRecruitRecyclerActivity;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.activity.fragment.main1.GroupRecruitFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.GroupSearchFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.PeopleSerchFragment;
import cn.dordanor.SlingCart.activity.fragment.main1.ProjectRecruitFragment;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.HomeBannerNoticeBean;
import cn.dordanor.SlingCart.myretrofit.bean.ProvinceCityBean;
import cn.dordanor.SlingCart.myretrofit.bean.UpdateJpushTokenBean;
import cn.dordanor.SlingCart.myretrofit.present.HomeBannerNoticePresenter;
import cn.dordanor.SlingCart.myretrofit.present.LogoutPresenter;
import cn.dordanor.SlingCart.myretrofit.present.ProvinceCityPresenter;
import cn.dordanor.SlingCart.myretrofit.present.UpdateJpushTokenPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.popwindow.bottomdialog.AddressSelector;
import cn.dordanor.SlingCart.popwindow.bottomdialog.BottomDialog;
import cn.dordanor.SlingCart.popwindow.bottomdialog.OnAddressSelectedListener;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.AppManager;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.LocationHelper;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import fj.dropdownmenu.lib.ion.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing BaseView<Object> routes every presenter result through the single onSuccess and
 * onFailed pair, so the response class is the only way to tell the requests apart.
 */
public class MainFragment1 extends Fragment implements OnBannerListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, BaseView<Object>, OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, AddressSelector.onSelectorAreaPositionListener {
    /**
     * Built by initPager over fragmentList; page 0 and page 1 must match the tab order that
     * onClick uses for setCurrentItem.
     */
    BasePageFragmentAdapter mPagerAdater;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @ViewInject(R.id.banner)
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.tv_ttilecontent)
    TextView tv_titlecontent;
    private TextView tv_group_recruit, tv_group_search, tv_people_serch, tv_project_recruit;
    private LinearLayout ll_group_recruit, ll_group_search, ll_people_serch, ll_project_recruit;
    private TextView visibility_main1, visibility_main2;
    private TextView tv_currentcity;
    private VerticalTextview tv_notice;
    /**
     * Both presenters are created at field initialisation with this fragment as their view, so
     * each reuses one presenter instance across calls.
     */
    private HomeBannerNoticePresenter homeBannerNoticePresenter = new HomeBannerNoticePresenter(this);
    private ArrayList<String> list_path;
    private ProvinceCityPresenter provinceCityPresenter = new ProvinceCityPresenter(this);
    private BottomDialog dialog;
    /**
     * City name from the last location fix, used to look up Constant.CityId in the province/city
     * list; while it is empty no lookup is done.
     */
    private String currentcity = "";
    public LinearLayoutManager layoutManager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    private View view;
    Unbinder unbinder;
    private OnRefresh onRefresh;
    private LocationHelper mLocationHelper;
    /**
     * Request codes that only tag the system settings screen and the permission request started
     * from showGPSContacts.
     */
    private static final int GPS_SETTINGS_REQUEST_CODE = 1315;// 开启GPS设置
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;//定位权限请求
    /**
     * Raw list filled by setShowType with exactly two fragments for user types 1, 2 and 3, and
     * left empty for any other type.
     */
    private List fragmentList;
    private String jpushToken = "";

    public void setOnRefresh(OnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views must be inflated and bound before anything below reads the @BindView fields; the
        // EventBus registration is paired with the unregister in onDestroyView.
        view = View.inflate(getActivity(), R.layout.fragment_main1, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        mLocationHelper = new LocationHelper(getActivity());
        //==> 获取屏幕宽度
        WindowManager vindowManager = getActivity().getWindowManager();
        Display display = vindowManager.getDefaultDisplay();
        // The banner height becomes a third of the screen width, for example 1080 pixels wide
        // gives 360 high; the cast requires the banner's parent to be a LinearLayout.
        int w = display.getWidth();
        int h = display.getHeight();
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams(); //取banner当前的布局参数
        linearParams.height = w / 3;
        banner.setLayoutParams(linearParams);
        // initView must run before initBind because initBind sets listeners on the views it looks
        // up; onClickShow1 starts with the page-0 tab highlighted.
        initView();
        initBind();
        onClickShow1();
        tv_currentcity.setText(Constant.CityName);
        return view;

    }

    //极光推送上传deviceToken
    public void updateJpushTokenPresenter(String deviceToken) {
        // The map holds the same fields that are sent, and StringUtil.getKeyValues turns them into
        // the text whose MD5, salted with the timestamp plus Constant.REQUESTKEY and lowercased,
        // is sent as key.
        UpdateJpushTokenPresenter updateJpushTokenPresenter = new UpdateJpushTokenPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap();
        map.put("id", Constant.UID);
        map.put("deviceType", "1");//1：Android，2：IOS
        map.put("jpushToken", deviceToken);
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), (timestamp + Constant.REQUESTKEY)).toLowerCase();
        updateJpushTokenPresenter.UpdateJpushToken(timestamp, key, Constant.UID, "1", deviceToken);
    }

    private void initView() {
        ll_group_recruit = (LinearLayout) view.findViewById(R.id.ll_group_recruit);
        ll_group_search = (LinearLayout) view.findViewById(R.id.ll_group_search);
        ll_people_serch = (LinearLayout) view.findViewById(R.id.ll_people_serch);
        ll_project_recruit = (LinearLayout) view.findViewById(R.id.ll_project_recruit);
        tv_group_recruit = (TextView) view.findViewById(R.id.tv_group_recruit);
        tv_group_search = (TextView) view.findViewById(R.id.tv_group_search);
        tv_people_serch = (TextView) view.findViewById(R.id.tv_people_serch);
        tv_project_recruit = (TextView) view.findViewById(R.id.tv_project_recruit);
        visibility_main1 = (TextView) view.findViewById(R.id.visibility_main1);
        visibility_main2 = (TextView) view.findViewById(R.id.visibility_main2);
        tv_currentcity = (TextView) view.findViewById(R.id.tv_currentcity);
        tv_notice = (VerticalTextview) view.findViewById(R.id.tv_notice);
    }

    private void initBind() {
        ll_group_recruit.setOnClickListener(this);
        ll_group_search.setOnClickListener(this);
        ll_people_serch.setOnClickListener(this);
        ll_project_recruit.setOnClickListener(this);
        tv_group_recruit.setOnClickListener(this);
        tv_group_search.setOnClickListener(this);
        tv_people_serch.setOnClickListener(this);
        tv_project_recruit.setOnClickListener(this);
        tv_currentcity.setOnClickListener(this);
        iv_message.setOnClickListener(this);
        tv_titlecontent.setOnClickListener(this);
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); at any
        // other offset it is disabled, so a downward scroll of the collapsed header does not start
        // a refresh.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the location settings screen opened below
        // repeats the GPS check.
        showGPSContacts();
    }


    /**
     * Called from onSuccess once the province/city list has loaded, not from onCreateView, so the
     * pager has no pages until that response arrives.
     */
    private void initData() {
        fragmentList = new ArrayList<>();
        setShowType();
        initPager(fragmentList);

        // A refresh posts the user type as a MessageEvent string ("1", "2" or "3") to EventBus
        // subscribers and clears the spinner in the same call, without waiting for any reload.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                if (SysConstant.user_type == 2) {
                    EventBus.getDefault().post(new MessageEvent("2"));
                }
                if (SysConstant.user_type == 1) {
                    EventBus.getDefault().post(new MessageEvent("1"));
                }
                if (SysConstant.user_type == 3) {
                    EventBus.getDefault().post(new MessageEvent("3"));
                }
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Each known role shows two of the four tabs and adds its two pages in tab order; for type 2,
     * project recruiting is page 0 and people search is page 1, matching tv_project_recruit to
     * item 0 and tv_people_serch to item 1.
     */
    private void setShowType() {
        switch (SysConstant.user_type) {
            case 1: {
                tv_titlecontent.setText("劳务人员");
                tv_group_recruit.setVisibility(View.VISIBLE);
                tv_project_recruit.setVisibility(View.VISIBLE);
                ll_group_recruit.setVisibility(View.VISIBLE);
                ll_project_recruit.setVisibility(View.VISIBLE);
                fragmentList.add(new ProjectRecruitFragment());
                fragmentList.add(new GroupRecruitFragment());
                break;
            }
            case 2: {
                tv_titlecontent.setText("劳务班组");
                tv_people_serch.setVisibility(View.VISIBLE);
                tv_project_recruit.setVisibility(View.VISIBLE);
                ll_people_serch.setVisibility(View.VISIBLE);
                ll_project_recruit.setVisibility(View.VISIBLE);
                fragmentList.add(new ProjectRecruitFragment());
                fragmentList.add(new PeopleSerchFragment());
                break;
            }
            case 3: {
                tv_titlecontent.setText("项目部");
                tv_people_serch.setVisibility(View.VISIBLE);
                tv_group_search.setVisibility(View.VISIBLE);
                ll_people_serch.setVisibility(View.VISIBLE);
                ll_group_search.setVisibility(View.VISIBLE);
                fragmentList.add(new GroupSearchFragment());
                fragmentList.add(new PeopleSerchFragment());
                break;
            }
        }
    }

    /**
     * The adapter is given the activity's support fragment manager and the list built by
     * setShowType; getPagetitle returns null because the tabs are separate text views, not pager
     * titles.
     */
    private void initPager(List<Fragment> ScheduleFragment) {
        mPagerAdater = new BasePageFragmentAdapter(getActivity().getSupportFragmentManager(),
                getActivity(), ScheduleFragment) {
            @Override
            protected CharSequence getPagetitle(int position) {
                return null;
            }


        };
        viewPager.setAdapter(mPagerAdater);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the views bound in onCreateView, and unregistering stops EventBus
        // delivery once the views are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    //退出接口
    public void logoutPresenter() {
        // The digest covers only the id field, computed the same salted way as the other requests;
        // a successful reply arrives in onSuccess as a BaseBean.
        LogoutPresenter logoutPresenter = new LogoutPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap();
        map.put("id", Constant.UID);
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), (timestamp + Constant.REQUESTKEY)).toLowerCase();
        logoutPresenter.Logout(timestamp, key, Constant.UID);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                //登录且验证通过，跳转到消息列表
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    OpenUtil.openActivity(getActivity(), MineMessageActivity.class);
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_group_recruit:
                OpenUtil.openActivity(getActivity(), GroupRecruitRecyclerActivity.class);
                break;
            case R.id.ll_group_search:
                OpenUtil.openActivity(getActivity(), GroupSearchRecyclerActivity.class);
                break;
            case R.id.ll_people_serch:
                OpenUtil.openActivity(getActivity(), PeopleSearchRecyclerActivity.class);
                break;
            case R.id.ll_project_recruit:
                OpenUtil.openActivity(getActivity(), ProjectRecruitRecyclerActivity.class);
                break;
            case R.id.tv_currentcity:
                // The bottom dialog is built once and reused, so its listeners, text size and
                // colours are set only on first creation.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(getActivity());
                    //设置数据选择器回调
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    //修改标题文字字大小
                    dialog.setTextSize(14);

                    //修改指示器背景颜色
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    //修改文本选中颜色
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    //修改文本非选中颜色
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.setSelectorAreaPositionListener(this);
                    dialog.show();
                }
                break;
            case R.id.tv_ttilecontent:
                // With no logged-in user the activity stack is cleared and the start screen
                // opened; otherwise a confirmation dialog asks whether to log out and switch
                // identity.
                if (Constant.UID.equals("")) {
                    AppManager.getInstance().finishAllActivity();
                    OpenUtil.openActivity(getActivity(), FirstActivity.class);
                } else {
                    ContactTelDialog dialog = new ContactTelDialog(getActivity(),R.style.CustomDialog);
                    dialog.setVisiable(true);
                    dialog.setContent("您是否退出当前登录并切换身份？");
                    // The labels are crossed over: the confirm button shows "取消" and does nothing,
                    // while the cancel button shows "确认" and its listener runs logoutPresenter.
                    dialog.setConfirm("取消");
                    dialog.setCancel("确认");
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View dialog) {
                            logoutPresenter();
                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View dialog) {
                        }
                    });
                    dialog.show();
                }
                break;
            // Tabs that sit at page position 1 call onClickShow2 and select item 1; page-0 tabs
            // call onClickShow1 and select item 0.
            case R.id.tv_group_recruit:
                onClickShow2();
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_group_search:
                onClickShow1();
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_people_serch:
                onClickShow2();
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_project_recruit:
                onClickShow1();
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Shows the page-0 indicator and gives the page-0 tabs (project recruit and group search) the
     * R.color.text colour, dimming the page-1 tabs to text_two; onClickShow2 does the reverse.
     */
    private void onClickShow1() {
        visibility_main1.setVisibility(View.VISIBLE);
        visibility_main2.setVisibility(View.GONE);
        tv_project_recruit.setTextColor(getResources().getColor(R.color.text));
        tv_group_search.setTextColor(getResources().getColor(R.color.text));
        tv_people_serch.setTextColor(getResources().getColor(R.color.text_two));
        tv_group_recruit.setTextColor(getResources().getColor(R.color.text_two));
    }

    private void onClickShow2() {
        visibility_main2.setVisibility(View.VISIBLE);
        visibility_main1.setVisibility(View.GONE);
        tv_project_recruit.setTextColor(getResources().getColor(R.color.text_two));
        tv_group_search.setTextColor(getResources().getColor(R.color.text_two));
        tv_people_serch.setTextColor(getResources().getColor(R.color.text));
        tv_group_recruit.setTextColor(getResources().getColor(R.color.text));
    }

    //首页轮播图和公告接口
    public void homeBannerNoticePresenter() {
        // The digest covers areaId and iden, where iden is the numeric user type as text; the
        // key-value string is also written to the log.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap();
        map.put("areaId", Constant.CityId);
        map.put("iden", String.valueOf(SysConstant.user_type));
        Log.e("cccc", StringUtil.getKeyValues(map));
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), (timestamp + Constant.REQUESTKEY)).toLowerCase();
        homeBannerNoticePresenter.homeBannerNotice(timestamp, key, Constant.CityId, String.valueOf(SysConstant.user_type));
    }

    //省市区列表接口
    public void provinceCityPresenter() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // No request fields exist here, so only the timestamp plus Constant.REQUESTKEY is hashed,
        // with the one-argument MD5.
        String key = EncryptUtils.encryptMD5ToString((timestamp + Constant.REQUESTKEY)).toLowerCase();
        provinceCityPresenter.provinceCity(timestamp, key);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(final Object model) {
        if (model instanceof HomeBannerNoticeBean) {
            final HomeBannerNoticeBean dataBean = (HomeBannerNoticeBean) model;
            if (dataBean.getCode().equals("200")) {
                list_path = new ArrayList<>();
                // Image URLs are collected in the same order as the banner entries, so a click
                // position maps back to the same entry.
                for (int i = 0; i < dataBean.getData().banner.size(); i++) {
                    list_path.add(dataBean.getData().banner.get(i).imgUrl);
                }
                //设置图片加载器
                banner.setBannerStyle(1);
                banner.setImageLoader(new MyLoader());
                //设置图片资源
                banner.setImages(list_path);
                banner.setBannerAnimation(Transformer.Default);
                banner.setDelayTime(3000);
                //设置轮播
                banner.isAutoPlay(true);
                //设置指示器位置（当banner模式中有指示器时）
                banner.setIndicatorGravity(6).setOnBannerListener(this).start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A banner click opens LinkUrlActivity only when that entry has a
                        // non-empty linkUrl; entries without one do nothing.
                        if (!EmptyUtil.isEmpty(dataBean.getData().banner.get(position).linkUrl)) {
                            Intent intent = new Intent(getActivity(), LinkUrlActivity.class);
                            intent.putExtra("LinkUrl", dataBean.getData().banner.get(position).linkUrl);
                            startActivity(intent);
                        }
                    }
                });
                //首页消息列表
                ArrayList<String> list_content = new ArrayList<>();
                List list_linkUrl = new ArrayList<>();
                // With no notices the scrolling text is left as it was and never started.
                if (dataBean.getData().notice.size() > 0) {
                    for (int j = 0; j < dataBean.getData().notice.size(); j++) {
                        list_content.add(dataBean.getData().notice.get(j).content);
                        list_linkUrl.add(dataBean.getData().notice.get(j).linkUrl);
                    }
                    tv_notice.setTextList(list_content);
                    tv_notice.setText(14, 5, getResources().getColor(R.color.text));//设置属性
                    tv_notice.setTextStillTime(3000);//设置停留时长间隔
                    tv_notice.setAnimTime(300);//设置进入和退出的时间间隔

                    tv_notice.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (!EmptyUtil.isEmpty(dataBean.getData().notice.get(position).linkUrl)) {
                                Intent intent = new Intent(getActivity(), LinkUrlActivity.class);
                                intent.putExtra("LinkUrl", dataBean.getData().notice.get(position).linkUrl);
                                startActivity(intent);
                            }
                        }
                    });
                    tv_notice.startAutoScroll();
                }
            }
        } else if (model instanceof ProvinceCityBean) {
            ProvinceCityBean provinceCityBean = (ProvinceCityBean) model;
            if (provinceCityBean.getCode().equals("200")) {
                // Every province and city is scanned; when names repeat, the last match sets
                // CityId, and with no match the previous CityId stays.
                if (currentcity != "" && currentcity != null) {
                    for (int i = 0; i < provinceCityBean.getData().size(); i++) {
                        for (int j = 0; j < provinceCityBean.getData().get(i).cityList.size(); j++) {
                            if (provinceCityBean.getData().get(i).cityList.get(j).cityName.equals(currentcity)) {
                                Constant.CityId = provinceCityBean.getData().get(i).cityList.get(j).cityId;
                            }
                        }
                    }
                }
                // Order matters here: the city id is resolved before initData builds the pages and
                // before homeBannerNoticePresenter sends it as areaId.
                tv_currentcity.setText(currentcity);
                initData();
                homeBannerNoticePresenter();
            }

        } else if (model instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) model;
            // A successful logout clears the static session fields and the whole "config"
            // preferences file, then closes all activities and opens the start screen.
            if (baseBean.getCode().equals("200")) {
                Constant.UID = "";
                Constant.UIden = "";
                Constant.UidenCheck = "";
                SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);//取出保存的数据
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();//清空所有数据
                edit.commit();
                AppManager.getInstance().finishAllActivity();
                OpenUtil.openActivity(getActivity(), FirstActivity.class);
            }

        } else if (model instanceof UpdateJpushTokenBean) {
            UpdateJpushTokenBean updateJpushTokenBean = (UpdateJpushTokenBean) model;
            // Both outcomes show the server message, so success and failure differ only in the
            // text returned.
            if (updateJpushTokenBean.getCode().equals("200")) {
                ToolUtil.showTip(updateJpushTokenBean.getMessage());
            } else {
                ToolUtil.showTip(updateJpushTokenBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void OnBannerClick(final int position) {

    }

    /**
     * Banner image loader; path must be a String, and nothing is loaded when the context is null.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            if (context != null) {
                Glide.with(context).load((String) path).asBitmap().into(imageView);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(ProvinceCityBean.Data province, ProvinceCityBean.CityList city) {

        Constant.ProvinceId = province == null ? "" : province.provinceId;
        Constant.CityId = city == null ? "" : city.cityId;
        String strcity = city == null ? "" : city.cityName;
        tv_currentcity.setText(strcity);
        if (dialog != null) {
            dialog.dismiss();
        }
        homeBannerNoticePresenter();
        if (SysConstant.user_type == 2) {
            EventBus.getDefault().post(new MessageEvent("2"));
        }
        if (SysConstant.user_type == 1) {
            EventBus.getDefault().post(new MessageEvent("1"));
        }
        if (SysConstant.user_type == 3) {
            EventBus.getDefault().post(new MessageEvent("3"));
        }
    }

    /**
     * 检测GPS是否开启
     */
    public void showGPSContacts() {
        // Only the GPS provider counts as enabled; network location alone still leads to the
        // settings screen.
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean ok = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {//开了定位服务
            // On Android 6.0 and later a missing fine-location permission is requested and no
            // location is taken in this call; older versions rely on install-time permission and
            // locate at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判断是否为android6.0系统版本，如果是，需要动态添加权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
                } else {
                    doMyLoc();
                }
            } else {
                doMyLoc();
            }
        } else {
            // GPS is off: the user is sent to the system location settings, and the next onResume
            // checks again.
            Toast.makeText(getActivity(), "系统检测到未开启GPS定位服务,请开启", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, GPS_SETTINGS_REQUEST_CODE);
        }
    }


    private void doMyLoc() {
        // A lookup starts only when there is no cached fix and the helper is not already running,
        // so repeated resumes do not start it twice and the chain runs at most once per cached
        // fix.
        if (mLocationHelper.getLastLocation() == null && !mLocationHelper.isStarted()) {
            mLocationHelper.start(new Runnable() {
                @Override
                public void run() {
                    //获取经纬度
                    Constant.longitude = String.valueOf(mLocationHelper.getLastLocation().getLongitude());
                    Constant.latitude = String.valueOf(mLocationHelper.getLastLocation().getLatitude());
                    //获取省市区街道
                    currentcity = mLocationHelper.getLastLocation().getCity();
                    // The address is the province, city, district and street number joined with no
                    // separator; provinceCityPresenter then carries the chain on to the city id
                    // lookup.
                    Constant.Adress = mLocationHelper.getLastLocation().getProvince() + mLocationHelper.getLastLocation().getCity() + mLocationHelper.getLastLocation().getDistrict() + mLocationHelper.getLastLocation().getStreetNo();
                    provinceCityPresenter();
                }
            });
        }
    }

    /**
     * Handles MessageEvents on the main thread; the "1" branch has no body, so this fragment takes
     * no action on any event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void messageEventBus(MessageEvent messageEvent) {
        if (messageEvent.getMsg().equals("1")) {
        }
    }

    /**
     * Selector area positions are received but not used.
     */
    @Override
    public void selectorAreaPosition(int P, int C) {

    }
}
