/*
 * Lists the current user's company invites for state "1" and lets a row be deleted. Loading works
 * as in the state-"0" list: initData, load-more and refresh go through
 * accountCompanyInviteListPresenter, which sends the page in nowpage. Deletion goes through
 * CompanyInviteEditPresenter. Both presenters report to this fragment, so onSuccess tells their
 * results apart by type, and onFailed handles failures from either. After a successful edit the
 * fragment goes back to page 1 and reloads, so the list matches the server.
 */
package cn.dordanor.SlingCart.activity.fragment.companyinvite;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.TeamProjectDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountCompanyInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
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

public class CompanyInviteListFragment2 extends BaseRecyclerFragment implements BaseView {
    /**
     * Sent with every list request and also given to the adapter; this list asks for "1".
     */
    private String state = "1";
    private String nowpage = "1";
    /**
     * Shared with the adapter, so it must be changed in place; clearing and refilling it is what
     * removes a deleted row from the screen.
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
    protected void getLoadData(int page) {
        // For example, page 4 becomes nowpage "4" for the next signed request.
        nowpage = String.valueOf(page);
        accountCompanyInviteListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountCompanyInviteListPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    public void accountCompanyInviteListPresenter() {
        AccountCompanyInviteListPresenter presenter = new AccountCompanyInviteListPresenter(this);
        // One timestamp string serves both as the request parameter and as part of the signature
        // salt.
        String systemTimeMillis = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("state", state);
        map.put("page", nowpage);
        // MD5 of the key/value string built from map, salted with the timestamp plus
        // Constant.REQUESTKEY and lowercased. The map values must match the separate arguments.
        presenter.accountCompanyInviteList(systemTimeMillis, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), systemTimeMillis + Constant.REQUESTKEY).toLowerCase(), Constant.UID, state, nowpage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Signs inviteId and editType in the same way as the list request. The only caller here passes
     * editType "1", from the delete button.
     */
    public void companyInviteEditPresenter(String inviteId,String editType) {
        CompanyInviteEditPresenter companyInviteEditPresenter = new CompanyInviteEditPresenter(this);
        String systemTimeMillis = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("inviteId", inviteId);
        map.put("editType", editType);
        // The map keys id, inviteId and editType must carry the same values as the separate
        // arguments that follow.
        companyInviteEditPresenter.CompanyInviteEdit(systemTimeMillis, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), systemTimeMillis + Constant.REQUESTKEY).toLowerCase(),Constant.UID,inviteId,editType);
    }

    @Override
    public void onSuccess(Object o) {
        // The list bean is checked first, so a list reply is always handled here and never by the
        // edit branch below.
        if (o instanceof AccountCompanyInviteListBean) {
            AccountCompanyInviteListBean bean = (AccountCompanyInviteListBean) o;
            if (bean.getCode().equals("200")) {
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
                // A reply with no rows ends paging, and any rows allow another load-more.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (o instanceof BaseBean){
            BaseBean baseBean=(BaseBean)o;
            if (baseBean.getCode().equals("200")){
                // refreshState and the inherited page are reset before getRefreshData, so the
                // reply replaces the list with page 1 instead of appending to it.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                // The server message is shown in both branches; on failure the list is not
                // reloaded.
                ToolUtil.showTip(baseBean.getMessage());
            }else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String ee) {
        ToolUtil.showTip(ee);
        // This runs for failures from both presenters, so a failed delete also calls loadMoreFail.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.item_group:
                Intent intent = new Intent(getActivity(), TeamProjectDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("state", "1");
                startActivity(intent);
                break;

            case R.id.click_delete:
                // Sends editType "1" for the tapped row; the row stays visible until the
                // successful reply triggers the reload.
                companyInviteEditPresenter(data.get(position).id,"1");
                break;
        }
    }
}
