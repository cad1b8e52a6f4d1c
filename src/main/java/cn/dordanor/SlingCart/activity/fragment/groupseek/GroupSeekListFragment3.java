/*
 * Shows the current member's group-seek posts with status "2" in a paged list, and lets the user
 * edit, open or delete each one. The first display, pull-to-refresh and load-more all go through
 * accountGroupSeekListPresenter, which signs the id, state and page values and sends them. Replies
 * arrive in onSuccess or onFailed. A list reply replaces or extends the row list shared with the
 * adapter, depending on the inherited refreshState. A successful edit reply, or a "zhaohuo" bus
 * event, switches to refresh mode and reloads page 1.
 */
package cn.dordanor.SlingCart.activity.fragment.groupseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.GroupReleaseActivity;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.event.MessageEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupSeekListFragment3 extends BaseRecyclerFragment implements BaseView {

    /**
     * Status filter sent with every list request and handed to the adapter; it is never reassigned
     * here, so this fragment only lists "2".
     */
    private String state = "2";
    /**
     * Page number kept as a string for the request: getRefreshData sets it to "1" and getLoadData
     * to the requested index.
     */
    private String nowpage = "1";
    /**
     * Rows backing the adapter, which is built on this same list. It must be cleared and refilled
     * in place, not reassigned, or the adapter would keep the old list and click positions would
     * stop matching it.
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
     * For example, pageIndex 3 sets nowpage to "3" and requests that page; onSuccess appends the
     * reply unless refreshState is set to refresh.
     */
    @Override
    protected void getLoadData(int pageIndex) {
        nowpage = String.valueOf(pageIndex);
        accountGroupSeekListPresenter();
    }

    /**
     * This method does not change refreshState, so callers that want the reply to replace the list
     * set it first.
     */
    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountGroupSeekListPresenter();
    }

    /**
     * Creates a new presenter for each call. The id, state and page go through
     * StringUtil.getKeyValues, and the result is MD5-hashed with the timestamp plus
     * Constant.REQUESTKEY as salt, then lowercased. The same ts and values are sent with the
     * request, so a parameter added to the call must also be added to the map.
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
     * Sends an edit of one post, signed the same way as the list request but over id, seekId and
     * editType.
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
     * Runs for failed list and edit requests alike, and always tells the adapter that load-more
     * failed.
     */
    @Override
    public void onFailed(String message) {
        ToolUtil.showTip(message);
        mAdapter.loadMoreFail();
    }

    /**
     * position indexes straight into data, which holds because the adapter shows this very list.
     * Delete sends editType "1". Child views not listed here do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_modify:
                Intent intent = new Intent(getActivity(), GroupReleaseActivity.class);
                intent.putExtra("id", data.get(position).id);
                startActivity(intent);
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
     * The parameter shadows the data field, so the list is reached as this.data.
     */
    @Override
    public void onSuccess(Object data) {
        if (data instanceof AccountLabourSeekListBean) {
            AccountLabourSeekListBean bean = (AccountLabourSeekListBean) data;
            if (bean.getCode().equals("200")) {
                // In refresh mode the list is replaced: with 8 rows shown and a reply of 5, 5
                // remain. Otherwise the reply is appended, giving 13.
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
                // Only an empty page ends load-more, so a short last page still leaves load-more
                // open until a later request comes back empty.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            if (bean.getCode().equals("200")) {
                // refreshState and page are inherited. Both are reset before getRefreshData so
                // that the reply replaces the list rather than extending it.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page=1;
                getRefreshData();
                ToolUtil.showTip(bean.getMessage());
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    /**
     * Delivered on the main thread, since it changes refresh state and starts a reload. Only the
     * "zhaohuo" message acts; any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsg()) {
            case "zhaohuo":
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page=1;
                getRefreshData();
                break;
            default:
        }
    }
}
