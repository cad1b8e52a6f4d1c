/*
 * Shows a list of nearby labourers on a home tab and lets a signed-in, verified team or project
 * account open a labourer's details or start an invitation. onCreateView inflates the list layout,
 * sets up the RecyclerView, fires the first search and registers on EventBus. onSuccess then
 * builds a fresh adapter over the returned rows and points the parent MainFragment1's refresh
 * callback back at the same search. Every request turns its parameters into a key-value string and
 * signs it with a lowercase MD5 salted with the timestamp plus Constant.REQUESTKEY. Refresh events
 * "2" or "3" repeat the search, and BaseBean replies are shown as a tip.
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
import cn.dordanor.SlingCart.activity.CompanyInviteLabourActivity;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.UsableGroupInviteListActivity;
import cn.dordanor.SlingCart.activity.adapter.MainPeopleSearchAdapter;
import cn.dordanor.SlingCart.activity.fragment.MainFragment1;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.HomeLabourSeekBean;
import cn.dordanor.SlingCart.myretrofit.present.HomeLabourSeekPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekCompanyPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekGroupPresenter;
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
 * 劳工搜索
 */
public class PeopleSerchFragment extends BaseMain1Fragment implements BaseView
        <Object>, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Number dialled by onRequestPermissionsResult once the call-phone permission is granted; it
     * starts empty.
     */
    private String phonenumber = "";

    /**
     * Request code matched in onRequestPermissionsResult, so the permission request must use this
     * same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    /**
     * Rows from the last successful search, replaced as a whole on each success; click positions
     * from the adapter index straight into it because the adapter is built over this same list.
     */
    private List<HomeLabourSeekBean.Data> data;

    /**
     * Parent home fragment found by scanning the fragment manager after each successful load; its
     * refresh hook is set to rerun the labourer search.
     */
    private MainFragment1 parenFragment;
    private String iden = "";
    private String groupInviteId = "";   //班组职位id
    private String companyInviteId = ""; //工程项目职位id

    /**
     * Called from onCreateView; each call sends a new search whose result arrives in onSuccess.
     */
    @Override
    public void initData() {
        //1.请求服务端 班组人员劳工搜索
        homeLabourSeekPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means the root's layout params are not taken from the container.
        view = View.inflate(getActivity(), R.layout.layout_recycler, null);
        initRecycView();
        // Runs after initRecycView because onSuccess sets the adapter on recyclerView, which must
        // already exist when the reply comes back.
        initData();

        // EventBus throws if the same subscriber registers twice, so the guard keeps a second
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription alive while
        // the view is rebuilt, which is why onCreateView checks before registering.
        EventBus.getDefault().unregister(this);
    }

    /**
     * item里的子控件点击事件
     *
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

        // The clicked child view's id picks the action; position is the row index into data.
        switch (view.getId()) {
            case R.id.ll_labor:
                // 调整到详情
                Intent intent = new Intent(getActivity(), LaborDetailsActivity.class);
                // The details screen gets the row's id, its phone number and state "2".
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("phonenumber", data.get(position).userPhone);
                intent.putExtra("state", "2");
                startActivity(intent);
                break;

            case R.id.click_tel://邀请劳务加入
                //判断是否登录和认证
                if (!Constant.UID.equals("") && Constant.UidenCheck.equals("1")) {
                    // UIden "2" leads to the team invitation flow and "3" to the project flow; any
                    // other value does nothing on this click.
                    if (Constant.UIden.equals("2")) {
                        final ContactTelDialog dialog = new ContactTelDialog(getActivity(),
                                R.style.CustomDialog);
                        dialog.setContent("您是否邀请劳务加入您的班组？");
                        dialog.setVisiable(true);
                        dialog.setTitle("邀请此劳务加入");
                        // The button wired to OnConfirmListener carries the cancel text and the
                        // one wired to OnCancelListener the confirm text, so the invitation starts
                        // in onCancel while onConfirm is left empty.
                        dialog.setConfirm("取消");
                        dialog.setCancel("确认");
                        dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                // Opens the team invitation list with iden "1" and the clicked
                                // labourer's id; position is final so the listener can read it
                                // later.
                                Intent intent = new Intent(getActivity(), UsableGroupInviteListActivity.class);
                                intent.putExtra("iden", "1");
                                intent.putExtra("id",data.get(position).id);
                                startActivity(intent);
                            }
                        });
                        dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                            }
                        });
                        dialog.show();
                    } else if (Constant.UIden.equals("3")) {

                        final ContactTelDialog dialog = new ContactTelDialog(getActivity(),
                                R.style.CustomDialog);
                        dialog.setContent("您是否邀请劳务加入您的项目？");
                        dialog.setVisiable(true);
                        dialog.setTitle("邀请此劳务加入");
                        dialog.setConfirm("取消");
                        dialog.setCancel("确认");
                        dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View view) {
                                // Same step for the project flow: opens
                                // CompanyInviteLabourActivity with iden "1" and the labourer's id.
                                Intent intent = new Intent(getActivity(), CompanyInviteLabourActivity.class);
                                intent.putExtra("iden", "1");
                                intent.putExtra("id", data.get(position).id);
                                startActivity(intent);
                            }
                        });
                        dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View view) {
                            }
                        });
                        dialog.show();

                    }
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
        // Only request code 1 is handled. An empty grantResults, as when the request is dismissed,
        // falls through to the failure toast.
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

    /**
     * Gives the RecyclerView a vertical linear layout before any adapter is attached.
     */
    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
    }

    //请求服务端 班组人员劳工搜索
    public void homeLabourSeekPresenter() {
        // Each call makes a new presenter bound to this fragment as its BaseView, so the reply
        // comes back through onSuccess or onFailed.
        HomeLabourSeekPresenter presenter = new HomeLabourSeekPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Coordinates are sent as "longitude,latitude"; for example 116.4 and 39.9 become
        // "116.4,39.9".
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map map = new HashMap<>();
        map.put("areaId", Constant.CityId);
        map.put("longlat", longlat);
        // The user type goes as a decimal string, so type 1 becomes "1".
        map.put("iden", String.valueOf(SysConstant.user_type));
        String KeyValues = StringUtil.getKeyValues(map);
        // Signs the three map entries: the lowercase hex MD5 from EncryptUtils over the key-value
        // string, salted with timestamp + REQUESTKEY. The same three values are then sent
        // unsigned, so any change to one must be made in both the map and the call.
        String sig = EncryptUtils.encryptMD5ToString(KeyValues, timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.homeLabourSeek(timestamp, sig, Constant.CityId, longlat, String.valueOf(SysConstant
                .user_type));

    }

    //劳工搜索 点击 邀请班组
    public void labourSeekGroupPresenter(String invateId) {
        // Signs and sends the user's UID with the chosen team posting id; the reply arrives in
        // onSuccess as a BaseBean.
        LabourSeekGroupPresenter presenter = new LabourSeekGroupPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("groupInviteId", invateId);
        String KeyValues = StringUtil.getKeyValues(map);
        String sig = EncryptUtils.encryptMD5ToString(KeyValues, timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.labourSeekGroup(timestamp, sig, Constant.UID, invateId);

    }


    //劳工搜索 点击 邀请工程项目
    public void labourSeekCompanyPresenter(String invateId) {
        // Same signing for a project posting, keyed as companyInviteId.
        LabourSeekCompanyPresenter presenter = new LabourSeekCompanyPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String longlat = Constant.longitude + "," + Constant.latitude;
        Map map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("companyInviteId", invateId);
        String KeyValues = StringUtil.getKeyValues(map);
        String sig = EncryptUtils.encryptMD5ToString(KeyValues, timestamp + Constant.REQUESTKEY).toLowerCase();
        presenter.labourSeekCompany(timestamp, sig, Constant.UID, invateId);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * One callback serves every presenter here, so the reply's runtime type decides whether it
     * refreshes the list or shows a message.
     */
    @Override
    public void onSuccess(Object object) {

        //1.请求服务端 班组人员劳工搜索
        if (object instanceof HomeLabourSeekBean) {
            HomeLabourSeekBean result = (HomeLabourSeekBean) object;

            // Only code "200" replaces the list; any other code leaves the current rows and
            // adapter as they are.
            if (result.getCode().equals("200")) {

                data = new ArrayList<>();
                if (data.size() != 0) {
                    data.clear();
                }

                data.addAll(result.getData());

                // A new adapter on every success resets the scroll position, and the animation,
                // empty view and click listener are set again on it.
                mAdapter = new MainPeopleSearchAdapter(R.layout.item_main_people_serch, data);
                recyclerView.setAdapter(mAdapter);
                //设置加载动画
                mAdapter.openLoadAnimation();
                // The empty view appears when the result has no rows.
                mAdapter.setEmptyView(View.inflate(getActivity(), R.layout.item_empty_main, null));
                mAdapter.setOnItemChildClickListener(this);

                // Takes the first MainFragment1 in this fragment's manager and replaces its
                // refresh hook. If none is present, parenFragment keeps its earlier value and no
                // hook is set.
                List<Fragment> fragments = getFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment instanceof MainFragment1) {
                        parenFragment = (MainFragment1) fragment;
                        parenFragment.setOnRefresh(new OnRefresh() {
                            @Override
                            public void refresh() {
                                PeopleSerchFragment.this.homeLabourSeekPresenter();
                            }
                        });
                        break;
                    }
                }
            }
        } else if (object instanceof BaseBean) {
            // Replies from the invitation requests; the server message is shown whatever the code
            // is.
            BaseBean result = (BaseBean) object;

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
        // Messages "2" and "3" both rerun the search; any other message is ignored.
        if (event.getMsg().equals("2")) {
            homeLabourSeekPresenter();
        } else if (event.getMsg().equals("3")) {

            homeLabourSeekPresenter();
        }
    }


}
