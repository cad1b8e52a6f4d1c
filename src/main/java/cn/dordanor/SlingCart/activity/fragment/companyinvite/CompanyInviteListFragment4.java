/*
 * Loads, page by page, the company invite list for the account in Constant.UID with state "3", and
 * lets each row be deleted, resent or opened in TeamProjectDetailsActivity. List and edit requests
 * both carry a millisecond timestamp and an MD5 signature over their parameters, and are sent
 * through new presenters that answer in onSuccess or onFailed. onSuccess tells the two replies
 * apart by type: list replies fill data, which the adapter shows, and a successful edit reply
 * reloads from page 1.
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

/**
 * 企业邀请列表（state = 3）
 */
public class CompanyInviteListFragment4 extends BaseRecyclerFragment implements BaseView {
    /**
     * Both the request filter and the adapter's rendering mode; fixed at "3" in this fragment.
     */
    private String state = "3";
    /**
     * A string so the same value can go into the signature map and into the request.
     */
    private String nowpage = "1";            //当前请求的页码
    /**
     * The adapter's backing list; it is only changed in place in onSuccess, so adapter positions
     * match its indexes.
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
        // Example: pageNum 2 becomes "2", which is signed and sent by the fetch below.
        nowpage = String.valueOf(pageNum);
        accountCompanyInviteListPresenter();
    }

    @Override
    protected void getRefreshData() {
        // A refresh always asks for page 1; the inherited refreshState decides whether the rows
        // are replaced.
        nowpage = "1";
        accountCompanyInviteListPresenter();
    }


    //账号-企业邀请列表 accountCompanyInviteListPresenter
    public void accountCompanyInviteListPresenter() {
        // Built per call with this fragment as its view, so results return to onSuccess or
        // onFailed.
        AccountCompanyInviteListPresenter accountCompanyInviteListPresenter = new AccountCompanyInviteListPresenter(this);
        // Goes into the request and into the signature's salt, so the sign changes on every call.
        String ts = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapSign = new HashMap<>();
        mapSign.put("id", Constant.UID);
        mapSign.put("state", state);
        mapSign.put("page", nowpage);
        // id, state and page are signed here and sent below with the same values; the two sets
        // must be kept in step.
        String signInServer = StringUtil.getKeyValues(mapSign);
        // MD5 of the parameter string salted with timestamp plus request key, in lowercase hex.
        String sign = EncryptUtils.encryptMD5ToString(signInServer, ts + Constant.REQUESTKEY).toLowerCase();
        accountCompanyInviteListPresenter.accountCompanyInviteList(ts, sign, Constant.UID, state, nowpage);
    }

    //企业邀请编辑／删除 companyInviteEditPresenter
    // editType 编辑类型(1删除,2重新发送)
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
                // data.get(position) works because the adapter displays this same list.
                companyInviteEditPresenter(data.get(position).id, "1");
                break;
            case R.id.click_resend:       //重新发送
                // Resend uses the same edit call with type "2"; on success the list reloads just
                // as after a delete.
                companyInviteEditPresenter(data.get(position).id, "2");
                break;
            case R.id.item_group:       //团队项目的详情
                Intent intent = new Intent(getActivity(), TeamProjectDetailsActivity.class);
                intent.putExtra("id", data.get(position).id);
                // state "1" is sent to the details screen regardless of this fragment's state.
                intent.putExtra("state", "1");
                startActivity(intent);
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
        // Checked before BaseBean, so edit handling only gets replies that are not list beans.
        if (result instanceof AccountCompanyInviteListBean) {
            AccountCompanyInviteListBean bean = (AccountCompanyInviteListBean) result;
            if (bean.getCode().equals("200")) {
                // Refresh clears the old rows first; load-more appends, e.g. 10 shown plus 8 new
                // gives 18.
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
                // An empty page marks the end of the list in the adapter; otherwise only the
                // current load is closed.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (result instanceof BaseBean) {
            BaseBean bean = (BaseBean) result;
            if (bean.getCode().equals("200")) {
                // refreshState must be set before getRefreshData so the reply replaces rows rather
                // than appending; the inherited page counter is put back to 1 as well.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(bean.getMessage());
            } else {
                // On a failed edit only the server message is shown.
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        // Failures from both request kinds land here and mark the adapter's load-more as failed.
        mAdapter.loadMoreFail();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }
}
