/*
 * Lists project recruitment postings on a home tab and lets a signed-in, verified labourer or team
 * apply to join one. onCreateView inflates the list, sets up the RecyclerView, requests postings
 * and registers on EventBus. onSuccess rebuilds the adapter and sets the parent MainFragment1's
 * refresh hook to reload the postings. Applying goes through a confirmation dialog, then a signed
 * request whose kind depends on SysConstant.user_type. Its BaseBean reply is shown as a tip, and
 * refresh events "1" or "2" reload the list.
 */
package cn.dordanor.SlingCart.activity.fragment.main1;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.OnRefresh;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.TeamProjectDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.MainProjectRecruitAdapter;
import cn.dordanor.SlingCart.activity.fragment.MainFragment1;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.HomeCompanyInviteBean;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.present.HomeCompanyInvitePresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.CallPhonUtil;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.SysConstant;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:
 * <p/>
 * 班组主页 项目招聘
 */
public class ProjectRecruitFragment extends BaseMain1Fragment implements BaseView<Object> {


    /**
     * Number dialled by onRequestPermissionsResult once the call-phone permission is granted; it
     * starts empty.
     */
    private String phonenumber = "";

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Postings from the last successful load; adapter positions index into this list because the
     * adapter is built over it.
     */
    private List<HomeCompanyInviteBean.Data> data;

    private MainFragment1 parenFragment;

    /**
     * Called from onCreateView after the RecyclerView is ready; the reply is handled in onSuccess.
     */
    @Override
    public void initData() {
        //1.请求服务端 班组首页 项目招聘数据
        homeCompanyInvitePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.layout_recycler, null);
        initRecycView();
        initData();

        // The guard stops EventBus from throwing when onCreateView runs again on an instance that
        // is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when the fragment itself is destroyed, so refresh events still arrive
        // while its view is rebuilt.
        EventBus.getDefault().unregister(this);
    }

    /**
     * item里的子控件点击事件
     *
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

        // Position is final so the dialog listener below can still read the clicked row after the
        // click returns.
        switch (view.getId()) {
            case R.id.ll_project_recruit:

                Intent intent = new Intent(getActivity(), TeamProjectDetailsActivity.class);
                //传递当前条目id
                intent.putExtra("id", data.get(position).id);
                // The details screen also receives the poster's phone number and state "2".
                intent.putExtra("phonenumber", data.get(position).userPhone);
                intent.putExtra("state", "2");
                startActivity(intent);
                break;

            case R.id.click_tel://申请加入项目部
                //判断是否登录和认证
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    final ContactTelDialog dialog = new ContactTelDialog(getActivity(),
                            R.style.CustomDialog);
                    dialog.setContent("您是否申请加入此项目部？");
                    dialog.setVisiable(true);
                    dialog.setTitle("申请加入项目部");
                    dialog.setConfirm("取消");
                    // Button texts are crossed with their listeners, so the application is sent
                    // from onCancel while onConfirm stays empty.
                    dialog.setCancel("确认");
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View view) {

                            // User type 1 applies as a labourer and 2 as a team; any other type
                            // sends nothing after the user confirms.
                            if (SysConstant.user_type == 1) {
                                //劳工申请加入
                                labourSeekCompanyPresenter(data.get(position).id);
                            } else if (SysConstant.user_type == 2) {
                                //班组申请加入
                                groupSeekCompanyPresenter(data.get(position).id);
                            }
                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                        }
                    });
                    dialog.show();

                } else {
                    //前往登录
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }


                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        // Only request code 1 is handled; an empty grantResults counts as a refusal and shows the
        // failure toast.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, do the phone call

                    CallPhonUtil.CallPhone(getActivity(), phonenumber);
                } else {
                    // permission denied

                    Toast.makeText(getActivity(), "授权失败！", Toast.LENGTH_LONG).show();
                }

            }

        }
    }

    //初始化recycleriew
    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Vertical linear layout set before any adapter is attached.
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
    }


    //请求服务端 班组首页 项目招聘数据
    public void homeCompanyInvitePresenter() {
        HomeCompanyInvitePresenter presenter = new HomeCompanyInvitePresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Coordinates are joined as "longitude,latitude", e.g. 116.4 and 39.9 give "116.4,39.9".
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map map = new HashMap<>();
        map.put("areaId", Constant.CityId);
        map.put("longlat", longlat);
        map.put("iden", String.valueOf(SysConstant.user_type));
        String KeyValues = StringUtil.getKeyValues(map);
        // Lowercase hex MD5 from EncryptUtils over the key-value string of the three map entries,
        // salted with timestamp + REQUESTKEY. The same values are passed to homeCompanyInvite, so
        // both places must change together.
        String sig = EncryptUtils.encryptMD5ToString(KeyValues, timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.homeCompanyInvite(timestamp, sig, Constant.CityId, longlat, String.valueOf(SysConstant
                .user_type));

    }

    //劳工申请加入项目
    public void labourSeekCompanyPresenter(String invateId) {
        // Signs the user's UID with the posting id as companyInviteId; the BaseBean reply is shown
        // as a tip in onSuccess.
        LabourSeekCompanyPresenter presenter = new LabourSeekCompanyPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("companyInviteId", invateId);
        String KeyValues = StringUtil.getKeyValues(map);
        String sig = EncryptUtils.encryptMD5ToString(KeyValues, timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.labourSeekCompany(timestamp, sig, Constant.UID, invateId);

    }


    /**
     * 班组申请加入项目
     *
     * @param invateId 项目招聘id
     */
    public void groupSeekCompanyPresenter(String invateId) {

        // Same signed fields as the labourer request but sent through the team presenter.
        GroupSeekCompanyPresenter presenter = new GroupSeekCompanyPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("companyInviteId", invateId);
        String KeyValues = StringUtil.getKeyValues(map);
        String sig = EncryptUtils.encryptMD5ToString(KeyValues, timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.groupSeekCompany(timestamp, sig, Constant.UID, invateId);

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * All presenters report here; a HomeCompanyInviteBean refreshes the list, while a BaseBean
     * only shows its message.
     */
    @Override
    public void onSuccess(Object object) {
        //1.请求服务端 班组首页 项目招聘数据
        if (object instanceof HomeCompanyInviteBean) {
            HomeCompanyInviteBean result = (HomeCompanyInviteBean) object;

            // Only code "200" replaces the postings; other codes keep the current list.
            if (result.getCode().equals("200")) {


                data = new ArrayList<>();
                if (data.size() != 0) {
                    data.clear();
                }
                data.addAll(result.getData());


                // Builds a new adapter each time, which resets scrolling and sets the animation,
                // empty view and click listener again.
                mAdapter = new MainProjectRecruitAdapter(R.layout.item_main_recruit, data);
                recyclerView.setAdapter(mAdapter);
                //设置加载动画
                mAdapter.openLoadAnimation();
                mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty_main, null));

                mAdapter.setOnItemChildClickListener(this);
                // Keeps the first MainFragment1 in this fragment's manager; if none is found, the
                // value from an earlier load remains.
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment != null && fragment instanceof MainFragment1) {
                        parenFragment = (MainFragment1) fragment;
                        break;
                    }
                }
                // Each successful load replaces the parent's refresh hook with one that reloads
                // the postings.
                parenFragment.setOnRefresh(new OnRefresh() {
                    @Override
                    public void refresh() {
                        ProjectRecruitFragment.this.homeCompanyInvitePresenter();
                    }
                });
            }
        } else if (object instanceof BaseBean) {
            BaseBean result = (BaseBean) object;
            // The server message is shown whether or not the code is "200".
            if (result.getCode().equals("200")) {
                ToolUtil.showTip(result.getMessage());
            } else {
                ToolUtil.showTip(result.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    /**
     * 收到刷新事件后重新请求
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Messages "2" and "1" both reload the postings; any other message is ignored.
        if (event.getMsg().equals("2")) {
            homeCompanyInvitePresenter();
        } else if (event.getMsg().equals("1")) {
            homeCompanyInvitePresenter();
        }
    }


}
