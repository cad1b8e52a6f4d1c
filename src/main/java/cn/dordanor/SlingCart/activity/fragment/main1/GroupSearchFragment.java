/*
 * Lists teams looking for work in the current city and lets a logged-in, verified user invite one
 * to a project. homeGroupSeekPresenter sends a signed request whose HomeGroupSeekBean reply
 * reaches onSuccess, which rebuilds the data list and the adapter. EventBus message "3" runs the
 * same reload. Inviting does not call the server from here; the dialog hands the chosen team's id
 * to CompanyInviteLabourActivity. The data field links onSuccess, which fills it, to the click
 * handler, which reads ids from it by position.
 */
package cn.dordanor.SlingCart.activity.fragment.main1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.CompanyInviteLabourActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.MainGroupSearchAdapter;
import cn.dordanor.SlingCart.activity.fragment.MainFragment1;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupSeekBean;
import cn.dordanor.SlingCart.myretrofit.present.HomeGroupSeekPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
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
 * 班组找活
 */

public class GroupSearchFragment extends BaseMain1Fragment implements BaseView<Object> {

    private MainFragment1 parenFragment;
    private String inviteId ="";//邀请Id
    private String groupSeekId ="";//班组找活id
    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Called once each time onCreateView makes the view, so every new view starts a fresh
        // load.
        homeGroupSeekPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the base onCreateView without calling super; the setup is repeated through a
        // private initRecycView, since the base's copy is private.
        view = View.inflate(getActivity(), R.layout.layout_recycler, null);
        initRecycView();
        initData();

        // Paired with the unregister in onDestroy. EventBus throws if the same instance is
        // registered twice, so a view made again for the same fragment does not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受到分发到事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // This runs on the main thread; only the message "3" reloads this list, and other values
        // are ignored here.
        if (event.getMsg().equals("3")) {
            homeGroupSeekPresenter();
        }
    }

    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // position indexes data, which onSuccess filled before setting the adapter and this
        // listener, so a click always finds a loaded row. Tapping a team opens its details with
        // its id and state "2".
        switch (view.getId()) {
            case R.id.ll_team:
                Intent intent = new Intent(getActivity(), TeamDetailsActivity.class);
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("state","2");
                startActivity(intent);
                break;
            case R.id.click_tel:
                // An empty Constant.UID, or a UidenCheck other than "1", opens LoginActivity
                // instead of the invite dialog.
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {

                        final ContactTelDialog contactTelDialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);
                        contactTelDialog.setContent("您是否邀请班组加入您的项目？");
                        contactTelDialog.setVisiable(true);
                        contactTelDialog.setTitle("邀请此班组加入");
                        contactTelDialog.setConfirm("取消");
                        contactTelDialog.setCancel("确认");
                        // The invite goes ahead from the cancel listener, whose button carries the
                        // text given to setCancel; it opens CompanyInviteLabourActivity with iden
                        // "2" and the team's id. The confirm listener is empty, and the final
                        // position keeps the clicked row for this later callback.
                        contactTelDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View contentView) {

                                Intent intent=new Intent(getActivity(), CompanyInviteLabourActivity.class);
                                intent.putExtra("iden","2");
                                intent.putExtra("id",data.get(position).id);
                                startActivity(intent);
                            }
                        });
                        contactTelDialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(View confirmView) {
                            }
                        });
                        contactTelDialog.show();
                    } else {
                        OpenUtil.openActivity(getActivity(), LoginActivity.class);
                    }
                } else {
                    OpenUtil.openActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }
    private List<HomeGroupSeekBean.Data> data;

    /**
     * The request is signed: areaId and longlat go into a map, StringUtil.getKeyValues turns it
     * into a string, and that string is MD5-hashed with the timestamp plus Constant.REQUESTKEY as
     * salt, then lowercased. The same timestamp is also sent as the time parameter.
     */
    public void homeGroupSeekPresenter() {
        HomeGroupSeekPresenter presenter = new HomeGroupSeekPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap<>();
        // For example, longitude 121.5 and latitude 31.2 give "121.5,31.2", and the same string is
        // both signed and sent.
        String llStr =Constant.longitude + "," + Constant.latitude;
        map.put("areaId", Constant.CityId);
        map.put("longlat", llStr);
        presenter.homeGroupSeek(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(), Constant.CityId, llStr);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        // The runtime type of the reply decides which branch handles it.
        if (data instanceof HomeGroupSeekBean) {
            HomeGroupSeekBean beans = (HomeGroupSeekBean) data;
            // A code other than "200" keeps the current list and adapter.
            if (beans.getCode().equals("200")) {
                this.data = new ArrayList<>();
                if (this.data.size() != 0) {
                    this.data.clear();
                }
                List<HomeGroupSeekBean.Data> datas = beans.getData();
                this.data.addAll(datas);
                // Every successful load replaces the adapter with a new one over the new list, and
                // the empty view shows when no teams come back. The click listener has to be set
                // again on each new adapter so row taps reach onItemChildClick.
                mAdapter = new MainGroupSearchAdapter(R.layout.item_main_group_search1, this.data);
                recyclerView.setAdapter(mAdapter);
                mAdapter.openLoadAnimation();
                View emptyView = View.inflate(getActivity(), R.layout.item_empty_main, null);
                mAdapter.setEmptyView(emptyView);
                mAdapter.setOnItemChildClickListener(this);
                //Fragment MainFragment中获得当前FragmentManager管理的所有fragment(Fragment),
                for (Fragment f : getFragmentManager().getFragments()) {
                    if (null != f && f instanceof MainFragment1) {
                        parenFragment = (MainFragment1) f;

                        break;
                    }
                }

            }

        } else if (data instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) data;
            // The message from the server is shown whatever the code.
            if (baseBean.getCode().equals("200")) {
                ToolUtil.showTip(baseBean.getMessage());
            }else{
                ToolUtil.showTip(baseBean.getMessage());
            }

        }


    }

    @Override
    public void onFailed(String msg) {

    }
}
