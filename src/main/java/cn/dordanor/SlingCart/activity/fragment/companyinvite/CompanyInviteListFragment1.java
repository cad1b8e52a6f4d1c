/*
 * Lists the current user's company invites for state "0", fetched page by page from the server.
 * initData, load-more and refresh all call accountCompanyInviteListPresenter, which sends a signed
 * request for the page held in nowpage. The presenter reports back through onSuccess or onFailed.
 * onSuccess replaces the data list on refresh and appends to it otherwise; since the adapter was
 * built on this same list, notifyDataSetChanged is enough to show the change. Item taps open a
 * details screen or an edit screen for the row's id.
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
import cn.dordanor.SlingCart.myretrofit.bean.AccountCompanyInviteListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountCompanyInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyInviteListFragment1 extends BaseRecyclerFragment implements BaseView {
    /**
     * Sent with every request and also given to the adapter.
     */
    private String state = "0";
    /**
     * Kept as a string because it goes straight into both the signed map and the request
     * arguments.
     */
    private String nowpage = "1";
    /**
     * The adapter is built over this exact list, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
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
        // For example, a load-more for page 3 sets nowpage to "3" before the request goes out.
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
        // The timestamp is sent as a parameter and also mixed into the signature, so both must
        // come from this one value.
        String systemTimeMillis = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("state", state);
        map.put("page", nowpage);
        // The signature is the MD5 of the key/value string built from map, salted with the
        // timestamp followed by Constant.REQUESTKEY, as lowercase hex. The map must hold the same
        // id, state and page values that are passed as separate arguments.
        presenter.accountCompanyInviteList(systemTimeMillis, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), systemTimeMillis + Constant.REQUESTKEY).toLowerCase(), Constant.UID, state, nowpage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof AccountCompanyInviteListBean) {
            AccountCompanyInviteListBean bean = (AccountCompanyInviteListBean) o;
            // A reply with any code other than "200" leaves the list and the load-more state
            // unchanged.
            if (bean.getCode().equals("200")) {
                // The inherited refreshState decides whether the new page replaces the list or is
                // added to its end.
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
                // An empty page ends paging, and a non-empty one allows another load-more. For
                // example, if page 2 returns 0 rows, loadMoreEnd runs.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String ee) {
        ToolUtil.showTip(ee);
        // Marks the load-more as failed so it can be triggered again.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_group:
                Intent intent = new Intent(getActivity(), TeamProjectDetailsActivity.class);
                // position indexes data directly, which holds because the adapter displays this
                // same list.
                intent.putExtra("id", data.get(position).id);
                // The details screen always receives state "1", whatever this list's state is.
                intent.putExtra("state", "1");
                startActivity(intent);
                break;

            //修改
            case R.id.click_modify:
                Intent intent2 = new Intent(getActivity(), ReleaseActivity.class);
                intent2.putExtra("id", data.get(position).id);
                startActivity(intent2);
                break;
        }
    }
}
