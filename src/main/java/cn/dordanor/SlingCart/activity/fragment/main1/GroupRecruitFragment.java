/*
 * Lists group recruitment posts for the current city and lets a logged-in, verified user apply to
 * join one. homeGroupInvitePresenter sends a signed request whose HomeGroupInviteBean reply comes
 * back through onSuccess, which rebuilds the list and the adapter. An EventBus MessageEvent with
 * message "1" runs the same reload. Applying goes through a dialog to labourSeekGroupPresenter,
 * whose BaseBean reply also lands in onSuccess and is shown as a tip. The data field links
 * onSuccess, which fills it, to the click handler, which reads ids from it by position.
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
import cn.dordanor.SlingCart.activity.GroupInviteDetailsActivity;
import cn.dordanor.SlingCart.activity.LoginActivity;
import cn.dordanor.SlingCart.activity.adapter.MainGroupRecruitAdapter;
import cn.dordanor.SlingCart.activity.fragment.MainFragment1;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupInviteBean;
import cn.dordanor.SlingCart.myretrofit.present.HomeGroupInvitePresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekGroupPresenter;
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

public class GroupRecruitFragment extends BaseMain1Fragment implements BaseView<Object> {
    private MainFragment1 parenFragment;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Replaces the base onCreateView without calling super, so the inflate and RecyclerView
        // setup are repeated here through a private initRecycView, since the base's copy is
        // private.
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
    public void initData() {
        homeGroupInvitePresenter();
    }

    private void initRecycView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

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
        // This runs on the main thread whatever thread posted the event; only the message "1"
        // reloads this list, and other values are ignored here.
        if (event.getMsg().equals("1")) {
            homeGroupInvitePresenter();
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Clicks can only come from an adapter set in onSuccess, which filled data first, so
        // position indexes the same list the adapter shows.
        switch (view.getId()) {
            case R.id.ll_project_recruit:
                Intent intent=new Intent(getActivity(), GroupInviteDetailsActivity.class);
                intent.putExtra("id",data.get(position).id);
                intent.putExtra("state","2");
                startActivity(intent);
                break;

            case R.id.click_tel:
                // An empty Constant.UID, or a UidenCheck other than "1", opens LoginActivity
                // instead of the dialog.
                if (!Constant.UID.equals("")) {
                    if (Constant.UidenCheck.equals("1")) {
                        final ContactTelDialog contactTelDialog = new ContactTelDialog(getActivity(), R.style.CustomDialog);
                        contactTelDialog.setContent("您是否申请加入此班组？");
                        contactTelDialog.setVisiable(true);
                        contactTelDialog.setTitle("申请加入班组");
                        contactTelDialog.setConfirm("取消");
                        contactTelDialog.setCancel("确认");
                        // The join request is sent from the cancel listener, whose button carries
                        // the text given to setCancel; the confirm listener is empty. Because
                        // position is final, the listener still uses the clicked row's id when
                        // pressed later.
                        contactTelDialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                            @Override
                            public void onCancel(View contentView) {
                                labourSeekGroupPresenter(data.get(position).id);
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

    private List<HomeGroupInviteBean.Data> data;

    /**
     * The request is signed: the areaId and longlat values also passed as parameters go into a
     * map, StringUtil.getKeyValues turns it into a string, and that string is MD5-hashed with the
     * timestamp followed by Constant.REQUESTKEY as salt, then lowercased. The same timestamp
     * string is sent as the time parameter.
     */
    public void homeGroupInvitePresenter() {
        HomeGroupInvitePresenter presenter = new HomeGroupInvitePresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap<>();
        // For example, longitude 116.4 and latitude 39.9 give "116.4,39.9".
        String llStr =Constant.longitude + "," + Constant.latitude;
        map.put("areaId", Constant.CityId);
        map.put("longlat", llStr);
        presenter.homeGroupInvite(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(), Constant.CityId, llStr);
    }
    /**
     * Uses the same signing scheme as homeGroupInvitePresenter, over the user id and the chosen
     * post's id.
     */
    public void labourSeekGroupPresenter(String id) {
        LabourSeekGroupPresenter presenter = new LabourSeekGroupPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("groupInviteId", id);
        presenter.labourSeekGroup(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID,id);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        // onSuccess serves both presenters, so the runtime type of the reply picks the branch.
        if (data instanceof HomeGroupInviteBean) {
            HomeGroupInviteBean beans = (HomeGroupInviteBean) data;
            // A code other than "200" leaves the current list and adapter in place.
            if (beans.getCode().equals("200")) {
                this.data = new ArrayList<>();
                if (this.data.size() != 0) {
                    this.data.clear();
                }
                List<HomeGroupInviteBean.Data> datas = beans.getData();
                this.data.addAll(datas);
                // Each successful load builds a new adapter that replaces the old one, and the
                // empty view shows when the server returns no rows. The child-click listener is
                // set on every new adapter; without it, taps on the refreshed rows would not reach
                // onItemChildClick.
                mAdapter = new MainGroupRecruitAdapter(R.layout.item_main_recruit, this.data);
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
            // The server's message is shown whether or not the code is "200".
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
