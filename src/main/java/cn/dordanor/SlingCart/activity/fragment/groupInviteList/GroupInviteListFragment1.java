/*
 * Loads, page by page, the group invite list for the account in Constant.UID with state "0", and
 * opens a row either for editing in RecruitmentActivity or in GroupInviteDetailsActivity. Each
 * fetch signs its id, state and page with a timestamp-salted MD5 and hands them to a new
 * presenter, which reports back through onSuccess or onFailed. The inherited refreshState decides
 * whether a reply replaces or extends data, the list the adapter shows.
 */
package cn.dordanor.SlingCart.activity.fragment.groupInviteList;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.GroupInviteDetailsActivity;
import cn.dordanor.SlingCart.activity.RecruitmentActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountGroupInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队邀请列表（state = 0）
 */
public class GroupInviteListFragment1 extends BaseRecyclerFragment implements BaseView {
    /**
     * Used both as the request filter and by the adapter for rendering; fixed at "0" here.
     */
    private String state = "0";
    private String nowpage = "1";            //当前请求的页码
    /**
     * Given to the adapter and only changed in place, so click positions index straight into it.
     */
    private List<AccountGroupInviteListBean.Data> data = new ArrayList<>();

    @Override
    protected void initData() {
        accountGroupInviteListPresenter();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        // The group adapter uses the same item layout as the company invite lists.
        return new AccountGroupInviteListAdapter(R.layout.item_accountcompanyinvitelist, data, state);
    }

    @Override
    protected void getLoadData(int pageNum) {
        // Example: pageNum 4 becomes "4" and is both signed and sent.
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
        // A fresh presenter per call; with this fragment as its view, replies come back to
        // onSuccess or onFailed.
        AccountGroupInviteListPresenter accountGroupInviteListPresenter = new AccountGroupInviteListPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("id", Constant.UID);
        mapSign.put("state", state);
        mapSign.put("page", nowpage);
        String signInServer = StringUtil.getKeyValues(mapSign);
        // MD5 of the parameter string salted with the timestamp and the request key, in lowercase
        // hex; the timestamp is sent too.
        String sign = EncryptUtils.encryptMD5ToString(signInServer, ts + Constant.REQUESTKEY).toLowerCase();
        accountGroupInviteListPresenter.accountGroupInviteList(ts, sign, Constant.UID, state, nowpage);
    }

    //点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_modify:       //修改
                Intent intent = new Intent(getActivity(), RecruitmentActivity.class);
                // Passes type "0" along with the invite id to RecruitmentActivity.
                intent.putExtra("type", "0");
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
            case R.id.item_group:       //邀请详情
                Intent intent2 = new Intent(getActivity(), GroupInviteDetailsActivity.class);
                intent2.putExtra("id", data.get(position).id);
                // The details screen always receives state "1" from this list.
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
        // Only list replies are handled; this fragment makes no other request.
        if (result instanceof AccountGroupInviteListBean) {
            AccountGroupInviteListBean bean = (AccountGroupInviteListBean) result;
            if (bean.getCode().equals("200")) {
                // On refresh the old rows are cleared first; otherwise the page is appended, e.g.
                // 10 plus 10 gives 20.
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
                // A non-empty page closes the current load; an empty page marks the end of the
                // list in the adapter.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        // Marks the adapter's load-more as failed after showing the message.
        mAdapter.loadMoreFail();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
