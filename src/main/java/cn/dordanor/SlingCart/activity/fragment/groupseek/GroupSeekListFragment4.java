/*
 * Lists the current member's group-seek posts with status "3" in a paged list, with buttons to
 * resend, open or delete each post. Every load is signed and sent by
 * accountGroupSeekListPresenter, using the page held in nowpage. onSuccess then fills the row list
 * that the adapter shares. Resend and delete both go through groupSeekEditPresenter and differ
 * only in editType. A successful edit reply reloads the list from page 1.
 */
package cn.dordanor.SlingCart.activity.fragment.groupseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekEditPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupSeekListFragment4 extends BaseRecyclerFragment implements BaseView {

    /**
     * Fixed status filter "3", used in the request and passed to the adapter.
     */
    private String state = "3";
    /**
     * Current page as a string: "1" on first load and on refresh, otherwise the index from
     * getLoadData.
     */
    private String nowpage = "1";
    /**
     * Shared with the adapter created in getOrderAdapter, so it is only ever changed with clear
     * and addAll.
     */
    private List<AccountLabourSeekListBean.Data> data = new ArrayList<>();
    private List rows;

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    protected void initData() {
        accountGroupSeekListPresenter();
    }


    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountLabourSeekListAdapter(R.layout.item_accountlabourseeklist, data, state);
    }

    /**
     * Asks for the page the recycler base requests, e.g. index 2 makes nowpage "2". Whether the
     * reply is appended depends on refreshState.
     */
    @Override
    protected void getLoadData(int pageIndex) {
        nowpage = String.valueOf(pageIndex);
        accountGroupSeekListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountGroupSeekListPresenter();
    }

    /**
     * Signature: MD5 over StringUtil.getKeyValues of id, state and page, salted with the current
     * millisecond timestamp followed by Constant.REQUESTKEY, in lowercase hex. The timestamp
     * travels with the request, so the same ts value must be used for both.
     */
    public void accountGroupSeekListPresenter() {
        AccountGroupSeekListPresenter groupSeekListPresenter = new AccountGroupSeekListPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        String memberId = Constant.UID;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", memberId);
        map.put("state", state);
        map.put("page", nowpage);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), ts + Constant.REQUESTKEY).toLowerCase();
        groupSeekListPresenter.accountGroupSeekList(ts, sign, Constant.UID, state, nowpage);
    }

    /**
     * seekId picks the post and editType the action; onItemChildClick sends "1" for delete and "2"
     * for resend. The signature covers id, seekId and editType.
     */
    public void groupSeekEditPresenter(String seekId, String editType) {
        GroupSeekEditPresenter groupSeekEditPresenter = new GroupSeekEditPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        String memberId = Constant.UID;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", memberId);
        map.put("seekId", seekId);
        map.put("editType", editType);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), ts + Constant.REQUESTKEY).toLowerCase();
        groupSeekEditPresenter.GroupSeekEdit(ts, sign, Constant.UID, seekId, editType);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The tip is shown and load-more marked failed even when it was an edit request that failed.
     */
    @Override
    public void onFailed(String message) {
        ToolUtil.showTip(message);
        mAdapter.loadMoreFail();
    }

    /**
     * Rows are looked up by adapter position in data; this is valid only while the adapter and
     * this fragment share that list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_resend:
                groupSeekEditPresenter(data.get(position).id, "2");
                break;
            case R.id.item_people:
                Intent intent1 = new Intent(getActivity(), TeamDetailsActivity.class);
                intent1.putExtra("id", data.get(position).id);
                intent1.putExtra("state", "1");
                startActivity(intent1);
                break;
            case R.id.click_delete:
                groupSeekEditPresenter(data.get(position).id, "1");

                break;
        }
    }

    /**
     * The parameter hides the row field, hence this.data.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof AccountLabourSeekListBean) {
            AccountLabourSeekListBean bean = (AccountLabourSeekListBean) data;
            if (bean.getCode().equals("200")) {
                // A refresh swaps the whole list for the reply; a load-more adds the reply after
                // the existing rows.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // Load-more is marked finished only when a page returns no rows; any row count
                // above zero keeps it open.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof BaseBean) {
            // Result of a resend or delete. On code "200" the list is reloaded as a refresh from
            // page 1, so the change shows. The message is shown in both branches.
            BaseBean bean = (BaseBean) data;
            if (bean.getCode().equals("200")) {
                refreshState = Constant.RefreshState.STATE_REFRESH;
                // Inherited page counter reset to match nowpage "1", set along with refreshState
                // before the reload.
                page=1;
                getRefreshData();
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

}
