/*
 * Lists the current member's labour-seek posts with status "0" in a paged list, where each row can
 * be edited or opened. Initial load, refresh and load-more all call accountLabourSeekListPresenter
 * with the page held in nowpage. onSuccess either replaces or extends the row list that the
 * adapter shares. Any reply that is not an AccountLabourSeekListBean is ignored.
 */
package cn.dordanor.SlingCart.activity.fragment.labourseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.LaborReleaseActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountLabourSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabourSeekListFragment1 extends BaseRecyclerFragment implements BaseView {

    /**
     * Status filter, fixed at "0"; it is sent with each request and given to the adapter.
     */
    private String state = "0";
    private String nowpage = "1";
    /**
     * The adapter holds this same list, so onSuccess changes it in place to keep adapter positions
     * lined up.
     */
    private List<AccountLabourSeekListBean.Data> data = new ArrayList<>();
    private List rows;

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    protected void initData() {
        accountLabourSeekListPresenter();
    }


    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountLabourSeekListAdapter(R.layout.item_accountlabourseeklist, data, state);
    }

    /**
     * Example: pageIndex 4 sends page "4"; the rows are appended unless refreshState is in refresh
     * mode.
     */
    @Override
    protected void getLoadData(int pageIndex) {
        nowpage = String.valueOf(pageIndex);
        accountLabourSeekListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountLabourSeekListPresenter();
    }

    /**
     * Signs id, state and page: StringUtil.getKeyValues output, MD5 with timestamp-plus-REQUESTKEY
     * salt, lowercased. The presenter call gets the same ts and values.
     */
    public void accountLabourSeekListPresenter() {
        AccountLabourSeekListPresenter accountLabourSeekListPresenter = new AccountLabourSeekListPresenter(this);
        String ts = String.valueOf(System.currentTimeMillis());
        String memberId = Constant.UID;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", memberId);
        map.put("state", state);
        map.put("page", nowpage);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), ts + Constant.REQUESTKEY).toLowerCase();
        accountLabourSeekListPresenter.LabourSeekList(ts, sign, Constant.UID, state, nowpage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the error and marks load-more as failed.
     */
    @Override
    public void onFailed(String message) {
        ToolUtil.showTip(message);
        mAdapter.loadMoreFail();
    }

    /**
     * position indexes into data. Modify opens LaborReleaseActivity with the post id. The people
     * area opens LaborDetailsActivity with the id and state "1".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_modify:
                Intent intent = new Intent(getActivity(), LaborReleaseActivity.class);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
                break;
            case R.id.item_people:
                Intent intent1 = new Intent(getActivity(), LaborDetailsActivity.class);
                intent1.putExtra("id", data.get(position).id);
                intent1.putExtra("state", "1");
                startActivity(intent1);
                break;
        }
    }

    /**
     * The parameter shadows the field, so this.data refers to the row list.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof AccountLabourSeekListBean) {
            AccountLabourSeekListBean bean = (AccountLabourSeekListBean) data;
            if (bean.getCode().equals("200")) {
                // Refresh mode clears the old rows before adding the reply. For example, 10 rows
                // and a 3-row reply gives 3 rows; in load-more mode it gives 13.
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
                // An empty reply ends paging. A non-empty one, however short, leaves load-more
                // available.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

}
