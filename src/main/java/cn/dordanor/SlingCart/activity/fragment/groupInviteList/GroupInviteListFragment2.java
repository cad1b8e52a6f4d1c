/*
 * Loads, page by page, the group invite list for the account in Constant.UID with state "1", lets
 * a row be deleted and opens it in GroupInviteDetailsActivity. Both the list fetch and the delete
 * sign their parameters with a timestamp-salted MD5 and go through new presenters that answer in
 * onSuccess or onFailed. onSuccess fills data from list replies according to the inherited
 * refreshState, and on a successful edit reply reloads from page 1.
 */
package cn.dordanor.SlingCart.activity.fragment.groupInviteList;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.GroupInviteDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountGroupInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupInviteEditPresenter;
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

/**
 * 团队邀请列表（state = 1）
 */
public class GroupInviteListFragment2 extends BaseRecyclerFragment implements BaseView {
    /**
     * The request filter and the adapter's rendering mode, fixed at "1" in this fragment.
     */
    private String state = "1";
    private String nowpage = "1";            //当前请求的页码
    /**
     * The adapter's backing list; only changed in place in onSuccess, so its indexes match adapter
     * positions.
     */
    private List<AccountGroupInviteListBean.Data> data = new ArrayList<>();

    @Override
    protected void initData() {
        accountGroupInviteListPresenter();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountGroupInviteListAdapter(R.layout.item_accountcompanyinvitelist, data, state);
    }

    @Override
    protected void getLoadData(int pageNum) {
        // Example: pageNum 2 becomes "2", used in the signature and in the request.
        nowpage = String.valueOf(pageNum);
        accountGroupInviteListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountGroupInviteListPresenter();
    }


    //账号-团队邀请列表 accountGroupInviteListPresenter
    public void accountGroupInviteListPresenter() {
        // Made per call with this fragment as its view, so the reply reaches onSuccess or
        // onFailed.
        AccountGroupInviteListPresenter accountGroupInviteListPresenter = new AccountGroupInviteListPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("id", Constant.UID);
        mapSign.put("state", state);
        mapSign.put("page", nowpage);
        String signInServer = StringUtil.getKeyValues(mapSign);
        // MD5 of the parameter string salted with the timestamp and the request key, in lowercase
        // hex; id, state and page are signed and sent with the same values.
        String sign = EncryptUtils.encryptMD5ToString(signInServer, ts + Constant.REQUESTKEY).toLowerCase();
        accountGroupInviteListPresenter.accountGroupInviteList(ts, sign, Constant.UID, state, nowpage);
    }

    //团队邀请编辑／删除 GroupInviteEditPresenter
    public void groupInviteEditPresenter(String inviteId, String editType) {
        // A separate presenter for edits; its reply arrives as a BaseBean, which onSuccess treats
        // as an edit result.
        GroupInviteEditPresenter groupInviteEditPresenter = new GroupInviteEditPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("id", Constant.UID);
        mapSign.put("inviteId", inviteId);
        mapSign.put("editType", editType);
        String signInServer = StringUtil.getKeyValues(mapSign);
        String sign = EncryptUtils.encryptMD5ToString(signInServer, ts + Constant.REQUESTKEY).toLowerCase();
        // inviteId and editType are signed above with the same values sent here.
        groupInviteEditPresenter.GroupInviteEdit(ts, sign, Constant.UID, inviteId, editType);
    }

    //点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_delete:       //删除
                // Deletion uses editType "1" on the row's id.
                groupInviteEditPresenter(data.get(position).id, "1");
                break;
            case R.id.item_group:       //邀请详情
                Intent intent2 = new Intent(getActivity(), GroupInviteDetailsActivity.class);
                intent2.putExtra("id", data.get(position).id);
                // state "1" is fixed for the details screen here.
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
        // List replies are tested before BaseBean, so the edit branch only sees replies that are
        // not list beans.
        if (result instanceof AccountGroupInviteListBean) {
            AccountGroupInviteListBean bean = (AccountGroupInviteListBean) result;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() != 0) {
                        data.clear();
                    }
                    // Refresh clears old rows first; load-more appends, e.g. 10 plus 5 gives 15.
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page marks the end of the list in the adapter; otherwise only this load
                // is closed.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (result instanceof BaseBean) {
            BaseBean bean = (BaseBean) result;
            if (bean.getCode().equals("200")) {
                // Setting refreshState before refetching makes the reply replace rows rather than
                // append; the inherited page counter is reset to 1 too.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(bean.getMessage());
            } else {
                // A failed edit only shows the server message; the list stays as is.
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        // List and delete failures both arrive here and mark the adapter's load-more as failed.
        mAdapter.loadMoreFail();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
