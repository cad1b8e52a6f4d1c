/*
 * Loads, page by page, the company invite list for the account in Constant.UID with state "2", and
 * lets each row be deleted, edited in ReleaseActivity or opened in TeamProjectDetailsActivity.
 * Each server call takes a millisecond timestamp, builds an MD5 signature over its parameters and
 * passes both to a new presenter, which reports back through onSuccess or onFailed. The inherited
 * refreshState decides whether a list reply replaces or extends data, the list the adapter shows.
 * A successful edit reply, or an EventBus message with the matching text, reloads from page 1.
 */
package cn.dordanor.SlingCart.activity.fragment.companyinvite;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.ReleaseActivity;
import cn.dordanor.SlingCart.activity.TeamProjectDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountCompanyInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.AccountCompanyInviteListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountCompanyInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteEditPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业邀请列表（state = 2）
 */
public class CompanyInviteListFragment3 extends BaseRecyclerFragment implements BaseView {
    /**
     * Sent as the list filter and also passed to the adapter, so rows are fetched and drawn for
     * this one state value.
     */
    private String state = "2";
    /**
     * Kept as a string because the same value goes into the signed map and into the request;
     * getLoadData and getRefreshData set it before each fetch.
     */
    private String nowpage = "1";            //当前请求的页码
    /**
     * Handed to the adapter in getOrderAdapter; onSuccess changes it in place and then notifies
     * the adapter, so the field is never reassigned and click positions index straight into it.
     */
    private List<AccountCompanyInviteListBean.Data> data = new ArrayList<>();

    @Override
    protected void initData() {
        accountCompanyInviteListPresenter();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountCompanyInviteListAdapter(R.layout.item_accountcompanyinvitelist, data, state);
    }

    @Override
    protected void getLoadData(int pageNum) {
        // Example: a load-more for page 3 stores "3", which is then both signed and sent.
        nowpage = String.valueOf(pageNum);
        accountCompanyInviteListPresenter();
    }

    @Override
    protected void getRefreshData() {
        // Always restarts at page 1; whether the reply replaces the rows depends on the inherited
        // refreshState, not on this value.
        nowpage = "1";
        accountCompanyInviteListPresenter();
    }


    //账号-企业邀请列表 accountCompanyInviteListPresenter
    public void accountCompanyInviteListPresenter() {
        // A new presenter is made per call with this fragment as its view, so the reply arrives in
        // onSuccess or onFailed.
        AccountCompanyInviteListPresenter accountCompanyInviteListPresenter = new AccountCompanyInviteListPresenter(this);
        // Sent with the request and also used in the salt, so the signature differs from call to
        // call.
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("id", Constant.UID);
        mapSign.put("state", state);
        mapSign.put("page", nowpage);
        // The signed keys id, state and page carry the same values that are passed to
        // accountCompanyInviteList below; if one changes without the other, the signature no
        // longer matches what is sent.
        String signInServer = StringUtil.getKeyValues(mapSign);
        // MD5 of the parameter string salted with the timestamp followed by the request key,
        // converted to lowercase hex.
        String sign = EncryptUtils.encryptMD5ToString(signInServer, ts + Constant.REQUESTKEY).toLowerCase();
        accountCompanyInviteListPresenter.accountCompanyInviteList(ts, sign, Constant.UID, state, nowpage);
    }

    //企业邀请编辑／删除 companyInviteEditPresenter
    public void companyInviteEditPresenter(String inviteId, String editType) {
        CompanyInviteEditPresenter companyInviteEditPresenter = new CompanyInviteEditPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("id", Constant.UID);
        mapSign.put("inviteId", inviteId);
        mapSign.put("editType", editType);
        String signInServer = StringUtil.getKeyValues(mapSign);
        String sign = EncryptUtils.encryptMD5ToString(signInServer, ts + Constant.REQUESTKEY).toLowerCase();
        companyInviteEditPresenter.CompanyInviteEdit(ts, sign, Constant.UID, inviteId, editType);
    }

    //点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_delete:       //删除
                // editType "1" asks for deletion; the reply comes back as a BaseBean and triggers
                // a reload.
                companyInviteEditPresenter(data.get(position).id, "1");
                break;
            case R.id.click_modify:       //修改
                Intent intent = new Intent(getActivity(), ReleaseActivity.class);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
            case R.id.item_group:       //团队项目的详情
                Intent intent2 = new Intent(getActivity(), TeamProjectDetailsActivity.class);
                intent2.putExtra("id", data.get(position).id);
                // The details screen gets state "1" here whatever this fragment's own state is.
                intent2.putExtra("state", "1");
                startActivity(intent2);
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        // The list type is tested first, so the BaseBean branch only sees replies that are not
        // list beans, such as edit results.
        if (result instanceof AccountCompanyInviteListBean) {
            AccountCompanyInviteListBean bean = (AccountCompanyInviteListBean) result;
            if (bean.getCode().equals("200")) {
                // On refresh the old rows are dropped before the new page is added; otherwise the
                // page is appended, e.g. 10 rows plus a 10-row second page gives 20.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() != 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // A non-empty page only finishes the current load; an empty page tells the adapter
                // the list has ended.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (result instanceof BaseBean) {
            BaseBean bean = (BaseBean) result;
            if (bean.getCode().equals("200")) {
                // refreshState is set before refetching so the reply replaces the rows instead of
                // appending; the inherited page counter is reset to match page 1.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(bean.getMessage());
            } else {
                // A failed edit only shows the server message and leaves the list as it is.
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        // List and edit requests both report errors here, so either failure marks the adapter's
        // load-more as failed.
        mAdapter.loadMoreFail();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    //刷新数据
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any other message text is ignored; a match reloads page 1 the same way a successful edit
        // does.
        if (messageEvent.getMsg().equals("xiangmu")) {
            refreshState = Constant.RefreshState.STATE_REFRESH;
            page = 1;
            getRefreshData();
        }
    }
}
